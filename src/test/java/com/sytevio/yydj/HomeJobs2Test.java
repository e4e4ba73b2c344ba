package com.sytevio.yydj;

import static com.sytevio.yydj.HomeJobsTest.MY_WATCH;
import static com.sytevio.yydj.HomeJobsTest.card;
import static com.sytevio.yydj.HomeJobsTest.page;
import static com.sytevio.yydj.HomeJobsTest.reading;
import static com.sytevio.yydj.HomeJobsTest.selectPerson;
import static com.sytevio.yydj.HomeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.sytevio.yydj.ui.ecg.HealthHistoryMoreActivity;
import com.sytevio.yydj.ui.main.newmain.ActivityAddAiCard;
import com.sytevio.yydj.ui.main.newmain.ActivityJianCeYiChang;
import com.sytevio.yydj.ui.main.newmain.ActivityMoreAiCardList;
import com.sytevio.yydj.ui.main.newmain.FragmentHomeItem;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.main_activity.ActivityJingJiLianXiRen;
import com.sytevio.yydj.ui.main_activity.DataDetailList1Activity;
import com.sytevio.yydj.ui.main_activity.HealthDetailActivity3;
import com.sytevio.yydj.ui.main_activity.SosSingelActivity;
import com.sytevio.yydj.ui.main_activity.zhongyi.ZhongYiHistoryActivity;
import com.sytevio.yydj.ui.main_activity.zhongyi.ZhongYiReportActivity;
import com.sytevio.yydj.ui.main_activity.zhongyi.ZhongYiSettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Home tab: falls, abnormal readings, AI TCM report, settings and cards, SOS, emergency contacts. */
public class HomeJobs2Test extends AppTestBase {

    /** A new app process has no sticky events: those of other tests (a measurement's result) are dropped. */
    @Before
    @After
    public void dropStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void fallRecordsWithTheAddressFetchedOnDemand() {
        alarm("1", "2", 0, "10:00:00", "北京市朝阳区望京街道");
        alarm("1", "2", 1, "09:00:00", null);
        JsonObject p = new JsonObject();
        p.addProperty("memberId", "1");
        p.addProperty("imei", MY_WATCH);
        p.addProperty("lat", "39.99");
        p.addProperty("lon", "116.47");
        p.addProperty("address", "北京市朝阳区阜通东大街");
        p.addProperty("time", LocalDate.now().minusDays(1) + " 08:50:00");
        server.state.add("positions", p);
        MainActivityNew main = startLoggedIn("13800000001");
        FragmentHomeItem self = page(main, "本人");
        assertTrue(texts(card(self, "摔倒")).contains("1"));
        tap(card(self, "摔倒"));
        DataDetailList1Activity falls = follow(main, DataDetailList1Activity.class);
        RecyclerView list = falls.findViewById(R.id.data_list_rv);
        waitFor("the fall records", () -> texts(list).contains("北京市朝阳区望京街道"));
        assertTrue(texts(list).containsAll(Arrays.asList(LocalDate.now().toString(), "10:00:00", LocalDate.now().minusDays(1).toString())));
        tap(list.findViewHolderForAdapterPosition(1).itemView, R.id.get_address);
        waitFor("the fetched address", () -> texts(list).contains("北京市朝阳区阜通东大街"));
    }

    @Test
    public void thisWeeksAbnormalReadingsAndTheFullHistory() {
        for (int i = 0; i < 4; i++) {
            reading("1", MY_WATCH, "pul", 110 + i, 3, "1" + i + ":00:00");
        }
        MainActivityNew main = startLoggedIn("13800000001");
        FragmentHomeItem self = page(main, "本人");
        tap(self.getView(), R.id.ll_yichang);
        ActivityJianCeYiChang week = follow(main, ActivityJianCeYiChang.class);
        RecyclerView list = week.findViewById(R.id.recycler_view);
        waitFor("the week's abnormal readings", () -> texts(list).contains("共检测7次，出现5次异常"));
        View heart = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(heart).containsAll(Arrays.asList("心率", "105.0", "113.0", "60-100次/分钟")));
        list.scrollToPosition(3);
        waitFor("the blood pressure row", () -> texts(list).containsAll(Arrays.asList("高压", "共检测3次，出现1次异常", "145.0", "90-140mmHg")));
        list.scrollToPosition(0);
        settle(100);
        tap(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_more);
        HealthHistoryMoreActivity more = follow(week, HealthHistoryMoreActivity.class);
        RecyclerView all = more.findViewById(R.id.recycler_view);
        waitFor("all abnormal heart rates", () -> all.getAdapter() != null && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size() == 5);
        assertTrue(texts(all).containsAll(Arrays.asList("105.0", "113.0")));
        all.scrollToPosition(4);
        waitFor("the oldest one", () -> texts(all).contains("110.0"));
    }

    @Test
    public void sosRecordsOfMeAndOfSomeoneICareAbout() {
        alarm("1", "1", 0, "07:15:00", "北京市朝阳区望京街道");
        alarm("2", "1", 1, "18:30:00", "上海市浦东新区张江镇");
        MainActivityNew main = startLoggedIn("13800000001");
        FragmentHomeItem self = page(main, "本人");
        tap(self.getView(), R.id.rl_sos_card);
        SosSingelActivity sos = follow(main, SosSingelActivity.class);
        waitFor("my SOS record", () -> texts(sos.findViewById(R.id.recycler_view)).contains("发起位置：北京市朝阳区望京街道"));
        assertTrue(sos.findViewById(R.id.ll_bottom).isShown());
        tap(sos, R.id.ll_bottom);
        follow(sos, ActivityJingJiLianXiRen.class);

        selectPerson(main, 1);
        FragmentHomeItem dad = page(main, "爸爸");
        tap(dad.getView(), R.id.rl_sos_card);
        SosSingelActivity dads = follow(main, SosSingelActivity.class);
        waitFor("dad's SOS record", () -> texts(dads.findViewById(R.id.recycler_view)).contains("发起位置：上海市浦东新区张江镇"));
        assertTrue(!dads.findViewById(R.id.ll_bottom).isShown());
    }

    @Test
    public void emergencyContactsAreCheckedAndSaved() {
        JsonObject c = new JsonObject();
        c.addProperty("memberId", "1");
        c.addProperty("fname", "李四");
        c.addProperty("fphone", "13800000002");
        server.state.add("memberSos", c);
        MainActivityNew main = startLoggedIn("13800000001");
        page(main, "本人");
        tap(main, R.id.rl_menu);
        tap(main, R.id.menu_item_jinji_lianxiren);
        ActivityJingJiLianXiRen contacts = follow(main, ActivityJingJiLianXiRen.class);
        waitFor("the saved contacts", () -> "13800000002".equals(text(contacts.getWindow().getDecorView(), R.id.et_phone1)));
        assertEquals("李四", text(contacts.getWindow().getDecorView(), R.id.et_name1));

        type(contacts, R.id.et_name1, "");
        tap(contacts, R.id.tv_save);
        assertEquals("请填写第一联系人", lastToast());
        type(contacts, R.id.et_name1, "李四");
        type(contacts, R.id.et_name2, "王芳");
        type(contacts, R.id.et_phone2, "1380000");
        settle(1100);
        tap(contacts, R.id.tv_save);
        waitFor("the phone check", () -> "第二联系人电话格式不正确".equals(lastToast()));
        type(contacts, R.id.et_phone2, "13800000003");
        settle(1100);
        tap(contacts, R.id.tv_save);
        waitFor("the save", contacts::isFinishing);
        assertEquals("保存成功", lastToast());
        JsonObject saved = server.state.find("memberSos", "memberId", "1");
        assertEquals(Arrays.asList("王芳", "13800000003"), Arrays.asList(saved.get("sname").getAsString(), saved.get("sphone").getAsString()));
    }

    @Test
    public void aiTcmReportAndItsHistory() {
        tcmReport(0, "10:00:00", 78, 4.5, 35);
        tcmReport(3, "09:00:00", 70, 2, 60);
        MainActivityNew main = startLoggedIn("13800000001");
        FragmentHomeItem self = page(main, "本人");
        GridView grid = self.getView().findViewById(R.id.gv_no_sc);
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        ZhongYiReportActivity report = follow(main, ZhongYiReportActivity.class);
        View root = report.getWindow().getDecorView();
        waitFor("the report", () -> ("体检时间：" + LocalDate.now() + " 10:00:00").equals(text(root, R.id.tv_time)));
        assertEquals(Arrays.asList("1", "1", "1", "1"), Arrays.asList(text(root, R.id.tv1), text(root, R.id.tv2), text(root, R.id.tv3), text(root, R.id.tv4)));
        assertTrue(texts(report.findViewById(R.id.recyclerViewFengXian)).containsAll(Arrays.asList("心梗", "中风险", "焦虑", "高风险")));
        assertEquals("湿气较重", text(root, R.id.tv_shiqi_type));
        assertEquals("薏米赤小豆粥、生姜羊肉汤", text(root, R.id.tv_shiliao));
        assertEquals("78", text(root, R.id.tv_xinlv));

        tap(report, R.id.ll_right1);
        ZhongYiHistoryActivity history = follow(report, ZhongYiHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerViewHistory);
        waitFor("today's check", () -> texts(list).containsAll(Arrays.asList(LocalDate.now() + " 10:00:00", "心率图：78")));
        assertTrue(!texts(list).contains("心率图：70"));
        tap(history, R.id.tv7);
        waitFor("the week's checks", () -> texts(list).contains("心率图：70"));
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        ZhongYiReportActivity older = follow(history, ZhongYiReportActivity.class);
        waitFor("the older report", () -> text(older.getWindow().getDecorView(), R.id.tv_time).startsWith("体检时间：" + LocalDate.now().minusDays(3)));
        assertEquals("湿气一般", text(older.getWindow().getDecorView(), R.id.tv_shiqi_type));
    }

    @Test
    public void aiTcmSettingsAreSavedAndShownAgain() {
        MainActivityNew main = startLoggedIn("13800000001");
        FragmentHomeItem self = page(main, "本人");
        tap(self.getView(), R.id.rl_zhongyi_card);
        ZhongYiReportActivity report = follow(main, ZhongYiReportActivity.class);
        waitFor("no report yet", () -> report.findViewById(R.id.open_all).isShown());
        tap(report, R.id.ll_right2);
        ZhongYiSettingActivity settings = follow(report, ZhongYiSettingActivity.class);
        waitFor("the settings", () -> "20:00".equals(text(settings.getWindow().getDecorView(), R.id.tv3)));
        tap(settings, R.id.rl_3);
        tap(settings, R.id.iv_check);
        tap(settings, R.id.tv_save);
        waitFor("the save", () -> "保存成功".equals(lastToast()));
        SwitchCompat notice = (SwitchCompat) find(settings.findViewById(R.id.notices_item_定时诊脉), SwitchCompat.class);
        waitFor("the notice switch on, as its own answer sets it", notice::isChecked);
        waitFor("the switch's state sent on showing it", () -> server.state.find("users", "id", "1").has("tcmStatus"));
        tap(notice);
        waitFor("the notice switch", () -> server.state.find("users", "id", "1").has("tcmStatus")
                && server.state.find("users", "id", "1").get("tcmStatus").getAsInt() == 0);
        JsonObject me = server.state.find("users", "id", "1");
        assertEquals(3, me.get("tcmAutoCheck").getAsInt());
        assertEquals(1, me.get("tcmRemindStatus").getAsInt());
        tap(notice); // on again: off is how the switch starts, so only on shows that the next screen's answer came
        waitFor("the notice switch on again", () -> server.state.find("users", "id", "1").get("tcmStatus").getAsInt() == 1);

        tap(report, R.id.ll_right2);
        ZhongYiSettingActivity again = follow(report, ZhongYiSettingActivity.class);
        waitFor("the saved settings", () -> "20:00".equals(text(again.getWindow().getDecorView(), R.id.tv3)));
        waitFor("the saved notice switch", ((SwitchCompat) find(again.findViewById(R.id.notices_item_定时诊脉), SwitchCompat.class))::isChecked);
    }

    @Test
    public void aiCardsAreBrowsedAddedRemovedAndCharted() {
        reading("1", MY_WATCH, "ai_ami", 1, 0, "09:00:00");
        reading("1", MY_WATCH, "ai_ami", 2, 0, "15:00:00");
        reading("1", MY_WATCH, "ai_depr", 3, 0, "10:00:00");
        MainActivityNew main = startLoggedIn("13800000001");
        FragmentHomeItem self = page(main, "本人");
        RecyclerView cards = self.getView().findViewById(R.id.recy_zhongyi);
        waitFor("the AI cards", () -> texts(cards).containsAll(Arrays.asList("咽炎", "心梗", "中风险", "睡眠", "疲劳", "添加")));
        tap(cards.findViewHolderForAdapterPosition(4).itemView);
        ActivityAddAiCard add = follow(main, ActivityAddAiCard.class);
        RecyclerView choices = add.findViewById(R.id.recycler_view);
        waitFor("the card choices", () -> texts(choices).containsAll(Arrays.asList("咽炎", "取消", "抑郁", "添加")));
        tap(choices.findViewHolderForAdapterPosition(2).itemView, R.id.tv_choose);
        waitFor("抑郁 added", () -> "取消".equals(text(choices.findViewHolderForAdapterPosition(2).itemView, R.id.tv_choose)));
        tap(choices.findViewHolderForAdapterPosition(0).itemView, R.id.tv_choose);
        waitFor("咽炎 removed", () -> "添加".equals(text(choices.findViewHolderForAdapterPosition(0).itemView, R.id.tv_choose)));
        add.finish();
        started.get(started.size() - 1).pause().stop().destroy();
        waitFor("the new cards on Home", () -> texts(cards).containsAll(Arrays.asList("抑郁", "高风险")) && !texts(cards).contains("咽炎"));

        tap(self.getView(), R.id.tv_more_ai);
        ActivityMoreAiCardList more = follow(main, ActivityMoreAiCardList.class);
        RecyclerView all = more.findViewById(R.id.recy_zhongyi);
        waitFor("all AI cards", () -> all.getAdapter() != null && ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size() == 15);
        tap(all.findViewHolderForAdapterPosition(1).itemView);
        HealthDetailActivity3 trend = follow(more, HealthDetailActivity3.class);
        waitFor("the day's trend", () -> HomeJobsTest.ys(trend.findViewById(R.id.data_chart)).equals(Arrays.asList(1f, 2f)));
        assertEquals("心梗", ((TextView) find(trend.findViewById(R.id.title), TextView.class)).getText().toString());
    }

    static void alarm(String member, String type, int daysAgo, String clock, String address) {
        JsonObject a = new JsonObject();
        a.addProperty("memberId", member);
        a.addProperty("imei", "86000000000000" + member);
        a.addProperty("warningType", type);
        a.addProperty("time", LocalDate.now().minusDays(daysAgo) + " " + clock);
        if (address != null) {
            a.addProperty("address", address);
            a.addProperty("lat", "39.99");
            a.addProperty("lon", "116.47");
        }
        server.state.add("alarms", a);
    }

    static void tcmReport(int daysAgo, String clock, int heart, double dampness, double yang) {
        JsonObject o = new JsonObject();
        o.addProperty("memberId", "1");
        o.addProperty("imei", MY_WATCH);
        o.addProperty("time", LocalDate.now().minusDays(daysAgo) + " " + clock);
        o.addProperty("heart", heart);
        o.addProperty("yin", 55);
        o.addProperty("yang", yang);
        o.addProperty("dampness", dampness);
        o.addProperty("stasis", 2);
        o.addProperty("constitution", "气虚质");
        o.add("organs", new com.google.gson.Gson().toJsonTree(Arrays.asList("肝郁气滞")));
        JsonObject meridians = new JsonObject();
        meridians.addProperty("肺经", 62);
        meridians.addProperty("肾经", 48);
        o.add("meridians", meridians);
        JsonObject risks = new JsonObject();
        risks.addProperty("咽炎", 0);
        risks.addProperty("抑郁", 1);
        risks.addProperty("心梗", 2);
        risks.addProperty("焦虑", 3);
        o.add("risks", risks);
        server.state.add("tcmReports", o);
    }

    /** The first view of a type under root. */
    static View find(View root, Class<?> type) {
        List<View> out = new ArrayList<>();
        HomeJobsTest.views(root, View.class, out);
        for (View v : out) {
            if (type.isInstance(v)) {
                return v;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
