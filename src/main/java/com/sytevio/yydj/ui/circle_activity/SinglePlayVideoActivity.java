/*
 * Plays one video, chosen by the "videoId" intent extra, in a one-page vertical pager using a
 * Tencent VOD player. It also hosts the bottom-sheet comment list, the comment input dialog and
 * the share sheet for that video. initView calls loadVideoInfo, which fetches the video details.
 * On success it stores them in videoInfo and calls initViews, which builds the pager and its
 * adapter. The adapter's instantiateItem inflates the page, wires the like, controller and comment
 * callbacks, creates a PlayerHolder and starts loading the stream; the page transformer then makes
 * that player the activity's vodPlayer. Lifecycle and telephony callbacks pause, resume, mute and
 * stop whatever vodPlayer holds, so each of them first checks it for null.
 */
package com.sytevio.yydj.ui.circle_activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.VideoEvent;
import com.sytevio.yydj.common_utils.AnimUtils;
import com.sytevio.yydj.common_utils.utils.EditTextUtils;
import com.sytevio.yydj.common_utils.utils.WeChatShareUtils;
import com.sytevio.yydj.common_utils.utils.video.VideoScrollHelper;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.AddCommentModel;
import com.sytevio.yydj.http.model.CommVideoInfoModel;
import com.sytevio.yydj.http.model.CommentListModel;
import com.sytevio.yydj.http.model.CommentListModel2;
import com.sytevio.yydj.http.model.DianZanModel;
import com.sytevio.yydj.http.model.IsLikeMemberModel;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.ui.adapter.CommentDialogSingleAdapter;
import com.sytevio.yydj.ui.login.LoginActivity;
import com.sytevio.yydj.ui.me_activity.homePage.PersonHomePageActivity;
import com.sytevio.yydj.view.video.ControllerView;
import com.sytevio.yydj.view.video.FollowRecordDownloader;
import com.sytevio.yydj.view.video.InputTextMsgDialog;
import com.sytevio.yydj.view.video.LikeView;
import com.sytevio.yydj.view.video.OnVideoControllerListener;
import com.sytevio.yydj.view.video.OnVideoSeekControllerListener;
import com.sytevio.yydj.view.video.SoftKeyBoardListener;
import com.sytevio.yydj.view.video.VerticalCommentLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.jaydenxiao.common.commonwidget.StatusBarHelper;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.TelephonyUtil;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import location.UserManager;

import org.greenrobot.eventbus.EventBus;

import login.LoginManager;

public class SinglePlayVideoActivity extends BaseActivity implements TelephonyUtil.OnTelephoneListener {
    /**
     * Log tag passed to TXCLog by the adapter and the pager listeners.
     */
    private static final String TAG = "SinglePlayVideoActivity";
    /**
     * Set in initViews and then replaced by the page transformer with the player view inside the
     * settled page; onPause, onResume and onDestroy forward the lifecycle to whichever view it
     * holds.
     */
    private TXCloudVideoView cloudView;
    /**
     * Null until loadVideoInfo succeeds; instantiateItem reads it, which is why the pager and
     * adapter are only built in that success callback.
     */
    private CommVideoInfoModel videoInfo;// 视频详细信息数据 （调接口获取）
    /**
     * Created in initViews, so it stays null if the info request fails; onDestroy checks it for
     * that reason.
     */
    private VideoPagerAdapter pagerAdapter;
    /**
     * Cover image of the settled page; the player listener hides it once playback has begun, so
     * the first video frame replaces the cover.
     */
    private ImageView coverView;
    private VerticalViewPager viewPager;
    /**
     * Player of the page currently shown, assigned only in the page transformer; it is null before
     * the first page settles, and every lifecycle and telephony callback checks for that.
     */
    private TXVodPlayer vodPlayer;
    /**
     * Play indicator that is shown while playback is paused and hidden whenever playback resumes.
     */
    private View playImgView;
    /**
     * Taken from the "videoId" extra, defaulting to 1; used for the comment requests and the video
     * info refreshes.
     */
    private int videoId;
    /**
     * Taken from the "isComment" extra, defaulting to 0; the value 1 opens the comment sheet as
     * soon as the page is built and pins the comment named by the "commentId" extra to the top of
     * the list.
     */
    private int isComment;

    /**
     * Adapter for the single pager page; besides the page view it owns the player holders, the
     * comment sheet, the input dialog, the share sheet and all comment paging state.
     */
    class VideoPagerAdapter extends PagerAdapter {
        /**
         * Recreated each time showCommentDialog runs; the network callbacks below write into
         * whichever instance is current.
         */
        private CommentDialogSingleAdapter commentAdapter;
        private RecyclerView commentRecyclerView;
        /**
         * Dismissed and cleared before each new input so that a fresh instance captures the
         * current reply target.
         */
        private InputTextMsgDialog inputDialog;
        /**
         * Rebuilt on every comment button tap; dismissCommentDialog and the sheet callback close
         * the latest one.
         */
        private BottomSheetDialog commentDialog;
        private SoftKeyBoardListener keyBoardListener;
        private VideoScrollHelper scrollHelper;

        /**
         * Built once on the first share tap and reused afterwards; only its click listeners are
         * replaced on each later show.
         */
        private BottomSheetDialog shareDialog;
        private BottomSheetBehavior<View> shareBehavior;

        /**
         * One PlayerHolder per instantiated page; the lookups below scan this list linearly.
         */
        ArrayList<PlayerHolder> players = new ArrayList<>();
        /**
         * Next top-level comment page for load-more; loadComments sets it to the loaded page plus
         * one.
         */
        private int commentPage = 1;
        private int secondCommentPage = 1;
        /**
         * Maps a top-level comment id to the next reply page to request for it; an id that is
         * missing means no reply page has been loaded yet.
         */
        private Map<Integer, Integer> secondCommentPages = new HashMap<>();
        /**
         * Last offset reported by the comment sheet's onSlide; it is read when the sheet starts
         * settling and is reset to 0 each time the sheet opens.
         */
        private float slideOffset = 0;
        private int pageSize = 100;
        /**
         * Distance the comment list was scrolled to bring a tapped comment to the top; the input
         * dialog's dismiss callback scrolls it back by the same amount.
         */
        private int scrollOffset;

        /**
         * 销毁当前视频播放元素的信息
         */
        protected void destroyPlayerInfo(int position) {
            // Looks up the holder again after each removal, so every holder registered for the
            // position is stopped and removed, not just the first one found.
            PlayerHolder holder = findPlayerByPosition(position);
            while (holder != null) {
                // Passing true clears the last rendered frame as well as stopping playback.
                holder.player.stopPlay(true);
                players.remove(holder);
                TXCLog.d(TAG, "destroyPlayerInfo " + position);
                // The shared helpers are released on the first pass; on later passes they are
                // already null and are skipped.
                if (scrollHelper != null) {
                    scrollHelper.release();
                    scrollHelper = null;
                }
                if (keyBoardListener != null) {
                    keyBoardListener.setOnSoftKeyBoardChangeListener(null);
                    keyBoardListener = null;
                }
                if (commentAdapter != null) {
                    commentAdapter = null;
                }
                holder = findPlayerByPosition(position);
            }

        }

        /**
         * 根据 视频item在viewPage中的Position，获取对应的视频播放器信息
         *
         * @param position 视频item在viewPage中的Position
         * @return 对应的视频播放器信息
         */
        public PlayerHolder findPlayerByPosition(int position) {
            // Returns the first holder whose position matches, or null if none does; with a single
            // page the only position in use is 0.
            for (int x = 0; x < this.players.size(); x++) {
                PlayerHolder temp = this.players.get(x);
                if (temp.position == position) {
                    return temp;
                }
            }
            return null;
        }

        /**
         * 根据 视频播放器，获取对应的视频信息等
         *
         * @param player 视频播放器
         * @return 对应的视频信息
         */

        public PlayerHolder findPlayerByPlayer(TXVodPlayer player) {
            // Compares by reference, so only the exact player instance created in
            // instantiatePlayerInfo matches; the listener uses this to map an event back to its
            // holder.
            for (int x = 0; x < this.players.size(); x++) {
                PlayerHolder temp = this.players.get(x);
                if (temp.player == player) {
                    return temp;
                }
            }
            return null;
        }


        /**
         * 初始化当前播放视频信息
         *
         * @param position 页面索引
         * @return 创建出的播放器信息
         */
        protected PlayerHolder instantiatePlayerInfo(int position, ControllerView controller) {
            // Builds a player for one page, configures it and registers it in players; the caller
            // still has to attach a view and start the stream.
            TXCLog.d(TAG, "instantiatePlayerInfo " + position);
            PlayerHolder playerHolder = new PlayerHolder();

            // Each page gets its own player bound to the activity context.
            TXVodPlayer player = new TXVodPlayer(SinglePlayVideoActivity.this);
            // Rotation and render mode are fixed here, before the listener and the config are set.
            player.setRenderRotation(0);
            player.setRenderMode(1);
            // Events are told apart by their numeric code; branches that compare against vodPlayer
            // only act when the event comes from the player currently on screen.
            player.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                    // Code 2006 resumes the current vodPlayer through resumePlayback, whichever
                    // player raised it.
                    if (event == 2006) {
                        resumePlayback();
                    } else if (event == 2003) {
                        PlayerHolder playerInfo = pagerAdapter.findPlayerByPlayer(txVodPlayer);
                        if (playerInfo != null) {
                            playerInfo.playing = true;
                        }
                        if (vodPlayer == txVodPlayer) {
                            coverView.setVisibility(View.GONE);
                            LogReport.getInstance().reportVodPlaySucc(event);
                        }
                    } else if (event == 2013) {
                        if (vodPlayer == txVodPlayer) {
                            vodPlayer.resume();
                            playImgView.setVisibility(View.GONE);
                        }
                    } else if (event == 2004) {
                        PlayerHolder playerInfo = pagerAdapter.findPlayerByPlayer(txVodPlayer);
                        if (playerInfo != null && playerInfo.playing) {
                            coverView.setVisibility(View.GONE);
                        }
                    } else if (event == 2005) {//进度（秒） Progress
                        controller.handlePlayProgress(bundle);
                    } else if (event < 0) {
                        if (vodPlayer == txVodPlayer) {
                            LogReport.getInstance().reportVodPlayFail(event);
                        }
                        ToastUtil.toastShortMessage("您当前购买的短视频能力套餐已过期，请开通免费体验或加购正式版");
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

                }
            });
            // The cache folder goes under the app-specific external files directory when that
            // directory exists; otherwise the player keeps its default cache location.
            TXVodPlayConfig config = new TXVodPlayConfig();
            File sdcardDir = getExternalFilesDir(null);
            if (sdcardDir != null) {
                String targetPath = sdcardDir.getAbsolutePath() + "/txcache";
                config.setCacheFolderPath(targetPath);
            }
            // Keeps at most one cached item.
            config.setMaxCacheItems(1);
            player.setConfig(config);
            // With auto-play off, the startVodPlay call in instantiateItem only prepares the
            // stream; playback begins when resume is called by the page transformer or by an event
            // branch.
            player.setAutoPlay(false);

            // 保存当前Player到缓存列表
            playerHolder.url = videoInfo.getYurl();
            playerHolder.player = player;
            playerHolder.duration = videoInfo.getStatus();
            playerHolder.position = position;
            // Registered before returning so that the listener's findPlayerByPlayer and
            // destroyPlayerInfo can find it.
            players.add(playerHolder);
            // A new scroll helper replaces any earlier one; showCommentDialog attaches it to the
            // comment list.
            scrollHelper = new VideoScrollHelper();
            return playerHolder;
        }

        /**
         * 释放所有Player对象
         */
        public void releaseAll() {
            // Stops every player and empties the list; onDestroy calls this so no player outlives
            // the activity.
            for (PlayerHolder player : players) {
                player.player.stopPlay(true);
            }
            players.clear();
        }

        @Override
        public int getCount() {
            // Only one page exists, so position is 0 in instantiateItem and destroyItem, and the
            // transformer's lookup for position 0 finds this page's holder.
            return 1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container at the end of this method; the
            // position becomes the view id.
            View view = LayoutInflater.from(container.getContext()).inflate(com.sytevio.yydj.R.layout.view_player_content, null);
            view.setId(position);
            ImageView iv_cover = (ImageView) view.findViewById(com.sytevio.yydj.R.id.player_iv_cover);
            ((RequestBuilder) Glide.with(SinglePlayVideoActivity.this).load(videoInfo.getBgurl()).placeholder(com.sytevio.yydj.R.mipmap.bg)).into(iv_cover);

            LikeView likeview = view.findViewById(com.sytevio.yydj.R.id.likeview);
            // A single tap on the like view toggles pause on the current player and shows or hides
            // the play indicator to match.
            likeview.setOnPlayPauseListener(new LikeView.OnPlayPauseListener() {
                @Override
                public void onPlayOrPause() {
                    if (vodPlayer.isPlaying()) {
                        vodPlayer.pause();
                        playImgView.setVisibility(View.VISIBLE);
                    } else {
                        vodPlayer.resume();
                        playImgView.setVisibility(View.GONE);
                    }
                }
            });
            ControllerView controller = (ControllerView) view.findViewById(com.sytevio.yydj.R.id.controller);
            // Fetches fresh video data into the controller asynchronously; the like check below
            // reads that data.
            refreshVideoData(controller, videoId);
            likeview.setOnLikeListener(new LikeView.OnLikeListener() {
                @Override
                public void onLikeListener() {
                    // A like gesture needs a login, a video status of 1 and a video not yet liked;
                    // it only ever adds a like, and it updates the controller before the request
                    // is sent.
                    if (!checkLoggedIn()) {
                        showShortToast("去登录");
                        return;
                    }
                    if (videoInfo.getStatus() != 1) {
                        return;
                    }
                    if (controller.getVideoData().getIsLike() == 0) {
                        controller.like();
                        likeVideo(controller, videoInfo, position);
                    }
                }
            });
            // Each controller action first sends a logged-out user to the login screen, shows a
            // toast and stops.
            controller.setListener(new OnVideoControllerListener() {
                @Override
                public void onCommentClick(@NonNull CommVideoInfoModel commVideoInfo) {
                    if (!checkLoggedIn()) {
                        showShortToast("去登录");
                        return;
                    }
                    // Only shows a toast; the comment sheet itself is opened by the ivComment
                    // listener below.
                    showShortToast("手动点开");
                }

                @Override
                public void onHeadClick(@NonNull CommVideoInfoModel commVideoInfo) {
                    if (!checkLoggedIn()) {
                        showShortToast("去登录");
                        return;
                    }
                    // The profile screen receives the author's member id as a string under
                    // "userid".
                    Bundle b1 = new Bundle();
                    b1.putString("userid", commVideoInfo.getYyMemberId() + "");
                    startActivity(PersonHomePageActivity.class, b1);
                }

                @Override
                public void onHeadIsFocusedClick(View v, @NonNull CommVideoInfoModel commVideoInfo) {
                    if (!checkLoggedIn()) {
                        showShortToast("去登录");
                        return;
                    }
                    v.setVisibility(View.GONE);
                    // The follow button is hidden before the request and shown again if the
                    // request fails.
                    EasyHttp.post("/autha/client/likeMember/" + commVideoInfo.getYyMemberId()).execute(new SimpleCallBack<IsLikeMemberModel>() {
                        @Override
                        public void onError(ApiException e) {
                            v.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSuccess(IsLikeMemberModel isLikeMemberModel) {

                        }
                    });
                }

                @Override
                public void onLikeClick(@NonNull CommVideoInfoModel commVideoInfo) {
                    if (!checkLoggedIn()) {
                        showShortToast("去登录");
                        return;
                    }
                    likeVideo(controller, commVideoInfo, position);
                }

                @Override
                public void onShareClick(@NonNull CommVideoInfoModel commVideoInfo) {
                    if (!checkLoggedIn()) {
                        showShortToast("去登录");
                        return;
                    }
                    showShareDialog(position, commVideoInfo);
                }
            });
            controller.setSeekListener(new OnVideoSeekControllerListener() {
                @Override
                public void seekTo(int position) {
                    if (vodPlayer != null) {
                        vodPlayer.seek(position);
                    }
                }
            });
//            弹出评论框
            AppCompatTextView ivComment = (AppCompatTextView) controller.findViewById(com.sytevio.yydj.R.id.ivComment);
            // Each tap builds a new comment sheet and adapter, so loadComments must run after
            // showCommentDialog because its callbacks write into commentAdapter. With isComment
            // set to 1 the "commentId" comment is excluded from the first page and then pinned on
            // top by loadComments. slideOffset is reset so a value from an earlier drag cannot
            // dismiss the new sheet.
            ivComment.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (isComment == 1) {
                        int commentId = getIntent().getIntExtra("commentId", 0);
                        "排除commentId".concat("" + commentId);
                        showCommentDialog(controller);
                        loadComments(1, 0, videoId, commentId + "");//加载评论列表
                        commentDialog.show();
                        slideOffset = 0;
                    } else {
                        showCommentDialog(controller);
                        loadComments(1, 0, videoId, "");//加载评论列表
                        commentDialog.show();
                        slideOffset = 0;
                    }

                }
            });
            // Opens the sheet straight away when the activity was started for a comment.
            if (isComment == 1) {
                ivComment.performClick();
            }
            TextView tx_video_review_status = view.findViewById(com.sytevio.yydj.R.id.tx_video_review_status);
            // Status 1 hides the label; statuses 4 and 5 show their own string resources and hide
            // the controller; any other value leaves the layout as inflated.
            switch (videoInfo.getStatus()) {
                case 1:
                    //操作正常
                    tx_video_review_status.setVisibility(View.GONE);
                    break;
                case 4:
                    tx_video_review_status.setVisibility(View.VISIBLE);
                    tx_video_review_status.setText(com.sytevio.yydj.R.string.video_not_review);
                    controller.setVisibility(View.GONE);
                    break;
                case 5:
                    tx_video_review_status.setVisibility(View.VISIBLE);
                    tx_video_review_status.setText(com.sytevio.yydj.R.string.video_fail_review);
                    controller.setVisibility(View.GONE);
                    break;
            }
            //			播放器
            TXCloudVideoView playerView = (TXCloudVideoView) view.findViewById(com.sytevio.yydj.R.id.player_cloud_view);
            // The player is created after the controller is looked up because its listener passes
            // progress events to that controller.
            PlayerHolder player = instantiatePlayerInfo(position, controller);
            player.videoView = playerView;
            // The view is attached before the stream starts, so frames render into this page.
            player.player.setPlayerView(playerView);
            player.player.startVodPlay(player.url);
            // Reports one view for each time the page is instantiated.
            addViewNum(videoInfo);
            playImgView.setVisibility(View.GONE);
            container.addView(view);

            return view;
        }

        /**
         * Sends a PUT to the view counter for the video's vid; both the result and any error are
         * ignored.
         */
        private void addViewNum(CommVideoInfoModel item) {
            EasyHttp.put("/autha/circle/viewNum/" + item.getVid()).
                    execute(new SimpleCallBack<Void>() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(Void aVoid) {

                }
            });
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough here.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Stops and drops the page's player before its view leaves the container.
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }


        /**
         * 评论区 获取评论数据
         */
        private void loadCommentInfo(int commentId) {
            // Fetches one comment by id. A null result or an empty createTime is treated as a
            // deleted comment and only shows a toast; otherwise the comment goes to row 0 and the
            // positions are renumbered.
            EasyHttp.get("/autha/comment/info/" + commentId).execute(new SimpleCallBack<CommentListModel.FirstLevelBean>() {
                @Override
                public void onSuccess(CommentListModel.FirstLevelBean firstLevelBean) {
                    if (firstLevelBean == null) {
                        showShortToast("评论已删除");
                        return;
                    }
                    if (TextUtils.isEmpty(firstLevelBean.getCreateTime())) {
                        showShortToast("评论已删除");
                        return;
                    }
                    // Copies the reply count into moreView1, as loadComments does for every listed
                    // row.
                    firstLevelBean.setMoreView1(firstLevelBean.getSubNum());
                    commentAdapter.add(0, firstLevelBean);
                    refreshCommentPositions();
                    "commentDialogRv数据的长度-->".concat(commentRecyclerView.getChildCount() + "");
                    // The new row exists once the list has laid it out: it flashes then.
                    androidx.core.view.OneShotPreDrawListener.add(commentRecyclerView,
                            () -> AnimUtils.flashBackground(SinglePlayVideoActivity.this, commentRecyclerView.getChildAt(0)));
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }

        /**
         * 评论区 获取评论数据
         */
        private void loadComments(int page, int pid, int videoId, String excludePid) {
            // Requests ten comments per page; pid 0 asks for top-level comments, and excludePid
            // names a comment to leave out of the page.
            EasyHttp.post("/autha/comment/list")
                    .upJson(
                            "page", page + "",
                            "pid", pid + "",
                            "videoId", videoId + "",
                            "excludePid", excludePid,
                            "size", "10")
                    .execute(new CallBackProxy<ApiResult<CommentListModel>, CommentListModel>(new SimpleCallBack<CommentListModel>() {
                @Override
                public void onError(ApiException e) {
                    commentAdapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.error);
                }

                @Override
                public void onSuccess(CommentListModel model) {
                    // Each row's reply count is copied into moreView1 before the rows reach the
                    // adapter.
                    List<CommentListModel.FirstLevelBean> list = model.getRecords();// 获取评论集合
                    for (int i = 0; i < list.size(); i++) {
                        CommentListModel.FirstLevelBean bean = list.get(i);
                        bean.setMoreView1(bean.getSubNum());
                    }
                    // Page 1 replaces the adapter data; any later page is appended to it.
                    if (page == 1) {//刷新
                        commentAdapter.setData(list);
                    } else { // 下一页
                        commentAdapter.addAll(list);
                    }

                    commentPage = page + 1;  // 下次加载数据为第page + 1页数据
                    int totalData = model.getTotal();// 此服务端返回评论总数
                    int loadDataCount = commentAdapter.getData().size(); //当前已加载的数据

                    // For example, with a total of 25, page 1 leaves 10 rows loaded, so the state
                    // is normal and commentPage becomes 2; after page 3 all 25 rows are loaded and
                    // the state becomes nomore.
                    commentAdapter.setLoadMoreState(totalData > loadDataCount ? EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore);
                    // This runs after a successful first page while isComment is 1. Then the
                    // comment named by the "commentId" extra is fetched and inserted at the top.
                    if (isComment == 1 && page == 1) {
                        int commentId = getIntent().getIntExtra("commentId", 0);
                        "查询commentId".concat("" + commentId);
                        loadCommentInfo(commentId);
                    }
                }
            }) {
            });
        }

        /**
         * 评论区 获取二级评论数据
         */
        private void loadSecondComments(int page, int index, int pid, int videoId) {
            // Requests three replies per page for comment pid; index is that comment's row in the
            // adapter, and it receives the results.
            EasyHttp.post("/autha/comment/list")
                    .upJson(
                            "page", page + "",
                            "pid", pid + "",
                            "videoId", videoId + "",
                            "size", "3")
                    .execute(new CallBackProxy<ApiResult<CommentListModel2>, CommentListModel2>(new SimpleCallBack<CommentListModel2>() {
                @Override
                public void onError(ApiException e) {
                    showShortToast("获取失败");
                }

                @Override
                public void onSuccess(CommentListModel2 model) {
                    List<CommentListModel2.SecondLevelBean> list = model.getRecords();// 获取评论集合
                    if (page == 1) {//刷新
                        // Page 1 replaces the reply list; a later page appends to the list set by
                        // page 1, so page 1 has to be loaded first.
                        commentAdapter.getData().get(index).setSecondLevelBeans(list);
                    } else { // 下一页
                        commentAdapter.getData().get(index).getSecondLevelBeans().addAll(list);
                    }

                    secondCommentPage = page + 1;  // 下次加载数据为第page + 1页数据
                    // For example, the first "more" tap loads page 1 and stores 2 for this pid,
                    // and the next "more" tap in the reply layout asks for page 2.
                    secondCommentPages.put(pid, page + 1);
                    // Renumbers the rows so the new replies carry their parent and own indexes
                    // before the list is rebound.
                    refreshCommentPositions();
                }
            }) {
            });
        }

        /**
         * 评论
         */
        private void onCommentBoxClick(ControllerView controller, View view) {
            // Needs the stored user; a top-level comment is opened with pid 0 and position -1,
            // which sends submitComment down its top-level branch.
            User user = UserManager.getInstance().getUser();
            if (user == null) {
                showShortToast("获取用户信息失败");
                return;
            }
            openInputDialog(null, false, null, 0, -1, user, videoId + "", controller);
        }

        private void dismissCommentDialog(View view) {
            // Closes the sheet built most recently by showCommentDialog.
            commentDialog.dismiss();
        }

        /**
         * 展示视频评论列表弹窗
         */
        public void showCommentDialog(ControllerView controller) {
            // Every call inflates a new sheet, list and adapter and overwrites the fields, so
            // earlier instances are no longer referenced by the adapter.
            View rootView = View.inflate(SinglePlayVideoActivity.this, R.layout.dialog_bottom_comment, null);

            ImageView ivClose = (ImageView) rootView.findViewById(R.id.dialog_bottomsheet_iv_close);
            commentRecyclerView = (RecyclerView) rootView.findViewById(R.id.dialog_bottomsheet_rv_lists);
            RelativeLayout rlComment = (RelativeLayout) rootView.findViewById(R.id.rl_comment);

            ivClose.setOnClickListener(this::dismissCommentDialog);
            rlComment.setOnClickListener(view -> onCommentBoxClick(controller, view));

            commentDialog = new BottomSheetDialog(SinglePlayVideoActivity.this, R.style.comment_dialog);
            commentDialog.setContentView(rootView);
            commentDialog.setCanceledOnTouchOutside(true);//点击外部取消
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) rootView.getParent());//获取behavior
            // A peek height equal to the display height makes the collapsed state show the sheet
            // at full height.
            behavior.setPeekHeight(DisplayUtil.getDisplayMetrics(SinglePlayVideoActivity.this).heightPixels);
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // A hidden state snaps back to collapsed. A settling state dismisses the sheet
                    // only when the last slide offset is -0.28 or lower; for example, releasing at
                    // -0.3 closes it, while releasing at -0.1 lets it spring back.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                        if (slideOffset <= -0.28) {
                            commentDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    // Writes the adapter field, not the parameter of the same name.
                    VideoPagerAdapter.this.slideOffset = slideOffset;
                }
            });
            commentRecyclerView.setLayoutManager(new LinearLayoutManager(SinglePlayVideoActivity.this));
            commentRecyclerView.setHasFixedSize(true);
            commentRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // Rows use the item_comment_new layout; the listeners below are registered on this
            // adapter instance.
            commentAdapter = new CommentDialogSingleAdapter(SinglePlayVideoActivity.this, commentRecyclerView, R.layout.item_comment_new);
            commentRecyclerView.setAdapter(commentAdapter);
            commentAdapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Later pages are requested with pid 0 and an empty excludePid.
                    loadComments(commentPage, 0, videoId, "");
                }
            });
            commentAdapter.setListeners(new CommentDialogSingleAdapter.CommentActionListener() {
                @Override
                public void onMoreClick(View view, int position, CommentListModel.FirstLevelBean commentDTOS) {
                    // Clears moreView1 and loads the first reply page for this comment into its
                    // row.
                    commentDTOS.setMoreView1(0);
                    loadSecondComments(1, position, commentDTOS.getId(), commentDTOS.getYyVideoId());
                }

                @Override
                public void onLongClick(View view, int position, CommentListModel.FirstLevelBean commentDTOS) {
                    if (commentDTOS == null) return;
                    User user = UserManager.getInstance().getUser();
                    if (user == null) {
                        showShortToast("获取用户信息失败");
                        return;
                    }
                    // The user id has to parse as an int. The author of the comment gets delete
                    // and copy options, while anyone else gets copy only.
                    if (commentDTOS.getYyMemberId() == Integer.parseInt(user.getId())) {
                        PopupMenu popupMenu = new PopupMenu(SinglePlayVideoActivity.this, view);
                        popupMenu.getMenu().add(0, 0, 0, "删除");
                        popupMenu.getMenu().add(0, 1, 1, "复制该评论");
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case 0:
                                        deleteComment(controller, commentDTOS);
                                        break;
                                    case 1:
//                                        edit text 复制  内容给他
                                        EditTextUtils.copyToClipboard(SinglePlayVideoActivity.this, commentDTOS.getMsg());
                                        break;
                                }
                                return true;
                            }
                        });
                        popupMenu.show();
                    } else {
//                        仅复制
                        PopupMenu popupMenu = new PopupMenu(SinglePlayVideoActivity.this, view);
                        popupMenu.getMenu().add(0, 1, 1, "复制该评论");
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case 0:
                                        break;
                                    case 1:
                                        EditTextUtils.copyToClipboard(SinglePlayVideoActivity.this, commentDTOS.getMsg());
                                        break;
                                }
                                return true;
                            }
                        });
                        popupMenu.show();
                    }

                }

                //                                点赞
                @Override
                public void onLikeClick(int position, CommentListModel.FirstLevelBean commentDTOS) {
                    // Toggles the comment like locally: with isLike 0 the count goes up by one and
                    // isLike becomes 1, otherwise the count goes down by one and isLike becomes 0.
                    // For example, 5 likes with isLike 0 become 6 with isLike 1. The request
                    // result is not checked, so the local count stays toggled.
                    commentDTOS.setYlike(commentDTOS.getYlike() + (commentDTOS.getIsLike() == 0 ? 1 : -1));//点赞总数
                    commentDTOS.setIsLike(commentDTOS.getIsLike() == 0 ? 1 : 0);
                    commentAdapter.getData().set(position, commentDTOS);
                    commentAdapter.notifyItemChanged(position);
                    likeComment(commentDTOS.getId());
                }

                @Override
                public void onContentClick(View v, int position, CommentListModel.FirstLevelBean commentDTOS) {
                    // Replying passes the row's parent view so the list can scroll it to the top,
                    // the comment id as pid and the row index as position, which sends
                    // submitComment down its reply branch.
                    if (commentDTOS == null) return;
                    User user = UserManager.getInstance().getUser();
                    if (user == null) {
                        showShortToast("获取用户信息失败");
                        return;
                    }
                    commentDTOS.setMoreView1(0);
                    openInputDialog((View) v.getParent(), false, null, commentDTOS.getId(), position, user, commentDTOS.getYyVideoId() + "", controller);
                }
            }, new VerticalCommentLayout.CommentItemClickListener() {
                @Override
                public void onItemLongClick(View v, CommentListModel2.SecondLevelBean secondLevelBean, int secondPosition) {
                    if (secondLevelBean == null) return;
                    User user = UserManager.getInstance().getUser();
                    if (user == null) {
                        showShortToast("获取用户信息失败");
                        return;
                    }
                    if (secondLevelBean.getYyMemberId() == Integer.parseInt(user.getId())) {
                        PopupMenu popupMenu = new PopupMenu(SinglePlayVideoActivity.this, v);
                        popupMenu.getMenu().add(0, 0, 0, "删除");
                        popupMenu.getMenu().add(0, 1, 1, "复制该评论");
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case 0:
                                        deleteSecondComment(controller, secondPosition, secondLevelBean);
                                        break;
                                    case 1:
//                                        edit text 复制  内容给他
                                        EditTextUtils.copyToClipboard(SinglePlayVideoActivity.this, secondLevelBean.getMsg());
                                        break;
                                }
                                return true;
                            }
                        });
                        popupMenu.show();
                    } else {
//                        仅复制
                        PopupMenu popupMenu = new PopupMenu(SinglePlayVideoActivity.this, v);
                        popupMenu.getMenu().add(0, 1, 1, "复制该评论");
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case 0:
                                        break;
                                    case 1:
                                        EditTextUtils.copyToClipboard(SinglePlayVideoActivity.this, secondLevelBean.getMsg());
                                        break;
                                }
                                return true;
                            }
                        });
                        popupMenu.show();
                    }
                }

                @Override
                public void onItemClick(View view, CommentListModel2.SecondLevelBean secondLevelBean, int position) {
                }

                @Override
                public void onLikeClick(View v, CommentListModel2.SecondLevelBean bean, int secondPosition) {
                    // Toggles the reply's like the same way as for a top-level comment, using the
                    // positionParent and position values set by refreshCommentPositions; only the
                    // parent row is rebound.
                    bean.setYlike(bean.getYlike() + (bean.getIsLike() == 1 ? -1 : 1));
                    bean.setIsLike(bean.getIsLike() == 1 ? 0 : 1);
                    commentAdapter.getData(bean.getPositionParent()).getSecondLevelBeans().set(bean.getPosition(), bean);
                    commentAdapter.notifyItemChanged(bean.getPositionParent());
                    likeComment(bean.getId());
                }

                @Override
                public void onMoreClick(View v, int position) {
                    CommentListModel.FirstLevelBean commentDTOS = commentAdapter.getData(position);
                    // The next page asked for is the one after the last reply page loaded for
                    // this comment.
                    Integer nextPage = secondCommentPages.get(commentDTOS.getId());
                    // Falls back to page 1 when no reply page has been recorded for this comment.
                    loadSecondComments(nextPage != null ? nextPage : 1, position, commentDTOS.getId(), commentDTOS.getYyVideoId());
                }
            });
            // Attaches the helper created in instantiatePlayerInfo, unless destroyPlayerInfo has
            // already released it.
            if (scrollHelper != null) {
                scrollHelper.attach(commentRecyclerView);
            }
            // Both callbacks are empty; the listener is kept in a field so destroyPlayerInfo can
            // detach it.
            keyBoardListener = new SoftKeyBoardListener(SinglePlayVideoActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                }

                @Override
                public void keyBoardHide(int height) {
                }
            });
        }

        /**
         * Sends the comment id to the like endpoint for likes and unlikes alike; both outcomes are
         * ignored.
         */
        private void likeComment(int id) {
            EasyHttp.get("autha/comment/like").params("id", id + "").execute(new SimpleCallBack<Void>() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(Void aVoid) {

                }
            });
        }

        /**
         * Sends the video's vid to the like endpoint and ignores the response; the shown count
         * changes only through controller.like() or a later refreshVideoData.
         */
        private void likeVideo(ControllerView controller, CommVideoInfoModel videoInfo, int position) {
            EasyHttp.get("/autha/video/like").params("id", videoInfo.getVid() + "").execute(new SimpleCallBack<DianZanModel>() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(DianZanModel dianZanModel) {
                }
            });
        }

        /**
         * On success removes the row from the adapter and refetches the video info so the
         * controller shows updated counts; a failure changes nothing.
         */
        private void deleteComment(ControllerView controller, CommentListModel.FirstLevelBean bean) {
            //            删除接口
            EasyHttp.delete("/autha/comment/" + bean.getId()).execute(new SimpleCallBack<Void>() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(Void aVoid) {
                    commentAdapter.remove(bean);
                    refreshVideoData(controller, bean.getYyVideoId());
                }
            });
        }

        /**
         * On success, secondPosition is used as the parent row index in the adapter, and the reply
         * is removed at its own stored position.
         */
        private void deleteSecondComment(ControllerView controller, int secondPosition, CommentListModel2.SecondLevelBean bean) {
            "delSecondSelfComment: secondPosition   ".concat(secondPosition + "");
            "delSecondSelfComment: secondPosition".concat("  " + "bean" + bean.getPosition());
//            删除二级评论
            EasyHttp.delete("/autha/comment/" + bean.getId()).execute(new SimpleCallBack<Void>() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(Void aVoid) {
//                    删除要从二级 list+1级list中一起删除，并且刷新
                    CommentListModel.FirstLevelBean bean1 = commentAdapter.getData(secondPosition);
                    bean1.getSecondLevelBeans().remove(bean.getPosition());
                    // Lowers the parent's reply count by one, then renumbers the rows and
                    // refetches the video info.
                    bean1.setSubNum(bean1.getSubNum() - 1);
                    refreshCommentPositions();
                    refreshVideoData(controller, bean.getYyVideoId());
                }
            });
        }

        private void openInputDialog(View commentTopView, boolean isReply, String toReplyName, int pid, int position, User user, String videoId, ControllerView controller) {
            // Dismissing and clearing the old dialog first makes the null check below create a new
            // instance whose listener captures this call's pid, position and controller; if an old
            // dialog were reused, it would post to the previous target.
            dismissInputDialog();
            scrollOffset = 0;
            if (commentTopView != null) {
                // For example, a row whose top is at 420 px scrolls the list by 420, and
                // dismissing the input scrolls it back by -420.
                scrollOffset = commentTopView.getTop();
                scrollCommentBy(scrollOffset);
            }
            if (inputDialog == null) {
                inputDialog = InputTextMsgDialog.newInstance();
                inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        submitComment(isReply, toReplyName, pid, position, user, msg, videoId, controller);
                    }

                    @Override
                    public void dismiss() {
                        scrollCommentBy(-scrollOffset);
                    }
                });
            }
            showInputTextMsgDialog();
        }

        /**
         * 发表评论，position >= 0 时作为该一级评论下的二级评论
         */
        private void submitComment(boolean isReply, String toReplyName, int pid, int position, User user, String msg, String videoId, ControllerView controller) {
            // Both branches post the same body. A position of 0 or more adds the new comment as a
            // reply under that row; otherwise it is added as a new top-level comment at row 0.
            if (position >= 0) {
                LogUtils.logd("添加二级评论" + position);
                CommentListModel.FirstLevelBean firstLevelBean = commentAdapter.getData().get(position);
                EasyHttp.post("/autha/comment")
                        .upJson("msg", msg, "pid", pid + "", "yyMemberId", user.getId(), "yyVideoId", videoId)
                        .execute(new SimpleCallBack<AddCommentModel>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast("评论出错");
                    }

                    @Override
                    public void onSuccess(AddCommentModel addCommentModel) {
                        showShortToast("评论成功");
                        CommentListModel2.SecondLevelBean secondLevelBean = new CommentListModel2.SecondLevelBean();
                        secondLevelBean.setYyMemberId(addCommentModel.getComment().getYyMemberId());
                        secondLevelBean.setMsg(addCommentModel.getComment().getMsg());
                        secondLevelBean.setAvatar(addCommentModel.getAvatar());
                        // Only the text before the first space of the returned creation time is
                        // kept.
                        secondLevelBean.setCreateTime(addCommentModel.getComment().getCreateTime().split(" ")[0]);
                        secondLevelBean.setIsLike(0);
                        secondLevelBean.setYlike(0);
                        secondLevelBean.setNikeName(addCommentModel.getNikeName());
                        secondLevelBean.setId(addCommentModel.getComment().getId());
                        List<CommentListModel2.SecondLevelBean> secondLevelBeans = firstLevelBean.getSecondLevelBeans();
                        // Starts a reply list for a comment that has none loaded yet.
                        if (secondLevelBeans == null) {
                            secondLevelBeans = new ArrayList<>();
                        }
                        secondLevelBeans.add(secondLevelBean);
                        firstLevelBean.setSecondLevelBeans(secondLevelBeans);
                        // 滚动到新回复所在的一级评论附近
                        commentRecyclerView.postDelayed(() -> {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) commentRecyclerView.getLayoutManager();
                            // For example, with 5 rows a reply to row 4 scrolls to row 4 itself,
                            // while a reply to row 2 places row 3 at half the list height.
                            int target = position == commentAdapter.getData().size() - 1 ? position : position + 1;
                            layoutManager.scrollToPositionWithOffset(target,
                                    position == commentAdapter.getData().size() - 1 ? Integer.MIN_VALUE : commentRecyclerView.getHeight() / 2);
                        }, 100);
                        refreshCommentPositions();
                        // videoId arrives as a string and must parse as an int for the refresh.
                        refreshVideoData(controller, Integer.parseInt(videoId));
                    }
                });
            } else {
                EasyHttp.post("/autha/comment")
                        .upJson("msg", msg, "pid", pid + "", "yyMemberId", user.getId(), "yyVideoId", videoId)
                        .execute(new SimpleCallBack<AddCommentModel>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast("评论出错");
                    }

                    @Override
                    public void onSuccess(AddCommentModel addCommentModel) {
                        showShortToast("评论成功");
                        CommentListModel.FirstLevelBean firstLevelBean = new CommentListModel.FirstLevelBean();
                        firstLevelBean.setYyMemberId(addCommentModel.getComment().getYyMemberId());
                        firstLevelBean.setNikeName(addCommentModel.getNikeName());
                        firstLevelBean.setId(addCommentModel.getComment().getId());
                        firstLevelBean.setAvatar(addCommentModel.getAvatar());
                        String[] timeParts = addCommentModel.getComment().getCreateTime().split(" ");
                        firstLevelBean.setCreateTime(timeParts[0]);
                        firstLevelBean.setMsg(addCommentModel.getComment().getMsg());
                        firstLevelBean.setYlike(0);
                        firstLevelBean.setSubNum(0);
                        firstLevelBean.setMoreView1(0);
                        // The new comment starts with no likes, replies or "more" view, and goes
                        // to the top of the list, which then scrolls to row 0.
                        commentAdapter.add(0, firstLevelBean);
                        refreshCommentPositions();
                        commentRecyclerView.scrollToPosition(0);
                        refreshVideoData(controller, Integer.parseInt(videoId));
                    }
                });
            }
        }

        /**
         * Fetches video info by id and hands it to the controller; errors are ignored, so the
         * controller keeps its previous data.
         */
        private void refreshVideoData(ControllerView controller, int videoId) {
            EasyHttp.get("/autha/video/info").params("id", videoId + "").execute(new SimpleCallBack<CommVideoInfoModel>() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(CommVideoInfoModel commVideoInfo) {
                    controller.setVideoData(commVideoInfo);
                }
            });
        }

        /**
         * 平滑滚动评论列表
         */
        public void scrollCommentBy(int dis) {
            // commentRecyclerView stays null until showCommentDialog runs; the catch absorbs the
            // resulting exception, as well as any other failure while scrolling.
            try {
                commentRecyclerView.smoothScrollBy(0, dis);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 展示评论输入弹窗
         */
        private void showInputTextMsgDialog() {
            // Shown through the activity's fragment manager under a fixed tag.
            inputDialog.show(getSupportFragmentManager(), "InputTextMsgDialog");
        }

        /**
         * 销毁评论输入弹窗
         */
        private void dismissInputDialog() {
            // Clearing the field is what makes openInputDialog build a new instance.
            if (inputDialog != null) {
                inputDialog.dismiss();
                inputDialog = null;
            }
        }

        /**
         * 弹出分享弹窗
         */
        private void showShareDialog(int position, CommVideoInfoModel videoInfoModel) {
            // The dialog is created once with no dimming behind it; the listeners below are set
            // again on every show so they capture the latest video and position.
            if (shareDialog == null) {
                View shareView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null, false);
                shareDialog = new BottomSheetDialog(mContext, R.style.Bottom_Dialog);
                shareDialog.setCanceledOnTouchOutside(true);
                shareDialog.getWindow().setDimAmount(0f);
                shareDialog.setContentView(shareView);
                shareBehavior = BottomSheetBehavior.from((View) shareView.getParent());
            }
            shareDialog.show();
            shareDialog.findViewById(R.id.share_wx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both share buttons open the same page under the static base URL; they differ
                    // in the title text and in the last argument.
                    WeChatShareUtils.shareWebpage(SinglePlayVideoActivity.this, AppConfig.staticBaseUrl + "/yq/", videoInfoModel.getNikeName(), videoInfoModel.getNikeName() + "的主页", 0);
                }
            });
            shareDialog.findViewById(R.id.share_wx_quan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WeChatShareUtils.shareWebpage(SinglePlayVideoActivity.this, AppConfig.staticBaseUrl + "/yq/", videoInfoModel.getNikeName() + "的主页", videoInfoModel.getNikeName() + "的主页", 1);
                }
            });
            shareDialog.findViewById(R.id.share_save).setOnClickListener(view -> saveVideo(videoInfoModel, view));
            View share_del = shareDialog.findViewById(R.id.share_del);
            // The delete option is shown only to the video's author; with no stored user its
            // visibility stays as the layout or the previous show left it.
            int yyMemberId = videoInfoModel.getYyMemberId();
            User user = UserManager.getInstance().getUser();
            if (user != null) {
                if (yyMemberId == Integer.parseInt(user.getId())) {
                    share_del.setVisibility(View.VISIBLE);
                } else {
                    share_del.setVisibility(View.GONE);
                }
            }
            share_del.setOnClickListener(view -> confirmDeleteVideo(videoInfoModel, position, view));
            shareDialog.findViewById(R.id.share_jubao).setOnClickListener(view -> reportVideo(videoInfoModel, view));
            shareDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareDialog.dismiss();
                    // Setting the state back to collapsed makes the next show start from that
                    // state rather than from hidden.
                    shareBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            });

            // Swiping the sheet away dismisses it and resets it to collapsed in the same way.
            shareBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        shareDialog.dismiss();
                        shareBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        }

        /**
         * Writes each row's index into its comment, and the parent index and own index into each
         * reply, then rebinds everything. For example, row 2 with three replies gives them
         * positionParent 2 and positions 0 to 2. Reply likes and deletions depend on these values.
         */
        private void refreshCommentPositions() {
            for (int i = 0, size = commentAdapter.getData().size(); i < size; i++) {
                CommentListModel.FirstLevelBean dto = commentAdapter.getData().get(i);
                dto.setPosition(i);
                List<CommentListModel2.SecondLevelBean> secondLevelData = dto.getSecondLevelBeans();
                if (secondLevelData != null && !secondLevelData.isEmpty()) {
                    for (int i2 = 0, size2 = secondLevelData.size(); i2 < size2; i2++) {
                        secondLevelData.get(i2).setPositionParent(i);
                        secondLevelData.get(i2).setPosition(i2);
                    }
                }
            }
            commentAdapter.notifyDataSetChanged();
        }

        private void confirmDeleteVideo(CommVideoInfoModel videoInfoModel, int pos, View view) {
            // After confirmation, sends a DELETE for the vid. On success it stops the page's
            // player, removes the pager child at pos, moves to pos + 1 and posts a sticky
            // VideoEvent with code 101, which stays available to subscribers that register later.
            new DialogBuilder(SinglePlayVideoActivity.this).builder().setTitle("删除视频").setMsg("您确定要删除视频吗？").setPositiveButton(v -> {
                EasyHttp.delete("/autha/video/" + videoInfoModel.getVid()).execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(Void aVoid) {
                        showShortToast("删除成功");
                        destroyPlayerInfo(pos);
                        viewPager.removeViewAt(pos);
                        viewPager.setCurrentItem(pos + 1);
                        VideoEvent videoEvent = new VideoEvent();
                        videoEvent.setCode(101);
                        EventBus.getDefault().postSticky(videoEvent);
                    }
                });
            }).setNegativeButton(v -> {
            }).show();
        }

        /**
         * Needs a login; the report screen receives the video's vid as a string under "videoId".
         */
        private void reportVideo(CommVideoInfoModel videoInfoModel, View view) {
            if (!checkLoggedIn()) {
                showShortToast("去登录");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("videoId", videoInfoModel.getVid() + "");
            startActivity(VideoReportListActivity.class, bundle);
        }

        /**
         * Hands the whole video model to the downloader.
         */
        private void saveVideo(CommVideoInfoModel videoInfoModel, View view) {
            new FollowRecordDownloader(SinglePlayVideoActivity.this).downloadVideo(videoInfoModel);
        }
    }

    /**
     * Reads both extras before the request, because the adapter uses them. On success, videoInfo
     * is stored before initViews because setting the adapter leads to instantiateItem, which reads
     * it. On error only a toast is shown, and the pager is never built.
     */
    private void loadVideoInfo() {
        Intent intent = getIntent();
        videoId = intent.getIntExtra("videoId", 1);
        isComment = intent.getIntExtra("isComment", 0);
        EasyHttp.get("/autha/video/info")
                .params("id", videoId + "")
                .execute(new SimpleCallBack<CommVideoInfoModel>() {
                    @Override
                    public void onError(ApiException e) {
//                            请求加载详情异常
                        showShortToast("获取失败");
                    }

                    @Override
                    public void onSuccess(CommVideoInfoModel commVideoInfoModel) {
                        videoInfo = commVideoInfoModel;
                        initViews();
                        resetToFirstPage();
                    }
                });

    }

    private void resetToFirstPage() {
        // Selects the single page so the transformer runs for position 0.
        viewPager.setCurrentItem(0);
    }

    private boolean checkLoggedIn() {
        // Opens the login screen when no login exists and returns false; every caller then shows a
        // toast and stops.
        if (!LoginManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(SinglePlayVideoActivity.this, LoginActivity.class);
            startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * Resumes the current player and hides the play indicator; it does nothing before a page has
     * settled.
     */
    private void resumePlayback() {
        if (vodPlayer != null) {
            vodPlayer.resume();
            playImgView.setVisibility(View.GONE);
        }
    }

    /**
     * Called only after the video info has loaded, so the pager and adapter exist only from that
     * point.
     */
    private void initViews() {
        cloudView = findViewById(com.sytevio.yydj.R.id.player_cloud_view);
        coverView = findViewById(com.sytevio.yydj.R.id.player_iv_cover);
        TextView tv_back = findViewById(com.sytevio.yydj.R.id.player_tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        playImgView = findViewById(com.sytevio.yydj.R.id.iv_play_img);
        // Makes the play indicator semi-transparent.
        playImgView.setAlpha(0.4f);
        viewPager = findViewById(com.sytevio.yydj.R.id.vertical_view_pager);
        // Keeps up to two pages on each side alive; with a single page this has no visible effect.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TXCLog.d(TAG, "mVerticalViewPager, onPageScrolled position = " + position);
            }

            @Override
            public void onPageSelected(int position) {
                TXCLog.d(TAG, "mVerticalViewPager, onPageSelected position = " + position);
                TXCLog.d(TAG, "滑动后，让之前的播放器暂停，" + "mTXVodPlayer = " + vodPlayer);
                if (vodPlayer != null) {
                    // The previous player is rewound to 0 and paused when a page is selected.
                    vodPlayer.seek(0);
                    vodPlayer.pause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Acts only when a page is exactly in place, so a page still in motion does not
                // take over playback.
                if (position != 0) {
                    return;
                }
                ViewGroup pageRoot = (ViewGroup) page;
                coverView = pageRoot.findViewById(com.sytevio.yydj.R.id.player_iv_cover);
                cloudView = pageRoot.findViewById(com.sytevio.yydj.R.id.player_cloud_view);
                // 此处Pager状态已经切换
                PlayerHolder currentHolder = pagerAdapter.findPlayerByPosition(0);
                // 判断是否播放器已经初始化
                if (currentHolder != null) {
                    // 恢复当前播放器的播放
                    currentHolder.player.resume();
                    vodPlayer = currentHolder.player;
                    if (playImgView != null){
                        playImgView.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The adapter is set after the listeners, so the first page already passes through the
        // transformer.
        pagerAdapter = new VideoPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

    }

    @Override
    public int getLayoutId() {
        return com.sytevio.yydj.R.layout.activity_single_play_video;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Sets up the status bar, starts the async video info request and registers this activity
        // for call-state callbacks.
        StatusBarHelper.setupStatusBar(this);
        StatusBarHelper.setStatusBarColor(this, com.sytevio.yydj.R.color.black);
        loadVideoInfo();
        TelephonyUtil.getInstance().initPhoneListener();
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the render view and every pager player, stops the current player, and
        // unregisters the call-state listener.
        super.onDestroy();
        if (cloudView != null) {
            cloudView.onDestroy();
            cloudView = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter.releaseAll();
        }
        // Stops the current player even when releaseAll has already stopped it through the
        // adapter.
        stopPlay(true);
        vodPlayer = null;
        TelephonyUtil.getInstance().uninitPhoneListener();
    }

    @Override
    public void onIdle() {
        // Unmutes the player when the phone returns to idle.
        if (vodPlayer != null) {
            vodPlayer.setMute(false);
        }
    }

    @Override
    public void onOffhook() {
        // Mutes the player during a call.
        if (vodPlayer != null) {
            vodPlayer.setMute(true);
        }
    }

    @Override
    protected void onPause() {
        // Pauses the current player and shows the play indicator while the activity is in the
        // background.
        super.onPause();
        if (cloudView != null) {
            cloudView.onPause();
        }
        if (vodPlayer != null) {
            vodPlayer.pause();
            playImgView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // Resumes the current player on return; playImgView is checked because the views may not
        // exist yet if the info request has not finished.
        super.onResume();
        if (cloudView != null) {
            cloudView.onResume();
        }
        if (vodPlayer != null) {
            vodPlayer.resume();
            if (playImgView != null) {
                playImgView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRinging() {
        // Mutes the player while the phone is ringing.
        if (vodPlayer != null) {
            vodPlayer.setMute(true);
        }
    }

    /**
     * Stops the current player if one exists; clearLastFrame is passed to the player as given.
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (vodPlayer != null) {
            vodPlayer.stopPlay(clearLastFrame);
        }
    }
}
