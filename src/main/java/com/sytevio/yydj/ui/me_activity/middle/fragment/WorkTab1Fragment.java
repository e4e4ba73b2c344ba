/*
 * Shows the signed-in user's videos from one server list as a paged, pull-to-refresh list whose
 * rows can be played, deleted after confirmation, or opened in the publish screen for editing.
 * loadPage is the single way data is fetched. Calls from initView, pull-to-refresh and a
 * successful edit all pass page 1, which replaces the list. The adapter's load-more callback
 * passes the page field instead, and that page is appended. Each successful response advances the
 * page field and sets the adapter's load-more state from the server's total.
 */
package com.sytevio.yydj.ui.me_activity.middle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.CaoGaoModel;
import com.sytevio.yydj.http.model.CommVideoInfoModel;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.tencent.videouploader.ui.TCVideoNetPublishActivity;
import com.sytevio.yydj.ui.adapter.WorkTab1Adapter;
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

public class WorkTab1Fragment extends BaseFragment {
    @BindView(R.id.work_tab1)
    RecyclerView workTab1;
    @BindView(R.id.swipe_content)
    SwipeRefreshLayout swipeContent;
    private WorkTab1Adapter adapter;
    /**
     * Next page to request on load-more. It starts at 1 and after each successful fetch becomes
     * one past the page just loaded.
     */
    private int page = 1;

    private void initAdapter() {
        workTab1.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WorkTab1Adapter(getContext(), workTab1, R.layout.item_work_tab1);
        adapter.setListener(new WorkTab1Adapter.WorkTab1Listener() {
            @Override
            public void onLookClick(CommVideoInfoModel model) {
                Bundle bundle = new Bundle();
                // The play screen receives only the video id, under the key videoId.
                bundle.putInt("videoId", model.getVid());
                startActivity(SinglePlayVideoActivity.class, bundle);
            }

            @Override
            public void onDeleteClick(final CommVideoInfoModel model) {
                // Nothing is sent to the server until the positive button is clicked.
                new DialogBuilder(getContext())
                        .build()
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
                                        // The row is removed from the adapter only after the
                                        // server reports success, so a failed delete leaves the
                                        // list as it was.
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

            @Override
            public void onEditClick(CommVideoInfoModel model) {
                Bundle bundle = new Bundle();
                // Copies the list model's fields into a CaoGaoModel, with the video id as its id,
                // and passes it serialized under the key data.
                CaoGaoModel data = new CaoGaoModel();
                data.setId(model.getVid());
                data.setBgurl(model.getBgurl());
                data.setContext(model.getContext());
                data.setTitle(model.getTitle());
                data.setYurl(model.getYurl());
                data.setYyVideoClassId(model.getYyVideoClassId());
                data.setDuration(model.getDuration());
                bundle.putSerializable("data", data);
                // Request code 4 is checked in onActivityResult, so the list reloads only when
                // this edit screen returns.
                startActivityForResult(TCVideoNetPublishActivity.class, bundle, 4);
            }
        });

        adapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the field, which always names the page after the last one loaded. For
                // example, after page 2 succeeds this requests page 3.
                loadPage(page);
            }
        });
        workTab1.setAdapter(adapter);
    }

    /**
     * The parameter hides the field of the same name. It is final so the callbacks below can read
     * it.
     */
    private void loadPage(final int page) {
        // The spinner shows for every load, including load-more. With no signed-in user it is
        // hidden again and no request is made.
        swipeContent.setRefreshing(true);
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            swipeContent.setRefreshing(false);
            return;
        }
        // The user id and the requested page go into the path. The segment after the 0 (4 here) is
        // the only part that differs from WorkTab2Fragment's request. The anonymous TypeToken and
        // proxy subclasses keep the generic type PageResult<CommVideoInfoModel> available at
        // runtime despite erasure.
        EasyHttp.get("/autha/video/list/user/" + user.getId() + "/0/4/" + page + "/20").execute(new CallClazzProxy<ApiResult<PageResult<CommVideoInfoModel>>, PageResult<CommVideoInfoModel>>(new TypeToken<PageResult<CommVideoInfoModel>>() {
        }.getType()) {
        }).subscribe(new CallBackSubsciber<PageResult<CommVideoInfoModel>>(getContext(), new SimpleCallBack<PageResult<CommVideoInfoModel>>() {
            @Override
            public void onError(ApiException e) {
                // swipeContent is set to null by the binding's unbind, so a response arriving
                // after the view is gone must not touch it.
                if (swipeContent != null) {
                    swipeContent.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(PageResult<CommVideoInfoModel> commVideoInfoModelPageResult) {
                if (swipeContent != null) {
                    swipeContent.setRefreshing(false);
                }
                // Page 1 replaces all rows, so a refresh drops rows from earlier pages. Any later
                // page is appended.
                if (page == 1) {
                    adapter.setData(commVideoInfoModelPageResult.getRecords());
                } else {
                    adapter.addAll(commVideoInfoModelPageResult.getRecords());
                }
                // The qualified this is needed because the parameter hides the field. For example,
                // loading page 1 sets the field to 2.
                WorkTab1Fragment.this.page = page + 1;
                int total = commVideoInfoModelPageResult.getTotal();
                int size = adapter.getData().size();
                // If the server reports a total of 45 and the adapter holds 40 rows, load-more
                // stays normal; at 45 rows it becomes nomore. Rows removed by delete lower size,
                // and the total is only refreshed by the next response.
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
                // Pull-to-refresh always restarts from page 1 rather than reloading the current
                // page.
                loadPage(1);
            }
        });
        loadPage(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 4 with RESULT_OK triggers a reload, and every result is still passed
        // on to super.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            loadPage(1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
