/*
 * Assigns CircleSearchActivity's four bound view fields from views found by id under a root view,
 * and nulls them again on unbind. The single-argument constructor uses the activity window's decor
 * view as that root.
 */
package com.sytevio.yydj.ui.circle_activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.search_view.SearchLayout;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class CircleSearchActivity_ViewBinding implements Unbinder {
  private CircleSearchActivity target;

  @UiThread
  public CircleSearchActivity_ViewBinding(CircleSearchActivity target) {
    // The decor view covers the whole window, so any view in the layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSearchActivity_ViewBinding(CircleSearchActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type; the
    // string names the field in that error.
    target.msearchlayout = Utils.findRequiredViewAsType(source, R.id.msearchlayout, "field 'msearchlayout'", SearchLayout.class);
    target.circleSearchTitle = Utils.findRequiredViewAsType(source, R.id.circle_search_title, "field 'circleSearchTitle'", NormalTitleBar.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    target.searchRvContent = Utils.findRequiredViewAsType(source, R.id.search_rv_content, "field 'searchRvContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSearchActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msearchlayout = null;
    target.circleSearchTitle = null;
    target.searchRv = null;
    target.searchRvContent = null;
  }
}
