/*
 * Shows a paged, pull-to-refresh list of like records for the user whose id arrives in the "uid"
 * intent extra. initView wires the RecyclerView, adapter and listeners and then requests page 1.
 * loadPage fetches one page of 20 records, replaces or appends the adapter data, and stores the
 * next page number in the shared page field that the load-more listener reads. Pull-to-refresh
 * always restarts at page 1, while load-more continues from page. Tapping a row's avatar opens a
 * person home page, and tapping its video opens a single-video player.
 */
package com.sytevio.yydj.ui.me_activity.title;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.CommVideoInfoModel;
import com.sytevio.yydj.http.model.MeLikeModel;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.ui.adapter.MeLikeAdapter;
import com.sytevio.yydj.ui.circle_activity.SinglePlayVideoActivity;
import com.sytevio.yydj.ui.circle_activity.VideoContainerActivity;
import com.sytevio.yydj.ui.me_activity.homePage.PersonHomePageActivity;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import java.io.Serializable;
import java.util.ArrayList;

public class MeLikeActivity extends BaseActivity {


    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.me_tags_rv)
    RecyclerView meTagsRv;
    @BindView(R.id.swipe_content)
    SwipeRefreshLayout swipeContent;

    private MeLikeAdapter adapter;

    /**
     * Next page to request on load-more. It starts at 1 and is set to one past each successfully
     * loaded page, so a failed request leaves it unchanged and the same page is asked for again.
     */
    private int page = 1;
    /**
     * Id read from the "uid" extra and placed in every list URL; it stays null if the intent does
     * not carry that extra.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_like;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        title.setTitleText(getString(R.string.notices_item_t2)).setOnBackFinish(this);
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("uid");
        }

        meTagsRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MeLikeAdapter(this, meTagsRv, R.layout.item_me_like);
        meTagsRv.setAdapter(adapter);
        swipeContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes onSuccess replace the whole list rather than append
                // to it.
                loadPage(1, userId);
            }
        });

        adapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage(page, userId);
            }
        });

        // The first load is issued only after the adapter and its load-more listener are in place,
        // so the response has an adapter to fill.
        loadPage(1, userId);

        adapter.setListener(new MeLikeAdapter.LikeListener() {
            @Override
            public void onAvatarClick(MeLikeModel model) {
                Bundle bundle = new Bundle();
                bundle.putString("userid", model.getId() + "");
                startActivity(PersonHomePageActivity.class, bundle);
            }

            @Override
            public void onVideoClick(MeLikeModel model) {

                Bundle bundle = new Bundle();
                // Rows without a video id are ignored, since putInt takes a primitive and unboxing
                // a null Integer would throw.
                if (model.getVideoId() == null) {
                    return;
                }
                bundle.putInt("videoId", model.getVideoId());
                startActivity(SinglePlayVideoActivity.class, bundle);

            }
        });
    }

    /**
     * 根据页码和ID获取数据
     *
     * @param pageNo
     */
    private void loadPage(final int pageNo, String userId) {
        // The spinner is shown for every request, including load-more, and both callbacks turn it
        // off again.
        swipeContent.setRefreshing(true);
        // The path carries the user id, the page number and a fixed page size of 20. The
        // CallClazzProxy and TypeToken unwrap the ApiResult so the callback receives the
        // PageResult directly.
        EasyHttp.get("/autha/mycenter/dzList/" + userId + "/" + pageNo + "/20")
                .execute(new CallClazzProxy<ApiResult<PageResult<MeLikeModel>>, PageResult<MeLikeModel>>(
                        new TypeToken<PageResult<MeLikeModel>>() {
                        }.getType()) {
                })
                .subscribe(new CallBackSubsciber<PageResult<MeLikeModel>>(this, new SimpleCallBack<PageResult<MeLikeModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The view is null-checked because unbind clears the bound fields, so a
                        // response that arrives after teardown must not touch it.
                        if (swipeContent != null) {
                            swipeContent.setRefreshing(false);
                        }
                        // Load-more is marked as failed and page is not advanced, so the next
                        // load-more requests the same page again.
                        adapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.error);
                    }

                    @Override
                    public void onSuccess(PageResult<MeLikeModel> meLikeModelPageResult) {
                        if (swipeContent != null) {
                            swipeContent.setRefreshing(false);
                        }
                        // Page 1 replaces the list, which is how pull-to-refresh drops old rows;
                        // later pages append.
                        if (pageNo == 1) {
                            adapter.setData(meLikeModelPageResult.getRecords());
                        } else {
                            adapter.addData(meLikeModelPageResult.getRecords());
                        }
                        // Deriving the counter from pageNo rather than incrementing page keeps it
                        // right after a refresh: it goes back to 2 even if several pages had been
                        // loaded.
                        page = pageNo + 1;
                        int total = meLikeModelPageResult.getTotal();
                        int size = adapter.getData().size();
                        // More pages remain while the server total exceeds the rows held. For
                        // example, with total 45 the size is 40 after page 2, so the state stays
                        // normal; page 3 adds 5 to reach 45 and the state becomes nomore.
                        adapter.setLoadMoreState(total > size ? EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore);

                    }
                }));
    }

    /**
     * 跳转视频播放器
     *
     * @param model 点赞社区用户数据
     * @param user  选中社区用户信息
     */
    private void openVideoPlayer(MeLikeModel model, User user) {

        // Builds the extras for a VideoContainerActivity launch, combining the row's media fields
        // with the given user's id.
        Intent intent = new Intent(this, VideoContainerActivity.class);
        intent.putExtra("play_url", model.getYurl());
        intent.putExtra("pusher_id", user.getId());
        // The user's id is used as the display name when the row has no nickname.
        intent.putExtra("pusher_name", model.getNikeName() == null ? user.getId() : model.getNikeName());
        intent.putExtra("pusher_avatar", model.getAvatar());
        intent.putExtra("cover_pic", model.getBgurl());
        // A missing video id is sent as an empty string. Otherwise the Integer is cast to
        // Serializable so that both branches share one type and one putExtra overload.
        intent.putExtra("file_id", model.getVideoId() == null ? "" : (Serializable) model.getVideoId());
        //将视频列表传递过去
        ArrayList<CommVideoInfoModel> infoList = new ArrayList<>();
        // The list handed over holds a single empty CommVideoInfoModel, which matches the position
        // 0 passed below.
        infoList.add(new CommVideoInfoModel());
        intent.putExtra("txlive_info_list", infoList);
        intent.putExtra("timestamp", model.getCreateTime());
        //默认是0
        intent.putExtra("txlive_info_position", 0);
        // Passes the current next-page counter as outerPage.
        intent.putExtra("outerPage", page);
        intent.putExtra("yyVideoClassId", "");
        intent.putExtra("userid", "");
        intent.putExtra("play_type", "play_dianzan");
        startActivity(intent);
    }

}
