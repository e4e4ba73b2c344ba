// Stand-in for Tencent LiteAV's TXLiveBase (com.tencent.liteav:LiteAVSDK_Professional; the served 9.1
// fails to load here, see ITXVodPlayListener): keeps the licence URL and key the app sets.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static TXLiveBase instance;
    private String licenceUrl;
    private String licenceKey;

    public static synchronized TXLiveBase getInstance() {
        if (instance == null) {
            instance = new TXLiveBase();
        }
        return instance;
    }

    public void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
    }
}
