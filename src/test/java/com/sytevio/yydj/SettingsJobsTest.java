package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.baserx.RxBus;
import com.sytevio.yydj.bean.WxEventBean;
import com.sytevio.yydj.services.BluetoothService;
import com.sytevio.yydj.services.PhoneCallService;
import com.sytevio.yydj.services.WatchSlideService;
import com.sytevio.yydj.ui.device.BlueToothFirstActivity;
import com.sytevio.yydj.ui.device.BlueToothLinkActivity;
import com.sytevio.yydj.ui.device.BlueToothSearchActivity;
import com.sytevio.yydj.ui.me_activity.middle.ActivityDeviceSetting;
import com.sytevio.yydj.ui.me_activity.middle.FragmentDeviceSetting0;
import com.sytevio.yydj.ui.me_activity.middle.FragmentDeviceSetting1;
import com.sytevio.yydj.ui.me_activity.middle.MeSettingsActivity;
import com.sytevio.yydj.ui.me_activity.middle.WatchSettingsClockActivity;
import com.sytevio.yydj.ui.me_activity.middle.WatchSettingsClockAddActivity;
import com.sytevio.yydj.ui.me_activity.middle.WatchSettingsFrequencyActivity;
import com.sytevio.yydj.ui.menu_activity.BingDingAccountActivity;
import com.sytevio.yydj.ui.menu_activity.BingDingEmailActivity;
import com.sytevio.yydj.ui.menu_activity.BingDingSimActivity;
import com.sytevio.yydj.ui.menu_activity.NoticesSettingsActivity;
import com.sytevio.yydj.ui.menu_activity.WatchContactsActivity;
import com.sytevio.yydj.ui.menu_activity.WatchContactsAddActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import location.PreferenceHelper;

/** The watch's settings and the account around it. */
public class SettingsJobsTest extends WatchJobsBase {

    private static final String WATCH = "860000000000001";
    private static final String BLE_SERVICE = "c3e6fbc0-e966-1000-8000-be99c223df6a";

    @Test
    public void watchSettingsAlertsRangesAndReset() {
        JsonObject set = record("imei", WATCH);
        set.addProperty("hrLow", 55);
        set.addProperty("hrHigh", 110);
        server.state.add("watchSettings", set);
        home();
        ActivityDeviceSetting settings = sideMenu(R.id.menu_item_watch_settings, ActivityDeviceSetting.class);
        View page = settingsPage(settings);
        EditText low = page.findViewById(R.id.xinlv).findViewById(R.id.input_range_1);
        EditText high = page.findViewById(R.id.xinlv).findViewById(R.id.input_range_2);
        waitFor("the heart-rate range", () -> "55.0".equals(low.getText().toString()) && "110.0".equals(high.getText().toString()));

        tap(page.findViewById(R.id.tuowan).findViewById(R.id.content_switchcompat));
        tapText(settings, "确定");
        waitFor("the save bar", () -> settings.findViewById(R.id.ll_save).isShown());
        tap(settings, R.id.tv_save);
        waitToast("保存后数据约10分钟同步至手表，需保持手表开机且网络畅通。");
        assertEquals(0, intOf(server.state.find("watchSettings", "imei", WATCH), "wearOn"));

        high.setText("50");
        tap(settings, R.id.tv_save);
        waitToast("心率范围设置有误，下限应小于上限");
        assertEquals(110, intOf(server.state.find("watchSettings", "imei", WATCH), "hrHigh"));
        low.setText("");
        low.setText("65");
        high.setText("120");
        tap(settings, R.id.tv_save);
        waitToast("保存后数据约10分钟同步至手表，需保持手表开机且网络畅通。");
        assertEquals(65, intOf(server.state.find("watchSettings", "imei", WATCH), "hrLow"));

        tap(page, R.id.chongzhi);
        tapText(settings, "确定");
        waitToast("重置成功");
        ((FragmentDeviceSetting0) fragment(settings, FragmentDeviceSetting0.class)).initData();
        waitFor("the defaults", () -> "60.0".equals(low.getText().toString()) && "100.0".equals(high.getText().toString()));
    }

    @Test
    public void timedMeasurementOfAP30Watch() {
        server.state.find("devices", "imei", WATCH).addProperty("devType", "p30");
        JsonObject set = record("imei", WATCH);
        set.addProperty("cycleOn", 0);
        server.state.add("watchSettings", set);
        home();
        ActivityDeviceSetting settings = sideMenu(R.id.menu_item_watch_settings, ActivityDeviceSetting.class);
        waitFor("the watch's settings", () -> fragment(settings, FragmentDeviceSetting1.class) != null
                && fragment(settings, FragmentDeviceSetting1.class).getView() != null);
        View page = fragment(settings, FragmentDeviceSetting1.class).getView();
        EditText low = page.findViewById(R.id.xinlv).findViewById(R.id.input_range_1);
        waitFor("the settings", () -> "60.0".equals(low.getText().toString()));
        SwitchCompat timed = page.findViewById(R.id.switch_dingshi);
        assertFalse(timed.isChecked());
        tap(timed);
        waitFor("the save bar", () -> settings.findViewById(R.id.ll_save).isShown());
        tap(settings, R.id.tv_save);
        waitToast("保存后数据约10分钟同步至手表，需保持手表开机且网络畅通。");
        assertEquals(1, intOf(server.state.find("watchSettings", "imei", WATCH), "cycleOn"));
    }

    @Test
    public void alarmClocks() {
        JsonObject clock = record("memberId", "1", "imei", WATCH, "name", "吃药", "time", "0800", "alarmType", "1",
                "mon", "Y", "tues", "Y", "wed", "Y", "thur", "Y", "fri", "Y", "sat", "N", "sun", "N");
        server.state.add("alarmClocks", clock);
        home();
        ActivityDeviceSetting settings = sideMenu(R.id.menu_item_watch_settings, ActivityDeviceSetting.class);
        tap(settingsPage(settings), R.id.naozhong);
        WatchSettingsClockActivity clocks = await(settings, WatchSettingsClockActivity.class);
        waitText(clocks, "08:00");

        tap(clocks, R.id.add_clock);
        WatchSettingsClockAddActivity add = follow(clocks, WatchSettingsClockAddActivity.class);
        tap(add, R.id.save);
        waitToast("请输入闹钟名称");
        type(add, R.id.clock_input_name, "喝水");
        tap(add, R.id.save);
        waitToast("请选择日期");
        RadioButton water = (RadioButton) ((android.widget.RadioGroup) add.findViewById(R.id.clock_input_radio_group)).getChildAt(1);
        water.setPressed(true);
        tap(water);
        tap(add, R.id.notices_switch_1);
        tap(add, R.id.notices_switch_3);
        tap(add, R.id.save);
        waitToast("闹钟设置成功");
        JsonObject saved = server.state.find("alarmClocks", "name", "喝水");
        assertEquals("2", saved.get("alarmType").getAsString());
        assertEquals("Y", saved.get("wed").getAsString());
        returnResult(clocks, add);
        RecyclerView list = clocks.findViewById(R.id.clock_rv);
        waitFor("two clocks", () -> list.getChildCount() == 2);

        tap(row(list, "08:00"), R.id.time_delete);
        confirmDialog("您确定要删除此闹钟吗？");
        waitFor("one clock", () -> list.getChildCount() == 1);
        assertNull(server.state.find("alarmClocks", "name", "吃药"));
    }

    @Test
    public void measurementFrequency() {
        home();
        ActivityDeviceSetting settings = sideMenu(R.id.menu_item_watch_settings, ActivityDeviceSetting.class);
        View page = settingsPage(settings);
        waitFor("the settings", () -> ((SwitchCompat) page.findViewById(R.id.switch_dingshi)).isChecked());
        tap(page, R.id.ll_celiang_time);
        WatchSettingsFrequencyActivity frequency = await(settings, WatchSettingsFrequencyActivity.class);
        waitFor("the cycle", () -> "30".equals(text(frequency, R.id.tv_m)));
        assertEquals("0", text(frequency, R.id.tv_h));
        tap(frequency, R.id.ll_time);
        waitFor("the picker", () -> frequency.findViewById(R.id.wheelViewM) != null && frequency.findViewById(R.id.wheelViewM).isShown());
        ((WheelView) frequency.findViewById(R.id.wheelViewM)).setCurrentItem(2);
        tap(frequency, R.id.confirm);
        assertEquals("1", text(frequency, R.id.tv_h));
        assertEquals("0", text(frequency, R.id.tv_m));
        tap(frequency, R.id.save);
        waitToast("设置成功");
        assertEquals(60, intOf(server.state.find("users", "id", "1"), "cycle"));

        server.state.remove("devices", o -> "1".equals(o.get("memberId").getAsString()));
        WatchSettingsFrequencyActivity unbound = launch(WatchSettingsFrequencyActivity.class, new Intent());
        waitToast("测量周期查询失败");
        assertEquals(View.VISIBLE, unbound.findViewById(R.id.ll_time).getVisibility());
    }

    @Test
    public void watchPhonebook() {
        JsonObject son = record("memberId", "1", "imei", WATCH, "name", "儿子", "phone", "13911112222");
        son.addProperty("flag", 0);
        server.state.add("contacts", son);
        home();
        WatchContactsActivity book = sideMenu(R.id.menu_item_watch_contacts, WatchContactsActivity.class);
        waitText(book, "13911112222");

        tap(book.findViewById(R.id.common_title_right_image));
        WatchContactsAddActivity add = follow(book, WatchContactsAddActivity.class);
        type(add, R.id.add_contacts_name, "女儿");
        type(add, R.id.add_contacts_phone, "1393333");
        tap(add, R.id.add_contacts_confirm);
        waitToast("手机号格式不正确");
        type(add, R.id.add_contacts_phone, "13911112222");
        later();
        tap(add, R.id.add_contacts_confirm);
        waitToast("该号码已在通讯录中");
        type(add, R.id.add_contacts_phone, "13933334444");
        later();
        tap(add, R.id.add_contacts_confirm);
        waitFor("saved", add::isFinishing);
        returnResult(book, add);
        waitText(book, "女儿");

        tap(book, R.id.import_watch_contact);
        waitToast("导入成功");
        assertTrue(server.state.where("contacts", o -> true).stream().allMatch(o -> o.get("flag").getAsInt() == 1));

        RecyclerView list = book.findViewById(R.id.watch_contacts_rv);
        row(list, "儿子").performLongClick();
        waitText(book, "批量删除");
        tap(row(list, "女儿"));
        tapText(book, "批量删除");
        waitFor("an empty book", () -> list.getChildCount() == 0);
        assertTrue(server.state.where("contacts", o -> true).isEmpty());
    }

    @Test
    public void bluetoothPairingForCallAndWeChatReminders() throws InterruptedException {
        BleDevice watch = watchInRange("L18-6A2B");
        readyForBluetooth();
        home();
        BlueToothFirstActivity first = sideMenu(R.id.menu_item_notification_settings, BlueToothFirstActivity.class);
        tap(first, R.id.tv_bind);
        BlueToothSearchActivity search = follow(first, BlueToothSearchActivity.class);
        startService(search, BluetoothService.class);
        settle(200);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        waitText(search, "L18-6A2B");

        tap(row(search.findViewById(R.id.recycler_view), "L18-6A2B"));
        BlueToothLinkActivity link = follow(search, BlueToothLinkActivity.class);
        waitText(link, "已连接");
        assertEquals("L18-6A2B", PreferenceHelper.getInstance().getString("watchName", ""));
        assertTrue(BleManager.getInstance().isConnected(watch));

        tap(link, R.id.cb_phone);
        assertTrue(PreferenceHelper.getInstance().getBoolean("read_phone_enable", false));
        phone = startService(link, PhoneCallService.class);
        Thread.sleep(1100);
        ring("13912345678");
        assertEquals("00 13912345678:来电", lastWatchText());
        // the call permissions taken back in the system's settings: a tap turns the alert off and asks for them again
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        tap(link, R.id.cb_phone);
        assertFalse(PreferenceHelper.getInstance().getBoolean("read_phone_enable", true));
        assertTrue(Arrays.asList(shadowOf(link).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));

        tap(link, R.id.ll_jiebang);
        tapText(link, "确定");
        assertEquals("", PreferenceHelper.getInstance().getString("watchName", "x"));
        assertFalse(BleManager.getInstance().isConnected(watch));
        await(link, BlueToothFirstActivity.class);
    }

    @Test
    public void callReminderNeedsAnL19Watch() {
        server.state.find("devices", "imei", WATCH).addProperty("devType", "P50");
        home();
        MeSettingsActivity settings = mySettings();
        tap(settings, R.id.me_settings_b1_t8);
        waitToast("您还未绑定支持来电/微信提醒的手表");
    }

    @Test
    public void incomingCallForwardedToPairedWatchInBackground() throws InterruptedException {
        BleDevice watch = watchInRange("L18-6A2B");
        readyForBluetooth();
        home();
        PreferenceHelper.getInstance().putString("watchName", "L18-6A2B");
        PreferenceHelper.getInstance().putBoolean("read_phone_enable", true);
        // The user opens the app again later: the main screen starts the background services.
        main = launch(com.sytevio.yydj.ui.main.newmain.MainActivityNew.class, new Intent());
        startService(main, BluetoothService.class);
        phone = startService(main, PhoneCallService.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        waitFor("the paired watch connected", () -> BleManager.getInstance().isConnected(watch));
        int writes = BleManager.getInstance().testHookWrites().size();
        // answered at once, within the ring's second: only the ring reaches the watch
        shadowOf((TelephonyManager) phone.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800000002");
        callState(TelephonyManager.CALL_STATE_OFFHOOK, "13800000002");
        assertEquals("at most one write a second", writes + 1, BleManager.getInstance().testHookWrites().size());
        assertEquals("00 13800000002:来电", lastWatchText());
        Thread.sleep(1100);
        callState(TelephonyManager.CALL_STATE_IDLE, "13800000002");
        assertEquals("0f 未获取到号码:挂断电话", lastWatchText());
    }

    @Test
    public void smartRemindersAndOffWristCycle() {
        JsonObject user = server.state.find("users", "id", "1");
        user.addProperty("noticeSet", 0xFF & ~(1 << 6));
        user.addProperty("slipcycle", "1200");
        server.state.find("devices", "imei", WATCH).addProperty("offWristSince",
                LocalDateTime.now().minusHours(2).withNano(0).toString().replace('T', ' '));
        home();
        NoticesSettingsActivity notices = sideMenu(R.id.menu_item_notice_settings, NoticesSettingsActivity.class);
        EditText cycle = notices.findViewById(R.id.tuoshou_input);
        waitFor("the off-wrist cycle", () -> "20".equals(cycle.getText().toString()));
        android.widget.CompoundButton sos = notices.findViewById(R.id.notices_item_t7).findViewById(R.id.notices_switch);
        android.widget.CompoundButton heart = notices.findViewById(R.id.notices_item_t1).findViewById(R.id.notices_switch);
        waitFor("the notice switches", () -> !sos.isChecked() && heart.isChecked());
        tap(heart);
        waitFor("the heart-rate notice off", () -> (intOf(server.state.find("users", "id", "1"), "noticeSet") & 1) == 0);

        cycle.setText("");
        tap(notices, R.id.tuoshou_save);
        waitToast("请设置脱手周期");
        cycle.setText("9999999999");
        tap(notices, R.id.tuoshou_save);
        waitToast("请设置脱手周期");
        cycle.setText("30");
        tap(notices, R.id.tuoshou_save);
        waitToast("保存成功");
        assertEquals("1800", server.state.find("users", "id", "1").get("slipcycle").getAsString());
        long before = SystemClock.elapsedRealtime();
        startService(notices, WatchSlideService.class);
        waitFor("the off-wrist notice", () -> server.state.find("notices", "type", "6") != null);
        assertTrue(server.state.find("notices", "type", "6").get("ycontext").getAsString().contains("已脱手"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        long at = alarms.getNextScheduledAlarm().triggerAtTime;
        assertTrue("next check in 30 minutes, not " + (at - before), Math.abs(at - before - 1_800_000) < 60_000);
    }

    @Test
    public void bindEmailWeChatAndSim() {
        server.state.add("wechatCodes", record("code", "wx-code-1", "openId", "open-zhangsan"));
        server.state.find("users", "id", "1").addProperty("iccid", "89860011111111111111");
        home();
        BingDingAccountActivity account = sideMenu(R.id.menu_item_bind_account, BingDingAccountActivity.class);
        waitFor("the bind states", () -> texts(account.findViewById(R.id.account_mail)).contains("未绑定"));
        assertTrue(texts(account.findViewById(R.id.account_phone)).contains("已绑定"));

        tap(account, R.id.account_mail);
        BingDingEmailActivity mail = follow(account, BingDingEmailActivity.class);
        type(mail, R.id.input_email, "zhangsan@example");
        tap(mail, R.id.send_code);
        waitToast("请输入正确的邮箱");
        type(mail, R.id.input_email, "zhangsan@example.com");
        later();
        tap(mail, R.id.send_code);
        waitFor("the mailed code", () -> server.state.find("emailCodes", "email", "zhangsan@example.com") != null);
        type(mail, R.id.input_code, server.state.find("emailCodes", "email", "zhangsan@example.com").get("code").getAsString());
        tap(mail, R.id.save);
        waitFor("bound", mail::isFinishing);
        returnResult(account, mail);
        waitFor("the mail bound", () -> texts(account.findViewById(R.id.account_mail)).contains("已绑定"));

        tap(account, R.id.account_wechat);
        waitToast("您的设备未安装微信客户端");
        RxBus.getInstance().post("wechat_auth", new WxEventBean("wx-code-1", "wx_cc"));
        waitFor("WeChat bound", () -> texts(account.findViewById(R.id.account_wechat)).contains("已绑定"));
        assertEquals("open-zhangsan", server.state.find("users", "id", "1").get("wechatOpenId").getAsString());

        grantCamera();
        tap(account, R.id.account_sim);
        BingDingSimActivity sim = follow(account, BingDingSimActivity.class);
        waitFor("the saved ICCID", () -> "89860011111111111111".equals(text(sim, R.id.input_ed)));
        tap(sim, R.id.save);
        waitToast("已保存过无需重新修改");
        tap(sim, R.id.scan_bt);
        scanQr(sim, "https://sim.example/query?iccid=89860012345678901234");
        assertEquals("89860012345678901234", text(sim, R.id.input_ed));
        tap(sim, R.id.save);
        waitToast("sim卡保存成功");
        assertEquals("89860012345678901234", server.state.find("users", "id", "1").get("iccid").getAsString());
        assertEquals(Arrays.asList("SIM卡"), texts(account.findViewById(R.id.account_sim)));
    }

    @Test
    public void aNewUsersSmartRemindersShowTheOffWristCycle() {
        main = startLoggedIn("13800000077");
        waitFor("the new user's profile", () -> location.UserManager.getInstance().getUser() != null);
        NoticesSettingsActivity notices = sideMenu(R.id.menu_item_notice_settings, NoticesSettingsActivity.class);
        EditText cycle = notices.findViewById(R.id.tuoshou_input);
        waitFor("the off-wrist cycle", () -> "6".equals(cycle.getText().toString()));
    }

    /** The services a test ran stop with it (they listen on the app-wide event bus). */
    @After
    public void stopServices() {
        for (org.robolectric.android.controller.ServiceController<?> c : services) {
            c.destroy();
        }
    }

    // ---- helpers ----


    private View settingsPage(ActivityDeviceSetting settings) {
        waitFor("the watch's settings", () -> fragment(settings, FragmentDeviceSetting0.class) != null
                && fragment(settings, FragmentDeviceSetting0.class).getView() != null);
        return fragment(settings, FragmentDeviceSetting0.class).getView();
    }

    /** The watch in Bluetooth range, with the service and characteristics the app talks to. */
    private static BleDevice watchInRange(String name) {
        BleManager.testHookReset();
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:01");
        shadowOf(device).setName(name);
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(device);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(BLE_SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("c3e6fea1-e966-1000-8000-be99c223df6a"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("c3e6fea2-e966-1000-8000-be99c223df6a"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
        shadowOf(gatt).addDiscoverableService(service);
        BleDevice ble = new BleDevice(device);
        BleManager.getInstance().testHookAddDevice(ble, gatt);
        return ble;
    }

    /** Bluetooth and GPS on, the permissions the pairing asks for granted. */
    private static void readyForBluetooth() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS);
    }

    private final List<Intent> startedServices = new java.util.ArrayList<>();
    private final List<org.robolectric.android.controller.ServiceController<?>> services = new java.util.ArrayList<>();
    /** The call listener's service: calls reach it through its own telephony manager. */
    private PhoneCallService phone;

    /** Runs the service the app asked to start last (Robolectric starts none by itself). */
    private <S extends Service> S startService(android.app.Activity from, Class<S> type) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            startedServices.add(i);
        }
        Intent intent = null;
        for (Intent i : startedServices) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                intent = i;
            }
        }
        assertNotNull(type.getSimpleName() + " was not started from " + from.getClass().getSimpleName(), intent);
        startedServices.remove(intent);
        org.robolectric.android.controller.ServiceController<S> c = Robolectric.buildService(type, intent).create().startCommand(0, 1);
        services.add(c);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return c.get();
    }

    private void ring(String number) {
        int before = BleManager.getInstance().testHookWrites().size();
        // no settling after it: the app's one-write-a-second window runs on the wall clock
        shadowOf((TelephonyManager) phone.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        waitFor("a write to the watch", () -> BleManager.getInstance().testHookWrites().size() > before);
    }

    /** The phone's call state changes, as the telephony service reports it. */
    private void callState(int state, String number) {
        TelephonyManager tm = (TelephonyManager) phone.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(state, number);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        settle(100);
    }

    /**
     * The last notice written to the watch as "mode text", checked as the watch reads the packet:
     * cb20 | length (of what follows the flag) | 00 crc | flag 0001 | command 06 key 0060 | data length | data (mode,
     * text in UTF-16LE).
     */
    private static String lastWatchText() {
        List<BleManager.TestHookWrite> writes = BleManager.getInstance().testHookWrites();
        BleManager.TestHookWrite w = writes.get(writes.size() - 1);
        assertEquals("c3e6fea1-e966-1000-8000-be99c223df6a", w.characteristicUuid);
        StringBuilder hex = new StringBuilder();
        for (byte b : w.data) {
            hex.append(String.format("%02x", b));
        }
        String h = hex.toString();
        assertEquals(h, "cb20", h.substring(0, 4));
        assertEquals(h, "0001060060", h.substring(12, 22));
        assertEquals(h, (h.length() - 16) / 2, Integer.parseInt(h.substring(4, 8), 16));
        int len = Integer.parseInt(h.substring(22, 26), 16);
        String data = h.substring(26);
        assertEquals(h, 2 * len, data.length());
        byte[] text = new byte[len - 1];
        for (int i = 0; i < text.length; i++) {
            text[i] = (byte) Integer.parseInt(data.substring(2 + 2 * i, 4 + 2 * i), 16);
        }
        return data.substring(0, 2) + " " + new String(text, StandardCharsets.UTF_16LE);
    }
}
