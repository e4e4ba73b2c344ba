/*
 * Runs the user settings screen: it shows the installed version, looks up the newest release from
 * the server, and sends taps on the settings rows to other screens, web pages, update checks,
 * logout and the sales-outlet finder. The server version model is cached in appModel by
 * fetchLatestVersion and reused by checkForUpdate, so an update check after the first lookup needs
 * no second request. An update goes through several steps: the update dialog, a background
 * download with automatic install turned off, an install prompt, a check of the unknown-sources
 * permission, and then the system package installer. Logout first calls the server and clears
 * local session state only after that call succeeds.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.king.app.updater.callback.UpdateCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.MyApplication;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.UserLoginEvent;
import com.sytevio.yydj.common_utils.AppSettingsHelper;
import com.sytevio.yydj.common_utils.AppUpdateUtils;
import com.sytevio.yydj.common_utils.permission.PermissionCallback;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.AppModel;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.services.BluetoothService;
import com.sytevio.yydj.tencent.im.bean.IMUserInfo;
import com.sytevio.yydj.ui.device.BlueToothFirstActivity;
import com.sytevio.yydj.ui.device.BlueToothLinkActivity;
import com.sytevio.yydj.ui.main_activity.ActivityDeviceList;
import com.sytevio.yydj.ui.main_activity.ActivityJingJiLianXiRen;
import com.sytevio.yydj.ui.main_activity.YinSiSettingActivity;
import com.sytevio.yydj.ui.mall.ActivitySalesOutlets;
import com.sytevio.yydj.ui.menu_activity.BingDingAccountActivity;
import com.sytevio.yydj.ui.menu_activity.BingDingDeviceActivity;
import com.sytevio.yydj.ui.menu_activity.CareMeActivity;
import com.sytevio.yydj.ui.menu_activity.MeCareActivity;
import com.sytevio.yydj.ui.menu_activity.NoticesSettingsActivity;
import com.sytevio.yydj.ui.menu_activity.WatchContactsActivity;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.AppUtils;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.king.app.updater.AppUpdater;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import location.PreferenceHelper;
import location.UserManager;
import session.SessionManager;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class MeSettingsActivity extends BaseActivity {
    @BindView(R.id.me_settings_title)
    NormalTitleBar meSettingsTitle;
    @BindView(R.id.app_version)
    TextView appVersion;

    /**
     * Caches the last version model from the server. It stays null until one of the two version
     * requests succeeds, and checkForUpdate reads it to skip a network call.
     */
    private AppModel appModel;           // 服务器返回的最新版本模型
    /**
     * Set only just before the update dialog is shown. The install prompt reads it for its message
     * and falls back to the installed version name when it is null.
     */
    private String latestVersion;         // 最新版本号
    /**
     * Kept so the updater instance stays referenced for as long as the download runs.
     */
    private AppUpdater downloader;       // 下载器实例
    /**
     * The downloaded package. It is stored on download finish and again before opening the
     * permission settings, so onActivityResult can continue the install.
     */
    private File apkFile;
    /**
     * Request code that ties the result of the unknown-sources settings screen back to
     * onActivityResult.
     */
    private static final int installRequestCode = 1001;

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_settings;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        meSettingsTitle.setTitleText(getString(R.string.me_settings_title)).setOnBackFinish(this);

        // Shows the installed version at once with a "V1-" prefix, for example version name 2.3
        // shows as V1-2.3. updateVersionLabel may replace it when the server answers.
        appVersion.setText(String.format(Locale.getDefault(), "当前版本：V1-%s", AppUtils.getVersionName(this)));

        fetchLatestVersion();  // 获取最新版本号并更新 UI
    }

    /**
     * Asynchronous lookup of the newest release. On success it caches the model and refreshes the
     * label. On error the label keeps the installed-version text set in initView.
     */
    private void fetchLatestVersion() {
        EasyHttp.get("/autha/version/getLastVersion")
                .execute(new SimpleCallBack<AppModel>() {
                    @Override
                    public void onSuccess(AppModel model) {
                        appModel = model;
                        updateVersionLabel();  // 更新 UI 显示
                    }

                    @Override
                    public void onError(ApiException e) {
                        // 请求失败时保持默认文案
                    }
                });
    }

    /**
     * 根据当前版本与最新版本比较，更新TextView显示文字和颜色
     */
    private void updateVersionLabel() {
        // Guard against being called before any model has been cached.
        if (appModel == null) return;

        String latestVersion = appModel.getAppVersion();
        String currentVersion = AppUtils.getVersionName(this);
        // A positive result from compareVersions(latest, current) is treated as meaning the server
        // has a newer release. Zero or negative shows the up-to-date text. checkForUpdate uses the
        // same rule.
        int compareResult = AppUpdateUtils.compareVersions(latestVersion, currentVersion);

        if (compareResult > 0) {
            // 有新版本
            appVersion.setTextColor(Color.parseColor("#FF4646")); // 红色
            appVersion.setText("发现新版本");
        } else {
            // 已是最新版本
            appVersion.setTextColor(this.getResources().getColor(R.color.gray_deep)); // 灰色
            appVersion.setText(String.format(Locale.getDefault(), "当前版本：V1-%s", currentVersion));
        }
    }

    /**
     * One handler for every settings row. Each view ID listed in the annotation must have a case
     * below, otherwise tapping that row does nothing.
     */
    @OnClick({R.id.me_settings_b1_a1, R.id.me_settings_b1_t1, R.id.me_settings_b1_t2, R.id.me_settings_b1_t2_1, R.id.me_settings_b1_t7, R.id.me_settings_b1_t8, R.id.me_settings_b2_t0, R.id.me_settings_b2_t1, R.id.me_settings_b2_t2, R.id.me_settings_b2_t3, R.id.me_settings_b2_t4, R.id.me_settings_b2_t5, R.id.me_settings_b2_t6,  R.id.me_settings_b1_t4, R.id.me_settings_b1_t5, R.id.me_settings_shebei_liebiao, R.id.me_settings_b1_t6, R.id.me_settings_lianxiren, R.id.log_off, R.id.log_out, R.id.me_settings_sales, R.id.beian, R.id.me_settings_yinsi_shezhi})
    public void onClick(View view) {
        switch (view.getId()) {
            // This case has no break, so it falls through to the next case and both IDs open the
            // same device-binding screen.
            case R.id.me_settings_b1_a1:
                //设备绑定
            case R.id.me_settings_b1_t7:
                //设备绑定手表
                startActivity(BingDingDeviceActivity.class);
                break;

            case R.id.me_settings_b1_t2:
                startActivity(CareMeActivity.class);
                break;
            case R.id.me_settings_b1_t2_1:
                startActivity(MeCareActivity.class);
                break;
            case R.id.me_settings_b1_t1:
                startActivity(ActivityDeviceSetting.class);
                break;
            case R.id.me_settings_b1_t4:
                //通讯录
                startActivity(WatchContactsActivity.class);
                break;
            case R.id.me_settings_b1_t5:
                startActivity(BingDingAccountActivity.class);
                //绑定账号
                break;
            case R.id.me_settings_b1_t6:
                startActivity(NoticesSettingsActivity.class);
                //消息设置
                break;

            // Asks the server about a watch binding, then picks a Bluetooth screen. The server
            // response body is not read; the choice depends only on the saved "watchName"
            // preference.
            case R.id.me_settings_b1_t8:
                User userS = UserManager.getInstance().getUser();
                String memberId = null;
                // If the stored user has no id, "-1" is sent as memberId so the request still
                // carries the parameter.
                if (userS.getId() == null) {
                    memberId = "-1";
                } else {
                    memberId = userS.getId();
                }

                EasyHttp.get("/autha/v3/devices/hasBindL19")//获取用户是否绑定手表
                        .params("memberId", memberId)
                        .execute(new SimpleCallBack<Void>() {
                            @Override
                            public void onSuccess(Void avoid) {
                                String watchMac = PreferenceHelper.getInstance().getString("watchName", "");
                                // An empty or missing saved watch name opens the first-time
                                // pairing screen. Any saved value opens the link screen.
                                if (StringUtils.isEmpty(watchMac)) {
                                    startActivity(BlueToothFirstActivity.class);
                                } else {
                                    startActivity(BlueToothLinkActivity.class);
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                // On a failed request no screen opens; only the error message is
                                // shown.
                                showShortToast(e.getMessage());
                            }
                        });
                break;

            case R.id.me_settings_b2_t0:  // 检查更新
                checkForUpdate();
                break;

            case R.id.me_settings_b2_t1:  // 关于我们
                // The static web pages share one base URL. The conceal path uses its keyword query
                // parameter to pick which legal document is shown.
                String url = AppConfig.staticBaseUrl + "/yq/pages/index/aboutUs";
                WebUtils.openWebPage(this, "关于我们", url);
                break;
            case R.id.me_settings_b2_t2:  // 推荐我们
                String url2 = AppConfig.staticBaseUrl + "/yq/pages/index/recommendUs";
                WebUtils.openWebPage(this, "推荐我们", url2);
                break;

            case R.id.me_settings_b2_t3:  // 隐私政策
                String url3 = AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=conceal";
                WebUtils.openWebPage(this, "隐私政策", url3);
                break;
            case R.id.me_settings_b2_t4:  // 用户协议
                String url4 = AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=fwxy";
                WebUtils.openWebPage(this, "用户协议", url4);
                break;
            case R.id.me_settings_b2_t5:
                String url5 = AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=mzsm";
                WebUtils.openWebPage(this, "免责声明", url5);
                break;

            case R.id.me_settings_b2_t6:
                String url6 = AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=gxqsm";
                WebUtils.openWebPage(this, "管辖权声明", url6);
                break;

            case R.id.me_settings_lianxiren:
                //紧急联系人
                startActivity(ActivityJingJiLianXiRen.class);
                break;

            case R.id.log_off:
                showLogOffDialog();
                break;

            case R.id.log_out://退出
                // Logout asks for confirmation first. The negative button has an empty listener,
                // so it only closes the dialog.
                new DialogBuilder(this).build().setTitle("退出")
                        .setMessage("您确定要退出登录吗？")
                        .setPositiveButton(v -> {
                            logout2();
                        }).setNegativeButton(v -> {
                        }).show();
                break;

            case R.id.me_settings_sales:
                openSalesOutlets();
                break;
            case R.id.beian:
                // A fixed external address, unlike the other web pages, which are built from
                // AppConfig.staticBaseUrl.
                String beianUrl = "https://beian.miit.gov.cn/";
                WebUtils.openWebPage(mContext, "ICP/IP地址/域名信息备案管理系统", beianUrl);
                break;
            case R.id.me_settings_shebei_liebiao:
                //设备列表
                startActivity(ActivityDeviceList.class);
                break;

            case R.id.me_settings_yinsi_shezhi:
                //隐私设置
                startActivity(YinSiSettingActivity.class);
                break;
        }
    }

    /**
     * 检查更新：直接使用fetchLatestVersion返回的AppModel，避免重复请求
     */
    private void checkForUpdate() {
        // Fast path: reuse the model cached by fetchLatestVersion and return before any network
        // call.
        if (appModel != null) {
            String latestVersion = appModel.getAppVersion();
            if (AppUpdateUtils.compareVersions(latestVersion, AppUtils.getVersionName(this)) > 0) {
                // Stores the version in the field, not in the local variable that shadows it, so
                // the install prompt can name it later.
                this.latestVersion = latestVersion;
                showUpdateDialog(appModel);
            } else {
                showShortToast("已经是最新版本");
            }
            return;
        }
        // 如果appModel之前没有拉到，则动态请求一次
        EasyHttp.get("/autha/version/getLastVersion")
                .execute(new SimpleCallBack<AppModel>() {
                    @Override
                    public void onSuccess(AppModel model) {
                        appModel = model;
                        // Unlike the fast path, this stores latestVersion even when no newer
                        // release is found.
                        latestVersion = model.getAppVersion();
                        if (AppUpdateUtils.compareVersions(model.getAppVersion(), AppUtils.getVersionName(MeSettingsActivity.this)) > 0) {
                            showUpdateDialog(model);
                        } else {
                            showShortToast("已经是最新版本");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * 展示更新对话框
     */
    private void showUpdateDialog(AppModel appModel) {
        String version = appModel.getAppVersion();
        String info = appModel.getAppInfo();

        // The server separates release-note lines with '$'. The pattern is escaped because '$' is
        // a regex anchor in String.split. For example "A$B$C" becomes "A\nB\nC\n". With "A$B$",
        // split drops the trailing empty piece, so the result is "A\nB\n".
        if (info != null && info.contains("$")) {
            StringBuilder sb = new StringBuilder();
            String[] arr = info.split("\\$");
            for (String segment : arr) {
                sb.append(segment).append("\n");
            }
            info = sb.toString();
        }

        new XPopup.Builder(this).autoDismiss(Boolean.TRUE)
                .asConfirm("发现新版本(V1-" + version + ")", info == null ? "" : info, "以后再说", "立即更新", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                downloadUpdate(appModel.getDownUrl());
                            }
                        }, null,
                        false, R.layout.dialog_confirm)
                .show();
    }

    private void downloadUpdate(String downloadUrl) {
        // setInstallApk(false) stops the updater from launching the installer by itself.
        // Installing waits for the user's confirmation in showInstallReadyDialog.
        downloader = new AppUpdater.Builder()
                .setUrl(downloadUrl)
                .setInstallApk(false)
                .build(this)
                .setUpdateCallback(new UpdateCallback() {

                    @Override
                    public void onStart(String title) {
                        // onCancel, onProgress and onDownloading have empty bodies, so no progress
                        // is shown between this start message and finish or error.
                        ToastUtils2.show("开始下载更新...");
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtils2.show("下载失败：" + e.getMessage());
                    }

                    @Override
                    public void onFinish(File file) {
                        // 在这里只做状态更新和弹出提示，不要执行打开动作
                        apkFile = file;
                        // The download can finish after the user has left this screen. Showing a
                        // popup on a finishing or destroyed activity would attach a dialog to a
                        // dead window, so the file is kept and no prompt is shown.
                        if (isFinishing() || isDestroyed()) return;
                        showInstallReadyDialog(file);
                    }

                    @Override
                    public void onProgress(long p1, long p2, boolean useCellarNet) {

                    }

                    @Override
                    public void onDownloading(boolean useCellarNet) {

                    }
                });

        downloader.start();
    }

    /**
     * 下载完成后提示用户安装
     */
    private void showInstallReadyDialog(File file) {
        // latestVersion may be null if no update dialog set it. The prompt then shows the
        // installed version name instead.
        String version = latestVersion;
        if (version == null) {
            version = AppUtils.getVersionName(this);
        }
        new XPopup.Builder(this).autoDismiss(Boolean.TRUE)
                .asConfirm("新版本更新",
                        "V1-" + version + "版本已完成下载，点击安装按钮立即更新。",
                        "取消", "立即安装",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                checkInstallPermissionAndInstall(file);
                            }
                        }, null,
                        false, R.layout.dialog_confirm)
                .show();
    }

    /**
     * 点击安装时检查安装权限（Android O及以上）
     */
    private void checkInstallPermissionAndInstall(File file) {
        // From Android 8.0 (API 26) installing packages needs the per-app "install unknown apps"
        // grant, which canRequestPackageInstalls reports. Earlier releases have no such check, so
        // those devices go straight to the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                new XPopup.Builder(this).autoDismiss(Boolean.TRUE)
                        .asConfirm("安装权限说明",
                                "安装新版本需要开启\"安装未知来源应用\"权限，是否前往开启？",
                                "取消", "去开启",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // 记录安装包，授权返回后继续安装
                                        apkFile = file;
                                        Intent intent = new Intent(
                                                android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                                Uri.parse("package:" + getPackageName()));
                                        startActivityForResult(intent, installRequestCode);
                                    }
                                }, null,
                                false, R.layout.dialog_confirm)
                        .show();
            } else {
                // 已有权限直接安装
                launchInstaller(file);
            }
        } else {
            // 低于Android 8.0无需该权限，直接安装
            launchInstaller(file);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the unknown-sources settings screen are handled. The grant is checked
        // again because the user may come back without turning it on. On older releases this
        // request is never started, so that inner branch does not run there.
        if (requestCode == installRequestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (getPackageManager().canRequestPackageInstalls() && apkFile != null) {
                    launchInstaller(apkFile);
                } else {
                    ToastUtils2.show("未开启安装权限");
                }
            }
        }
    }

    private void launchInstaller(File file) {
        try {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri;
            // FileProvider turns the file path into a content URI that the installer can read. The
            // authority string must match a FileProvider declared for the app, or getUriForFile
            // throws, and the catch below shows the failure toast.
            apkUri = FileProvider.getUriForFile(this, "com.sytevio.yydj", file);
            // Without the read grant, the installer activity could not open the content URI.
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivity(installIntent);
        } catch (Exception e) {
            ToastUtils2.show("安装失败");
        }
    }

    /**
     * Confirmation for closing the account. On confirm it shows the success toast and then runs
     * the same logout2 routine as a normal logout.
     */
    private void showLogOffDialog() {
        new DialogBuilder(this).build().setTitle("注销账号")
                .setMessage("您确认注销账户吗？注销后您所有的个人信息以及设备绑定信息将全部清除，您之后如需重新使用，可以重新注册。")
                .setPositiveButton(v -> {
                    showShortToast("注销成功");
                    logout2();
                }).setNegativeButton(v -> {
                }).show();
    }

    /**
     * Server logout comes first. Local state is cleared only after it succeeds; on error the user
     * stays signed in and sees the message.
     */
    private void logout2() {
        EasyHttp.delete("/autha/logout")
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onSuccess(Void voids) {
                        // Sends a "0" login event on the RxBus so other screens listening for
                        // login_event can react to the user being signed out.
                        RxBus.getInstance().post("login_event", new UserLoginEvent("0"));
                        WebUtils.clearCache();
                        MyApplication.getInstance().currentUser = null;
                        SessionManager.getInstance().clear();
                        // Stops the Bluetooth service after the session is cleared, so no device
                        // connection keeps running for the signed-out user.
                        stopService(new Intent(MeSettingsActivity.this, BluetoothService.class));
                        // IM logout is asynchronous. Its success clears the cached IM user info,
                        // and its failure is only logged.
                        V2TIMManager.getInstance().logout(new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                // success
                                IMUserInfo.getInstance().cleanUserInfo();
                                IMUserInfo.getInstance().setUserInfo(null);
                                finish();
                            }

                            @Override
                            public void onError(int code, String desc) {
                                // failure
                                Log.w("MeSettingsActivity", new StringBuilder().append("failure, code:").append(code).append(", desc:").append(desc).toString());
                            }
                        });
                        // Runs right after the IM logout is started, so the screen closes without
                        // waiting for the IM callback. The IM success callback then calls finish()
                        // a second time.
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * Checks location permission before opening the sales-outlet screen. If it is missing, an
     * explanation dialog comes first, and the system request starts only after the user agrees.
     */
    private void openSalesOutlets() {
        final String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionsUtil permissionsUtil = new PermissionsUtil(this);

        // Both coarse and fine location are passed to hasPermissions together. Without permission
        // the explanation dialog is shown; otherwise the outlet screen opens directly.
        if (!permissionsUtil.hasPermissions(this, permissions)) {
            new DialogBuilder(this).build().setTitle("位置权限说明")
                    .setMessage("查看销售网点需要获取您当前的位置（仅在您使用时定位，不会在后台获取）。是否开启定位权限？")
                    .setPositiveButton(v -> {
                        permissionsUtil.requestPermissions(permissions, new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // 用户允许权限，继续操作
                                startActivity(ActivitySalesOutlets.class);
                            }

                            @Override
                            public void onDenied(List<String> deniedPermission) {
                                // 引导用户手动开启
                                AppSettingsHelper.openAppSettings(MeSettingsActivity.this);
                            }

                            @Override
                            public void onShouldShowRationale(List<String> deniedPermission) {
                                AppSettingsHelper.openAppSettings(MeSettingsActivity.this);
                            }
                        });
                    }).setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
        } else {
            // 用户允许权限，继续操作
            startActivity(ActivitySalesOutlets.class);
        }
    }

}
