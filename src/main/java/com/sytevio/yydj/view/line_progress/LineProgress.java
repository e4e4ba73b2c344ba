/*
 * Draws a horizontal progress line from the left edge, with the percentage label trailing its end.
 * The constructor reads colors, text size, stroke width, progress and max from attributes, and
 * initData copies them into two Paints. onMeasure settles the size, then derives the center line,
 * the text baseline and the full line length, which onDraw scales by progress/progressMax.
 * setColor rebuilds the paints, and both setters request a redraw.
 */
package com.sytevio.yydj.view.line_progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sytevio.yydj.R;

public class LineProgress extends View {
    private float paintProgressWidth =8; // 进度条宽度
    private float paintTextSize = 12; // 文字大小
    private int paintLeftColor = 0xFF31C38B; // 左边进度条颜色 - 绿色
    private int paintTextColor = 0xFF666666; // 文字颜色
    private float progress = 100; // 传入的进度值
    private float progressMax = 100; // 总进度
    private int viewWidth;
    private int viewCenterY;
    private Paint paintleft = new Paint(); // 左边进度的画笔
    private Paint paintText = new Paint(); // 字体画笔
    private Rect rect = new Rect(); // 获取文字的宽度
    private int textWidth;
    private float textBottomY;
    /**
     * The line length at progress equal to progressMax; the remaining width stays free for the
     * label.
     */
    private int totalMovedLength; // 总移动的距离
    private void getWidthAndHeight() {
        // A four-character sample stands for the widest label, so its width is reserved before the
        // line length is set.
        String text = "000%";
        paintText.getTextBounds(text, 0, text.length(), rect);
        textWidth = rect.width();
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        viewWidth = width;
        viewCenterY = height/2;
        // 获取到文字的一半高度的加上中心点的高度，就是真实的Y轴坐标
        this.textBottomY = this.viewCenterY + rect.height()/2;
        // 总移动的距离 = 控件宽度的90% - 文字宽度
        totalMovedLength = (int) (viewWidth * 0.9 - textWidth);
    }
    public LineProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttr(attrs);
        initData();
    }
    private int dp2px(Context context , float dp){
        float scale = context.getResources().getDisplayMetrics().density ;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        int px =  (int) (dp * scale+0.5f);
        return px;
    }
    // 拿到控件初始化的属性
    private void initAttr(@Nullable AttributeSet attrs) {
        // The field values are the defaults, so the 8 and 12 are raw pixels.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LineProgress);
        paintLeftColor = ta.getColor(R.styleable.LineProgress_lpLeftColor,paintLeftColor);
        paintTextColor = ta.getColor(R.styleable.LineProgress_lpTextColor,paintTextColor);
        paintTextSize = ta.getDimension(R.styleable.LineProgress_lpTextSize,paintTextSize);
        progressMax = ta.getFloat(R.styleable.LineProgress_lpProgressMax,progressMax);
        progress = ta.getFloat(R.styleable.LineProgress_lpProgress,progress);
        paintProgressWidth = ta.getDimension(R.styleable.LineProgress_lpProgressWidth,paintProgressWidth);
        ta.recycle();
    }

    // 设置画笔的初始化数据
    private void initData(){
        // 左边进度条的画笔
        paintleft.setColor(paintLeftColor);
        paintleft.setStrokeWidth(paintProgressWidth);
        paintleft.setAntiAlias(true);
        paintleft.setStyle(Paint.Style.FILL_AND_STROKE); // 画笔样式 ：填充并描边
        paintleft.setStrokeCap(Paint.Cap.ROUND); // 圆角
        paintleft.setPathEffect(new CornerPathEffect(100)); //直线为弧线
        // 右边文字的画笔
        paintText.setColor(paintTextColor);
        paintText.setTextSize(paintTextSize);
        paintText.setAntiAlias(true);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 算出要移动的距离
        float movedLength = (progress / progressMax)*totalMovedLength;
        // 如果进度是0，则左边的进度条不画
        if (progress!=0){
            // Example: progress 50, max 100 and a totalMovedLength of 150 give a line from x 0 to
            // 75 at the vertical center.
            canvas.drawLine(0, viewCenterY, movedLength, viewCenterY, paintleft);
            // 画文字 -- 文字的x是左边距加上移动的坐标
            canvas.drawText(progress +"%", movedLength+dp2px(getContext(),10), this.textBottomY, paintText); // 基准点是基线
        }else {
            canvas.drawText(progress +"%", movedLength+dp2px(getContext(),0), this.textBottomY, paintText); // 基准点是基线
        }

    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super stays when neither side is AT_MOST; wrap-content sides fall back
        // to 200 raw pixels.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wideModle = MeasureSpec.getMode(widthMeasureSpec);
        int wideSize = MeasureSpec.getSize(widthMeasureSpec);
        int hightModle = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if(wideModle == MeasureSpec.AT_MOST && hightModle == MeasureSpec.AT_MOST){
            setMeasuredDimension(200,200);
        }else if(wideModle == MeasureSpec.AT_MOST){
            setMeasuredDimension(200,heightSize);
        } else if(hightModle == MeasureSpec.AT_MOST){
            setMeasuredDimension(wideSize,200);
        }
        // This must run after the final setMeasuredDimension because it reads the measured size;
        // before the first measure, onDraw uses zeros.
        getWidthAndHeight();
    }
    public void setColor(int color){
        paintLeftColor = color;
        // The paints hold copies of the field values, so the new color takes effect only once
        // initData reapplies them.
        initData();
        invalidate();
    }
    public void setProgress(Float progress){
        // The value is stored without clamping against progressMax; unboxing a null Float throws
        // NullPointerException.
        this.progress = progress;
        invalidate();
    }
}
