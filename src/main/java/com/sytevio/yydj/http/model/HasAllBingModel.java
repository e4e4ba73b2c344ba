package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * Fields are boxed so null can stand for absent. The getters never return null, though; the
 * setters still store null as given.
 */
public class HasAllBingModel implements Serializable {
    private Integer hasBindDevice0;
    private Integer hasBindDevice1;
    private Integer hasBindDevice2;
    private Integer hasEmailBind;
    private Integer hasWxBind;

    /**
     * A null field reads as 0 here, so callers cannot tell an unset value from an explicit 0. The
     * same rule holds for every getter in this class.
     */
    public Integer getHasBindDevice0() {
        Integer num = this.hasBindDevice0;
        return Integer.valueOf(num == null ? 0 : num.intValue());
    }

    public Integer getHasBindDevice1() {
        Integer num = this.hasBindDevice1;
        return Integer.valueOf(num == null ? 0 : num.intValue());
    }

    public Integer getHasBindDevice2() {
        Integer num = this.hasBindDevice2;
        return Integer.valueOf(num == null ? 0 : num.intValue());
    }

    public Integer getHasEmailBind() {
        Integer num = this.hasEmailBind;
        return Integer.valueOf(num == null ? 0 : num.intValue());
    }

    public Integer getHasWxBind() {
        Integer num = this.hasWxBind;
        return Integer.valueOf(num == null ? 0 : num.intValue());
    }

    public void setHasBindDevice0(Integer num) {
        this.hasBindDevice0 = num;
    }

    public void setHasBindDevice1(Integer num) {
        this.hasBindDevice1 = num;
    }

    public void setHasBindDevice2(Integer num) {
        this.hasBindDevice2 = num;
    }

    public void setHasEmailBind(Integer num) {
        this.hasEmailBind = num;
    }

    public void setHasWxBind(Integer num) {
        this.hasWxBind = num;
    }
}
