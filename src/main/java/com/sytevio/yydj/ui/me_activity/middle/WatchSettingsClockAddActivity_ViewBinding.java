/*
 * Wires the clock activity's view fields and click handlers. The constructor finds each required
 * view by id under a root view, stores it in the activity's field, and routes clicks on the time
 * field and the save button to onClick. unbind undoes this by clearing the fields and both click
 * listeners. It may run only once per binding; a second call throws IllegalStateException.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class WatchSettingsClockAddActivity_ViewBinding implements Unbinder {
    private WatchSettingsClockAddActivity target;

    private View clockInputTimeView;
    private View saveView;

    /**
     * Uses the window's decor view as the root, so the content view must already be set.
     */
    @UiThread
    public WatchSettingsClockAddActivity_ViewBinding(WatchSettingsClockAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WatchSettingsClockAddActivity_ViewBinding(final WatchSettingsClockAddActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or the view has another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
        target.clockInputName = Utils.findRequiredViewAsType(source, R.id.clock_input_name, "field 'clockInputName'", EditText.class);
        target.clockInputRadioGroup = Utils.findRequiredViewAsType(source, R.id.clock_input_radio_group, "field 'clockInputRadioGroup'", RadioGroup.class);
        // The time view is both a field and a click target, so it is found once, cast for the
        // field, and kept in clockInputTimeView for unbind.
        View view = Utils.findRequiredView(source, R.id.clock_input_time, "field 'clockInputTime' and method 'onClick'");
        target.clockInputTime = Utils.castView(view, R.id.clock_input_time, "field 'clockInputTime'", TextView.class);
        clockInputTimeView = view;
        // The debouncing listener drops rapid repeat taps before forwarding the click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.clockDay1 = Utils.findRequiredViewAsType(source, R.id.notices_switch_1, "field 'clockDay1'", SwitchCompat.class);
        target.clockDay2 = Utils.findRequiredViewAsType(source, R.id.notices_switch_2, "field 'clockDay2'", SwitchCompat.class);
        target.clockDay3 = Utils.findRequiredViewAsType(source, R.id.notices_switch_3, "field 'clockDay3'", SwitchCompat.class);
        target.clockDay4 = Utils.findRequiredViewAsType(source, R.id.notices_switch_4, "field 'clockDay4'", SwitchCompat.class);
        target.clockDay5 = Utils.findRequiredViewAsType(source, R.id.notices_switch_5, "field 'clockDay5'", SwitchCompat.class);
        target.clockDay6 = Utils.findRequiredViewAsType(source, R.id.notices_switch_6, "field 'clockDay6'", SwitchCompat.class);
        target.clockDay7 = Utils.findRequiredViewAsType(source, R.id.notices_switch_7, "field 'clockDay7'", SwitchCompat.class);
        // The save button has no field; it is held only so that unbind can remove its listener.
        View view2 = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
        saveView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A null target means unbind has already run.
        WatchSettingsClockAddActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.title = null;
            target.clockInputName = null;
            target.clockInputRadioGroup = null;
            target.clockInputTime = null;
            target.clockDay1 = null;
            target.clockDay2 = null;
            target.clockDay3 = null;
            target.clockDay4 = null;
            target.clockDay5 = null;
            target.clockDay6 = null;
            target.clockDay7 = null;
            // Removing the listeners drops their references to the activity.
            clockInputTimeView.setOnClickListener(null);
            clockInputTimeView = null;
            saveView.setOnClickListener(null);
            saveView = null;
        }
    }
}
