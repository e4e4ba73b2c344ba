/* Stand-in for XPopup's InputConfirmPopupView (com.github.li-xiaojun:XPopup), which no registry serves.
 * A confirm dialog with a text field under the content; confirm hands the entered text to the listener. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;


import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    private OnInputConfirmListener inputConfirmListener;
    private EditText et_input;
    public CharSequence inputContent;

    public InputConfirmPopupView(Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    public InputConfirmPopupView setListener(OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public EditText getEditText() {
        return et_input;
    }

    @Override
    protected View createDefaultContent() {
        LinearLayout box = (LinearLayout) super.createDefaultContent();
        et_input = new EditText(getContext());
        box.addView(et_input, 2);
        return box;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId != 0) et_input = findByName("et_input");
        if (et_input != null) {
            if (hint != null) et_input.setHint(hint);
            if (inputContent != null) et_input.setText(inputContent);
        }
    }

    @Override
    protected void onConfirmClicked() {
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(et_input == null ? "" : et_input.getText().toString().trim());
        if (popupInfo == null || Boolean.TRUE.equals(popupInfo.autoDismiss)) dismiss();
    }
}
