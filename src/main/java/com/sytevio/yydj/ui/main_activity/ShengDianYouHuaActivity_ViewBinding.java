/*
 * Binds each view field of ShengDianYouHuaActivity to the view with the matching id, and nulls
 * them all on unbind. The activity's code may therefore use those fields only between binding and
 * unbind.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

import pl.droidsonroids.gif.GifImageView;

public class ShengDianYouHuaActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ShengDianYouHuaActivity target;

  @UiThread
  public ShengDianYouHuaActivity_ViewBinding(ShengDianYouHuaActivity target) {
    // Uses the window's decor view as the lookup root, which contains the content layout once it
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below runs against source, so source must contain every id listed.
   */
  @UiThread
  public ShengDianYouHuaActivity_ViewBinding(ShengDianYouHuaActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view that cannot be cast to the stated class,
    // throws at once with the quoted field name, so layout ids and field types must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", LinearLayout.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv14'", TextView.class);
    target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
    target.tv16 = Utils.findRequiredViewAsType(source, R.id.tv16, "field 'tv16'", TextView.class);
    target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv21, "field 'tv21'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
    target.tv23 = Utils.findRequiredViewAsType(source, R.id.tv23, "field 'tv23'", TextView.class);
    target.tv24 = Utils.findRequiredViewAsType(source, R.id.tv24, "field 'tv24'", TextView.class);
    target.tv25 = Utils.findRequiredViewAsType(source, R.id.tv25, "field 'tv25'", TextView.class);
    target.tv_dianliang = Utils.findRequiredViewAsType(source, R.id.tv_dianliang, "field 'tv_dianliang'", TextView.class);
    target.iv_11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv_11'", ImageView.class);
    target.iv_12 = Utils.findRequiredViewAsType(source, R.id.iv_12, "field 'iv_12'", ImageView.class);
    target.iv_13 = Utils.findRequiredViewAsType(source, R.id.iv_13, "field 'iv_13'", ImageView.class);
    target.iv_21 = Utils.findRequiredViewAsType(source, R.id.iv_21, "field 'iv_21'", ImageView.class);
    target.iv_22 = Utils.findRequiredViewAsType(source, R.id.iv_22, "field 'iv_22'", ImageView.class);
    target.ll_zidingyi = Utils.findRequiredViewAsType(source, R.id.ll_zidingyi, "field 'll_zidingyi'", LinearLayout.class);
    target.rl_putong = Utils.findRequiredViewAsType(source, R.id.rl_putong, "field 'rl_putong'", RelativeLayout.class);
    target.rl_changxuhang = Utils.findRequiredViewAsType(source, R.id.rl_changxuhang, "field 'rl_changxuhang'", RelativeLayout.class);
    // The activity swaps visibility between gif_refresh and iv_refresh while a battery refresh
    // runs, so both must be present in the layout.
    target.gif_refresh = Utils.findRequiredViewAsType(source, R.id.gif_refresh, "field 'gif_refresh'", GifImageView.class);
    target.iv_refresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShengDianYouHuaActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear the fields of a target that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any listener or pending callback in the activity that touches these fields would
    // meet null references, so unbind belongs after such work has stopped.
    target.title = null;
    target.ll_refresh = null;
    target.tv11 = null;
    target.tv12 = null;
    target.tv13 = null;
    target.tv14 = null;
    target.tv15 = null;
    target.tv16 = null;
    target.tv21 = null;
    target.tv22 = null;
    target.tv23 = null;
    target.tv24 = null;
    target.tv25 = null;
    target.tv_dianliang = null;
    target.iv_11 = null;
    target.iv_12 = null;
    target.iv_13 = null;
    target.iv_21 = null;
    target.iv_22 = null;
    target.ll_zidingyi = null;
    target.rl_putong = null;
    target.rl_changxuhang = null;
    target.gif_refresh = null;
    target.iv_refresh = null;
  }
}
