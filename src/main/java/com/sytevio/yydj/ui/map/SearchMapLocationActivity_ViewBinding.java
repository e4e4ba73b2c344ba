/*
 * Finds the search screen's input layout and result list by id under a root view and stores them
 * in the activity's fields, clearing both on unbind. The one-argument constructor uses the
 * window's decor view as that root, and a missing or mistyped view throws.
 */
package com.sytevio.yydj.ui.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.search_guanxin_view.SearchLayout;

public class SearchMapLocationActivity_ViewBinding implements Unbinder {
  private SearchMapLocationActivity target;

  @UiThread
  public SearchMapLocationActivity_ViewBinding(SearchMapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMapLocationActivity_ViewBinding(SearchMapLocationActivity target, View source) {
    this.target = target;

    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", SearchLayout.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMapLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target right after the check makes any second unbind call throw
    // IllegalStateException.
    this.target = null;

    target.searchInput = null;
    target.searchRv = null;
  }
}
