// Stand-in for Tencent TUICallEngine's CallingObserverManager (tuicallengine), which no registry serves:
// where call events go; this app has no call UI observing them, so they are written to the log.
package com.tencent.qcloud.tuikit.tuicallengine.impl;

import android.util.Log;

public class CallingObserverManager {
    public void onCallCancelled(String reason) {
        Log.i("CallingObserverManager", "onCallCancelled " + reason);
    }
}
