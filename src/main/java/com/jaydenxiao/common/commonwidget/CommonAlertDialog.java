package com.jaydenxiao.common.commonwidget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirm dialog whose message can carry clickable spans: the n-th span marks the n-th
 * 《…》 segment of the text.
 */
public class CommonAlertDialog extends DialogBuilder {
    private CharSequence spanned;

    public CommonAlertDialog(Context context) {
        super(context);
    }

    @Override
    public CommonAlertDialog builder() {
        return this;
    }

    @Override
    public CommonAlertDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public CommonAlertDialog setMessage(String message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public CommonAlertDialog setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public CommonAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public CommonAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    public CommonAlertDialog setSpannedMessage(String text, ClickableSpan... spans) {
        SpannableString s = new SpannableString(text);
        int from = 0;
        for (ClickableSpan span : spans) {
            int start = text.indexOf('《', from), end = start < 0 ? -1 : text.indexOf('》', start);
            if (end < 0) break;
            s.setSpan(span, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = end + 1;
        }
        spanned = s;
        builder.setMessage(s);
        return this;
    }

    public CommonAlertDialog setSpannedContent(String text, ClickableSpan... spans) {
        return setSpannedMessage(text, spans);
    }

    @Override
    protected void onShown(AlertDialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        if (spanned != null && message != null) message.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
