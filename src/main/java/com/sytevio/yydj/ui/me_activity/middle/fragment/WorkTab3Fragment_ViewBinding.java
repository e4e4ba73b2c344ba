/*
 * Connects WorkTab3Fragment's list and refresh views to its fields from an inflated root view, and
 * clears them again on unbind.
 */
package com.sytevio.yydj.ui.me_activity.middle.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class WorkTab3Fragment_ViewBinding implements Unbinder {
  private WorkTab3Fragment target;

  @UiThread
  public WorkTab3Fragment_ViewBinding(WorkTab3Fragment target, View source) {
    this.target = target;

    // Looks the view up by id under source and casts it to the field's type. A missing or
    // mismatched view fails here, with the field name in the message.
    target.workTab1 = Utils.findRequiredViewAsType(source, R.id.work_tab1, "field 'workTab1'", RecyclerView.class);
    target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkTab3Fragment target = this.target;
    // Unbinding works only once: the target reference is dropped, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workTab1 = null;
    target.swipeContent = null;
  }
}
