package com.sytevio.yydj.tencent.im.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sytevio.yydj.tencent.im.push.HandleOfflinePushCallBack;
import com.sytevio.yydj.tencent.im.push.OfflineMessageBean;
import com.sytevio.yydj.tencent.im.push.OfflineMessageContainerBean;
import com.tencent.qcloud.tuicore.TUICore;

/**
 * Opens the chat an IM offline push belongs to: the push's "ext" JSON carries an
 * OfflineMessageBean whose sender is the one-to-one chat to open.
 */
public class TUIUtils {

    /**
     * callback (may be null) learns whether a chat was opened.
     */
    public static void handleOfflinePush(String ext, HandleOfflinePushCallBack callback) {
        OfflineMessageBean bean = parse(ext);
        boolean opened = false;
        if (bean != null && bean.chatType == OfflineMessageBean.CHAT_TYPE_C2C && !TextUtils.isEmpty(bean.sender)) {
            Bundle bundle = new Bundle();
            bundle.putInt("chatType", 1);
            bundle.putString("chatId", bean.sender);
            bundle.putString("chatName", TextUtils.isEmpty(bean.nickname) ? bean.sender : bean.nickname);
            bundle.putString("faceUrl", bean.faceUrl);
            TUICore.startActivity("TUIC2CChatActivity", bundle);
            opened = true;
        }
        if (callback != null) {
            callback.onHandleOfflinePush(opened);
        }
    }

    private static OfflineMessageBean parse(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            OfflineMessageContainerBean container = new Gson().fromJson(ext, OfflineMessageContainerBean.class);
            return container == null ? null : container.entity;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
