package com.jaydenxiao.common.commonwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup built by chained setters (context, content layout, animation, view set-up), then apply();
 * shown beside an anchor view by showAtAnchorView.
 */
public class PopupMenu {
    /** Vertical placement against the anchor. */
    public static final int CENTER = 0, ABOVE = 1, BELOW = 2, ALIGN_TOP = 3, ALIGN_BOTTOM = 4;
    /** Horizontal placement against the anchor (CENTER = 0 as well). */
    public static final int LEFT = 1, RIGHT = 2, ALIGN_LEFT = 3, ALIGN_RIGHT = 4;

    public interface OnViewListener {
        void initViews(View contentView, PopupMenu popup);
    }

    private Context context;
    private int layoutId;
    private int animationStyle = -1;
    private boolean focusAndOutsideEnable = true;
    private OnViewListener onViewListener;
    private PopupWindow window;
    private View contentView;

    public static PopupMenu create() {
        return new PopupMenu();
    }

    public PopupMenu setContext(Context context) {
        this.context = context;
        return this;
    }

    public PopupMenu setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public PopupMenu setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public PopupMenu setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
        return this;
    }

    /** When true the popup takes focus and a tap outside closes it. */
    public PopupMenu setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    public PopupMenu apply() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutsideEnable);
        window.setOutsideTouchable(focusAndOutsideEnable);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (animationStyle != -1) window.setAnimationStyle(animationStyle);
        if (onViewListener != null) onViewListener.initViews(contentView, this);
        return this;
    }

    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity) {
        if (window == null) apply();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = contentView.getMeasuredWidth(), h = contentView.getMeasuredHeight();
        int aw = anchor.getWidth(), ah = anchor.getHeight();
        int y = verticalGravity == ABOVE ? -(ah + h) : verticalGravity == CENTER ? -(ah + h) / 2
                : verticalGravity == ALIGN_TOP ? -ah : verticalGravity == ALIGN_BOTTOM ? -h : 0;
        int x = horizontalGravity == LEFT ? -w : horizontalGravity == RIGHT ? aw
                : horizontalGravity == ALIGN_RIGHT ? aw - w : horizontalGravity == ALIGN_LEFT ? 0 : (aw - w) / 2;
        window.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        if (window != null) window.dismiss();
    }
}
