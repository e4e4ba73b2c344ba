/*
 * Pairs a title with an int src. No no-argument constructor is declared, so every instance is
 * built by passing both values to the two-argument constructor.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class ManBingModel implements Serializable {
    private String title;
    private int src;

    public ManBingModel(String title, int src) {
        this.title = title;
        this.src = src;
    }

    public int getSrc() {
        return src;
    }

    public String getTitle() {
        return title;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
