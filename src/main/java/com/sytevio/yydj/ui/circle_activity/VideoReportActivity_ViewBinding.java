/*
 * Finds the report screen's title bar, input, button, labels and image list by id and stores them
 * in the activity's fields, and wires the save button's clicks to the activity's onClick().
 * unbind() clears those fields and detaches the listener. It can run once per instance, and a
 * second call throws.
 */
package com.sytevio.yydj.ui.circle_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class VideoReportActivity_ViewBinding implements Unbinder {
  private VideoReportActivity target;

  private View saveView;

  @UiThread
  public VideoReportActivity_ViewBinding(VideoReportActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoReportActivity_ViewBinding(final VideoReportActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.inputReason = Utils.findRequiredViewAsType(source, R.id.input_reason, "field 'inputReason'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", AppCompatButton.class);
    saveView = view;
    // The listener captures the activity, which is why unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.jubaoTitle = Utils.findRequiredViewAsType(source, R.id.jubao_title, "field 'jubaoTitle'", TextView.class);
    target.jubaoTitleTip = Utils.findRequiredViewAsType(source, R.id.jubao_title_tip, "field 'jubaoTitleTip'", TextView.class);
    target.jubaoRv = Utils.findRequiredViewAsType(source, R.id.jubao_rv, "field 'jubaoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoReportActivity target = this.target;
    // Nulling target first makes a second unbind() fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.inputReason = null;
    target.save = null;
    target.jubaoTitle = null;
    target.jubaoTitleTip = null;
    target.jubaoRv = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
