// Stand-in for Aliyun push's MiPushRegister (alicloud-android-third-push, which no registry serves): registers
// the phone maker's push channel, a cloud service not reachable here, so VendorChannel only logs it.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {
    public static void register(Context context, String appId, String appKey) {
        VendorChannel.register("xiaomi");
    }
}
