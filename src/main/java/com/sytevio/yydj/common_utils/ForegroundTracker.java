/*
 * Counts started activities across the app to report foreground and background changes to one
 * listener. getInstance creates the singleton and registers it with the Application only on the
 * first call. setListener must run before the first activity start, because both transitions call
 * the listener directly.
 */
package com.sytevio.yydj.common_utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 监听压后台
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private static ForegroundTracker instance;

    public static ForegroundTracker getInstance(Application application) {
        if (instance == null) {
            instance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * changingConfigCount goes negative when an activity stops for a configuration change, so the
     * matching restart is absorbed instead of being counted again.
     */
    private int startedActivities = 0;
    private int changingConfigCount = 0;
    private ForegroundListener listener;

    public void setListener(ForegroundListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // 只有在第一个Activity开始时才通知回前台
        if (startedActivities <= 0) {
            this.listener.onEnterForeground();
        }
        // 处理配置变化（横竖屏切换等）
        if (changingConfigCount < 0) {
            changingConfigCount++;
        } else {
            startedActivities++;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // 如果是配置变化导致的停止，不计入活动Activity数
        if (activity.isChangingConfigurations()) {
            changingConfigCount--;
        } else {
            startedActivities--;
            // 只有在没有Activity处于开始状态时才通知压后台
            if (startedActivities <= 0) {
                this.listener.onEnterBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface ForegroundListener {
        void onEnterForeground();
        void onEnterBackground();
    }
}
