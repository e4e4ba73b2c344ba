/*
 * Describes one entry of the list held by TcmListData: a title, a type, an int isAdd flag and
 * three warning fields, all kept as plain serializable properties.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class TcmModel implements Serializable {
    /**
     * Primitive int, so it reads 0 when never set, unlike warningType, which is an Integer and
     * reads null.
     */
    private int isAdd;
    private String title;
    private String type;
    private String warningName;
    private Integer warningType;
    /**
     * Kept as a plain string; no lookup or validation happens in this class.
     */
    private String warningUrlKey;

    public int getIsAdd() {
        return isAdd;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getWarningName() {
        return warningName;
    }

    public Integer getWarningType() {
        return warningType;
    }

    public String getWarningUrlKey() {
        return warningUrlKey;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWarningName(String warningName) {
        this.warningName = warningName;
    }

    public void setWarningType(Integer warningType) {
        this.warningType = warningType;
    }

    public void setWarningUrlKey(String warningUrlKey) {
        this.warningUrlKey = warningUrlKey;
    }
}
