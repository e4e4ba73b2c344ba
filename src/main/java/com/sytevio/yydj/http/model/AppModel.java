/*
 * Describes an app release record: info text, size and version strings, a download address and
 * file name, an update flag, an id, a remark, and creation and update stamps with who made them.
 * Every member is a plain field with a matching getter and setter and no logic. Nothing is
 * validated or derived, so sizes, versions and times come back exactly as the strings they were
 * set to.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class AppModel implements Serializable {
    private String appInfo;// app描述
    private String appSize;// app大小
    private String appVersion;// 版本号
    private String createBy;
    /**
     * createTime and updateTime are kept as strings, so any parsing or ordering by time is left to
     * the caller.
     */
    private String createTime;
    private String downUrl;// 下载地址
    private String fileName;// 文件名
    /**
     * Kept as an Integer rather than an int, so an unset flag reads back as null and must be
     * checked before unboxing or comparing with 1.
     */
    private Integer flag;// 是否强制更新 1否
    /**
     * Also an Integer wrapper, so a record built without an id returns null here.
     */
    private Integer id;
    private String remark;
    private String updateBy;
    private String updateTime;

    public String getAppInfo() {
        return appInfo;
    }

    public String getAppSize() {
        return appSize;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public Integer getFlag() {
        return flag;
    }

    public Integer getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
