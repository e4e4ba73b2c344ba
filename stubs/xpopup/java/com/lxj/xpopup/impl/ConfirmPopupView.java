/* Stand-in for XPopup's ConfirmPopupView (com.github.li-xiaojun:XPopup), which no registry serves.
 * A centre dialog with title, content, cancel and confirm. With a bind layout it looks up tv_title, tv_content,
 * tv_cancel and tv_confirm in that layout (by id name); otherwise it builds the same four views in code. An empty
 * title or cancel text hides that view, as does isHideCancel; taps call the listeners and then dismiss when
 * autoDismiss is on. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

public class ConfirmPopupView extends CenterPopupView {
    protected final int bindLayoutId;
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;
    protected CharSequence title;
    protected CharSequence content;
    protected CharSequence hint;
    protected CharSequence cancelText;
    protected CharSequence confirmText;
    protected boolean isHideCancel;
    public TextView tv_title;
    public TextView tv_content;
    public TextView tv_cancel;
    public TextView tv_confirm;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setHideCancel(boolean hideCancel) {
        isHideCancel = hideCancel;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId != 0 ? bindLayoutId : -1;
    }

    @Override
    protected View createDefaultContent() {
        Context c = getContext();
        int pad = XPopupUtils.dp2px(c, 16);
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad);
        tv_title = addText(box, 18, Gravity.CENTER);
        tv_content = addText(box, 15, Gravity.CENTER);
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        box.addView(buttons);
        tv_cancel = addText(buttons, 15, Gravity.CENTER);
        tv_confirm = addText(buttons, 15, Gravity.CENTER);
        tv_cancel.setPadding(pad, pad / 2, pad, 0);
        tv_confirm.setPadding(pad, pad / 2, 0, 0);
        tv_cancel.setText(android.R.string.cancel);
        tv_confirm.setText(android.R.string.ok);
        return box;
    }

    private TextView addText(LinearLayout parent, int sp, int gravity) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(sp);
        tv.setGravity(gravity);
        tv.setTextColor(Color.BLACK);
        parent.addView(tv);
        return tv;
    }

    /** Finds a view of the bound layout by its id name. */
    protected <T extends View> T findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId != 0) {
            tv_title = findByName("tv_title");
            tv_content = findByName("tv_content");
            tv_cancel = findByName("tv_cancel");
            tv_confirm = findByName("tv_confirm");
        }
        if (tv_title != null) {
            if (TextUtils.isEmpty(title)) tv_title.setVisibility(GONE);
            else tv_title.setText(title);
        }
        if (tv_content != null) {
            if (TextUtils.isEmpty(content)) tv_content.setVisibility(GONE);
            else tv_content.setText(content);
        }
        if (tv_cancel != null) {
            if (!TextUtils.isEmpty(cancelText)) tv_cancel.setText(cancelText);
            if (isHideCancel) tv_cancel.setVisibility(GONE);
            tv_cancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                if (popupInfo == null || Boolean.TRUE.equals(popupInfo.autoDismiss)) dismiss();
            });
        }
        if (tv_confirm != null) {
            if (!TextUtils.isEmpty(confirmText)) tv_confirm.setText(confirmText);
            tv_confirm.setOnClickListener(v -> onConfirmClicked());
        }
    }

    protected void onConfirmClicked() {
        if (confirmListener != null) confirmListener.onConfirm();
        if (popupInfo == null || Boolean.TRUE.equals(popupInfo.autoDismiss)) dismiss();
    }
}
