/*
 * Carries one page of second-level records with the same paging counters as CommentListModel. Its
 * nested SecondLevelBean is the element type that CommentListModel.FirstLevelBean keeps in its
 * child list. All members only store and return values, with no checks, copies or derivations, so
 * a page's records and counters are set independently of each other. Both classes declare
 * Serializable, so serialization works only while the Object and List<?> fields hold serializable
 * values at run time.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class CommentListModel2 implements Serializable {

    /**
     * Object-typed like maxLimit, so any value is accepted and the reader must check it before
     * casting.
     */
    private Object countId;
    private Integer current;
    private Object maxLimit;
    private Boolean optimizeCountSql;
    private Integer pages;
    private Boolean searchCount;
    private Integer size;
    private Integer total;
    private List<?> orders;
    /**
     * Stored and returned by reference, not copied, and null until setRecords is called.
     */
    private List<SecondLevelBean> records;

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

    public List<SecondLevelBean> getRecords() {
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

    public void setRecords(List<SecondLevelBean> records) {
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
     * Element of records. Unlike the first-level record it has no child list and no moreView1
     * field, and it carries positionParent instead of positionCount. isLike, position,
     * positionParent and totalCount are primitives that read 0 when never set, while the boxed and
     * String fields read null.
     */
    public static class SecondLevelBean implements Serializable {

        private String avatar;
        private String createTime;
        private Integer id;
        private int isLike;
        private String msg;
        private String nikeName;
        private Integer pid;
        private int position;
        private int positionParent;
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
         * Returns int here, whereas the first-level getter returns Integer. Both start at 0, so
         * neither record type yields null for this flag.
         */
        public int getIsLike() {
            return isLike;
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

        public int getPositionParent() {
            return positionParent;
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

        /**
         * Only an int overload exists here, so an Integer argument is unboxed at the call site and
         * null throws NullPointerException there.
         */
        public void setIsLike(int isLike) {
            this.isLike = isLike;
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

        /**
         * Stored as given. Nothing here checks it against a parent's position or against the
         * record's index within records.
         */
        public void setPositionParent(int positionParent) {
            this.positionParent = positionParent;
        }

        public void setSubNum(Integer subNum) {
            this.subNum = subNum;
        }

        /**
         * A long, while the page-level total is an Integer. The two are separate values, and no
         * link is kept between them.
         */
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
    }
}
