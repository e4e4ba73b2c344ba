/*
 * Holds one tracking entry as plain fields with accessors: text and codes as strings, two time
 * values as separate strings, and three fields typed as Object.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class ExpressModel implements Serializable {

    /**
     * ftime and time are both plain strings with no parsing, and nothing here keeps them
     * consistent.
     */
    private String ftime;
    private String context;
    private String time;
    private String areaName;
    /**
     * statusCode, areaCenter and areaPinYin are declared Object, so whatever is assigned keeps its
     * runtime type. Callers must check with instanceof before casting, or a ClassCastException
     * follows.
     */
    private Object statusCode;
    private Object areaCenter;
    private String status;
    private String areaCode;
    private Object areaPinYin;

    public Object getAreaCenter() {
        return areaCenter;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public Object getAreaPinYin() {
        return areaPinYin;
    }

    public String getContext() {
        return context;
    }

    public String getFtime() {
        return ftime;
    }

    public String getStatus() {
        return status;
    }

    public Object getStatusCode() {
        return statusCode;
    }

    public String getTime() {
        return time;
    }

    public void setAreaCenter(Object areaCenter) {
        this.areaCenter = areaCenter;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaPinYin(Object areaPinYin) {
        this.areaPinYin = areaPinYin;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(Object statusCode) {
        this.statusCode = statusCode;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
