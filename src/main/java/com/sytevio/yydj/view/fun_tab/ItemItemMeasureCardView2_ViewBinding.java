/*
 * Finds the second card's four child views by id under a source view, assigns them to the card's
 * package-visible fields, and clears them again in unbind. findRequiredViewAsType throws when an
 * id is missing or the view has another type, naming the quoted field in its message. unbind drops
 * the target first, so a second call throws IllegalStateException.
 */
package com.sytevio.yydj.view.fun_tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class ItemItemMeasureCardView2_ViewBinding implements Unbinder {
  private ItemItemMeasureCardView2 target;

  @UiThread
  public ItemItemMeasureCardView2_ViewBinding(ItemItemMeasureCardView2 target) {
    // The card serves as its own source, which matches the card binding against itself after
    // inflating into itself.
    this(target, target);
  }

  @UiThread
  public ItemItemMeasureCardView2_ViewBinding(ItemItemMeasureCardView2 target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemItemMeasureCardView2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.value = null;
    target.more = null;
  }
}
