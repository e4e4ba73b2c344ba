// Stand-in for Tencent TUIOfflinePush's TUIOfflinePushManager (tuiofflinepush), which no registry serves:
// a tapped chat notification carries its payload as JSON in the "ext" extra; clicking it hands that
// payload to the app by a local broadcast (BROADCAST_PUSH_RECEIVER) carrying "ext", for the app's own
// receiver to open the chat.
package com.tencent.qcloud.tim.tuiofflinepush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.qcloud.tuicore.TUILogin;

public class TUIOfflinePushManager {
    /** The local broadcast that carries a tapped notification's "ext" payload to the app. */
    public static final String BROADCAST_PUSH_RECEIVER = "com.tencent.qcloud.tim.tuiofflinepush.BROADCAST_PUSH_RECEIVER";
    private static final String TAG = "TUIOfflinePushManager";
    private static TUIOfflinePushManager instance;

    public static synchronized TUIOfflinePushManager getInstance() {
        if (instance == null) {
            instance = new TUIOfflinePushManager();
        }
        return instance;
    }

    /** Hands the payload of a tapped notification on; takes the click Intent or its "ext" JSON text. */
    public void clickNotification(Object notification) {
        String ext = null;
        if (notification instanceof Intent) {
            ext = ((Intent) notification).getStringExtra("ext");
        } else if (notification instanceof String) {
            ext = (String) notification;
        }
        Context context = TUILogin.getAppContext();
        if (ext == null || context == null) {
            Log.w(TAG, "clickNotification: no chat payload or no login for " + notification);
            return;
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(BROADCAST_PUSH_RECEIVER).putExtra("ext", ext));
    }
}
