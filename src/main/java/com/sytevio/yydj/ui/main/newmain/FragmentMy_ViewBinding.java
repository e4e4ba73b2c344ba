/*
 * Connects FragmentMy to its inflated layout. The constructor finds each required view by id in
 * the source view, casts it to the field's type and stores it in the fragment's fields. It also
 * gives nine views click listeners that all call the fragment's single onClick(View). The binder
 * keeps its own references to those nine views so unbind() can later clear the fragment's fields
 * and remove the listeners. After one unbind() the instance is spent, and a second call throws.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentMy_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binder fills. unbind() sets it to null, and that is how a
   * repeated unbind() is detected.
   */
  private FragmentMy target;

  /**
   * This field and the view fields below hold the clickable views only so unbind() can detach
   * their listeners, including views whose fragment field it has already nulled.
   */
  private View userIconView;

  private View logoutBtView;

  private View ivEditView;

  private View llErweimaView;

  private View llNoticeView;

  private View llSettingView;

  private View llXiaoshouView;

  private View llBangzhuFankuiView;

  private View meUserIconView;

  /**
   * Must run on the UI thread with the root of the fragment's layout. Each lookup carries text
   * naming the field or method it serves. If an id is missing or a view has the wrong type, the
   * lookup throws with that text in its message, so binding stops at the first failure.
   */
  @UiThread
  public FragmentMy_ViewBinding(final FragmentMy fragment, View source) {
    this.target = fragment;

    // Views that only back a field are found and cast in one step. Views that also take clicks are
    // found first, then cast, then given a listener.
    fragment.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.user_icon, "field 'userImgIcon' and method 'onClick'");
    fragment.userImgIcon = Utils.castView(view, R.id.user_icon, "field 'userImgIcon'", CircleImageView.class);
    this.userIconView = view;
    // Every listener forwards to the same fragment.onClick, which must tell the views apart by id.
    // The debouncing base class drops clicks that arrive before the previous one has been
    // processed, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTv'", TextView.class);
    fragment.userDescTv = Utils.findRequiredViewAsType(source, R.id.user_desc, "field 'userDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_logout_bt, "field 'logoutBt' and method 'onClick'");
    fragment.logoutBt = Utils.castView(view, R.id.me_logout_bt, "field 'logoutBt'", TextView.class);
    this.logoutBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.logoutContent = Utils.findRequiredViewAsType(source, R.id.me_logout_content, "field 'logoutContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'onClick'");
    fragment.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    this.ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_erweima, "field 'll_erweima' and method 'onClick'");
    fragment.ll_erweima = Utils.castView(view, R.id.ll_erweima, "field 'll_erweima'", LinearLayout.class);
    this.llErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'll_notice' and method 'onClick'");
    fragment.ll_notice = Utils.castView(view, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    this.llNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'll_setting' and method 'onClick'");
    fragment.ll_setting = Utils.castView(view, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    this.llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiaoshou, "field 'll_xiaoshou' and method 'onClick'");
    fragment.ll_xiaoshou = Utils.castView(view, R.id.ll_xiaoshou, "field 'll_xiaoshou'", LinearLayout.class);
    this.llXiaoshouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bangzhu_fankui, "field 'll_bangzhu_fankui' and method 'onClick'");
    fragment.ll_bangzhu_fankui = Utils.castView(view, R.id.ll_bangzhu_fankui, "field 'll_bangzhu_fankui'", LinearLayout.class);
    this.llBangzhuFankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tv_message_num = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tv_message_num'", TextView.class);
    // me_user_icon gets a listener but no fragment field, so the fragment reaches it only through
    // the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.me_user_icon, "method 'onClick'");
    this.meUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMy target = this.target;
    // Clearing target before anything else makes a repeated call fail here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in FragmentMy that reads these fields gets null, so it must not touch them
    // once the binding is released.
    target.v_status_bar = null;
    target.smartRefreshLayout = null;
    target.userImgIcon = null;
    target.userNameTv = null;
    target.userDescTv = null;
    target.logoutBt = null;
    target.logoutContent = null;
    target.iv_edit = null;
    target.banner = null;
    target.ll_erweima = null;
    target.ll_notice = null;
    target.ll_setting = null;
    target.ll_xiaoshou = null;
    target.ll_bangzhu_fankui = null;
    target.tv_message_num = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the fragment, so a view that outlives the binding would otherwise keep the fragment
    // reachable.
    this.userIconView.setOnClickListener(null);
    this.userIconView = null;
    this.logoutBtView.setOnClickListener(null);
    this.logoutBtView = null;
    this.ivEditView.setOnClickListener(null);
    this.ivEditView = null;
    this.llErweimaView.setOnClickListener(null);
    this.llErweimaView = null;
    this.llNoticeView.setOnClickListener(null);
    this.llNoticeView = null;
    this.llSettingView.setOnClickListener(null);
    this.llSettingView = null;
    this.llXiaoshouView.setOnClickListener(null);
    this.llXiaoshouView = null;
    this.llBangzhuFankuiView.setOnClickListener(null);
    this.llBangzhuFankuiView = null;
    this.meUserIconView.setOnClickListener(null);
    this.meUserIconView = null;
  }
}
