/*
 * Mutable record that groups one video player and its view with a title, URL, position, playing
 * flag and duration; it holds no behavior.
 */
package com.sytevio.yydj.ui.circle_activity;

import com.tencent.rtmp.ui.TXCloudVideoView;

import com.tencent.rtmp.TXVodPlayer;

public class PlayerHolder {
    public String title;
    public TXVodPlayer player;
    public TXCloudVideoView videoView;
    public String url;
    public int position;
    public boolean playing;
    public int duration;
}
