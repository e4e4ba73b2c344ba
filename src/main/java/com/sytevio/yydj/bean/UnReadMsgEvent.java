package com.sytevio.yydj.bean;

/**
 * Sticky EventBus event: the number of unread notices.
 */
public class UnReadMsgEvent {

    private Integer unReadNum;

    public UnReadMsgEvent(Integer unReadNum) {
        this.unReadNum = unReadNum;
    }

    public Integer getUnReadNum() {
        return unReadNum;
    }
}
