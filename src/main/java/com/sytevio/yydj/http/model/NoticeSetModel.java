/*
 * Holds seven setting values as plain fields with pass-through getters and setters, except
 * getStatus, which supplies a default.
 */
package com.sytevio.yydj.http.model;

import android.text.TextUtils;

import java.io.Serializable;

public class NoticeSetModel implements Serializable {

    /**
     * circleSet, sleepStatus, tcmStatus and wearStatus are primitives that read 0 when unset.
     * noticeSet and tuiSongSet are boxed and read null when unset.
     */
    private int circleSet;
    private Integer noticeSet;
    private int sleepStatus;
    private String status;
    private int tcmStatus;
    private Long tuiSongSet;
    private int wearStatus;

    public int getCircleSet() {
        return circleSet;
    }

    public Integer getNoticeSet() {
        return noticeSet;
    }

    public int getSleepStatus() {
        return sleepStatus;
    }

    public String getStatus() {
        // TextUtils.isEmpty is true for both null and an empty string, so a status of null or ""
        // yields "0", while "1" is returned as is. setStatus itself still stores null or ""
        // unchanged.
        if (TextUtils.isEmpty(status)) {
            return "0";
        }
        return status;
    }

    public int getTcmStatus() {
        return tcmStatus;
    }

    public Long getTuiSongSet() {
        return tuiSongSet;
    }

    public int getWearStatus() {
        return wearStatus;
    }

    public void setCircleSet(int circleSet) {
        this.circleSet = circleSet;
    }

    public void setNoticeSet(Integer noticeSet) {
        this.noticeSet = noticeSet;
    }

    public void setSleepStatus(int sleepStatus) {
        this.sleepStatus = sleepStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTcmStatus(int tcmStatus) {
        this.tcmStatus = tcmStatus;
    }

    public void setTuiSongSet(Long tuiSongSet) {
        this.tuiSongSet = tuiSongSet;
    }

    public void setWearStatus(int wearStatus) {
        this.wearStatus = wearStatus;
    }
}
