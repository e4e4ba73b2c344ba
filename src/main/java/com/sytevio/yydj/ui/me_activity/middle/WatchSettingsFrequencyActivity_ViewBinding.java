/*
 * Binds the frequency screen's title, two time labels, tip and time row into the activity's
 * fields. Clicks on the time row and the save button go to onClick through debounced listeners.
 * unbind clears those fields and listeners, and throws IllegalStateException if called a second
 * time.
 */
package com.sytevio.yydj.ui.me_activity.middle;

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

public class WatchSettingsFrequencyActivity_ViewBinding implements Unbinder {
    private WatchSettingsFrequencyActivity target;

    private View llTimeView;
    private View saveView;

    /**
     * Takes the window's decor view as the root, so the layout must be set before this runs.
     */
    @UiThread
    public WatchSettingsFrequencyActivity_ViewBinding(WatchSettingsFrequencyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WatchSettingsFrequencyActivity_ViewBinding(final WatchSettingsFrequencyActivity target, View source) {
        this.target = target;
        target.frequencyTitle = Utils.findRequiredViewAsType(source, R.id.frequency_title, "field 'frequencyTitle'", NormalTitleBar.class);
        target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
        target.tv_h = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tv_h'", TextView.class);
        target.frequency_tip = Utils.findRequiredViewAsType(source, R.id.frequency_tip, "field 'frequency_tip'", TextView.class);
        // ll_time is both a field and a click source, so one lookup serves both, and the view is
        // kept for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_time, "field 'll_time' and method 'onClick'");
        target.ll_time = Utils.castView(view, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        llTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The save button has no field; it is kept only so that unbind can detach its listener.
        View view2 = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
        saveView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WatchSettingsFrequencyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first means a repeated unbind reaches the exception instead of
            // clearing again.
            this.target = null;
            target.frequencyTitle = null;
            target.tv_m = null;
            target.tv_h = null;
            target.frequency_tip = null;
            target.ll_time = null;
            llTimeView.setOnClickListener(null);
            llTimeView = null;
            saveView.setOnClickListener(null);
            saveView = null;
        }
    }
}
