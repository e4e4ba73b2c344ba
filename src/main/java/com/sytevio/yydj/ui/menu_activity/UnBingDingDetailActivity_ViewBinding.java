/*
 * Connects the three view fields of UnBingDingDetailActivity to their layout ids, and clears them
 * in unbind(). No click listeners are attached here, because the activity sets its own listener on
 * the save button.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class UnBingDingDetailActivity_ViewBinding implements Unbinder {
  private UnBingDingDetailActivity target;

  @UiThread
  public UnBingDingDetailActivity_ViewBinding(UnBingDingDetailActivity target) {
    // Searches the whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnBingDingDetailActivity_ViewBinding(UnBingDingDetailActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or its view has another type; the quoted text names the field in
    // the error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.inputReasonEd = Utils.findRequiredViewAsType(source, R.id.input_reason, "field 'inputReasonEd'", EditText.class);
    target.saveBt = Utils.findRequiredViewAsType(source, R.id.save, "field 'saveBt'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnBingDingDetailActivity target = this.target;
    // A second call throws, since the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.inputReasonEd = null;
    target.saveBt = null;
  }
}
