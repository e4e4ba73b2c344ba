/*
 * Connects a FragmentHealth instance to its inflated layout. The constructor finds each required
 * view by id and stores it in the fragment's fields. It also attaches click listeners that forward
 * to clickTitleView, clickView or onMenuClick on the fragment. Views that carry a listener are
 * also kept in this object's own fields, so unbind can later detach every listener and null out
 * both sets of references. Construct once per inflated view tree and call unbind once when that
 * tree goes away; a second unbind throws.
 */
package com.sytevio.yydj.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.CustomSideMenu;
import com.sytevio.yydj.view.QuanXianDesBar;
import com.sytevio.yydj.view.ViewPagerForScrollView;

public class FragmentHealth_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it is null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    private FragmentHealth target;

    /**
     * Each of these holds a view that got a click listener and is kept only so unbind can remove
     * it; views bound without a listener need no entry here.
     */
    private View btnSideMenuView;
    private View titleMenuView;
    private View tvDianLiangView;
    private View pleaseBindView;
    private View tvLeileiTestView;
    private View closeMenuView;
    private View bindDeviceItemView;
    private View watchSettingsItemView;
    private View careMeItemView;
    private View meCareItemView;
    private View bindAccountItemView;
    private View noticeSettingsItemView;
    private View notificationSettingsItemView;
    private View watchContactsItemView;
    private View inviteItemView;
    private View logoutButtonView;

    @UiThread
    public FragmentHealth_ViewBinding(FragmentHealth target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds and casts; a view of another class fails here, naming
        // the field in the message.
        target.healthRelationRv = Utils.findRequiredViewAsType(source, R.id.health_relation_rv, "field 'healthRelationRv'", RecyclerView.class);
        target.refreshGroup = Utils.findRequiredViewAsType(source, R.id.refresh_health, "field 'refreshGroup'", LinearLayout.class);
        target.healthValue = Utils.findRequiredViewAsType(source, R.id.refresh_health_values, "field 'healthValue'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.scroll_page, "field 'viewPager'", ViewPagerForScrollView.class);
        target.sideMenuLayout = Utils.findRequiredViewAsType(source, R.id.side_menu_layout, "field 'sideMenuLayout'", CustomSideMenu.class);
        // shadow is bound as a plain View, so no type check applies to it.
        target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
        // view is reused for each clickable lookup: it is found once, cast into the fragment
        // field, saved for unbind, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_side_menu, "field 'btnSideMenu' and method 'clickTitleView'");
        // castView checks the type as a separate step because the same found view is also the
        // click target saved below.
        target.btnSideMenu = Utils.castView(view, R.id.btn_side_menu, "field 'btnSideMenu'", ImageView.class);
        btnSideMenuView = view;
        // DebouncingOnClickListener drops clicks that follow too quickly after another, so a
        // double tap reaches clickTitleView once; the view is passed on so the handler can tell
        // which control fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickTitleView(p0);
            }
        });
        // The title menu icon shares clickTitleView with the side-menu button, so that handler
        // must branch on the view it receives.
        view = Utils.findRequiredView(source, R.id.title_menu, "field 'titleMenu' and method 'clickTitleView'");
        target.titleMenu = Utils.castView(view, R.id.title_menu, "field 'titleMenu'", ImageView.class);
        titleMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickTitleView(p0);
            }
        });

        // tv_dian_liang is both a fragment field and a clickTitleView trigger, so it appears among
        // the fragment fields and the saved views.
        view = Utils.findRequiredView(source, R.id.tv_dian_liang, "field 'tv_dian_liang' and method 'clickTitleView'");
        target.tv_dian_liang = Utils.castView(view, R.id.tv_dian_liang, "field 'tv_dian_liang'", TextView.class);
        tvDianLiangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickTitleView(p0);
            }
        });
        // These display views have no listener and so no matching entry among this class's saved
        // views.
        target.healthLastBattery = Utils.findRequiredViewAsType(source, R.id.health_last_battery, "field 'healthLastBattery'", TextView.class);
        target.healthLastTestTime = Utils.findRequiredViewAsType(source, R.id.health_last_test_time, "field 'healthLastTestTime'", TextView.class);
        target.healthContent = Utils.findRequiredViewAsType(source, R.id.health_content, "field 'healthContent'", LinearLayout.class);
        target.healthLogout = Utils.findRequiredViewAsType(source, R.id.health_logout, "field 'healthLogout'", LinearLayout.class);
        target.outerCircleLottie = Utils.findRequiredViewAsType(source, R.id.outer_circle_lottie, "field 'outerCircleLottie'", LottieAnimationView.class);
        target.innerCircleLottie = Utils.findRequiredViewAsType(source, R.id.inner_circle_lottie, "field 'innerCircleLottie'", LottieAnimationView.class);
        // This prompt routes to clickView, the same handler as the logout button bound at the end,
        // not to clickTitleView.
        view = Utils.findRequiredView(source, R.id.please_bind, "field 'pleaseBindTx' and method 'clickView'");
        target.pleaseBindTx = Utils.castView(view, R.id.please_bind, "field 'pleaseBindTx'", TextView.class);
        pleaseBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_leilei_test, "field 'tv_leilei_test' and method 'clickTitleView'");
        target.tv_leilei_test = Utils.castView(view, R.id.tv_leilei_test, "field 'tv_leilei_test'", TextView.class);
        tvLeileiTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickTitleView(p0);
            }
        });

        // Plain lookups; titleNoMeasureIcon is typed as a RelativeLayout and quanxian_des_bar as
        // QuanXianDesBar, so the layout must use those classes.
        target.titleUnBindIcon = Utils.findRequiredViewAsType(source, R.id.title_un_bind_icon, "field 'titleUnBindIcon'", ImageView.class);
        target.titleNoMeasureIcon = Utils.findRequiredViewAsType(source,R.id.title_no_measure_icon,"field 'titleNoMeasureIcon'",RelativeLayout.class);
        target.quanxian_des_bar = Utils.findRequiredViewAsType(source,R.id.quanxian_des_bar,"field 'quanxian_des_bar'",QuanXianDesBar.class);

        // From here on the views only get listeners: the fragment has no field for them, so they
        // are stored solely in this class.
        view = Utils.findRequiredView(source, R.id.close_menu, "method 'onMenuClick'");
        closeMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        // Every side-menu item, like close_menu, calls onMenuClick, which has to tell items apart
        // by the view passed in.
        view = Utils.findRequiredView(source, R.id.menu_item_bind_device, "method 'onMenuClick'");
        bindDeviceItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_watch_settings, "method 'onMenuClick'");
        watchSettingsItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_care_me, "method 'onMenuClick'");
        careMeItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_me_care, "method 'onMenuClick'");
        meCareItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_bind_account, "method 'onMenuClick'");
        bindAccountItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_notice_settings, "method 'onMenuClick'");
        noticeSettingsItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_notification_settings, "method 'onMenuClick'");
        notificationSettingsItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_watch_contacts, "method 'onMenuClick'");
        watchContactsItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_invite, "method 'onMenuClick'");
        inviteItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        // The logout button shares clickView with please_bind, again relying on the view argument
        // to choose the action.
        view = Utils.findRequiredView(source, R.id.health_logout_bt, "method 'clickView'");
        logoutButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentHealth target = this.target;
        // Throwing instead of returning quietly makes a double unbind show up as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this object stops referring to the fragment even if a
        // later step throws.
        this.target = null;

        // After this the fragment's view fields are null; fragment code that touches them once
        // unbound would hit a NullPointerException.
        target.healthRelationRv = null;
        target.refreshGroup = null;
        target.healthValue = null;
        target.viewPager = null;
        target.sideMenuLayout = null;
        target.shadow = null;
        target.btnSideMenu = null;
        target.titleMenu = null;
        target.tv_dian_liang = null;
        target.healthLastBattery = null;
        target.healthLastTestTime = null;
        target.healthContent = null;
        target.healthLogout = null;
        target.outerCircleLottie = null;
        target.innerCircleLottie = null;
        target.pleaseBindTx = null;
        target.tv_leilei_test = null;
        target.titleUnBindIcon = null;
        target.titleNoMeasureIcon = null;
        target.quanxian_des_bar = null;

        // Removing each listener matters because the anonymous listeners capture target; left in
        // place, the views would keep the fragment reachable.
        btnSideMenuView.setOnClickListener(null);
        btnSideMenuView = null;
        titleMenuView.setOnClickListener(null);
        titleMenuView = null;
        tvDianLiangView.setOnClickListener(null);
        tvDianLiangView = null;
        pleaseBindView.setOnClickListener(null);
        pleaseBindView = null;
        tvLeileiTestView.setOnClickListener(null);
        tvLeileiTestView = null;
        closeMenuView.setOnClickListener(null);
        closeMenuView = null;
        bindDeviceItemView.setOnClickListener(null);
        bindDeviceItemView = null;
        watchSettingsItemView.setOnClickListener(null);
        watchSettingsItemView = null;
        careMeItemView.setOnClickListener(null);
        careMeItemView = null;
        meCareItemView.setOnClickListener(null);
        meCareItemView = null;
        bindAccountItemView.setOnClickListener(null);
        bindAccountItemView = null;
        noticeSettingsItemView.setOnClickListener(null);
        noticeSettingsItemView = null;
        notificationSettingsItemView.setOnClickListener(null);
        notificationSettingsItemView = null;
        watchContactsItemView.setOnClickListener(null);
        watchContactsItemView = null;
        inviteItemView.setOnClickListener(null);
        inviteItemView = null;
        // Each saved view is nulled right after its listener is removed, so this object holds no
        // views once unbind returns.
        logoutButtonView.setOnClickListener(null);
        logoutButtonView = null;
    }
}
