/*
 * Connects DataDetailBlock_2_Activity to its layout. Each view is found by resource id under a
 * root view and stored in the activity's field. Clicks on tv_month_day and fl_current reach
 * target.onClick through DebouncingOnClickListener. unbind() clears every field and both listeners
 * and may run only once; a repeat call throws because target is already null.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.sytevio.yydj.R;

public class DataDetailBlock_2_Activity_ViewBinding implements Unbinder {
  /**
   * Set while bound. unbind() nulls it, and that null value is how a second unbind() is detected.
   */
  private DataDetailBlock_2_Activity target;

  /**
   * The two clickable views are held here so that their listeners can be removed in unbind() even
   * after the activity's fields are nulled.
   */
  private View viewTvMonthDay;

  private View viewFlCurrent;

  @UiThread
  public DataDetailBlock_2_Activity_ViewBinding(DataDetailBlock_2_Activity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataDetailBlock_2_Activity_ViewBinding(final DataDetailBlock_2_Activity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in the message.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_month_day, "field 'mTextMonthDay' and method 'onClick'");
    target.mTextMonthDay = Utils.castView(view, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    viewTvMonthDay = view;
    // DebouncingOnClickListener ignores a click that follows an accepted one before the main
    // thread has run again. Both views share onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
    target.mTextLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
    target.ibCalendar = Utils.findRequiredViewAsType(source, R.id.ib_calendar, "field 'ibCalendar'", ImageView.class);
    target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_current, "field 'flCurrent' and method 'onClick'");
    target.flCurrent = Utils.castView(view, R.id.fl_current, "field 'flCurrent'", FrameLayout.class);
    viewFlCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.dataChart = Utils.findRequiredViewAsType(source, R.id.data_chart, "field 'dataChart'", LineChart.class);
    target.chartNoDataContent = Utils.findRequiredViewAsType(source, R.id.chart_no_data, "field 'chartNoDataContent'", RelativeLayout.class);
    target.dataDetailViewPager = Utils.findRequiredViewAsType(source, R.id.data_detail_viewPager, "field 'dataDetailViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDetailBlock_2_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.mTextMonthDay = null;
    target.mTextYear = null;
    target.mTextLunar = null;
    target.ibCalendar = null;
    target.mTextCurrentDay = null;
    target.flCurrent = null;
    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.dataChart = null;
    target.chartNoDataContent = null;
    target.dataDetailViewPager = null;

    // The held references are used here because the activity fields were already set to null
    // above.
    viewTvMonthDay.setOnClickListener(null);
    viewTvMonthDay = null;
    viewFlCurrent.setOnClickListener(null);
    viewFlCurrent = null;
  }
}
