/*
 * Connects the three text views of a DataHealthSleepBottomView to its fields and releases them
 * again. The one-argument constructor uses the view as its own source, so every lookup runs over
 * that view's own children.
 */
package com.sytevio.yydj.view.data_health;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class DataHealthSleepBottomView_ViewBinding implements Unbinder {
  private DataHealthSleepBottomView target;

  @UiThread
  public DataHealthSleepBottomView_ViewBinding(DataHealthSleepBottomView target) {
    // Same as the two-argument form, with the target searched as its own root.
    this(target, target);
  }

  @UiThread
  public DataHealthSleepBottomView_ViewBinding(DataHealthSleepBottomView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataHealthSleepBottomView target = this.target;
    // This throws on a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;
    target.status = null;
  }
}
