/*
 * Finds MeCareNumberActivity's title bar, list, small title and refresh layout by id, assigns them
 * to its fields, and nulls them again on unbind.
 */
package com.sytevio.yydj.ui.me_activity.title;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class MeCareNumberActivity_ViewBinding implements Unbinder {
  private MeCareNumberActivity target;

  /**
   * Binds against the activity's window decor view, so the content view must already be set when
   * this constructor runs.
   */
  @UiThread
  public MeCareNumberActivity_ViewBinding(MeCareNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCareNumberActivity_ViewBinding(MeCareNumberActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent under source or the view has another type, and the
    // message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.meGuanzhuRv = Utils.findRequiredViewAsType(source, R.id.me_guanzhu_rv, "field 'meGuanzhuRv'", RecyclerView.class);
    target.smallTitle = Utils.findRequiredViewAsType(source, R.id.small_title, "field 'smallTitle'", TextView.class);
    target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCareNumberActivity target = this.target;
    // A second unbind throws, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.meGuanzhuRv = null;
    target.smallTitle = null;
    target.swipeContent = null;
  }
}
