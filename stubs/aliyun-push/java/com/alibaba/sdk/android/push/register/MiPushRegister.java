// Stand-in for Aliyun push's MiPushRegister, see VendorChannel.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {
    public static void register(Context context, String appId, String appKey) {
        VendorChannel.register("xiaomi");
    }
}
