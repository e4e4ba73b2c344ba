/*
 * Animates a semi-transparent liquid level inside a coloured circle and prints the level as a
 * number with a percent sign. Each onDraw swings waveOffset and rebuilds the wave path from the
 * integer percent. It paints circle and wave into a reused 500 x 500 mask, copies that to the
 * canvas, draws the text and schedules the next frame 10 ms later. onMeasure supplies the size,
 * and setPercent only stores the level for the next frame.
 */
package com.sytevio.yydj.ui.main_activity.zhongyi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingViewold extends View {
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    /**
     * This whole-number level is also the text shown: 0 puts the water line at the bottom and 100
     * at the top.
     */
    private int percent;
    private Path wavePath;
    private Bitmap scratchBitmap;
    private Paint wavePaint = new Paint();
    private boolean waveRising = true;
    private int waveOffset = 0;
    private int waveSpeed = 3;
    private int waterLineY = 0;
    private final Paint circlePaint;
    private int viewHeight;
    private int viewWidth;
    private Paint textPaint;

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        // The offset moves by waveSpeed each frame and reverses once it passes half the width
        // either way.
        if (this.waveRising) {
            int offset = this.waveOffset + this.waveSpeed;
            this.waveOffset = offset;
            if (offset >= this.viewWidth / 2) {
                this.waveRising = false;
            }
        } else {
            int offset = this.waveOffset - this.waveSpeed;
            this.waveOffset = offset;
            if (offset <= (-this.viewWidth) / 2) {
                this.waveRising = true;
            }
        }
        this.wavePath.reset();
        // Dividing by 100.0f keeps the fraction, so percent 45 on 300 px gives (1 - 0.45) * 300 =
        // 165.
        int waterLine = (int) ((1.0f - (this.percent / 100.0f)) * this.viewHeight);
        this.waterLineY = waterLine;
        this.wavePath.moveTo(0.0f, waterLine);
        Path path = this.wavePath;
        int offset = this.waveOffset;
        // The control points share x = 2 * offset + 100, one 50 px below the line and one above
        // it, so the surface forms a moving S.
        path.cubicTo((offset * 2) + 100, this.waterLineY + 50, (offset * 2) + 100, this.waterLineY - 50, this.viewWidth, waterLine);
        this.wavePath.lineTo(this.viewWidth, this.viewHeight);
        this.wavePath.lineTo(0.0f, this.viewHeight);
        this.wavePath.close();
        this.maskBitmap.eraseColor(Color.parseColor("#00000000"));
        this.maskCanvas.drawCircle(this.viewWidth / 2, this.viewHeight / 2, this.viewWidth / 2, this.circlePaint);
        // SRC_IN replaces circle pixels with the translucent wave, so the circle's own colour
        // remains only above the water line.
        this.wavePaint.setXfermode(this.xferMode);
        this.maskCanvas.drawPath(this.wavePath, this.wavePaint);
        this.wavePaint.setXfermode(null);
        canvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, null);
        String valueOf = String.valueOf(this.percent);
        this.textPaint.setTextSize(80.0f);
        float measureText = this.textPaint.measureText(valueOf);
        // Subtracting half the measured width centres the number horizontally, and the baseline
        // sits 15 px below centre.
        canvas.drawText(valueOf, (this.viewWidth / 2) - (measureText / 2.0f), (this.viewHeight / 2) + 15, this.textPaint);
        this.textPaint.setTextSize(40.0f);
        // The sign uses fixed offsets, 50 px right of centre and 20 px above it, rather than the
        // measured width of the number.
        canvas.drawText("%", (this.viewWidth / 2) + 50, (this.viewHeight / 2) - 20, this.textPaint);
        postInvalidateDelayed(10L);
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == View.MeasureSpec.EXACTLY) {
            this.viewWidth = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            this.viewHeight = heightSize;
        }
        this.waterLineY = this.viewHeight;
        setMeasuredDimension(this.viewWidth, this.viewHeight);
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    private PorterDuffXfermode xferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private boolean enabled = false;

    public WaveLoadingViewold(Context context) {
        this(context, null);
    }

    public WaveLoadingViewold(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public WaveLoadingViewold(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.wavePaint.setStrokeWidth(10.0f);
        this.scratchBitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        this.wavePath = new Path();
        this.wavePaint.setAntiAlias(true);
        this.wavePaint.setColor(Color.parseColor("#8800ff66"));
        this.circlePaint = new Paint();
        this.circlePaint.setAntiAlias(true);
        this.maskBitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        this.maskCanvas = new Canvas(this.maskBitmap);
        this.circlePaint.setColor(Color.parseColor("#FF4646"));
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
    }
}
