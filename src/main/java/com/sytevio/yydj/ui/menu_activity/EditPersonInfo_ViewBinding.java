/*
 * Finds the title bar and name field of EditPersonInfo by id, sends clicks on the save view to its
 * onClick, and undoes both on unbind.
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

public class EditPersonInfo_ViewBinding implements Unbinder {
  private EditPersonInfo target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View saveView;

  @UiThread
  public EditPersonInfo_ViewBinding(EditPersonInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonInfo_ViewBinding(final EditPersonInfo target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.inputYYName = Utils.findRequiredViewAsType(source, R.id.input_yy_name, "field 'inputYYName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    // The debouncing listener ignores a repeat click that comes before it re-enables itself on the
    // main thread, so a quick double tap starts only one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonInfo target = this.target;
    // Throws on a second unbind, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.inputYYName = null;

    // Removes the listener so the save view no longer calls into the activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
