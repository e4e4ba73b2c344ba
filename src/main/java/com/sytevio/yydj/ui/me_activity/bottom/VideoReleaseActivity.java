/*
 * Shows the publish menu and starts a video flow from it: recording, joining clips, or opening the
 * drafts list, while the material option only shows a toast. Recording is started with a fixed set
 * of recording settings passed as intent extras.
 */
package com.sytevio.yydj.ui.me_activity.bottom;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.tencent.videojoiner.ui.TCVideoJoinChooseActivity;
import com.sytevio.yydj.tencent.videorecord.TCVideoRecordActivity;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.tencent.liteav.demo.common.utils.IntentUtils;

public class VideoReleaseActivity extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar title;

    /**
     * Recording settings copied into the record intent by launchVideoRecord; nothing in this class
     * changes them.
     */
    private int aspectRatio = 0 ;
    private int recommendQuality = 2;
    private int resolution = 2;
    private int bitRate = 6500;
    private int fps = 30;
    private int gop = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_release;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("发布").setOnBackFinish(this);
        // When the activity arrives with FLAG_ACTIVITY_BROUGHT_TO_FRONT it closes at once, leaving
        // the screen beneath it visible.
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }

    }

    @OnClick({R.id.video_recording, R.id.video_import_jianji,
            R.id.video_import_sucai, R.id.video_import_caogao})
    public void onClick(View view) {
        // Each bound id has its own case; an id added to @OnClick without a matching case does
        // nothing.
        switch (view.getId()) {
            case R.id.video_recording:
                launchVideoRecord();
                break;
            case R.id.video_import_caogao:
                startActivity(VideoCaoGaoActivity.class);
                break;
            case R.id.video_import_jianji:
                launchVideoJoin();
                break;
            case R.id.video_import_sucai:
                showShortToast("功能开发中，敬请期待");
                break;
        }
    }


    private void launchVideoRecord(){
        Intent intent = new Intent(this, TCVideoRecordActivity.class);
        // Extras are read back by exact key string, so every key here, spelling included (such as
        // record_config_bite_rate), must match what the record screen reads.
        intent.putExtra("record_config_min_duration", 5 * 1000);
        intent.putExtra("record_config_max_duration", 60 * 1000);
        intent.putExtra("record_config_aspect_ratio", aspectRatio);
        intent.putExtra("record_config_recommend_quality", recommendQuality);
        intent.putExtra("record_config_resolution", resolution);
        intent.putExtra("record_config_bite_rate", bitRate);
        intent.putExtra("record_config_fps", fps);
        intent.putExtra("record_config_gop", gop);
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_touch_focus", true);
        intent.putExtra("record_config_go_editer", true);
        startActivity(intent);
    }

    private void launchVideoJoin(){
        Intent intent = new Intent(this, TCVideoJoinChooseActivity.class);
        // Title and type extras for the clip chooser, which is started through
        // IntentUtils.safeStartActivity rather than startActivity.
        intent.putExtra("TITLE", "视频上传");
        intent.putExtra("TYPE", 2);
        IntentUtils.safeStartActivity(this, intent);
    }

}
