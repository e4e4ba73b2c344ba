// Stand-in for Tencent TUICallEngine's CallingOfflinePushManager (tuicallengine), which no registry
// serves: offline push of call invitations (a cloud service, not reachable here; it only keeps its context).
package com.tencent.qcloud.tuikit.tuicallengine.offlinepush;

import android.content.Context;

public class CallingOfflinePushManager {
    private final Context context;

    public CallingOfflinePushManager(Context context) {
        this.context = context;
    }
}
