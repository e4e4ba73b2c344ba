/*
 * Connects an ActivityOrderDetail to its inflated layout. The constructor looks up each view by
 * resource id, casts it to the declared type and stores it in the activity's fields. For six
 * action views it also installs a debounced click listener that forwards to the activity's single
 * onClick method. unbind reverses all of this: it clears every field and detaches those listeners,
 * and it may run only once per binding instance. The layout must already be in place when the
 * binding is constructed, because every lookup is required.
 */
package com.sytevio.yydj.ui.mall;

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
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class ActivityOrderDetail_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private ActivityOrderDetail target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View viewTvLogistics;

  private View viewTvCopy;

  private View viewTvKefu;

  private View viewTvDelete;

  private View viewTvTakeGoods;

  private View viewTvPay;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content
   * hierarchy can be found by id.
   */
  @UiThread
  public ActivityOrderDetail_ViewBinding(ActivityOrderDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order, and the first missing id aborts the rest. Butterknife's required
   * lookups throw an exception whose message carries the quoted field description, so a layout
   * missing R.id.time fails here rather than later with a null field.
   */
  @UiThread
  public ActivityOrderDetail_ViewBinding(final ActivityOrderDetail target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view, which is needed both as a field value and
    // as a listener host.
    View view;
    // findRequiredViewAsType combines the lookup and the cast. A view with the right id but the
    // wrong class, for example a plain View where NormalTitleBar is expected, also fails at bind
    // time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    // Bound as a plain View with no cast, because the activity only sizes this view and needs no
    // subclass API.
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.time_desc = Utils.findRequiredViewAsType(source, R.id.time_desc, "field 'time_desc'", TextView.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.ll_express = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'll_express'", LinearLayout.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    target.ll_order_time = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'll_order_time'", LinearLayout.class);
    target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
    target.ll_send_out_time = Utils.findRequiredViewAsType(source, R.id.ll_send_out_time, "field 'll_send_out_time'", LinearLayout.class);
    target.ll_take_over_time = Utils.findRequiredViewAsType(source, R.id.ll_take_over_time, "field 'll_take_over_time'", LinearLayout.class);
    target.ll_cancel_time = Utils.findRequiredViewAsType(source, R.id.ll_cancel_time, "field 'll_cancel_time'", LinearLayout.class);
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tv_address_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.express_time = Utils.findRequiredViewAsType(source, R.id.express_time, "field 'express_time'", TextView.class);
    target.express_content = Utils.findRequiredViewAsType(source, R.id.express_content, "field 'express_content'", TextView.class);
    // Clickable views are fetched untyped first, then cast, so one View instance serves the typed
    // field, the listener field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tv_logistics' and method 'onClick'");
    target.tv_logistics = Utils.castView(view, R.id.tv_logistics, "field 'tv_logistics'", TextView.class);
    viewTvLogistics = view;
    // The debouncing listener suppresses repeat clicks until the main thread has handled the first
    // one, so a quick double tap on logistics reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onClick, so the activity has to tell the actions apart
        // by the passed view, typically its id.
        target.onClick(v);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_pay_title_tip = Utils.findRequiredViewAsType(source, R.id.tv_pay_title_tip, "field 'tv_pay_title_tip'", TextView.class);
    target.tv_order_annuity = Utils.findRequiredViewAsType(source, R.id.tv_order_annuity, "field 'tv_order_annuity'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.ll_order_annuity = Utils.findRequiredViewAsType(source, R.id.ll_order_annuity, "field 'll_order_annuity'", LinearLayout.class);
    target.ll_order_price = Utils.findRequiredViewAsType(source, R.id.ll_order_price, "field 'll_order_price'", LinearLayout.class);
    target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tv_order_sn'", TextView.class);
    // Same pattern as the logistics view: typed field, kept reference and debounced forward to
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onClick'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_send_out_time = Utils.findRequiredViewAsType(source, R.id.tv_send_out_time, "field 'tv_send_out_time'", TextView.class);
    target.tv_take_over_time = Utils.findRequiredViewAsType(source, R.id.tv_take_over_time, "field 'tv_take_over_time'", TextView.class);
    target.tv_cancel_time = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tv_cancel_time'", TextView.class);
    // Third clickable view. It follows the same three steps, and unbind detaches its listener
    // through viewTvKefu.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tv_kefu' and method 'onClick'");
    target.tv_kefu = Utils.castView(view, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
    viewTvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The delete action is wired identically. Deduplicating repeat taps comes only from the
    // debouncing listener, not from any state kept here.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_goods, "field 'tv_take_goods' and method 'onClick'");
    target.tv_take_goods = Utils.castView(view, R.id.tv_take_goods, "field 'tv_take_goods'", TextView.class);
    viewTvTakeGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last clickable view bound. If any earlier lookup threw, none of the listeners after it are
    // installed.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Callers must invoke this at most once, and subclasses overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityOrderDetail target = this.target;
    // A second call finds target already null and throws, instead of silently touching views that
    // have been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, the binding still counts as
    // unbound.
    this.target = null;

    // Nulling every view field stops the activity from holding references to the old view
    // hierarchy after unbinding.
    target.title = null;
    target.v_status_bar = null;
    target.ll_time = null;
    target.time = null;
    target.time_desc = null;
    target.ll_name = null;
    target.ll_express = null;
    target.ll_desc = null;
    target.ll_order_time = null;
    target.ll_pay_time = null;
    target.ll_send_out_time = null;
    target.ll_take_over_time = null;
    target.ll_cancel_time = null;
    target.tv_address_name = null;
    target.tv_address_phone = null;
    target.tv_address = null;
    target.iv_status = null;
    target.tv_status = null;
    target.express_time = null;
    target.express_content = null;
    target.tv_logistics = null;
    target.image = null;
    target.tv_goods_title = null;
    target.tv_spec = null;
    target.tv_num = null;
    target.tv_price = null;
    target.tv_desc = null;
    target.tv_pay_title_tip = null;
    target.tv_order_annuity = null;
    target.tv_order_price = null;
    target.ll_order_annuity = null;
    target.ll_order_price = null;
    target.tv_order_sn = null;
    target.tv_copy = null;
    target.tv_order_time = null;
    target.tv_pay_time = null;
    target.tv_send_out_time = null;
    target.tv_take_over_time = null;
    target.tv_cancel_time = null;
    target.tv_kefu = null;
    target.tv_delete = null;
    target.tv_take_goods = null;
    target.tv_pay = null;

    // Listeners are removed through the kept view references because the activity's fields above
    // are already null. Each anonymous listener captures the activity, so leaving them attached
    // would keep it reachable from the views.
    viewTvLogistics.setOnClickListener(null);
    viewTvLogistics = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvKefu.setOnClickListener(null);
    viewTvKefu = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvTakeGoods.setOnClickListener(null);
    viewTvTakeGoods = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
