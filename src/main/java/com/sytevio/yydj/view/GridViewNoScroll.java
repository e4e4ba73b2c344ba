/*
 * Grid view that measures to the full height of all its rows instead of scrolling, for placing
 * inside a scrolling parent.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewNoScroll extends GridView {

    public GridViewNoScroll(Context context)
    {
        super(context);
    }

    public GridViewNoScroll(Context context, 
                        AttributeSet attrs)
    {
        super(context, attrs);
    }

    public GridViewNoScroll(Context context, 
            AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     *  设置不滚动
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        // Integer.MAX_VALUE >> 2 is the largest size the spec's 30-bit size field holds, so
        // AT_MOST with it lets the grid measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
