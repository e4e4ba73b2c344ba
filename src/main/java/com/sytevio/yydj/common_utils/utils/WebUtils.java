package com.sytevio.yydj.common_utils.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;

import com.sytevio.yydj.MyApplication;
import com.sytevio.yydj.common_utils.AppSettingsHelper;
import com.sytevio.yydj.http.model.ImageObj;
import com.sytevio.yydj.ui.photoview.PhotoViewActivity;
import com.sytevio.yydj.ui.web.WebPageActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Opens web pages in WebPageActivity (extras web_title, web_url), dials numbers, previews images
 * in PhotoViewActivity, clears the web cookies and cache, and closes the app.
 */
public class WebUtils {

    public static void openWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        start(context, intent);
    }

    public static void openWeb(Context context, String title, String url) {
        openWebPage(context, title, url);
    }

    public static void open(Context context, String title, String url) {
        openWebPage(context, title, url);
    }

    public static void openUrl(Context context, String title, String url) {
        openWebPage(context, title, url);
    }

    public static void openUrl(Context context, String url) {
        openWebPage(context, "", url);
    }

    /**
     * Opens the dialler with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void callNumber(Context context, String phone) {
        callPhone(context, phone);
    }

    public static void openAppSettings(Activity activity) {
        AppSettingsHelper.openAppSettings(activity);
    }

    public static void previewImages(Context context, ArrayList<ImageObj> images, int position) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("imageObj", images);
        intent.putExtra("position", position);
        start(context, intent);
    }

    public static void showImagePreview(Context context, ArrayList<ImageObj> images, int position) {
        previewImages(context, images, position);
    }

    /**
     * Drops the web pages' cookies (the web login).
     */
    public static void clearCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * On logout: drops the web cookies and the app's cached files (web and image caches).
     */
    public static void clearCache() {
        clearCookie();
        deleteContents(MyApplication.getAppContext().getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    /**
     * Closes every screen of the app.
     */
    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
