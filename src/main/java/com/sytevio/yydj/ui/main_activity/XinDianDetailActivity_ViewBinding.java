/*
 * Binds the views of XinDianDetailActivity's layout to the activity's fields. Clicks on
 * tv_month_day and fl_current are routed to target.onClick through ButterKnife's
 * DebouncingOnClickListener, which filters rapid repeat clicks. Those two views are also kept in
 * fields of this binding, so unbind can detach their listeners after nulling the bound fields.
 * Required lookups throw when a view is missing or has the wrong type.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class XinDianDetailActivity_ViewBinding implements Unbinder {
  private XinDianDetailActivity target;

  private View monthDayView;

  private View flCurrentView;

  @UiThread
  public XinDianDetailActivity_ViewBinding(XinDianDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinDianDetailActivity_ViewBinding(final XinDianDetailActivity target, View source) {
    this.target = target;

    target.meCareTitle = Utils.findRequiredViewAsType(source, R.id.me_care_title, "field 'meCareTitle'", NormalTitleBar.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    View view;
    // Looked up untyped first, so the same View can get a click listener and also be stored, cast,
    // in the typed field.
    view = Utils.findRequiredView(source, R.id.tv_month_day, "field 'mTextMonthDay' and method 'onClick'");
    target.mTextMonthDay = Utils.castView(view, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    // Kept only so unbind can remove the listener from this view.
    monthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view holds a reference to the activity
        // until unbind clears it.
        target.onClick(p0);
      }
    });
    target.mTextYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
    target.mTextLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
    target.ibCalendar = Utils.findRequiredViewAsType(source, R.id.ib_calendar, "field 'ibCalendar'", ImageView.class);
    target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_current, "field 'flCurrent' and method 'onClick'");
    target.flCurrent = Utils.castView(view, R.id.fl_current, "field 'flCurrent'", FrameLayout.class);
    // Kept for the same reason as monthDayView: unbind needs it to detach the listener.
    flCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinDianDetailActivity target = this.target;
    // Unbinding works once: target is cleared on the first call, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meCareTitle = null;
    target.tvBack = null;
    target.mTextMonthDay = null;
    target.mTextYear = null;
    target.mTextLunar = null;
    target.ibCalendar = null;
    target.mTextCurrentDay = null;
    target.flCurrent = null;
    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.recycler_view = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners captured.
    monthDayView.setOnClickListener(null);
    monthDayView = null;
    flCurrentView.setOnClickListener(null);
    flCurrentView = null;
  }
}
