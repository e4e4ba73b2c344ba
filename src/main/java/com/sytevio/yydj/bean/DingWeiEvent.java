/*
 * Event carrying a location query result for one imei: a success flag, an optional
 * WatchCurrentLocationModel and, for failures, an errCode and errMsg. Each constructor fills a
 * different subset, and the fields it skips keep Java defaults of null and 0.
 */
package com.sytevio.yydj.bean;

import com.sytevio.yydj.http.model.WatchCurrentLocationModel;

/**
 * 查询定位的结果,如果错误的话，就可以返回错误码
 */
public class DingWeiEvent {
    private WatchCurrentLocationModel model;
    private boolean isSuccess;
    private int errCode;
    private String errMsg;
    private String imei;

    public int getErrCode() {
        return errCode;
    }

    public String getImei() {
        return imei;
    }

    public WatchCurrentLocationModel getModel() {
        return model;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setModel(WatchCurrentLocationModel model) {
        this.model = model;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    /**
     * Leaves model null, so even with isSuccess true this form carries no location.
     */
    public DingWeiEvent(String imei, boolean isSuccess) {
        this.imei = imei;
        this.isSuccess = isSuccess;
    }

    /**
     * Sets the error fields but leaves model null; nothing stops isSuccess from being true here.
     */
    public DingWeiEvent(String imei, int errCode, String errMsg, boolean isSuccess) {
        this.imei = imei;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.isSuccess = isSuccess;
    }

    /**
     * errCode stays 0 and errMsg null. isSuccess is taken as given, so a true flag with a null model is
     * possible.
     */
    public DingWeiEvent(String imei, WatchCurrentLocationModel locationModel, boolean isSuccess){
        this.imei = imei;
        this.isSuccess = isSuccess;
        this.model = locationModel;
    }
}
