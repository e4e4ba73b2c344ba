// Stand-in for Tencent UGCKit's AlbumSaver (a demo module no registry serves): copies a video file into
// the phone's DCIM album through MediaStore, off the main thread.
package com.tencent.qcloud.ugckit.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.tencent.qcloud.ugckit.UGCKit;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AlbumSaver {
    public interface OnSaveListener {
        /** The album entry, or null when the copy failed. */
        void onSaved(Uri uri);
    }

    private static AlbumSaver instance;
    private final Context context;
    private String videoPath;
    private long duration;
    private String coverPath;

    private AlbumSaver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AlbumSaver getInstance(Context context) {
        UGCKit.init(context);
        if (instance == null) {
            instance = new AlbumSaver(context);
        }
        return instance;
    }

    public void setOutputProfile(String videoPath, long duration, String coverPath) {
        this.videoPath = videoPath;
        this.duration = duration;
        this.coverPath = coverPath;
    }

    public void saveVideoToDCIMAsync(final OnSaveListener listener) {
        final String path = videoPath;
        new Thread(() -> {
            Uri uri = save(path);
            if (listener != null) {
                listener.onSaved(uri);
            }
        }, "AlbumSaver").start();
    }

    private Uri save(String path) {
        File src = path == null ? null : new File(path);
        if (src == null || !src.isFile()) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, src.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        if (duration > 0) {
            values.put(MediaStore.Video.Media.DURATION, duration);
        }
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            values.put(MediaStore.Video.Media.DATA, new File(dcim, src.getName()).getAbsolutePath());
        }
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            try (InputStream in = new FileInputStream(src); OutputStream out = resolver.openOutputStream(uri)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
            return uri;
        } catch (IOException | RuntimeException e) {
            Log.w("AlbumSaver", "cannot save " + path, e);
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return null;
        }
    }
}
