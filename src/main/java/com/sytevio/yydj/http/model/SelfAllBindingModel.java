/*
 * Holds two Integer binding flags, set through the only constructor or through the setters.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class SelfAllBindingModel implements Serializable {
    private Integer hasBindWatch;
    private Integer hasBindDevice;

    /**
     * Declaring this constructor removes Java's default one, so every instance must be built with
     * both values, and either of them may be null.
     */
    public SelfAllBindingModel(Integer hasBindWatch, Integer hasBindDevice) {
        this.hasBindWatch = hasBindWatch;
        this.hasBindDevice = hasBindDevice;
    }

    public Integer getHasBindDevice() {
        return hasBindDevice;
    }

    public Integer getHasBindWatch() {
        return hasBindWatch;
    }

    public void setHasBindDevice(Integer hasBindDevice) {
        this.hasBindDevice = hasBindDevice;
    }

    public void setHasBindWatch(Integer hasBindWatch) {
        this.hasBindWatch = hasBindWatch;
    }
}
