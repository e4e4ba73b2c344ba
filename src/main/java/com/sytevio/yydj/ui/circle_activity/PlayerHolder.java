package com.sytevio.yydj.ui.circle_activity;

import android.view.View;

import com.tencent.rtmp.TXVodPlayer;

/**
 * Plain mutable holder. Fields default to null, 0 or false.
 */
public class PlayerHolder {
    public String title;
    public TXVodPlayer player;
    public View videoView;
    public String url;
    public int position;
    public boolean playing;
    public int duration;
}
