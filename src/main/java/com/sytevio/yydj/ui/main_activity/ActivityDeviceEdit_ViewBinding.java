/*
 * Binds ActivityDeviceEdit's name field, title bar, IMEI text and save button to their layout ids,
 * and nulls them on unbind. The one-argument constructor looks them up in the window's decor view.
 * A missing or mistyped view throws with the field name in the message. unbind can run once; after
 * that target is null and a further call throws.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class ActivityDeviceEdit_ViewBinding implements Unbinder {
  private ActivityDeviceEdit target;

  @UiThread
  public ActivityDeviceEdit_ViewBinding(ActivityDeviceEdit target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDeviceEdit_ViewBinding(ActivityDeviceEdit target, View source) {
    this.target = target;

    // The view classes passed here must match the field types in ActivityDeviceEdit, or the type
    // check fails at bind time.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.title=Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.tv_imei=Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'tv_imei'", TextView.class);
    target.tv_save=Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDeviceEdit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.title=null;
    target.tv_imei=null;
    target.tv_save=null;
  }

}
