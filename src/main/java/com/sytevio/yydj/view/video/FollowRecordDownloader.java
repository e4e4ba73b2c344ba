/*
 * Saves a video to the device gallery, downloading it into the app's external files directory
 * first when no local copy exists. A progress dialog is shown for the whole operation. Download
 * callbacks are posted to the UI thread, where they update or close the dialog and then either
 * hand the file to AlbumSaver or show a failure toast.
 */
package com.sytevio.yydj.view.video;

import android.content.Context;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.CommVideoInfoModel;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.qcloud.ugckit.component.dialog.ProgressDialogUtil;
import com.tencent.qcloud.ugckit.utils.AlbumSaver;
import com.tencent.qcloud.ugckit.utils.BackgroundTasks;
import com.tencent.qcloud.ugckit.utils.DownloadUtil;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;

public class FollowRecordDownloader {
    private static final String TAG = "FollowRecordDownloader";

    private Context                  mContext;
    private ProgressDialogUtil       mProgressDialogUtil;
    /**
     * Held from the constructor but not read by the code shown.
     */
    private TXVideoInfoReader        mVideoInfoReader;
    private float                    mDuration;

    public FollowRecordDownloader(Context context) {
        mContext = context;
        mProgressDialogUtil = new ProgressDialogUtil(context);
        mVideoInfoReader = TXVideoInfoReader.getInstance();
    }

    /**
     * Sets the output path and then starts an asynchronous copy into DCIM, using the same
     * AlbumSaver instance; the second call relies on the first having run.
     */
    private void saveToDCIM(String videoPath) {
        //保存到gallery相册
        AlbumSaver.getInstance(mContext).setOutputProfile(videoPath, 0, null);
        AlbumSaver.getInstance(mContext).saveVideoToDCIMAsync(null);
    }

    public void downloadVideo(CommVideoInfoModel videoInfo) {
        // Only videos with status 1 may be saved; any other status shows the not-reviewed toast
        // and stops.
        if (videoInfo.getStatus() != 1) {
            ToastUtil.toastShortMessage(mContext.getResources().getString(R.string.video_not_review));
            return;
        }
        mProgressDialogUtil.showProgressDialog();
        //保存视频到本地并保存到DCIM
        File sdcardDir = mContext.getExternalFilesDir(null);
        if (null == sdcardDir) {
            TXCLog.e(TAG, "downloadVideo sdcardDir is null");
            mProgressDialogUtil.dismissProgressDialog();
            ToastUtil.toastShortMessage(mContext.getResources().getString(R.string.video_down_failed));
            return;
        }
        File videoDir = new File(sdcardDir, "yyVideo");
        // The local name comes from the URL, so two URLs that give the same name share one cached
        // file.
        File file = new File(videoDir, DownloadUtil.getNameFromUrl(videoInfo.getYurl()));
        // An existing copy skips the download and goes straight to the gallery save.
        if (file.exists()) {
            mProgressDialogUtil.dismissProgressDialog();
            saveToDCIM(file.getAbsolutePath());
            return;
        }
        mProgressDialogUtil.setProgressDialogMessage(mContext.getResources().getString(R.string.video_down));
        // Downloads into the yyVideo folder, the same one the existence check above uses.
        DownloadUtil.get(mContext).download(videoInfo.getYurl(), "yyVideo", new DownloadUtil.DownloadListener() {
            @Override
            public void onDownloadSuccess(final String path) {
                // Callbacks may arrive off the main thread, and the dialog and toasts must be
                // touched on the UI thread.
                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialogUtil.dismissProgressDialog();
                        saveToDCIM(path);
                    }
                });
            }
            @Override
            public void onDownloading(final int progress) {
                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Appends the percentage, e.g. 42 gives the download text followed by
                        // "42%".
                        mProgressDialogUtil.setProgressDialogMessage(mContext.getResources().getString(R.string.video_down) + progress + "%");
                    }
                });
            }
            @Override
            public void onDownloadFailed() {
                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialogUtil.dismissProgressDialog();
                        ToastUtil.toastShortMessage(mContext.getResources().getString(R.string.video_down_failed));
                    }
                });
            }
        });
    }

    public void setDuration(float duration) {
        mDuration = duration;
    }
}
