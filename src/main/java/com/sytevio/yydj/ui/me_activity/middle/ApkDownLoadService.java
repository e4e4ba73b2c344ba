/*
 * Runs a foreground service that downloads an APK from the URL in the "path" extra and shows its
 * progress in a single notification. After a successful download, it opens the system installer
 * only if the file has this app's package name and signatures. onStartCommand creates the channel
 * on API 26 and above, starts in the foreground with the progress builder, and then starts a
 * FileDownloader task inside a ThreadUtils runnable. The download callbacks update the shared
 * notificationBuilder and reuse the same notification id, and both completion and error cancel
 * that notification and stop the service.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonutils.ThreadUtils;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.Arrays;

public class ApkDownLoadService extends Service {

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * The same id is used by startForeground and by each later notify or cancel, so they all act
     * on one notification.
     */
    private final int notifyId = 1;
    private String channelId = "download_apk_default_channel";

    /**
     * Called only on API 26 and above. The channel id must match the one that
     * createProgressNotification uses.
     */
    @TargetApi(26)
    private void createChannel(NotificationManager notificationManager) {
        String name = "download apk default channel.";
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
        notificationChannel.canBypassDnd();
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(false);
        notificationChannel.shouldShowLights();
        notificationChannel.getAudioAttributes();
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationChannel.setShowBadge(true);
        notificationChannel.setBypassDnd(true);

        notificationManager.createNotificationChannel(notificationChannel);
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With a null intent, nothing is set up and no download starts.
        if (intent != null) {
            String path = intent.getStringExtra("path");

            notificationManager =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel(notificationManager);
            }

            notificationBuilder = createProgressNotification(); //创建通知
            // Foreground start happens before the download begins, so the service is already
            // foreground while the file loads.
            startForeground(notifyId, notificationBuilder.build());

            downloadUpdate(path); // 下载apk
        }
        return super.onStartCommand(intent, flags, startId);
    }

    //进度通知
    public NotificationCompat.Builder createProgressNotification() {
        // setOnlyAlertOnce means the repeated progress updates after the first one make no sound
        // or vibration.
        NotificationCompat.Builder builder = new NotificationCompat.Builder( this, channelId)
                .setWhen(System.currentTimeMillis())
                .setContentTitle("下载中")
                .setSmallIcon(R.drawable.ic_lancher)
                .setDefaults(Notification.DEFAULT_ALL)
                .setOnlyAlertOnce(true)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(false)
                .setContentText("下载中：0%")
                .setProgress(100, 0, false);
        return builder;
    }

    private void downloadApk(String downloadUrl) {
        EasyHttp.downLoad(downloadUrl)
                .saveName("yydj.apk")
                .savePath(getExternalCacheDir().getAbsolutePath())
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(String path) {

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    private void downloadUpdate(final String path) {
        // The toast is shown before the download task is created and started on the worker
        // runnable.
        ToastUtils2.show("后台静默升级中，请稍候...");

        ThreadUtils.execute(1, new Runnable() {
            @Override
            public void run() {
                final BaseDownloadTask task = FileDownloader.getImpl().create(path);

                // prepareDownloadDir deletes earlier files in the folder, so an older yydj.apk
                // cannot be mistaken for this download.
                task.setPath(prepareDownloadDir() + File.separator + "yydj.apk");

                task.setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                        LogUtils.log("connected");
                        // Posts the builder's current state under notifyId once the connection is
                        // made.
                        notification = notificationBuilder.build();
                        notificationManager.notify(notifyId, notification);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);

                        // Skips the update when the total size is zero, which avoids dividing by
                        // zero.
                        if (totalBytes == 0) {
                            return;
                        }
                        LogUtils.log("progress");

                        // The multiply is done in long so large sizes cannot overflow an int. For
                        // example, 30,000,000 of 60,000,000 bytes gives 3,000,000,000 / 60,000,000
                        // = 50.
                        int percent = (int) ((long) soFarBytes * 100 / totalBytes);
                        notificationBuilder.setProgress(100, percent, false);
                        notificationBuilder.setContentText("下载中：" + percent + "% ");
                        notification = notificationBuilder.build();
                        notificationManager.notify(notifyId, notification);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        LogUtils.log("completed");
                        // This path is the same one that prepareDownloadDir and setPath produced
                        // for the task.
                        installApk(getExternalCacheDir().getAbsolutePath() + File.separator + "AppUpdate" + File.separator + "yydj.apk");

                        notificationBuilder.setContentText("下载完成");
                        notificationManager.notify(notifyId, notificationBuilder.build());
                        // The completed text is posted and then the notification is removed at
                        // once, before the service stops.
                        notificationManager.cancel(notifyId);
                        stopSelf();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        LogUtils.log("error" + e.getMessage());
                        // The notification is cancelled and the service stopped whether or not the
                        // error text is shown.
                        notificationBuilder.setAutoCancel(true);
                        notificationManager.cancel(notifyId);
                        stopSelf();
                    }
                }).start();
            }
        });

    }

    /**
     * 清空下载目录（不存在则创建），返回其路径
     */
    private String prepareDownloadDir() {
        // Only regular files directly inside the folder are deleted. Subfolders are left in place,
        // and a missing folder is created.
        File dir = new File(getExternalCacheDir().getAbsolutePath() + File.separator + "AppUpdate");
        if (dir.exists() && dir.isDirectory()) {
            File files[] = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.isFile()) {
                        file.delete();
                    }
                }
            }
        } else {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    private void installApk(String path) {
        try {
            File apkFile = new File(path);
            // Installation is refused with a toast when the package check fails.
            if (!isSignedLikeThisApp(apkFile)) {
                ToastUtils2.show("升级失败");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A new-task flag is needed because the activity is started from a service, not from
            // an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority is the package name, so a FileProvider must be declared with that
            // authority for this call to succeed.
            Uri apkUri = FileProvider.getUriForFile(ApkDownLoadService.this, getPackageName(), apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils2.show("升级失败");
        }
    }

    /**
     * 校验安装包与当前应用的包名及签名一致
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        // getPackageArchiveInfo returns null for a file it cannot parse, and that case is treated
        // as a mismatch.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals requires the same number of signatures in the same order, each equal
            // to its counterpart.
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
