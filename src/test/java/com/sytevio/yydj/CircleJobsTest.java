package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sytevio.yydj.tencent.videojoiner.ui.TCVideoJoinChooseActivity;
import com.sytevio.yydj.tencent.videorecord.TCVideoRecordActivity;
import com.sytevio.yydj.tencent.videouploader.ui.TCVideoNetPublishActivity;
import com.sytevio.yydj.ui.circle_activity.CircleSearchActivity;
import com.sytevio.yydj.ui.circle_activity.SinglePlayVideoActivity;
import com.sytevio.yydj.ui.circle_activity.VideoContainerActivity;
import com.sytevio.yydj.ui.main.fragment.FragmentCircle;
import com.sytevio.yydj.ui.main.fragment.circle_fragment.CircleFragment;
import com.sytevio.yydj.ui.main_activity.HVideoPreviewPlayActivity;
import com.sytevio.yydj.ui.me_activity.bottom.VideoCaoGaoActivity;
import com.sytevio.yydj.ui.me_activity.bottom.VideoReleaseActivity;
import com.sytevio.yydj.ui.me_activity.homePage.PersonHomePageActivity;
import com.sytevio.yydj.ui.me_activity.middle.WorkCheckActivity;
import com.sytevio.yydj.ui.me_activity.title.MeLikeActivity;
import com.sytevio.yydj.ui.menu_activity.CircleSettingsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** The video screens nothing in the app reaches today, each started as its callers start it. */
public class CircleJobsTest extends VideoTestBase {

    /** The circle's place in a main screen: a page hosting FragmentCircle. */
    public static class CircleHost extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout box = new FrameLayout(this);
            box.setId(View.generateViewId());
            setContentView(box);
            getSupportFragmentManager().beginTransaction().add(box.getId(), new FragmentCircle()).commitNow();
        }
    }

    private static void classes() {
        server.state.add("videoClasses", VideoJobsTest.obj("{\"id\":10,\"name\":\"推荐\",\"porder\":0,\"isRecommend\":1}"));
        server.state.add("videoClasses", VideoJobsTest.obj("{\"id\":11,\"name\":\"健身\",\"porder\":1,\"isRecommend\":0}"));
        server.state.add("videoClasses", VideoJobsTest.obj("{\"id\":12,\"name\":\"舞蹈\",\"porder\":2,\"isRecommend\":0}"));
    }

    /** Opens a screen as its caller does: an intent for it with the caller's extras. */
    private <A extends Activity> A open(Class<A> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return launch(type, intent);
    }

    /** The CircleFragment of a category: a page of the FragmentCircle's own pager. */
    private static CircleFragment category(CircleHost host, String code) {
        for (androidx.fragment.app.Fragment circle : host.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment f : circle.getChildFragmentManager().getFragments()) {
                if (f instanceof CircleFragment && code.equals(f.getArguments().getString("code")) && f.getView() != null) {
                    return (CircleFragment) f;
                }
            }
        }
        return null;
    }

    @Test
    public void circleTabsGridSearchAndHotWords() {
        classes();
        video(101, 2, "晨练太极", 1, 11, 30);
        video(102, 2, "广场舞", 1, 12, 20);
        video(104, 3, "八段锦", 1, 11, 40).addProperty("isHot", 1);
        video(105, 3, "审核中的作品", 4, 11, 5);
        server.state.add("hotWords", VideoJobsTest.obj("{\"keyword\":\"太极\",\"porder\":1,\"isShow\":\"1\"}"));
        server.state.add("hotWords", VideoJobsTest.obj("{\"keyword\":\"不显示\",\"porder\":2,\"isShow\":\"0\"}"));
        signedIn();
        CircleHost host = open(CircleHost.class, null);
        View tabs = host.findViewById(R.id.circle_tab);
        waitFor("the categories", () -> texts(tabs).equals(Arrays.asList("推荐", "健身", "舞蹈")));
        waitFor("the recommended grid", () -> category(host, "10") != null);
        RecyclerView all = category(host, "10").getView().findViewById(R.id.circle_fm_rv);
        rows(all, 3);
        assertEquals("八段锦", ((TextView) all.getChildAt(0).findViewById(R.id.circle_hot_item_title)).getText().toString());

        tap((View) findText(tabs, "健身").getParent());
        assertEquals(1, ((ViewPager) host.findViewById(R.id.circle_view_pager)).getCurrentItem());
        assertReadable(findText(tabs, "推荐"));
        assertReadable(findText(tabs, "健身"));
        waitFor("the 健身 grid", () -> category(host, "11") != null);
        RecyclerView fitness = category(host, "11").getView().findViewById(R.id.circle_fm_rv);
        rows(fitness, 2);
        assertEquals(Arrays.asList("晨练太极", "八段锦"), Arrays.asList(
                ((TextView) fitness.getChildAt(0).findViewById(R.id.circle_hot_item_title)).getText().toString(),
                ((TextView) fitness.getChildAt(1).findViewById(R.id.circle_hot_item_title)).getText().toString()));

        tap(host, R.id.circle_search);
        CircleSearchActivity search = follow(host, CircleSearchActivity.class);
        waitFor("the hot words", () -> findText(search.getWindow().getDecorView(), "太极") != null);
        assertNull(findText(search.getWindow().getDecorView(), "不显示"));
        tap(findText(search.getWindow().getDecorView(), "太极"));
        RecyclerView found = search.findViewById(R.id.search_rv);
        rows(found, 1);
        assertNotNull(findText(found, "晨练太极"));
        assertEquals(Arrays.asList("太极"), location.UserManager.getInstance().getCircleSearchHistory().getSearch_history());
        tap(found.getChildAt(0));
        VideoContainerActivity feed = follow(search, VideoContainerActivity.class);
        assertEquals("play_search", feed.getIntent().getStringExtra("play_type"));
        waitFor("晨练太极 to play", () -> VideoJobsTest.playing() != null && VideoJobsTest.playing().testHookUrl().endsWith("files/v101.mp4"));
    }

    @Test
    public void recordUploadPublish_thenDraftPreviewAndPublish() throws Exception {
        classes();
        video(301, 1, "草稿里的太极", 3, 11, 60);
        signedIn();
        VideoReleaseActivity release = open(VideoReleaseActivity.class, null);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Record";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        tap(release, R.id.video_recording);
        TCVideoRecordActivity record = follow(release, TCVideoRecordActivity.class);
        Intent capture = shadowOf(record).getNextStartedActivityForResult().intent;
        assertEquals(60, capture.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        byte[] mp4 = "recorded video".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        File clip = new File(record.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), mp4);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(record, Uri.fromFile(clip)), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        shadowOf(record).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        TCVideoNetPublishActivity form = await(record, TCVideoNetPublishActivity.class);
        JsonObject uploaded = server.state.first("files", o -> o.has("memberId"));
        assertTrue(Arrays.equals(mp4, java.util.Base64.getDecoder().decode(uploaded.get("data").getAsString())));
        waitFor("the categories", () -> org.robolectric.util.ReflectionHelpers.getField(form, "resTabs") != null);
        tap(form, R.id.et_video_type);
        chooseInPopup("舞蹈");
        assertEquals("舞蹈", ((TextView) form.findViewById(R.id.et_video_type)).getText().toString());
        type(form, R.id.et_video_title, "早上的广场舞");
        type(form, R.id.et_video_content, "和邻居们一起跳");
        tap(form, R.id.btn_publish);
        waitFor("the work published", () -> "发布成功".equals(lastToast()) && form.isFinishing());
        JsonObject work = server.state.find("videos", "title", "早上的广场舞");
        assertEquals(4, work.get("status").getAsInt());
        assertEquals(12, work.get("yyVideoClassId").getAsInt());
        assertTrue(work.get("yurl").getAsString().endsWith("files/" + uploaded.get("name").getAsString()));

        tap(release, R.id.video_import_caogao);
        VideoCaoGaoActivity drafts = follow(release, VideoCaoGaoActivity.class);
        RecyclerView list = drafts.findViewById(R.id.video_caogao_rv);
        rows(list, 1);
        tap(row(list, "草稿里的太极").findViewById(R.id.video_item_publish));
        Intent toForm = shadowOf(drafts).getNextStartedActivityForResult().intent;
        TCVideoNetPublishActivity draftForm = launch(TCVideoNetPublishActivity.class, toForm);
        assertEquals("草稿里的太极", ((TextView) draftForm.findViewById(R.id.et_video_title)).getText().toString());
        waitFor("the draft's category", () -> "健身".equals(((TextView) draftForm.findViewById(R.id.et_video_type)).getText().toString()));
        tap(draftForm, R.id.publish_play);
        HVideoPreviewPlayActivity preview = launch(HVideoPreviewPlayActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(preview, R.id.btnPlay);
        waitFor("the draft to play", () -> VideoJobsTest.playing() != null && VideoJobsTest.playing().testHookUrl().endsWith("files/v301.mp4"));
        tap(draftForm, R.id.btn_publish);
        waitFor("the draft published", () -> "发布成功".equals(lastToast()) && draftForm.isFinishing());
        assertEquals(4, server.state.find("videos", "id", "301").get("status").getAsInt());
        shadowOf(drafts).receiveResult(toForm, shadowOf(draftForm).getResultCode(), null);
        rows(list, 0);
    }

    /** The list of a tab of the works review screen, once it has loaded. */
    private static RecyclerView workTab(WorkCheckActivity works, int tab, int rows) {
        ViewPager pager = works.findViewById(R.id.work_view_pager);
        tap(findText(works.findViewById(R.id.work_tab_title), new String[]{"审核中", "审核成功", "审核失败"}[tab]));
        assertEquals(tab, pager.getCurrentItem());
        Class<?>[] tabs = {com.sytevio.yydj.ui.me_activity.middle.fragment.WorkTab1Fragment.class,
                com.sytevio.yydj.ui.me_activity.middle.fragment.WorkTab2Fragment.class,
                com.sytevio.yydj.ui.me_activity.middle.fragment.WorkTab3Fragment.class};
        RecyclerView[] list = new RecyclerView[1];
        waitFor("tab " + tab, () -> {
            androidx.fragment.app.Fragment f = fragment(works, tabs[tab].asSubclass(androidx.fragment.app.Fragment.class));
            list[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.work_tab1);
            return list[0] != null && dataCount(list[0]) == rows && list[0].getChildCount() >= Math.min(rows, 1);
        });
        return list[0];
    }

    @Test
    public void reviewMyWorks() {
        classes();
        video(201, 1, "我的散步", 1, 11, 40);
        video(202, 1, "审核中的太极", 4, 11, 30);
        video(203, 1, "模糊的舞蹈", 5, 12, 20);
        video(204, 2, "李四的作品", 4, 11, 10);
        signedIn();
        WorkCheckActivity works = open(WorkCheckActivity.class, null);
        RecyclerView inReview = workTab(works, 0, 1);
        assertEquals("审核中的太极", ((TextView) inReview.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        tap(inReview.getChildAt(0), R.id.item_edit);
        Intent toForm = shadowOf(works).getNextStartedActivityForResult().intent;
        TCVideoNetPublishActivity form = launch(TCVideoNetPublishActivity.class, toForm);
        waitFor("the work's category", () -> "健身".equals(((TextView) form.findViewById(R.id.et_video_type)).getText().toString()));
        type(form, R.id.et_video_title, "晨练太极拳");
        tap(form, R.id.btn_publish);
        waitFor("the edit sent", () -> "发布成功".equals(lastToast()) && form.isFinishing());
        shadowOf(works).receiveResult(toForm, shadowOf(form).getResultCode(), null);
        waitFor("the list reloaded", () -> findText(inReview, "晨练太极拳") != null);
        assertEquals(4, server.state.find("videos", "id", "202").get("status").getAsInt());
        RecyclerView failed = workTab(works, 2, 1);
        assertEquals("失败原因：画面不清晰", ((TextView) failed.getChildAt(0).findViewById(R.id.item_reason)).getText().toString());
        RecyclerView passed = workTab(works, 1, 1);
        tap(passed.getChildAt(0), R.id.item_look);
        follow(works, SinglePlayVideoActivity.class);
        waitFor("my walk to play", () -> VideoJobsTest.playing() != null && VideoJobsTest.playing().testHookUrl().endsWith("files/v201.mp4"));
        tap(passed.getChildAt(0), R.id.item_delete);
        tapInDialog("确定");
        waitFor("the work deleted", () -> "删除成功".equals(lastToast()) && dataCount(passed) == 0);
        assertNull(server.state.find("videos", "id", "201"));
    }

    @Test
    public void whoLikedMyWorks() {
        video(201, 1, "我的散步", 1, 11, 40);
        video(101, 2, "晨练太极", 1, 11, 30);
        like(2, 201);
        like(3, 201);
        like(3, 101);
        like(1, 201);
        signedIn();
        Bundle extras = new Bundle();
        extras.putString("uid", "1");
        MeLikeActivity likes = open(MeLikeActivity.class, extras);
        RecyclerView list = likes.findViewById(R.id.me_tags_rv);
        rows(list, 2);
        assertTrue(((TextView) row(list, "王芳").findViewById(R.id.user_like_time)).getText().toString().endsWith("为您点赞"));
        tap(row(list, "李四").findViewById(R.id.user_icon));
        PersonHomePageActivity page = follow(likes, PersonHomePageActivity.class);
        waitFor("李四's page", () -> "李四".equals(((TextView) page.findViewById(R.id.person_name)).getText().toString()));
        tap(row(list, "王芳").findViewById(R.id.user_like_video));
        Intent video = shadowOf(likes).getNextStartedActivity();
        assertEquals(SinglePlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(201, video.getIntExtra("videoId", 0));
    }

    @Test
    public void circleSettings() {
        server.state.find("users", "id", "1").addProperty("circleSet", 5);
        signedIn();
        CircleSettingsActivity settings = open(CircleSettingsActivity.class, null);
        SwitchCompat[] switches = new SwitchCompat[3];
        int[] ids = {R.id.circle_item_t1, R.id.circle_item_t2, R.id.circle_item_t3};
        for (int i = 0; i < 3; i++) {
            switches[i] = child(settings.findViewById(ids[i]), SwitchCompat.class);
        }
        waitFor("the switches", () -> switches[0].isChecked() && switches[2].isChecked());
        assertFalse(switches[1].isChecked());
        tap(switches[1]);
        waitFor("strangers may write", () -> server.state.find("users", "id", "1").get("circleSet").getAsInt() == 7);
        tap(switches[0]);
        waitFor("strangers may not comment", () -> server.state.find("users", "id", "1").get("circleSet").getAsInt() == 6);
    }

    @Test
    public void rules_recordingChecks_joinedVideoFormChecks_draftDeleted() throws Exception {
        classes();
        video(301, 1, "旧草稿", 3, 11, 60);
        signedIn();
        VideoReleaseActivity release = open(VideoReleaseActivity.class, null);
        tap(release, R.id.video_recording);
        TCVideoRecordActivity noCamera = follow(release, TCVideoRecordActivity.class);
        assertEquals("没有可用的相机", lastToast());
        assertTrue(noCamera.isFinishing());

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Record";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        tap(release, R.id.video_recording);
        TCVideoRecordActivity record = follow(release, TCVideoRecordActivity.class);
        File clip = new File(record.getCacheDir(), "short.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(record, Uri.fromFile(clip)), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        assertEquals("录制时间不能少于5秒", lastToast());
        assertTrue(record.isFinishing());
        assertEquals(0, server.state.where("files", o -> o.has("memberId")).size());

        tap(release, R.id.video_import_jianji);
        TCVideoJoinChooseActivity join = follow(release, TCVideoJoinChooseActivity.class);
        Intent pick = shadowOf(join).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        File film = new File(join.getCacheDir(), "film.mp4");
        Files.write(film.toPath(), "joined video".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        shadowOf(join).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(film)));
        TCVideoNetPublishActivity form = await(join, TCVideoNetPublishActivity.class);
        String[][] steps = {{"", "", "请输入标题"}, {"a/b", "", "请输入视频内容"}, {"a/b", "剪辑", "请选择视频分类"}};
        for (String[] step : steps) {
            type(form, R.id.et_video_title, step[0]);
            type(form, R.id.et_video_content, step[1]);
            tap(form, R.id.btn_publish);
            assertEquals(step[2], lastToast());
        }
        waitFor("the categories", () -> org.robolectric.util.ReflectionHelpers.getField(form, "resTabs") != null);
        tap(form, R.id.et_video_type);
        assertEquals(Arrays.asList("健身", "舞蹈"), popupEntries());
        chooseInPopup("健身");
        tap(form, R.id.btn_save_publish);
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "标题或内容中包含敏感字符 / : * ? \" < >，请检查"));
        latestDialog().dismiss();
        type(form, R.id.et_video_title, "剪辑的作品");
        tap(form, R.id.btn_save_publish);
        waitFor("the draft saved", () -> "保存成功".equals(lastToast()) && form.isFinishing());
        assertEquals(3, server.state.find("videos", "title", "剪辑的作品").get("status").getAsInt());

        tap(release, R.id.video_import_caogao);
        VideoCaoGaoActivity drafts = follow(release, VideoCaoGaoActivity.class);
        RecyclerView list = drafts.findViewById(R.id.video_caogao_rv);
        rows(list, 2);
        assertEquals("剪辑的作品", ((TextView) list.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        tap(row(list, "旧草稿").findViewById(R.id.video_item_delete));
        tapInDialog("确定");
        waitFor("the draft deleted", () -> dataCount(list) == 1);
        assertNull(server.state.find("videos", "id", "301"));
    }

    @Test
    public void rules_loggedOutWatchesButMustLogInToAct() {
        classes();
        video(101, 2, "晨练太极", 1, 11, 30);
        video(104, 3, "八段锦", 1, 11, 40);
        startApp();
        CircleHost host = open(CircleHost.class, null);
        waitFor("the recommended grid", () -> category(host, "10") != null);
        RecyclerView all = category(host, "10").getView().findViewById(R.id.circle_fm_rv);
        rows(all, 2);
        tap(host, R.id.circle_search);
        assertEquals(com.sytevio.yydj.ui.login.LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        tap(all.getChildAt(0));
        VideoContainerActivity feed = follow(host, VideoContainerActivity.class);
        waitFor("晨练太极 to play", () -> VideoJobsTest.playing() != null && VideoJobsTest.playing().testHookUrl().endsWith("files/v101.mp4"));
        View video = VideoJobsTest.shownPage(feed.findViewById(R.id.vertical_view_pager));
        waitFor("the work's data", () -> "@李四".equals(((TextView) video.findViewById(R.id.video_user_name)).getText().toString()));
        tap(video, R.id.rlLike);
        assertEquals(com.sytevio.yydj.ui.login.LoginActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
        waitFor("the view counted", () -> server.state.find("videos", "id", "101").get("viewNum").getAsInt() > 0);
        assertEquals(0, count("videoLikes"));
    }
}
