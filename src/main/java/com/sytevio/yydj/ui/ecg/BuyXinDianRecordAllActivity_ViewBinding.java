/*
 * Binds the tabbed activity's title bar, tab layout and pager to their view ids, failing with the
 * field name in the message if a required view is absent, and sets them back to null on unbind.
 * Without a root view, it searches the window's decor view.
 */
package com.sytevio.yydj.ui.ecg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.NoScrollViewPager;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class BuyXinDianRecordAllActivity_ViewBinding implements Unbinder {
    private BuyXinDianRecordAllActivity target;

    @UiThread
    public BuyXinDianRecordAllActivity_ViewBinding(BuyXinDianRecordAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyXinDianRecordAllActivity_ViewBinding(BuyXinDianRecordAllActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
        target.workTabTitle = Utils.findRequiredViewAsType(source, R.id.work_tab_title, "field 'workTabTitle'", XTabLayout.class);
        target.workViewPager = Utils.findRequiredViewAsType(source, R.id.work_view_pager, "field 'workViewPager'", NoScrollViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BuyXinDianRecordAllActivity target = this.target;
        // Unbinding twice throws because the first call clears target. Afterwards the activity's
        // three view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.workTabTitle = null;
        target.workViewPager = null;
    }
}
