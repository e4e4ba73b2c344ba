package com.sytevio.yydj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * The photo viewer's pager of zoomable pictures. A pinch on a page can end with a pointer the
 * inner ViewPager no longer tracks, which makes it throw "pointerIndex out of range"; such a touch
 * event is dropped instead.
 */
public class CustomConvenientBanner<T> extends ConvenientBanner<T> {

    public CustomConvenientBanner(Context context) {
        super(context);
    }

    public CustomConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
