/*
 * Holds one comment record together with its author's avatar, nikeName and memberId, with plain
 * getters and setters and no other logic.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * Implements Serializable, which needs every non-transient field type to be serializable too,
 * including CommentDTO.
 */
public class AddCommentModel implements Serializable {
    private String avatar;
    private String nikeName;
    /**
     * Stored and returned by reference, so changes made to the returned CommentDTO show in this
     * object. It is null until set.
     */
    private CommentDTO comment;
    /**
     * Boxed, so null can stand for an absent value, and unboxing a null memberId to int throws
     * NullPointerException.
     */
    private Integer memberId;

    public String getAvatar() {
        return avatar;
    }

    public CommentDTO getComment() {
        return comment;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setComment(CommentDTO comment) {
        this.comment = comment;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    /**
     * Static, so a CommentDTO can be created and serialized without an enclosing AddCommentModel.
     */
    public static class CommentDTO implements Serializable {
        /**
         * Both createTime and created are Strings, so no date parsing or format check happens
         * here; the two are set independently.
         */
        private String createTime;
        private String created;
        /**
         * Declared as Object, so its runtime type depends on whatever was set; callers must check
         * the type before casting.
         */
        private Object flag;
        private Integer id;
        private String msg;
        /**
         * Boxed Integer like id, yyMemberId and yyVideoId; null is possible, and no code here
         * checks it against id or any other record.
         */
        private Integer pid;
        /**
         * Object-typed like flag and ylike; getStatus returns whatever was set, with no
         * conversion.
         */
        private Object status;
        private String updateTime;
        /**
         * Kept separately from updateTime; setting one leaves the other unchanged.
         */
        private String updated;
        /**
         * Object-typed, so a count and a boolean are equally possible; callers cast it only after
         * checking its type.
         */
        private Object ylike;
        private Integer yyMemberId;
        private Integer yyVideoId;

        public String getCreateTime() {
            return createTime;
        }

        public String getCreated() {
            return created;
        }

        public Object getFlag() {
            return flag;
        }

        public Integer getId() {
            return id;
        }

        public String getMsg() {
            return msg;
        }

        public Integer getPid() {
            return pid;
        }

        public Object getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdated() {
            return updated;
        }

        public Object getYlike() {
            return ylike;
        }

        public Integer getYyMemberId() {
            return yyMemberId;
        }

        public Integer getYyVideoId() {
            return yyVideoId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setFlag(Object flag) {
            this.flag = flag;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPid(Integer pid) {
            this.pid = pid;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setYlike(Object ylike) {
            this.ylike = ylike;
        }

        public void setYyMemberId(Integer yyMemberId) {
            this.yyMemberId = yyMemberId;
        }

        public void setYyVideoId(Integer yyVideoId) {
            this.yyVideoId = yyVideoId;
        }
    }
}
