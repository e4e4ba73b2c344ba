// Stand-in for Tencent UGCKit's LogReport (a demo module no registry serves): its reports go to Tencent's
// statistics cloud, which cannot be reached from here, so they are written to the log.
package com.tencent.qcloud.ugckit.utils;

import android.util.Log;

public class LogReport {
    private static LogReport instance;

    public static synchronized LogReport getInstance() {
        if (instance == null) {
            instance = new LogReport();
        }
        return instance;
    }

    public void reportVodPlaySucc(int event) {
        Log.i("LogReport", "vod play success, event " + event);
    }

    public void reportVodPlayFail(int event) {
        Log.i("LogReport", "vod play failure, event " + event);
    }
}
