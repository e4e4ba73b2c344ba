/*
 * A profile page for another user, shown alongside video playback, that fills itself in only after
 * the "person_info" event on rxManager delivers a user id. That id drives the profile request, the
 * follow-state request, the two tab pages and the follow checkbox, whose changes post or delete a
 * follow and roll the box back on error. An AppBarLayout offset listener fades the collapsed
 * header and decides whether the tab pager may be swiped, and the first tab can force the bar
 * fully collapsed through a callback. Back buttons go to the hosting activity through
 * PlayerCallback, which is held only between onAttach and onDetach.
 */
package com.sytevio.yydj.ui.circle_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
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
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxBus;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuicallkit.utils.DisplayUtils;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;

import rx.functions.Action1;

public class PlayVideoMeFragment extends BaseFragment {


    @BindView(R.id.header_title_tv)
    TextView headerTitleTv;
    @BindView(R.id.header_title_tv222)
    TextView headerTitleTv222;


    @BindView(R.id.rl_zhanwei)
    RelativeLayout rl_zhanwei;

    @BindView(R.id.tv_share_2)
    TextView tvShare2;
    @BindView(R.id.tv_back_2)
    TextView tvBack2;


    @BindView(R.id.user_head_container)
    LinearLayout userHeadContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_center_layout)
    LinearLayout titleCenterLayout;
    @BindView(R.id.title_center_layout_2)
    LinearLayout titleCenterLayout2;


    @BindView(R.id.tv_share_222)
    TextView tv_share_222;
    @BindView(R.id.tv_back_222)
    TextView tv_back_222;

    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    @BindView(R.id.person_icon)
    CircleImageView personIcon;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.person_text)
    TextView personText;
    @BindView(R.id.person_is_guanzhu)
    CheckBox personIsGuanzhu;
    @BindView(R.id.person_renqi)
    TextView personRenqi;
    @BindView(R.id.person_guanzhu)
    TextView personGuanzhu;
    @BindView(R.id.person_fensi)
    TextView personFensi;

    @BindView(R.id.me_tab_title)
    XTabLayout pageTabTitle;

    @BindView(R.id.me_viewPager)
    NoScrollViewPager pageViewPager;
    /**
     * Records the last state given to setScrollState; it starts as the expanded state before any
     * scroll has been seen.
     */
    private int tabState = TAB_CURRENT_DOWN;

    @BindView(R.id.tv_share_1)
    TextView tvShare1;
    @BindView(R.id.tv_back_1)
    TextView tvBack1;

    /**
     * TOP is the partly collapsed state, the only one that stops swiping between tabs; DOWN is
     * fully expanded and FULL is fully collapsed.
     */
    private static final int TAB_CURRENT_TOP = 0;
    private static final int TAB_CURRENT_DOWN = 1;
    private static final int TAB_CURRENT_FULL = 2;
    MeWorkTab1Fragment workTab1Fragment;

    @BindView(R.id.me_title_number_group)
    LinearLayout meTitleNumberGroup;

    /**
     * Empty until a non-empty id arrives on "person_info"; the requests, tab arguments, follow
     * calls and chat all read it from here.
     */
    private String userId;
    private String nickName;
    private String signature;
    private String avatarUrl;

    /**
     * Set in onAttach only when the host activity implements PlayerCallback, and cleared again in
     * onDetach.
     */
    private PlayerCallback listener;
    /**
     * Holds only the profile request's subscription, so onDestroy can cancel it; the follow
     * requests are not added here.
     */
    private final CompositeDisposable userInfoRequests = new CompositeDisposable();


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_person_home_page;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        addOffsetListener();
        // Empty ids are ignored. userId is assigned first because initTabs copies it into both tab
        // fragments' arguments.
        rxManager.on("person_info", new Action1<String>() {
            @Override
            public void call(String id) {
                if (!TextUtils.isEmpty(id)) {
                    userId = id;
                    requestUserInfo(userId);//查用户信息
                    requestFollowStatus(userId);//查是否关注
                    initTabs();//刷新视频tab
                    bindFollowToggle();//点关注
                }
            }
        });
    }

    private void requestFollowStatus(String destid) {
        // The server answers "0" for not following; any other value checks the box. Errors are
        // ignored, so the box keeps its current state.
        EasyHttp.get("/autha/client/isLikeMember/" + destid).execute(new SimpleCallBack<IsLikeMemberModel>() {
            @Override
            public void onSuccess(IsLikeMemberModel o) {
                boolean value = !o.getIsLikeMember().equals("0");
                personIsGuanzhu.setChecked(value);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void requestUserInfo(String destid) {
        // Besides filling the header, the answer caches nickName, avatarUrl and signature, which
        // the share, chat and avatar preview later read.
        userInfoRequests.add(EasyHttp.get("/autha/v3/client/info/" + destid).execute(new SimpleCallBack<User>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(User user) {

                nickName = user.getNikeName();
                avatarUrl = user.getAvatar();

                Integer popularity = user.getPopularity();
                Integer fsNum = user.getFsNum();
                Integer gzNum = user.getGzNum();
                signature = user.getPersonalizedSignature();
                personName.setText(nickName);
                headerTitleTv.setText(nickName);
                headerTitleTv222.setText(nickName);
                personText.setText(signature);
                Glide.with(PlayVideoMeFragment.this).load(avatarUrl).placeholder(R.mipmap.comm_user_icon).into(personIcon);
                // Concatenation with an empty string turns each Integer count into text; a null
                // count shows as the word null.
                personRenqi.setText(popularity + "");
                personGuanzhu.setText(gzNum + "");
                personFensi.setText(fsNum + "");

            }

            @Override
            public void onError(ApiException e) {


            }
        }));


    }

    /****************************监听往上滑，tab 置顶start**********************************/
    private void addOffsetListener() {
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // The placeholder is hidden on every offset change; only setAppBarCollapsed shows
                // it again.
                rl_zhanwei.setVisibility(View.GONE);
                // 用verticalOffset来表示可滑动的范围,当verticalOffset=0,表示处于顶部

                // 透明真范围为0-appBarLayout.getTotalScrollRange()； 透明度按照这个范围， 随滑动距离变化
                float alpha = Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange());

                // Guards against the bound view being null when the listener fires.
                if (null != titleCenterLayout2) {
                    titleCenterLayout2.setAlpha(alpha); //滑动一定距离后显示头像box

                    if (alpha == 0) {
                        setScrollState(1f, TAB_CURRENT_DOWN);
                    } else if (alpha == 1) {
                        setScrollState(1f, TAB_CURRENT_FULL);
                    } else {
                        setScrollState(alpha, TAB_CURRENT_TOP);
                    }
                }

            }
        });
    }

    /**
     * Only position is used; alpha is ignored. A position matching no case still updates tabState
     * but leaves the pager's swipe setting as it was.
     */
    public void setScrollState(float alpha, int position) {
        this.tabState = position;
        switch (position) {
            case TAB_CURRENT_TOP://不能滚动

                pageViewPager.setNoScroll(true);
                break;
            case TAB_CURRENT_DOWN://往下拉状态  可以滑动

                pageViewPager.setNoScroll(false);
                break;
            case TAB_CURRENT_FULL://往上拉状态  可以滑动

                pageViewPager.setNoScroll(false);
                break;
        }
    }

    /**
     * Despite the name, true expands the bar and false collapses it. Nothing happens unless the
     * bar's behavior is an AppBarLayout.Behavior.
     */
    public void setAppBarCollapsed(boolean expanded) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (!(behavior instanceof AppBarLayout.Behavior)) {
            return;
        }
        final AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
        if (expanded) {
            appBarLayoutBehavior.setTopAndBottomOffset(0);

        } else {
            float yOffset = appbarLayout.getTotalScrollRange();
            appbarLayout.getHeight();
            DisplayUtils.dip2px(getActivity(), 100);

            // Moving the bar up by the whole scroll range, for example -300 for a range of 300, is
            // the fully collapsed position that gives alpha 1 in the offset listener.
            appBarLayoutBehavior.setTopAndBottomOffset(-(int) Math.abs(yOffset));
            rl_zhanwei.setVisibility(View.VISIBLE);
            // The collapsed state is set here directly, so the pager is free to swipe once the bar
            // has been forced shut.
            setScrollState(1, TAB_CURRENT_FULL);
        }

    }
    /****************************监听往上滑，tab 置顶end**********************************/

    /****************************切入用户详情刷新关注状态，start**********************************/
    private void bindFollowToggle() {
        // While bound, every change of the box, including ones made in code, calls updateFollow,
        // so code that resets the box detaches this listener first.
        personIsGuanzhu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateFollow(isChecked);
            }
        });
    }
    /****************************切入用户详情刷新关注状态，end**********************************/

    /****************************切入用户的视频和喜欢 tab，start**********************************/
    private void initTabs() {
        XTabLayout.Tab tab = pageTabTitle.newTab().setText("视频");
        pageTabTitle.addTab(tab);
        XTabLayout.Tab tab2 = pageTabTitle.newTab().setText("喜欢");
        pageTabTitle.addTab(tab2);
        ArrayList<Fragment> tabFragmentList = new ArrayList<>();

        //页面1 我的-视频
        workTab1Fragment = new MeWorkTab1Fragment();
        Bundle bundle = new Bundle();
        // Both tab fragments get the same user id under the "userid" key.
        bundle.putString("userid", userId);
        workTab1Fragment.setArguments(bundle);
        tabFragmentList.add(workTab1Fragment);
        workTab1Fragment.setCallback(new MeWorkTab1Fragment.LoadCallback() {
            @Override
            public void onScrollFailed() {
                // The collapse is posted to the app bar's queue, so it runs on the UI thread after
                // the current work instead of inside the tab's callback.
                appbarLayout.post(PlayVideoMeFragment.this::collapseAppBar);
            }
        });

        //页面2 我的-喜欢
        MeWorkTab2Fragment workTab2Fragment = new MeWorkTab2Fragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("userid", userId);
        workTab2Fragment.setArguments(bundle2);
        tabFragmentList.add(workTab2Fragment);

        // These titles are handed to the adapter and must stay in the same order as
        // tabFragmentList.
        String[] mTabTitle = {"视频", "喜欢"};
        CommPagerAdapter adapter = new CommPagerAdapter(getChildFragmentManager(), 1, tabFragmentList, mTabTitle);

        pageViewPager.setAdapter(adapter);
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
        pageTabTitle.setupWithViewPager(pageViewPager);

        // Opens on the first tab, the user's videos.
        XTabLayout.Tab tabLayout = pageTabTitle.getTabAt(0);
        tabLayout.select();


    }
    /****************************切入用户的视频和喜欢 tab，end**********************************/

    /****************************点击跟转，start**********************************/

    private void collapseAppBar() {
        setAppBarCollapsed(false);
    }


    @OnClick({
            R.id.tv_back_1,
            R.id.tv_share_1,
            R.id.tv_back_2,
            R.id.tv_share_2,
            R.id.tv_back_222,
            R.id.tv_share_222,
            R.id.person_icon,
            R.id.me_me_care,
            R.id.me_like_num,
            R.id.me_care_me,
            R.id.person_sixin
    })

    public void onClick(View v) {
        // One bundle is shared by every case, but only the two list screens fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            // Both list cases open the same activity for this user and differ only in "code", "0"
            // here and "1" below. Without a user id they show a toast and stop.
            case R.id.me_care_me:
                if (TextUtils.isEmpty(userId)) {
                    showShortToast("用户信息获取失败");
                    break;
                }
                bundle.putString("code", "0");
                bundle.putString("from", "home");
                bundle.putString("uid", userId);
                startActivity(MeCareNumberActivity.class, bundle);
                break;
            case R.id.me_me_care:
                if (TextUtils.isEmpty(userId)) {
                    showShortToast("用户信息获取失败");
                    break;
                }
                bundle.putString("code", "1");
                bundle.putString("from", "home");
                bundle.putString("uid", userId);
                startActivity(MeCareNumberActivity.class, bundle);
                break;
            case R.id.person_icon:
                previewAvatar();
                break;
            // Uses the cached name and avatar, which are still null if the profile answer has not
            // arrived yet.
            case R.id.person_sixin:
                ConversationInfo conversationInfo = new ConversationInfo();
                conversationInfo.setId(userId);
                conversationInfo.setTitle(nickName);
                conversationInfo.setTop(false);
                conversationInfo.setIconPath(avatarUrl);
                startC2cChat(conversationInfo);


                break;
            case R.id.tv_back_1:
            case R.id.tv_back_2:
            case R.id.tv_back_222:

                listener.onPlayStop();
                break;
            case R.id.tv_share_1:
            case R.id.tv_share_2:
            case R.id.tv_share_222:

                // The shared page title and description are the cached nickname and signature from
                // the profile answer.
                WeChatShareUtils.shareWebpage(getContext(), AppConfig.STATIC_BASE_URL + "/yq/", nickName, signature, 0);
                break;

        }

    }

    /**
     * Does nothing until the profile answer has supplied an avatar URL; the single image is
     * wrapped in a list and shown from index 0.
     */
    private void previewAvatar() {
        if (TextUtils.isEmpty(avatarUrl)) {
            return;
        }
        ArrayList<ImageObj> dataBean = new ArrayList<>();
        ImageObj databean = new ImageObj();
        databean.setPath(avatarUrl);
        dataBean.add(databean);
        //头像预览
        WebUtils.previewImages(getContext(), dataBean, 0);
    }

    /**
     * Copies the conversation's id, title, pin flag and icon path into the bundle and starts the
     * chat screen by its registered name through TUICore.
     */
    public static void startC2cChat(ConversationInfo conversationInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);

        bundle.putString("chatId", conversationInfo.getId());
        bundle.putString("chatName", conversationInfo.getTitle());
        bundle.putBoolean("isTopChat", conversationInfo.isTop());
        bundle.putString("faceUrl", conversationInfo.getIconPath());
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }

    /**
     * true sends a POST and false a DELETE to the same path for userId. On success the box is set
     * to the state it already has, which raises no change event, and a "video_is_guan_zhu" event
     * tells other screens whether the user was followed or unfollowed.
     */
    private void updateFollow(boolean b) {

        if (b) {
            EasyHttp.post("/autha/client/likeMember/" + userId).execute(new SimpleCallBack<IsLikeMemberModel>() {
                @Override
                public void onSuccess(IsLikeMemberModel o) {
                    personIsGuanzhu.setChecked(true);
                    //我的关注
                    RxBus.getInstance().post("video_is_guan_zhu", "videoGuanZhu");
                }

                @Override
                public void onError(ApiException e) {
                    // The box goes back with its listener off, so no request is sent for that.
                    showShortToast(e.getMessage());
                    personIsGuanzhu.setOnCheckedChangeListener(null);
                    personIsGuanzhu.setChecked(false);
                    bindFollowToggle();
                }
            });

        } else {
            EasyHttp.delete("/autha/client/likeMember/" + userId).execute(new SimpleCallBack<IsLikeMemberModel>() {
                @Override
                public void onSuccess(IsLikeMemberModel o) {
                    personIsGuanzhu.setChecked(false);
                    //我的取关注
                    CommVideoInfoModel commVideoInfoModel = new CommVideoInfoModel();
                    commVideoInfoModel.setIsGz(1);
                    RxBus.getInstance().post("video_is_guan_zhu", "videoUnGuanZhu");
                }

                @Override
                public void onError(ApiException e) {
                    // The box goes back to checked in the same way as in the follow case, with its
                    // listener detached.
                    showShortToast(e.getMessage());
                    personIsGuanzhu.setOnCheckedChangeListener(null);
                    personIsGuanzhu.setChecked(true);
                    bindFollowToggle();
                }
            });
        }

    }
    /****************************点击跟转，end**********************************/

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement PlayerCallback leaves listener null.
        if (context instanceof PlayerCallback) {
            this.listener = (PlayerCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A profile answer after this would load the avatar for a fragment Glide no longer takes.
        userInfoRequests.clear();
    }

    /**
     * After 100 ms on a Handler for the calling thread's looper, the position is passed to the
     * first tab, which is then told to scroll to it. workTab1Fragment exists only after initTabs
     * has run for a received user id.
     */
    public void selectWorkTab(int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                workTab1Fragment.setPendingVideoId(position);

                workTab1Fragment.locateLookPosition();

            }
        }, 100);
    }
}
