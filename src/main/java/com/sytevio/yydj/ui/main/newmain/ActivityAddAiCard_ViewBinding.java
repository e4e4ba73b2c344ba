/*
 * Fills the three view fields of ActivityAddAiCard by looking up their ids under a root view, and
 * nulls them again in unbind.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityAddAiCard_ViewBinding implements Unbinder {

  private ActivityAddAiCard target;

  @UiThread
  public ActivityAddAiCard_ViewBinding(ActivityAddAiCard target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAddAiCard_ViewBinding(ActivityAddAiCard target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class. The
    // quoted field name labels that error.
    target.title = Utils
        .findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAddAiCard target = this.target;
    // unbind works once. target is nulled below, so a second call throws instead of clearing
    // again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
