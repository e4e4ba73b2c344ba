package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * Holds five Integer flags, three numbered device fields plus email and Wx ones. Each getter maps
 * a null field to 0, so callers never receive null from a getter. The setters store null as given,
 * so after setHasWxBind(null), getHasWxBind() returns 0.
 */
public class HasAllBingModel implements Serializable {
    /**
     * Three separate fields with numbered names, not an array, so each has its own accessor pair.
     */
    private Integer hasBindDevice0;
    private Integer hasBindDevice1;
    private Integer hasBindDevice2;
    private Integer hasEmailBind;
    private Integer hasWxBind;

    public Integer getHasBindDevice0() {
        // The null check makes an unset flag and an explicit 0 look the same to callers.
        return hasBindDevice0 == null ? 0 : hasBindDevice0;
    }

    public Integer getHasBindDevice1() {
        return hasBindDevice1 == null ? 0 : hasBindDevice1;
    }

    public Integer getHasBindDevice2() {
        return hasBindDevice2 == null ? 0 : hasBindDevice2;
    }

    public Integer getHasEmailBind() {
        return hasEmailBind == null ? 0 : hasEmailBind;
    }

    public Integer getHasWxBind() {
        return hasWxBind == null ? 0 : hasWxBind;
    }

    public void setHasBindDevice0(Integer hasBindDevice0) {
        this.hasBindDevice0 = hasBindDevice0;
    }

    public void setHasBindDevice1(Integer hasBindDevice1) {
        this.hasBindDevice1 = hasBindDevice1;
    }

    public void setHasBindDevice2(Integer hasBindDevice2) {
        this.hasBindDevice2 = hasBindDevice2;
    }

    public void setHasEmailBind(Integer hasEmailBind) {
        this.hasEmailBind = hasEmailBind;
    }

    public void setHasWxBind(Integer hasWxBind) {
        this.hasWxBind = hasWxBind;
    }
}
