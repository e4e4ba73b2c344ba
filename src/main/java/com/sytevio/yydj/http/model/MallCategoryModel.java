package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * A goods category of the mall.
 */
public class MallCategoryModel implements Serializable {

    private int categoryId;
    private String title;

    public int getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }
}
