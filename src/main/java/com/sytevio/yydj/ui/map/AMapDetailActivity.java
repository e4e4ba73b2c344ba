/*
 * Shows a screen titled 电子围栏 with a button that places a phone call to the number in the
 * sos_t3_phone string resource. A tap checks the CALL_PHONE permission. If the app already holds
 * it, the call starts at once; otherwise the system permission prompt runs, and its result either
 * starts the call or opens the app's settings page.
 */
package com.sytevio.yydj.ui.map;

import android.Manifest;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.AppSettingsHelper;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class AMapDetailActivity extends BaseActivity {


    @BindView(R.id.title)
    NormalTitleBar title;

    /**
     * The launcher is registered in a field initializer because AndroidX allows registration only
     * before the activity reaches the started state.
     */
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                // 在回调中处理权限结果
                handlePermissionResult(isGranted);
            }
    );
    private void handlePermissionResult(Boolean isGranted) {
        // The boxed Boolean is unboxed here; after a denial the user is sent to the app settings
        // to grant the permission by hand.
        if (isGranted) {
            // 权限已授予
            openT3Call();
        } else {
            // 权限未授予
            AppSettingsHelper.openAppSettings(this);
        }
    }

    private void requestCallPermission() {
        // 检查所需的权限是否已经授予
        String[] permissions = {Manifest.permission.CALL_PHONE};
        PermissionsUtil permissionHelper = new PermissionsUtil(this);
        boolean hasPermission = permissionHelper.hasPermissions(this, permissions);
        if (!hasPermission) {
            // 请求所需的权限
            permissionLauncher.launch(Manifest.permission.CALL_PHONE);
        } else {
            // 权限已授予，可以进行后续操作
            openT3Call();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_amap_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("电子围栏").setOnBackFinish(this);
    }


    /**
     * Wired to open_tel by the matching view binding class, which also debounces the click.
     */
    @OnClick(R.id.open_tel)
    public void onClick() {
        requestCallPermission();
    }
    private void openT3Call(){
        WebUtils.callPhone(this, getString(R.string.sos_t3_phone));
    }
}
