// Stand-in for Tencent LiteAV's TXVodPlayer (com.tencent.liteav:LiteAVSDK_Professional): the served 9.1
// fails to load here (VerifyError) and decodes natively. This player decodes nothing: it keeps its URL
// and state and reports to its listener, on the main looper, what the app drives it to do: prepared
// (2013) on start, first frame (2003) and begin (2004) when playback starts or resumes, progress (2005)
// every progress interval while playing and on pause and seek, and end (2006) when the position reaches
// the video's duration. A video's duration is unknown without decoding: a test gives it per URL
// (testHookSetDuration; unknown means the video never ends), and can make a URL fail (testHookSetError).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TXVodPlayer {
    private static final Map<String, Integer> durations = new HashMap<>();
    private static final Map<String, Integer> errors = new HashMap<>();
    private static final List<WeakReference<TXVodPlayer>> players = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private boolean autoPlay = true;
    private boolean mute;
    private float rate = 1f;
    private int renderMode;
    private int renderRotation;
    private int bitrateIndex;
    private boolean hardwareDecode;

    private String url;
    private boolean prepared;
    private boolean playing;
    private boolean firstFrameShown;
    private boolean ended;
    private int positionMs;
    private int durationMs;
    private long lastTick;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            advance();
            report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progressParam());
            if (durationMs > 0 && positionMs >= durationMs) {
                playing = false;
                ended = true;
                report(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            } else {
                handler.postDelayed(this, config.progressInterval);
            }
        }
    };

    public TXVodPlayer(Context context) {
        players.add(new WeakReference<>(this));
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config == null ? new TXVodPlayConfig() : config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
    public void setMute(boolean mute) { this.mute = mute; }
    public void setRate(float rate) { this.rate = rate; }
    public void setRenderMode(int mode) { renderMode = mode; }
    public void setRenderRotation(int rotation) { renderRotation = rotation; }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    /** Starts a session for the URL; 0 when accepted, -1 for an empty URL. */
    public int startVodPlay(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        stopPlay(false);
        url = playUrl;
        positionMs = 0;
        ended = false;
        firstFrameShown = false;
        Integer error = errors.get(playUrl);
        if (error != null) {
            Bundle param = new Bundle();
            param.putString(TXLiveConstants.EVT_MSG, "cannot play " + playUrl + " (" + error + ")");
            report(error, param);
            return 0;
        }
        Integer d = durations.get(playUrl);
        durationMs = d == null ? 0 : d;
        prepared = true;
        report(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
        if (autoPlay) {
            startPlaying();
        }
        return 0;
    }

    public void pause() {
        if (!playing) {
            return;
        }
        advance();
        playing = false;
        handler.removeCallbacks(tick);
        report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progressParam());
    }

    /** Starts a prepared video or continues a paused one; after the end, plays it again from the start. */
    public void resume() {
        if (!prepared || playing) {
            return;
        }
        if (ended) {
            ended = false;
            positionMs = 0;
        }
        startPlaying();
    }

    /** Moves to a position in seconds and reports the new progress. */
    public void seek(float seconds) {
        if (!prepared) {
            return;
        }
        advance();
        int target = Math.max(0, (int) (seconds * 1000));
        positionMs = durationMs > 0 ? Math.min(target, durationMs) : target;
        ended = false;
        report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progressParam());
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        prepared = false;
        handler.removeCallbacks(tick);
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The bitrate streams of the video: none are known without reading the stream. */
    public ArrayList<TXBitrateItem> getSupportedBitrates() {
        return new ArrayList<>();
    }

    public void setBitrateIndex(int index) {
        bitrateIndex = index;
    }

    private void startPlaying() {
        playing = true;
        lastTick = SystemClock.uptimeMillis();
        if (!firstFrameShown) {
            firstFrameShown = true;
            report(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
        }
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        handler.postDelayed(tick, config.progressInterval);
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (playing) {
            positionMs += (int) ((now - lastTick) * rate);
            if (durationMs > 0) {
                positionMs = Math.min(positionMs, durationMs);
            }
        }
        lastTick = now;
    }

    private Bundle progressParam() {
        Bundle b = new Bundle();
        b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, positionMs / 1000);
        b.putInt(TXLiveConstants.EVT_PLAY_DURATION, durationMs / 1000);
        b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, positionMs);
        b.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, durationMs);
        b.putInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS, durationMs);
        return b;
    }

    private void report(final int event, final Bundle param) {
        handler.post(() -> {
            if (listener != null) {
                listener.onPlayEvent(TXVodPlayer.this, event, param);
            }
        });
    }

    // ---- test hooks of this stand-in (nothing is decoded: a test says what a URL holds) ----

    /** Test hook: the video at this URL lasts durationMs. */
    public static void testHookSetDuration(String url, int durationMs) {
        durations.put(url, durationMs);
    }

    /** Test hook: playing this URL fails with this (negative) event code, e.g. PLAY_ERR_NET_DISCONNECT. */
    public static void testHookSetError(String url, int event) {
        errors.put(url, event);
    }

    /** Test hook: the players made so far that are still in use, oldest first. */
    public static List<TXVodPlayer> testHookPlayers() {
        List<TXVodPlayer> out = new ArrayList<>();
        for (WeakReference<TXVodPlayer> ref : players) {
            if (ref.get() != null) {
                out.add(ref.get());
            }
        }
        return out;
    }

    /** Test hook: the URL of the current session, or null. */
    public String testHookUrl() {
        return url;
    }

    /** Test hook: the current position in milliseconds. */
    public int testHookPositionMs() {
        advance();
        return positionMs;
    }

    /** Test hook: forgets durations, errors and players. */
    public static void testHookReset() {
        durations.clear();
        errors.clear();
        players.clear();
    }
}
