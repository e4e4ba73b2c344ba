package com.sytevio.yydj.services.keeplive;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Helper service a keep-alive service binds to: it briefly takes over the foreground notification
 * (same id) and drops it again, so the bound service runs in the foreground without a lasting
 * notification.
 */
public class AssistService extends Service {
    private final LocalBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public Service getService() {
            return AssistService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
