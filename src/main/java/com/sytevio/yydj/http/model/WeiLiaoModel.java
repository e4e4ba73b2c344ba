/*
 * Holds one message record, with an audio string, a duration, two member ids with matching avatar
 * strings, and timestamps, and exposes its type field to the list adapter library through
 * MultiItemEntity. getItemType and getType read the same field, so setType chooses which item type
 * an adapter uses for this record.
 */
package com.sytevio.yydj.http.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class WeiLiaoModel implements Serializable, MultiItemEntity {

    private String audio;
    private String createTime;
    private String created;
    private Integer id;
    /**
     * Long rather than Integer or String, so setImei only accepts values that fit in a signed
     * 64-bit number.
     */
    private Long imei;
    /**
     * Boxed Integer with no unit conversion; it reads null until set.
     */
    private Integer timeLong;
    /**
     * Starts at 0, so a record whose type is never set reports item type 0.
     */
    private Integer type = 0;
    private String updateTime;
    private String updated;
    private Integer yyMemberId;
    private String yyMemberIdAvatar;
    private Integer yyMemberIdForm;
    private String yyMemberIdFormAvatar;

    public String getAudio() {
        return audio;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreated() {
        return created;
    }

    public Integer getId() {
        return id;
    }

    public Long getImei() {
        return imei;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public Integer getTimeLong() {
        return timeLong;
    }

    public Integer getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdated() {
        return updated;
    }

    public Integer getYyMemberId() {
        return yyMemberId;
    }

    public String getYyMemberIdAvatar() {
        return yyMemberIdAvatar;
    }

    public Integer getYyMemberIdForm() {
        return yyMemberIdForm;
    }

    public String getYyMemberIdFormAvatar() {
        return yyMemberIdFormAvatar;
    }

    public void setAudio(String audio) {
        this.audio = audio;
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

    public void setImei(Long imei) {
        this.imei = imei;
    }

    public void setTimeLong(Integer timeLong) {
        this.timeLong = timeLong;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setYyMemberId(Integer yyMemberId) {
        this.yyMemberId = yyMemberId;
    }

    public void setYyMemberIdAvatar(String yyMemberIdAvatar) {
        this.yyMemberIdAvatar = yyMemberIdAvatar;
    }

    public void setYyMemberIdForm(Integer yyMemberIdForm) {
        this.yyMemberIdForm = yyMemberIdForm;
    }

    public void setYyMemberIdFormAvatar(String yyMemberIdFormAvatar) {
        this.yyMemberIdFormAvatar = yyMemberIdFormAvatar;
    }
}
