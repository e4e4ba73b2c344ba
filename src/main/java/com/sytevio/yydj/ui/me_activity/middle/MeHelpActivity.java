/*
 * Shows a searchable, paged list of help questions and opens a tapped question as a web page.
 * Every load goes through loadQuestions, which is started by the first list setup, by each edit of
 * the search box, by pull-to-refresh and by the adapter's load-more callback. Page 1 replaces the
 * adapter data while later pages are appended. pageIndex and searchTitle are the shared state that
 * lets load-more continue the current search. Each response also turns off the refresh spinner and
 * sets the adapter's load-more state.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.http.model.QuestionsModel;
import com.sytevio.yydj.ui.adapter.QuesSearchAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ThreadUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

public class MeHelpActivity extends BaseActivity {
    @BindView(R.id.me_title)
    NormalTitleBar meTitle;
    @BindView(R.id.me_que_list)
    RecyclerView meQueListRv;
    @BindView(R.id.help_search_ed)
    EditText helpSearchEd;
    @BindView(R.id.refresh_help)
    SwipeRefreshLayout refreshHelp;

    /**
     * Created in initList before its first loadQuestions call and before the search and refresh
     * listeners are added, so every callback that loads has an adapter.
     */
    private QuesSearchAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_help;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Next page to request on load more; set to page + 1 after each successful load, so a failed
     * load leaves it unchanged and the retry asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Latest text of the search box, sent as the title filter by refresh, load more and the
     * delayed search.
     */
    private String searchTitle = "";

    @Override
    public void initView() {

        meTitle.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MeHelpActivity.this.finish();
            }
        }).setTitleText("帮助反馈");

        initList();

        helpSearchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delayed task reads this field when it runs, not when it is posted, so every
                // task queued during fast typing loads with the newest text.
                searchTitle = editable.toString();
                // reload the first page with the typed title after 500 ms
                ThreadUtils.postDelayed(0, () -> {
                    loadQuestions(1, searchTitle);
                }, 500L);
            }
        });

        refreshHelp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1 with the current filter, which makes onSuccess
                // replace the list rather than append to it.
                loadQuestions(1, searchTitle);
            }
        });
    }

    private void initList() {
        meQueListRv.setLayoutManager(new LinearLayoutManager(this));

        adapter = new QuesSearchAdapter(this, meQueListRv, R.layout.item_list_ques);
        adapter.setOnItemClickListener(new EasyRVAdapter.OnItemClickListener<QuestionsModel>() {

            @Override
            public void onItemClick(View view, int position, QuestionsModel item) {
                // The page address joins the static base URL, a fixed path part and the item's own
                // yurl; the question title becomes the page title.
                WebUtils.openWeb(MeHelpActivity.this, item.getTitle(), AppConfig.STATIC_BASE_URL + "/yq" + item.getYurl());
            }
        });
        meQueListRv.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageIndex starts at 1 and becomes 2 after a successful page 1, so the first load
                // more asks for page 2.
                loadQuestions(pageIndex, searchTitle);
            }
        });

        // First load uses no filter; searchTitle is also empty at this point, so the two agree.
        loadQuestions(1, "");

    }

    private void loadQuestions(int page, String title) {
        // The spinner is shown for every load, load more included, and is cleared in both
        // callbacks.
        refreshHelp.setRefreshing(true);
        // Asks for 30 records per page; the proxy built from the TypeToken gives the response
        // type, so the callbacks receive a PageResult of QuestionsModel.
        EasyHttp.get("/autha/questions/page")
                .params("currentPage", "" + page)
                .params("pageLimit", "30")
                .params("title", title)
                .execute(new CallClazzProxy<ApiResult<PageResult<QuestionsModel>>, PageResult<QuestionsModel>>(new com.google.gson.reflect.TypeToken<PageResult<QuestionsModel>>() {

                }.getType()) {
                })
                .subscribe(new CallBackSubsciber<PageResult<QuestionsModel>>(this, new SimpleCallBack<PageResult<QuestionsModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The view binding's unbind sets this field to null, so a callback that
                        // arrives later skips it.
                        if (refreshHelp != null) {
                            refreshHelp.setRefreshing(false);
                        }
                        // Only the load-more footer state changes here; the list and pageIndex
                        // stay as they were.
                        adapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.error);
                    }

                    @Override
                    public void onSuccess(PageResult<QuestionsModel> pageResult) {
                        if (refreshHelp != null) {
                            refreshHelp.setRefreshing(false);
                        }
                        if (page == 1) {
                            adapter.setData(pageResult.getRecords());
                        } else {
                            adapter.addAll(pageResult.getRecords());
                        }
                        // Uses the requested page rather than the old pageIndex, so a refresh of
                        // page 1 resets paging to 2.
                        pageIndex = page + 1;

                        int total = pageResult.getTotal();
                        int size = adapter.getData().size();
                        // More pages remain while the server total exceeds the loaded count: with
                        // total 45, page 1 leaves 30 items and normal, and page 2 brings 45 and
                        // nomore.
                        adapter.setLoadMoreState(total > size ? EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore);


                    }
                }));
    }
}
