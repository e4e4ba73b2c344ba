package com.sytevio.yydj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * A side menu sliding in from the left over the page. Its first child (the menu panel) lies left of
 * the screen; scrolling this layout to minus the panel's width shows it. While it moves, the
 * listener gets the alpha for the shadow behind it. Taps beside an open menu close it; a closed
 * menu lets all touches through.
 */
public class CustomSideMenu extends FrameLayout {
    private static final int DURATION = 300;
    private final Scroller scroller;
    private OnSideMenuListen sideMenuListen;

    public interface OnSideMenuListen {
        void setShadowAlpha(int alpha);
    }

    public CustomSideMenu(Context context) {
        this(context, null);
    }

    public CustomSideMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSideMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
    }

    public void setSideMenuListen(OnSideMenuListen sideMenuListen) {
        this.sideMenuListen = sideMenuListen;
    }

    private int menuWidth() {
        View menu = getChildCount() > 0 ? getChildAt(0) : null;
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 0) {
            View menu = getChildAt(0);
            menu.layout(-menu.getMeasuredWidth(), menu.getTop(), 0, menu.getBottom());
        }
    }

    /**
     * Opens (true) or closes (false) the menu with an animation.
     */
    public void sideMenuScroll(boolean open) {
        int target = open ? -menuWidth() : 0;
        doScroll(getScrollX(), 0, target - getScrollX(), 0);
    }

    /**
     * Animates the scroll from (startX, startY) by (dx, dy).
     */
    public void doScroll(int startX, int startY, int dx, int dy) {
        scroller.forceFinished(true);
        scroller.startScroll(startX, startY, dx, dy, DURATION);
        postInvalidateOnAnimation();
    }

    /**
     * 0 when closed up to 255 when fully open.
     */
    public int getShadowAlpha() {
        int width = menuWidth();
        if (width == 0) {
            return 0;
        }
        float open = Math.min(1f, Math.max(0f, -getScrollX() / (float) width));
        return (int) (open * 255);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (sideMenuListen != null) {
            sideMenuListen.setShadowAlpha(getShadowAlpha());
        }
    }

    private boolean isOpen() {
        return getScrollX() < 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isOpen() && ev.getX() > -getScrollX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isOpen()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > -getScrollX()) {
            sideMenuScroll(false);
        }
        return true;
    }
}
