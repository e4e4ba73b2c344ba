/*
 * Sizes a check box's compound drawables from layout attributes instead of from their intrinsic
 * size. The attribute constructor reads imgWidth and imgHeight as pixels, and each measure pass
 * applies them as bounds to the side drawables after the normal measurement.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonutils.DensityUtil;

public class MyCheckBox extends AppCompatCheckBox {
    /**
     * Drawable width and height in pixels; they stay 0 when the view is built with the
     * one-argument constructor, because only the attribute constructor sets them.
     */
    private float mImg_width;
    private float mImg_height;
    public MyCheckBox(Context context) {
        super(context);
    }
    /**
     * Measures normally first, then gives a present drawable the bounds (0, 0, width, height),
     * with each float size cast down to int, so 24.8 becomes 24.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getCompoundDrawables returns left, top, right, bottom in that order, and any of them may
        // be null.
        Drawable drawable_left = getCompoundDrawables()[0];
        Drawable drawable_top = getCompoundDrawables()[1];
        Drawable drawable_right = getCompoundDrawables()[2];
        Drawable drawable_bottom = getCompoundDrawables()[3];

        if (drawable_left != null) {
            drawable_left.setBounds(0, 0, (int) mImg_width, (int) mImg_height);
            // setCompoundDrawables keeps the bounds just set instead of the intrinsic size, and is
            // passed null for the other three sides.
            setCompoundDrawables(drawable_left, null, null, null);
        }
        if (drawable_right != null) {
            drawable_right.setBounds(0, 0, (int) mImg_width, (int) mImg_height);
            setCompoundDrawables(null, null, drawable_right, null);
        }
        if (drawable_top != null) {
            drawable_top.setBounds(0, 0, (int) mImg_width, (int) mImg_height);
            setCompoundDrawables(null, drawable_top, null, null);
        }
        if (drawable_bottom != null) {
            drawable_bottom.setBounds(0, 0, (int) mImg_width, (int) mImg_height);
            setCompoundDrawables(null, null, null, drawable_bottom);
        }
    }
    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getDimension converts the attribute's unit (dp, sp, px and so on) into pixels as a
        // float.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImgSize);
        // Each size defaults to 18dp in pixels.
        mImg_width = a.getDimension(R.styleable.ImgSize_imgWidth, DensityUtil.dp2px(getContext(),18));
        mImg_height = a.getDimension(R.styleable.ImgSize_imgHeight, DensityUtil.dp2px(getContext(),18));
        // Returns the TypedArray to its pool; it must not be read after this.
        a.recycle();
    }
}
