/*
 * Overlays a short-video player with author info, like, comment, share and follow controls, a
 * rotating record badge, a marquee line and a progress seek bar. After XML inflation it binds its
 * child views, starts the record rotation and wires the seek bar. setVideoData fills the views
 * from a CommVideoInfoModel, which like() then updates in place. Clicks go to an
 * OnVideoControllerListener and finished seeks go to an OnVideoSeekControllerListener. Player
 * progress reaches the seek bar through handlePlayProgress, which is held off while the user drags
 * and for 500 ms after.
 */
package com.sytevio.yydj.view.video;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.ctetin.expandable.ExpandableTextView;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.NumberFormatUtils;
import com.sytevio.yydj.http.model.CommVideoInfoModel;
import com.sytevio.yydj.view.CircleImageView;

public class ControllerView extends RelativeLayout {
    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.ivFocus)
    ImageView ivFocus;
    @BindView(R.id.ivLike)
    IconFontTextView ivLike;
    @BindView(R.id.animationView)
    LottieAnimationView animationView;
    @BindView(R.id.rlLike)
    RelativeLayout rlLike;
    @BindView(R.id.tvLikecount)
    TextView tvLikecount;
    @BindView(R.id.ivComment)
    IconFontTextView ivComment;
    @BindView(R.id.tvCommentcount)
    TextView tvCommentcount;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.video_user_name)
    TextView videoUserName;
    @BindView(R.id.video_user_desc)
    ExpandableTextView videoUserDesc;
    @BindView(R.id.rlRecord)
    RelativeLayout rlRecord;
    @BindView(R.id.ivHeadAnim)
    CircleImageView ivHeadAnim;
    @BindView(R.id.marquee_textview)
    MarqueeTextView marqueeTextview;
    @BindView(R.id.seekbar_short_video)
    SeekBar videoSeekBar;

    private Context context;
    private CommVideoInfoModel videoData;
    private OnVideoControllerListener listener;
    private OnVideoSeekControllerListener seekListener;
    /**
     * True while the user's finger is on the seek bar, so player updates do not move the thumb
     * under it.
     */
    private boolean mStartSeek = false;
    /**
     * Time of the last accepted progress update or seek release, in milliseconds; drives the 500
     * ms throttle in handlePlayProgress.
     */
    private long mTrackingTouchTS = 0;

    public ControllerView(Context context) {
        super(context);
    }

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControllerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CommVideoInfoModel getVideoData() {
        return videoData;
    }

    /**
     * Reads the millisecond progress and duration from the bundle; the whole-second values read
     * alongside them are not used for the bar.
     */
    public void handlePlayProgress(Bundle bundle) {
        if (mStartSeek) {
            return;
        }

        int progress = bundle.getInt("EVT_PLAY_PROGRESS");
        int duration = bundle.getInt("EVT_PLAY_DURATION");

        int progressMs = bundle.getInt("EVT_PLAY_PROGRESS_MS");
        int durationMs = bundle.getInt("EVT_PLAY_DURATION_MS");

        long curTS = System.currentTimeMillis();
        // 距上次更新或松开进度条不足500毫秒时不更新进度
        if (Math.abs(curTS - mTrackingTouchTS) < 500) {
            return;
        }
        // Updating the stamp here throttles ordinary playback updates as well, not only the period
        // after a seek.
        mTrackingTouchTS = curTS;

        if (videoSeekBar != null) {
            // The bar's max and progress are in milliseconds, so its progress is a millisecond
            // position.
            videoSeekBar.setMax(durationMs);
            videoSeekBar.setProgress(progressMs);

        }
    }

    /**
     * 点赞
     */
    public void like() {
        // Toggles the like state and adjusts the count by one; with no video data it does nothing.
        if (videoData != null) {
            if (videoData.getIsLike().intValue() == 0) {
                animationView.setVisibility(VISIBLE);
                animationView.playAnimation();
                ivLike.setTextColor(getResources().getColor(R.color.color_FF0041));
                videoData.setIsLike(1);
                // The count changes locally, e.g. 99 becomes 100; the server is not updated here.
                videoData.setYlike(videoData.getYlike() + 1);
                tvLikecount.setText(NumberFormatUtils.formatCount(videoData.getYlike()));
            } else {
                // Unliking hides the animation instead of playing it in reverse.
                animationView.setVisibility(INVISIBLE);
                ivLike.setTextColor(getResources().getColor(R.color.white));
                videoData.setIsLike(0);
                videoData.setYlike(videoData.getYlike() - 1);
                tvLikecount.setText(NumberFormatUtils.formatCount(videoData.getYlike()));
            }
        }
    }

    /**
     * Runs only when this view is inflated from XML; a view built in code never inflates its
     * children, and its bound fields stay null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        context = getContext();
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view itself, so the layout's views become its children and can be
        // bound.
        View v = LayoutInflater.from(context).inflate(R.layout.view_controller, this);
        ButterKnife.bind(this, v);
        setRotateAnim();
        initSeekAction();
    }

    private void setRotateAnim() {
        // 0 to 359 degrees about the centre, so no frame repeats at the loop seam.
        RotateAnimation rotate = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);  //相对于自己
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(8000);  //设置动画的循环周期
        rotate.setInterpolator(new LinearInterpolator());  //匀速
        rlRecord.startAnimation(rotate);
    }

    public void setListener(OnVideoControllerListener listener) {
        this.listener = listener;
    }

    public void setSeekListener(OnVideoSeekControllerListener seekListener) {
        this.seekListener = seekListener;
    }

    /**
     * Ignores clicks while no listener is set; a like click first updates the UI and model through
     * like() and then notifies the listener.
     */
    @OnClick({R.id.ivHead, R.id.ivFocus, R.id.rlLike, R.id.ivComment, R.id.ivShare})
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivHead:
                listener.onHeadClick(videoData);
                break;
            case R.id.ivFocus:
                listener.onHeadIsFocusedClick(view, videoData);
                break;
            case R.id.rlLike:
                like();
                listener.onLikeClick(videoData);
                break;
            case R.id.ivComment:
                listener.onCommentClick(videoData);
                break;
            case R.id.ivShare:
                listener.onShareClick(videoData);
                break;
        }
    }

    /**
     * 设置播放器数据
     *
     * @param videoData
     */
    public void setVideoData(CommVideoInfoModel videoData) {
        // videoData must not be null; its fields are read immediately.
        this.videoData = videoData;
        String nikeName = videoData.getNikeName();
        videoUserName.setText("@" + nikeName);
        videoUserDesc.setContent(videoData.getContext());
        videoUserDesc.setNeedSelf(true);
        //设置跑马灯数据
        String desc = "@" + nikeName + "  创作的原声   @" + nikeName + "  创作的原声";
        marqueeTextview.setText(desc);
        // context is set in onFinishInflate, so this call requires that the view was inflated.
        Glide.with(context).load(videoData.getAvatar()).placeholder(R.mipmap.ic_lancher).into(ivHead);
        Glide.with(context).load(videoData.getAvatar()).placeholder(R.mipmap.ic_lancher).into(ivHeadAnim);
        // 是否关注
        if (videoData.getIsGz() == 1) {
            ivFocus.setVisibility(GONE);
        } else {
            ivFocus.setVisibility(VISIBLE);
        }
        tvLikecount.setText(NumberFormatUtils.formatCount(videoData.getYlike()));
        tvCommentcount.setText(NumberFormatUtils.formatCount(videoData.getCommentNum()));
        // Loads the Lottie asset only; like() is what plays it.
        animationView.setAnimation("like.json");
        if (videoData.getIsLike() == 1) {
            ivLike.setTextColor(getResources().getColor(R.color.color_FF0041));
        } else {
            ivLike.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void initSeekAction() {
        videoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mStartSeek = true;
                // Stops the parent, such as a pager, from intercepting the drag while the user
                // seeks.
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                getParent().requestDisallowInterceptTouchEvent(false);
                if (seekListener != null) {
                    // Converts milliseconds to whole seconds, e.g. 12,345 becomes 12, dropping the
                    // fraction.
                    seekListener.seekTo(seekBar.getProgress() / 1000);
                }

                // Stamping the release time delays player updates for 500 ms, so the bar does not
                // jump back before the seek takes effect.
                mTrackingTouchTS = System.currentTimeMillis();
                mStartSeek = false;
            }
        });
    }
}
