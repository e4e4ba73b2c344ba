// Stand-in for RxEasyHttp's IProgressDialog (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// supplies the dialog that ProgressDialogCallBack shows while a request runs.
package com.zhouyou.http.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    Dialog getDialog();
}
