package com.sytevio.yydj.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.sytevio.yydj.bean.NotificationBean;
import com.sytevio.yydj.common_utils.ResourceUtils;
import com.jaydenxiao.common.commonutils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 电话接收广播器
 */
public class PhoneCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The state comes from TelephonyManager, not from the broadcast's state extra.
        final int state = tm.getCallState();
        String phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

        String phone;
        if (!StringUtils.isEmpty(phoneNumber)) {
            // Contact lookup for the number. Its result decides whether the raw number is used
            // below.
            phone = ResourceUtils.getContactName(context, phoneNumber);
        } else {
            phone = "未获取到号码";
        }


        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                // Same type codes as CallReceiver: 0 ringing, 15 idle, 16 off-hook. The raw number
                // is used only when the lookup returns empty.
                EventBus.getDefault().post(new NotificationBean(0, !StringUtils.isEmpty(phone) ? phone + ":来电" : phoneNumber));
                break;

            case TelephonyManager.CALL_STATE_IDLE:
                EventBus.getDefault().post(new NotificationBean(15, !StringUtils.isEmpty(phone) ? phone + ":挂断电话" : phoneNumber));
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK:
                EventBus.getDefault().post(new NotificationBean(16, !StringUtils.isEmpty(phone) ? phone + ":接听电话" : phoneNumber));
                break;

        }
    }

}
