/*
 * Bolds the text of whichever tab is selected and un-bolds the one selected before it, on top of
 * the Material TabLayout. Both direct selection through selectTab and swipe-driven updates through
 * setScrollPosition go through handlerTabLayoutBold, and lastPosition, which both share, records
 * which tab is currently bold.
 */
package com.sytevio.yydj.view.tab_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

/**
 * 可选中后字体加粗的TabLayout
 */
public class BoldTabLayout extends TabLayout {
    /**
     * Index of the tab last made bold; -1 means none has been bolded yet, so there is nothing to
     * un-bold.
     */
    private int lastPosition = -1;

    public BoldTabLayout(@NonNull Context context) {
        super(context);
    }

    public BoldTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BoldTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets fake bold on every TextView that is a direct child of the tab's view; deeper nested
     * text and non-text children are left alone, and a null tab does nothing.
     */
    public void handlerTabLayoutBold(Tab tab, boolean bold) {
        if (tab == null) {
            return;
        }
        //设置所有文字的加粗状态
        ViewGroup slidingTabStrip = (ViewGroup) tab.view;
        for (int j = 0; j < slidingTabStrip.getChildCount(); j++) {
            if (slidingTabStrip.getChildAt(j) instanceof TextView) {
                TextView textView = (TextView) slidingTabStrip.getChildAt(j);
                textView.getPaint().setFakeBoldText(bold);
            }
        }
    }

    @Override
    public void selectTab(@Nullable Tab tab, boolean updateIndicator) {
        // Calls super first so getSelectedTabPosition below already returns the new tab's index.
        super.selectTab(tab, updateIndicator);
        if (lastPosition > -1) {
            handlerTabLayoutBold(getTabAt(lastPosition), false);
        }
        // Stores the new position before bolding, so the next selection un-bolds this tab.
        lastPosition = getSelectedTabPosition();
        handlerTabLayoutBold(tab, true);
    }

    @Override
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText, boolean updateIndicatorPosition) {
        super.setScrollPosition(position, positionOffset, updateSelectedText, updateIndicatorPosition);
        if (updateSelectedText) {
            // Rounds to the tab nearest the scroll point, e.g. position 2 with offset 0.6 gives 3,
            // with offset 0.4 gives 2.
            int nowPosition = Math.round(position + positionOffset);
            if (lastPosition > -1) {
                handlerTabLayoutBold(getTabAt(lastPosition), false);
            }
            lastPosition = nowPosition;
            handlerTabLayoutBold(getTabAt(nowPosition), true);
        }
    }

    public static abstract class OnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabUnselected(Tab tab) {

        }

        @Override
        public void onTabReselected(Tab tab) {

        }
    }
}
