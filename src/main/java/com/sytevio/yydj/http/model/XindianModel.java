package com.sytevio.yydj.http.model;

/**
 * One ECG finding of a report: its name, its type code (kept as url) and whether the report warns
 * about it (1 warned, 2 not).
 */
public class XindianModel {

    private String title;
    private String url;
    private int warning;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int isWarning() {
        return warning;
    }

    public void setWarning(int warning) {
        this.warning = warning;
    }
}
