// Stand-in for Tencent IM's V2TIMConversation (com.tencent.imsdk; the served 5.1.62 needs a native
// library that cannot load here, and its service is a cloud): one conversation ("c2c_" + peer id) and
// its unread message count.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    private final String conversationID;
    int unreadCount;

    V2TIMConversation(String conversationID) {
        this.conversationID = conversationID;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
