/* Stand-in for XPopup's BubbleAttachPopupView (com.github.li-xiaojun:XPopup), which no registry serves.
 * An attach popup whose content sits in a bubble: a rounded box in the bubble colour with a shadow of the given
 * size and colour and an arrow pointing at the anchor. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;


import com.lxj.xpopup.util.XPopupUtils;

public abstract class BubbleAttachPopupView extends AttachPopupView {
    private int bubbleBgColor = Color.WHITE;
    private int bubbleShadowColor = Color.parseColor("#676767");
    private int bubbleShadowSize;
    private int bubbleRadius;
    private int arrowWidth;
    private int arrowHeight;
    private int arrowRadius;
    private int arrowOffset;

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubbleShadowSize = XPopupUtils.dp2px(context, 4);
        bubbleRadius = XPopupUtils.dp2px(context, 8);
        arrowWidth = XPopupUtils.dp2px(context, 12);
        arrowHeight = XPopupUtils.dp2px(context, 8);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleBgColor = color;
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        bubbleShadowColor = color;
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        bubbleShadowSize = size;
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubbleRadius = radius;
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        arrowRadius = radius;
        return this;
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams params) {
        int pad = bubbleShadowSize;
        contentContainer.setPadding(pad, isShowUp ? pad : pad + arrowHeight, pad, isShowUp ? pad + arrowHeight : pad);
        super.placeContent(params);
        contentContainer.setPadding(pad, isShowUp ? pad : pad + arrowHeight, pad, isShowUp ? pad + arrowHeight : pad);
        int[] a = anchorRect();
        arrowOffset = (a[0] + a[2]) / 2 - params.leftMargin;
        contentContainer.setBackground(new BubbleDrawable());
    }

    private class BubbleDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            RectF b = new RectF(getBounds());
            float s = bubbleShadowSize;
            RectF box = new RectF(b.left + s, b.top + s + (isShowUp ? 0 : arrowHeight), b.right - s, b.bottom - s - (isShowUp ? arrowHeight : 0));
            float ax = Math.max(box.left + bubbleRadius + arrowWidth / 2f, Math.min(box.right - bubbleRadius - arrowWidth / 2f, arrowOffset));
            Path path = new Path();
            path.addRoundRect(box, bubbleRadius, bubbleRadius, Path.Direction.CW);
            Path arrow = new Path();
            float baseY = isShowUp ? box.bottom : box.top;
            float tipY = isShowUp ? box.bottom + arrowHeight : box.top - arrowHeight;
            arrow.moveTo(ax - arrowWidth / 2f, baseY);
            arrow.lineTo(ax, tipY);
            arrow.lineTo(ax + arrowWidth / 2f, baseY);
            arrow.close();
            path.op(arrow, Path.Op.UNION);
            if (s > 0) {
                paint.setColor(bubbleShadowColor);
                paint.setAlpha(60);
                canvas.save();
                canvas.translate(0, s / 2f);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
            paint.setColor(bubbleBgColor);
            paint.setAlpha(255);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
