/*
 * Connects a ControllerView to its child views by id and routes clicks on five of them to the
 * view's onClick, through ButterKnife's debouncing listener. The constructor looks up each
 * required view, casts it, stores it in the target's field and remembers the clickable ones.
 * unbind reverses this: it nulls every field, detaches the click listeners, and can run only once.
 */
package com.sytevio.yydj.view.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ctetin.expandable.ExpandableTextView;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.CircleImageView;

public class ControllerView_ViewBinding implements Unbinder {
  /**
   * The view being bound; null once unbind has run, which marks the binding as cleared.
   */
  private ControllerView target;

  /**
   * This and the four fields below keep the clickable views so unbind can remove their listeners.
   */
  private View ivHeadView;

  private View ivFocusView;

  private View rlLikeView;

  private View ivCommentView;

  private View ivShareView;

  @UiThread
  public ControllerView_ViewBinding(ControllerView target) {
    // Uses the view itself as the root to search, since its children are inflated into it.
    this(target, target);
  }

  @UiThread
  public ControllerView_ViewBinding(final ControllerView target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // The debouncing listener ignores a further click that arrives before the first one has been
    // handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFocus, "field 'ivFocus' and method 'onClick'");
    target.ivFocus = Utils.castView(view, R.id.ivFocus, "field 'ivFocus'", ImageView.class);
    ivFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", IconFontTextView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.rlLike, "field 'rlLike' and method 'onClick'");
    target.rlLike = Utils.castView(view, R.id.rlLike, "field 'rlLike'", RelativeLayout.class);
    rlLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLikecount = Utils.findRequiredViewAsType(source, R.id.tvLikecount, "field 'tvLikecount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivComment, "field 'ivComment' and method 'onClick'");
    target.ivComment = Utils.castView(view, R.id.ivComment, "field 'ivComment'", IconFontTextView.class);
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCommentcount = Utils.findRequiredViewAsType(source, R.id.tvCommentcount, "field 'tvCommentcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.videoUserName = Utils.findRequiredViewAsType(source, R.id.video_user_name, "field 'videoUserName'", TextView.class);
    target.videoUserDesc = Utils.findRequiredViewAsType(source, R.id.video_user_desc, "field 'videoUserDesc'", ExpandableTextView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rlRecord, "field 'rlRecord'", RelativeLayout.class);
    target.ivHeadAnim = Utils.findRequiredViewAsType(source, R.id.ivHeadAnim, "field 'ivHeadAnim'", CircleImageView.class);
    target.marqueeTextview = Utils.findRequiredViewAsType(source, R.id.marquee_textview, "field 'marqueeTextview'", MarqueeTextView.class);
    target.videoSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_short_video, "field 'videoSeekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllerView target = this.target;
    // A second unbind is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the binding from holding on to views after the target's lifecycle
    // ends.
    target.ivHead = null;
    target.ivFocus = null;
    target.ivLike = null;
    target.animationView = null;
    target.rlLike = null;
    target.tvLikecount = null;
    target.ivComment = null;
    target.tvCommentcount = null;
    target.ivShare = null;
    target.videoUserName = null;
    target.videoUserDesc = null;
    target.rlRecord = null;
    target.ivHeadAnim = null;
    target.marqueeTextview = null;
    target.videoSeekBar = null;

    // Removes the click callbacks, which reference the target, so they no longer fire into it.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivFocusView.setOnClickListener(null);
    ivFocusView = null;
    rlLikeView.setOnClickListener(null);
    rlLikeView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
