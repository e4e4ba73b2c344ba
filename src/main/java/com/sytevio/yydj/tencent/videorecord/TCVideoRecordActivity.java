package com.sytevio.yydj.tencent.videorecord;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.sytevio.yydj.tencent.videojoiner.ui.TCVideoJoinChooseActivity;

/**
 * Records a video with the camera, at most "record_config_max_duration" ms long; one shorter than
 * "record_config_min_duration" ms is refused. With "record_config_go_editer" the recording is then
 * uploaded and opened in the publish form, as a picked video is.
 */
public class TCVideoRecordActivity extends AppCompatActivity {
    private static final int REQUEST_RECORD = 1;
    private int minDuration;
    private boolean goEditor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        minDuration = getIntent().getIntExtra("record_config_min_duration", 5 * 1000);
        int maxDuration = getIntent().getIntExtra("record_config_max_duration", 60 * 1000);
        goEditor = getIntent().getBooleanExtra("record_config_go_editer", true);
        setContentView(TCVideoJoinChooseActivity.progressView(this, "正在上传视频..."));
        if (savedInstanceState == null) {
            Intent record = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            record.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDuration / 1000);
            record.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            if (record.resolveActivity(getPackageManager()) == null) {
                ToastUtils2.showShort("没有可用的相机");
                finish();
                return;
            }
            startActivityForResult(record, REQUEST_RECORD);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_RECORD) {
            return;
        }
        Uri video = data == null ? null : data.getData();
        if (resultCode != RESULT_OK || video == null) {
            finish();
            return;
        }
        if (durationOf(video) < minDuration) {
            ToastUtils2.showShort("录制时间不能少于" + minDuration / 1000 + "秒");
            finish();
            return;
        }
        if (!goEditor) {
            finish();
            return;
        }
        TCVideoJoinChooseActivity.uploadAndPublish(this, video);
    }

    private long durationOf(Uri video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, video);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}
