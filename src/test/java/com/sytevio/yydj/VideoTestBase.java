package com.sytevio.yydj;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.message_activity.NoticeActivity;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.Before;

import stubserver.State;

/** Video jobs' data put into the server (users 1 张三, 2 李四, 3 王芳 of the data file) and shared steps. */
public abstract class VideoTestBase extends AppTestBase {

    @Before
    public void resetPlayers() {
        TXVodPlayer.testHookReset();
    }

    /** A work of a user: status 1 shown, 3 draft, 4 in review, 5 failed; made minutesAgo minutes ago. */
    protected static JsonObject video(int id, int owner, String title, int status, int classId, int minutesAgo) {
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("yyMemberId", owner);
        v.addProperty("title", title);
        v.addProperty("context", title + "的介绍");
        v.addProperty("yurl", "files/v" + id + ".mp4");
        v.addProperty("bgurl", "files/v" + id + ".jpg");
        v.addProperty("duration", "15");
        v.addProperty("status", status);
        v.addProperty("yyVideoClassId", classId);
        v.addProperty("viewNum", 0);
        v.addProperty("remark", status == 5 ? "画面不清晰" : "");
        v.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).minusMinutes(minutesAgo).toString().replace('T', ' '));
        return server.state.add("videos", v);
    }

    protected static void follow(int who, int whom) {
        JsonObject f = new JsonObject();
        f.addProperty("userId", String.valueOf(who));
        f.addProperty("memberId", String.valueOf(whom));
        f.addProperty("createTime", State.now());
        server.state.add("follows", f);
    }

    protected static void like(int who, int video) {
        JsonObject l = new JsonObject();
        l.addProperty("userId", String.valueOf(who));
        l.addProperty("videoId", String.valueOf(video));
        l.addProperty("createTime", State.now());
        server.state.add("videoLikes", l);
    }

    protected static JsonObject comment(int id, int who, int video, int pid, String msg) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("yyMemberId", who);
        c.addProperty("yyVideoId", video);
        c.addProperty("pid", pid);
        c.addProperty("msg", msg);
        c.addProperty("createTime", State.now());
        return server.state.add("comments", c);
    }

    /** The video notice a comment on a work sends to its author, as the server files it. */
    protected static void commentNotice(int to, int from, int video, int commentId, String msg) {
        JsonObject n = new JsonObject();
        n.addProperty("yyMemberId", to);
        n.addProperty("fromMemberId", String.valueOf(from));
        n.addProperty("type", "8");
        n.addProperty("title", "评论了您的作品");
        n.addProperty("ycontext", msg);
        n.addProperty("status", "0");
        n.addProperty("createTime", State.now());
        JsonObject data = new JsonObject();
        data.addProperty("videoId", video);
        data.addProperty("commentId", commentId);
        data.addProperty("pid", 0);
        data.addProperty("isComment", 1);
        data.addProperty("bgurl", "");
        n.add("data", data);
        server.state.add("notices", n);
    }

    protected static int count(String collection) {
        return server.state.all(collection).size();
    }

    /** The app started and 张三 logged in, with his profile kept (screens of his read it from there). */
    protected void signedIn() {
        startLoggedIn("13800000001");
        waitFor("the profile", () -> location.UserManager.getInstance().getUser() != null);
    }

    /** The logged-in user's notices, opened from the my tab. */
    protected NoticeActivity notices(MainActivityNew main) {
        com.flyco.tablayout.CommonTabLayout tabs = main.findViewById(R.id.tab_layout);
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        waitFor("the my tab", () -> main.findViewById(R.id.ll_notice) != null && main.findViewById(R.id.ll_notice).isShown());
        tap(main, R.id.ll_notice);
        NoticeActivity notices = await(main, NoticeActivity.class);
        RecyclerView rv = notices.findViewById(R.id.notice_rv);
        waitFor("the notices", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return notices;
    }

    /** The row of a list that shows the text. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + texts(list));
    }

    /** Waits until a list holds the number of data rows (footers aside) and shows them. */
    protected static void rows(RecyclerView list, int expected) {
        waitFor(expected + " rows in " + list.getResources().getResourceEntryName(list.getId()),
                () -> dataCount(list) == expected && list.getChildCount() >= Math.min(expected, 1));
    }

    static int dataCount(RecyclerView list) {
        if (list.getAdapter() == null) {
            return -1;
        }
        try {
            return ((java.util.List<?>) list.getAdapter().getClass().getMethod("getData").invoke(list.getAdapter())).size();
        } catch (ReflectiveOperationException e) {
            return list.getAdapter().getItemCount();
        }
    }

    protected static <V extends View> V child(View root, Class<V> type) {
        V v = find(root, type);
        assertNotNull("no " + type.getSimpleName(), v);
        return v;
    }

    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The menu list of the (androidx) pop-up menu shown last. */
    private static android.widget.ListView popupList() {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pop-up", popup);
        return child(popup.getContentView(), android.widget.ListView.class);
    }

    /** The entries of the pop-up menu shown last. */
    protected static java.util.List<String> popupEntries() {
        android.widget.ListView list = popupList();
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(String.valueOf(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle()));
        }
        return out;
    }

    /** Chooses an entry of the pop-up menu shown last. */
    protected static void chooseInPopup(String title) {
        int i = popupEntries().indexOf(title);
        assertTrue("no " + title + " in the pop-up", i >= 0);
        popupList().performItemClick(null, i, i);
    }
}
