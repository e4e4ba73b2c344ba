/*
 * Binds the title bar from the layout into HVideoPreviewPlayActivity's title field and clears that
 * field again on unbind.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class HVideoPreviewPlayActivity_ViewBinding implements Unbinder {
  private HVideoPreviewPlayActivity target;

  @UiThread
  public HVideoPreviewPlayActivity_ViewBinding(HVideoPreviewPlayActivity target) {
    // Uses the window's decor view as the search root, so the whole content of the window is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HVideoPreviewPlayActivity_ViewBinding(HVideoPreviewPlayActivity target, View source) {
    this.target = target;

    // Fails if no view with R.id.title exists or if that view is not a NormalTitleBar.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HVideoPreviewPlayActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently clearing the field
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
