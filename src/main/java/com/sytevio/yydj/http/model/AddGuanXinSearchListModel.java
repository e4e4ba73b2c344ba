/*
 * Wraps a list of AddGuanXinModel entries. Each entry carries a user's avatar, nikeName, phone,
 * uid and imei, plus a list of DevicesDTO records, each with devType, id, imei and ptype.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class AddGuanXinSearchListModel implements Serializable {
    /**
     * Returned as the same reference that was set, so changes through getList show in this object.
     * It is null until setList is called.
     */
    private List<AddGuanXinModel> list;

    public List<AddGuanXinModel> getList() {
        return list;
    }

    public void setList(List<AddGuanXinModel> list) {
        this.list = list;
    }

    /**
     * Static and Serializable, which the outer list needs for its elements to serialize, and it
     * can be built without an outer instance.
     */
    public static class AddGuanXinModel implements Serializable {
        private String avatar;
        /**
         * Shared by reference like list; callers must handle null before iterating.
         */
        private List<DevicesDTO> devices;
        /**
         * No code here ties this imei to the imei of any entry in devices; each is set on its own.
         */
        private String imei;
        private String nikeName;
        /**
         * Stored as a String, so leading zeros and a '+' survive, and no format check is made.
         */
        private String phone;
        private String uid;

        public String getAvatar() {
            return avatar;
        }

        public List<DevicesDTO> getDevices() {
            return devices;
        }

        public String getImei() {
            return imei;
        }

        public String getNikeName() {
            return nikeName;
        }

        public String getPhone() {
            return phone;
        }

        public String getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDevices(List<DevicesDTO> devices) {
            this.devices = devices;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setNikeName(String nikeName) {
            this.nikeName = nikeName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Nested two levels deep. Its Serializable marker lets the devices list inside
         * AddGuanXinModel serialize.
         */
        public static class DevicesDTO implements Serializable {
            private String devType;
            /**
             * Boxed, so null is possible, and unboxing a null id to int throws
             * NullPointerException.
             */
            private Integer id;
            private String imei;
            /**
             * Kept as an unchecked String, like devType; any value, including null, is accepted.
             */
            private String ptype;

            public String getDevType() {
                return devType;
            }

            public Integer getId() {
                return id;
            }

            public String getImei() {
                return imei;
            }

            public String getPtype() {
                return ptype;
            }

            public void setDevType(String devType) {
                this.devType = devType;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public void setPtype(String ptype) {
                this.ptype = ptype;
            }
        }
    }
}
