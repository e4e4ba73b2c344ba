/*
 * Form for binding a device: the user enters or scans an IM number, writes a reason, ticks a
 * medical-history box, and saves. Text watchers and the checkbox listener copy every edit into
 * fields. submitBinding reads only those fields, plus the device code passed in the "code" intent
 * extra. The scan button checks camera and image permissions and opens the QR scanner for a
 * result, whose text fills the IM field. A successful post broadcasts a BingDingEvent on RxBus,
 * returns RESULT_OK and closes the screen.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.BingDingEvent;
import com.sytevio.yydj.common_utils.AppSettingsHelper;
import com.sytevio.yydj.common_utils.permission.PermissionCallback;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.ui.qrscan.QrScanActivity;
import com.sytevio.yydj.view.MyTextView;
import com.sytevio.yydj.view.SimpleSpinner;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class BingDingDetailActivity extends BaseActivity {
    /**
     * Request code for the QR scanner. onActivityResult acts only on this code with RESULT_OK and
     * non-null data.
     */
    private static final int REQUEST_SCAN = 100;

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.input_im_ed)
    EditText inputImEd;
    @BindView(R.id.is_illness_tv)
    MyTextView isIllnessTv;
    @BindView(R.id.is_illness_spinner)
    SimpleSpinner isIllnessSpinner;
    @BindView(R.id.input_reason)
    EditText inputReasonEd;
    @BindView(R.id.medical_history_ck)
    CheckBox medicalHistoryCk;
    @BindView(R.id.save)
    AppCompatButton saveBt;

    /**
     * submitBinding reads these fields and never reads the views directly. They start empty, so
     * validation fails until the user types something.
     */
    private String imNumber = "";
    private String bindReason = "";
    private boolean medicalHistory = false;
    private String deviceCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_bing_ding;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText(getString(R.string.me_settings_b1_t3)).setOnBackFinish(this);
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing, and that null replaces the
            // empty default.
            deviceCode = getIntent().getStringExtra("code");
        }
        initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
                imNumber = data.getStringExtra("scanMsg");
                // setText also fires the IM watcher, which writes the same text into imNumber
                // again.
                inputImEd.setText(imNumber);
            }
        }
    }

    private void initListener() {
        ArrayList<String> data = new ArrayList<>();
        data.add("\u662f");
        data.add("\u5426");
        // The spinner gets two fixed options and a prompt. A selection only shows a toast with the
        // item, position and id, and it is not part of the submitted data.
        isIllnessSpinner.setContent(data);
        isIllnessSpinner.setDefaultContent("\u70b9\u51fb\u9009\u62e9\u662f\u5426\u6709\u75c5\u53f2");
        isIllnessSpinner.setOnItemSelectedListener(new SimpleSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id, String item) {
                Toast.makeText(BingDingDetailActivity.this, "\u60a8\u9009\u62e9\u7684\u662f\uff1a" + item + " \u7b2c" + position + "\u4e2a  id:" + id, Toast.LENGTH_SHORT).show();
            }
        });
        inputImEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                imNumber = editable.toString();
            }
        });
        // The label's click handler is empty, so taps on it have no effect.
        isIllnessTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
            }
        });
        inputReasonEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                bindReason = editable.toString();
            }
        });
        medicalHistoryCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Reads the button's state instead of the b argument; both hold the new checked
                // state.
                medicalHistory = compoundButton.isChecked();
            }
        });
        // NoDoubleClickListener filters rapid repeat taps, and submitBinding also removes the
        // listener while a request is in flight.
        saveBt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                submitBinding();
            }
        });

    }

    private void submitBinding() {
        // Checks run in order: first a missing IM number, then a missing reason. Each shows its
        // toast and returns before any request is made. The checkbox needs no value.
        if (TextUtils.isEmpty(imNumber)) {
            showShortToast("\u8bf7\u8f93\u5165IM\u53f7");
            return;
        }
        if (TextUtils.isEmpty(bindReason)) {
            showShortToast("\u8bf7\u8f93\u5165\u7ed1\u5b9a\u539f\u56e0");
            return;
        }
        // Removing the listener blocks a second submit until the request ends. onError attaches a
        // new listener, while onSuccess finishes the activity instead.
        saveBt.setOnClickListener(null);
        EasyHttp.post("/autha/devices/bindDevice")
                .upJson("imei", imNumber, "isIllness",
                        medicalHistory ? "0" : "1",
                        "ptype", deviceCode, "remark", bindReason)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        // Shows the error text and re-enables saving, so the user can retry with
                        // the same field values.
                        showShortToast(e.getMessage());
                        saveBt.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                submitBinding();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(Object response) {
                        LogUtils.debug("onSuccess");
                        // A String response is shown as-is; any other body shows the fixed success
                        // toast.
                        if (response instanceof String) {
                            showShortToast(response.toString());
                        } else {
                            showShortToast("\u7ed1\u5b9a\u6210\u529f\uff0c\u8bbe\u5907\u6b63\u5728\u91cd\u542f");
                        }
                        // Posts under the key "BingDingEvent" with value "1" so that other
                        // subscribers can react to the new binding before this screen closes.
                        RxBus.getInstance().post("BingDingEvent", new BingDingEvent("1"));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @OnClick({R.id.open_scan})
    public void onClick(View view) {
        // The scanner opens only when both the camera permission and the image permission chosen
        // by PermissionsUtil are already held or are granted by the request.
        String[] permissions = new String[]{Manifest.permission.CAMERA, PermissionsUtil.getImagePermission()};
        PermissionsUtil permissionsUtil = new PermissionsUtil(this);
        if (!permissionsUtil.hasPermissions(this, permissions)) {
            permissionsUtil.requestPermissions(permissions, new PermissionCallback() {
                @Override
                public void onGranted() {
                    startActivityForResult(QrScanActivity.class, REQUEST_SCAN);
                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    // A denial sends the user to the app settings instead of the scanner. The
                    // rationale case does nothing.
                    AppSettingsHelper.openAppSettings(BingDingDetailActivity.this);
                }

                @Override
                public void onShouldShowRationale(List<String> deniedPermissions) {
                }
            });
        } else {
            startActivityForResult(QrScanActivity.class, REQUEST_SCAN);
        }
    }
}
