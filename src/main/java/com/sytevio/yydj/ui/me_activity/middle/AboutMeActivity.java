/*
 * Shows an about screen whose title bar finishes the activity on back, and dials the phone number
 * stored in the sos_t3_phone string resource when the phone view is tapped.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class AboutMeActivity extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.about_img)
    ImageView aboutImg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_me;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("关于我们").setOnBackFinish(this);
    }

    @OnClick(R.id.about_phone)
    public void onClick() {
        callPhone();
    }

    private void callPhone() {
        // The number is read from resources on each tap and passed with this activity as context
        // to WebUtils.callNumber.
        String s = getString(R.string.sos_t3_phone);
        WebUtils.callNumber(this,s);
    }


}
