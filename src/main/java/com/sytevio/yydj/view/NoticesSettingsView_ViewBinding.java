/*
 * Fills NoticesSettingsView's label, switch and icon fields from its inflated children and clears
 * them on unbind. ButterKnife.bind creates it with the row as both target and source; each lookup
 * throws when a view is missing or of an unexpected type.
 */
package com.sytevio.yydj.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class NoticesSettingsView_ViewBinding implements Unbinder {
    private NoticesSettingsView target;

    @UiThread
    public NoticesSettingsView_ViewBinding(NoticesSettingsView target) {
        this(target, target);
    }

    @UiThread
    public NoticesSettingsView_ViewBinding(NoticesSettingsView target, View source) {
        this.target = target;

        // Each lookup searches source by id and casts the view; the quoted text names the field in
        // the failure message.
        target.noticesText = Utils.findRequiredViewAsType(source, R.id.notices_text, "field 'noticesText'", TextView.class);
        target.noticesSwitch = Utils.findRequiredViewAsType(source, R.id.notices_switch, "field 'noticesSwitch'", SwitchCompat.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticesSettingsView target = this.target;
        // Only the first unbind succeeds; target is null afterwards, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the row's bound fields are null and must not be used.
        target.noticesText = null;
        target.noticesSwitch = null;
        target.icon = null;
    }
}
