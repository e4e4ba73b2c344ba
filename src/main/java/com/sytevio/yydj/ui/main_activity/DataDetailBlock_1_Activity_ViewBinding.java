/*
 * Connects DataDetailBlock_1_Activity to its layout. The constructor finds each view by resource
 * id under a root view, assigns it to the activity's field, and sends clicks on tv_month_day and
 * fl_current to target.onClick through DebouncingOnClickListener. unbind() undoes all of this and
 * may run only once: a second call finds target null and throws.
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

public class DataDetailBlock_1_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() clears it, and a null value is how a repeat call is detected.
   */
  private DataDetailBlock_1_Activity target;

  /**
   * The clickable views are held here so that unbind() can still detach their listeners after the
   * activity's fields have been set to null.
   */
  private View viewTvMonthDay;

  private View viewFlCurrent;

  @UiThread
  public DataDetailBlock_1_Activity_ViewBinding(DataDetailBlock_1_Activity target) {
    // With no root given, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataDetailBlock_1_Activity_ViewBinding(final DataDetailBlock_1_Activity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is not found under source or the view has a
    // different class; the quoted text names the field in that message.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_month_day, "field 'mTextMonthDay' and method 'onClick'");
    target.mTextMonthDay = Utils.castView(view, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    viewTvMonthDay = view;
    // DebouncingOnClickListener ignores a click that follows an accepted one before the main
    // thread has run again. Both views share onClick, which tells them apart by id.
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
    DataDetailBlock_1_Activity target = this.target;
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

    // Listeners are detached through the references held here, because the activity's fields were
    // already set to null above.
    viewTvMonthDay.setOnClickListener(null);
    viewTvMonthDay = null;
    viewFlCurrent.setOnClickListener(null);
    viewFlCurrent = null;
  }
}
