package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytevio.yydj.ui.circle_activity.SinglePlayVideoActivity;
import com.sytevio.yydj.ui.circle_activity.VideoContainerActivity;
import com.sytevio.yydj.ui.circle_activity.VideoReportActivity;
import com.sytevio.yydj.ui.circle_activity.VideoReportListActivity;
import com.sytevio.yydj.ui.main.fragment.me_fragment.MeWorkTab1Fragment;
import com.sytevio.yydj.ui.me_activity.homePage.PersonHomePageActivity;
import com.sytevio.yydj.ui.me_activity.title.MeCareNumberActivity;
import com.sytevio.yydj.ui.message_activity.NoticeActivity;

import com.jaydenxiao.common.baserx.RxBus;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.TUIC2CChatActivity;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Other users' pages, the video feed and reporting a video. */
public class VideoJobsTest extends VideoTestBase {

    /** 李四 with two shown works and one in review, a fan (王芳) and one followed (王芳); 李四 commented on 张三's work. */
    private void liSi() {
        video(101, 2, "晨练太极", 1, 11, 30);
        video(102, 2, "广场舞", 1, 12, 20);
        video(103, 2, "审核中的作品", 4, 12, 10);
        video(201, 1, "我的散步", 1, 11, 40);
        follow(3, 2);
        follow(2, 3);
        like(3, 101);
        like(3, 102);
        comment(501, 2, 201, 0, "走得真好");
        comment(502, 3, 101, 0, "拳打得好");
        commentNotice(1, 2, 201, 501, "走得真好");
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 张三 logged in, on 李四's page opened from the avatar of 李四's comment notice. */
    private PersonHomePageActivity liSiPage() {
        liSi();
        NoticeActivity notices = notices(startLoggedIn("13800000001"));
        tap(row(notices.findViewById(R.id.notice_rv), "李四").findViewById(R.id.notice8_icon));
        PersonHomePageActivity page = follow(notices, PersonHomePageActivity.class);
        waitFor("李四's page", () -> "李四".equals(text(page, R.id.person_name)));
        return page;
    }

    @Test
    public void userPageFromNoticeAvatar() {
        PersonHomePageActivity page = liSiPage();
        assertEquals(Arrays.asList("返回"), texts((View) page.findViewById(R.id.tv_back).getParent()));
        assertEquals(Arrays.asList("分享"), texts((View) page.findViewById(R.id.tv_share).getParent()));
        assertTrue(page.findViewById(R.id.tv_back).isShown() && page.findViewById(R.id.tv_share).isShown());
        assertEquals("1", text(page, R.id.person_fensi));
        assertEquals("1", text(page, R.id.person_guanzhu));
        assertEquals("2", text(page, R.id.person_renqi));
        RecyclerView works = fragment(page, MeWorkTab1Fragment.class).getView().findViewById(R.id.my_works_rv);
        rows(works, 2);
        assertReadable(findText(page.findViewById(R.id.me_tab_title), "喜欢")); // the tab not chosen
        CheckBox follow = page.findViewById(R.id.person_is_guanzhu);
        assertFalse(follow.isChecked());

        List<Object> followNews = new ArrayList<>();
        RxBus.getInstance().register("video_is_guan_zhu").subscribe(followNews::add);
        tap(follow);
        waitFor("the follow", () -> followNews.contains("videoGuanZhu"));
        assertNotNull(server.state.first("follows", o -> "1".equals(o.get("userId").getAsString())
                && "2".equals(o.get("memberId").getAsString())));
        assertTrue(follow.isChecked());
        assertNotNull(server.state.first("notices", o -> "新增粉丝".equals(o.get("title").getAsString())));
        // his page opened again shows him followed, and sends nothing for that
        followNews.clear();
        int followsSent = server.calls.get("POST /autha/client/likeMember/2");
        PersonHomePageActivity again = launch(PersonHomePageActivity.class, page.getIntent());
        waitFor("the follow state", () -> ((CheckBox) again.findViewById(R.id.person_is_guanzhu)).isChecked());
        settle(500);
        assertEquals(Arrays.asList(), followNews);
        assertEquals(followsSent, (int) server.calls.get("POST /autha/client/likeMember/2"));

        tap(page, R.id.me_care_me);
        MeCareNumberActivity fans = follow(page, MeCareNumberActivity.class);
        RecyclerView list = fans.findViewById(R.id.me_guanzhu_rv);
        rows(list, 2);
        assertNotNull(findText(row(list, "张三"), "作品：1  粉丝：0"));
        CheckBox wangFang = row(list, "王芳").findViewById(R.id.user_is_guanzhu);
        assertFalse(wangFang.isChecked());
        tap(wangFang);
        waitFor("张三 following 王芳", () -> server.state.first("follows", o -> "1".equals(o.get("userId").getAsString())
                && "3".equals(o.get("memberId").getAsString())) != null);
        assertNull(lastToast());

        // his page left before the server answered: its answer goes with it
        assertNull(crashOf(() -> {
            synchronized (server.state) {
                launch(PersonHomePageActivity.class, page.getIntent());
                close(started.get(started.size() - 1));
            }
            settle(1000);
        }));
        // 李四 has closed his account: the unfollow is refused, said, and the box shows him followed still
        server.state.remove("users", o -> "2".equals(o.get("id").getAsString()));
        int unfollowsSent = server.calls.getOrDefault("DELETE /autha/client/likeMember/2", 0);
        tap(follow);
        waitFor("the refusal", () -> "用户不存在".equals(lastToast()));
        assertTrue(follow.isChecked());
        settle(500);
        assertEquals(unfollowsSent + 1, (int) server.calls.get("DELETE /autha/client/likeMember/2"));
    }

    /** 私信 on 李四's page opens the chat with him once IM has signed in (after the app's login). */
    private TUIC2CChatActivity chatWithLiSi(PersonHomePageActivity page) {
        waitFor("the IM login", () -> "1".equals(V2TIMManager.getInstance().getLoginUser()));
        tap(page, R.id.person_sixin);
        TUIC2CChatActivity chat = await(page, TUIC2CChatActivity.class);
        assertEquals("李四", text(chat, R.id.tuichat_title));
        return chat;
    }

    @Test
    public void privateMessageOpensTheChat() {
        PersonHomePageActivity page = liSiPage();
        TUIC2CChatActivity chat = chatWithLiSi(page);
        tap(chat, R.id.tuichat_send);
        type(chat, R.id.tuichat_input, "李四你好");
        tap(chat, R.id.tuichat_send);
        waitFor("the sent text", () -> findText(chat.findViewById(R.id.tuichat_messages), "我：李四你好") != null);
        // 李四 answers from his phone
        V2TIMManager.getMessageManager().testHookReceiveC2CText("2", "张三你好");
        waitFor("李四's answer", () -> findText(chat.findViewById(R.id.tuichat_messages), "李四：张三你好") != null);

        close(started.get(started.size() - 1));
        TUIC2CChatActivity again = chatWithLiSi(page);
        waitFor("the kept conversation", () -> texts(again.findViewById(R.id.tuichat_messages))
                .equals(Arrays.asList("我：李四你好", "李四：张三你好")));
    }

    /** The page of the feed now shown (its view id is its position). */
    static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getId() == pager.getCurrentItem()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    static TXVodPlayer playing() {
        for (TXVodPlayer p : TXVodPlayer.testHookPlayers()) {
            if (p.isPlaying()) {
                return p;
            }
        }
        return null;
    }

    /** 李四's works feed, opened from the first work on his page (广场舞, the newest). */
    private VideoContainerActivity liSiFeed() {
        PersonHomePageActivity page = liSiPage();
        RecyclerView works = fragment(page, MeWorkTab1Fragment.class).getView().findViewById(R.id.my_works_rv);
        rows(works, 2);
        tap(works.getChildAt(0));
        VideoContainerActivity feed = follow(page, VideoContainerActivity.class);
        waitFor("广场舞 to play", () -> playing() != null && playing().testHookUrl().endsWith("files/v102.mp4"));
        View video = shownPage(feed.findViewById(R.id.vertical_view_pager));
        waitFor("the work's data", () -> "@李四".equals(((TextView) video.findViewById(R.id.video_user_name)).getText().toString()));
        return feed;
    }

    @Test
    public void feedPlayLikeCommentShareSave() throws Exception {
        VideoContainerActivity feed = liSiFeed();
        ViewPager pager = feed.findViewById(R.id.vertical_view_pager);
        View video = shownPage(pager);
        TextView description = video.findViewById(R.id.video_user_desc);
        assertEquals("广场舞的介绍", description.getText().toString());
        // the like/comment/share column stands at the video's right edge, its texts light on the video
        View column = (View) video.findViewById(R.id.rlLike).getParent();
        assertEquals(x(video) + video.getWidth(), x(column) + column.getWidth());
        assertTrue(column.getWidth() < video.getWidth() / 3);
        for (int id : new int[] {R.id.ivLike, R.id.tvLikecount, R.id.ivComment, R.id.tvCommentcount,
                R.id.video_user_name, R.id.video_user_desc, R.id.marquee_textview}) {
            assertTrue(Color.luminance(((TextView) video.findViewById(id)).getCurrentTextColor()) > 0.8f);
        }
        assertTrue(Color.luminance(((TextView) feed.findViewById(R.id.player_tv_back)).getCurrentTextColor()) > 0.8f);
        assertEquals("1", ((TextView) video.findViewById(R.id.tvLikecount)).getText().toString());
        tap(video, R.id.rlLike);
        waitFor("the like", () -> server.state.first("videoLikes", o -> "1".equals(o.get("userId").getAsString())
                && "102".equals(o.get("videoId").getAsString())) != null);
        assertEquals("2", ((TextView) video.findViewById(R.id.tvLikecount)).getText().toString());
        // 李四 has meanwhile written a longer description: following him reloads the work's data into the laid-out line
        server.state.find("videos", "id", "102").addProperty("context", "和邻居们一起在广场上跳了一个早上的舞，大家都很开心");
        tap(video, R.id.ivFocus);
        waitFor("the new description", () -> description.getText().toString().startsWith("和邻居"));
        assertNotNull(server.state.first("follows", o -> "1".equals(o.get("userId").getAsString()) && "2".equals(o.get("memberId").getAsString())));

        pager.setCurrentItem(1, false);
        waitFor("晨练太极 to play", () -> playing() != null && playing().testHookUrl().endsWith("files/v101.mp4"));
        assertEquals(1, TXVodPlayer.testHookPlayers().stream().filter(TXVodPlayer::isPlaying).count());
        View taiji = shownPage(pager);
        waitFor("晨练太极's data", () -> "1".equals(((TextView) taiji.findViewById(R.id.tvCommentcount)).getText().toString()));
        tap(taiji, R.id.ivComment);
        View sheet = latestDialog().getWindow().getDecorView();
        waitFor("the comments", () -> findText(sheet, "拳打得好") != null);
        tap(sheet, R.id.rl_comment);
        android.widget.EditText input = child(latestDialog().getWindow().getDecorView(), android.widget.EditText.class);
        input.setText("动作很标准");
        tap(findText(latestDialog().getWindow().getDecorView(), "发送"));
        waitFor("the comment", () -> "评论成功".equals(lastToast()) && findText(sheet, "动作很标准") != null);
        assertNotNull(server.state.find("comments", "msg", "动作很标准"));
        waitFor("2 comments", () -> "2".equals(((TextView) taiji.findViewById(R.id.tvCommentcount)).getText().toString()));

        tap(taiji, R.id.ivShare);
        View share = latestDialog().getWindow().getDecorView();
        assertFalse(share.findViewById(R.id.share_del).isShown());
        tap(share, R.id.share_wx);
        assertEquals("您的设备未安装微信客户端", lastToast());
        byte[] mp4 = "mp4 data of 晨练太极".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        com.google.gson.JsonObject file = new com.google.gson.JsonObject();
        file.addProperty("name", "v101.mp4");
        file.addProperty("type", "video/mp4");
        file.addProperty("data", java.util.Base64.getEncoder().encodeToString(mp4));
        server.state.add("files", file);
        tap(share, R.id.share_save);
        java.io.File saved = new java.io.File(feed.getExternalFilesDir(null), "yyVideo/v101.mp4");
        waitFor("the video saved", () -> saved.isFile() && saved.length() == mp4.length);

        // back to the first work, and the feed left before the server answered: its answers go with it
        assertNull(crashOf(() -> {
            synchronized (server.state) {
                pager.setCurrentItem(0, false);
                close(started.get(started.size() - 1));
            }
            settle(1000);
        }));
    }

    @Test
    public void ownVideoFromCommentNotice_pinnedCommentAndDelete() {
        liSi();
        NoticeActivity notices = notices(startLoggedIn("13800000001"));
        tap(row(notices.findViewById(R.id.notice_rv), "李四").findViewById(R.id.notice8_content));
        SinglePlayVideoActivity video = follow(notices, SinglePlayVideoActivity.class);
        waitFor("my walk to play", () -> playing() != null && playing().testHookUrl().endsWith("files/v201.mp4"));
        assertReadable(video.findViewById(R.id.player_tv_back));
        assertReadable(shownPage(video.findViewById(R.id.vertical_view_pager)).findViewById(R.id.video_user_name));
        View sheet = latestDialog().getWindow().getDecorView();
        RecyclerView comments = sheet.findViewById(R.id.dialog_bottomsheet_rv_lists);
        rows(comments, 1);
        assertEquals("走得真好", ((TextView) comments.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        settle(2500); // the notice's comment, the work's only one, flashes

        latestDialog().dismiss();
        tap(video, R.id.ivShare);
        View share = latestDialog().getWindow().getDecorView();
        assertTrue(share.findViewById(R.id.share_del).isShown());
        tap(share, R.id.share_del);
        tapInDialog("确定");
        waitFor("the work deleted", () -> "删除成功".equals(lastToast()));
        assertNull(server.state.find("videos", "id", "201"));
        assertNull(server.state.find("comments", "id", "501"));
    }

    @Test
    public void reportWithTextAndPictures() throws Exception {
        server.state.add("reportClasses", obj("{\"id\":1,\"name\":\"低俗色情\"}"));
        server.state.add("reportClasses", obj("{\"id\":2,\"name\":\"虚假广告\"}"));
        VideoContainerActivity feed = liSiFeed();
        View video = shownPage(feed.findViewById(R.id.vertical_view_pager));
        tap(video, R.id.ivShare);
        tap(latestDialog().getWindow().getDecorView(), R.id.share_jubao);
        VideoReportListActivity reasons = follow(feed, VideoReportListActivity.class);
        RecyclerView list = reasons.findViewById(R.id.video_report_list_rv);
        waitFor("the reasons", () -> findText(list, "虚假广告") != null);
        tap(row(list, "虚假广告"));
        VideoReportActivity report = follow(reasons, VideoReportActivity.class);
        assertEquals("虚假广告", text(report, R.id.jubao_title));
        type(report, R.id.input_reason, "视频里卖假药");

        RecyclerView pictures = report.findViewById(R.id.jubao_rv);
        waitFor("the add tile", () -> pictures.getChildCount() == 1);
        tap(pictures.getChildAt(0));
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/files/ad_mine.png"));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"p1.png", "p2.png", "p3.png", "p4.png"}) {
            File photo = new File(report.getCacheDir(), name);
            Files.write(photo.toPath(), png);
            LocalMedia media = LocalMedia.generateLocalMedia(report, photo.getAbsolutePath());
            media.setCompressPath(photo.getAbsolutePath());
            picked.add(media);
        }
        ArrayList<LocalMedia> more = new ArrayList<>(picked.subList(2, 4));
        picked.subList(2, 4).clear();
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        waitFor("the pictures uploaded", () -> server.state.where("files", o -> o.has("memberId")).size() == 2);
        rows(pictures, 2);
        waitFor("the answers of the uploads", () -> ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(report, "uploadedUrls")).size() == 2);
        // A second round adds two more, which fills the grid: no add tile. The third is deleted in the
        // preview, and the add tile comes back; the fourth with its delete mark.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the picker takes no tap within 0.6 s of the last
        tap(pictures.findViewHolderForAdapterPosition(2).itemView);
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(more));
        waitFor("the answers of the uploads", () -> ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(report, "uploadedUrls")).size() == 4);
        rows(pictures, 4);
        waitFor("four pictures and no add tile", () -> pictures.getChildCount() == 4 && pictures.getAdapter().getItemCount() == 4);
        String thirdUrl = "files/" + server.state.where("files", o -> o.has("memberId")).get(2).get("name").getAsString();
        String fourthUrl = "files/" + server.state.where("files", o -> o.has("memberId")).get(3).get("name").getAsString();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(pictures.findViewHolderForAdapterPosition(2).itemView);
        tap(await(report, com.luck.picture.lib.basic.PictureSelectorTransparentActivity.class), R.id.ps_iv_delete);
        rows(pictures, 3);
        waitFor("three pictures and the add tile shown", () -> pictures.getChildCount() == 4);
        tap(pictures.findViewHolderForAdapterPosition(2).itemView, R.id.iv_close);
        rows(pictures, 2);
        waitFor("two pictures and the add tile shown", () -> pictures.getChildCount() == 3);

        tap(report, R.id.save);
        waitFor("the report", () -> "举报成功".equals(lastToast()) && report.isFinishing());
        com.google.gson.JsonObject filed = server.state.find("reports", "yyVideoId", "102");
        assertFalse(filed.get("pics").toString(), filed.get("pics").toString().contains(thirdUrl) || filed.get("pics").toString().contains(fourthUrl));
        assertEquals("视频里卖假药", filed.get("content").getAsString());
        assertEquals("2", filed.get("yyMemberVideoReportClassId").getAsString());
        assertEquals(2, filed.getAsJsonArray("pics").size());
        shadowOf(reasons).receiveResult(shadowOf(reasons).getNextStartedActivityForResult().intent, shadowOf(report).getResultCode(), null);
        assertTrue(reasons.isFinishing());
    }

    static com.google.gson.JsonObject obj(String json) {
        return com.google.gson.JsonParser.parseString(json).getAsJsonObject();
    }

    @Test
    public void rules_fansOnlyWorksHiddenUntilFollowed_reviewNeverShownToOthers() {
        server.state.find("users", "id", "2").addProperty("circleSet", 7);
        PersonHomePageActivity page = liSiPage();
        MeWorkTab1Fragment tab = fragment(page, MeWorkTab1Fragment.class);
        waitFor("no works", () -> tab.getView().findViewById(R.id.empty_layout).isShown());
        assertEquals(0, dataCount(tab.getView().findViewById(R.id.my_works_rv)));
        tap(page, R.id.person_is_guanzhu);
        waitFor("the follow", () -> count("follows") == 3);

        PersonHomePageActivity again = launch(PersonHomePageActivity.class, page.getIntent());
        waitFor("李四's fans", () -> "2".equals(text(again, R.id.person_fensi)));
        RecyclerView works = fragment(again, MeWorkTab1Fragment.class).getView().findViewById(R.id.my_works_rv);
        rows(works, 2);
        assertNull(findText(works, "审核中"));
    }

    @Test
    public void rules_strangerCommentsRefused_repliesAndDeletingOwnComments() {
        server.state.find("users", "id", "2").addProperty("circleSet", 2);
        VideoContainerActivity feed = liSiFeed();
        ViewPager pager = feed.findViewById(R.id.vertical_view_pager);
        pager.setCurrentItem(1, false);
        View taiji = shownPage(pager);
        waitFor("晨练太极's data", () -> "1".equals(((TextView) taiji.findViewById(R.id.tvCommentcount)).getText().toString()));
        tap(taiji, R.id.ivComment);
        View sheet = latestDialog().getWindow().getDecorView();
        RecyclerView comments = sheet.findViewById(R.id.dialog_bottomsheet_rv_lists);
        rows(comments, 1);
        send(sheet.findViewById(R.id.rl_comment), "陌生人的评论");
        waitFor("the refusal", () -> "评论出错".equals(lastToast()));
        assertNull(server.state.find("comments", "msg", "陌生人的评论"));

        follow(2, 1);
        send(comments.getChildAt(0).findViewById(R.id.tv_content), "谢谢分享");
        waitFor("the reply", () -> "评论成功".equals(lastToast()));
        assertEquals(502, server.state.find("comments", "msg", "谢谢分享").get("pid").getAsInt());
        send(sheet.findViewById(R.id.rl_comment), "我也去学");
        waitFor("my comment", () -> dataCount(comments) == 2);

        comments.getChildAt(1).findViewById(R.id.tv_content).performLongClick();
        assertEquals(Arrays.asList("复制该评论"), popupEntries());
        comments.getChildAt(0).findViewById(R.id.tv_content).performLongClick();
        chooseInPopup("删除");
        waitFor("my comment deleted", () -> dataCount(comments) == 1 && server.state.find("comments", "msg", "我也去学") == null);
        waitFor("the count", () -> "2".equals(((TextView) taiji.findViewById(R.id.tvCommentcount)).getText().toString()));
    }

    /** Writes a comment through the input that a tap on the view opens. */
    private static void send(View opener, String msg) {
        tap(opener);
        View input = latestDialog().getWindow().getDecorView();
        child(input, android.widget.EditText.class).setText(msg);
        tap(findText(input, "发送"));
    }

    @Test
    public void rules_likeTogglesAndAVideoIsReportedOnce() {
        server.state.add("reportClasses", obj("{\"id\":1,\"name\":\"低俗色情\"}"));
        VideoContainerActivity feed = liSiFeed();
        View video = shownPage(feed.findViewById(R.id.vertical_view_pager));
        waitFor("the work's data", () -> "1".equals(((TextView) video.findViewById(R.id.tvLikecount)).getText().toString()));
        tap(video, R.id.rlLike);
        waitFor("the like", () -> count("videoLikes") == 3);
        tap(video, R.id.rlLike);
        waitFor("the like taken back", () -> count("videoLikes") == 2);
        assertEquals("1", ((TextView) video.findViewById(R.id.tvLikecount)).getText().toString());

        for (int round = 0; round < 2; round++) {
            tap(video, R.id.ivShare);
            tap(latestDialog().getWindow().getDecorView(), R.id.share_jubao);
            VideoReportListActivity reasons = follow(feed, VideoReportListActivity.class);
            RecyclerView list = reasons.findViewById(R.id.video_report_list_rv);
            waitFor("the reasons", () -> findText(list, "低俗色情") != null);
            tap(row(list, "低俗色情"));
            VideoReportActivity report = follow(reasons, VideoReportActivity.class);
            tap(report, R.id.save);
            if (round == 0) {
                waitFor("the report", () -> "举报成功".equals(lastToast()) && report.isFinishing());
            } else {
                settle(500);
                assertFalse(report.isFinishing());
            }
        }
        assertEquals(1, count("reports"));
        assertEquals("", server.state.first("reports", o -> true).get("content").getAsString());
    }
}
