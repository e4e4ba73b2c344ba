/*
 * Shows a health tab: a horizontal strip of people, with the logged-in user first under the label
 * "本人" and then a list fetched from the server, above a ViewPager2 holding one
 * FragmentJianKangItem page per person. initData is the common entry point, called from initView,
 * pull-to-refresh, a tap on the empty layout and a sticky JianKangEvent. When logged in it
 * requests the list; otherwise it shows the login prompt panel. A successful load rebuilds
 * titleUsers, then updateTabs and then setupPages. Tab clicks and page swipes stay in step through
 * onPageSelected and currentTabIndex, and the pager height is resized to the current page's
 * content after each layout pass.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.JianKangEvent;
import com.sytevio.yydj.bean.TitleUserBean;
import com.sytevio.yydj.bean.UserLoginEvent;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.ui.adapter.AdapterHomePeopleTabs;
import com.sytevio.yydj.ui.adapter.AdapterTabFragmentPage;
import com.sytevio.yydj.ui.login.LoginActivity;
import com.sytevio.yydj.view.EmptyLayout;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.DisplayUtils;
import com.jaydenxiao.common.commonutils.EmptyUtils;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

import location.UserManager;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import login.LoginManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class FragmentJianKang extends BaseFragment {
    private static final String TAG = "FragmentJianKang";
    /**
     * Passed with the LoginActivity launch from the health_logout_bt click.
     */
    private static final int LOGIN_REQUEST_CODE = 101;
    @BindView(R.id.v_status_bar)
    View v_status_bar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    //显示头像列表
    @BindView(R.id.rv_first_tab)
    RecyclerView rv_first_tab;
    @BindView(R.id.health_logout)
    LinearLayout health_logout;

    //分页
    @BindView(R.id.view_page)
    ViewPager2 view_page;

    /**
     * Starts true and is cleared on the first onResume.
     */
    boolean firstLaunch=true;//标记是否第一次启动

    private AdapterTabFragmentPage pageAdapter;
    private AdapterHomePeopleTabs tabsAdapter;
    private EventBus eventBus;
    /**
     * One shared list instance: tabsAdapter is built on it, each page receives it, and onSuccess
     * clears and refills it in place.
     */
    private List<TitleUserBean> titleUsers = new ArrayList<>();
    /**
     * Kept index for index with titleUsers; the layout listener reads it by the pager's current
     * item.
     */
    private List<Fragment> fragments = new ArrayList<>();

    //当前选中的页面位置
    private int currentTabIndex = 0;

    /**
     * Because the subscription is sticky, an event posted before registration is delivered on the
     * main thread as soon as initView registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onJianKangEvent(JianKangEvent event) {
        //重置点击到第一个
        currentTabIndex = 0;
        initData();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_jiankang;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Login state decides between fetching the list and showing the login panel.
     */
    public void initData() {
        if (LoginManager.getInstance().isLoggedIn()){
            requestData();
            health_logout.setVisibility(View.GONE);
        }else{
            //退出登录
            health_logout.setVisibility(View.VISIBLE);
            // With no request to end it, the refresh spinner is stopped here when the user is
            // logged out.
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected void initView() {
        // The registration check matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册事件---传递tab的位置Position
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        // 动态修改v_status_bar高度为状态栏的高度
        v_status_bar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.getStatusBarHeight(getContext())));
        empty_layout.setErrorType(2);
        empty_layout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                initData();
            }
        });
        // The adapter wraps titleUsers, so list changes show only after setNewInstance in
        // updateTabs.
        tabsAdapter = new AdapterHomePeopleTabs(titleUsers);
        //设置管理器
        LinearLayoutManager mgr = new WrapContentLinearLayoutManager(getActivity());
        mgr.setOrientation(RecyclerView.HORIZONTAL);
        rv_first_tab.setLayoutManager(mgr);
        rv_first_tab.setHasFixedSize(true);
        rv_first_tab.setAdapter(tabsAdapter);

        setupListeners();
        observeLoginEvent();

        //加载数据
        initData();
    }

    @OnClick({R.id.health_logout_bt})
    public void onClick(View view) {
        // Only health_logout_bt is handled here; any other id does nothing.
        int i = view.getId();
        if (i == R.id.health_logout_bt) {
            //跳入登录页
           openActivityForResult(LoginActivity.class,LOGIN_REQUEST_CODE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    //同步ViewPager2高度
    private void syncPagerHeight(View view, ViewPager2 pager2) {
        // A page's view is null until its fragment has created it, so there is nothing to measure
        // yet.
        if (view == null) return;

        //viewpager 高度怎么动态设置
        view.post(new Runnable() {
            @Override
            public void run() {
                //宽度按视图自身宽度精确测量，高度不限制
                int spec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
                // A height spec of 0 is UNSPECIFIED, so the page reports its full content height;
                // for example, content of 1200 px gives measuredHeight 1200.
                view.measure(spec, 0);
                // 用测量出的 View 高度替换掉 Pager 高度
                if (pager2.getLayoutParams().height != view.getMeasuredHeight()) {
                    ViewGroup.LayoutParams params = pager2.getLayoutParams();
                    int measuredHeight = view.getMeasuredHeight();
                    params.height = measuredHeight;
                    pager2.setLayoutParams(params);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        firstLaunch=false;
    }



    @Override
    public void onDestroy() {
        // Unregistering before super stops sticky or later events from reaching a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void setupListeners() {

        tabsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //联动切换
                view_page.setCurrentItem(position);
            }
        });

        // Runs after every layout pass; the size check avoids indexing an empty list before the
        // first successful load.
        view_page.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //同步ViewPager2的高度
                if (fragments.size() > 0) {
                    Fragment fragment = fragments.get(view_page.getCurrentItem());
                    View view = fragment.getView();
                    syncPagerHeight(view, view_page);
                }
            }
        });

        // A one-element array lets the anonymous callback update the previous position, since
        // captured locals must be effectively final.
        final int[] lastPosition = new int[1];
        view_page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                //改变tab选中状态
                tabsAdapter.setSelectedPosition(position);
                //列表方位判断,中间的时候只要选择中间就好
                if (position >= 1 && position <= (tabsAdapter.getItemCount() - 1)) {
                    if (lastPosition[0] < position) {
                        rv_first_tab.smoothScrollToPosition(position + 1);
                    } else {
                        rv_first_tab.smoothScrollToPosition(position - 1);
                    }
                }
                lastPosition[0] = position;
                currentTabIndex = position;

            }
        });
    }

    /**
     * 设置分页
     */
    private void setupPages() {
        // Rebuilt from scratch on each load; every page receives the whole list plus its own
        // index.
        fragments.clear();
        for (TitleUserBean titleUser : titleUsers) {
            //构建fragment
            fragments.add(FragmentJianKangItem.newInstance(titleUsers, titleUsers.indexOf(titleUser)));
        }
        // With no people there are no pages, so the pager adapter is not replaced.
        if (EmptyUtils.isEmptyList(fragments)) {
            return;
        }
        //关联ViewPager2的Adapter---fragmentManager + lifecycle + fragments
        pageAdapter = new AdapterTabFragmentPage(getChildFragmentManager(), getLifecycle(), fragments);
        // Keeps up to two pages on each side created, so their views exist when heights are
        // synced.
        view_page.setOffscreenPageLimit(2);
        view_page.setAdapter(pageAdapter);
        //设置位置
        view_page.setCurrentItem(currentTabIndex);
    }

    private void observeLoginEvent() {
        // A "login_event" with code "0" shows the login panel, and any other code hides it.
        rxManager.on("login_event"
                , new Action1<UserLoginEvent>() {
                    @Override
                    public void call(UserLoginEvent event) {
                        if (event.getCode().equals("0")) {
                            //退出登录
                            health_logout.setVisibility(View.VISIBLE);
                        } else {
                            health_logout.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }

    private void updateTabs() {
        // The strip highlight is reset to 0 here; the setCurrentItem in setupPages then triggers
        // onPageSelected for the restored page.
        empty_layout.setErrorType(4);
        tabsAdapter.setNewInstance(titleUsers);
        rv_first_tab.smoothScrollToPosition(0);
        tabsAdapter.setSelectedPosition(0);
        //加入分页Fragment和设置适配器
        setupPages();
    }

    /*-----------------------------------------请求接口数据-----------------------------------------*/
    private void requestData() {
        loadHomeList();
    }

    /**
     * 获取人员列表数据
     */
    private void loadHomeList() {
        // CallClazzProxy with the TypeToken unwraps the ApiResult envelope into a plain
        // List<TitleUserBean>.
        EasyHttp.get("/autha/v3/client/clientLikeListHome")
                .execute(new CallClazzProxy<ApiResult<List<TitleUserBean>>, List<TitleUserBean>>(new TypeToken<List<TitleUserBean>>() {
                }.getType()) {
                })
                .subscribe(new CallBackSubsciber<List<TitleUserBean>>(getContext(), new SimpleCallBack<List<TitleUserBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        //请求数据失败,隐藏刷新动画，显示失败信息
                        smartRefreshLayout.finishRefresh();
                        empty_layout.setErrorType(1);
                        empty_layout.setErrorImag(R.drawable.img_no_network);
                    }

                    @Override
                    public void onSuccess(List<TitleUserBean> list) {
                        smartRefreshLayout.finishRefresh();
                        titleUsers.clear();
                        // The self entry is built from the stored user and put at index 0 ahead of
                        // the fetched people.
                        User user = UserManager.getInstance().getUser();
                        //加入本人---名字自定义
                        if (user != null) {
                            //本人对象
                            Integer id = Integer.valueOf(user.getId());
                            TitleUserBean titleUserBean = new TitleUserBean();
                            titleUserBean.setId(id);
                            titleUserBean.setSalName("本人");//自定义
                            titleUserBean.setAvatar(user.getAvatar());
                            titleUserBean.setWatchim(user.getWatchim());
                            titleUserBean.setImei(user.getImei());
                            titleUserBean.setNikeName(user.getNikeName());
                            //放在前面
                            titleUsers.add(titleUserBean);
                        }
                        // Both branches call updateTabs; for example, a stored user plus 2 fetched
                        // people gives 3 tabs with self first, and an empty list gives the self
                        // tab only.
                        if (list != null && list.size() > 0) {
                            //加入子列表
                            titleUsers.addAll(list);
                            updateTabs();
                        } else {
                            //只有自己
                            updateTabs();
                        }
                    }
                }));
    }

}
