// Stand-in for Tencent TUICore's SoftKeyBoardUtil (TUIKit tuicore), which no registry serves: hides the
// soft keyboard of a window.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyBoardUtil {
    public static void hideKeyBoard(Window window) {
        InputMethodManager imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
        }
    }
}
