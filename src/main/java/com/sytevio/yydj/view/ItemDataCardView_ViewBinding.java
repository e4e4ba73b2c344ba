/*
 * Looks up eight child views of an ItemDataCardView by resource id and stores them in the card's
 * package-visible fields, and clears them again on unbind. The two-argument constructor does the
 * work, and the one-argument form searches the card itself. Each lookup goes through
 * findRequiredViewAsType, which throws an exception naming the field when the id is absent or the
 * view has another type. A layout missing any of these ids therefore stops construction.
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

public class ItemDataCardView_ViewBinding implements Unbinder {
  /**
   * Holds the bound card until unbind; null afterwards marks the bindings as cleared.
   */
  private ItemDataCardView target;

  @UiThread
  public ItemDataCardView_ViewBinding(ItemDataCardView target) {
    this(target, target);
  }

  @UiThread
  public ItemDataCardView_ViewBinding(ItemDataCardView target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.titleUnit = Utils.findRequiredViewAsType(source, R.id.title_unit, "field 'titleUnit'", TextView.class);
    target.titleTime = Utils.findRequiredViewAsType(source, R.id.title_time, "field 'titleTime'", TextView.class);
    target.values = Utils.findRequiredViewAsType(source, R.id.values, "field 'values'", TextView.class);
    target.valuesUnit = Utils.findRequiredViewAsType(source, R.id.values_unit, "field 'valuesUnit'", TextView.class);
    target.alarmIcon = Utils.findRequiredViewAsType(source, R.id.alarm_icon, "field 'alarmIcon'", TextView.class);
    target.dataClose = Utils.findRequiredViewAsType(source, R.id.data_close, "field 'dataClose'", TextView.class);
    target.iv_ai = Utils.findRequiredViewAsType(source, R.id.iv_ai, "field 'iv_ai'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDataCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind fails the check above and throws
    // instead of running twice.
    this.target = null;

    target.icon = null;
    target.titleUnit = null;
    target.titleTime = null;
    target.values = null;
    target.valuesUnit = null;
    target.alarmIcon = null;
    target.dataClose = null;
    target.iv_ai = null;
  }
}
