package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * A help question with its answer page.
 */
public class QuestionsModel implements Serializable {

    private String title;
    private String content;
    private String create_time;
    private String yurl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getYurl() {
        return yurl;
    }
}
