package com.sytevio.yydj.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WatchSlideAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent i) {
        //滑动服务
        Intent intent = new Intent(context, WatchSlideService.class);
        // Each alarm delivery starts WatchSlideService, and the receiver does nothing else.
        context.startService(intent);
    }
}
