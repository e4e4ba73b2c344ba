/*
 * Describes one member entry with avatar, nikeName, createTime, fansCount, videoCount, id and
 * isLike, as a serializable bean with plain accessors.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class MeCareNumberModel implements Serializable {

    private String avatar;
    private String createTime;
    /**
     * The counts are boxed Integers, so an unset count is null rather than 0. Check it before
     * arithmetic or unboxing.
     */
    private Integer fansCount;
    private Integer id;
    /**
     * isLike is an Integer here, unlike the String isLikeMember in IsLikeMemberModel, so the two
     * cannot be compared without conversion.
     */
    private Integer isLike;
    private String nikeName;
    private Integer videoCount;

    public String getAvatar() {
        return avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getFansCount() {
        return fansCount;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsLike() {
        return isLike;
    }

    public String getNikeName() {
        return nikeName;
    }

    public Integer getVideoCount() {
        return videoCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFansCount(Integer fansCount) {
        this.fansCount = fansCount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsLike(Integer isLike) {
        this.isLike = isLike;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public void setVideoCount(Integer videoCount) {
        this.videoCount = videoCount;
    }
}
