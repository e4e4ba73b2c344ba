/*
 * First step of binding a Bluetooth watch for call and WeChat alerts. initView sets up the title
 * bar: the back button closes the screen, and the right icon opens a tutorial web page. It then
 * wires the bind button through initListener. The bind button opens BlueToothSearchActivity and
 * finishes this screen. initData is called after initListener but does nothing.
 */
package com.sytevio.yydj.ui.device;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;

public class BlueToothFirstActivity extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.tv_bind)
    TextView tv_bind;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lanya_first;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("来电/微信提醒")
                .setOnBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       finish();
                    }
                })
                .setRightImageResource(R.drawable.ic_lanya_jiaocheng)
                .setOnRightImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tutorial address is AppConfig.staticBaseUrl followed by a fixed path
                        // whose keyword query selects the call/WeChat alert page.
                        WebUtils.openWebPage(BlueToothFirstActivity.this,"来电/微信提醒操作教程",AppConfig.staticBaseUrl+"/yq/pages/index/conceal?keyword=laidianweixin");
                    }
                });
        initListener();
        initData();
    }

    private void initData() {

    }

    private void initListener() {
     tv_bind.setOnClickListener(new NoDoubleClickListener() {
         @Override
         protected void onNoDoubleClick(View v) {
          startActivity(BlueToothSearchActivity.class);
          // finish() removes this screen from the back stack, so backing out of the search screen
          // does not return here.
          finish();
         }
     });
    }


}
