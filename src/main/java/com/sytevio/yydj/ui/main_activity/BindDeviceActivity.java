/*
 * Sends a device's IMEI to the server to bind it. The IMEI comes from the launching intent, a QR
 * scan or typing, and a value containing http is treated as a URL and reduced to its imei query
 * parameter. The imei field is the shared state: the intent, the scan result and the text watcher
 * all write it, and the save button sends it. On success the screen posts events on EventBus and
 * RxBus, returns RESULT_OK and closes. On failure it re-enables the button.
 */
package com.sytevio.yydj.ui.main_activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.BingDingEvent;
import com.sytevio.yydj.bean.YinDaoEvent;
import com.sytevio.yydj.common_utils.AppSettingsHelper;
import com.sytevio.yydj.common_utils.permission.PermissionCallback;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.http.model.DeviceData;
import com.sytevio.yydj.ui.qrscan.QrScanActivity;
import com.sytevio.yydj.view.QuanXianDesBar;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定设备
 */
public class BindDeviceActivity extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.quanxian_des_bar)
    QuanXianDesBar quanxian_des_bar;
    @BindView(R.id.input_im_ed)
    EditText inputImEd;
    @BindView(R.id.tv_save)
    TextView saveBt;

    /**
     * Matches the scanner's reply in onActivityResult.
     */
    private static final int scanRequestCode = 100;
    /**
     * Starts empty so the check in bindDevice works before any input. parseImeiFromUrl may set it
     * to null when a URL lacks the parameter.
     */
    private String imei = "";

    private String intentCode = "";
    private String pendingCode = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_device;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText(getString(R.string.me_settings_b1_t3)).setOnBackFinish(this);
        if (getIntent() != null) {
            intentCode = getIntent().getStringExtra("code");

            imei = getIntent().getStringExtra("qrMsg");
            // Only a non-empty value is inspected. A value containing http that ends in ?imei=123
            // becomes 123, and any other text is used as the IMEI as it stands.
            if (!StringUtils.isEmpty(imei)) {
                if (imei.contains("http")) {
                    imei = parseImeiFromUrl(imei);
                }
            }
            // Set before initListener, so the watcher does not fire for this initial value.
            inputImEd.setText(imei);
        }
        initListener();

    }

    public String parseImeiFromUrl(String imeiUrl) {
        // Returns null for null or empty input, and also when the URL has no imei parameter.
        if (imeiUrl == null || imeiUrl.length() == 0) return null;
        Uri uri = Uri.parse(imeiUrl);
        return uri.getQueryParameter("imei");
    }

    private void initListener() {
        inputImEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps imei equal to the field text, so a manual edit replaces a scanned or
                // passed-in value.
                imei = editable.toString();
            }
        });
        //防双击
        saveBt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                bindDevice();
            }
        });
    }

    private void bindDevice() {
        // TextUtils.isEmpty also catches a null imei left by a URL without the parameter.
        if (TextUtils.isEmpty(imei)) {
            showShortToast("请输入IM号");
            return;
        }
        //暂时取消按钮点击事件,防止重复提交
        saveBt.setOnClickListener(null);

        // The click listener was removed just before this request, so taps during the call do
        // nothing. Success with device data finishes the screen; otherwise the listener is reinstalled.
        final PostRequest postRequest = EasyHttp.post("autha/v3/memberDevice/deviceBind")
                .upJson(
                        "imei", imei
                );
        postRequest.execute(new SimpleCallBack<DeviceData>() {
            @Override
            public void onSuccess(DeviceData deviceData) {
                LogUtils.info("onSuccess");
                if (deviceData != null) {
                    String devType = deviceData.getDevType();
                    // Posted sticky so that a subscriber registered after this screen closes still
                    // receives the device type.
                    EventBus.getDefault().postSticky(new YinDaoEvent(devType));
                    showShortToast("绑定成功，设备正在重启");
                    // Listeners on the BingDingEvent tag learn that a bind happened. setResult
                    // then lets a caller that started this screen for a result see success.
                    RxBus.getDefault().post("BingDingEvent", new BingDingEvent("1"));
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    showShortToast("绑定出错");
                    // A null body counts as failure, so the same listener is reinstalled and the
                    // user can retry.
                    saveBt.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            bindDevice();
                        }
                    });
                }
            }

            @Override
            public void onError(ApiException e) {
                //恢复可点击状态
                showShortToast(e.getMessage());
                // Reinstalling the listener is what makes the button work again after a failed
                // call.
                saveBt.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        bindDevice();
                    }
                });
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful scan reply carrying data is used, so a cancelled scan keeps the
        // current IMEI.
        if (data != null && requestCode == scanRequestCode && resultCode == RESULT_OK) {

            imei = data.getStringExtra("scanMsg");

            // Same URL handling as initView. The setText below then fires the watcher, so a URL
            // without imei leaves both the field and imei empty.
            if (imei.contains("http")) {
                imei = parseImeiFromUrl(imei);
            }

            inputImEd.setText(imei);
        }
    }

    @OnClick(R.id.open_yy_id_scan)
    public void onClick(View view) {
        String[] permissions = {Manifest.permission.CAMERA, PermissionsUtil.getImagePermission()};
        PermissionsUtil permissionsUtil = new PermissionsUtil(this);
        // Without the permissions, an explanation dialog comes first. Its positive button shows
        // the description bar while the system prompt is open, and each callback outcome hides the
        // bar again. The negative button does nothing further.
        if (!permissionsUtil.hasPermissions(this, permissions)) {
            new DialogBuilder(this)
                    .init()
                    .setTitle("储存空间/相机权限说明")
                    .setMessage("扫码需开启手机相机权限，是否开启相机/储存权限？")
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quanxian_des_bar.setTitleText("储存空间/相机权限说明", 0);
                            quanxian_des_bar.setContextText("扫码需开启手机相机权限，是否开启相机/储存权限？", 0);
                            quanxian_des_bar.setVisibility(View.VISIBLE);
                            permissionsUtil.requestPermissions(permissions, new PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    // The scanner opens only after a grant. A denial opens the app
                                    // settings, and the rationale case shows a long toast instead.
                                    startActivityForResult(QrScanActivity.class, scanRequestCode);
                                    quanxian_des_bar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onDenied(List<String> deniedPermissions) {
                                    AppSettingsHelper.openAppSettings(BindDeviceActivity.this);
                                    quanxian_des_bar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onShouldShowRationale(List<String> shouldPermissions) {
                                    quanxian_des_bar.setVisibility(View.GONE);
                                    ToastUtils2.showLong("权限被拒绝，请在应用设置中开启易念的相机/储存权限");
                                }
                            });
                        }
                    })
                    .setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .show();

        } else {
            // With the permissions already held, the scanner opens directly and no dialog is
            // shown.
            startActivityForResult(QrScanActivity.class, scanRequestCode);
        }
    }
}
