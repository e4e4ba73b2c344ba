/*
 * Assigns DataXindianActivity's annotated fields from views found under a root view. Clicks on the
 * month/day text, the current-day frame and the buy button are routed to target.onClick through
 * debouncing listeners. The one-argument constructor uses the window's decor view as the root.
 * unbind nulls every field and detaches the three listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.ItemDataDetailXdView;

public class DataXindianActivity_ViewBinding implements Unbinder {
  private DataXindianActivity target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View viewMonthDay;

  private View viewCurrent;

  private View viewBuyXindian;

  @UiThread
  public DataXindianActivity_ViewBinding(DataXindianActivity target) {
    // Binds against the whole window content, so every id must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataXindianActivity_ViewBinding(final DataXindianActivity target, View source) {
    this.target = target;

    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // A single lookup serves both the mTextMonthDay field and the click routing. The required
    // lookup fails when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_month_day, "field 'mTextMonthDay' and method 'onClick'");
    target.mTextMonthDay = Utils.castView(view, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    viewMonthDay = view;
    // A debouncing listener, so a quick double tap reaches onClick only once.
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
    viewCurrent = view;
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
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_xindian = Utils.findRequiredViewAsType(source, R.id.tv_xindian, "field 'tv_xindian'", TextView.class);
    target.bingzheng = Utils.findRequiredViewAsType(source, R.id.bingzheng, "field 'bingzheng'", TextView.class);
    target.xindian_num = Utils.findRequiredViewAsType(source, R.id.xindian_num, "field 'xindian_num'", TextView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The buy button has no field in the activity and is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.buy_xindian, "method 'onClick'");
    viewBuyXindian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The argument order sets each view's position in the list that getIndicatorView reads.
    // listFilteringNull would drop nulls, but the required lookups have already rejected missing
    // views.
    target.itemDataDetailXdViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.xinlv, "field 'itemDataDetailXdViews'", ItemDataDetailXdView.class), 
        Utils.findRequiredViewAsType(source, R.id.qtc, "field 'itemDataDetailXdViews'", ItemDataDetailXdView.class), 
        Utils.findRequiredViewAsType(source, R.id.pbo, "field 'itemDataDetailXdViews'", ItemDataDetailXdView.class), 
        Utils.findRequiredViewAsType(source, R.id.pr, "field 'itemDataDetailXdViews'", ItemDataDetailXdView.class), 
        Utils.findRequiredViewAsType(source, R.id.qrs, "field 'itemDataDetailXdViews'", ItemDataDetailXdView.class), 
        Utils.findRequiredViewAsType(source, R.id.qt, "field 'itemDataDetailXdViews'", ItemDataDetailXdView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DataXindianActivity target = this.target;
    // Clearing target first makes any second call fail here instead of nulling the fields again.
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
    target.tv_more = null;
    target.tv_xindian = null;
    target.bingzheng = null;
    target.xindian_num = null;
    target.tv_nodata = null;
    target.progress = null;
    target.recyclerView = null;
    target.itemDataDetailXdViews = null;

    // Detaching the listeners stops these views from calling onClick on the activity after
    // unbinding.
    viewMonthDay.setOnClickListener(null);
    viewMonthDay = null;
    viewCurrent.setOnClickListener(null);
    viewCurrent = null;
    viewBuyXindian.setOnClickListener(null);
    viewBuyXindian = null;
  }
}
