package com.sytevio.yydj.ui.main.newmain;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.DisplayUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.UnReadMsgEvent;
import com.sytevio.yydj.bean.UserLoginEvent;
import com.sytevio.yydj.common_utils.AdJumpHelper;
import com.sytevio.yydj.http.model.AdModel;
import com.sytevio.yydj.http.model.Location;
import com.sytevio.yydj.http.model.QRModel;
import com.sytevio.yydj.http.model.UnReadNumModel;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.services.MapPenService;
import com.sytevio.yydj.services.WatchSlideService;
import com.sytevio.yydj.tencent.im.bean.IMUserInfo;
import com.sytevio.yydj.ui.login.LoginActivity;
import com.sytevio.yydj.ui.mall.ActivitySalesOutlets;
import com.sytevio.yydj.ui.me_activity.middle.MeHelpActivity;
import com.sytevio.yydj.ui.me_activity.middle.MeSettingsActivity;
import com.sytevio.yydj.ui.me_activity.title.MeMessageActivity;
import com.sytevio.yydj.ui.me_activity.title.MeSelfQrActivity;
import com.sytevio.yydj.ui.message_activity.NoticeActivity;
import com.sytevio.yydj.ui.splash.SplashActivity;
import com.sytevio.yydj.view.CircleImageView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import location.UserManager;
import login.LoginManager;
import rx.functions.Action1;

/**
 * The "my" tab: the signed-in user's avatar, name and signature, an ad banner, and entries to the
 * QR code, messages (with the unread count), sales outlets, help and settings. Signed out, it shows
 * the login prompt instead. Pulling down reloads it.
 */
public class FragmentMy extends BaseFragment {
    private static final int LOGIN_REQUEST_CODE = 104;

    View v_status_bar;
    SmartRefreshLayout smartRefreshLayout;
    CircleImageView userImgIcon;
    TextView userNameTv;
    TextView userDescTv;
    TextView logoutBt;
    LinearLayout logoutContent;
    ImageView iv_edit;
    Banner banner;
    LinearLayout ll_erweima;
    LinearLayout ll_notice;
    LinearLayout ll_setting;
    LinearLayout ll_xiaoshou;
    LinearLayout ll_bangzhu_fankui;
    TextView tv_message_num;

    /**
     * The watch slide reminder service and the geofence check loop are started once per sign-in.
     */
    private boolean watchServiceStarted;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        // The placeholder takes the status bar's height, so the page starts below it.
        v_status_bar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.getStatusBarHeight(getContext())));
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshProfile();
            loadAds();
            loadUnreadCount();
        });
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rxManager.on("login_event", new Action1<UserLoginEvent>() {
            @Override
            public void call(UserLoginEvent event) {
                if (event.getCode().equals("0")) {
                    watchServiceStarted = false;
                    showLoggedOut();
                } else {
                    refreshProfile();
                    loadUnreadCount();
                }
            }
        });
        loadAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshProfile();
        // Back from the message centre, the count reflects what was read there.
        loadUnreadCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshProfile();
            loadUnreadCount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_logout_bt:
                startActivityForResult(LoginActivity.class, LOGIN_REQUEST_CODE);
                return;
            case R.id.ll_xiaoshou:
                startActivity(ActivitySalesOutlets.class);
                return;
        }
        // The other entries are the user's own pages: signed out, they lead to the login.
        if (!LoginManager.getInstance().isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.user_icon:
            case R.id.me_user_icon:
            case R.id.iv_edit:
                startActivity(MeMessageActivity.class);
                break;
            case R.id.ll_erweima:
                startActivity(MeSelfQrActivity.class);
                break;
            case R.id.ll_notice:
                startActivity(NoticeActivity.class);
                break;
            case R.id.ll_bangzhu_fankui:
                startActivity(MeHelpActivity.class);
                break;
            case R.id.ll_setting:
                startActivity(MeSettingsActivity.class);
                break;
        }
    }

    /**
     * Asks the server for the number of unread notices, shows it on the messages entry and passes it
     * to the main screen (sticky UnReadNumModel) for the tab and launcher badges.
     */
    public void loadUnreadCount() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            showUnreadCount(0);
            return;
        }
        EasyHttp.get("/autha/notice/unReadNum").execute(new SimpleCallBack<UnReadNumModel>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(UnReadNumModel model) {
                int count = model.getUnReadNum() == null ? 0 : model.getUnReadNum();
                showUnreadCount(count);
                EventBus.getDefault().postSticky(model);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUnReadMsgEvent(UnReadMsgEvent event) {
        showUnreadCount(event.getUnReadNum() == null ? 0 : event.getUnReadNum());
    }

    private void showUnreadCount(int count) {
        // The view may not exist yet when the main screen asks before this tab was shown.
        if (tv_message_num == null) {
            return;
        }
        tv_message_num.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tv_message_num.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    private void showLoggedOut() {
        if (logoutContent == null) {
            return;
        }
        smartRefreshLayout.finishRefresh();
        logoutContent.setVisibility(View.VISIBLE);
        logoutBt.setVisibility(View.VISIBLE);
        userNameTv.setText("");
        userDescTv.setText("");
        userImgIcon.setImageResource(R.mipmap.comm_user_icon);
        showUnreadCount(0);
    }

    /**
     * Signed in, the QR record gives both ids, and the profile for the numeric id is loaded,
     * stored (with both ids) in UserManager and shown.
     */
    private void refreshProfile() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            showLoggedOut();
            return;
        }
        logoutContent.setVisibility(View.GONE);
        EasyHttp.get("/autha/client/qr").execute(new SimpleCallBack<QRModel>() {
            @Override
            public void onError(ApiException e) {
                smartRefreshLayout.finishRefresh();
                showShortToast("获取用户信息失败" + e.getCode());
            }

            @Override
            public void onSuccess(QRModel qr) {
                loadUserInfo(qr.getUid(), qr.getId());
            }
        });
    }

    private void loadUserInfo(String uid, Integer id) {
        EasyHttp.get("/autha/v3/client/info/" + id).execute(new SimpleCallBack<User>() {
            @Override
            public void onError(ApiException e) {
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(User user) {
                // The answer may come after the tab's views are gone (the screen was closed).
                if (smartRefreshLayout == null) {
                    return;
                }
                smartRefreshLayout.finishRefresh();
                if (user == null) {
                    return;
                }
                user.setId("" + id);
                user.setUid(uid);
                UserManager.getInstance().saveUser(user);
                // The IM account is stored once per app login (later starts sign in with it); IM signs in now.
                IMUserInfo imUser = IMUserInfo.getInstance();
                if (!("" + id).equals(imUser.getUserId())) {
                    imUser.setUserId("" + id);
                    imUser.setAutoLogin(true);
                    SplashActivity.loginIm();
                }
                showUser(user);
                startWatchService(user);
            }
        });
    }

    private void showUser(User user) {
        if (userNameTv == null || !isAdded()) {
            return;
        }
        logoutContent.setVisibility(View.GONE);
        String nickName = user.getNikeName();
        userNameTv.setText(TextUtils.isEmpty(nickName) ? "星语新用户" : nickName);
        userDescTv.setText(user.getPersonalizedSignature());
        Glide.with(this).load(user.getAvatar()).placeholder(R.mipmap.comm_user_icon)
                .error(R.mipmap.comm_user_icon).into(userImgIcon);
    }

    private void startWatchService(User user) {
        if (watchServiceStarted || getContext() == null) {
            return;
        }
        watchServiceStarted = true;
        String slipcycle = user.getSlipcycle();
        Intent intent = new Intent(getContext(), WatchSlideService.class);
        // The interval goes as text; "360" when the profile has none.
        intent.putExtra("time", TextUtils.isEmpty(slipcycle) ? "360" : slipcycle);
        getContext().startService(intent);
        // The geofence check loop reads the stored user's cycle, saved just before: it runs now and keeps
        // itself going through its alarm.
        getContext().startService(new Intent(getContext(), MapPenService.class));
    }

    private void loadAds() {
        // Hidden until at least one ad arrives; without a stored location "0"/"0" is sent.
        banner.setVisibility(View.GONE);
        Location location = UserManager.getInstance().getLocation();
        EasyHttp.post("/autha/ad/mine")
                .upJson("longitude", location == null ? "0" : location.getLon(),
                        "latitude", location == null ? "0" : location.getLat())
                .execute(new SimpleCallBack<List<AdModel>>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(List<AdModel> ads) {
                        if (ads == null || ads.isEmpty() || banner == null) {
                            return;
                        }
                        showBanner(ads);
                    }
                });
    }

    private void showBanner(List<AdModel> ads) {
        banner.setVisibility(View.VISIBLE);
        // A 360:80 banner across the screen width minus 40dp.
        int width = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(40f);
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.height = width * 80 / 360;
        banner.setLayoutParams(params);
        banner.setAdapter(new BannerImageAdapter<AdModel>(ads) {
            @Override
            public void onBindView(BannerImageHolder holder, AdModel data, int position, int size) {
                Glide.with(holder.imageView).load(data.getImgUrl()).placeholder(R.mipmap.bg_banner_3600_800)
                        .into(holder.imageView);
            }
        });
        banner.setOnBannerListener((OnBannerListener<AdModel>) (data, position) -> AdJumpHelper.handleAdJump(getActivity(), data));
        banner.isAutoLoop(true);
        banner.setIndicator(new CircleIndicator(getActivity()));
        banner.setIndicatorSelectedColor(Color.BLACK);
        banner.setIndicatorNormalColor(Color.parseColor("#3D000000"));
        banner.start();
    }
}
