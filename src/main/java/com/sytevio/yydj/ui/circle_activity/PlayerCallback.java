/*
 * Callback contract for playback stop, playback start and a change of source URL.
 */
package com.sytevio.yydj.ui.circle_activity;

public interface PlayerCallback {
    void onPlayStop();

    void onPlayStart();

    void onUrlChanged(String url);
}
