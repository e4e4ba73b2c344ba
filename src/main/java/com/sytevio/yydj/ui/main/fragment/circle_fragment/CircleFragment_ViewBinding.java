/*
 * Connects CircleFragment's three view fields to views in the inflated layout by id and clears
 * them again on unbind. The constructor fails if any of the three ids is missing or has another
 * view type. unbind may run once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.sytevio.yydj.ui.main.fragment.circle_fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  @UiThread
  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.circleFmRv = Utils.findRequiredViewAsType(source, R.id.circle_fm_rv, "field 'circleFmRv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.circle_fm_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.emptyLayout = null;
    target.circleFmRv = null;
    target.swipeRefreshLayout = null;
  }
}
