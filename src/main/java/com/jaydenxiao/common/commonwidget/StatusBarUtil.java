package com.jaydenxiao.common.commonwidget;

import android.content.Context;

import com.jaydenxiao.common.commonutils.DisplayUtils;

/**
 * Status bar height (see DisplayUtils).
 */
public class StatusBarUtil {
    public static int getStatusBarHeight(Context context) {
        return DisplayUtils.getStatusBarHeight(context);
    }
}
