// Stand-in for Aliyun push's HuaWeiRegister, see VendorChannel.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
        VendorChannel.register("huawei");
    }
}
