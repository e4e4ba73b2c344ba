/*
 * Holds one item of content, keyword, value and valueFormat strings; only getValueFormat changes
 * what it returns.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class ZhongYiItemModel implements Serializable {

    private String content;
    private String keyword;
    private String value;
    private String valueFormat;

    public String getContent() {
        return content;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getValue() {
        return value;
    }

    public String getValueFormat() {
        // Null reads as "", so callers can append it directly; an empty string is returned as
        // stored, and the other getters still return null when unset.
        return valueFormat == null ? "" : valueFormat;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueFormat(String valueFormat) {
        this.valueFormat = valueFormat;
    }
}
