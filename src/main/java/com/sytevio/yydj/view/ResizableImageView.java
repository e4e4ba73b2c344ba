/*
 * Measures an image to fill the offered width, with a height that follows the drawable's aspect
 * ratio but never drops below 200dp.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.jaydenxiao.common.commonutils.DensityUtils;

public class ResizableImageView extends AppCompatImageView {
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // The height floor, converted to pixels for the current screen density.
        int DEFAULT_IMG_HEIGHT = DensityUtils.dp2px(this.getContext(), 200);
        if (drawable != null) {
            // Example: width 1080 and a 400x300 drawable give ceil(1080*300/400) = 810. At density
            // 3 the floor is 600, so the height is 810.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            /**
             * 高度根据使得图片的宽度充满屏幕计算而得
             */
            setMeasuredDimension(
                    width,
                    Math.max((int) Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth()), DEFAULT_IMG_HEIGHT)
            );
        } else {
            // Without a drawable there is no ratio, so standard measurement applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
