/*
 * Tells CalendarLayout whether this container's content is scrolled to the top. It asks the
 * adapter of a ViewPager that must be its first child.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.haibin.calendarview.CalendarLayout;
import com.sytevio.yydj.ui.adapter.ViewPagerAdapter;

public class CalendarLinearLayout extends LinearLayout implements CalendarLayout.CalendarScrollView {

	 public CalendarLinearLayout(Context context) {
		  super(context);
	 }
	 private ViewPagerAdapter mAdapter;

	 public CalendarLinearLayout(Context context, @Nullable AttributeSet attrs) {
		  super(context, attrs);
	 }

	 @Override
	 public boolean isScrollToTop() {
		  // The adapter is looked up on the first query, not in the constructor, because children
		  // are only added after construction. If the first child is not a ViewPager, the answer
		  // stays false.
		  if (mAdapter == null && getChildCount() > 0 && getChildAt(0) instanceof ViewPager) {
				ViewPager mViewPager = (ViewPager) getChildAt(0);
				mAdapter = (ViewPagerAdapter) mViewPager.getAdapter();
		  }
		  return mAdapter != null && mAdapter.isScrolledToTop();
	 }
}
