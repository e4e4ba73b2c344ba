/*
 * Draws one stroked ring, 5 dp wide, in the Paint's default colour, sized in dp rather than from
 * the view's bounds.
 */
package com.sytevio.yydj.view.circle_progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonutils.DensityUtils;

public class HealthCircleOuterView extends View {

    /**
     * Stroke paint set up once in initView; its stroke width is set again on every draw.
     */
    private Paint paint;

    public HealthCircleOuterView(Context context) {
        super(context, null);
        initView();
    }

    public HealthCircleOuterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView();
    }

    public HealthCircleOuterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        LinearGradient linearGradient = new LinearGradient(30, 0, 50, 0, new int[]{R.color.white, R.color.colorPrimary, R.color.white}, null, Shader.TileMode.CLAMP);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(5f);
        paint.setPathEffect(cornerPathEffect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        // Half the width is used for both centre coordinates, so the ring is centred vertically
        // only when the view is as tall as it is wide.
        int radius = width / 2;
        // DensityUtils.dp2px is called with 60 for the radius and with 5 for the stroke width.
        int outerCirclrRadius = DensityUtils.dp2px(getContext(), 60);
        int lineWidth = DensityUtils.dp2px(getContext(), 5);
        paint.setStrokeWidth(lineWidth);
        // The stroke is centred on the path, so with a 55 dp radius the ring spans 52.5 to 57.5 dp
        // from the centre.
        canvas.drawCircle(radius, radius, outerCirclrRadius - lineWidth, paint);
        super.onDraw(canvas);
    }
}
