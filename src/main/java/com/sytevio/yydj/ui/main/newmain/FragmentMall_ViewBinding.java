/*
 * Binds the mall fragment's views into the FragmentMall fields and routes their clicks to its
 * onClick method. The constructor looks up each view by id in the given root view. It stores
 * fourteen views as plain fields and ten clickable views with a shared debounced listener. Six of
 * the clickable views are also stored on the fragment; the other four are kept only in this class.
 * unbind is the reverse step: it clears every fragment field, detaches every listener and then
 * refuses a second call.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sytevio.yydj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentMall_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value here is how unbind detects that
   * it was already called.
   */
  private FragmentMall target;

  /**
   * This field and the nine that follow keep each clickable view only so unbind can remove its
   * listener. For ll_nianbi_num, ll_order, ll_all and mall_logout_bt this is the only reference
   * held, because the fragment has no field for them.
   */
  private View viewTvTitle;

  private View viewLlNianbiNum;

  private View viewLlXiaoliang;

  private View viewLlRmb;

  private View viewLlNianbi;

  private View viewTvJinNianbi;

  private View viewTvMoren;

  private View viewLlOrder;

  private View viewLlAll;

  private View viewMallLogoutBt;

  @UiThread
  public FragmentMall_ViewBinding(final FragmentMall target, View source) {
    this.target = target;

    target.mall_logout = Utils.findRequiredViewAsType(source, R.id.mall_logout, "field 'mall_logout'", LinearLayout.class);
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field \'v_status_bar\'");
    target.v_title_bar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'v_title_bar'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both places that need it.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    viewTvTitle = view;
    // The debouncing listener drops a tap that arrives while another tap is still being handled.
    // Every clickable view forwards to the same target.onClick, so that method has to tell the
    // views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_nianbi_num = Utils.findRequiredViewAsType(source, R.id.tv_nianbi_num, "field 'tv_nianbi_num'", TextView.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.ll_tab_layout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'll_tab_layout'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'banner'", Banner.class);
    target.tv_type_choose = Utils.findRequiredViewAsType(source, R.id.tv_type_choose, "field 'tv_type_choose'", TextView.class);
    target.iv_type_choose = Utils.findRequiredViewAsType(source, R.id.iv_type_choose, "field 'iv_type_choose'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiaoliang, "field 'll_xiaoliang' and method 'onClick'");
    target.ll_xiaoliang = Utils.castView(view, R.id.ll_xiaoliang, "field 'll_xiaoliang'", LinearLayout.class);
    viewLlXiaoliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rmb, "field 'll_rmb' and method 'onClick'");
    target.ll_rmb = Utils.castView(view, R.id.ll_rmb, "field 'll_rmb'", LinearLayout.class);
    viewLlRmb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nianbi, "field 'll_nianbi' and method 'onClick'");
    target.ll_nianbi = Utils.castView(view, R.id.ll_nianbi, "field 'll_nianbi'", LinearLayout.class);
    viewLlNianbi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jin_nianbi, "field 'tv_jin_nianbi' and method 'onClick'");
    target.tv_jin_nianbi = Utils.castView(view, R.id.tv_jin_nianbi, "field 'tv_jin_nianbi'", TextView.class);
    viewTvJinNianbi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moren, "field 'tv_moren' and method 'onClick'");
    target.tv_moren = Utils.castView(view, R.id.tv_moren, "field 'tv_moren'", TextView.class);
    viewTvMoren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_xiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tv_xiaoliang'", TextView.class);
    target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
    target.tv_nianbi = Utils.findRequiredViewAsType(source, R.id.tv_nianbi, "field 'tv_nianbi'", TextView.class);
    target.iv_xiaoliang = Utils.findRequiredViewAsType(source, R.id.iv_xiaoliang, "field 'iv_xiaoliang'", ImageView.class);
    target.iv_rmb = Utils.findRequiredViewAsType(source, R.id.iv_rmb, "field 'iv_rmb'", ImageView.class);
    target.iv_nianbi = Utils.findRequiredViewAsType(source, R.id.iv_nianbi, "field 'iv_nianbi'", ImageView.class);
    // This view and the next three are bound only for their clicks and are not assigned to any
    // fragment field.
    view = Utils.findRequiredView(source, R.id.ll_nianbi_num, "method 'onClick'");
    viewLlNianbiNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    viewLlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    viewLlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_logout_bt, "method 'onClick'");
    viewMallLogoutBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The field is copied and cleared before the work is done, so a repeated unbind hits the null
    // check and throws.
    FragmentMall target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling the fragment's fields drops its references to the bound views once unbinding is
    // done.
    target.mall_logout = null;
    target.v_status_bar = null;
    target.v_title_bar = null;
    target.smartRefreshLayout = null;
    target.tv_title = null;
    target.tv_nianbi_num = null;
    target.appbar_layout = null;
    target.ll_tab_layout = null;
    target.banner = null;
    target.tv_type_choose = null;
    target.iv_type_choose = null;
    target.iv_back = null;
    target.recycler_view = null;
    target.ll_xiaoliang = null;
    target.ll_rmb = null;
    target.ll_nianbi = null;
    target.tv_jin_nianbi = null;
    target.tv_moren = null;
    target.tv_xiaoliang = null;
    target.tv_rmb = null;
    target.tv_nianbi = null;
    target.iv_xiaoliang = null;
    target.iv_rmb = null;
    target.iv_nianbi = null;

    // All ten stored views are non-null here, because the constructor either assigned each one or
    // threw. Removing the listeners stops these views from calling back into the fragment.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewLlXiaoliang.setOnClickListener(null);
    viewLlXiaoliang = null;
    viewLlRmb.setOnClickListener(null);
    viewLlRmb = null;
    viewLlNianbi.setOnClickListener(null);
    viewLlNianbi = null;
    viewTvJinNianbi.setOnClickListener(null);
    viewTvJinNianbi = null;
    viewTvMoren.setOnClickListener(null);
    viewTvMoren = null;
    viewLlNianbiNum.setOnClickListener(null);
    viewLlNianbiNum = null;
    viewLlOrder.setOnClickListener(null);
    viewLlOrder = null;
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewMallLogoutBt.setOnClickListener(null);
    viewMallLogoutBt = null;
  }
}
