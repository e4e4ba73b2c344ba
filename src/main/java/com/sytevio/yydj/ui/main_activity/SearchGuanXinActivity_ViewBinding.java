/*
 * Binds SearchGuanXinActivity's two view fields to views looked up by id, and sets them back to
 * null on unbind.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.search_guanxin_view.SearchLayout;

public class SearchGuanXinActivity_ViewBinding implements Unbinder {
  private SearchGuanXinActivity target;

  @UiThread
  public SearchGuanXinActivity_ViewBinding(SearchGuanXinActivity target) {
    // With no source view given, lookups run against the window's decor view, so the activity's
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGuanXinActivity_ViewBinding(SearchGuanXinActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type, and the quoted field name
    // appears in that error.
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", SearchLayout.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGuanXinActivity target = this.target;
    // A second unbind fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;
    target.searchRv = null;
  }
}
