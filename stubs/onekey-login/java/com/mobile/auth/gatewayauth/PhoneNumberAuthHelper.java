// Stand-in for the one-key login SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth), which no
// registry serves. One-key login is a sign-in service through the carrier's gateway, which cannot be
// reached from here, so this helper answers that it is not available: the environment check, the page
// preparation and the token request all fail (on the main looper) with ResultCode.CODE_ERROR_FUNCTION_DEMOTE,
// and the app falls back to its other ways of logging in. The settings the app makes are kept.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener listener;
    private String authSDKInfo;
    private AuthUIConfig uiConfig;
    private boolean closeAuthPageReturnBack;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() { return reporter; }
    public void setAuthSDKInfo(String info) { authSDKInfo = info; }
    public void setAuthListener(TokenResultListener listener) { this.listener = listener; }
    public void setAuthUIConfig(AuthUIConfig config) { uiConfig = config; }
    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) { xmlConfigs.add(config); }
    public void removeAuthRegisterXmlConfig() { xmlConfigs.clear(); }
    public void removeAuthRegisterViewConfig() { }
    public void closeAuthPageReturnBack(boolean back) { closeAuthPageReturnBack = back; }
    public void hideLoginLoading() { }
    public void quitLoginPage() { }

    public void checkEnvAvailable(int type) {
        fail();
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    public void accelerateLoginPage(int timeout, final PreLoginResultListener preLoginListener) {
        final String ret = notAvailable();
        handler.post(() -> preLoginListener.onTokenFailed("", ret));
    }

    private void fail() {
        final TokenResultListener l = listener;
        final String ret = notAvailable();
        handler.post(() -> {
            if (l != null) {
                l.onTokenFailed(ret);
            }
        });
    }

    private static String notAvailable() {
        TokenRet ret = new TokenRet();
        ret.setCode(ResultCode.CODE_ERROR_FUNCTION_DEMOTE);
        ret.setMsg("one-key login is not available here");
        return ret.toJsonString();
    }
}
