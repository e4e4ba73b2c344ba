/*
 * Finds the title bar, the start button and three result text views by id under a root view and
 * assigns them to the activity's fields. unbind clears those fields and the stored activity, and
 * calling it again throws.
 */
package com.sytevio.yydj.ui.device;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class BSXActivity_ViewBinding implements Unbinder {
    private BSXActivity target;

    @UiThread
    public BSXActivity_ViewBinding(BSXActivity target) {
        // Defaults the root to the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BSXActivity_ViewBinding(BSXActivity target, View source) {
        this.target = target;

        target.watchSettingsTitle = Utils.findRequiredViewAsType(source, R.id.watch_settings_title, "field 'watchSettingsTitle'", NormalTitleBar.class);
        target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", TextView.class);
        target.tv_gy = Utils.findRequiredViewAsType(source, R.id.tv_gy, "field 'tv_gy'", TextView.class);
        target.tv_dy = Utils.findRequiredViewAsType(source, R.id.tv_dy, "field 'tv_dy'", TextView.class);
        target.tv_xl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BSXActivity target = this.target;
        // A null target marks an earlier unbind, which is why a repeat call fails here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.watchSettingsTitle = null;
        target.btn_start = null;
        target.tv_gy = null;
        target.tv_dy = null;
        target.tv_xl = null;
    }
}
