/*
 * Centered popup that asks for a remark and passes it to a listener. onCreate finds the cancel
 * button, confirm button and text field in the popup layout. Cancel only dismisses. Confirm
 * rejects empty text with a toast, and otherwise dismisses and hands the text on. The listener
 * given to the constructor must not be null, because confirm calls it directly.
 */
package com.sytevio.yydj.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.lxj.xpopup.core.CenterPopupView;

public class AgreeAndFollowPopup extends CenterPopupView {
    private TextView tvCancel;
    private TextView tvOk;
    private EditText etRemark;

    private OnRemarkConfirmListener listener;

    public AgreeAndFollowPopup(@NonNull Context context, OnRemarkConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);
        etRemark = findViewById(R.id.et_beizhu);

        tvCancel.setOnClickListener(this::onCancelClick);
        // Confirm goes through NoDoubleClickListener, while cancel uses a plain method-reference
        // listener.
        tvOk.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Empty text shows a toast and returns early, so the popup stays open and the
                // listener is not called.
                if (StringUtils.isEmpty(etRemark.getText().toString())) {
                    ToastUtils2.showShort("请输入关心人的称谓");
                    return;
                }
                // dismiss() is called before onConfirm, and the remark is read from the field again
                // after it.
                dismiss();
                listener.onConfirm(etRemark.getText().toString());
            }
        });
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_agree_follow;
    }

    /**
     * Receives the remark text, which is non-empty whenever confirm calls it.
     */
    public interface OnRemarkConfirmListener {
        void onConfirm(String remark);
    }
}
