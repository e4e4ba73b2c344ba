// Stand-in for Aliyun push's VivoRegister, see VendorChannel.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
        VendorChannel.register("vivo");
    }
}
