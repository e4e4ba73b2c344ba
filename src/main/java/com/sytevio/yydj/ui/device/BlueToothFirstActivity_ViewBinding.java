/*
 * Butter Knife binder that fills BlueToothFirstActivity's title and tv_bind fields from the
 * inflated view tree and nulls them again on unbind. Utils.findRequiredViewAsType looks each view
 * up by id and casts it, and it fails with the quoted field name if the view is absent.
 */
package com.sytevio.yydj.ui.device;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class BlueToothFirstActivity_ViewBinding implements Unbinder {
  private BlueToothFirstActivity target;

  @UiThread
  public BlueToothFirstActivity_ViewBinding(BlueToothFirstActivity target) {
    // With no root given, the lookup starts from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueToothFirstActivity_ViewBinding(BlueToothFirstActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field \'title\'", NormalTitleBar.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field \'tv_bind\'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueToothFirstActivity target = this.target;
    // unbind works once per binder; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_bind = null;
  }
}
