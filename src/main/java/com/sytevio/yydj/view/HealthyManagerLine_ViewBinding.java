/*
 * Binds the four line fields of a HealthyManagerLine to views looked up by id in a source view,
 * and clears them again in unbind. The one-argument constructor uses the target itself as the
 * source, so the target's own layout must already hold all four ids.
 */
package com.sytevio.yydj.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class HealthyManagerLine_ViewBinding implements Unbinder {
  private HealthyManagerLine target;

  @UiThread
  public HealthyManagerLine_ViewBinding(HealthyManagerLine target) {
    this(target, target);
  }

  @UiThread
  public HealthyManagerLine_ViewBinding(HealthyManagerLine target, View source) {
    this.target = target;

    // Each lookup throws, with the field named in the message, if the id is absent or the view has
    // another class; line1 must be an AlignTextView.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line1'", AlignTextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'line2'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line_3, "field 'line3'", TextView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line_4, "field 'line4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyManagerLine target = this.target;
    // unbind may run only once per binding; a second call throws because the first one cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
  }
}
