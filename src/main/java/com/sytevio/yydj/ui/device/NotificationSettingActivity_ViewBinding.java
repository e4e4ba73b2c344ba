/*
 * Finds the two feature checkboxes, the Bluetooth checkbox, the tutorial image and the title bar
 * by id and assigns them to the activity's fields; unbind clears them. The one-argument
 * constructor searches the window's decor view. findRequiredViewAsType throws when an id is absent
 * or the view has another type, so a layout mismatch surfaces at bind time rather than as a null
 * field later.
 */
package com.sytevio.yydj.ui.device;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.ResizableImageView;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
  private NotificationSettingActivity target;

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target, View source) {
    this.target = target;

    target.cb_phone = Utils.findRequiredViewAsType(source, R.id.cb_phone, "field 'cb_phone'", CheckBox.class);
    target.cb_wx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cb_wx'", CheckBox.class);
    target.cb_blue = Utils.findRequiredViewAsType(source, R.id.cb_blue, "field 'cb_blue'", CheckBox.class);
    target.caozuo = Utils.findRequiredViewAsType(source, R.id.caozuo, "field 'caozuo'", ResizableImageView.class);
    target.watchSettingsTitle = Utils.findRequiredViewAsType(source, R.id.watch_settings_title, "field 'watchSettingsTitle'", NormalTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingActivity target = this.target;
    // target is read and nulled before the fields are cleared, so a repeated unbind fails here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_phone = null;
    target.cb_wx = null;
    target.cb_blue = null;
    target.caozuo = null;
    target.watchSettingsTitle = null;
  }
}
