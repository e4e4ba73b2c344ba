/*
 * Binds HealthHistoryMoreActivity's title bar, range label and list into its fields and nulls them
 * in unbind. When given only the activity, it resolves the views from the window's decor view.
 */
package com.sytevio.yydj.ui.ecg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class HealthHistoryMoreActivity_ViewBinding implements Unbinder {
    private HealthHistoryMoreActivity target;

    @UiThread
    public HealthHistoryMoreActivity_ViewBinding(HealthHistoryMoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthHistoryMoreActivity_ViewBinding(HealthHistoryMoreActivity target, View view) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", NormalTitleBar.class);
        target.tv_fanwei = Utils.findRequiredViewAsType(view, R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
        // The view id recycler_view is bound to the field recyclerView; the description string
        // names the field, so a failed lookup points at it.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthHistoryMoreActivity target = this.target;
        // Clearing target first makes a second unbind throw, and afterwards the binding no longer
        // holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tv_fanwei = null;
        target.recyclerView = null;
    }
}
