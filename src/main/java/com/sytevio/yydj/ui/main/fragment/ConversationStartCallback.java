/*
 * Turns the watch chat lookup from the "手表微聊" tab into an open chat. On success it builds an
 * unpinned ConversationInfo from the returned user's ID, nickname and avatar, then passes it to
 * the health view of the listener that started the request. On failure it shows the error message
 * in a toast.
 */
package com.sytevio.yydj.ui.main.fragment;

import com.sytevio.yydj.bean.TitleUserBean;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

class ConversationStartCallback extends SimpleCallBack<TitleUserBean> {
        final FunTabItemClickListener listener;

        ConversationStartCallback(FunTabItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(TitleUserBean t) {
            ConversationInfo conversationInfo = new ConversationInfo();
            // The numeric user ID becomes the conversation ID as its decimal text.
            conversationInfo.setId("" + t.getUserID());
            conversationInfo.setTop(false);
            conversationInfo.setTitle(t.getNikeName());
            conversationInfo.setIconPath(t.getAvatar());
            this.listener.healthView.startConversation(conversationInfo);
        }

        @Override
        public void onError(ApiException e) {
            ToastUtils2.show(e.getMessage());
        }
    }
