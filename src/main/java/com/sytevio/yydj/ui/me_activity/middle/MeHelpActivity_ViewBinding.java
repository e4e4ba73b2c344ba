/*
 * Binds the four views of MeHelpActivity by resource id into its fields and sets them back to null
 * on unbind; the fields hold views only between these two calls.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class MeHelpActivity_ViewBinding implements Unbinder {
  private MeHelpActivity target;

  @UiThread
  public MeHelpActivity_ViewBinding(MeHelpActivity target) {
    // With no root given, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeHelpActivity_ViewBinding(MeHelpActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.meTitle = Utils.findRequiredViewAsType(source, R.id.me_title, "field 'meTitle'", NormalTitleBar.class);
    target.meQueListRv = Utils.findRequiredViewAsType(source, R.id.me_que_list, "field 'meQueListRv'", RecyclerView.class);
    target.helpSearchEd = Utils.findRequiredViewAsType(source, R.id.help_search_ed, "field 'helpSearchEd'", EditText.class);
    target.refreshHelp = Utils.findRequiredViewAsType(source, R.id.refresh_help, "field 'refreshHelp'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeHelpActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meTitle = null;
    target.meQueListRv = null;
    target.helpSearchEd = null;
    target.refreshHelp = null;
  }
}
