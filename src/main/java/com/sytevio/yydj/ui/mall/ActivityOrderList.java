/*
 * Screen with four tabs of exchange orders, built as a ViewPager2 of FragmentOrderList pages
 * linked to a BoldTabLayout. initView maps each tab title to a numeric state, 0 to 3, creates one
 * fragment per title, and then initTabs attaches the adapter and the tab mediator. initPresenter
 * styles the status bar and title, and it subscribes to the "refresh_order_list" event. When that
 * event arrives, every fragment reloads its orders with the given state.
 */
package com.sytevio.yydj.ui.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.sytevio.yydj.R;
import com.sytevio.yydj.ui.adapter.AdapterTabFragmentPage;
import com.sytevio.yydj.view.tab_layout.BoldTabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DisplayUtils;
import com.jaydenxiao.common.commonutils.EmptyUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityOrderList extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.v_status_bar)
    View v_status_bar;
    @BindView(R.id.tab_layout)
    BoldTabLayout tabLayout;
    @BindView(R.id.view_page2)
    ViewPager2 viewPage2;
    /**
     * Tab labels in display order. Their positions index both setTabTitle and the state passed to
     * each fragment.
     */
    private List<String> titles = Arrays.asList("全部", "待付款", "待发货", "待收货");
    /**
     * Filled once in initView. The same list backs the pager adapter and the refresh broadcast.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private AdapterTabFragmentPage pagerAdapter;
    private TabLayoutMediator tabMediator;

    private void initTabs() {
        // With no fragments, the pager and mediator are left unconfigured, so the tabs stay empty.
        if (EmptyUtils.isEmptyList(fragments)) {
            return;
        }
        pagerAdapter = new AdapterTabFragmentPage(getSupportFragmentManager(), getLifecycle(), fragments);
        // Limit equals the page count, 4 here, so every order page stays created and can receive
        // refreshOrders calls even when off screen.
        viewPage2.setOffscreenPageLimit(fragments.size());
        viewPage2.setAdapter(pagerAdapter);
        // The mediator calls setTabTitle once per adapter position, so titles and fragments must
        // have the same size. Any title that matched no branch in initView would shift or overflow
        // this lookup.
        tabMediator = new TabLayoutMediator(tabLayout, viewPage2, this::setTabTitle);
        tabMediator.attach();
        tabLayout.addOnTabSelectedListener(new BoldTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }
        });
    }

    private void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    /**
     * Forwards the event's state to every FragmentOrderList page, not just the visible one, so all
     * tabs reload together. The state is passed through unchanged, including null.
     */
    private void refreshOrders(Integer state) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof FragmentOrderList) {
                ((FragmentOrderList) fragment).reloadOrders(state);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initPresenter() {
        // Dark status bar icons and a white navigation bar. The status bar spacer view below is
        // then sized to the device's status bar height so content starts beneath it.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        v_status_bar.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.getStatusBarHeight(this)
        ));
        title.setTitleText("兑换订单列表").setOnBackFinish(this);
        // Subscribes refreshOrders to the "refresh_order_list" event through the base activity's
        // RxManager. Other screens can post an Integer under this name to reload the list.
        mRxManager.on("refresh_order_list", this::refreshOrders);
    }

    @Override
    public void initView() {
        // The state argument equals the title's index. For example "待付款" at index 1 becomes
        // newInstance(1), so reordering titles means updating these numbers too.
        for (int i = 0; i < titles.size(); i++) {
            if (titles.get(i).equals("全部")) {
                fragments.add(FragmentOrderList.newInstance(0));
            } else if (titles.get(i).equals("待付款")) {
                fragments.add(FragmentOrderList.newInstance(1));
            } else if (titles.get(i).equals("待发货")) {
                fragments.add(FragmentOrderList.newInstance(2));
            } else if (titles.get(i).equals("待收货")) {
                fragments.add(FragmentOrderList.newInstance(3));
            }
        }
        // Runs only after all fragments exist, because the adapter and the offscreen limit read
        // the finished list.
        initTabs();
    }
}
