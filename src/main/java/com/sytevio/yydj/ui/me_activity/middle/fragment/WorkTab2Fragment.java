/*
 * Shows the signed-in user's videos from a second server list as a paged, pull-to-refresh list
 * whose rows can be played or deleted after confirmation. loadPage does all fetching. initView and
 * pull-to-refresh pass page 1, which replaces the rows, while the adapter's load-more callback
 * passes the page field, whose page is appended. A successful response moves the page field
 * forward and sets the load-more state by comparing the server's total with the adapter's row
 * count.
 */
package com.sytevio.yydj.ui.me_activity.middle.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.CommVideoInfoModel;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.ui.adapter.WorkTab2Adapter;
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
import location.UserManager;

public class WorkTab2Fragment extends BaseFragment {
    @BindView(R.id.work_tab1)
    RecyclerView workTab1;
    @BindView(R.id.swipe_content)
    SwipeRefreshLayout swipeContent;
    private WorkTab2Adapter adapter;
    /**
     * Next page to request on load-more. Each successful fetch sets it to one past the page just
     * loaded.
     */
    private int page = 1;

    private void initAdapter() {
        workTab1.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WorkTab2Adapter(getContext(), workTab1, R.layout.item_work_tab2);
        adapter.setListener(new WorkTab2Adapter.WorkTab2Listener() {
            @Override
            public void onLookClick(CommVideoInfoModel model) {
                Bundle bundle = new Bundle();
                // The play screen receives only the video id, under the key videoId.
                bundle.putInt("videoId", model.getVid());
                startActivity(SinglePlayVideoActivity.class, bundle);
            }

            @Override
            public void onDeleteClick(final CommVideoInfoModel model) {
                // The delete request is sent only from the positive button's click.
                new DialogBuilder(getContext()).build()
                        .setTitle("删除")
                        .setMessage("您确定要删除吗？")
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EasyHttp.delete("/autha/video/" + model.getVid()).execute(new SimpleCallBack<Void>() {
                                    @Override
                                    public void onError(ApiException e) {

                                    }

                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        showToast("删除成功");
                                        // The row leaves the adapter only after the server
                                        // confirms, so a failed request leaves the list unchanged.
                                        adapter.remove(model);
                                    }
                                });
                            }
                        })
                        .setNegativeButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }

        });

        adapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Passes the field rather than a fixed number. For example, after pages 1 and 2
                // have loaded this asks for page 3.
                loadPage(page);
            }
        });
        workTab1.setAdapter(adapter);
    }

    /**
     * The parameter hides the field of the same name. It is final so the response callback can
     * read it.
     */
    private void loadPage(final int page) {
        // The spinner also shows during load-more. Without a signed-in user it is hidden at once
        // and nothing is requested.
        swipeContent.setRefreshing(true);
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            swipeContent.setRefreshing(false);
            return;
        }
        // The user id and the page go into the path. The segment after the 0 (1 here) is the only
        // difference from WorkTab1Fragment's request. The anonymous subclasses keep the generic
        // result type available at runtime despite erasure.
        EasyHttp.get("/autha/video/list/user/" + user.getId() + "/0/1/" + page + "/20").execute(new CallClazzProxy<ApiResult<PageResult<CommVideoInfoModel>>, PageResult<CommVideoInfoModel>>(new TypeToken<PageResult<CommVideoInfoModel>>() {
        }.getType()) {
        }).subscribe(new CallBackSubsciber<PageResult<CommVideoInfoModel>>(getContext(), new SimpleCallBack<PageResult<CommVideoInfoModel>>() {
            @Override
            public void onError(ApiException e) {
                // Unbinding sets swipeContent to null, so a late response must check it first.
                if (swipeContent != null) {
                    swipeContent.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(PageResult<CommVideoInfoModel> commVideoInfoModelPageResult) {
                if (swipeContent != null) {
                    swipeContent.setRefreshing(false);
                }
                // Page 1 replaces every row. Any other page is appended after the rows already
                // held.
                if (page == 1) {
                    adapter.setData(commVideoInfoModelPageResult.getRecords());
                } else {
                    adapter.addAll(commVideoInfoModelPageResult.getRecords());
                }
                // The qualified this reaches the field past the parameter; loading page 1 sets it
                // to 2.
                WorkTab2Fragment.this.page = page + 1;
                int total = commVideoInfoModelPageResult.getTotal();
                int size = adapter.getData().size();
                // For example, a total of 30 with 20 rows held keeps load-more normal, and 30 rows
                // held switches it to nomore.
                adapter.setLoadMoreState(total > size ? EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore);
            }
        }));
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
        initAdapter();
        swipeContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always starts over from page 1.
                loadPage(1);
            }
        });
        loadPage(1);
    }
}
