/*
 * Wraps one Integer count, unReadNum, which stays null until set, so callers must check it before
 * unboxing.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class UnReadNumModel implements Serializable {

    private Integer unReadNum;

    public Integer getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(Integer unReadNum) {
        this.unReadNum = unReadNum;
    }
}
