/*
 * Handles an opened system notification routed through the SDK's popup activity. It reads "type"
 * from the extras, then vibrates, posts RxBus events and voices the code as the receiver's
 * onNotification does. It then starts the app's launch activity with the extras and closes itself.
 */
package com.sytevio.yydj.aliyun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.google.gson.Gson;
import com.sytevio.yydj.bean.AddGuanXinEvent;
import com.sytevio.yydj.bean.MyCoutomEvent;
import com.jaydenxiao.common.baserx.RxBus;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PopupPushActivity extends AndroidPopupActivity {
    static final String TAG = "PopupPushActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        String.format("title:%s summary:%s ext:%s", title, summary, extMap.toString());
        String temp = new Gson().toJson(extMap);
        try {
            JSONObject jsonObject = new JSONObject(temp);
            // Without "type" nothing is launched; the activity only finishes.
            if (jsonObject.has("type")) {
                String code = jsonObject.getString("type");
                Vibrator mVibrator = (Vibrator) getApplication()
                        .getSystemService(Context.VIBRATOR_SERVICE);
                mVibrator.vibrate(400);
                if (!TextUtils.isEmpty(code)) {
                    if (code.equals("23")) {
                        RxBus.getInstance().post("add_f_tui_song_code", new AddGuanXinEvent("0"));
                    }
                    if (code.equals("28")) {
                        RxBus.getInstance().post("wei_liao_event", new MyCoutomEvent());
                    }
                    com.sytevio.yydj.common_utils.utils.VoiceQueuePlayer.getInstance()
                            .enqueue(code).playNext();
                }
                // The launch intent carries "from" set to "alipush", the raw "type" and, if
                // present, "data", for the launch activity to read.
                Intent iteent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                iteent.putExtra("from", "alipush");
                iteent.putExtra("type", jsonObject.getString("type"));
                if (jsonObject.has("data")) {
                    iteent.putExtra("data", jsonObject.getString("data"));
                }
                startActivity(iteent);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after a successful launch, when "type" is missing, and after a JSONException, so
        // this activity is closed in each of those cases.
        finish();
    }
}
