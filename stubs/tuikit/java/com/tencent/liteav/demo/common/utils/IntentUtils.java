// Stand-in for Tencent LiteAV demo's IntentUtils (demo sources, never published): starts an activity
// only when something can handle the intent.
package com.tencent.liteav.demo.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IntentUtils {
    public static void safeStartActivity(Context context, Intent intent) {
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Log.w("IntentUtils", "no activity for " + intent);
            return;
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("IntentUtils", "cannot start " + intent, e);
        }
    }
}
