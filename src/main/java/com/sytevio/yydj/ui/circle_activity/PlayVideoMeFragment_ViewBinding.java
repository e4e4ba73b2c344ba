/*
 * Looks up the fragment's header, toolbar, tab and pager views in the root view and stores them in
 * the fragment's fields, and routes clicks on eleven of those views to the fragment's single
 * onClick(View). Each clickable view is also kept in a field of its own, because four of them are
 * bound for clicks only and never reach the fragment. unbind() reverses both steps: it clears the
 * fragment's fields, then detaches and drops each listener. It can run once per instance, and a
 * second call throws.
 */
package com.sytevio.yydj.ui.circle_activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.CircleImageView;
import com.sytevio.yydj.view.NoScrollViewPager;

public class PlayVideoMeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind(), so a null here means the bindings
   * are already cleared.
   */
  private PlayVideoMeFragment target;

  /**
   * Click-target views are held here, apart from the fragment's fields, so unbind() can still
   * reach them to remove listeners after the fragment's references are gone.
   */
  private View tvBack1View;

  private View tvShare1View;

  private View tvBack2View;

  private View tvShare2View;

  private View personIconView;

  private View tvBack222View;

  private View tvShare222View;

  private View meLikeNumView;

  private View meMeCareView;

  private View meCareMeView;

  private View personSixinView;

  /**
   * Runs on the UI thread against the fragment's inflated root. A required id that is absent or of
   * the wrong type makes the lookup throw, and the quoted description names the field or method in
   * that error.
   */
  @UiThread
  public PlayVideoMeFragment_ViewBinding(final PlayVideoMeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because the same view is both cast into a field and given a
    // listener.
    View view;
    target.userHeadContainer = Utils.findRequiredViewAsType(source, R.id.user_head_container, "field 'userHeadContainer'", LinearLayout.class);
    target.meTitleNumberGroup = Utils.findRequiredViewAsType(source, R.id.me_title_number_group, "field 'meTitleNumberGroup'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleCenterLayout = Utils.findRequiredViewAsType(source, R.id.title_center_layout, "field 'titleCenterLayout'", LinearLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.pageTabTitle = Utils.findRequiredViewAsType(source, R.id.me_tab_title, "field 'pageTabTitle'", XTabLayout.class);
    target.pageViewPager = Utils.findRequiredViewAsType(source, R.id.me_viewPager, "field 'pageViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back_1, "field 'tvBack1' and method 'onClick'");
    target.tvBack1 = Utils.castView(view, R.id.tv_back_1, "field 'tvBack1'", TextView.class);
    tvBack1View = view;
    // Every listener here calls the same target.onClick(v), so the fragment must tell the sources
    // apart by the clicked view's id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_1, "field 'tvShare1' and method 'onClick'");
    target.tvShare1 = Utils.castView(view, R.id.tv_share_1, "field 'tvShare1'", TextView.class);
    tvShare1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_2, "field 'tvBack2' and method 'onClick'");
    target.tvBack2 = Utils.castView(view, R.id.tv_back_2, "field 'tvBack2'", TextView.class);
    tvBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_2, "field 'tvShare2' and method 'onClick'");
    target.tvShare2 = Utils.castView(view, R.id.tv_share_2, "field 'tvShare2'", TextView.class);
    tvShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleCenterLayout2 = Utils.findRequiredViewAsType(source, R.id.title_center_layout_2, "field 'titleCenterLayout2'", LinearLayout.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", TextView.class);
    target.personText = Utils.findRequiredViewAsType(source, R.id.person_text, "field 'personText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_icon, "field 'personIcon' and method 'onClick'");
    target.personIcon = Utils.castView(view, R.id.person_icon, "field 'personIcon'", CircleImageView.class);
    personIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.personRenqi = Utils.findRequiredViewAsType(source, R.id.person_renqi, "field 'personRenqi'", TextView.class);
    target.personGuanzhu = Utils.findRequiredViewAsType(source, R.id.person_guanzhu, "field 'personGuanzhu'", TextView.class);
    target.personFensi = Utils.findRequiredViewAsType(source, R.id.person_fensi, "field 'personFensi'", TextView.class);
    target.personIsGuanzhu = Utils.findRequiredViewAsType(source, R.id.person_is_guanzhu, "field 'personIsGuanzhu'", CheckBox.class);
    target.rl_zhanwei = Utils.findRequiredViewAsType(source, R.id.rl_zhanwei, "field 'rl_zhanwei'", RelativeLayout.class);
    target.headerTitleTv222 = Utils.findRequiredViewAsType(source, R.id.header_title_tv222, "field 'headerTitleTv222'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_222, "field 'tv_back_222' and method 'onClick'");
    target.tv_back_222 = Utils.castView(view, R.id.tv_back_222, "field 'tv_back_222'", TextView.class);
    tvBack222View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_222, "field 'tv_share_222' and method 'onClick'");
    target.tv_share_222 = Utils.castView(view, R.id.tv_share_222, "field 'tv_share_222'", TextView.class);
    tvShare222View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for its click only: the fragment holds no field for this view, so only the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.me_like_num, "method 'onClick'");
    meLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_me_care, "method 'onClick'");
    meMeCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_care_me, "method 'onClick'");
    meCareMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_sixin, "method 'onClick'");
    personSixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The fragment is captured and this.target nulled before any clearing, so a repeated call fails
   * at the null check instead of half-running.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayVideoMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment outlive its view hierarchy without holding on to the views.
    target.userHeadContainer = null;
    target.meTitleNumberGroup = null;
    target.toolbar = null;
    target.titleCenterLayout = null;
    target.appbarLayout = null;
    target.pageTabTitle = null;
    target.pageViewPager = null;
    target.tvBack1 = null;
    target.tvShare1 = null;
    target.tvBack2 = null;
    target.tvShare2 = null;
    target.titleCenterLayout2 = null;
    target.personName = null;
    target.headerTitleTv = null;
    target.personText = null;
    target.personIcon = null;
    target.personRenqi = null;
    target.personGuanzhu = null;
    target.personFensi = null;
    target.personIsGuanzhu = null;
    target.rl_zhanwei = null;
    target.headerTitleTv222 = null;
    target.tv_back_222 = null;
    target.tv_share_222 = null;

    // Each anonymous listener captures the fragment, so removing it releases that reference from
    // the view as well.
    tvBack1View.setOnClickListener(null);
    tvBack1View = null;
    tvShare1View.setOnClickListener(null);
    tvShare1View = null;
    tvBack2View.setOnClickListener(null);
    tvBack2View = null;
    tvShare2View.setOnClickListener(null);
    tvShare2View = null;
    personIconView.setOnClickListener(null);
    personIconView = null;
    tvBack222View.setOnClickListener(null);
    tvBack222View = null;
    tvShare222View.setOnClickListener(null);
    tvShare222View = null;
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
