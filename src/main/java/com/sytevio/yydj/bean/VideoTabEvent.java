package com.sytevio.yydj.bean;

/**
 * EventBus event: which tab (0 works, 1 likes) of the profile's video pager is shown.
 */
public class VideoTabEvent {

    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
