/*
 * Builds the circle tab screen from a server list: each returned tab becomes a CircleFragment page
 * titled by its name, and the pages feed a ViewPager that the sliding tab strip follows. A failed
 * request shows the empty layout, and tapping empty_icon repeats the request. The search and
 * release buttons open their screens only for a logged-in user and send everyone else to
 * LoginActivity.
 */
package com.sytevio.yydj.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.CircleTabs;
import com.sytevio.yydj.ui.adapter.CommPagerAdapter;
import com.sytevio.yydj.ui.circle_activity.CircleSearchActivity;
import com.sytevio.yydj.ui.login.LoginActivity;
import com.sytevio.yydj.ui.main.fragment.circle_fragment.CircleFragment;
import com.sytevio.yydj.ui.me_activity.bottom.VideoReleaseActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import login.LoginManager;

public class FragmentCircle extends BaseFragment {



    /**
     * Filled in by FragmentCircle_ViewBinding, which throws if any of these views is missing from
     * the layout.
     */
    @BindView(R.id.circle_search)
    LinearLayout circleSearch;

    @BindView(R.id.circle_tab)
    SlidingTabLayout circleTab;

    @BindView(R.id.circle_view_pager)
    ViewPager circleViewPager;

    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_circle;
    }

    @Override
    public void initPresenter() {

    }



    @Override
    protected void initView() {
        loadData();
    }

    private void loadData() {

        loadCircleTabs();

    }


    private void loadCircleTabs() {
        // Logs the Authorization common header that EasyHttp attaches to its requests.
        LogUtils.logd(EasyHttp.getInstance().getCommonHeaders().get("Authorization"));

        EasyHttp.get("/autha/video/class/list").execute(new SimpleCallBack<List<CircleTabs>>() {
            @Override
            public void onError(ApiException e) {
                // A failure only reveals the empty layout; any adapter set by an earlier success
                // is left untouched.
                emptyLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<CircleTabs> mCircleTabs) {
                emptyLayout.setVisibility(View.GONE);
                ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
                // Titles and fragments share index i, so titileArr[i] labels page i of
                // fragmentArrayList.
                String[] titileArr = new String[mCircleTabs.size()];
                for (int i = 0; i<mCircleTabs.size(); i++){

                    Fragment fragment = new CircleFragment();
                    Bundle bundle = new Bundle();
                    // Each page learns its tab through the "code" argument, which is the id turned
                    // into a string: id 7 becomes "7".
                    bundle.putString("code",mCircleTabs.get(i).getId()+"");
                    fragment.setArguments(bundle);
                    fragmentArrayList.add(fragment);
                    titileArr[i] = mCircleTabs.get(i).getName();
                }
                // Each success builds a fresh adapter and replaces the old one, so a retry does
                // not stack pages.
                CommPagerAdapter commPagerAdapter = new CommPagerAdapter(getChildFragmentManager(),1, fragmentArrayList,titileArr);
                circleViewPager.setAdapter(commPagerAdapter);

                // Must follow setAdapter, since the tab strip builds its tabs from the pager's
                // adapter.
                circleTab.setViewPager(circleViewPager);
                // Keeps every page alive instead of recreating it on swipe; with an empty list the
                // pager falls back to its minimum limit of one.
                circleViewPager.setOffscreenPageLimit(mCircleTabs.size());
            }
        });
    }


    @OnClick({R.id.empty_icon, R.id.circle_search, R.id.circle_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circle_search:
                if (LoginManager.getInstance().isLoggedIn()) {
                    openActivity(CircleSearchActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.empty_icon:
                // Repeats the tab request; a success hides the empty layout again.
                loadCircleTabs();
                break;
            case R.id.circle_release:
                if (LoginManager.getInstance().isLoggedIn()) {
                    openActivity(VideoReleaseActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
        }
    }
}
