/*
 * A serializable bean for one user entry whose getters return fields as stored, except two that
 * replace missing values with defaults.
 */
package com.sytevio.yydj.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class TitleUserBean implements Serializable {
    /**
     * Returns an int that is 0 if never set, whereas id is an Integer and can be null.
     */
    public int getImpId() {
        return impId;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either reads back as "0"; callers cannot tell
     * an unset value from an explicit "0".
     */
    public String getWatchim() {
        if(TextUtils.isEmpty(watchim)){
            return "0";
        }
        return watchim;
    }

    public void setWatchim(String watchim) {
        this.watchim = watchim;
    }

    public void setImpId(int impId) {
        this.impId = impId;
    }

    //impId:账号id
    //id记录id
    //salName:备注
    //UserID：随机id
    //nikeName昵称
    private String avatar;
    private Integer id;
    private int impId;
    private String imei;
    private String salName;
    private String UserID;
    private String nikeName;
    private String locationStatus;
    private String watchim;
    private Integer cycle;

    /**
     * Returns 1 when cycle is null, so the result is safe to unbox; setCycle(null) restores that
     * default, while an explicit 0 reads back as 0.
     */
    public Integer getCycle() {
        if (cycle == null) {
            return 1;
        }
        return cycle;
    }

    public void setCycle(Integer cycle) {
        this.cycle = cycle;
    }

    public String getLocationStatus() {
        return locationStatus;
    }

    public void setLocationStatus(String locationStatus) {
        this.locationStatus = locationStatus;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getSalName() {
        return salName;
    }

    public void setSalName(String salName) {
        this.salName = salName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
