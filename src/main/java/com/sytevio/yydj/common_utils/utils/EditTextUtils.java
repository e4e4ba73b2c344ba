/*
 * Static helpers for EditText fields: a length cap with an optional live counter, an input watcher
 * that strips anything outside ASCII letters and digits, keyboard input types, and clipboard copy
 * with a toast. addAlphanumericFilter runs stripNonAlphanumeric on each edit, while isAlphanumeric
 * tests a string against the same character set without changing it. Every call to setMaxLength or
 * addAlphanumericFilter adds another watcher to the view it is given.
 */
package com.sytevio.yydj.common_utils.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.jaydenxiao.common.commonutils.ToastUtils2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class EditTextUtils {

    public static final String TAG = "l";

    /**
     * @param tvLimit  用来显示 0/20 的TextView，可以为空
     * @param maxLenth 字符限制最大长度
     * @Description: 给一个EditText设置最大长度
     */
    public static void setMaxLength(EditText editText, final TextView tvLimit, final int maxLenth) {
        // setFilters replaces any filters already on the view, and LengthFilter stops typed or
        // pasted text at maxLenth, so with a limit of 20 the counter tops out at 20/20.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLenth)});
        if (tvLimit != null) {
            tvLimit.setText("0/" + maxLenth);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reads the full current length after each change, so deletions and pastes are
                    // counted too; typing 5 characters with a limit of 20 shows 5/20.
                    tvLimit.setText(s.length() + "/" + maxLenth);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }


    public static void copyToClipboard(Context mAct, String text) {
        // A null context or a null or empty string returns without touching the clipboard and
        // without the toast.
        if (mAct == null || TextUtils.isEmpty(text)) return;
        ClipData clipData = ClipData.newPlainText("simple text", text);
        ClipboardManager clipboardManager = (ClipboardManager) mAct.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils2.showToast("已复制到剪切板");
    }


    // 判断字符串是否为数字和字母
    public static boolean isAlphanumeric(String text) throws PatternSyntaxException {
        // The * quantifier lets the empty string match, so isAlphanumeric("") is true; any space,
        // symbol or non-ASCII letter makes it false.
        String regex = "^[a-zA-Z0-9]*$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }


    // 添加 TextChangedListener 过滤非数字和字母的内容
    public static void addAlphanumericFilter(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String input = editText.getText().toString();
                String filteredInput = stripNonAlphanumeric(input.toString());
                if (!input.equals(filteredInput)) {
                    // setText fires this watcher again, but the second pass finds the text already
                    // filtered and changes nothing, so the re-entry stops there; typing "ab-"
                    // leaves "ab" with the cursor placed at index 2, the end.
                    editText.setText(filteredInput);
                    editText.setSelection(filteredInput.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    // 去除字符串中的非数字和字母
    public static String stripNonAlphanumeric(String text) throws PatternSyntaxException {
        String regex = "[^a-zA-Z0-9]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        // Every character outside A-Z, a-z and 0-9 is removed, so "a b_1" becomes "ab1".
        return matcher.replaceAll("").trim();
    }

    public static void setDecimalInputType(EditText... ets) {
        if (ets == null)
            return;
        for (EditText et : ets) {
            // The bitwise OR adds the decimal flag to the number class so the keyboard also offers
            // a decimal point; setInputType replaces the view's previous type.
            et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    public static void setNumericInputType(EditText... ets) {
        if (ets == null)
            return;
        for (EditText et : ets) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    public static void setPhoneInputType(EditText... ets) {
        if (ets == null)
            return;
        for (EditText et : ets) {
            et.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }
}
