/*
 * Event carrying an imei, a success flag and, through the four-argument constructor, an errCode
 * and errMsg. Every field stays changeable through setters.
 */
package com.sytevio.yydj.bean;

/**
 * 测量的结果,如果错误的话，就可以返回错误码
 */
public class CeLiangEvent {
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

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    /**
     * errCode stays 0 and errMsg stays null. Use the four-argument constructor to report an error.
     */
    public CeLiangEvent(String imei, boolean isSuccess) {
        this.imei = imei;
        this.isSuccess = isSuccess;
    }

    /**
     * Nothing ties isSuccess to errCode: true with code 5 and false with code 0 are both accepted,
     * so readers decide by isSuccess rather than by the code.
     */
    public CeLiangEvent(String imei, int errCode, String errMsg, boolean isSuccess) {
        this.imei = imei;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.isSuccess = isSuccess;
    }
}
