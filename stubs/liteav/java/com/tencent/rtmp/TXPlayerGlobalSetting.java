// Stand-in for Tencent LiteAV's TXPlayerGlobalSetting (a 10.x+ class the served 9.1 lacks; see
// ITXVodPlayListener): the player cache folder shared by all players.
package com.tencent.rtmp;

public class TXPlayerGlobalSetting {
    private static String cacheFolderPath;

    public static void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }
}
