/*
 * Builds a profile screen with the user's avatar, name, signature and three counts, an ad banner,
 * and a two-tab pager of the user's works and likes. Each onResume checks sign-in state. Signed
 * out, it shows the login button and a pager whose tabs get an empty userid. Signed in, it fetches
 * /autha/client/qr, then the client info for that id, saves the user through UserManager and
 * builds the signed-in pager once. Tab switches, returns to the screen and pending video updates
 * post VideoTabEvent on EventBus for the tab fragments, while rxManager channels trigger pager
 * rebuilds and the logged-out display.
 */
package com.sytevio.yydj.ui.main.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.UserInfoEvent;
import com.sytevio.yydj.bean.UserLoginEvent;
import com.sytevio.yydj.bean.VideoEvent;
import com.sytevio.yydj.bean.VideoTabEvent;
import com.sytevio.yydj.common_utils.AdJumpHelper;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.AdModel;
import com.sytevio.yydj.http.model.Location;
import com.sytevio.yydj.http.model.QRModel;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.services.WatchSlideService;
import com.sytevio.yydj.ui.adapter.CommPagerAdapter;
import com.sytevio.yydj.ui.login.LoginActivity;
import com.sytevio.yydj.ui.main.fragment.me_fragment.MeWorkTab1Fragment;
import com.sytevio.yydj.ui.main.fragment.me_fragment.MeWorkTab2Fragment;
import com.sytevio.yydj.ui.me_activity.bottom.VideoReleaseActivity;
import com.sytevio.yydj.ui.me_activity.middle.MeHelpActivity;
import com.sytevio.yydj.ui.me_activity.middle.MeSettingsActivity;
import com.sytevio.yydj.ui.me_activity.middle.WorkCheckActivity;
import com.sytevio.yydj.ui.me_activity.title.MeCareNumberActivity;
import com.sytevio.yydj.ui.me_activity.title.MeLikeActivity;
import com.sytevio.yydj.ui.me_activity.title.MeMessageActivity;
import com.sytevio.yydj.ui.me_activity.title.MeSelfQrActivity;
import com.sytevio.yydj.ui.message_activity.NoticeActivity;
import com.sytevio.yydj.view.CircleImageView;
import com.sytevio.yydj.view.NoScrollViewPager;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.BigDecimalUtil;
import com.jaydenxiao.common.commonutils.DensityUtil;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonwidget.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import location.UserManager;

import login.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class FragmentMe extends BaseFragment {
    private static final String TAG = "FragmentMe";
    /**
     * Index of the last page selected in the signed-in pager; onHiddenChanged and onResume repost
     * it so the tab fragments learn which tab is showing.
     */
    int currentTabIndex;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.user_icon)
    CircleImageView userImgIcon;

    /**
     * Passed to startActivityForResult when the login button is tapped; onActivityResult does not
     * branch on this code.
     */
    private int loginRequestCode = 103;
    /**
     * Only a result with this request code, RESULT_OK and non-null data is read as a scan result
     * in onActivityResult.
     */
    private int scanRequestCode = 110;
    @BindView(R.id.me_tab_title)
    SlidingTabLayout meTabTitle;
    @BindView(R.id.me_viewPager)
    NoScrollViewPager meViewPager;

    @BindView(R.id.user_name)
    TextView userNameTv;
    @BindView(R.id.user_desc)
    TextView userDescTv;
    @BindView(R.id.me_like_num_tv)
    TextView meLikeNumTv;
    @BindView(R.id.me_care_me_tv)
    TextView meCareMeTv;
    @BindView(R.id.me_me_care_tv)
    TextView meMeCareTv;

    @BindView(R.id.me_logout_content)
    LinearLayout logoutContent;
    @BindView(R.id.me_logout_bt)
    TextView logoutBt;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.me_qr)
    ImageView meQrImg;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.title_center_layout)
    RelativeLayout titleCenterLayout;

    @BindView(R.id.start_help)
    LinearLayout startHelp;
    @BindView(R.id.start_settings)
    LinearLayout startSettings;
    @BindView(R.id.start_sys)
    LinearLayout startSys;
    @BindView(R.id.start_work)
    LinearLayout startWork;
    private final int pageSize = 100;
    /**
     * Guards setupLoggedInPager so the signed-in adapter is built once per sign-in; setupViewPager
     * and the "refreshViewPageer" channel clear it to force a rebuild.
     */
    private boolean pagerInitialized = false;
    /**
     * Kept so the previous listener can be removed before a new adapter is attached, otherwise
     * each rebuild would add another listener and post duplicate tab events.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    String[] tabTitles = {"我的作品", "我的喜欢"};
    /**
     * Set false after the first time the fragment becomes visible, so the first show does not
     * repost the tab index.
     */
    boolean firstShown = true;
    /**
     * Set by the "item_video_update" channel and consumed in onResume, which reposts the current
     * tab once and clears it.
     */
    boolean videoUpdated = false;

    public FragmentMe() {
        currentTabIndex = 0;
    }

    /**
     * Second step of the signed-in refresh: userid and id come from the QR response, and the id is
     * also the path segment of the info request.
     */
    private void loadUserInfo(String userid, Integer id) {
        EasyHttp.get("/autha/v3/client/info/" + id).execute(new SimpleCallBack<User>() {
            @Override
            public void onError(ApiException e) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(User user) {
                // A null body leaves the signed-out or previous display unchanged and skips
                // building the pager.
                if (user == null) return;
                logoutBt.setVisibility(View.GONE);
                logoutContent.setVisibility(View.VISIBLE);
                // Writes the ids from the QR response into the user before it is stored, since
                // setupLoggedInPager and the click handlers read the id back from UserManager.
                user.setId("" + id);
                user.setUid(userid);

                UserManager.getInstance().saveUser(user);
                String nickName = user.getNikeName();
                String userIcon = user.getAvatar();
                Integer ll = user.getPopularity();
                Integer cm = user.getFsNum();
                Integer mc = user.getGzNum();
                user.getPhone();

                meLikeNumTv.setText("" + ll);
                meCareMeTv.setText("" + mc);
                meMeCareTv.setText("" + cm);

                Glide.with(getContext())
                        .load(userIcon)
                        .placeholder(R.mipmap.comm_user_icon)
                        .into(userImgIcon);

                userNameTv.setText(TextUtils.isEmpty(nickName) ? "星语新用户" : nickName);
                userDescTv.setText(user.getPersonalizedSignature());

                // These later calls set the final texts: the like count shows popularity,
                // meCareMeTv shows fsNum and meMeCareTv shows gzNum.
                meLikeNumTv.setText(String.valueOf(ll));
                meCareMeTv.setText(String.valueOf(cm));
                meMeCareTv.setText(String.valueOf(mc));

                // Runs only after saveUser, because setupLoggedInPager reads the stored user and
                // returns early if it is null.
                setupLoggedInPager();
            }
        });
    }

    /**
     * The banner stays hidden unless the ad request returns at least one item. A missing location
     * sends "0" for both coordinates.
     */
    private void loadAds() {
        banner.setVisibility(View.GONE);
        Location location = UserManager.getInstance().getLocation();
        String lon = location == null ? "0" : location.getLon();
        String lat = location == null ? "0" : location.getLat();
        EasyHttp.post("/autha/ad/mine")
                .upJson("longitude", lon, "latitude", lat)
        .execute(new SimpleCallBack<List<AdModel>>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(List<AdModel> list) {
                if (list.isEmpty()) {
                    return;
                }
                banner.setVisibility(View.VISIBLE);
                showBanner(list);
            }
        });
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_me;
    }

    public void initData() {

    }


    private EventBus eventBus;

    /**
     * Sticky, so an UserInfoEvent posted before registration is delivered as soon as initView
     * registers, updating avatar, name and signature without a network call.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserInfoEvent(UserInfoEvent event) {
        Glide.with(getContext())
                .load(event.getUserIconUrl())
                .placeholder(R.mipmap.comm_user_icon)
                .into(userImgIcon);
        userNameTv.setText(TextUtils.isEmpty(event.getUserName()) ? "星语新用户" : event.getUserName());
        userDescTv.setText(event.getDesc());
    }

    @Override
    protected void initView() {
        // Registers only once. eventBus is assigned only when this call registers, so onDestroy
        // unregisters only in that case.
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        setupAppBarListener();
        // The watch service is started only if the user is already signed in when the view is
        // created.
        if (LoginManager.getInstance().isLoggedIn()) {
            startWatchService();
        }

        loadAds();
        rxManager.subscribe("refreshViewPageer", new Action1<String>() {
            @Override
            public void call(String s) {
                // Clearing the flag first is what lets setupLoggedInPager get past its guard and
                // attach a fresh adapter.
                pagerInitialized = false;
                setupLoggedInPager();
            }
        });
        rxManager.subscribe("login_event", new Action1<UserLoginEvent>() {
            @Override
            public void call(UserLoginEvent oEvents) {
                // Code "0" switches to the signed-out header: login button shown, counts zeroed
                // and the pager's current child views made invisible. Any other code shows the
                // profile content again.
                if (oEvents.getCode().equals("0")) {
                    logoutBt.setVisibility(View.VISIBLE);
                    logoutContent.setVisibility(View.GONE);
                    int count = meViewPager.getChildCount();
                    resetCounts();
                    for (int i = 0; i < count; i++) {
                        meViewPager.getChildAt(i).setVisibility(View.INVISIBLE);
                    }
                } else {
                    logoutBt.setVisibility(View.GONE);
                    logoutContent.setVisibility(View.VISIBLE);
                }
            }
        });

        rxManager.subscribe("item_video_update", new Action1<VideoEvent>() {
            @Override
            public void call(VideoEvent videoEvent) {
                // Only code 100 marks a pending update, and the tab event is then sent on the next
                // onResume rather than right away.
                if (videoEvent.getCode() == 100){
                    videoUpdated = true;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The scan result carries a URI string in "scanMsg". Only its "iccid" query parameter is
        // used, and a URI without one is ignored.
        if (requestCode == scanRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            Uri url = Uri.parse(data.getStringExtra("scanMsg"));
            String simICCID = url.getQueryParameter("iccid");
            if (simICCID != null) {
                bindSimIccid(simICCID);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The position is not used; AdJumpHelper decides where the ad leads from the model alone.
     */
    private void onBannerClick(AdModel adModel, int position) {
        AdJumpHelper.handleAdJump(getActivity(), adModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    private void resetCounts() {
        meLikeNumTv.setText("0");
        meCareMeTv.setText("0");
        meMeCareTv.setText("0");
    }

    /**
     * Two chained requests: the QR call supplies the id, and the info call supplies the slide
     * cycle. The service receives it as the string extra "time", which defaults to "360" when
     * slipcycle is empty.
     */
    private void startWatchService() {
        EasyHttp.get("/autha/client/qr").execute(new SimpleCallBack<QRModel>() {
            @Override
            public void onError(ApiException e) {
                showShortToast("获取用户信息失败" + e.getCode());
            }

            @Override
            public void onSuccess(QRModel qr) {
                EasyHttp.get("/autha/v3/client/info/" + qr.getId()).execute(new SimpleCallBack<User>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(User user) {
                        String slipcycle = user.getSlipcycle();
                        Intent intent = new Intent(getContext(), WatchSlideService.class);
                        intent.putExtra("time", TextUtils.isEmpty(slipcycle) ? "360" : slipcycle);
                        getContext().startService(intent);
                    }
                });

            }
        });

    }

    @OnClick({R.id.me_care_me, R.id.me_like_num, R.id.me_logout_bt, R.id.me_me_care, R.id.start_sys,
            R.id.start_work, R.id.start_help, R.id.start_settings, R.id.me_user_icon, R.id.me_qr,R.id.user_icon})
    public void onClick(View view) {
        // One bundle is shared by all cases, but only the care-list and like cases fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Both avatar views open MeMessageActivity without a sign-in check, and me_qr also
            // skips the check.
            case R.id.user_icon:
            case R.id.me_user_icon:
                startActivity(MeMessageActivity.class);
                break;
            // The care-list screen is opened with code "0" here and code "1" for me_me_care, with
            // the same uid and from="me", so the code is what separates the two lists.
            case R.id.me_care_me:
                if (!LoginManager.getInstance().isLoggedIn()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Reads the user stored by loadUserInfo; a signed-in state with no stored user
                // would fail at getId.
                User user = UserManager.getInstance().getUser();
                bundle.putString("code", "0");
                bundle.putString("uid", user.getId());
                bundle.putString("from", "me");
                startActivity(MeCareNumberActivity.class, bundle);
                break;
            case R.id.me_like_num:
                if (!LoginManager.getInstance().isLoggedIn()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                bundle.putString("uid", UserManager.getInstance().getUser().getId());
                startActivity(MeLikeActivity.class, bundle);
                break;
            case R.id.me_logout_bt:
                startActivityForResult(LoginActivity.class, loginRequestCode);
                break;
            case R.id.me_me_care:
                if (!LoginManager.getInstance().isLoggedIn()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                User user1 = UserManager.getInstance().getUser();
                bundle.putString("code", "1");
                bundle.putString("uid", user1.getId());
                bundle.putString("from", "me");
                startActivity(MeCareNumberActivity.class, bundle);
                break;
            case R.id.start_sys:
                if (LoginManager.getInstance().isLoggedIn()) {
                    startActivity(NoticeActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.start_work:
                if (!LoginManager.getInstance().isLoggedIn()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(WorkCheckActivity.class);
                break;
            case R.id.start_help:
                if (LoginManager.getInstance().isLoggedIn()) {
                    startActivity(MeHelpActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.start_settings:
                if (LoginManager.getInstance().isLoggedIn()) {
                    startActivity(MeSettingsActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.me_qr:
                startActivity(MeSelfQrActivity.class);
                break;
        }
    }

    @OnClick(R.id.me_video_img)
    public void startVideoRelease() {
        if (LoginManager.getInstance().isLoggedIn()) {
            startActivity(VideoReleaseActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible matters. From the second show on, the current tab is
        // reposted as a sticky event so a subscriber registering later still receives it.
        if (!hidden) {
            // 首次显示时不重发当前页签
            if (!firstShown) {
                VideoTabEvent videoTabEvent = new VideoTabEvent();
                videoTabEvent.setIndex(currentTabIndex);
                EventBus.getDefault().postSticky(videoTabEvent);
            }
            firstShown = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Signed out, this rebuilds the empty pager each time; signed in, it
        // refetches the profile, but the pager is rebuilt only if pagerInitialized was cleared.
        onLoginStateChanged();
        if (videoUpdated){
            VideoTabEvent videoTabEvent = new VideoTabEvent();
            videoTabEvent.setIndex(currentTabIndex);
            EventBus.getDefault().postSticky(videoTabEvent);
            videoUpdated = false;
        }
    }

    /**
     * Thin indirection: refreshing the profile is the whole reaction to a possible sign-in change.
     */
    private void onLoginStateChanged() {
        refreshProfile();
    }

    private void refreshProfile() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            logoutBt.setVisibility(View.VISIBLE);
            logoutContent.setVisibility(View.GONE);
            setupViewPager();
        } else {
            // The QR endpoint is the source of both the uid and the numeric id that loadUserInfo
            // needs. On failure, a toast shows the error code and the display is left as it was.
            EasyHttp.get("/autha/client/qr").execute(new SimpleCallBack<QRModel>() {
                @Override
                public void onError(ApiException e) {
                    showShortToast("获取用户信息失败" + e.getCode());

                }

                @Override
                public void onSuccess(QRModel qr) {
                    String userid = qr.getUid();
                    Integer id = qr.getId();
                    loadUserInfo(userid, id);

                }
            });
        }
    }


    /**
     * The signed-out pager gives both tabs an empty userid. It clears pagerInitialized so the
     * signed-in tabs are built again after the next sign-in.
     */
    private void setupViewPager() {
        pagerInitialized = false;

        ArrayList<Fragment> list_fragment = new ArrayList<>();

        Fragment fragment_meWorks = new MeWorkTab1Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("userid", "");
        fragment_meWorks.setArguments(bundle);
        list_fragment.add(fragment_meWorks);

        Fragment fragment_meLikes = new MeWorkTab2Fragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("userid", "");
        fragment_meLikes.setArguments(bundle1);
        list_fragment.add(fragment_meLikes);

        meViewPager.setAdapter(new CommPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                list_fragment, tabTitles
        ));
        meTabTitle.setViewPager(meViewPager);
    }

    private void setupLoggedInPager() {
        // The list is built before the checks, so an early return simply discards it.
        ArrayList<Fragment> list_fragment = new ArrayList<>();
        User user = UserManager.getInstance().getUser();
        if (user == null) return;
        // Returns when the flag is already set, which keeps repeated onResume refreshes from
        // replacing the child fragments and resetting the tabs.
        if (pagerInitialized) { // 已经初始化过，不再重复设置
            return;
        }
        String userId = user.getId();

        // Both tabs get the same userid in their arguments; the tab index alone tells them apart.
        Fragment meWorksFragment = new MeWorkTab1Fragment();
        Bundle bundleForUserId = new Bundle();
        bundleForUserId.putString("userid", userId);
        meWorksFragment.setArguments(bundleForUserId);
        list_fragment.add(meWorksFragment);

        Fragment meLikesFragment = new MeWorkTab2Fragment();
        Bundle bundleForUserId2 = new Bundle();
        bundleForUserId2.putString("userid", userId);
        meLikesFragment.setArguments(bundleForUserId2);
        list_fragment.add(meLikesFragment);

        // 标记已初始化
        pagerInitialized = true;
        meViewPager.setAdapter(new CommPagerAdapter(
                getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                list_fragment,
                tabTitles
        ));
        if (pageChangeListener != null) {
            meViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posted as a normal event, unlike the sticky reposts in onHiddenChanged and
                // onResume, so only subscribers registered at that moment receive it.
                VideoTabEvent event = new VideoTabEvent();
                event.setIndex(position);
                EventBus.getDefault().post(event);
                // Recorded after posting, so later reposts reuse the page the user last picked.
                currentTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        meViewPager.addOnPageChangeListener(pageChangeListener);
        meTabTitle.setViewPager(meViewPager);
        meTabTitle.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {
            }

            @Override
            public void onTabSelect(int i) {

            }
        });
    }

    private void setupAppBarListener() {
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the collapse range scrolled: with a range of 600 px and an offset of
                // -300, alpha is 0.5. It is 0 when fully expanded and 1 when fully collapsed.
                float alpha = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                // 直接根据偏移量设置透明度
                if (titleCenterLayout != null) {
                    titleCenterLayout.setAlpha(alpha);
                    // 根据状态更新其他界面元素
                    if (alpha == 0) {
                        updateScrollState(1.0f, 1); // 展开状态
                    } else if (alpha == 1) {
                        updateScrollState(1.0f, 2); // 折叠状态
                    } else {
                        updateScrollState(alpha, 0); // 滚动状态
                    }
                }
            }
        });
    }

    /**
     * State 0 (mid-scroll) blocks horizontal swiping so vertical collapse gestures are not taken
     * by the pager. States 1 and 2 (expanded or collapsed) allow it, and any other state changes
     * nothing.
     */
    public void updateScrollState(float offset, int state) {
        switch (state) {
            case 0: // 滚动中
                meViewPager.setNoScroll(true);
                break;
            case 1: // 展开状态
            case 2: // 折叠状态
                // 允许ViewPager左右滑动
                meViewPager.setNoScroll(false);
                break;
        }
    }

    /**
     * Applies the same top margin, computed from the status bar height through dp2px, to both the
     * title layout and the toolbar. Their layout params must be CollapsingToolbarLayout params for
     * the casts to succeed.
     */
    private void adjustTitleMargins() {
        // 调整标题与状态栏的距离
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        FrameLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) titleLayout.getLayoutParams();
        params.topMargin = (int) DensityUtil.dp2px(getContext(), statusBarHeight);
        titleLayout.setLayoutParams(params);

        FrameLayout.LayoutParams params2 = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        params2.topMargin = (int) DensityUtil.dp2px(getContext(), statusBarHeight);
        toolbar.setLayoutParams(params2);
    }

    public void showBanner(List<AdModel> adModelList) {
        // Width available to the banner: screen width minus 40 dp.
        int height_final = DisplayUtil.getScreenWidth(getActivity()) - DisplayUtil.dip2px(40.0F);
        // Divides that width by 360/80 = 4.5 to keep a 360:80 shape. On a 1080 px screen at
        // density 3, 40 dp is 120 px, and 960 / 4.5 gives 213.33, which truncates to 213 px.
        String height = BigDecimalUtil.divide("" + height_final, BigDecimalUtil.divide("360", "80"));
        int heightMin = (int) Double.parseDouble(height);

        // The cast requires the banner's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        params.height = heightMin;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        banner.setLayoutParams(params);

        banner.setAdapter(new BannerImageAdapter<AdModel>(adModelList) {
                              @Override
                              public void onBindView(BannerImageHolder holder, AdModel data, int position, int size) {
                                  Glide.with(getActivity())
                                          .load(data.getImgUrl())
                                          .placeholder(R.mipmap.bg_banner_3600_800)
                                          .into(holder.imageView);
                              }
                          });
        // Taps are forwarded with the AdModel bound at that position, which decides the jump
        // target.
        banner.setOnBannerListener((OnBannerListener<AdModel>) (data, position) -> onBannerClick(data, position));
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.isAutoLoop(true);
        banner.setIndicator(new CircleIndicator(getActivity()));
        banner.setScrollBarFadeDuration(2000);
        banner.setIndicatorSelectedColor(Color.BLACK);
        banner.setIndicatorNormalColor(Color.parseColor("#3D000000"));
        banner.start();
    }

    /**
     * The ICCID is sent as the last path segment of a PUT. Only on success does a toast appear and
     * the query page open with "iccid=" plus the same value appended to AppConfig.simQueryUrl.
     */
    private void bindSimIccid(String iccid) {
        EasyHttp.put("/autha/client/setMemberIccid/" + iccid).execute(new SimpleCallBack<Void>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(Void simiccidS) {
                showShortToast("sim卡绑定成功");
                WebUtils.openUrl(getContext(), AppConfig.simQueryUrl + "iccid=" + iccid);
            }
        });
    }

}
