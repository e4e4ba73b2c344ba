/*
 * Fills the itemMin and itemMax TextView fields of a DataDetailBlock_2_Activity.CardView from a
 * page's inflated layout, and clears them again on unbind.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class DataDetailBlock_2_Activity$CardView_ViewBinding implements Unbinder {
  private DataDetailBlock_2_Activity.CardView target;

  /**
   * A card has no window of its own, so the caller must pass the inflated page as source. A
   * missing id throws IllegalStateException.
   */
  @UiThread
  public DataDetailBlock_2_Activity$CardView_ViewBinding(DataDetailBlock_2_Activity.CardView target,
      View source) {
    this.target = target;

    target.itemMin = Utils.findRequiredViewAsType(source, R.id.item_min, "field 'itemMin'", TextView.class);
    target.itemMax = Utils.findRequiredViewAsType(source, R.id.item_max, "field 'itemMax'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDetailBlock_2_Activity.CardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMin = null;
    target.itemMax = null;
  }
}
