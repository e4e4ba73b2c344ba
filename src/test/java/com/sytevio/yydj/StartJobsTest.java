package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sytevio.yydj.common_utils.AppUpdateUtils;
import com.sytevio.yydj.common_utils.ForegroundTracker;
import com.sytevio.yydj.http.model.AdModel;
import com.sytevio.yydj.tencent.im.bean.IMUserInfo;
import com.sytevio.yydj.ui.mall.ActivityMall;
import com.sytevio.yydj.ui.mall.ActivityMallDetail;
import com.sytevio.yydj.ui.main.newmain.FragmentHome;
import com.sytevio.yydj.ui.main.newmain.FragmentJianKang;
import com.sytevio.yydj.ui.main.newmain.FragmentMall;
import com.sytevio.yydj.ui.main.newmain.FragmentMy;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.splash.SplashActivity;
import com.sytevio.yydj.ui.web.WebPageActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import location.UserManager;

/** The app's start: splash and consent, the main screen's tabs, the update check. */
public class StartJobsTest extends AppTestBase {

    /** Sticky events (the unread count) outlive an activity, and here a test too. */
    @Before
    public void forgetStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private SplashActivity fromLauncher() {
        return launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private static JsonObject ad(String position, String title, int jumpType, String jumpData) {
        JsonObject ad = new JsonObject();
        ad.addProperty("adId", server.state.newId());
        ad.addProperty("position", position);
        ad.addProperty("imgUrl", "files/ad_first.png");
        ad.addProperty("title", title);
        ad.addProperty("jumpType", jumpType);
        ad.addProperty("jumpData", jumpData);
        return server.state.add("ads", ad);
    }

    /** The splash ad an earlier start cached for the next one. */
    private static String cachedAd() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("record", Context.MODE_PRIVATE).getString("adfirst", "");
    }

    private static View tab(MainActivityNew main, int i) {
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(i);
    }

    private static boolean shown(androidx.fragment.app.Fragment f, int id) {
        return f.getView() != null && f.getView().findViewById(id).isShown();
    }

    /** Fresh install, consent by a tap, the main screen's tabs in the logged-out state with the server's data. */
    @Test
    public void freshInstallConsentTapShowsTabsLoggedOutWithServerData() {
        ad("mine", "健康讲座", 1, "yq/pages/index/conceal?keyword=fwxy");
        SplashActivity splash = fromLauncher();
        waitFor("the privacy dialog", () -> latestDialog() != null && latestDialog().isShowing());
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("服务协议和隐私政策"));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        tapInDialog("同意并接受");
        assertTrue(UserManager.getInstance().isPrivacyAgreed());
        MainActivityNew main = await(splash, MainActivityNew.class);
        assertTrue(splash.isFinishing());

        assertEquals(Arrays.asList("首页", "健康", "商城", "我的"), texts(main.findViewById(R.id.tab_layout)));
        waitFor("Home's login prompt", () -> main.findViewById(R.id.health_logout_bt).isShown());
        tab(main, 1).performClick();
        waitFor("Health's login prompt", () -> shown(fragment(main, FragmentJianKang.class), R.id.health_logout));
        tab(main, 2).performClick();
        waitFor("Mall's login prompt", () -> shown(fragment(main, FragmentMall.class), R.id.mall_logout));
        tab(main, 3).performClick();
        waitFor("My login prompt", () -> shown(fragment(main, FragmentMy.class), R.id.me_logout_content));
        // What the server holds: the my tab's banner has its ads, newest first.
        Banner banner = fragment(main, FragmentMy.class).getView().findViewById(R.id.banner);
        waitFor("the my tab's ads", () -> banner.getVisibility() == View.VISIBLE);
        assertEquals(2, banner.getRealCount());
        AdModel newest = (AdModel) banner.getAdapter().getData(0);
        assertEquals("健康讲座", newest.getTitle());
        assertEquals(server.baseUrl() + "yq/pages/index/conceal?keyword=fwxy", newest.getJumpData());
        // The splash ad is fetched only on starts with consent already stored.
        assertEquals("", cachedAd());
    }

    /** Consent stored: the splash caches the server's ad, the next start shows it with its countdown; a tap follows it. */
    private SplashActivity splashShowingAd(JsonObject ad) {
        UserManager.getInstance().setPrivacyAgreed(true);
        SplashActivity first = fromLauncher();
        waitFor("the ad to be cached", () -> cachedAd().contains(ad.get("title").getAsString()));
        waitFor("the first start to reach the main screen", first::isFinishing);
        while (shadowOf(first).getNextStartedActivity() != null) {
            // the main screen of the first start is not opened here
        }
        SplashActivity splash = fromLauncher();
        waitFor("the ad on the splash", () -> splash.findViewById(R.id.splash_img).hasOnClickListeners());
        return splash;
    }

    private static Intent nextStarted(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    @Test
    public void storedConsentShowsServerAdAndTapOpensGoods() {
        SplashActivity splash = splashShowingAd(ad("first", "五谷杂粮限时兑", 2, "301"));
        TextView count = splash.findViewById(R.id.jump_into);
        assertTrue(count.getText().toString(), count.getText().toString().endsWith("跳过"));
        tap(splash, R.id.splash_img);
        // Newest first: the goods page opens above the main screen.
        Intent goods = nextStarted(splash);
        assertEquals(ActivityMallDetail.class.getName(), goods.getComponent().getClassName());
        assertEquals("301", goods.getStringExtra("goodsId"));
        assertEquals(MainActivityNew.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The countdown's end no longer opens the main screen a second time.
        settle(4000);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // An ad whose picture the server does not have: the start that shows it still goes on to the main screen.
        ad("first", "秋季新品", 2, "302").addProperty("imgUrl", "files/ad_gone.png");
        SplashActivity caching = fromLauncher();
        waitFor("the ad to be cached", () -> cachedAd().contains("秋季新品"));
        await(caching, MainActivityNew.class);
        await(fromLauncher(), MainActivityNew.class);
    }

    @Test
    public void adJumpTypesOpenWebPageOrMall() {
        SplashActivity web = splashShowingAd(ad("first", "健康讲座", 1, "yq/pages/index/conceal?keyword=fwxy"));
        tap(web, R.id.splash_img);
        Intent page = nextStarted(web);
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("健康讲座", page.getStringExtra("web_title"));
        assertEquals(server.baseUrl() + "yq/pages/index/conceal?keyword=fwxy", page.getStringExtra("web_url"));

        SplashActivity mall = splashShowingAd(ad("first", "商城上新", 3, ""));
        tap(mall, R.id.splash_img);
        assertEquals(ActivityMall.class.getName(), nextStarted(mall).getComponent().getClassName());
    }

    /** IM auto-login stored (as an earlier IM login left it): the start signs in to IM with the server's signature. */
    @Test
    public void imAutoLoginOnStartUsesServerSignature() {
        startLoggedIn("13800000001");
        V2TIMManager.testHookReset();
        MyApplication.isImLogin = false;
        IMUserInfo info = IMUserInfo.getInstance();
        info.setUserId("1");
        info.setAutoLogin(true);
        SplashActivity splash = fromLauncher();
        waitFor("the IM login", () -> "1".equals(V2TIMManager.getInstance().getLoginUser())
                && V2TIMManager.getInstance().testHookSelfInfo() != null);
        assertFalse(IMUserInfo.getInstance().getUserSig().isEmpty());
        assertEquals("张三", V2TIMManager.getInstance().testHookSelfInfo().getNickName());
        assertTrue(MyApplication.isImLogin);
        await(splash, MainActivityNew.class);
    }

    @Test
    public void tabsSwitchAndLoggedInBadgeCountsUnreadNotices() {
        for (String[] n : new String[][]{{"1", "0"}, {"1", "0"}, {"1", "1"}, {"2", "0"}}) {
            JsonObject notice = new JsonObject();
            notice.addProperty("yyMemberId", Integer.parseInt(n[0]));
            notice.addProperty("type", "1");
            notice.addProperty("title", "健康提醒");
            notice.addProperty("status", n[1]);
            server.state.add("notices", notice);
        }
        MainActivityNew main = startLoggedIn("13800000001");
        View badge = ((com.flyco.tablayout.CommonTabLayout) main.findViewById(R.id.tab_layout)).getMsgView(3);
        waitFor("the unread badge on 我的", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) badge).getText().toString());

        tab(main, 3).performClick();
        settle(300);
        FragmentMy my = fragment(main, FragmentMy.class);
        assertFalse(my.isHidden());
        assertTrue(fragment(main, FragmentHome.class).isHidden());
        waitFor("the user on 我的", () -> findText(my.getView(), "张三") != null);
        assertEquals("2", ((TextView) my.getView().findViewById(R.id.tv_message_num)).getText().toString());

        tab(main, 1).performClick();
        settle(300);
        assertFalse(fragment(main, FragmentJianKang.class).isHidden());
        assertTrue(my.isHidden());
        assertFalse(shown(fragment(main, FragmentJianKang.class), R.id.health_logout));
        waitFor("the people on 健康", () -> findText(fragment(main, FragmentJianKang.class).getView(), "爸爸") != null);
    }

    @Test
    public void newerVersionOnServerShowsUpdateDialogWithNotes() {
        JsonObject v = new JsonObject();
        v.addProperty("appVersion", "1.2.0");
        v.addProperty("appInfo", "修复已知问题$新增健康周报");
        v.addProperty("appSize", "21M");
        v.addProperty("downUrl", "files/yydj-1.2.0.apk");
        v.addProperty("flag", 1);
        server.state.add("versions", v);
        startLoggedIn("13800000001");
        waitFor("the update dialog", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.update_description) != null);
        Dialog d = latestDialog();
        assertEquals("修复已知问题\n新增健康周报\n", ((TextView) d.findViewById(R.id.update_description)).getText().toString());
        assertTrue(d.findViewById(R.id.update_now).isShown());
    }

    @Test
    public void versionRulesAndSameVersionShowsNoDialog() {
        assertTrue(AppUpdateUtils.compareVersions("1.0.10", "1.0.9") > 0);
        assertEquals(0, AppUpdateUtils.compareVersions("1.0", "1.0.0"));
        assertTrue(AppUpdateUtils.compareVersions("1.0.0", "1.1") < 0);
        assertTrue(AppUpdateUtils.compareVersions("2.0.1-beta", "2.0.0") > 0);
        // The server holds 1.0.0, the app's own version: the check after login shows nothing.
        startLoggedIn("13800000001");
        settle(7000);
        Dialog d = latestDialog();
        assertTrue(d == null || !d.isShowing() || d.findViewById(R.id.update_description) == null);
    }

    @Test
    public void decliningConsentGivesSecondChanceAndExitFinishes() {
        SplashActivity splash = fromLauncher();
        waitFor("the privacy dialog", () -> latestDialog() != null && latestDialog().isShowing());
        tapInDialog("暂不同意");
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("确认提示"));
        tapInDialog("退出应用");
        assertTrue(splash.isFinishing());
        assertFalse(UserManager.getInstance().isPrivacyAgreed());
        settle(4000);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Next start: the dialog again; agreeing on the second chance goes on to the main screen.
        SplashActivity again = fromLauncher();
        waitFor("the privacy dialog", () -> latestDialog() != null && latestDialog().isShowing() && findText(latestDialog().getWindow().getDecorView(), "暂不同意") != null);
        tapInDialog("暂不同意");
        tapInDialog("同意并继续");
        assertTrue(UserManager.getInstance().isPrivacyAgreed());
        await(again, MainActivityNew.class);
    }

    /** Opened by its link before any consent, the main screen asks itself; agreeing there is kept. */
    @Test
    public void mainScreenOpenedByLinkKeepsTheConsentGivenThere() {
        MainActivityNew main = launch(MainActivityNew.class, new Intent(RuntimeEnvironment.getApplication(), MainActivityNew.class));
        waitFor("the privacy dialog", () -> latestDialog() != null && latestDialog().isShowing());
        tapInDialog(main.getString(R.string.common_confirm));
        assertTrue(UserManager.getInstance().isPrivacyAgreed());
    }

    /** The foreground tracker hears the foreground when the first screen starts, the background when the last one stops. */
    @Test
    public void foregroundTrackerFollowsTheScreens() {
        List<String> heard = new ArrayList<>();
        ForegroundTracker.getInstance(RuntimeEnvironment.getApplication()).setListener(new ForegroundTracker.ForegroundListener() {
            @Override
            public void onEnterForeground() {
                heard.add("foreground");
            }

            @Override
            public void onEnterBackground() {
                heard.add("background");
            }
        });
        fromLauncher();
        assertEquals(Arrays.asList("foreground"), heard);
        close(started.get(0));
        assertEquals(Arrays.asList("foreground", "background"), heard);
    }
}
