/*
 * Holds one video entry with its uploader details, counters, status code and timestamps, mostly
 * through plain accessors. Three getters add logic. getIsGz reads the user held by UserManager and
 * reports 1 when that user's id matches yyMemberId, getIsLike turns a null isLike into 0, and
 * getYlike floors the like count at 0. gangGangKanGuo and viewerCount are primitives, so they read
 * false and 0 when never set.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

import location.UserManager;

public class CommVideoInfoModel implements Serializable {
    private String avatar;// 头像
    private String bgurl;// 封面图
    private Integer commentNum;// 评论数量
    private String context;// 描述
    private String createTime;
    private String created;
    private String duration;// 时长
    private String fileid;// 视频ID
    private Integer flag;// 是否删除 1否
    private String frontcover;
    private String groupid;
    private String headpic;
    private Integer isGz;// 是否关注 1关注
    private Integer isHot;// 是否热播
    private Integer isLike;// 是否点赞
    private String location;// 定位
    private String nikeName;// 昵称
    private String remark;
    private Object sort;
    private String startTime;
    private Integer status;
    private String title;// 标题
    private String updateTime;
    private String updated;
    private String userid;
    private Integer vid;// 视频Id
    private Integer viewNum;// 观看数量
    private int viewerCount;// 当前视频的在线人数
    private Integer ylike;// 点赞数量
    private String yurl;
    private Integer yyMemberId;// 用户ID
    private boolean gangGangKanGuo;// 刚刚看过
    private Integer yyVideoClassId;// 标签ID


    /**
     * Named status codes whose numbering matches the list given on CaoGaoModel.status. Nothing in
     * this class checks status against them.
     */
    public static final int REVIEW_STATUS_SUCCESS = 1;
    public static final int REVIEW_STATUS_OFF_LINE = 2;
    public static final int REVIEW_STATUS_CAO_GAO = 3;
    public static final int REVIEW_STATUS_IN = 4;
    public static final int REVIEW_STATUS_FAIL = 5;

    public String getAvatar() {
        return avatar;
    }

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

    public String getDuration() {
        return duration;
    }

    public String getFileid() {
        return fileid;
    }

    public Integer getFlag() {
        return flag;
    }

    public String getFrontcover() {
        return frontcover;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getHeadpic() {
        return headpic;
    }

    // 自己发布的视频视为已关注
    public Integer getIsGz() {
        // When UserManager holds no user, the id comparison is skipped and the stored isGz is
        // returned.
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            // yyMemberId is unboxed for the == test, so it must be non-null whenever a user is
            // present, and user.getId() must hold a decimal integer or parseInt throws
            // NumberFormatException. Example: user id "42" with yyMemberId 42 returns 1 whatever
            // isGz holds, while yyMemberId 7 falls through to isGz.
            if (yyMemberId == Integer.parseInt(user.getId())) {
                return 1;
            }
        }
        // May be null when isGz was never set and no user id matched.
        return isGz;
    }

    public Integer getIsHot() {
        return isHot;
    }

    public Integer getIsLike() {
        // A missing flag reads as 0, so callers can unbox the result without a null check.
        return isLike == null ? 0 : isLike;
    }

    public String getLocation() {
        return location;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getRemark() {
        return remark;
    }

    public Object getSort() {
        return sort;
    }

    public String getStartTime() {
        return startTime;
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

    public String getUserid() {
        return userid;
    }

    public Integer getVid() {
        return vid;
    }

    public Integer getViewNum() {
        return viewNum;
    }

    public int getViewerCount() {
        return viewerCount;
    }

    public Integer getYlike() {
        // Unboxes ylike, so it must be set; a null count throws NullPointerException. Any value at
        // or below 0 returns 0. Example: -3 gives 0 and 5 gives 5.
        return ylike <= 0 ? 0 : ylike;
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

    public boolean isGangGangKanGuo() {
        return gangGangKanGuo;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setFrontcover(String frontcover) {
        this.frontcover = frontcover;
    }

    public void setGangGangKanGuo(boolean gangGangKanGuo) {
        this.gangGangKanGuo = gangGangKanGuo;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    /**
     * Stores the raw value, but getIsGz still returns 1 whenever yyMemberId matches the id of the
     * user held by UserManager.
     */
    public void setIsGz(Integer isGz) {
        this.isGz = isGz;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
    }

    /**
     * Null may be stored here; getIsLike reads it back as 0.
     */
    public void setIsLike(Integer isLike) {
        this.isLike = isLike;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVid(Integer vid) {
        this.vid = vid;
    }

    public void setViewNum(Integer viewNum) {
        this.viewNum = viewNum;
    }

    public void setViewerCount(int viewerCount) {
        this.viewerCount = viewerCount;
    }

    /**
     * Stores the raw value, negative or null included; the floor at 0 is applied only when reading
     * through getYlike.
     */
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
