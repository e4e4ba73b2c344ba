package com.jaydenxiao.common.commonutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Main-thread posting grouped by an int key (so a key's pending runnables can be removed) and a
 * background pool for work whose result comes back on the main thread.
 */
public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final SparseArray<Object> TOKENS = new SparseArray<>();

    public interface Task<T> {
        T doInBackground();
    }

    public interface BackgroundTask<T> extends Task<T> {
    }

    public interface Callback<T> {
        void onResult(T result);
    }

    public interface UiCallback<T> extends Callback<T> {
    }

    private static Object tokenOf(int key) {
        synchronized (TOKENS) {
            Object t = TOKENS.get(key);
            if (t == null) {
                t = "ThreadUtils#" + key;
                TOKENS.put(key, t);
            }
            return t;
        }
    }

    public static void post(int key, Runnable runnable) {
        postDelayed(key, runnable, 0);
    }

    public static void postDelayed(int key, Runnable runnable) {
        postDelayed(key, runnable, 0);
    }

    public static void postDelayed(int key, Runnable runnable, long delayMillis) {
        MAIN.postAtTime(runnable, tokenOf(key), SystemClock.uptimeMillis() + delayMillis);
    }

    public static void runDelayed(int key, Runnable runnable, long delayMillis) {
        postDelayed(key, runnable, delayMillis);
    }

    /** Removes the runnable if it is still waiting under the key. */
    public static void remove(int key, Runnable runnable) {
        MAIN.removeCallbacks(runnable, tokenOf(key));
    }

    /** Runs at once when already on the main thread, otherwise posts it there. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else MAIN.post(runnable);
    }

    /** Runs the runnable on the background pool; the key only names the caller's group. */
    public static void execute(int key, Runnable runnable) {
        POOL.execute(runnable);
    }

    /** Runs the task on the background pool and hands its result (null if it threw) to the callback on the main thread. */
    public static <T> void runAsync(final Task<T> task, final Callback<T> callback) {
        POOL.execute(() -> {
            T result = null;
            try {
                result = task.doInBackground();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            final T r = result;
            if (callback != null) MAIN.post(() -> callback.onResult(r));
        });
    }

    public static <T> void executeAsync(BackgroundTask<T> task, UiCallback<T> callback) {
        runAsync(task, callback);
    }
}
