// Stand-in for Tencent LiteAV's TXBitrateItem (see ITXVodPlayListener): one bitrate stream of a video.
package com.tencent.rtmp;

public class TXBitrateItem {
    public int index;
    public int width;
    public int height;
    public int bitrate;
}
