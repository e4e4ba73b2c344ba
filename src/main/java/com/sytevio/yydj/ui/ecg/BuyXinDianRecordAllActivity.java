/*
 * Hosts four purchase-record lists as tabs of a pager, all for the user id read from the intent's
 * "userid" extra. initView adds the tab headers. initViewPager then builds one
 * BuyXinDianRecordAllFragment per title, passing types 1 to 4 in tabTitles order, and links the
 * tab layout to the pager. The fragments list is kept so onNewIntent can tell every fragment to
 * reload its first page.
 */
package com.sytevio.yydj.ui.ecg;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.sytevio.yydj.R;
import com.sytevio.yydj.ui.adapter.CommPagerAdapter;
import com.sytevio.yydj.view.NoScrollViewPager;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

import java.util.ArrayList;

/**
 * 分标签的购买记录页面
 */
public class BuyXinDianRecordAllActivity extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar title;

    @BindView(R.id.work_tab_title)
    XTabLayout workTabTitle;
    @BindView(R.id.work_view_pager)
    NoScrollViewPager workViewPager;

    /**
     * Order matters: the title at index i labels the fragment created with type i+1.
     */
    String[] tabTitles = {"全部", "自购", "为我购买", "为他人购买"};
    private String userId;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_xindian_record_all;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("userid");
        }

        title.setTitleText("购买记录").setOnBackFinish(this);

        workTabTitle.addTab(workTabTitle.newTab().setText(tabTitles[0]));
        workTabTitle.addTab(workTabTitle.newTab().setText(tabTitles[1]));
        workTabTitle.addTab(workTabTitle.newTab().setText(tabTitles[2]));
        workTabTitle.addTab(workTabTitle.newTab().setText(tabTitles[3]));

        initViewPager();
    }

    private void initViewPager() {
        BuyXinDianRecordAllFragment buyXinDianRecordAllFragment = BuyXinDianRecordAllFragment.newInstance(userId, 1);
        fragments.add(buyXinDianRecordAllFragment);
        BuyXinDianRecordAllFragment buyXinDianRecordAllFragment2 = BuyXinDianRecordAllFragment.newInstance(userId, 2);
        fragments.add(buyXinDianRecordAllFragment2);
        BuyXinDianRecordAllFragment buyXinDianRecordAllFragment3 = BuyXinDianRecordAllFragment.newInstance(userId, 3);
        fragments.add(buyXinDianRecordAllFragment3);
        BuyXinDianRecordAllFragment buyXinDianRecordAllFragment4 = BuyXinDianRecordAllFragment.newInstance(userId, 4);
        fragments.add(buyXinDianRecordAllFragment4);

        // The limit equals the fragment count of 4, so the pager keeps every tab's fragment
        // instead of destroying it when the user swipes away.
        workViewPager.setOffscreenPageLimit(fragments.size());
        workViewPager.setAdapter(new CommPagerAdapter(getSupportFragmentManager(), 1, fragments, tabTitles));
        workViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // Links tab selection to pager position. Tab 0 is then selected so the first list shows.
        workTabTitle.setupWithViewPager(workViewPager);
        workTabTitle.getTabAt(0).select();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The cast holds because initViewPager adds only BuyXinDianRecordAllFragment instances.
        // Each reload uses that fragment's own userId and ignores the new intent's extras.
        for (int index = 0; index < fragments.size(); index++) {
            BuyXinDianRecordAllFragment buyXinDianRecordAllFragment = (BuyXinDianRecordAllFragment) fragments.get(index);
            buyXinDianRecordAllFragment.reloadFirstPage();
        }
    }
}
