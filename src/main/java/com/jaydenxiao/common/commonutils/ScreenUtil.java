package com.jaydenxiao.common.commonutils;

import android.content.Context;

/**
 * Status bar height (see DisplayUtils).
 */
public class ScreenUtil {
    public static int getStatusBarHeight(Context context) {
        return DisplayUtils.getStatusBarHeight(context);
    }
}
