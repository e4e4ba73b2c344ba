/*
 * Gates the update check behind storage permission and compares the server's latest version with
 * the installed one. ensureStoragePermission runs the Runnable at once when both permissions are
 * held. Otherwise it shows a confirm dialog; only after the user confirms does it request the
 * permissions, running the Runnable on grant and showing a toast on refusal. checkForUpdate
 * fetches the latest version asynchronously and, on success, calls at most one of its two optional
 * listeners. compareVersions exposes the same numeric, part-by-part comparison that the check
 * uses.
 */
package com.sytevio.yydj.common_utils;

import android.Manifest;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.permission.PermissionCallback;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.http.model.AppModel;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.lxj.xpopup.XPopup;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.lang.ref.WeakReference;
import java.util.List;

public class AppUpdateUtils {

    /**
     * 检查存储权限，有权限则直接执行操作，无权限则提示用户授权
     *
     * @param activity         FragmentActivity（用于权限请求）
     * @param onPermissionOkListener 支持后续操作的方法（传递 Runnable 更简洁）
     * @param button           可选的视图，请求权限期间显示
     */
    public static void ensureStoragePermission(FragmentActivity activity, Runnable onPermissionOkListener, @Nullable View button) {
        // Created before the dialog because the confirm callback later uses this same helper to
        // request the permissions.
        PermissionsUtil permissionsUtil = new PermissionsUtil(activity);
        // The same array is both checked and requested, so the two steps always cover the same
        // permissions.
        String[] neededPermissions = {
                PermissionsUtil.getImagePermission(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // 1. 已有存储权限，直接执行
        if (permissionsUtil.hasPermissions(activity, neededPermissions)) {
            // Runs on the caller's thread and skips the dialog entirely.
            onPermissionOkListener.run();
            return;
        }

        // 2. 没有权限，弹窗说明
        new XPopup.Builder(activity)
                .autoDismiss(true)
                .asConfirm("储存权限使用说明",
                        "检查更新功能需要请求手机储存权限，是否开启？",
                        "取消", "确定", new com.lxj.xpopup.interfaces.OnConfirmListener() {
                            // Only confirm has a listener here, so leaving the dialog any other
                            // way never reaches the Runnable.
                            @Override
                            public void onConfirm() {
                                // The optional view is visible only while the system request is
                                // pending; each of the three callbacks below hides it again.
                                if (button != null) {
                                    button.setVisibility(View.VISIBLE);
                                }
                                // 3. 用户同意后开始请求权限
                                permissionsUtil.requestPermissions(
                                        neededPermissions,
                                        new PermissionCallback() {
                                            @Override
                                            public void onGranted() {
                                                if (button != null) {
                                                    button.setVisibility(View.GONE);
                                                }
                                                onPermissionOkListener.run();
                                            }

                                            @Override
                                            public void onDenied(List<String> denied) {
                                                if (button != null) {
                                                    button.setVisibility(View.GONE);
                                                }
                                                // 4. 用户拒绝权限
                                                ToastUtils2.showShort("请在应用设置中开启储存权限来使用检查更新功能");
                                            }

                                            @Override
                                            public void onShouldShowRationale(List<String> deniedPermissions) {
                                                if (button != null) {
                                                    button.setVisibility(View.GONE);
                                                }
                                                // 提示用户去设置中开启
                                                ToastUtils2.showShort("请在应用设置中开启储存权限来使用检查更新功能");
                                            }
                                        }
                                );
                            }
                        }, null, false, R.layout.dialog_confirm)
                .show();
    }

    /**
     * 检查版本更新，通过监听回调通知结果。
     *
     * @param context        上下文
     * @param listener       有新版本时的回调
     * @param upToDateListener 已经是最新版本时的回调
     */
    public static void checkForUpdate(Context context, @Nullable UpdateAvailableListener listener, @Nullable UpToDateListener upToDateListener) {
        // Holds the context weakly so the pending request does not keep a finished activity alive.
        // If the context has been collected by the time the response arrives, the result is
        // dropped silently.
        WeakReference<Context> weakContext = new WeakReference<>(context);
        EasyHttp.get("/autha/version/getLastVersion")
                .execute(new SimpleCallBack<AppModel>() {
                    // Failures are swallowed: neither listener hears about a failed check.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(AppModel oddsModel) {
                        Context ctx = weakContext.get();
                        if (ctx == null) return;
                        String newVersionName = oddsModel.getAppVersion();
                        String currentVersionName = com.jaydenxiao.common.commonutils.AppUtils.getVersionName(ctx);
                        // 使用比较方法
                        int result = compareVersionParts(newVersionName, currentVersionName);
                        // Only a strictly newer server version counts as an update. Equal or older
                        // goes to upToDateListener; for example, server "1.2" against installed
                        // "1.2.0" compares as 0.
                        if (result > 0 && listener != null) {
                            listener.onUpdateAvailable(oddsModel);
                        } else if (result <= 0 && upToDateListener != null) {
                            upToDateListener.onUpToDate();
                        }
                    }
                });
    }

    /**
     * 比较两个版本号
     *
     * @param version1 第一个版本号
     * @param version2 第二个版本号
     * @return 正数：version1 > version2
     * 0：version1 == version2
     * 负数：version1 < version2
     */
    private static int compareVersionParts(String version1, String version2) {
        // split takes a regex, so the dot must be escaped; an unescaped "." would match every
        // character.
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");

        // Missing trailing parts count as 0, so "1.2" and "1.2.0" compare as equal.
        int maxLength = Math.max(parts1.length, parts2.length);

        for (int i = 0; i < maxLength; i++) {
            int v1 = i < parts1.length ? parseVersionNumber(parts1[i]) : 0;
            int v2 = i < parts2.length ? parseVersionNumber(parts2[i]) : 0;

            // The first differing part decides. For example, "1.10.0" against "1.9.5" gives 10 - 9
            // = 1 at index 1, so numeric order wins over string order.
            if (v1 != v2) {
                return v1 - v2;
            }
        }

        return 0; // 版本号相等
    }

    /**
     * 提供对外接口来比较两个版本号。
     *
     * @param version1 第一个版本号
     * @param version2 第二个版本号
     * @return 正数：version1 > version2
     * 0：version1 == version2
     * 负数：version1 < version2
     */
    public static int compareVersions(String version1, String version2) {
        // Public entry point with the same sign convention as compareVersionParts.
        return compareVersionParts(version1, version2);
    }

    /**
     * 解析版本号部分，提取其开头的数字部分。
     *
     * @param versionPart 版本号部分（例如 "1", "1password", "a2"）
     * @return 提取的数字部分，如果开头不是数字或解析失败则返回 0
     */
    private static int parseVersionNumber(String versionPart) {
        try {
            // 从第一个非数字字符起全部去掉，只保留开头的数字
            String numberString = versionPart.replaceAll("[^0-9].*$", "");
            return numberString.isEmpty() ? 0 : Integer.valueOf(numberString);
        } catch (Exception e) {
            return 0;
        }
    }

    // 有新版本时的回调接口
    public interface UpdateAvailableListener {
        void onUpdateAvailable(AppModel oddsModel);
    }

    // 已为最新版本时的回调接口
    public interface UpToDateListener {
        void onUpToDate();
    }

}
