// Stand-in for Tencent LiteAV's TXBitrateItem (LiteAVSDK_Professional; the served 9.1 fails to load
// here and decodes natively): one bitrate stream of a video.
package com.tencent.rtmp;

public class TXBitrateItem {
    public int index;
    public int width;
    public int height;
    public int bitrate;
}
