/*
 * Describes one entry of a photo list: an id, a time, an address, coordinates, a photo link and
 * two formatted text fields. It is a Serializable bean whose accessors only store and return
 * values.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class TakePhotoListModel implements Serializable {
    private String address;//拍照地址
    private String createTime;//拍照时间
    /**
     * The id is a primitive int, so an entry that was never given an id reads as 0.
     */
    private int id;
    private String infoTypeFormat;//信息类型
    /**
     * Latitude and longitude are kept as text, so numeric use needs parsing. For example,
     * Double.parseDouble("31.5") gives 31.5, while a non-numeric string throws
     * NumberFormatException and null throws NullPointerException.
     */
    private String lat; //纬度
    private String lon; //经度
    private String opMemberFormat;
    private String photourl;//照片链接

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getInfoTypeFormat() {
        return infoTypeFormat;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getOpMemberFormat() {
        return opMemberFormat;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfoTypeFormat(String infoTypeFormat) {
        this.infoTypeFormat = infoTypeFormat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOpMemberFormat(String opMemberFormat) {
        this.opMemberFormat = opMemberFormat;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }
}
