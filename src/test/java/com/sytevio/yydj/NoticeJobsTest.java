package com.sytevio.yydj;

import static com.sytevio.yydj.MeJobsTest.myTab;
import static com.sytevio.yydj.MeJobsTest.showTab;
import static com.sytevio.yydj.MeJobsTest.str;
import static com.sytevio.yydj.MeJobsTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.sytevio.yydj.ui.circle_activity.SinglePlayVideoActivity;
import com.sytevio.yydj.ui.main.newmain.FragmentHome;
import com.sytevio.yydj.ui.main.newmain.FragmentMy;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.me_activity.homePage.PersonHomePageActivity;
import com.sytevio.yydj.ui.message_activity.NoticeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDateTime;
import java.util.List;

import stubserver.MeRoutes;

/** The message centre, answering a care request and snoozing alerts. */
@Config(qualifiers = "w400dp-h1600dp")
public class NoticeJobsTest extends AppTestBase {

    private MainActivityNew main;

    /** Logged in as 张三, the message centre opened from the my tab, its list shown. */
    private NoticeActivity messages(String firstRow) {
        main = startLoggedIn("13800000001");
        View my = myTab(main).getView();
        waitFor("the unread count", () -> my.findViewById(R.id.tv_message_num).isShown());
        tap(my, R.id.ll_notice);
        NoticeActivity notices = await(main, NoticeActivity.class);
        waitFor("the notices", () -> findText(list(notices), firstRow) != null);
        return notices;
    }

    private static RecyclerView list(NoticeActivity a) {
        return a.findViewById(R.id.notice_rv);
    }

    /** The row of the list that shows a text. */
    private static View row(NoticeActivity a, String text) {
        View v = findText(list(a), text);
        assertNotNull("no row with " + text + ": " + texts(list(a)), v);
        while (v.getParent() != list(a)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static long count(List<String> texts, String text) {
        return texts.stream().filter(text::equals).count();
    }

    private static void reading(String imei, String type, double value) {
        JsonObject o = new JsonObject();
        o.addProperty("imei", imei);
        o.addProperty("type", type);
        o.addProperty("value", value);
        MeRoutes.report(server.state, o);
    }

    private static JsonObject notice(String type, String about, String title, String text, JsonObject data) {
        JsonObject n = new JsonObject();
        n.addProperty("yyMemberId", 1);
        n.addProperty("type", type);
        n.addProperty("title", title);
        n.addProperty("ycontext", text);
        n.addProperty("status", "0");
        n.addProperty("createTime", stubserver.State.now());
        data.addProperty("memberId", Integer.parseInt(about));
        n.add("data", data);
        return server.state.add("notices", n);
    }

    /** Picks a line of the hour wheel in the popup on screen and confirms it. */
    private static void chooseHours(NoticeActivity a, int line) {
        View decor = a.getWindow().getDecorView();
        WheelView wheel = decor.findViewById(R.id.wheelViewH);
        assertNotNull("no hour wheel", wheel);
        wheel.setCurrentItem(line);
        tap(decor, R.id.tv_ok);
    }

    @Test
    public void messageCentreReadOpenAndClear() {
        reading("860000000000002", "temperature", 38.2);
        JsonObject video = new JsonObject();
        video.addProperty("videoId", 77);
        video.addProperty("isComment", 0);
        notice("8", "3", "", "赞了你的视频", video);
        JsonObject sos = new JsonObject();
        sos.addProperty("latitude", "39.9");
        sos.addProperty("longitude", "116.4");
        notice("7", "2", "SOS预警", "", sos);

        NoticeActivity notices = messages("体温异常");
        View alert = row(notices, "体温异常");
        assertNotNull(findText(alert, "李四的体温为38.2℃，超出正常范围"));
        tap(alert, R.id.notice5_content);
        tapInDialog("电话联系-13800000002");
        assertEquals("tel:13800000002", shadowOf(notices).getNextStartedActivity().getDataString());

        View liked = row(notices, "赞了你的视频");
        tap(liked, R.id.notice8_icon);
        Intent user = shadowOf(notices).getNextStartedActivity();
        assertEquals(PersonHomePageActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("3", user.getStringExtra("userid"));
        tap(liked, R.id.notice8_content);
        Intent play = shadowOf(notices).getNextStartedActivity();
        assertEquals(SinglePlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(77, play.getIntExtra("videoId", 0));

        tap(row(notices, "SOS预警"), R.id.notice7_bt);
        ListView maps = ((AlertDialog) latestDialog()).getListView();
        assertEquals("高德地图（未安装）", maps.getAdapter().getItem(0));
        maps.performItemClick(maps.getChildAt(0), 0, 0);
        assertEquals("请先安装高德地图", lastToast());

        showTab(main, 0);
        showTab(main, 3);
        View count = fragment(main, FragmentMy.class).getView().findViewById(R.id.tv_message_num);
        waitFor("no unread notice", () -> !count.isShown());

        tapText(notices.getWindow().getDecorView(), "全部删除");
        assertNotNull(findText(notices.getWindow().getDecorView(), "确定要清除吗？"));
        tap(findText(notices.getWindow().getDecorView(), "确定"));
        waitFor("the cleared list", () -> "清除成功".equals(lastToast()) && findText(list(notices), "体温异常") == null);
        assertFalse(server.state.where("notices", o -> "1".equals(str(o, "yyMemberId"))).iterator().hasNext());
        assertEquals(1, server.state.where("notices", o -> "2".equals(str(o, "yyMemberId"))).size());
    }

    @Test
    public void acceptACareRequestAndFollowBack() {
        JsonObject u = new JsonObject();
        u.addProperty("id", "4");
        u.addProperty("uid", "10000004");
        u.addProperty("phone", "13800000004");
        u.addProperty("nikeName", "赵六");
        u.addProperty("avatar", "");
        server.state.add("users", u);
        MeRoutes.careRequest(server.state, "4", "1", "爸爸");

        NoticeActivity notices = messages("赵六");
        View request = row(notices, "赵六");
        assertEquals("同意并回关", ((TextView) request.findViewById(R.id.notice1_ok)).getText().toString());
        tap(request, R.id.notice1_ok);
        View decor = notices.getWindow().getDecorView();
        tap(decor, R.id.tv_ok);
        assertEquals("请输入关心人的称谓", lastToast());
        ((EditText) decor.findViewById(R.id.et_beizhu)).setText("儿子");
        settle(1100);
        tap(decor, R.id.tv_ok);
        waitFor("the answered request", () -> findText(list(notices), "已同意赵六的关心请求") != null);
        assertEquals("已同意", lastToast());
        assertEquals("爸爸", str(server.state.first("likes", o -> "4".equals(str(o, "userId")) && "1".equals(str(o, "memberId"))), "salName"));
        assertEquals(1, server.state.where("notices", o -> "4".equals(str(o, "yyMemberId")) && str(o, "ycontext").equals("张三已同意您的关心请求")).size());
        showTab(main, 0);
        View home = fragment(main, FragmentHome.class).getView();
        waitFor("the new person on Home", () -> findText(home, "儿子") != null);
    }

    @Test
    public void plainAcceptAndRejectOfCareRequests() {
        MeRoutes.careRequest(server.state, "2", "1", "儿子");
        MeRoutes.careRequest(server.state, "3", "1", "儿子");
        NoticeActivity notices = messages("王芳");
        View li = row(notices, "李四");
        assertEquals("同意", ((TextView) li.findViewById(R.id.notice1_ok)).getText().toString());
        tap(li, R.id.notice1_ok);
        waitFor("李四's request answered", () -> findText(list(notices), "已同意李四的关心请求") != null);
        tap(row(notices, "王芳"), R.id.notice1_no);
        waitFor("王芳's request refused", () -> findText(list(notices), "已拒绝王芳的关心请求") != null);
        assertEquals(1, server.state.where("likes", o -> "1".equals(str(o, "userId")) && "2".equals(str(o, "memberId"))).size());
        assertEquals(1, server.state.where("likes", o -> "2".equals(str(o, "userId")) && "1".equals(str(o, "memberId"))).size());
        assertNull(server.state.first("likes", o -> "3".equals(str(o, "userId")) && "1".equals(str(o, "memberId"))));
        assertNotNull(server.state.first("notices", o -> "3".equals(str(o, "yyMemberId")) && "张三已拒绝您的关心请求".equals(str(o, "ycontext"))));
        assertNull(server.state.first("likeRequests", o -> true));
    }

    @Test
    public void snoozeOffWristAndTemperatureAlerts() {
        MeRoutes.offWrist(server.state, "860000000000002");
        reading("860000000000002", "temperature", 38.0);
        NoticeActivity notices = messages("脱手预警");
        tap(row(notices, "脱手预警"), R.id.notice6_bt);
        chooseHours(notices, 2);
        waitFor("the off-wrist snooze", () -> "设置成功".equals(lastToast()));
        JsonObject slip = server.state.first("snoozes", o -> "slip".equals(str(o, "kind")));
        assertEquals("2", str(slip, "memberId"));
        String inTwelveHours = LocalDateTime.now().plusHours(12).withNano(0).toString().replace('T', ' ');
        assertEquals(inTwelveHours.substring(0, 15), str(slip, "until").substring(0, 15));
        View temperature = row(notices, "体温异常");
        assertEquals("本次体温异常不再提醒", ((TextView) temperature.findViewById(R.id.notice5_bt)).getText().toString());
        tap(temperature, R.id.notice5_bt);
        chooseHours(notices, 0);
        waitFor("the temperature snooze", () -> server.state.first("snoozes", o -> "temperature".equals(str(o, "kind"))) != null);

        MeRoutes.offWrist(server.state, "860000000000002");
        reading("860000000000002", "temperature", 38.6);
        reading("860000000000002", "pul", 130);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(notices.findViewById(R.id.swipe_re), "mListener")).onRefresh();
        waitFor("the heart rate alert", () -> findText(list(notices), "心率异常") != null);
        List<String> shown = texts(list(notices));
        assertEquals(1, count(shown, "脱手预警"));
        assertEquals(1, count(shown, "体温异常"));
        assertEquals(2, server.state.where("notices", o -> "2".equals(str(o, "yyMemberId")) && "6".equals(str(o, "type"))).size());

        slip.addProperty("until", "2000-01-01 00:00:00");
        MeRoutes.offWrist(server.state, "860000000000002");
        assertEquals(2, server.state.where("notices", o -> "1".equals(str(o, "yyMemberId")) && "6".equals(str(o, "type"))).size());
    }
}
