// Stand-in for Umeng U-Link's UMLinkListener (com.umeng.umsdk:link), which no registry serves: receives
// the path and parameters of a deep link that opened the app.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {
    void onLink(String path, HashMap<String, String> params);

    void onInstall(HashMap<String, String> params, Uri uri);

    void onError(String error);
}
