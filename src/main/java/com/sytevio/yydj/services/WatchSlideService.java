/*
 * Keeps one exact wake-up alarm pointed at WatchSlideAlarmReceiver. Each start may read a "time"
 * extra that resets the interval and is also sent to the notice endpoint, then schedules the alarm
 * afresh.
 */
package com.sytevio.yydj.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * AlarmManager(Alarm管理器)方式实现后台定时检查脱手服务
 */

public class WatchSlideService extends Service {

    /**
     * Defaults to 60 × 60 × 1000 = 3,600,000 ms (one hour). Starts without a "time" extra reuse
     * whatever value this instance last held.
     */
    private long TIME_INTERVAL = 60 * 60 * 1000;

    public WatchSlideService() {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {

            }
        }).start();
        if (intent != null) {
            String time = intent.getStringExtra("time");
            if (!TextUtils.isEmpty(time)) {
                // "time" is in seconds, as NoticesSettingsActivity sends it (the same region the
                // server takes). For example, "1800" gives 1,800,000 ms.
                // Non-numeric text makes Long.parseLong throw NumberFormatException.
                TIME_INTERVAL = Long.parseLong(time) * 1000;
                getReWarin(time);
            }
        }

        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent alarmIntent = new Intent(this, WatchSlideAlarmReceiver.class);
        // Request code 0 with the same receiver intent matches the earlier PendingIntent, so each
        // call replaces the pending alarm rather than adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        // Elapsed realtime counts sleep and wakes the device even when idle. With the default
        // interval it fires one hour after this call.
        manager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + TIME_INTERVAL, pendingIntent);
        return Service.START_NOT_STICKY;
    }

    private void getReWarin(String region) {
        EasyHttp.get("/autha/notice/getReWaring")
                .params("region", region)
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(Void response) {
                    }
                });
    }
}
