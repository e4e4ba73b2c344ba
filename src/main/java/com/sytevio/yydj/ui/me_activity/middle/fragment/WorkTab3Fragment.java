/*
 * Shows the signed-in user's videos in a pull-to-refresh list that loads more on scroll, and lets
 * each row open its video or delete it after confirmation. initView sets up the adapter and the
 * refresh listener, then loads the first page. The initial load, refresh and load-more all go
 * through requestPage, which replaces or appends rows and advances the shared page field. The
 * adapter's load-more state comes from comparing the server total with the rows held, and that
 * comparison is what ends paging.
 */
package com.sytevio.yydj.ui.me_activity.middle.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import location.UserManager;

import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.CommVideoInfoModel;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.ui.adapter.WorkTab3Adapter;
import com.sytevio.yydj.ui.circle_activity.SinglePlayVideoActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

public class WorkTab3Fragment extends BaseFragment {
    @BindView(R.id.work_tab1)
    RecyclerView workTab1;
    @BindView(R.id.swipe_content)
    SwipeRefreshLayout swipeContent;
    /**
     * Next page to request on load-more. It starts at 1 and is set to one past each page that
     * loads successfully, so after a refresh of page 1 it becomes 2.
     */
    private int page = 1;
    private WorkTab3Adapter adapter;

    /**
     * Builds the list adapter with its row actions and load-more hook. It must run before
     * requestPage, because the response callback writes into adapter.
     */
    private void setupAdapter() {
        workTab1.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WorkTab3Adapter(getContext(), workTab1, R.layout.item_work_tab3);
        adapter.setListener(new WorkTab3Adapter.WorkTab3Listener() {
            @Override
            public void onLookClick(CommVideoInfoModel video) {
                // Only the video's id goes to the player screen, under the "videoId" key.
                Bundle bundle = new Bundle();
                bundle.putInt("videoId", video.getVid());
                startActivity(SinglePlayVideoActivity.class, bundle);
            }

            @Override
            public void onDeleteClick(final CommVideoInfoModel video) {
                // Asks for confirmation first, so nothing is sent to the server unless the
                // positive button is pressed.
                new DialogBuilder(getContext())
                        .create()
                        .setTitle("删除")
                        .setMessage("您确定要删除吗？")
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Deletes on the server by video id. The row is removed locally
                                // only once the server reports success, so a failed request leaves
                                // the list unchanged.
                                EasyHttp.delete("/autha/video/" + video.getVid())
                                        .execute(new SimpleCallBack<Void>() {
                                            @Override
                                            public void onError(ApiException e) {

                                            }

                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                showToast("删除成功");
                                                adapter.remove(video);
                                            }
                                        });
                            }
                        })
                        .setNegativeButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .show();
            }
        });
        adapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page stored in the field, which the last successful load set. A
                // failed load leaves the field unchanged, so the same page is asked for again.
                requestPage(page);
            }
        });
        workTab1.setAdapter(adapter);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_work_tab;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        setupAdapter();
        // Pull-to-refresh always restarts from page 1, which replaces the list instead of
        // appending to it.
        swipeContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestPage(1);
            }
        });
        requestPage(1);
    }

    /**
     * The parameter shadows the page field, so onSuccess writes the field through
     * WorkTab3Fragment.this. The spinner is shown for every load, including load-more.
     */
    private void requestPage(final int page) {
        swipeContent.setRefreshing(true);
        User user = UserManager.getInstance().getUser();
        // Without a signed-in user there is no id for the path, so the spinner is stopped and no
        // request is made.
        if (user == null) {
            swipeContent.setRefreshing(false);
            return;
        }
        EasyHttp.get("/autha/video/list/user/" + user.getId() + "/0/5/" + page + "/20")
                .execute(new CallClazzProxy<ApiResult<PageResult<CommVideoInfoModel>>, PageResult<CommVideoInfoModel>>(new TypeToken<PageResult<CommVideoInfoModel>>() {
                }.getType()) {
                })
                .subscribe(new CallBackSubsciber<>(getContext(), new SimpleCallBack<PageResult<CommVideoInfoModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        // unbind may already have nulled the views when the response arrives,
                        // hence the null check.
                        if (swipeContent != null)
                            swipeContent.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(PageResult<CommVideoInfoModel> pageResult) {
                        if (swipeContent != null)
                            swipeContent.setRefreshing(false);

                        // the first page replaces the list, later pages are appended
                        if (page == 1) {
                            adapter.setData(pageResult.getRecords());
                        } else {
                            adapter.addAll(pageResult.getRecords());
                        }
                        // Advances to the page after the one just loaded; for example, loading
                        // page 2 sets the field to 3.
                        WorkTab3Fragment.this.page = page + 1;

                        int total = pageResult.getTotal();
                        int loadedCount = adapter.getData().size();
                        // Paging stays open while the server total exceeds the rows held. With a
                        // total of 45 and 20 rows loaded, the state is normal; once 45 rows are
                        // held, 45 > 45 is false and the state becomes nomore.
                        adapter.setLoadMoreState(total > loadedCount ? EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore);


                    }
                }));
    }


}
