/*
 * ButterKnife binding for FragmentAnnuity. It assigns the fragment's list and refresh-layout
 * fields from the given root view by id, and fails if either view is missing or has another type.
 * unbind sets both fields to null and throws if it is called a second time.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentAnnuity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which checks it to reject a repeated call.
   */
  private FragmentAnnuity target;

  @UiThread
  public FragmentAnnuity_ViewBinding(FragmentAnnuity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAnnuity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
