/*
 * Connects MonthHealthHistoryFragment's annotated fields to views found under a given root, and
 * sends clicks on report, iv_last and iv_next to the fragment's onClick. The constructor sets
 * every field and listener at once. unbind undoes all of them and may be called only once per
 * binding.
 */
package com.sytevio.yydj.ui.ecg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.ItemLineProgressView;

public class MonthHealthHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as already cleared.
     */
    private MonthHealthHistoryFragment target;

    /**
     * These fields keep the three clickable views so that unbind can remove their listeners after
     * the fragment's fields are cleared.
     */
    private View view2131362808;
    private View view2131362822;
    private View view2131363706;

    @UiThread
    public MonthHealthHistoryFragment_ViewBinding(final MonthHealthHistoryFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or has another type, so the layout must
        // contain every bound id.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.recycler_view2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recycler_view2'", RecyclerView.class);
        target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChart.class);
        target.pie_chart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pie_chart'", PieChart.class);
        target.pie_chart2 = Utils.findRequiredViewAsType(source, R.id.pie_chart2, "field 'pie_chart2'", PieChart.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.health_progress = Utils.findRequiredViewAsType(source, R.id.health_progress, "field 'health_progress'", ItemLineProgressView.class);
        target.sub_progress = Utils.findRequiredViewAsType(source, R.id.sub_progress, "field 'sub_progress'", ItemLineProgressView.class);
        target.poor_progress = Utils.findRequiredViewAsType(source, R.id.poor_progress, "field 'poor_progress'", ItemLineProgressView.class);
        target.un_know_progress = Utils.findRequiredViewAsType(source, R.id.un_know_progress, "field 'un_know_progress'", ItemLineProgressView.class);
        target.ll_err1 = Utils.findRequiredViewAsType(source, R.id.ll_err1, "field 'll_err1'", LinearLayout.class);
        target.ll_err2 = Utils.findRequiredViewAsType(source, R.id.ll_err2, "field 'll_err2'", LinearLayout.class);
        // The local variable view is reused for each clickable view in turn.
        view = Utils.findRequiredView(source, R.id.report, "method 'onClick'");
        view2131363706 = view;
        // The debouncing listener ignores a click that arrives right after another one before it
        // reaches onClick, so quick double taps on the arrows do not shift the month twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_last, "method 'onClick'");
        view2131362808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
        view2131362822 = view;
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
        MonthHealthHistoryFragment target = this.target;
        // A second unbind throws because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the guard above trips on any repeated call.
        this.target = null;

        target.recycler_view = null;
        target.recycler_view2 = null;
        target.line_chart = null;
        target.pie_chart = null;
        target.pie_chart2 = null;
        target.time = null;
        target.health_progress = null;
        target.sub_progress = null;
        target.poor_progress = null;
        target.un_know_progress = null;
        target.ll_err1 = null;
        target.ll_err2 = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // keep it alive.
        view2131363706.setOnClickListener(null);
        view2131363706 = null;
        view2131362808.setOnClickListener(null);
        view2131362808 = null;
        view2131362822.setOnClickListener(null);
        view2131362822 = null;
    }
}
