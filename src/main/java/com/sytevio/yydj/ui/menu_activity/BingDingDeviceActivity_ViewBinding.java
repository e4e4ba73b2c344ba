/*
 * Binds the device-binding screen. It finds the title bar and the two account rows, stores them in
 * the activity, and sends taps on four rows to the activity's single onClick, which branches on
 * the view id. The two account rows are both fields and click targets, while the shop row and the
 * other-device row are click targets only. unbind clears the fields and listeners and may be
 * called just once.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.BingDingAccountItem;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class BingDingDeviceActivity_ViewBinding implements Unbinder {
  private BingDingDeviceActivity target;

  /**
   * Each of the four clickable views is held here so unbind can remove its listener, including the
   * two that have no field on the activity.
   */
  private View accountWatchView;

  private View accountDeviceView;

  private View accountOtherDeviceView;

  private View accountGoJingdongView;

  @UiThread
  public BingDingDeviceActivity_ViewBinding(BingDingDeviceActivity target) {
    // The decor view is the search root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingDingDeviceActivity_ViewBinding(final BingDingDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    // One lookup serves both the field and the listener; castView then checks that the found view
    // is a BingDingAccountItem and throws otherwise.
    view = Utils.findRequiredView(source, R.id.account_watch, "field 'accountWatch' and method 'onClick'");
    target.accountWatch = Utils.castView(view, R.id.account_watch, "field 'accountWatch'", BingDingAccountItem.class);
    accountWatchView = view;
    // The debouncing listener filters a burst of taps before onClick, which launches screens for
    // result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_device, "field 'accountDevice' and method 'onClick'");
    target.accountDevice = Utils.castView(view, R.id.account_device, "field 'accountDevice'", BingDingAccountItem.class);
    accountDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The other-device row gets a listener but no field, because the activity only reacts to its
    // clicks.
    view = Utils.findRequiredView(source, R.id.account_other_device, "method 'onClick'");
    accountOtherDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_go_jingdong, "method 'onClick'");
    accountGoJingdongView = view;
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
    BingDingDeviceActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.accountWatch = null;
    target.accountDevice = null;

    // The listeners capture the activity, so they are detached to stop the views from keeping it
    // reachable.
    accountWatchView.setOnClickListener(null);
    accountWatchView = null;
    accountDeviceView.setOnClickListener(null);
    accountDeviceView = null;
    accountOtherDeviceView.setOnClickListener(null);
    accountOtherDeviceView = null;
    accountGoJingdongView.setOnClickListener(null);
    accountGoJingdongView = null;
  }
}
