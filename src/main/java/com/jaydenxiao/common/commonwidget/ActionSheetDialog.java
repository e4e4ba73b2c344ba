package com.jaydenxiao.common.commonwidget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaydenxiao.common.R;
import com.jaydenxiao.common.commonutils.DisplayUtils;

/**
 * Bottom sheet of options with a cancel button; tapping an option closes the sheet and reports
 * its 1-based position.
 */
public class ActionSheetDialog {
    public enum SheetItemColor {
        Blue(R.color.common_sheet_blue), Red(R.color.common_sheet_red);
        final int colorRes;

        SheetItemColor(int colorRes) {
            this.colorRes = colorRes;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout items;
    private View.OnClickListener onCancelClickListener;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = View.inflate(context, R.layout.common_action_sheet, null);
        view.setMinimumWidth(DisplayUtils.getScreenWidth(context));
        items = view.findViewById(R.id.common_sheet_items);
        view.findViewById(R.id.common_sheet_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            if (onCancelClickListener != null) onCancelClickListener.onClick(v);
        });
        dialog = new Dialog(context, R.style.common_action_sheet);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, final OnSheetItemClickListener listener) {
        final int which = (items.getChildCount() + 1) / 2 + 1;
        if (items.getChildCount() > 0) {
            View line = new View(context);
            line.setBackgroundColor(ContextCompat.getColor(context, R.color.common_divider));
            items.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        TextView item = new TextView(context);
        item.setText(name);
        item.setTextSize(17);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(ContextCompat.getColor(context, (color == null ? SheetItemColor.Blue : color).colorRes));
        item.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onClick(which);
        });
        items.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 52));
        return this;
    }

    /** Whether back and outside taps close the sheet. */
    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /** Called after the cancel button closes the sheet. */
    public ActionSheetDialog setOnCancelClickListener(View.OnClickListener listener) {
        onCancelClickListener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }
}
