/*
 * Finds the title bar and the list view by id under a root view and stores them in the activity's
 * fields. unbind nulls those fields and the stored activity, so a second unbind throws.
 */
package com.sytevio.yydj.ui.circle_activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class VideoReportListActivity_ViewBinding implements Unbinder {
    private VideoReportListActivity target;

    @UiThread
    public VideoReportListActivity_ViewBinding(VideoReportListActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoReportListActivity_ViewBinding(VideoReportListActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
        target.videoReportListRv = Utils.findRequiredViewAsType(source, R.id.video_report_list_rv, "field 'videoReportListRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoReportListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.videoReportListRv = null;
    }
}
