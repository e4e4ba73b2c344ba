/*
 * Connects ZhongYiHistoryActivity's annotated fields to views in its layout. Clicks on the three
 * range tabs and the two date rows are sent to the activity's onClick. The constructor looks up
 * each view by id, casts it to the field's type and stores it on the target. Clickable views are
 * also kept here so unbind can detach their listeners. unbind clears every field and listener, and
 * it may run only once per binding.
 */
package com.sytevio.yydj.ui.main_activity.zhongyi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class ZhongYiHistoryActivity_ViewBinding implements Unbinder {
    private ZhongYiHistoryActivity target;

    private View viewTv1;
    private View viewTv7;
    private View viewTv30;
    private View viewLlTime1;
    private View viewLlTime2;

    @UiThread
    public ZhongYiHistoryActivity_ViewBinding(ZhongYiHistoryActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhongYiHistoryActivity_ViewBinding(final ZhongYiHistoryActivity target, View source) {
        this.target = target;

        // Butterknife's findRequiredView and castView throw with the given description when an id
        // is missing or has a different view type, so layout mismatches show up at bind time.
        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
        view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
        target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
        viewTv1 = view;
        // The debouncing listener drops a click that comes right after another, so a double tap
        // doesn't start two reloads or open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onClick'");
        target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
        viewTv7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv30, "field 'tv30' and method 'onClick'");
        target.tv30 = Utils.castView(view, R.id.tv30, "field 'tv30'", TextView.class);
        viewTv30 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
        target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time1, "field 'll_time1' and method 'onClick'");
        target.ll_time1 = Utils.castView(view, R.id.ll_time1, "field 'll_time1'", LinearLayout.class);
        viewLlTime1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time2, "field 'll_time2' and method 'onClick'");
        target.ll_time2 = Utils.castView(view, R.id.ll_time2, "field 'll_time2'", LinearLayout.class);
        viewLlTime2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerViewHistory, "field 'recyclerViewHistory'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhongYiHistoryActivity target = this.target;
        // target is cleared first, so a second unbind fails at once instead of touching a released
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tv1 = null;
        target.tv7 = null;
        target.tv30 = null;
        target.tv_time1 = null;
        target.tv_time2 = null;
        target.ll_time1 = null;
        target.ll_time2 = null;
        target.recyclerViewHistory = null;

        // Removing the listeners releases the anonymous classes that hold the activity; the view
        // references are then cleared too.
        viewTv1.setOnClickListener(null);
        viewTv1 = null;
        viewTv7.setOnClickListener(null);
        viewTv7 = null;
        viewTv30.setOnClickListener(null);
        viewTv30 = null;
        viewLlTime1.setOnClickListener(null);
        viewLlTime1 = null;
        viewLlTime2.setOnClickListener(null);
        viewLlTime2 = null;
    }
}
