/*
 * Shows a screen with a balance text, an optional tip line and two tabs of records, each tab
 * backed by a FragmentAnnuity page. initView styles the status bar and registers handlers for the
 * "annuityNum" and "annuityTip" tags, which write into the two text views. It then builds one
 * fragment per tab title and calls initTabs. initTabs needs the fragment list filled first,
 * because it sizes the pager and adapter from it and returns early when the list is empty.
 * TabLayoutMediator links the tab strip to the pager and asks setTabTitle for each tab's label by
 * position.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ActivityAnnuity extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.v_status_bar)
    View v_status_bar;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.annuity_num)
    TextView annuityNum;
    @BindView(R.id.tab_layout)
    BoldTabLayout tabLayout;
    @BindView(R.id.view_page2)
    ViewPager2 viewPage2;

    private AdapterTabFragmentPage pagerAdapter; //fragment适配器
    private TabLayoutMediator tabMediator; //联动辅助 tabLayoutViewPager2
    /**
     * Order matters: position i of this list labels page i, and initView maps the first title to
     * FragmentAnnuity type 1 and the second to type 2.
     */
    private List<String> tabTitles = Arrays.asList("获取记录", "消耗记录"); //tab标题
    private List<Fragment> fragments=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_annuity;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
        // Sets the spacer to full width and the status bar's height, so the layout below starts
        // beneath the bar that ImmersionBar made white with dark icons.
        v_status_bar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.getStatusBarHeight(this)));
        title.setTitleText("念币列表").setOnBackFinish(this);


        //更新念币
        mRxManager.on("annuityNum", (String s) -> {
            setAnnuityNum(s);
        });

        //提示
        mRxManager.on("annuityTip", (String s) -> {
            showTip(s);
        });

        // Titles are matched by exact text, and a title matching neither string adds no fragment,
        // so this loop and tabTitles must change together.
        for (int i=0;i<tabTitles.size();i++) {
            if(tabTitles.get(i).equals("获取记录")){
                fragments.add(FragmentAnnuity.newInstance(1));
            }else if(tabTitles.get(i).equals("消耗记录")){
                fragments.add(FragmentAnnuity.newInstance(2));
            }
        }

        initTabs();
    }

    private void initTabs() {
        if (EmptyUtils.isEmptyList(fragments)) return;
        pagerAdapter = new AdapterTabFragmentPage(getSupportFragmentManager(), getLifecycle(), fragments);
        // Keeps every page alive: with two fragments the limit is 2, so neither record page is
        // rebuilt when switching tabs.
        viewPage2.setOffscreenPageLimit(fragments.size());
        viewPage2.setAdapter(pagerAdapter);

        tabMediator = new TabLayoutMediator(tabLayout, viewPage2, this::setTabTitle);
        tabMediator.attach();

        tabLayout.addOnTabSelectedListener(new BoldTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Called by the mediator once per tab; i is the page index, so it stays below tabTitles.size()
     * only while there is one fragment per title.
     */
    private void setTabTitle(TabLayout.Tab tab, int i) {
        tab.setText(tabTitles.get(i));
    }

    private void setAnnuityNum(String s) {
        annuityNum.setText(s);
    }



    /**
     * Null or empty text hides the tip with GONE, freeing its space; otherwise the tip is shown
     * and set selected, which a TextView with marquee ellipsizing needs before it scrolls.
     */
    private void showTip(String s) {
        if(s!=null && !s.isEmpty()){
            tip.setText(s);
            tip.setVisibility(View.VISIBLE);
            tip.setSelected(true);
        }else{
            tip.setVisibility(View.GONE);
        }
    }
}
