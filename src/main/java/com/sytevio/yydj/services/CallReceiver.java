package com.sytevio.yydj.services;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.sytevio.yydj.MyApplication;
import com.sytevio.yydj.bean.NotificationBean;
import com.sytevio.yydj.common_utils.ResourceUtils;
import com.jaydenxiao.common.commonutils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns call-state changes into NotificationBean events: 0 ringing, 15 idle, 16 off-hook.
 */
public class CallReceiver extends PhoneStateListener {

    private static final String TAG = "CallReceiver";
    private Context context;

    public CallReceiver(Context context) {
        // The application context is kept instead of the passed one, so the creating service isn't
        // held.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);

        String phoneInfo;
        // An empty number leaves a fixed placeholder as the caller text.
        if (!StringUtils.isEmpty(incomingNumber)) {
            phoneInfo = ResourceUtils.getContactName(MyApplication.getAppContext(), incomingNumber);
        } else {
            phoneInfo = "未获取到号码";
        }

        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                // 电话铃响 - 来电
                EventBus.getDefault().post(new NotificationBean(0, phoneInfo + ":来电"));
                break;

            case TelephonyManager.CALL_STATE_IDLE:
                // 电话挂断 - 通话结束
                // Reported whenever the state returns to idle, whether or not the call was
                // answered.
                EventBus.getDefault().post(new NotificationBean(15, phoneInfo + ":挂断电话"));
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK:
                // 通话开始 - 正在通话中
                EventBus.getDefault().post(new NotificationBean(16, phoneInfo + ":接听电话"));
                break;
        }
    }
}
