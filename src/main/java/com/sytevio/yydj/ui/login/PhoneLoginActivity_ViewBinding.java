/*
 * Connects PhoneLoginActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each required view by id and assigns the fields. It then wraps clicks
 * on four views in debouncing listeners that forward to onClick, and unbind undoes all of this.
 * The four click views are held in fields so that unbind can detach their listeners.
 */
package com.sytevio.yydj.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.count_down.CountDownView;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View viewSendCode;

  private View viewLoginBt;

  private View viewLoginContentXieyi;

  private View viewLoginContentZhengce;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // With no explicit source, the activity's decor view is searched, so binding has to happen
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with the quoted description if the id is absent or has the
    // wrong type, so a changed layout shows up at bind time.
    target.loginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'loginTitle'", NormalTitleBar.class);
    // One lookup serves both the yinsi field and the click target, since this view is both.
    view = Utils.findRequiredView(source, R.id.login_content_xieyi, "field 'yinsi' and method 'onClick'");
    target.yinsi = Utils.castView(view, R.id.login_content_xieyi, "field 'yinsi'", TextView.class);
    viewLoginContentXieyi = view;
    // Debouncing keeps a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", CountDownView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loginInputUser = Utils.findRequiredViewAsType(source, R.id.login_input_user, "field 'loginInputUser'", EditText.class);
    target.loginInputPassword = Utils.findRequiredViewAsType(source, R.id.login_input_password, "field 'loginInputPassword'", EditText.class);
    target.loginCheck = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'loginCheck'", CheckBox.class);
    // The login button and the privacy policy link are bound for clicks only and get no field.
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'onClick'");
    viewLoginBt = view;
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
    PhoneLoginActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners drops the view references, so the activity's views can
    // be released.
    target.loginTitle = null;
    target.yinsi = null;
    target.sendCode = null;
    target.loginInputUser = null;
    target.loginInputPassword = null;
    target.loginCheck = null;

    viewLoginContentXieyi.setOnClickListener(null);
    viewLoginContentXieyi = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewLoginBt.setOnClickListener(null);
    viewLoginBt = null;
    viewLoginContentZhengce.setOnClickListener(null);
    viewLoginContentZhengce = null;
  }
}
