/* Stand-in for haibin CalendarView's CalendarLayout (com.haibin:calendarview), which no registry serves.
 * A vertical container holding the CalendarView and the content under it. shrink() folds the calendar to the
 * selected week, expand() unfolds the month; a vertical fling on the content does the same when the content
 * (a CalendarScrollView) is scrolled to its top. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private CalendarView calendarView;
    private final GestureDetector gestureDetector;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vy) < Math.abs(vx) * 1.5f || !contentAtTop()) return false;
                return vy < 0 ? shrink() : expand();
            }
        });
    }

    private CalendarView calendarView() {
        if (calendarView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof CalendarView) calendarView = (CalendarView) getChildAt(i);
            }
        }
        return calendarView;
    }

    private boolean contentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarScrollView) return ((CalendarScrollView) child).isScrollToTop();
        }
        return true;
    }

    public boolean isExpand() {
        return calendarView() == null || calendarView().isMonthMode();
    }

    /** Unfolds to the month; false when already unfolded. */
    public boolean expand() {
        if (calendarView() == null || isExpand()) return false;
        calendarView().setMonthMode(true);
        return true;
    }

    /** Folds to the selected week; false when already folded. */
    public boolean shrink() {
        if (calendarView() == null || !isExpand()) return false;
        calendarView().setMonthMode(false);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    /** Implemented by the content under the calendar to say whether it is scrolled to its top. */
    public interface CalendarScrollView {
        boolean isScrollToTop();
    }
}
