/*
 * Holds one hot search entry: a keyword, an isShow switch, a porder value, an id, and creation and
 * update stamps. All members are plain accessors with no logic.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class CircleSearchHotModel implements Serializable {
    private String createTime;
    private String created;
    private Integer id;
    /**
     * Kept as a String, not a number or boolean, so checks against the codes in its comment must
     * compare text. Any other value is stored as given.
     */
    private String isShow;//0 不显示 1显示
    private String keyword;// 热搜词
    /**
     * Integer wrapper, so an unset porder reads as null. Nothing here sorts entries by it.
     */
    private Integer porder;
    private String updateTime;
    /**
     * updateTime and updated are independent strings, and setting one leaves the other unchanged.
     */
    private String updated;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreated() {
        return created;
    }

    public Integer getId() {
        return id;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getKeyword() {
        return keyword;
    }

    public Integer getPorder() {
        return porder;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdated() {
        return updated;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPorder(Integer porder) {
        this.porder = porder;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
