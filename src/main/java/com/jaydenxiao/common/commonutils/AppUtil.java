package com.jaydenxiao.common.commonutils;

import android.content.Context;

/**
 * App version info (see AppUtils).
 */
public class AppUtil {
    public static String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }
}
