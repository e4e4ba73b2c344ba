/*
 * Plays Base64 audio by decoding it into one temp file in the app cache, created at construction
 * and overwritten by each playAudio call, then playing that file with a new MediaPlayer. The
 * previous player is released before each new one; release frees the last one.
 */
package com.sytevio.yydj.common_utils;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;

public class AudioPlayer {
    private MediaPlayer player = null;
    private String tempFilePath = "";
    Context context;

    public AudioPlayer(Context context) {
        this.context = context;
        // 创建一个临时文件保存解码后的音频
        File tempFile = null;
        File cacheDir = context.getCacheDir();
        try {
            tempFile = File.createTempFile("recording", ".amr", cacheDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        tempFilePath = tempFile.getAbsolutePath();
    }

    public void playAudio(String base64Audio) {
        // 将base64码转换为音频文件
        try {
            // Decoding happens before release, so a bad Base64 string leaves any current playback
            // running.
            AudioFileUtils.saveBase64ToFile(base64Audio, tempFilePath);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // 播放音频文件
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(tempFilePath);
            // prepare blocks the calling thread until the file is ready to play.
            player.prepare();
            player.start();
        } catch (IOException e) {

        }
    }

    // 释放资源
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
