/*
 * Screen that shows a found user and that user's bound devices, lets the caller type a label, and
 * sends a care request to the server. Initial data comes from a serialized model in the launching
 * intent. A QR scan can replace it by looking the user up again over HTTP. The fields uid, phone
 * and name are the shared state: initView and searchUserInfo fill uid and phone, text watchers
 * keep uid and name in step with the inputs, and the save click validates and then submits all
 * three.
 */
package com.sytevio.yydj.ui.main_activity;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.AppSettingsHelper;
import com.sytevio.yydj.common_utils.permission.PermissionCallback;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.http.model.AddGuanXinSearchListModel;
import com.sytevio.yydj.http.model.SearchUserInfoModel;
import com.sytevio.yydj.ui.qrscan.QrScanActivity;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.List;
import java.util.Locale;

public class AddGuanXinResultActivity extends BaseActivity {


    @BindView(R.id.add_input_yy_im_id)
    TextView addInputYyImId;
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.add_input_yy_id)
    EditText addInputYyId;
    @BindView(R.id.add_yy_title)
    EditText addYyTitle;
    @BindView(R.id.add_yy_device)
    LinearLayout addYyDevicesContent;
    @BindView(R.id.imei_group)
    LinearLayout imeiGroup;

    /**
     * Request code used to match the scanner's reply in onActivityResult.
     */
    private static final int scanRequestCode = 100;

    /**
     * All three start empty rather than null, so validateInput can test them with
     * TextUtils.isEmpty. phone has no input field and changes only when a model is loaded.
     */
    private String uid = "";//APP用户编号 编号
    private String phone = "";//手机号码
    private String name = "";//姓名

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_guanxin_result;
    }

    //提交关注
    private void submitAddGuanXin() {
        // Posts name, phone and uid as a JSON body. On success a toast is shown and the screen
        // closes. On failure the server's message is shown and the screen stays open for another
        // try.
        final PostRequest postRequest = EasyHttp.post("/autha/v3/client/addLikeAndBack")
                .upJson(
                        "name", name,
                        "phone", phone,
                        "uid", uid
                );

        postRequest.execute(new SimpleCallBack<Void>() {
            @Override
            public void onError(ApiException e) {
                showShortToast(e.getMessage());
            }

            @Override
            public void onSuccess(Void o) {
                showShortToast("添加关心通知已发送");
                finish();
            }
        });

    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        title.setTitleText("添加关心").setOnBackFinish(this);
        if (getIntent() != null) {
            // Expects the model under the extra key data. If it is missing, the inputs stay empty
            // and only the listeners are attached.
            AddGuanXinSearchListModel.AddGuanXinModel addGuanXinModel = (AddGuanXinSearchListModel.AddGuanXinModel) getIntent().getSerializableExtra("data");
            if (addGuanXinModel != null) {
                // These setText calls run before initListener, so the watchers do not fire, which
                // is why uid is assigned directly below.
                addInputYyId.setText(addGuanXinModel.getUid());//UID
                addInputYyImId.setText(addGuanXinModel.getImei());//设备IMEI

                uid = addGuanXinModel.getUid();
                // name is not filled from the model, so the label must still be typed before
                // saving.
                phone = addGuanXinModel.getPhone();


                List<AddGuanXinSearchListModel.AddGuanXinModel.DevicesDTO> devices = addGuanXinModel.getDevices();
                if (devices != null && devices.size() > 0) {
                    imeiGroup.setVisibility(View.VISIBLE);
                    // Old rows are removed first so a reload never duplicates entries. Each row
                    // shows the IMEI, two spaces and a fixed label, followed by ptype with devType
                    // in parentheses. For example, IMEI 123, ptype A and devType B give 123, then
                    // the label and A(B).
                    addYyDevicesContent.removeAllViews();
                    for (int i = 0; i < devices.size(); i++) {
                        String deviceTile = String.format(Locale.getDefault(), "%s  已绑定%s(%s)", devices.get(i).getImei(), devices.get(i).getPtype(), devices.get(i).getDevType());
                        LinearLayout linearLayout = createDeviceItem(deviceTile);
                        addYyDevicesContent.addView(linearLayout);
                    }

                } else {
                    // With no devices a single placeholder row is added, while the IMEI group is
                    // hidden.
                    addYyDevicesContent.removeAllViews();
                    LinearLayout linearLayout = createDeviceItem("暂无绑定设备");
                    addYyDevicesContent.addView(linearLayout);
                    imeiGroup.setVisibility(View.GONE);
                }
            }
        }

        // Watchers are attached after the initial text is set, so the model's values stand until
        // the user edits a field.
        initListener();
    }


    private void initListener() {
        addInputYyId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing in the UID field replaces the uid loaded from the model or a scan, so a
                // submit uses whatever text is on screen.
                uid = editable.toString();
            }
        });
        addYyTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                name = editable.toString();
            }
        });
    }

    @OnClick({R.id.open_yy_id_scan, R.id.save})
    public void onClick(View view) {
        // The permission list is built on every click, even though only the scan branch uses it.
        String[] permissions = {Manifest.permission.CAMERA, PermissionsUtil.getImagePermission()};
        PermissionsUtil permissionsUtil = new PermissionsUtil(this);
        switch (view.getId()) {
            case R.id.open_yy_id_scan:
                // If the permissions are held, the scanner opens at once. Otherwise it opens only
                // after a grant, a denial sends the user to the app settings, and the rationale
                // case does nothing.
                if (!permissionsUtil.hasPermissions(this, permissions)) {
                    permissionsUtil.requestPermissions(permissions, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startActivityForResult(QrScanActivity.class, scanRequestCode);
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions) {
                            AppSettingsHelper.openAppSettings(AddGuanXinResultActivity.this);
                        }

                        @Override
                        public void onShouldShowRationale(List<String> shouldPermissions) {


                        }
                    });
                } else {
                    startActivityForResult(QrScanActivity.class, scanRequestCode);
                }
                break;
            case R.id.save:
                // Submission stops here when uid or the label is empty; validateInput has already
                // shown the reason.
                if (!validateInput()) return;
                submitAddGuanXin();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan reply carrying data is used, so a cancelled scan leaves the
        // current values.
        if (requestCode == scanRequestCode && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("scanMsg");
            // The scanned text is used as the lookup key and appended directly to the request
            // path.
            searchUserInfo(result);
        }
    }

    private boolean validateInput() {
        // uid is checked before name, so with both empty only the uid message appears. phone is
        // not checked.
        if (TextUtils.isEmpty(uid)) {
            showShortToast("输入有误，请检查");
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            showShortToast("请输入关注人称谓");
            return false;
        }
        return true;
    }


    private LinearLayout createDeviceItem(String deviceTile) {
        // The row is inflated with the container as parent but not attached, so it takes the
        // container's layout params and the caller adds it. The layout's first child must be a
        // TextView.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.include_device_item, addYyDevicesContent, false);
        ((TextView) linearLayout.getChildAt(0)).setText(deviceTile);
        return linearLayout;
    }


    private void searchUserInfo(String imei) {
        EasyHttp.get("/autha/v3/client/searchInfo2/" + imei).execute(new SimpleCallBack<SearchUserInfoModel>() {
            @Override
            public void onSuccess(SearchUserInfoModel model) {
                // A null model changes nothing. Otherwise uid and phone are replaced and the
                // device rows are rebuilt as in initView. Setting the UID text here also fires its
                // watcher, which writes the same value back to uid.
                if (model != null) {
                    uid = model.getUid();
                    phone = model.getPhone();

                    addInputYyId.setText(uid);
                    addInputYyImId.setText(model.getImei());
                    List<SearchUserInfoModel.Device> deviceArray = model.getDevices();
                    if (deviceArray != null && deviceArray.size() > 0) {
                        imeiGroup.setVisibility(View.VISIBLE);
                        addYyDevicesContent.removeAllViews();
                        for (int i = 0; i < deviceArray.size(); i++) {
                            String deviceTile = String.format(Locale.getDefault(), "%s  已绑定%s(%s)", deviceArray.get(i).getImei(), deviceArray.get(i).getPtype(), deviceArray.get(i).getDevType());
                            LinearLayout linearLayout = createDeviceItem(deviceTile);
                            addYyDevicesContent.addView(linearLayout);
                        }

                    } else {
                        addYyDevicesContent.removeAllViews();
                        LinearLayout linearLayout = createDeviceItem("暂无绑定设备");
                        addYyDevicesContent.addView(linearLayout);
                        imeiGroup.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure the earlier values and device rows stay in place.
                showShortToast(e.getMessage());
            }
        });
    }
}
