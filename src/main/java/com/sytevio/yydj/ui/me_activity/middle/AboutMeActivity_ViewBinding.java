/*
 * Connects AboutMeActivity to its layout by storing the title bar and image view found by id into
 * the activity's fields and attaching a debounced click listener on the phone view that calls
 * onClick(). The unbind method reverses this by clearing those fields and the listener.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  private View aboutPhoneView;

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set before it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.aboutImg = Utils.findRequiredViewAsType(source, R.id.about_img, "field 'aboutImg'", ImageView.class);
    // The phone view is only needed for its click, so it is stored just in aboutPhoneView so that
    // unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.about_phone, "method 'onClick'");
    aboutPhoneView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
    // rapid taps give one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMeActivity target = this.target;
    // Clearing target first means a second unbind call fails with this exception instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.aboutImg = null;

    aboutPhoneView.setOnClickListener(null);
    aboutPhoneView = null;
  }
}
