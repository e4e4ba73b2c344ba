package com.sytevio.yydj.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.bean.TitleUserBean;
import com.sytevio.yydj.http.model.User;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import java.util.List;

import location.UserManager;

/**
 * Each start sets the next geofence alarm and calls penRun for the user and for every followed
 * user.
 */
public class MapPenService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
        }).start();

        searchPenCycle();
        // Not restarted by the system after a kill. The cycle continues only through the alarm.
        return START_NOT_STICKY;
    }

    /**
     * 开始循环逻辑
     */
    private void searchPenCycle() {
        //自己的圆圈
        getReWarnSelf();
        //关心的圆圈
        getUserList();
    }

    /**
     * 获取自己圆圈
     */
    private void getReWarnSelf() {
        User user = UserManager.getInstance().getUser();
        // With no user, only this part is skipped. The followed-user request still runs.
        if (null == user) return;
        Integer warnCycle = user.getCycle();

        // Hours to milliseconds: a cycle of 2 gives 2*60*60*1000 = 7,200,000.
        sendPenBroadcast(warnCycle * 60 * 60 * 1000);

        setPenRun(user.getId());
    }

    /**
     * 获取关心的用户列表
     */
    private void getUserList() {
        EasyHttp.get("/autha/client/clientLikeList")
                .execute(new CallClazzProxy<ApiResult<List<TitleUserBean>>, List<TitleUserBean>>(new TypeToken<List<TitleUserBean>>() {
                }.getType()) {
                })
                .subscribe(new CallBackSubsciber<List<TitleUserBean>>(this, new SimpleCallBack<List<TitleUserBean>>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(List<TitleUserBean> o) {
                        // A null list is skipped and request errors are ignored, so the alarm from
                        // getReWarnSelf stays in place.
                        if (o != null) {
                            getReWarn(o);
                        }
                    }
                }));
    }

    /**
     * 获取发送电子围栏广播
     *
     * @param list
     */
    private void getReWarn(List<TitleUserBean> list) {
        for (int i = 0; i < list.size(); i++) {
            TitleUserBean mUserBean = list.get(i);
            Integer warnCycle = mUserBean.getCycle();

            sendPenBroadcast(warnCycle * 60 * 60 * 1000);

            setPenRun("" + mUserBean.getId());
        }
    }

    /**
     * 发送广播
     *
     * @param warnCycle   周期（毫秒）
     */
    private void sendPenBroadcast(long warnCycle) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent mintent = new Intent(this, MapPenAlarmReceiver.class);
        // Request code 0 and the same intent every time, so each call replaces the previous alarm.
        // The last call wins: the last followed user's cycle if the list loads, otherwise the
        // user's own.
        PendingIntent mpendingIntent = PendingIntent.getBroadcast(this, 0, mintent, PendingIntent.FLAG_IMMUTABLE);
        // Exact, wakes the device, and fires even in idle mode, counted from boot-relative time.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + warnCycle, mpendingIntent);
    }

    /**
     * 请求电子围栏运行接口
     * @param userId 用户id
     */
    private void setPenRun(String userId) {
        // The result is ignored either way.
        EasyHttp.get("/autha/devices/penRun/" + userId)
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(Void o) {
                    }
                });
    }
}
