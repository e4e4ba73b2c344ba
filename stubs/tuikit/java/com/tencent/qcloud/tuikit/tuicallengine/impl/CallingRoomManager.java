// Stand-in for Tencent TUICallEngine's CallingRoomManager (tuicallengine), which no registry serves: the
// audio/video room of a call (real-time media cannot run here; it only keeps its context).
package com.tencent.qcloud.tuikit.tuicallengine.impl;

import android.content.Context;

public class CallingRoomManager {
    private final Context context;

    public CallingRoomManager(Context context) {
        this.context = context;
    }
}
