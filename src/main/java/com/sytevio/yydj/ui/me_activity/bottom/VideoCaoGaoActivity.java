/*
 * Shows the user's video drafts in a paged list with pull-to-refresh, 20 drafts per page, and lets
 * each draft be deleted or sent on to publishing. initView wires the list and fires the first
 * load. A swipe refresh reloads page 1, and load-more asks for the page held in page, which every
 * successful load advances. Deleting asks for confirmation and removes the row only after the
 * server accepts the DELETE. Publishing opens the publish screen and reloads page 1 when that
 * screen returns RESULT_OK.
 */
package com.sytevio.yydj.ui.me_activity.bottom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.CaoGaoModel;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.tencent.videouploader.ui.TCVideoNetPublishActivity;
import com.sytevio.yydj.ui.adapter.VideoCaoGaoAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

public class VideoCaoGaoActivity extends BaseActivity {
    /**
     * Request code that onActivityResult uses to recognise the publish screen's result.
     */
    private static final int REQUEST_CODE_PUBLISH = 100;

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.video_caogao_rv)
    RecyclerView videoCaogaoRv;
    @BindView(R.id.swipe_content)
    SwipeRefreshLayout swipeContent;

    private VideoCaoGaoAdapter adapter;

    /**
     * Next page to request on load-more. It starts at 1 and is set to the loaded page plus one
     * after each success. It is left unchanged on error, so a retry asks for the same page again.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_caogao;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("草稿箱").setOnBackFinish(this);
        videoCaogaoRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoCaoGaoAdapter(this, videoCaogaoRv, R.layout.item_video_caogao);
        videoCaogaoRv.setAdapter(adapter);
        // Initial fill; page 1 replaces the adapter's data instead of appending to it.
        loadPage(1);

        swipeContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPage(1);
            }
        });
        adapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the stored page; for example, after pages 1 and 2 have loaded this requests
                // page 3.
                loadPage(page);
            }
        });

        adapter.setListener(new VideoCaoGaoAdapter.VideoDraftListener() {
            @Override
            public void onDeleteClick(final CaoGaoModel model) {
                new DialogBuilder(VideoCaoGaoActivity.this).builder()
                        .setTitle("删除草稿").setMsg("您确定要删除草稿吗？")
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The draft's id goes into the request path. The row is removed
                                // locally only in onSuccess, so a failed request leaves the list
                                // as it was and shows a toast.
                                EasyHttp.delete("/autha/video/" + model.getId())
                                        .execute(new SimpleCallBack<Void>() {

                                            @Override
                                            public void onError(ApiException e) {
                                                Toast.makeText(VideoCaoGaoActivity.this,
                                                        "删除草稿失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onSuccess(Void t) {
                                                adapter.remove(model);
                                            }
                                        });
                            }
                        })
                        .setNegativeButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
            }

            @Override
            public void onPublishClick(CaoGaoModel model) {
                Bundle bundle = new Bundle();
                // The whole draft is passed under the key "data" as a Serializable, which the
                // publish screen receives in its bundle.
                bundle.putSerializable("data", model);
                startActivityForResult(TCVideoNetPublishActivity.class, bundle, REQUEST_CODE_PUBLISH);
            }
        });
    }

    private void loadPage(final int pageIndex) {
        // The page number and a page size of 20 go into the path. The CallClazzProxy, given the
        // TypeToken's type, unwraps the ApiResult wrapper to a PageResult of drafts. The empty
        // anonymous subclasses keep the generic type available at run time.
        EasyHttp.get("/autha/video/drafts/list/" + pageIndex + "/20")
                .execute(new CallClazzProxy<ApiResult<PageResult<CaoGaoModel>>,
                        PageResult<CaoGaoModel>>(new TypeToken<PageResult<CaoGaoModel>>() {
                }.getType()) {
                })
                .subscribe(new CallBackSubsciber<>(this, new SimpleCallBack<PageResult<CaoGaoModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The binding's unbind sets swipeContent to null, so the spinner is
                        // stopped only while the views are still bound.
                        if (swipeContent != null) {
                            swipeContent.setRefreshing(false);
                        }
                        // Puts the adapter's load-more footer into its error state; page is not
                        // advanced.
                        adapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.error);
                    }

                    @Override
                    public void onSuccess(PageResult<CaoGaoModel> result) {
                        if (swipeContent != null) {
                            swipeContent.setRefreshing(false);
                        }

                        // Page 1 comes from the first load, a refresh or a return from publishing,
                        // and it replaces the list; any later page is appended.
                        if (pageIndex == 1) {
                            adapter.setData(result.getRecords());
                        } else {
                            adapter.addData(result.getRecords());
                        }
                        page = pageIndex + 1;
                        int cnt = result.getTotal();
                        int cnt1 = adapter.getData().size();
                        // Compares the server's total with the rows now held. With a total of 45,
                        // after pages 1 and 2 the adapter holds 40, so load-more stays available;
                        // after page 3 it holds 45 and load-more stops.
                        adapter.setLoadMoreState(cnt > cnt1 ?
                                EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reloads from page 1 only when the publish screen returns RESULT_OK; any other result
        // leaves the list as it is.
        if (requestCode == REQUEST_CODE_PUBLISH) {
            if (resultCode == Activity.RESULT_OK) {
                loadPage(1);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
