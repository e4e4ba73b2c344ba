// Stand-in for Aliyun push's OppoRegister (alicloud-android-third-push, which no registry serves): registers
// the phone maker's push channel, a cloud service not reachable here, so VendorChannel only logs it.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
        VendorChannel.register("oppo");
    }
}
