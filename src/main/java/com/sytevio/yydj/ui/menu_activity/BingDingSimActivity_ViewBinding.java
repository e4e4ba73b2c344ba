/*
 * Connects the SIM screen's title bar and ICCID input to fields on its activity and forwards taps
 * on the scan and save buttons to the activity's onClick. unbind nulls the fields, detaches both
 * listeners and throws if run twice.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class BingDingSimActivity_ViewBinding implements Unbinder {
  private BingDingSimActivity target;

  /**
   * The two buttons have no fields on the activity; they are kept here only so unbind can remove
   * their listeners.
   */
  private View scanBtView;

  private View saveView;

  @UiThread
  public BingDingSimActivity_ViewBinding(BingDingSimActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingDingSimActivity_ViewBinding(final BingDingSimActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.inputEd = Utils.findRequiredViewAsType(source, R.id.input_ed, "field 'inputEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scan_bt, "method 'onClick'");
    scanBtView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap on scan opens the scanner
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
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
    BingDingSimActivity target = this.target;
    // target marks the bound state, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.inputEd = null;

    // The listeners hold the activity, so they are removed along with the view references.
    scanBtView.setOnClickListener(null);
    scanBtView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
