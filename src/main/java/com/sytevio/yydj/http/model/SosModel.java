/*
 * Holds three name and phone pairs, prefixed f, s and t, plus the hasSos flag, as a Serializable
 * bean whose accessors only store and return values.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class SosModel implements Serializable {
    private String fname;
    private String fphone;
    /**
     * Nothing ties this flag to the pairs, so setting fname or fphone leaves hasSos unchanged. A
     * null hasSos throws NullPointerException when unboxed, as in hasSos == 1.
     */
    private Integer hasSos;//是否设置紧急联系人 0-未设置 1-已经设置

    private String sname;
    private String sphone;
    private String tname;
    private String tphone;

    public String getFname() {
        return fname;
    }

    public String getFphone() {
        return fphone;
    }

    public Integer getHasSos() {
        return hasSos;
    }

    public String getSname() {
        return sname;
    }

    public String getSphone() {
        return sphone;
    }

    public String getTname() {
        return tname;
    }

    public String getTphone() {
        return tphone;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setFphone(String fphone) {
        this.fphone = fphone;
    }

    public void setHasSos(Integer hasSos) {
        this.hasSos = hasSos;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setSphone(String sphone) {
        this.sphone = sphone;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public void setTphone(String tphone) {
        this.tphone = tphone;
    }
}
