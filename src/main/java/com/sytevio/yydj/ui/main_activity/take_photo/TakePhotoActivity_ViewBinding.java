/*
 * Binds TakePhotoActivity's annotated fields to views from its layout and sends clicks on the
 * three clickable views to the activity's onClick method, following ButterKnife's Unbinder
 * contract. The constructor looks up each view by id and throws if a view is absent or of the
 * wrong type. unbind reverses every assignment and detaches the listeners, and it may be called
 * only once.
 */
package com.sytevio.yydj.ui.main_activity.take_photo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.NoScrollViewPager;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class TakePhotoActivity_ViewBinding implements Unbinder {
  private TakePhotoActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View takePhotoView;

  private View tipsView;

  private View buttonView;

  @UiThread
  public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
    // With no explicit source, views are searched under the activity window's decor view, which
    // must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    View view;
    // The description text appears in the exception thrown when the id is not found in the layout.
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'take_photo' and method 'onClick'");
    target.take_photo = Utils.castView(view, R.id.take_photo, "field 'take_photo'", AppCompatButton.class);
    takePhotoView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before passing them
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tips, "field 'rl_tips' and method 'onClick'");
    target.rl_tips = Utils.castView(view, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_button, "field 'rl_button' and method 'onClick'");
    target.rl_button = Utils.castView(view, R.id.rl_button, "field 'rl_button'", RelativeLayout.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are only assigned, so they need no listener cleanup in unbind.
    target.ll_can_take_photo = Utils.findRequiredViewAsType(source, R.id.ll_can_take_photo, "field 'll_can_take_photo'", LinearLayout.class);
    target.switchcompat_can_take_photo = Utils.findRequiredViewAsType(source, R.id.switchcompat_can_take_photo, "field 'switchcompat_can_take_photo'", SwitchCompat.class);
    target.workTabTitle = Utils.findRequiredViewAsType(source, R.id.work_tab_title, "field 'workTabTitle'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.work_view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of acting on stale references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.take_photo = null;
    target.rl_tips = null;
    target.rl_button = null;
    target.ll_can_take_photo = null;
    target.switchcompat_can_take_photo = null;
    target.workTabTitle = null;
    target.viewPager = null;

    // Removing the listeners drops their references to the activity along with the views.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
