package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.jaydenxiao.common.baseapp.BaseApplication;

/**
 * Toasts from any thread through the application context; empty texts are skipped.
 */
public class ToastUtils2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast toast;

    private static void toast(final CharSequence text, final int duration) {
        final Context context = BaseApplication.getAppContext();
        if (context == null || TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> toast(text, duration));
            return;
        }
        if (toast != null) toast.cancel();
        toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    public static void showShort(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void show(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        toast(text, Toast.LENGTH_LONG);
    }

    public static void showMessage(String text) {
        toast(text, Toast.LENGTH_LONG);
    }

    public static void showWarning(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showErrorToast(String text) {
        toast(text, Toast.LENGTH_LONG);
    }

    public static void showResId(int resId) {
        Context context = BaseApplication.getAppContext();
        if (context != null) toast(context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showResMessage(int resId) {
        showResId(resId);
    }
}
