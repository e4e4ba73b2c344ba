// Stand-in for Tencent LiteAV's TXCLog (see com.tencent.rtmp.ITXVodPlayListener): the SDK's log, here
// written to android.util.Log.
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
