// Stand-in for Tencent IM's V2TIMConversation (com.tencent.imsdk), see V2TIMCallback: one conversation
// ("c2c_" + peer id) and its unread message count.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    private final String conversationID;
    int unreadCount;

    V2TIMConversation(String conversationID) {
        this.conversationID = conversationID;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
