/*
 * Groups two parallel sets of values, one under the Dbp names and one under the Sbp names,
 * together with a list of TcmModel entries, so they can be serialized as one object. Each set
 * pairs a string reading, a string callback time, a list of HealthShowHomeDataListVo points and an
 * Integer warning value. The accessors only store and return references, so no field is filled in,
 * defaulted or checked here.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class TcmListData implements Serializable {


    private String tcmDbp;
    private String tcmDbpCallbackTime;
    private List<HealthShowHomeDataListVo> tcmDbpList;
    /**
     * Boxed Integer rather than int, so an unset value reads as null and callers unboxing it must
     * check first; tcmSbpWaring behaves the same way.
     */
    private Integer tcmDbpWaring;
    private List<TcmModel> tcmList;

    private String tcmSbp;
    private String tcmSbpCallbackTime;
    private List<HealthShowHomeDataListVo> tcmSbpList;
    private Integer tcmSbpWaring;

    public String getTcmDbp() {
        return tcmDbp;
    }

    public String getTcmDbpCallbackTime() {
        return tcmDbpCallbackTime;
    }

    public List<HealthShowHomeDataListVo> getTcmDbpList() {
        return tcmDbpList;
    }

    public Integer getTcmDbpWaring() {
        return tcmDbpWaring;
    }

    public List<TcmModel> getTcmList() {
        return tcmList;
    }

    public String getTcmSbp() {
        return tcmSbp;
    }

    public String getTcmSbpCallbackTime() {
        return tcmSbpCallbackTime;
    }

    public List<HealthShowHomeDataListVo> getTcmSbpList() {
        return tcmSbpList;
    }

    public Integer getTcmSbpWaring() {
        return tcmSbpWaring;
    }

    public void setTcmDbp(String tcmDbp) {
        this.tcmDbp = tcmDbp;
    }

    public void setTcmDbpCallbackTime(String tcmDbpCallbackTime) {
        this.tcmDbpCallbackTime = tcmDbpCallbackTime;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to it show through getTcmDbpList;
     * the other list setters work the same way.
     */
    public void setTcmDbpList(List<HealthShowHomeDataListVo> tcmDbpList) {
        this.tcmDbpList = tcmDbpList;
    }

    public void setTcmDbpWaring(Integer tcmDbpWaring) {
        this.tcmDbpWaring = tcmDbpWaring;
    }

    public void setTcmList(List<TcmModel> tcmList) {
        this.tcmList = tcmList;
    }

    public void setTcmSbp(String tcmSbp) {
        this.tcmSbp = tcmSbp;
    }

    public void setTcmSbpCallbackTime(String tcmSbpCallbackTime) {
        this.tcmSbpCallbackTime = tcmSbpCallbackTime;
    }

    public void setTcmSbpList(List<HealthShowHomeDataListVo> tcmSbpList) {
        this.tcmSbpList = tcmSbpList;
    }

    public void setTcmSbpWaring(Integer tcmSbpWaring) {
        this.tcmSbpWaring = tcmSbpWaring;
    }
}
