/*
 * Connects ActivityMallDetail's 22 annotated view fields to the views in its layout and routes
 * clicks on three views to its onClick. The constructor looks up each view by id and attaches a
 * debouncing listener to the spec row, the service button and the exchange button. unbind reverses
 * all of this and may run once per binding. The scroll listener and the back-button listener are
 * set by the activity itself, not here.
 */
package com.sytevio.yydj.ui.mall;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.youth.banner.Banner;

public class ActivityMallDetail_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this also marks the binding as cleared, so a second unbind is rejected.
   */
  private ActivityMallDetail target;

  /**
   * Click views are kept only so unbind can remove their listeners.
   */
  private View specClickView;
  private View kefuClickView;
  private View duihuanClickView;

  @UiThread
  public ActivityMallDetail_ViewBinding(ActivityMallDetail target) {
    // For an activity, the search root is its window's decor view, which contains the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMallDetail_ViewBinding(final ActivityMallDetail target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id, with the quoted field named in the message. A
    // layout missing any of these ids therefore fails at bind time rather than on first use.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Bound as a plain View because the field is typed View, so no cast check is made.
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_annuity = Utils.findRequiredViewAsType(source, R.id.tv_annuity, "field 'tv_annuity'", TextView.class);
    target.tv_nianbi = Utils.findRequiredViewAsType(source, R.id.tv_nianbi, "field 'tv_nianbi'", TextView.class);
    target.tv_plus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'tv_plus'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
    target.tv_sale_num = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tv_sale_num'", TextView.class);
    target.tv_xianshidui = Utils.findRequiredViewAsType(source, R.id.tv_xianshidui, "field 'tv_xianshidui'", TextView.class);
    target.iv_xianshidui = Utils.findRequiredViewAsType(source, R.id.iv_xianshidui, "field 'iv_xianshidui'", ImageView.class);
    target.iv_jijiangduiwan = Utils.findRequiredViewAsType(source, R.id.iv_jijiangduiwan, "field 'iv_jijiangduiwan'", ImageView.class);
    target.ll_xianshidui = Utils.findRequiredViewAsType(source, R.id.ll_xianshidui, "field 'll_xianshidui'", LinearLayout.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.banner_count = Utils.findRequiredViewAsType(source, R.id.banner_count, "field 'banner_count'", TextView.class);
    target.banner_num = Utils.findRequiredViewAsType(source, R.id.banner_num, "field 'banner_num'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_area = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    View view;
    // These three ids only take clicks and are held by no field. Each listener passes the clicked
    // view to onClick, which branches on its id.
    view = Utils.findRequiredView(source, R.id.ll_spec, "method 'onClick'");
    specClickView = view;
    // The debouncing listener drops clicks arriving in the same frame as one already handled, so a
    // quick double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
    kefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duihuan, "method 'onClick'");
    duihuanClickView = view;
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
    ActivityMallDetail target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer references the views after unbinding.
    target.scrollView = null;
    target.v_status_bar = null;
    target.tv_title = null;
    target.iv_back = null;
    target.tv_original_price = null;
    target.tv_area = null;
    target.tv_annuity = null;
    target.tv_nianbi = null;
    target.tv_plus = null;
    target.tv_price = null;
    target.tv_yuan = null;
    target.tv_sale_num = null;
    target.tv_xianshidui = null;
    target.iv_xianshidui = null;
    target.iv_jijiangduiwan = null;
    target.ll_xianshidui = null;
    target.tv_goods_title = null;
    target.banner_count = null;
    target.banner_num = null;
    target.webview = null;
    target.banner = null;
    target.ll_area = null;

    // Each listener is removed before its view reference is dropped, so later clicks no longer
    // reach the activity.
    specClickView.setOnClickListener(null);
    specClickView = null;
    kefuClickView.setOnClickListener(null);
    kefuClickView = null;
    duihuanClickView.setOnClickListener(null);
    duihuanClickView = null;
  }
}
