package com.sytevio.yydj.bean;

/**
 * EventBus event for the watch: a phone or app notification to forward. Types: 0 ringing,
 * 15 idle/hung up, 16 off hook, 3 chat notification.
 */
public class NotificationBean {

    private int type;
    private String text;

    public NotificationBean(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
