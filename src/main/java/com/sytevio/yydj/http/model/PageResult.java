/*
 * Holds one page of a paged result: the records of that page plus counters for the current page,
 * page count, page size and total. Each setter stores its value as given and nothing computes
 * pages from total and size. For example, total 45 with size 10 implies 5 pages, but pages keeps
 * whatever value was set.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PageResult<T> implements Serializable {
    //当前页
    private int current;
    //总页数
    private int pages;
    //数据集合
    private List<T> records=new ArrayList<>();
    //分页大小
    private int size;
    //总数
    private int total;
    /**
     * The underscore names give the accessors isOptimize_count_sql and isSearch_count. Both flags
     * default to false, and nothing in this class reads them.
     */
    private boolean optimize_count_sql;
    private boolean search_count;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    /**
     * This returns an empty list on a fresh instance because records starts as an ArrayList, but
     * after setRecords(null) it returns null.
     */
    public List<T> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isOptimize_count_sql() {
        return optimize_count_sql;
    }

    public boolean isSearch_count() {
        return search_count;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setOptimize_count_sql(boolean optimize_count_sql) {
        this.optimize_count_sql = optimize_count_sql;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public void setSearch_count(boolean search_count) {
        this.search_count = search_count;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
