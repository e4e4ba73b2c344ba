package com.sytevio.yydj.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.sytevio.yydj.bean.NotificationBean;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.jaydenxiao.common.commonutils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Forwards matching chat notifications as NotificationBean type 3.
 */
@SuppressLint("OverrideAbstract")
public class NotificationService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Listener access is checked on every posting, and nothing is forwarded without it.
        if (PermissionsUtil.isNotificationListenerEnabled(this)) {
            if (isWeChatNotification(sbn)) {
                String title = sbn.getNotification().extras.getString(Notification.EXTRA_TITLE);
                String text = sbn.getNotification().extras.getString(Notification.EXTRA_TEXT);

                // Notifications with no body text are dropped.
                if (StringUtils.isEmpty(text)) {
                    return;
                }

                String message;
                // Text that already has ":" is taken as "sender:message" and sent as is. Otherwise
                // the title is prefixed: title "A", text "hi" gives "A:hi".
                if (text.contains(":")) {
                    message = text;
                } else {
                    message = title + ":" + text;
                }
                EventBus.getDefault().post(new NotificationBean(3, message));
            }

        }
    }

    private boolean isWeChatNotification(StatusBarNotification statusBarNotification) {
        String pkgName = statusBarNotification.getPackageName();
        String notificationText = getNotificationText(statusBarNotification);
        // Matches on the package name, or on the first folded line containing the word.
        return "com.tencent.mm".equals(pkgName) || notificationText.contains("微信");
    }

    private String getNotificationText(StatusBarNotification statusBarNotification) {
        Notification notification = statusBarNotification.getNotification();
        if (notification != null) {
            Bundle extras = notification.extras;
            if (extras != null) {
                CharSequence[] foldedLines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
                if (foldedLines != null && foldedLines.length > 0) {
                    return foldedLines[0].toString();
                }
            }
        }
        // Empty when there are no folded lines, so the text check in isWeChatNotification fails.
        return "";
    }
}
