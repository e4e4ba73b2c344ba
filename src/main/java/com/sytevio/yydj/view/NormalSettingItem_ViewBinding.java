/*
 * Sets NormalSettingItem's bound field to the TextView with id setting_name and clears it again on
 * unbind; ButterKnife.bind creates it when the row inflates.
 */
package com.sytevio.yydj.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class NormalSettingItem_ViewBinding implements Unbinder {
    private NormalSettingItem target;

    @UiThread
    public NormalSettingItem_ViewBinding(NormalSettingItem target) {
        this(target, target);
    }

    @UiThread
    public NormalSettingItem_ViewBinding(NormalSettingItem target, View source) {
        this.target = target;

        // Throws if source has no setting_name view or if that view is not a TextView; the string
        // names the field in the error.
        target.bingDingName = Utils.findRequiredViewAsType(source, R.id.setting_name, "field 'bingDingName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalSettingItem target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bingDingName = null;
    }
}
