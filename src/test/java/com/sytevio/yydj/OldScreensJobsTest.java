package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytevio.yydj.ui.main.fragment.FragmentHealth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;

/**
 * The screens nothing in today's app reaches (issue 22, jobs X1, X2, X8 to X15), each started the way its own
 * caller or the manifest starts it, against the stand-in server.
 */
public class OldScreensJobsTest extends AppTestBase {

    static JsonObject put(String collection, String json) {
        return server.state.add(collection, JsonParser.parseString(json).getAsJsonObject());
    }

    /** A reading the watch reported a minute ago. */
    static void reading(String member, String imei, String type, double value) {
        put("readings", "{memberId:'" + member + "',imei:'" + imei + "',type:'" + type + "',value:" + value
                + ",time:'" + LocalDateTime.now().minusMinutes(1).withNano(0).toString().replace('T', ' ') + "'}");
    }

    /** A fragment hosted in a plain FragmentActivity, as its old tab host held it. */
    <F extends Fragment> F host(F fragment) {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        started.add(c);
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** 张三 logged in, his profile loaded by the app (the screens below read it). */
    void login() {
        startLoggedIn("13800000001");
        waitFor("the user's profile", () -> location.UserManager.getInstance().getUser() != null);
    }

    /** Whether some visible text under the view contains the part. */
    static boolean shows(View root, String part) {
        return texts(root).stream().anyMatch(t -> t.contains(part));
    }

    static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = recycler(((android.view.ViewGroup) root).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    static void later(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** X1: the old health home page: people strip, a person's cards and a remote heart rate measurement. */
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

        tap(people.findViewHolderForAdapterPosition(1).itemView);
        waitFor("爸爸's battery", () -> "15%".equals(text(root, R.id.health_last_battery)));
        View page = ((androidx.viewpager.widget.ViewPager) root.findViewById(R.id.scroll_page)).getChildAt(1);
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

    /** X2: the old my tab: name, signature, counts, the ad banner, the works tab. */
    @Test
    public void oldMyTab() {
        VideoTestBase.video(901, 1, "晨练太极", 1, 1, 5);
        VideoTestBase.follow(2, 1);
        VideoTestBase.follow(3, 1);
        VideoTestBase.follow(1, 3);
        startLoggedIn("13800000001");
        View root = host(new com.sytevio.yydj.ui.main.fragment.FragmentMe()).getView();
        waitFor("my name", () -> "张三".equals(text(root, R.id.user_name)));
        assertEquals("天天好心情", text(root, R.id.user_desc));
        assertEquals("2", text(root, R.id.me_care_me_tv));
        assertEquals("1", text(root, R.id.me_me_care_tv));
        waitFor("the banner", () -> root.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        waitFor("my work", () -> recycler(root.findViewById(R.id.me_viewPager)) != null
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) recycler(root.findViewById(R.id.me_viewPager)).getAdapter()).getData().size() == 1);
        assertNotNull(findText(root.findViewById(R.id.me_tab_title), "我的作品"));
    }

    /** X8: the old watch settings show the watch's ranges and the push switches, and save edited ranges. */
    @Test
    public void oldWatchSettings() {
        put("watchSettings", "{imei:'860000000000001',hrLow:55,hrHigh:110}");
        server.state.find("users", "id", "1").addProperty("tuiSongSet", (1L << 7) | (1L << 8) | (1L << 9));
        login();
        Class<?>[] screens = {com.sytevio.yydj.ui.me_activity.middle.WatchSettingsActivity.class,
                com.sytevio.yydj.ui.me_activity.middle.WatchSettings0_0Activity.class,
                com.sytevio.yydj.ui.me_activity.middle.WatchSettings0_1Activity.class,
                com.sytevio.yydj.ui.me_activity.middle.WatchSettings1_0Activity.class};
        for (Class<?> c : screens) {
            android.app.Activity a = launch(c.asSubclass(android.app.Activity.class), new android.content.Intent());
            waitFor(c.getSimpleName() + "'s heart rate range", () -> texts(a.findViewById(R.id.xinlv_warn)).contains("110.0"));
            assertTrue(texts(a.findViewById(R.id.xinlv_warn)).contains("55.0"));
            assertEquals("140.0", text(a.getWindow().getDecorView(), R.id.gaoya_max));
        }
        android.app.Activity settings = started.get(started.size() - 4).get();
        assertTrue(((android.widget.CompoundButton) settings.findViewById(R.id.xueya_warn).findViewById(R.id.notices_switch)).isChecked());
        type(settings, R.id.gaoya_max, "150");
        tap(settings, R.id.save);
        waitFor("the saved ranges", () -> "修改成功".equals(lastToast()));
        assertEquals(150, server.state.find("watchSettings", "imei", "860000000000001").get("sdpHigh").getAsInt());
        tap(settings.findViewById(R.id.xueya_warn).findViewById(R.id.notices_switch));
        waitFor("the push switch", () -> server.state.find("users", "id", "1").get("tuiSongSet").getAsLong() == 1L << 9);
    }

    /** X9: the old SOS screen: a followed person's two contacts and SOS calls; my own contacts saved. */
    @Test
    public void oldSosScreen() {
        put("memberSos", "{memberId:'2',fname:'李大',fphone:'13900000011',sname:'李二',sphone:'13900000012'}");
        put("alarms", "{memberId:'2',imei:'860000000000002',warningType:'1',time:'" + LocalDateTime.now().withNano(0).toString().replace('T', ' ')
                + "',address:'幸福路8号',lat:'37.8',lon:'112.5'}");
        startLoggedIn("13800000001");
        android.content.Intent other = new android.content.Intent().putExtra("position", "1").putExtra("userid", "2").putExtra("code", "1");
        android.app.Activity sos = launch(com.sytevio.yydj.ui.main_activity.SosActivity.class, other);
        waitFor("爸爸's contacts", () -> "李大".equals(text(sos.getWindow().getDecorView(), R.id.sos_t1_show_name)));
        assertEquals("13900000012", text(sos.getWindow().getDecorView(), R.id.sos_t2_show_phone));
        waitFor("the SOS call", () -> shows(sos.findViewById(R.id.recycler_view), "幸福路8号"));

        android.content.Intent self = new android.content.Intent().putExtra("position", "0").putExtra("userid", "1").putExtra("code", "0");
        android.app.Activity mine = launch(com.sytevio.yydj.ui.main_activity.SosActivity.class, self);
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

    /** X10: the old health history (week and month tabs) and statistics of 爸爸. */
    @Test
    public void oldHealthHistoryAndStatistics() {
        reading("2", "860000000000002", "pul", 118);
        startLoggedIn("13800000001");
        android.app.Activity history = launch(com.sytevio.yydj.ui.ecg.HealthHistoryActivity.class,
                new android.content.Intent().putExtra("userId", 2));
        View screen = history.getWindow().getDecorView();
        waitFor("this week's abnormal heart rate", () -> findText(screen, "心率") != null);
        assertTrue(texts(screen).toString(), texts(screen).contains("118.0"));
        com.google.android.material.tabs.TabLayout tabs = history.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("the month page", () -> fragment((FragmentActivity) history, com.sytevio.yydj.ui.ecg.MonthHealthHistoryFragment.class) != null
                && findText(fragment((FragmentActivity) history, com.sytevio.yydj.ui.ecg.MonthHealthHistoryFragment.class).getView(), "心率") != null);

        android.app.Activity stats = launch(com.sytevio.yydj.ui.main_activity.HealthStatisticsActivity.class,
                new android.content.Intent().putExtra("userid", "2"));
        com.github.mikephil.charting.charts.LineChart chart = stats.findViewById(R.id.line_chart);
        waitFor("the week's chart", () -> chart.getData() != null && chart.getData().getEntryCount() > 0);
        assertEquals(View.GONE, stats.findViewById(R.id.chart_no_data).getVisibility());
        int last = chart.getData().getDataSetByIndex(0).getEntryCount() - 1;
        assertEquals(100f, chart.getData().getDataSetByIndex(0).getEntryForIndex(last).getY(), 0.01);
        assertEquals(55f, chart.getData().getDataSetByIndex(1).getEntryForIndex(last).getY(), 0.01);
    }

    /** X11: the old data-detail pages: 爸爸's heart rate of the day, 妈妈's fasting blood sugar, 爸爸's atrial fibrillation records. */
    @Test
    public void oldDataDetailPages() {
        reading("2", "860000000000002", "pul", 118);
        put("alarms", "{memberId:'2',imei:'860000000000002',warningType:'7',time:'" + LocalDateTime.now().withNano(0).toString().replace('T', ' ')
                + "',address:'幸福路8号'}");
        reading("3", "860000000000003", "glu_pre", 5.5);
        startLoggedIn("13800000001");
        android.app.Activity block1 = launch(com.sytevio.yydj.ui.main_activity.DataDetailBlock_1_Activity.class, new android.content.Intent()
                .putExtra("CARD_ENUM", com.sytevio.yydj.bean.PublicEnumData.ITEM_INDEX.DATAXINLV).putExtra("userid", "2"));
        com.github.mikephil.charting.charts.LineChart chart = block1.findViewById(R.id.data_chart);
        waitFor("the heart rate chart", () -> chart.getData() != null && chart.getData().getEntryCount() == 2);
        waitFor("the day's range", () -> texts(block1.findViewById(R.id.data_detail_viewPager)).containsAll(java.util.Arrays.asList("76", "118")));

        android.app.Activity block2 = launch(com.sytevio.yydj.ui.main_activity.DataDetailBlock_2_Activity.class, new android.content.Intent()
                .putExtra("CARD_ENUM", com.sytevio.yydj.bean.PublicEnumData.ITEM_INDEX.DATAXUETANG).putExtra("userid", "3"));
        com.github.mikephil.charting.charts.LineChart chart2 = block2.findViewById(R.id.data_chart);
        waitFor("the blood sugar chart", () -> chart2.getData() != null && chart2.getData().getEntryCount() == 1);
        assertEquals(5.5f, chart2.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);

        android.app.Activity af = launch(com.sytevio.yydj.ui.main_activity.DataDetailList2Activity.class,
                new android.content.Intent().putExtra("title", "心房颤动").putExtra("userid", "2"));
        waitFor("the atrial fibrillation record", () -> af.<RecyclerView>findViewById(R.id.data_list_rv).getAdapter().getItemCount() > 0
                && !texts(af.findViewById(R.id.data_list_rv)).isEmpty());
        assertTrue(texts(af.getWindow().getDecorView()).contains("心房颤动"));
    }

    /** X12: precise blood pressure: the cuff found over Bluetooth, a measurement read and saved for me. */
    @Test
    public void preciseBloodPressureWithCuff() {
        login();
        com.clj.fastble.data.BleDevice cuff = cuffInRange();
        android.app.Activity bsx = launch(com.sytevio.yydj.ui.device.BSXActivity.class, new android.content.Intent());
        runService(com.sytevio.yydj.services.BluetoothService.class);
        MallTestBase.tapInPopup(bsx, "发起连接");
        later(10);
        MallTestBase.tapInPopup(bsx, "测量");
        later(1);
        String service = "0000fff0-0000-1000-8000-00805f9b34fb";
        String ch = "0000fff6-0000-1000-8000-00805f9b34fb";
        assertEquals("BEB001C036", com.clj.fastble.utils.HexUtil.formatHexString(
                com.clj.fastble.BleManager.getInstance().testHookWrites().get(0).data).toUpperCase());
        com.clj.fastble.BleManager.getInstance().testHookPushNotification(cuff, service, ch, new byte[6]);
        waitFor("the measuring state", () -> "等待测量结果".equals(text(bsx.getWindow().getDecorView(), R.id.btn_start)));
        com.clj.fastble.BleManager.getInstance().testHookPushNotification(cuff, service, ch,
                new byte[]{(byte) 0xBE, (byte) 0xB0, 6, 1, 0x7C, 0x4E, 0x48, 0, 0});
        waitFor("the result", () -> "保存成功！".equals(lastToast()));
        assertEquals("124", text(bsx.getWindow().getDecorView(), R.id.tv_gy));
        assertEquals("78", text(bsx.getWindow().getDecorView(), R.id.tv_dy));
        assertEquals("72", text(bsx.getWindow().getDecorView(), R.id.tv_xl));
        JsonObject sys = server.state.first("readings", o -> "sys".equals(o.get("type").getAsString()) && o.has("source"));
        assertEquals(124, sys.get("value").getAsInt());
        assertEquals("1", sys.get("memberId").getAsString());
    }

    /** X13: the old reminder settings, opened from the old side menu for a user with an L19 watch; calls forwarded. */
    @Test
    public void oldReminderSettings() {
        login();
        FragmentHealth health = host(new FragmentHealth());
        tap(health.getView(), R.id.menu_item_notification_settings);
        android.app.Activity settings = await(health.getActivity(), com.sytevio.yydj.ui.device.NotificationSettingActivity.class);
        assertTrue(shows(settings.getWindow().getDecorView(), "来电/微信提醒"));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ANSWER_PHONE_CALLS, android.Manifest.permission.READ_PHONE_NUMBERS,
                android.Manifest.permission.READ_CALL_LOG, android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_CONTACTS);
        tap(settings, R.id.cb_phone);
        assertTrue(((android.widget.CheckBox) settings.findViewById(R.id.cb_phone)).isChecked());
        assertTrue(location.PreferenceHelper.getInstance().getBoolean("read_phone_enable", false));
        android.content.Intent phone = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
        while (phone != null && !phone.getComponent().getClassName().endsWith("PhoneCallService")) {
            phone = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("call forwarding not started", phone);
    }

    /** X14: voice chat with 爸爸's watch: the watch's message listed, a recorded message sent. */
    @Test
    public void voiceChatWithWatch() throws Exception {
        put("amrMessages", "{memberId:'2',userId:'1',fromMe:'0',amr:'" + java.util.Base64.getEncoder().encodeToString(amr(100))
                + "',timeLong:3,createTime:'" + LocalDateTime.now().minusMinutes(5).withNano(0).toString().replace('T', ' ') + "'}");
        login();
        com.sytevio.yydj.bean.TitleUserBean dad = new com.sytevio.yydj.bean.TitleUserBean();
        dad.setId(2);
        dad.setNikeName("李四");
        dad.setImei("860000000000002");
        android.app.Activity chat = launch(com.sytevio.yydj.view.weiliao.WeiLiaoActivity.class,
                new android.content.Intent().putExtra("weiliao_user", dad));
        assertTrue(shows(chat.findViewById(R.id.title), "李四"));
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        com.sytevio.yydj.view.weiliao.AdapterWeiLiao adapter = (com.sytevio.yydj.view.weiliao.AdapterWeiLiao) list.getAdapter();
        waitFor("the watch's message", () -> adapter.getData().size() == 1 && shows(list, "3 \'\'"));
        assertEquals(0, adapter.getData().get(0).getItemType());

        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, com.sytevio.yydj.common_utils.permission.PermissionsUtil.getImagePermission());
        View speak = chat.findViewById(R.id.tv_speaking);
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.voice_recording_view).getVisibility());
        com.sytevio.yydj.services.RecordingService recorder = runService(com.sytevio.yydj.services.RecordingService.class);
        String path = chat.getSharedPreferences("sp_name_audio", 0).getString("audio_path", "");
        java.nio.file.Files.write(new java.io.File(path).toPath(), amr(150)); // what the microphone recorded
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor("my message", () -> adapter.getData().size() == 2);
        assertEquals(1, adapter.getData().get(1).getItemType());
        assertEquals(View.GONE, chat.findViewById(R.id.voice_recording_view).getVisibility());
        recorder.onDestroy();
    }

    /** An AMR file (12.2 kbit/s frames of 20 ms). */
    static byte[] amr(int frames) {
        byte[] b = new byte[6 + 32 * frames];
        System.arraycopy("#!AMR\n".getBytes(java.nio.charset.StandardCharsets.US_ASCII), 0, b, 0, 6);
        for (int i = 0; i < frames; i++) {
            b[6 + 32 * i] = 0x3C;
        }
        return b;
    }

    /** X15: the about, recommend, help-detail, photo, walk-route, QR and test screens. */
    @Test
    public void otherOldScreens() {
        put("questions", "{title:'手表如何充电',content:'使用磁吸充电线充电两小时',create_time:'2026-01-02 10:00:00'}");
        login();
        android.app.Activity about = launch(com.sytevio.yydj.ui.me_activity.middle.AboutMeActivity.class, new android.content.Intent());
        assertTrue(shows(about.getWindow().getDecorView(), "关于我们"));
        tap(about, R.id.about_phone);
        android.content.Intent dial = shadowOf(about).getNextStartedActivity();
        assertTrue(String.valueOf(dial), dial != null && dial.getData().toString().startsWith("tel:"));
        android.app.Activity recommend = launch(com.sytevio.yydj.ui.me_activity.middle.TuiJianMeActivity.class, new android.content.Intent());
        assertTrue(shows(recommend.getWindow().getDecorView(), "推荐我们"));

        com.sytevio.yydj.http.model.QuestionsModel q = new com.google.gson.Gson().fromJson(
                server.state.first("questions", o -> true), com.sytevio.yydj.http.model.QuestionsModel.class);
        com.sytevio.yydj.bean.DetailEvent event = new com.sytevio.yydj.bean.DetailEvent();
        event.setModel(q);
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(event);
        android.app.Activity help = launch(com.sytevio.yydj.ui.me_activity.middle.MeHelpDetailActivity.class, new android.content.Intent());
        assertEquals("手表如何充电", text(help.getWindow().getDecorView(), R.id.detail_block_1));
        assertEquals("使用磁吸充电线充电两小时", text(help.getWindow().getDecorView(), R.id.detail_block_3));

        java.util.ArrayList<String> images = new java.util.ArrayList<>(java.util.Arrays.asList(
                server.absolute("files/watch_photo.png"), server.absolute("files/goods_1.png")));
        android.app.Activity photos = launch(com.sytevio.yydj.ui.photoview.PhotoViewActivity.class,
                new android.content.Intent().putExtra("image", images).putExtra("position", 1));
        assertEquals("2/2", text(photos.getWindow().getDecorView(), R.id.vp_number));

        android.app.Activity walk = launch(com.sytevio.yydj.ui.map.WalkRouteActivity.class, new android.content.Intent());
        com.amap.api.maps.AMap map = ((com.amap.api.maps.MapView) walk.findViewById(R.id.walk_map)).getMap();
        waitFor("the five walked segments", () -> map.testHookPolylines().size() >= 5);
        assertTrue(map.testHookMarkers().size() >= 2);

        android.app.Activity qr = launch(com.sytevio.yydj.ui.qrscan.QrGenerateActivity.class, new android.content.Intent());
        type(qr, R.id.qr_input, "念念不忘");
        tap(qr, R.id.qr_generate);
        tap(qr, R.id.qr_decode);
        assertEquals("念念不忘", lastToast());

        android.app.Activity test = launch(com.sytevio.yydj.ui.main_activity.LeiLeiTestActivity.class, new android.content.Intent());
        assertEquals(30, ((com.github.mikephil.charting.charts.LineChart) test.findViewById(R.id.data_chart)).getData().getEntryCount());
    }

    /** A cuff with the blood pressure service in Bluetooth range, Bluetooth and GPS on, location granted. */
    static com.clj.fastble.data.BleDevice cuffInRange() {
        com.clj.fastble.BleManager.testHookReset();
        android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setState(android.bluetooth.BluetoothAdapter.STATE_ON);
        android.location.LocationManager lm = (android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.bluetooth.BluetoothDevice device = org.robolectric.shadows.ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:09");
        shadowOf(device).setName("FSRKB-0901");
        android.bluetooth.BluetoothGatt gatt = org.robolectric.shadows.ShadowBluetoothGatt.newInstance(device);
        android.bluetooth.BluetoothGattService service = new android.bluetooth.BluetoothGattService(
                java.util.UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), android.bluetooth.BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new android.bluetooth.BluetoothGattCharacteristic(java.util.UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb"),
                android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE | android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        com.clj.fastble.data.BleDevice ble = new com.clj.fastble.data.BleDevice(device);
        com.clj.fastble.BleManager.getInstance().testHookAddDevice(ble, gatt);
        return ble;
    }

    /** Runs the service the app last asked to start (Robolectric starts none by itself). */
    <S extends android.app.Service> S runService(Class<S> type) {
        android.content.Intent intent = null;
        for (android.content.Intent i; (i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                intent = i;
            }
        }
        assertNotNull(type.getSimpleName() + " was not started", intent);
        S service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }
}
