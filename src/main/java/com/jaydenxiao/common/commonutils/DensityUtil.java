package com.jaydenxiao.common.commonutils;

import android.content.Context;

/**
 * dp to px conversion (see DisplayUtils).
 */
public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }
}
