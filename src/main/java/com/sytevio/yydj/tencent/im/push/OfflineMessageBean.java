package com.sytevio.yydj.tencent.im.push;

/**
 * The IM offline push payload ("ext" of the push): who sent what in which kind of chat.
 */
public class OfflineMessageBean {
    public static final int CHAT_TYPE_C2C = 1;
    public static final int CHAT_TYPE_GROUP = 2;

    public int version = 1;
    public int chatType = CHAT_TYPE_C2C;
    public int action;
    public String sender = "";
    public String nickname = "";
    public String faceUrl = "";
    public String content = "";
    public long sendTime;
}
