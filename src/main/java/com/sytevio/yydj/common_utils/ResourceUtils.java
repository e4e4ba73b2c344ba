package com.sytevio.yydj.common_utils;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Resource lookup by name, the caller's name from the contacts, and wiping the app's local data.
 */
public class ResourceUtils {

    /**
     * The id of the resource called name of the given type ("drawable", ...); 0 if there is none.
     */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * The contact name saved for this number; the number itself when it is not in the contacts (or
     * contacts may not be read), since CallReceiver shows whatever this returns; null for no number.
     */
    public static String getContactName(Context context, String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return null;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (SecurityException e) {
            return phoneNumber;
        }
        return phoneNumber;
    }

    /**
     * Withdrawing the privacy consent: all of the app's data on this device (settings, login,
     * caches) is erased and the app is closed; the account on the server is untouched.
     */
    public static void clearCache(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        manager.clearApplicationUserData();
    }
}
