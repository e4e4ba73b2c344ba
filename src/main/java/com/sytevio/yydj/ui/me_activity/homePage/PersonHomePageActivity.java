/*
 * Shows another user's profile from the "userid" and "vid" intent extras. initView loads the
 * profile and follow state over HTTP, builds a two-page tab pager of that user's fragments, and
 * links the collapsing app bar to the title bar's fade and the pager's swipe lock. The follow
 * checkbox sends follow and unfollow requests through updateFollow. checkFollowState and the error
 * paths set the checkbox with its listener detached, so those changes send nothing back. Clicks go
 * through onClick to sharing, follower lists, avatar preview and a one-to-one chat. These read the
 * nickName, signature and avatarUrl fields that loadUserInfo fills in, and they are null until its
 * answer arrives.
 */
package com.sytevio.yydj.ui.me_activity.homePage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.common_utils.utils.WeChatShareUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.CommVideoInfoModel;
import com.sytevio.yydj.http.model.ImageObj;
import com.sytevio.yydj.http.model.IsLikeMemberModel;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.ui.adapter.CommPagerAdapter;
import com.sytevio.yydj.ui.main.fragment.me_fragment.MeWorkTab1Fragment;
import com.sytevio.yydj.ui.main.fragment.me_fragment.MeWorkTab2Fragment;
import com.sytevio.yydj.ui.me_activity.title.MeCareNumberActivity;
import com.sytevio.yydj.view.CircleImageView;
import com.sytevio.yydj.view.NoScrollViewPager;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuicallkit.utils.DisplayUtils;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;

public class PersonHomePageActivity extends BaseActivity{

    @BindView(R.id.user_head_container)
    LinearLayout userHeadContainer;

    /**
     * 关注人数
     */
    @BindView(R.id.me_title_number_group)
    LinearLayout meTitleNumberGroup;
    /**
     * 中心
     */
    @BindView(R.id.title_center_layout)
    LinearLayout titleCenterLayout;

    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    @BindView(R.id.me_tab_title)
    XTabLayout pageTabTitle;

    @BindView(R.id.me_viewPager)
    NoScrollViewPager pageViewPager;

    @BindView(R.id.tv_back)
    ImageView tvBack;

    @BindView(R.id.tv_share)
    ImageView tvShare;

    @BindView(R.id.title_back_layout)
    LinearLayout titleBackLayout;

    @BindView(R.id.person_name)
    TextView personName;
    /**
     * Title text in the top bar, shown only while the app bar is fully collapsed and hidden when
     * it is fully expanded.
     */
    @BindView(R.id.header_title_tv)
    TextView headerTitleTv;

    @BindView(R.id.person_text)
    TextView personText;
    @BindView(R.id.person_icon)
    CircleImageView personIcon;
    @BindView(R.id.person_renqi)
    TextView personRenqi;
    @BindView(R.id.person_guanzhu)
    TextView personGuanzhu;
    @BindView(R.id.person_fensi)
    TextView personFensi;
    /**
     * Follow toggle: its checked state is the follow state, and each change made through the
     * listener sends a request through updateFollow.
     */
    @BindView(R.id.person_is_guanzhu)
    CheckBox personIsGuanzhu;
    /**
     * Placeholder hidden on every app bar offset change and shown again only when
     * setAppBarExpanded(false) collapses the bar.
     */
    @BindView(R.id.rl_zhanwei)
    RelativeLayout rl_zhanwei;
    @BindView(R.id.header_title_tv111)
    TextView headerTitleTv111;
    /**
     * From the "userid" extra. Used in every request path and passed to both tab fragments and to
     * the chat screen.
     */
    private String userId;

    /**
     * From the "vid" extra, 0 when the extra is absent, and handed to the video tab as its pending
     * video.
     */
    private int videoId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_home_page;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ImmersionBar mBar=ImmersionBar.with(this);
        mBar.statusBarDarkFont(true)
                .init();
        // 监听 AppBarLayout 的偏移变化
        setupAppBarListener();
        // setupTabs reads userId and videoId, so both are assigned before it. The follow listener
        // is attached while the follow-state answer is still pending, and that answer detaches and
        // reattaches it itself.
        if(getIntent() != null){
            userId = getIntent().getStringExtra("userid");
            videoId = getIntent().getIntExtra("vid", 0); // 默认值 0
            loadUserInfo(userId);
            checkFollowState(userId);
            setupTabs();
            setupFollowListener();
        }
    }

    /**
     * Filled by loadUserInfo and read by the share, avatar preview and chat actions.
     */
    private String avatarUrl;
    private String nickName;
    private String signature;
    /**
     * Holds the profile and follow-state requests so onDestroy can cancel both together.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    private void loadUserInfo(String userId) {
        // On failure the callback does nothing, so the name, signature, avatar and counts keep
        // whatever the layout shows.
        requests.add(EasyHttp.get("/autha/v3/client/info/"+userId).execute(new SimpleCallBack<User>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(User user) {
                nickName = user.getNikeName();
                avatarUrl = user.getAvatar();
                Integer Renqi = user.getPopularity();
                Integer fansNum = user.getFsNum();
                Integer gzNum = user.getGzNum();
                signature = user.getPersonalizedSignature();
                personName.setText(nickName);
                headerTitleTv.setText(nickName);
                headerTitleTv111.setText(nickName);
                personText.setText(signature);
                ((RequestBuilder) Glide.with(PersonHomePageActivity.this).load(avatarUrl).placeholder(R.mipmap.comm_user_icon)).into(personIcon);
                // Each count becomes text by concatenation with an empty string, so a popularity
                // of 1200 shows as "1200".
                personRenqi.setText(""+Renqi);
                personGuanzhu.setText(""+gzNum);
                personFensi.setText(""+fansNum);
            }

            @Override
            public void onError(ApiException e) {

            }
        }));
    }


    private void setupAppBarListener() {
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Any offset change hides the placeholder that setAppBarExpanded(false) shows.
                rl_zhanwei.setVisibility(View.GONE);
                // Fraction collapsed: with a total scroll range of 300 px, an offset of -150 gives
                // 0.5, so the bar is half opaque and mode 0 locks the pager. An offset of -300
                // gives 1, and mode 2 shows the title; an offset of 0 gives mode 1, which hides
                // it.
                float offsetPercent = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();

                // titleBackLayout becomes null once the view binding is unbound, and this check
                // keeps a late offset callback from using it.
                if (titleBackLayout != null) {
                    // 渐变透明度
                    titleBackLayout.setAlpha(offsetPercent);
                    // 文字可见性切换（当 alpha=0 时隐藏）
                    if (offsetPercent == 0f) {
                        updateTitleState(0f, 1);
                    }else if (offsetPercent == 1f){
                        updateTitleState(1f, 2);
                    }else{
                        updateTitleState(offsetPercent, 0);

                    }
                }
            }
        });
    }

    /**
     * Each call installs a new listener, replacing any earlier one on the checkbox.
     */
    private void setupFollowListener() {
        // A programmatic setChecked also reaches this listener when it changes the state, so
        // checkFollowState and the follow errors take it off while they set the box.
        personIsGuanzhu.setOnCheckedChangeListener((buttonView,isChecked1) -> updateFollow(isChecked1));
    }

    /**
     * The fragments list and the titles array are matched by index, so a new page must be added to
     * both. Each fragment gets the user id under "userid".
     */
    private void setupTabs() {
        // 动态配置Tab
        pageTabTitle.addTab(pageTabTitle.newTab().setText("视频"));
        pageTabTitle.addTab(pageTabTitle.newTab().setText("喜欢"));
        ArrayList<Fragment> fragments = new ArrayList<>();

        MeWorkTab1Fragment meWorkTab1Fragment = new MeWorkTab1Fragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("userid",userId);
        meWorkTab1Fragment.setArguments(bundle1);
        fragments.add(meWorkTab1Fragment);
        meWorkTab1Fragment.setPendingVideoId(videoId);
        // 设置加载回调
        meWorkTab1Fragment.setCallback(new MeWorkTab1Fragment.LoadCallback() {
            // Posting to the app bar runs the collapse later on the main thread's queue rather
            // than inside the fragment's own callback.
            @Override
            public void onScrollFailed() {
                // 当滚动失败时折叠 AppBarLayout
                appbarLayout.post(() -> collapseAppBar());
            }

            private void collapseAppBar() {
                PersonHomePageActivity.this.setAppBarExpanded(false);
            }
        });

        MeWorkTab2Fragment meWorkTab2Fragment = new MeWorkTab2Fragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("userid",userId);
        meWorkTab2Fragment.setArguments(bundle2);
        fragments.add(meWorkTab2Fragment);

        String[]titles={"视频","喜欢"};

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed
        // state; the other page stays started.
        CommPagerAdapter commPagerAdapter=new CommPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,fragments,titles);


        pageViewPager.setAdapter(commPagerAdapter);

        pageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setupWithViewPager links tab selection to page swipes. The first tab is then selected so
        // the video page is the one shown at start.
        pageTabTitle.setupWithViewPager(pageViewPager);

        pageTabTitle.getTabAt(0).select();
    }




    /**
     * whatToDo picks the mode. 0, while the bar is between its end states, locks pager swiping. 1,
     * fully expanded, unlocks swiping and hides headerTitleTv. 2, fully collapsed, unlocks swiping
     * and shows it. Any other value does nothing.
     */
    public void updateTitleState(float offsetPercent, int whatToDo) {
        // 动态调整标题栏可见性
        switch (whatToDo){
            case 0:
                //设置ViewPager不滚动
                pageViewPager.setNoScroll(true);
                break;
            case 1:
                //设置正常滚动
                pageViewPager.setNoScroll(false);
                headerTitleTv.setVisibility(View.INVISIBLE);
                break;
            case 2:
                //设置正常滚动
                pageViewPager.setNoScroll(false);
                headerTitleTv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
    /**
     * 展开或折叠 AppBarLayout
     */
    public void setAppBarExpanded(boolean expanded) {
        // 直接设置偏移量
        CoordinatorLayout.Behavior behavior =
                ((CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams()).getBehavior();
        // Only an AppBarLayout.Behavior can be moved by setting its offset directly; with any
        // other behavior the whole call does nothing.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            // Expanding only resets the offset to 0 and leaves the title mode and the placeholder
            // as they were.
            if (expanded) {
                // 展开状态：偏移量归零
                appBarBehavior.setTopAndBottomOffset(0);
            } else {
                // 折叠状态：设置为最大折叠偏移量

                float targetHeight = appbarLayout.getTotalScrollRange(); // 真正可折叠的高度

                int minPeekHeight = appbarLayout.getHeight();
                int desiredHeight = DisplayUtils.dip2px(this, 100);
                // The offset is the negated scroll range, so a range of 300 px gives -300 and the
                // bar sits fully collapsed. The placeholder and title mode 2 are then applied, as
                // the offset listener would do at a fraction of 1.
                appBarBehavior.setTopAndBottomOffset(-(int) Math.abs(targetHeight));

                rl_zhanwei.setVisibility(View.VISIBLE);
                updateTitleState(1f, 2);
            }
        }
    }

    @OnClick({R.id.me_care_me,R.id.me_me_care, R.id.me_like_num,R.id.person_icon,R.id.tv_back, R.id.tv_share, R.id.tv_share111, R.id.tv_back111
    ,R.id.person_sixin})
    public void onClick(View view) {
        // One bundle serves whichever branch runs, and only the two follower-list branches fill
        // it.
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_back111:
                finish();
                break;
            // 分享
            case R.id.tv_share:
            case R.id.tv_share111:
                // Shares the page URL with the loaded nickname as title and the signature as
                // description.
                WeChatShareUtils.shareWebpage(this, AppConfig.staticBaseUrl + "/yq/", nickName, signature, 0);
                break;
            case R.id.me_like_num:

                break;
            case R.id.me_me_care:
                // Both list branches open MeCareNumberActivity for this user and differ only in
                // "code": "1" here and "0" for me_care_me. An empty id shows a toast instead.
                if(TextUtils.isEmpty(userId)){
                    showShortToast("用户信息获取失败");
                }else {
                    b.putString("code", "1");
                    b.putString("from", "home");
                    b.putString("uid", userId);
                    startActivity(MeCareNumberActivity.class, b);
                }
                break;
            case R.id.me_care_me:
                if(TextUtils.isEmpty(userId)){
                    showShortToast("用户信息获取失败");
                }else {
                    b.putString("code", "0");
                    b.putString("from", "home");
                    b.putString("uid", userId);
                    startActivity(MeCareNumberActivity.class, b);
                }
                break;
            case R.id.person_icon:
                // 头像预览
                previewAvatar();
                break;
            case R.id.person_sixin:

                // The chat is described by the loaded profile fields and opened through startChat.
                ConversationInfo info = new ConversationInfo();
                info.setId(userId);
                info.setTitle(nickName);
                info.setTop(false);
                info.setIconPath(avatarUrl); // 设置头像路径
                startChat(info);
                break;
        }
    }
    private void previewAvatar() {
        // Nothing opens before the avatar URL is known or when it is empty. Otherwise a one-image
        // list is shown starting at index 0.
        if (TextUtils.isEmpty(avatarUrl)) return;

        ArrayList<ImageObj> previewList = new ArrayList<>();
        ImageObj object = new ImageObj();
        object.setPath(avatarUrl);
        previewList.add(object);
        WebUtils.showImagePreview(this, previewList, 0);
    }
    /**
     * 打开单聊页面
     * @param info
     */
    public static void startChat(ConversationInfo info) {
        // Copies the conversation's id, title, pin flag and icon into the extras and opens the
        // chat screen by its registered name through TUICore, so this class needs no reference to
        // that screen's class.
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", info.getId());
        bundle.putString("chatName", info.getTitle());
        bundle.putBoolean("isTopChat", info.isTop());
        bundle.putString("faceUrl", info.getIconPath());
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }

    /**
     * The box already shows the user's choice when this runs. The success callbacks set the same
     * state, so the listener does not fire again. An error is shown and puts the box back, with the
     * listener off. Results are broadcast on RxBus under "video_is_guan_zhu" for other screens.
     */
    private void updateFollow(boolean isChecked){
        // Following is a POST and unfollowing a DELETE on the same likeMember path for this user.
        if (isChecked){
            //执行关注逻辑
    		EasyHttp.post("/autha/client/likeMember/"+userId).execute(new SimpleCallBack<IsLikeMemberModel>() {
                @Override
                public void onSuccess(IsLikeMemberModel data) {
                	personIsGuanzhu.setChecked(true);
                    RxBus.getInstance().post("video_is_guan_zhu", "videoGuanZhu");
                }
                @Override
                public void onError(ApiException e) {
                    showShortToast(e.getMessage());
                    personIsGuanzhu.setOnCheckedChangeListener(null);
                    personIsGuanzhu.setChecked(false);
                    setupFollowListener();
                }
            });
        }else{
            EasyHttp.delete("/autha/client/likeMember/"+userId).execute(new SimpleCallBack<IsLikeMemberModel>() {
                @Override
                public void onSuccess(IsLikeMemberModel data) {
                	personIsGuanzhu.setChecked(false);
                    CommVideoInfoModel videoInfoModel = new CommVideoInfoModel();
                    videoInfoModel.setIsGz(1);
                    RxBus.getInstance().post("video_is_guan_zhu", "videoUnGuanZhu");
                }
                @Override
                public void onError(ApiException e) {
                    showShortToast(e.getMessage());
                    personIsGuanzhu.setOnCheckedChangeListener(null);
                    personIsGuanzhu.setChecked(true);
                    setupFollowListener();
                }
            });

        }
    }

    /**
     * The box is checked for any isLikeMember value other than "0": "0" leaves it unchecked and
     * "1" checks it. On failure the box stays as the layout set it.
     */
    private void checkFollowState(String userId) {
        requests.add(EasyHttp.get("/autha/client/isLikeMember/" + userId)
                .execute(new SimpleCallBack<IsLikeMemberModel>() {
                    @Override
                    public void onSuccess(IsLikeMemberModel isLikeMember) {
                        personIsGuanzhu.setOnCheckedChangeListener(null);
                        personIsGuanzhu.setChecked(!isLikeMember.getIsLikeMember().equals("0"));
                        setupFollowListener();
                    }
                    @Override public void onError(ApiException e) { }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The page's own answers still on their way would load the avatar with this activity, which
        // Glide refuses once it is destroyed, and write to the views that are unbound by now.
        requests.clear();
    }
}
