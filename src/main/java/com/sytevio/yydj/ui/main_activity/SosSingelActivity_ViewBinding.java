/*
 * Binds the four views of SosSingelActivity's layout to the activity's fields and clears them
 * again on unbind. The one-argument constructor searches under the window's decor view.
 * findRequiredViewAsType throws if an id is missing or its view has the wrong type.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.EmptyLayout;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class SosSingelActivity_ViewBinding implements Unbinder {
  private SosSingelActivity target;

  @UiThread
  public SosSingelActivity_ViewBinding(SosSingelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SosSingelActivity_ViewBinding(SosSingelActivity target, View source) {
    this.target = target;

    target.sosTitle = Utils.findRequiredViewAsType(source, R.id.sos_title, "field 'sosTitle'", NormalTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SosSingelActivity target = this.target;
    // Unbinding works once: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sosTitle = null;
    target.recyclerView = null;
    target.ll_bottom = null;
    target.empty_layout = null;
  }
}
