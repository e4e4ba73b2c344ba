package com.sytevio.yydj.view.weiliao;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.sytevio.yydj.R;

/**
 * Binds WeiLiaoActivity's view fields by id.
 */
public class WeiLiaoActivity_ViewBinding implements Unbinder {
  private WeiLiaoActivity target;

  @UiThread
  public WeiLiaoActivity_ViewBinding(WeiLiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiLiaoActivity_ViewBinding(final WeiLiaoActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.tv_speaking = Utils.findRequiredViewAsType(source, R.id.tv_speaking, "field 'tv_speaking'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mRecordingGroup = Utils.findRequiredViewAsType(source, R.id.voice_recording_view, "field 'mRecordingGroup'", RelativeLayout.class);
    target.mRecordingIcon = Utils.findRequiredViewAsType(source, R.id.recording_icon, "field 'mRecordingIcon'", ImageView.class);
    target.mRecordingTips = Utils.findRequiredViewAsType(source, R.id.recording_tips, "field 'mRecordingTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiLiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_speaking = null;
    target.recycler_view = null;
    target.mRecordingGroup = null;
    target.mRecordingIcon = null;
    target.mRecordingTips = null;
  }
}
