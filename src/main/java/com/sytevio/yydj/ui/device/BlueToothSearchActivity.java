/*
 * Lists nearby Bluetooth devices and hands the chosen one to BlueToothLinkActivity. Resumes check
 * the permissions array, asking for it or sending the user to app settings, and check that
 * Bluetooth is on. Once permissions hold, startScan starts BluetoothService if needed, attaches
 * the listeners and asks for a list. Requests and results travel over the default EventBus: a type
 * 2 BluetoothWatchBean goes out 500 ms after each request, and a type 3 event fills the adapter
 * and ends the pull-to-refresh. The permissionsCheckedOnResult flag stops the check from running
 * twice after a return from app settings.
 */
package com.sytevio.yydj.ui.device;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.data.BleDevice;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.BluetoothWatchBean;
import com.sytevio.yydj.common_utils.permission.PermissionCallback;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.services.BluetoothService;
import com.sytevio.yydj.ui.adapter.BlueToothDeviceAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class BlueToothSearchActivity extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private BlueToothDeviceAdapter adapter;

    /**
     * Set by onActivityResult for request code 1 and cleared by the next onResume, which then
     * skips its own checkPermissions call. Because onActivityResult is delivered before onResume,
     * the check runs once per return.
     */
    private boolean permissionsCheckedOnResult;

    /**
     * Checked and requested as one set by checkPermissions; until they are reported granted, no
     * device list is requested.
     */
    String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * Reached only through startScan, so the refresh and item-tap listeners are attached only once
     * permissions are granted.
     */
    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestDeviceList();
            }
        });
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast assumes the list from the type 3 event holds BleDevice objects. The
                // tapped one is passed under the key data, and finish removes the search screen so
                // going back from the link screen skips it.
                BleDevice item = (BleDevice) adapter.getData().get(position);
                Intent intent = new Intent(BlueToothSearchActivity.this, BlueToothLinkActivity.class);
                intent.putExtra("data", item);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initData() {}

    private void startBluetoothService() {
        // Starting a service that is already running would deliver another start command to it, so
        // the intent is sent only when it is not running.
        if (!PermissionsUtil.isServiceRunning(this, BluetoothService.class)) {
            Intent service = new Intent(this, BluetoothService.class);
            startService(service);
        }
    }

    /**
     * Runs on each resume that finds permissions granted, and from onGranted after the system
     * prompt.
     */
    private void startScan() {
        startBluetoothService();
        initListener();
        requestDeviceList();
    }

    /**
     * Called on every onResume, except the one right after returning from app settings with
     * request code 1, where onActivityResult has already called it.
     */
    private void checkPermissions() {
        PermissionsUtil permissionsUtil = new PermissionsUtil(this);
        if (permissionsUtil.hasPermissions(this, permissions)) {
            startScan();
        } else {
            // On denial, or when the system says a rationale should be shown, the user is sent to
            // the settings dialog rather than asked again.
            permissionsUtil.requestPermissions(permissions, new PermissionCallback() {
                @Override
                public void onGranted() {
                    startScan();
                }

                @Override
                public void onDenied(@NonNull List<String> deniedPermissions) {
                    showPermissionSettingsDialog();
                }

                @Override
                public void onShouldShowRationale(@NonNull List<String> deniedPermissions) {
                    showPermissionSettingsDialog();
                }

            });
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_lanya_liebiao;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; without this registration onWatchEvent never
        // receives the device list.
        EventBus.getDefault().register(this);

        title.setTitleText("来电/微信提醒")
                .setOnBackListener(v -> finish())
                .setRightImageResource(R.drawable.ic_lanya_jiaocheng)
                .setOnRightImageListener(v -> {
                     WebUtils.openWebPage(this, "来电/微信提醒操作教程", AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=laidianweixin");
                });

        this.adapter = new BlueToothDeviceAdapter();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(adapter);
        this.smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1){
            permissionsCheckedOnResult = true;
            checkPermissions();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: a return from settings with code 1 makes onActivityResult set true and check;
        // onResume then sees true, resets it to false and skips; the next plain resume checks
        // again.
        if (permissionsCheckedOnResult) {
            permissionsCheckedOnResult = false;
        } else {
            checkPermissions();
        }
        //检测蓝牙是否开启
        int state = BluetoothAdapter.getDefaultAdapter().getState();
        // Tested on every resume, so after a return from the Bluetooth settings screen this test
        // runs again and the dialog reappears while Bluetooth is still off.
        if (state != BluetoothAdapter.STATE_ON) {
            // The dialog can't be dismissed by an outside touch or back, so the user must either
            // open Bluetooth settings or leave the screen through cancel.
            new XPopup.Builder(BlueToothSearchActivity.this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .autoDismiss(true)
                    .asConfirm("温馨提示", "你还没开启蓝牙，请打开蓝牙", "取消", "确认", new OnConfirmListener() {
                        public void onConfirm() {
                            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                            startActivity(intent);
                        }
                    }, new OnCancelListener() {
                        public void onCancel() {
                            finish();
                        }
                    }, false, R.layout.dialog_confirm).show();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEvent(BluetoothWatchBean event) {
        // Only type 3 is handled and any other event type is ignored; the annotation delivers it
        // on the main thread, so views are touched directly.
        switch (event.getEventType()) {
            case 3:
                smartRefreshLayout.finishRefresh();
                // setNewInstance replaces the whole list rather than appending, so each refresh
                // shows only the latest result.
                adapter.setNewInstance(event.getList());
                break;
        }
    }

    public void requestDeviceList() {
        // The no-argument Handler posts to the looper of the calling thread, the main thread here.
        // Each call queues its own post, so two quick refreshes send two type 2 events 500 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BluetoothWatchBean(2));
            }
        }, 500);
    }

    public void showPermissionSettingsDialog() {
        // Confirm opens this app's details page with request code 1, which onActivityResult uses
        // to run the check again; cancel closes the screen.
        new XPopup.Builder(this)
                .autoDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm("", "检测到您可能没有授权App定位/蓝牙和电话设备信息权限，将导致部分功能无法正常使用。请前往设置页面手动授权，我们将确保您的隐私安全。",
                        "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //跳转到设置界面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, 1);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }
                }, false, R.layout.dialog_confirm).show();
    }
}
