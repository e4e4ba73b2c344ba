// Stand-in for Tencent LiteAV's TXVideoInfoReader (com.tencent.ugc; see com.tencent.rtmp.ITXVodPlayListener):
// the shared reader of video file information (the app only obtains it).
package com.tencent.ugc;

public class TXVideoInfoReader {
    private static TXVideoInfoReader instance;

    public static synchronized TXVideoInfoReader getInstance() {
        if (instance == null) {
            instance = new TXVideoInfoReader();
        }
        return instance;
    }
}
