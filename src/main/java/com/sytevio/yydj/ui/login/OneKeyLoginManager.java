/*
 * Runs a phone-number one-tap login and falls back to a phone login screen when it cannot be used.
 * Building the manager sets up the auth helper with a pre-login listener and an environment check.
 * A failure there clears oneKeyEnabled, so later startOneKeyLogin calls go straight to
 * PhoneLoginActivity. Otherwise startOneKeyLogin configures the bottom dialog and asks for a login
 * token. A success code sends that token to the server, stores the LoginModel and Authorization
 * header, closes the page and opens the main screen. Page timing started in startOneKeyLogin ends
 * in onLoginPageClosed.
 */
package com.sytevio.yydj.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.UserLoginEvent;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.LoginModel;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

import login.LoginManager;
import location.UserManager;

/**
 * 一键登录管理器
 * 统一处理一键登录、SDK 初始化、授权页配置和 accessToken 登录。
 */
public class OneKeyLoginManager {

    /**
     * Set only by getInstance; calling the constructor directly does not fill it.
     */
    private static OneKeyLoginManager instance;
    private Context context;
    private PhoneNumberAuthHelper authHelper;
    /**
     * Starts true and is cleared by the pre-login failure callback; nothing here sets it back to
     * true except setOneKeyEnabled.
     */
    private boolean oneKeyEnabled = true;

    private TokenResultListener preLoginListener;
    /**
     * Replaced by a new listener on each requestLoginToken call, and detached in
     * onLoginPageClosed.
     */
    private TokenResultListener loginTokenListener;

    public OneKeyLoginManager(Context context) {
        this.context = context;
        // authHelper is created here, so every other method may use it once construction returns.
        initAuth();
    }

    /**
     * 获取缓存的管理器实例
     */
    public static OneKeyLoginManager getCachedInstance() {
        // Returns null until getInstance has run at least once.
        return instance;
    }

    public static OneKeyLoginManager getInstance(Context context) {
        // The context from the first call is kept; later calls ignore their argument.
        if (instance == null) {
            instance = new OneKeyLoginManager(context);
        }
        return instance;
    }

    private void initAuth() {
        String sdkInfo = "YOUR_AUTH_SDK_INFO";
        setupAuthSdk(sdkInfo);
    }

    /**
     * Runs on every one-tap start, after startOneKeyLogin removes the previous XML and view
     * configs, so the custom layout is not registered twice.
     */
    private void configureAuthUi() {
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.auto_login_xml, new AbstractPnsViewDelegate() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onViewCreated(View view) {
                        // The custom close button takes the same path as any other page close: it
                        // detaches the listener, quits the page and ends page timing.
                        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onLoginPageClosed();
                            }
                        });
                    }
                })
                .build());

        authHelper.closeAuthPageReturnBack(true);
        // The two agreement links are built from AppConfig.staticBaseUrl, and the checkbox starts
        // in the privacy state stored by UserManager.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setPrivacyBefore("已阅读并同意")
                .setAppPrivacyOne("《用户协议》", AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=fwxy")
                .setAppPrivacyTwo("《隐私政策》", AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=conceal")
                .setPrivacyOffsetY_B(26)
                .setPrivacyTextSizeDp(12)
                .setAppPrivacyColor(context.getResources().getColor(R.color.c999999), context.getResources().getColor(R.color.c11A9DB))
                .setPrivacyConectTexts(new String[]{"、", "和"})
                .setWebViewStatusBarColor(0x0)
                .setCheckedImgDrawable(context.getResources().getDrawable(R.mipmap.login_check))
                .setUncheckedImgDrawable(context.getResources().getDrawable(R.mipmap.login_un_check))
                .setCheckBoxWidth(14)
                .setCheckBoxHeight(14)
                .setNavHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(UserManager.getInstance().getPrivacyState())
                .setCheckboxHidden(false)
                .setNumFieldOffsetY_B(184)
                .setNumberColor(context.getResources().getColor(R.color.c333333))
                .setNumberSizeDp(24)
                .setSloganText("未注册的手机号将直接注册并登录")
                .setSloganOffsetY_B(155)
                .setSloganTextColor(context.getResources().getColor(R.color.c999999))
                .setSloganTextSizeDp(13)
                .setLogBtnOffsetY_B(81)
                .setLogBtnHeight(44)
                .setLogBtnMarginLeftAndRight(43)
                .setLogBtnTextSizeDp(18)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_comm_btn_bg))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setDialogHeight(285)
                .setDialogBottom(true)
                .create());
    }

    /**
     * 执行 SDK 初始化和环境检查。
     */
    private void setupAuthSdk(String sdkInfo) {
        // Receives the results of checkEnvAvailable, because it is passed to getInstance below.
        preLoginListener = new TokenResultListener() {
            @Override
            public void onTokenFailed(String result) {
                authHelper.hideLoginLoading();
                // Disabling one-tap here makes the next startOneKeyLogin open the phone login page
                // instead.
                setOneKeyEnabled(false);
            }

            @Override
            public void onTokenSuccess(String result) {
                try {
                    TokenRet ret = TokenRet.fromJson(result);
                    // Only code 600024 triggers page acceleration; other success codes are
                    // ignored.
                    if ("600024".equals(ret.getCode())) {
                        accelerateLoginPage(5000);
                    }
                } catch (Exception e) {
                    // A parse error is only printed, so oneKeyEnabled keeps its current value.
                    e.printStackTrace();
                }
            }
        };

        authHelper = PhoneNumberAuthHelper.getInstance(context, preLoginListener);
        authHelper.getReporter().setLoggerEnable(true);
        // The SDK info is set before the environment check that follows.
        authHelper.setAuthSDKInfo(sdkInfo);
        authHelper.checkEnvAvailable(2);
    }

    /**
     * 加速授权页。
     */
    private void accelerateLoginPage(int timeout) {
        // A successful acceleration is ignored; a failed one only hides the loading indicator.
        authHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {}

            @Override
            public void onTokenFailed(String vendor, String ret) {
                authHelper.hideLoginLoading();
            }
        });
    }

    /**
     * 启动一键登录流程。
     */
    public void startOneKeyLogin() {
        // Clears configs left by an earlier start before the UI is configured again.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        if (oneKeyEnabled) {
            // Timing starts only on the one-tap path; onPageEnd in onLoginPageClosed closes it.
            MobclickAgent.onPageStart(this.getClass().getName());
            configureAuthUi();
            requestLoginToken(5000);
        } else {
            openPhoneLogin();
        }
    }

    /**
     * 请求 loginToken。
     */
    private void requestLoginToken(int timeout) {
        loginTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String result) {
                try {
                    TokenRet ret = TokenRet.fromJson(result);
                    // Code 600001 returns early, and only 600000 passes the token on; any other
                    // success code does nothing.
                    if ("600001".equals(ret.getCode())) {
                        return;
                    }
                    if ("600000".equals(ret.getCode())) {
                        loginWithAccessToken(ret.getToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String result) {
                // Loading is hidden first, and then every failure code except 700000 falls back to
                // phone login. If the result cannot be parsed, there is no fallback.
                authHelper.hideLoginLoading();
                try {
                    String code = TokenRet.fromJson(result).getCode();
                    if (!"700000".equals(code)) {
                        openPhoneLogin();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The listener is attached before getLoginToken, so this request's results reach it rather
        // than an earlier listener.
        authHelper.setAuthListener(loginTokenListener);
        authHelper.getLoginToken(context, timeout);
    }

    /**
     * 用 accessToken 登录。
     */
    private void loginWithAccessToken(String accessToken) {
        // Posts the carrier token as the JSON field accessToken and expects a LoginModel back.
        EasyHttp.post("/autha/oauth/callback/onClicklogin")
                .upJson("accessToken", accessToken)
                .execute(new SimpleCallBack<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel loginModel) {
                        authHelper.hideLoginLoading();
                        LoginManager.getInstance().setLoginModel(loginModel);
                        // The header value is read back from the model just stored in
                        // LoginManager. Putting it in the common headers makes later EasyHttp
                        // requests carry it as Authorization.
                        String token = LoginManager.getInstance().getLoginModel().getAccessToken();
                        HttpHeaders headers = EasyHttp.getInstance().getCommonHeaders();
                        headers.put("Authorization", token);
                        EasyHttp.getInstance().addCommonHeaders(headers);
                        // The auth page is closed before the main activity starts.
                        onLoginPageClosed();
                        openMainActivity();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On error the auth page stays open and the user only sees a toast.
                        authHelper.hideLoginLoading();
                        ToastUtils2.showToast("一键登录失败！");
                    }
                });
    }

    /**
     * 打开手机号登录页（降级路径）。
     */
    private void openPhoneLogin() {
        // The auth page is quit before the phone login activity starts.
        authHelper.quitLoginPage();
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        // NEW_TASK is required when the stored context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转主页面。
     */
    private void openMainActivity() {
        // Subscribers to login_event are notified before the main activity is launched.
        RxBus.getInstance().post("login_event", new UserLoginEvent("1"));
        Intent intent = new Intent(context, MainActivityNew.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 授权页关闭处理。
     */
    public void onLoginPageClosed() {
        // Clears the listener set in requestLoginToken before the page is quit.
        authHelper.setAuthListener(null);
        authHelper.quitLoginPage();
        // Ends the page timing started by onPageStart in startOneKeyLogin.
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    public boolean isOneKeyEnabled() {
        return oneKeyEnabled;
    }

    public void setOneKeyEnabled(boolean enabled) {
        this.oneKeyEnabled = enabled;
    }

}
