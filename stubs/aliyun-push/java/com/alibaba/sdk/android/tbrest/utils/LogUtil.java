// Stand-in for Aliyun's tbrest LogUtil (com.aliyun.ams:alicloud-android-rest), which no registry serves:
// debug log lines, written to android.util.Log.
package com.alibaba.sdk.android.tbrest.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) {
        Log.d("tbrest", msg);
    }
}
