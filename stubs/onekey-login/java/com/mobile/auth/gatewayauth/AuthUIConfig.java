// Stand-in for the one-key login SDK's AuthUIConfig (one-key login, which no registry serves; a sign-in
// service through the carrier's gateway): the look of the login page, kept as named values (the page
// itself is never shown here: one-key login is not available).
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.LinkedHashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> v = new LinkedHashMap<>();

        private Builder set(String name, Object value) {
            v.put(name, value);
            return this;
        }

        public Builder setPrivacyBefore(String s) { return set("privacyBefore", s); }
        public Builder setAppPrivacyOne(String name, String url) { return set("appPrivacyOne", new String[]{name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return set("appPrivacyTwo", new String[]{name, url}); }
        public Builder setPrivacyOffsetY_B(int dp) { return set("privacyOffsetY_B", dp); }
        public Builder setPrivacyTextSizeDp(int dp) { return set("privacyTextSizeDp", dp); }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return set("appPrivacyColor", new int[]{baseColor, linkColor}); }
        public Builder setPrivacyConectTexts(String[] texts) { return set("privacyConectTexts", texts); }
        public Builder setWebViewStatusBarColor(int color) { return set("webViewStatusBarColor", color); }
        public Builder setCheckedImgDrawable(Drawable d) { return set("checkedImgDrawable", d); }
        public Builder setUncheckedImgDrawable(Drawable d) { return set("uncheckedImgDrawable", d); }
        public Builder setCheckBoxWidth(int dp) { return set("checkBoxWidth", dp); }
        public Builder setCheckBoxHeight(int dp) { return set("checkBoxHeight", dp); }
        public Builder setNavHidden(boolean hidden) { return set("navHidden", hidden); }
        public Builder setSwitchAccHidden(boolean hidden) { return set("switchAccHidden", hidden); }
        public Builder setPrivacyState(boolean checked) { return set("privacyState", checked); }
        public Builder setCheckboxHidden(boolean hidden) { return set("checkboxHidden", hidden); }
        public Builder setNumFieldOffsetY_B(int dp) { return set("numFieldOffsetY_B", dp); }
        public Builder setNumberColor(int color) { return set("numberColor", color); }
        public Builder setNumberSizeDp(int dp) { return set("numberSizeDp", dp); }
        public Builder setSloganText(String s) { return set("sloganText", s); }
        public Builder setSloganOffsetY_B(int dp) { return set("sloganOffsetY_B", dp); }
        public Builder setSloganTextColor(int color) { return set("sloganTextColor", color); }
        public Builder setSloganTextSizeDp(int dp) { return set("sloganTextSizeDp", dp); }
        public Builder setLogBtnOffsetY_B(int dp) { return set("logBtnOffsetY_B", dp); }
        public Builder setLogBtnHeight(int dp) { return set("logBtnHeight", dp); }
        public Builder setLogBtnMarginLeftAndRight(int dp) { return set("logBtnMarginLeftAndRight", dp); }
        public Builder setLogBtnTextSizeDp(int dp) { return set("logBtnTextSizeDp", dp); }
        public Builder setLogBtnText(String s) { return set("logBtnText", s); }
        public Builder setLogBtnBackgroundDrawable(Drawable d) { return set("logBtnBackgroundDrawable", d); }
        public Builder setVendorPrivacyPrefix(String s) { return set("vendorPrivacyPrefix", s); }
        public Builder setVendorPrivacySuffix(String s) { return set("vendorPrivacySuffix", s); }
        public Builder setDialogHeight(int dp) { return set("dialogHeight", dp); }
        public Builder setDialogBottom(boolean bottom) { return set("dialogBottom", bottom); }

        public AuthUIConfig create() {
            return new AuthUIConfig(new LinkedHashMap<>(v));
        }
    }
}
