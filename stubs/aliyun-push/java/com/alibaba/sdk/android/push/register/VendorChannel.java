// Part of the stand-in for Aliyun push's vendor registrations (MiPushRegister, HuaWeiRegister,
// OppoRegister, VivoRegister; com.aliyun.ams:alicloud-android-third-push, which no registry serves): the
// phone makers' push channels are cloud services not reachable here, so a registration is only logged.
package com.alibaba.sdk.android.push.register;

import android.util.Log;

final class VendorChannel {
    private VendorChannel() {
    }

    static void register(String channel) {
        Log.i("ThirdPush", channel + " push channel not available here; registration skipped");
    }
}
