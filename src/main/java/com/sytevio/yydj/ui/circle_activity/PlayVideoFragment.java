/*
 * Plays a vertically swiped feed of short videos that is handed in through the fragment arguments.
 * readArguments loads the list, the start index, the page number and the source type. initViews
 * builds a VerticalViewPager whose VideoPagerAdapter inflates each page and gives it its own
 * TXVodPlayer. The page transformer then makes the page that settles at offset zero the fragment's
 * current player and resumes it; settling on the last item fetches and appends the next page with
 * the loader chosen by playType. Each page also wires like, follow, share, delete and a
 * bottom-sheet comment list with replies, all through EasyHttp, and going back posts the list and
 * position on rxManager.
 */
package com.sytevio.yydj.ui.circle_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;

import login.LoginManager;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.VideoEvent;
import com.sytevio.yydj.bean.VideoLookToModel;
import com.sytevio.yydj.common_utils.utils.EditTextUtils;
import com.sytevio.yydj.common_utils.utils.WeChatShareUtils;
import com.sytevio.yydj.common_utils.utils.video.VideoScrollHelper;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.AddCommentModel;
import com.sytevio.yydj.http.model.CircleResultModel;
import com.sytevio.yydj.http.model.CommVideoInfoModel;
import com.sytevio.yydj.http.model.CommentListModel;
import com.sytevio.yydj.http.model.CommentListModel2;
import com.sytevio.yydj.http.model.DianZanModel;
import com.sytevio.yydj.http.model.IsLikeMemberModel;
import com.sytevio.yydj.http.model.PageResult;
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
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ScreenUtils;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.TelephonyUtil;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

import location.UserManager;

/**
 * Implements TelephonyUtil.OnTelephoneListener so that the ringing and off-hook callbacks mute the
 * current player and the idle callback unmutes it.
 */
public class PlayVideoFragment extends BaseFragment implements TelephonyUtil.OnTelephoneListener {
    private static final String TAG = "PlayVideoFragment";
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    private View playImage;
    /**
     * Player of the page currently settled at offset zero. The page transformer assigns it, and
     * play/pause, seek, lifecycle and phone callbacks all act on it. It is null until the first
     * page settles and again after onDestroy.
     */
    private TXVodPlayer player;
    /**
     * Starts as the fragment layout's cover view; the transformer replaces it with the cover of
     * whichever page is current, and player events hide it.
     */
    private ImageView coverView;
    /**
     * Index into videoList of the selected page, written in onPageSelected and used by the
     * transformer, the loaders' trigger and sendPlayPosition.
     */
    private int currentPosition;
    /**
     * Index from the arguments (default 0) that selectInitialItem moves the pager to once the
     * adapter is set.
     */
    private int initialPosition;
    /**
     * Re-pointed by the transformer to the current page's video view, so the onPause, onResume and
     * onDestroy forwarding reaches the visible page.
     */
    private TXCloudVideoView cloudVideoView;
    private VerticalViewPager viewPager;
    /**
     * List shared by the fragment and the adapter. getCount returns its size, the loaders append
     * to it, and a video deletion removes from it, so every page index refers into this list.
     */
    private List<CommVideoInfoModel> videoList;
    private VideoPagerAdapter pagerAdapter;

    /**
     * Page number the next load-more request asks for. Example: with outerPage 3 in the arguments,
     * the first trigger requests page 3, and the user and search loaders then set this field to 4.
     */
    private int page = 1;
    private String videoClassId;
    private String userId;
    /**
     * Tab from the arguments. It is embedded in the user-video path, and sendPlayPosition maps 0
     * to model type 1 and any other value to 2.
     */
    private int tabIndex;
    /**
     * Source of the list, one of "play_tab", "play_circle" or "play_search". It picks both the
     * load-more request and the model type posted on back; any other value makes both switches do
     * nothing.
     */
    private String playType;
    private String searchInput;

    /**
     * Host callback, set in onAttach only when the context implements PlayerCallback, and cleared
     * in onDetach.
     */
    private PlayerCallback listener;

    /**
     * Packs the whole list, including pages appended here, the current index, the next page and
     * videoClassId into a VideoLookToModel. It posts the model on rxManager under
     * "play_to_position" plus videoClassId. The constructor argument encodes the source: play_tab
     * gives 1 for tab 0 and 2 otherwise, play_circle gives 3 and play_search gives 4.
     */
    private void sendPlayPosition() {
        switch (playType) {
            case "play_tab":
                VideoLookToModel videoLookToModel = new VideoLookToModel(tabIndex == 0 ? 1 : 2);
                videoLookToModel.setAddList(videoList);
                videoLookToModel.setLookPosition(currentPosition);
                videoLookToModel.setPage(page);
                videoLookToModel.setVideoClassId(videoClassId);
                rxManager.post("play_to_position" + videoClassId, videoLookToModel);
                break;
            case "play_search":
                VideoLookToModel videoLookToModel3 = new VideoLookToModel(4);
                videoLookToModel3.setAddList(videoList);
                videoLookToModel3.setLookPosition(currentPosition);
                videoLookToModel3.setPage(page);
                videoLookToModel3.setVideoClassId(videoClassId);
                rxManager.post("play_to_position" + videoClassId, videoLookToModel3);
                break;
            case "play_circle":
                VideoLookToModel videoLookToModel2 = new VideoLookToModel(3);
                videoLookToModel2.setAddList(videoList);
                videoLookToModel2.setLookPosition(currentPosition);
                videoLookToModel2.setPage(page);
                videoLookToModel2.setVideoClassId(videoClassId);
                rxManager.post("play_to_position" + videoClassId, videoLookToModel2);
                break;
        }
    }

    /**
     * Must run before initViews and selectInitialItem, because the adapter reads videoList and the
     * pager is moved to initialPosition. Missing ints fall back to 0 for the position and the tab
     * and to 1 for the page.
     */
    public void readArguments() {
        Bundle bundle = getArguments();
        // The list is cast from the Serializable stored under txlive_info_list; its element type
        // is not checked here.
        videoList = (List<CommVideoInfoModel>) bundle.getSerializable("txlive_info_list");
        initialPosition = bundle.getInt("txlive_info_position", 0);
        page = bundle.getInt("outerPage", 1);
        videoClassId = bundle.getString("yyVideoClassId");
        userId = bundle.getString("userid");
        tabIndex = bundle.getInt("tab_index", 0);
        playType = bundle.getString("play_type");
        searchInput = bundle.getString("search_input");
    }

    /**
     * Runs after initViews has set the adapter, so the requested index exists in the pager's
     * count.
     */
    private void selectInitialItem() {
        viewPager.setCurrentItem(initialPosition);
    }

    /**
     * Wires the back button, the pager listeners and the adapter. The cover and video views found
     * first are the fragment layout's own; the transformer later swaps them for the current page's
     * views.
     */
    private void initViews() {
        cloudVideoView = rootView.findViewById(R.id.player_cloud_view);
        coverView = rootView.findViewById(R.id.player_iv_cover);
        TextView mTvBack = rootView.findViewById(R.id.player_tv_back);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back posts the current position before the host is notified, so the position is
                // already on rxManager when the host handles the callback.
                sendPlayPosition();
                listener.onPlayStart();
            }
        });

        playImage = rootView.findViewById(R.id.iv_play_img);
        playImage.setAlpha(0.4f);
        viewPager = rootView.findViewById(R.id.vertical_view_pager);
        // Keeps two pages on each side of the current one alive. Pages beyond that range go
        // through destroyItem, which stops their players.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TXCLog.d(TAG, "mVerticalViewPager, onPageScrolled position = " + position);
            }

            // Only records the new index and rewinds and pauses the page being left. The new
            // page's player is not started here but by the transformer once the page settles, so
            // the player field still points at the old page at this moment.
            @Override
            public void onPageSelected(int position) {
                TXCLog.d(TAG, "mVerticalViewPager, onPageSelected position = " + position);
                currentPosition = position;

                TXCLog.d(TAG, "滑动后，让之前的播放器暂停，mTXVodPlayer = " + player);
                if (player != null) {
                    player.seek(0);
                    player.pause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            // Called for every attached page as it moves. The body acts only for the page at
            // offset exactly zero, the settled current page, and it repeats its lookups and the
            // resume each time that happens.
            @Override
            public void transformPage(View pageView, float position) {
                if (position == 0) {
                    ViewGroup viewGroup = (ViewGroup) pageView;
                    coverView = viewGroup.findViewById(R.id.player_iv_cover);
                    cloudVideoView = viewGroup.findViewById(R.id.player_cloud_view);
                    // Looks up the holder that instantiateItem created for currentPosition. The
                    // title passed to onUrlChanged is the member id string stored in
                    // createPlayerInfo.
                    PlayerHolder playerInfo = pagerAdapter.findPlayerInfoByPosition(currentPosition);
                    listener.onUrlChanged(playerInfo.title);
                    if (currentVideoListener != null) {
                        currentVideoListener.onCurrentVideoChanged(videoList.get(currentPosition));
                    }
                    // Players are created with autoplay off, so this resume is what starts the
                    // settled page. It then becomes the fragment's player, which later pause, seek
                    // and lifecycle calls reach.
                    playerInfo.player.resume();
                    player = playerInfo.player;
                    if (playImage != null) playImage.setVisibility(View.GONE);
                    // 滑到最后一个视频时加载下一页
                    if (currentPosition == videoList.size() - 1) {
                        // Load more for the source type, passing the page field as the page to
                        // request. The user and search loaders advance the field before sending;
                        // the circle loader advances it only after a non-empty result.
                        switch (playType) {
                            case "play_tab":
                                loadUserVideos(page, userId, tabIndex);
                                break;
                            case "play_circle":
                                loadCircleVideos(videoClassId, page);
                                break;
                            case "play_search":
                                searchVideos(page, searchInput);
                                break;
                        }
                    }
                }
            }
        });
        // The adapter is created and set last, after the listeners that depend on it are
        // registered.
        pagerAdapter = new VideoPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Requests 20 of the user's videos, with tabIndex and a fixed 10 placed in the path. Example:
     * page 2, userId 7 and tab 0 give /autha/video/list/user/7/0/10/2/20, and this.page becomes 3
     * before the response arrives, whatever the outcome.
     */
    private void loadUserVideos(int page, String userId, int tabIndex) {
        this.page = page + 1;
        // CallClazzProxy with the TypeToken unwraps the ApiResult envelope, so onSuccess receives
        // the PageResult directly.
        EasyHttp.get("/autha/video/list/user/" + userId + "/" + tabIndex + "/10/" + page + "/20")
                .execute(new CallClazzProxy<ApiResult<PageResult<CommVideoInfoModel>>, PageResult<CommVideoInfoModel>>(
                        new TypeToken<PageResult<CommVideoInfoModel>>() {
                        }.getType()) {
                })
                .subscribe(new CallBackSubsciber<>(getContext(), new SimpleCallBack<PageResult<CommVideoInfoModel>>() {

                    @Override
                    public void onError(ApiException e) {
                        showShortToast("加载失败了");
                    }

                    @Override
                    public void onSuccess(PageResult<CommVideoInfoModel> circleResultModel) {
                        // A null or empty page shows a "no more" toast and leaves the list and the
                        // pager untouched.
                        if (circleResultModel.getRecords() == null || circleResultModel.getRecords().size() == 0) {
                            showShortToast("没有更多视频了");
                            return;
                        }
                        List<CommVideoInfoModel> addList = circleResultModel.getRecords();
                        // Appends and notifies. getItemPosition returns POSITION_UNCHANGED here,
                        // so existing pages keep their players and only the count grows.
                        videoList.addAll(addList);
                        pagerAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Requests 20 circle videos for the class id. Example: newPage 3 gives
     * /autha/circle/listByClassId/{id}/3/20. Unlike the other loaders, the page field moves
     * forward only after a non-empty result, so an empty or failed response repeats the same page
     * on the next trigger.
     */
    private void loadCircleVideos(String videoClassId, int newPage) {
        EasyHttp.get("/autha/circle/listByClassId/" + videoClassId + "/" + newPage + "/20").execute(
                new SimpleCallBack<CircleResultModel>() {

                    @Override
                    public void onError(ApiException e) {
                        showShortToast("加载失败了");
                    }

                    @Override
                    public void onSuccess(CircleResultModel circleResultModel) {
                        if (circleResultModel.getRecords() == null || circleResultModel.getRecords().size() == 0) {
                            showShortToast("没有更多视频了");
                            return;
                        }
                        List<CommVideoInfoModel> addList = circleResultModel.getRecords();
                        videoList.addAll(addList);
                        pagerAdapter.notifyDataSetChanged();
                        // Advances the page only after the new records are in the list.
                        page++;
                    }
                });
    }

    /**
     * Search sends a JSON body with keyword, limit "20" and the page as strings, and sets the page
     * field to page + 1 before the request.
     */
    private void searchVideos(int page, String keyWord) {
        this.page = page + 1;
        EasyHttp.post("/autha/circle/video/search")
                .upJson("keyword", keyWord, "limit", "20", "page", page + "")
                .execute(new CallClazzProxy<ApiResult<PageResult<CommVideoInfoModel>>, PageResult<CommVideoInfoModel>>(
                        new TypeToken<PageResult<CommVideoInfoModel>>() {
                        }.getType()) {
                })
                .subscribe(new CallBackSubsciber<>(getContext(), new SimpleCallBack<PageResult<CommVideoInfoModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast("加载失败了");
                    }

                    @Override
                    public void onSuccess(PageResult<CommVideoInfoModel> circleResultModel) {
                        if (circleResultModel.getRecords() == null || circleResultModel.getRecords().size() == 0) {
                            showShortToast("没有更多视频了");
                            return;
                        }
                        List<CommVideoInfoModel> addList = circleResultModel.getRecords();
                        videoList.addAll(addList);
                        pagerAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Owns one PlayerHolder per live page in playerInfos, plus the comment and share sheets, which
     * are shared by all pages. instantiateItem builds a page and a player that begins loading its
     * URL; destroyItem stops that player. As an inner class it reads and writes the fragment's
     * videoList, player, playImage and coverView directly.
     */
    class VideoPagerAdapter extends PagerAdapter {

        /**
         * Rebuilt by showCommentDialog on every comment click; the latest sheet replaces the
         * previous reference.
         */
        private BottomSheetDialog commentDialog;
        /**
         * Adapter of the currently open comment sheet. Comment loading, liking, deleting and
         * reindexing all go through it.
         */
        private CommentDialogSingleAdapter commentAdapter;
        /**
         * Recreated on each createPlayerInfo call and attached to the comment list when a sheet is
         * built; destroyPlayerInfo releases and clears it.
         */
        private VideoScrollHelper playHelper;
        private BottomSheetDialog shareDialog;
        /**
         * Input dialog for writing a comment. dismissInputDialog nulls it, so each openInputDialog
         * call builds a new one bound to that call's arguments.
         */
        private InputTextMsgDialog inputDialog;
        /**
         * Distance the comment list was scrolled to bring the tapped row up when the input opened;
         * the dismiss callback scrolls back by the same amount.
         */
        private int scrollTop;
        private RecyclerView commentRecycler;
        private SoftKeyBoardListener keyBoardListener;
        private BottomSheetBehavior<View> shareBehavior;
        /**
         * True only around the notifyDataSetChanged that follows a video deletion, making
         * getItemPosition rebuild every page.
         */
        private boolean recreatePages;

        /**
         * Stops and drops the page's player before its view leaves the container.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }

        /**
         * Loops until no holder has this position, so several holders created for the same index
         * are all stopped and removed. Each pass also releases the scroll helper and keyboard
         * listener and clears commentAdapter, all of which the adapter holds for every page rather
         * than per page.
         */
        protected void destroyPlayerInfo(int position) {
            PlayerHolder playerFound;
            while ((playerFound = findPlayerInfoByPosition(position)) != null) {
                playerFound.player.stopPlay(true);
                playerInfos.remove(playerFound);
                TXCLog.d(TAG, "destroyPlayerInfo " + position);
                if (playHelper != null) {
                    playHelper.release();
                    playHelper = null;
                }
                if (keyBoardListener != null) {
                    keyBoardListener.setOnSoftKeyBoardChangeListener(null);
                    keyBoardListener = null;
                }
                if (commentAdapter != null)
                    commentAdapter = null;
            }
        }

        /**
         * Linear search that returns the first holder with this pager index, or null once the page
         * has been destroyed.
         */
        public PlayerHolder findPlayerInfoByPosition(int position) {
            for (int i = 0; i < playerInfos.size(); ++i) {
                PlayerHolder info = playerInfos.get(i);
                if (info.position == position) return info;
            }
            return null;
        }

        /**
         * Maps a player back to its holder, so player events can flag the holder that raised them.
         */
        public PlayerHolder findPlayerInfoByPlayer(TXVodPlayer player) {
            for (int i = 0; i < playerInfos.size(); ++i) {
                PlayerHolder info = playerInfos.get(i);
                if (info.player == player) return info;
            }
            return null;
        }

        @Override
        public int getCount() {
            return videoList.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // While recreatePages is set, every page is rebuilt so positions match videoList.
            return recreatePages ? POSITION_NONE : POSITION_UNCHANGED;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned from instantiateItem is the inflated page view itself.
            return view == object;
        }

        /**
         * Builds one page. It inflates the content layout and wires like, controller and seek
         * callbacks that capture this position and video. It shows the review-status label, then
         * creates a player bound to the page's video view and starts loading the URL. Because
         * autoplay is off, nothing plays until the transformer resumes it.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CommVideoInfoModel videoInfo = videoList.get(position);
            Integer vid = videoInfo.getVid();
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.view_player_content, null);
            // The view id is set to the pager index of the page.
            view.setId(position);
            LikeView likeView = view.findViewById(R.id.likeview);
            likeView.setOnPlayPauseListener(new LikeView.OnPlayPauseListener() {
                @Override
                public void onPlayOrPause() {
                    // Tapping toggles the fragment's current player, not one captured for this
                    // page, and keeps the shared play icon in step with it.
                    if (player.isPlaying()) {
                        player.pause();
                        playImage.setVisibility(View.VISIBLE);
                    } else {
                        player.resume();
                        playImage.setVisibility(View.GONE);
                    }
                }
            });

            ControllerView controller = view.findViewById(R.id.controller);
            // Fills the controller from a fresh /autha/video/info fetch rather than from the list
            // item.
            loadVideoInfo(controller, vid);
            // Every instantiated page subscribes, so one successful follow reloads the controller
            // data of every page still attached to the pager.
            rxManager.on("video_is_guan_zhu", new Action1<String>() {
                @Override
                public void call(String videoGuanZhu) {
                    // A page view removed by destroyItem has no parent, so its handler returns.
                    // The subscription itself stays registered with rxManager.
                    if (view.getParent() == null) return;
                    loadVideoInfo(controller, vid);
                }
            });
            likeView.setOnLikeListener(new LikeView.OnLikeListener() {
                @Override
                public void onLikeListener() {
                    // checkLogin returns true after it has opened the login screen, so each
                    // guarded action stops there.
                    if (checkLogin()) return;
                    // Double-tap only likes an unliked video. controller.like updates the UI
                    // before the request goes out.
                    if (controller.getVideoData().getIsLike() == 0) {
                        controller.like();
                        likeVideo(controller, videoInfo, position);
                    }
                }
            });

            controller.setListener(new OnVideoControllerListener() {
                @Override
                public void onHeadClick(@NotNull CommVideoInfoModel model) {
                    // Opens the author's home page with the member id as a string and the video
                    // id.
                    if (checkLogin()) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", model.getYyMemberId() + "");
                    bundle.putInt("vid", model.getVid());
                    startActivity(PersonHomePageActivity.class, bundle);
                }

                @Override
                public void onHeadIsFocusedClick(View follow, @NotNull CommVideoInfoModel model) {
                    if (checkLogin()) return;
                    // The follow button is hidden before the request is sent.
                    follow.setVisibility(View.GONE);
                    EasyHttp.post("/autha/client/likeMember/" + model.getYyMemberId())
                            .execute(new SimpleCallBack<IsLikeMemberModel>() {
                                @Override
                                public void onSuccess(IsLikeMemberModel isLikeMemberModel) {
                                    // On success the model is marked as followed. The fragment
                                    // posts item_video_update with videoEventCode and this
                                    // position, then video_is_guan_zhu, which every attached page
                                    // uses to reload its controller.
                                    model.setIsGz(1);
                                    VideoEvent event = new VideoEvent();
                                    event.setModel(model);
                                    event.setCode(videoEventCode);
                                    event.setPosition(position);
                                    RxBus.getInstance().post("item_video_update", event);
                                    RxBus.getInstance().post("video_is_guan_zhu", "videoGuanZhu");
                                }

                                @Override
                                public void onError(ApiException e) {

                                }
                            });
                }

                @Override
                public void onShareClick(@NotNull CommVideoInfoModel model) {
                    if (checkLogin()) return;
                    showShareDialog(position, model);
                }

                // Builds a fresh sheet, then records the video id that load-more and top-level
                // comments use, and loads page 1 of top-level comments (pid 0). slideOffset is
                // reset after the sheet is shown, so a value left from an earlier sheet does not
                // meet the dismiss threshold.
                @Override
                public void onCommentClick(@NotNull CommVideoInfoModel model) {
                    if (checkLogin()) return;
                    showCommentDialog(controller);
                    commentVideoId = model.getVid();
                    loadComments(1, 0, commentVideoId);
                    commentDialog.show();
                    slideOffset = 0;
                }

                @Override
                public void onLikeClick(@NotNull CommVideoInfoModel model) {
                    if (checkLogin()) return;
                    likeVideo(controller, model, position);
                }
            });
            controller.setSeekListener(new OnVideoSeekControllerListener() {
                @Override
                public void seekTo(int time) {
                    // Seek requests from the controller go to the fragment's current player.
                    if (player != null) {
                        player.seek(time);
                    }
                }
            });
            TextView tv = view.findViewById(R.id.tx_video_review_status);
            // Status 1 hides the label. Statuses 4 and 5 show their message and hide the
            // controller. Any other value leaves the label as the layout defines it.
            switch (videoInfo.getStatus()) {
                case 1:
                    tv.setVisibility(View.GONE);
                    break;
                case 4:
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(R.string.video_not_review);
                    controller.setVisibility(View.GONE);
                    break;
                case 5:
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(R.string.video_fail_review);
                    controller.setVisibility(View.GONE);
                    break;
            }
            TXCloudVideoView videoView = view.findViewById(R.id.player_cloud_view);
            // The holder is added to playerInfos inside createPlayerInfo, so the transformer can
            // find it by position as soon as the page is attached.
            final PlayerHolder holder = createPlayerInfo(position, controller);
            holder.videoView = videoView;
            holder.player.setPlayerView(holder.videoView);
            // Starts loading the URL stored in the holder. With autoplay off, this loads the video
            // without playing it until a resume call.
            holder.player.startVodPlay(holder.url);
            reportVideoView(videoInfo);
            playImage.setVisibility(View.GONE);
            container.addView(view);
            return view;
        }

        /**
         * PUTs a view count each time a page is instantiated, so a page that is destroyed and
         * rebuilt is reported again. Both callbacks are empty.
         */
        private void reportVideoView(CommVideoInfoModel model) {
            EasyHttp.put("/autha/circle/viewNum/" + model.getVid()).execute(new SimpleCallBack<Void>() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(Void unused) {

                }
            });
        }

        /**
         * Holders of the pages currently instantiated, each keyed by its pager index.
         */
        ArrayList<PlayerHolder> playerInfos = new ArrayList<>();


        /**
         * 为指定位置创建播放器并加入播放器列表
         *
         * @param position 视频在列表中的位置
         */
        protected PlayerHolder createPlayerInfo(int position, ControllerView controller) {
            TXCLog.d(TAG, "instantiatePlayerInfo " + position);
            final PlayerHolder holder = new PlayerHolder();
            TXVodPlayer player = new TXVodPlayer(getContext());
            player.setRenderRotation(0);
            player.setRenderMode(1);
            // Every page's player reports here. The checks against PlayVideoFragment.this.player
            // limit reporting and play-icon changes to the current page's player.
            player.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
                    if (event == 2006) {
                        // For event 2006, resumes the fragment's current player, whichever player
                        // raised the event.
                        resumePlayer();
                    } else if (event == 2003) {
                        // For event 2003, flags the raising holder as playing. Only when it is the
                        // current player is the cover hidden and success reported.
                        PlayerHolder playerFound = findPlayerInfoByPlayer(txVodPlayer);
                        if (playerFound != null) {
                            playerFound.playing = true;
                        }
                        if (PlayVideoFragment.this.player == txVodPlayer) {
                            coverView.setVisibility(View.GONE);
                            LogReport.getInstance().reportVodPlaySucc(event);
                        }
                    } else if (event == 2013) {
                        // For event 2013, resumes only when the raising player is the current one.
                        if (PlayVideoFragment.this.player == txVodPlayer) {
                            PlayVideoFragment.this.player.resume();
                            playImage.setVisibility(View.GONE);
                        }
                    } else if (event == 2004) {
                        // For event 2004, hides the coverView field if the raising holder was
                        // already flagged as playing by event 2003.
                        PlayerHolder playerFound = findPlayerInfoByPlayer(txVodPlayer);
                        if (playerFound != null && playerFound.playing) {
                            coverView.setVisibility(View.GONE);
                        }
                    } else if (event == 2005) {
                        // For event 2005, passes the progress bundle to this page's controller.
                        // This arrives at the 1000 ms progress interval set below.
                        controller.handlePlayProgress(param);
                    } else if (event < 0) {
                        // Negative events are reported only for the current player, but the toast
                        // below appears for a negative event from any page's player.
                        if (PlayVideoFragment.this.player == txVodPlayer) {
                            LogReport.getInstance().reportVodPlayFail(event);
                        }
                        ToastUtil.toastShortMessage("您当前购买的短视频能力套餐已过期，请开通免费体验或加购正式版");
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

                }
            });
            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
            // Uses a txcache folder under the app's external files dir for this player and for the
            // global setting. When that dir is null, no cache path is set.
            File file = getActivity().getExternalFilesDir(null);
            if (file != null) {
                mPlayConfig.setCacheFolderPath(file.getAbsolutePath() + "/txcache");
                TXPlayerGlobalSetting.setCacheFolderPath(file.getAbsolutePath() + "/txcache");
            }
            mPlayConfig.setMaxCacheItems(5);
            mPlayConfig.setMaxPreloadSize(20);
            mPlayConfig.setMaxBufferSize(20);
            mPlayConfig.setSmoothSwitchBitrate(true);
            mPlayConfig.setProgressInterval(1000);
            player.setConfig(mPlayConfig);
            // With autoplay off, startVodPlay in instantiateItem only loads the video, which lets
            // offscreen pages load ahead while only the settled page is resumed.
            player.setAutoPlay(false);
            CommVideoInfoModel videoInfo = videoList.get(position);
            holder.url = videoInfo.getYurl();
            holder.player = player;
            holder.duration = videoInfo.getStatus();
            holder.position = position;
            // The title handed to onUrlChanged is the video's member id converted to a string.
            holder.title = videoInfo.getYyMemberId() + "";
            playerInfos.add(holder);

            // Replaces the shared scroll helper on every page creation without releasing the
            // previous one.
            playHelper = new VideoScrollHelper();
            return holder;
        }

        /**
         * Stops every live page's player and empties the list. onDestroy calls this before
         * stopping the current player.
         */
        public void releaseAllPlayers() {
            for (PlayerHolder info : playerInfos) {
                info.player.stopPlay(true);
            }
            playerInfos.clear();
        }

        /**
         * Id of the video whose comment sheet is open. onCommentClick sets it, and load-more and
         * top-level comment posts use it.
         */
        private Integer commentVideoId;
        /**
         * Next top-level page to request, set by loadComments to page + 1 after each success.
         */
        private int commentPage = 1;
        private int secondCommentPage = 1;
        /**
         * Maps a first-level comment id to the next reply page to request for it.
         */
        private final Map<Integer, Integer> secondCommentPages = new HashMap<>();
        /**
         * Last slide offset reported by the sheet. It is negative while dragged below the
         * collapsed position.
         */
        private float slideOffset = 0.0F;

        /**
         * Builds a new sheet, list, adapter and keyboard listener on each call, replacing the
         * previous ones in the adapter fields. The caller shows the sheet after requesting page 1.
         */
        public void showCommentDialog(ControllerView controller) {
            View dialogView = View.inflate(getContext(), R.layout.dialog_bottom_comment, null);
            ImageView ivClose = (ImageView) dialogView.findViewById(R.id.dialog_bottomsheet_iv_close);
            commentRecycler = (RecyclerView) dialogView.findViewById(R.id.dialog_bottomsheet_rv_lists);
            RelativeLayout rlComment = (RelativeLayout) dialogView.findViewById(R.id.rl_comment);
            ivClose.setOnClickListener(v -> dismissCommentDialog(v));
            rlComment.setOnClickListener(v -> openCommentInput(controller, v));
            commentDialog = new BottomSheetDialog(getContext(), R.style.comment_dialog);
            commentDialog.setContentView(dialogView);
            commentDialog.setCanceledOnTouchOutside(true);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) dialogView.getParent());
            // A peek height equal to the full screen height makes the collapsed state show the
            // whole sheet.
            behavior.setPeekHeight(ScreenUtils.getDisplayMetrics(getContext()).heightPixels);
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // A hidden sheet is put back to collapsed. Dismissal instead happens while
                    // settling after a drag to -0.28 or lower. Example: releasing at -0.3
                    // dismisses, while releasing at -0.2 settles back.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else if (newState == BottomSheetBehavior.STATE_SETTLING && slideOffset <= -0.28) {
                        // 下拉超过一定距离后关闭评论框
                        commentDialog.dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    VideoPagerAdapter.this.slideOffset = slideOffset;
                }

            });

            commentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            commentRecycler.setHasFixedSize(true);
            commentRecycler.setItemAnimator(new DefaultItemAnimator());
            commentAdapter = new CommentDialogSingleAdapter(getContext(), commentRecycler, R.layout.item_comment_new);

            commentRecycler.setAdapter(commentAdapter);
            // Load-more asks for the page that loadComments last stored in commentPage.
            commentAdapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadComments(commentPage, 0, commentVideoId);
                }
            });
            commentAdapter.setListeners(new CommentDialogSingleAdapter.CommentActionListener() {
                @Override
                public void onMoreClick(View isClick, int position, CommentListModel.FirstLevelBean firstLevelBean) {
                    // Expanding a first-level comment clears its more count and loads the first
                    // page of its replies, three per page.
                    firstLevelBean.setMoreView1(0);
                    loadSecondComments(1, position, firstLevelBean.getId(), firstLevelBean.getYyVideoId());
                }

                @Override
                public void onLongClick(View isClick, int position, CommentListModel.FirstLevelBean firstLevelBean) {
                    if (firstLevelBean == null) return;
                    User user = UserManager.getInstance().getUser();
                    if (user == null) {
                        showShortToast("获取用户信息失败");
                        return;
                    }
                    // The comment author's member id is compared with the parsed logged-in user
                    // id. The author gets delete and copy, everyone else only copy.
                    if (firstLevelBean.getYyMemberId() == Integer.parseInt(user.getId())) {
                        PopupMenu popupMenu = new PopupMenu(getContext(), isClick);
                        popupMenu.getMenu().add(0, 0, 0, "删除");
                        popupMenu.getMenu().add(0, 1, 1, "复制该评论");
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case 0:
                                        deleteFirstComment(controller, firstLevelBean);
                                        break;
                                    case 1:
                                        // 要复制到剪切板的文本
                                        EditTextUtils.copyToClipboard(getContext(), firstLevelBean.getMsg());
                                        break;
                                }
                                return true;
                            }
                        });
                        popupMenu.show();
                    } else {
                        PopupMenu popupMenu = new PopupMenu(getContext(), isClick);
                        popupMenu.getMenu().add(0, 1, 1, "复制该评论");
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case 1:
                                        // 要复制到剪切板的文本
                                        EditTextUtils.copyToClipboard(getContext(), firstLevelBean.getMsg());
                                        break;
                                }
                                return true;
                            }
                        });
                        popupMenu.show();
                    }
                }

                @Override
                public void onLikeClick(int position, CommentListModel.FirstLevelBean firstLevelBean) {
                    // Toggles the like locally before telling the server. Example: ylike 5 with
                    // isLike 0 becomes 6 with isLike 1, and a second tap returns it to 5 with 0.
                    // The request result is not checked.
                    firstLevelBean.setYlike(firstLevelBean.getYlike() + (firstLevelBean.getIsLike() == 0 ? 1 : -1));
                    firstLevelBean.setIsLike(firstLevelBean.getIsLike() == 0 ? 1 : 0);
                    commentAdapter.getData().set(position, firstLevelBean);
                    commentAdapter.notifyItemChanged(position);
                    likeComment(firstLevelBean.getId());
                }

                @Override
                public void onContentClick(View soure, int position, CommentListModel.FirstLevelBean firstLevelBean) {
                    if (firstLevelBean == null) return;
                    User user = UserManager.getInstance().getUser();
                    if (user == null) {
                        showShortToast("获取用户信息失败");
                        return;
                    }
                    firstLevelBean.setMoreView1(0);
                    // Replying to a first-level comment passes the row's parent view so the list
                    // can scroll, the comment id as pid, and a position of zero or more. That
                    // position selects the reply branch of addComment.
                    openInputDialog((View) soure.getParent(), false, null, firstLevelBean.getId(), position,
                            user, firstLevelBean.getYyVideoId() + "", controller);
                }
            }, new VerticalCommentLayout.CommentItemClickListener() {

                @Override
                public void onItemClick(View view, CommentListModel2.SecondLevelBean o, int position) {

                }

                @Override
                public void onItemLongClick(View view, CommentListModel2.SecondLevelBean commentDetail, int position) {
                    if (commentDetail == null) return;
                    User user = UserManager.getInstance().getUser();
                    if (user == null) {
                        showShortToast("获取用户信息失败");
                        return;
                    }
                    if (commentDetail.getYyMemberId() == Integer.parseInt(user.getId())) {
                        PopupMenu popupMenu = new PopupMenu(getContext(), view);
                        popupMenu.getMenu().add(0, 0, 0, "删除");
                        popupMenu.getMenu().add(0, 1, 1, "复制该评论");
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case 0:
                                        deleteSecondComment(controller, position, commentDetail);
                                        break;
                                    case 1:
                                        // 要复制到剪切板的文本
                                        EditTextUtils.copyToClipboard(getContext(), commentDetail.getMsg());
                                        break;
                                }
                                return true;
                            }
                        });
                        popupMenu.show();
                    } else {
                        PopupMenu popupMenu = new PopupMenu(getContext(), view);
                        popupMenu.getMenu().add(0, 1, 1, "复制该评论");
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case 1:
                                        // 要复制到剪切板的文本
                                        EditTextUtils.copyToClipboard(getContext(), commentDetail.getMsg());
                                        break;
                                }
                                return true;
                            }
                        });
                        popupMenu.show();
                    }
                }

                @Override
                public void onLikeClick(View view, CommentListModel2.SecondLevelBean detail, int position) {
                    // Same local toggle for a reply. It is written back through positionParent and
                    // position, which stay correct only because reindexComments runs after every
                    // list change.
                    detail.setYlike(detail.getYlike() + (detail.getIsLike() == 1 ? -1 : 1));
                    detail.setIsLike(detail.getIsLike() == 1 ? 0 : 1);
                    commentAdapter.getData(detail.getPositionParent()).getSecondLevelBeans().set(detail.getPosition(), detail);
                    commentAdapter.notifyItemChanged(detail.getPositionParent());
                    likeComment(detail.getId());
                }

                @Override
                public void onMoreClick(View view, int position) {
                    CommentListModel.FirstLevelBean firstLevelBean = commentAdapter.getData(position);
                    // secondCommentPages holds, per comment id, the page after that comment's
                    // last successful reply load.
                    Integer nextPage = secondCommentPages.get(firstLevelBean.getId());
                    loadSecondComments(nextPage != null ? nextPage : 1, position, firstLevelBean.getId(), firstLevelBean.getYyVideoId());
                }
            });
            // Attaches the current scroll helper to the new comment list, if one exists.
            if (playHelper != null) {
                playHelper.attach(commentRecycler);
            }
            keyBoardListener = new SoftKeyBoardListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {

                }

                @Override
                public void keyBoardHide(int height) {

                }
            });
        }

        private void dismissCommentDialog(View view) {
            commentDialog.dismiss();
        }

        /**
         * Top-level comment input uses firstId 0 as the pid and position -1, which selects the
         * top-level branch of addComment.
         */
        private void openCommentInput(ControllerView controller, View view) {
            User user = UserManager.getInstance().getUser();
            if (user == null) {
                showShortToast("获取用户信息失败");
                return;
            }
            openInputDialog(null, false, null, 0, -1, user, commentVideoId + "", controller);
        }

        /**
         * For position zero or higher, posts a reply under firstId and appends it locally to that
         * row's replies. Otherwise it posts a top-level comment and inserts it at the top of the
         * list. Both branches reindex and reload the controller so the comment count refreshes.
         */
        private void addComment(boolean isAt, String toYyMemberId, int firstId, int position,
                                User user, String comment, String commentVideoId, ControllerView controller) {
            if (position >= 0) {
                LogUtils.logd("添加二级评论");
                // Captures the parent row before the request, so the reply is attached to this row
                // object when the response arrives.
                CommentListModel.FirstLevelBean firstLevelBean = commentAdapter.getData().get(position);
                EasyHttp.post("/autha/comment")
                        .upJson("msg", comment,
                                "pid", firstId + "",
                                "yyMemberId", user.getId(),
                                "yyVideoId", commentVideoId)
                        .execute(new SimpleCallBack<AddCommentModel>() {
                            @Override
                            public void onSuccess(AddCommentModel commentListModel) {
                                showShortToast("评论成功");

                                CommentListModel2.SecondLevelBean detail = new CommentListModel2.SecondLevelBean();
                                detail.setYyVideoId(commentListModel.getComment().getYyVideoId());
                                detail.setYyMemberId(commentListModel.getComment().getYyMemberId());
                                detail.setMsg(commentListModel.getComment().getMsg());
                                detail.setAvatar(commentListModel.getAvatar());
                                // Keeps only the text before the first space of the server's
                                // creation time.
                                detail.setCreateTime(commentListModel.getComment().getCreateTime().split(" ")[0]);
                                detail.setIsLike(0);
                                detail.setYlike(0);
                                detail.setNikeName(commentListModel.getNikeName());
                                detail.setId(commentListModel.getComment().getId());
                                List<CommentListModel2.SecondLevelBean> secondLevelBean = firstLevelBean.getSecondLevelBeans();
                                // A row that has no reply list yet gets a new one before the reply
                                // is appended.
                                if (secondLevelBean == null)
                                    secondLevelBean = new ArrayList<>();
                                secondLevelBean.add(detail);
                                firstLevelBean.setSecondLevelBeans(secondLevelBean);
                                // Delayed by 100 ms so the scroll happens after reindexComments
                                // has refreshed the adapter.
                                commentRecycler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) commentRecycler.getLayoutManager();
                                        // Example with 10 rows: a reply on row 3 scrolls to row 4
                                        // at half the list height, and a reply on row 9, the last,
                                        // scrolls to row 9 with an Integer.MIN_VALUE offset.
                                        int position1 = position == commentAdapter.getData().size() - 1 ? position : position + 1;
                                        linearLayoutManager.scrollToPositionWithOffset(position1,
                                                position == commentAdapter.getData().size() - 1 ? Integer.MIN_VALUE : commentRecycler.getHeight() / 2);
                                    }
                                }, 100);
                                reindexComments();
                                loadVideoInfo(controller, Integer.parseInt(commentVideoId));
                            }

                            @Override
                            public void onError(ApiException e) {
                                showShortToast("评论出错");
                            }
                        });
            } else {
                EasyHttp.post("/autha/comment")
                        .upJson("msg", comment,
                                "pid", firstId + "",
                                "yyMemberId", user.getId(),
                                "yyVideoId", commentVideoId)
                        .execute(new SimpleCallBack<AddCommentModel>() {
                            @Override
                            public void onSuccess(AddCommentModel commentListModel) {
                                showShortToast("评论成功");

                                CommentListModel.FirstLevelBean detail = new CommentListModel.FirstLevelBean();
                                detail.setYyMemberId(commentListModel.getComment().getYyMemberId());
                                detail.setYyVideoId(commentListModel.getComment().getYyVideoId());
                                detail.setNikeName(commentListModel.getNikeName());
                                detail.setId(commentListModel.getComment().getId());
                                detail.setAvatar(commentListModel.getAvatar());
                                detail.setCreateTime(commentListModel.getComment().getCreateTime().split(" ")[0]);
                                detail.setMsg(commentListModel.getComment().getMsg());
                                detail.setYlike(0);
                                detail.setSubNum(0);
                                detail.setMoreView1(0);
                                // A new top-level comment goes to index 0. The indexes are then
                                // rebuilt and the list scrolls to the top so it is visible.
                                commentAdapter.add(0, detail);
                                reindexComments();
                                commentRecycler.scrollToPosition(0);
                                loadVideoInfo(controller, Integer.parseInt(commentVideoId));
                            }

                            @Override
                            public void onError(ApiException e) {
                                showShortToast("评论出错");
                            }
                        });
            }
        }

        /**
         * Starts a cover download, reuses one lazily built share sheet, and reattaches every
         * button listener for this model on each call. Share buttons read the cover at click time,
         * so a share before the download finishes goes out with a null thumbnail.
         */
        private void showShareDialog(int position, CommVideoInfoModel model) {
            String bgurl = model.getBgurl();
            // 分享用的封面缩略图，下载完成后写入
            final byte[][] cover = {null};
            // A one-element array is used because the callback and click listeners need an
            // effectively final holder that can be filled in later.
            CoverDownloadTask coverDownloadTask = new CoverDownloadTask();
            coverDownloadTask.execute(bgurl);
            // The callback can be set after execute because onPostExecute runs on the main thread,
            // which cannot happen before this method returns.
            coverDownloadTask.setCallback(new CoverDownloadTask.OnCoverLoadedListener() {
                @Override
                public void onCoverLoaded(byte[] coverByte) {
                    if (coverByte != null)
                        cover[0] = coverByte;
                }
            });

            // The sheet and its behavior are created only once, on first use, and kept for later
            // calls.
            if (shareDialog == null) {
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null, false);
                shareDialog = new BottomSheetDialog(getContext(), R.style.Bottom_Dialog);
                shareDialog.setCanceledOnTouchOutside(true);
                shareDialog.getWindow().setDimAmount(0.0f);
                shareDialog.setContentView(dialogView);
                shareBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
            }
            shareDialog.show();
            shareDialog.findViewById(R.id.share_wx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The two WeChat buttons share the same page URL built from staticBaseUrl and
                    // the video id. They differ only in title and in the scene argument, 0 or 1.
                    WeChatShareUtils.shareWebpageWithThumb(getContext(),
                            AppConfig.staticBaseUrl + "/yq/pages/index/circle?id=" + model.getVid(),
                            model.getNikeName(), model.getNikeName() + "的主页", 0, cover[0]);
                }
            });
            shareDialog.findViewById(R.id.share_wx_quan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WeChatShareUtils.shareWebpageWithThumb(getContext(),
                            AppConfig.staticBaseUrl + "/yq/pages/index/circle?id=" + model.getVid(),
                            model.getNikeName() + "的主页", model.getNikeName() + "的主页", 1, cover[0]);
                }
            });
            shareDialog.findViewById(R.id.share_save).setOnClickListener(v -> downloadVideo2(model, v));
            View shareDel = shareDialog.findViewById(R.id.share_del);
            // The delete entry is visible only to the video's owner. With no logged-in user, its
            // visibility is left as it was.
            int yyMemberId = model.getYyMemberId();
            User user = UserManager.getInstance().getUser();
            if (user != null) {
                if (yyMemberId == Integer.parseInt(user.getId())) {
                    shareDel.setVisibility(View.VISIBLE);
                } else {
                    shareDel.setVisibility(View.GONE);
                }
            }
            shareDel.setOnClickListener(v -> confirmDeleteVideo(model, position, v));
            shareDialog.findViewById(R.id.share_jubao).setOnClickListener(v -> reportVideo(model, v));
            shareDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                    // Cancel also collapses the behavior so the sheet reopens in its collapsed
                    // state.
                    shareBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            });
            // Swiping the sheet away dismisses it and resets it to collapsed, the same as cancel.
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
         * Opens the report screen with the video id as a string, after the login check.
         */
        private void reportVideo(CommVideoInfoModel model, View v) {
            if (checkLogin()) return;
            Bundle bundle = new Bundle();
            bundle.putString("videoId", model.getVid() + "");
            startActivity(VideoReportListActivity.class, bundle);
        }

        /**
         * After the user confirms and the server deletes the video, the page's player is stopped
         * and the item removed from videoList. Pages are rebuilt so captured positions match the
         * list again. The same index is reselected, which now shows the following video, and an
         * update with code 101 is posted.
         */
        private void confirmDeleteVideo(CommVideoInfoModel model, int position, View v) {
            DialogBuilder builder = new DialogBuilder(getContext());
            builder.init()
                    .setTitle("删除视频")
                    .setMessage("您确定要删除视频吗？")
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EasyHttp.delete("/autha/video/" + model.getVid())
                                    .execute(new SimpleCallBack<Void>() {
                                        @Override
                                        public void onError(ApiException e) {
                                        }

                                        @Override
                                        public void onSuccess(Void unused) {
                                            showShortToast("删除成功");
                                            // Must run before videoList.remove, because it finds
                                            // the player by the deleted item's index.
                                            destroyPlayerInfo(position);
                                            videoList.remove(position);
                                            // Forces POSITION_NONE for every page during this
                                            // notify only, then restores UNCHANGED for later
                                            // appends.
                                            recreatePages = true;
                                            pagerAdapter.notifyDataSetChanged();
                                            recreatePages = false;
                                            viewPager.setCurrentItem(position);
                                            VideoEvent event = new VideoEvent();
                                            event.setCode(101);
                                            RxBus.getInstance().post("item_video_update", event);
                                        }
                                    });
                        }
                    }).setNegativeButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            })
                    .show();
        }

        /**
         * Hands the whole model to FollowRecordDownloader; v is not used.
         */
        private void downloadVideo2(CommVideoInfoModel model, View v) {
            FollowRecordDownloader downloader = new FollowRecordDownloader(getContext());
            downloader.downloadVideo(model);
        }

        /**
         * Removes the row locally only after the server confirms, then reindexes and reloads the
         * controller so the count updates.
         */
        private void deleteFirstComment(ControllerView controller, CommentListModel.FirstLevelBean firstLevelBean) {
            EasyHttp.delete("/autha/comment/" + firstLevelBean.getId())
                    .execute(new SimpleCallBack<Void>() {
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(Void unused) {
                            commentAdapter.remove(firstLevelBean);
                            reindexComments();
                            loadVideoInfo(controller, firstLevelBean.getYyVideoId());
                        }
                    });
        }

        /**
         * Removes the reply by the index stored in it by reindexComments and decrements the
         * parent's reply count.
         */
        private void deleteSecondComment(ControllerView controller, int position, CommentListModel2.SecondLevelBean commentDetail) {
            new StringBuilder().append("delSecondSelfComment: secondPosition  bean").append(commentDetail.getPosition());
            EasyHttp.delete("/autha/comment/" + commentDetail.getId())
                    .execute(new SimpleCallBack<Void>() {
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(Void unused) {
                            // position is the parent row's index as reported by the reply click
                            // listener.
                            CommentListModel.FirstLevelBean firstLevelBean = commentAdapter.getData(position);
                            firstLevelBean.getSecondLevelBeans().remove(commentDetail.getPosition());
                            firstLevelBean.setSubNum(firstLevelBean.getSubNum() - 1);
                            reindexComments();
                            loadVideoInfo(controller, commentDetail.getYyVideoId());
                        }
                    });
        }

        /**
         * Nulling the field makes openInputDialog build a new dialog each time.
         */
        private void dismissInputDialog() {
            if (inputDialog != null) {
                inputDialog.dismiss();
                inputDialog = null;
            }
        }

        /**
         * The first step clears any previous dialog, so the null check below always creates a new
         * dialog whose send listener captures this call's reply target and controller.
         */
        private void openInputDialog(final View isClick, final boolean isAt, final String toYyMemberId,
                                     final int firstId, final int position, final User user,
                                     String commentVideoId, ControllerView controller) {
            dismissInputDialog();
            if (isClick != null) {
                // Scrolls the list by the row's top so the tapped row moves up, and keeps the
                // amount so dismissal can scroll back.
                scrollTop = isClick.getTop();
                scrollListBy(scrollTop);
            }
            if (inputDialog == null) {
                inputDialog = InputTextMsgDialog.newInstance();
                inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        addComment(isAt, toYyMemberId, firstId, position, user, msg, commentVideoId, controller);
                    }

                    // Scrolls back by the amount used when the dialog opened.
                    @Override
                    public void dismiss() {
                        scrollListBy(-scrollTop);
                    }
                });
            }

            showInputDialog();
        }

        /**
         * Exceptions are caught and printed, for example when no comment list has been built yet.
         */
        public void scrollListBy(int dis) {
            try {
                commentRecycler.smoothScrollBy(0, dis);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void showInputDialog() {
            inputDialog.show(getChildFragmentManager(), "InputTextMsgDialog");
        }

        /**
         * Code sent with item_video_update for likes and follows; deletion sends 101 instead.
         */
        private int videoEventCode = 100;

        /**
         * GETs the like toggle for the video id and, on success, posts item_video_update with the
         * position. Errors are ignored. The controller's like button calls this without checking
         * the current like state.
         */
        private void likeVideo(ControllerView controller, CommVideoInfoModel model, int position) {
            EasyHttp.get("/autha/video/like")
                    .params("id", model.getVid() + "")
                    .execute(new SimpleCallBack<DianZanModel>() {
                        @Override
                        public void onSuccess(DianZanModel some) {
                            VideoEvent event = new VideoEvent();
                            event.setModel(model);
                            event.setCode(videoEventCode);
                            event.setPosition(position);
                            RxBus.getInstance().post("item_video_update", event);
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }

        /**
         * Requests 10 comments under pid, where 0 asks for top-level comments. Page 1 replaces the
         * data and later pages append. Example: with a total of 25, 20 loaded rows leave load-more
         * at normal, and the third page brings 25 rows and sets nomore.
         */
        private void loadComments(int page, int commentPostion, Integer commentVideoId) {
            PostRequest request = EasyHttp.post("/autha/comment/list")
                    .upJson("page", page + "",
                            "pid", commentPostion + "",
                            "videoId", commentVideoId + "",
                            "size", "10");
            request.execute(new CallBackProxy<ApiResult<CommentListModel>, CommentListModel>(new SimpleCallBack<CommentListModel>() {
                @Override
                public void onSuccess(CommentListModel t) {
                    List<CommentListModel.FirstLevelBean> records = t.getRecords();
                    for (int i = 0; i < records.size(); i++) {
                        CommentListModel.FirstLevelBean firstLevelBean = records.get(i);
                        // Each row's more count starts as its reply count.
                        firstLevelBean.setMoreView1(firstLevelBean.getSubNum());
                    }
                    if (page == 1) {
                        commentAdapter.setData(records);
                    } else {
                        commentAdapter.addData(records);
                    }
                    // Stores the next page for the load-more listener.
                    commentPage = page + 1;
                    commentAdapter.setLoadMoreState(t.getTotal() > commentAdapter.getData().size() ? EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore);
                }

                @Override
                public void onError(ApiException e) {
                    // A failed page sets the error load-more state; the data and commentPage are
                    // unchanged.
                    commentAdapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.error);
                }
            }) {
            });
        }

        /**
         * Sends the comment like toggle; the local count and flag have already been changed by the
         * caller, and both callbacks are empty.
         */
        private void likeComment(int firstLevelBeanId) {
            EasyHttp.get("autha/comment/like")
                    .params("id", firstLevelBeanId + "")
                    .execute(new SimpleCallBack<Void>() {
                        @Override
                        public void onSuccess(Void s) {

                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }

        /**
         * Requests three replies of one first-level comment. Page 1 replaces that row's reply list
         * and later pages append to it. Example: expanding comment 42 loads page 1 and stores 2,
         * then "more" reads 2, appends, and stores 3.
         */
        private void loadSecondComments(int commentPage, int commentPosition, int firstLevelBeanId, int videoId) {
            PostRequest request = EasyHttp.post("/autha/comment/list")
                    .upJson("page", commentPage + "",
                            "pid", firstLevelBeanId + "",
                            "videoId", videoId + "",
                            "size", "3");
            request.execute(new CallBackProxy<ApiResult<CommentListModel2>, CommentListModel2>(new SimpleCallBack<CommentListModel2>() {
                @Override
                public void onSuccess(CommentListModel2 t) {
                    List<CommentListModel2.SecondLevelBean> records = t.getRecords();
                    if (commentPage == 1) {
                        commentAdapter.getData().get(commentPosition).setSecondLevelBeans(records);
                    } else {
                        commentAdapter.getData().get(commentPosition).getSecondLevelBeans().addAll(records);
                    }
                    secondCommentPage = commentPage + 1;
                    // Records the next reply page per parent id, which onMoreClick reads.
                    secondCommentPages.put(firstLevelBeanId, commentPage + 1);
                    reindexComments();
                }

                @Override
                public void onError(ApiException e) {
                    showShortToast("获取失败");
                }
            }) {
            });
        }

        /**
         * Writes each row's index, and each reply's parent index and index within its parent,
         * which the reply like and delete handlers use to address items. It must run after any
         * change to the rows or replies and ends with a full adapter refresh.
         */
        private void reindexComments() {
            int listSize = commentAdapter.getData().size();
            for (int i = 0; i < listSize; i++) {
                CommentListModel.FirstLevelBean parent = commentAdapter.getData().get(i);
                parent.setPosition(i);
                List<CommentListModel2.SecondLevelBean> children = parent.getSecondLevelBeans();
                // Rows with null or empty reply lists need no reply indexes.
                if (children == null || children.isEmpty()) continue;

                int childListSize = children.size();
                for (int j = 0; j < childListSize; j++) {
                    CommentListModel2.SecondLevelBean child = children.get(j);
                    child.setPositionParent(i);
                    child.setPosition(j);
                }
            }
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Downloads an image URL in the background and returns it as JPEG bytes, or null on any
     * failure, to the callback on the main thread.
     */
    public static class CoverDownloadTask extends AsyncTask<String, Void, byte[]> {

        /**
         * Read in onPostExecute; when it is unset, the result is dropped.
         */
        OnCoverLoadedListener callback;

        public CoverDownloadTask() {
        }

        /**
         * Only the first argument is used as the URL.
         */
        @Override
        protected byte[] doInBackground(String... strings) {
            String url = strings[0];
            byte[] bytes;
            InputStream in = null;
            HttpURLConnection urlConnection = null;
            try {
                URL uri = new URL(url);
                urlConnection = (HttpURLConnection) uri.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.connect();
                in = urlConnection.getInputStream();
                // If the stream cannot be decoded, the bitmap is null and the compress call below
                // throws, which the catch turns into a null result.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Quality 2 out of 100 keeps the thumbnail bytes very small.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 2, out);
                bytes = out.toByteArray();

            } catch (Exception e) {
                bytes = null;
                e.printStackTrace();
            } finally {
                // The stream and connection are closed whether or not the download succeeded.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                if (urlConnection != null) urlConnection.disconnect();
            }
            return bytes;
        }

        /**
         * Runs on the main thread; file is null when the download or decode failed.
         */
        @Override
        protected void onPostExecute(byte[] file) {
            if (callback != null)
                callback.onCoverLoaded(file);
        }

        public void setCallback(OnCoverLoadedListener callback) {
            this.callback = callback;
        }

        public interface OnCoverLoadedListener {
            void onCoverLoaded(byte[] coverByte);
        }
    }

    /**
     * Fetches fresh video info and pushes it into the given controller. It refreshes counts after
     * follow, comment add and comment delete; errors are ignored.
     */
    private void loadVideoInfo(ControllerView controller, int vid) {
        EasyHttp.get("/autha/video/info")
                .params("id", vid + "")
                .execute(new SimpleCallBack<CommVideoInfoModel>() {

                    @Override
                    public void onSuccess(CommVideoInfoModel model) {
                        controller.setVideoData(model);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Does nothing when no page has become current.
     */
    protected void stopPlayer(boolean clearLastFrame) {
        if (player != null) {
            player.stopPlay(clearLastFrame);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The order matters: arguments, views and adapter, initial page, phone listener, then the
     * back-press subscription.
     */
    @Override
    public void initView() {
        readArguments();
        initViews();
        selectInitialItem();
        // The phone listener is initialised here and uninitialised in onDestroy.
        TelephonyUtil.getInstance().initPhoneListener();
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        registerBackListener();
    }

    /**
     * A back-press event on rxManager does the same as the back button: post the position, then
     * notify the host.
     */
    private void registerBackListener() {
        rxManager.on("video_back_press", new Action1<String>() {
            @Override
            public void call(String isClose) {
                sendPlayPosition();
                listener.onPlayStart();
            }
        });
    }

    /**
     * Only a context implementing PlayerCallback sets listener; otherwise it stays null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof PlayerCallback) {
            listener = (PlayerCallback) context;
        }
    }

    /**
     * Releases the video view, every holder's player, then the current player, and finally the
     * phone listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cloudVideoView != null) {
            cloudVideoView.onDestroy();
            cloudVideoView = null;
        }
        pagerAdapter.releaseAllPlayers();
        stopPlayer(true);
        player = null;
        TelephonyUtil.getInstance().uninitPhoneListener();
    }

    /**
     * Clears the host callback once the fragment is detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener=null;
    }

    /**
     * Unmutes when the phone returns to idle.
     */
    @Override
    public void onIdle() {
        if (player != null)
            player.setMute(false);
    }

    /**
     * Mutes the current player while a call is off-hook.
     */
    @Override
    public void onOffhook() {
        if (player != null)
            player.setMute(true);
    }

    /**
     * Pauses the current player, shows the play icon, and forwards the pause to the video view.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (cloudVideoView != null)
            cloudVideoView.onPause();
        if (player != null) {
            player.pause();
            playImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resumes the current player and hides the icon; before the first page settles, player is null
     * and nothing plays.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (cloudVideoView != null)
            cloudVideoView.onResume();
        if (player != null) {
            player.resume();
            if (playImage != null)
                playImage.setVisibility(View.GONE);
        }
    }

    /**
     * Mutes while the phone is ringing.
     */
    @Override
    public void onRinging() {
        if (player != null)
            player.setMute(true);
    }

    /**
     * Used by event 2006 to resume whatever player is current and hide the play icon.
     */
    private void resumePlayer() {
        if (player != null) {
            player.resume();
            playImage.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true after starting the login screen when no user is logged in, so callers return
     * early.
     */
    private boolean checkLogin() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Optional observer, told the current video each time the transformer handles a settled page.
     */
    public OnCurrentVideoListener currentVideoListener;

    public void setCurrentVideoListener(OnCurrentVideoListener currentVideoListener) {
        this.currentVideoListener = currentVideoListener;
    }

    public interface OnCurrentVideoListener {
        void onCurrentVideoChanged(CommVideoInfoModel model);
    }
}
