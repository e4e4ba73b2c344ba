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

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sytevio.yydj.ui.ecg.HealthHistoryMoreActivity;
import com.sytevio.yydj.ui.main.newmain.ActivityJianCeYiChang;
import com.sytevio.yydj.ui.main.newmain.FragmentHomeItem;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.main_activity.ActivityJingJiLianXiRen;
import com.sytevio.yydj.ui.main_activity.DataDetailList1Activity;
import com.sytevio.yydj.ui.main_activity.SosSingelActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Arrays;

/** The Home tab's jobs 14, 15, 19 and 20: falls, abnormal readings, SOS records and the emergency contacts. */
public class HomeJobs2Test extends AppTestBase {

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
        assertTrue(texts(list).containsAll(Arrays.asList("心率", "高压", "共检测3次，出现1次异常", "145.0", "90-140mmHg")));
        View heart = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("心率", text(heart, R.id.title));
        tap(heart, R.id.tv_more);
        HealthHistoryMoreActivity more = follow(week, HealthHistoryMoreActivity.class);
        RecyclerView all = more.findViewById(R.id.recycler_view);
        waitFor("all abnormal heart rates", () -> all.getAdapter() != null && all.getAdapter().getItemCount() >= 5);
        assertTrue(texts(all).containsAll(Arrays.asList("105.0", "110.0", "113.0")));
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
}
