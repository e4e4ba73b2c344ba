/*
 * Finds the views of a BingDingDetailActivity layout, stores them in the activity's fields, and
 * sends taps on the open_scan view to the activity's onClick. unbind undoes all of this. The
 * constructors must run on the UI thread after the activity has set its content view. unbind works
 * once only: a second call finds target null and throws.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.MyTextView;
import com.sytevio.yydj.view.SimpleSpinner;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class BingDingDetailActivity_ViewBinding implements Unbinder {
  private BingDingDetailActivity target;

  /**
   * Held only so unbind can remove its click listener, since open_scan has no field on the
   * activity.
   */
  private View openScanView;

  @UiThread
  public BingDingDetailActivity_ViewBinding(BingDingDetailActivity target) {
    // Searches from the window's decor view, so every id below must be somewhere in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingDingDetailActivity_ViewBinding(final BingDingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another class, and the quoted text
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.inputImEd = Utils.findRequiredViewAsType(source, R.id.input_im_ed, "field 'inputImEd'", EditText.class);
    target.inputReasonEd = Utils.findRequiredViewAsType(source, R.id.input_reason, "field 'inputReasonEd'", EditText.class);
    target.medicalHistoryCk = Utils.findRequiredViewAsType(source, R.id.medical_history_ck, "field 'medicalHistoryCk'", CheckBox.class);
    target.isIllnessTv = Utils.findRequiredViewAsType(source, R.id.is_illness_tv, "field 'isIllnessTv'", MyTextView.class);
    target.isIllnessSpinner = Utils.findRequiredViewAsType(source, R.id.is_illness_spinner, "field 'isIllnessSpinner'", SimpleSpinner.class);
    target.saveBt = Utils.findRequiredViewAsType(source, R.id.save, "field 'saveBt'", AppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.open_scan, "method 'onClick'");
    openScanView = view;
    // The debouncing listener filters out rapid repeat taps before they reach the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BingDingDetailActivity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a repeated unbind
    // fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.inputImEd = null;
    target.inputReasonEd = null;
    target.medicalHistoryCk = null;
    target.isIllnessTv = null;
    target.isIllnessSpinner = null;
    target.saveBt = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    openScanView.setOnClickListener(null);
    openScanView = null;
  }
}
