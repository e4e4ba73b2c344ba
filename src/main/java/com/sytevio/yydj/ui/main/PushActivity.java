/*
 * Entry point for a tapped offline push notification: it stores the launch intent in
 * MyApplication.pushIntent, then either hands it to TUIOfflinePushManager when the app is already
 * running or starts SplashActivity, and closes itself.
 */
package com.sytevio.yydj.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sytevio.yydj.MyApplication;
import com.sytevio.yydj.ui.splash.SplashActivity;
import com.tencent.qcloud.tim.tuiofflinepush.OpenActivity;
import com.tencent.qcloud.tim.tuiofflinepush.TUIOfflinePushManager;

public class PushActivity extends Activity {


    private static final String TAG = OpenActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.pushIntent =getIntent();
        if(MyApplication.isAppLaunched){ //已拉起app

            TUIOfflinePushManager.getInstance().clickNotification(getIntent());

        }else {// 未拉起app
            startActivity(new Intent(this, SplashActivity.class));
        }

        // Called in both branches, so this activity never stays on screen.
        finish();
    }



}
