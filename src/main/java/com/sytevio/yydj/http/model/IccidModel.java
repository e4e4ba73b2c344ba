package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * The SIM card ICCID read from a bound watch.
 */
public class IccidModel implements Serializable {

    private String iccid;

    public String getIccid() {
        return iccid;
    }
}
