/*
 * Finds the three views of CareMeActivity by id, stores them in its annotated fields, and clears
 * those fields again on unbind.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class CareMeActivity_ViewBinding implements Unbinder {
  private CareMeActivity target;

  @UiThread
  public CareMeActivity_ViewBinding(CareMeActivity target) {
    // Uses the window's decor view as the root that every lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CareMeActivity_ViewBinding(CareMeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the message names the field.
    target.meCareTitle = Utils.findRequiredViewAsType(source, R.id.me_care_title, "field 'meCareTitle'", NormalTitleBar.class);
    target.meCareRv = Utils.findRequiredViewAsType(source, R.id.me_care_rv, "field 'meCareRv'", RecyclerView.class);
    target.meCareSwipe = Utils.findRequiredViewAsType(source, R.id.me_care_swipe, "field 'meCareSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CareMeActivity target = this.target;
    // A second unbind is an error. After the first one the activity's view fields are null, which
    // is what the activity's null checks guard against.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meCareTitle = null;
    target.meCareRv = null;
    target.meCareSwipe = null;
  }
}
