package com.sytevio.yydj.services;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import badge.BadgeUtils;

/**
 * Sets the launcher icon's badge to the "badgeCount" extra off the main thread; started without it
 * (at launch) it clears the badge.
 */
public class BadgeIntentService extends IntentService {

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        int count = intent == null ? 0 : intent.getIntExtra("badgeCount", 0);
        BadgeUtils.setBadgeCount(this, count);
    }
}
