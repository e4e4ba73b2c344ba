/*
 * Finds the title bar and the three switch views of CircleSettingsActivity by id, stores them in
 * its fields, and sets them back to null on unbind.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.NoticesSettingsView;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class CircleSettingsActivity_ViewBinding implements Unbinder {
  private CircleSettingsActivity target;

  @UiThread
  public CircleSettingsActivity_ViewBinding(CircleSettingsActivity target) {
    // Uses the window's decor view as the root that all lookups search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSettingsActivity_ViewBinding(CircleSettingsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.circleItemT1 = Utils.findRequiredViewAsType(source, R.id.circle_item_t1, "field 'circleItemT1'", NoticesSettingsView.class);
    target.circleItemT2 = Utils.findRequiredViewAsType(source, R.id.circle_item_t2, "field 'circleItemT2'", NoticesSettingsView.class);
    target.circleItemT3 = Utils.findRequiredViewAsType(source, R.id.circle_item_t3, "field 'circleItemT3'", NoticesSettingsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSettingsActivity target = this.target;
    // Throws if unbind is called twice, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.circleItemT1 = null;
    target.circleItemT2 = null;
    target.circleItemT3 = null;
  }
}
