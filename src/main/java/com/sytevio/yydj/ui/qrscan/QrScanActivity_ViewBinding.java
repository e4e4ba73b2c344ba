/*
 * Connects QrScanActivity's annotated fields and click handler to its layout. The constructor
 * stores the scanner view and the close button into the activity's fields and gives the light and
 * album views debouncing listeners that forward to click. unbind clears those fields and removes
 * both listeners.
 */
package com.sytevio.yydj.ui.qrscan;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.yydj.qrcode.zxing.ZXingView;

import com.sytevio.yydj.R;

public class QrScanActivity_ViewBinding implements Unbinder {
    private QrScanActivity target;

    private View lightView;
    private View albumView;

    @UiThread
    public QrScanActivity_ViewBinding(QrScanActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrScanActivity_ViewBinding(final QrScanActivity target, View source) {
        this.target = target;

        View view;
        target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
        target.scanClose = Utils.findRequiredViewAsType(source, R.id.scan_close, "field 'scanClose'", ImageView.class);
        // light and album are only click targets, so only this object keeps their views, which
        // unbind needs to remove the listeners.
        view = Utils.findRequiredView(source, R.id.light, "method 'click'");
        lightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.album, "method 'click'");
        albumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QrScanActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mZXingView = null;
        target.scanClose = null;

        lightView.setOnClickListener(null);
        lightView = null;
        albumView.setOnClickListener(null);
        albumView = null;
    }
}
