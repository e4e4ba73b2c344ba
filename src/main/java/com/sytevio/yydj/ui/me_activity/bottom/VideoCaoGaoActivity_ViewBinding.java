/*
 * Connects VideoCaoGaoActivity's title bar, draft list and refresh layout fields to the views in
 * its layout, and clears those fields again on unbind.
 */
package com.sytevio.yydj.ui.me_activity.bottom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class VideoCaoGaoActivity_ViewBinding implements Unbinder {
  private VideoCaoGaoActivity target;

  @UiThread
  public VideoCaoGaoActivity_ViewBinding(VideoCaoGaoActivity target) {
    // Searches the activity's whole decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCaoGaoActivity_ViewBinding(VideoCaoGaoActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is missing or the view has
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.videoCaogaoRv = Utils.findRequiredViewAsType(source, R.id.video_caogao_rv, "field 'videoCaogaoRv'", RecyclerView.class);
    target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCaoGaoActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are why the activity checks swipeContent for null in its load callbacks.
    target.title = null;
    target.videoCaogaoRv = null;
    target.swipeContent = null;
  }
}
