/*
 * Shows the state of eight settings (seven runtime permissions plus notifications) and lets the
 * user change each one by tapping its row. initView finds a status label and a row layout for each
 * entry. initData, which runs on every onResume, checks each entry, writes an enabled or disabled
 * label in a matching color, and installs that row's click listener. A granted row opens the app
 * settings page. A missing one requests the permission through PermissionsUtil and falls back to
 * the settings page when the request is denied or needs a rationale. Because the check runs in
 * onResume, returning from the settings page redraws every row.
 */
package com.sytevio.yydj.ui.main_activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.permission.PermissionCallback;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

import java.util.List;

/**
 * 隐私设置
 */
public class QuanXianGuanLiActivity extends BaseActivity {

    /**
     * Status labels, one per row, found in initView and given their text and color by initData.
     */
    private TextView cameraStatus;
    private TextView micStatus;
    private TextView storageStatus;
    private TextView locationStatus;
    private TextView notificationStatus;
    private TextView contactsStatus;
    private TextView phoneStateStatus;
    private TextView callPhoneStatus;

    /**
     * Row containers that receive the click listener for their entry in initData.
     */
    private LinearLayout cameraLayout;
    private LinearLayout micLayout;
    private LinearLayout storageLayout;
    private LinearLayout locationLayout;
    private LinearLayout notificationLayout;
    private LinearLayout contactsLayout;
    private LinearLayout phoneStateLayout;
    private LinearLayout callPhoneLayout;
    /**
     * Permission names checked and requested by initData; storage has no constant because its
     * permission comes from PermissionsUtil.getImagePermission().
     */
    private static final String CALL_PHONE_PERMISSION = Manifest.permission.CALL_PHONE;
    private static final String RECORD_AUDIO_PERMISSION = Manifest.permission.RECORD_AUDIO;
    private static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    private static final String LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String READ_CONTACTS_PERMISSION = Manifest.permission.READ_CONTACTS;
    private static final String READ_PHONE_STATE_PERMISSION = Manifest.permission.READ_PHONE_STATE;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quanxian_guanli;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // title is filled by QuanXianGuanLiActivity_ViewBinding, so binding must happen before
        // this line; the back action finishes this activity.
        title.setTitleText("隐私设置").setOnBackFinish(this);
        // These views are found by id rather than bound. initData uses all sixteen of them, so
        // initView must finish before the first onResume calls initData.
        cameraStatus = findViewById(R.id.tv_xiangji);
        micStatus = findViewById(R.id.tv_maikefeng);
        storageStatus = findViewById(R.id.tv_chucun);
        locationStatus = findViewById(R.id.tv_weizi);
        notificationStatus = findViewById(R.id.tv_tongzhi);
        contactsStatus = findViewById(R.id.tv_tongxunlu);
        phoneStateStatus = findViewById(R.id.tv_imei);
        callPhoneStatus = findViewById(R.id.tv_phone);
        //layout
        cameraLayout = findViewById(R.id.ll_xiangji);
        micLayout = findViewById(R.id.ll_maikefeng);
        storageLayout = findViewById(R.id.ll_chucun);
        locationLayout = findViewById(R.id.ll_weizhi);
        notificationLayout = findViewById(R.id.ll_tongzhi);
        contactsLayout = findViewById(R.id.ll_tongxunlu);
        phoneStateLayout = findViewById(R.id.ll_imei);
        callPhoneLayout = findViewById(R.id.ll_dianhua);
    }

    private void initListener() {
    }

    /**
     * The only field this class gets from the binding class; every other view is found in
     * initView.
     */
    @BindView(R.id.title)
    NormalTitleBar title;

    /**
     * Rebuilds every row from the current state. It is called from each onResume, and
     * setOnClickListener replaces the previous listener, so each row's tap action always matches
     * the state just checked.
     */
    private void initData() {
        // A new PermissionsUtil for each call; the listeners below capture this instance and use
        // it when a row is tapped later.
        PermissionsUtil permissionsUtil = new PermissionsUtil(this);
        // Granted: blue label, and tapping the row opens the app settings, where the permission
        // can be turned off.
        if (permissionsUtil.hasPermissions(this, CAMERA_PERMISSION)) {
            cameraStatus.setText("已开启");
            cameraStatus.setTextColor(getResources().getColor(R.color.color_1D7DEE));
            cameraLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                }
            });
        } else {
            // Not granted: grey label, and tapping the row requests only this permission.
            cameraStatus.setText("未开启");
            cameraStatus.setTextColor(getResources().getColor(R.color.c333333));
            cameraLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // onGranted is empty here; the label is updated the next time onResume runs
                    // initData. Both a denial and the rationale case send the user to the app
                    // settings page.
                    permissionsUtil.requestPermissions(new String[]{CAMERA_PERMISSION}, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                        }

                        @Override
                        public void onDenied(List<String> deniedPers) {
                            WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                        }

                        @Override
                        public void onShouldShowRationale(List<String> deniedPers) {
                            //立即去使用权限
                            WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                        }
                    });
                }
            });
        }

        //麦克风
        if (permissionsUtil.hasPermissions(this, RECORD_AUDIO_PERMISSION)) {
            // Microphone row: same pattern as the camera row, using RECORD_AUDIO.
            micStatus.setText("已开启");
            micStatus.setTextColor(getResources().getColor(R.color.color_1D7DEE));
            micLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                }
            });
        } else {
            micStatus.setText("未开启");
            micStatus.setTextColor(getResources().getColor(R.color.c333333));
            // The request and its fallbacks match the camera row, with RECORD_AUDIO as the only
            // permission asked for.
            micLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    permissionsUtil.requestPermissions(new String[]{RECORD_AUDIO_PERMISSION}, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                        }

                        @Override
                        public void onDenied(List<String> deniedPers) {
                            WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                        }

                        @Override
                        public void onShouldShowRationale(List<String> deniedPers) {
                            //立即去使用权限
                            WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                        }
                    });
                }
            });
        }

        //存储卡
        if (permissionsUtil.hasPermissions(this, PermissionsUtil.getImagePermission())) {
            // Storage is judged by whatever permission getImagePermission returns; the label and
            // listener follow the camera pattern.
            storageStatus.setText("已开启");
            storageStatus.setTextColor(getResources().getColor(R.color.color_1D7DEE));
            storageLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                }
            });
        } else {
            storageStatus.setText("未开启");
            storageStatus.setTextColor(getResources().getColor(R.color.c333333));
            storageLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The request uses the same getImagePermission() value as the check above, so
                    // the check and the request cover the same permission.
                    permissionsUtil.requestPermissions(new String[]{PermissionsUtil.getImagePermission()}, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                        }

                        @Override
                        public void onDenied(List<String> deniedPers) {
                            WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                        }

                        @Override
                        public void onShouldShowRationale(List<String> deniedPers) {
                            //立即去使用权限
                            WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                        }
                    });
                }
            });
        }

        //位置信息
        if (permissionsUtil.hasPermissions(this, LOCATION_PERMISSION)) {
            // Location counts as enabled only when ACCESS_FINE_LOCATION is held; no other location
            // permission is checked.
            locationStatus.setText("已开启");
            locationStatus.setTextColor(getResources().getColor(R.color.color_1D7DEE));
            locationLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                }
            });
        } else {
            locationStatus.setText("未开启");
            locationStatus.setTextColor(getResources().getColor(R.color.c333333));
            locationLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // A denied or rationale result opens the app settings, as in the other rows.
                    permissionsUtil.requestPermissions(new String[]{LOCATION_PERMISSION}, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                        }

                        @Override
                        public void onDenied(List<String> deniedPers) {
                            WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                        }

                        @Override
                        public void onShouldShowRationale(List<String> deniedPers) {
                            //立即去使用权限
                            WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                        }
                    });
                }
            });
        }

        //通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Needs API 26 or later; on older versions this code changes neither the label nor the
            // listener of the notification row.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Notifications are an app-level switch rather than a runtime permission, so
            // areNotificationsEnabled alone decides the label.
            boolean isNotificationsEnabled = notificationManager.areNotificationsEnabled();
            if (isNotificationsEnabled) {
                //手机通知开启
                notificationStatus.setText("已开启");
                notificationStatus.setTextColor(getResources().getColor(R.color.color_1D7DEE));
                notificationLayout.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Opens the system notification settings for this package, named through
                        // EXTRA_APP_PACKAGE.
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, getPackageName());
                        QuanXianGuanLiActivity.this.startActivity(intent);
                    }
                });
            } else {
                //手机通知没有开启
                notificationStatus.setText("未开启");
                notificationStatus.setTextColor(getResources().getColor(R.color.c333333));
                notificationLayout.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Same target as the enabled case; the two branches differ only in label
                        // text and color.
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, getPackageName());
                        QuanXianGuanLiActivity.this.startActivity(intent);
                    }
                });
            }
        }

        //通讯录
        if (permissionsUtil.hasPermissions(this, READ_CONTACTS_PERMISSION)) {
            // Contacts row: READ_CONTACTS, handled with the camera pattern.
            contactsStatus.setText("已开启");
            contactsStatus.setTextColor(getResources().getColor(R.color.color_1D7DEE));
            contactsLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                }
            });
        } else {
            contactsStatus.setText("未开启");
            contactsStatus.setTextColor(getResources().getColor(R.color.c333333));
            contactsLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Asks for READ_CONTACTS alone; a denial or rationale result goes to the app
                    // settings.
                    permissionsUtil.requestPermissions(new String[]{READ_CONTACTS_PERMISSION}, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                        }

                        @Override
                        public void onDenied(List<String> deniedPers) {
                            WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                        }

                        @Override
                        public void onShouldShowRationale(List<String> deniedPers) {
                            //立即去使用权限
                            WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                        }
                    });
                }
            });
        }

        //电话状态和imei
        if (permissionsUtil.hasPermissions(this, READ_PHONE_STATE_PERMISSION)) {
            // Phone state row: READ_PHONE_STATE, handled with the same pattern.
            phoneStateStatus.setText("已开启");
            phoneStateStatus.setTextColor(getResources().getColor(R.color.color_1D7DEE));
            phoneStateLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                }
            });
        } else {
            phoneStateStatus.setText("未开启");
            phoneStateStatus.setTextColor(getResources().getColor(R.color.c333333));
            phoneStateLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Asks for READ_PHONE_STATE alone, with the same settings fallback.
                    permissionsUtil.requestPermissions(new String[]{READ_PHONE_STATE_PERMISSION}, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                        }

                        @Override
                        public void onDenied(List<String> deniedPers) {
                            WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                        }

                        @Override
                        public void onShouldShowRationale(List<String> deniedPers) {
                            //立即去使用权限
                            WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                        }
                    });
                }
            });
        }

        //拨打电话
        if (permissionsUtil.hasPermissions(this, CALL_PHONE_PERMISSION)) {
            // Call row: CALL_PHONE, the last of the eight entries, handled with the same pattern.
            callPhoneStatus.setText("已开启");
            callPhoneStatus.setTextColor(getResources().getColor(R.color.color_1D7DEE));
            callPhoneLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                }
            });
        } else {
            callPhoneStatus.setText("未开启");
            callPhoneStatus.setTextColor(getResources().getColor(R.color.c333333));
            callPhoneLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Asks for CALL_PHONE alone; a denial or rationale result opens the app
                    // settings like the other rows.
                    permissionsUtil.requestPermissions(new String[]{CALL_PHONE_PERMISSION}, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                        }

                        @Override
                        public void onDenied(List<String> deniedPers) {
                            WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                        }

                        @Override
                        public void onShouldShowRationale(List<String> deniedPers) {
                            //立即去使用权限
                            WebUtils.openAppSettings(QuanXianGuanLiActivity.this);
                        }
                    });
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class.
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws every row on each resume, so changes made in the settings page or through a
        // permission dialog show up here.
        initData();
    }


}
