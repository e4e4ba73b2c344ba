/*
 * Connects the views of the AddGuanXinResultActivity layout to its fields and sends both the scan
 * and save clicks to its onClick(View), which tells them apart by id. The constructor binds, and
 * unbind clears the fields and listeners; unbind may run only once.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class AddGuanXinResultActivity_ViewBinding implements Unbinder {
  private AddGuanXinResultActivity target;

  /**
   * Kept only so that unbind can detach the listeners, since neither view is stored in an activity
   * field.
   */
  private View viewOpenYyIdScan;

  private View viewSave;

  @UiThread
  public AddGuanXinResultActivity_ViewBinding(AddGuanXinResultActivity target) {
    // Uses the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGuanXinResultActivity_ViewBinding(final AddGuanXinResultActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view type throws here with the field named
    // in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.addInputYyId = Utils.findRequiredViewAsType(source, R.id.add_input_yy_id, "field 'addInputYyId'", EditText.class);
    target.addYyTitle = Utils.findRequiredViewAsType(source, R.id.add_yy_title, "field 'addYyTitle'", EditText.class);
    target.addYyDevicesContent = Utils.findRequiredViewAsType(source, R.id.add_yy_device, "field 'addYyDevicesContent'", LinearLayout.class);
    target.imeiGroup = Utils.findRequiredViewAsType(source, R.id.imei_group, "field 'imeiGroup'", LinearLayout.class);
    target.addInputYyImId = Utils.findRequiredViewAsType(source, R.id.add_input_yy_im_id, "field 'addInputYyImId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_yy_id_scan, "method 'onClick'");
    viewOpenYyIdScan = view;
    // The debouncing listener keeps rapid repeat taps from reaching onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    viewSave = view;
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
    AddGuanXinResultActivity target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.addInputYyId = null;
    target.addYyTitle = null;
    target.addYyDevicesContent = null;
    target.imeiGroup = null;
    target.addInputYyImId = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    viewOpenYyIdScan.setOnClickListener(null);
    viewOpenYyIdScan = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
