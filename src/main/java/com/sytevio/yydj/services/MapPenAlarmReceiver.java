package com.sytevio.yydj.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MapPenAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent i) {
        //电子围栏服务
        Intent intent = new Intent(context, MapPenService.class);
        // Each alarm starts MapPenService, which sets the next alarm and keeps the cycle going.
        context.startService(intent);
    }
}
