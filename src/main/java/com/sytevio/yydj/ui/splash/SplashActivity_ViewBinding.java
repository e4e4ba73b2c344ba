/*
 * Finds the splash activity's two views by id in its window's decor view, stores them in
 * SplashActivity's fields, and clears those fields on unbind.
 */
package com.sytevio.yydj.ui.splash;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.count_down.SplashCountDownView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, this throws; the quoted field name
    // appears in that error message.
    target.countView = Utils.findRequiredViewAsType(source, R.id.jump_into, "field 'countView'", SplashCountDownView.class);
    target.splashImg = Utils.findRequiredViewAsType(source, R.id.splash_img, "field 'splashImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countView = null;
    target.splashImg = null;
  }
}
