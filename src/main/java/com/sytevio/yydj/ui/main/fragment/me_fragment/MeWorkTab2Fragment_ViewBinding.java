/*
 * Binds the fragment's grid and empty-view fields to views found by id in the inflated layout, and
 * clears both fields again on unbind.
 */
package com.sytevio.yydj.ui.main.fragment.me_fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class MeWorkTab2Fragment_ViewBinding implements Unbinder {
  private MeWorkTab2Fragment target;

  @UiThread
  public MeWorkTab2Fragment_ViewBinding(MeWorkTab2Fragment target, View source) {
    this.target = target;

    target.myWorksRv = Utils.findRequiredViewAsType(source, R.id.my_works_rv, "field 'myWorksRv'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeWorkTab2Fragment target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWorksRv = null;
    target.emptyLayout = null;
  }
}
