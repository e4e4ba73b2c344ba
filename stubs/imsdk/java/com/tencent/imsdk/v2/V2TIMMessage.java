// Stand-in for Tencent IM's V2TIMMessage (com.tencent.imsdk; the served 5.1.62 needs a native library that
// cannot load here, and its service is a cloud): one text message of a one-to-one conversation.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String userID;
    private final boolean self;
    private final V2TIMTextElem textElem;

    V2TIMMessage(String userID, boolean self, String text) {
        this.userID = userID;
        this.self = self;
        this.textElem = new V2TIMTextElem(text);
    }

    /** The other side of the conversation. */
    public String getUserID() {
        return userID;
    }

    /** True when the logged-in user sent it. */
    public boolean isSelf() {
        return self;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }
}
