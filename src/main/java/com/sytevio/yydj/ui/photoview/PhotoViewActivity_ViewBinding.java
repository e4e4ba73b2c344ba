/*
 * Binds PhotoViewActivity's views and wires the back view's click to onClick through a debouncing
 * listener, then undoes both in unbind. The decor-view constructor delegates to the root-view
 * constructor, where each lookup throws if the id is missing or the type differs. unbind may run
 * only once, and it clears the listener held in backView.
 */
package com.sytevio.yydj.ui.photoview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.CustomConvenientBanner;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View backView;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", CustomConvenientBanner.class);
    View view;
    // The untyped lookup is followed by castView because the plain View is also needed for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.vpNumber = Utils.findRequiredViewAsType(source, R.id.vp_number, "field 'vpNumber'", TextView.class);
    target.vpGroup = Utils.findRequiredViewAsType(source, R.id.vp_group, "field 'vpGroup'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.back = null;
    target.vpNumber = null;
    target.vpGroup = null;

    // Removing the listener drops the anonymous listener that refers to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
