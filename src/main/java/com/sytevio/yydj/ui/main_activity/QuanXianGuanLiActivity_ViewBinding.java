/*
 * Binds QuanXianGuanLiActivity's title field to its title bar and clears it again on unbind; that
 * screen's other views are found in initView. A second unbind throws, because the first one sets
 * target to null.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class QuanXianGuanLiActivity_ViewBinding implements Unbinder {
  private QuanXianGuanLiActivity target;

  @UiThread
  public QuanXianGuanLiActivity_ViewBinding(QuanXianGuanLiActivity target) {
    // With no source view given, the window's decor view is searched for the title bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanXianGuanLiActivity_ViewBinding(QuanXianGuanLiActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanXianGuanLiActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
  }
}
