package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.ui.main_activity.QuanXianGuanLiActivity;
import com.sytevio.yydj.ui.main_activity.YinSiSettingActivity;
import com.sytevio.yydj.ui.me_activity.middle.MeHelpActivity;
import com.sytevio.yydj.ui.me_activity.middle.MeSettingsActivity;
import com.sytevio.yydj.ui.me_activity.title.MeMessageActivity;
import com.sytevio.yydj.ui.me_activity.title.MeSelfQrActivity;
import com.google.gson.JsonObject;
import com.sytevio.yydj.ui.main.newmain.FragmentMy;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.web.WebPageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import cn.yydj.qrcode.zxing.QRCodeDecoder;

/** The my tab and what hangs off it: profile, QR code, help, settings. */
public class MeJobsTest extends AppTestBase {

    static void showTab(MainActivityNew main, int index) {
        CommonTabLayout tabs = main.findViewById(R.id.tab_layout);
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    /** The logged-in user's my tab, once the profile is shown. */
    static FragmentMy myTab(MainActivityNew main) {
        showTab(main, 3);
        FragmentMy my = fragment(main, FragmentMy.class);
        waitFor("the profile on the my tab", () -> findText(my.getView(), "张三") != null);
        return my;
    }

    static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = first(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the view that handles taps on a text: the text itself or the row around it. */
    static void tapText(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no \"" + text + "\"", v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** The web page the app opened from an activity: its title and address. */
    protected String[] webOpened(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        while (i != null && i.getComponent() == null) {
            i = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("no web page opened", i);
        assertEquals(WebPageActivity.class.getName(), i.getComponent().getClassName());
        return new String[]{i.getStringExtra("web_title"), i.getStringExtra("web_url")};
    }

    @Test
    public void myTabShowsProfileBannerAndUnreadCount() {
        JsonObject ad = new JsonObject();
        ad.addProperty("adId", 9);
        ad.addProperty("position", "mine");
        ad.addProperty("imgUrl", "files/ad_mine.png");
        ad.addProperty("title", "关于我们");
        ad.addProperty("jumpType", 1);
        ad.addProperty("jumpData", "yq/pages/index/aboutUs");
        server.state.add("ads", ad);
        stubserver.MeRoutes.careRequest(server.state, "2", "1", "儿子");
        stubserver.MeRoutes.offWrist(server.state, "860000000000002");

        MainActivityNew main = startLoggedIn("13800000001");
        FragmentMy my = myTab(main);
        View root = my.getView();
        assertNotNull(findText(root, "天天好心情"));
        TextView count = root.findViewById(R.id.tv_message_num);
        waitFor("the unread count", () -> count.isShown() && "2".contentEquals(count.getText()));
        for (String entry : new String[]{"我的二维码", "消息通知", "销售网点", "帮助与反馈", "设置"}) {
            assertNotNull(entry, findText(root, entry));
        }
        View banner = root.findViewById(R.id.banner);
        waitFor("the banner", () -> banner.isShown() && first(banner, ImageView.class) != null);
        tap(first(banner, ImageView.class));
        String[] page = webOpened(main);
        assertEquals("关于我们", page[0]);
        assertEquals(server.baseUrl() + "yq/pages/index/aboutUs", page[1]);
    }

    @Test
    public void inviteFriendsByWeChat() {
        MainActivityNew main = startLoggedIn("13800000001");
        waitFor("Home", () -> main.findViewById(R.id.rl_menu).isShown());
        tap(main, R.id.rl_menu);
        tap(main, R.id.menu_item_invite);
        waitFor("the share to be tried", () -> "您的设备未安装微信客户端".equals(lastToast()));
        assertTrue(server.state.find("users", "id", "1").has("inviteCode"));
    }

    @Test
    public void editProfileWithAvatar() throws Exception {
        MainActivityNew main = startLoggedIn("13800000001");
        FragmentMy my = myTab(main);
        tap(my.getView(), R.id.iv_edit);
        MeMessageActivity edit = await(main, MeMessageActivity.class);
        assertEquals("张三", ((TextView) edit.findViewById(R.id.change_user_name)).getText().toString());

        tap(edit, R.id.change_user_icon);
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        File photo = new File(edit.getCacheDir(), "avatar.png");
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/files/ad_mine.png"));
        Files.write(photo.toPath(), png);
        LocalMedia media = LocalMedia.generateLocalMedia(edit, photo.getAbsolutePath());
        media.setCompressPath(photo.getAbsolutePath());
        media.setCompressed(true);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        waitFor("the avatar to be uploaded and saved", () -> str(server.state.find("users", "id", "1"), "avatar").contains("/files/up"));
        String avatar = str(server.state.find("users", "id", "1"), "avatar");
        try (InputStream in = new URL(avatar).openStream()) {
            assertTrue(Arrays.equals(png, readAll(in)));
        }

        type(edit, R.id.change_user_name, "张老三");
        type(edit, R.id.change_user_sign, "每天走一万步");
        RadioButton female = (RadioButton) ((RadioGroup) edit.findViewById(R.id.change_user_sex)).getChildAt(1);
        female.setPressed(true);
        tap(female);
        tap(edit, R.id.save);
        waitFor("the save", () -> "修改成功".equals(lastToast()) && edit.isFinishing());
        JsonObject me = server.state.find("users", "id", "1");
        assertEquals("张老三", str(me, "nikeName"));
        assertEquals("1", str(me, "sex"));
        assertEquals(avatar, str(me, "avatar"));
        tap(my.getView(), R.id.iv_edit);
        MeMessageActivity again = await(main, MeMessageActivity.class);
        RadioButton male = (RadioButton) ((RadioGroup) again.findViewById(R.id.change_user_sex)).getChildAt(0);
        male.setPressed(true);
        tap(male);
        tap(again, R.id.save);
        waitFor("the sex saved", again::isFinishing);
        assertEquals("0", str(server.state.find("users", "id", "1"), "sex"));
        tap(my.getView(), R.id.iv_edit);
        MeMessageActivity reopened = await(main, MeMessageActivity.class);
        assertTrue("男 shown again", ((RadioButton) ((RadioGroup) reopened.findViewById(R.id.change_user_sex)).getChildAt(0)).isChecked());
        showTab(main, 0);
        showTab(main, 3);
        waitFor("the new name on the my tab", () -> findText(my.getView(), "张老三") != null && findText(my.getView(), "每天走一万步") != null);
    }

    @Test
    public void profileFormRefusesAnEmptyOrLongName() {
        MainActivityNew main = startLoggedIn("13800000001");
        tap(myTab(main).getView(), R.id.me_user_icon);
        MeMessageActivity edit = await(main, MeMessageActivity.class);
        type(edit, R.id.change_user_name, "");
        tap(edit, R.id.save);
        assertEquals("昵称不能为空", lastToast());
        type(edit, R.id.change_user_name, "一二三四五六七八九十一");
        tap(edit, R.id.save);
        assertEquals("昵称限制长度为10个字", lastToast());
        settle(300);
        assertEquals("张三", str(server.state.find("users", "id", "1"), "nikeName"));
    }

    @Test
    public void myQrCodeCarriesMyUid() {
        MainActivityNew main = startLoggedIn("13800000001");
        tap(myTab(main).getView(), R.id.ll_erweima);
        MeSelfQrActivity qr = await(main, MeSelfQrActivity.class);
        ImageView image = qr.findViewById(R.id.me_img);
        waitFor("a QR code with my uid", () -> image.getDrawable() instanceof BitmapDrawable
                && "10000001".equals(QRCodeDecoder.decode(((BitmapDrawable) image.getDrawable()).getBitmap())));
        // as the screen shows it: at the size it was made, in the middle
        Bitmap shown = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(shown));
        assertEquals("10000001", QRCodeDecoder.decode(shown));
        assertEquals(((View) image.getParent()).getWidth() - image.getRight(), image.getLeft());
    }

    @Test
    public void helpQuestionsSearchAndAnswer() {
        for (String q : new String[]{"如何绑定手表", "手表如何充电", "如何添加关心的人"}) {
            JsonObject o = new JsonObject();
            o.addProperty("title", q);
            o.addProperty("content", q + "的解答");
            o.addProperty("create_time", "2026-01-01 10:00:00");
            server.state.add("questions", o);
        }
        MainActivityNew main = startLoggedIn("13800000001");
        tap(myTab(main).getView(), R.id.ll_bangzhu_fankui);
        MeHelpActivity help = await(main, MeHelpActivity.class);
        RecyclerView list = help.findViewById(R.id.me_que_list);
        waitFor("the questions", () -> findText(list, "手表如何充电") != null && findText(list, "如何添加关心的人") != null);
        type(help, R.id.help_search_ed, "手表");
        waitFor("the questions about the watch", () -> findText(list, "如何添加关心的人") == null && findText(list, "如何绑定手表") != null);
        SwipeRefreshLayout refresh = help.findViewById(R.id.refresh_help);
        WatchJobsBase.pullToRefresh(refresh);
        waitFor("the refreshed questions", () -> !refresh.isRefreshing() && !list.isLayoutRequested());
        assertNull(findText(list, "如何添加关心的人"));
        assertNotNull(findText(list, "如何绑定手表"));
        tapText(list, "如何绑定手表");
        String[] page = webOpened(help);
        assertEquals("如何绑定手表", page[0]);
        assertEquals(AppConfig.STATIC_BASE_URL + "/yq/pages/index/question?keyword=" + server.state.find("questions", "title", "如何绑定手表").get("id").getAsString(), page[1]);
        assertTrue(fetch(page[1]).contains("常见问题"));
    }

    @Test
    public void settingsLegalPagesAndPrivacy() throws Exception {
        JsonObject v = new JsonObject();
        v.addProperty("id", 9);
        v.addProperty("appVersion", "9.9.9");
        v.addProperty("appInfo", "新功能");
        v.addProperty("downUrl", "files/yydj.apk");
        server.state.add("versions", v);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivityNew main = startLoggedIn("13800000001");
        tap(myTab(main).getView(), R.id.ll_setting);
        MeSettingsActivity settings = await(main, MeSettingsActivity.class);
        waitFor("the newer version", () -> findText(settings.getWindow().getDecorView(), "发现新版本") != null);
        String[][] legal = {{"隐私政策", "conceal?keyword=conceal"}, {"用户协议", "conceal?keyword=fwxy"}, {"免责声明", "conceal?keyword=mzsm"},
                {"管辖权声明", "conceal?keyword=gxqsm"}, {"关于我们", "aboutUs"}, {"推荐我们", "recommendUs"}};
        for (String[] l : legal) {
            tapText(settings.getWindow().getDecorView(), l[0]);
            String[] page = webOpened(settings);
            assertEquals(l[0], page[0]);
            assertEquals(AppConfig.staticBaseUrl + "/yq/pages/index/" + l[1], page[1]);
            assertTrue(l[0], fetch(page[1]).contains("<title>" + l[0] + "</title>"));
        }
        tap(settings, R.id.beian);
        assertEquals("https://beian.miit.gov.cn/", webOpened(settings)[1]);

        tap(settings, R.id.me_settings_yinsi_shezhi);
        YinSiSettingActivity privacy = follow(settings, YinSiSettingActivity.class);
        tap(privacy, R.id.ll_quanxian_guanli);
        QuanXianGuanLiActivity permissions = follow(privacy, QuanXianGuanLiActivity.class);
        assertEquals("已开启", ((TextView) permissions.findViewById(R.id.tv_xiangji)).getText().toString());
        assertEquals("未开启", ((TextView) permissions.findViewById(R.id.tv_weizi)).getText().toString());
        tap(privacy, R.id.ll_yinsi_qingdan);
        String[] list = webOpened(privacy);
        assertEquals("个人信息收集清单", list[0]);
        assertTrue(fetch(list[1]).contains("个人信息收集清单"));
        tap(privacy, R.id.ll_yinsi_chehui);
        View decor = privacy.getWindow().getDecorView();
        assertNotNull(findText(decor, "温馨提示"));
        tap(findText(decor, "确认撤回"));
        ActivityManager am = (ActivityManager) privacy.getSystemService(Context.ACTIVITY_SERVICE);
        assertTrue(shadowOf(am).isApplicationUserDataCleared());
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static String fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }
}
