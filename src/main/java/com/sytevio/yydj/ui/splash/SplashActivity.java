/*
 * Runs the launch screen: it gates app start on privacy consent, can show a cached ad image, and
 * opens the main screen once a countdown finishes. onCreate reads the routing extras, drops a
 * duplicate launcher instance and binds the views. Without stored consent it shows the privacy
 * dialog and registers the countdown listener; with consent it initializes the SDKs and loads the
 * ad. The flags privacyAgreed and countDownCompleted are shared by the countdown callback and the
 * dialog buttons, so whichever of the two events comes second calls checkAutoLogin. The ad shown
 * comes from the cache; a fresh ad is fetched, cached and preloaded for the next launch.
 */
package com.sytevio.yydj.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.sdk.android.push.impl.HuaweiMsgParseImpl;
import com.alibaba.sdk.android.push.impl.OppoMsgParseImpl;
import com.alibaba.sdk.android.push.impl.VivoMsgParseImpl;
import com.alibaba.sdk.android.push.impl.XiaoMiMsgParseImpl;
import com.alibaba.sdk.android.push.register.ThirdPushManager;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.sytevio.yydj.MyApplication;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.AdJumpHelper;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.AdModel;
import com.sytevio.yydj.http.model.Location;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.services.BadgeIntentService;
import com.sytevio.yydj.tencent.im.bean.IMSign;
import com.sytevio.yydj.tencent.im.bean.IMUserInfo;
import com.sytevio.yydj.ui.login.OneKeyLoginManager;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.view.count_down.SplashCountDownView;
import com.jaydenxiao.common.commonutils.AppUtil;
import com.jaydenxiao.common.commonutils.TextUtil;
import com.jaydenxiao.common.commonwidget.CommonAlertDialog;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.ugckit.utils.SharedPreferenceUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import location.UserManager;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";

    /**
     * Countdown view whose completion callback, set in setupCountDown, drives navigation. It is
     * bound in onCreate, so it is null before ButterKnife.bind runs.
     */
    @BindView(R.id.jump_into)
    SplashCountDownView countView;

    @BindView(R.id.splash_img)
    ImageView splashImg;

    private Unbinder unbinder;
    /**
     * Ad parsed from the cached JSON in loadAd; it stays null when nothing is cached. showSplashAd
     * and the ad click handler read it.
     */
    private AdModel adModel;
    /**
     * from and type are copied from the launch intent only when both extras are present, and
     * goToMain forwards them only when both are non-empty.
     */
    private String from;
    private String type;

    /**
     * 隐私协议是否同意
     */
    private boolean privacyAgreed = false;

    /**
     * Set by the countdown callback even while consent is still missing, so a later tap on an
     * agree button can continue at once.
     */
    private boolean countDownCompleted = false;

    /**
     * Both branches end in goToMain, which finishes this activity. loginIm is static and
     * asynchronous and uses the application object, so the IM login can complete after the splash
     * is gone.
     */
    private void checkAutoLogin() {
        IMUserInfo info = IMUserInfo.getInstance();
        if (info != null && info.isAutoLogin()) {  //自动登录
            MyApplication.getInstance().setLoginState(0);
            loginIm();
            goToMain();
        } else {
            goToMain();
        }
    }

    /**
     * Completion continues to login/main only once privacyAgreed is true. While it is false the
     * callback only records the completion, and agreeing later continues from there.
     */
    private void setupCountDown() {
        countView.setCaptchaListener(new SplashCountDownView.CaptchaListener() {
            @Override
            public void onComplete() {
                // Recorded before the consent check so that both dialog agree buttons can tell the
                // countdown has already fired.
                countDownCompleted = true;
                if (!privacyAgreed) {
                    return;
                }
                checkAutoLogin();

            }

            @Override
            public void onPre() {

            }
        });

    }

    /**
     * 加载广告信息
     */
    private void loadAd() {
        // The "adfirst" entry in the "record" store holds the JSON that onSuccess below saved on
        // an earlier launch, so the ad shown now comes from the previous request.
        final SharedPreferenceUtils sharedPreferenceUtils = new SharedPreferenceUtils(this, "record");
        Object adfirst = sharedPreferenceUtils.getSharedPreference("adfirst", "");
        String adJson = adfirst.toString();
        // A parse failure or a null result lands in the catch block, which still calls
        // setupCountDown, so a bad cached value never leaves the countdown unregistered.
        try {
            if (!TextUtil.isEmpty(adJson)) {
                adModel = new Gson().fromJson(adJson, AdModel.class);
                // An ad without an image URL is treated like no ad: the countdown starts with no
                // image.
                if (!TextUtil.isEmpty(adModel.getImgUrl())) {
                    showSplashAd();
                } else {
                    setupCountDown();
                }
            } else {
                setupCountDown();
            }
        } catch (Exception ex) {
            setupCountDown();
        }

        // When no location is stored, both coordinates are sent as "0".
        Location location = UserManager.getInstance().getLocation();


        // Sent on every launch, whatever the cache held; errors are ignored and the current screen
        // is unaffected.
        PostRequest req = EasyHttp.post("autha/ad/first")
                .upJson("longitude", location == null ? "0" : location.getLon(), "latitude", location == null ? "0" : location.getLat());
        req.execute(new SimpleCallBack<AdModel>() {
            @Override
            public void onError(ApiException e) {
                //不处理
            }

            @Override
            public void onSuccess(AdModel data) {
                if (data == null) return;
                // Overwrites the cache for the next launch and warms Glide's disk cache, so
                // showSplashAd can then load the image from disk.
                sharedPreferenceUtils.put("adfirst", new Gson().toJson(data));
                SplashActivity.this.preloadAdImage(data);

            }
        });
    }


    /**
     * 显示隐私协议说明。
     */
    private void showPrivacyDialog() {
        // Not cancelable, so the user must pick a button. The first span opens the service
        // agreement page and the second opens the privacy policy page.
        new CommonAlertDialog(this).builder().setTitle("服务协议和隐私政策").setCancelable(false).setMessage("")
                .setSpannedMessage(getString(R.string.privacy_t1), new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Link text is drawn in this colour without an underline.
                        ds.setColor(Color.parseColor("#FF5CA3E5"));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        WebUtils.openWeb(SplashActivity.this, "服务协议", AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=fwxy");
                    }
                }, new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF5CA3E5"));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        WebUtils.openWeb(SplashActivity.this, "隐私政策", AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=conceal");
                    }
                })
                .setPositiveButton("同意并接受", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order matters: set the flag, persist it, initialize the SDKs, and only
                        // then navigate if the countdown already finished. Otherwise the countdown
                        // callback navigates later.
                        privacyAgreed = true;
                        UserManager.getInstance().setPrivacyAgreed(true);
                        initSdks();
                        if (countDownCompleted) {
                            checkAutoLogin();
                        }
                    }
                }).setNegativeButton("暂不同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining opens a second confirmation instead of exiting directly.
                showExitDialog();
            }
        }).show();
    }


    /**
     * 初始化SDK
     */
    private void initSdks() {
        // The consent result is reported to Umeng before its init call.
        UMConfigure.submitPolicyGrantResult(MyApplication.getInstance(), true);
        UMConfigure.init(MyApplication.getInstance(), AppConfig.projectId, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        String versionName = AppUtil.getVersionName(MyApplication.getInstance());
        UMCrash.setAppVersion(versionName, "release", AppUtils.getAppVersionName());
        MyApplication.getInstance().initPush();


        // Message parsers for four vendor push channels are registered before registerVendorPush.
        ThirdPushManager.registerImpl(new XiaoMiMsgParseImpl());
        ThirdPushManager.registerImpl(new VivoMsgParseImpl());
        ThirdPushManager.registerImpl(new OppoMsgParseImpl());
        ThirdPushManager.registerImpl(new HuaweiMsgParseImpl());

        MyApplication.getInstance().registerVendorPush();

        MyApplication.getInstance().initMapSdk();

        MyApplication.getInstance().initRtcSdk();

        startService(new Intent(this, BadgeIntentService.class));

        // Called for its side effect of creating the one-key login manager early; the returned
        // instance is not kept.
        OneKeyLoginManager.getInstance(getApplicationContext());
    }

    /**
     * 登录IM服务
     */
    public static void loginIm() {
        // Chain: fetch a signature for the user id, store it in IMUserInfo, log in through
        // TUILogin, then on success notify the application and push the nickname and avatar to the
        // IM profile. A failure at any step stops the chain silently.
        final IMUserInfo info = IMUserInfo.getInstance();
        EasyHttp.get("/autha/client/imsign/" + info.getUserId() + "/604800")
                .execute(new SimpleCallBack<IMSign>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(IMSign data) {
                        String sign = data.getSign();
                        info.setUserSig(sign);
                        TUILogin.login(MyApplication.getInstance(), MyApplication.getInstance().getSdkAppId(), info.getUserId(),
                                info.getUserSig(), new TUICallback() {
                                    @Override
                                    public void onError(int errorCode, String errorInfo) {
                                        String message = "imLogin errorCode = " + errorCode + ", errorInfo = " + errorInfo;
                                    }

                                    @Override
                                    public void onSuccess() {
                                        //登录成功
                                        MyApplication.getInstance().onImLoginSuccess();

                                        //设置用户头像和昵称

                                        User user = UserManager.getInstance().getUser();
                                        // The profile is updated only when a user is cached
                                        // locally.
                                        if (user != null) {
                                            V2TIMUserFullInfo selfInfo = new V2TIMUserFullInfo();
                                            selfInfo.setNickname(user.getNikeName());
                                            selfInfo.setFaceUrl(user.getAvatar());
                                            V2TIMManager.getInstance().setSelfInfo(selfInfo, new V2TIMCallback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError(int code, String desc) {

                                                }
                                            });
                                        }


                                    }
                                });
                    }
                });
    }

    /**
     * CLEAR_TOP plus finish() keeps the splash out of the back stack, so Back from the main screen
     * does not return here.
     */
    private void goToMain() {
        Intent intent = new Intent(this, MainActivityNew.class);

        if (!TextUtil.isEmpty(from) && !TextUtil.isEmpty(type)) {
            intent.putExtra("from", from);
            intent.putExtra("type", type);

        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Extras are taken only when both keys exist; a lone "from" or "type" is ignored.
        Intent intent = getIntent();
        if (null != intent) {

            if (intent.hasExtra("from") && intent.hasExtra("type")) {
                from = intent.getStringExtra("from");
                type = intent.getStringExtra("type");
            }
        }

        // When the app already has a task and this instance was started from the launcher, it
        // finishes immediately, so the existing task is shown instead of a second splash. This
        // runs before setContentView, so nothing is bound.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // Window setup: translucent navigation bar, layout extended under the status bar, and
        // transparent system bars.
        setContentView(R.layout.activity_splash);
        //导航栏半透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        //布局延伸到状态栏下
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        // Must run before setupCountDown, loadAd and showSplashAd, which all use countView or
        // splashImg.
        unbinder = ButterKnife.bind(this);


        // Without consent no ad is loaded and no SDK is initialized on this launch; only the
        // dialog and the countdown listener are set up.
        boolean aBoolean = UserManager.getInstance().isPrivacyAgreed();
        if (!aBoolean) {
            showPrivacyDialog();

            setupCountDown();
        } else { //用户已经同意隐私协议，初始化SDK

            initSdks();

            this.privacyAgreed = true;
            // Consent was given earlier, so the flag is set before loadAd registers the countdown
            // and completion can navigate directly.
            loadAd();
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is still null when onCreate returned early for a duplicate launch.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }


    /**
     * Downloads the ad image into Glide's disk cache only; the target does nothing with the
     * drawable. Using the application context keeps the request independent of this activity's
     * lifecycle.
     */
    public void preloadAdImage(AdModel adModel) {

        SimpleTarget target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                String message = "-------" + adModel.getImgUrl();

            }
        };
        com.bumptech.glide.Glide.with(getApplicationContext()).load(adModel.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(target);

    }

    /**
     * The countdown starts once the image is ready, or when the image load fails.
     */
    public void showSplashAd() {
        com.bumptech.glide.Glide.getPhotoCacheDir(this);

        // The cached ad image is centre-cropped into splashImg. Both outcomes register the
        // countdown, so a missing image still leads to the main screen.
        com.bumptech.glide.Glide.with(this).load(adModel.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(new com.bumptech.glide.request.target.DrawableImageViewTarget(splashImg) {

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                setupCountDown();
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                setupCountDown();
                // The click handler is attached only after the image is displayed;
                // NoDoubleClickListener filters repeated taps.
                splashImg.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (adModel != null) {
                            // Clearing the flag makes a later countdown completion return early,
                            // so only this click navigates. AdJumpHelper runs after the main
                            // screen has been started.
                            privacyAgreed = false;
                            checkAutoLogin();
                            AdJumpHelper.handleAdJump(SplashActivity.this, adModel);
                        }
                    }
                });
            }
        });
    }


    /**
     * A null context returns false, a context that is not an Activity returns true, and an
     * Activity returns false once it is destroyed or finishing.
     */
    public boolean isActivityAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Second chance after a decline. "Agree and continue" does the same as the first dialog's
     * agree button, while "exit" finishes without saving consent, so the privacy dialog appears
     * again on the next launch.
     */
    private void showExitDialog() {
        new CommonAlertDialog(this).builder().setTitle("确认提示").setCancelable(false)
                .setSpannedContent(getString(R.string.privacy_t3), new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF5CA3E5"));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        WebUtils.openWeb(SplashActivity.this, "服务协议", AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=fwxy");
                    }
                }, new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF5CA3E5"));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        WebUtils.openWeb(SplashActivity.this, "隐私政策", AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=conceal");
                    }
                })
                .setPositiveButton("同意并继续", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserManager.getInstance().setPrivacyAgreed(true);
                        initSdks();
                        privacyAgreed = true;
                        if (countDownCompleted) {
                            checkAutoLogin();
                        }
                    }
                }).setNegativeButton("退出应用", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyAgreed = false;
                finish();
            }
        }).show();
    }

    @Override
    protected void onStop() {
        // Pending Glide loads for this activity, such as the splash image, are paused before the
        // activity stops.
        com.bumptech.glide.Glide.with(this).pauseRequests();
        super.onStop();
    }
}
