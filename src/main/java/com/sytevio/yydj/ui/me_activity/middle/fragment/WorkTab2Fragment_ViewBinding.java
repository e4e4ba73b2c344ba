/*
 * Fills WorkTab2Fragment's list and refresh-layout fields from a given root view by id, and sets
 * them back to null on unbind.
 */
package com.sytevio.yydj.ui.me_activity.middle.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class WorkTab2Fragment_ViewBinding implements Unbinder {
    private WorkTab2Fragment target;

    @UiThread
    public WorkTab2Fragment_ViewBinding(WorkTab2Fragment target, View source) {
        this.target = target;

        // The field name workTab1 is looked up under the id work_tab1, the same ids
        // WorkTab1Fragment uses, since both fragments inflate the same layout.
        target.workTab1 = Utils.findRequiredViewAsType(source, R.id.work_tab1, "field 'workTab1'", RecyclerView.class);
        target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkTab2Fragment target = this.target;
        // target also marks whether the fields are bound, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workTab1 = null;
        // Once cleared, loadPage's callbacks find swipeContent null and skip updating the spinner.
        target.swipeContent = null;
    }
}
