/*
 * Runs as a sticky foreground service and can move onto a notification shared with AssistService.
 * On Android O and later, onCreate creates the "blue_service" channel and goes foreground with a
 * bare notification. setForeground binds AssistService, and on connection both services post under
 * one ID before AssistService leaves foreground and is unbound.
 */
package com.sytevio.yydj.services.keeplive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

public class BaseKeepLiveService extends Service {
    private static final String TAG = "BaseKeepLiveService";

    /**
     * Read once when the class loads, the process ID becomes the ID both services post under in
     * onServiceConnected.
     */
    private static final int NOTIFICATION_ID = android.os.Process.myPid();
    private AssistServiceConnection mServiceConnection;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Builds a fresh notification on the channel from onCreate. Tapping it opens the package's
     * launch intent, or this service's intent when there is none.
     */
    private Notification getNotification() {
        //延缓intent生成
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntent == null) {
            launchIntent = new Intent(this, BaseKeepLiveService.class);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, "blue_service")
                .setContentTitle("服务运行于前台")// 标题
                .setContentText("service被设为前台进程")//内容
                .setTicker("service正在后台运行...") //通知首次出现在通知栏，带上升动画效果的
                .setPriority(Notification.PRIORITY_MAX)//设置该通知优先级
                .setWhen(System.currentTimeMillis())//设置通知时间
                .setDefaults(Notification.DEFAULT_ALL)//使用默认声音、振动和灯光
                .setContentIntent(pendingIntent)
                .build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;//点击后自动取消通知
        return notification;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("blue_service", "蓝牙通知", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("用于L19型号设备的来电/微信消息提醒通知");
            notificationManager.createNotificationChannel(notificationChannel);

            // The channel must exist before this is posted, and it uses ID 2, not NOTIFICATION_ID.
            Notification notification = new NotificationCompat.Builder(this, "blue_service").build();
            //提升应用权限
            startForeground(2, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //删除通知
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky, so the system recreates the service after killing it, and the possibly null
        // intent is ignored.
        return START_STICKY;
    }

    public void setForeground() {
        // The connection is created lazily and cleared after connecting, so each call after a
        // completed bind starts over.
        if (this.mServiceConnection == null) {
            this.mServiceConnection = new AssistServiceConnection();
        }
        this.bindService(new Intent(this, AssistService.class), this.mServiceConnection, BIND_AUTO_CREATE);
    }

    private class AssistServiceConnection implements ServiceConnection {
        AssistServiceConnection() {
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            Service assistService = ((AssistService.LocalBinder)service).getService();
            BaseKeepLiveService.this.startForeground(NOTIFICATION_ID, BaseKeepLiveService.this.getNotification());
            assistService.startForeground(NOTIFICATION_ID, BaseKeepLiveService.this.getNotification());
            // AssistService leaves foreground and removes its notification, which has the same ID
            // this service just posted.
            assistService.stopForeground(true);
            // The field is unbound before being cleared, so the object that was bound is the one
            // released.
            BaseKeepLiveService.this.unbindService(BaseKeepLiveService.this.mServiceConnection);
            BaseKeepLiveService.this.mServiceConnection = null;
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
