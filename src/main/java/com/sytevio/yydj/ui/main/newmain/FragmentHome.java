/*
 * Shows the signed-in user and the people they follow as a horizontal strip of tabs tied to a
 * ViewPager2 with one page per person, plus a slide-in side menu, a login panel and add, scan and
 * invite actions. A load starts in initData: loadLocalUser, or loadQrCode then loadSelfInfo when
 * no user is cached, puts the user's own entry at index 0 of userList. loadLikeList then appends
 * the followed people, and showEmptyResult pushes the list into the tab adapter and rebuilds the
 * pages. Pull-to-refresh and several Rx bus events restart this chain through
 * smartRefreshLayout.autoRefresh(). currentIndex picks the page to restore after each rebuild, and
 * selectedIndex decides when a drag on the first page opens the side menu.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytevio.yydj.R;
import com.sytevio.yydj.aliyun.PushRegistrar;
import com.sytevio.yydj.bean.AddGuanXinEvent;
import com.sytevio.yydj.bean.BingDingEvent;
import com.sytevio.yydj.bean.HomeQuanXianEvent;
import com.sytevio.yydj.bean.JianKangEvent;
import com.sytevio.yydj.bean.JingZhunXueYaEvent;
import com.sytevio.yydj.bean.MeCareEvent;
import com.sytevio.yydj.bean.TitleUserBean;
import com.sytevio.yydj.bean.UserLoginEvent;
import com.sytevio.yydj.bean.YinDaoEvent;
import com.sytevio.yydj.common_utils.AppSettingsHelper;
import com.sytevio.yydj.common_utils.permission.PermissionCallback;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.common_utils.utils.WeChatShareUtils;
import com.sytevio.yydj.http.model.InviteModel;
import com.sytevio.yydj.http.model.QRModel;
import com.sytevio.yydj.http.model.SearchUserInfoModel;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.ui.adapter.AdapterHomePeopleTabs;
import com.sytevio.yydj.ui.adapter.AdapterTabFragmentPage;
import com.sytevio.yydj.ui.device.BlueToothFirstActivity;
import com.sytevio.yydj.ui.device.BlueToothLinkActivity;
import com.sytevio.yydj.ui.login.LoginActivity;
import com.sytevio.yydj.ui.main_activity.ActivityDeviceList;
import com.sytevio.yydj.ui.main_activity.ActivityJingJiLianXiRen;
import com.sytevio.yydj.ui.main_activity.AddGuanXinActivity;
import com.sytevio.yydj.ui.main_activity.BindDeviceActivity;
import com.sytevio.yydj.ui.main_activity.ShengDianYouHuaActivity;
import com.sytevio.yydj.ui.me_activity.middle.ActivityDeviceSetting;
import com.sytevio.yydj.ui.me_activity.title.MeMessageActivity;
import com.sytevio.yydj.ui.menu_activity.BingDingAccountActivity;
import com.sytevio.yydj.ui.menu_activity.BingDingDeviceActivity;
import com.sytevio.yydj.ui.menu_activity.CareMeActivity;
import com.sytevio.yydj.ui.menu_activity.EditPersonInfo;
import com.sytevio.yydj.ui.menu_activity.MeCareActivity;
import com.sytevio.yydj.ui.menu_activity.NoticesSettingsActivity;
import com.sytevio.yydj.ui.menu_activity.WatchContactsActivity;
import com.sytevio.yydj.ui.popup.HomeAddMorePopup;
import com.sytevio.yydj.ui.qrscan.QrScanActivity;
import com.sytevio.yydj.view.CustomSideMenu;
import com.sytevio.yydj.view.EmptyLayout;
import com.sytevio.yydj.view.QuanXianDesBar;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.CheckUtils;
import com.jaydenxiao.common.commonutils.DisplayUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.StatusBarUtils;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.jaydenxiao.common.commonwidget.PopupMenu;
import com.jaydenxiao.common.commonwidget.RoundRectDrawable;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import rx.functions.Action1;

import login.LoginManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import location.PreferenceHelper;
import location.UserManager;

/**
 * rxManager, openActivity, openActivityWithBundle, openActivityForResult and showShortToast are
 * inherited rather than defined here; the views below are bound by ButterKnife from the
 * fragment_home layout.
 */
public class FragmentHome extends BaseFragment {
    private static final String TAG = "FragmentHome";

    /**
     * Request codes for openActivityForResult; onActivityResult acts only on REQUEST_SCAN.
     */
    private static final int REQUEST_ADD = 100;
    private static final int REQUEST_LOGIN = 101;
    private static final int REQUEST_SCAN = 103;

    /**
     * Holds the default EventBus instance; registration in initView and removal in onDestroy both
     * go through this field.
     */
    private EventBus eventBus;

    @BindView(R.id.health_logout_bt)
    Button health_logout_bt;//登录

    @BindView(R.id.health_logout)
    LinearLayout health_logout;

    @BindView(R.id.side_menu_layout)
    CustomSideMenu sideMenuLayout;
    @BindView(R.id.rv_first_tab)
    RecyclerView rv_first_tab;
    @BindView(R.id.view_page)
    ViewPager2 view_page;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.shadow)
    View shadow;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    @BindView(R.id.v_status_bar)
    View v_status_bar;

    @BindView(R.id.quanxian_des_bar)
    QuanXianDesBar quanxian_des_bar;

    @BindView(R.id.tv_leilei_home)
    TextView tv_leilei_home;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_yindao)
    GifImageView iv_yindao;

    /**
     * Set to 65% of the screen width when the side menu is set up.
     */
    private int sideMenuWidth;
    private AdapterHomePeopleTabs tabAdapter;
    private AdapterTabFragmentPage pageAdapter;
    /**
     * Shared with tabAdapter, which gets this same list in its constructor and in showEmptyResult.
     * After a load, index 0 is the user's own entry and later indexes are followed people, so page
     * and tab positions match list indexes.
     */
    private List<TitleUserBean> userList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Page to show after the next rebuild; onPageSelected keeps it current, removal and
     * MeCareEvent reset it to 0, pinning sets it to 1, and getCurrentItemTag reads it.
     */
    private int currentIndex;//当前页面
    /**
     * -1 means no page has settled yet; onPageSelected sets it to the page position only after a
     * 500 ms delay, and initData and tab clicks put it back to -1.
     */
    private int selectedIndex = -1;//选中页面



    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        // Sizes the spacer view to the system status bar height so the header content starts below
        // it.
        v_status_bar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(getContext())));
        empty_layout.setErrorType(2);
        // Tapping the empty or error layout retries the whole load through initData.
        empty_layout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        // A pull runs the full reload and posts a sticky JianKangEvent, which EventBus keeps and
        // also delivers to subscribers that register later.
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
                EventBus.getDefault().postSticky(new JianKangEvent());
            }
        });
        //------------------------------------
        tabAdapter = new AdapterHomePeopleTabs(userList);
        // Horizontal strip of person tabs; change animations are turned off on the next lines so
        // re-selecting a tab redraws it in place without a flash.
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_first_tab.setLayoutManager(linearLayoutManager);
        rv_first_tab.setHasFixedSize(true);
        rv_first_tab.setAdapter(tabAdapter);
        ((SimpleItemAnimator) rv_first_tab.getItemAnimator()).setSupportsChangeAnimations(false);//默认局部刷新item

        // 初始化侧边栏
        setupSideMenu();

        // 注册事件监听
        registerBusEvents();

        // 初始化所有监听器
        setupListeners();

        // 最后初始化数据
        initData();
    }

    /**
     * Entry point for every reload: initView, the error layout, pull-to-refresh and autoRefresh
     * all call it. When logged out it shows the login panel and ends any refresh in progress so
     * the spinner stops; when logged in the refresh ends later, in the load callbacks.
     */
    public void initData() {
        //首页更新后恢复默认选中
        selectedIndex = -1;
        if (LoginManager.getInstance().isLoggedIn()) {
            loadLocalUser();
            health_logout.setVisibility(View.GONE);
        } else {
            health_logout.setVisibility(View.VISIBLE);
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void initPresenter() {
    }

    /**
     * 初始化侧边栏
     */
    private void setupSideMenu() {
        // The shadow starts fully transparent; CustomSideMenu then sets its alpha through
        // setShadowAlpha while sliding. Bringing the shadow forward first and the menu second
        // stacks the menu above the shadow above the content.
        shadow.setVisibility(View.VISIBLE);
        shadow.getBackground().setAlpha(0);
        shadow.bringToFront();
        sideMenuLayout.bringToFront();
        // For example, a 1080 px wide screen gives (int) (1080 * 0.65) = 702 px.
        sideMenuWidth = (int) (DisplayUtils.getDisplayMetrics(getContext()).widthPixels * 0.65);
        sideMenuLayout.setSideMenuListen(new CustomSideMenu.OnSideMenuListen() {
            @Override
            public void setShadowAlpha(int num) {
                shadow.getBackground().setAlpha(num);
            }
        });
    }

    /**
     * 注册Rx事件监听
     */
    private void registerBusEvents() {
        // Rx bus subscriptions, each of which ends in autoRefresh, which runs the refresh listener
        // and so initData.
        rxManager.on("add_f_tui_song_code", new Action1<AddGuanXinEvent>() {
            @Override
            public void call(AddGuanXinEvent addGuanXinEvent) {
                // Refreshes only when the event status is "0"; any other status is ignored.
                if (addGuanXinEvent.getStatus().equals("0")) {
                    smartRefreshLayout.autoRefresh();
                }
            }
        });


        rxManager.on("home_edit_person", new Action1<AddGuanXinEvent>() {
            @Override
            public void call(AddGuanXinEvent addGuanXinEvent) {
                if (addGuanXinEvent.getStatus().equals("0")) {
                    smartRefreshLayout.autoRefresh();
                }
            }
        });

        rxManager.on("MeCareEvent", new Action1<MeCareEvent>() {
            @Override
            public void call(MeCareEvent meCareEvent) {
                // Resetting currentIndex makes the rebuilt pager open on the user's own page.
                currentIndex = 0;//置为初始状态
                smartRefreshLayout.autoRefresh();
            }
        });

        rxManager.on("BingDingEvent", new Action1<BingDingEvent>() {
            @Override
            public void call(BingDingEvent bingDingEvent) {
                smartRefreshLayout.autoRefresh();
            }
        });

        rxManager.on("JingZhunXueYaEvent", new Action1<JingZhunXueYaEvent>() {
            @Override
            public void call(JingZhunXueYaEvent bingDingEvent) {

            }
        });

        // Code "0" shows the login panel and hides the side menu and its shadow; any other code
        // does the reverse.
        rxManager.on("login_event", new Action1<UserLoginEvent>() {
            @Override
            public void call(UserLoginEvent userLoginEvent) {
                if (userLoginEvent.getCode().equals("0")) {
                    health_logout.setVisibility(View.VISIBLE);
                    shadow.setVisibility(View.GONE);
                    sideMenuLayout.setVisibility(View.GONE);
                } else {
                    health_logout.setVisibility(View.GONE);
                    shadow.setVisibility(View.VISIBLE);
                    sideMenuLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 设置所有监听器
     */
    private void setupListeners() {
        // 设置TabItem点击事件
        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Clearing selectedIndex keeps the jump from opening the side menu through
            // onPageScrolled; the page changes without smooth scrolling.
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                selectedIndex = -1;
                view_page.setCurrentItem(position, false);
            }
        });

        // 设置TabItem长按事件
        tabAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // The menu opens only for the tab already shown; long-pressing any other tab just
                // shows a hint.
                if (currentIndex != position) {
                    showShortToast("选中后长按");
                    return true;
                }
                PopupMenu popupMenu;
                // Position 0 is the user's own entry, so its menu offers only editing, which opens
                // MeMessageActivity.
                if (position == 0) {
                    popupMenu = PopupMenu.create().setContext(getContext())
                            .setContentView(R.layout.layout_health_pop_menu_self)
                            .setAnimationStyle(R.style.RightTop2PopAnim)
                            .setOnViewListener((contentView, popupMenu1) -> {
                                contentView.findViewById(R.id.v_arrow).setBackground(new RoundRectDrawable(12, Color.parseColor("#FFF0F0F0")));
                                contentView.findViewById(R.id.pop_edit).setOnClickListener(v -> {
                                    openActivity(MeMessageActivity.class);
                                    popupMenu1.dismiss();
                                });
                            })
                            .setFocusAndOutsideEnable(true)
                            .apply();
                } else {
                    // Menu for a followed person, with remove, edit and pin-to-top actions.
                    popupMenu = PopupMenu.create().setContext(getContext())
                            .setContentView(R.layout.layout_health_menu)
                            .setAnimationStyle(R.style.RightTop2PopAnim)
                            .setOnViewListener((contentView, popupMenu1) -> {
                                contentView.findViewById(R.id.v_arrow).setBackground(new RoundRectDrawable(12, Color.parseColor("#FFF0F0F0")));

                                contentView.findViewById(R.id.pop_remove).setOnClickListener(v -> {
                                    popupMenu1.dismiss();
                                    // Removal sends the entry's getId(), while edit and pin send
                                    // getImpId(). On success the view goes back to page 0 and
                                    // reloads.
                                    EasyHttp.delete("/autha/v3/client/removeImp/" + ((TitleUserBean) baseQuickAdapter.getData().get(position)).getId())
                                            .execute(new SimpleCallBack<Void>() {
                                                @Override
                                                public void onError(ApiException e) {
                                                    showShortToast("失败了，请刷新重试！");
                                                }

                                                @Override
                                                public void onSuccess(Void bean) {
                                                    currentIndex = 0;
                                                    smartRefreshLayout.autoRefresh();
                                                }
                                            });
                                });
                                contentView.findViewById(R.id.pop_edit).setOnClickListener(v -> {
                                    popupMenu1.dismiss();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("userid", "" + ((TitleUserBean) baseQuickAdapter.getData().get(position)).getImpId());
                                    bundle.putString("salName", "" + ((TitleUserBean) baseQuickAdapter.getData().get(position)).getSalName());
                                    openActivityWithBundle(EditPersonInfo.class, bundle);
                                });

                                contentView.findViewById(R.id.pop_top).setOnClickListener(v -> {
                                    popupMenu1.dismiss();
                                    //先校验是否需要
                                    if (position == 1) {
                                        showShortToast("已经置顶了~");
                                    } else {
                                        EasyHttp.put("/autha/client/clientLikeSetSort/" + ((TitleUserBean) baseQuickAdapter.getData().get(position)).getImpId() + "/0")
                                                .execute(new SimpleCallBack<Void>() {
                                                    @Override
                                                    public void onError(ApiException e) {
                                                        showShortToast("失败了，请刷新重试！");
                                                    }

                                                    @Override
                                                    public void onSuccess(Void bean) {
                                                        currentIndex = 1;
                                                        smartRefreshLayout.autoRefresh();
                                                    }
                                                });
                                    }
                                });
                            })
                            .setFocusAndOutsideEnable(true)
                            .apply();
                }
                // The popup is anchored to the head image inside the long-pressed tab item.
                popupMenu.showAtAnchorView((ImageView) view.findViewById(R.id.iv_head), 2, 0);
                return true;
            }
        });

        // 全局布局监听 - 用高度自适应
        view_page.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (fragmentList.size() > 0) {
                    View firstChild = fragmentList.get(view_page.getCurrentItem()).getView();
                    adjustPagerHeight(firstChild, view_page);
                }
            }
        });

        // ViewPager页面变化监听
        final int[] lastPosition = new int[1];
        view_page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The offsets are all zero only when a drag starts from rest on page 0. Because
                // selectedIndex becomes 0 only 500 ms after page 0 is selected, the settle right
                // after a rebuild or a jump does not open the menu; a later drag does.
                if (position == 0 && selectedIndex == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
                    // 已停留在第一页时再次滑动，打开侧边栏
                    sideMenuLayout.setVisibility(View.VISIBLE);
                    sideMenuLayout.sideMenuScroll(true);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabAdapter.setSelectedPosition(position);
                // Keeps the neighbouring tab in view: moving from page 2 to 3 scrolls the strip to
                // tab 4, moving from 3 to 2 scrolls to tab 1. Page 0 skips the scroll.
                if (position >= 1 && position <= tabAdapter.getItemCount() - 1) {
                    if (lastPosition[0] < position) { // 左滑
                        rv_first_tab.smoothScrollToPosition(position + 1);
                    } else { // 右滑
                        rv_first_tab.smoothScrollToPosition(position - 1);
                    }
                }
                lastPosition[0] = position;

                currentIndex = position;
                // Created on the main thread inside the page callback, so the delayed update runs
                // on the main thread too.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // 滑动过程中已经选中该项
                        selectedIndex = position;
                    }
                }, 500);
            }
        });
    }

    /**
     * Fragment刷新
     */
    private void refreshTabPages() {
        // One page per person. Each page gets a copy of the whole list and its own index: the next
        // refresh clears userList while these pages may still be created.
        fragmentList.clear();
        for (TitleUserBean user : userList) {
            fragmentList.add(FragmentHomeItem.newInstance(new ArrayList<>(userList), userList.indexOf(user)));//只取出一个 一个界面
        }
        if (CheckUtils.isListEmpty(fragmentList)) {
            return;
        }
        // A new pager adapter is built on every rebuild. With an offscreen limit of 2, up to two
        // pages on each side of the current one stay created, and setCurrentItem restores the
        // remembered page.
        pageAdapter = new AdapterTabFragmentPage(getChildFragmentManager(), getLifecycle(), fragmentList);
        view_page.setOffscreenPageLimit(2);
        view_page.setAdapter(pageAdapter);
        view_page.setCurrentItem(currentIndex);
        tabAdapter.setSelectedPosition(currentIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 侧边栏点击事件处理
     */
    @OnClick({R.id.menu_item_care_me, R.id.menu_item_me_care, R.id.menu_item_bind_device,
            R.id.menu_item_notice_settings, R.id.menu_item_bind_account, R.id.menu_item_device_list,
            R.id.menu_item_invite, R.id.close_menu, R.id.menu_item_watch_settings,
            R.id.menu_item_notification_settings, R.id.menu_item_jinji_lianxiren,
            R.id.menu_item_watch_contacts})
    public void onMenuClick(View view) {
        // ButterKnife sends taps on every side-menu id listed above here; each case opens a screen
        // or starts a request.
        switch (view.getId()) {
            // 朋友看我
            case R.id.menu_item_care_me:
                openActivity(CareMeActivity.class);
                break;
            // 我看朋友
            case R.id.menu_item_me_care:
                openActivity(MeCareActivity.class);
                break;
            // 绑定设备
            case R.id.menu_item_bind_device:
                openActivity(BingDingDeviceActivity.class);
                break;
            // 智能提醒
            case R.id.menu_item_notice_settings:
                openActivity(NoticesSettingsActivity.class);
                break;
            // 绑定账号
            case R.id.menu_item_bind_account:
                openActivity(BingDingAccountActivity.class);
                break;
            // 设备列表
            case R.id.menu_item_device_list:
                openActivity(ActivityDeviceList.class);
                break;
            case R.id.menu_item_watch_settings:
                openActivity(ActivityDeviceSetting.class);
                break;
            case R.id.menu_item_notification_settings:
                //用户是否绑定手表
                User user = UserManager.getInstance().getUser();
                // Falls back to "-1" when there is no cached user or it has no id.
                String memberId = user == null || user.getId() == null ? "-1" : user.getId();
                EasyHttp.get("/autha/v3/devices/hasBindL19")
                        .params("memberId", memberId)
                        .execute(new SimpleCallBack<Void>() {

                            @Override
                            public void onError(ApiException e) {
                                showShortToast(e.getMessage());
                            }

                            @Override
                            public void onSuccess(Void result) {
                                // When the request succeeds, the saved "watchName" preference
                                // chooses the screen: the first-time Bluetooth screen when it is
                                // empty, the link screen otherwise.
                                String name = PreferenceHelper.getInstance().getString("watchName", "");
                                if (CheckUtils.isTextEmpty(name)) {
                                    openActivity(BlueToothFirstActivity.class);
                                } else {
                                    openActivity(BlueToothLinkActivity.class);
                                }
                            }
                        });
                break;
            // 紧急联系人
            case R.id.menu_item_jinji_lianxiren:
                openActivity(ActivityJingJiLianXiRen.class);
                break;
            // 手表通讯录
            case R.id.menu_item_watch_contacts:
                openActivity(WatchContactsActivity.class);
                break;
            case R.id.menu_item_invite:
                // Fetches an invite code and shares a web page built as loginUrl + "?code=" + code
                // + "&uid=" + mid; with code "A1" and mid 7 the query is "?code=A1&uid=7". The
                // inviter name stays empty when no user is cached.
                EasyHttp.get("/autha/mycenter/systemCode")
                        .execute(new SimpleCallBack<InviteModel>() {
                            @Override
                            public void onError(ApiException e) {
                                showShortToast(e.getMessage());
                            }

                            @Override
                            public void onSuccess(InviteModel inviteModel) {


                                String loginUrl = inviteModel.getLoginUrl();
                                Integer mid = inviteModel.getMid();
                                String code = inviteModel.getCode();

                                String name = "";
                                User user = UserManager.getInstance().getUser();
                                if (user != null) {
                                    name = user.getNikeName();
                                }
                                WeChatShareUtils.shareWebpage(getContext(), loginUrl + "?code=" + code + "&uid=" + mid,
                                        getString(R.string.app_name) + " 推荐邀请"
                                        , "好友 " + name + " 邀请您加入。悦康，与爱同行"
                                        , 0);
                            }
                        });
                break;
            // 取消
            case R.id.close_menu:
                // Slides the menu closed.
                sideMenuLayout.sideMenuScroll(false);
                break;
        }
    }

    /**
     * 处理扫码返回的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scan result that came back OK with data is handled.
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            String scanMsg = data.getStringExtra("scanMsg");
            // A scan of this one fixed address posts "bindDeviceAnnuity" on the Rx bus and stops.
            // Any other text is looked up as a person: a match opens AddGuanXinActivity, error
            // code 210 opens device binding, and other errors are dropped.
            if (scanMsg != null && "https://m.app-portal.example/download/index.html".equals(scanMsg)) {
                RxBus.getInstance().post("bindDeviceAnnuity", "");
                return;
            }
            EasyHttp.get("/autha/v3/client/searchInfo2/" + scanMsg)
                    .execute(new SimpleCallBack<SearchUserInfoModel>() {
                        @Override
                        public void onError(ApiException e) {
                            if (e.getCode() == 210) {
                                Bundle bundle = new Bundle();
                                bundle.putString("qrMsg", scanMsg);
                                openActivityWithBundle(BindDeviceActivity.class, bundle);
                            }
                        }

                        @Override
                        public void onSuccess(SearchUserInfoModel bean) {

                            Bundle bundle = new Bundle();
                            bundle.putString("qrMsg", scanMsg);
                            openActivityWithBundle(AddGuanXinActivity.class, bundle);

                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from EventBus so the bus does not keep delivering sticky events to
        // a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {//进行解绑操作
            eventBus = EventBus.getDefault();
            eventBus.unregister(this);
        }
    }


    @OnClick({R.id.health_logout_bt, R.id.rl_menu, R.id.tv_leilei_home, R.id.iv_add, R.id.iv_yindao})
    public void onClick(View view) {
        // Header taps: the guide icon posts a sticky YinDaoEvent, the add icon opens a popup below
        // itself, and the other ids open login, the side menu or the battery screen.
        switch (view.getId()) {
            case R.id.iv_yindao:
                EventBus.getDefault().postSticky(new YinDaoEvent(""));
                break;
            case R.id.iv_add:
                new XPopup.Builder(getContext())
                        .isTouchThrough(false)
                        .isDestroyOnDismiss(true)
                        .atView(iv_add)
                        .hasShadowBg(false)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new HomeAddMorePopup(getContext(), new HomeAddMorePopup.AddMoreListener() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onDismiss() {
                            }

                            @Override
                            public void onItemClick(int position) {
                                // Popup items 1 to 3 map to scan, manual add and device binding;
                                // any other position does nothing.
                                switch (position) {
                                    case 1:
                                        //扫一扫
                                        startScanner();
                                        break;
                                    case 2:
                                        //手动添加
                                        openActivityForResult(AddGuanXinActivity.class, REQUEST_ADD);
                                        break;
                                    case 3:
                                        // 绑定设备
                                        openActivity(BindDeviceActivity.class);
                                        break;
                                }
                            }
                        }))
                        .show();
                break;
            case R.id.health_logout_bt:
                //登录
                openActivityForResult(LoginActivity.class, REQUEST_LOGIN);
                break;
            case R.id.rl_menu:
                sideMenuLayout.setVisibility(View.VISIBLE);
                sideMenuLayout.sideMenuScroll(true);
                break;
            case R.id.tv_leilei_home:
                //跳转省电优化
                openActivity(ShengDianYouHuaActivity.class);
                break;
        }

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 请求用户列表
     */
    private void loadLikeList() {
        // Asks for the followed people. The TypeToken gives the parser the full generic type
        // List<TitleUserBean> inside ApiResult, which plain class literals cannot express.
        EasyHttp.get("/autha/v3/client/clientLikeListHome")
                .execute(new CallClazzProxy<ApiResult<List<TitleUserBean>>, List<TitleUserBean>>(new TypeToken<List<TitleUserBean>>() {}.getType()) {
                })
                .subscribe(new CallBackSubsciber<>(getContext(), new SimpleCallBack<List<TitleUserBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error the list keeps only the user; the tabs and pages are rebuilt
                        // from it and the no-network state is shown.
                        showEmptyResult();
                        smartRefreshLayout.finishRefresh();
                        empty_layout.setErrorType(1);
                        empty_layout.setErrorImag(R.drawable.img_no_network);
                    }

                    @Override
                    public void onSuccess(List<TitleUserBean> titleUserBeans) {
                        smartRefreshLayout.finishRefresh();
                        // Trims the list back to the user's own entry before appending, so several
                        // responses in a row do not stack followed people. An empty or null
                        // response still rebuilds the tabs with just the user.
                        if (titleUserBeans != null && titleUserBeans.size() > 0) {
                            if (userList.size() > 1) {
                                userList.subList(1, userList.size()).clear();
                            }
                            userList.addAll(titleUserBeans);
                            showEmptyResult();
                        } else {
                            showEmptyResult();
                        }
                    }
                }));
    }

    /**
     * 第一页：自己
     */
    private void loadSelfInfo(Integer id) {
        // Reached only from loadQrCode, after loadLocalUser has cleared the list. It builds the
        // same own entry as loadLocalUser from the server copy of the user, binds the push alias
        // and moves on to loadLikeList.
        EasyHttp.get("/autha/v3/client/info/" + id).execute(new SimpleCallBack<User>() {
            @Override
            public void onError(ApiException e) {
                showShortToast("获取用户信息失败" + e.getCode());
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(User user) {
                if (user == null) {
                    showShortToast("获取用户信息失败");
                    smartRefreshLayout.finishRefresh();
                } else {
                    PushRegistrar.bindUserAlias(user);
                    TitleUserBean titleUserBean = new TitleUserBean();
                    titleUserBean.setId(id);
                    titleUserBean.setSalName("本人");
                    titleUserBean.setAvatar(user.getAvatar());
                    titleUserBean.setWatchim(user.getWatchim());
                    titleUserBean.setImei(user.getImei());
                    titleUserBean.setNikeName(user.getNikeName());
                    userList.add(titleUserBean);
                    loadLikeList();
                }
            }
        });
    }

    /**
     * 首次登陆，从二维码接口中获取用户userid
     */
    private void loadQrCode() {
        // Used when no user is cached: the endpoint gives the user id, and loading continues in
        // loadSelfInfo. On failure the login panel is shown and the refresh ends.
        EasyHttp.get("/autha/client/qr")
                .execute(new SimpleCallBack<QRModel>() {
                    @Override
                    public void onSuccess(QRModel bean) {
                        health_logout.setVisibility(View.GONE);
                        Integer id = bean.getId();
                        loadSelfInfo(id);

                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.logd("登录状态" + e.getCode());
                        showShortToast("获取用户信息失败" + e.getCode());
                        health_logout.setVisibility(View.VISIBLE);
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 如果空，则查询二维码信息显示第一页，为自己
     */
    private void loadLocalUser() {
        // Clears the list first so each reload starts empty. A cached user is turned into the own
        // entry at index 0 without a network call.
        userList.clear();
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            Integer id = Integer.valueOf(user.getId());
            PushRegistrar.bindUserAlias(user);
            TitleUserBean titleUserBean = new TitleUserBean();
            titleUserBean.setId(id);
            titleUserBean.setSalName("本人");
            titleUserBean.setAvatar(user.getAvatar());
            titleUserBean.setWatchim(user.getWatchim());
            titleUserBean.setImei(user.getImei());
            titleUserBean.setNikeName(user.getNikeName());
            userList.add(titleUserBean);
            loadLikeList();
        } else {
            loadQrCode();
        }
    }

    /***
     * 权限弹窗
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onQuanXianEvent(HomeQuanXianEvent event) {
        // As a sticky main-thread subscriber it also receives the last event posted before
        // initView registered it, so the permission bar shows the current state at once.
        if (event.isShow()) {
            quanxian_des_bar.setTitleText(event.getTitle(), 0);
            quanxian_des_bar.setContextText(event.getContent(), 0);
            quanxian_des_bar.setVisibility(View.VISIBLE);
        } else {
            quanxian_des_bar.setVisibility(View.GONE);
        }
    }


    private void showEmptyResult() {
        // Runs after every load outcome, not only empty ones. It hands the list to the tab strip,
        // scrolls it to the start and selects tab 0. refreshTabPages then moves both tab and page
        // to currentIndex when there are pages.
        empty_layout.setErrorType(4);
        tabAdapter.setNewInstance(userList);
        rv_first_tab.smoothScrollToPosition(0);
        tabAdapter.setSelectedPosition(0);
        refreshTabPages();
    }

    /**
     * 扫一扫
     */
    private void startScanner() {
        // The scanner needs the camera and image-storage permissions. If either is missing, a
        // dialog explains why; confirming shows the explanation bar and requests them. Granting
        // opens the scanner, a denial opens the app settings, a rationale case shows a toast, and
        // each path hides the bar.
        String[] permissions = {android.Manifest.permission.CAMERA, PermissionsUtil.getImagePermission()};
        PermissionsUtil permissionsUtil = new PermissionsUtil(getActivity());
        if (permissionsUtil.hasPermissions(getContext(), permissions)) {
            openActivityForResult(QrScanActivity.class, REQUEST_SCAN);
        } else {
            new DialogBuilder(getContext()).builder()
                    .setTitle("储存空间/相机权限说明")
                    .setMsg("扫码需开启手机相机权限，是否开启相机/储存权限？")
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            quanxian_des_bar.setTitleText("储存空间/相机权限说明", 0);
                            quanxian_des_bar.setContextText("扫码需开启手机相机权限，是否开启相机/储存权限？", 0);
                            quanxian_des_bar.setVisibility(View.VISIBLE);

                            permissionsUtil.requestPermissions(permissions, new PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    openActivityForResult(QrScanActivity.class, REQUEST_SCAN);
                                    quanxian_des_bar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onDenied(List<String> denied) {
                                    AppSettingsHelper.openSettings(getContext());
                                    quanxian_des_bar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onShouldShowRationale(List<String> denied) {
                                    quanxian_des_bar.setVisibility(View.GONE);
                                    ToastUtils2.showMessage("权限被拒绝，请在应用设置中开启悦康的相机/储存权限");
                                }
                            });
                        }
                    })//设置确定按钮点击监听
                    .setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })//设置取消按钮点击监听
                    .show();
        }

    }

    /**
     * 调整ViewPager高度
     * 传进去的view必须已经加载完毕
     *
     * @param firstChild 当前页fragment的根View
     */
    private void adjustPagerHeight(View firstChild, ViewPager2 view_page) {
        if (firstChild == null) return;
        // Posted so it measures after the current layout pass has given the page its width.
        // Measuring at that exact width with an unspecified height gives the content's full
        // height; for example content of 1500 px in a 1200 px pager makes the pager 1500 px.
        // Height is set only when it differs, because setLayoutParams starts another layout that
        // fires the global listener again; the second pass finds equal heights and stops.
        firstChild.post(new Runnable() {
            @Override
            public void run() {
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(firstChild.getWidth(), View.MeasureSpec.EXACTLY);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                firstChild.measure(widthMeasureSpec, heightMeasureSpec);
                int measuredHeight = firstChild.getMeasuredHeight();
                if (view_page.getLayoutParams().height != measuredHeight) {
                    ViewGroup.LayoutParams layoutParams = view_page.getLayoutParams();
                    layoutParams.height = measuredHeight;
                    view_page.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * 获取当前页面item的tag
     *
     * @return tag 如果fragment为空返回""
     */
    public String getCurrentItemTag() {
        // Reads the device type name from the page at currentIndex, which follows the pager's
        // position through onPageSelected.
        if (!CheckUtils.isListEmpty(fragmentList)) {
            return ((FragmentHomeItem) (fragmentList.get(currentIndex))).getDeviceTypeName();
        }
        return "";
    }

}
