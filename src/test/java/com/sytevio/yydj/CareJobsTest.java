package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sytevio.yydj.ui.main_activity.AddGuanXinActivity;
import com.sytevio.yydj.ui.main_activity.AddGuanXinResultActivity;
import com.sytevio.yydj.ui.main_activity.SearchGuanXinActivity;
import com.sytevio.yydj.ui.me_activity.middle.MeSettingsActivity;
import com.sytevio.yydj.ui.menu_activity.CareMeActivity;
import com.sytevio.yydj.ui.menu_activity.EditPersonInfo;
import com.sytevio.yydj.ui.menu_activity.MeCareActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.DefaultItemTouchHelper;

import org.junit.Test;

import java.lang.reflect.Field;

/** The people around the watch: adding one, friends who watch me, people I care about. */
public class CareJobsTest extends WatchJobsBase {

    @Test
    public void addPersonByScanningTheirCode() {
        addZhaoLiu();
        home();
        grantCamera();
        tap(main, R.id.iv_add);
        tapText(main, "扫一扫");
        scanQr(main, "10000004");
        AddGuanXinActivity add = await(main, AddGuanXinActivity.class);
        waitFor("the found person", () -> "13800000004".equals(text(add, R.id.add_input_yy_phone)));
        assertEquals("10000004", text(add, R.id.add_input_yy_id));
        assertTrue(shows(add, "860000000000004  已绑定手表(L19)"));
        type(add, R.id.add_yy_title, "舅舅");
        tap(add, R.id.save);
        waitToast("添加关心通知已发送");
        JsonObject request = server.state.find("likeRequests", "memberId", "4");
        assertEquals("舅舅", request.get("salName").getAsString());
        JsonObject notice = server.state.find("notices", "yyMemberId", "4");
        assertEquals("1", notice.get("type").getAsString());
        assertEquals(1, notice.getAsJsonObject("data").get("isAcceptAndBack").getAsInt());
    }

    @Test
    public void addPersonByPhoneOrIdAndTheRules() {
        addZhaoLiu();
        home();
        tap(main, R.id.iv_add);
        tapText(main, "添加家人");
        AddGuanXinActivity add = await(main, AddGuanXinActivity.class);
        tap(add, R.id.save);
        waitToast("输入有误，请检查");
        EditText phone = add.findViewById(R.id.add_input_yy_phone);
        phone.setText("13800000009");
        phone.getOnFocusChangeListener().onFocusChange(phone, false);
        waitToast("未找到该用户");
        phone.setText("13800000004");
        phone.getOnFocusChangeListener().onFocusChange(phone, false);
        waitFor("the found person", () -> "10000004".equals(text(add, R.id.add_input_yy_id)));
        later();
        tap(add, R.id.save);
        waitToast("请输入关注人称谓");
        type(add, R.id.add_yy_title, "舅舅");
        later();
        tap(add, R.id.save);
        waitToast("添加关心通知已发送");
        AddGuanXinActivity again = launch(AddGuanXinActivity.class, new Intent().putExtra("qrMsg", "10000004"));
        waitFor("the found person", () -> "13800000004".equals(text(again, R.id.add_input_yy_phone)));
        type(again, R.id.add_yy_title, "舅舅");
        tap(again, R.id.save);
        waitToast("已发送过请求，请等待对方同意");
        AddGuanXinActivity self = launch(AddGuanXinActivity.class, new Intent().putExtra("qrMsg", "10000002"));
        waitFor("李四", () -> "13800000002".equals(text(self, R.id.add_input_yy_phone)));
        type(self, R.id.add_yy_title, "爸爸");
        tap(self, R.id.save);
        waitToast("您已关心该用户");
    }

    @Test
    public void addPersonByNameSearch() {
        addZhaoLiu();
        home();
        tap(main, R.id.iv_add);
        tapText(main, "添加家人");
        AddGuanXinActivity add = await(main, AddGuanXinActivity.class);
        tapText(add, "按昵称搜索");
        SearchGuanXinActivity search = await(add, SearchGuanXinActivity.class);
        ViewGroup box = search.findViewById(R.id.search_input);
        ((EditText) box.getChildAt(0)).setText("赵");
        tapText(search, "搜索");
        waitText(search, "赵六");
        assertTrue(!shows(search, "张三"));
        tap(row(search.findViewById(R.id.search_rv), "赵六"));
        AddGuanXinResultActivity result = follow(search, AddGuanXinResultActivity.class);
        assertEquals("10000004", text(result, R.id.add_input_yy_id));
        assertTrue(shows(result, "860000000000004  已绑定手表(L19)"));
        type(result, R.id.add_yy_title, "舅舅");
        tap(result, R.id.save);
        waitToast("添加关心通知已发送");
        assertNotNull(server.state.find("likeRequests", "memberId", "4"));
    }

    @Test
    public void friendsWhoWatchMe() {
        addZhaoLiu();
        server.state.add("likes", like("2", "1", "儿子", "0"));
        server.state.add("likes", like("4", "1", "外甥", "1"));
        home();
        CareMeActivity careMe = sideMenu(R.id.menu_item_care_me, CareMeActivity.class);
        RecyclerView list = careMe.findViewById(R.id.me_care_rv);
        waitText(careMe, "赵六");
        View li = row(list, "李四");
        View zhao = row(list, "赵六");
        assertEquals(View.GONE, li.findViewById(R.id.me_care_turn_back).getVisibility());
        assertEquals(View.VISIBLE, zhao.findViewById(R.id.me_care_turn_back).getVisibility());
        assertTrue(texts(li).contains("关"));

        tap(li.findViewById(R.id.care_me_location_switch));
        waitToast("定位授权已开启");
        assertEquals("1", server.state.first("likes", o -> "2".equals(o.get("userId").getAsString())).get("locationStatus").getAsString());
        waitFor("the switch on", () -> texts(row(list, "李四")).contains("开"));

        tap(zhao.findViewById(R.id.me_care_turn_back));
        waitToast("添加关心通知已发送");
        assertEquals("赵六", server.state.find("likeRequests", "memberId", "4").get("salName").getAsString());
        assertEquals(0, server.state.find("notices", "yyMemberId", "4").getAsJsonObject("data").get("isAcceptAndBack").getAsInt());

        waitFor("the list reloaded", () -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) careMe.findViewById(R.id.me_care_swipe)).isRefreshing());
        tap(row(list, "赵六").findViewById(R.id.me_care_item_delete));
        confirmDialog("您确定要删除吗？");
        waitFor("赵六 removed", () -> !shows(careMe, "赵六"));
        assertNull(server.state.first("likes", o -> "4".equals(o.get("userId").getAsString())));
    }

    @Test
    public void peopleICareAbout() {
        home();
        MeSettingsActivity settings = mySettings();
        tap(settings, R.id.me_settings_b1_t2_1);
        MeCareActivity meCare = follow(settings, MeCareActivity.class);
        SwipeRecyclerView list = meCare.findViewById(R.id.me_care_rv);
        waitText(meCare, "妈妈");
        assertTrue(texts(list.getChildAt(0)).contains("爸爸"));

        drag(list, 1, 0);
        waitFor("妈妈 first", () -> server.state.find("likes", "id", "102").get("sort").getAsInt() == 1);
        assertEquals(2, server.state.find("likes", "id", "101").get("sort").getAsInt());

        tap(row(list, "爸爸").findViewById(R.id.me_care_item_check));
        waitFor("marked", () -> server.state.find("likes", "id", "101").get("imp").getAsInt() == 1);

        tap(row(list, "妈妈").findViewById(R.id.care_me_location_switch));
        waitToast("定位授权已开启");
        assertEquals("1", server.state.find("likes", "id", "102").get("locationStatus").getAsString());

        tap(row(list, "妈妈").findViewById(R.id.me_care_item_edit));
        EditPersonInfo edit = follow(meCare, EditPersonInfo.class);
        type(edit, R.id.input_yy_name, "老妈");
        tap(edit, R.id.save);
        waitFor("renamed", edit::isFinishing);
        returnResult(meCare, edit);
        waitText(meCare, "老妈");
        assertTrue("marked person first", texts(list.getChildAt(0)).contains("爸爸"));

        tap(row(list, "爸爸").findViewById(R.id.me_care_item_delete));
        confirmDialog("您确定要删除吗？");
        waitFor("爸爸 removed", () -> !shows(meCare, "爸爸"));
        assertNull(server.state.find("likes", "id", "101"));
        // Home takes no new refresh while one runs: the user goes back once it settled.
        waitFor("Home settled", () -> ((com.scwang.smart.refresh.layout.SmartRefreshLayout) main.findViewById(R.id.smartRefreshLayout))
                .getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        tap(meCare.findViewById(R.id.common_title_back));
        waitFor("Home without 爸爸", () -> personTabs().contains("老妈") && !personTabs().contains("爸爸"));
    }

    private java.util.List<String> personTabs() {
        return texts(main.findViewById(R.id.rv_first_tab));
    }

    /** The user drags a row of the list onto another, as the list's touch helper reports it. */
    private static void drag(SwipeRecyclerView list, int from, int to) {
        try {
            Field f = SwipeRecyclerView.class.getDeclaredField("mItemTouchHelper");
            f.setAccessible(true);
            DefaultItemTouchHelper helper = (DefaultItemTouchHelper) f.get(list);
            helper.getOnItemMoveListener().onItemMove(list.findViewHolderForAdapterPosition(from),
                    list.findViewHolderForAdapterPosition(to));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void addZhaoLiu() {
        JsonObject u = record("id", "4", "uid", "10000004", "phone", "13800000004", "nikeName", "赵六", "avatar", "",
                "sex", "1", "slipcycle", "0");
        u.addProperty("cycle", 30);
        server.state.add("users", u);
        device("860000000000004", "L19", "4", "L19手表").addProperty("topOn", 1);
    }

    private static JsonObject like(String user, String member, String name, String location) {
        JsonObject l = record("userId", user, "memberId", member, "salName", name, "locationStatus", location);
        l.addProperty("sort", 1);
        l.addProperty("imp", 0);
        return l;
    }
}
