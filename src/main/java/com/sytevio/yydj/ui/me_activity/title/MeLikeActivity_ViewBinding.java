/*
 * Connects the three view fields of MeLikeActivity to the views with matching ids, and clears
 * those fields again on unbind. Each lookup requires the view to exist with the expected type.
 * unbind nulls the fields, which is why the activity's network callbacks check its views for null,
 * and a second call throws.
 */
package com.sytevio.yydj.ui.me_activity.title;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class MeLikeActivity_ViewBinding implements Unbinder {
  private MeLikeActivity target;

  @UiThread
  public MeLikeActivity_ViewBinding(MeLikeActivity target) {
    // Searching from the decor view covers the whole window, so the activity's layout must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeLikeActivity_ViewBinding(MeLikeActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.meTagsRv = Utils.findRequiredViewAsType(source, R.id.me_tags_rv, "field 'meTagsRv'", RecyclerView.class);
    target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeLikeActivity target = this.target;
    // Throwing on a repeat call keeps the bindings from being cleared twice; the target reference
    // is dropped first to mark this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.meTagsRv = null;
    target.swipeContent = null;
  }
}
