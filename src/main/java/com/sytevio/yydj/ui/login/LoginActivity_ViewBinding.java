/*
 * Binds LoginActivity's privacy checkbox field and routes clicks on five login-screen controls to
 * the activity's onClick, which branches on the view id. The one-argument constructor binds
 * against the activity's window decor view, and the two-argument constructor performs the lookups
 * and the listener wiring. unbind undoes all of it in one pass and may be called only once.
 */
package com.sytevio.yydj.ui.login;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners. The activity
   * holds no fields for them.
   */
  private View viewAutoLogin;

  private View viewOtherLogin;

  private View viewContentXieyi;

  private View viewContentZhengce;

  private View viewWechat;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks login_check or it is not a CheckBox, this fails at once with a message
    // naming loginCheck, instead of leaving the field null for initView.
    target.loginCheck = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'loginCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.auto_login, "method 'onClick'");
    viewAutoLogin = view;
    // Every listener forwards to the same onClick and is debounced, so quick repeated taps on one
    // control do not start two logins or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_login, "method 'onClick'");
    viewOtherLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_content_xieyi, "method 'onClick'");
    viewContentXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_content_zhengce, "method 'onClick'");
    viewContentZhengce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat, "method 'onClick'");
    viewWechat = view;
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
    LoginActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginCheck = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // stop referencing it.
    viewAutoLogin.setOnClickListener(null);
    viewAutoLogin = null;
    viewOtherLogin.setOnClickListener(null);
    viewOtherLogin = null;
    viewContentXieyi.setOnClickListener(null);
    viewContentXieyi = null;
    viewContentZhengce.setOnClickListener(null);
    viewContentZhengce = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
  }
}
