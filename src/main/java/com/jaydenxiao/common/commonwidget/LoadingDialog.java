package com.jaydenxiao.common.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jaydenxiao.common.R;

/**
 * Loading dialog: a spinner with a message. create() builds one for the caller to show;
 * showDialogForLoading() shows the shared one that cancelDialogForLoading() closes.
 */
public class LoadingDialog {
    private static Dialog current;

    public static Dialog create(Activity activity) {
        return create(activity, null, true);
    }

    private static Dialog create(Activity activity, String msg, boolean cancelable) {
        Dialog dialog = new Dialog(activity, R.style.common_loading_dialog);
        dialog.setOwnerActivity(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.common_dialog_loading, null);
        if (msg != null) ((TextView) view.findViewById(R.id.common_loading_text)).setText(msg);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static Dialog showDialogForLoading(Activity activity, String msg, boolean cancelable) {
        cancelDialogForLoading();
        current = create(activity, msg, cancelable);
        if (!activity.isFinishing()) current.show();
        return current;
    }

    public static void cancelDialogForLoading() {
        if (current != null && current.isShowing()) current.dismiss();
        current = null;
    }

    /** Closes the shared dialog if it belongs to the activity. */
    public static void cancelDialogForLoading(Activity activity) {
        if (current != null && current.getOwnerActivity() == activity) cancelDialogForLoading();
    }
}
