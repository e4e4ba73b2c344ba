package com.jaydenxiao.common.commonwidget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Popup bubble: a rounded rectangle (radius in px) with an arrow of the same size pointing up from
 * the middle of its top edge.
 */
public class ArrowDrawable extends RoundRectDrawable {
    public ArrowDrawable(int size, int color) {
        super(size, color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float arrow = Math.min(radius, b.height() / 2f);
        canvas.drawRoundRect(new RectF(b.left, b.top + arrow, b.right, b.bottom), radius, radius, paint);
        Path path = new Path();
        path.moveTo(b.exactCenterX() - arrow, b.top + arrow);
        path.lineTo(b.exactCenterX(), b.top);
        path.lineTo(b.exactCenterX() + arrow, b.top + arrow);
        path.close();
        canvas.drawPath(path, paint);
    }
}
