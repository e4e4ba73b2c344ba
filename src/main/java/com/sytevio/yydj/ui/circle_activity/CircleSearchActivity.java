/*
 * Runs the circle video search screen: a search panel of hot and saved history keywords, and a
 * two-column staggered grid of results. initView first prepares the result list, then initData
 * fetches hot keywords and hands them, with history read from UserManager, to SearchLayout. A
 * search callback stores the keyword, resets paging and posts a query. The adapter's load-more
 * listener reuses the shared keyword and page fields to fetch the next page, and an item click
 * opens the player with the current list. initResultList must run before initData so that
 * videoAdapter exists before any search response arrives.
 */
package com.sytevio.yydj.ui.circle_activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.CircleResultModel;
import com.sytevio.yydj.http.model.CircleSearchHistoryModel;
import com.sytevio.yydj.http.model.CircleSearchHotModel;
import com.sytevio.yydj.http.model.CommVideoInfoModel;
import com.sytevio.yydj.ui.adapter.BaseStaggeredRvAdapter;
import com.sytevio.yydj.ui.adapter.GridVideoAdapter;
import com.sytevio.yydj.view.search_view.SearchLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import androidx.annotation.Nullable;
import location.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description：圈子搜索Activity
 */
public class CircleSearchActivity extends BaseActivity {

    /**
     * Search panel that holds the keyword input and the hot and history lists; its scroll area is
     * hidden while results are shown.
     */
    @BindView(R.id.msearchlayout)
    SearchLayout msearchlayout;

    @BindView(R.id.circle_search_title)
    NormalTitleBar circleSearchTitle;

    /*搜索结果*/
    @BindView(R.id.search_rv)
    RecyclerView searchRv;


    /**
     * Wraps the result grid; it is visible only while the current keyword is non-empty.
     */
    @BindView(R.id.search_rv_content)
    LinearLayout searchRvContent;

    /*绑定Adapter*/
    private GridVideoAdapter videoAdapter;

    /**
     * Last submitted search text, null until the first search; load-more and the player launch
     * reuse it.
     */
    private String keyword;

    /*下一次加载的页码*/
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_search;
    }

    /**
     * Both callbacks end in initSearchLayout, so the search panel is built even when the
     * hot-keyword request fails, just with an empty hot list.
     */
    protected void initData() {
        circleSearchTitle.setTitleText("搜索").setOnBackFinish(this);

        EasyHttp.get("/autha/circle/hot/list").execute(new SimpleCallBack<List<CircleSearchHotModel>>() {
            @Override
            public void onError(ApiException e) {
                // With no saved history model, an empty list is used instead.
                CircleSearchHistoryModel historyBean = UserManager.getInstance().getCircleSearchHistory();
                initSearchLayout(new ArrayList<String>(), historyBean != null ? historyBean.getSearch_history() : new ArrayList<String>());
            }

            @Override
            public void onSuccess(List<CircleSearchHotModel> response) {
                List<String> hototherdatas = new ArrayList<>();
                // Each hot entry is reduced to its keyword string, keeping the response order.
                for (CircleSearchHotModel item : response){
                    hototherdatas.add(item.getKeyword());
                }
                List<String> resultHistory;
                List<String> history = new ArrayList<>();
                CircleSearchHistoryModel historyBean = UserManager.getInstance().getCircleSearchHistory();
                // History defaults to an empty list; a saved model's list is passed through
                // unchanged.
                if (historyBean != null) {
                    history = historyBean.getSearch_history();
                }
                resultHistory = history;
                initSearchLayout(hototherdatas, resultHistory);
            }
        });
    }

    private void initSearchLayout(List<String> home, List<String> history) {
        msearchlayout.initData(history,
                home, new SearchLayout.setSearchCallBackListener() {

                    @Override
                    public void ClearOldData() {
                        // Saving null means the next read returns no model, so initData falls back
                        // to an empty history.
                        UserManager.getInstance().saveCircleSearchHistory(null);
                    }

                    @Override
                    public void SaveOldData(ArrayList<String> searchDataList) {
                        CircleSearchHistoryModel beanold = new CircleSearchHistoryModel();
                        beanold.setSearch_history(searchDataList);
                        UserManager.getInstance().saveCircleSearchHistory(beanold);
                    }

                    @Override
                    public void Search(String inputText) {
                        keyword = inputText;
                        // Resetting to 1 means the next load-more for this keyword asks for page 2
                        // once the first page has arrived.
                        page = 1;
                        refreshResultVisibility(inputText);
                        // Page 1 requests clear the adapter on success, so old results from a
                        // previous keyword are replaced.
                        requestSearchResults(1, inputText);
                    }
                });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // On first launch keyword is still null, so the search panel shows and the results are
        // hidden.
        refreshResultVisibility(keyword);
        initResultList();
        initData();
    }

    private void initResultList() {
        // Two columns, scrolling vertically.
        searchRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        searchRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each side gets 10px, so two neighbouring items end up 20px apart.
                outRect.left = 10;
                outRect.right = 10;
                outRect.bottom = 10;
                outRect.top = 10;
            }
        });

        videoAdapter = new GridVideoAdapter(this, searchRv, new ArrayList<>());
        videoAdapter.setOnItemClickListener(new BaseStaggeredRvAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(@Nullable View view, int position) {
                // Position indexes the adapter's current data; the active keyword goes along so
                // the player knows the search context.
                startPlayActivity(videoAdapter.getData().get(position), position, keyword);
            }
        });
        videoAdapter.setOnMoreDataLoadListener(new BaseStaggeredRvAdapter.OnMoreDataLoadListener() {
            @Override
            public void onLoadMore() {
                // page holds the next page to fetch, and only a non-empty response advances it.
                requestSearchResults(page, keyword);
            }
        });
        searchRv.setAdapter(videoAdapter);
    }

    private void refreshResultVisibility(String inputText) {
        if (TextUtils.isEmpty(inputText)) {
            msearchlayout.setScrollViewGone(false);
            searchRvContent.setVisibility(View.GONE);
        } else {
            msearchlayout.setScrollViewGone(true);
            searchRvContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts a JSON body with keyword, a limit of "20" and the page number as a string. Errors are
     * ignored, so page and the adapter's contents stay as they were.
     */
    private void requestSearchResults(final int pageNum, String inputText) {
        PostRequest request = EasyHttp.post("/autha/circle/video/search")
                .upJson("keyword", inputText, "limit", "20", "page", pageNum + "");
        request.execute(new SimpleCallBack<CircleResultModel>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(CircleResultModel response) {
                List<CommVideoInfoModel> dataList = response.getRecords();

                // Page 1 replaces the adapter contents; any later page is appended.
                if (pageNum == 1) {

                    videoAdapter.clearData();
                    videoAdapter.addAllData(dataList);

                } else {

                    videoAdapter.addAllData(dataList);
                }

                // Example: a pageNum of 2 that returns 20 records sets page to 3. An empty or null
                // list leaves page unchanged, so the next load-more asks for the same page again.
                if (dataList != null && dataList.size() > 0) {

                    page = pageNum + 1;
                }
            }
        });
    }

    /**
     * 跳转视频播放页
     */
    private void startPlayActivity(CommVideoInfoModel itemBean, int postion, String inputText) {
        Intent intent = new Intent(this, VideoContainerActivity.class);
        intent.putExtra("play_url", itemBean.getYurl());
        intent.putExtra("pusher_id", itemBean.getYyMemberId());
        // When the nickname is null, the member id is shown as the pusher name.
        intent.putExtra("pusher_name", itemBean.getNikeName() == null ? (Serializable) itemBean.getYyMemberId() : (Serializable) itemBean.getNikeName());
        intent.putExtra("pusher_avatar", itemBean.getAvatar());
        intent.putExtra("cover_pic", itemBean.getBgurl());
        // A null video id is sent as an empty string.
        intent.putExtra("file_id", itemBean.getVid() != null ? (Serializable) itemBean.getVid() : "");
        // The whole result list and the clicked position are passed, with outerPage as the next
        // page to fetch, so the player can continue the same search.
        intent.putExtra("txlive_info_list", (Serializable) videoAdapter.getData());
        intent.putExtra("timestamp", itemBean.getCreateTime());
        intent.putExtra("txlive_info_position", postion);
        intent.putExtra("outerPage", page);
        intent.putExtra("yyVideoClassId", "");
        intent.putExtra("userid", "");
        intent.putExtra("play_type", "play_search");
        intent.putExtra("search_input", inputText);
        startActivity(intent);
    }
}
