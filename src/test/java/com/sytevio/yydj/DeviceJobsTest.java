package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.sytevio.yydj.ui.main_activity.ActivityDeviceEdit;
import com.sytevio.yydj.ui.main_activity.ActivityDeviceList;
import com.sytevio.yydj.ui.main_activity.BindDeviceActivity;
import com.sytevio.yydj.ui.main_activity.DataXindianActivity;
import com.sytevio.yydj.ui.main_activity.DataXindianDetailActivity;
import com.sytevio.yydj.ui.main_activity.ShengDianYouHuaActivity;
import com.sytevio.yydj.ui.main_activity.XinDianDetailActivity;
import com.sytevio.yydj.ui.main_activity.ZiDingYiSettingActivity;
import com.sytevio.yydj.ui.main_activity.take_photo.TakePhotoActivity;
import com.sytevio.yydj.ui.main_activity.take_photo.TakePhotoFragment;
import com.sytevio.yydj.ui.menu_activity.BingDingDetailActivity;
import com.sytevio.yydj.ui.menu_activity.BingDingDeviceActivity;
import com.sytevio.yydj.ui.menu_activity.UnBingDingDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.util.Arrays;

import location.PreferenceHelper;

/** The watch itself: remote photo, power modes, ECG, binding, the device list. */
public class DeviceJobsTest extends WatchJobsBase {

    private static final String WATCH = "860000000000001";

    @Test
    public void remotePhotoAndAlbums() {
        JsonObject auto = record("memberId", "1", "imei", WATCH, "kind", "auto", "infoType", "1",
                "createTime", LocalDate.now() + " 07:30:00", "photourl", "files/watch_photo.png", "address", "北京市朝阳区望京街道");
        server.state.add("photos", auto);
        home();
        tap(personPage().getView(), R.id.rl_paizhao_card);
        TakePhotoActivity photo = await(main, TakePhotoActivity.class);
        waitText(photo, "北京市朝阳区望京街道");
        assertTrue(shows(photo, "SOS自动拍照"));
        assertEquals(View.VISIBLE, photo.findViewById(R.id.ll_can_take_photo).getVisibility());

        tap(photo, R.id.rl_button);
        confirmDialog("开启此开关，关注您的人可进行远程拍照");
        waitFor("the permission on", () -> ((SwitchCompat) photo.findViewById(R.id.switchcompat_can_take_photo)).isChecked());

        tap(photo, R.id.take_photo);
        confirmDialog("您确定要拍照吗？");
        waitToast("发起远程拍照成功");
        assertEquals("请下拉刷新获取最新数据", text(photo, R.id.take_photo));
        settle(2200);
        TakePhotoFragment remote = (TakePhotoFragment) photo.getSupportFragmentManager().getFragments().get(1);
        pullToRefresh(remote.getView().findViewById(R.id.circle_fm_swipe));
        waitFor("the watch's photo", () -> findText(remote.getView(), "操作人：本人") != null);
        waitFor("the photo button back", () -> "远程拍照".equals(text(photo, R.id.take_photo)));
        assertEquals(1, intOf(server.state.find("users", "id", "1"), "isPhoto"));
    }

    @Test
    public void remotePhotoRules() {
        server.state.find("devices", "imei", "860000000000003").addProperty("devType", "L19");
        home();
        Intent i = new Intent(main, TakePhotoActivity.class).putExtra("userid", "3").putExtra("imei", "860000000000003");
        TakePhotoActivity photo = launch(TakePhotoActivity.class, i);
        assertEquals(View.GONE, photo.findViewById(R.id.ll_can_take_photo).getVisibility());
        tap(photo, R.id.take_photo);
        confirmDialog("您确定要拍照吗？");
        waitToast("对方未开启远程拍照权限");
        server.state.find("users", "id", "3").addProperty("isPhoto", 1);
        tap(photo, R.id.take_photo);
        confirmDialog("您确定要拍照吗？");
        waitToast("发起远程拍照成功");
        assertEquals("1", server.state.find("photoRequests", "imei", "860000000000003").get("opMemberId").getAsString());
        photo.findViewById(R.id.take_photo).setEnabled(true);
        tap(photo, R.id.take_photo);
        confirmDialog("您确定要拍照吗？");
        waitToast("手表正在拍照，请稍后再试");
    }

    @Test
    public void powerSavingAndCustomMode() {
        home();
        waitFor("the battery mode", () -> "普通模式".equals(text(main, R.id.tv_dian_liang_type)));
        tap(personPage().getView(), R.id.ll_dian_liang_type);
        ShengDianYouHuaActivity power = await(main, ShengDianYouHuaActivity.class);
        waitFor("the charge", () -> "80%".equals(text(power, R.id.tv_dianliang)));
        assertEquals(View.VISIBLE, power.findViewById(R.id.iv_11).getVisibility());

        tap(power, R.id.rl_changxuhang);
        tapText(power, "确定");
        waitFor("long endurance chosen", () -> power.findViewById(R.id.iv_21).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, power.findViewById(R.id.iv_11).getVisibility());
        assertEquals(2, intOf(server.state.find("devices", "imei", WATCH), "batteryMode"));

        server.state.find("devices", "imei", WATCH).addProperty("batteryNum", 64);
        tap(power, R.id.ll_refresh);
        waitFor("the new charge", () -> "64%".equals(text(power, R.id.tv_dianliang)));

        tap(power, R.id.ll_zidingyi);
        ZiDingYiSettingActivity custom = follow(power, ZiDingYiSettingActivity.class);
        waitFor("the switches", () -> "已关闭".equals(text(custom, R.id.tv1_2)));
        assertEquals("已开启", text(custom, R.id.tv1_5));
        tap(custom, R.id.tv1_2);
        assertEquals("已开启", text(custom, R.id.tv1_2));
        tap(custom, R.id.tv_save);
        waitFor("saved", custom::isFinishing);
        JsonObject set = server.state.find("watchSettings", "imei", WATCH);
        assertEquals(1, intOf(set, "sleepOn"));
        assertEquals(1, intOf(server.state.find("devices", "imei", WATCH), "batteryMode"));
        power.onResume();
        waitFor("normal mode again", () -> power.findViewById(R.id.iv_11).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aiEcgResults() {
        JsonObject order = record("memberId", "2");
        order.addProperty("orderStatus", 1);
        order.addProperty("usesNum", 5);
        server.state.add("ecgOrders", order);
        server.state.add("ecgs", ecg("2", LocalDate.now() + " 09:30:00", 75, 410, "SN"));
        server.state.add("ecgs", ecg("2", LocalDate.now() + " 07:00:00", 52, 470, "SNT"));
        home();
        tap(row(main.findViewById(R.id.rv_first_tab), "爸爸"));
        waitFor("爸爸's page", () -> personPage() != null && findText(personPage().getView(), "AI心电") != null);
        tapGrid("AI心电");
        DataXindianActivity ecg = await(main, DataXindianActivity.class);
        waitFor("the newest ECG", () -> "100分".equals(text(ecg, R.id.tv_xindian)));
        waitFor("the checks left", () -> "监测次数剩余:3次".equals(text(ecg, R.id.xindian_num)));
        assertEquals("心电正常，请继续保持", text(ecg, R.id.bingzheng));
        assertTrue(texts(ecg.findViewById(R.id.xinlv)).contains("75"));
        assertTrue(texts(ecg.findViewById(R.id.pbo)).containsAll(Arrays.asList("P波时限", "100", "参考值：小于120ms")));
        assertTrue(texts(ecg.findViewById(R.id.pr)).containsAll(Arrays.asList("PR间期", "160", "参考值：120ms～200ms")));
        assertEquals(300, ((LineChart) ecg.findViewById(R.id.data_chart)).getData().getEntryCount());

        Calendar yesterday = new Calendar();
        LocalDate d = LocalDate.now().minusDays(1);
        yesterday.setYear(d.getYear());
        yesterday.setMonth(d.getMonthValue());
        yesterday.setDay(d.getDayOfMonth());
        ecg.onCalendarSelect(yesterday, true);
        waitFor("a day without ECG", () -> "当日暂无心电数据".equals(text(ecg, R.id.tv_nodata)));
        assertEquals("--分", text(ecg, R.id.tv_xindian));

        // the day's ECGs: score, findings beyond sinus rhythm, measures off their range
        tap(ecg, R.id.tv_more);
        XinDianDetailActivity all = follow(ecg, XinDianDetailActivity.class);
        RecyclerView rows = all.findViewById(R.id.recycler_view);
        ((com.haibin.calendarview.CalendarLayout) all.findViewById(R.id.calendarLayout)).shrink(); // the month folded up, on this small screen
        waitFor("the day's ECGs", () -> ((com.jaydenxiao.common.recyclerbase.EasyRVAdapter<?>) rows.getAdapter()).getData().size() == 2
                && rows.getChildCount() >= 2);
        assertEquals(Arrays.asList("100", "0", "0", LocalDate.now() + " 09:30:00"), texts(rows.getChildAt(0)));
        assertEquals(Arrays.asList("65", "1", "2", LocalDate.now() + " 07:00:00"), texts(rows.getChildAt(1)));

        // an ECG's measures: under their range 偏低, over it 偏高
        tap(rows.getChildAt(1));
        DataXindianDetailActivity one = follow(all, DataXindianDetailActivity.class);
        assertTrue(texts(one.findViewById(R.id.xinlv)).containsAll(Arrays.asList("52", "（偏低）")));
        assertTrue(texts(one.findViewById(R.id.qtc)).containsAll(Arrays.asList("470", "（偏高）")));

        // the ECG screen left before the server answered: its answers go with it
        assertNull(crashOf(() -> {
            synchronized (server.state) {
                launch(DataXindianActivity.class, ecg.getIntent());
                close(started.get(started.size() - 1));
            }
            settle(1000);
        }));
    }

    @Test
    public void bindWatchByImeiAndByQrCode() {
        server.state.add("devices", unbound("860000000000021", "L19"));
        server.state.add("devices", unbound("860000000000022", "p30"));
        home();
        tap(main, R.id.iv_add);
        tapText(main, "添加设备");
        BindDeviceActivity bind = await(main, BindDeviceActivity.class);
        type(bind, R.id.input_im_ed, "86000000000002");
        tap(bind, R.id.tv_save);
        waitToast("IMEI号应为15位数字");
        later();
        type(bind, R.id.input_im_ed, "860000000000002");
        tap(bind, R.id.tv_save);
        waitToast("该设备已被他人绑定");
        later();
        type(bind, R.id.input_im_ed, "860000000000021");
        tap(bind, R.id.tv_save);
        waitToast("绑定成功，设备正在重启");
        assertTrue(bind.isFinishing());
        assertEquals("1", server.state.find("devices", "imei", "860000000000021").get("memberId").getAsString());

        grantCamera();
        tap(main, R.id.iv_add);
        tapText(main, "扫一扫");
        scanQr(main, "https://m.app-portal.example/device?imei=860000000000022");
        BindDeviceActivity byQr = await(main, BindDeviceActivity.class);
        assertEquals("860000000000022", text(byQr, R.id.input_im_ed));
        tap(byQr, R.id.tv_save);
        waitToast("绑定成功，设备正在重启");
        assertEquals(3, server.state.where("devices", o -> "1".equals(o.get("memberId").getAsString())).size());

        // a QR code picked from the album
        tap(main, R.id.iv_add);
        tapText(main, "扫一扫");
        scanQrFromAlbum(main, "https://m.app-portal.example/device?imei=860000000000023");
        assertEquals("860000000000023", text(await(main, BindDeviceActivity.class), R.id.input_im_ed));
    }

    @Test
    public void deviceListPinRenameUnbind() {
        device("860000000000011", "p30", "1", "备用手表");
        home();
        ActivityDeviceList list = sideMenu(R.id.menu_item_device_list, ActivityDeviceList.class);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        waitText(list, "备用手表");
        assertTrue(texts(rv.getChildAt(0)).contains("L19手表"));
        tap(row(rv, "备用手表"), R.id.tv_zhiding);
        tapText(list, "确定");
        waitToast("置顶成功");
        waitFor("the pinned watch first", () -> texts(rv.getChildAt(0)).contains("备用手表"));

        tap(row(rv, "L19手表"), R.id.tv_bianji);
        ActivityDeviceEdit edit = follow(list, ActivityDeviceEdit.class);
        type(edit, R.id.et_name, "");
        tap(edit, R.id.tv_save);
        waitToast("请输入设备名称");
        later();
        type(edit, R.id.et_name, "爷爷的手表");
        tap(edit, R.id.tv_save);
        waitToast("设置成功");
        list.onResume();
        waitText(list, "爷爷的手表");

        tap(row(rv, "备用手表"), R.id.tv_jiebang);
        assertTrue(shows(list, "确认解除对“备用手表”的绑定吗？"));
        tapText(list, "确定");
        waitToast("解绑成功");
        waitFor("one watch left", () -> !shows(list, "备用手表"));
        assertTrue(shows(list, "爷爷的手表"));
    }

    @Test
    public void bindAndUnbindWithReason() {
        server.state.add("devices", unbound("BP2024000123", "BP"));
        PreferenceHelper.getInstance().putBoolean("read_phone_enable", true);
        home();
        BingDingDeviceActivity account = sideMenu(R.id.menu_item_bind_device, BingDingDeviceActivity.class);
        waitFor("the bind states", () -> texts(account.findViewById(R.id.account_watch)).contains("已绑定")
                && texts(account.findViewById(R.id.account_device)).contains("未绑定"));

        tap(account, R.id.account_device);
        BingDingDetailActivity bind = follow(account, BingDingDetailActivity.class);
        // the camera refused for good: the scan control can only send the user to the app's settings
        tap(bind, R.id.open_scan);
        ShadowActivity.PermissionsRequest asked = shadowOf(bind).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        bind.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(bind).getNextStartedActivity().getAction());
        type(bind, R.id.input_im_ed, "BP2024000123");
        tap(bind, R.id.save);
        waitToast("请输入绑定原因");
        later();
        type(bind, R.id.input_reason, "给父亲测血压");
        tap(bind, R.id.medical_history_ck);
        tap(bind, R.id.save);
        waitToast("绑定成功，设备正在重启");
        JsonObject bp = server.state.find("devices", "imei", "BP2024000123");
        assertEquals("1", bp.get("memberId").getAsString());
        assertEquals(0, intOf(bp, "isIllness"));
        returnResult(account, bind);
        waitFor("the device bound", () -> texts(account.findViewById(R.id.account_device)).contains("已绑定"));

        tap(account, R.id.account_watch);
        UnBingDingDetailActivity unbind = follow(account, UnBingDingDetailActivity.class);
        tap(unbind, R.id.save);
        waitToast("请输入解绑原因");
        later();
        type(unbind, R.id.input_reason, "换新手表");
        tap(unbind, R.id.save);
        waitFor("unbound", unbind::isFinishing);
        assertFalse(PreferenceHelper.getInstance().getBoolean("read_phone_enable", true));
        assertEquals("换新手表", server.state.find("devices", "imei", WATCH).get("unremark").getAsString());
        returnResult(account, unbind);
        waitFor("the watch unbound", () -> texts(account.findViewById(R.id.account_watch)).contains("未绑定"));
    }

    private static JsonObject unbound(String imei, String type) {
        JsonObject d = record("imei", imei, "devType", type, "memberId", "");
        d.addProperty("topOn", 0);
        return d;
    }

    private static JsonObject ecg(String member, String time, int hr, int qtc, String label) {
        JsonObject e = record("memberId", member, "time", time);
        e.addProperty("avgHr", hr);
        e.addProperty("avgQtc", qtc);
        e.addProperty("avgP", 100);
        e.addProperty("avgPrIntervals", 160);
        e.addProperty("avgQrs", 90);
        e.addProperty("avgQt", 380);
        JsonArray labels = new JsonArray();
        labels.add(label);
        e.add("labels", labels);
        StringBuilder signal = new StringBuilder();
        for (int i = 0; i < 500; i++) {
            signal.append(i == 0 ? "" : ",").append(Math.round(1000 * Math.sin(i / 8.0)));
        }
        e.addProperty("signal", signal.toString());
        return e;
    }
}
