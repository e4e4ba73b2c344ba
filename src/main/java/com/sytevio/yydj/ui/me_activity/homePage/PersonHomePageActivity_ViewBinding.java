/*
 * Connects PersonHomePageActivity's annotated fields and its click handler to the inflated layout.
 * The constructor looks up each view by id, casts it to the field's type and assigns it. For the
 * nine clickable views it also attaches a listener that forwards to target.onClick. Those
 * clickable views are kept in their own fields because unbind needs them to remove the listeners
 * after it has nulled the activity's fields. unbind may run only once.
 */
package com.sytevio.yydj.ui.me_activity.homePage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.CircleImageView;
import com.sytevio.yydj.view.NoScrollViewPager;

public class PersonHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PersonHomePageActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvBackView;

  private View tvShareView;

  private View personIconView;

  private View tvBack111View;

  private View tvShare111View;

  private View meLikeNumView;

  private View meMeCareView;

  private View meCareMeView;

  private View personSixinView;

  @UiThread
  public PersonHomePageActivity_ViewBinding(PersonHomePageActivity target) {
    // For an activity, the window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonHomePageActivity_ViewBinding(final PersonHomePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception when the id is missing from the layout or the
    // view has another type. The description string is used only in that exception's message.
    target.userHeadContainer = Utils.findRequiredViewAsType(source, R.id.user_head_container, "field 'userHeadContainer'", LinearLayout.class);
    target.meTitleNumberGroup = Utils.findRequiredViewAsType(source, R.id.me_title_number_group, "field 'meTitleNumberGroup'", LinearLayout.class);
    target.titleCenterLayout = Utils.findRequiredViewAsType(source, R.id.title_center_layout, "field 'titleCenterLayout'", LinearLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.pageTabTitle = Utils.findRequiredViewAsType(source, R.id.me_tab_title, "field 'pageTabTitle'", XTabLayout.class);
    target.pageViewPager = Utils.findRequiredViewAsType(source, R.id.me_viewPager, "field 'pageViewPager'", NoScrollViewPager.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself after the
    // previous one, so a quick double tap reaches onClick once. Every target shares
    // target.onClick, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", ImageView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleBackLayout = Utils.findRequiredViewAsType(source, R.id.title_back_layout, "field 'titleBackLayout'", LinearLayout.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", TextView.class);
    target.personText = Utils.findRequiredViewAsType(source, R.id.person_text, "field 'personText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_icon, "field 'personIcon' and method 'onClick'");
    target.personIcon = Utils.castView(view, R.id.person_icon, "field 'personIcon'", CircleImageView.class);
    personIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.personRenqi = Utils.findRequiredViewAsType(source, R.id.person_renqi, "field 'personRenqi'", TextView.class);
    target.personGuanzhu = Utils.findRequiredViewAsType(source, R.id.person_guanzhu, "field 'personGuanzhu'", TextView.class);
    target.personFensi = Utils.findRequiredViewAsType(source, R.id.person_fensi, "field 'personFensi'", TextView.class);
    target.personIsGuanzhu = Utils.findRequiredViewAsType(source, R.id.person_is_guanzhu, "field 'personIsGuanzhu'", CheckBox.class);
    target.rl_zhanwei = Utils.findRequiredViewAsType(source, R.id.rl_zhanwei, "field 'rl_zhanwei'", RelativeLayout.class);
    target.headerTitleTv111 = Utils.findRequiredViewAsType(source, R.id.header_title_tv111, "field 'headerTitleTv111'", TextView.class);
    // This target, like the ones after it, has no field in the activity; only the view is kept, so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_back111, "method 'onClick'");
    tvBack111View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share111, "method 'onClick'");
    tvShare111View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_like_num, "method 'onClick'");
    meLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_me_care, "method 'onClick'");
    meMeCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_care_me, "method 'onClick'");
    meCareMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_sixin, "method 'onClick'");
    personSixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonHomePageActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, so any of its code that runs later sees null views.
    target.userHeadContainer = null;
    target.meTitleNumberGroup = null;
    target.titleCenterLayout = null;
    target.appbarLayout = null;
    target.pageTabTitle = null;
    target.pageViewPager = null;
    target.tvBack = null;
    target.tvShare = null;
    target.titleBackLayout = null;
    target.personName = null;
    target.headerTitleTv = null;
    target.personText = null;
    target.personIcon = null;
    target.personRenqi = null;
    target.personGuanzhu = null;
    target.personFensi = null;
    target.personIsGuanzhu = null;
    target.rl_zhanwei = null;
    target.headerTitleTv111 = null;

    // Clearing each listener drops the view's reference to the activity through target.onClick.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    personIconView.setOnClickListener(null);
    personIconView = null;
    tvBack111View.setOnClickListener(null);
    tvBack111View = null;
    tvShare111View.setOnClickListener(null);
    tvShare111View = null;
    meLikeNumView.setOnClickListener(null);
    meLikeNumView = null;
    meMeCareView.setOnClickListener(null);
    meMeCareView = null;
    meCareMeView.setOnClickListener(null);
    meCareMeView = null;
    personSixinView.setOnClickListener(null);
    personSixinView = null;
  }
}
