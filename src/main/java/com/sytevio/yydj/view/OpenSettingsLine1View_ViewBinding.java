/*
 * Connects an OpenSettingsLine1View to the children of its inflated row. The constructor looks up
 * each view by id under a source view and stores it in the matching package-visible field. unbind
 * later nulls those same fields, and it may run only once.
 */
package com.sytevio.yydj.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class OpenSettingsLine1View_ViewBinding implements Unbinder {
  private OpenSettingsLine1View target;

  @UiThread
  public OpenSettingsLine1View_ViewBinding(OpenSettingsLine1View target) {
    // Uses the target itself as the root when searching for the child ids.
    this(target, target);
  }

  @UiThread
  public OpenSettingsLine1View_ViewBinding(OpenSettingsLine1View target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.contentSwitchcompat = Utils.findRequiredViewAsType(source, R.id.content_switchcompat, "field 'contentSwitchcompat'", SwitchCompat.class);
    target.contentInputTip = Utils.findRequiredViewAsType(source, R.id.content_input_tip, "field 'contentInputTip'", TextView.class);
    target.inputRangeTip = Utils.findRequiredViewAsType(source, R.id.input_range_tip, "field 'inputRangeTip'", TextView.class);
    target.inputRange1 = Utils.findRequiredViewAsType(source, R.id.input_range_1, "field 'inputRange1'", EditText.class);
    target.inputRange2 = Utils.findRequiredViewAsType(source, R.id.input_range_2, "field 'inputRange2'", EditText.class);
    target.inputRangeUnit = Utils.findRequiredViewAsType(source, R.id.input_range_unit, "field 'inputRangeUnit'", TextView.class);
    target.inputRange = Utils.findRequiredViewAsType(source, R.id.input_range, "field 'inputRange'", LinearLayout.class);
    // The divider is kept as a plain View, so no type check is needed.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenSettingsLine1View target = this.target;
    // A second unbind throws because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.iv_tips = null;
    target.titleName = null;
    target.contentSwitchcompat = null;
    target.contentInputTip = null;
    target.inputRangeTip = null;
    target.inputRange1 = null;
    target.inputRange2 = null;
    target.inputRangeUnit = null;
    target.inputRange = null;
    target.v_line = null;
  }
}
