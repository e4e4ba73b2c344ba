package com.sytevio.yydj.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.sytevio.yydj.services.keeplive.BaseKeepLiveService;

@SuppressLint("OverrideAbstract")
public class PhoneCallService extends BaseKeepLiveService {
    private CallReceiver callReceiver;

    @Override
    public void onCreate() {
        super.onCreate();

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Registration also appears in onStartCommand. The null check keeps it to a single
        // listener.
        if (telephonyManager != null && callReceiver == null) {
            callReceiver = new CallReceiver(this);
            telephonyManager.listen(callReceiver, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (callReceiver != null) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // LISTEN_NONE stops callbacks. The field is reset so a later onCreate registers
                // again.
                telephonyManager.listen(callReceiver, PhoneStateListener.LISTEN_NONE);
            }
            callReceiver = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null && callReceiver == null) {
            callReceiver = new CallReceiver(this);
            telephonyManager.listen(callReceiver, PhoneStateListener.LISTEN_CALL_STATE);
        }
        // Sticky, so the system restarts the service and the listener is set up again.
        return START_STICKY;
    }
}
