package com.sytevio.yydj.tencent.videojoiner.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.sytevio.yydj.http.model.CaoGaoModel;
import com.sytevio.yydj.http.model.UpImageModel;
import com.sytevio.yydj.tencent.videouploader.ui.TCVideoNetPublishActivity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a video from the phone ("TITLE" is the screen title), uploads it with a cover frame and
 * opens the publish form (TCVideoNetPublishActivity) for it. Backing out of the picker closes it.
 */
public class TCVideoJoinChooseActivity extends AppCompatActivity {
    private static final int REQUEST_PICK_VIDEO = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("TITLE");
        setTitle(TextUtils.isEmpty(title) ? "视频上传" : title);
        setContentView(progressView(this, "正在上传视频..."));
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("video/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(pick, title), REQUEST_PICK_VIDEO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_VIDEO) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        uploadAndPublish(this, data.getData());
    }

    /**
     * The waiting screen shown while a video is uploaded.
     */
    public static LinearLayout progressView(Activity activity, String text) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(activity));
        TextView tips = new TextView(activity);
        tips.setText(text);
        layout.addView(tips);
        return layout;
    }

    /**
     * Copies the video into the cache, uploads it and a cover frame (POST /autha/upload), then opens
     * the publish form with a draft holding their urls and the length in seconds, and closes
     * activity. A failure shows a message and closes it.
     */
    public static void uploadAndPublish(Activity activity, Uri video) {
        new Thread(() -> {
        File videoFile = new File(activity.getCacheDir(), "upload_" + System.currentTimeMillis() + ".mp4");
        File coverFile = new File(activity.getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
        try {
            try (InputStream in = activity.getContentResolver().openInputStream(video);
                 OutputStream out = new FileOutputStream(videoFile)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoFile.getAbsolutePath());
            String durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Bitmap frame = retriever.getFrameAtTime(0);
            retriever.release();
            if (frame != null) {
                try (OutputStream out = new FileOutputStream(coverFile)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
                }
            }
            long seconds = durationMs == null ? 0 : Long.parseLong(durationMs) / 1000;
            CaoGaoModel draft = new CaoGaoModel();
            draft.setDuration(String.valueOf(seconds));
            upload(videoFile, new SimpleCallBack<UpImageModel>() {
                @Override
                public void onError(ApiException e) {
                    videoFile.delete();
                    coverFile.delete();
                    fail(activity);
                }

                @Override
                public void onSuccess(UpImageModel videoUrl) {
                    draft.setYurl(videoUrl.getUrl());
                    if (!coverFile.exists()) {
                        videoFile.delete();
                        publish(activity, draft);
                        return;
                    }
                    upload(coverFile, new SimpleCallBack<UpImageModel>() {
                        @Override
                        public void onError(ApiException e) {
                            videoFile.delete();
                            coverFile.delete();
                            publish(activity, draft);
                        }

                        @Override
                        public void onSuccess(UpImageModel coverUrl) {
                            draft.setBgurl(coverUrl.getUrl());
                            videoFile.delete();
                            coverFile.delete();
                            publish(activity, draft);
                        }
                    });
                }
            });
        } catch (Exception e) {
            videoFile.delete();
            coverFile.delete();
            activity.runOnUiThread(() -> fail(activity));
        }
        }).start();
    }

    private static void upload(File file, SimpleCallBack<UpImageModel> callBack) {
        EasyHttp.post("/autha/upload")
                .params("file", file, file.getName(), new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                    }
                })
                .execute(callBack);
    }

    private static void publish(Activity activity, CaoGaoModel draft) {
        Intent intent = new Intent(activity, TCVideoNetPublishActivity.class);
        intent.putExtra("data", draft);
        activity.startActivity(intent);
        activity.finish();
    }

    private static void fail(Activity activity) {
        ToastUtils2.showShort("视频上传失败");
        activity.finish();
    }
}
