/*
 * Binds the four views of ActivityOrderList by resource id at construction and clears them in
 * unbind. It adds no click listeners, and unbind may be called only once.
 */
package com.sytevio.yydj.ui.mall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.tab_layout.BoldTabLayout;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class ActivityOrderList_ViewBinding implements Unbinder {
  private ActivityOrderList target;

  @UiThread
  public ActivityOrderList_ViewBinding(ActivityOrderList target) {
    // The decor view is the search root, so the title, tabs and pager are found anywhere in the
    // window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderList_ViewBinding(ActivityOrderList target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a mismatched class fails with the
    // quoted field name before the activity uses the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", BoldTabLayout.class);
    target.viewPage2 = Utils.findRequiredViewAsType(source, R.id.view_page2, "field 'viewPage2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOrderList target = this.target;
    // Nulling target makes a repeated unbind throw rather than clearing the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.v_status_bar = null;
    target.tabLayout = null;
    target.viewPage2 = null;
  }
}
