/*
 * Hosts the app's four-tab main screen, switching among four fragments, and runs the in-app update
 * flow from version check through download dialog to APK install. On creation it first asks for
 * privacy consent; only after consent does it build the fragments, request the notification
 * permission and check for updates. A logged-in user also gets the Bluetooth,
 * notification-listener and phone-call services started. EventBus events, RxManager messages and
 * deep links feed in from outside to show the device guide overlay, update the unread badge on the
 * fourth tab, or query the bound-device annuity status. The activity holds the state these paths
 * share: the fragments, the downloaded APK and its version, the updater, and the guide step
 * counter.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.amap.api.maps.MapsInitializer;
import com.flyco.tablayout.CommonTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sytevio.yydj.MyApplication;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.JianKangEvent;
import com.sytevio.yydj.bean.TabEntity;
import com.sytevio.yydj.bean.UnReadMsgEvent;
import com.sytevio.yydj.bean.YinDaoEvent;
import com.sytevio.yydj.common_utils.AppUpdateUtils;
import com.sytevio.yydj.common_utils.ResourceUtils;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.model.AppModel;
import com.sytevio.yydj.http.model.BindDeviceAnnuityModel;
import com.sytevio.yydj.http.model.UnReadNumModel;
import com.sytevio.yydj.services.BluetoothService;
import com.sytevio.yydj.services.NotificationService;
import com.sytevio.yydj.services.PhoneCallService;
import com.sytevio.yydj.ui.main_activity.ActivityAnnuity;
import com.sytevio.yydj.ui.main_activity.BindDeviceActivity;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.AppUtils;
import com.jaydenxiao.common.commonutils.ThreadUtils;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.jaydenxiao.common.commonwidget.AgreementDialog;
import com.king.app.dialog.AppDialog;
import com.king.app.updater.UpdateConfig;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import com.flyco.tablayout.listener.OnTabSelectListener;

import badge.BadgeUtils;

import location.PreferenceHelper;
import location.UserManager;

import login.LoginManager;

import rx.functions.Action1;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：主界面
 */
public class MainActivityNew extends BaseActivity implements UMLinkListener {

    private static final String TAG = "MainActivityNew";

    /**
     * Assigned only in initFragments, either newly created or looked up by tag after recreation,
     * so they are null until then; showFragment, onYinDaoEvent and the unReadMsg subscription all
     * read them.
     */
    private FragmentHome homeFragment;
    private FragmentJianKang jianKangFragment;
    private FragmentMall mallFragment;
    private FragmentMy myFragment;

    /**
     * setupTabs reads the three arrays in parallel, so title i goes with icon i of each icon array
     * and with case i of showFragment; index 3 is also the tab whose badge updateUnreadBadge
     * drives.
     */
    private String[] tabTitles = {"首页", "健康", "商城", "我的"};
    private int[] tabIconsNormal = {R.drawable.icon_tab_home_false, R.drawable.icon_tab_jiankang_false, R.drawable.icon_tab_mall_false, R.drawable.icon_tab_my_false};
    private int[] tabIconsSelected = {R.drawable.icon_tab_home_true, R.drawable.icon_tab_jiankang_true, R.drawable.icon_tab_mall_true, R.drawable.icon_tab_my_true};
    /**
     * Filled by setupTabs, one TabEntity per title, then handed to the tab layout.
     */
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Set from the launching intent's "from" and "type" extras only when both extras are present;
     * otherwise both stay null.
     */
    private String intentType;
    private String fromSource;
    private EventBus eventBus;
    /**
     * Added to the server's unread number in UnReadNumListener before the badge is drawn; it
     * starts at 0 and this class never assigns it again.
     */
    private long noticeCount = 0;
    /**
     * Latest unread count, from either the sticky UnReadNumModel event or the unread-number
     * request.
     */
    private Integer unReadNum=0;

    /**
     * Matched in onActivityResult to resume the install after the user returns from the
     * unknown-sources settings screen.
     */
    private static final int requestCodeInstall = 1001;
    /**
     * Matched in onRequestPermissionsResult for the POST_NOTIFICATIONS request.
     */
    private static final int requestCodeNotification = 1002;
    /**
     * Static, so it keeps counting across instances of this activity in the same process; each
     * showNotification pre-increments it and shows it as the notification number.
     */
    private static int notificationCount = 0;

    /**
     * Set when a download starts in UpdateNowListener, so the dialog's cancel button can stop that
     * download; null before any download.
     */
    com.king.app.updater.AppUpdater updateManager = null;

    /**
     * Shows the fragment for a tab position and hides the other three in one transaction.
     * Positions outside 0 to 3 match no case, so the begun transaction is never committed and
     * nothing changes. The fragments must already be added by initFragments, or hide/show get
     * null.
     */
    private void showFragment(int position) {


        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                transaction.hide(mallFragment);
                transaction.hide(myFragment);
                transaction.hide(jianKangFragment);
                transaction.show(homeFragment);
                // Raising the cap to RESUMED lets the shown fragment reach onResume; initFragments
                // caps three of the four at CREATED, so without this they could not start. The
                // fragments hidden here keep the cap they already had.
                transaction.setMaxLifecycle(homeFragment, Lifecycle.State.RESUMED);
                // commitAllowingStateLoss does not throw when called after the activity state was
                // saved; the change may then be missing after a restore.
                transaction.commitAllowingStateLoss();
                break;
            case 1:
                transaction.hide(homeFragment);
                transaction.hide(mallFragment);
                transaction.hide(myFragment);
                transaction.show(jianKangFragment);
                transaction.setMaxLifecycle(jianKangFragment, Lifecycle.State.RESUMED);
                transaction.commitAllowingStateLoss();
                break;
            case 2:
                transaction.hide(homeFragment);
                transaction.hide(jianKangFragment);
                transaction.hide(myFragment);
                transaction.show(mallFragment);
                transaction.setMaxLifecycle(mallFragment, Lifecycle.State.RESUMED);
                transaction.commitAllowingStateLoss();
                break;

            case 3:
                transaction.hide(homeFragment);
                transaction.hide(jianKangFragment);
                transaction.hide(mallFragment);
                transaction.show(myFragment);
                transaction.setMaxLifecycle(myFragment, Lifecycle.State.RESUMED);
                transaction.commitAllowingStateLoss();
                break;
        }
    }


    /**
     * Asks AppUpdateUtils for the latest app info and routes the loaded AppModel through
     * onAppInfoLoaded into showUpdateDialog.
     */
    private void checkAppUpdate() {
        AppUpdateUtils.checkForUpdate(MainActivityNew.this, model -> onAppInfoLoaded(model), null);
    }

    /**
     * On Android 8.0+ the app needs the "install unknown apps" grant for itself; without it the
     * user is sent to settings first and the install resumes in onActivityResult. Below 8.0, or
     * when already granted, the installer opens at once.
     */
    private void installApk(File apkFile) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //检查是否有安装权限
            if (!getPackageManager().canRequestPackageInstalls()) {
                new com.lxj.xpopup.XPopup.Builder(this)
                        .autoDismiss(true)
                        .asConfirm("安装权限说明", "安装新版本需要开启\"安装未知来源应用\"权限，是否前往开启？",
                                "取消", "去开启",
                                new com.lxj.xpopup.interfaces.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Kept in the field because the settings screen returns
                                        // through onActivityResult, which has no other way to find
                                        // the file.
                                        MainActivityNew.this.apkFile = apkFile;
                                        // 引导用户手动开启安装权限
                                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
                                        // The result comes back to onActivityResult under
                                        // requestCodeInstall.
                                        startActivityForResult(intent, requestCodeInstall);
                                    }
                                }, null, false, R.layout.dialog_confirm).show();

            } else {
                openApkInstaller(apkFile);
            }

        } else {
            openApkInstaller(apkFile);
        }
    }

    /**
     * Runs only on API 33+, where POST_NOTIFICATIONS is a runtime permission, and only if it is
     * not yet granted; the answer arrives in onRequestPermissionsResult.
     */
    private void requestNotificationPermission() {
        // 请求权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, requestCodeNotification);
            }
        }
    }


    /**
     * Opens the system package installer for a downloaded APK through a content URI. Any
     * exception, such as FileProvider rejecting the file, is caught and reported with a toast.
     */
    private void openApkInstaller(File apkFile) {
        try {
            // 创建安装 Intent
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // getUriForFile requires this authority and the file's directory to be declared for a
            // FileProvider in the manifest; otherwise it throws, which lands in the catch below.
            Uri fileUri = FileProvider.getUriForFile(this, "com.sytevio.yydj", apkFile);
            // Lets the installer read the content URI, which it could not open without this grant.
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            startActivity(installIntent);
        } catch (Exception e) {
            ToastUtils2.showShort("安装失败");
        }
    }

    /**
     * Callback target for checkAppUpdate; every loaded model goes straight to the update dialog.
     */
    private void onAppInfoLoaded(AppModel model) {
        showUpdateDialog(model);
    }

    /**
     * Asks the user to install the finished download; confirming runs installApk, which may detour
     * through the permission screen.
     */
    private void showInstallDialog(File apkFile) {
        // Uses the server version kept by showUpdateDialog; if that is null it falls back to this
        // app's own version name.
        String versionName = appVersion;
        if (versionName == null) {
            versionName = AppUtils.getVersionName(this);
        }

        new com.lxj.xpopup.XPopup.Builder(this)
                .autoDismiss(true)
                .asConfirm("新版本更新", "V1-" + versionName + "版本已完成下载，点击安装按钮立即更新。",
                        "取消", "立即安装",
                        new com.lxj.xpopup.interfaces.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                installApk(apkFile);
                            }
                        }, null, false, R.layout.dialog_confirm).show();
    }

    /**
     * Written when a download finishes and again when the user agrees to open install settings;
     * read by onActivityResult to resume the install.
     */
    private File apkFile;
    /**
     * Version string from the last AppModel shown, read by showInstallDialog for its message.
     */
    private String appVersion;


    private void startUpdateDownload(com.king.app.updater.AppUpdater manager) {
        // 开始下载
        manager.start();
    }

    /**
     * 设置 AppUpdater 版本更新
     */
    private void showUpdateDialog(AppModel appModel) {
        // Builds the custom update dialog. The version is saved for the later install prompt, the
        // download URL goes into UpdateConfig, and the update-now and cancel buttons get their
        // listeners. appInfo must be non-null, since contains is called on it.
        appVersion = appModel.getAppVersion();
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setUrl(appModel.getDownUrl());
        MainActivityNew activity = MainActivityNew.this;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_app_update, null);
        TextView tvContent = view.findViewById(R.id.update_description);
        String appInfo = appModel.getAppInfo();
        // A "$" in the description marks a line break; "Fix A$Fix B" becomes "Fix A\nFix B\n".
        // split drops trailing empty pieces, so a trailing "$" adds no blank line.
        if (appInfo.contains("$")) {
            StringBuilder sb = new StringBuilder();
            String[] s = appInfo.split("\\$");
            for (String s1 : s) {
                sb.append(s1);
                sb.append("\n");
            }
            tvContent.setText(sb.toString());
        } else {
            tvContent.setText(appInfo);
        }
        ProgressBar progressBar = view.findViewById(R.id.update_progressBar);
        TextView tvContent2 = view.findViewById(R.id.update_bfb);
        Button updateButton = view.findViewById(R.id.update_now);
        // The listener gets the progress views and the button itself, so one click can swap the
        // button for the progress display.
        updateButton.setOnClickListener(new UpdateNowListener(this, progressBar, tvContent2, updateButton, updateConfig));
        ImageView btn_cancel = view.findViewById(R.id.update_cancel);
        /**
         * 取消更新，
         */
        btn_cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Closes the dialog and, if a download was started, stops it; before any download
                // updateManager is null and only the dialog closes.
                AppDialog.INSTANCE.dismissDialog();
                if (updateManager != null) {
                    updateManager.stop();
                }
            }
        });


        AppDialog.INSTANCE.showDialog(this, view, true);
    }

    /**
     * Click handler for the update button: it starts the download and reports progress into the
     * dialog views it was given. NoDoubleClickListener filters rapid repeat clicks, so one tap
     * starts one download.
     */
    class UpdateNowListener extends NoDoubleClickListener {

        final MainActivityNew mainActivity;
        final ProgressBar bar;
        final TextView progressText;
        final Button button;
        final UpdateConfig config;

        UpdateNowListener(MainActivityNew activity, ProgressBar progressBar, TextView textView, Button button, UpdateConfig config) {
            this.mainActivity = activity;
            this.bar = progressBar;
            this.progressText = textView;
            this.button = button;
            this.config = config;
        }

        @Override
        protected void onNoDoubleClick(View v) {
            bar.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            button.setVisibility(View.GONE);
            // setInstallApk(false) keeps the library from launching the installer itself, so the
            // finished file goes through onFinish and this activity's own install prompt. The
            // updater is saved on the activity before start so the cancel button can reach it.
            mainActivity.updateManager = new com.king.app.updater.AppUpdater.Builder()
                    .setUrl(config.getUrl())
                    .setInstallApk(false)
                    .build(MainActivityNew.this)
                    .setHttpManager(com.king.app.updater.http.OkHttpManager.getInstance())
                    .setUpdateCallback(new UpdateDownloadCallback(this));
            startUpdateDownload(mainActivity.updateManager);
        }

        /**
         * Receives the updater's download events and forwards them to the activity through the
         * owning listener.
         */
        class UpdateDownloadCallback implements com.king.app.updater.callback.UpdateCallback {
            final UpdateNowListener listener;

            UpdateDownloadCallback(UpdateNowListener listener) {
                this.listener = listener;
            }

            @Override
            public void onStart(String url) {
                // Passing current 0 makes updateDownloadProgress show the start text rather than a
                // percentage.
                listener.mainActivity.updateDownloadProgress(listener.bar, listener.progressText, 0, 100);
            }

            @Override
            public void onProgress(long current, long total, boolean isChange) {
                // Redraws only when the updater flags a change, so repeated identical values do
                // not reset the text.
                if (isChange) {
                    listener.mainActivity.updateDownloadProgress(listener.bar, listener.progressText, current, total);
                }
            }

            @Override
            public void onDownloading(boolean downloading) {
            }

            @Override
            public void onFinish(File apkFile) {
                // The dialog is dismissed and the file kept before the lifecycle check, so even
                // when the activity is going away the file is still recorded.
                AppDialog.INSTANCE.dismissDialog();
                listener.mainActivity.apkFile = apkFile;
                // Showing a new dialog on a finishing or destroyed activity would fail, so the
                // install prompt is skipped then.
                if (listener.mainActivity.isFinishing() || listener.mainActivity.isDestroyed()) {
                    return;
                }
                listener.mainActivity.showInstallDialog(apkFile);
            }

            @Override
            public void onError(Exception e) {
                // Any download failure closes the dialog, logs the exception and shows a toast;
                // the user must reopen the update flow to retry.
                AppDialog.INSTANCE.dismissDialog();
                LogUtils.logd(TAG + " update download error: " + e);
                ToastUtils2.showShort("更新失败");
            }

            @Override
            public void onCancel() {
                // A cancelled download only closes the dialog; the partial file is not passed on.
                AppDialog.INSTANCE.dismissDialog();
            }
        }
    }

    /**
     * Writes a whole-number percentage into the bar and text. For example, current 512 of total
     * 2048 gives 512 / 2048 × 100 = 25, shown as the progress text plus "25%". current 0 or less
     * shows the start text and leaves the bar unchanged.
     */
    private void updateDownloadProgress(ProgressBar progressBar, TextView textView, long current, long total) {
        if (null == textView || null == progressBar) {
            return;
        }
        if (current > 0) {
            // Float division first, then the cast truncates, so 999 of 1000 shows 99, not 100.
            int progress = (int) (current * 1.0f / total * 100);
            textView.setText(this.getString(R.string.app_updater_progress_notification_content) + progress + "%");
            progressBar.setProgress(progress);
            return;
        }
        textView.setText(this.getString(R.string.app_updater_start_notification_content));
    }


    /**
     * 查询是否绑定设备领取年金
     */
    public void checkBindDeviceAnnuity() {
        // Queries whether the user has a bound device for the annuity and picks a dialog from the
        // reply type. Triggered by the "bindDeviceAnnuity" Rx message and by deep links with that
        // type.
        EasyHttp.get("/autha//annuity/bindDeviceAnnuity")
                .execute(new SimpleCallBack<BindDeviceAnnuityModel>() {

                    @Override
                    public void onSuccess(BindDeviceAnnuityModel response) {
                        // "1" offers to open BindDeviceActivity, "2" shows the bound message, and
                        // "3" offers to open ActivityAnnuity; any other type shows nothing.
                        // getType must be non-null, because a switch on a null String throws.
                        switch (response.getType()) {
                            case "1":
                                showUnbindDialog(response.getMessage());
                                break;
                            case "2":
                                showBoundDialog(response.getMessage());
                                break;
                            case "3":
                                showCoinDialog(response.getMessage());
                                break;
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        showShortToast("查询失败");
                    }
                });
    }

    /**
     * Confirming opens ActivityAnnuity; cancel only closes the dialog.
     */
    public void showCoinDialog(String message) {
        new com.lxj.xpopup.XPopup.Builder(this).autoDismiss(true).asConfirm("", message, "取消", "查看念币", () -> openAnnuityActivity(), null, false, R.layout.dialog_confirm).show();
    }

    /**
     * Confirming opens BindDeviceActivity.
     */
    public void showUnbindDialog(String message) {
        new com.lxj.xpopup.XPopup.Builder(this).autoDismiss(true).asConfirm("", message, "取消", "去绑定", () -> openBindDeviceActivity(), null, false, R.layout.dialog_confirm).show();
    }

    public void showBoundDialog(String message) {
        new com.lxj.xpopup.XPopup.Builder(this).autoDismiss(true).asConfirm("", message, "取消", "去绑定", null, null, false, R.layout.dialog_confirm).show();
    }

    private void openAnnuityActivity() {
        startActivity(ActivityAnnuity.class);
    }

    private void openBindDeviceActivity() {
        startActivity(BindDeviceActivity.class);
    }


    /**
     * Sticky, so an event posted before registration is still delivered, on the main thread. An
     * empty devType falls back to the current home item's tag, which needs homeFragment to be
     * assigned; if both are empty, no overlay is shown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onYinDaoEvent(YinDaoEvent event) {
        String devType = event.getDevType();
        if (StringUtils.isEmpty(devType)) {
            devType = homeFragment.getCurrentItemTag();
        }

        if (!StringUtils.isEmpty(devType)) {
            showGuideOverlay(devType);
        }
    }

    /**
     * Sticky and on the main thread; stores the count and redraws the fourth tab's badge without
     * adding noticeCount.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUnReadNumEvent(UnReadNumModel event) {
        unReadNum = event.getUnReadNum();
        updateUnreadBadge(unReadNum);
    }


    /**
     * guideStep carries over between overlays and goes back to defaultStep only when tv_jump is
     * clicked; every step image is named from it.
     */
    private final int defaultStep = 1;
    int guideStep = defaultStep;

    /**
     * Shows the step-by-step guide overlay for a device type. Each call replaces both click
     * listeners, so the overlay always follows the latest type. Type matching is exact and
     * case-sensitive: "p30" differs from "P30".
     */
    private void showGuideOverlay(String type) {
        rl_yindao.setVisibility(View.VISIBLE);
        tv_next.setVisibility(View.VISIBLE);
        v_zhanwei.setVisibility(View.VISIBLE);
        tv_jump.setVisibility(View.VISIBLE);
        tv_jump.setText("跳过教程");
        tv_jump.setBackgroundResource(R.drawable.round_stroke_white);

        // Sets the first image of each sequence; a type matching no case keeps whatever image was
        // shown before.
        switch (type) {
            case "P50":
                iv_yindao.setImageResource(R.drawable.ic_yindao_tjj1);
                break;
            case "L19":
            case "000":
                iv_yindao.setImageResource(R.drawable.ic_yindao_yn1);
                break;
            case "p30":
                iv_yindao.setImageResource(R.drawable.ic_yindao_yydj1);
                break;
        }
        // Hides the overlay and resets the step, whether clicked as "跳过教程" mid-sequence or as
        // "知道啦" on the last image.
        tv_jump.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                rl_yindao.setVisibility(View.GONE);
                guideStep = defaultStep;
            }
        });


        // Each tap moves one image forward; the images are looked up by name, so every numbered
        // drawable up to each type's last step must exist.
        tv_next.setOnClickListener(view -> {
            switch (type) {
                case "p30":

                    guideStep++;
                    // From step 1 the first tap gives "ic_yindao_yydj2", resolved by name among
                    // the drawables.
                    String image = "ic_yindao_yydj" + guideStep;
                    iv_yindao.setImageResource(ResourceUtils.getResourceId(MainActivityNew.this, image, "drawable"));

                    // At the last image (5 here, 3 for P50, 8 for L19/000), next is hidden and
                    // tv_jump becomes the "知道啦" button that closes the overlay.
                    if (guideStep >= 5) {
                        tv_next.setVisibility(View.GONE);
                        v_zhanwei.setVisibility(View.GONE);
                        tv_jump.setVisibility(View.VISIBLE);
                        tv_jump.setText("知道啦");
                        tv_jump.setBackgroundResource(R.drawable.round_1d7dee);
                    }

                    break;
                case "P50":

                    guideStep++;
                    String image1 = "ic_yindao_tjj" + guideStep;
                    iv_yindao.setImageResource(ResourceUtils.getResourceId(MainActivityNew.this, image1, "drawable"));


                    if (guideStep >= 3) {
                        tv_next.setVisibility(View.GONE);
                        v_zhanwei.setVisibility(View.GONE);
                        tv_jump.setVisibility(View.VISIBLE);
                        tv_jump.setText("知道啦");
                        tv_jump.setBackgroundResource(R.drawable.round_1d7dee);
                    }

                    break;
                case "L19":
                case "000":
                    guideStep++;

                    String image2 = "ic_yindao_yn" + guideStep;
                    iv_yindao.setImageResource(ResourceUtils.getResourceId(MainActivityNew.this, image2, "drawable"));

                    if (guideStep >= 8) {
                        tv_next.setVisibility(View.GONE);
                        v_zhanwei.setVisibility(View.GONE);
                        tv_jump.setVisibility(View.VISIBLE);
                        tv_jump.setText("知道啦");
                        tv_jump.setBackgroundResource(R.drawable.round_1d7dee);
                    }
                    break;
            }
        });
    }

    /**
     * A first back press records its time; a second press within exitIntervalMs exits the app.
     */
    private long lastBackPressTime = 0; // 记录上次点击返回键的时间
    private int exitIntervalMs = 2000; // 间隔时间（毫秒）

    /**
     * Posts a chat notification through the app context. On Android 8.0+ the high-importance
     * "channel_id_chat" channel is created first, since a notification on an unknown channel is
     * not shown there. Every call reuses notification id 1, so a new message replaces the previous
     * notification instead of stacking.
     */
    public void showNotification(String title, String message) {
        NotificationManager notificationManager = (NotificationManager) MyApplication.getAppContext().getSystemService(MyApplication.getAppContext().NOTIFICATION_SERVICE);

        //通知渠道的id
        String id = "channel_id_chat";
        //用户可以看到的通知渠道的名字
        CharSequence name = "聊天";
        NotificationChannel mChannel = null;
        //安卓26及以上需要通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //重要性 设置系统通知的重要程度
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel that already exists does not change the importance the user may
            // have set; only name and description are updated.
            mChannel = new NotificationChannel(id, name, importance);
            mChannel.canBypassDnd();
            //提示灯
            mChannel.enableLights(true);
            //锁屏显示级别
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mChannel.setLightColor(Color.RED);//设置提示灯颜色
            mChannel.setShowBadge(true);//显示角标
            mChannel.enableVibration(true);//通知出现时 震动
            // The pattern alternates off and on times: wait 100 ms, vibrate 200 ms, wait 300 ms,
            // vibrate 400 ms.
            long[] patter = {100, 200, 300, 400};
            //设置震动模式
            mChannel.setVibrationPattern(patter);
            mChannel.getAudioAttributes();
            mChannel.setBypassDnd(true);
            //设置绕过勿扰模式
            mChannel.shouldShowLights();
            notificationManager.createNotificationChannel(mChannel);
        }
        //高于26需要传入渠道id
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getAppContext(), id);
        //通知栏小图标
        builder.setSmallIcon(R.mipmap.ic_lancher)
                .setContentTitle(title)
                .setContentText(message)
                .setNumber(++notificationCount)
                .setTicker(title + ":" + message)
                .setWhen(System.currentTimeMillis())
                //创建通知时间
                .setDefaults(Notification.DEFAULT_ALL);

        // FLAG_AUTO_CANCEL is added to the built notification, which removes it once the user taps
        // it.
        Notification notification = builder.build();
        // 点击后自动取消通知
        notification.flags |= Notification.FLAG_AUTO_CANCEL;


        // Fixed id 1 ties this to cancelNotification, which removes exactly this notification.
        notificationManager.notify(1, notification);
    }

    /**
     * Removes the notification posted by showNotification, because both use id 1.
     */
    public void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) MyApplication.getAppContext().getSystemService(MyApplication.getAppContext().NOTIFICATION_SERVICE);

        notificationManager.cancel(1);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main_new;
    }

    @Override
    public void initPresenter() {
        // Hands the launch intent's data to the deep-link SDK, which calls back into onLink;
        // onNewIntent does the same for intents delivered later.
        MobclickLink.handleUMLinkURI(this, getIntent().getData(), this);
    }

    /**
     * Views of the guide overlay used by showGuideOverlay; v_zhanwei is hidden together with
     * tv_next on the last step.
     */
    @BindView(R.id.rl_yindao)
    RelativeLayout rl_yindao;
    @BindView(R.id.iv_yindao)
    ImageView iv_yindao;
    @BindView(R.id.tv_jump)
    TextView tv_jump;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.v_zhanwei)
    View v_zhanwei;

    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;


    @Override
    public void initView() {
        // Dark status-bar icons on a white navigation bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        // The guard prevents registering this instance twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        Intent intent = getIntent();
        // Both extras must be present; one alone leaves both fields null.
        if (intent != null && intent.hasExtra("from") && intent.hasExtra("type")) {
            fromSource = intent.getStringExtra("from");
            intentType = intent.getStringExtra("type");
        }

        //启动蓝牙和通知服务
        if (LoginManager.getInstance().isLoggedIn()) {
            // Bluetooth starts if either the notification listener or the phone-reading preference
            // is on. The notification and call services need their own condition and are skipped
            // when already running. None start for a logged-out user.
            if (PermissionsUtil.isNotificationListenerEnabled(this) || PreferenceHelper.getInstance().getBoolean("read_phone_enable", false)) {
                startBluetoothService();
            }
            if (PermissionsUtil.isNotificationListenerEnabled(this) && !PermissionsUtil.isServiceRunning(this, NotificationService.class)) {
                startService(new Intent(this, NotificationService.class));
            }
            //启动通话服务
            if (PreferenceHelper.getInstance().getBoolean("read_phone_enable", false) && !PermissionsUtil.isServiceRunning(this, PhoneCallService.class)) {
                // The service receives this action to register its call listener.
                Intent callServiceIntent = new Intent(this, PhoneCallService.class);
                callServiceIntent.setAction("action_register_listener");
                startService(callServiceIntent);
            }
        }
    }

    /**
     * 启动蓝牙服务
     */
    private void startBluetoothService() {
        // Avoids a second startService when the service is already running.
        if (!PermissionsUtil.isServiceRunning(this, BluetoothService.class)) {
            startService(new Intent(this, BluetoothService.class));
        }
    }


    @Override
    public void initViewSave(Bundle saveInstanceState) {
        super.initViewSave(saveInstanceState);
        // Tabs are built before the fragments exist; a tab click before initFragments would reach
        // showFragment with null fragments.
        setupTabs();

        // Records that the privacy prompt has been shown, whether or not it is accepted.
        UserManager.getInstance().setPrivacyShown(true);
        // Without consent, fragment setup, update check and permission request all wait for the
        // dialog's accept button.
        if (!UserManager.getInstance().isPrivacyAgreed()) {
            showPrivacyDialog(saveInstanceState);
        } else {
            initFragments(saveInstanceState);


            // 请求权限   // API 33
            requestNotificationPermission();

            if (LoginManager.getInstance().isLoggedIn()) {
                // 延迟 5 秒后执行检查更新任务
                ThreadUtils.runDelayed(0, new Runnable() {
                    @Override
                    public void run() {
                        checkAppUpdate();

                    }
                }, 5000);
            }

        }

        // RxManager messages: "bindDeviceAnnuity" re-runs the annuity query, and "unReadMsg" asks
        // the fourth fragment to reload its count, which needs initFragments to have run.
        mRxManager.on("bindDeviceAnnuity", new Action1<String>() {
            @Override
            public void call(String s) {
                checkBindDeviceAnnuity();
            }
        });

        mRxManager.on("unReadMsg", new Action1<String>() {
            @Override
            public void call(String s) {
                myFragment.loadUnreadCount();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 用户从安装权限设置页面返回后
        if (requestCode == requestCodeInstall && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Checks the grant again, because the user may have left settings without enabling it;
            // apkFile must also have been kept by installApk.
            if (getPackageManager().canRequestPackageInstalls() && apkFile != null) {
                openApkInstaller(apkFile);
            } else {
                ToastUtils2.showShort("未开启安装权限");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast; one at 11500 ms (1500 apart) exits; one at
        // 12500 ms instead would show the toast again and restart the window.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime > exitIntervalMs) {
            // 第一次点击返回键或超过指定时间
            ToastUtils2.showShort("再按一次退出");
            lastBackPressTime = currentTime; // 更新上次点击返回键的时间
        } else {
            // 第二次点击返回键且在指定时间内
            WebUtils.exitApp(this);
        }
    }

    /**
     * Creates and adds the four fragments on a fresh start, or finds them by tag after recreation,
     * then shows the saved or default tab. The tags must match those written by add, or the
     * lookups return null.
     */
    private void initFragments(Bundle savedInstanceState) {
        int selected = 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (savedInstanceState == null) {
            homeFragment = new FragmentHome();
            jianKangFragment = new FragmentJianKang();
            mallFragment = new FragmentMall();
            myFragment = new FragmentMy();

            transaction.add(R.id.yy_body, homeFragment, "fragmentHome");
            // Capping at CREATED keeps the first three from starting until showFragment selects
            // them.
            transaction.setMaxLifecycle(homeFragment, Lifecycle.State.CREATED);

            transaction.add(R.id.yy_body, jianKangFragment, "fragmentJianKang");
            transaction.setMaxLifecycle(jianKangFragment, Lifecycle.State.CREATED);

            transaction.add(R.id.yy_body, mallFragment, "fragmentMall");
            transaction.setMaxLifecycle(mallFragment, Lifecycle.State.CREATED);

            transaction.add(R.id.yy_body, myFragment, "fragmentMy");
            // The fourth fragment is allowed to resume while hidden.
            transaction.setMaxLifecycle(myFragment, Lifecycle.State.RESUMED);


        } else {
            // 恢复
            homeFragment = (FragmentHome) getSupportFragmentManager().findFragmentByTag("fragmentHome");
            jianKangFragment = (FragmentJianKang) getSupportFragmentManager().findFragmentByTag("fragmentJianKang");
            mallFragment = (FragmentMall) getSupportFragmentManager().findFragmentByTag("fragmentMall");
            myFragment = (FragmentMy) getSupportFragmentManager().findFragmentByTag("fragmentMy");
            // Written by onSaveInstanceState; getInt returns 0, the first tab, when the key is
            // absent.
            selected = savedInstanceState.getInt("HOME_CURRENT_TAB_POSITION");
        }
        // The add transaction is committed before showFragment begins its own, so hide/show act on
        // added fragments.
        transaction.commit();


        showFragment(selected);
        // Keeps the tab bar's highlight in line with the fragment just shown.
        tabLayout.setCurrentTab(selected);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent may carry a deep link, so it goes through the SDK just as in initPresenter.
        MobclickLink.handleUMLinkURI(this, intent.getData(), this);

        if (homeFragment != null) {
            // Reloads the home fragment's data for the new intent.
            homeFragment.initData();
        }
        if (jianKangFragment != null) {
            // After 1000 ms a sticky JianKangEvent is posted; being sticky, a subscriber
            // registering later still receives it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().postSticky(new JianKangEvent());
                }
            }, 1000);

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus no longer holds this destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            eventBus = EventBus.getDefault();
            eventBus.unregister(this);
        }
    }

    @Override
    public void onLink(String path, HashMap<String, String> map) {
        LogUtils.logd("onLink" + path + "     map:" + map.toString());
        // Only a link whose "type" value is "bindDeviceAnnuity" triggers the annuity query; other
        // links are only logged.
        if (!map.isEmpty()) {
            if (map.containsKey("type") && map.get("type").equals("bindDeviceAnnuity")) {
                checkBindDeviceAnnuity();
            }
        }
    }

    @Override
    public void onInstall(HashMap<String, String> map, Uri uri) {

    }

    @Override
    public void onError(String s) {

    }

    /**
     * Fills the tab bar from the parallel title and icon arrays and maps tab selection to
     * showFragment; reselecting the current tab does nothing.
     */
    private void setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabIconsSelected[i], tabIconsNormal[i]));
        }
        tabLayout.setTabData(tabEntities);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * 显示未读消息的小红点
     *
     * @param unreadCount 未读消息数量
     */

    private void updateUnreadBadge(long unreadCount) {
        // Index 3 is the fourth tab. A positive count shows that number on the tab and as the
        // launcher badge, e.g. 4 shows 4 in both; 0 or less hides the tab dot and clears the
        // launcher badge. The long is cast to int.
        View msgView = tabLayout.getMsgView(3);
        if (unreadCount > 0) {
            msgView.setVisibility(View.VISIBLE);
            tabLayout.showMsg(3, (int) unreadCount);
            BadgeUtils.setBadgeCount(MainActivityNew.this, (int) unreadCount);
        } else {
            msgView.setVisibility(View.GONE);
            BadgeUtils.setBadgeCount(MainActivityNew.this, 0);

        }
    }

    /**
     * Handles the unread-number reply: it stores the count, draws the badge with noticeCount
     * added, and shares the raw count through a sticky event. Errors are ignored, so the badge
     * keeps its previous value.
     */
    class UnReadNumListener extends SimpleCallBack<UnReadNumModel> {

        @Override
        public void onSuccess(UnReadNumModel unReadNumModel) {
            unReadNum = unReadNumModel.getUnReadNum();
            updateUnreadBadge(unReadNum + noticeCount);
            // Sticky so screens that register later still get the latest count.
            EventBus.getDefault().postSticky(new UnReadMsgEvent(unReadNum));
        }

        @Override
        public void onError(ApiException e) {
        }
    }

    private void loadUnreadCount() {
        // No request is made before privacy consent.
        if (!UserManager.getInstance().isPrivacyAgreed()) {
            return;
        }
        EasyHttp.get("/autha/notice/unReadNum").execute(new UnReadNumListener());
    }


    /**
     * Consent dialog that cannot be dismissed without a choice. Accepting saves consent, builds
     * the fragments, checks for updates at once, sets the AMap SDK's privacy flags and requests
     * the notification permission; declining finishes the activity.
     */
    private void showPrivacyDialog(Bundle savedInstanceState) {
        new AgreementDialog(MainActivityNew.this)
                .builder()
                .setTitle("用户协议和隐私政策")
                .setUrl("https://app.example/static/index.html")
                .setCancelable(false)
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserManager.getInstance().setPrivacyAgreed(true);
                        initFragments(savedInstanceState);

                        checkAppUpdate();
                        // The AMap SDK requires these privacy-show and privacy-agree flags to be
                        // set before its map features are used.
                        MapsInitializer.updatePrivacyShow(MainActivityNew.this, true, true);
                        MapsInitializer.updatePrivacyAgree(MainActivityNew.this, true);

                        requestPostNotificationPermission();

                    }
                }).setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }

    /**
     * Same API 33+ check and request as requestNotificationPermission, called from the consent
     * path.
     */
    private void requestPostNotificationPermission() {
        // 请求权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, requestCodeNotification);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == requestCodeNotification) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予
            } else {
                // 权限被拒绝
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        LoginManager.getInstance().isLoggedIn();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tabLayout != null) {
            // Read back in initFragments after recreation to reselect the same tab.
            outState.putInt("HOME_CURRENT_TAB_POSITION", tabLayout.getCurrentTab());
        }
    }
}
