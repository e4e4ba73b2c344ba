package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * One entry of a function grid: name, icon resource and badge number.
 */
public class FunTabModel implements Serializable {

    private String name;
    private int src;
    private int num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
