/*
 * Hosts a two-page pager: page 0 is the video player, built from this activity's intent extras,
 * and page 1 is the profile page. The player reports the current video through a listener, and
 * when page 1 is selected the profile page picks its work tab for that video's id. Each page
 * change restyles the system bars and turns swipe-to-close on or off. Back presses on page 1
 * return to page 0. On page 0 they are posted on RxBus as "video_back_press" instead of closing
 * the activity here.
 */
package com.sytevio.yydj.ui.circle_activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.CommVideoInfoModel;
import com.sytevio.yydj.ui.adapter.CommPagerAdapter;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.swipebacklayout.lib.SwipeBackLayout;
import com.jaydenxiao.common.swipebacklayout.lib.app.SwipeBackActivity;

import java.util.ArrayList;

/**
 * 整合播放视频页和个人主页
 */
public class VideoContainerActivity extends SwipeBackActivity implements PlayerCallback {
    /**
     * Length in milliseconds of the short buzz given on edge touch and when a swipe-back drag
     * passes its threshold.
     */
    private static final int VIBRATE_MS = 20;

    /**
     * Most recent video reported by the player page. It stays null until the first report, and
     * until then selecting page 1 leaves the profile tab unchanged.
     */
    private CommVideoInfoModel videoInfo;

    /**
     * Page 0 is the player and page 1 the profile. It is assigned in onCreate, so the back and
     * player callbacks depend on onCreate having run.
     */
    ViewPager viewPager;
    /**
     * Titles go to the adapter in the same order as the fragments list.
     */
    String[] tabTitles = {"视频播放", "个人主页"};

    /**
     * Same decision as onBackPressed: leave page 1 with an animated scroll, otherwise broadcast
     * the back event.
     */
    @Override
    public void handleBackPress() {
        if (viewPager.getCurrentItem() == 0) {
            RxBus.getInstance().post("video_back_press", "1");
        } else {
            viewPager.setCurrentItem(0, true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_container);

        // The page listener fires only when the page actually changes, and the pager starts on
        // page 0, so page 0's black bar style has to be set here once.
        ImmersionBar.with(this)
                .fitsSystemWindows(true, R.color.black)
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .init();

        viewPager = findViewById(R.id.video_container);
        setupViewPager();
        setupSwipeBack();
    }

    private void setupViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Each extra is copied unchanged into the player's arguments. Missing int extras fall back
        // to the defaults given (position 0, outerPage 1, tab_index 0, pusher_id 0, file_id 0),
        // and missing string extras become null.
        PlayVideoFragment videoFragment = new PlayVideoFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("txlive_info_list", getIntent().getSerializableExtra("txlive_info_list"));
        bundle.putInt("txlive_info_position", getIntent().getIntExtra("txlive_info_position", 0));
        bundle.putInt("outerPage", getIntent().getIntExtra("outerPage", 1));
        bundle.putString("yyVideoClassId", getIntent().getStringExtra("yyVideoClassId"));
        bundle.putString("userid", getIntent().getStringExtra("userid"));
        bundle.putInt("tab_index", getIntent().getIntExtra("tab_index", 0));
        bundle.putString("play_type", getIntent().getStringExtra("play_type"));
        bundle.putString("search_input", getIntent().getStringExtra("search_input"));
        bundle.putString("play_url", getIntent().getStringExtra("play_url"));
        bundle.putInt("pusher_id", getIntent().getIntExtra("pusher_id", 0));
        bundle.putString("pusher_name", getIntent().getStringExtra("pusher_name"));
        bundle.putString("pusher_avatar", getIntent().getStringExtra("pusher_avatar"));
        bundle.putString("cover_pic", getIntent().getStringExtra("cover_pic"));
        bundle.putInt("file_id", getIntent().getIntExtra("file_id", 0));
        bundle.putString("timestamp", getIntent().getStringExtra("timestamp"));

        videoFragment.setArguments(bundle);
        fragments.add(videoFragment);
        // Keeps videoInfo current, so page 1 can match the video being played.
        videoFragment.setCurrentVideoListener(new PlayVideoFragment.OnCurrentVideoListener() {
            @Override
            public void onCurrentVideoChanged(CommVideoInfoModel data) {
                videoInfo = data;
            }
        });

        PlayVideoMeFragment meFragment = new PlayVideoMeFragment();
        fragments.add(meFragment);

        // With this behavior only the visible page's fragment is resumed, so the player page is
        // paused while the profile page is shown.
        CommPagerAdapter pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gets black bars with light icons and swipe-to-close. Page 1 gets white,
                // transparent-status bars with dark icons, and swipe-to-close is off there, where
                // a rightward drag belongs to the pager.
                if (position == 0) {
                    ImmersionBar.with(VideoContainerActivity.this)
                            .fitsSystemWindows(true, R.color.black)
                            .keyboardEnable(true)
                            .statusBarDarkFont(false)
                            .navigationBarColor(R.color.black)
                            .init();
                    setSwipeBackEnable(true);
                } else {
                    ImmersionBar.with(VideoContainerActivity.this)
                            .fitsSystemWindows(true, R.color.white)
                            .keyboardEnable(true)
                            .statusBarDarkFont(true)
                            .navigationBarColor(R.color.white)
                            .transparentStatusBar()
                            .init();
                    setSwipeBackEnable(false);
                    if (videoInfo != null) {
                        meFragment.selectWorkTab(videoInfo.getVid());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(0);
    }

    private void setupSwipeBack() {
        SwipeBackLayout layout = getSwipeBackLayout();
        // track swipes from the left edge
        layout.setEdgeTrackingEnabled(1);
        // Both the first edge touch and crossing the close threshold give the same short
        // vibration.
        layout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollOverThreshold() {
                vibrate2(VIBRATE_MS);
            }

            @Override
            public void onEdgeTouch(int state) {
                vibrate2(VIBRATE_MS);
            }

            @Override
            public void onScrollStateChange(int edgeFlag, float fraction) {
            }
        });
    }

    /**
     * Pattern {0, ms} means no initial delay, then vibrate for ms. The repeat index -1 plays it
     * once. Example: 20 gives one 20 ms buzz.
     */
    private void vibrate2(long milliseconds) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {0, milliseconds};   // OFF/ON/OFF/ON...
        vibrator.vibrate(pattern, -1);
    }

    /**
     * Rebroadcasts the player's new URL under the "person_info" tag.
     */
    @Override
    public void onUrlChanged(String url) {
        RxBus.getInstance().post("person_info", url);
    }

    @Override
    public void onPlayStart() {
        finish();
    }

    /**
     * Brings the player page back into view, with an animated scroll, if the profile page is
     * showing.
     */
    @Override
    public void onPlayStop() {
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0, true);
        }
    }

    /**
     * super is never called, so the activity is not closed here. On page 0 closing is left to
     * whatever handles the broadcast.
     */
    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0, true);
        } else {
            RxBus.getInstance().post("video_back_press", "1");
        }
    }
}
