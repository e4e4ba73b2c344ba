package com.sytevio.yydj.view.video;

/**
 * The user dragged a video's seek bar to this position (seconds).
 */
public interface OnVideoSeekControllerListener {
    void seekTo(int position);
}
