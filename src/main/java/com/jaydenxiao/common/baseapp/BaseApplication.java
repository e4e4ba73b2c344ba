package com.jaydenxiao.common.baseapp;

import android.app.Application;
import android.content.Context;

/**
 * Application base that keeps the application context reachable statically.
 */
public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    /** The running application, or null before it has been created. */
    public static Context getAppContext() {
        return baseApplication;
    }
}
