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
                && recycler(root.findViewById(R.id.me_viewPager)).getAdapter().getItemCount() == 1);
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
}
