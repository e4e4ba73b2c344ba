package com.jaydenxiao.common.commonutils;

import android.util.Log;

/**
 * Debug logging under one tag; long messages are split into chunks logcat can hold.
 */
public class LogUtils {
    public static final String TAG = "yydj";
    private static final int CHUNK = 3000;

    private static void print(int priority, String tag, String msg) {
        if (msg == null) msg = "null";
        for (int i = 0; i < msg.length(); i += CHUNK) {
            Log.println(priority, tag, msg.substring(i, Math.min(msg.length(), i + CHUNK)));
        }
        if (msg.isEmpty()) Log.println(priority, tag, msg);
    }

    public static void logd(String msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void logd(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void logD(String msg) {
        logd(msg);
    }

    public static void log(String msg) {
        logd(msg);
    }

    public static void debug(String msg) {
        logd(msg);
    }

    public static void info(String msg) {
        print(Log.INFO, TAG, msg);
    }

    public static void logError(String msg) {
        print(Log.ERROR, TAG, msg);
    }

    /** Logs a raw server response body. */
    public static void printResponse(String response) {
        print(Log.DEBUG, TAG + "-response", response);
    }
}
