/*
 * Connects ActivityMall's 24 annotated view fields to views found in its layout and attaches click
 * listeners to 10 views, all routed to its onClick. Seven of those click views are also fields, so
 * each is looked up once and then cast; the other three take clicks only. The constructor assigns
 * every field and listener. unbind nulls each field, detaches each listener and may run once per
 * binding, since a second call throws.
 */
package com.sytevio.yydj.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sytevio.yydj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ActivityMall_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect that it already ran.
   */
  private ActivityMall target;

  /**
   * One reference per click view, set in the constructor and held only so unbind can detach its
   * listener.
   */
  private View titleClickView;
  private View backClickView;
  private View xiaoliangClickView;
  private View rmbClickView;
  private View nianbiClickView;
  private View jinNianbiClickView;
  private View morenClickView;
  private View nianbiNumClickView;
  private View orderClickView;
  private View allClickView;

  @UiThread
  public ActivityMall_ViewBinding(ActivityMall target) {
    // For an activity, the search root is its window's decor view, which contains the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMall_ViewBinding(final ActivityMall target, View source) {
    this.target = target;

    // Both bars are bound as plain Views, so their lookups skip the type check. Any missing id
    // throws at bind time, with the quoted description in the message.
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    target.v_title_bar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'v_title_bar'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // A view that is both a field and a click target is found once, and the description names both
    // uses for the missing-id error.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    // castView checks the found view's type separately, with a message naming only the field.
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    titleClickView = view;
    // The clicked view itself is passed to onClick, so the sources can be told apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_nianbi_num = Utils.findRequiredViewAsType(source, R.id.tv_nianbi_num, "field 'tv_nianbi_num'", TextView.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.ll_tab_layout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'll_tab_layout'", LinearLayout.class);
    // The field name differs from its id: banner is looked up as main_banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'banner'", Banner.class);
    target.tv_type_choose = Utils.findRequiredViewAsType(source, R.id.tv_type_choose, "field 'tv_type_choose'", TextView.class);
    target.iv_type_choose = Utils.findRequiredViewAsType(source, R.id.iv_type_choose, "field 'iv_type_choose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
    // The three row views and the two text buttons that follow use the same pattern: one lookup, a
    // cast, then a debouncing listener.
    view = Utils.findRequiredView(source, R.id.ll_xiaoliang, "field 'll_xiaoliang' and method 'onClick'");
    target.ll_xiaoliang = Utils.castView(view, R.id.ll_xiaoliang, "field 'll_xiaoliang'", LinearLayout.class);
    xiaoliangClickView = view;
    // Debouncing drops a click that arrives in the same frame as one already handled, across all
    // listeners of this kind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rmb, "field 'll_rmb' and method 'onClick'");
    target.ll_rmb = Utils.castView(view, R.id.ll_rmb, "field 'll_rmb'", LinearLayout.class);
    rmbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nianbi, "field 'll_nianbi' and method 'onClick'");
    target.ll_nianbi = Utils.castView(view, R.id.ll_nianbi, "field 'll_nianbi'", LinearLayout.class);
    nianbiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jin_nianbi, "field 'tv_jin_nianbi' and method 'onClick'");
    target.tv_jin_nianbi = Utils.castView(view, R.id.tv_jin_nianbi, "field 'tv_jin_nianbi'", TextView.class);
    jinNianbiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moren, "field 'tv_moren' and method 'onClick'");
    target.tv_moren = Utils.castView(view, R.id.tv_moren, "field 'tv_moren'", TextView.class);
    morenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These label and icon views are bound for display only and get no listener.
    target.tv_xiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tv_xiaoliang'", TextView.class);
    target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
    target.tv_nianbi = Utils.findRequiredViewAsType(source, R.id.tv_nianbi, "field 'tv_nianbi'", TextView.class);
    target.iv_xiaoliang = Utils.findRequiredViewAsType(source, R.id.iv_xiaoliang, "field 'iv_xiaoliang'", ImageView.class);
    target.iv_rmb = Utils.findRequiredViewAsType(source, R.id.iv_rmb, "field 'iv_rmb'", ImageView.class);
    target.iv_nianbi = Utils.findRequiredViewAsType(source, R.id.iv_nianbi, "field 'iv_nianbi'", ImageView.class);
    // Click-only ids: no field is assigned, only the listener and the stored click view.
    view = Utils.findRequiredView(source, R.id.ll_nianbi_num, "method 'onClick'");
    nianbiNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMall target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added above must also be
    // cleared here.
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
    target.sc = null;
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

    // Each stored click view loses its listener, so later clicks no longer reach the activity;
    // then the reference is dropped.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    xiaoliangClickView.setOnClickListener(null);
    xiaoliangClickView = null;
    rmbClickView.setOnClickListener(null);
    rmbClickView = null;
    nianbiClickView.setOnClickListener(null);
    nianbiClickView = null;
    jinNianbiClickView.setOnClickListener(null);
    jinNianbiClickView = null;
    morenClickView.setOnClickListener(null);
    morenClickView = null;
    nianbiNumClickView.setOnClickListener(null);
    nianbiNumClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
  }
}
