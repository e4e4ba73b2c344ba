/*
 * Wires the email-binding screen's views into its activity: the title bar, the two text inputs and
 * the send-code countdown view become fields, and taps on send_code and save go to the activity's
 * onClick. send_code is both a field and a click target, while save is a click target only. unbind
 * clears everything once and throws on a repeat call.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.count_down.CountDownView;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class BingDingEmailActivity_ViewBinding implements Unbinder {
  private BingDingEmailActivity target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners.
   */
  private View sendCodeView;

  private View saveView;

  @UiThread
  public BingDingEmailActivity_ViewBinding(BingDingEmailActivity target) {
    // The decor view is the search root, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingDingEmailActivity_ViewBinding(final BingDingEmailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onClick'");
    // The view must be a CountDownView, or castView throws during binding.
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", CountDownView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    // The debouncing listener filters rapid repeat taps on save before they reach onClick.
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
    BingDingEmailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.inputEmail = null;
    target.inputCode = null;
    target.sendCode = null;

    // Detaching the listeners drops their captured references to the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
