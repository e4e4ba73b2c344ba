/*
 * Static checks that match whole strings against fixed patterns for email addresses, 11-digit
 * mobile numbers starting with 1, and file names; null or empty input returns false before any
 * pattern runs.
 */
package com.sytevio.yydj.common_utils.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexValidator {

    /**
     * 验证邮箱地址格式是否正确
     */
    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        Pattern pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}");
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * 验证手机号码格式是否正确
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        Pattern pattern = Pattern.compile("^1[3-9]\\d{9}$");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }


    /**
     * 验证文件名是否合法
     */
    public static boolean isValidFileName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        // Rejects a name containing * / | : < > ? or a double quote; a backslash is allowed.
        Pattern pattern = Pattern.compile("^[^*/|:<>?\"]*$");
        Matcher matcher = pattern.matcher(fileName);
        return matcher.matches();
    }
}
