// Stand-in for Tencent LiteAV's ITXVodPlayListener (com.tencent.liteav:LiteAVSDK_Professional): the served
// 9.1 fails to load here (VerifyError in TXVodPlayer) and decodes natively. Receives the player's events.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
