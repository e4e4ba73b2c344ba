/*
 * Holds one entry of id, videoId, title, avatar, nikeName, createTime and the strings bgurl and
 * yurl. It is a serializable bean with plain accessors and no checks.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class MeLikeModel implements Serializable {

    private String avatar;
    private String bgurl;
    /**
     * createTime is kept as an unparsed String, so sorting entries by it compares text, not
     * instants.
     */
    private String createTime;
    /**
     * id and videoId are separate boxed Integers with no link enforced here, and either may be
     * null when unset.
     */
    private Integer id;
    private String nikeName;
    private String title;
    private Integer videoId;
    private String yurl;

    public String getAvatar() {
        return avatar;
    }

    public String getBgurl() {
        return bgurl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getId() {
        return id;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getTitle() {
        return title;
    }

    public Integer getVideoId() {
        return videoId;
    }

    public String getYurl() {
        return yurl;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBgurl(String bgurl) {
        this.bgurl = bgurl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    public void setYurl(String yurl) {
        this.yurl = yurl;
    }
}
