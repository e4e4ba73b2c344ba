/*
 * Handles push SDK callbacks. onNotification signals unread messages on RxBus, converts the extras
 * map to JSON with Gson and, for a "type" entry, vibrates, posts an event for two codes and queues
 * the code on VoiceQueuePlayer. onNotificationOpened parses the extras string and starts
 * NoticeActivity for a logged-in user, otherwise LoginActivity. The other overrides add no
 * handling.
 */
package com.sytevio.yydj.aliyun;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.sytevio.yydj.bean.AddGuanXinEvent;
import com.sytevio.yydj.bean.MyCoutomEvent;
import com.sytevio.yydj.ui.login.LoginActivity;
import com.sytevio.yydj.ui.message_activity.NoticeActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.AppUtils;
import com.jaydenxiao.common.commonutils.EmptyUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import login.LoginManager;

public class MyMessageReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String TAG = "MyMessageReceiver";

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        new StringBuilder().append("收到一条推送消息 ： ").append(cPushMessage.getTitle()).append(", content:")
                .append(cPushMessage.getContent());
    }

    /**
     * @param context The context.
     * @param title   The notification title.
     * @param summary The notification summary.
     * @param extMap  The extended information.
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extMap) {
        // A null extras map skips everything below: no unread signal, no vibration and no voice.
        if (extMap != null) {
            for (Map.Entry<String, String> entry : extMap.entrySet()) {
                new StringBuilder().append("@Get diy param : Key=").append(entry.getKey()).append(" , Value=")
                        .append(entry.getValue());
            }
            // Posted before any parsing, so every notification with a non-null map reaches the
            // "unReadMsg" subscribers, even when "type" is missing or the JSON step fails.
            RxBus.getInstance().post("unReadMsg", "");
            // The outer catch drops any exception that is not a JSONException, for example one
            // from an RxBus post or the voice queue, without logging. The callback then just
            // returns.
            try {
                // Gson writes the Map<String,String> as a JSON object with string values, so a map
                // holding type=23 becomes {"type":"23"} and getString below returns "23"
                // unchanged.
                String temp = new Gson().toJson(extMap);
                if (!EmptyUtils.isEmptyText(temp)) {
                    try {
                        JSONObject jsonObject = new JSONObject(temp);
                        if (jsonObject.has("type")) {
                            String code = jsonObject.getString("type");
                            // Vibration happens for any present "type", including an empty one,
                            // because the emptiness check comes after it; vibrate(400) runs for
                            // 400 milliseconds.
                            Vibrator mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                            mVibrator.vibrate(400);
                            if (!TextUtils.isEmpty(code)) {
                                if (code.equals("23")) {
                                    RxBus.getInstance().post("add_f_tui_song_code", new AddGuanXinEvent("0"));
                                }
                                // The checks are separate ifs on exact string equality, so a code
                                // such as " 23" or "023" matches neither and posts no RxBus event.
                                if (code.equals("28")) {
                                    RxBus.getInstance().post("wei_liao_event", new MyCoutomEvent());
                                }
                                // Every non-empty code, including "23" and "28", is queued;
                                // playNext is called on whatever enqueue returns, right after the
                                // RxBus posts.
                                com.sytevio.yydj.common_utils.utils.VoiceQueuePlayer.getInstance()
                                        .enqueue(code).playNext();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extMap) {
    }


    /**
     * Here the extras arrive as a string, not a map, and must be JSON: a malformed string throws
     * JSONException at the parse, which is printed, and no activity is started.
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extMap) {
        JSONObject json = null;
        try {
            json = new JSONObject(extMap.toString());
            // Both branches open NoticeActivity when logged in and LoginActivity otherwise. Only
            // when AppUtils.isMainProcessAlive returns true is "type" read afterwards.
            boolean isMainProccessAlive = AppUtils.isMainProcessAlive(context);
            if (!isMainProccessAlive) {
                if (LoginManager.getInstance().isLoggedIn()) {
                    Intent intent1 = new Intent(context, NoticeActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required because the context is not an Activity,
                    // and Android rejects startActivity from a non-Activity context without it.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                if (LoginManager.getInstance().isLoggedIn()) {
                    Intent intent1 = new Intent(context, NoticeActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // getString throws JSONException when "type" is absent. By then the activity has
                // already been started, so the catch only prints the trace.
                if (!EmptyUtils.isEmptyText(json.getString("type"))) {

                    if (json.has("data")) {
                        String data = json.getString("data");
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
    }
}
