package com.sytevio.yydj.view.photoview;

import android.view.MotionEvent;

/**
 * Gets both raw MotionEvents; returning true marks the fling as consumed.
 */
public interface OnSingleFlingListener {

    /**
     * @return true if the event is consumed, else false
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

}
