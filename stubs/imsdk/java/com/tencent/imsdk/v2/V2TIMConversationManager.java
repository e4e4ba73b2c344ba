// Stand-in for Tencent IM's V2TIMConversationManager (com.tencent.imsdk; the served 5.1.62 needs a
// native library that cannot load here, and its service is a cloud): the conversations of the logged-in
// user, kept in memory (a test sets unread counts with testHookSetUnreadCount, as messages arriving
// from the cloud would). Answers come on the main looper.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class V2TIMConversationManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();

    V2TIMConversationManager() {
    }

    /** A conversation with no messages yet reads as an empty one (0 unread). */
    public void getConversation(final String conversationID, final V2TIMValueCallback<V2TIMConversation> callback) {
        if (!V2TIMManager.getInstance().isLoggedIn()) {
            handler.post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        final V2TIMConversation conversation = conversationFor(conversationID);
        handler.post(() -> callback.onSuccess(conversation));
    }

    public void getTotalUnreadMessageCount(final V2TIMValueCallback<Long> callback) {
        if (!V2TIMManager.getInstance().isLoggedIn()) {
            handler.post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        long total = 0;
        for (V2TIMConversation c : conversations.values()) {
            total += c.unreadCount;
        }
        final long sum = total;
        handler.post(() -> callback.onSuccess(sum));
    }

    private V2TIMConversation conversationFor(String conversationID) {
        V2TIMConversation c = conversations.get(conversationID);
        if (c == null) {
            c = new V2TIMConversation(conversationID);
            conversations.put(conversationID, c);
        }
        return c;
    }

    void clear() {
        conversations.clear();
    }

    /** Test hook: the conversation now has this many unread messages. */
    public void testHookSetUnreadCount(String conversationID, int unreadCount) {
        conversationFor(conversationID).unreadCount = unreadCount;
    }
}
