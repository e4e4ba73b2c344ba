/*
 * ButterKnife binding for the QR screen. The constructor finds the title bar and the image view in
 * the source view, which defaults to the window's decor view, and assigns them to the activity's
 * fields; it throws if either view is missing. unbind() nulls both fields and may run only once.
 */
package com.sytevio.yydj.ui.me_activity.title;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class MeSelfQrActivity_ViewBinding implements Unbinder {
  private MeSelfQrActivity target;

  @UiThread
  public MeSelfQrActivity_ViewBinding(MeSelfQrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeSelfQrActivity_ViewBinding(MeSelfQrActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.meImg = Utils.findRequiredViewAsType(source, R.id.me_img, "field 'meImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeSelfQrActivity target = this.target;
    // target is nulled by the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.meImg = null;
  }
}
