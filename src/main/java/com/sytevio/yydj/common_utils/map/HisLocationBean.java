package com.sytevio.yydj.common_utils.map;

/**
 * The destination handed to a map app for navigation, as latitude and longitude strings.
 */
public class HisLocationBean {

    private String lat;
    private String lon;

    public HisLocationBean(String lat, String lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
