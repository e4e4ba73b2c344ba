/*
 * Forwards one string extra from each received broadcast intent.
 */
package com.sytevio.yydj.tencent.im.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sytevio.yydj.tencent.im.utils.TUIUtils;

/**
 * 这个Receiver是本地接收消息的方式，
 * 收到本地广播后，把其中的离线推送数据交给 TUIUtils 处理。
 */
public class OfflinePushLocalReceiver extends BroadcastReceiver {
    public static final String TAG = "OfflinePushLocalReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // Only the "ext" extra is read, and it is null if absent. No HandleOfflinePushCallBack
            // is passed, so nothing is reported back here.
            TUIUtils.handleOfflinePush(intent.getStringExtra("ext"), null);
        }
    }
}
