/*
 * Binds AMapDetailActivity's title bar field and routes clicks on open_tel to its onClick method,
 * which starts the call-permission flow. unbind clears the field and detaches the listener. The
 * required-view lookups throw if the layout lacks either id.
 */
package com.sytevio.yydj.ui.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class AMapDetailActivity_ViewBinding implements Unbinder {
    private AMapDetailActivity target;

    private View viewOpenTel;

    @UiThread
    public AMapDetailActivity_ViewBinding(AMapDetailActivity target) {
        // The single-argument form searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AMapDetailActivity_ViewBinding(final AMapDetailActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
        view = Utils.findRequiredView(source, R.id.open_tel, "method 'onClick'");
        viewOpenTel = view;
        // Debouncing suppresses a quick second tap, so one press starts one permission check or
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AMapDetailActivity target = this.target;
        // Guards against a double unbind; target is nulled on the first call, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        viewOpenTel.setOnClickListener(null);
        viewOpenTel = null;
    }
}
