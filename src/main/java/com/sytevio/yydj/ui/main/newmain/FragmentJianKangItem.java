/*
 * Shows one user's health history as three pages (week, month, year), changed only through a tab
 * strip because swiping is turned off. newInstance stores the user list and a position as
 * arguments. initPresenter reads them back to pick the current user and its id, and initView
 * registers with the default EventBus and then builds the pages, adapter and tab mediator. Each
 * tab's title text is marked selected to follow the current tab. The pager's height is kept equal
 * to the measured height of the visible page after each layout pass and each page change, and
 * onDestroy detaches the mediator and unregisters from the bus.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.TitleUserBean;
import com.sytevio.yydj.bean.UserInfoEvent;
import com.sytevio.yydj.ui.adapter.ViewPager2Adapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.EmptyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentJianKangItem extends BaseFragment {


    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    private EventBus eventBus;


    //Tab数据
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are indexed by tab position, so their order must match the order in which
     * setupTabsAndPager adds the pages.
     */
    private String[] tabTitles = new String[]{"周", "月", "年"};
    private TabLayoutMediator tabMediator;
    private ViewPager2Adapter pagerAdapter;
    private List<TitleUserBean> userList;
    private int userPosition;
    private TitleUserBean currentUser;

    /**
     * Id of currentUser, handed to each history page when it is constructed.
     */
    private int userId;

    /**
     * The list is cast to Serializable, so its runtime class must implement Serializable or the
     * cast throws ClassCastException.
     */
    public static FragmentJianKangItem newInstance(List<TitleUserBean> userList, int position) {
        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) userList);
        args.putInt("userPosition", position);
        FragmentJianKangItem fragment = new FragmentJianKangItem();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_jiankang_item;
    }

    @Override
    public void initPresenter() {
        // Reads back the two arguments written by newInstance; userId must be set before
        // setupTabsAndPager builds the pages, since each page receives it at construction.
        userList = (List<TitleUserBean>) getArguments().getSerializable("data");
        userPosition = getArguments().getInt("userPosition");
        // When the list counts as empty, currentUser and userId keep their defaults of null and 0.
        if (!EmptyUtils.isEmptyList(userList)) {
            currentUser = userList.get(userPosition);
            userId = currentUser.getId();
        }
    }

    @Override
    protected void initView() {
        // The guard stops a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        setupTabsAndPager();
        initListeners();
    }

    @Override
    public void onDestroy() {
        // Detaching removes the mediator's listeners from the tab layout and the pager's adapter
        // before the fragment goes away.
        tabMediator.detach();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            eventBus = EventBus.getDefault();
            eventBus.unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, the last posted UserInfoEvent is delivered on the main
     * thread as soon as the fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserInfoEvent(UserInfoEvent event) {

    }

    private void initListeners() {

    }


    private void initData() {
    }

    private void setupTabsAndPager() {
        // The order here fixes the tab order: position 0 is week, 1 is month and 2 is year,
        // matching tabTitles.
        fragments.add(new FragmentWeekHealthHistory(userId));
        fragments.add(new FragmentMonthHealthHistory(userId));
        fragments.add(new FragmentYearHealthHistory(userId));
        pagerAdapter = new ViewPager2Adapter(fragments, getChildFragmentManager(), getLifecycle());
        // With user input disabled, pages change only when a tab is tapped and the mediator moves
        // the pager.
        viewPager2.setUserInputEnabled(false);
        viewPager2.setAdapter(pagerAdapter);
        tabMediator = new TabLayoutMediator(tab_layout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab gets its own custom view holding tv_tab_title, and setTabSelected looks
                // the text view up there.
                tab.setCustomView(R.layout.tablayout_item_type1);
                ((TextView) tab.getCustomView()
                        .findViewById(R.id.tv_tab_title)).setText(tabTitles[position]);
                // The selection listener is added only after attach, so the first tab's highlight
                // has to be set here.
                if (position == 0) {
                    setTabSelected(tab, true);
                }
            }
        });
        tabMediator.attach();

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelected(tab, true);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // This runs on every layout pass of the pager's tree, so the height is matched again
        // whenever the current page's content changes size.
        viewPager2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (fragments.size() > 0) {
                    // getView returns null until the page has created its view, and
                    // matchPagerHeight then returns early.
                    View v = fragments.get(viewPager2.getCurrentItem()).getView();
                    matchPagerHeight(v, viewPager2);
                }
            }
        });
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {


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
                // Matching on selection lets the pager take the new page's height at once instead
                // of keeping the previous page's.
                if (fragments.size() > 0) {
                    View v = fragments.get(viewPager2.getCurrentItem()).getView();
                    matchPagerHeight(v, viewPager2);
                }
            }
        });
    }


    /**
     * Only the title text's selected state changes, so any state-based styling in the tab layout
     * follows the current tab.
     */
    private void setTabSelected(TabLayout.Tab tab, boolean selected) {
        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title))
                .setSelected(selected);
    }


    // Resizes the pager to the measured height of the given page.
    private void matchPagerHeight(View view, ViewPager2 pager2) {
        if (view == null) {
            return;
        }
        // Measuring is posted so that it runs after the current layout pass, when the page's width
        // is known.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The width is fixed to the page's current width and the height is UNSPECIFIED, so
                // the measured height is the full content height rather than the pager's current
                // height.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(widthSpec, heightSpec);
                // setLayoutParams requests a new layout, which fires the global layout listener
                // again; the guard ends that loop once the two heights agree.
                if (pager2.getLayoutParams().height != view.getMeasuredHeight()) {
                    ViewGroup.LayoutParams lp = pager2.getLayoutParams();
                    lp.height = view.getMeasuredHeight();
                    pager2.setLayoutParams(lp);
                }
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
