/*
 * Carries one locationStatus string, null until set; nothing here parses or restricts its values.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class LocationStatusModel implements Serializable {

    private String locationStatus;

    public String getLocationStatus() {
        return locationStatus;
    }

    public void setLocationStatus(String locationStatus) {
        this.locationStatus = locationStatus;
    }
}
