/*
 * Shows a paged voice-message chat with one user, records hold-to-talk clips and uploads them.
 * initView reads the partner from the "weiliao_user" extra, builds the adapter with a header
 * progress bar, then wires the listeners. Scrolling up calls initData, which loads pages of 20
 * through the shared mPage, loading and noMoreData flags. Pressing the talk button starts
 * RecordingService with a countdown. Releasing it, the countdown running out, or onDestroy reads
 * the saved file, posts it as base64 and, on success, reloads the chat from page 1 through
 * setRefresh. A "wei_liao_event" bus message also triggers that reload.
 */
package com.sytevio.yydj.view.weiliao;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.MyCoutomEvent;
import com.sytevio.yydj.bean.TitleUserBean;
import com.sytevio.yydj.common_utils.AudioFileUtils;
import com.sytevio.yydj.common_utils.AudioPlayer;
import com.sytevio.yydj.common_utils.permission.PermissionCallback;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.http.model.WeiLiaoModel;
import com.sytevio.yydj.services.RecordingService;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.lxj.xpopup.XPopup;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnUpFetchListener;

import location.UserManager;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import rx.functions.Action1;

public class WeiLiaoActivity extends BaseActivity {
    /**
     * Backing list given to the adapter at construction; it starts empty.
     */
    private List<WeiLiaoModel> listChat = new ArrayList<>();
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.tv_speaking)
    TextView tv_speaking;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private AdapterWeiLiao adapterWeiLiao;
    private View headerView;
    ProgressBar pb;
    /**
     * Next page to request; setRefresh resets it to 1 and each successful load adds 1.
     */
    private int mPage = 1;
    private TitleUserBean Touser;
    /**
     * While true, initData returns at once; it is set by a short page or by any load error.
     */
    private boolean noMoreData = false;
    private Timer timer;
    /**
     * Seconds left; the timer thread decrements it once per tick.
     */
    private int mTimeCount;
    private AnimationDrawable mVolumeAnim;
    /**
     * Cleared at the start of stopRecording, so a finger-up after the timeout, or a later
     * onDestroy, cannot send the clip a second time.
     */
    private boolean recording;
    /**
     * True from request start until success or error; the up-fetch listener skips initData while
     * it is set, so only one page is in flight.
     */
    private boolean loading;

    @BindView(R.id.voice_recording_view)
    RelativeLayout mRecordingGroup;

    @BindView(R.id.recording_icon)
    ImageView mRecordingIcon;

    @BindView(R.id.recording_tips)
    TextView mRecordingTips;


    /**
     * Ticks start immediately and repeat every 1000 ms with the count starting at 60. On the tick
     * at k seconds the count reads 60 - k, so the stop is posted at 61 s. The count then keeps
     * falling past -1, which means the stop is posted only once; stopRecording cancels the timer.
     */
    private void countDown() {
        mTimeCount = 60;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mTimeCount == -1) {
                    // views may only be touched on the main thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopRecording();
                        }
                    });
                }
                mTimeCount--;
            }
        }, 0, 1000);
    }

    private AudioPlayer amrPlayer;

    private void playMedia(String audio_path) {
        // Releases any current playback first, so tapping a second clip replaces the first rather
        // than overlapping it.
        stopMedia();
        if (amrPlayer != null) {
            amrPlayer.playAudio(audio_path);
        }

    }

    private void stopMedia() {
        if (amrPlayer != null) {
            amrPlayer.release();
        }

    }
    private void sendAmr(String amr,Long timeLong){
        User user=UserManager.getInstance().getUser();
        // Ids go as strings. A duration of 0 or 1 is sent as "1" and 7 as "7". Errors are ignored,
        // and on success setRefresh reloads page 1 so the new clip appears.
        EasyHttp.put("/autha/devices/sendAmr/")
                .upJson("memberId",Touser.getId()+"","amr",amr,"timeLong",timeLong<=1?"1":timeLong+"","fromToId",user.getId()+"")
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(Void t) {
                        setRefresh();
                    }
                });
    }

    /**
     * Runs on finger-up, when the 60 s countdown ends, and from onDestroy. A run while recording
     * sends the file stored under "audio_path"; otherwise it does nothing.
     */
    private void stopRecording() {
        if (!recording) {
            return;
        }
        // Cleared before any other step, so a re-entrant call returns at the guard even if a later
        // step throws.
        recording = false;
        mRecordingGroup.setVisibility(View.GONE);
        if (mVolumeAnim != null)
            mVolumeAnim.stop();
        // The service is stopped before the path is read, so capture has ended when the file is
        // encoded.
        Intent intent = new Intent(this, RecordingService.class);
        stopService(intent);
        // The timer exists only once a recording has started; cancelling it stops the countdown
        // from posting another stop.
        if (timer != null) {
            timer.purge();
            timer.cancel();
        }
        SharedPreferences isFirstSharedPreferences = getSharedPreferences("sp_name_audio", MODE_PRIVATE);
        String audio_path = isFirstSharedPreferences.getString("audio_path", "");
        // If reading or encoding the file throws, the trace is printed and nothing is sent.
        try {
            sendAmr(AudioFileUtils.fileToBase64(audio_path),AudioFileUtils.getAmrDuration(new File(audio_path)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Recording starts only when all three permissions are already held. Otherwise they are
     * requested, and the empty callbacks mean the user must press again after granting them.
     */
    private void startRecording() {
        //判断权限
        String[] permissions = new String[]{PermissionsUtil.getImagePermission(), Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO};
        PermissionsUtil permissionsUtil = new PermissionsUtil(this);
        if (permissionsUtil.hasPermissions(this, permissions)) {
            mRecordingGroup.setVisibility(View.VISIBLE);
            mRecordingIcon.setImageResource(R.drawable.recording_volume);
            mVolumeAnim = (AnimationDrawable) mRecordingIcon.getDrawable();
            mVolumeAnim.start();
            mRecordingTips.setTextColor(Color.WHITE);
            mRecordingTips.setText("正在录音");
            Intent intent = new Intent(this, RecordingService.class);
            // Makes sure the SoundRecorder folder exists under the external cache before the
            // service starts.
            File mFile = new File(getExternalCacheDir().getAbsolutePath() + "/SoundRecorder");
            if (!mFile.exists()) {
                mFile.mkdir();
            }
            startService(intent);
            // Set only after the service has started, so stopRecording acts only on a recording
            // that was really begun.
            recording = true;
            countDown();
        } else {
            permissionsUtil.requestPermissions(permissions, new PermissionCallback() {
                @Override
                public void onGranted() {

                }


                @Override
                public void onDenied(List<String> deniedPermission) {

                }

                @Override
                public void onShouldShowRationale(List<String> deniedPermission) {

                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weiliao;
    }

    /**
     * Requests page mPage of 20 messages between the current user (fromToId) and the chat partner
     * (memberId). While the request runs it shows the header spinner and marks the adapter as
     * up-fetching.
     */
    public void initData() {
        if (noMoreData) {
            return;
        }
        pb.setVisibility(View.VISIBLE);
        loading = true;
        adapterWeiLiao.getUpFetchModule().setUpFetching(true);
        User user=UserManager.getInstance().getUser();
        EasyHttp.get("/autha/devices/getAmr")
                .params("fromToId",user.getId()+"")
                .params("memberId",Touser.getId()+"")
                .params("page", mPage + "")
                .params("size", "20")
                .execute(new CallClazzProxy<ApiResult<PageResult<WeiLiaoModel>>, PageResult<WeiLiaoModel>>(new TypeToken<PageResult<WeiLiaoModel>>() {
                }.getType()) {
                })
                .subscribe(new CallBackSubsciber<>(this, new SimpleCallBack<PageResult<WeiLiaoModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        // An error also sets noMoreData, which halts further up-fetches until
                        // setRefresh clears it.
                        noMoreData = true;
                        loading = false;
                        pb.setVisibility(View.GONE);
                        adapterWeiLiao.getUpFetchModule().setUpFetching(false);

                    }

                    @Override
                    public void onSuccess(PageResult<WeiLiaoModel> objectPageResult) {
                        if (mPage == 1) {
                            // Page 1 replaces the whole list. getItemCount includes the header
                            // row, so count - 1 is the last message and the view jumps to the
                            // newest one.
                            adapterWeiLiao.setNewInstance(objectPageResult.getRecords());
                            // 将 recyclerView 定位到最后一行
                            recycler_view.scrollToPosition(adapterWeiLiao.getItemCount() - 1);
                        } else {
                            // Later pages hold older messages and are inserted at data index 0,
                            // above the rows already shown.
                            adapterWeiLiao.addData(0, objectPageResult.getRecords());
                        }
                        // A page of 20 that returns 13 records sets this true; with exactly 20
                        // returned, the next up-fetch still asks for more.
                        noMoreData = objectPageResult.getRecords().size() < objectPageResult.getSize();
                        mPage++;
                        loading = false;
                        pb.setVisibility(View.GONE);
                        adapterWeiLiao.getUpFetchModule().setUpFetching(false);
                    }
                }));
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {
        adapterWeiLiao.getUpFetchModule().setUpFetchEnable(true);
        adapterWeiLiao.getUpFetchModule().setOnUpFetchListener(new OnUpFetchListener() {
            @Override
            public void onUpFetch() {
                // Drops scroll triggers that arrive while a page is still loading.
                if (!loading) {
                    initData();
                }
            }
        });
        adapterWeiLiao.addChildClickViewIds(R.id.ll_audio);
        adapterWeiLiao.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ll_audio) {
                    WeiLiaoModel weiLiaoModel=(WeiLiaoModel) adapter.getData().get(position);
                    playMedia(weiLiaoModel.getAudio());
                }
            }
        });
        tv_speaking.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                // Returning true on ACTION_DOWN consumes the gesture, so the matching ACTION_UP is
                // delivered here too.
                if (action == MotionEvent.ACTION_UP) {
                    stopRecording();
                } else if (action == MotionEvent.ACTION_DOWN) {
                    //判断权限
                    startRecording();
                }
                return true;

            }
        });
        mRxManager.on("wei_liao_event", new Action1<MyCoutomEvent>() {
            @Override
            public void call(MyCoutomEvent myCoutomEvent) {
                // Any event on this channel reloads the chat from the first page.
                setRefresh();
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            // The partner is used for the title and as memberId in every request.
            Touser =  (TitleUserBean)getIntent().getSerializableExtra("weiliao_user");
        }
        title.setTitleText(Touser.getNikeName()).setOnBackFinish(this);
        title.setRightTitle("举报");
        title.setOnRightTextListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The report dialog checks only that some text was entered and answers with a
                // toast; the text is not passed on.
                new XPopup.Builder(WeiLiaoActivity.this)
                        .dismissOnBackPressed(true)
                        .hasNavigationBar(false)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(true)
                        .asInputConfirm("举报", "", new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                if (TextUtils.isEmpty(text)) {
                                    ToastUtils2.showShort("请输入文字");
                                } else {
                                    ToastUtils2.showShort("举报成功");
                                }
                            }
                        })
                        .show();
            }
        });


        // The adapter must exist before initListener runs, because the listeners reach its
        // up-fetch module. The header must be inflated before initData, which toggles pb.
        recycler_view.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterWeiLiao = new AdapterWeiLiao(listChat);
        recycler_view.setAdapter(adapterWeiLiao);
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_weiliao_header, null);
        pb = headerView.findViewById(R.id.pb);
        adapterWeiLiao.addHeaderView(headerView);
        // The player is created here, so playMedia and stopMedia do nothing before initView.
        amrPlayer = new AudioPlayer(this);
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its thread cannot post a stop after the views are gone.
        if (timer != null) {
            timer.purge();
            timer.cancel();
        }
        stopMedia();
        // Stopping here also sends a recording still in progress.
        stopRecording();
    }
    /**
     * Clears noMoreData and resets mPage so initData fetches from page 1 again. The two lines
     * after it hide the spinner and clear up-fetching right after the request is sent. loading
     * stays true until the callback, which sets these views again.
     */
    public void setRefresh(){
        noMoreData=false;
        mPage=1;
        initData();
        pb.setVisibility(View.GONE);
        adapterWeiLiao.getUpFetchModule().setUpFetching(false);
    }
}
