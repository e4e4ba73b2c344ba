/*
 * Connects FragmentCircle's fields to views in the inflated layout and routes clicks on the
 * search, empty-icon and release views to its onClick. unbind undoes both and may run only once.
 */
package com.sytevio.yydj.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytevio.yydj.R;

public class FragmentCircle_ViewBinding implements Unbinder {
  private FragmentCircle target;

  /**
   * The three clickable views are kept here so that unbind can detach their listeners; empty_icon
   * has no field on the target.
   */
  private View circleSearchView;

  private View emptyIconView;

  private View circleReleaseView;

  @UiThread
  public FragmentCircle_ViewBinding(FragmentCircle target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the exception message names
    // this field and method.
    view = Utils.findRequiredView(source, R.id.circle_search, "field 'circleSearch' and method 'onClick'");
    target.circleSearch = Utils.castView(view, R.id.circle_search, "field 'circleSearch'", LinearLayout.class);
    circleSearchView = view;
    // The debouncing listener ignores a second click that comes in quick succession, so a fast
    // double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.circleTab = Utils.findRequiredViewAsType(source, R.id.circle_tab, "field 'circleTab'", SlidingTabLayout.class);
    target.circleViewPager = Utils.findRequiredViewAsType(source, R.id.circle_view_pager, "field 'circleViewPager'", ViewPager.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.empty_icon, "method 'onClick'");
    emptyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_release, "method 'onClick'");
    circleReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCircle target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleSearch = null;
    target.circleTab = null;
    target.circleViewPager = null;
    target.emptyLayout = null;

    // Clearing the listeners drops the views' references to target, so the fragment can be
    // collected.
    circleSearchView.setOnClickListener(null);
    circleSearchView = null;
    emptyIconView.setOnClickListener(null);
    emptyIconView = null;
    circleReleaseView.setOnClickListener(null);
    circleReleaseView = null;
  }
}
