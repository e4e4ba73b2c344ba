/*
 * Plays one on-demand video through the Tencent VOD player, with play/pause, a seek bar, a loading
 * animation and a bitrate picker; the video address comes from the video_url intent extra.
 * initView wires the views and creates the player. The first tap on the play button calls
 * startPlay, and later taps toggle pause and resume. The player reports back through onPlayEvent,
 * which drives the seek bar, the time labels and the loading state, and calls stopPlayback on end
 * or on certain errors. The button, the lifecycle callbacks and the event handler all share
 * isPlaying and isPaused. stopPlayback resets both flags, so the next tap starts playback from
 * scratch.
 */
package com.sytevio.yydj.ui.main_activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.sytevio.yydj.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.tencent.liteav.demo.player.view.BitrateView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.List;

/**
 * 预览视频播放页
 */
public class HVideoPreviewPlayActivity extends BaseActivity implements ITXVodPlayListener {

    // 播放视频View
    private TXCloudVideoView playerView;
    /**
     * Its drawable must be an AnimationDrawable, because showLoading and hideLoading cast it
     * without checking.
     */
    private ImageView loadingImageView;
    /**
     * Created in initView, then stopped and set to null in onDestroy, which is why most callers
     * check it for null first.
     */
    private TXVodPlayer player = null;

    // 播放路径
    private String videoUrl;

    // 播放设置
    private int renderMode;
    private int renderRotation;

    // 播放器配置
    private TXVodPlayConfig config;

    // 是否正在播放
    private boolean isPlaying;
    // 是否暂停
    private boolean isPaused = false;
    // 倍速
    private float playRate = 1.0f;
    // 是否使用缓存
    private boolean useCache = false;

    // 播放时间
    private long startTimeMillis = 0;

    // 播放按钮，播放进度指示条，主要时间点
    private Button playButton;
    /**
     * The bar's progress, secondary progress and max are all in milliseconds, taken directly from
     * the player's progress events.
     */
    private SeekBar seekBar;
    private TextView playStartText;
    private TextView durationText;

    // 是否在拖动进度条
    private boolean isSeeking = false;
    private boolean pendingResume = false;
    private boolean keepScreenOn = false;


    /**
     * The time labels use these constants to build mm:ss. For example, 75500 ms gives 75500 /
     * 60000 = 1 minute and 75500 / 1000 % 60 = 15 seconds, shown as 01:15.
     */
    private static final int MILLIS_PER_SECOND = 1000;
    private static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    private static final int SECONDS_PER_MINUTE = 60;
    private static final String RATE_FORMAT = "%.2f";
    private static final String TAG = HVideoPreviewPlayActivity.class.getSimpleName();

    /**
     * Filled in by HVideoPreviewPlayActivity_ViewBinding and used right away in initView, so
     * binding must happen before initView runs.
     */
    @BindView(R.id.title)
    NormalTitleBar title;

    /**
     * Asks for the camera and storage groups through PermissionUtils. Both callbacks are empty, so
     * nothing in playback depends on the user's answer.
     */
    private boolean requestCameraPermissions() {

        String[] permissions = {"CAMERA", "STORAGE"};
        PermissionUtils.permission(permissions)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                    }
                })
                .request();

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_video_play;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Leaving through the title bar's back button stops playback first, just as onBackPressed
        // does.
        title.setTitleText("视频详情")
                .setOnBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stopPlayback();
                        finish();
                    }
                });
        // If the extra is missing, videoUrl stays null and startPlay refuses to play, showing a
        // toast instead.
        if (null != getIntent()) {
            // 获取传递过来的视频URL
            videoUrl = getIntent().getStringExtra("video_url");
        }

        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestCameraPermissions();

        renderMode = 1;
        renderRotation = 0;
        config = new TXVodPlayConfig();
        if (player == null) {
            player = new TXVodPlayer(this);
        }

        playerView = (TXCloudVideoView) findViewById(R.id.video_view);


        playerView.showLog(true);
        playerView.setLogMargin(12, 12, 110, 60);

        loadingImageView = (ImageView) findViewById(R.id.loadingImageView);
        isPlaying = false;
        playButton = (Button) findViewById(R.id.btnPlay);
        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Before the first successful start, a tap calls startPlay. After that, a tap
                // toggles pause and resume based on the player's own isPlaying state and flips
                // isPaused, which onResume reads to decide whether to resume.
                if (isPlaying) {
                    if (!player.isPlaying()) {
                        player.resume();
                        playButton.setBackgroundResource(R.drawable.superplayer_play_pause);
                    } else {
                        player.pause();
                        playButton.setBackgroundResource(R.drawable.superplayer_play_start);
                    }
                    isPaused = !isPaused;
                } else {
                    // isPlaying becomes true only when startPlay succeeds, so after a failed start
                    // the next tap tries again.
                    isPlaying = startPlay();
                }
            }
        });
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires both while the user drags and when onPlayEvent sets the progress, so the
                // elapsed label follows the thumb during a seek.
                playStartText.setText(String.format("%02d:%02d", progress / MILLIS_PER_MINUTE, progress / MILLIS_PER_SECOND % SECONDS_PER_MINUTE));
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // While this flag is true, onPlayEvent drops progress events so the bar does not
                // jump back under the user's finger.
                isSeeking = true;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null) {
                    // The bar holds milliseconds but seek is passed seconds here. Integer division
                    // drops the remainder, so releasing at 75500 ms seeks to 75.
                    player.seek(seekBar.getProgress() / MILLIS_PER_SECOND);
                }
                // isSeeking is cleared 500 ms later rather than at once, so progress events that
                // arrive in that window are still ignored while the seek takes effect.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isSeeking = false;
                    }
                }, 500);
            }
        });
        durationText = (TextView) findViewById(R.id.duration);
        playStartText = (TextView) findViewById(R.id.play_start);

    }

    @Override
    public void onBackPressed() {
        // 停止播放
        stopPlayback();
        super.onBackPressed();
    }

    private void showLoading() {
        if (loadingImageView != null) {
            loadingImageView.setVisibility(View.VISIBLE);
            AnimationDrawable anim = (AnimationDrawable) loadingImageView.getDrawable();
            anim.start();
        }
    }

    private void hideLoading() {
        if (loadingImageView != null) {
            loadingImageView.setVisibility(View.GONE);
            AnimationDrawable anim = (AnimationDrawable) loadingImageView.getDrawable();
            anim.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the player and the video view and sets both to null, so the null-checked calls
        // elsewhere do nothing afterwards.
        if (player != null) {
            player.stopPlay(true);
            player = null;
        }

        if (playerView != null) {
            playerView.onDestroy();
            playerView = null;
        }
        config = null;
    }

    /**
     * onPause and onStop both pause the player. onResume resumes only if playback had started and
     * the user had not paused it, so a pause chosen by the user survives leaving and returning.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPlaying && !isPaused) {
            if (player != null) {
                player.resume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // PREPARED and LOADING_END hide the spinner before the event-specific branches below run.
        if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED || event == TXLiveConstants.PLAY_EVT_VOD_LOADING_END) {
            hideLoading();
        }
        // Once the player is prepared, its bitrate list is known. The picker is filled from that
        // list, and picking an entry switches the player to that index.
        if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            BitrateView bitrateView = (BitrateView) findViewById(R.id.bitrate_view);
            bitrateView.setDataSource(this.player.getSupportedBitrates());
            bitrateView.setListener(new BitrateView.OnSelectBitrateListener() {
                @Override
                public void onBitrateIndex(int selectIndex) {
                    HVideoPreviewPlayActivity.this.player.setBitrateIndex(selectIndex);
                }
            });
        }

        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            hideLoading();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // Progress events arrive every 200 ms, the interval set in startPlay, and are skipped
            // while the user drags.
            if (isSeeking) {
                return;
            }

            // All three values are in milliseconds. playable drives the buffered secondary
            // progress, and duration resets the bar's max on every event.
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
            int playable = param.getInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS);
            if (seekBar != null) {
                seekBar.setProgress(progress);
                seekBar.setSecondaryProgress(playable);
            }
            if (playStartText != null) {
                playStartText.setText(String.format("%02d:%02d", progress / MILLIS_PER_MINUTE, progress / MILLIS_PER_SECOND % SECONDS_PER_MINUTE));
            }
            if (durationText != null) {
                durationText.setText(String.format("%02d:%02d", duration / MILLIS_PER_MINUTE, duration / MILLIS_PER_SECOND % SECONDS_PER_MINUTE));
            }
            if (seekBar != null) {
                seekBar.setMax(duration);
            }
            // Returning here keeps progress events out of the toast check at the end.
            return;

        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END
                || event == TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND) {
            // End of video, network loss and a missing file all stop the player and reset the bar
            // and the elapsed label, so the next tap starts again from the beginning.
            stopPlayback();
            isPlaying = false;
            isPaused = false;
            if (playStartText != null) {
                playStartText.setText("00:00");
            }

            if (seekBar != null) {
                seekBar.setProgress(0);
            }

        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
            showLoading();
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            hideLoading();
            // The header that startPlay made visible is hidden once the first key frame arrives.
            findViewById(R.id.playerHeaderView).setVisibility(View.GONE);
        } else if (event == TXLiveConstants.PLAY_ERR_HLS_KEY) {
            stopPlayback();
        } else if (event == TXLiveConstants.PLAY_WARNING_RECONNECT) {
            showLoading();
        } else if (event == TXLiveConstants.PLAY_EVT_CHANGE_ROTATION) {
            // Rotation changes return early and skip the toast check.
            return;
        }

        // Any negative event code, whether or not a branch above handled it, also shows the SDK's
        // message text as a toast.
        if (event < 0) {
            Toast.makeText(getApplicationContext(), param.getString(TXLiveConstants.EVT_MSG), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    /**
     * Every start reapplies the listener, rate, decoding and render settings and rebuilds the
     * config, so changed field values take effect on the next start.
     */
    private boolean startPlay() {
        if (TextUtils.isEmpty(videoUrl)) {
            Toast.makeText(getApplicationContext(), getString(R.string.superplayer_not_play_url), Toast.LENGTH_SHORT).show();
            return false;
        }

        player.setPlayerView(playerView);

        //设置监听
        player.setVodListener(this);
        player.setRate(playRate);
        player.enableHardwareDecode(true);
        player.setRenderRotation(renderRotation);
        player.setRenderMode(renderMode);

        // With caching on, files go to txcache under the app's external files directory with room
        // for one item. Otherwise the cache path is cleared.
        if (useCache) {
            config.setCacheFolderPath(getVideoCacheDir() + "/txcache");
            config.setMaxCacheItems(1);
        } else {
            config.setCacheFolderPath(null);
        }

        HashMap<String, String> headers = new HashMap<>();
        // Progress events every 200 ms feed the seek bar. The header map is empty, so no extra
        // request headers are set.
        config.setProgressInterval(200);
        config.setHeaders(headers);
        player.setConfig(config);
        player.setAutoPlay(true);
        // 播放
        if (player.startVodPlay(videoUrl) != 0) {
            playButton.setBackgroundResource(R.drawable.superplayer_play_start);
            return false;
        }

        // On success the button shows the pause icon. The spinner runs until PREPARED,
        // LOADING_END, PLAY_BEGIN or the first key frame hides it, and the bitrate picker is reset
        // to its first entry.
        playButton.setBackgroundResource(R.drawable.superplayer_play_pause);
        showLoading();
        startTimeMillis = System.currentTimeMillis();
        findViewById(R.id.playerHeaderView).setVisibility(View.VISIBLE);
        BitrateView bitrateView = (BitrateView) findViewById(R.id.bitrate_view);
        bitrateView.setSelectedIndex(0);

        return true;
    }

    /**
     * Detaching the listener before stopping means no further events from this run reach
     * onPlayEvent. The flags are reset so the play button goes through startPlay next time.
     * playButton is used without a null check, so this must run after initView.
     */
    private void stopPlayback() {
        playButton.setBackgroundResource(R.drawable.superplayer_play_start);
        hideLoading();
        if (player != null) {
            player.setVodListener(null);
            player.stopPlay(true);
        }
        isPaused = false;
        isPlaying = false;
    }

    public String getVideoCacheDir() {
        return getExternalFilesDir(null).getAbsolutePath();
    }
}
