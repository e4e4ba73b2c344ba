/*
 * Builds a screen with a title bar and a three-tab strip, each tab backed by its own fragment in a
 * pager. initView sets the title text and adds one tab per entry of tabTitles, then calls
 * initViewPager. initViewPager creates the three fragments, gives them and the titles to a
 * CommPagerAdapter, and links the tab strip to the pager. The views are read through fields that
 * must already be bound when initView runs.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.sytevio.yydj.R;
import com.sytevio.yydj.ui.adapter.CommPagerAdapter;
import com.sytevio.yydj.ui.me_activity.middle.fragment.WorkTab1Fragment;
import com.sytevio.yydj.ui.me_activity.middle.fragment.WorkTab2Fragment;
import com.sytevio.yydj.ui.me_activity.middle.fragment.WorkTab3Fragment;
import com.sytevio.yydj.view.NoScrollViewPager;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

import java.util.ArrayList;

public class WorkCheckActivity extends BaseActivity {
    /**
     * Tab labels in the same order as the fragments added in initViewPager; a new tab needs an
     * entry here and a matching fragment there.
     */
    String[] tabTitles = {"审核中", "审核成功", "审核失败"};
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.work_tab_title)
    XTabLayout workTabTitle;
    @BindView(R.id.work_view_pager)
    NoScrollViewPager workViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_check;
    }

    private void initViewPager() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new WorkTab1Fragment());
        fragmentList.add(new WorkTab2Fragment());
        fragmentList.add(new WorkTab3Fragment());
        // Fragments and titles are handed over together, so pager position n shows the nth
        // fragment under tabTitles[n].
        workViewPager.setAdapter(new CommPagerAdapter(getSupportFragmentManager(), 1, fragmentList, tabTitles));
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
        // Linking comes after setAdapter so the pager already holds its three pages; the first tab
        // is then selected explicitly.
        workTabTitle.setupWithViewPager(workViewPager);
        workTabTitle.getTabAt(0).select();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("作品审核").setOnBackFinish(this);
        workTabTitle.addTab(workTabTitle.newTab().setText(tabTitles[0]));
        workTabTitle.addTab(workTabTitle.newTab().setText(tabTitles[1]));
        workTabTitle.addTab(workTabTitle.newTab().setText(tabTitles[2]));
        // Runs last because it uses the bound tab strip and pager that the lines above have
        // already configured.
        initViewPager();
    }
}
