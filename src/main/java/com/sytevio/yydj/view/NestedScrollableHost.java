/*
 * Lets a single child that scrolls in the same direction as an enclosing ViewPager2 keep drags
 * that it can still handle. On each intercepted event it finds the nearest ViewPager2 ancestor. On
 * ACTION_DOWN it stores the touch point and asks the parents not to intercept. On ACTION_MOVE,
 * once the drag passes the touch slop, it hands the gesture back to the parents when the drag runs
 * across the pager or the child can no longer scroll that way. The only shared state is the down
 * point, which the move events read.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableHost extends FrameLayout {

    /**
     * Scaled touch slop in pixels; a drag must pass it on one scaled axis before any decision is
     * made.
     */
    private int touchSlop;

    /**
     * Position of the last ACTION_DOWN; later ACTION_MOVE events measure their distance from it.
     */
    private float initialX;
    private float initialY;

    public NestedScrollableHost(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * A negative delta (finger moving left or up) asks whether the content can scroll forward (1),
     * and any other delta asks about backward (-1). Orientation 0 is horizontal and 1 is vertical,
     * as in ViewPager2. The result is false when there is no child.
     */
    private boolean canChildScroll(int orientation, float delta) {
        int direction = delta < 0 ? 1 : -1;
        switch (orientation) {
            case 0:
                return getChild() != null && getChild().canScrollHorizontally(direction);
            case 1:
                return getChild() != null && getChild().canScrollVertically(direction);
            default:
                throw new IllegalArgumentException();
        }
    }

    @Nullable
    private View getChild() {
        // Only the first child is checked.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Nullable
    private ViewPager2 getParentViewPager() {
        // Climbs through View ancestors and stops at the first ViewPager2; the result is null when
        // the chain reaches a parent that is not a View first.
        ViewParent v = getParent();
        while (v instanceof View && !(v instanceof ViewPager2)) {
            v = v.getParent();
        }
        return v instanceof ViewPager2 ? (ViewPager2) v : null;
    }

    private void handleInterceptTouchEvent(MotionEvent ev) {
        ViewPager2 parentViewPager = getParentViewPager();
        // Outside a ViewPager2, touch handling is left untouched.
        if (parentViewPager == null) return;

        // Get the orientation of the parent
        int orientation = parentViewPager.getOrientation();

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return;
        }

        // Claiming the gesture on down stops the pager from starting to page before the drag
        // direction is known.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Save initial coordinates
            initialX = ev.getX();
            initialY = ev.getY();

            // By default, assume child wants to handle touch
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - initialX;
            float dy = ev.getY() - initialY;

            // The distance along the pager's axis is halved, so a drag must be twice as long along
            // it to count as parallel: for a horizontal pager, dx 30 and dy 20 give 15 and 20,
            // which counts as perpendicular.
            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

            // Calc absolute diff value
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);

            // Until one scaled distance passes the slop, the disallow request made on down stays
            // in effect.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // && binds tighter than ||, so this reads as (horizontal and dy wins) or (vertical
                // and dx wins). With a horizontal pager and a slop of 16, dx 40 and dy 10 give 20
                // against 10, which is parallel, so the child is asked about dx 40.
                if (isVpHorizontal && scaledDy > scaledDx || !isVpHorizontal && scaledDx > scaledDy) {
                    // Gesture is perpendicular, allow all parents to intercept
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation, isVpHorizontal ? dx : dy)) {
                        // Child can scroll, disallow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }

    /**
     * Slop scaled for this display's density.
     */
    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Only steers the parents; the decision whether to intercept stays with FrameLayout.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleInterceptTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

}
