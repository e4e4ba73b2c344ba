// Stand-in for Tencent IM's V2TIMMessageManager (com.tencent.imsdk; the served 5.1.62 needs a native
// library that cannot load here, and its service is a cloud): the logged-in user's one-to-one messages, kept
// in memory per other side; a message that arrives (a test plays the other side with testHookReceiveC2CText)
// is kept and handed to the listeners. Answers come on the main looper.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMMessageManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
    private final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /** Up to count messages with userID before lastMsg (null: the latest), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         final V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (!V2TIMManager.getInstance().isLoggedIn()) {
            handler.post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2TIMMessage> kept = messagesWith(userID);
        int end = lastMsg == null ? kept.size() : Math.max(0, kept.indexOf(lastMsg));
        final List<V2TIMMessage> page = new ArrayList<>(kept.subList(Math.max(0, end - count), end));
        Collections.reverse(page);
        handler.post(() -> callback.onSuccess(page));
    }

    V2TIMMessage keep(String userID, boolean self, String text) {
        V2TIMMessage message = new V2TIMMessage(userID, self, text);
        messagesWith(userID).add(message);
        return message;
    }

    private List<V2TIMMessage> messagesWith(String userID) {
        return messages.computeIfAbsent(userID, k -> new ArrayList<>());
    }

    void clear() {
        messages.clear();
    }

    /** Test hook: the user senderID sends the logged-in user this text. */
    public void testHookReceiveC2CText(String senderID, String text) {
        final V2TIMMessage message = keep(senderID, false, text);
        handler.post(() -> {
            for (V2TIMAdvancedMsgListener l : new ArrayList<>(listeners)) {
                l.onRecvNewMessage(message);
            }
        });
    }
}
