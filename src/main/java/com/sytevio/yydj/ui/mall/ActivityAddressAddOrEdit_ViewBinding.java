/*
 * Binds ActivityAddressAddOrEdit's title bar, status bar spacer, area text and three input fields
 * from the layout. It routes taps on tv_area and iv_area to the activity's onClick. unbind clears
 * those fields and detaches both listeners, and it may run only once.
 */
package com.sytevio.yydj.ui.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class ActivityAddressAddOrEdit_ViewBinding implements Unbinder {
  private ActivityAddressAddOrEdit target;

  /**
   * view3 keeps tv_area and view2 keeps iv_area; both are held only so unbind can remove their
   * listeners.
   */
  private View view3;

  private View view2;

  @UiThread
  public ActivityAddressAddOrEdit_ViewBinding(ActivityAddressAddOrEdit target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAddressAddOrEdit_ViewBinding(final ActivityAddressAddOrEdit target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    // Bound as a plain View because the activity only resizes it.
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    // iv_area has no field in the activity, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_area, "method 'onClick'");
    view2 = view;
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
    ActivityAddressAddOrEdit target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.v_status_bar = null;
    target.tv_area = null;
    target.et_name = null;
    target.et_mobile = null;
    target.et_address = null;

    view3.setOnClickListener(null);
    view3 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
