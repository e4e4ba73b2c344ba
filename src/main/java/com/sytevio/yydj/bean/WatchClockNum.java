/*
 * Serializable wrapper around one clock count, set by the constructor and replaceable later
 * through its setter.
 */
package com.sytevio.yydj.bean;

import java.io.Serializable;

public class WatchClockNum implements Serializable {

    public WatchClockNum(int clockNum){
        this.clockNum = clockNum;
    }


    private int clockNum;

    public int getClockNum() {
        return clockNum;
    }

    public void setClockNum(int clockNum) {
        this.clockNum = clockNum;
    }
}
