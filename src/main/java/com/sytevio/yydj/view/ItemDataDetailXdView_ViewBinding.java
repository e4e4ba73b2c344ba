/*
 * Looks up the five text views of an ItemDataDetailXdView by id and assigns them to its fields,
 * then nulls them on unbind. The one-argument constructor searches the view itself.
 * findRequiredViewAsType throws, naming the field, when an id is missing or the view is not a
 * TextView.
 */
package com.sytevio.yydj.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class ItemDataDetailXdView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind; null then means the bindings are cleared.
   */
  private ItemDataDetailXdView target;

  @UiThread
  public ItemDataDetailXdView_ViewBinding(ItemDataDetailXdView target) {
    this(target, target);
  }

  @UiThread
  public ItemDataDetailXdView_ViewBinding(ItemDataDetailXdView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.values = Utils.findRequiredViewAsType(source, R.id.values, "field 'values'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.normal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normal'", TextView.class);
    target.cankao = Utils.findRequiredViewAsType(source, R.id.cankao, "field 'cankao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDataDetailXdView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call meets the null check and throws.
    this.target = null;

    target.title = null;
    target.values = null;
    target.unit = null;
    target.normal = null;
    target.cankao = null;
  }
}
