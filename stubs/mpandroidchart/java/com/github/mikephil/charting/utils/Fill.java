/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves.
 * Fill: a solid colour or a vertical gradient (start colour at the top) used to paint a bar. */
package com.github.mikephil.charting.utils;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class Fill {
    private final int startColor;
    private final int endColor;

    public Fill(int color) {
        this(color, color);
    }

    public Fill(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() { return startColor; }

    public int getEndColor() { return endColor; }

    /** Sets up the paint to fill the given rectangle. */
    public void apply(Paint paint, RectF rect) {
        paint.setStyle(Paint.Style.FILL);
        if (startColor == endColor) {
            paint.setShader(null);
            paint.setColor(startColor);
        } else {
            paint.setShader(new LinearGradient(rect.left, rect.top, rect.left, rect.bottom,
                    startColor, endColor, Shader.TileMode.CLAMP));
        }
    }
}
