package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen metrics and dp to px conversion (see DisplayUtils).
 */
public class DisplayUtil {
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return DisplayUtils.getDisplayMetrics(context);
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenWidth(context);
    }

    public static int dp2px(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }

    public static int dip2px(float dp) {
        return DisplayUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return DisplayUtils.dp2px(dp);
    }
}
