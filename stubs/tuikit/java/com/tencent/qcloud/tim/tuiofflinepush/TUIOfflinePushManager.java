// Stand-in for Tencent TUIOfflinePush's TUIOfflinePushManager (tuiofflinepush), which no registry serves:
// a tapped chat notification carries its payload as JSON in the "ext" extra ({"entity":{"sender",
// "nickname","chatType"}}); clicking it opens that chat through TUICore (chatType 2 is a group chat).
package com.tencent.qcloud.tim.tuiofflinepush;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuicore.TUICore;

import org.json.JSONException;
import org.json.JSONObject;

public class TUIOfflinePushManager {
    private static final String TAG = "TUIOfflinePushManager";
    private static TUIOfflinePushManager instance;

    public static synchronized TUIOfflinePushManager getInstance() {
        if (instance == null) {
            instance = new TUIOfflinePushManager();
        }
        return instance;
    }

    /** Opens the chat of a tapped notification; takes the click Intent or its "ext" JSON text. */
    public void clickNotification(Object notification) {
        String ext = null;
        if (notification instanceof Intent) {
            ext = ((Intent) notification).getStringExtra("ext");
        } else if (notification instanceof String) {
            ext = (String) notification;
        }
        if (ext == null) {
            Log.w(TAG, "clickNotification: no chat payload in " + notification);
            return;
        }
        try {
            JSONObject entity = new JSONObject(ext).getJSONObject("entity");
            int chatType = entity.optInt("chatType", 1);
            Bundle bundle = new Bundle();
            bundle.putInt("chatType", chatType);
            bundle.putString("chatId", entity.optString("sender"));
            bundle.putString("chatName", entity.optString("nickname"));
            TUICore.startActivity(chatType == 2 ? "TUIGroupChatActivity" : "TUIC2CChatActivity", bundle);
        } catch (JSONException e) {
            Log.w(TAG, "clickNotification: bad payload " + ext, e);
        }
    }
}
