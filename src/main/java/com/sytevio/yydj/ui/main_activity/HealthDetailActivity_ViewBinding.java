/*
 * Connects HealthDetailActivity to its layout by the same steps as the HealthDetailActivity3
 * binding. The constructor fills six view fields by id and routes ll_month clicks through a
 * debouncing listener to target.onClick. unbind clears those fields and the listener, and may be
 * called once.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class HealthDetailActivity_ViewBinding implements Unbinder {
    private HealthDetailActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View monthToggleView;

    @UiThread
    public HealthDetailActivity_ViewBinding(HealthDetailActivity target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthDetailActivity_ViewBinding(final HealthDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with its description string if the id is missing or the view has
        // another type.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        target.iv_month = Utils.findRequiredViewAsType(source, R.id.iv_month, "field 'iv_month'", ImageView.class);
        target.dataDetailViewPager = Utils.findRequiredViewAsType(source, R.id.data_detail_viewPager, "field 'dataDetailViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_month, "method 'onClick'");
        monthToggleView = view;
        // The debouncing listener ignores repeat clicks until it is re-enabled on the main thread,
        // so fast double taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthDetailActivity target = this.target;
        // Clearing target first makes a second unbind fail here, not partway through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCalendarView = null;
        target.mCalendarLayout = null;
        target.title = null;
        target.tv_month = null;
        target.iv_month = null;
        target.dataDetailViewPager = null;

        // Removes the listener, so a click after unbind no longer reaches the activity.
        monthToggleView.setOnClickListener(null);
        monthToggleView = null;
    }
}
