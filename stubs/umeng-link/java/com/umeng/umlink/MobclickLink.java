// Stand-in for Umeng U-Link's MobclickLink (com.umeng.umsdk:link), which no registry serves; resolving a
// short link through Umeng's cloud cannot happen here, so the link's own path and query parameters are
// handed to the listener (on the main looper). A missing link is reported through onError.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class MobclickLink {
    public static void handleUMLinkURI(Context context, Uri uri, final UMLinkListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (uri == null) {
            handler.post(() -> listener.onError("no link"));
            return;
        }
        final HashMap<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        final String path = uri.getPath() == null ? "" : uri.getPath();
        handler.post(() -> listener.onLink(path, params));
    }
}
