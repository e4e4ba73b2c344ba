/*
 * Binds the title bar and the three text blocks of MeHelpDetailActivity by resource id into its
 * fields, and sets them back to null on unbind.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class MeHelpDetailActivity_ViewBinding implements Unbinder {
  private MeHelpDetailActivity target;

  @UiThread
  public MeHelpDetailActivity_ViewBinding(MeHelpDetailActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeHelpDetailActivity_ViewBinding(MeHelpDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field name in the
    // message, so binding stops at the first bad view.
    target.meHelpDetailTitle = Utils.findRequiredViewAsType(source, R.id.me_help_detail_title, "field 'meHelpDetailTitle'", NormalTitleBar.class);
    target.detailBlock1 = Utils.findRequiredViewAsType(source, R.id.detail_block_1, "field 'detailBlock1'", TextView.class);
    target.detailBlock2 = Utils.findRequiredViewAsType(source, R.id.detail_block_2, "field 'detailBlock2'", TextView.class);
    target.detailBlock3 = Utils.findRequiredViewAsType(source, R.id.detail_block_3, "field 'detailBlock3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeHelpDetailActivity target = this.target;
    // A second unbind throws, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meHelpDetailTitle = null;
    target.detailBlock1 = null;
    target.detailBlock2 = null;
    target.detailBlock3 = null;
  }
}
