/*
 * Describes a user found by search: a name, a phone, a uid, an imei and a list of Device entries,
 * each with its own id, imei, type and ptype. The accessors only store and return values. The
 * outer imei is a separate field from every Device imei, so nothing keeps them equal.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class SearchUserInfoModel implements Serializable {
    /**
     * The devices list is null until setDevices is called. The setter keeps the given list itself,
     * so later changes to that list show through getDevices.
     */
    private List<Device> devices;
    private String imei;
    private String nikeName;
    private String phone;
    private String uid;

    public List<Device> getDevices() { return devices; }

    public String getImei() { return imei; }

    public String getNikeName() { return nikeName; }

    public String getPhone() { return phone; }

    public String getUid() { return uid; }

    public void setDevices(List<Device> devices) { this.devices = devices; }

    public void setImei(String imei) { this.imei = imei; }

    public void setNikeName(String nikeName) { this.nikeName = nikeName; }

    public void setPhone(String phone) { this.phone = phone; }

    public void setUid(String uid) { this.uid = uid; }



    /**
     * Device implements Serializable, so a SearchUserInfoModel whose devices
     * list has entries can be serialized.
     */
    public static class Device implements Serializable {
        private String devType;
        /**
         * This id is an Integer and may be null, unlike the int ids in the other models here.
         */
        private Integer id;
        private String imei;
        private String ptype;//平台类型

        public String getDevType() { return devType; }

        public Integer getId() { return id; }

        public String getImei() { return imei; }

        public String getPtype() { return ptype; }


        public void setDevType(String devType) { this.devType = devType; }

        public void setId(Integer id) { this.id = id; }

        public void setImei(String imei) { this.imei = imei; }

        public void setPtype(String ptype) { this.ptype = ptype; }
    }
}
