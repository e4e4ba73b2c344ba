package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * A reason offered for reporting a video.
 */
public class ReportListItemModel implements Serializable {

    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
