// Stand-in for Tencent LiteAV's TXCLog (LiteAVSDK_Professional; the served 9.1 fails to load here and
// decodes natively): the SDK's log, here written to android.util.Log.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
