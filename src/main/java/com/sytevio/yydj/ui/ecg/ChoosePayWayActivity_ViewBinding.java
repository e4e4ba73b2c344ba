/*
 * Binds the payment screen's title bar, price and pay text, the two check icons and the two
 * selectable rows into ChoosePayWayActivity's fields, and nulls them on unbind. The one-argument
 * constructor resolves views from the activity window's decor view, so it must run after the
 * content view is set; the two-argument form accepts any root that contains these ids.
 */
package com.sytevio.yydj.ui.ecg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class ChoosePayWayActivity_ViewBinding implements Unbinder {
    private ChoosePayWayActivity target;

    @UiThread
    public ChoosePayWayActivity_ViewBinding(ChoosePayWayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoosePayWayActivity_ViewBinding(ChoosePayWayActivity target, View view) {
        this.target = target;

        // Each lookup throws if its id is missing from the root or the view has a different type,
        // so a layout change surfaces here rather than as a null field later.
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", NormalTitleBar.class);
        target.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_pay = Utils.findRequiredViewAsType(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        target.iv_alipay = Utils.findRequiredViewAsType(view, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
        target.iv_wechatpay = Utils.findRequiredViewAsType(view, R.id.iv_wechatpay, "field 'iv_wechatpay'", ImageView.class);
        target.ll_alipay = Utils.findRequiredViewAsType(view, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
        target.ll_wechatpay = Utils.findRequiredViewAsType(view, R.id.ll_wechatpay, "field 'll_wechatpay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoosePayWayActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind throw, and afterwards the
        // binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tv_price = null;
        target.tv_pay = null;
        target.iv_alipay = null;
        target.iv_wechatpay = null;
        target.ll_alipay = null;
        target.ll_wechatpay = null;

    }
}
