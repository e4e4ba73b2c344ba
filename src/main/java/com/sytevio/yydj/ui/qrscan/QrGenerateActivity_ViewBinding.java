/*
 * Connects QrGenerateActivity's annotated fields and onClick handler to its layout, and undoes
 * that in unbind. The constructor stores the qr_input, qr_generate and qr_image views into the
 * activity's fields and gives qr_generate and qr_decode debouncing click listeners that forward to
 * onClick. unbind clears those fields and removes both listeners.
 */
package com.sytevio.yydj.ui.qrscan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class QrGenerateActivity_ViewBinding implements Unbinder {
    private QrGenerateActivity target;

    private View qrGenerateView;
    private View qrDecodeView;

    @UiThread
    public QrGenerateActivity_ViewBinding(QrGenerateActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrGenerateActivity_ViewBinding(final QrGenerateActivity target, View source) {
        this.target = target;

        View view;
        target.qrInput = Utils.findRequiredViewAsType(source, R.id.qr_input, "field 'qrInput'", EditText.class);
        // This view is both the qrButton field and a click target, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.qr_generate, "field 'qrButton' and method 'onClick'");
        target.qrButton = Utils.castView(view, R.id.qr_generate, "field 'qrButton'", Button.class);
        qrGenerateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.qrImage = Utils.findRequiredViewAsType(source, R.id.qr_image, "field 'qrImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.qr_decode, "method 'onClick'");
        // qr_decode has no field in the activity, so only this reference lets unbind remove its
        // listener.
        qrDecodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QrGenerateActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.qrInput = null;
        target.qrButton = null;
        target.qrImage = null;

        qrGenerateView.setOnClickListener(null);
        qrGenerateView = null;
        qrDecodeView.setOnClickListener(null);
        qrDecodeView = null;
    }
}
