package com.jaydenxiao.common.commonwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Focusable popup over a layout; the ViewInterface sets up its views once inflated.
 */
public class CommonPopupWindow extends PopupWindow {
    public interface ViewInterface {
        void getChildView(View contentView, CommonPopupWindow popupWindow);
    }

    public CommonPopupWindow(Context context, int layoutId, ViewInterface viewInterface) {
        super(LayoutInflater.from(context).inflate(layoutId, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (viewInterface != null) viewInterface.getChildView(getContentView(), this);
    }
}
