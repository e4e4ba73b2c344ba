/*
 * Wires AnnuityChoosePayWayActivity to its layout by looking up the four bound views, setting them
 * on the activity's fields, and sending taps on the Alipay and WeChat rows to its onClick. unbind
 * undoes this and may run only once.
 */
package com.sytevio.yydj.ui.mall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class AnnuityChoosePayWayActivity_ViewBinding implements Unbinder {
  private AnnuityChoosePayWayActivity target;

  private View alipayView;

  private View weixinView;

  @UiThread
  public AnnuityChoosePayWayActivity_ViewBinding(AnnuityChoosePayWayActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnuityChoosePayWayActivity_ViewBinding(AnnuityChoosePayWayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all of them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
    alipayView = view;
    // The debouncing listener drops extra taps until the current one is handled, so a quick double
    // tap sends only one onClick and one payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onClick'");
    weixinView = view;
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
    AnnuityChoosePayWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing again. Removing the
    // listeners drops their references to the activity.
    this.target = null;

    target.title = null;
    target.tv_price = null;
    target.time = null;
    target.v_status_bar = null;

    alipayView.setOnClickListener(null);
    alipayView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
  }
}
