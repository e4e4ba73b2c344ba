/*
 * Holds two int settings, tcmAutoCheck and tcmRemindStatus, and a list of tcmRemind strings, with
 * plain accessors and no checks.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class ZhongYiSettingModel implements Serializable {


    /**
     * Primitive ints read 0 when unset, while tcmRemind reads null, so callers must check the list
     * before iterating.
     */
    private int tcmAutoCheck;
    private List<String> tcmRemind;
    private int tcmRemindStatus;

    public int getTcmAutoCheck() {
        return tcmAutoCheck;
    }

    public List<String> getTcmRemind() {
        return tcmRemind;
    }

    public int getTcmRemindStatus() {
        return tcmRemindStatus;
    }

    public void setTcmAutoCheck(int tcmAutoCheck) {
        this.tcmAutoCheck = tcmAutoCheck;
    }

    public void setTcmRemind(List<String> tcmRemind) {
        this.tcmRemind = tcmRemind;
    }

    public void setTcmRemindStatus(int tcmRemindStatus) {
        this.tcmRemindStatus = tcmRemindStatus;
    }
}
