/*
 * Fills WorkCheckActivity's title bar, tab strip and pager fields with views looked up by id, and
 * sets them back to null on unbind.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.NoScrollViewPager;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class WorkCheckActivity_ViewBinding implements Unbinder {
    private WorkCheckActivity target;

    @UiThread
    public WorkCheckActivity_ViewBinding(WorkCheckActivity target) {
        // With no source view given, lookups search the activity window's decor view, which holds
        // the whole inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkCheckActivity_ViewBinding(WorkCheckActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or the view has the
        // wrong type, so a bad layout fails here rather than later.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
        target.workTabTitle = Utils.findRequiredViewAsType(source, R.id.work_tab_title, "field 'workTabTitle'", XTabLayout.class);
        target.workViewPager = Utils.findRequiredViewAsType(source, R.id.work_view_pager, "field 'workViewPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkCheckActivity target = this.target;
        // target also marks whether the fields are bound, so a second unbind finds it null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.workTabTitle = null;
        target.workViewPager = null;
    }
}
