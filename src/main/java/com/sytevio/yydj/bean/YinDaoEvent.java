/*
 * Holds one devType string, set by the constructor and readable or replaceable afterwards.
 */
package com.sytevio.yydj.bean;

public class YinDaoEvent {

    private String devType;

    public YinDaoEvent(String devType) {
        this.devType = devType;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }
}
