/*
 * Assigns the icon and label views of a MeSettingsItem by id and nulls them on unbind.
 * findRequiredViewAsType throws, naming the field, when either id is missing or has the wrong
 * type.
 */
package com.sytevio.yydj.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class MeSettingsItem_ViewBinding implements Unbinder {
  /**
   * Holds the bound view; null after unbind marks the bindings cleared.
   */
  private MeSettingsItem target;

  @UiThread
  public MeSettingsItem_ViewBinding(MeSettingsItem target) {
    this(target, target);
  }

  @UiThread
  public MeSettingsItem_ViewBinding(MeSettingsItem target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeSettingsItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the null check.
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}
