/*
 * Finds the title text, the two cell rows, the outer top container and the two percentage labels
 * of a JingLuoView by id, and nulls them on unbind. The one-argument constructor searches the view
 * itself. findRequiredViewAsType throws, naming the field, if an id is missing or the view is not
 * the expected LinearLayout or TextView.
 */
package com.sytevio.yydj.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class JingLuoView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind; null then marks the bindings cleared.
   */
  private JingLuoView target;

  @UiThread
  public JingLuoView_ViewBinding(JingLuoView target) {
    this(target, target);
  }

  @UiThread
  public JingLuoView_ViewBinding(JingLuoView target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_top_all = Utils.findRequiredViewAsType(source, R.id.ll_top_all, "field 'll_top_all'", LinearLayout.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingLuoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so calling unbind twice throws rather than running
    // again.
    this.target = null;

    target.tv_title = null;
    target.ll_top = null;
    target.ll_bottom = null;
    target.ll_top_all = null;
    target.tv_top = null;
    target.tv_bottom = null;
  }
}
