package com.sytevio.yydj.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.CircleImageView;
import com.sytevio.yydj.view.NoScrollViewPager;
import com.youth.banner.Banner;

/**
 * Binds FragmentMe's view fields by id and routes its clicks.
 */
public class FragmentMe_ViewBinding implements Unbinder {
  private FragmentMe target;

  private View meCareMeView;

  private View meLikeNumView;

  private View meLogoutBtView;

  private View meMeCareView;

  private View startSysView;

  private View startWorkView;

  private View startHelpView;

  private View startSettingsView;

  private View meUserIconView;

  private View meQrView;

  private View userIconView;

  private View meVideoImgView;

  @UiThread
  public FragmentMe_ViewBinding(final FragmentMe fragment, View source) {
    this.target = fragment;

    fragment.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    View view = Utils.findRequiredView(source, R.id.user_icon, "field 'userImgIcon' and method 'onClick'");
    fragment.userImgIcon = Utils.castView(view, R.id.user_icon, "field 'userImgIcon'", CircleImageView.class);
    this.userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.meTabTitle = Utils.findRequiredViewAsType(source, R.id.me_tab_title, "field 'meTabTitle'", SlidingTabLayout.class);
    fragment.meViewPager = Utils.findRequiredViewAsType(source, R.id.me_viewPager, "field 'meViewPager'", NoScrollViewPager.class);
    fragment.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTv'", TextView.class);
    fragment.userDescTv = Utils.findRequiredViewAsType(source, R.id.user_desc, "field 'userDescTv'", TextView.class);
    fragment.meLikeNumTv = Utils.findRequiredViewAsType(source, R.id.me_like_num_tv, "field 'meLikeNumTv'", TextView.class);
    fragment.meCareMeTv = Utils.findRequiredViewAsType(source, R.id.me_care_me_tv, "field 'meCareMeTv'", TextView.class);
    fragment.meMeCareTv = Utils.findRequiredViewAsType(source, R.id.me_me_care_tv, "field 'meMeCareTv'", TextView.class);
    fragment.logoutContent = Utils.findRequiredViewAsType(source, R.id.me_logout_content, "field 'logoutContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.me_logout_bt, "field 'logoutBt' and method 'onClick'");
    fragment.logoutBt = Utils.castView(view, R.id.me_logout_bt, "field 'logoutBt'", TextView.class);
    this.meLogoutBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    fragment.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.me_qr, "field 'meQrImg' and method 'onClick'");
    fragment.meQrImg = Utils.castView(view, R.id.me_qr, "field 'meQrImg'", ImageView.class);
    this.meQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    fragment.titleCenterLayout = Utils.findRequiredViewAsType(source, R.id.title_center_layout, "field 'titleCenterLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.start_help, "field 'startHelp' and method 'onClick'");
    fragment.startHelp = Utils.castView(view, R.id.start_help, "field 'startHelp'", LinearLayout.class);
    this.startHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_settings, "field 'startSettings' and method 'onClick'");
    fragment.startSettings = Utils.castView(view, R.id.start_settings, "field 'startSettings'", LinearLayout.class);
    this.startSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_sys, "field 'startSys' and method 'onClick'");
    fragment.startSys = Utils.castView(view, R.id.start_sys, "field 'startSys'", LinearLayout.class);
    this.startSysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_work, "field 'startWork' and method 'onClick'");
    fragment.startWork = Utils.castView(view, R.id.start_work, "field 'startWork'", LinearLayout.class);
    this.startWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_care_me, "method 'onClick'");
    this.meCareMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_like_num, "method 'onClick'");
    this.meLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_me_care, "method 'onClick'");
    this.meMeCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_user_icon, "method 'onClick'");
    this.meUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_video_img, "method 'startVideoRelease'");
    this.meVideoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.startVideoRelease();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.userImgIcon = null;
    target.meTabTitle = null;
    target.meViewPager = null;
    target.userNameTv = null;
    target.userDescTv = null;
    target.meLikeNumTv = null;
    target.meCareMeTv = null;
    target.meMeCareTv = null;
    target.logoutContent = null;
    target.logoutBt = null;
    target.toolbar = null;
    target.appbarLayout = null;
    target.meQrImg = null;
    target.titleLayout = null;
    target.titleCenterLayout = null;
    target.startHelp = null;
    target.startSettings = null;
    target.startSys = null;
    target.startWork = null;

    this.meCareMeView.setOnClickListener(null);
    this.meCareMeView = null;
    this.meLikeNumView.setOnClickListener(null);
    this.meLikeNumView = null;
    this.meLogoutBtView.setOnClickListener(null);
    this.meLogoutBtView = null;
    this.meMeCareView.setOnClickListener(null);
    this.meMeCareView = null;
    this.startSysView.setOnClickListener(null);
    this.startSysView = null;
    this.startWorkView.setOnClickListener(null);
    this.startWorkView = null;
    this.startHelpView.setOnClickListener(null);
    this.startHelpView = null;
    this.startSettingsView.setOnClickListener(null);
    this.startSettingsView = null;
    this.meUserIconView.setOnClickListener(null);
    this.meUserIconView = null;
    this.meQrView.setOnClickListener(null);
    this.meQrView = null;
    this.userIconView.setOnClickListener(null);
    this.userIconView = null;
    this.meVideoImgView.setOnClickListener(null);
    this.meVideoImgView = null;
  }
}
