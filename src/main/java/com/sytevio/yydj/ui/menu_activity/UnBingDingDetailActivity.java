/*
 * Collects a reason for unbinding a device and submits it to the server. A TextWatcher keeps the
 * reason in a field as the user types, and the save button posts it together with the "code" extra
 * from the launching intent. While the request runs, the button has no listener, which blocks
 * repeat submissions; an error puts the listener back. On success the activity clears a stored
 * flag, stops BluetoothService, broadcasts a BingDingEvent and returns RESULT_OK to its caller.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.BingDingEvent;
import com.sytevio.yydj.services.BluetoothService;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import location.PreferenceHelper;

public class UnBingDingDetailActivity extends BaseActivity {
    private static final int REQUEST_CODE = 100;
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.input_reason)
    EditText inputReasonEd;
    @BindView(R.id.save)
    AppCompatButton saveBt;

    /**
     * Starts empty, so pressing save before typing is rejected by the check in unbindDevice().
     */
    private String reason = "";
    /**
     * Filled from the intent's "code" extra; getStringExtra returns null if the extra is absent,
     * and that value is sent as is.
     */
    private String ptype = "";

    @Override
    public int getLayoutId() {
        return R.layout.detail_un_bing_ding_activity;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText(getString(R.string.me_settings_b4))
                .setOnBackFinish(this);
        if(getIntent()!=null){
            ptype = getIntent().getStringExtra("code");
        }
        inputReasonEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores every edit, so unbindDevice() reads the latest text without querying the
                // EditText.
                reason = editable.toString();
            }
        });
        saveBt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                unbindDevice();
            }
        });
    }

    private void unbindDevice() {
        // TextUtils.isEmpty rejects null and "", but a reason made only of spaces passes.
        if(TextUtils.isEmpty(reason)){
            showShortToast("请输入解绑原因");
            return;
        }
        // Detaches the listener so taps during the request do nothing; only onError reattaches it,
        // because success finishes the activity.
        saveBt.setOnClickListener(null);
        PostRequest unbindDevice = EasyHttp.post("/autha/devices/unbindDevice")
                .upJson("ptype",ptype,"remark",reason);
        unbindDevice.execute(new SimpleCallBack<Void>() {
            @Override
            public void onError(ApiException e) {
                showShortToast("解绑失败");
                saveBt.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        unbindDevice();
                    }
                });
            }

            @Override
            public void onSuccess(Void s) {
                LogUtils.logd("onSuccess");
                // Order on success: clear the flag, stop the service, notify RxBus subscribers
                // with state "0", then report RESULT_OK and close.
                PreferenceHelper.getInstance().putBoolean("read_phone_enable", false);
                stopService(new Intent(UnBingDingDetailActivity.this, BluetoothService.class));
                RxBus.getInstance().post("BingDingEvent",new BingDingEvent("0"));
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
