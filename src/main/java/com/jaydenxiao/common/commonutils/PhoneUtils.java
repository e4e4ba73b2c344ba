package com.jaydenxiao.common.commonutils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Phone helpers.
 */
public class PhoneUtils {
    /** Opens the dialer with the number filled in (the user places the call). */
    public static void callPhone(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) return;
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
