/*
 * ButterKnife binding for the account screen. It finds the title bar and the four account rows in
 * the source view and sends each row's clicks through a DebouncingOnClickListener to the
 * activity's onClick. Each row view is also kept in its own field so that unbind() can detach its
 * listener after nulling the activity's fields. unbind() throws if it is called a second time.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.BingDingAccountItem;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class BingDingAccountActivity_ViewBinding implements Unbinder {
  private BingDingAccountActivity target;

  /**
   * Kept only so that unbind can clear this listener. The phone row is wired up even though
   * onClick has no case for it.
   */
  private View phoneClickView;

  private View mailClickView;

  private View wechatClickView;

  private View simClickView;

  @UiThread
  public BingDingAccountActivity_ViewBinding(BingDingAccountActivity target) {
    // The default source is the window's decor view, so the activity's layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingDingAccountActivity_ViewBinding(final BingDingAccountActivity target, View source) {
    this.target = target;

    View view;
    target.bingDingAccountTitle = Utils.findRequiredViewAsType(source, R.id.bing_ding_account_title, "field 'bingDingAccountTitle'", NormalTitleBar.class);
    // findRequiredView throws if the id is missing, and castView checks the view's type. The
    // description string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.account_phone, "field 'accountPhone' and method 'onClick'");
    target.accountPhone = Utils.castView(view, R.id.account_phone, "field 'accountPhone'", BingDingAccountItem.class);
    phoneClickView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession before
    // forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_mail, "field 'accountMail' and method 'onClick'");
    target.accountMail = Utils.castView(view, R.id.account_mail, "field 'accountMail'", BingDingAccountItem.class);
    mailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_wechat, "field 'accountWechat' and method 'onClick'");
    target.accountWechat = Utils.castView(view, R.id.account_wechat, "field 'accountWechat'", BingDingAccountItem.class);
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_sim, "field 'accountSIM' and method 'onClick'");
    target.accountSIM = Utils.castView(view, R.id.account_sim, "field 'accountSIM'", BingDingAccountItem.class);
    simClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BingDingAccountActivity target = this.target;
    // A second unbind fails fast because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bingDingAccountTitle = null;
    target.accountPhone = null;
    target.accountMail = null;
    target.accountWechat = null;
    target.accountSIM = null;

    // Clearing each listener drops the anonymous class's reference to the activity along with the
    // view reference.
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    mailClickView.setOnClickListener(null);
    mailClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    simClickView.setOnClickListener(null);
    simClickView = null;
  }
}
