// Stand-in for Tencent IM's V2TIMManager (com.tencent.imsdk): the served imsdk 5.1.62 goes to a native
// library that cannot load here (UnsatisfiedLinkError) and its service is a cloud. This keeps the IM
// state in memory: who is logged in, their profile, the conversations and their messages. Login with a user
// id and a signature succeeds; logout always succeeds. Answers come on the main looper.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class V2TIMManager {
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static V2TIMManager instance;
    private static V2TIMConversationManager conversationManager;
    private static V2TIMMessageManager messageManager;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String loginUser;
    private V2TIMUserFullInfo selfInfo;

    public static synchronized V2TIMManager getInstance() {
        if (instance == null) {
            instance = new V2TIMManager();
        }
        return instance;
    }

    public static synchronized V2TIMConversationManager getConversationManager() {
        if (conversationManager == null) {
            conversationManager = new V2TIMConversationManager();
        }
        return conversationManager;
    }

    public static synchronized V2TIMMessageManager getMessageManager() {
        if (messageManager == null) {
            messageManager = new V2TIMMessageManager();
        }
        return messageManager;
    }

    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            handler.post(() -> callback.onError(6017, "invalid userID or userSig"));
            return;
        }
        if (!userID.equals(loginUser)) {
            getConversationManager().clear();
            getMessageManager().clear();
            selfInfo = null;
        }
        loginUser = userID;
        handler.post(callback::onSuccess);
    }

    public void logout(final V2TIMCallback callback) {
        loginUser = null;
        selfInfo = null;
        getConversationManager().clear();
        getMessageManager().clear();
        if (callback != null) {
            handler.post(callback::onSuccess);
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    boolean isLoggedIn() {
        return loginUser != null;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, final V2TIMCallback callback) {
        if (!isLoggedIn()) {
            handler.post(() -> callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        V2TIMUserFullInfo kept = new V2TIMUserFullInfo();
        kept.setUserID(loginUser);
        kept.setNickname(info.getNickName());
        kept.setFaceUrl(info.getFaceUrl());
        selfInfo = kept;
        handler.post(callback::onSuccess);
    }

    /** Sends text to the user userID; the message is kept in their conversation. */
    public void sendC2CTextMessage(String text, String userID, final V2TIMValueCallback<V2TIMMessage> callback) {
        if (!isLoggedIn()) {
            handler.post(() -> callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        final V2TIMMessage message = getMessageManager().keep(userID, true, text);
        handler.post(() -> callback.onSuccess(message));
    }

    // ---- test hooks of this stand-in ----

    /** Test hook: the profile the app last set for the logged-in user, or null. */
    public V2TIMUserFullInfo testHookSelfInfo() {
        return selfInfo;
    }

    /** Test hook: forgets login, profile, conversations and messages. */
    public static synchronized void testHookReset() {
        instance = null;
        conversationManager = null;
        messageManager = null;
    }
}
