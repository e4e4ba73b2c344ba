/*
 * Finds each view HealthManagerActivity needs under a root view, stores it in the activity's
 * fields, and sends clicks on the two date labels to the activity's onClick. unbind undoes all of
 * this and can run only once.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class HealthManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that the bindings have already been
     * cleared.
     */
    private HealthManagerActivity target;

    /**
     * The two clickable labels are kept here so that unbind can detach their listeners.
     */
    private View selectStartDateView;
    private View selectEndDateView;

    @UiThread
    public HealthManagerActivity_ViewBinding(HealthManagerActivity target) {
        // With no root given, the activity's window decor view is used as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthManagerActivity_ViewBinding(final HealthManagerActivity target, View source) {
        this.target = target;

        View view;
        // If the view is missing or has the wrong type, the lookup fails, and the description
        // string names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
        view = Utils.findRequiredView(source, R.id.select_start_date_text,
                "field 'selectStartDateText' and method 'onClick'");
        target.selectStartDateText = Utils.castView(view, R.id.select_start_date_text,
                "field 'selectStartDateText'", TextView.class);
        selectStartDateView = view;
        // A debouncing listener drops a click that arrives in quick succession after another, so a
        // double tap does not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_end_date_text,
                "field 'selectEndDateText' and method 'onClick'");
        target.selectEndDateText = Utils.castView(view, R.id.select_end_date_text,
                "field 'selectEndDateText'", TextView.class);
        selectEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.swipeContent =  Utils.findRequiredViewAsType(source, R.id.swipe_content,
                "field 'swipeContent'", SwipeRefreshLayout.class);
        target.healthHistoryRv =  Utils.findRequiredViewAsType(source, R.id.health_history_rv,
                "field 'healthHistoryRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthManagerActivity target = this.target;
        // Calling unbind a second time throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.selectStartDateText = null;
        target.selectEndDateText = null;
        target.swipeContent = null;
        target.healthHistoryRv = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the anonymous classes.
        selectStartDateView.setOnClickListener(null);
        selectStartDateView = null;
        selectEndDateView.setOnClickListener(null);
        selectEndDateView = null;
    }
}
