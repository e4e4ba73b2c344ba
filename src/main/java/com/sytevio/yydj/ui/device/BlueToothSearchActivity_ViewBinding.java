/*
 * Looks up the title bar, the recycler view and the refresh layout by id, stores them in the
 * activity's fields, and unbind clears them again. The one-argument constructor uses the window's
 * decor view as the root, so the content view must already be set; a missing view or wrong type
 * makes findRequiredViewAsType throw.
 */
package com.sytevio.yydj.ui.device;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BlueToothSearchActivity_ViewBinding implements Unbinder {
  private BlueToothSearchActivity target;

  @UiThread
  public BlueToothSearchActivity_ViewBinding(BlueToothSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueToothSearchActivity_ViewBinding(BlueToothSearchActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueToothSearchActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
