/*
 * Binds a HealthDetail2Activity's calendar, title bar, month label, arrow icon and pager fields to
 * views found under a root view, and sends clicks on the month row to the activity's onClick. The
 * constructor does all lookups at once, and a missing view or one of the wrong type makes it fail.
 * unbind reverses this exactly once: it nulls every bound field and removes the click listener.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class HealthDetail2Activity_ViewBinding implements Unbinder {
  private HealthDetail2Activity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View monthView;

  @UiThread
  public HealthDetail2Activity_ViewBinding(HealthDetail2Activity target) {
    // The decor view is used as the root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthDetail2Activity_ViewBinding(final HealthDetail2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the quoted field
    // in the message.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.iv_month = Utils.findRequiredViewAsType(source, R.id.iv_month, "field 'iv_month'", ImageView.class);
    target.dataDetailViewPager = Utils.findRequiredViewAsType(source, R.id.data_detail_viewPager, "field 'dataDetailViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onClick'");
    monthView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap toggles the month row once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDetail2Activity target = this.target;
    // A second unbind throws here, because target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.title = null;
    target.tv_month = null;
    target.iv_month = null;
    target.dataDetailViewPager = null;

    monthView.setOnClickListener(null);
    monthView = null;
  }
}
