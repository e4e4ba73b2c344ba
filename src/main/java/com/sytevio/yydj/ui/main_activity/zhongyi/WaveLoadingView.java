/*
 * Animates a liquid level inside a white circle, clips it with an S-shaped divider and labels it
 * with one character. Each onDraw swings waveOffset back and forth and rebuilds a wave path at the
 * height set by percent. It paints the circle, then the wave, then outline strokes into an
 * off-screen mask and copies the mask onto the clipped canvas. It then schedules the next frame 10
 * ms later, so frames keep coming with no outside calls. onMeasure and onSizeChanged set the size
 * and mask that onDraw reads, and setPercent only stores the level for the next frame.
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
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    /**
     * Fill level in percent: 0 puts the water line at the bottom and 100 at the top. Values are
     * not clamped.
     */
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
        // Sways the control point. With width 400 the offset climbs by 3 from 0 until it reaches
        // 201, then falls until -201, then rises again.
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
        // The water line is measured in y from the top: percent 30 on a 400 px height gives (1 -
        // 0.3) * 400 = 280.
        int waterLine = (int) ((1.0f - (this.percent / 100.0f)) * this.viewHeight);
        this.waterLineY = waterLine;
        this.wavePath.moveTo(0.0f, waterLine);
        Path path = this.wavePath;
        int offset = this.waveOffset;
        // Both control points share x = 2 * offset + 100 and sit 50 px below and above the line,
        // so the surface bows into one moving S. With offset 201 that x is 502.
        path.cubicTo((offset * 2) + 100, this.waterLineY + 50, (offset * 2) + 100, this.waterLineY - 50, this.viewWidth, waterLine);
        this.wavePath.lineTo(this.viewWidth, this.viewHeight);
        this.wavePath.lineTo(0.0f, this.viewHeight);
        this.wavePath.close();
        // The mask is reused, so it is wiped each frame. SRC_IN then keeps wave pixels only where
        // the circle already has alpha, so the white circle shows above the water line and nothing
        // is drawn outside it.
        this.maskBitmap.eraseColor(Color.parseColor("#00000000"));
        this.maskCanvas.drawCircle(this.viewWidth / 2, this.viewHeight / 2, this.viewWidth / 2, this.circlePaint);
        this.wavePaint.setXfermode(this.xferMode);
        this.maskCanvas.drawPath(this.wavePath, this.wavePaint);
        this.wavePaint.setXfermode(null);
        Path path2 = new Path();
        path2.moveTo(getWidth() / 2, 0.0f);
        // The clip runs along two half-circle arcs stacked on the vertical centre line, each half
        // the width wide and half the height tall, and is closed along the right edge. The mask
        // and label drawn later show only inside it.
        RectF rectF = new RectF((getWidth() / 2) - (getWidth() / 4), 0.0f, (getWidth() / 2) + (getWidth() / 4), getHeight() / 2);
        path2.arcTo(rectF, 90.0f, 180.0f);
        RectF rectF2 = new RectF((getWidth() / 2) - (getWidth() / 4), getHeight() / 2, (getWidth() / 2) + (getWidth() / 4), getHeight());
        path2.arcTo(rectF2, -90.0f, 180.0f);
        path2.lineTo((float) (getWidth() / 2), getHeight());
        path2.lineTo(getWidth(), getHeight());
        path2.lineTo(getWidth(), 0.0f);
        path2.close();
        canvas.clipPath(path2);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);
        paint.setColor(Color.parseColor("#979797"));
        Path path3 = new Path();
        path3.addArc(rectF, 90.0f, 180.0f);
        // These arcs are stroked on the mask, not on the canvas, so they trace the divider and
        // come under the same clip when the mask is copied.
        this.maskCanvas.drawPath(path3, paint);
        Path path4 = new Path();
        path4.addArc(rectF2, -90.0f, 180.0f);
        this.maskCanvas.drawPath(path4, paint);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.parseColor("#979797"));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(1.0f);
        // The grey outline's radius is half the smaller side, while the filled circle uses half
        // the width.
        this.maskCanvas.drawCircle(getWidth() / 2, getHeight() / 2, (Math.min(getWidth(), getHeight()) / 2) - 0, paint2);
        canvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, null);
        this.textPaint.setTextSize(40.0f);
        this.textPaint.setTypeface(Typeface.defaultFromStyle(1));
        this.textPaint.setColor(-16777216);
        // The label's left edge sits at the horizontal centre and its baseline 90 px above the
        // centre.
        canvas.drawText("阳", (this.viewWidth / 2) + 0, (this.viewHeight / 2) - 90, this.textPaint);
        postInvalidateDelayed(10L);
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Only EXACTLY specs update the size. Other modes keep the previous values,
        // which start at 0.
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

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes keep the previous bitmap, because a bitmap cannot be created with a zero
        // dimension.
        if (w > 0 && h > 0) {
            this.maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            this.maskCanvas = new Canvas(this.maskBitmap);
        }
    }

    private PorterDuffXfermode xferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private boolean enabled = false;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public WaveLoadingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.wavePaint.setStrokeWidth(10.0f);
        this.scratchBitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        this.wavePath = new Path();
        this.wavePaint.setAntiAlias(true);
        this.wavePaint.setColor(Color.parseColor("#FFB25A"));
        this.circlePaint = new Paint();
        this.circlePaint.setAntiAlias(true);
        // This 500 x 500 mask serves until onSizeChanged replaces it with one of the view's size.
        this.maskBitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        this.maskCanvas = new Canvas(this.maskBitmap);
        this.circlePaint.setColor(Color.parseColor("#FFFFFF"));
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
    }
}
