package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sytevio.yydj.http.model.HealthHistoryErrModel;
import com.sytevio.yydj.ui.adapter.HealthHistoryAdapter;
import com.sytevio.yydj.ui.main.newmain.FragmentJianKang;
import com.sytevio.yydj.ui.main.newmain.FragmentYearHealthHistory;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.main_activity.HealthManagerActivity;
import com.sytevio.yydj.view.line_progress.LineProgress;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;

/** The Health tab: week, month and year health index per person and the health reports by grade. */
public class HealthIndexJobsTest extends AppTestBase {

    /** A reading of person 2 (爸爸, watch ...002) on a day, at a clock time. */
    private void reading(LocalDate day, String clock, String type, double value) {
        JsonObject o = new JsonObject();
        o.addProperty("memberId", "2");
        o.addProperty("imei", "860000000000002");
        o.addProperty("type", type);
        o.addProperty("value", value);
        o.addProperty("time", day + " " + clock);
        server.state.add("readings", o);
    }

    /** The Health tab with 爸爸's page chosen in the person strip; returns his page (周/月/年 tabs). */
    private Fragment fatherPage(MainActivityNew main) {
        MeJobsTest.showTab(main, 1);
        FragmentJianKang jk = fragment(main, FragmentJianKang.class);
        RecyclerView strip = jk.getView().findViewById(R.id.rv_first_tab);
        waitFor("the person strip", () -> findText(strip, "爸爸") != null);
        View father = (View) findText(strip, "爸爸").getParent();
        // 爸爸 is second, after 本人, when the user's own data came in before the strip was built; else first
        String tag = "f" + strip.getChildAdapterPosition(father);
        tap(father);
        waitFor("爸爸's page", () -> jk.getChildFragmentManager().findFragmentByTag(tag) != null
                && jk.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        return jk.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Shows the 周/月/年 tab of a person's page and waits for its health index; returns that period's view. */
    private View period(Fragment page, int tab, String poor) {
        TabLayout tabs = page.getView().findViewById(R.id.tab_layout);
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(tab));
        waitFor("the " + tab + " page", () -> page.getChildFragmentManager().findFragmentByTag("f" + tab) != null
                && page.getChildFragmentManager().findFragmentByTag("f" + tab).getView() != null);
        View v = page.getChildFragmentManager().findFragmentByTag("f" + tab).getView();
        TextView tv3 = v.findViewById(R.id.tv3);
        waitFor("the poor share " + poor, () -> poor == null ? tv3.getText().toString().contains(".") : poor.contentEquals(tv3.getText()));
        return v;
    }

    private static String share(int days, int of) {
        return Math.round(1000f * days / of) / 10f + "%";
    }

    @Test
    public void weekMonthAndYearIndexOfAPerson() {
        LocalDate today = LocalDate.now();
        reading(today, "20:00:00", "pul", 120);
        reading(today, "20:00:00", "spo2", 90);
        reading(today.with(java.time.DayOfWeek.MONDAY).minusWeeks(1), "09:00:00", "pul", 70);

        MainActivityNew main = startLoggedIn("13800000001");
        Fragment page = fatherPage(main);
        int dayOfWeek = today.getDayOfWeek().getValue();
        View week = period(page, 0, share(1, dayOfWeek));
        assertEquals(share(dayOfWeek - 1, dayOfWeek), ((TextView) week.findViewById(R.id.tv4)).getText().toString());
        assertEquals("0.0%", ((TextView) week.findViewById(R.id.tv1)).getText().toString());
        PieEntry now = ((PieChart) week.findViewById(R.id.pie_chart)).getData().getDataSet().getEntryForIndex(0);
        assertEquals("欠佳", now.getLabel());
        PieEntry last = ((PieChart) week.findViewById(R.id.pie_chart2)).getData().getDataSet().getEntryForIndex(0);
        assertEquals("健康", last.getLabel());
        assertEquals(Math.round(1000f / 7) / 10f, last.getValue(), 0.001);
        View list = week.findViewById(R.id.recycler_view);
        assertNotNull(findText(list, "心率"));
        assertNotNull(findText(list, "共检测2次，出现1次异常"));
        assertNotNull(findText(list, "120.0"));
        assertNotNull(findText(list, "血氧"));
        // an item with no readings, bound to the row that showed them, keeps none of them
        HealthHistoryErrModel.HealthHistoryErrItem none = new Gson().fromJson("{title:'心率',type:'pul',sum:2,exceptionNum:0,list:[]}",
                HealthHistoryErrModel.HealthHistoryErrItem.class);
        ((HealthHistoryAdapter) ((RecyclerView) list).getAdapter()).setNewInstance(new ArrayList<>(Collections.singletonList(none)));
        waitFor("the row bound anew", () -> findText(list, "共检测2次，出现0次异常") != null);
        assertNull(findText(list, "120.0"));

        View month = period(page, 1, share(1, today.getDayOfMonth()));
        // 爸爸 stops sharing his data: the month before is refused, and the page says so
        JsonObject shared = server.state.first("likes", o -> "1".equals(o.get("userId").getAsString()) && "2".equals(o.get("memberId").getAsString()));
        server.state.remove("likes", o -> o == shared);
        tap(month, R.id.iv_last);
        waitFor("the refusal", () -> "无权查看该用户".equals(lastToast()));
        server.state.add("likes", shared);
        View year = period(page, 2, share(1, today.getDayOfYear()));
        assertNotNull(findText(year, today.getYear() + "年"));

        // turned to landscape: the system makes the main screen and its pages anew
        ActivityController<?> turned = started.stream().filter(c -> c.get() == main).findFirst().get();
        turned.recreate();
        waitFor("the year page anew", () -> fragment((MainActivityNew) turned.get(), FragmentYearHealthHistory.class) != null
                && findText(fragment((MainActivityNew) turned.get(), FragmentYearHealthHistory.class).getView(), share(1, today.getDayOfYear())) != null);
    }

    /** A line bar left to its own size (wrap_content: 200 px) draws the bar and its label inside it, the label on the bar. */
    @Test
    public void lineProgressDrawsWithinItsOwnSize() {
        LineProgress bar = new LineProgress(RuntimeEnvironment.getApplication(), null);
        int wrap = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        bar.measure(wrap, wrap);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        float[] line = new float[2];
        float[] label = new float[2];
        bar.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                line[0] = stopX;
                line[1] = startY;
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                label[0] = x;
                label[1] = y;
            }
        });
        assertEquals(100, line[1], 0);
        assertTrue(line[0] <= 200 * 0.9f);
        assertTrue(label[0] < 200);
        assertTrue(label[1] >= 100 && label[1] < 120);
    }

    @Test
    public void reportsOfAGradeBetweenTwoDates() {
        LocalDate today = LocalDate.now();
        reading(today.minusDays(3), "08:00:00", "pul", 110);
        reading(today.minusDays(3), "08:00:00", "sys", 150);
        reading(today.minusDays(3), "08:00:00", "spo2", 98);
        reading(today.minusDays(3), "08:00:00", "glu_pre", 7.2);
        reading(today.minusDays(3), "08:00:00", "glu", 6.5);
        reading(today.minusDays(20), "08:00:00", "pul", 130);
        reading(today.minusDays(20), "08:00:00", "dia", 50);

        MainActivityNew main = startLoggedIn("13800000001");
        Fragment page = fatherPage(main);
        View week = period(page, 0, null);
        tap(week, R.id.ll3);
        HealthManagerActivity reports = await(main, HealthManagerActivity.class);
        RecyclerView rows = reports.findViewById(R.id.health_history_rv);
        waitFor("the two poor days", () -> count(rows) == 2);
        assertNotNull(findText(rows, today.minusDays(3) + " 08:00"));
        TextView pulse = findText(rows, "110");
        assertEquals(reports.getResources().getColor(R.color.red), pulse.getCurrentTextColor());
        assertEquals(reports.getResources().getColor(R.color.c666666), findText(rows, "98").getCurrentTextColor());
        // a pre-meal sugar out of range stays red with its advice, though the post-meal one beside it is normal
        TextView preMeal = findText(rows, "7.2");
        assertEquals(reports.getResources().getColor(R.color.red), preMeal.getCurrentTextColor());
        assertEquals(reports.getResources().getColor(R.color.c666666), findText(rows, "6.5").getCurrentTextColor());
        assertNotNull(findText((View) preMeal.getParent().getParent(), "查看建议"));

        pickDate(reports, R.id.select_start_date_text, today.minusDays(10));
        assertEquals("请选择结束时间", lastToast());
        pickDate(reports, R.id.select_end_date_text, today);
        waitFor("the poor day since then", () -> count(rows) == 1);
        assertNull(findText(rows, today.minusDays(20) + " 08:00"));

        pickDate(reports, R.id.select_end_date_text, today.minusDays(12));
        assertEquals("结束时间需要大于开始时间", lastToast());
    }

    private static int count(RecyclerView rows) {
        return ((com.jaydenxiao.common.recyclerbase.EasyRVAdapter<?>) rows.getAdapter()).getData().size();
    }

    private static void pickDate(android.app.Activity a, int id, LocalDate day) {
        tap(a, id);
        DatePickerDialog d = (DatePickerDialog) latestDialog();
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
