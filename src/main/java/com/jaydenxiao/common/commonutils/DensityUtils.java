package com.jaydenxiao.common.commonutils;

import android.content.Context;

/**
 * dp to px conversion: dp2px rounds to the nearest pixel, dpToPx drops the fraction.
 */
public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
