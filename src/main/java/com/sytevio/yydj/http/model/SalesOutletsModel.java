package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * A sales outlet shown on the map and in the list (coordinates as strings).
 */
public class SalesOutletsModel implements Serializable {

    private String name;
    private String address;
    private String serviceTime;
    private String phone;
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
