/*
 * Holds a page-style wrapper with counters and a records list, a nested RecordsDTO for each
 * record, and inside each record a DataDTO with the detailed fields. Data is reached downward by
 * plain references: getRecords returns the stored list, each RecordsDTO exposes its DataDTO
 * through getData, and DataDTO exposes two MapCircleModel references. Nearly every accessor passes
 * its field through unchanged. The exceptions are DataDTO.getIsComment and DataDTO.getPid, which
 * turn null into 0. No method validates anything or depends on another being called first.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class NoticeModel implements Serializable {

    /**
     * countId and maxLimit are typed Object, so getCountId and getMaxLimit hand back whatever was
     * stored, possibly null. A caller must check the runtime type before casting.
     */
    private Object countId;
    /**
     * current, pages, size and total are stored independently, and nothing recomputes pages from
     * total and size. With total 45 and size 10, pages holds whatever was set, not necessarily 5.
     */
    private Integer current;
    private Object maxLimit;
    private Boolean optimizeCountSql;
    private Integer pages;
    private Boolean searchCount;
    private Integer size;
    private Integer total;
    /**
     * orders is a wildcard list, so its elements can only be read as Object, and a caller cannot
     * add anything but null through the list returned by getOrders.
     */
    private List<?> orders;
    private List<RecordsDTO> records;

    public Object getCountId() {
        return countId;
    }

    public Integer getCurrent() {
        return current;
    }

    public Object getMaxLimit() {
        return maxLimit;
    }

    public Boolean getOptimizeCountSql() {
        return optimizeCountSql;
    }

    public List<?> getOrders() {
        return orders;
    }

    public Integer getPages() {
        return pages;
    }

    /**
     * getRecords returns the same list reference that setRecords stored, not a copy, so changing
     * the returned list changes this model's contents. It is null until setRecords runs.
     */
    public List<RecordsDTO> getRecords() {
        return records;
    }

    public Boolean getSearchCount() {
        return searchCount;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCountId(Object countId) {
        this.countId = countId;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setMaxLimit(Object maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setOptimizeCountSql(Boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setSearchCount(Boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * RecordsDTO is a static nested class, so it can be created without an enclosing NoticeModel.
     * Its createTime, created, updateTime and updated fields are kept as raw Strings and never
     * parsed or compared here, so any format check falls to the caller.
     */
    public static class RecordsDTO {

        private String createTime;
        private String created;
        /**
         * data may be null. Code that chains getData().getPid() must check getData() first,
         * because the null-to-0 fallback in getPid only covers a null field inside an existing
         * DataDTO.
         */
        private DataDTO data;
        private Integer id;
        /**
         * status and type are plain Strings with no default. Unlike NoticeSetModel.getStatus,
         * getStatus here returns null or an empty string unchanged.
         */
        private String status;
        private String title;
        private String type;
        private String updateTime;
        private String updated;
        private String ycontext;
        private Integer yyMemberId;

        public String getCreateTime() {
            return createTime;
        }

        public String getCreated() {
            return created;
        }

        public DataDTO getData() {
            return data;
        }

        public Integer getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdated() {
            return updated;
        }

        public String getYcontext() {
            return ycontext;
        }

        public Integer getYyMemberId() {
            return yyMemberId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setYcontext(String ycontext) {
            this.ycontext = ycontext;
        }

        public void setYyMemberId(Integer yyMemberId) {
            this.yyMemberId = yyMemberId;
        }

        /**
         * DataDTO mixes primitive and boxed fields. fromMemberId, healthType, isAcceptAndBack and
         * tuiSongTypeCode are primitives that read 0 when never set. id, impId, memberId, videoId
         * and the other Integer fields read null when never set. The two groups therefore need
         * different unset checks.
         */
        public static class DataDTO {

            private String address;
            private String avatar;
            private String battery;
            private String bgurl;
            private Integer commentId;
            private String createTime;
            private String created;
            /**
             * fromMemberId is a long while memberId is an Integer. Comparing the two needs an
             * explicit conversion, and a null memberId cannot be compared at all without a check.
             */
            private long fromMemberId;
            private int healthType;
            private Integer id;
            private String imei;
            private Integer impId;
            private int isAcceptAndBack;
            private Integer isComment;
            /**
             * latitude and longitude are Strings, so a caller must parse them, for example with
             * Double.parseDouble, and handle null or malformed text. No numeric check happens
             * here.
             */
            private String latitude;
            private String longitude;
            private Integer memberId;
            private MapCircleModel memberPen;
            private String nikeName;
            private String phone;
            private Integer pid;
            private MapCircleModel reLocation;
            private int tuiSongTypeCode;
            private String updateTime;
            private String updated;
            private Integer videoId;
            private String warningType;

            public String getAddress() {
                return address;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBattery() {
                return battery;
            }

            public String getBgurl() {
                return bgurl;
            }

            public Integer getCommentId() {
                return commentId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreated() {
                return created;
            }

            public long getFromMemberId() {
                return fromMemberId;
            }

            public int getHealthType() {
                return healthType;
            }

            public Integer getId() {
                return id;
            }

            public String getImei() {
                return imei;
            }

            public Integer getImpId() {
                return impId;
            }

            public int getIsAcceptAndBack() {
                return isAcceptAndBack;
            }

            public Integer getIsComment() {
                // getIsComment never returns null. A field left null, or cleared by
                // setIsComment(null), reads as 0: with isComment null the result is 0, and with
                // isComment 1 the result is 1. As a result, an unset value and an explicit 0 look
                // the same to callers.
                if (isComment ==  null) {
                    return 0;
                }
                return isComment;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public Integer getMemberId() {
                return memberId;
            }

            public MapCircleModel getMemberPen() {
                return memberPen;
            }

            public String getNikeName() {
                return nikeName;
            }

            public String getPhone() {
                return phone;
            }

            public Integer getPid() {
                // getPid applies the same null-to-0 rule, so a record whose pid was never set
                // reads as pid 0. If 0 can also be a real pid, callers cannot tell the two cases
                // apart.
                if (pid ==  null) {
                    return 0;
                }
                return pid;
            }

            public MapCircleModel getReLocation() {
                return reLocation;
            }

            public int getTuiSongTypeCode() {
                return tuiSongTypeCode;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdated() {
                return updated;
            }

            public Integer getVideoId() {
                return videoId;
            }

            public String getWarningType() {
                return warningType;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBattery(String battery) {
                this.battery = battery;
            }

            public void setBgurl(String bgurl) {
                this.bgurl = bgurl;
            }

            public void setCommentId(Integer commentId) {
                this.commentId = commentId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setFromMemberId(long fromMemberId) {
                this.fromMemberId = fromMemberId;
            }

            public void setHealthType(int healthType) {
                this.healthType = healthType;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public void setImpId(Integer impId) {
                this.impId = impId;
            }

            public void setIsAcceptAndBack(int isAcceptAndBack) {
                this.isAcceptAndBack = isAcceptAndBack;
            }

            /**
             * setIsComment accepts null and stores it. The stored field can therefore stay null
             * while getIsComment reports 0.
             */
            public void setIsComment(Integer isComment) {
                this.isComment = isComment;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setMemberId(Integer memberId) {
                this.memberId = memberId;
            }

            public void setMemberPen(MapCircleModel memberPen) {
                this.memberPen = memberPen;
            }

            public void setNikeName(String nikeName) {
                this.nikeName = nikeName;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPid(Integer pid) {
                this.pid = pid;
            }

            public void setReLocation(MapCircleModel reLocation) {
                this.reLocation = reLocation;
            }

            public void setTuiSongTypeCode(int tuiSongTypeCode) {
                this.tuiSongTypeCode = tuiSongTypeCode;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdated(String updated) {
                this.updated = updated;
            }

            public void setVideoId(Integer videoId) {
                this.videoId = videoId;
            }

            public void setWarningType(String warningType) {
                this.warningType = warningType;
            }
        }
    }
}
