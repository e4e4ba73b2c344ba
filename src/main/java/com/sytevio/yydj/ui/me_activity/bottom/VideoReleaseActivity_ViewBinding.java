/*
 * Connects VideoReleaseActivity to its layout. The title field is filled from the view tree, and
 * each of the four menu views gets a listener that forwards to the activity's onClick. The four
 * views are kept in fields so that unbind can remove their listeners and drop every reference.
 */
package com.sytevio.yydj.ui.me_activity.bottom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class VideoReleaseActivity_ViewBinding implements Unbinder {
  private VideoReleaseActivity target;

  private View recordingView;

  private View jianjiView;

  private View sucaiView;

  private View caogaoView;

  @UiThread
  public VideoReleaseActivity_ViewBinding(VideoReleaseActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoReleaseActivity_ViewBinding(final VideoReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    // findRequiredView throws when the id is absent, and its message names onClick as the method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.video_recording, "method 'onClick'");
    recordingView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after a
    // handled click, so a fast double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_import_jianji, "method 'onClick'");
    jianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_import_sucai, "method 'onClick'");
    sucaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_import_caogao, "method 'onClick'");
    caogaoView = view;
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
    VideoReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a second unbind fails at the check above.
    this.target = null;

    target.title = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so the views
    // no longer keep it reachable.
    recordingView.setOnClickListener(null);
    recordingView = null;
    jianjiView.setOnClickListener(null);
    jianjiView = null;
    sucaiView.setOnClickListener(null);
    sucaiView = null;
    caogaoView.setOnClickListener(null);
    caogaoView = null;
  }
}
