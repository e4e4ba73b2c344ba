/*
 * Butter Knife binder for BlueToothLinkActivity: it looks up the title bar, name and state views,
 * both checkboxes and the unbind row by id. It casts each one into the matching activity field and
 * nulls all seven on unbind. A missing or mistyped view makes binding fail with the quoted field
 * name.
 */
package com.sytevio.yydj.ui.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class BlueToothLinkActivity_ViewBinding implements Unbinder {
  private BlueToothLinkActivity target;

  @UiThread
  public BlueToothLinkActivity_ViewBinding(BlueToothLinkActivity target) {
    // With no root given, the lookup starts from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueToothLinkActivity_ViewBinding(BlueToothLinkActivity target, View source) {
    // target is kept only so that unbind can clear the same activity's fields later.
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.iv_device_zhuangtai = Utils.findRequiredViewAsType(source, R.id.iv_device_zhuangtai, "field 'iv_device_zhuangtai'", ImageView.class);
    target.tv_device_zhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_device_zhuangtai, "field 'tv_device_zhuangtai'", TextView.class);
    target.cb_phone = Utils.findRequiredViewAsType(source, R.id.cb_phone, "field 'cb_phone'", CheckBox.class);
    target.cb_wx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cb_wx'", CheckBox.class);
    target.ll_jiebang = Utils.findRequiredViewAsType(source, R.id.ll_jiebang, "field 'll_jiebang'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueToothLinkActivity target = this.target;
    // unbind works once per binder; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once the binding ends.
    target.title = null;
    target.tv_device_name = null;
    target.iv_device_zhuangtai = null;
    target.tv_device_zhuangtai = null;
    target.cb_phone = null;
    target.cb_wx = null;
    target.ll_jiebang = null;
  }
}
