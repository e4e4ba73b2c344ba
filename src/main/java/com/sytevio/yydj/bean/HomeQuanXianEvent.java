package com.sytevio.yydj.bean;

/**
 * Sticky EventBus event: show (with a title and explanation) or hide the home screen's bar that
 * explains why a permission is being asked for.
 */
public class HomeQuanXianEvent {

    private String title;
    private String content;
    private boolean show;

    public HomeQuanXianEvent(String title, String content, boolean show) {
        this.title = title;
        this.content = content;
        this.show = show;
    }

    public HomeQuanXianEvent(boolean show) {
        this.show = show;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isShow() {
        return show;
    }
}
