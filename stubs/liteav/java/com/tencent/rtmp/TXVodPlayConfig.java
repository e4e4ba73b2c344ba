// Stand-in for Tencent LiteAV's TXVodPlayConfig (LiteAVSDK_Professional; the served 9.1 fails to load
// here and decodes natively): the player settings the app sets (cache, buffer sizes, progress interval,
// request headers).
package com.tencent.rtmp;

import java.util.HashMap;
import java.util.Map;

public class TXVodPlayConfig {
    String cacheFolderPath;
    int maxCacheItems;
    float maxPreloadSize;
    float maxBufferSize;
    boolean smoothSwitchBitrate;
    int progressInterval = 500;
    Map<String, String> headers = new HashMap<>();

    public void setCacheFolderPath(String path) { cacheFolderPath = path; }
    public void setMaxCacheItems(int count) { maxCacheItems = count; }
    public void setMaxPreloadSize(float sizeMB) { maxPreloadSize = sizeMB; }
    public void setMaxBufferSize(float sizeMB) { maxBufferSize = sizeMB; }
    public void setSmoothSwitchBitrate(boolean smooth) { smoothSwitchBitrate = smooth; }

    /** Milliseconds between progress events; 0 or less keeps the default. */
    public void setProgressInterval(int intervalMs) {
        if (intervalMs > 0) {
            progressInterval = intervalMs;
        }
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers == null ? new HashMap<String, String>() : headers;
    }
}
