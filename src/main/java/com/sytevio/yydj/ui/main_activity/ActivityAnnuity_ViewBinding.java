/*
 * Connects ActivityAnnuity's six @BindView fields to views in its layout and clears them again.
 * The one-argument constructor searches the activity window's decor view, so it must run after the
 * layout is set. Each lookup throws if the id is missing or the view has the wrong type, naming
 * the field in the message. unbind nulls the fields and forgets the target, so a second call
 * throws.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.tab_layout.BoldTabLayout;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class ActivityAnnuity_ViewBinding implements Unbinder {
  private ActivityAnnuity target;

  @UiThread
  public ActivityAnnuity_ViewBinding(ActivityAnnuity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAnnuity_ViewBinding(ActivityAnnuity target, View source) {
    // Stored so unbind can later reach the activity and detect a repeat call.
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.annuityNum = Utils.findRequiredViewAsType(source, R.id.annuity_num, "field 'annuityNum'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", BoldTabLayout.class);
    target.viewPage2 = Utils.findRequiredViewAsType(source, R.id.view_page2, "field 'viewPage2'", ViewPager2.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAnnuity target = this.target;
    // target is null after the first unbind, so this stops the fields being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.v_status_bar = null;
    target.tip=null;
    target.annuityNum=null;
    target.tabLayout=null;
    target.viewPage2=null;

  }

}
