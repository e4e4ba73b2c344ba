// Stand-in for Aliyun push's OppoRegister, see VendorChannel.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
        VendorChannel.register("oppo");
    }
}
