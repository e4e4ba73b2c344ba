package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.TextView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.sytevio.yydj.aliyun.MyMessageReceiver;
import com.sytevio.yydj.aliyun.PopupPushActivity;
import com.sytevio.yydj.common_utils.utils.VoiceQueuePlayer;
import com.sytevio.yydj.ui.login.LoginActivity;
import com.sytevio.yydj.ui.main.PushActivity;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.message_activity.NoticeActivity;
import com.sytevio.yydj.ui.splash.SplashActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.TUIC2CChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Receiving a push: the test does the push service's part, handing the app what the service would. */
public class PushJobsTest extends VideoTestBase {
    /** The sounds the app started, oldest first. */
    private final List<ShadowMediaPlayer> sounds = new ArrayList<>();

    @Before
    public void knowTheSounds() {
        for (int raw : new int[]{R.raw.yj_xinlv, R.raw.yj_sos, R.raw.yydj_normal}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.sytevio.yydj/" + raw),
                    new ShadowMediaPlayer.MediaInfo(400, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
    }

    /** The voice player lives as long as the app's process: a new process for each test. */
    @Before
    public void newVoicePlayer() throws Exception {
        java.lang.reflect.Field instance = VoiceQueuePlayer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The push service hands a notification with its extra values to the app's receiver. */
    private static void push(String type, String title) {
        JsonObject ext = new JsonObject();
        ext.addProperty("type", type);
        Intent intent = new Intent(MessageReceiver.ACTION_RECEIVE)
                .putExtra(MessageReceiver.EXTRA_TYPE, "notification")
                .putExtra(MessageReceiver.EXTRA_TITLE, title)
                .putExtra(MessageReceiver.EXTRA_SUMMARY, title)
                .putExtra(MessageReceiver.EXTRA_EXT, ext.toString());
        new MyMessageReceiver().onReceive(app(), intent);
    }

    private static long vibrated() {
        return shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    private int soundOf(int i) {
        return sounds.get(i).getSourceResId();
    }

    @Test
    public void voiceAlertHomeRefreshAndOpeningTheNotice() {
        MainActivityNew main = startLoggedIn("13800000001");
        waitFor("the person strip", () -> texts(main.findViewById(R.id.rv_first_tab)).size() == 3);
        JsonObject zhao = user(4, "赵六");
        JsonObject like = VideoJobsTest.obj("{\"userId\":\"1\",\"memberId\":\"4\",\"salName\":\"舅舅\",\"sort\":3,\"imp\":0,\"locationStatus\":\"0\"}");
        server.state.add("likes", like);
        server.state.add("notices", VideoJobsTest.obj("{\"yyMemberId\":1,\"fromMemberId\":\"" + zhao.get("id").getAsString()
                + "\",\"type\":\"2\",\"title\":\"关心通知\",\"ycontext\":\"赵六同意了您的关心请求\",\"status\":\"0\",\"createTime\":\""
                + stubserver.State.now() + "\",\"data\":{}}"));

        push("23", "关心通知");
        waitFor("Home to show 舅舅", () -> texts(main.findViewById(R.id.rv_first_tab)).contains("舅舅"));
        assertEquals(400, vibrated());
        assertEquals(R.raw.yydj_normal, soundOf(0));
        TextView badge = (TextView) ((CommonTabLayout) main.findViewById(R.id.tab_layout)).getMsgView(3);
        waitFor("the unread badge", () -> badge.isShown() && "1".equals(badge.getText().toString()));

        push("13", "SOS求救");
        waitFor("the SOS voice", () -> sounds.size() == 2);
        assertEquals(R.raw.yj_sos, soundOf(1));

        Intent opened = new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED)
                .putExtra(MessageReceiver.EXTRA_TITLE, "SOS求救").putExtra(MessageReceiver.EXTRA_EXT, "{\"type\":\"13\"}");
        new MyMessageReceiver().onReceive(app(), opened);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), next.getComponent().getClassName());
        NoticeActivity notices = launch(NoticeActivity.class, next);
        waitFor("the notice", () -> findText(notices.getWindow().getDecorView(), "赵六同意了您的关心请求") != null);
    }

    @Test
    public void vendorChannelTapRelaunchesTheApp() {
        startLoggedIn("13800000001");
        Intent tapped = new Intent(app(), PopupPushActivity.class)
                .putExtra(MessageReceiver.EXTRA_TITLE, "心率异常").putExtra(MessageReceiver.EXTRA_SUMMARY, "爸爸心率过高")
                .putExtra(MessageReceiver.EXTRA_EXT, "{\"type\":\"1\",\"data\":\"2\"}");
        PopupPushActivity popup = launch(PopupPushActivity.class, tapped);
        assertTrue(popup.isFinishing());
        assertEquals(400, vibrated());
        assertEquals(R.raw.yj_xinlv, soundOf(0));
        Intent relaunch = shadowOf(popup).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        assertEquals(Arrays.asList("alipush", "1", "2"), Arrays.asList(relaunch.getStringExtra("from"),
                relaunch.getStringExtra("type"), relaunch.getStringExtra("data")));
        SplashActivity splash = launch(SplashActivity.class, relaunch);
        MainActivityNew main = await(splash, MainActivityNew.class);
        assertEquals("alipush", main.getIntent().getStringExtra("from"));
    }

    /** Out of the app, 李四's message comes as a Tencent offline push: its tap starts the app and opens the chat. */
    @Test
    public void offlinePushTapOpensTheChat() {
        startLoggedIn("13800000001");
        waitFor("the IM login", () -> "1".equals(V2TIMManager.getInstance().getLoginUser()));
        closeScreens();
        V2TIMManager.getMessageManager().testHookReceiveC2CText("2", "张三在吗");
        Intent tapped = new Intent(app(), PushActivity.class)
                .putExtra("ext", "{\"entity\":{\"sender\":\"2\",\"nickname\":\"李四\",\"chatType\":1}}");
        PushActivity push = launch(PushActivity.class, tapped);
        MainActivityNew main = await(await(push, SplashActivity.class), MainActivityNew.class);
        TUIC2CChatActivity chat = await(main, TUIC2CChatActivity.class);
        waitFor("李四's message", () -> findText(chat.findViewById(R.id.tuichat_messages), "李四：张三在吗") != null);
    }

    @Test
    public void pushRules_loggedOutOpensLogin_noTypeIsSilent_voicesQueue() {
        startApp();
        Intent opened = new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).putExtra(MessageReceiver.EXTRA_EXT, "{\"type\":\"12\"}");
        new MyMessageReceiver().onReceive(app(), opened);
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        JsonObject ext = new JsonObject();
        ext.addProperty("title", "no type");
        new MyMessageReceiver().onReceive(app(), new Intent(MessageReceiver.ACTION_RECEIVE)
                .putExtra(MessageReceiver.EXTRA_TYPE, "notification").putExtra(MessageReceiver.EXTRA_EXT, ext.toString()));
        assertEquals(0, vibrated());
        assertTrue(sounds.isEmpty());

        push("13", "SOS求救");
        push("1", "心率异常");
        push("13", "SOS求救");
        assertEquals(1, sounds.size());
        waitFor("the queued voices", () -> sounds.size() == 3);
        assertEquals(Arrays.asList(R.raw.yj_sos, R.raw.yj_xinlv, R.raw.yj_sos), Arrays.asList(soundOf(0), soundOf(1), soundOf(2)));
    }

    /** A user of the server without a watch. */
    static JsonObject user(int id, String name) {
        JsonObject u = VideoJobsTest.obj("{\"uid\":\"1000000" + id + "\",\"phone\":\"1380000000" + id + "\",\"avatar\":\"\",\"sex\":\"1\","
                + "\"birthday\":\"1962-01-01\",\"personalizedSignature\":\"\",\"slipcycle\":\"0\",\"cycle\":30}");
        u.addProperty("id", String.valueOf(id));
        u.addProperty("nikeName", name);
        return server.state.add("users", u);
    }
}
