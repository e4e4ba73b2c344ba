/*
 * Carries a code, one video info model and a list position in a single mutable object; all three
 * stay at zero or null until their setters run.
 */
package com.sytevio.yydj.bean;

import com.sytevio.yydj.http.model.CommVideoInfoModel;

public class VideoEvent {

    private int code;
    private CommVideoInfoModel model;
    private int position;

    public int getCode() {
        return code;
    }

    public CommVideoInfoModel getModel() {
        return model;
    }

    public int getPosition() {
        return position;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setModel(CommVideoInfoModel model) {
        this.model = model;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
