/*
 * Pairs a title with a boxed Integer count. The count is null when not set, so unboxing it to int
 * needs a null check.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

//异常信息
public class ExceptionData implements Serializable {

    private Integer exceptionNum;
    private String title;

    public Integer getExceptionNum() {
        return exceptionNum;
    }

    public String getTitle() {
        return title;
    }

    public void setExceptionNum(Integer exceptionNum) {
        this.exceptionNum = exceptionNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
