/*
 * Runs the home health screen: a horizontal strip of people (the signed-in user first, then
 * followed people), a ViewPager with one ItemHealthDataView page per person, a header with
 * battery, last-test time and score, and a slide-in side menu. Loading is a chain: loadSelfUser
 * builds the self entry, either from the stored User or through checkLoginStatus and loadUserInfo,
 * and starts the IM login; loadLikeList then appends followed people before setupTitleList and
 * setupViewPagerItems build the views. The shared selectedIndex ties strip, pager, header and page
 * callbacks together. Each page polls remote measurements through its own main-thread Handler, and
 * onDestroy clears those Handlers.
 */
package com.sytevio.yydj.ui.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.MyApplication;
import com.sytevio.yydj.R;
import com.sytevio.yydj.aliyun.PushRegistrar;
import com.sytevio.yydj.bean.AddGuanXinEvent;
import com.sytevio.yydj.bean.BingDingEvent;
import com.sytevio.yydj.bean.JingZhunXueYaEvent;
import com.sytevio.yydj.bean.MeCareEvent;
import com.sytevio.yydj.bean.PublicEnumData.ITEM_INDEX;
import com.sytevio.yydj.bean.PublicEnumData.ITEM_REAL_TIME_DATA;
import com.sytevio.yydj.bean.TitleUserBean;
import com.sytevio.yydj.bean.UserInfoEvent;
import com.sytevio.yydj.bean.UserLoginEvent;
import com.sytevio.yydj.common_utils.AdJumpHelper;
import com.sytevio.yydj.common_utils.AnimUtils;
import com.sytevio.yydj.common_utils.AppSettingsHelper;
import com.sytevio.yydj.common_utils.permission.PermissionCallback;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.common_utils.utils.WeChatShareUtils;
import com.sytevio.yydj.http.constant.Constants;
import com.sytevio.yydj.http.model.AdModel;
import com.sytevio.yydj.http.model.AnnuityModel;
import com.sytevio.yydj.http.model.DeviceInfoModel;
import com.sytevio.yydj.http.model.FunTabModel;
import com.sytevio.yydj.http.model.HasAllBingModel;
import com.sytevio.yydj.http.model.HasRemoteModel;
import com.sytevio.yydj.http.model.HealthMainDataModel;
import com.sytevio.yydj.http.model.InviteModel;
import com.sytevio.yydj.http.model.Location;
import com.sytevio.yydj.http.model.ManBingModel;
import com.sytevio.yydj.http.model.QRModel;
import com.sytevio.yydj.http.model.SelfAllBindingModel;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.tencent.im.bean.IMSign;
import com.sytevio.yydj.tencent.im.bean.IMUserInfo;
import com.sytevio.yydj.ui.adapter.FunTabAdapter;
import com.sytevio.yydj.ui.adapter.TitleRecyclerViewAdapter;
import com.sytevio.yydj.ui.message_activity.NoticeActivity;
import com.sytevio.yydj.ui.adapter.ViewPagerAdapter;
import com.sytevio.yydj.ui.device.NotificationSettingActivity;
import com.sytevio.yydj.ui.ecg.HealthHistoryActivity;
import com.sytevio.yydj.ui.login.LoginActivity;
import com.sytevio.yydj.ui.main_activity.ActivityAnnuity;
import com.sytevio.yydj.ui.main_activity.AddGuanXinActivity;
import com.sytevio.yydj.ui.main_activity.DataDetailList1Activity;
import com.sytevio.yydj.ui.main_activity.DataDetailList2Activity;
import com.sytevio.yydj.ui.main_activity.DataXindianActivity;
import com.sytevio.yydj.ui.main_activity.HealthDetail2Activity;
import com.sytevio.yydj.ui.main_activity.HealthDetailActivity;
import com.sytevio.yydj.ui.main_activity.HealthManagerActivity;
import com.sytevio.yydj.ui.main_activity.HealthStatisticsActivity;
import com.sytevio.yydj.ui.main_activity.zhongyi.ZhongYiReportActivity;
import com.sytevio.yydj.ui.mall.ActivityMall;
import com.sytevio.yydj.ui.map.AMapActivity;
import com.sytevio.yydj.ui.map.HeatMapActivity;
import com.sytevio.yydj.ui.me_activity.middle.WatchSettingsActivity;
import com.sytevio.yydj.ui.menu_activity.BingDingAccountActivity;
import com.sytevio.yydj.ui.menu_activity.BingDingDeviceActivity;
import com.sytevio.yydj.ui.menu_activity.CareMeActivity;
import com.sytevio.yydj.ui.menu_activity.MeCareActivity;
import com.sytevio.yydj.ui.menu_activity.NoticesSettingsActivity;
import com.sytevio.yydj.ui.menu_activity.WatchContactsActivity;
import com.sytevio.yydj.ui.qrscan.QrScanActivity;
import com.sytevio.yydj.view.CircleImageView;
import com.sytevio.yydj.view.CustomSideMenu;
import com.sytevio.yydj.view.GridViewNoScroll;
import com.sytevio.yydj.view.ItemDataCardViewNew;
import com.sytevio.yydj.view.MarqueeTextView;
import com.sytevio.yydj.view.QuanXianDesBar;
import com.sytevio.yydj.view.UMExpandLayout;
import com.sytevio.yydj.view.ViewPagerForScrollView;
import com.sytevio.yydj.view.fun_tab.ItemItemMeasureCardView;
import com.sytevio.yydj.view.fun_tab.ItemItemMeasureCardView2;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.jaydenxiao.common.recyclerbase.BaseNormalRVAdapter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.tuiofflinepush.TUIOfflinePushManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import location.UserManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;
import login.LoginManager;
import session.SessionManager;

public class FragmentHealth extends BaseFragment {

    private static final String TAG = "FragmentHealth";
    /**
     * Explanation bar shown while the camera/storage permission request from the title menu is
     * pending; each permission callback hides it again.
     */
    @BindView(R.id.quanxian_des_bar)
    QuanXianDesBar quanxian_des_bar;
    /**
     * Hidden by refreshDeviceInfo when the device's last test time is recent, and by
     * loadBindStatus when no device is bound.
     */
    @BindView(R.id.title_un_bind_icon)
    ImageView titleUnBindIcon;
    /**
     * Shown by refreshDeviceInfo when the device's last test time is not recent according to
     * TimeUtil.isRecentTime. It is hidden when the time is recent or when loadBindStatus finds no
     * device bound.
     */
    @BindView(R.id.title_no_measure_icon)
    RelativeLayout titleNoMeasureIcon;
    @BindView(R.id.btn_side_menu)
    ImageView btnSideMenu;
    @BindView(R.id.health_relation_rv)
    RecyclerView healthRelationRv;
    @BindView(R.id.title_menu)
    ImageView titleMenu;
    /**
     * The two header animations signal loading. startOuterRotation speeds the outer ring to 5 and
     * plays the inner ring, and slowOuterRotation drops the outer ring back to 1 once
     * loadDeviceInfo succeeds. If the device-info request fails, the ring keeps the fast speed.
     */
    @BindView(R.id.outer_circle_lottie)
    LottieAnimationView outerCircleLottie;
    @BindView(R.id.inner_circle_lottie)
    LottieAnimationView innerCircleLottie;
    /**
     * Score text animated by AnimUtils.animateTextNumber from the device-info health value. If the
     * next request fails it keeps the previous person's score, because only the battery and time
     * fields are reset to "--" first.
     */
    @BindView(R.id.refresh_health_values)
    TextView healthValue;
    /**
     * Holds one page per userList entry. Besides paging, its ViewPagerListener drags and snaps the
     * side menu; see initSideMenu.
     */
    @BindView(R.id.scroll_page)
    com.sytevio.yydj.view.ViewPagerForScrollView viewPager;
    /**
     * Shown by loadBindStatus only when the selected person has no device bound. Clicking it opens
     * the bind-device screen, and only from the self page (selectedIndex 0).
     */
    @BindView(R.id.please_bind)
    TextView pleaseBindTx;
    @BindView(R.id.health_last_battery)
    TextView healthLastBattery;
    @BindView(R.id.health_last_test_time)
    TextView healthLastTestTime;
    @BindView(R.id.refresh_health)
    LinearLayout refreshGroup;
    /**
     * healthLogout and healthContent are switched as a pair, one VISIBLE and the other GONE, in
     * checkLoginStatus, the login_event handler, initView and onActivityResult.
     */
    @BindView(R.id.health_logout)
    LinearLayout healthLogout;
    @BindView(R.id.health_content)
    LinearLayout healthContent;
    /**
     * Reassigned by buildFunTabs whenever any page is bound, so it refers to the grid adapter of
     * the page bound most recently. The page methods read their own grid's adapter through
     * gv_no_sc instead.
     */
    FunTabAdapter funTabAdapter;
    @BindView(R.id.side_menu_layout)
    CustomSideMenu sideMenuLayout;
    /**
     * Dimming layer under the side menu. Its background alpha starts at 0 and follows
     * CustomSideMenu's shadow alpha while the menu moves.
     */
    @BindView(R.id.shadow)
    View shadow;
    @BindView(R.id.tv_dian_liang)
    TextView tv_dian_liang;
    @BindView(R.id.tv_leilei_test)
    TextView tv_leilei_test;
    /**
     * Recreated on every setupTitleList call and null until the first list has been built. This is
     * why onUserInfoEvent and the refresh click test it before use.
     */
    private TitleRecyclerViewAdapter titleRecyclerViewAdapter;
    /**
     * Width the side menu opens to: 65% of the screen width, truncated; for example 1080 px gives
     * (int) 702.0 = 702 px.
     */
    private int sideMenuWidth;

    /**
     * People shown in the strip and the pager. Index 0 is always the self entry added by
     * loadSelfUser or loadUserInfo, followed by the followed-people list in server or cache order.
     * Position i here matches page i in dataViews and in the pager.
     */
    private List<TitleUserBean> userList = new ArrayList<>();
    /**
     * Position of the person currently selected, shared by the strip, the pager, the header and
     * every page's callbacks. loadSelfUser resets it to 0 before rebuilding.
     */
    private int selectedIndex = 0;

    /**
     * When true, loadLikeList ignores the session cache and fetches from the server. It starts
     * true, and every successful fetch sets it back to true. The cached list is therefore read
     * only after setHasData(false), or setRefreshState with a value other than 1, has cleared it.
     */
    private boolean forceRefresh = true;

    /**
     * Request codes for openActivityForResult; onActivityResult acts on REQUEST_LOGIN and
     * REQUEST_SCAN_CODE.
     */
    private static final int REQUEST_ADD_GUANXIN = 100;
    private static final int REQUEST_LOGIN = 101;
    private static final int REQUEST_CODE_UNUSED = 102;
    private static final int REQUEST_SCAN_CODE = 103;

    /**
     * Holds EventBus.getDefault() after register or unregister; the registration check itself is
     * made on the default bus.
     */
    private EventBus eventBus;

    // Accessors for the popup and callback helpers of this package.
    static void setTabIndex(FragmentHealth fragment, int index) {
        fragment.selectedIndex = index;
    }

    static int getSelectedPosition(FragmentHealth fragment) {
        return fragment.selectedIndex;
    }

    static TitleRecyclerViewAdapter getAdapter(FragmentHealth fragment) {
        return fragment.titleRecyclerViewAdapter;
    }

    /**
     * Returns the same title-strip adapter as getAdapter.
     */
    static TitleRecyclerViewAdapter getRelationAdapter(FragmentHealth fragment) {
        return fragment.titleRecyclerViewAdapter;
    }

    /**
     * After the people list changed on the server, the cached list must not be used.
     */
    static void setHasData(FragmentHealth fragment, boolean changed) {
        // Passing false makes the next loadLikeList read SessionManager's cached like list;
        // passing true forces the server request.
        fragment.forceRefresh = changed;
    }

    /**
     * Maps an int state onto forceRefresh: 1 forces a server fetch, and any other value, for
     * example 0, lets the cache be used.
     */
    static void setRefreshState(FragmentHealth fragment, int state) {
        fragment.forceRefresh = state == 1;
    }

    /**
     * Full reload through loadSelfUser. It leaves forceRefresh as it is, so the like list comes
     * from the cache if a helper has cleared the flag.
     */
    static void refreshData(FragmentHealth fragment) {
        fragment.loadSelfUser();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_health;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Appends followed people to userList, which must already hold the self entry at index 0, then
     * rebuilds the strip and the pages. With a cached list and forceRefresh false it uses the
     * cache and returns without any request. A failed request still builds the views from userList
     * as it stands, usually the self entry alone, so the self page still appears.
     */
    private void loadLikeList() {
        List<TitleUserBean> cached = SessionManager.getInstance().getCache().getLikeList();
        if (cached != null && !forceRefresh) {
            userList.addAll(cached);
            setupTitleList(userList);
            setupViewPagerItems();
            return;
        }

        // The TypeToken carries the generic List<TitleUserBean> type, which erasure would
        // otherwise lose, so CallClazzProxy can unwrap the ApiResult into that list.
        EasyHttp.get("/autha/v3/client/clientLikeListHome").execute(new CallClazzProxy<ApiResult<List<TitleUserBean>>, List<TitleUserBean>>(new TypeToken<List<TitleUserBean>>() {
        }.getType()) {
        }).subscribe(new CallBackSubsciber<>(getContext(), new SimpleCallBack<List<TitleUserBean>>() {
            @Override
            public void onError(ApiException e) {
                setupTitleList(userList);
                setupViewPagerItems();
            }

            @Override
            public void onSuccess(List<TitleUserBean> result) {
                // Set before the branch, so after any successful fetch the next load goes to the
                // server again unless a helper clears the flag.
                forceRefresh = true;
                if (result != null && result.size() > 0) {
                    SessionManager.getInstance().setLikeList(result);
                    userList.addAll(result);
                    setupTitleList(userList);
                    setupViewPagerItems();
                } else {
                    // A null or empty result calls clearLikeList instead of storing an empty list,
                    // and the views are built with the self entry only.
                    SessionManager.getInstance().clearLikeList();
                    setupTitleList(userList);
                    setupViewPagerItems();
                }
            }
        }));

    }

    /**
     * Fallback used by loadSelfUser when UserManager holds no User. Only the id is taken from the
     * QR endpoint's response, and loadUserInfo then fetches the profile. A failure shows the
     * logged-out panel and a toast with the error code. Success shows the content panel first,
     * before any data has loaded.
     */
    private void checkLoginStatus() {
        EasyHttp.get("/autha/client/qr").execute(new SimpleCallBack<QRModel>() {

            @Override
            public void onError(ApiException e) {
                LogUtils.logd("登录状态" + e.getCode());
                showShortToast("获取用户信息失败" + e.getCode());
                healthLogout.setVisibility(View.VISIBLE);
                healthContent.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(QRModel response) {
                healthLogout.setVisibility(View.GONE);
                healthContent.setVisibility(View.VISIBLE);
                Integer userId = response.getId();
                loadUserInfo(userId);
            }
        });
    }

    /**
     * Fetches the profile for userId, starts the IM login and the push alias binding, adds the
     * self entry to userList and continues with loadLikeList. An error or a null User stops the
     * chain, which leaves the strip and the pages unbuilt.
     */
    private void loadUserInfo(Integer userId) {
        EasyHttp.get("/autha/v3/client/info/" + userId).execute(new SimpleCallBack<User>() {

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(User user) {
                if (user != null) {
                    loginImUser(userId, user);
                    PushRegistrar.bindUserAlias(user);
                    TitleUserBean bean = new TitleUserBean();
                    bean.setId(userId);
                    bean.setSalName("本人");
                    bean.setAvatar(user.getAvatar());
                    bean.setWatchim(user.getWatchim());
                    bean.setImei(user.getImei());
                    bean.setNikeName(user.getNikeName());
                    userList.add(bean);
                    loadLikeList();
                }
            }
        });
    }

    /**
     * Logs the user into the IM SDK in nested steps: fetch a signature from the server, call
     * TUILogin.login with it, then publish the nickname and avatar and read the total unread
     * count. The status is set to 0 before anything starts, and only the TUILogin success path
     * sets isImLogin and calls onImLoginSuccess. Errors at any step are dropped silently.
     * loadSelfUser and loadUserInfo call this on every reload, so the login runs again each time.
     */
    private void loginImUser(Integer userId, User user) {
        MyApplication.getInstance().setImLoginStatus(0);
        final IMUserInfo imUserInfo = IMUserInfo.getInstance();
        imUserInfo.setUserId(String.valueOf(userId));
        imUserInfo.setAvatar(user.getAvatar());
        imUserInfo.setName(user.getNikeName());
        // The request path carries the user id and a fixed numeric segment; the returned sign
        // becomes the IM userSig.
        EasyHttp.get("/autha/client/imsign/" + userId + "/604800").execute(new SimpleCallBack<IMSign>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(IMSign imSign) {
                final String userSig = imSign.getSign();
                imUserInfo.setUserSig(userSig);

                TUILogin.login(MyApplication.getInstance(), MyApplication.getInstance().getSdkAppId(),
                        String.valueOf(userId), userSig, new TUICallback() {
                            @Override
                            public void onError(int errorCode, String errorInfo) {

                            }

                            @Override
                            public void onSuccess() {

                                imUserInfo.setAutoLogin(true);
                                imUserInfo.setDebugLogin(true);
                                MyApplication.getInstance().onImLoginSuccess();
                                MyApplication.isImLogin = true;

                                // A notification tap that arrived before the IM login is replayed
                                // once here, then cleared so that a later login does not replay it
                                // again.
                                if (MyApplication.pendingNotification != null) {
                                    TUIOfflinePushManager.getInstance().clickNotification(MyApplication.pendingNotification);
                                    MyApplication.pendingNotification = null;
                                }

                                V2TIMUserFullInfo userInfo = new V2TIMUserFullInfo();
                                userInfo.setNickname(user.getNikeName());
                                userInfo.setFaceUrl(user.getAvatar());

                                V2TIMManager.getInstance().setSelfInfo(userInfo, new V2TIMCallback() {
                                    @Override
                                    public void onError(int code, String desc) {

                                    }

                                    @Override
                                    public void onSuccess() {

                                        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
                                            @Override
                                            public void onError(int code, String desc) {

                                            }

                                            @Override
                                            public void onSuccess(Long aLong) {

                                                // Posts the unread total under "imUnReadMsg" for
                                                // other listeners. The Long is narrowed with
                                                // intValue, which keeps only the low 32 bits of very
                                                // large counts.
                                                rxManager.post("imUnReadMsg", aLong.intValue());

                                            }
                                        });


                                    }
                                });

                            }
                        });
            }
        });

    }


    /**
     * Reloads only the unread-message badges of the selected page; onResume calls it. The empty
     * check matters because dataViews stays empty until setupViewPagerItems has run, for example
     * while logged out.
     */
    public void refreshCurrentDevice() {
        if (!CollectionUtils.isNullOrEmpty(dataViews)) {
            dataViews.get(selectedIndex).loadUnreadCounts(selectedIndex, "" + titleRecyclerViewAdapter.getData(selectedIndex).getId(), titleRecyclerViewAdapter.getData(selectedIndex));
        }
    }

    /**
     * Wires the side menu to the pager's horizontal drags. The menu opens towards negative
     * scrollX: 0 is closed and -sideMenuWidth is fully open. Bringing the shadow to the front
     * first and the menu second keeps the menu above the dimming layer.
     */
    private void initSideMenu() {
        shadow.getBackground().setAlpha(0);
        shadow.bringToFront();
        sideMenuLayout.bringToFront();
        sideMenuWidth = (int) (DisplayUtil.getDisplayMetrics(getContext()).widthPixels * 0.65);
        sideMenuLayout.setSideMenuListen(new CustomSideMenu.OnSideMenuListen() {

            @Override
            public void setShadowAlpha(int alpha) {
                shadow.getBackground().setAlpha(alpha);
            }
        });

        // While moved is false, scrollX shifts by scrolledX but is pinned at -sideMenuWidth, and
        // the shadow alpha follows. When moved is true the menu snaps: past half the width it
        // opens fully, otherwise it closes. With width 702 and scrollX -400 (beyond -351), the
        // third doScroll argument is -702 - (-400) = -302, the distance to -702. At scrollX -200
        // it is 200, the distance to 0.
        viewPager.setViewPagerListener(new ViewPagerForScrollView.ViewPagerListener() {
            @Override
            public void setScroll(int scrolledX, boolean moved) {
                if (moved) {
                    if (sideMenuLayout.getScrollX() < -sideMenuWidth / 2) {
                        sideMenuLayout.doScroll(sideMenuLayout.getScrollX(), 0, -sideMenuWidth - sideMenuLayout.getScrollX(), 0);
                    } else {
                        sideMenuLayout.doScroll(sideMenuLayout.getScrollX(), 0, -sideMenuLayout.getScrollX(), 0);
                    }
                } else {
                    if (sideMenuLayout.getScrollX() + scrolledX < -sideMenuWidth) {
                        sideMenuLayout.scrollTo(-sideMenuWidth, 0);
                    } else {
                        sideMenuLayout.scrollTo(sideMenuLayout.getScrollX() + scrolledX, 0);
                    }
                    shadow.getBackground().setAlpha(sideMenuLayout.getShadowAlpha());
                }
            }
        });

    }


    /**
     * Builds a new horizontal layout manager and adapter over data, highlights position 0, starts
     * the header animation and loads device info for selectedIndex. The loadSelfUser chain has
     * already reset selectedIndex to 0, so the highlight and the header agree. The footer view
     * holds the add-person button.
     */
    private void setupTitleList(List<TitleUserBean> data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        healthRelationRv.setLayoutManager(layoutManager);
        titleRecyclerViewAdapter = new TitleRecyclerViewAdapter(getContext(), data, R.layout.item_health_list_view_title);
        healthRelationRv.setAdapter(titleRecyclerViewAdapter);
        ((SimpleItemAnimator) healthRelationRv.getItemAnimator()).setSupportsChangeAnimations(false); // 去除闪烁

        titleRecyclerViewAdapter.setSelectedPosition(0);
        startOuterRotation();
        loadDeviceInfo(selectedIndex);
        View footerView = titleRecyclerViewAdapter.getFooterView(R.layout.item_footer);
        CircleImageView addGuanxin = footerView.findViewById(R.id.add_guanxin);
        addGuanxin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The result comes back under REQUEST_ADD_GUANXIN, which onActivityResult in this
                // class has no branch for.
                openActivityForResult(AddGuanXinActivity.class, REQUEST_ADD_GUANXIN);
            }
        });

        // selectedIndex is set before setCurrentItem, so the onPageSelected that the pager fires
        // finds the same index and returns early. The header reload and the page bind then happen
        // once, here, instead of twice.
        titleRecyclerViewAdapter.setOnItemClickListener(new BaseNormalRVAdapter.OnItemClickListener<TitleUserBean>() {
            @Override
            public void onItemClick(View convertView, int position, TitleUserBean data) {
                titleRecyclerViewAdapter.setSelectedPosition(position);
                selectedIndex = position;
                viewPager.setCurrentItem(position, true);

                startOuterRotation();
                loadDeviceInfo(selectedIndex);
                dataViews.get(selectedIndex).bindData(selectedIndex, titleRecyclerViewAdapter.getData(selectedIndex));
            }
        });
        // ItemClickListener receives the fragment and this strip's layout manager for the strip's
        // scroll events.
        titleRecyclerViewAdapter.setOnItemScrollListener(new ItemClickListener(this, layoutManager));
    }

    /**
     * False after the first onResume; that first resume is skipped because the initial load from
     * initView is still running.
     */
    boolean isFirstResume = true;

    /**
     * Sticky, so an event posted before registration is delivered on register. The handler
     * rewrites the avatar of entry 0, the self entry. A delivery that arrives while the adapter is
     * still null is dropped, and the avatar then comes from the User loaded in loadSelfUser.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserInfoEvent(UserInfoEvent event) {
        // 粘性事件可能在列表创建前到达
        if (titleRecyclerViewAdapter == null) {
            return;
        }
        titleRecyclerViewAdapter.getData(0).setAvatar(event.getUserIconUrl());
        titleRecyclerViewAdapter.notifyItemChanged(0);
    }

    /**
     * Handlers keyed by event name. Adding or editing a person (status "0" only), MeCareEvent and
     * BingDingEvent force a server reload of the whole list, and JingZhunXueYaEvent only rebinds
     * the selected page. login_event switches between the logged-out and content panels, hiding
     * the side menu and shadow on code "0", without loading any data.
     */
    private void registerRxBusEvents() {
        rxManager.on("add_f_tui_song_code", new Action1<AddGuanXinEvent>() {
            @Override
            public void call(AddGuanXinEvent addGuanXinEvent) {
                if (addGuanXinEvent.getStatus().equals("0")) {
                    forceRefresh = true;
                    loadSelfUser();
                }
            }
        });
        rxManager.on("home_edit_person", new Action1<AddGuanXinEvent>() {
            @Override
            public void call(AddGuanXinEvent addGuanXinEvent) {
                if (addGuanXinEvent.getStatus().equals("0")) {
                    forceRefresh = true;
                    loadSelfUser();
                }
            }
        });
        rxManager.on("MeCareEvent", new Action1<MeCareEvent>() {
            @Override
            public void call(MeCareEvent meCareEvent) {
                forceRefresh = true;
                loadSelfUser();
            }
        });
        rxManager.on("BingDingEvent", new Action1<BingDingEvent>() {
            @Override
            public void call(BingDingEvent meCareEvent) {
                forceRefresh = true;
                loadSelfUser();
            }
        });
        rxManager.on("JingZhunXueYaEvent", new Action1<JingZhunXueYaEvent>() {
            @Override
            public void call(JingZhunXueYaEvent event) {
                dataViews.get(selectedIndex).bindData(selectedIndex, titleRecyclerViewAdapter.getData(selectedIndex));
            }
        });
        rxManager.on("login_event", new Action1<UserLoginEvent>() {
            @Override
            public void call(UserLoginEvent userLoginEvent) {
                if (userLoginEvent.getCode().equals("0")) {
                    healthLogout.setVisibility(View.VISIBLE);
                    healthContent.setVisibility(View.GONE);
                    shadow.setVisibility(View.GONE);
                    sideMenuLayout.setVisibility(View.GONE);
                } else {
                    healthLogout.setVisibility(View.GONE);
                    healthContent.setVisibility(View.VISIBLE);
                    shadow.setVisibility(View.VISIBLE);
                    sideMenuLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Restarts the whole load. It clears userList, selects 0 and empties the strip at once so
     * stale people disappear, then adds the self entry and chains into loadLikeList. With no
     * stored User it falls back to checkLoginStatus. Integer.valueOf needs the stored id to be a
     * decimal string; anything else throws NumberFormatException.
     */
    private void loadSelfUser() {
        userList.clear();
        selectedIndex = 0;
        if (titleRecyclerViewAdapter != null) {
            List<TitleUserBean> data = titleRecyclerViewAdapter.getData();
            if (data != null && data.size() > 0) {
                titleRecyclerViewAdapter.getData().clear();
            }
            titleRecyclerViewAdapter.notifyDataSetChanged();
        }
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            Integer userId = Integer.valueOf(user.getId());
            loginImUser(userId, user);
            PushRegistrar.bindUserAlias(user);
            TitleUserBean bean = new TitleUserBean();
            bean.setId(userId);
            bean.setSalName("本人");
            bean.setAvatar(user.getAvatar());
            bean.setWatchim(user.getWatchim());
            bean.setImei(user.getImei());
            bean.setNikeName(user.getNikeName());
            userList.add(bean);
            loadLikeList();
        } else {
            checkLoginStatus();
        }
    }

    /**
     * Kept so setupViewPagerItems can remove the previous listener before adding a new one.
     * Without that, each rebuild would stack another listener, and one page change would rebind
     * several times.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Removes every pending status poll of the pages currently in dataViews; onDestroy calls it.
     */
    private void stopPolling() {
        for (ItemHealthDataView dataView : dataViews) {
            dataView.handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Inflates one detached page per userList entry and binds its views with ButterKnife onto the
     * ItemHealthDataView object, not onto the fragment. Only page 0 is bound to data here; other
     * pages are bound when first selected. userList.get(0) needs at least the self entry, which
     * every caller has added.
     */
    private void setupViewPagerItems() {
        dataViews.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());

        List<View> views = new ArrayList<>();
        //构造ViewPager所需要的View列表
        int length = userList.size();
        for (int i = 0; i < length; i++) {
            ItemHealthDataView dataView = new ItemHealthDataView();
            dataView.rootView = inflater.inflate(R.layout.fragment_health_data, null, false);
            ButterKnife.bind(dataView, dataView.rootView);
            views.add(dataView.rootView);
            dataViews.add(dataView);
        }
        TitleUserBean userBean = userList.get(0);
        dataViews.get(0).bindData(0, userBean);

        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive (3 people give a limit of 3), so pages keep their views, Handlers
        // and loaded data when swiped away.
        viewPager.setOffscreenPageLimit(userList.size());

        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Returns early when selectedIndex already matches, which happens when a strip click
            // moved the pager. Otherwise it resizes the pager to the measured height of the child
            // at that index, syncs the strip, reloads the header and rebinds the page. The
            // layout-params cast needs the pager's parent to be a LinearLayout.
            @Override
            public void onPageSelected(int position) {

                if (selectedIndex == position) {
                    return;
                }
                selectedIndex = position;
                int availableHeight = viewPager.getChildAt(position).getMeasuredHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                layoutParams.height = availableHeight;
                viewPager.setLayoutParams(layoutParams);
                titleRecyclerViewAdapter.setSelectedPosition(position);
                healthRelationRv.scrollToPosition(position);
                startOuterRotation();
                loadDeviceInfo(position);
                dataViews.get(selectedIndex).bindData(selectedIndex, titleRecyclerViewAdapter.getData(selectedIndex));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Reloads the header for the person at position, so titleRecyclerViewAdapter must exist.
     * Battery and time are reset to "--" first, so a failed request shows placeholders instead of
     * the previous person's values. The success path expects non-null battery and health fields in
     * the response.
     */
    private void loadDeviceInfo(int position) {
        healthLastBattery.setText("--");
        healthLastTestTime.setText("--");
        TitleUserBean userBean = titleRecyclerViewAdapter.getData(position);
        if (userBean != null) {
            EasyHttp.get("/autha/devices/info/" + userBean.getId().intValue()).execute(new SimpleCallBack<DeviceInfoModel>() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(DeviceInfoModel response) {
                    slowOuterRotation();
                    Integer battery = response.getBattery();
                    String lastTestTime = response.getLastTestTime();
                    Double health = response.getHealth();
                    // Shown as the number followed by "%", for example 85 becomes "85%"; the
                    // colour check below uses the same value.
                    healthLastBattery.setText(String.format(Locale.getDefault(), "%s", battery + "%"));
                    // 电量低于20%时标红
                    if (battery.intValue() < 20) {
                        healthLastBattery.setTextColor(Color.parseColor("#FFFF0000"));
                    } else {
                        healthLastBattery.setTextColor(Color.parseColor("#ffffffff"));
                    }
                    // A non-empty time loses its last three characters, for example "12:30:45"
                    // becomes "12:30"; an empty or null one shows "--".
                    healthLastTestTime.setText(TextUtils.isEmpty(lastTestTime) ? "--"
                            : lastTestTime.substring(0, lastTestTime.length() - 3));
                    // The Double goes through string concatenation to Float.parseFloat, so 87.5
                    // animates to 87.5.
                    AnimUtils.animateTextNumber(healthValue, Float.parseFloat("" + health));
                }
            });
        }
    }


    /**
     * One entry per page, in the same order as userList; setupViewPagerItems clears and refills
     * it.
     */
    private final List<ItemHealthDataView> dataViews = new ArrayList<>();

    /**
     * One pager page per person: its ButterKnife-bound views, that person's loaded data, the bind
     * status, and a remote-measurement state machine with its own Handler. Many of its callbacks
     * read the outer selectedIndex rather than a page index of their own. A reply that arrives
     * after the user switched pages therefore acts on the page and person selected at that moment.
     */
    class ItemHealthDataView {
        final FragmentHealth fragment = FragmentHealth.this;
        /**
         * Null until loadHistory succeeds. bindHealthCards dereferences it without a check, so
         * cards are bound only from loadHistory's success and from otherClick after a null test.
         * The device-type checks in the click handlers also test it.
         */
        HealthMainDataModel healthData;
        /**
         * Tags compared with the className argument of openMapWithPermission to pick the dialog
         * text and the screen to open.
         */
        private final String amapTag = "AMapActivity";
        private final String heatMapTag = "HeatMapActivity";
        @BindView(R.id.history1_value)
        TextView historyValue1;
        @BindView(R.id.history2_value)
        TextView historyValue2;
        @BindView(R.id.history3_value)
        TextView historyValue3;
        @BindView(R.id.history4_value)
        TextView historyValue4;
        @BindView(R.id.hscroll)
        HorizontalScrollView hscroll;
        /**
         * Latest hasAllBind response for this page, stored even when its flags are null; exposed
         * through getUserModel.
         */
        private HasAllBingModel bindModel;
        private TitleUserBean userBean;
        @BindView(R.id.shishishuju_tip)
        MarqueeTextView shishishujuTip;
        @BindView(R.id.item_measure_xinlv)
        ItemItemMeasureCardView measureCardView1;
        @BindView(R.id.item_measure_xueya)
        ItemItemMeasureCardView2 measureCardView2;
        @BindView(R.id.item_measure_xueyang)
        ItemItemMeasureCardView2 measureCardView3;
        @BindView(R.id.item_measure_tiwen)
        ItemItemMeasureCardView measureCardView4;
        @BindView(R.id.measure_group_close)
        View measureGroupClose;
        @BindView(R.id.alert_measure_group)
        FrameLayout alertMeasureGroup;
        @BindView(R.id.alert_measure_processing)
        View alertMeasureProcessing;
        @BindView(R.id.alert_measure_bt)
        TextView alertMeasureBt;
        @BindViews({R.id.item_xinlv, R.id.item_yundong, R.id.item_shuai_dao, R.id.item_xueyang, R.id.item_tibiao_wendu, R.id.item_shuimian, R.id.item_gaoya, R.id.item_diya, R.id.item_canhou_xuetang, R.id.item_canqian_xuetang, R.id.item_niaosuan, R.id.item_ganyou_sanzhi, R.id.item_danguchumn, R.id.item_xinfang_chandong})
        List<ItemDataCardViewNew> itemDataCardViewListNew;
        @BindView(R.id.remote_view)
        LinearLayout remoteView;
        @BindView(R.id.iv_ad)
        CircleImageView iv_ad;
        @BindView(R.id.up_and_expand_modules)
        TextView upAndExpandModulesTv;
        @BindView(R.id.expand_content_icon)
        ImageView expandContentIcon;
        @BindView(R.id.expand_layout)
        UMExpandLayout expandLayout;
        @BindView(R.id.iv_lishi_jiankang)
        ImageView iv_lishi_jiankang;
        @BindView(R.id.old_age_money)
        TextView annuityTv;
        @BindView(R.id.annuity_into_img)
        ImageView annuityIntoImg;
        @BindView(R.id.expand_content)
        RelativeLayout expandContent;
        @BindView(R.id.health_fun_line)
        LinearLayout funLine;
        @BindView(R.id.gv_no_sc)
        GridViewNoScroll gv_no_sc;
        @BindView(R.id.ll_manbing)
        LinearLayout ll_manbing;
        public static final int STATUS_NO_SIGNAL = 201;                //201 数据测量中没有信号
        public static final int STATUS_MEASURING = 204;                //204 数据测量中
        public static final int STATUS_OFF_WRIST = 205;                //205 检测到脱手表

        private AdModel adModel;

        /**
         * Last annuity string shown. It starts at "0.00" and keeps its previous value when the
         * server returns an empty one.
         */
        private String annuity = "0.00";

        private View rootView;

        /**
         * One pair of flags covers all four measurement types on this page. A card click is
         * refused only while measuring is true and measureDone is false. Idle (false, false)
         * allows a click, a started measurement or a 204 poll (true, false) blocks it, and a
         * finished one (false, true) allows it again.
         */
        private boolean measuring = false;
        private boolean measureDone = false;
        /**
         * Main-looper Handler for status polls, so the poll runnables and their UI updates run on
         * the main thread; stopPolling clears it.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Each poll runnable checks isAdded first, since a detached fragment has no context and
         * the check methods use getResources and getContext.
         */
        private final Runnable heartRateRunnable = new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    checkHeartRate(userBean);
                }
            }
        };
        private final Runnable bloodPressureRunnable = new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    checkBloodPressure(userBean);
                }
            }
        };
        private final Runnable oxygenRunnable = new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    checkOxygen(userBean);
                }
            }
        };

        private final Runnable temperatureRunnable = new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    checkTemperature(userBean);
                }
            }
        };

        /**
         * Called once a measurement has ended, on success or on a final error status; both
         * callbacks ignore the outcome.
         */
        private void loadRestTime(int memberId) {
            EasyHttp.get("/autha/devices/restReTime/" + memberId).execute(new SimpleCallBack<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }

                @Override
                public void onError(ApiException e) {
                }
            });
        }


        /**
         * Opens AMapActivity or HeatMapActivity after making sure both location permissions are
         * granted. Without them it shows an explanation dialog, and only the dialog's positive
         * button starts the system request. Granting opens the screen, while a denial or a
         * rationale result sends the user to the app settings. Any other className gets empty
         * dialog text and opens nothing.
         */
        private void openMapWithPermission(String className, String userid) {
            String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            PermissionsUtil permissionsUtil = new PermissionsUtil(getActivity());
            if (!permissionsUtil.hasPermissions(getContext(), perms)) {
                String dialogTip;
                if (className.equals(amapTag)) {
                    dialogTip = "电子围栏功能需要获取您当前的位置（仅在您使用时定位，不会在后台获取）。是否开启定位权限？";
                } else if (className.equals(heatMapTag)) {
                    dialogTip = "该功能需要获取您当前的位置（仅在您使用时定位，不会在后台获取）。是否开启定位权限？";
                } else {
                    dialogTip = "";
                }
                new DialogBuilder(getContext()).builder()
                        .setTitle("定位权限使用说明")
                        .setMsg(dialogTip).setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissionsUtil.requestPermissions(perms, new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                if (className.equals(amapTag)) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("userid", userid);
                                    bundle1.putInt("position", selectedIndex);
                                    openActivity(AMapActivity.class, bundle1);
                                } else if (className.equals(heatMapTag)) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("userid", userid);
                                    openActivity(HeatMapActivity.class, bundle1);
                                }
                            }

                            @Override
                            public void onDenied(List<String> deniedList) {
                                AppSettingsHelper.openAppSettings(getContext());
                            }

                            @Override
                            public void onShouldShowRationale(List<String> deniedPermissions) {
                                AppSettingsHelper.openAppSettings(getContext());
                            }
                        });
                    }
                }).setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消
                    }
                }).show();
            } else {
                if (className.equals(amapTag)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("userid", userid);
                    bundle1.putInt("position", selectedIndex);
                    openActivity(AMapActivity.class, bundle1);
                } else if (className.equals(heatMapTag)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("userid", userid);
                    bundle1.putInt("position", selectedIndex);
                    openActivity(HeatMapActivity.class, bundle1);
                }
            }
        }

        /**
         * Package-level static accessors, so helpers outside this inner class can reach the page's
         * private members.
         */
        static void openMapPage(ItemHealthDataView view, String className, String userid) {
            view.openMapWithPermission(className, userid);
        }

        static TitleUserBean getUserBean(ItemHealthDataView view) {
            return view.userBean;
        }

        static HasAllBingModel getUserModel(ItemHealthDataView view) {
            return view.bindModel;
        }

        void startConversation(ConversationInfo conversationInfo) {
            NoticeActivity.startChat(conversationInfo);
        }

        private ItemDataCardViewNew getCard(ITEM_REAL_TIME_DATA enumData) {
            return itemDataCardViewListNew.get(enumData.getIndex());
        }


        /**
         * One status poll for a blood-pressure measurement. Success means the result has arrived:
         * the flags go to done, a completion dialog appears, polling stops, and the header and the
         * selected page reload. Any error code goes to handleBloodPressureStatus, which either
         * schedules the next poll or ends the measurement.
         */
        private void checkBloodPressure(TitleUserBean userBean) {
            EasyHttp.get("/autha/devices/remoteData/dp/" + userBean.getId()).execute(new SimpleCallBack<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    measuring = false;
                    measureDone = true;
                    new DialogBuilder(getContext()).builder()
                            .setTitle("提示")
                            .setMsg("血压测量完成").setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消
                        }
                    }).show();

                    measureGroupClose.setVisibility(View.INVISIBLE);
                    handler.removeCallbacks(bloodPressureRunnable);
                    loadDeviceInfo(selectedIndex);
                    // Rebinding reloads the selected page's cards, bind status and tabs so the new
                    // reading shows; bindData also reinstalls the click listeners.
                    dataViews.get(selectedIndex).bindData(selectedIndex, titleRecyclerViewAdapter.getData(selectedIndex));

                    loadRestTime(userBean.getId());
                }

                @Override
                public void onError(ApiException e) {
                    handleBloodPressureStatus(e.getCode());
                }
            });
        }


        /**
         * Heart-rate counterpart of checkBloodPressure; error codes go to handleHeartRateStatus.
         */
        private void checkHeartRate(TitleUserBean userBean) {
            EasyHttp.get("/autha/devices/remoteData/heartRate/" + userBean.getId()).execute(new SimpleCallBack<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    measuring = false;
                    measureDone = true;
                    new DialogBuilder(getContext()).builder()
                            .setTitle("提示")
                            .setMsg("心率测量完成").setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消
                        }
                    }).show();

                    measureGroupClose.setVisibility(View.INVISIBLE);
                    handler.removeCallbacks(heartRateRunnable);
                    loadDeviceInfo(selectedIndex);
                    dataViews.get(selectedIndex).bindData(selectedIndex, titleRecyclerViewAdapter.getData(selectedIndex));

                    loadRestTime(userBean.getId());
                }

                @Override
                public void onError(ApiException e) {
                    handleHeartRateStatus(e.getCode());
                }
            });
        }

        /**
         * Oxygen counterpart of checkBloodPressure; error codes go to handleOxygenStatus.
         */
        private void checkOxygen(TitleUserBean userBean) {
            EasyHttp.get("/autha/devices/remoteData/oxygen/" + userBean.getId()).execute(new SimpleCallBack<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    measuring = false;
                    measureDone = true;
                    new DialogBuilder(getContext()).builder()
                            .setTitle("提示")
                            .setMsg("血氧测量完成").setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消
                        }
                    }).show();

                    measureGroupClose.setVisibility(View.INVISIBLE);
                    handler.removeCallbacks(oxygenRunnable);
                    loadDeviceInfo(selectedIndex);
                    dataViews.get(selectedIndex).bindData(selectedIndex, titleRecyclerViewAdapter.getData(selectedIndex));

                    loadRestTime(userBean.getId());
                }

                @Override
                public void onError(ApiException e) {
                    handleOxygenStatus(e.getCode());
                }
            });
        }

        /**
         * Temperature counterpart of checkBloodPressure; error codes go to
         * handleTemperatureStatus.
         */
        private void checkTemperature(TitleUserBean userBean) {
            EasyHttp.get("/autha/devices/remoteData/temperature/" + userBean.getId()).execute(new SimpleCallBack<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    measuring = false;
                    measureDone = true;
                    new DialogBuilder(getContext()).builder()
                            .setTitle("提示")
                            .setMsg("体温测量完成").setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消
                        }
                    }).show();

                    measureGroupClose.setVisibility(View.INVISIBLE);

                    loadDeviceInfo(selectedIndex);
                    dataViews.get(selectedIndex).bindData(selectedIndex, titleRecyclerViewAdapter.getData(selectedIndex));

                    loadRestTime(userBean.getId());
                }

                @Override
                public void onError(ApiException e) {
                    handleTemperatureStatus(e.getCode());
                }
            });
        }

        /**
         * Asks the server to start a temperature measurement for memberId. On success it shows the
         * non-cancelable progress dialog and posts the first poll at once; later polls follow
         * every 10 s while handleTemperatureStatus sees code 204. On error the measuring flag is
         * cleared. Code 201 gets a dialog and the tip text, and any other code gets an error
         * toast.
         */
        private void startTemperatureMeasure(int memberId) {
            EasyHttp.put("/autha/devices/temperature").params("memberId", "" + memberId).execute(new CallBackProxy<ApiResult<Void>, Void>(new CallBack<Void>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onSuccess(Void unused) {
                    measureGroupClose.setVisibility(View.VISIBLE);
                    showMeasureTimeDialog("体温测量中");
                    handler.post(temperatureRunnable);
                }

                @Override
                public void onError(ApiException e) {
                    measureGroupClose.setVisibility(View.INVISIBLE);
                    measuring = false;
                    // Code 201 at start time means the measurement never began, so no poll is
                    // posted and measureDone stays as it was.
                    if (e.getCode() == STATUS_NO_SIGNAL) {
                        String noSignalText = getResources().getString(R.string.health_no_signal);
                        annuityMessage(noSignalText);
                        shishishujuTip.setVisibility(View.VISIBLE);
                        shishishujuTip.setText(noSignalText);
                    } else {
                        ToastUtils2.showErrorToast(e.getMessage());
                    }
                }
            }) {
            });
        }

        /**
         * Updates the title icons from the last test time. A recent time according to
         * TimeUtil.isRecentTime hides both icons, and an older one shows the no-measure icon. An
         * empty time or a failed request leaves them as they are.
         */
        private void refreshDeviceInfo(int memberId) {
            EasyHttp.get("/autha/devices/info/" + memberId).execute(new SimpleCallBack<DeviceInfoModel>() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(DeviceInfoModel response) {

                    String lastTestTime = response.getLastTestTime();
                    if (!TextUtils.isEmpty(lastTestTime)) {
                        boolean isAlertValue = TimeUtil.isRecentTime(lastTestTime);
                        if (isAlertValue) {
                            titleNoMeasureIcon.setVisibility(View.INVISIBLE);
                            titleUnBindIcon.setVisibility(View.INVISIBLE);
                        } else {
                            titleNoMeasureIcon.setVisibility(View.VISIBLE);
                        }
                    }

                }
            });
        }


        /**
         * Heart-rate counterpart of startTemperatureMeasure, with the same success and error
         * handling; it polls through heartRateRunnable.
         */
        private void startHeartRateMeasure(int memberId) {

            EasyHttp.put("/autha/devices/heartRates").params("memberId", "" + memberId).execute(new CallBackProxy<ApiResult<Void>, Void>(new CallBack<Void>() {
                @Override
                public void onStart() {

                }


                @Override
                public void onCompleted() {

                }

                @Override
                public void onSuccess(Void unused) {
                    measureGroupClose.setVisibility(View.VISIBLE);
                    showMeasureTimeDialog("心率测量中");
                    handler.post(heartRateRunnable);
                }

                @Override
                public void onError(ApiException e) {
                    measureGroupClose.setVisibility(View.INVISIBLE);
                    measuring = false;
                    if (e.getCode() == STATUS_NO_SIGNAL) {
                        String noSignalText = getResources().getString(R.string.health_no_signal);
                        annuityMessage(noSignalText);
                        shishishujuTip.setVisibility(View.VISIBLE);
                        shishishujuTip.setText(noSignalText);
                    } else {
                        ToastUtils2.showErrorToast(e.getMessage());
                    }
                }
            }) {
            });

        }

        /**
         * Blood-pressure counterpart of startTemperatureMeasure; it polls through
         * bloodPressureRunnable.
         */
        private void startBloodPressureMeasure(int memberId) {
            EasyHttp.put("/autha/devices/bloodPressure").params("memberId", "" + memberId).execute(new CallBackProxy<ApiResult<Void>, Void>(new CallBack<Void>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onSuccess(Void unused) {
                    measureGroupClose.setVisibility(View.VISIBLE);
                    showMeasureTimeDialog("血压测量中");
                    handler.post(bloodPressureRunnable);
                }

                @Override
                public void onError(ApiException e) {
                    measureGroupClose.setVisibility(View.INVISIBLE);
                    measuring = false;
                    if (e.getCode() == STATUS_NO_SIGNAL) {
                        String noSignalText = getResources().getString(R.string.health_no_signal);
                        annuityMessage(noSignalText);
                        shishishujuTip.setVisibility(View.VISIBLE);
                        shishishujuTip.setText(noSignalText);
                    } else {
                        ToastUtils2.showErrorToast(e.getMessage());
                    }
                }
            }) {
            });


        }


        /**
         * Oxygen counterpart of startTemperatureMeasure; it polls through oxygenRunnable.
         */
        private void startOxygenMeasure(int memberId) {
            EasyHttp.put("/autha/devices/bloodOxygen").params("memberId", "" + memberId).execute(new CallBackProxy<ApiResult<Void>, Void>(new CallBack<Void>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onSuccess(Void unused) {
                    measureGroupClose.setVisibility(View.VISIBLE);
                    showMeasureTimeDialog("血氧测量中");
                    handler.post(oxygenRunnable);
                }

                @Override
                public void onError(ApiException e) {
                    measureGroupClose.setVisibility(View.INVISIBLE);
                    measuring = false;
                    if (e.getCode() == STATUS_NO_SIGNAL) {
                        String noSignalText = getResources().getString(R.string.health_no_signal);
                        annuityMessage(noSignalText);
                        shishishujuTip.setVisibility(View.VISIBLE);
                        shishishujuTip.setText(noSignalText);
                    } else {
                        ToastUtils2.showErrorToast(e.getMessage());
                    }
                }
            }) {
            });
        }

        /**
         * Decides what a poll's error code means. Code 204 keeps the flags busy and reposts the
         * runnable 10 000 ms later. Codes 201 and 205 end the measurement with a dialog and tip
         * text, and any other code ends it with a toast. For example, codes 204 and 204 followed
         * by a success give two extra polls and a result about 20 s after the first poll. Every
         * ending branch calls loadRestTime.
         */
        private void handleHeartRateStatus(int code) {
            switch (code) {
                case STATUS_NO_SIGNAL:
                    measuring = false;
                    measureDone = true;
                    handler.removeCallbacks(heartRateRunnable);
                    String noSignalText = getResources().getString(R.string.health_no_signal);
                    annuityMessage(noSignalText);
                    shishishujuTip.setVisibility(View.VISIBLE);
                    shishishujuTip.setText(noSignalText);
                    measureGroupClose.setVisibility(View.INVISIBLE);
                    loadRestTime(userBean.getId());
                    break;
                case STATUS_MEASURING:
                    measuring = true;
                    measureDone = false;
                    // Only this branch reposts, so a single code other than 204 ends the polling
                    // loop.
                    handler.postDelayed(heartRateRunnable, 10000);
                    shishishujuTip.setVisibility(View.INVISIBLE);
                    measureGroupClose.setVisibility(View.VISIBLE);
                    break;
                case STATUS_OFF_WRIST:
                    measuring = false;
                    measureDone = true;
                    handler.removeCallbacks(heartRateRunnable);
                    String takePortText = getResources().getString(R.string.health_tuo_shou);
                    annuityMessage(takePortText);
                    shishishujuTip.setVisibility(View.VISIBLE);
                    shishishujuTip.setText(takePortText);
                    measureGroupClose.setVisibility(View.INVISIBLE);
                    loadRestTime(userBean.getId());
                    break;
                default:
                    measuring = false;
                    measureDone = true;
                    handler.removeCallbacks(heartRateRunnable);
                    shishishujuTip.setVisibility(View.INVISIBLE);
                    FragmentHealth.this.showShortToast("请求错误，请稍后重试！");
                    measureGroupClose.setVisibility(View.INVISIBLE);
                    loadRestTime(userBean.getId());
            }
        }

        /**
         * Blood-pressure counterpart of handleHeartRateStatus; its default branch leaves the tip
         * text as it is.
         */
        private void handleBloodPressureStatus(int code) {
            switch (code) {
                case STATUS_NO_SIGNAL:
                    measuring = false;
                    measureDone = true;
                    handler.removeCallbacks(bloodPressureRunnable);
                    String noSignalText = getResources().getString(R.string.health_no_signal);
                    annuityMessage(noSignalText);
                    shishishujuTip.setVisibility(View.VISIBLE);
                    shishishujuTip.setText(noSignalText);
                    measureGroupClose.setVisibility(View.INVISIBLE);
                    loadRestTime(userBean.getId());
                    break;
                case STATUS_MEASURING:
                    measuring = true;
                    measureDone = false;
                    handler.postDelayed(bloodPressureRunnable, 10000);
                    shishishujuTip.setVisibility(View.INVISIBLE);
                    measureGroupClose.setVisibility(View.INVISIBLE);
                    measureGroupClose.setVisibility(View.VISIBLE);
                    break;
                case STATUS_OFF_WRIST:
                    measuring = false;
                    measureDone = true;
                    handler.removeCallbacks(bloodPressureRunnable);
                    String takePortText = getResources().getString(R.string.health_tuo_shou);
                    annuityMessage(takePortText);
                    shishishujuTip.setVisibility(View.VISIBLE);
                    shishishujuTip.setText(takePortText);
                    measureGroupClose.setVisibility(View.INVISIBLE);
                    loadRestTime(userBean.getId());
                    break;
                default:
                    measuring = false;
                    measureDone = true;
                    handler.removeCallbacks(bloodPressureRunnable);
                    FragmentHealth.this.showShortToast("请求错误，请稍后重试！");
                    measureGroupClose.setVisibility(View.INVISIBLE);
                    loadRestTime(userBean.getId());
            }
        }

        /**
         * Oxygen counterpart of handleHeartRateStatus; its default branch leaves the tip text as
         * it is.
         */
        private void handleOxygenStatus(int code) {
            switch (code) {
                case STATUS_NO_SIGNAL:
                    measuring = false;
                    measureDone = true;
                    handler.removeCallbacks(oxygenRunnable);
                    String noSignalText = getResources().getString(R.string.health_no_signal);
                    annuityMessage(noSignalText);
                    shishishujuTip.setVisibility(View.VISIBLE);
                    shishishujuTip.setText(noSignalText);
                    measureGroupClose.setVisibility(View.INVISIBLE);
                    loadRestTime(userBean.getId());
                    break;
                case STATUS_MEASURING:
                    measuring = true;
                    measureDone = false;
                    handler.postDelayed(oxygenRunnable, 10000);
                    shishishujuTip.setVisibility(View.INVISIBLE);
                    measureGroupClose.setVisibility(View.VISIBLE);
                    break;
                case STATUS_OFF_WRIST:
                    measuring = false;
                    measureDone = true;
                    handler.removeCallbacks(oxygenRunnable);
                    String takePortText = getResources().getString(R.string.health_tuo_shou);
                    annuityMessage(takePortText);
                    shishishujuTip.setVisibility(View.VISIBLE);
                    shishishujuTip.setText(takePortText);
                    measureGroupClose.setVisibility(View.INVISIBLE);
                    loadRestTime(userBean.getId());
                    break;
                default:
                    measuring = false;
                    measureDone = true;
                    handler.removeCallbacks(oxygenRunnable);
                    FragmentHealth.this.showShortToast("请求错误，请稍后重试！");
                    measureGroupClose.setVisibility(View.INVISIBLE);
                    loadRestTime(userBean.getId());
            }
        }

        /**
         * Temperature counterpart of handleHeartRateStatus; its default branch leaves the tip text
         * as it is.
         */
        private void handleTemperatureStatus(int code) {
            switch (code) {
                case STATUS_NO_SIGNAL:
                    measuring = false;
                    measureDone = true;
                    handler.removeCallbacks(temperatureRunnable);
                    String noSignalText = getResources().getString(R.string.health_no_signal);
                    annuityMessage(noSignalText);
                    shishishujuTip.setVisibility(View.VISIBLE);
                    shishishujuTip.setText(noSignalText);
                    measureGroupClose.setVisibility(View.INVISIBLE);
                    loadRestTime(userBean.getId());
                    break;
                case STATUS_MEASURING:
                    measuring = true;
                    measureDone = false;
                    handler.postDelayed(temperatureRunnable, 10000);
                    shishishujuTip.setVisibility(View.INVISIBLE);
                    measureGroupClose.setVisibility(View.VISIBLE);
                    break;
                case STATUS_OFF_WRIST:
                    measuring = false;
                    measureDone = true;
                    handler.removeCallbacks(temperatureRunnable);
                    String takePortText = getResources().getString(R.string.health_tuo_shou);
                    annuityMessage(takePortText);
                    shishishujuTip.setVisibility(View.VISIBLE);
                    shishishujuTip.setText(takePortText);
                    measureGroupClose.setVisibility(View.INVISIBLE);
                    loadRestTime(userBean.getId());
                    break;
                default:
                    measuring = false;
                    measureDone = true;
                    handler.removeCallbacks(temperatureRunnable);
                    FragmentHealth.this.showShortToast("请求错误，请稍后重试！");
                    measureGroupClose.setVisibility(View.INVISIBLE);
                    loadRestTime(userBean.getId());
            }
        }

        /**
         * Fills all fourteen cards from healthData and wires each card to a detail screen;
         * healthData and its healthCoding must be non-null. Each setAlarmWarn call passes
         * healthCoding with a per-card Constants code, and for the atrial-fibrillation card that
         * code is used below as a bit position. A null userBean shows a toast and binds nothing.
         */
        private void bindHealthCards() {
            if (userBean == null) {
                FragmentHealth.this.showShortToast("用户信息获取失败");
                return;
            }
            int memberId = userBean.getId();
            // One Bundle is shared by every card listener, so keys written by one click (CARD_ENUM
            // or title) stay in it for later clicks on this page.
            Bundle bundle = new Bundle();
            bundle.putString("userid", memberId + "");

            Integer healthCoding = healthData.getHeathCoding();

            getCard(ITEM_REAL_TIME_DATA.XINLV)
                    .setValue(healthData.getHeartRate() + "")
                    .setAlarmWarn(healthCoding, Constants.IntegerCodes.integerCodeOne)
                    .setTime(healthData.getHeartRateCallbackTime(), "")
                    .setLineChart(healthData.getHeartRateList(), "心率")
                    .setClick()
                    .setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                        @Override
                        public void onCardClick() {
                            bundle.putSerializable("CARD_ENUM", ITEM_INDEX.DATAXINLV);
                            openActivity(HealthDetailActivity.class, bundle);
                        }
                    });

            getCard(ITEM_REAL_TIME_DATA.YUNDONG)
                    .setValue(healthData.getPedometer() + "")
                    .setAlarmWarn(healthCoding, Constants.IntegerCodes.integerCodeFour)
                    .setTime(healthData.getPedometerCallbackTime(), "")
                    .setLineChart(healthData.getPedometerList(), "运动")
                    .setClick()
                    .setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                        @Override
                        public void onCardClick() {
                            bundle.putSerializable("CARD_ENUM", ITEM_INDEX.DATAYUNDONG);
                            openActivity(HealthDetailActivity.class, bundle);
                        }
                    });

            // The fall card turns green when the count text is empty, "0" or "0.0", and red for
            // anything else, for example "2".
            String shuaiDaoNum = healthData.getTripNum() + "";
            getCard(ITEM_REAL_TIME_DATA.SHUAIDAO)
                    .setValue(shuaiDaoNum + "")
                    .setAlarmWarn()
                    .setTime(healthData.getTripNumCallbackTime(), "暂无数据")
                    .setBackgroundRes(TextUtils.isEmpty(shuaiDaoNum) || shuaiDaoNum.equals("0") || shuaiDaoNum.equals("0.0") ? R.drawable.shape_shuaidao_green8 : R.drawable.shape_shuaidao_red8)
                    .setPicRes(TextUtils.isEmpty(shuaiDaoNum) || shuaiDaoNum.equals("0") || shuaiDaoNum.equals("0.0") ? R.mipmap.ic_shuaidao_green_people : R.mipmap.ic_shuaidao_red_people)
                    .setClick()
                    .setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                        @Override
                        public void onCardClick() {
                            bundle.putString("title", getString(R.string.health_data_shuaidao));
                            openActivity(DataDetailList1Activity.class, bundle);
                        }
                    });

            getCard(ITEM_REAL_TIME_DATA.XUEYANG)
                    .setValue(healthData.getOxygen() + "")
                    .setAlarmWarn(healthCoding, Constants.IntegerCodes.integerCodeZero)
                    .setTime(healthData.getOxygenCallbackTime(), "")
                    .setLineChart(healthData.getOxygenList(), "血氧")
                    .setClick()
                    .setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                        @Override
                        public void onCardClick() {
                            bundle.putSerializable("CARD_ENUM", ITEM_INDEX.DATAXUEYANG);
                            openActivity(HealthDetailActivity.class, bundle);
                        }
                    });

            getCard(ITEM_REAL_TIME_DATA.TIBIAOWENDU)
                    .setValue(healthData.getTemperature())
                    .setAlarmWarn(healthCoding, Constants.IntegerCodes.integerCodeSix)
                    .setTime(healthData.getTemperatureCallbackTime(), "")
                    .setLineChart(healthData.getTemperatureList(), "体表温度")
                    .setClick()
                    .setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                        @Override
                        public void onCardClick() {
                            bundle.putSerializable("CARD_ENUM", ITEM_INDEX.DATATIWEN);
                            openActivity(HealthDetailActivity.class, bundle);
                        }
                    });

            // Sleep seconds split into hours and minutes: 27 000 s gives 7 h and (27 000 % 3600) /
            // 60 = 30 min. The three fractions become percentages, so 0.35 gives 35.
            int sleepHours = healthData.getSleepTime() / 3600;
            int sleepMinus = ((healthData.getSleepTime() % 3600) / 60);
            float deepPercent = healthData.getDeepSleepPercent() * 100;
            float shallowPercent = healthData.getLightSleepPercent() * 100;
            float wakeup = healthData.getAwakePercent() * 100;
            getCard(ITEM_REAL_TIME_DATA.SHUIMIAN)
                    .setTime(healthData.getSleepCallbackTime(), "")
                    .setValue(String.valueOf(sleepHours))
                    .setValue2(String.valueOf(sleepMinus))
                    .setSleepBarChart(deepPercent, shallowPercent, wakeup)
                    .setClick()
                    .setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                        @Override
                        public void onCardClick() {
                            bundle.putSerializable("CARD_ENUM", ITEM_INDEX.DATASLEEP);
                            openActivity(HealthDetailActivity.class, bundle);
                        }
                    });

            getCard(ITEM_REAL_TIME_DATA.GAOYA)
                    .setValue(healthData.getSdp() + "")
                    .setAlarmWarn(healthCoding, Constants.IntegerCodes.integerCodeTwo)
                    .setTime(healthData.getSdpCallbackTime(), "")
                    .setProgressValuesAndStyle(healthData.getSdpList(), R.drawable.my_progress_gaoya)
                    .setClick()
                    .setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                        @Override
                        public void onCardClick() {
                            bundle.putSerializable("CARD_ENUM", ITEM_INDEX.DATAGAOYA);
                            openActivity(HealthDetailActivity.class, bundle);
                        }
                    });

            getCard(ITEM_REAL_TIME_DATA.DIYA)
                    .setValue(healthData.getDbp() + "")
                    .setAlarmWarn(healthCoding, Constants.IntegerCodes.integerCodeThree)
                    .setTime(healthData.getDbpCallbackTime(), "")
                    .setProgressValuesAndStyle(healthData.getDbpList(), R.drawable.my_progress_diya)
                    .setClick()
                    .setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                        @Override
                        public void onCardClick() {
                            bundle.putSerializable("CARD_ENUM", ITEM_INDEX.DATADIYA);
                            openActivity(HealthDetailActivity.class, bundle);
                        }
                    });

            getCard(ITEM_REAL_TIME_DATA.CANHOUXUETANG)
                    .setValue(healthData.getBloodSugar())
                    .setAlarmWarn(healthCoding, Constants.IntegerCodes.integerCodeSeven)
                    .setTime(healthData.getBloodSugarCallbackTime(), "")
                    .setProgressValuesAndStyle(healthData.getBloodSugarList(), R.drawable.my_progress_can_hou_xuetang)
                    .setClick()
                    .setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                        @Override
                        public void onCardClick() {
                            bundle.putSerializable("CARD_ENUM", ITEM_INDEX.DATAXUETANG);
                            openActivity(HealthDetail2Activity.class, bundle);
                        }
                    });

            getCard(ITEM_REAL_TIME_DATA.CANQIANXUETANG)
                    .setValue(healthData.getBloodSugarPre())
                    .setAlarmWarn(healthCoding, Constants.IntegerCodes.integerCodeFifteen)
                    .setTime(healthData.getBloodSugarPreCallbackTime(), "")
                    .setProgressValuesAndStyle(healthData.getBloodSugarPreList(), R.drawable.my_progress_can_qian_xuetang)
                    .setClick()
                    .setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                        @Override
                        public void onCardClick() {
                            bundle.putSerializable("CARD_ENUM", ITEM_INDEX.DATAXUETANG_PRE);
                            openActivity(HealthDetail2Activity.class, bundle);
                        }
                    });

            getCard(ITEM_REAL_TIME_DATA.NIAOSUAN)
                    .setValue(healthData.getUri())
                    .setAlarmWarn(healthCoding, Constants.IntegerCodes.integerCodeTen)
                    .setTime(healthData.getUriCallbackTime(), "")
                    .setProgressValuesAndStyle(healthData.getUriList(), R.drawable.my_progress_niaosuan)
                    .setClick()
                    .setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                        @Override
                        public void onCardClick() {
                            bundle.putSerializable("CARD_ENUM", ITEM_INDEX.DATANIAOSUAN);
                            openActivity(HealthDetail2Activity.class, bundle);
                        }
                    });

            getCard(ITEM_REAL_TIME_DATA.GANYOUSANZHI)
                    .setValue(healthData.getTri())
                    .setAlarmWarn(healthCoding, Constants.IntegerCodes.integerCodeNine)
                    .setTime(healthData.getTriCallbackTime(), "")
                    .setProgressValuesAndStyle(healthData.getTriList(), R.drawable.my_progress_ganyou_sanzhi)
                    .setClick()
                    .setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                        @Override
                        public void onCardClick() {
                            bundle.putSerializable("CARD_ENUM", ITEM_INDEX.DATAGANYOU);
                            openActivity(HealthDetail2Activity.class, bundle);
                        }
                    });

            getCard(ITEM_REAL_TIME_DATA.DANGUCHUN)
                    .setValue(healthData.getCho())
                    .setAlarmWarn(healthCoding, Constants.IntegerCodes.integerCodeEight)
                    .setTime(healthData.getChoCallbackTime(), "")
                    .setProgressValuesAndStyle(healthData.getChoList(), R.drawable.my_progress_dan_gu_chun)
                    .setClick()
                    .setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                        @Override
                        public void onCardClick() {
                            bundle.putSerializable("CARD_ENUM", ITEM_INDEX.DATADANGUCHUN);
                            openActivity(HealthDetail2Activity.class, bundle);
                        }
                    });

            String xinfangShuamNum = healthData.getAtrialFibrillationNum() + "";
            ItemDataCardViewNew cardXinfang = getCard(ITEM_REAL_TIME_DATA.XINFANGCHANDONG)
                    .setValue(healthData.getAtrialFibrillationNum() + "") // 设置房颤次数
                    .setAlarmWarn(healthCoding, Constants.IntegerCodes.integerCodeEleven) // 设置位于房颤告警位的警告
                    .setTime(healthData.getAtrialFibrillationNumCallbackTime(), "");

            cardXinfang.setClick().setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                @Override
                public void onCardClick() {
                    bundle.putString("title", FragmentHealth.this.getString(R.string.health_data_xinfang));
                    openActivity(DataDetailList2Activity.class, bundle);
                }
            });

            // The warning icon needs both a non-zero count and the alarm bit. Count "3" with the
            // bit set warns; count "3" with the bit clear, or count "0", shows the normal icon.
            // The mask is 1 shifted by the code: a code of 3 gives mask 8, and healthCoding 10
            // (binary 1010) has that bit set.
            boolean shouldShowAbnormal = !TextUtils.isEmpty(xinfangShuamNum)
                    && !xinfangShuamNum.equals("0")
                    && !xinfangShuamNum.equals("0.0");

            // 获取告警位状态，判断是否触发了房颤告警
            boolean isAfHealthCoding = (healthCoding & (1 << Constants.IntegerCodes.integerCodeEleven)) != 0;

            if (!shouldShowAbnormal) {
                // 如果次数为 0 或无数据，显示正常图标
                cardXinfang.setPicRes(R.mipmap.ic_xinfang_ok);
            } else {
                // 如果有次数，且健康码告警位也是 1，显示异常
                if (isAfHealthCoding) {
                    cardXinfang.setPicRes(R.mipmap.ic_xinfang_warning);
                } else { // 有房颤次数但健康码里没告警
                    cardXinfang.setPicRes(R.mipmap.ic_xinfang_ok);
                }
            }
        }


        /**
         * Binds this page to userBean and starts its loads: bind status, measure-card clicks,
         * tabs, unread counts, annuity, ad, history cards and the fixed module list. userBean is
         * stored first because bindMeasureClicks and the poll runnables read the field. Each call
         * reinstalls the listeners and sends the requests again, so rebinding is how a page is
         * refreshed.
         */
        private void bindData(int index, TitleUserBean userBean) {
            this.userBean = userBean;
            loadBindStatus(userBean);
            bindMeasureClicks();
            // buildFunTabs has to run before loadUnreadCounts and loadHistory, because both walk
            // the page's tab adapter and it is replaced here. Moving this line down would make them
            // read the old tab list, or a null adapter on the first bind.
            buildFunTabs(index, "" + userBean.getId(), userBean);
            loadUnreadCounts(index, "" + userBean.getId(), userBean);
            loadAnnuity("" + userBean.getId());
            loadAd(index);
            loadHistory("" + userBean.getId(), userBean);
            bindManBing();

            // Collapses the module section once per page, 100 ms after the first bind; the
            // expanded flag stops later binds from resetting a section the user has opened.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!expanded) {
                        expandLayout.initExpand(false, upAndExpandModulesTv, expandContentIcon);
                        expanded = true;
                    }
                }
            }, 100);
        }

        /**
         * Shows an advert only on the self page (index 0). The image is hidden first and shown
         * only when a response has a positive ad id, so it becomes clickable only after adModel
         * has been set from that response. Without a stored location, both coordinates are sent as
         * "0".
         */
        private void loadAd(int index) {
            iv_ad.setVisibility(View.GONE);
            // 仅本人页显示广告
            if (index > 0) {
                return;
            }
            iv_ad.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    AdJumpHelper.handleAdJump(getActivity(), adModel);
                }
            });
            Location location = UserManager.getInstance().getLocation();

            EasyHttp.post("/autha/ad/health")
                    .upJson("longitude", location == null ? "0" : location.getLon(),
                            "latitude", location == null ? "0" : location.getLat())
                    .execute(new SimpleCallBack<AdModel>() {
                        @Override
                        public void onError(ApiException e) {
                        }

                        @Override
                        public void onSuccess(AdModel response) {
                            if (response == null) {
                                return;
                            }

                            iv_ad.setVisibility(response.getAdId() > 0 ? View.VISIBLE : View.GONE);
                            adModel = response;

                            Glide.with(getContext())
                                    .load(response.getImgUrl())
                                    .into(iv_ad);
                        }
                    });
        }

        /**
         * The GIF is loaded from the app assets on every bind. The annuity text is written only on
         * success; an empty value keeps the previous one, which is "0.00" on the first load.
         */
        private void loadAnnuity(String userid) {
            Glide.with(getContext())
                    .asGif()
                    .load("file:///android_asset/annuity_img.gif")
                    .into(annuityIntoImg);
            EasyHttp.get("/autha/annuity/" + userid).execute(new SimpleCallBack<AnnuityModel>() {
                @Override
                public void onError(ApiException e) {
                }

                @Override
                public void onSuccess(AnnuityModel response) {
                    if (!TextUtils.isEmpty(response.getAnnuity())) {
                        annuity = response.getAnnuity();
                    }
                    annuityTv.setText(annuity);
                }
            });
        }

        /**
         * Loads the page's health data, which drives bindHealthCards and the four history
         * percentages (80 shows as "80%"). It then writes the SOS count, or 0 when null, to the
         * tab whose display text is "呼叫列表". The match is by the text from the string array, so
         * renaming that entry drops the badge.
         */
        private void loadHistory(String userid, TitleUserBean userBean) {
            final FunTabAdapter tabAdapter = (FunTabAdapter) gv_no_sc.getAdapter();
            EasyHttp.get("/autha/devices/showData/" + userid).execute(new SimpleCallBack<HealthMainDataModel>() {
                @Override
                public void onError(ApiException e) {
                }

                @Override
                public void onSuccess(HealthMainDataModel response) {
                    healthData = response;
                    bindHealthCards();

                    historyValue1.setText(String.format(Locale.getDefault(), "%s", healthData.getHealth() + "%"));
                    historyValue2.setText(String.format(Locale.getDefault(), "%s", healthData.getSubHealth() + "%"));
                    historyValue3.setText(String.format(Locale.getDefault(), "%s", healthData.getUnHealth() + "%"));
                    historyValue4.setText(String.format(Locale.getDefault(), "%s", healthData.getUnKnow() + "%"));
                    for (int i = 0; i < tabAdapter.getItems().size(); i++) {
                        if (tabAdapter.getItems().get(i).getName().equals("呼叫列表")) {
                            ((FunTabModel) tabAdapter.getItem(i)).setNum(healthData.getSosNum() != null ? healthData.getSosNum().intValue() : 0);
                            tabAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            });
        }

        /**
         * Builds the function tabs from R.array.health_fun_arr by index, so the array needs at
         * least 11 entries. The self page (index 0) gets entries 6, 1, 3, 2, 9 and 10, which makes
         * six tabs; other pages get 6, 4, 0, 1, 3, 2 and 9, which makes seven. Both counts exceed
         * 3, so the grid gets 4 columns.
         */
        private void buildFunTabs(int index, String userid, TitleUserBean userBean) {
            String[] funTabArr = getResources().getStringArray(R.array.health_fun_arr);
            List<FunTabModel> funTabArrShow = new ArrayList<>();
            FunTabModel funTabModel = new FunTabModel();
            funTabModel.setName(funTabArr[6]);
            funTabModel.setSrc(R.mipmap.fun_weiliao);
            funTabArrShow.add(funTabModel);

            FunTabModel funTabModel1 = new FunTabModel();
            funTabModel1.setName(funTabArr[4]);
            funTabModel1.setSrc(R.mipmap.fun_message);
            if (index != 0) {
                funTabArrShow.add(funTabModel1);
            }

            FunTabModel funTabModel2 = new FunTabModel();
            funTabModel2.setName(funTabArr[0]);
            funTabModel2.setSrc(R.mipmap.fun_circle);
            if (index != 0) {
                funTabArrShow.add(funTabModel2);
            }

            FunTabModel funTabModel3 = new FunTabModel();
            funTabModel3.setName(funTabArr[1]);
            funTabModel3.setSrc(R.mipmap.fun_sos);
            funTabArrShow.add(funTabModel3);

            FunTabModel funTabModel6 = new FunTabModel();
            funTabModel6.setName(funTabArr[3]);
            funTabModel6.setSrc(R.mipmap.fun_location);
            funTabArrShow.add(funTabModel6);

            FunTabModel funTabModel5 = new FunTabModel();
            funTabModel5.setName(funTabArr[2]);
            funTabModel5.setSrc(R.mipmap.fun_map);
            funTabArrShow.add(funTabModel5);

            FunTabModel funTabModel7 = new FunTabModel();
            funTabModel7.setName(funTabArr[9]);
            funTabModel7.setSrc(R.mipmap.fun_takephoto);
            funTabArrShow.add(funTabModel7);

            FunTabModel funTabModel8 = new FunTabModel();
            funTabModel8.setName(funTabArr[10]);
            funTabModel8.setSrc(R.mipmap.funjingzhun_celiang);
            if (index == 0) {
                funTabArrShow.add(funTabModel8);
            }

            if (funTabArrShow.size() > 3) {
                gv_no_sc.setNumColumns(4);
            } else {
                gv_no_sc.setNumColumns(3);
            }
            funTabAdapter = new FunTabAdapter(getContext(), funTabArrShow);
            gv_no_sc.setAdapter(funTabAdapter);
            // FunTabItemClickListener receives the page, the same list the adapter shows, the
            // member id, the page index and the person.
            gv_no_sc.setOnItemClickListener(new FunTabItemClickListener(this, funTabArrShow, userid, index, userBean));
        }

        /**
         * Opens the IM chat screen through TUICore by its registered name, passing the
         * conversation's id, title, pin state and icon.
         */
        public void onConversationClick(ConversationInfo info) {

            Bundle bundle = new Bundle();
            bundle.putInt("chatType", 1);
            bundle.putString("chatId", info.getId());
            bundle.putString("chatName", info.getTitle());
            bundle.putBoolean("isTopChat", info.isTop());
            bundle.putString("faceUrl", info.getIconPath());
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        }


        /**
         * Fills unread badges from the IM SDK. The "手表微聊" tab reads conversation "c2c_" plus the
         * person's getImei value, and the "APP聊天" tab reads "c2c_" plus the member id, for example
         * "c2c_1024". Each loop stops at its first match, and a failed lookup leaves the badge
         * unchanged.
         */
        private void loadUnreadCounts(int index, String userid, TitleUserBean userBean) {
            final FunTabAdapter tabAdapter = (FunTabAdapter) gv_no_sc.getAdapter();
            for (int i = 0; i < tabAdapter.getItems().size(); i++) {
                if (tabAdapter.getItems().get(i).getName().equals("手表微聊")) {
                    String conversationId = "c2c_" + userBean.getImei();
                    // The tab position is captured when the query is sent. The callback writes the
                    // unread count to that slot of this page's adapter as it was when the query
                    // was sent.
                    int finalI = i;
                    V2TIMManager.getConversationManager().getConversation(conversationId, new V2TIMValueCallback<V2TIMConversation>() {
                        @Override
                        public void onSuccess(V2TIMConversation v2timConversation) {
                            ((FunTabModel) tabAdapter.getItem(finalI)).setNum(v2timConversation.getUnreadCount());
                            tabAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }
                    });

                    break;
                }
            }
            for (int i = 0; i < tabAdapter.getItems().size(); i++) {
                if (tabAdapter.getItems().get(i).getName().equals("APP聊天")) {
                    String conversationId = "c2c_" + userid;
                    int finalI = i;
                    V2TIMManager.getConversationManager().getConversation(conversationId, new V2TIMValueCallback<V2TIMConversation>() {
                        @Override
                        public void onSuccess(V2TIMConversation v2timConversation) {
                            ((FunTabModel) tabAdapter.getItem(finalI)).setNum(v2timConversation.getUnreadCount());
                            tabAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }
                    });

                    break;
                }
            }
        }

        /**
         * Fills ll_manbing with four fixed entries, removing earlier views first so rebinds do not
         * duplicate them. Clicks switch on the title, so each case label must equal a title added
         * above. "AI中医" needs device type "l19" or "L19", and "AI心电" needs "p30" or "P30";
         * otherwise, or before healthData has loaded, a toast explains. The last two entries only
         * show a toast.
         */
        private void bindManBing() {
            List<ManBingModel> manBingList = new ArrayList<>();
            manBingList.clear();
            manBingList.add(new ManBingModel("AI中医", R.mipmap.ic_zhongyi));
            manBingList.add(new ManBingModel("AI心电", R.mipmap.ic_xindian_circle));
            manBingList.add(new ManBingModel("心脑血管", R.mipmap.ic_naozi));
            manBingList.add(new ManBingModel("肿瘤风险", R.mipmap.ic_zhongliu));

            if (manBingList.size() > 0) {
                ll_manbing.removeAllViews();
                for (int i = 0; i < manBingList.size(); i++) {
                    ManBingModel manBingModel = manBingList.get(i);
                    View view = View.inflate(getContext(), R.layout.view_manbing_item, null);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    ImageView iv = view.findViewById(R.id.iv);

                    tv_title.setText(manBingModel.getTitle());
                    Glide.with(getContext()).load(manBingModel.getSrc()).into(iv);


                    view.setOnClickListener(new NoDoubleClickListener() {


                        @Override
                        protected void onNoDoubleClick(View v) {
                            String title = manBingModel.getTitle();
                            switch (title) {
                                case "AI中医":
                                    if (healthData != null && (healthData.getDevType().equals("l19") || healthData.getDevType().equals("L19"))) {

                                        int memberId = userBean.getId();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("userid", memberId + "");
                                        bundle.putString("tcmid", "");
                                        openActivity(ZhongYiReportActivity.class, bundle);
                                    } else {
                                        showShortToast("当前绑定设备不支持使用该功能（注：目前仅悦康L18型号的手表支持）");
                                    }
                                    break;
                                case "AI心电":
                                    if (healthData != null && (healthData.getDevType().equals("p30") || healthData.getDevType().equals("P30"))) {
                                        int memberId = userBean.getId();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("userid", memberId + "");
                                        openActivity(DataXindianActivity.class, bundle);
                                    } else {
                                        showShortToast("此功能目前只限悦康旗下心电款手表开放");
                                    }
                                    break;
                                case "心脑血管":
                                case "肿瘤风险":
                                    showShortToast("功能开发中，敬请期待");
                                    break;
                                default:
                                    break;

                            }

                        }
                    });
                    ll_manbing.addView(view);
                }

            }
        }

        /**
         * Installs the four measurement-card listeners and the remind button. Each card first
         * refuses while a measurement runs, then asks for confirmation, then asks hasRemoteData
         * whether the device is already measuring. Only a false answer sets measuring and starts
         * the request. The blood-pressure card also refuses for device type l19/L19 before those
         * checks. Nothing is installed when userBean is null.
         */
        private void bindMeasureClicks() {

            if (userBean == null) {
                return;
            }
            measureCardView1.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (measuring && !measureDone) {
                        showShortToast("数据正在测量，请稍候");
                        return;
                    }
                    new DialogBuilder(getContext()).builder()
                            .setTitle("提示")
                            .setMsg("您确定要测量吗？").setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EasyHttp.get("/autha/devices/hasRemoteData/" + userBean.getId())
                                    .execute(new SimpleCallBack<HasRemoteModel>() {
                                        @Override
                                        public void onError(ApiException e) {
                                            measuring = false;
                                        }

                                        @Override
                                        public void onSuccess(HasRemoteModel data) {

                                            // hasRemote true means a measurement is already
                                            // running on the device, so this one is not started
                                            // and the user is told to retry later.
                                            if (!data.getHasRemote()) {
                                                measuring = true;
                                                startHeartRateMeasure(userBean.getId());
                                            } else {
                                                measuring = false;
                                                annuityMessage("设备正在测量中，请稍后再试");
                                            }

                                        }
                                    });
                        }
                    }).setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消
                        }
                    }).show();
                }
            });

            measureCardView2.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (healthData != null && (healthData.getDevType().equals("l19") || healthData.getDevType().equals("L19"))) {
                        FragmentHealth.this.showShortToast("当前绑定设备不支持使用该功能");
                        return;
                    }
                    if (measuring && !measureDone) {
                        showShortToast("数据正在测量，请稍候");
                        return;
                    }
                    new DialogBuilder(getContext()).builder()
                            .setTitle("提示")
                            .setMsg("您确定要测量吗？").setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EasyHttp.get("/autha/devices/hasRemoteData/" + userBean.getId())
                                    .execute(new SimpleCallBack<HasRemoteModel>() {
                                        @Override
                                        public void onError(ApiException e) {
                                            measuring = false;
                                        }

                                        @Override
                                        public void onSuccess(HasRemoteModel data) {

                                            if (!data.getHasRemote()) {
                                                measuring = true;
                                                startBloodPressureMeasure(userBean.getId());
                                            } else {
                                                measuring = false;
                                                annuityMessage("设备正在测量中，请稍后再试");
                                            }
                                        }
                                    });
                        }
                    }).setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消
                        }
                    }).show();

                }
            });
            measureCardView3.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (measuring && !measureDone) {
                        showShortToast("数据正在测量，请稍候");
                        return;
                    }
                    new DialogBuilder(getContext()).builder()
                            .setTitle("提示")
                            .setMsg("您确定要测量吗？").setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EasyHttp.get("/autha/devices/hasRemoteData/" + userBean.getId())
                                    .execute(new SimpleCallBack<HasRemoteModel>() {
                                        @Override
                                        public void onError(ApiException e) {
                                            measuring = false;
                                        }

                                        @Override
                                        public void onSuccess(HasRemoteModel data) {

                                            if (!data.getHasRemote()) {
                                                measuring = true;
                                                startOxygenMeasure(userBean.getId());
                                            } else {
                                                measuring = false;
                                                annuityMessage("设备正在测量中，请稍后再试");
                                            }
                                        }
                                    });
                        }
                    }).setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消
                        }
                    }).show();

                }
            });
            measureCardView4.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (measuring && !measureDone) {
                        showShortToast("数据正在测量，请稍候");
                        return;
                    }
                    new DialogBuilder(getContext()).builder()
                            .setTitle("提示")
                            .setMsg("您确定要测量吗？").setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EasyHttp.get("/autha/devices/hasRemoteData/" + userBean.getId())
                                    .execute(new SimpleCallBack<HasRemoteModel>() {
                                        @Override
                                        public void onError(ApiException e) {
                                            measuring = false;
                                        }

                                        @Override
                                        public void onSuccess(HasRemoteModel data) {

                                            if (!data.getHasRemote()) {
                                                measuring = true;
                                                startTemperatureMeasure(userBean.getId());
                                            } else {
                                                measuring = false;
                                                annuityMessage("设备正在测量中，请稍后再试");
                                            }
                                        }
                                    });
                        }
                    }).setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消
                        }
                    }).show();

                }
            });
            // Asks the server to notify the followed person to measure. On success it shows a
            // toast and the processing view; errors are ignored.
            alertMeasureBt.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    EasyHttp.get("/autha/devices/friHasVhSendNotice")
                            .params("memberId", userBean.getId() + "")
                            .execute(new SimpleCallBack<Void>() {
                                @Override
                                public void onError(ApiException e) {

                                }

                                @Override
                                public void onSuccess(Void data) {
                                    FragmentHealth.this.showShortToast("已提醒对方测量");
                                    alertMeasureProcessing.setVisibility(View.VISIBLE);
                                }
                            });
                }
            });
        }

        /**
         * Sets the page layout from two bind flags. 0/0 closes every card and hides the remote
         * controls. 1/0 opens everything except CANQIANXUETANG, CANHOUXUETANG, DANGUCHUN,
         * GANYOUSANZHI and NIAOSUAN. 0/1 closes the other nine cards and keeps those five open.
         * Any other pair, such as 1/1 or 2/0, lands in the last branch with every card open. A
         * null response or a null flag stops early.
         */
        private void loadBindStatus(TitleUserBean userBean) {
            //获取绑定状态接口
            int memberId = userBean.getId();
            EasyHttp.get("/autha/devices/hasAllBind").params("memberId", memberId + "").execute(new SimpleCallBack<HasAllBingModel>() {
                @Override
                public void onError(ApiException e) {
                }

                @Override
                public void onSuccess(HasAllBingModel response) {
                    if (response == null) {
                        return;
                    }
                    bindModel = response;
                    if (response.getHasBindDevice0() == null || response.getHasBindDevice1() == null) {
                        return;
                    }
                    if (response.getHasBindDevice0() == 0 && response.getHasBindDevice1() == 0) {//无绑定
                        alertMeasureGroup.setVisibility(View.GONE);

                        remoteView.setVisibility(View.GONE);
                        FragmentHealth.this.pleaseBindTx.setVisibility(View.VISIBLE);
                        FragmentHealth.this.refreshGroup.setVisibility(View.GONE);

                        for (ItemDataCardViewNew cardViewNew : itemDataCardViewListNew) {
                            cardViewNew.setFunClose();
                        }
                        FragmentHealth.this.titleNoMeasureIcon.setVisibility(View.INVISIBLE);
                        FragmentHealth.this.titleUnBindIcon.setVisibility(View.INVISIBLE);
                        // 清除相关的数据
                        titleRecyclerViewAdapter.getData(selectedIndex).setWatchim("0");
                        titleRecyclerViewAdapter.notifyItemChanged(selectedIndex);
                        if (selectedIndex == 0) {
                            // The self page records its pair in MyApplication.selfAllBindingModel,
                            // here 0/0. The 1/0 and 0/1 branches record their own pair, and the
                            // last branch records 1/1.
                            MyApplication.getInstance().selfAllBindingModel = new SelfAllBindingModel(0, 0);
                        }
                    } else if (response.getHasBindDevice0() == 1 && response.getHasBindDevice1() == 0) {
                        alertMeasureGroup.setVisibility(View.GONE);

                        remoteView.setVisibility(View.VISIBLE);
                        FragmentHealth.this.pleaseBindTx.setVisibility(View.GONE);
                        FragmentHealth.this.refreshGroup.setVisibility(View.VISIBLE);
                        // refreshDeviceInfo runs only in the branches where a device is bound, so
                        // the title icons reflect that device.
                        refreshDeviceInfo(memberId);
                        for (int i = 0; i < itemDataCardViewListNew.size(); i++) {
                            itemDataCardViewListNew.get(i).setFunOpen();
                        }

                        ItemDataCardViewNew oneCard = getCard(ITEM_REAL_TIME_DATA.CANQIANXUETANG);
                        oneCard.setFunClose();
                        ItemDataCardViewNew twoCard = getCard(ITEM_REAL_TIME_DATA.CANHOUXUETANG);
                        twoCard.setFunClose();
                        ItemDataCardViewNew threeCard = getCard(ITEM_REAL_TIME_DATA.DANGUCHUN);
                        threeCard.setFunClose();
                        ItemDataCardViewNew fourCard = getCard(ITEM_REAL_TIME_DATA.GANYOUSANZHI);
                        fourCard.setFunClose();
                        ItemDataCardViewNew fiveCard = getCard(ITEM_REAL_TIME_DATA.NIAOSUAN);
                        fiveCard.setFunClose();

                        if (selectedIndex == 0) {
                            MyApplication.getInstance().selfAllBindingModel = new SelfAllBindingModel(1, 0);
                            User user = UserManager.getInstance().getUser();
                            if (user != null) {
                                // The flag is saved on the stored User so it survives beyond this
                                // screen, and the strip entry is updated to match.
                                user.setWatchim("1");
                                UserManager.getInstance().saveUser(user);
                            }
                            titleRecyclerViewAdapter.getData(selectedIndex).setWatchim("1");
                            titleRecyclerViewAdapter.notifyItemChanged(selectedIndex);
                        } else {
                            // 需要更新好友的手表信息
                            List<TitleUserBean> cached = SessionManager.getInstance().getCache().getLikeList();
                            if (cached != null) {
                                // The cached like list excludes the self entry, so strip position
                                // selectedIndex maps to cached index selectedIndex - 1; strip 2 is
                                // cached 1. This depends on the cache being in strip order.
                                cached.get(selectedIndex - 1).setWatchim("1");
                                SessionManager.getInstance().setLikeList(cached);
                                titleRecyclerViewAdapter.getData(selectedIndex).setWatchim("1");
                                titleRecyclerViewAdapter.notifyItemChanged(selectedIndex);
                            }
                        }

                    } else if (response.getHasBindDevice0() == 0 && response.getHasBindDevice1() == 1) {

                        remoteView.setVisibility(View.GONE);
                        pleaseBindTx.setVisibility(View.GONE);
                        FragmentHealth.this.refreshGroup.setVisibility(View.VISIBLE);
                        refreshDeviceInfo(memberId);
                        // 清除相关的数据
                        titleRecyclerViewAdapter.getData(selectedIndex).setWatchim("0");
                        titleRecyclerViewAdapter.notifyItemChanged(selectedIndex);

                        for (int i = 0; i < itemDataCardViewListNew.size(); i++) {
                            itemDataCardViewListNew.get(i).setFunOpen();
                        }
                        ItemDataCardViewNew oneCard = getCard(ITEM_REAL_TIME_DATA.XINLV);
                        oneCard.setFunClose();
                        ItemDataCardViewNew twoCard = getCard(ITEM_REAL_TIME_DATA.YUNDONG);
                        twoCard.setFunClose();
                        ItemDataCardViewNew threeCard = getCard(ITEM_REAL_TIME_DATA.GAOYA);
                        threeCard.setFunClose();
                        ItemDataCardViewNew fourCard = getCard(ITEM_REAL_TIME_DATA.DIYA);
                        fourCard.setFunClose();
                        ItemDataCardViewNew tiwen = getCard(ITEM_REAL_TIME_DATA.TIBIAOWENDU);
                        tiwen.setFunClose();
                        ItemDataCardViewNew xueyang = getCard(ITEM_REAL_TIME_DATA.XUEYANG);
                        xueyang.setFunClose();
                        ItemDataCardViewNew shuaidao = getCard(ITEM_REAL_TIME_DATA.SHUAIDAO);
                        shuaidao.setFunClose();
                        ItemDataCardViewNew xinfang = getCard(ITEM_REAL_TIME_DATA.XINFANGCHANDONG);
                        xinfang.setFunClose();
                        ItemDataCardViewNew shuimian = getCard(ITEM_REAL_TIME_DATA.SHUIMIAN);
                        shuimian.setFunClose();
                        if (selectedIndex == 0) {
                            // The remind-to-measure group appears only for followed people, never
                            // on the self page.
                            alertMeasureGroup.setVisibility(View.GONE);
                            MyApplication.getInstance().selfAllBindingModel = new SelfAllBindingModel(0, 1);
                        } else {
                            alertMeasureGroup.setVisibility(View.VISIBLE);
                        }
                    } else {
                        remoteView.setVisibility(View.VISIBLE);
                        pleaseBindTx.setVisibility(View.GONE);
                        FragmentHealth.this.refreshGroup.setVisibility(View.VISIBLE);
                        refreshDeviceInfo(memberId);
                        for (int i = 0; i < itemDataCardViewListNew.size(); i++) {
                            itemDataCardViewListNew.get(i).setFunOpen();
                        }

                        if (selectedIndex == 0) {
                            User user = UserManager.getInstance().getUser();
                            if (user != null) {
                                user.setWatchim("1");
                                UserManager.getInstance().saveUser(user);
                            }

                            titleRecyclerViewAdapter.getData(selectedIndex).setWatchim("1");
                            titleRecyclerViewAdapter.notifyItemChanged(selectedIndex);

                            alertMeasureGroup.setVisibility(View.GONE);
                            MyApplication.getInstance().selfAllBindingModel = new SelfAllBindingModel(1, 1);
                        } else {
                            // 需要更新好友的手表信息
                            List<TitleUserBean> cached = SessionManager.getInstance().getCache().getLikeList();
                            if (cached != null) {
                                cached.get(selectedIndex - 1).setWatchim("1");
                                SessionManager.getInstance().setLikeList(cached);
                                titleRecyclerViewAdapter.getData(selectedIndex).setWatchim("1");
                                titleRecyclerViewAdapter.notifyItemChanged(selectedIndex);
                            }
                            alertMeasureGroup.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }


        /**
         * One-button "提示" dialog showing msg1; the measurement code uses it for status messages.
         */
        private void annuityMessage(String msg1) {
            new DialogBuilder(getContext()).builder()
                    .setTitle("提示")
                    .setMsg(msg1).setPositiveButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消
                }
            }).show();
        }

        /**
         * Progress dialog titled with type. Its message fills the measure_dialog_tip placeholder
         * with "1-2", and setCancelable(false) leaves the button as the only way to close it.
         */
        private void showMeasureTimeDialog(String type) {
            new DialogBuilder(getContext()).builder()
                    .setTitle(type)
                    .setMsg(String.format(Locale.getDefault(), getString(R.string.measure_dialog_tip), "1-2"))
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //确定
                        }
                    }).setCancelable(false).show();
        }

        /**
         * Opens HealthManagerActivity with code "1" to "4" for the four history rows, or the
         * statistics screen without a code; both get the member id as "userid".
         */
        @OnClick({R.id.health_history_well, R.id.health_history_sub, R.id.health_history_poor, R.id.health_history_bad, R.id.health_statistics})
        public void dataItemClick(View view) {
            if (userBean == null) {
                FragmentHealth.this.showShortToast("用户信息获取失败");
                return;
            }
            int memberId = userBean.getId();
            Bundle bundle = new Bundle();
            bundle.putString("userid", memberId + "");
            switch (view.getId()) {
                case R.id.health_history_bad:
                    bundle.putString("code", "4");
                    openActivity(HealthManagerActivity.class, bundle);
                    break;
                case R.id.health_history_poor:
                    bundle.putString("code", "3");
                    openActivity(HealthManagerActivity.class, bundle);
                    break;
                case R.id.health_history_sub:
                    bundle.putString("code", "2");
                    openActivity(HealthManagerActivity.class, bundle);
                    break;
                case R.id.health_history_well:
                    bundle.putString("code", "1");
                    openActivity(HealthManagerActivity.class, bundle);
                    break;
                case R.id.health_statistics://健康统计
                    openActivity(HealthStatisticsActivity.class, bundle);
                    break;
                default:
                    break;
            }
        }

        /**
         * Placeholder rows that only show a toast.
         */
        @OnClick({R.id.health_data_rstxy, R.id.health_data_tnb, R.id.health_data_gxz, R.id.health_data_smq})
        public void dataStewardClick(View view) {
            showShortToast("功能开发中，敬请期待");
        }

        /**
         * Passes the annuity text currently held, which is "0.00" until a value has loaded.
         */
        @OnClick(R.id.into_annuity_group)
        public void onAnnuityClick() {
            Bundle bundle = new Bundle();
            bundle.putString("annuity", annuity);
            bundle.putString("memberId", "" + userBean.getId());
            openActivity(ActivityAnnuity.class, bundle);
        }

        @OnClick(R.id.iv_lishi_jiankang)
        public void onLiShiJianKangClick() {
            Intent intent = new Intent(getActivity(), HealthHistoryActivity.class);
            // getId returns an Integer, so this call resolves to the Serializable overload of
            // putExtra; the extra still holds an Integer and can be read as an int.
            intent.putExtra("userId", userBean.getId());
            FragmentHealth.this.startActivity(intent);
        }

        /**
         * Per-page flag so the delayed initExpand in bindData runs only once.
         */
        private boolean expanded = false;

        @OnClick(R.id.expand_content)
        public void otherClick(View view) {
            // Toggles the module section open or closed; the cards are rebound after the delay
            // below.
            expandLayout.toggleExpand(upAndExpandModulesTv, expandContentIcon);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Rebinds the cards 550 ms after the toggle, only once healthData has been
                    // loaded, as bindHealthCards requires.
                    if (healthData != null) {
                        bindHealthCards();
                    }
                }
            }, 550);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 非首次显示时刷新当前成员的未读消息数
        if (!isFirstResume) {
            refreshCurrentDevice();
        }
        isFirstResume = false;
    }

    /**
     * A successful login only switches to the content panel and does not start any data loading. A
     * scan result equal to the fixed download-page address posts "bindDeviceAnnuity" on RxBus and
     * stops. Any other result, including a missing scanMsg extra, opens AddGuanXinActivity with
     * qrMsg.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            healthLogout.setVisibility(View.GONE);
            healthContent.setVisibility(View.VISIBLE);
        }

        if (requestCode == REQUEST_SCAN_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String qrMsg = data.getStringExtra("scanMsg");
                if (qrMsg != null && "https://m.app.example/download/index.html".equals(qrMsg)) {
                    RxBus.getDefault().post("bindDeviceAnnuity", "");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("qrMsg", qrMsg);
                openActivity(AddGuanXinActivity.class, bundle);
            }
        }
    }

    /**
     * Registers on EventBus only if not yet registered, since registering the same subscriber
     * twice throws. A logged-in session starts loadSelfUser; otherwise only the logged-out panel
     * shows. The refresh click rebuilds everything while the strip has never been built, and
     * otherwise refreshes the header and the selected page. dataViews exists in that case because
     * setupViewPagerItems always follows setupTitleList.
     */
    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        initSideMenu();
        if (LoginManager.getInstance().isLoggedIn()) {
            loadSelfUser();
        } else {
            healthLogout.setVisibility(View.VISIBLE);
            healthContent.setVisibility(View.GONE);
        }
        refreshGroup.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (titleRecyclerViewAdapter == null) {
                    forceRefresh = true;
                    loadSelfUser();
                } else {
                    startOuterRotation();
                    loadDeviceInfo(selectedIndex);
                    dataViews.get(selectedIndex).bindData(selectedIndex, titleRecyclerViewAdapter.getData(selectedIndex));
                }
            }
        });
        registerRxBusEvents();
    }

    /**
     * Title-bar clicks open the side menu, start the QR scanner after camera and image
     * permissions, show the battery-update tip, or open the mall.
     */
    @OnClick({R.id.btn_side_menu, R.id.title_menu, R.id.tv_dian_liang, R.id.tv_leilei_test})
    public void clickTitleView(View view) {
        switch (view.getId()) {
            case R.id.btn_side_menu:
                sideMenuLayout.setVisibility(View.VISIBLE);
                sideMenuLayout.sideMenuScroll(true);
                break;
            case R.id.title_menu:
                String perms[] = {
                        Manifest.permission.CAMERA, PermissionsUtil.getImagePermission()
                };
                final PermissionsUtil permissionsUtil = new PermissionsUtil(getActivity());
                // Without both permissions an explanation dialog comes first. The permission bar
                // stays visible while the system request runs, and every callback hides it. A
                // denial opens the app settings, while a rationale result only shows a toast.
                if (!permissionsUtil.hasPermissions(getContext(), perms)) {
                    new DialogBuilder(getContext()).builder()
                            .setTitle("储存空间/相机权限说明")
                            .setMsg("扫码需开启手机相机权限，是否开启相机/储存权限？").setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quanxian_des_bar.setTitleText("储存空间/相机权限说明", 0);
                            quanxian_des_bar.setContextText("扫码需开启手机相机权限，是否开启相机/储存权限？", 0);
                            quanxian_des_bar.setVisibility(View.VISIBLE);
                            permissionsUtil.requestPermissions(perms, new PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    openActivityForResult(QrScanActivity.class, REQUEST_SCAN_CODE);
                                    quanxian_des_bar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onDenied(List<String> deniedList) {
                                    AppSettingsHelper.openAppSettings(getContext());
                                    quanxian_des_bar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onShouldShowRationale(List<String> deniedPermissions) {
                                    quanxian_des_bar.setVisibility(View.GONE);
                                    ToastUtils2.showToast("权限被拒绝，请在应用设置中开启悦康的相机/储存权限");
                                }
                            });
                        }
                    }).setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消
                        }
                    }).show();
                } else {
                    openActivityForResult(QrScanActivity.class, REQUEST_SCAN_CODE);
                }
                break;
            case R.id.tv_dian_liang:
                showShortToast("绑定设备后每5-8分钟更新一次电量");
                break;
            case R.id.tv_leilei_test:
                openActivity(ActivityMall.class);
                break;
        }
    }

    /**
     * The bind link works only on the self page; on other pages the click does nothing.
     */
    @OnClick({R.id.health_logout_bt, R.id.please_bind})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.health_logout_bt:
                openActivityForResult(LoginActivity.class, REQUEST_LOGIN);
                break;
            case R.id.please_bind:
                if (selectedIndex == 0) {
                    openActivity(BingDingDeviceActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears the pending polls of all pages before unregistering from EventBus, so no queued
     * status check runs after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPolling();
        if (EventBus.getDefault().isRegistered(this)) {
            eventBus = EventBus.getDefault();
            eventBus.unregister(this);
        }
    }


    /**
     * Sets the outer ring to speed 5 and plays the inner ring with one repeat. It is called
     * whenever the header starts reloading, and slowOuterRotation undoes the speed on success.
     */
    private void startOuterRotation() {

        outerCircleLottie.setSpeed(5);
        innerCircleLottie.setRepeatCount(1);
        innerCircleLottie.playAnimation();

    }

    private void slowOuterRotation() {

        outerCircleLottie.setSpeed(1);

    }


    /**
     * Side-menu clicks open the matching screen without closing the menu; only close_menu scrolls
     * it shut.
     */
    @OnClick({R.id.close_menu, R.id.menu_item_bind_device, R.id.menu_item_watch_settings, R.id.menu_item_care_me,
            R.id.menu_item_me_care, R.id.menu_item_bind_account, R.id.menu_item_notice_settings,
            R.id.menu_item_notification_settings, R.id.menu_item_watch_contacts, R.id.menu_item_invite})
    public void onMenuClick(View view) {
        switch (view.getId()) {
            case R.id.close_menu:
                sideMenuLayout.sideMenuScroll(false);
                break;
            case R.id.menu_item_care_me:
                openActivity(CareMeActivity.class);
                break;
            case R.id.menu_item_me_care:
                openActivity(MeCareActivity.class);
                break;
            case R.id.menu_item_bind_device:
                openActivity(BingDingDeviceActivity.class);
                break;
            case R.id.menu_item_bind_account:
                openActivity(BingDingAccountActivity.class);
                break;
            case R.id.menu_item_watch_contacts:
                openActivity(WatchContactsActivity.class);
                break;
            case R.id.menu_item_watch_settings:
                openActivity(WatchSettingsActivity.class);
                break;

            case R.id.menu_item_notice_settings:
                openActivity(NoticesSettingsActivity.class);
                break;

            case R.id.menu_item_notification_settings: {
                // Opens notification settings only when hasBindL19 succeeds for the user; a
                // failure shows the server message. The member id is "-1" when there is no stored
                // user or id.
                User user = UserManager.getInstance().getUser();
                String memberId = user == null || user.getId() == null ? "-1" : user.getId();
                EasyHttp.get("/autha/v3/devices/hasBindL19").params("memberId", memberId).execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void response) {
                        openActivity(NotificationSettingActivity.class);
                    }

                });
            }
            break;

            case R.id.menu_item_invite: {
                EasyHttp.get("/autha/mycenter/systemCode").execute(new SimpleCallBack<InviteModel>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(InviteModel response) {
                        // The share link is loginUrl plus the code and member id as query
                        // parameters: loginUrl "L", code "AB" and mid 7 give "L?code=AB&uid=7".
                        // The nickname is empty when there is no stored user.
                        String loginUrl = response.getLoginUrl();
                        Integer mid = response.getMid();
                        String code = response.getCode();

                        User user = UserManager.getInstance().getUser();
                        String userName = "";
                        if (user != null) {
                            userName = user.getNikeName();
                        }
                        WeChatShareUtils.shareWebpage(getContext(),
                                loginUrl + "?code=" + code + "&uid=" + mid,
                                getString(R.string.app_name) + " 推荐邀请", "好友 " + userName + " 邀请您加入。悦康，与爱同行",
                                0);
                    }
                });
            }
            break;

            default:
                break;
        }
    }
}
