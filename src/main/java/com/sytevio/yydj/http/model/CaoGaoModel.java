/*
 * Holds one video record: cover, title, description, duration, counts of comments, views and
 * likes, a hot marker, a status code, owner and category ids, and creation and update stamps.
 * Every member is a plain field with a getter and setter and no logic. Values come back exactly as
 * they were set, including null for any wrapper-typed field that was never filled.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class CaoGaoModel implements Serializable {
    private String bgurl;// 封面
    private Integer commentNum;// 评论数
    private String context;// 描述
    private String createTime;
    /**
     * createTime and created are separate strings; neither is derived from or kept in step with
     * the other.
     */
    private String created;
    /**
     * Boolean wrapper, so it has three states: true, false, or null when never set.
     */
    private Boolean dele;
    private String duration;// 时长
    private Integer flag;
    private Integer id;
    private Integer isHot;//是否热播
    /**
     * Typed as Object, so whatever value was stored is returned unchanged and callers must cast it
     * themselves.
     */
    private Object sort;
    /**
     * These numbers match the REVIEW_STATUS constants in CommVideoInfoModel. This class only
     * stores the code and never checks that it lies between 1 and 5.
     */
    private Integer status;// 状态 1正常 2下架 3草稿 4审核中 5审核失败
    private String title;// 标题
    private String updateTime;
    /**
     * updateTime and updated are likewise two independent strings.
     */
    private String updated;
    private Integer viewNum;
    /**
     * viewNum and ylike are stored without clamping. CommVideoInfoModel.getYlike, by contrast,
     * floors like counts at 0.
     */
    private Integer ylike;
    private String yurl;
    private Integer yyMemberId;
    private Integer yyVideoClassId;// 视频分类ID

    public String getBgurl() {
        return bgurl;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public String getContext() {
        return context;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreated() {
        return created;
    }

    public Boolean getDele() {
        return dele;
    }

    public String getDuration() {
        return duration;
    }

    public Integer getFlag() {
        return flag;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsHot() {
        return isHot;
    }

    public Object getSort() {
        return sort;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdated() {
        return updated;
    }

    public Integer getViewNum() {
        return viewNum;
    }

    public Integer getYlike() {
        return ylike;
    }

    public String getYurl() {
        return yurl;
    }

    public Integer getYyMemberId() {
        return yyMemberId;
    }

    public Integer getYyVideoClassId() {
        return yyVideoClassId;
    }

    public void setBgurl(String bgurl) {
        this.bgurl = bgurl;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDele(Boolean dele) {
        this.dele = dele;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setViewNum(Integer viewNum) {
        this.viewNum = viewNum;
    }

    public void setYlike(Integer ylike) {
        this.ylike = ylike;
    }

    public void setYurl(String yurl) {
        this.yurl = yurl;
    }

    public void setYyMemberId(Integer yyMemberId) {
        this.yyMemberId = yyMemberId;
    }

    public void setYyVideoClassId(Integer yyVideoClassId) {
        this.yyVideoClassId = yyVideoClassId;
    }
}
