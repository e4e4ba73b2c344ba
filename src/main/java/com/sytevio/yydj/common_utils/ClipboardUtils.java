/*
 * Copies text to the system clipboard as plain text under a fixed label, replacing the previous
 * primary clip. Does nothing if the clipboard service is unavailable.
 */
package com.sytevio.yydj.common_utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    public static void copyToClipboard(Context context, String text) {
        // 获取剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // 创建剪贴板数据
            ClipData clip = ClipData.newPlainText("label", text);
            // 设置主剪贴板数据
            clipboard.setPrimaryClip(clip);
        }
    }
}
