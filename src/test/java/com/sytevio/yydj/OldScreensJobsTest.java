package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.HexUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.sytevio.yydj.bean.DetailEvent;
import com.sytevio.yydj.bean.PublicEnumData;
import com.sytevio.yydj.bean.TitleUserBean;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.http.model.QuestionsModel;
import com.sytevio.yydj.services.BluetoothService;
import com.sytevio.yydj.services.RecordingService;
import com.sytevio.yydj.ui.device.BSXActivity;
import com.sytevio.yydj.ui.device.NotificationSettingActivity;
import com.sytevio.yydj.ui.ecg.HealthHistoryActivity;
import com.sytevio.yydj.ui.ecg.MonthHealthHistoryFragment;
import com.sytevio.yydj.ui.ecg.YearHealthHistoryFragment;
import com.sytevio.yydj.ui.main.fragment.FragmentHealth;
import com.sytevio.yydj.ui.main.fragment.FragmentMe;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.main_activity.DataDetailBlock_1_Activity;
import com.sytevio.yydj.ui.main_activity.DataDetailBlock_2_Activity;
import com.sytevio.yydj.ui.main_activity.DataDetailList2Activity;
import com.sytevio.yydj.ui.main_activity.HealthStatisticsActivity;
import com.sytevio.yydj.ui.main_activity.LeiLeiTestActivity;
import com.sytevio.yydj.ui.main_activity.SosActivity;
import com.sytevio.yydj.ui.map.WalkRouteActivity;
import com.sytevio.yydj.ui.me_activity.middle.AboutMeActivity;
import com.sytevio.yydj.ui.me_activity.middle.MeHelpDetailActivity;
import com.sytevio.yydj.ui.me_activity.middle.TuiJianMeActivity;
import com.sytevio.yydj.ui.me_activity.middle.WatchSettings0_0Activity;
import com.sytevio.yydj.ui.me_activity.middle.WatchSettings0_1Activity;
import com.sytevio.yydj.ui.me_activity.middle.WatchSettings1_0Activity;
import com.sytevio.yydj.ui.me_activity.middle.WatchSettingsActivity;
import com.sytevio.yydj.ui.photoview.PhotoViewActivity;
import com.sytevio.yydj.ui.qrscan.QrGenerateActivity;
import com.sytevio.yydj.view.weiliao.AdapterWeiLiao;
import com.sytevio.yydj.view.weiliao.WeiLiaoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * The screens nothing in today's app reaches, each started the way its own caller
 * or the manifest starts it, checked on data the test put into the stand-in server.
 */
public class OldScreensJobsTest extends OldScreensTestBase {

    /** The old health home page: people strip, battery, 念币, a person's cards and a remote heart rate measurement. */
    @Test
    public void oldHealthHomePage() {
        reading("2", "860000000000002", "pul", 118);
        put("watchValues", "{imei:'860000000000002',type:'pul',value:76}");
        startLoggedIn("13800000001");
        FragmentHealth health = host(new FragmentHealth());
        View root = health.getView();
        RecyclerView people = root.findViewById(R.id.health_relation_rv);
        waitFor("the people strip", () -> people.getAdapter() != null && people.getAdapter().getItemCount() >= 3
                && people.findViewHolderForAdapterPosition(1) != null);
        assertEquals("爸爸", text(people.findViewHolderForAdapterPosition(1).itemView, R.id.title_relation));
        waitFor("my battery", () -> "80%".equals(text(root, R.id.health_last_battery)));
        assertReadable(root.findViewById(R.id.health_last_battery));
        assertReadable(people.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title_relation)); // not chosen
        View mine = ((ViewPager) root.findViewById(R.id.scroll_page)).getChildAt(0);
        waitFor("my 念币", () -> "500.00".equals(text(mine, R.id.old_age_money)));

        tap(people.findViewHolderForAdapterPosition(1).itemView);
        waitFor("爸爸's battery", () -> "15%".equals(text(root, R.id.health_last_battery)));
        assertReadable(root.findViewById(R.id.health_last_battery)); // red, under 20%
        View page = ((ViewPager) root.findViewById(R.id.scroll_page)).getChildAt(1);
        waitFor("爸爸's heart rate card", () -> texts(page.findViewById(R.id.item_xinlv)).contains("118"));
        assertTrue(texts(page.findViewById(R.id.item_xinlv)).contains("异常"));

        tap(page.findViewById(R.id.item_measure_xinlv));
        tapInDialog("确定");
        waitFor("the measuring dialog", () -> findText(latestDialog().getWindow().getDecorView(), "心率测量中") != null);
        tapInDialog("确定");
        later(10);
        waitFor("the result", () -> findText(latestDialog().getWindow().getDecorView(), "心率测量完成") != null);
        waitFor("the new heart rate", () -> texts(page.findViewById(R.id.item_xinlv)).contains("76"));
        List<String> card = texts(page.findViewById(R.id.item_xinlv));
        assertTrue(card.toString(), card.contains("正常"));
    }

    /** The old my tab: name, signature, counts, the ad banner, the works tab. */
    @Test
    public void oldMyTab() {
        VideoTestBase.video(901, 1, "晨练太极", 1, 1, 5);
        VideoTestBase.follow(2, 1);
        VideoTestBase.follow(3, 1);
        VideoTestBase.follow(1, 3);
        MainActivityNew main = startApp();
        View out = host(new FragmentMe()).getView();
        waitFor("the login button, logged out", () -> out.findViewById(R.id.me_logout_bt).isShown());
        assertFalse(out.findViewById(R.id.me_logout_content).isShown());
        loginByPhone(main, "13800000001");
        View root = host(new FragmentMe()).getView();
        waitFor("my name", () -> findText(root, "张三") != null);
        assertEquals("天天好心情", text(root, R.id.user_desc));
        assertFalse(root.findViewById(R.id.me_logout_bt).isShown());
        assertEquals("2", text(root, R.id.me_care_me_tv));
        assertEquals("1", text(root, R.id.me_me_care_tv));
        waitFor("the banner", () -> root.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        waitFor("my work", () -> recycler(root.findViewById(R.id.me_viewPager)) != null
                && ((BaseQuickAdapter<?, ?>) recycler(root.findViewById(R.id.me_viewPager)).getAdapter()).getData().size() == 1);
        assertNotNull(findText(root.findViewById(R.id.me_tab_title), "我的作品"));
        // the name and signature get room in the user row, which ends with a small QR icon
        View name = root.findViewById(R.id.user_name), desc = root.findViewById(R.id.user_desc), qr = root.findViewById(R.id.me_qr);
        assertTrue(name.isShown() && name.getWidth() > 0 && desc.isShown() && desc.getWidth() > 0);
        float dp = root.getResources().getDisplayMetrics().density;
        assertTrue(qr.getWidth() <= 60 * dp && qr.getHeight() <= 60 * dp && qr.getRight() == ((View) qr.getParent()).getWidth());
    }

    /** The old watch settings show the watch's ranges and the push switches, and save edited ranges. */
    @Test
    public void oldWatchSettings() {
        put("watchSettings", "{imei:'860000000000001',hrLow:55,hrHigh:110}");
        server.state.find("users", "id", "1").addProperty("tuiSongSet", (1L << 7) | (1L << 8) | (1L << 9));
        login();
        Class<?>[] screens = {WatchSettingsActivity.class,
                WatchSettings0_0Activity.class,
                WatchSettings0_1Activity.class,
                WatchSettings1_0Activity.class};
        for (Class<?> c : screens) {
            Activity a = launch(c.asSubclass(Activity.class), new Intent());
            waitFor(c.getSimpleName() + "'s heart rate range", () -> texts(a.findViewById(R.id.xinlv_warn)).contains("110.0"));
            assertTrue(texts(a.findViewById(R.id.xinlv_warn)).contains("55.0"));
            assertEquals("140.0", text(a.getWindow().getDecorView(), R.id.gaoya_max));
            waitFor(c.getSimpleName() + "'s push switches", () -> ((CompoundButton) a.findViewById(R.id.xueya_warn).findViewById(R.id.notices_switch)).isChecked());
        }
        Activity settings = started.get(started.size() - 4).get();
        type(settings, R.id.gaoya_max, "150");
        tap(settings, R.id.save);
        waitFor("the saved ranges", () -> "修改成功".equals(lastToast()));
        assertEquals(150, server.state.find("watchSettings", "imei", "860000000000001").get("sdpHigh").getAsInt());
        tap(settings.findViewById(R.id.xueya_warn).findViewById(R.id.notices_switch));
        waitFor("the push switch", () -> server.state.find("users", "id", "1").get("tuiSongSet").getAsLong() == 1L << 9);
    }

    /** The old SOS screen: a followed person's two contacts and SOS calls; my own contacts saved. */
    @Test
    public void oldSosScreen() {
        put("memberSos", "{memberId:'2',fname:'李大',fphone:'13900000011',sname:'李二',sphone:'13900000012'}");
        put("alarms", "{memberId:'2',imei:'860000000000002',warningType:'1',time:'" + LocalDateTime.now().withNano(0).toString().replace('T', ' ')
                + "',address:'幸福路8号',lat:'37.8',lon:'112.5'}");
        startLoggedIn("13800000001");
        Intent other = new Intent().putExtra("position", "1").putExtra("userid", "2").putExtra("code", "1");
        Activity sos = launch(SosActivity.class, other);
        waitFor("爸爸's contacts", () -> findText(sos.findViewById(R.id.sos_other), "李大") != null);
        assertNotNull(findText(sos.findViewById(R.id.sos_other), "13900000012"));
        waitFor("the SOS call", () -> shows(sos.findViewById(R.id.recycler_view), "幸福路8号"));

        Intent self = new Intent().putExtra("position", "0").putExtra("userid", "1").putExtra("code", "0");
        Activity mine = launch(SosActivity.class, self);
        waitFor("the notice to set contacts", () -> latestDialog() != null
                && findText(latestDialog().getWindow().getDecorView(), "如更换手表，请重新设置紧急呼叫人") != null);
        tapInDialog("确定");
        type(mine, R.id.sos_t1_input_name, "王五");
        type(mine, R.id.sos_t1_input_phone, "13900000021");
        type(mine, R.id.sos_t2_input_name, "赵六");
        type(mine, R.id.sos_t2_input_phone, "13900000022");
        tap(mine, R.id.sos_confirm);
        waitFor("the saved contacts", () -> "保存成功".equals(lastToast()) && mine.isFinishing());
        assertEquals("赵六", server.state.find("memberSos", "memberId", "1").get("sname").getAsString());
    }

    /** The old health history (week, month and year tabs) and statistics of 爸爸. */
    @Test
    public void oldHealthHistoryAndStatistics() {
        reading("2", "860000000000002", "pul", 118);
        startLoggedIn("13800000001");
        Activity history = launch(HealthHistoryActivity.class,
                new Intent().putExtra("userId", 2));
        View screen = history.getWindow().getDecorView();
        waitFor("this week's abnormal heart rate", () -> findText(screen, "心率") != null);
        assertTrue(texts(screen).toString(), texts(screen).contains("118.0"));
        TabLayout tabs = history.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("the month page", () -> fragment((FragmentActivity) history, MonthHealthHistoryFragment.class) != null
                && findText(fragment((FragmentActivity) history, MonthHealthHistoryFragment.class).getView(), "心率") != null);
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("the year page", () -> fragment((FragmentActivity) history, YearHealthHistoryFragment.class) != null
                && findText(fragment((FragmentActivity) history, YearHealthHistoryFragment.class).getView(), "心率") != null);
        // turned to landscape: the system makes the screen and its pages anew
        ActivityController<?> turned = started.get(started.size() - 1);
        turned.recreate();
        waitFor("the year page anew", () -> fragment((FragmentActivity) turned.get(), YearHealthHistoryFragment.class) != null
                && findText(fragment((FragmentActivity) turned.get(), YearHealthHistoryFragment.class).getView(), "心率") != null);

        Activity stats = launch(HealthStatisticsActivity.class,
                new Intent().putExtra("userid", "2"));
        LineChart chart = stats.findViewById(R.id.line_chart);
        waitFor("the week's chart", () -> chart.getData() != null && chart.getData().getEntryCount() > 0);
        assertEquals(View.GONE, stats.findViewById(R.id.chart_no_data).getVisibility());
        int last = chart.getData().getDataSetByIndex(0).getEntryCount() - 1;
        assertEquals(100f, chart.getData().getDataSetByIndex(0).getEntryForIndex(last).getY(), 0.01);
        assertEquals(55f, chart.getData().getDataSetByIndex(1).getEntryForIndex(last).getY(), 0.01);

        // 爸爸 stops sharing: the year before is refused, and this year's abnormal rows go
        View year = fragment((FragmentActivity) turned.get(), YearHealthHistoryFragment.class).getView();
        assertTrue(year.findViewById(R.id.ll_err1).isShown());
        server.state.remove("likes", o -> "1".equals(o.get("userId").getAsString()) && "2".equals(o.get("memberId").getAsString()));
        tap(year, R.id.iv_last);
        waitFor("the refusal", () -> "无权查看该用户".equals(lastToast()));
        waitFor("no rows of another year", () -> !year.findViewById(R.id.ll_err1).isShown());
    }

    /** The old data-detail pages: 爸爸's heart rate of the day, 妈妈's fasting blood sugar, 爸爸's atrial fibrillation records. */
    @Test
    public void oldDataDetailPages() {
        reading("2", "860000000000002", "pul", 118);
        put("alarms", "{memberId:'2',imei:'860000000000002',warningType:'7',time:'" + LocalDateTime.now().withNano(0).toString().replace('T', ' ')
                + "',address:'幸福路8号'}");
        reading("3", "860000000000003", "glu_pre", 5.5);
        startLoggedIn("13800000001");
        Activity block1 = launch(DataDetailBlock_1_Activity.class, new Intent()
                .putExtra("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATAXINLV).putExtra("userid", "2"));
        LineChart chart = block1.findViewById(R.id.data_chart);
        waitFor("the heart rate chart", () -> chart.getData() != null && chart.getData().getEntryCount() == 2);
        waitFor("the day's range", () -> texts(block1.findViewById(R.id.data_detail_viewPager)).containsAll(Arrays.asList("76", "118")));

        Activity block2 = launch(DataDetailBlock_2_Activity.class, new Intent()
                .putExtra("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATAXUETANG).putExtra("userid", "3"));
        LineChart chart2 = block2.findViewById(R.id.data_chart);
        waitFor("the blood sugar chart", () -> chart2.getData() != null && chart2.getData().getEntryCount() == 1);
        assertEquals(5.5f, chart2.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);

        Activity af = launch(DataDetailList2Activity.class,
                new Intent().putExtra("title", "心房颤动").putExtra("userid", "2"));
        waitFor("the atrial fibrillation record", () -> af.<RecyclerView>findViewById(R.id.data_list_rv).getAdapter().getItemCount() > 0
                && !texts(af.findViewById(R.id.data_list_rv)).isEmpty());
        assertTrue(texts(af.getWindow().getDecorView()).contains("心房颤动"));
    }

    /** Precise blood pressure: the cuff found over Bluetooth, a measurement read and saved for me; a failed one is not. */
    @Test
    public void preciseBloodPressureWithCuff() {
        login();
        BleDevice cuff = cuffInRange();
        Activity bsx = launch(BSXActivity.class, new Intent());
        runService(BluetoothService.class);
        tap(MallTestBase.popup(bsx, ConfirmPopupView.class).tv_confirm);
        later(10);
        ConfirmPopupView measure = MallTestBase.popup(bsx, ConfirmPopupView.class);
        assertEquals("测量", measure.tv_confirm.getText().toString());
        tap(measure.tv_confirm);
        later(1);
        String service = "0000fff0-0000-1000-8000-00805f9b34fb";
        String ch = "0000fff6-0000-1000-8000-00805f9b34fb";
        assertEquals("BEB001C036", HexUtil.formatHexString(
                BleManager.getInstance().testHookWrites().get(0).data).toUpperCase());
        BleManager.getInstance().testHookPushNotification(cuff, service, ch, new byte[6]);
        waitFor("the measuring state", () -> "等待测量结果".equals(text(bsx.getWindow().getDecorView(), R.id.btn_start)));
        BleManager.getInstance().testHookPushNotification(cuff, service, ch,
                new byte[]{(byte) 0xBE, (byte) 0xB0, 6, 1, 0x7C, 0x4E, 0x48, 0, 0});
        waitFor("the result", () -> "保存成功！".equals(lastToast()));
        assertEquals("124", text(bsx.getWindow().getDecorView(), R.id.tv_gy));
        assertEquals("78", text(bsx.getWindow().getDecorView(), R.id.tv_dy));
        assertEquals("72", text(bsx.getWindow().getDecorView(), R.id.tv_xl));
        JsonObject sys = server.state.first("readings", o -> "sys".equals(o.get("type").getAsString()) && o.has("source"));
        assertEquals(124, sys.get("value").getAsInt());
        assertEquals("1", sys.get("memberId").getAsString());

        int saved = server.state.where("readings", o -> true).size();
        tap(bsx, R.id.btn_start);
        later(1);
        BleManager.getInstance().testHookPushNotification(cuff, service, ch,
                new byte[]{(byte) 0xBE, (byte) 0xB0, 6, 1, 0x05, 0x03, 0x00, 0, 0});
        waitFor("the failed measurement", () -> "测量失败".equals(lastToast()));
        settle(300);
        assertEquals(saved, server.state.where("readings", o -> true).size());
        assertEquals("124", text(bsx.getWindow().getDecorView(), R.id.tv_gy));
    }

    /** The old reminder settings, opened from the old side menu for a user with an L19 watch; calls forwarded. */
    @Test
    public void oldReminderSettings() {
        login();
        FragmentHealth health = host(new FragmentHealth());
        tap(health.getView(), R.id.menu_item_notification_settings);
        Activity settings = await(health.getActivity(), NotificationSettingActivity.class);
        assertTrue(shows(settings.getWindow().getDecorView(), "来电/微信提醒"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ANSWER_PHONE_CALLS, android.Manifest.permission.READ_PHONE_NUMBERS,
                android.Manifest.permission.READ_CALL_LOG, android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_CONTACTS);
        tap(settings, R.id.cb_phone);
        assertTrue(((CheckBox) settings.findViewById(R.id.cb_phone)).isChecked());
        assertTrue(location.PreferenceHelper.getInstance().getBoolean("read_phone_enable", false));
        Intent phone = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (phone != null && !phone.getComponent().getClassName().endsWith("PhoneCallService")) {
            phone = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("call forwarding not started", phone);
    }

    /** Voice chat with 爸爸's watch: the watch's message listed, a recorded message sent once. */
    @Test
    public void voiceChatWithWatch() throws Exception {
        put("amrMessages", "{memberId:'2',userId:'1',fromMe:'0',amr:'" + Base64.getEncoder().encodeToString(amr(100))
                + "',timeLong:3,createTime:'" + LocalDateTime.now().minusMinutes(5).withNano(0).toString().replace('T', ' ') + "'}");
        login();
        TitleUserBean dad = new TitleUserBean();
        dad.setId(2);
        dad.setNikeName("李四");
        dad.setImei("860000000000002");
        Activity chat = launch(WeiLiaoActivity.class,
                new Intent().putExtra("weiliao_user", dad));
        assertTrue(shows(chat.findViewById(R.id.title), "李四"));
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        AdapterWeiLiao adapter = (AdapterWeiLiao) list.getAdapter();
        waitFor("the watch's message", () -> adapter.getData().size() == 1 && shows(list, "3 \'\'"));
        assertEquals(0, adapter.getData().get(0).getItemType());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionsUtil.getImagePermission());
        View speak = chat.findViewById(R.id.tv_speaking);
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.voice_recording_view).getVisibility());
        RecordingService recorder = runService(RecordingService.class);
        String path = chat.getSharedPreferences("sp_name_audio", 0).getString("audio_path", "");
        Files.write(new File(path).toPath(), amr(150)); // what the microphone recorded
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor("my message", () -> adapter.getData().size() == 2);
        assertEquals(1, adapter.getData().get(1).getItemType());
        assertEquals(View.GONE, chat.findViewById(R.id.voice_recording_view).getVisibility());
        recorder.onDestroy();
        // a second finger-up and leaving the chat send that recording no second time
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        close(started.get(started.size() - 1));
        settle(1000);
        assertEquals(2, server.state.where("amrMessages", o -> true).size());
    }

    /** The about, recommend, help-detail, photo, walk-route, QR and test screens. */
    @Test
    public void otherOldScreens() {
        put("questions", "{title:'手表如何充电',content:'使用磁吸充电线充电两小时',create_time:'2026-01-02 10:00:00'}");
        login();
        Activity about = launch(AboutMeActivity.class, new Intent());
        assertTrue(shows(about.getWindow().getDecorView(), "关于我们"));
        tap(about, R.id.about_phone);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertTrue(String.valueOf(dial), dial != null && dial.getData().toString().startsWith("tel:"));
        Activity recommend = launch(TuiJianMeActivity.class, new Intent());
        assertTrue(shows(recommend.getWindow().getDecorView(), "推荐我们"));

        QuestionsModel q = new Gson().fromJson(
                server.state.first("questions", o -> true), QuestionsModel.class);
        DetailEvent event = new DetailEvent();
        event.setModel(q);
        EventBus.getDefault().postSticky(event);
        Activity help = launch(MeHelpDetailActivity.class, new Intent());
        assertEquals("手表如何充电", text(help.getWindow().getDecorView(), R.id.detail_block_1));
        assertEquals("使用磁吸充电线充电两小时", text(help.getWindow().getDecorView(), R.id.detail_block_3));

        ArrayList<String> images = new ArrayList<>(Arrays.asList(
                server.absolute("files/watch_photo.png"), server.absolute("files/goods_1.png")));
        Activity photos = launch(PhotoViewActivity.class,
                new Intent().putExtra("image", images).putExtra("position", 1));
        assertEquals("2/2", text(photos.getWindow().getDecorView(), R.id.vp_number));

        Activity walk = launch(WalkRouteActivity.class, new Intent());
        AMap map = ((MapView) walk.findViewById(R.id.walk_map)).getMap();
        waitFor("the five walked segments", () -> map.testHookPolylines().size() >= 5);
        assertTrue(map.testHookMarkers().size() >= 2);

        Activity qr = launch(QrGenerateActivity.class, new Intent());
        type(qr, R.id.qr_input, "念念不忘");
        tap(qr, R.id.qr_generate);
        tap(qr, R.id.qr_decode);
        assertEquals("念念不忘", lastToast());

        Activity test = launch(LeiLeiTestActivity.class, new Intent());
        assertEquals(30, ((LineChart) test.findViewById(R.id.data_chart)).getData().getEntryCount());
    }
}
