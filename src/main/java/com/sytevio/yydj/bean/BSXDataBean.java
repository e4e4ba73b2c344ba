/*
 * Serializable holder of three ints, heartRate, dbp and sdp, all set by the only constructor.
 */
package com.sytevio.yydj.bean;

import java.io.Serializable;

public class BSXDataBean implements Serializable{
    private int heartRate;
    private int dbp;
    private int sdp;

    /**
     * Arguments go heartRate, dbp, sdp; since all are int, swapping two compiles without error.
     */
    public BSXDataBean(int heartRate,int dbp,int sdp) {
        this.heartRate = heartRate;
        this.dbp = dbp;
        this.sdp = sdp;
    }

    public int getDbp() {
        return dbp;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getSdp() {
        return sdp;
    }

    public void setDbp(int dbp) {
        this.dbp = dbp;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setSdp(int sdp) {
        this.sdp = sdp;
    }
}
