package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sytevio.yydj.services.BluetoothService;
import com.sytevio.yydj.ui.login.LoginActivity;
import com.sytevio.yydj.ui.login.OneKeyLoginManager;
import com.sytevio.yydj.ui.login.PhoneLoginActivity;
import com.sytevio.yydj.ui.login.RegisterPhoneNumActivity;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.main_activity.ActivityAnnuity;
import com.sytevio.yydj.ui.main_activity.BindDeviceActivity;
import com.sytevio.yydj.ui.me_activity.middle.MeSettingsActivity;
import com.sytevio.yydj.ui.splash.SplashActivity;
import com.sytevio.yydj.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zhouyou.http.EasyHttp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import location.UserManager;
import login.LoginManager;

/** Logging in by phone, WeChat and one-key, binding a phone, the coins claim, logging out. */
public class LoginJobsTest extends AppTestBase {

    @Before
    public void freshProcess() throws Exception {
        // One JVM runs many app starts: a token left in EasyHttp by an earlier test, or a one-key manager made
        // with an earlier test's application, is no part of this run.
        EasyHttp.getInstance().getCommonHeaders().headersMap.clear();
        java.lang.reflect.Field f = OneKeyLoginManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    // ---- helpers ----

    private LoginActivity openLogin(MainActivityNew main) {
        waitFor("the login button on Home", () -> main.findViewById(R.id.health_logout_bt).isShown());
        tap(main, R.id.health_logout_bt);
        return follow(main, LoginActivity.class);
    }

    /** Taps the first view showing this text (or its clickable parent). */
    private static void tapText(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Taps the confirm button of the popup (XPopup confirm) shown over the screen. */
    private static void confirmPopup(Activity a, String label) {
        TextView confirm = a.findViewById(R.id.tv_confirm);
        assertNotNull("no popup on " + a.getClass().getSimpleName(), confirm);
        assertEquals(label, confirm.getText().toString());
        tap(confirm);
    }

    /** Asks the server for a code for the phone on a screen with send_code, then types it in. */
    private static void typeSmsCode(Activity a, String phone) {
        tap(a, R.id.send_code);
        type(a, R.id.login_input_password, smsCode(a, phone));
    }

    /** WeChat's part: it gives a code for a WeChat user (its server knows it) and answers the app with it. */
    private void wechatGrants(String code, String openId) {
        JsonObject grant = new JsonObject();
        grant.addProperty("code", code);
        grant.addProperty("openId", openId);
        server.state.add("wechatCodes", grant);
        wechatAnswers(code);
    }

    /** WeChat's answer to the app's SendAuth request: it opens WXEntryActivity with the response. */
    private void wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wx_cc";
        Bundle b = new Bundle();
        resp.toBundle(b);
        // The envelope the SDK's handleIntent checks: WeChat's token, package, SDK version and checksum.
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
        WXEntryActivity entry = launch(WXEntryActivity.class, i);
        assertTrue("WXEntryActivity closes after handing on the answer", entry.isFinishing());
    }

    private static void waitForDialog(String text) {
        waitFor("a dialog saying " + text, () -> latestDialog() != null && latestDialog().isShowing()
                && texts(latestDialog().getWindow().getDecorView()).contains(text));
    }

    private static void openMyTab(MainActivityNew main) {
        tapText(main.findViewById(R.id.tab_layout), "我的");
    }

    /** The user's name shown on the My tab, which it loads with the session's token. */
    private static void assertLoggedInAs(MainActivityNew main, String name) {
        openMyTab(main);
        waitFor("the My tab showing " + name, () -> name.contentEquals(((TextView) main.findViewById(R.id.user_name)).getText()));
        assertFalse(main.findViewById(R.id.me_logout_content).isShown());
        assertTrue(LoginManager.getInstance().isLoggedIn());
    }

    /** The app opened by the coins offer's link, which the system hands to the screen that declares its scheme. */
    private MainActivityNew openCoinsLink() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yourumlinkscheme://link/yydj?type=bindDeviceAnnuity"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(MainActivityNew.class.getName(), to == null ? null : to.activityInfo.name);
        return launch(MainActivityNew.class, link);
    }

    private static String sessionUser() {
        JsonObject s = server.state.first("sessions", o -> true);
        return s == null ? null : s.get("userId").getAsString();
    }

    // ---- jobs ----

    /** Phone + SMS code; the session rides on later requests and outlives a restart. */
    @Test
    public void phoneLogin_showsMyAccount_andStaysLoggedInAfterRestart() {
        MainActivityNew main = loginByPhone(startApp(), "13800000001");
        assertEquals("1", sessionUser());
        assertLoggedInAs(main, "张三");
        assertFalse(main.findViewById(R.id.health_logout_bt).isShown());

        // A new process: no headers yet; the application starts again from what it kept.
        EasyHttp.getInstance().getCommonHeaders().headersMap.clear();
        MyApplication.getInstance().onCreate();
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        MainActivityNew again = await(splash, MainActivityNew.class);
        assertLoggedInAs(again, "张三");
    }

    /** WeChat login of a user whose WeChat is bound already. */
    @Test
    public void wechatLogin_ofBoundUser_entersTheApp() {
        server.state.find("users", "id", "1").addProperty("wechatOpenId", "wx-open-zhang");
        MainActivityNew main = startApp();
        LoginActivity login = openLogin(main);
        tap(login, R.id.login_check);
        tap(login, R.id.login_wechat);
        // Without the WeChat app on the phone, the SDK cannot open it.
        assertEquals("您的设备未安装微信客户端", lastToast());

        wechatGrants("wx-code-1", "wx-open-zhang");
        MainActivityNew back = await(login, MainActivityNew.class);
        assertEquals("1", sessionUser());
        assertLoggedInAs(back, "张三");
    }

    /** A first WeChat login is asked to bind a phone, which makes the account and logs in. */
    @Test
    public void firstWechatLogin_bindsPhone_andLogsIn() {
        LoginActivity login = openLogin(startApp());
        tap(login, R.id.login_check);
        wechatGrants("wx-code-2", "wx-open-new");
        waitForDialog("该微信尚未绑定手机号，请先绑定手机号");
        tapInDialog("确定");

        RegisterPhoneNumActivity register = follow(login, RegisterPhoneNumActivity.class);
        type(register, R.id.login_input_user, "13900000009");
        typeSmsCode(register, "13900000009");
        tap(register, R.id.login_check);
        tap(register, R.id.save);
        MainActivityNew main = await(register, MainActivityNew.class);

        JsonObject user = server.state.find("users", "phone", "13900000009");
        assertEquals("wx-open-new", user.get("wechatOpenId").getAsString());
        assertEquals(user.get("id").getAsString(), sessionUser());
        assertLoggedInAs(main, "用户0009");
    }

    /** One-key login is not available here, so the app opens phone login instead. */
    @Test
    public void oneKeyLogin_unavailable_fallsBackToPhoneLogin() {
        LoginActivity login = openLogin(startApp());
        tap(login, R.id.auto_login);
        // The carrier check failed at start (SplashActivity made the manager), so phone login opens.
        PhoneLoginActivity phone = await(login, PhoneLoginActivity.class);
        assertTrue(phone.findViewById(R.id.login_input_user).isShown());
        assertNull(sessionUser());
    }

    /** The deep link of the coins offer; a user with a watch gets the coins once. */
    @Test
    public void bindDeviceDeepLink_givesCoinsOnce_andOpensCoins() {
        startLoggedIn("13800000001");
        MainActivityNew linked = openCoinsLink();
        waitFor("the coins message", () -> findText(linked.getWindow().getDecorView(), "恭喜您获得100念币") != null);
        assertEquals(600, server.state.find("users", "id", "1").get("annuity").getAsInt());
        confirmPopup(linked, "查看念币");
        follow(linked, ActivityAnnuity.class);
    }

    /** Logging out in the settings ends the session on the server and shows the logged-out app. */
    @Test
    public void logout_endsSession_andShowsLoggedOut() {
        MainActivityNew main = startLoggedIn("13800000001");
        assertLoggedInAs(main, "张三");
        tap(main, R.id.ll_setting);
        MeSettingsActivity settings = follow(main, MeSettingsActivity.class);
        tap(settings, R.id.log_out);
        waitForDialog("您确定要退出登录吗？");
        tapInDialog("确定");
        waitFor("the settings to close", settings::isFinishing);

        assertNull(sessionUser());
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertNull(UserManager.getInstance().getUser());
        assertEquals(BluetoothService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(main.findViewById(R.id.me_logout_content).isShown());
        tapText(main.findViewById(R.id.tab_layout), "首页");
        assertTrue(main.findViewById(R.id.health_logout_bt).isShown());
    }

    /** When the server no longer knows the session, the next request logs the user out. */
    @Test
    public void expiredSession_logsOutOnNextRequest() {
        MainActivityNew main = startLoggedIn("13800000001");
        server.state.remove("sessions", o -> true);
        openMyTab(main);
        waitFor("the logged-out My tab", () -> main.findViewById(R.id.me_logout_content).isShown());
        assertFalse(LoginManager.getInstance().isLoggedIn());
    }

    // ---- rules ----

    /** Phone login refuses an empty phone and a wrong code with the app's messages, and needs the agreement. */
    @Test
    public void phoneLogin_refusesEmptyPhoneWrongCode_andAsksForAgreement() {
        LoginActivity login = openLogin(startApp());
        tap(login, R.id.other_login);
        PhoneLoginActivity p = follow(login, PhoneLoginActivity.class);
        tap(p, R.id.send_code);
        assertEquals("请输入手机号", lastToast());
        assertTrue(server.state.all("smsCodes").size() == 0);

        // Agreement not ticked: the app asks first, and sends the code once the user agrees.
        type(p, R.id.login_input_user, "13800000001");
        tap(p, R.id.send_code);
        confirmPopup(p, "我已阅读并同意");
        String good = smsCode(p, "13800000001");
        type(p, R.id.login_input_password, good.equals("000000") ? "111111" : "000000");
        tap(p, R.id.login_bt);
        waitFor("the refusal", () -> ShadowToast.showedToast("登录失败！"));
        assertNull(sessionUser());
        assertFalse(LoginManager.getInstance().isLoggedIn());
    }

    /** The coins offer: no watch yet leads to binding one; a claim made before is not paid again. */
    @Test
    public void bindDeviceCoins_unboundUser_andClaimedBefore() {
        startLoggedIn("13900000008");
        MainActivityNew linked = openCoinsLink();
        waitFor("the bind offer", () -> findText(linked.getWindow().getDecorView(), "您还没有绑定设备，绑定设备即可领取念币") != null);
        confirmPopup(linked, "去绑定");
        await(linked, BindDeviceActivity.class);

        String me = server.state.find("users", "phone", "13900000008").get("id").getAsString();
        JsonObject device = new JsonObject();
        device.addProperty("imei", "860000000000099");
        device.addProperty("memberId", me);
        device.addProperty("topOn", 1);
        server.state.add("devices", device);
        JsonObject claim = new JsonObject();
        claim.addProperty("memberId", me);
        claim.addProperty("source", "bindDevice");
        server.state.add("annuityRecords", claim);
        MainActivityNew again = openCoinsLink();
        waitFor("the claimed message", () -> findText(again.getWindow().getDecorView(), "您已领取过绑定设备奖励") != null);
        assertEquals(1, server.state.all("annuityRecords").size());
        assertFalse(server.state.find("users", "id", me).has("annuity"));
    }

    /** WeChat: the agreement comes first; a code WeChat did not give is refused; binding needs the agreement. */
    @Test
    public void wechat_needsAgreement_refusesUnknownCode_bindNeedsAgreement() {
        LoginActivity login = openLogin(startApp());
        tap(login, R.id.login_wechat);
        assertNotEquals("您的设备未安装微信客户端", lastToast());
        confirmPopup(login, "我已阅读并同意");
        assertEquals("您的设备未安装微信客户端", lastToast());

        wechatAnswers("wx-code-forged");
        waitForDialog("微信授权失败");
        assertNull(sessionUser());

        RegisterPhoneNumActivity register = launch(RegisterPhoneNumActivity.class,
                new Intent().putExtra("openId", "wx-open-new"));
        type(register, R.id.login_input_user, "13900000007");
        typeSmsCode(register, "13900000007");
        tap(register, R.id.save);
        assertEquals("请勾选隐私协议", lastToast());
        assertNull(server.state.find("users", "phone", "13900000007"));
    }
}
