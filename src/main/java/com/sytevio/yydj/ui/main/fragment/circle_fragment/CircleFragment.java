/*
 * Shows one category's videos in a two-column staggered grid, loading them page by page from the
 * circle list endpoint for the category code passed in the arguments. initView reads the code,
 * builds the grid and adapter, requests page 1, and subscribes to two rxManager events. One event
 * replaces the list and scroll position with state sent back from the player; the other reloads
 * page 1. Pull-to-refresh and the adapter's load-more callback both go through requestVideos. The
 * page field carries the next page to fetch between these paths and into the player intent.
 */
package com.sytevio.yydj.ui.main.fragment.circle_fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.VideoEvent;
import com.sytevio.yydj.bean.VideoLookToModel;
import com.sytevio.yydj.http.model.CircleResultModel;
import com.sytevio.yydj.http.model.CommVideoInfoModel;
import com.sytevio.yydj.ui.adapter.BaseStaggeredRvAdapter;
import com.sytevio.yydj.ui.adapter.GridVideoAdapter;
import com.sytevio.yydj.ui.circle_activity.VideoContainerActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CircleFragment extends BaseFragment {

    public static final int REQUEST_CODE = 100;
    /**
     * Event codes carried by "item_video_update"; only updateCode leads to a reload of page 1.
     */
    private final int defaultCode = 100;
    private final int updateCode = 101;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.circle_fm_rv)
    RecyclerView circleFmRv;
    @BindView(R.id.circle_fm_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    private StaggeredGridLayoutManager layoutManager;
    private GridVideoAdapter adapter;
    /**
     * Time in ms of the last grid tap, 0 until the first one, used to drop taps that follow it
     * within a second.
     */
    private long lastClickTime = 0;
    /**
     * Next page to request; it advances only after a non-empty page, and the player event can
     * overwrite it.
     */
    private int page = 1;
    private String categoryCode;

    @Override
    protected int getLayoutResource() {
        return R.layout.video_fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The arguments bundle must hold the category under "code"; it builds both the request
        // path and the player event name.
        categoryCode = getArguments().getString("code");
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadVideos(categoryCode, 1);
            }
        });
        // The grid and adapter must exist before the first request, because the success callback
        // writes into the adapter.
        setupRecyclerView();
        requestVideos(categoryCode, 1);
        // The event name includes the category code, so each instance hears only its own category,
        // and the code 3 and class id checks filter further. The received list replaces the grid
        // contents, and its page becomes the next one to load. Example: with 45 items,
        // lookPosition 30 scrolls to item 30, while lookPosition 45 is past the end and skips the
        // scroll.
        rxManager.on("play_to_position" + categoryCode, new Action1<VideoLookToModel>() {
            @Override
            public void call(VideoLookToModel model) {
                if (model.getCode() == 3) {
                    if (model.getVideoClassId().equals(categoryCode)) {
                        adapter.clearData();
                        adapter.addAllData(model.getAddList());
                        int size = adapter.getData().size();
                        page = model.getPage();
                        int position = model.getLookPosition();
                        if (position < size) {
                            layoutManager.scrollToPosition(position);
                        }
                    }
                }
            }
        });
        rxManager.on("item_video_update", new Action1<VideoEvent>() {
            @Override
            public void call(VideoEvent event) {
                if (event.getCode() == defaultCode) {
                } else if (event.getCode() == updateCode) {
                    reloadVideos(categoryCode, 1);
                }
            }
        });
    }

    //重新刷新加载
    private void reloadVideos(String classId, final int inPage) {
        // Used both for pull-to-refresh with page 1 and for load-more with the current page field,
        // so it fetches new pages as well as refreshing.
        requestVideos(classId, inPage);
    }


    /**
     * Fetches 20 items of the given page for the category and shows the refresh spinner until a
     * callback runs. Page 1 replaces the adapter contents; any other page appends. Example: page 3
     * returning 20 items sets page to 4, but page 3 returning none keeps page at 3, so the next
     * load-more asks for page 3 again.
     */
    private void requestVideos(String classId, final int inPage) {
        swipeRefreshLayout.setRefreshing(true);
        EasyHttp.get("/autha/circle/listByClassId/" + classId + "/"
                + inPage + "/20")
                .execute(new SimpleCallBack<CircleResultModel>() {

                    @Override
                    public void onSuccess(CircleResultModel indexInfoModelCircleResultModel) {

                        // The binding's unbind sets the view fields to null, and the response can
                        // arrive after that, so each view is checked first.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        List<CommVideoInfoModel> items = indexInfoModelCircleResultModel.getRecords();
                        if (inPage == 1) {
                            adapter.clearData();
                            adapter.addAllData(items);
                        } else {
                            adapter.addAllData(items);
                        }
                        if (items.size() > 0) {
                            page = inPage + 1;
                        }
                        // The empty view reflects the whole list, not just this page, so an empty
                        // later page keeps the grid visible.
                        if (emptyLayout != null && adapter.getData() != null) {
                            if (adapter.getData().size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // The empty layout is shown on an error only when no items are listed.
                        if (emptyLayout != null
                                && (adapter.getData() == null || adapter.getData().size() == 0)) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void setupRecyclerView() {
        // Two columns in vertical orientation; GAP_HANDLING_NONE does not move items between spans
        // to fill gaps while scrolling.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        circleFmRv.setLayoutManager(layoutManager);
        // The adapter starts with an empty list; all later data arrives through clearData and
        // addAllData.
        adapter = new GridVideoAdapter(getContext(), circleFmRv, new ArrayList<CommVideoInfoModel>());
        adapter.setOnItemClickListener(new BaseStaggeredRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable View v, int position) {
                CommVideoInfoModel item = adapter.getData().get(position);
                // Clicks within a second of the previous one are ignored
                if (0 == lastClickTime || System.currentTimeMillis() - lastClickTime > 1000) {
                    // A null item returns before lastClickTime is updated, so it does not start a
                    // new one-second window.
                    if (item == null) {
                        LogUtils.logd("live list item is null at position:" + position);
                        return;
                    }
                    openVideo(item, position);
                }
                // Updated even when the tap was ignored, so rapid taps keep extending the window.
                // Example: taps at t, t+800 and t+1600 ms open only the first, since each later
                // tap is within 1000 ms of the one before it.
                lastClickTime = System.currentTimeMillis();
            }
        });
        adapter.setOnMoreDataLoadListener(new BaseStaggeredRvAdapter.OnMoreDataLoadListener() {
            @Override
            public void onLoadMore() {
                // Passes the page field, which already points one past the last non-empty page
                // fetched.
                reloadVideos(categoryCode, page);
            }
        });
        circleFmRv.setAdapter(adapter);
    }

    private void openVideo(CommVideoInfoModel infoModel, int position) {
        startVideoActivity( infoModel, position);
    }

    //跳转至视频播放界面
    private void startVideoActivity(CommVideoInfoModel draftData,int position) {
        // Hands the player the clicked item's fields plus the whole current list (cast to
        // Serializable), the clicked position, the next page and the category, with play type
        // "play_circle". A missing nickname falls back to the member id, and a missing vid to an
        // empty string.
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
        intent.putExtra("yyVideoClassId", categoryCode); //简单分类ID
        intent.putExtra("userid", "");
        intent.putExtra("play_type", "play_circle");
        startActivity(intent);
    }
}
