package com.sytevio.yydj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager inside a scrolling page: it takes the height of its tallest page. Dragging right on the
 * first page does not page but is reported to the listener (to pull out a side menu): each step
 * with the scroll distance (negative to the right), then the release with moved = true.
 */
public class ViewPagerForScrollView extends ViewPager {
    private ViewPagerListener viewPagerListener;
    private float lastX;
    private float downX;
    private boolean dragging;

    public interface ViewPagerListener {
        void setScroll(int scrolledX, boolean moved);
    }

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPagerListener(ViewPagerListener viewPagerListener) {
        this.viewPagerListener = viewPagerListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (viewPagerListener != null && getCurrentItem() == 0) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    lastX = downX;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (ev.getX() - downX > getWidth() / 20f) {
                        dragging = true;
                        lastX = ev.getX();
                        return true;
                    }
                    if (ev.getX() > downX) {
                        return false;
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                viewPagerListener.setScroll((int) (lastX - ev.getX()), false);
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                viewPagerListener.setScroll(0, true);
                break;
        }
        return true;
    }
}
