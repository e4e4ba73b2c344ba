/*
 * Binds HealthHistoryActivity's title bar, tab layout and ViewPager2 from a root view into its
 * fields and nulls them again in unbind. The one-argument constructor uses the window's decor
 * view, so the content view must already be set.
 */
package com.sytevio.yydj.ui.ecg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class HealthHistoryActivity_ViewBinding implements Unbinder {
    private HealthHistoryActivity target;

    @UiThread
    public HealthHistoryActivity_ViewBinding(HealthHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthHistoryActivity_ViewBinding(HealthHistoryActivity target, View view) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", NormalTitleBar.class);
        target.tab_layout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(view, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthHistoryActivity target = this.target;
        // Nulling target before the fields makes a repeated unbind throw instead of running twice,
        // and afterwards the binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tab_layout = null;
        target.viewPager2 = null;
    }
}
