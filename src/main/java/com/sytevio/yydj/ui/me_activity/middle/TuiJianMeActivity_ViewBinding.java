/*
 * Fills the title field of TuiJianMeActivity from its window's views and clears it again on
 * unbind, which may run only once.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class TuiJianMeActivity_ViewBinding implements Unbinder {
    private TuiJianMeActivity target;

    @UiThread
    public TuiJianMeActivity_ViewBinding(TuiJianMeActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TuiJianMeActivity_ViewBinding(TuiJianMeActivity target, View source) {
        this.target = target;
        // Throws if R.id.title is missing from the layout or is not a NormalTitleBar, so initView
        // can rely on title being present.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        TuiJianMeActivity target = this.target;
        // A repeated unbind throws here because target was nulled by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
    }
}
