/*
 * Builds a tab strip whose tabs each use the item_round_item layout, with the title text in
 * tv_title and an optional background drawable. It inherits the selection tracking of
 * BoldTabLayout but overrides the bolding step, so only the custom view's tv_title is bolded.
 */
package com.sytevio.yydj.view.tab_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.sytevio.yydj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆角tab
 */
public class RoundTabLayout extends BoldTabLayout {

    private List<String> titles;

    public RoundTabLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public RoundTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Starts with an empty list so titles is never null before setTitle runs.
     */
    private void init() {
        titles = new ArrayList<>();
    }

    @Override
    public void handlerTabLayoutBold(Tab tab, boolean bold) {
        // Tabs without a custom view are skipped, unlike the parent, which scans the tab view's
        // own children.
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        //设置标题的加粗状态
        TextView tv = tab.getCustomView().findViewById(R.id.tv_title);
        if (tv != null) {
            tv.getPaint().setFakeBoldText(bold);
        }
    }

    /**
     * Same as the two-argument form with -1, meaning no background is applied.
     */
    public void setTitle(List<String> titles) {
        setTitle(titles, -1);
    }

    /**
     * Replaces all tabs with one per string, in list order; selecter is a drawable resource id for
     * tv_title's background, and -1 leaves the layout's default.
     */
    public void setTitle(List<String> titles, int selecter) {
        removeAllTabs();
        // Keeps the caller's list itself rather than a copy.
        this.titles = titles;
        for (String s : titles) {
            Tab tab = newTab();
            tab.setCustomView(R.layout.item_round_item);
            if (tab.getCustomView() != null) {
                TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
                tv_title.setText(s);
                if (selecter != -1) {
                    tv_title.setBackgroundResource(selecter);
                }
            }
            addTab(tab);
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
