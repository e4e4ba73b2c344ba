package com.sytevio.yydj;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.interceptor.ResponseExpiredInterceptor;
import com.sytevio.yydj.http.interceptor.SignInterceptor;
import com.sytevio.yydj.http.model.SelfAllBindingModel;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.tencent.im.push.OfflinePushLocalReceiver;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.tuiofflinepush.TUIOfflinePushManager;
import com.tencent.qcloud.ugckit.UGCKit;
import com.liulishuo.filedownloader.FileDownloader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

import login.LoginManager;

/**
 * The application: sets up EasyHttp (base URL from AppConfig, the signing and token-expiry
 * interceptors, the stored login token) and the WeChat API at start, keeps the app-wide login/IM
 * state, and offers the SDK starts that SplashActivity runs only after privacy consent.
 */
public class MyApplication extends BaseApplication {
    /** App ids and keys of the outside services; the real ones are set per build. */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final int IM_SDK_APP_ID = 0;
    private static final String MI_PUSH_ID = "YOUR_MI_APP_ID";
    private static final String MI_PUSH_KEY = "YOUR_MI_APP_KEY";
    private static final String OPPO_PUSH_KEY = "YOUR_OPPO_APP_KEY";
    private static final String OPPO_PUSH_SECRET = "YOUR_OPPO_APP_SECRET";

    private static MyApplication instance;
    private static IWXAPI wxApi;

    /** True while the main screen exists; PushActivity then hands a push click straight to IM. */
    public static boolean isAppLaunched;
    /** The last push click intent, kept until IM is logged in. */
    public static Intent pushIntent;
    public static boolean isImLogin;
    /** A push click waiting for the IM login; handed to IM once both IM and the main screen are up. */
    public static Intent pendingNotification;

    public SelfAllBindingModel selfAllBindingModel;
    public User currentUser;
    public User user;
    /** 0 while the automatic login runs, 1 once IM is logged in. */
    private int loginState;
    private int imLoginStatus;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Null until the application has started.
     */
    public static IWXAPI getWxApi() {
        return wxApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initHttp();
        FileDownloader.setup(this); // the silent update download (ApkDownLoadService)
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        registerActivityLifecycleCallbacks(new MainScreenTracker());
        LocalBroadcastManager.getInstance(this).registerReceiver(new OfflinePushLocalReceiver(),
                new IntentFilter(TUIOfflinePushManager.BROADCAST_PUSH_RECEIVER)); // a tapped IM push opens its chat
    }

    private void initHttp() {
        EasyHttp.init(this);
        EasyHttp.getInstance()
                .setBaseUrl(AppConfig.BASE_URL)
                .addInterceptor(new SignInterceptor().timeStamp(true).accessToken(true).sign(true))
                .addInterceptor(new ResponseExpiredInterceptor());
        // A login kept from an earlier run goes on sending its token.
        if (LoginManager.getInstance().isLoggedIn()) {
            HttpHeaders headers = EasyHttp.getInstance().getCommonHeaders();
            headers.put("Authorization", LoginManager.getInstance().getLoginModel().getAccessToken());
            EasyHttp.getInstance().addCommonHeaders(headers);
        }
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public void setImLoginStatus(int imLoginStatus) {
        this.imLoginStatus = imLoginStatus;
    }

    public int getSdkAppId() {
        return IM_SDK_APP_ID;
    }

    /**
     * Marks IM as logged in; a push click that started the app now waits for the main screen.
     */
    public void onImLoginSuccess() {
        isImLogin = true;
        loginState = 1;
        imLoginStatus = 1;
        if (pushIntent != null) {
            pendingNotification = pushIntent;
            pushIntent = null;
        }
        handlePendingNotification();
    }

    private void handlePendingNotification() {
        if (isImLogin && isAppLaunched && pendingNotification != null) {
            TUIOfflinePushManager.getInstance().clickNotification(pendingNotification);
            pendingNotification = null;
        }
    }

    /**
     * Starts Aliyun push and registers this device with it.
     */
    public void initPush() {
        PushServiceFactory.init(this);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
    }

    /**
     * Registers the phone makers' push channels with Aliyun push (after their message parsers).
     */
    public void registerVendorPush() {
        MiPushRegister.register(this, MI_PUSH_ID, MI_PUSH_KEY);
        HuaWeiRegister.register(this);
        OppoRegister.register(this, OPPO_PUSH_KEY, OPPO_PUSH_SECRET);
        VivoRegister.register(this);
    }

    /**
     * Tells the map, location and search SDKs that the privacy policy was shown and agreed to.
     */
    public void initMapSdk() {
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
    }

    /**
     * Starts the video kit (record, edit, upload) with the application context.
     */
    public void initRtcSdk() {
        UGCKit.init(this);
    }

    private class MainScreenTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof MainActivityNew) {
                isAppLaunched = true;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity instanceof MainActivityNew) {
                handlePendingNotification();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity instanceof MainActivityNew) {
                isAppLaunched = false;
            }
        }
    }
}
