/*
 * Lists one user's works in a three-column grid, fetching pages of 20 from the user video
 * endpoint, and can locate and highlight one video by id. initView registers for EventBus tab
 * events, reads the user id, builds the grid and adapter, and loads page 1 when logged in;
 * load-more and a switch to tab index 0 call the same request method. After every non-empty page,
 * locateLookPosition searches the list for pendingVideoId, which the host sets through
 * setPendingVideoId. After a banner tap, a miss requests the page held in the page field.
 * LoadCallback tells the host when a found item was not on screen.
 */
package com.sytevio.yydj.ui.main.fragment.me_fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.VideoTabEvent;
import com.sytevio.yydj.http.model.CommVideoInfoModel;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.ui.adapter.MeWorksTabBaseQuickAdapter;
import com.sytevio.yydj.ui.circle_activity.VideoContainerActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.EmptyUtils;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import java.io.Serializable;
import java.util.ArrayList;

import login.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeWorkTab1Fragment extends BaseFragment {
    @BindView(R.id.my_works_rv)
    RecyclerView myWorksRv;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.look_to_position)
    TextView lookToPositionView;
    @BindView(R.id.ll_look_to_position)
    LinearLayout ll_look_to_position;
    @BindView(R.id.pb)
    ProgressBar pb;
    /**
     * Set by the host; called from locateLookPosition when the located item is not visible after
     * layout.
     */
    public LoadCallback callback;
    private GridLayoutManager layoutManager;
    /**
     * Index of the last located item; it starts at 0 and changes only when a match is found.
     */
    private int lookPosition;
    private MeWorksTabBaseQuickAdapter adapter;
    /**
     * Next page to fetch; requestWorks and loadWorks take a parameter with the same name, so they
     * update this field through MeWorkTab1Fragment.this.page.
     */
    private int page = 1;
    private String userId;
    private int lastIndex;
    /**
     * Video id to find; 0 or below makes locateLookPosition return at once, and a match resets it
     * to 0 so each id is located once.
     */
    private int pendingVideoId;
    /**
     * Holds the default bus only if this fragment did the registering, so onDestroy unregisters
     * only in that case.
     */
    private EventBus eventBus;
    /**
     * Set by a banner tap; after that, a miss in locateLookPosition requests a page instead of
     * stopping.
     */
    private boolean isLoadedNeedScroll = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.include_tab_works;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Registration runs before userId is read from the arguments, so a sticky tab event
        // delivered during registration sees userId still unset.
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }


        userId = getArguments().getString("userid");
        layoutManager = new GridLayoutManager(getContext(), 3);
        myWorksRv.setLayoutManager(layoutManager);
        adapter = new MeWorksTabBaseQuickAdapter(new ArrayList<>());
        myWorksRv.setAdapter(adapter);
        // The first page loads only when logged in and StringUtils.isEmpty(userId) is false.
        if (LoginManager.getInstance().isLoggedIn()) {
            if (!StringUtils.isEmpty(userId)) {
                requestWorks( 1, userId);
            }
        }

        //条目点击去播放
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The player opens first. If the tapped item is the located one, the banner is
                // hidden and the highlight moves to -10, an index no item has. Because
                // lookPosition starts at 0, tapping the first item does this even before any video
                // was located.
                CommVideoInfoModel draftData = (CommVideoInfoModel) adapter.getData().get(position);
                openVideo(draftData,position);
                if (lookPosition == position) {
                    ll_look_to_position.setVisibility(View.GONE);
                    MeWorkTab1Fragment.this.adapter.setSelectedPosition(-10);
                    MeWorkTab1Fragment.this.adapter.notifyDataSetChanged();
                }
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Passes the page field, which points one past the last non-empty page fetched.
                loadWorks( page, userId);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }


    /**
     * 打开视频详情页
     */
    private void openVideo(CommVideoInfoModel draftData,int position) {
        startVideoActivity(draftData,position);
    }

    //跳转至视频播放界面
    private void startVideoActivity(CommVideoInfoModel draftData,int position) {
        // Passes the clicked item's details with the full list, position and next page to the
        // player. The category is empty, the user id and tab index 0 identify this list, and the
        // play type is "play_tab". A missing nickname falls back to the member id, and a missing
        // vid to "".
        Intent intent = new Intent(getActivity(), VideoContainerActivity.class);
        intent.putExtra("play_url", draftData.getYurl());
        intent.putExtra("pusher_id", draftData.getYyMemberId());
        intent.putExtra("pusher_name", draftData.getNikeName() == null ? draftData.getYyMemberId() : draftData.getNikeName());
        intent.putExtra("pusher_avatar", draftData.getAvatar());
        intent.putExtra("cover_pic", draftData.getBgurl());
        intent.putExtra("file_id", draftData.getVid() != null ? draftData.getVid() : "");
        intent.putExtra("txlive_info_list", (Serializable) adapter.getData());
        intent.putExtra("timestamp", draftData.getCreateTime());
        intent.putExtra("txlive_info_position", position);
        intent.putExtra("outerPage", page);
        intent.putExtra("yyVideoClassId", ""); //简单分类ID
        intent.putExtra("userid", userId);
        intent.putExtra("tab_index", 0);
        intent.putExtra("play_type", "play_tab");
        startActivity(intent);
    }

    /**
     * 获取作品列表
     */
    private void loadWorks( int page, String userId) {
        requestWorks( page, userId);

    }

    //作品列表请求
    private void requestWorks( final int page, String userid) {
        // The proxy has EasyHttp parse the ApiResult envelope with PageResult<CommVideoInfoModel>
        // as its data type; the anonymous TypeToken subclass keeps that full generic type at
        // runtime.
        CallClazzProxy<ApiResult<PageResult<CommVideoInfoModel>>, PageResult<CommVideoInfoModel>> proxyCall = new CallClazzProxy<ApiResult<PageResult<CommVideoInfoModel>>, PageResult<CommVideoInfoModel>>(new TypeToken<PageResult<CommVideoInfoModel>>() {
        }.getType()) {
        };
        // Requests the given page, with 20 items, of the user's works; the 0 and 10 path segments
        // are sent as they stand.
        EasyHttp.get("/autha/video/list/user/" + userid + "/0/10/" +
                page + "/20")
                .execute(proxyCall)
                .subscribe(new CallBackSubsciber<>(getContext(), new SimpleCallBack<PageResult<CommVideoInfoModel>>() {

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onError(ApiException e) {
                        // Any failure ends the current load-more. A failed page 1 also empties the
                        // list and shows the empty view, while a failed later page keeps what was
                        // already loaded.
                        adapter.getLoadMoreModule().loadMoreFail();
                        if (page == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            if (MeWorkTab1Fragment.this.adapter.getData()!=null){
                                MeWorkTab1Fragment.this.adapter.getData().clear();
                            }
                            MeWorkTab1Fragment.this.adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onSuccess(PageResult<CommVideoInfoModel> response) {
                        // A non-empty page marks load-more complete, replaces the list (page 1) or
                        // appends to it (other pages), runs the pending-video search, and sets the
                        // page field to one past this page. Example: page 2 with 20 records sets
                        // page to 3.
                        if (!EmptyUtils.isEmptyList(response.getRecords())) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            if (page == 1) {
                                emptyLayout.setVisibility(View.GONE);
                                adapter.setNewInstance(response.getRecords());
                            } else {
                                adapter.addData(response.getRecords());
                            }
                            locateLookPosition();
                            MeWorkTab1Fragment.this.page = page + 1;
                        } else {
                            // An empty result ends load-more and hides the progress bar; on page 1
                            // the empty view depends on whether the adapter already holds items.
                            if (page == 1) {
                                response.getTotal();
                                if (adapter.getData().size() > 0) {
                                    emptyLayout.setVisibility(View.GONE);
                                } else {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            pb.setVisibility(View.GONE);
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                }));
    }
    /**
     * Scans the adapter for pendingVideoId and shows the banner as soon as an id is pending. On a
     * match it highlights that index and clears the pending id, then after the next layout checks
     * whether the item's view is on screen. If it is, the banner and progress bar are hidden;
     * otherwise the callback is told and the grid smooth-scrolls to it 100 ms later. With no match
     * after a banner tap, it requests the page held in the page field. Example: pendingVideoId 57
     * at index 27 of 40 items highlights 27 and clears the id.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void locateLookPosition() {
        boolean isSelected = false;
        if (pendingVideoId <= 0) {
            return;
        }
            ll_look_to_position.setVisibility(View.VISIBLE);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getVid()!=pendingVideoId) {
                continue;
            }
            lookPosition = i;
            adapter.setSelectedPosition(lookPosition);
            isSelected = true;
            adapter.notifyDataSetChanged();
            ll_look_to_position.setVisibility(View.VISIBLE);
            pendingVideoId = 0;
            if (lookPosition >= 0) {
                // post defers the check until the layout after notifyDataSetChanged.
                // findViewByPosition returns null for an item that is not laid out, which takes
                // the scroll branch.
                myWorksRv.post(new Runnable() {
                    @Override
                    public void run() {
                        View viewFinallyWork =
                                layoutManager.findViewByPosition(lookPosition);
                        Rect baseVisibleItemViewRect =
                                new Rect();
                        myWorksRv.getDrawingRect(baseVisibleItemViewRect);
                        // getLocalVisibleRect returns true when any part of the view is visible,
                        // so a partly shown item counts as on screen.
                        if (viewFinallyWork != null &&
                                viewFinallyWork.getLocalVisibleRect(baseVisibleItemViewRect)) {
                            ll_look_to_position.setVisibility(View.GONE);
                            pb.setVisibility(View.GONE);
                        } else {
                            if (callback != null) {
                                callback.onScrollFailed();
                            }
                            // Item not visible: scroll to it after a short delay
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ll_look_to_position.setVisibility(View.GONE);
                                    pb.setVisibility(View.GONE);
                                    myWorksRv.smoothScrollToPosition(lookPosition);
                                }
                            }, 100);
                        }
                    }
                });
            }
            break;
        }
        if (!isSelected && isLoadedNeedScroll) {
            requestWorks(page, userId);
        }
    }


    //接收Tab切换事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVideoTabEvent(VideoTabEvent videoTabEvent) {
        // With sticky delivery on the main thread, the last posted VideoTabEvent arrives at
        // registration, and each later one arrives as it is posted. Any tab event hides the
        // banner; only index 0 reloads page 1, and only when a user id is set.
        ll_look_to_position.setVisibility(View.GONE);
        if (videoTabEvent.getIndex() == 0) {
            if (!StringUtils.isEmpty(userId)) {
                requestWorks( 1, userId);
            }
        }
    }

    /**
     * Only stored here; the search runs on the next successful page load or banner tap.
     */
    public void setPendingVideoId(int videoId) {
        this.pendingVideoId = videoId;
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Reached through the binding's click listener. Sets isLoadedNeedScroll and shows the progress
     * bar, which a located item or an empty page hides again.
     */
    @OnClick(R.id.ll_look_to_position)
    public void viewClick() {
        isLoadedNeedScroll = true;
        pb.setVisibility(View.VISIBLE);
        locateLookPosition();
    }

    public interface LoadCallback {
        void onScrollFailed();
    }
}
