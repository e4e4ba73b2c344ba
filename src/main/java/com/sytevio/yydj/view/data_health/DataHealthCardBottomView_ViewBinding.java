/*
 * Butter Knife binder that assigns the eight TextView fields of a DataHealthCardBottomView from
 * views found by id, and sets them back to null on unbind.
 */
package com.sytevio.yydj.view.data_health;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class DataHealthCardBottomView_ViewBinding implements Unbinder {
  private DataHealthCardBottomView target;

  @UiThread
  public DataHealthCardBottomView_ViewBinding(DataHealthCardBottomView target) {
    // The view is its own source because its layout is inflated into itself, so ids are searched
    // among its own children.
    this(target, target);
  }

  @UiThread
  public DataHealthCardBottomView_ViewBinding(DataHealthCardBottomView target, View source) {
    this.target = target;

    // Every lookup is required; a missing id, or a view of the wrong type, ends binding with an
    // exception whose message names the field.
    target.count_1 = Utils.findRequiredViewAsType(source, R.id.count_1, "field 'count_1'", TextView.class);
    target.count_2 = Utils.findRequiredViewAsType(source, R.id.count_2, "field 'count_2'", TextView.class);
    target.count_3 = Utils.findRequiredViewAsType(source, R.id.count_3, "field 'count_3'", TextView.class);
    target.count_4 = Utils.findRequiredViewAsType(source, R.id.count_4, "field 'count_4'", TextView.class);
    target.count_1_pct = Utils.findRequiredViewAsType(source, R.id.count_1_pct, "field 'count_1_pct'", TextView.class);
    target.count_2_pct = Utils.findRequiredViewAsType(source, R.id.count_2_pct, "field 'count_2_pct'", TextView.class);
    target.count_3_pct = Utils.findRequiredViewAsType(source, R.id.count_3_pct, "field 'count_3_pct'", TextView.class);
    target.count_4_pct = Utils.findRequiredViewAsType(source, R.id.count_4_pct, "field 'count_4_pct'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataHealthCardBottomView target = this.target;
    // A second unbind throws, since the first call cleared target; afterwards the view's text
    // fields are null, and setData would fail on them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count_1 = null;
    target.count_2 = null;
    target.count_3 = null;
    target.count_4 = null;
    target.count_1_pct = null;
    target.count_2_pct = null;
    target.count_3_pct = null;
    target.count_4_pct = null;
  }
}
