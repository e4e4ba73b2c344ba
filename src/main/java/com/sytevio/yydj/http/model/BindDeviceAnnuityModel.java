package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * Answer to the bind-device-annuity check: type "1" unbound, "2" bound, "3" coins, with a message to show.
 */
public class BindDeviceAnnuityModel implements Serializable {

    private String type;
    private String message;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
