/*
 * Connects RegisterPhoneNumActivity's annotated fields and its click handler to its layout. The
 * constructor looks up each required view and assigns the five fields. It then sets debouncing
 * click listeners on the send, save and two link views, each forwarding to onClick, and unbind
 * clears them again. Only the send-code view is both a field and a click target.
 */
package com.sytevio.yydj.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.ClearEditText;
import com.sytevio.yydj.view.count_down.CountDownView;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class RegisterPhoneNumActivity_ViewBinding implements Unbinder {
  private RegisterPhoneNumActivity target;

  private View viewSendCode;

  private View viewSave;

  private View viewLoginContentXieyi;

  private View viewLoginContentZhengce;

  @UiThread
  public RegisterPhoneNumActivity_ViewBinding(RegisterPhoneNumActivity target) {
    // Searches the activity's decor view, so this has to run once the content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPhoneNumActivity_ViewBinding(final RegisterPhoneNumActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the id is missing or has another type, so
    // a layout mismatch shows up at bind time.
    target.loginInputPhone = Utils.findRequiredViewAsType(source, R.id.login_input_user, "field 'loginInputPhone'", ClearEditText.class);
    target.loginInputCode = Utils.findRequiredViewAsType(source, R.id.login_input_password, "field 'loginInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'loginSendCode' and method 'onClick'");
    target.loginSendCode = Utils.castView(view, R.id.send_code, "field 'loginSendCode'", CountDownView.class);
    viewSendCode = view;
    // Debouncing keeps a fast double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.loginCheck = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'loginCheck'", CheckBox.class);
    // Save and the two links get no field. They are held only so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_content_xieyi, "method 'onClick'");
    viewLoginContentXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_content_zhengce, "method 'onClick'");
    viewLoginContentZhengce = view;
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
    RegisterPhoneNumActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners lets the activity's views be released.
    target.loginInputPhone = null;
    target.loginInputCode = null;
    target.loginSendCode = null;
    target.title = null;
    target.loginCheck = null;

    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewLoginContentXieyi.setOnClickListener(null);
    viewLoginContentXieyi = null;
    viewLoginContentZhengce.setOnClickListener(null);
    viewLoginContentZhengce = null;
  }
}
