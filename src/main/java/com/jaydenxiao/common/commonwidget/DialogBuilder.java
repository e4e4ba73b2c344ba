package com.jaydenxiao.common.commonwidget;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.jaydenxiao.common.R;

/**
 * Confirm dialog built by chained setters: title, message or content view, a positive and a
 * negative button (each closes the dialog after calling its listener), then show().
 */
public class DialogBuilder {
    protected final Context context;
    protected final AlertDialog.Builder builder;
    private View.OnClickListener positive, negative;
    private String positiveText, negativeText;

    public DialogBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public DialogBuilder builder() {
        return this;
    }

    public DialogBuilder build() {
        return this;
    }

    public DialogBuilder create() {
        return this;
    }

    public DialogBuilder init() {
        return this;
    }

    public DialogBuilder initDefaults() {
        return this;
    }

    public DialogBuilder initDialog() {
        return this;
    }

    public DialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public DialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public DialogBuilder setMsg(String message) {
        return setMessage(message);
    }

    public DialogBuilder setContentView(View view) {
        builder.setView(view);
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public DialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        positiveText = text;
        positive = listener;
        return this;
    }

    public DialogBuilder setPositiveButton(View.OnClickListener listener) {
        return setPositiveButton(context.getString(R.string.common_confirm), listener);
    }

    public DialogBuilder setConfirmButton(View.OnClickListener listener) {
        return setPositiveButton(listener);
    }

    public DialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        negativeText = text;
        negative = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(View.OnClickListener listener) {
        return setNegativeButton(context.getString(R.string.common_cancel), listener);
    }

    public DialogBuilder setCancelButton(View.OnClickListener listener) {
        return setNegativeButton(listener);
    }

    /** Hook for subclasses to finish the views once the dialog is shown. */
    protected void onShown(AlertDialog dialog) {
    }

    public AlertDialog show() {
        if (positiveText != null) builder.setPositiveButton(positiveText, null);
        if (negativeText != null) builder.setNegativeButton(negativeText, null);
        final AlertDialog dialog = builder.show();
        bind(dialog, AlertDialog.BUTTON_POSITIVE, positive);
        bind(dialog, AlertDialog.BUTTON_NEGATIVE, negative);
        onShown(dialog);
        return dialog;
    }

    private static void bind(final AlertDialog dialog, int which, final View.OnClickListener listener) {
        Button button = dialog.getButton(which);
        if (button != null) button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onClick(v);
        });
    }
}
