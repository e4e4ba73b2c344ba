package com.sytevio.yydj.bean;

/**
 * RxBus event "wei_liao_event": a new voice chat message arrived; it carries nothing.
 */
public class MyCoutomEvent {
}
