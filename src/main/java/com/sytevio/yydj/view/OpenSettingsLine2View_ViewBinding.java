/*
 * Connects an OpenSettingsLine2View to its child views and later releases them. The constructor
 * looks up thirteen views under a source view and casts each one to its widget type. It writes
 * them into the target's fields: a switch plus two groups of range inputs, each with a tip, two
 * edit fields and a unit label. unbind nulls the same thirteen fields and drops the stored target,
 * so each binding can be released only once.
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

public class OpenSettingsLine2View_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards is how a repeated unbind is detected.
   */
  private OpenSettingsLine2View target;

  @UiThread
  public OpenSettingsLine2View_ViewBinding(OpenSettingsLine2View target) {
    // Uses the target itself as the lookup root, so every id must resolve inside the target's own
    // view hierarchy.
    this(target, target);
  }

  @UiThread
  public OpenSettingsLine2View_ViewBinding(OpenSettingsLine2View target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is absent or the view has
    // another type, so a layout change surfaces here rather than as a later null.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.contentSwitchcompat = Utils.findRequiredViewAsType(source, R.id.content_switchcompat, "field 'contentSwitchcompat'", SwitchCompat.class);
    target.inputRange1Group = Utils.findRequiredViewAsType(source, R.id.input_range1_group, "field 'inputRange1Group'", LinearLayout.class);
    target.inputRange1Tip = Utils.findRequiredViewAsType(source, R.id.input_range1_tip, "field 'inputRange1Tip'", TextView.class);
    target.inputRange1_1 = Utils.findRequiredViewAsType(source, R.id.input_range_1_1, "field 'inputRange1_1'", EditText.class);
    target.inputRange1_2 = Utils.findRequiredViewAsType(source, R.id.input_range_1_2, "field 'inputRange1_2'", EditText.class);
    target.inputRange1Unit = Utils.findRequiredViewAsType(source, R.id.input_range1_unit, "field 'inputRange1Unit'", TextView.class);
    target.inputRange2Group = Utils.findRequiredViewAsType(source, R.id.input_range2_group, "field 'inputRange2Group'", LinearLayout.class);
    target.inputRange2Tip = Utils.findRequiredViewAsType(source, R.id.input_range2_tip, "field 'inputRange2Tip'", TextView.class);
    target.inputRange2_1 = Utils.findRequiredViewAsType(source, R.id.input_range_2_1, "field 'inputRange2_1'", EditText.class);
    target.inputRange2_2 = Utils.findRequiredViewAsType(source, R.id.input_range_2_2, "field 'inputRange2_2'", EditText.class);
    target.inputRange2Unit = Utils.findRequiredViewAsType(source, R.id.input_range2_unit, "field 'inputRange2Unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenSettingsLine2View target = this.target;
    // A second call throws instead of quietly clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the detached views be released while the target object lives on.
    target.icon = null;
    target.titleName = null;
    target.contentSwitchcompat = null;
    target.inputRange1Group = null;
    target.inputRange1Tip = null;
    target.inputRange1_1 = null;
    target.inputRange1_2 = null;
    target.inputRange1Unit = null;
    target.inputRange2Group = null;
    target.inputRange2Tip = null;
    target.inputRange2_1 = null;
    target.inputRange2_2 = null;
    target.inputRange2Unit = null;
  }
}
