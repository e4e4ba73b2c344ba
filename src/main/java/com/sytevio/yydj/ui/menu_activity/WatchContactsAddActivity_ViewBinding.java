/*
 * Connects WatchContactsAddActivity's annotated fields to views in its layout and routes the
 * confirm button's clicks to the activity's onClick. The constructor looks up each view by id
 * under a root view and wires a debounced listener. unbind later clears those references and the
 * listener, and it can run only once per binding.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class WatchContactsAddActivity_ViewBinding implements Unbinder {
    private WatchContactsAddActivity target;

    private View confirmView;

    @UiThread
    public WatchContactsAddActivity_ViewBinding(WatchContactsAddActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WatchContactsAddActivity_ViewBinding(final WatchContactsAddActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups: each view must exist with the expected type under the source, or
        // binding fails here.
        target.addContactsTitle = Utils.findRequiredViewAsType(source, R.id.add_contacts_title, "field 'addContactsTitle'", NormalTitleBar.class);
        target.addContactsName = Utils.findRequiredViewAsType(source, R.id.add_contacts_name, "field 'addContactsName'", EditText.class);
        target.addContactsPhone = Utils.findRequiredViewAsType(source, R.id.add_contacts_phone, "field 'addContactsPhone'", EditText.class);
        // One lookup serves both the field assignment and the click wiring, as the description
        // string records.
        view = Utils.findRequiredView(source, R.id.add_contacts_confirm, "field 'addContactsConfirm' and method 'onClick'");
        target.addContactsConfirm = Utils.castView(view, R.id.add_contacts_confirm, "field 'addContactsConfirm'", AppCompatButton.class);
        // Kept so unbind can remove the click listener after the target reference is dropped.
        confirmView = view;
        // The debouncing listener drops rapid repeat taps, which keeps one burst of taps from
        // sending duplicate saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchContactsAddActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets so that any later call hits the check above.
        this.target = null;

        target.addContactsTitle = null;
        target.addContactsName = null;
        target.addContactsPhone = null;
        target.addContactsConfirm = null;

        // Removing the listener stops the button from calling back into an activity whose bindings
        // are gone.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
