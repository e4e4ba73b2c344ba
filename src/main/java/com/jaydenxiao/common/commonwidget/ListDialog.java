package com.jaydenxiao.common.commonwidget;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog listing items; tapping one closes it and reports the item's index.
 */
public class ListDialog {
    public interface OnItemClickListener {
        void onItemClick(Dialog dialog, int which);
    }

    public static Dialog show(Context context, String title, String[] items, final OnItemClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title)
                .setItems(items, (d, which) -> {
                    d.dismiss();
                    if (listener != null) listener.onItemClick((Dialog) d, which);
                }).show();
    }
}
