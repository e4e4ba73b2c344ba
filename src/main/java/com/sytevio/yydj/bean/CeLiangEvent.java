package com.sytevio.yydj.bean;

/**
 * 测量的结果,如果错误的话，就可以返回错误码
 */
public class CeLiangEvent {
    private boolean isSuccess;
    private int errCode;
    private String s;
    private String imei;

    public int getErrCode() {
        return errCode;
    }

    public String getImei() {
        return imei;
    }

    public String getS() {
        return s;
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

    public void setS(String s) {
        this.s = s;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    /**
     * errCode stays 0 and s stays null. Use the four-argument constructor to report an error.
     */
    public CeLiangEvent(String imei, boolean isSuccess) {
        this.imei = imei;
        this.isSuccess = isSuccess;
    }

    /**
     * isSuccess is taken as given, independent of errCode.
     */
    public CeLiangEvent(String imei, int errCode, String s, boolean isSuccess) {
        this.imei = imei;
        this.errCode = errCode;
        this.s = s;
        this.isSuccess = isSuccess;
    }
}
