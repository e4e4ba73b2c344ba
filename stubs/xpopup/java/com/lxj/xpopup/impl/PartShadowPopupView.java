/* Stand-in for XPopup's PartShadowPopupView (com.github.li-xiaojun:XPopup), which no registry serves.
 * Shows the content across the screen just below the Builder's atView and dims only the part of the screen below
 * the anchor. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.FrameLayout;


import com.lxj.xpopup.core.AttachPopupView;

public abstract class PartShadowPopupView extends AttachPopupView {
    private final Paint shadowPaint = new Paint();
    private boolean shadow;
    private int shadowTop;

    public PartShadowPopupView(Context context) {
        super(context);
        setWillNotDraw(false);
        shadowPaint.setColor(0x7F000000);
    }

    @Override
    protected void applyShadow(boolean hasShadowBg) {
        shadow = hasShadowBg;
        setBackgroundColor(0x00000000);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams params) {
        int[] a = anchorRect();
        int[] own = new int[2];
        getLocationOnScreen(own);
        shadowTop = a[3] - own[1];
        params.width = LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP;
        params.topMargin = a[3];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shadow) canvas.drawRect(0, Math.max(0, shadowTop), getWidth(), getHeight(), shadowPaint);
    }
}
