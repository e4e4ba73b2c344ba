package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * A fall, atrial-fibrillation or SOS record of a watch, with where and when it happened.
 */
public class ShuaiDao_XinFangModel implements Serializable {

    private Integer id;
    private String address;
    private String createTime;
    private String latitude;
    private String longitude;

    public Integer getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
