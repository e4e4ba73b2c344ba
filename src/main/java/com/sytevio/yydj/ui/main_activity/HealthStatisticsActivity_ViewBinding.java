/*
 * Finds each view HealthStatisticsActivity needs under a root view, stores it in the activity's
 * fields, and sends clicks on the week and month boxes to the activity's onClick. unbind clears
 * the fields and the listeners and may be called only once.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class HealthStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that the bindings have already been
     * cleared.
     */
    private HealthStatisticsActivity target;

    /**
     * The two check boxes are kept here so that unbind can detach their click listeners.
     */
    private View weekView;
    private View monthView;

    @UiThread
    public HealthStatisticsActivity_ViewBinding(HealthStatisticsActivity target) {
        // With no root given, the search runs under the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthStatisticsActivity_ViewBinding(final HealthStatisticsActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
        // Any required view that is absent, or of another type, makes the lookup fail with an
        // error naming the field.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart,
                "field 'lineChart'", LineChart.class);
        target.chartNoDataContent = Utils.findRequiredViewAsType(source, R.id.chart_no_data,
                "field 'chartNoDataContent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.week, "field 'week' and method 'onClick'");
        target.week = Utils.castView(view, R.id.week, "field 'week'", CheckBox.class);
        weekView = view;
        // Quick repeated clicks are dropped by the debouncing listener, which limits duplicate
        // census requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onClick'");
        target.month = Utils.castView(view, R.id.month, "field 'month'", CheckBox.class);
        monthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.chartTip1 = Utils.findRequiredViewAsType(source, R.id.chart_tip1,
                "field 'chartTip1'", TextView.class);
        target.chartTip2 = Utils.findRequiredViewAsType(source, R.id.chart_tip2,
                "field 'chartTip2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthStatisticsActivity target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.lineChart = null;
        target.chartNoDataContent = null;
        target.week = null;
        target.month = null;
        target.chartTip1 = null;
        target.chartTip2 = null;

        // Detaching the listeners stops the check boxes from keeping a reference to the activity
        // once the bindings are cleared.
        weekView.setOnClickListener(null);
        weekView = null;
        monthView.setOnClickListener(null);
        monthView = null;
    }
}
