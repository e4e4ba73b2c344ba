package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthView;
import com.lxj.xpopup.core.BasePopupView;
import com.sytevio.yydj.ui.main.newmain.FragmentHome;
import com.sytevio.yydj.ui.main.newmain.FragmentHomeItem;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.main_activity.HealthDetailActivity;
import com.sytevio.yydj.ui.menu_activity.EditPersonInfo;
import com.sytevio.yydj.ui.popup.HomeWatchChoosePopup;
import com.sytevio.yydj.view.ItemDataCardViewNew;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Home tab: person pages and their watches, person tabs, remote measurement, a day chart. */
public class HomeJobsTest extends AppTestBase {
    static final String MY_WATCH = "860000000000001";

    /** A new app process has no sticky events: those of other tests (a measurement's result) are dropped. */
    @Before
    @After
    public void dropStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void homeCardsShowEachPersonAndTheirWatch() {
        reading("1", MY_WATCH, "pul", 66, 0, "09:30:00");
        reading("1", MY_WATCH, "spo2", 93, 0, "09:40:00");
        sleep(1, LocalDate.now().minusDays(1) + " 23:00:00", LocalDate.now() + " 02:00:00");
        sleep(2, LocalDate.now() + " 02:00:00", LocalDate.now() + " 06:30:00");
        MainActivityNew main = startLoggedIn("13800000001");
        FragmentHomeItem self = page(main, "本人");
        assertTrue(texts(card(self, "睡眠")).containsAll(Arrays.asList("7", "30")));
        assertEquals(Arrays.asList("本人", "爸爸", "妈妈"), texts(main.findViewById(R.id.rv_first_tab)));
        ItemDataCardViewNew heart = card(self, "心率");
        assertTrue(texts(heart).contains("66"));
        assertEquals(Arrays.asList(72f, 66f), ys(heart.findViewById(R.id.line_chart_home)));
        assertEquals("80%", text(self.getView(), R.id.health_last_battery1));
        assertTrue(texts(self.getView()).containsAll(Arrays.asList("高压异常", "1次", "血氧异常")));
        assertEquals("正常", badge(heart));
        assertEquals("异常", badge(card(self, "血氧")));
        assertNull(badge(card(self, "摔倒")));
        // each card's title reads whole on one line of its own: the time and the badge stand under it, not beside it
        List<ItemDataCardViewNew> cards = new ArrayList<>();
        views(self.getView().findViewById(R.id.recy_shishi_shuju), ItemDataCardViewNew.class, cards);
        for (ItemDataCardViewNew c : cards) {
            TextView title = c.findViewById(R.id.title_unit);
            String t = c.getTitle();
            assertEquals(t, 1, title.getLineCount());
            assertTrue(t, title.getWidth() >= title.getTotalPaddingLeft() + title.getTotalPaddingRight()
                    + android.text.Layout.getDesiredWidth(title.getText(), title.getPaint()));
            assertTrue(t, y(title) >= y(c) && x(title) + title.getWidth() <= x(c) + c.getWidth());
            assertTrue(t, y(c.findViewById(R.id.title_time)) >= y(title) + title.getHeight());
            assertTrue(t, y(c.findViewById(R.id.tv_type)) >= y(title) + title.getHeight());
        }
        // the score rings show their art: each draws something, in a colour of its own
        assertTrue(drawn(self.getView().findViewById(R.id.outer_circle_lottie)) != drawn(self.getView().findViewById(R.id.inner_circle_lottie)));

        selectPerson(main, 1);
        FragmentHomeItem dad = page(main, "爸爸");
        assertTrue(texts(dad.getView()).containsAll(Arrays.asList("p30手表", "15%", "AI心电", "暂无异常数据")));
        // the watch tab at the top shows which watch the page is about
        View tab = findText(dad.getView().findViewById(R.id.rv_watch), "p30手表");
        assertTrue(tab.isShown() && tab.getHeight() > 0);
        // all of 爸爸's readings this week are normal: no abnormal list, and his live data still shown
        assertFalse(dad.getView().findViewById(R.id.recycler_view_yichang).isShown());
        assertTrue(texts(card(dad, "心率")).contains("76"));
        // a blood-pressure card draws its readings as bars alone: no empty line chart, no "null" under the bars
        ItemDataCardViewNew pressure = card(dad, "高压值");
        assertTrue(pressure.findViewById(R.id.recyclerView).isShown() && pressure.findViewById(R.id.pb_vertical).getHeight() > 0);
        assertFalse(pressure.findViewById(R.id.line_chart_home).isShown());
        assertFalse(texts(pressure).contains("null"));
        // the function grid's labels stand whole under their icons
        View fence = findText(dad.getView().findViewById(R.id.gv_no_sc), "电子围栏");
        assertEquals(1, ((TextView) fence).getLineCount());
        assertTrue(fence.getTop() >= ((ViewGroup) fence.getParent()).findViewById(R.id.iv).getBottom());
        // the watch chooser's arrow stands at the end of the watch tabs at the top, not under the abnormal readings
        View arrow = dad.getView().findViewById(R.id.rl_arrow_down);
        View tabs = dad.getView().findViewById(R.id.rv_watch);
        assertEquals(Arrays.asList("切换"), texts(arrow));
        assertTrue(arrow.isShown() && y(arrow) == y(tabs) && x(arrow) >= x(tabs) + tabs.getWidth());
        assertTrue(y(arrow) + arrow.getHeight() <= y(dad.getView().findViewById(R.id.tv_name_page)));
        tap(arrow);
        waitFor("the watch chooser", () -> popupWith(main, "p30手表") instanceof HomeWatchChoosePopup);
    }

    /** The solid colour a view's placeholder art fills it with; a view that draws nothing fails. */
    static int drawn(View v) {
        assertTrue(v.isShown() && v.getWidth() > 0 && v.getBackground() instanceof GradientDrawable);
        int colour = ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
        assertTrue(Color.alpha(colour) > 0);
        return colour;
    }

    /** The badge a card shows under its title, or null. */
    static String badge(ItemDataCardViewNew card) {
        TextView t = card.findViewById(R.id.tv_type);
        return t.isShown() ? t.getText().toString() : null;
    }

    @Test
    public void personTabsArePinnedRenamedAndRemoved() {
        MainActivityNew main = startLoggedIn("13800000001");
        page(main, "本人");
        longPress(main, 1);
        assertEquals("选中后长按", lastToast());

        selectPerson(main, 2);
        longPress(main, 2);
        tap(menu(), R.id.pop_top);
        waitForTabs(main, "本人", "妈妈", "爸爸");

        longPress(main, 1);
        tap(menu(), R.id.pop_edit);
        EditPersonInfo edit = follow(main, EditPersonInfo.class);
        type(edit, R.id.input_yy_name, "");
        tap(edit, R.id.save);
        assertEquals("请输入关注人称谓", lastToast());
        type(edit, R.id.input_yy_name, "老妈");
        tap(edit, R.id.save);
        waitFor("the edit to close", edit::isFinishing);
        waitForTabs(main, "本人", "老妈", "爸爸");

        selectPerson(main, 2);
        longPress(main, 2);
        tap(menu(), R.id.pop_remove);
        waitForTabs(main, "本人", "老妈");
        assertEquals(1, server.state.where("likes", o -> o.get("userId").getAsString().equals("1")).size());
    }

    @Test
    public void remoteMeasurementEndsWithTheWatchValueAndRemindingIsOncePerTenMinutes() {
        JsonObject set = new JsonObject();
        set.addProperty("imei", MY_WATCH);
        set.addProperty("type", "pul");
        set.addProperty("value", 95);
        server.state.add("watchValues", set);
        MainActivityNew main = startLoggedIn("13800000001");
        FragmentHomeItem self = page(main, "本人");
        tap(self.getView(), R.id.rl_small_xinlv_card);
        popupTap(main, "确定");
        waitFor("the measuring card", () -> "正在测量".equals(text(self.getView(), R.id.tv_small_xinlv_word)));
        waitTenSecondsAfterFirstPoll("heartRates");
        waitFor("the result", () -> popupWith(main, "心率测量完成") != null);
        waitFor("the new value", () -> texts(card(self, "心率")).contains("95"));
        assertEquals("点击测量心率", text(self.getView(), R.id.tv_small_xinlv_word));

        selectPerson(main, 2);
        FragmentHomeItem mum = page(main, "妈妈");
        assertFalse(mum.getView().findViewById(R.id.alert_measure_processing).isShown());
        tap(mum.getView(), R.id.alert_measure_bt);
        waitFor("the reminder", () -> "已提醒对方测量".equals(lastToast()));
        assertEquals("已提醒", text(mum.getView(), R.id.alert_measure_bt));
        assertTrue(mum.getView().findViewById(R.id.alert_measure_processing).isShown());
        assertNotNull(server.state.first("notices", o -> "测量提醒".equals(o.get("title").getAsString())));
        tap(mum.getView(), R.id.alert_measure_bt);
        waitFor("the refusal", () -> "已提醒过对方，请10分钟后再试".equals(lastToast()));
    }

    @Test
    public void measurementsRefusedOrFailedShowTheServersMessage() {
        MainActivityNew main = startLoggedIn("13800000001");
        page(main, "本人");
        selectPerson(main, 1);
        FragmentHomeItem dad = page(main, "爸爸");
        int[] cards = {R.id.rl_celiang_xinlv2, R.id.rl_celiang_xueya2, R.id.rl_celiang_xueyang2, R.id.rl_celiang_tiwen2};
        String[] measures = {"心率", "血压", "血氧", "体温"};
        for (int i = 0; i < cards.length; i++) {
            View card = dad.getView().findViewById(cards[i]);
            assertTrue(measures[i], card.isShown() && texts(card).equals(Arrays.asList(measures[i], "点击测量")));
        }
        tap(dad.getView(), R.id.rl_celiang_xueya2);
        popupTap(main, "确定");
        waitTenSecondsAfterFirstPoll("bloodPressure");
        waitFor("the failed measurement", () -> popupWith(main, "血压测量失败，请佩戴好手表后重试") != null);
        waitFor("the message under the cards", () -> "血压测量失败，请佩戴好手表后重试".equals(text(dad.getView(), R.id.mtv_tuoshou2)));

        tap(dad.getView(), R.id.rl_celiang_xinlv2);
        popupTap(main, "确定");
        waitFor("heart rate measuring", () -> "正在测量".equals(text(dad.getView(), R.id.tv_xinlv2)));
        tap(dad.getView(), R.id.rl_celiang_xinlv2);
        popupTap(main, "确定");
        waitFor("the refusal", () -> popupWith(main, "手表正在测量心率，请稍后再试") != null);
        waitTenSecondsAfterFirstPoll("heartRates");
        waitFor("the measured heart rate", () -> popupWith(main, "心率测量完成") != null);
        assertEquals(2, server.state.where("readings", o -> o.get("memberId").getAsString().equals("2")
                && o.get("type").getAsString().equals("pul")).size());
    }

    @Test
    public void dayChartOfOneMetricWithItsCalendar() {
        LocalDate other = LocalDate.now().getDayOfMonth() > 1 ? LocalDate.now().minusDays(1) : LocalDate.now();
        reading("1", MY_WATCH, "pul", 80, 0, "10:00:00");
        MainActivityNew main = startLoggedIn("13800000001");
        FragmentHomeItem self = page(main, "本人");
        tap(card(self, "心率"));
        HealthDetailActivity detail = follow(main, HealthDetailActivity.class);
        View heartPage = detail.findViewById(R.id.tv_xinlv_di);
        while (heartPage.getParent() != detail.findViewById(R.id.data_detail_viewPager)) {
            heartPage = (View) heartPage.getParent();
        }
        View heartChart = heartPage.findViewById(R.id.data_chart);
        waitFor("the day chart", () -> ys(heartChart).equals(Arrays.asList(72f, 80f)));
        assertTrue(texts(heartPage).containsAll(Arrays.asList("72", "76", "80")));

        tap(detail, R.id.ll_month);
        tapDay(detail.findViewById(R.id.calendarView), other);
        List<Float> expected = other.equals(LocalDate.now()) ? Arrays.asList(72f, 80f) : Arrays.asList(88f);
        waitFor("the other day's chart", () -> ys(heartChart).equals(expected));
    }

    // ---- helpers shared by the Home tests ----

    static void reading(String member, String imei, String type, double value, int daysAgo, String clock) {
        JsonObject o = new JsonObject();
        o.addProperty("memberId", member);
        o.addProperty("imei", imei);
        o.addProperty("type", type);
        o.addProperty("value", value);
        o.addProperty("time", LocalDate.now().minusDays(daysAgo) + " " + clock);
        server.state.add("readings", o);
    }

    static void sleep(int status, String start, String end) {
        JsonObject o = new JsonObject();
        o.addProperty("memberId", "1");
        o.addProperty("imei", MY_WATCH);
        o.addProperty("status", status);
        o.addProperty("startTime", start);
        o.addProperty("endTime", end);
        server.state.add("sleeps", o);
    }

    /** The poller asks again 10 s after the watch's first "measuring" answer: the user waits that long. */
    static void waitTenSecondsAfterFirstPoll(String kind) {
        waitFor("the first poll", () -> server.state.first("measureRequests", o -> o.get("kind").getAsString().equals(kind)
                && o.get("polls").getAsInt() == 1) != null);
        settle(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The page of a person on Home once its watch data has come in. */
    static FragmentHomeItem page(MainActivityNew main, String salName) {
        FragmentHomeItem[] found = new FragmentHomeItem[1];
        waitFor(salName + "'s page", () -> {
            FragmentHome home = fragment(main, FragmentHome.class);
            for (androidx.fragment.app.Fragment f : home.getChildFragmentManager().getFragments()) {
                View v = f.getView();
                if (f instanceof FragmentHomeItem && v != null && text(v, R.id.tv_name_page).startsWith(salName + "-")
                        && !"--".equals(text(v, R.id.health_last_test_time))) {
                    found[0] = (FragmentHomeItem) f;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static ItemDataCardViewNew card(FragmentHomeItem page, String title) {
        List<ItemDataCardViewNew> cards = new ArrayList<>();
        views(page.getView(), ItemDataCardViewNew.class, cards);
        for (ItemDataCardViewNew c : cards) {
            if (title.equals(c.getTitle()) && c.isShown()) {
                return c;
            }
        }
        throw new AssertionError("no card " + title);
    }

    static <V extends View> void views(View root, Class<V> type, List<V> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The y values of a chart's first data set. */
    static List<Float> ys(View chart) {
        List<Float> out = new ArrayList<>();
        LineChart c = (LineChart) chart;
        if (c != null && c.getData() != null && c.getData().getDataSetCount() > 0) {
            for (int i = 0; i < c.getData().getDataSetByIndex(0).getEntryCount(); i++) {
                Entry e = c.getData().getDataSetByIndex(0).getEntryForIndex(i);
                out.add(e.getY());
            }
        }
        return out;
    }

    static void selectPerson(MainActivityNew main, int position) {
        RecyclerView tabs = main.findViewById(R.id.rv_first_tab);
        tap(tabs.findViewHolderForAdapterPosition(position).itemView);
    }

    static void longPress(MainActivityNew main, int position) {
        RecyclerView tabs = main.findViewById(R.id.rv_first_tab);
        tabs.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        settle(100);
    }

    /** The content of the popup menu shown last. */
    static View menu() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void waitForTabs(MainActivityNew main, String... names) {
        waitFor("tabs " + Arrays.toString(names), () -> texts(main.findViewById(R.id.rv_first_tab)).equals(Arrays.asList(names)));
    }

    /** The newest popup shown in the activity that holds the text, or null. */
    static BasePopupView popupWith(Activity a, String text) {
        List<BasePopupView> popups = new ArrayList<>();
        views(a.getWindow().getDecorView(), BasePopupView.class, popups);
        for (int i = popups.size() - 1; i >= 0; i--) {
            if (popups.get(i).isShow() && findText(popups.get(i), text) != null) {
                return popups.get(i);
            }
        }
        return null;
    }

    static void popupTap(Activity a, String text) {
        waitFor("a popup with " + text, () -> popupWith(a, text) != null);
        tap(findText(popupWith(a, text), text));
    }

    /** Taps a day on the calendar's month grid (weeks start on Sunday). */
    static void tapDay(CalendarView calendar, LocalDate day) {
        List<MonthView> months = new ArrayList<>();
        views(calendar, MonthView.class, months);
        MonthView month = months.get(0);
        month.draw(new Canvas(Bitmap.createBitmap(Math.max(1, month.getWidth()), Math.max(1, month.getHeight()), Bitmap.Config.ARGB_8888)));
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        int index = (int) ChronoUnit.DAYS.between(first.minusDays(first.getDayOfWeek().getValue() % 7), day);
        float w = month.getWidth() / 7f;
        float h = month.getHeight() / 6f;
        float x = (index % 7 + 0.5f) * w;
        float y = (index / 7 + 0.5f) * h;
        long t = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(100);
    }
}
