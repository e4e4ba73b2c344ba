// Stand-in for Aliyun push's HuaWeiRegister (alicloud-android-third-push, which no registry serves): registers
// the phone maker's push channel, a cloud service not reachable here, so VendorChannel only logs it.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
        VendorChannel.register("huawei");
    }
}
