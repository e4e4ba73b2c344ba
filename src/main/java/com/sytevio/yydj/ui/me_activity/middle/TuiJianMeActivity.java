/*
 * Screen built from the activity_tuijian_me layout with a bound title bar and no presenter;
 * initView sets the title text and passes the activity to the bar's setOnBackFinish.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class TuiJianMeActivity extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuijian_me;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("推荐我们").setOnBackFinish(this);
    }
}
