/*
 * Runs a camera QR scanner screen: ZXingView reports to this activity through QRCodeView.Delegate,
 * and a successful scan vibrates, returns the text under the extra "scanMsg" with RESULT_OK and
 * finishes. initView requests camera and image permissions when they are missing. onStart and
 * onStop start and stop the camera. The album button decodes a chosen picture from its file path
 * instead, the light button toggles the flashlight, and the scan box's tip text gains or loses a
 * darkness hint as ambient brightness changes.
 */
package com.sytevio.yydj.ui.qrscan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.yydj.qrcode.core.QRCodeView;
import cn.yydj.qrcode.zxing.ZXingView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.AppSettingsHelper;
import com.sytevio.yydj.common_utils.permission.PermissionCallback;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.view.pictures.SelectPictureUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class QrScanActivity extends BaseActivity implements QRCodeView.Delegate {

    private static final String TAG = QrScanActivity.class.getSimpleName();

    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.scan_close)
    ImageView scanClose;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_scan;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        scanClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        // Sets up the picture selector that the album button later opens.
        SelectPictureUtils.getInstance()
                .init(this, this, false);
        String[] permissions = new String[]{Manifest.permission.CAMERA, PermissionsUtil.getImagePermission()};
        PermissionsUtil permissionsChecker = new PermissionsUtil(QrScanActivity.this);
        // When both permissions are already held, only the delegate is set here, and starting the
        // camera is left to onStart.
        if (!permissionsChecker.hasPermissions(this, permissions)) {
            permissionsChecker.requestPermissions(permissions, new PermissionCallback() {
                @Override
                public void onGranted() {
                    // The delegate is set before the camera starts so that results reach this
                    // activity.
                    mZXingView.setDelegate(QrScanActivity.this);
                    mZXingView.startCamera();
                    mZXingView.startSpot();
                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    // A denial for good sends the user to the app's settings screen. Nothing else
                    // is attempted here.
                    AppSettingsHelper.openAppSettings(QrScanActivity.this);
                }

                @Override
                public void onShouldShowRationale(List<String> deniedPermissions) {

                }
            });
        } else {
            mZXingView.setDelegate(QrScanActivity.this);
        }
    }

    @OnClick({R.id.light, R.id.album})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.light:
                mZXingView.toggleFlashlight();
                break;
            case R.id.album:
                SelectPictureUtils.getInstance()
                        .openPictureSelected(1)
                        .setOnSelectResults(new SelectPictureUtils.OnSelectResults() {
                            @Override
                            public void onResults(LocalMedia media) {
                                LogUtils.log(media.getRealPath());
                                mZXingView.startSpot();
                                mZXingView.decodeQRCode(media.getRealPath());
                            }
                        });
                break;
        }
    }

    @Override
    public void onOpenCameraError() {

    }

    @Override
    public void onScanSuccess(String result) {
        vibrate3();
        Intent intent = new Intent();
        intent.putExtra("scanMsg", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        // On dark the hint is appended once, guarded by contains; on light it is cut off together
        // with anything after it. For example, tip "A" becomes "A" plus the hint, and indexOf then
        // returns 1, so substring restores "A".
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    private void vibrate3() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 ms as feedback that a code was read.
        vibrator.vibrate(200);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();
        mZXingView.startSpot();
    }

    @Override
    protected void onStop() {
        // Stops the camera before super.onStop, pairing with startCamera in onStart.
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Lets the scan view release its resources before the activity is torn down.
        mZXingView.onDestroy();
        super.onDestroy();
    }
}
