/*
 * Connects PaySuccessActivity's annotated fields to its views and sends btnConfirm clicks to its
 * onClick. unbind clears the fields and the listener, and may be called only once.
 */
package com.sytevio.yydj.ui.ecg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    /**
     * Kept so that unbind can remove the confirm button's listener.
     */
    private View view2131362050;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // The activity's window decor view serves as the root, so every id below is looked up in
        // the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or the view has another type, which stops the
        // binding.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.orderSn, "field 'tvOrderSn'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
        target.ylPrice = Utils.findRequiredViewAsType(source, R.id.ylPrice, "field 'ylPrice'", TextView.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
        target.payWay = Utils.findRequiredViewAsType(source, R.id.payWay, "field 'payWay'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
        view2131362050 = view;
        // The debouncing listener ignores a click that follows another too quickly, so openRecords
        // is not started twice from one quick double tap.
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
        PaySuccessActivity target = this.target;
        // A second call throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvOrderSn = null;
        target.orderTime = null;
        target.ylPrice = null;
        target.orderPrice = null;
        target.payWay = null;
        target.tv_time = null;
        target.ll1 = null;
        target.ll2 = null;

        // Removing the listener drops its reference to the activity.
        view2131362050.setOnClickListener(null);
        view2131362050 = null;
    }
}
