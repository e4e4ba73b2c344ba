package com.sytevio.yydj.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice message (AMR) while it runs: starting it begins a new file under the external
 * cache's SoundRecorder folder and stores its path as "audio_path" in the "sp_name_audio"
 * preferences; stopping it finishes the file.
 */
public class RecordingService extends Service {
    private MediaRecorder recorder;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (recorder == null) {
            startRecording();
        }
        return START_NOT_STICKY;
    }

    private void startRecording() {
        File dir = new File(getExternalCacheDir(), "SoundRecorder");
        dir.mkdirs();
        File file = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        getSharedPreferences("sp_name_audio", MODE_PRIVATE).edit().putString("audio_path", file.getAbsolutePath()).commit();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped right after starting: no audio was written
            }
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
