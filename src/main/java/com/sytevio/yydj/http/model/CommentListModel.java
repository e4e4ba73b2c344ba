/*
 * Carries one page of first-level records plus the counters that describe the page, and each
 * record can hold its own list of CommentListModel2.SecondLevelBean children, so a single object
 * tree spans both levels. Every member only stores or returns a value. Nothing is computed,
 * validated or kept consistent, so total, pages, size and the length of records can disagree. Both
 * classes implement Serializable, so Java serialization succeeds only if whatever sits in the
 * Object and List<?> fields is serializable at run time.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class CommentListModel implements Serializable {
    /**
     * Typed as Object, as is maxLimit, so any value is accepted and a reader must check its type
     * before casting.
     */
    private Object countId;
    private Integer current;
    private Object maxLimit;
    private Boolean optimizeCountSql;
    /**
     * The element type is unknown to the compiler, so elements can only be read as Object, and
     * nothing but null can be added through this reference.
     */
    private List<?> orders;
    private Integer pages;
    /**
     * Kept by reference: setRecords stores the caller's list and getRecords returns that same
     * list, so edits made on either side affect both. It is null until set.
     */
    private List<FirstLevelBean> records;
    private Boolean searchCount;
    private Integer size;
    private Integer total;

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

    public List<FirstLevelBean> getRecords() {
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

    public void setRecords(List<FirstLevelBean> records) {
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
     * One record of the page. isLike, position, positionCount and totalCount are primitives that
     * read 0 until set, while every boxed and String field reads null.
     */
    public static class FirstLevelBean implements Serializable {
        private String avatar;
        private String createTime;
        private Integer id;
        private int isLike;
        private Integer moreView1;
        private String msg;
        private String nikeName;
        private Integer pid;
        private int position;
        private int positionCount;
        /**
         * Typed with the other model's nested class, so records taken from a CommentListModel2
         * page can be stored here without conversion.
         */
        private List<CommentListModel2.SecondLevelBean> secondLevelBeans;
        private Integer subNum;
        private long totalCount;
        private Integer ylike;
        private Integer yyMemberId;
        private Integer yyVideoId;

        public String getAvatar() {
            return avatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getId() {
            return id;
        }

        /**
         * Boxes the primitive field, so the result is never null; it is 0 before any setter runs.
         */
        public Integer getIsLike() {
            return isLike;
        }

        public Integer getMoreView1() {
            return moreView1;
        }

        public String getMsg() {
            return msg;
        }

        public String getNikeName() {
            return nikeName;
        }

        public Integer getPid() {
            return pid;
        }

        public int getPosition() {
            return position;
        }

        public int getPositionCount() {
            return positionCount;
        }

        public List<CommentListModel2.SecondLevelBean> getSecondLevelBeans() {
            return secondLevelBeans;
        }

        public Integer getSubNum() {
            return subNum;
        }

        public long getTotalCount() {
            return totalCount;
        }

        public Integer getYlike() {
            return ylike;
        }

        public Integer getYyMemberId() {
            return yyMemberId;
        }

        public Integer getYyVideoId() {
            return yyVideoId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setMoreView1(Integer moreView1) {
            this.moreView1 = moreView1;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setNikeName(String nikeName) {
            this.nikeName = nikeName;
        }

        public void setPid(Integer pid) {
            this.pid = pid;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setPositionCount(int positionCount) {
            this.positionCount = positionCount;
        }

        /**
         * The list is stored as given, null included, so code that iterates getSecondLevelBeans
         * must check for null first.
         */
        public void setSecondLevelBeans(List<CommentListModel2.SecondLevelBean> secondLevelBeans) {
            this.secondLevelBeans = secondLevelBeans;
        }

        public void setSubNum(Integer subNum) {
            this.subNum = subNum;
        }

        public void setTotalCount(long totalCount) {
            this.totalCount = totalCount;
        }

        public void setYlike(Integer ylike) {
            this.ylike = ylike;
        }

        public void setYyMemberId(Integer yyMemberId) {
            this.yyMemberId = yyMemberId;
        }

        public void setYyVideoId(Integer yyVideoId) {
            this.yyVideoId = yyVideoId;
        }

        /**
         * An Integer argument binds to this overload rather than setIsLike(int), because Java
         * prefers a match that needs no unboxing. The value is then unboxed into the int field, so
         * passing null throws NullPointerException.
         */
        public void setIsLike(Integer integer) {
            isLike = integer;
        }
    }
}
