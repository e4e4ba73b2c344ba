/*
 * Connects the views of an AddGuanXinActivity layout to that activity's fields and sends three
 * click targets to its onClick handlers. The constructor must run first. unbind then nulls the
 * same fields and detaches the listeners, and it may run only once per binding.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class AddGuanXinActivity_ViewBinding implements Unbinder {
  private AddGuanXinActivity target;

  /**
   * These click views are kept so that unbind can detach their listeners. Only save is also stored
   * as an activity field.
   */
  private View viewSave;

  private View viewOpenYyIdScan;

  private View viewSearchGroup;

  @UiThread
  public AddGuanXinActivity_ViewBinding(AddGuanXinActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGuanXinActivity_ViewBinding(final AddGuanXinActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type. A layout change therefore fails here rather than later as a null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.addInputYyId = Utils.findRequiredViewAsType(source, R.id.add_input_yy_id, "field 'addInputYyId'", EditText.class);
    target.addInputYyPhone = Utils.findRequiredViewAsType(source, R.id.add_input_yy_phone, "field 'addInputYyPhone'", EditText.class);
    target.addYyTitle = Utils.findRequiredViewAsType(source, R.id.add_yy_title, "field 'addYyTitle'", EditText.class);
    target.addYyDevicesContent = Utils.findRequiredViewAsType(source, R.id.add_yy_device, "field 'addYyDevicesContent'", LinearLayout.class);
    // save is both a field and a click target, so it is looked up once as a plain View. That view
    // is then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", AppCompatButton.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.meImg = Utils.findRequiredViewAsType(source, R.id.me_img, "field 'meImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.open_yy_id_scan, "method 'onClick'");
    viewOpenYyIdScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_group, "method 'onClick'");
    viewSearchGroup = view;
    // Unlike the other two targets, this one calls the activity's no-argument onClick, so the
    // tapped view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGuanXinActivity target = this.target;
    // A second unbind throws because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.addInputYyId = null;
    target.addInputYyPhone = null;
    target.addYyTitle = null;
    target.addYyDevicesContent = null;
    target.save = null;
    target.meImg = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
    viewOpenYyIdScan.setOnClickListener(null);
    viewOpenYyIdScan = null;
    viewSearchGroup.setOnClickListener(null);
    viewSearchGroup = null;
  }
}
