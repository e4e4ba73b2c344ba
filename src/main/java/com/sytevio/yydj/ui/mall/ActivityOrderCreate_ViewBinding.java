/*
 * Binds the views of ActivityOrderCreate by id and wires its clicks, and undoes both in unbind.
 * The constructor fills each annotated field, failing if a view is absent or of the wrong type. It
 * then attaches debounced listeners on tv_pay and con_address that forward to target.onClick.
 * unbind nulls every field and detaches both listeners, and may run only once.
 */
package com.sytevio.yydj.ui.mall;

import android.view.View;
import android.widget.EditText;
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

public class ActivityOrderCreate_ViewBinding implements Unbinder {
  private ActivityOrderCreate target;

  /**
   * Kept only so unbind can detach the listener that the constructor attached.
   */
  private View tvPayView;

  private View conAddressView;

  @UiThread
  public ActivityOrderCreate_ViewBinding(ActivityOrderCreate target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderCreate_ViewBinding(final ActivityOrderCreate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, and the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.et_nodes = Utils.findRequiredViewAsType(source, R.id.et_nodes, "field 'et_nodes'", EditText.class);
    target.ll_order_annuity = Utils.findRequiredViewAsType(source, R.id.ll_order_annuity, "field 'll_order_annuity'", LinearLayout.class);
    target.ll_order_price = Utils.findRequiredViewAsType(source, R.id.ll_order_price, "field 'll_order_price'", LinearLayout.class);
    target.tv_order_annuity = Utils.findRequiredViewAsType(source, R.id.tv_order_annuity, "field 'tv_order_annuity'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    // tv_pay is both a bound field and a click source, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    // The debouncing listener drops clicks that follow another too quickly before passing each
    // remaining click on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // con_address has no field of its own; it is only looked up to attach the click listener.
    view = Utils.findRequiredView(source, R.id.con_address, "method 'onClick'");
    conAddressView = view;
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
    ActivityOrderCreate target = this.target;
    // A null target means unbind already ran, so a second call throws rather than silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.v_status_bar = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.image = null;
    target.tv_goods_title = null;
    target.tv_spec = null;
    target.tv_num = null;
    target.tv_price = null;
    target.et_nodes = null;
    target.ll_order_annuity = null;
    target.ll_order_price = null;
    target.tv_order_annuity = null;
    target.tv_order_price = null;
    target.tv_pay = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // these callbacks.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    conAddressView.setOnClickListener(null);
    conAddressView = null;
  }
}
