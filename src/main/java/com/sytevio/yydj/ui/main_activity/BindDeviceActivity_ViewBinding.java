/*
 * Connects BindDeviceActivity's view fields and its scan click handler to views found under a root
 * view, and undoes that in unbind(). The constructor fills title, inputImEd, saveBt and
 * quanxian_des_bar, and routes clicks on open_scan to target.onClick. unbind() must be called at
 * most once.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.QuanXianDesBar;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class BindDeviceActivity_ViewBinding implements Unbinder {
  private BindDeviceActivity target;

  private View openScanView;

  @UiThread
  public BindDeviceActivity_ViewBinding(BindDeviceActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched for the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindDeviceActivity_ViewBinding(final BindDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.inputImEd = Utils.findRequiredViewAsType(source, R.id.input_im_ed, "field 'inputImEd'", EditText.class);
    target.saveBt = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'saveBt'", TextView.class);
    target.quanxian_des_bar = Utils.findRequiredViewAsType(source, R.id.quanxian_des_bar, "field 'quanxian_des_bar'", QuanXianDesBar.class);
    // openScanView is kept so that unbind() can remove the listener later.
    view = Utils.findRequiredView(source, R.id.open_scan, "method 'onClick'");
    openScanView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindDeviceActivity target = this.target;
    // A second call to unbind() throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.inputImEd = null;
    target.saveBt = null;
    target.quanxian_des_bar = null;

    // Removing the listener stops the view from referencing the activity after unbinding.
    openScanView.setOnClickListener(null);
    openScanView = null;
  }
}
