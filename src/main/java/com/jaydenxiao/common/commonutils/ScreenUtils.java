package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen metrics (see DisplayUtils).
 */
public class ScreenUtils {
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return DisplayUtils.getDisplayMetrics(context);
    }
}
