/*
 * Binds ActivityAddressManager's title bar, status bar spacer and recycler view from the layout,
 * and sends taps on tv_add_address to the activity's onClick. unbind clears those fields and
 * detaches the listener, and it throws if called twice.
 */
package com.sytevio.yydj.ui.mall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class ActivityAddressManager_ViewBinding implements Unbinder {
  private ActivityAddressManager target;

  /**
   * Holds tv_add_address only so that unbind can remove its listener.
   */
  private View view2;

  @UiThread
  public ActivityAddressManager_ViewBinding(ActivityAddressManager target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAddressManager_ViewBinding(final ActivityAddressManager target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_add_address has no field in the activity, so it is looked up only for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAddressManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.v_status_bar = null;
    target.recyclerView = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
