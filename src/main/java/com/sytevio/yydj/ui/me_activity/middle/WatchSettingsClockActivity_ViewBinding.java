package com.sytevio.yydj.ui.me_activity.middle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

/**
 * Butter Knife binding that fills the clock screen's title bar, list and refresh layout, and
 * routes add_clock clicks to the activity's no-argument onClick(). unbind() clears them once and
 * throws on a repeat call.
 */
public class WatchSettingsClockActivity_ViewBinding implements Unbinder {
  private WatchSettingsClockActivity target;

  /**
   * Held only so unbind() can detach the add button's listener.
   */
  private View viewAddClock;

  @UiThread
  public WatchSettingsClockActivity_ViewBinding(WatchSettingsClockActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchSettingsClockActivity_ViewBinding(final WatchSettingsClockActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted description when the id is missing
    // or the view has the wrong class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.clockRv = Utils.findRequiredViewAsType(source, R.id.clock_rv, "field 'clockRv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'",
        SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add_clock, "method 'onClick'");
    viewAddClock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on because the activity's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchSettingsClockActivity target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.clockRv = null;
    target.swipeRefreshLayout = null;

    viewAddClock.setOnClickListener(null);
    viewAddClock = null;
  }
}
