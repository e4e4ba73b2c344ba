package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * A watch's latest location: coordinates, address parts, location mode, time and the four texts of the mode buttons.
 */
public class WatchCurrentLocationModel implements Serializable {

    private String lat;
    private String lon;
    private String address;
    private String province;
    private String city;
    private String district;
    private String mode;
    private String timeFormat;
    private String text1;
    private String text2;
    private String text3;
    private String text4;

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getMode() {
        return mode;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public String getText4() {
        return text4;
    }
}
