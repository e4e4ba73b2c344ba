package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * A stored position (the user's last fix, a device's last location). Coordinates are kept as
 * strings, the way they are sent to the server.
 */
public class Location implements Serializable {

    private String lon;
    private String lat;

    /**
     * Built longitude first.
     */
    public Location(double longitude, double latitude) {
        this.lon = String.valueOf(longitude);
        this.lat = String.valueOf(latitude);
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }
}
