/*
 * Plays short alert sounds one after another from a process-wide queue. Callers add string codes
 * with enqueue and then call playNext; playSound maps each code to a raw audio resource and, when
 * that sound finishes, its completion listener calls playNext again until the queue is empty. One
 * MediaPlayer is held at a time and is released before the next sound is created.
 */
package com.sytevio.yydj.common_utils.utils;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.baseapp.BaseApplication;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * 按队列依次播放提示音
 */
public class VoiceQueuePlayer {

    // 静态变量,volatile保证线程同步
    private static volatile VoiceQueuePlayer instance;

    private MediaPlayer player;

    /**
     * Keys and values are the same code, so a code already queued is not added twice and keeps its
     * first position; insertion order sets playback order.
     */
    private final LinkedHashMap<String, String> queue = new LinkedHashMap<>();

    private VoiceQueuePlayer() {
    }

    /**
     * 获取VoiceQueuePlayer单例
     *
     * @return VoiceQueuePlayer
     */
    public static VoiceQueuePlayer getInstance() {
        if (instance == null) {
            synchronized (VoiceQueuePlayer.class) {
                if (instance == null) {
                    instance = new VoiceQueuePlayer();
                }
            }
        }
        return instance;
    }

    private void playSound(String soundType) {

        // Frees the finished or current player before a new one is created, so only one native
        // player exists at a time.
        if (player != null) {
            player.release();
            player = null;
        }

        switch (soundType) {
            case "1":
                player = MediaPlayer.create(BaseApplication.getAppContext(), R.raw.yj_xinlv);
                break;
            case "2":
                player = MediaPlayer.create(BaseApplication.getAppContext(), R.raw.yj_xueyang);
                break;
            case "3":
                player = MediaPlayer.create(BaseApplication.getAppContext(), R.raw.yj_tiwen);
                break;
            case "4":
                player = MediaPlayer.create(BaseApplication.getAppContext(), R.raw.yj_gaoyazhi);
                break;
            case "5":
                player = MediaPlayer.create(BaseApplication.getAppContext(), R.raw.yj_diyazhi);
                break;
            case "10":
                player = MediaPlayer.create(BaseApplication.getAppContext(), R.raw.yj_tuoshou);
                break;
            case "11":
                player = MediaPlayer.create(BaseApplication.getAppContext(), R.raw.yj_fanwei);
                break;
            case "12":
                //佩戴人员跌倒
                player = MediaPlayer.create(BaseApplication.getAppContext(), R.raw.yj_diedao);
                break;
            case "13":
                player = MediaPlayer.create(BaseApplication.getAppContext(), R.raw.yj_sos);
                break;
            case "17":
                player = MediaPlayer.create(BaseApplication.getAppContext(), R.raw.yj_tijianji);
                break;
            // Any code not listed above, such as "6", falls back to the default sound.
            default:
                player = MediaPlayer.create(BaseApplication.getAppContext(), R.raw.yydj_normal);
                break;
        }

        // MediaPlayer.create returns null when the resource cannot be prepared; then nothing plays
        // and no listener is set, so queued codes wait until playNext is called again.
        if (player != null) {
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (queue.size() > 0) {
                        playNext();
                    }
                }
            });
        }

    }

    public VoiceQueuePlayer enqueue(String value) {

        // Only queues the code; nothing plays until playNext is called.
        queue.put(value, value);


        return this;
    }

    public void playNext() {
        // While a sound is playing the call returns and leaves the queue as it is; the completion
        // listener resumes it.
        if (player != null && player.isPlaying())
            return;
        Iterator<String> iter = queue.keySet().iterator();

        // 如果有下一个元素，就执行一次
        if (iter.hasNext()) {
            String next = iter.next();
            // 移除已播放的
            queue.remove(next);
            if (!TextUtils.isEmpty(next)) {
                playSound(next);
            } else {
                // An empty or null code is dropped and the next entry is tried at once.
                playNext();
            }
        }
    }
}
