/*
 * Custom view that draws an arc gauge with a formatted value and optional hint text at its centre.
 * Styling comes from XML attributes read once in the constructor. setValue animates a shared
 * fraction, mPercent, from where it is now to the new target, and each frame also rewrites mValue
 * and redraws. onSizeChanged derives the radius, arc bounds, text baselines and gradient shader
 * from the view size, and onDraw uses them to paint the text first, then the unfilled background
 * arc and the filled arc.
 */
package com.sytevio.yydj.view.circle_progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.sytevio.yydj.R;

public class CircleProgress extends View {
    private static final String TAG = "CircleProgress";

    private boolean antiAlias;

    private float mHintSize;
    private float mValueSize;
    private float mArcWidth;
    private float mBgArcWidth;

    private int mHintColor;
    private int mValueColor;
    private int mGradientColors[] = {Color.GREEN, Color.YELLOW, Color.RED};
    private int mBgArcColor;

    private int mDefaultSize;

    private float mRadius;
    private float mStartAngle;
    private float mSweepAngle;
    /**
     * Fraction of the full sweep that is drawn; written only by the animator's update listener.
     */
    private float mPercent;
    private float mValue;
    private float mMaxValue;
    private float mTextOffsetPercentInRadius;
    private int mPrecision;
    private String mPrecisionFormat;
    private CharSequence mHint;
    private long mAnimTime;
    private ValueAnimator mAnimator;

    private float mValueOffset;
    private float mHintOffset;

    private Point mCenterPoint;
    private SweepGradient mSweepGradient;
    private RectF mRectF;
    private TextPaint mValuePaint;
    private TextPaint mHintPaint;
    private Paint mArcPaint;
    private Paint mBgArcPaint;

    private Context mContext;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        mDefaultSize = MiscUtil.dipToPx(context, 150);
        mAnimator = new ValueAnimator();
        mRectF = new RectF();
        mCenterPoint = new Point();
        // Attributes must be read before initPaint, which copies their sizes and colours into the
        // paints. setValue runs last, so the gauge animates from 0 up to the XML value when it is
        // created.
        initAttrs(attrs);
        initPaint();
        setValue(mValue);
    }

    /**
     * 初始化xml属性
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CircleProgress);
        antiAlias = typedArray.getBoolean(R.styleable.CircleProgress_cpAntiAlias, true);

        mHint = typedArray.getString(R.styleable.CircleProgress_cpHint);
        mHintColor = typedArray.getColor(R.styleable.CircleProgress_cpHintColor, Color.BLACK);
        mHintSize = typedArray.getDimension(R.styleable.CircleProgress_cpHintSize, 15f);

        mValue = typedArray.getFloat(R.styleable.CircleProgress_cpValue, 50f);
        mMaxValue = typedArray.getFloat(R.styleable.CircleProgress_cpMaxValue, 100f);
        mPrecision = typedArray.getInt(R.styleable.CircleProgress_cpPrecision, 0);
        mPrecisionFormat =MiscUtil.getPrecisionFormat(mPrecision);

        mValueColor = typedArray.getColor(R.styleable.CircleProgress_cpValueColor, Color.BLACK);
        mValueSize = typedArray.getDimension(R.styleable.CircleProgress_cpValueSize, 15f);

        mArcWidth = typedArray.getDimension(R.styleable.CircleProgress_cpArcWidth, 15f);
        mStartAngle = typedArray.getFloat(R.styleable.CircleProgress_cpStartAngle, 270f);
        mSweepAngle = typedArray.getFloat(R.styleable.CircleProgress_cpSweepAngle, 360f);

        mBgArcColor = typedArray.getColor(R.styleable.CircleProgress_cpBgArcColor, Color.WHITE);
        mBgArcWidth = typedArray.getDimension(R.styleable.CircleProgress_cpBgArcWidth, 15f);

        mTextOffsetPercentInRadius = typedArray.getFloat(R.styleable.CircleProgress_cpTextOffsetPercentInRadius, 0.33f);
        mAnimTime = typedArray.getInt(R.styleable.CircleProgress_cpAnimTime, 1000);
        // cpArcColors is read as a resource id. An int array with two or more entries is used as
        // is, while a single colour is doubled because a SweepGradient needs at least two colours;
        // an empty array is taken to mean the id names one colour.
        int gradientArcColors = typedArray.getResourceId(R.styleable.CircleProgress_cpArcColors, 0);
        if (gradientArcColors != 0) {
            try {
                int[] colors = getResources().getIntArray(gradientArcColors);
                if (colors.length == 0) {
                    int color = getResources().getColor(gradientArcColors);
                    mGradientColors = new int[]{color, color};
                } else if (colors.length == 1) {
                    mGradientColors = new int[]{colors[0], colors[0]};
                } else {
                    mGradientColors = colors;
                }
            } catch (Resources.NotFoundException e) {
                throw new Resources.NotFoundException("the give resource not found.");
            }
        }
        typedArray.recycle();
    }

    private void initPaint() {
        mHintPaint = new TextPaint();
        mHintPaint.setAntiAlias(antiAlias);
        mHintPaint.setTextSize(mHintSize);
        mHintPaint.setColor(mHintColor);
        mHintPaint.setTextAlign(Paint.Align.CENTER);

        mValuePaint = new TextPaint();
        mValuePaint.setAntiAlias(antiAlias);
        mValuePaint.setTextSize(mValueSize);
        mValuePaint.setColor(mValueColor);
        mValuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mValuePaint.setTextAlign(Paint.Align.CENTER);

        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(antiAlias);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mArcWidth);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);

        mBgArcPaint = new Paint();
        mBgArcPaint.setAntiAlias(antiAlias);
        mBgArcPaint.setColor(mBgArcColor);
        mBgArcPaint.setStyle(Paint.Style.STROKE);
        mBgArcPaint.setStrokeWidth(mBgArcWidth);
        mBgArcPaint.setStrokeCap(Paint.Cap.ROUND);
    }


    private void startAnimator(float start, float end, long animTime) {
        // Cancelling the running animator first keeps two listeners from writing mPercent at once
        // when setValue is called mid-animation.
        mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(start, end);
        mAnimator.setDuration(animTime);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPercent = (float) animation.getAnimatedValue();
                // mValue follows the animated fraction, so the text counts along with the arc; for
                // example, with max 100 a frame at 0.42 shows 42.
                mValue = mPercent * mMaxValue;
                invalidate();

            }
        });
        mAnimator.start();
    }

    private void updateArcPaint() {
        // Built around the current centre, so it has to be recreated whenever the centre moves;
        // onSizeChanged calls this after setting mCenterPoint.
        mSweepGradient = new SweepGradient(mCenterPoint.x, mCenterPoint.y, mGradientColors, null);
        mArcPaint.setShader(mSweepGradient);
    }

    public long getAnimTime() {
        return mAnimTime;
    }

    public int[] getGradientColors() {
        return mGradientColors;
    }

    public CharSequence getHint() {
        return mHint;
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    public int getPrecision() {
        return mPrecision;
    }

    public float getValue() {
        return mValue;
    }

    public boolean isAntiAlias() {
        return antiAlias;
    }

    @Override
    protected void onDetachedFromWindow() {
        // end() jumps the animation to its final value rather than leaving it running after the
        // view leaves the window.
        mAnimator.end();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Text is painted before the arcs, so an arc that crosses the text is drawn over it.
        drawText(canvas);
        drawArc(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MiscUtil.measure(widthMeasureSpec, mDefaultSize);
        int height = MiscUtil.measure(heightMeasureSpec, mDefaultSize);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float maxArcWidth = Math.max(mArcWidth, mBgArcWidth);

        // The width is truncated to int before doubling, so a 15.5 px stroke reserves 30 px, not
        // 31.
        int doubleMaxArcWidth = (int) maxArcWidth * 2;

        // Example: a 300x300 view with no padding and 15 px arcs gives (300 - 30) / 2 = 135,
        // worked out in integer arithmetic before being stored as float.
        mRadius = (Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) - doubleMaxArcWidth) / 2;

        mCenterPoint.x = w / 2;
        mCenterPoint.y = h / 2;

        // The bounds add half the thicker stroke to the radius. With the numbers above the rect
        // spans 7.5 to 292.5, and a 15 px stroke centred on that edge reaches exactly to 0 and
        // 300.
        mRectF.left = mCenterPoint.x - mRadius - maxArcWidth / 2;
        mRectF.top = mCenterPoint.y - mRadius - maxArcWidth / 2;
        mRectF.right = mCenterPoint.x + mRadius + maxArcWidth / 2;
        mRectF.bottom = mCenterPoint.y + mRadius + maxArcWidth / 2;


        // The value baseline sits half the text height plus 20 px below the centre.
        mValueOffset = mCenterPoint.y + getBaselineOffsetFromY(mValuePaint)+20;
        // The hint baseline is raised by the radius times cpTextOffsetPercentInRadius; with radius
        // 135 and the default 0.33 that is about 44.6 px above the centre, before the half-height
        // correction.
        mHintOffset = mCenterPoint.y - mRadius * mTextOffsetPercentInRadius + getBaselineOffsetFromY(mHintPaint);
        updateArcPaint();
    }

    private float getBaselineOffsetFromY(Paint mValuePaint) {
        return MiscUtil.measureTextHeight(mValuePaint)/2.0f;
    }

    private void drawArc(Canvas canvas) {
        canvas.save();
        float sweepAngle = mSweepAngle * mPercent;
        float rotateAngle = mStartAngle;
        // Rotating the canvas by mStartAngle makes angle 0 in the drawArc calls below mean the
        // start angle; the default 270 puts it at the top.
        canvas.rotate(rotateAngle, mCenterPoint.x, mCenterPoint.y);
        // The background covers the unfilled part: for sweep 360 and mPercent 0.25 it starts at 90
        // and spans 272 degrees, while the filled arc below runs from 2 to 92.
        canvas.drawArc(mRectF, sweepAngle, (mSweepAngle-sweepAngle) + 2, false, mBgArcPaint);
        canvas.drawArc(mRectF, 2, sweepAngle, false, mArcPaint);
        canvas.restore();
    }

    private void drawText(Canvas canvas) {
        String valueText = String.format(mPrecisionFormat,mValue);
        canvas.drawText(valueText, mCenterPoint.x, mValueOffset, mValuePaint);
        if (mHint != null) {
            canvas.drawText(mHint.toString(), mCenterPoint.x, mHintOffset, mHintPaint);
        }
    }


    public void reset() {
        // Always animates back to empty over 1000 ms, whatever mAnimTime is.
        startAnimator(mPercent, 0, 1000);
    }

    public void setAnimTime(long animTime) {
        mAnimTime = animTime;
    }

    public void setGradientColors(int[] gradientColors) {
        mGradientColors = gradientColors;
        // Takes effect at once because the shader is rebuilt; before the first layout the centre
        // is still 0,0, but onSizeChanged rebuilds the shader then.
        updateArcPaint();
    }

    public void setHint(CharSequence hint) {
        mHint = hint;
    }

    public void setMaxValue(float maxValue) {
        // Does not animate; the new maximum is used by the next setValue call and by each
        // animation frame's mValue.
        mMaxValue = maxValue;
    }


    public void setPrecision(int precision) {
        mPrecision = precision;
        mPrecisionFormat = MiscUtil.getPrecisionFormat(precision);
    }


    public void setValue(float value) {
        // Values above the maximum are capped, so the target fraction never goes past 1; for
        // example, max 100 and value 150 animate to 1.0.
        if (value > mMaxValue) {
            value = mMaxValue;
        }
        startAnimator(mPercent, value / mMaxValue, mAnimTime);
    }


}
