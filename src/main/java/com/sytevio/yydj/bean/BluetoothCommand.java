/*
 * Each constant holds a com and a key string. Enum constants are single shared instances, so the
 * setters change the values seen everywhere in the app.
 */
package com.sytevio.yydj.bean;

/**
 * 蓝牙手环的命令
 */
public enum BluetoothCommand {
    TONG_ZHI("06","0060"),
    PEI_DUI("04","0044");

    BluetoothCommand(String com, String key){
        this.com = com;
        this.key = key;
    }

    private String com;

    private String key;


    public String getCom() {
        return com;
    }

    public String getKey() {
        return key;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
