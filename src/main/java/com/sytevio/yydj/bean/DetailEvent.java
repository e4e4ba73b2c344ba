/*
 * Mutable event pairing an int code with a QuestionsModel. With no declared constructor, both
 * start at 0 and null until set.
 */
package com.sytevio.yydj.bean;

import com.sytevio.yydj.http.model.QuestionsModel;

public class DetailEvent {
    private int code;
    private QuestionsModel model;

    public void setCode(int code) {
        this.code = code;
    }

    public void setModel(QuestionsModel model) {
        this.model = model;
    }

    public int getCode() {
        return code;
    }

    public QuestionsModel getModel() {
        return model;
    }
}
