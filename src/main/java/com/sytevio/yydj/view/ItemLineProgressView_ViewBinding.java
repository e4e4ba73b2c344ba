/*
 * Assigns the seven child views of an ItemLineProgressView, two of them LineProgress bars and the
 * rest image and text views, and nulls them on unbind. The one-argument constructor uses the view
 * itself as the search root. Each findRequiredViewAsType call throws with the field name when the
 * id is missing or the view's type differs, so the layout must supply all seven.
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
import com.sytevio.yydj.view.line_progress.LineProgress;

public class ItemLineProgressView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind; null means the bindings were already cleared.
   */
  private ItemLineProgressView target;

  @UiThread
  public ItemLineProgressView_ViewBinding(ItemLineProgressView target) {
    this(target, target);
  }

  @UiThread
  public ItemLineProgressView_ViewBinding(ItemLineProgressView target, View source) {
    this.target = target;

    target.iv_trend = Utils.findRequiredViewAsType(source, R.id.iv_trend, "field 'iv_trend'", ImageView.class);
    target.tv_trend = Utils.findRequiredViewAsType(source, R.id.tv_trend, "field 'tv_trend'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.now = Utils.findRequiredViewAsType(source, R.id.now, "field 'now'", LineProgress.class);
    target.last = Utils.findRequiredViewAsType(source, R.id.last, "field 'last'", LineProgress.class);
    target.now_title = Utils.findRequiredViewAsType(source, R.id.now_title, "field 'now_title'", TextView.class);
    target.last_title = Utils.findRequiredViewAsType(source, R.id.last_title, "field 'last_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemLineProgressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind is caught by the null check above and
    // throws.
    this.target = null;

    target.iv_trend = null;
    target.tv_trend = null;
    target.title = null;
    target.now = null;
    target.last = null;
    target.now_title = null;
    target.last_title = null;
  }
}
