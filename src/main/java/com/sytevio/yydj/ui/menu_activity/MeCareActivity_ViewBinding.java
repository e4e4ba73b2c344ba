/*
 * Finds MeCareActivity's three bound views in a view tree, assigns them to its fields, and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view, and
 * unbind may run only once.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MeCareActivity_ViewBinding implements Unbinder {
  private MeCareActivity target;

  @UiThread
  public MeCareActivity_ViewBinding(MeCareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCareActivity_ViewBinding(MeCareActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class. The quoted
    // field name is used in that failure message.
    target.meCareTitle = Utils.findRequiredViewAsType(source, R.id.me_care_title, "field 'meCareTitle'", NormalTitleBar.class);
    target.meCareRv = Utils.findRequiredViewAsType(source, R.id.me_care_rv, "field 'meCareRv'", SwipeRecyclerView.class);
    target.meCareSwipe = Utils.findRequiredViewAsType(source, R.id.me_care_swipe, "field 'meCareSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCareActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meCareTitle = null;
    target.meCareRv = null;
    target.meCareSwipe = null;
  }
}
