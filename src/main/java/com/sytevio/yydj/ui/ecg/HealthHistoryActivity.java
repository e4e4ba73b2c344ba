/*
 * Shows week, month and year health-trend pages for one user in a ViewPager2 whose tabs are
 * labelled from tabTitles, with swiping disabled so only the tabs switch pages. initPresenter
 * reads the user id from the intent, and setupViewPager hands it to each page's constructor; the
 * mediator attached there is detached in onDestroy.
 */
package com.sytevio.yydj.ui.ecg;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sytevio.yydj.R;
import com.sytevio.yydj.ui.adapter.ViewPager2Adapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

import java.util.ArrayList;
import java.util.List;

public class HealthHistoryActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    @BindView(R.id.title)
    NormalTitleBar title;
    private ViewPager2Adapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Indexed by tab position, so its order and length must match fragments; a fourth fragment
     * without a fourth title would throw in onConfigureTab.
     */
    private String[] tabTitles = {"周", "月", "年"};
    private TabLayoutMediator tabLayoutMediator;
    private int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_history;
    }

    @Override
    public void initPresenter() {
        // Defaults to 0 when the extra is missing; it must be read before setupViewPager builds
        // the fragments.
        userId = getIntent().getIntExtra("userId", 0);
    }

    @Override
    public void initView() {
        setupViewPager();
        initListener();
    }

    private void initListener() {

    }

    private void setupViewPager() {
        fragments.add(new WeekHealthHistoryFragment(userId));
        fragments.add(new MonthHealthHistoryFragment(userId));
        fragments.add(new YearHealthHistoryFragment(userId));
        title.setTitleText("历史健康趋势").setOnBackFinish(this);
        pagerAdapter = new ViewPager2Adapter(fragments, getSupportFragmentManager(), getLifecycle());
        viewPager2.setUserInputEnabled(false);
        viewPager2.setAdapter(pagerAdapter);
        tabLayoutMediator = new TabLayoutMediator(tab_layout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);
            }
        });
        tabLayoutMediator.attach();
    }

    @Override
    protected void onDestroy() {
        // Detaches the mediator from the tab layout and pager before the activity goes away.
        tabLayoutMediator.detach();
        super.onDestroy();
    }
}
