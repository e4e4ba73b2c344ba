/*
 * Fills the itemMin and itemMax text views of a DataDetailBlock_1_Activity.CardView from the page
 * view passed in. unbind() sets them back to null and may run only once.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class DataDetailBlock_1_Activity$CardView_ViewBinding implements Unbinder {
  private DataDetailBlock_1_Activity.CardView target;

  @UiThread
  public DataDetailBlock_1_Activity$CardView_ViewBinding(DataDetailBlock_1_Activity.CardView target,
      View source) {
    this.target = target;

    // Both ids must exist in the page's layout, because findRequiredViewAsType fails when a view
    // is missing.
    target.itemMin = Utils.findRequiredViewAsType(source, R.id.item_min, "field 'itemMin'", TextView.class);
    target.itemMax = Utils.findRequiredViewAsType(source, R.id.item_max, "field 'itemMax'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDetailBlock_1_Activity.CardView target = this.target;
    // Setting target to null makes a second unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMin = null;
    target.itemMax = null;
  }
}
