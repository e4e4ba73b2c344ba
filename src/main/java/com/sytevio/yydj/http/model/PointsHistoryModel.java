package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * One point of a watch's location history (coordinates as strings).
 */
public class PointsHistoryModel implements Serializable {

    private String lat;
    private String lon;

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
