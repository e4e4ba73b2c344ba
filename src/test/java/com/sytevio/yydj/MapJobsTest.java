package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.sytevio.yydj.http.model.FunTabModel;
import com.sytevio.yydj.services.MapPenAlarmReceiver;
import com.sytevio.yydj.services.MapPenService;
import com.sytevio.yydj.ui.main.newmain.FragmentHome;
import com.sytevio.yydj.ui.main.newmain.FragmentHomeItem;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.map.AMapActivity;
import com.sytevio.yydj.ui.map.AMapHistoryActivity;
import com.sytevio.yydj.ui.map.HeatMapActivity;
import com.sytevio.yydj.ui.map.SearchMapLocationActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/** Where the watch is, its track and recording mode, the geofence, the background fence checks. */
public class MapJobsTest extends AppTestBase {
    private static final String PHONE = "13800000001";
    private static final String MY_WATCH = "860000000000001";
    private static final String DAD_WATCH = "860000000000002";

    @Before
    public void setUpDevice() {
        EventBus.getDefault().removeAllStickyEvents();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void whereTheWatchIsNowAndItsRefresh() {
        position("1", MY_WATCH, 37.8588, 112.5585, today("09:00:00"));
        server.state.add("watchFixes", rec("imei", MY_WATCH, "lat", "37.8637", "lon", "112.5660"));
        HeatMapActivity a = open(startLoggedIn(PHONE), 0, "定位", HeatMapActivity.class);
        waitFor("the last fix", () -> "迎泽大街迎泽公园附近".equals(text(a, R.id.tv1)));
        assertEquals("山西省太原市迎泽区", text(a, R.id.tv2));
        assertEquals(today("09:00"), text(a, R.id.tv_name));
        waitFor("today's track", () -> map(a, R.id.heat_map).testHookTileOverlays().size() == 1);
        int there = markers(map(a, R.id.heat_map), 37.8588, 112.5585);
        assertTrue(there > 0);

        tap(a, R.id.ll_refresh);
        waitFor("the new fix", () -> "五一路与迎泽大街交叉口北五一广场附近".equals(text(a, R.id.tv1)));
        assertEquals("刷新成功", lastToast());
        assertNotNull(marker(map(a, R.id.heat_map), 37.8637, 112.5660));
        assertEquals(there - 1, markers(map(a, R.id.heat_map), 37.8588, 112.5585));
        assertEquals(2, server.state.where("positions", o -> MY_WATCH.equals(o.get("imei").getAsString())).size());
    }

    @Test
    public void trackReplayAndRecordingMode() throws Exception {
        double[][] track = {{37.8588, 112.5585}, {37.8610, 112.5620}, {37.8637, 112.5660}, {37.8682, 112.5598}};
        for (int i = 0; i < track.length; i++) {
            position("2", DAD_WATCH, track[i][0], track[i][1], today("1" + i + ":00:00"));
        }
        position("2", DAD_WATCH, 37.7070, 112.4380, LocalDate.now().minusDays(1) + " 10:00:00");
        HeatMapActivity a = open(startLoggedIn(PHONE), 1, "定位", HeatMapActivity.class);
        AMap map = map(a, R.id.heat_map);
        waitFor("the heat map of today's track", () -> map.testHookTileOverlays().size() == 1);
        assertNotNull(marker(map, 37.8682, 112.5598));
        assertNull(marker(map, 37.7070, 112.4380));
        assertEquals("最后所在位置\n导航到这里", ((TextView) map.testHookInfoWindowView().findViewById(R.id.tv_info_title)).getText());

        waitFor("the last position", () -> today("13:00").equals(text(a, R.id.tv_name))); // its answer puts its own marker there too
        int atEnd = markers(map, 37.8682, 112.5598);
        tap(a, R.id.start_stop_smooth);
        assertEquals("暂停轨迹", text(a, R.id.start_stop_smooth));
        settle(5000);
        assertEquals(atEnd + 1, markers(map, 37.8682, 112.5598));

        tap(a, R.id.history_trace);
        Dialog query = latestDialog();
        tap(query.findViewById(R.id.start_date));
        LocalDate yesterday = LocalDate.now().minusDays(1);
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(findText(query.getWindow().getDecorView(), "查询"));
        waitFor("the track since yesterday, drawn anew", () -> map.testHookTileOverlays().size() == 1 && markers(map, 37.8682, 112.5598) == 1);

        tap(a, R.id.title_right);
        tapMenuItem("切换为点模式");
        assertEquals(1, map.testHookPolylines().size());
        List<LatLng> line = map.testHookPolylines().get(0).getPoints();
        assertEquals(track.length + 1, line.size());
        assertEquals(37.7070, line.get(0).latitude, 1e-9);
        for (int i = 0; i < track.length; i++) {
            assertEquals(track[i][0], line.get(i + 1).latitude, 1e-9);
        }
        assertNotNull(marker(map, 37.7070, 112.4380));

        waitFor("the recording mode", () -> org.robolectric.util.ReflectionHelpers.getField(a, "watchLocation") != null);
        tap(a, R.id.start_trace);
        View dialog = latestDialog().getWindow().getDecorView();
        assertEquals("省电模式：每30分钟记录一次", ((RadioButton) dialog.findViewById(R.id.mrb_2)).getText().toString());
        assertTrue(((RadioButton) dialog.findViewById(R.id.mrb_2)).isChecked());
        RadioButton live = dialog.findViewById(R.id.mrb_3);
        live.setPressed(true);
        tap(live);
        tapInDialog("确定");
        waitFor("设置成功", () -> "设置成功".equals(lastToast()));
        assertEquals("3", server.state.find("locationModes", "memberId", "2").get("mode").getAsString());
    }

    @Test
    public void noTrackToReplay() {
        HeatMapActivity a = open(startLoggedIn(PHONE), 1, "定位", HeatMapActivity.class);
        waitFor("no fix yet", () -> "暂无定位信息".equals(text(a, R.id.tv1)));
        tap(a, R.id.start_stop_smooth);
        tap(a, R.id.start_stop_smooth);
        assertEquals("暂无路线", lastToast());
        assertEquals("播放轨迹", text(a, R.id.start_stop_smooth));
    }

    @Test
    public void geofenceSearchSetAlertAndHistory() {
        position("1", MY_WATCH, 37.8682, 112.5598, today("08:00:00"));
        server.state.add("fences", rec("targetMemberId", "1", "yyMemberId", "1", "imei", MY_WATCH, "address", "山西省太原市迎泽区双塔寺街29号山西省人民医院",
                "lat", "37.8475", "lon", "112.5790", "scope", 300, "cycle", 60, "type", "1", "createTime", LocalDate.now().minusDays(3) + " 10:00:00"));
        server.state.find("users", "id", "1").addProperty("noticeSet", 0);
        AMapActivity a = open(startLoggedIn(PHONE), 0, "电子围栏", AMapActivity.class);
        AMap map = map(a, R.id.map);
        waitFor("the fence in force", () -> circle(map, 37.8475, 112.5790, 300) != null && "L19手表".equals(text(a, R.id.tv_device_name)));
        assertEquals("60", text(a, R.id.t3_value));
        assertFalse(((SwitchCompat) a.findViewById(R.id.fanwei_switchcompat)).isChecked());
        assertNotNull(marker(map, 37.8682, 112.5598));

        tap(a, R.id.location_search);
        SearchMapLocationActivity search = follow(a, SearchMapLocationActivity.class);
        ViewGroup box = search.findViewById(R.id.search_input);
        ((EditText) box.getChildAt(0)).setText("迎泽公园");
        tap(findText(box, "搜索"));
        RecyclerView list = search.findViewById(R.id.search_rv);
        waitFor("the places found", () -> findText(list, "迎泽公园") != null);
        tap((View) findText(list, "迎泽公园").getParent());
        giveResult(a, search);
        waitFor("the fence moved to the place", () -> circle(map, 37.8588, 112.5585, 300) != null
                && "山西省太原市迎泽区迎泽大街迎泽公园".equals(text(a, R.id.map_address)));

        ((EditText) a.findViewById(R.id.map_input)).setText("500");
        assertNotNull(circle(map, 37.8588, 112.5585, 500));
        tap(a, R.id.t3_value);
        ((WheelView) a.findViewById(R.id.wheelViewH)).setCurrentItem(1);
        tap(findText(a.getWindow().getDecorView(), "确定"));
        assertEquals("15", text(a, R.id.t3_value));
        ((SwitchCompat) a.findViewById(R.id.fanwei_switchcompat)).setChecked(true);
        tap(a, R.id.map_save);
        waitFor("电子围栏设置成功！", () -> "电子围栏设置成功！".equals(lastToast()));
        JsonObject fence = server.state.where("fences", o -> true).get(1);
        assertEquals("500", fence.get("scope").getAsString());
        assertEquals("15", fence.get("cycle").getAsString());
        assertEquals("山西省太原市迎泽区迎泽大街迎泽公园", fence.get("address").getAsString());
        assertEquals(1 << 9, server.state.find("users", "id", "1").get("noticeSet").getAsInt());

        tap(a, R.id.location_history);
        AMapHistoryActivity history = follow(a, AMapHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.amap_history_rv);
        waitFor("the fences set", () -> texts(rows).size() >= 4);
        assertEquals("山西省太原市迎泽区迎泽大街迎泽公园", texts(rows).get(0));
        assertEquals(fence.get("createTime").getAsString().substring(0, 16), texts(rows).get(1));
        assertEquals(LocalDate.now().minusDays(3) + " 10:00", texts(rows).get(3));
        tap((View) findText(rows, "山西省太原市迎泽区双塔寺街29号山西省人民医院").getParent());
        giveResult(a, history);
        waitFor("the old fence's place", () -> circle(map, 37.8475, 112.5790, 500) != null);
        type(a, R.id.map_input, "");
        tap(a, R.id.location_current);
        waitFor("the watch's place", () -> "山西省太原市迎泽区柳巷柳巷步行街".equals(text(a, R.id.map_address)));
    }

    @Test
    public void backgroundLoopChecksEachWatchedPerson() {
        server.state.add("fences", rec("targetMemberId", "2", "yyMemberId", "1", "imei", DAD_WATCH, "address", "迎泽公园",
                "lat", "37.8588", "lon", "112.5585", "scope", 200, "cycle", 15, "type", "1", "createTime", today("07:00:00")));
        position("2", DAD_WATCH, 37.8786, 112.5368, today("10:00:00"));
        server.state.add("tuiSong", rec("userId", "1", "memberId", "2", "status", "1"));
        startLoggedIn(PHONE);
        Intent start = awaitService(MapPenService.class);
        Robolectric.buildService(MapPenService.class, start).create().startCommand(0, 1);
        waitFor("a check of each watched person", () -> checked().size() == 3);
        assertEquals(Arrays.asList("1", "2", "3"), checked());
        waitFor("the alert", () -> server.state.find("notices", "yyMemberId", 1) != null);
        JsonObject notice = server.state.find("notices", "yyMemberId", 1);
        assertEquals("李四已离开电子围栏范围，距围栏中心2911米", notice.get("ycontext").getAsString());
        assertEquals(1, server.state.all("fenceAlerts").size());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, next.type);
        Intent fired = shadowOf(next.operation).getSavedIntent();
        assertEquals(MapPenAlarmReceiver.class.getName(), fired.getComponent().getClassName());
        new MapPenAlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), fired);
        Robolectric.buildService(MapPenService.class, awaitService(MapPenService.class)).create().startCommand(0, 2);
        waitFor("the next round of checks", () -> checked().size() == 6);
        assertEquals(1, server.state.all("fenceAlerts").size());
    }

    @Test
    public void refusedLocationAndRefreshBranches() {
        server.state.find("likes", "id", "101").addProperty("locationStatus", "0");
        MainActivityNew main = startLoggedIn(PHONE);
        tapGrid(page(main, 1), "定位");
        waitFor("the refusal", () -> "该用户已对您关闭定位，您无法查看信息".equals(lastToast()));
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(Objects.toString(i.getComponent()).contains("HeatMapActivity"));
        }

        // A watch that takes a while answers after the app polled again; one that never had a fix says so.
        server.state.find("devices", "imei", MY_WATCH).addProperty("fixDelay", 3);
        position("1", MY_WATCH, 37.8588, 112.5585, today("09:00:00"));
        HeatMapActivity a = open(main, 0, "定位", HeatMapActivity.class);
        waitFor("the last fix", () -> "迎泽大街迎泽公园附近".equals(text(a, R.id.tv1)));
        tap(a, R.id.ll_refresh);
        waitFor("the location request", () -> server.state.all("locationRequests").size() == 1);
        waitFor("the fix after polling again", () -> "刷新成功".equals(lastToast()));
        assertEquals(2, server.state.all("positions").size());

        server.state.remove("positions", o -> true);
        a.finish();
        HeatMapActivity b = open(main, 0, "定位", HeatMapActivity.class);
        waitFor("no fix yet", () -> "暂无定位信息".equals(text(b, R.id.tv1)));
        server.state.find("devices", "imei", MY_WATCH).addProperty("fixDelay", 0);
        tap(b, R.id.ll_refresh);
        waitFor("the watch's answer", () -> findText(b.getWindow().getDecorView(), "手表暂未获取到定位，请稍后再试") != null);
        assertTrue(server.state.all("locationRequests").isEmpty());
    }

    @Test
    public void fenceRules() {
        // The fence is refused without an alert time; the alert follows the fence's switch; checks alert once per fix.
        position("1", MY_WATCH, 37.8637, 112.5660, today("08:00:00"));
        AMapActivity a = open(startLoggedIn(PHONE), 0, "电子围栏", AMapActivity.class);
        AMap map = map(a, R.id.map);
        waitFor("the phone's place and the watch", () -> circle(map, 37.8630, 112.5650, 200) != null
                && "L19手表".equals(text(a, R.id.tv_device_name)));
        assertEquals("山西省太原市迎泽区五一路与迎泽大街交叉口北五一广场", text(a, R.id.map_address));
        tap(a, R.id.map_save);
        waitFor("the refusal", () -> "请选择提醒周期".equals(lastToast()));
        assertTrue(server.state.all("fences").isEmpty());
        tap(a, R.id.t3_value);
        ((WheelView) a.findViewById(R.id.wheelViewH)).setCurrentItem(0);
        tap(findText(a.getWindow().getDecorView(), "确定"));
        waitFor("the alert switch as loaded", () -> ((SwitchCompat) a.findViewById(R.id.fanwei_switchcompat)).isChecked());
        ((SwitchCompat) a.findViewById(R.id.fanwei_switchcompat)).setChecked(false);
        tap(a, R.id.map_save);
        waitFor("电子围栏设置成功！", () -> "电子围栏设置成功！".equals(lastToast()));
        assertEquals("1", server.state.all("fences").get(0).getAsJsonObject().get("cycle").getAsString());
        assertEquals(0x3FF & ~(1 << 9), server.state.find("users", "id", "1").get("noticeSet").getAsInt());

        // Inside the fence (about 115 m from its centre, 200 m wide) no alert; outside, one alert (none to
        // the person, whose alert is off), not repeated for the same fix.
        Robolectric.buildService(MapPenService.class).create().startCommand(0, 1);
        waitFor("the checks", () -> checked().size() == 3);
        assertTrue(server.state.all("fenceAlerts").isEmpty());
        position("1", MY_WATCH, 37.8475, 112.5790, today("09:00:00"));
        for (int i = 0; i < 2; i++) {
            Robolectric.buildService(MapPenService.class).create().startCommand(0, 2 + i);
        }
        waitFor("two more rounds", () -> checked().size() == 9);
        assertEquals(1, server.state.all("fenceAlerts").size());
        assertTrue(server.state.all("notices").isEmpty());
    }

    // ---- helpers ----

    private static String today(String clock) {
        return LocalDate.now() + " " + clock;
    }

    private static JsonObject rec(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], server.GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static void position(String member, String imei, double lat, double lon, String time) {
        server.state.add("positions", rec("memberId", member, "imei", imei, "lat", "" + lat, "lon", "" + lon, "time", time));
    }

    /** The people the server saw fence checks for, sorted. */
    private static List<String> checked() {
        List<String> out = new ArrayList<>();
        server.state.where("penRuns", o -> true).forEach(o -> out.add(o.get("memberId").getAsString()));
        out.sort(null);
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static AMap map(Activity a, int id) {
        return ((MapView) a.findViewById(id)).getMap();
    }

    private static boolean near(LatLng p, double lat, double lon) {
        return p != null && Math.abs(p.latitude - lat) < 1e-4 && Math.abs(p.longitude - lon) < 1e-4;
    }

    private static Marker marker(AMap map, double lat, double lon) {
        return map.testHookMarkers().stream().filter(m -> near(m.getPosition(), lat, lon)).findFirst().orElse(null);
    }

    private static int markers(AMap map, double lat, double lon) {
        return (int) map.testHookMarkers().stream().filter(m -> near(m.getPosition(), lat, lon)).count();
    }

    private static Circle circle(AMap map, double lat, double lon, double radius) {
        return map.testHookCircles().stream().filter(c -> near(c.getCenter(), lat, lon) && c.getRadius() == radius)
                .findFirst().orElse(null);
    }

    /** The person page of Home at this index, once its function grid is filled. */
    private static FragmentHomeItem page(MainActivityNew main, int index) {
        FragmentHomeItem[] found = new FragmentHomeItem[1];
        waitFor("the person page " + index, () -> {
            for (Fragment f : fragment(main, FragmentHome.class).getChildFragmentManager().getFragments()) {
                if (f instanceof FragmentHomeItem && f.getArguments().getInt("userPosition") == index && f.getView() != null) {
                    GridView g = f.getView().findViewById(R.id.gv_no_sc);
                    if (g.getAdapter() != null && g.getAdapter().getCount() > 0) {
                        found[0] = (FragmentHomeItem) f;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    private static void tapGrid(FragmentHomeItem page, String name) {
        GridView g = page.getView().findViewById(R.id.gv_no_sc);
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            if (name.equals(((FunTabModel) g.getAdapter().getItem(i)).getName())) {
                g.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + name + " on the person page");
    }

    /** Taps a function of a person's page on Home and opens the screen it starts. */
    private <A extends Activity> A open(MainActivityNew main, int index, String name, Class<A> type) {
        tapGrid(page(main, index), name);
        return await(main, type);
    }

    /** Hands the result a screen set on finishing back to the screen that started it for a result. */
    private static void giveResult(Activity to, Activity from) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static Intent awaitService(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " to be started", () -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps an item of the shown popup menu (AppCompat's, in a window of its own). */
    @SuppressWarnings("unchecked")
    private static void tapMenuItem(String title) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        for (View root : new ArrayList<>((List<View>) views.get(global))) {
            ListView list = find(root, v -> v instanceof ListView);
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (Objects.toString(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle()).equals(title)) {
                    list.performItemClick(null, i, i);
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View v, Predicate<View> p) {
        if (p.test(v)) {
            return (V) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V f = find(((ViewGroup) v).getChildAt(i), p);
            if (f != null) {
                return f;
            }
        }
        return null;
    }
}
