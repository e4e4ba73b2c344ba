package com.sytevio.yydj.view.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scrolling description line of the video controls (same as the app's MarqueeTextView).
 */
public class MarqueeTextView extends com.sytevio.yydj.view.MarqueeTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
