/* Stand-in for XPopupExt (com.github.li-xiaojun:XPopupExt), which no registry serves.
 * TimePickerListener: told the picked time while the wheels move, when it is confirmed, and on cancel. */
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);

    void onCancel();
}
