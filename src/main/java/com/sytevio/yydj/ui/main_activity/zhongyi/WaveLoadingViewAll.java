/*
 * Animates a liquid level inside a white circle with a grey outline and a one-character label,
 * drawn without a clip. Each onDraw swings waveOffset and rebuilds the wave path from percent. It
 * makes sure the mask bitmap covers the measured size, paints circle and wave into it, copies it
 * to the canvas and schedules the next frame 10 ms later. onMeasure supplies the size that onDraw
 * reads, and setPercent only stores the level for the next frame.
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
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingViewAll extends View {
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private float percent;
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
        // Each frame moves the offset by waveSpeed and reverses direction once it passes half the
        // width either way, so the wave sways back and forth.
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
        // Percent 0 puts the line at the bottom and 100 at the top. For example, 75 on a 200 px
        // height gives (1 - 0.75) * 200 = 50. Values are not clamped.
        int waterLine = (int) ((1.0f - (this.percent / 100.0f)) * this.viewHeight);
        this.waterLineY = waterLine;
        this.wavePath.moveTo(0.0f, waterLine);
        Path path = this.wavePath;
        int offset = this.waveOffset;
        // Both control points share one x that moves with the offset, one 50 px below the line and
        // one 50 px above it, which bends the surface into an S.
        path.cubicTo((offset * 2) + 100, this.waterLineY + 50, (offset * 2) + 100, this.waterLineY - 50, this.viewWidth, waterLine);
        this.wavePath.lineTo(this.viewWidth, this.viewHeight);
        this.wavePath.lineTo(0.0f, this.viewHeight);
        this.wavePath.close();
        // The mask grows when the view outgrows it and never shrinks: the default 500 x 500 with a
        // 600 x 400 view becomes 600 x 500. The canvas is rebuilt because the old one still draws
        // into the old bitmap.
        if (this.viewWidth > this.maskBitmap.getWidth() || this.viewHeight > this.maskBitmap.getHeight()) {
            this.maskBitmap = Bitmap.createBitmap(Math.max(this.viewWidth, this.maskBitmap.getWidth()), Math.max(this.viewHeight, this.maskBitmap.getHeight()), Bitmap.Config.ARGB_8888);
            this.maskCanvas = new Canvas(this.maskBitmap);
        }
        this.maskBitmap.eraseColor(Color.parseColor("#00000000"));
        this.maskCanvas.drawCircle(this.viewWidth / 2, this.viewHeight / 2, this.viewWidth / 2, this.circlePaint);
        // SRC_IN keeps wave pixels only inside the circle's alpha, so the white circle shows above
        // the line and nothing is drawn outside it.
        this.wavePaint.setXfermode(this.xferMode);
        this.maskCanvas.drawPath(this.wavePath, this.wavePaint);
        this.wavePaint.setXfermode(null);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#979797"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0f);
        // The outline radius is half the smaller side, while the filled circle uses half the
        // width.
        this.maskCanvas.drawCircle(getWidth() / 2, getHeight() / 2, (Math.min(getWidth(), getHeight()) / 2) - 0, paint);
        canvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, null);
        this.textPaint.setTextSize(40.0f);
        this.textPaint.setTypeface(Typeface.defaultFromStyle(1));
        this.textPaint.setColor(-16777216);
        // The label's left edge is 40 px left of centre and its baseline 90 px below it.
        canvas.drawText("阴", (this.viewWidth / 2) - 40, (this.viewHeight / 2) + 90, this.textPaint);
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

    public void setPercent(float percent) {
        this.percent = percent;
    }

    private PorterDuffXfermode xferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private boolean enabled = false;

    public WaveLoadingViewAll(Context context) {
        this(context, null);
    }

    public WaveLoadingViewAll(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public WaveLoadingViewAll(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.wavePaint.setStrokeWidth(10.0f);
        this.scratchBitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        this.wavePath = new Path();
        this.wavePaint.setAntiAlias(true);
        this.wavePaint.setColor(Color.parseColor("#12A9DA"));
        this.circlePaint = new Paint();
        this.circlePaint.setAntiAlias(true);
        // This is only the starting size of the mask; onDraw enlarges it when the view is bigger.
        this.maskBitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        this.maskCanvas = new Canvas(this.maskBitmap);
        this.circlePaint.setColor(Color.parseColor("#FFFFFF"));
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
    }
}
