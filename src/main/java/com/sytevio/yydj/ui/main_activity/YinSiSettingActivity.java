/*
 * Shows a privacy settings screen with four rows: one opens the permission-management activity,
 * two open in-app web pages built from AppConfig.staticBaseUrl, and one asks for confirmation
 * before clearing cached data through ResourceUtils.clearCache. YinSiSettingActivity_ViewBinding
 * binds the title and rows and routes each row click into onClick.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.ResourceUtils;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class YinSiSettingActivity extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.ll_quanxian_guanli)
    LinearLayout ll_quanxian_guanli;
    @BindView(R.id.ll_yinsi_qingdan)
    LinearLayout ll_yinsi_qingdan;
    @BindView(R.id.ll_yinsi_zhengce)
    LinearLayout ll_yinsi_zhengce;
    @BindView(R.id.ll_yinsi_chehui)
    LinearLayout ll_yinsi_chehui;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_yinsi;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("隐私设置").setOnBackFinish(this);

        initListener();
    }

    private void initListener() {
    }

    @OnClick({R.id.ll_quanxian_guanli, R.id.ll_yinsi_qingdan, R.id.ll_yinsi_zhengce, R.id.ll_yinsi_chehui})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_quanxian_guanli:
                startActivity(QuanXianGuanLiActivity.class);
                break;
            case R.id.ll_yinsi_qingdan:
                // The two web rows share the same base URL and path and differ only in the keyword
                // query value, list here and conceal below.
                WebUtils.openWeb(this, "个人信息收集清单", AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=list");
                break;
            case R.id.ll_yinsi_zhengce:
                WebUtils.openWeb(this, "隐私政策", AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=conceal");
                break;
            case R.id.ll_yinsi_chehui:
                // autoDismiss closes the dialog after either button. Only the confirm listener
                // clears the cache; the cancel listener is null, so cancelling only closes the
                // dialog.
                new XPopup.Builder(this)
                        .autoDismiss(true)
                        .asConfirm("温馨提示", "\"如果您撤回对隐私政策的同意，您将失去易念App在本设备中的所有缓存数据，且这些数据将无法恢复（注：已登录账号中的个人数据不会受到此操作的影响）。您确定要撤回同意并清空数据吗？\"", "取消", "确认撤回"
                                , new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Passes the outer activity as the context, because inside
                                        // the anonymous listener "this" is the listener.
                                        ResourceUtils.clearCache(YinSiSettingActivity.this);
                                    }
                                }, null, false, R.layout.dialog_confirm).show();
                break;
        }
    }
}
