/*
 * Describes one tab entry: a name, a pdec description, an isRecommend flag, pid, porder and ptype
 * codes, an id, and creation and update stamps. Every member is a plain accessor with no logic.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class CircleTabs implements Serializable {
    private String createTime;
    /**
     * created and createTime are independent strings; setting one leaves the other unchanged.
     */
    private String created;
    private Integer id;
    /**
     * Integer wrapper, so besides 0 and other codes the value may be null when it was never set.
     * Check for null before unboxing or comparing.
     */
    private Integer isRecommend;// 是否推荐 0不推荐
    private String name;// 名称
    private String pdec;// 描述
    /**
     * pid, porder and ptype are Integer wrappers stored as given, so each may be null. This class
     * does no lookup, sorting or range check on them.
     */
    private Integer pid;
    private Integer porder;
    private Integer ptype;
    private String updateTime;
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

    public Integer getIsRecommend() {
        return isRecommend;
    }

    public String getName() {
        return name;
    }

    public String getPdec() {
        return pdec;
    }

    public Integer getPid() {
        return pid;
    }

    public Integer getPorder() {
        return porder;
    }

    public Integer getPtype() {
        return ptype;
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

    public void setIsRecommend(Integer isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPdec(String pdec) {
        this.pdec = pdec;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public void setPorder(Integer porder) {
        this.porder = porder;
    }

    public void setPtype(Integer ptype) {
        this.ptype = ptype;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
