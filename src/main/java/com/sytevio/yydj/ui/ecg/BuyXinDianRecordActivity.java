/*
 * Shows a user's ECG order records as a paged list, 20 rows per request, with the user id taken
 * from the launching intent's "userid" extra. initView sets up the list and listeners, then
 * requests the first page. Pull-to-refresh, an order-expired callback, a successful cancel and a
 * new intent all reset page to 1 and fetch again, while load-more fetches whatever page is
 * current. page and requestSeq are shared between each request and its callbacks: page advances
 * only after a success, and requestSeq lets a callback see that a newer request has replaced it.
 * Row actions either confirm and cancel an order or open the payment screen.
 */
package com.sytevio.yydj.ui.ecg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.EcgOrder;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.ui.adapter.BuyXinDianRecordAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

public class BuyXinDianRecordActivity extends BaseActivity {
    @BindView(R.id.me_care_title)
    NormalTitleBar meCareTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.circle_fm_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    private String userId;
    /**
     * Next page to request, starting at 1. It moves forward only in onSuccess, so after a failed
     * request it still names the page that must be retried.
     */
    private int page = 1;
    /** Incremented for each list request so only the latest response is applied. */
    private int requestSeq;
    /**
     * Created in initView. The listeners, the load-more state and onDestroy all dereference it, so
     * none of them may run before initView.
     */
    private BuyXinDianRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_xindian_record;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        meCareTitle.setTitleText("购买记录").setOnBackFinish(this);

        Intent intent = getIntent();
        if (intent != null) {
            // If the intent or the extra is missing, userId stays null, and string concatenation
            // puts the text "null" into the request path.
            userId = intent.getStringExtra("userid");
        }

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BuyXinDianRecordAdapter(this, recycler_view, R.layout.item_buy_xindian_record_list);
        recycler_view.setAdapter(adapter);
        // initListener needs the adapter created above. initData then shows the spinner and loads
        // page 1.
        initListener();
        initData();
    }

    private void initData() {
        swipeRefreshLayout.setRefreshing(true);
        // Each request takes a fresh number. For example, a load-more for page 2 takes seq 3, then
        // a pull-to-refresh resets page to 1 and takes seq 4. When page 2's response arrives, its
        // 3 no longer matches and it is ignored, so it is not appended to the refreshed list.
        final int seq = ++requestSeq;
        // The path is userId, then page, then a fixed page size of 20. The proxy's type parameters
        // unwrap the ApiResult envelope, so the callback receives a PageResult<EcgOrder>.
        EasyHttp.get("/autha/ecg_order/record/" + userId + "/" + page + "/20")
                .execute(new CallClazzProxy<ApiResult<PageResult<EcgOrder>>, PageResult<EcgOrder>>(new TypeToken<PageResult<EcgOrder>>() {
                }.getType()) {
                }).subscribe(new CallBackSubsciber<PageResult<EcgOrder>>(this, new SimpleCallBack<PageResult<EcgOrder>>() {
            @Override
            public void onError(ApiException e) {
                // A superseded failure is dropped, so it neither stops the spinner nor sets the
                // error footer for the newer request.
                if (seq != requestSeq) {
                    return;
                }
                // The view binding's unbind sets this field to null, so a response that arrives
                // after that finds null here.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Any failure shows the error state, whose footer retries on a tap. Rows already
                // loaded stay.
                adapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.error);
            }

            @Override
            public void onSuccess(PageResult<EcgOrder> pageResult) {
                if (seq != requestSeq) {
                    return;
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // page can be read at response time because every path that resets it also issues
                // a new request with a higher seq. A response that passed the check above was
                // therefore made for the current page.
                if (page == 1) {
                    //覆盖原有的数据
                    adapter.setData(pageResult.getRecords());
                } else {
                    adapter.addAll(pageResult.getRecords());
                }

                // Advanced only after the rows are applied, so the next load-more asks for the
                // following page.
                page++;
                int total = pageResult.getTotal();//总记录条数
                // For example, with total 45: after page 1 nowSize is 20 (normal), after page 2 it
                // is 40 (normal), and after page 3 it is 45 (nomore). An empty first page with
                // total 0 gives nomore at once.
                int nowSize = adapter.getData().size();
                //已显示条数少于总记录数时继续加载更多，否则显示没有更多
                adapter.setLoadMoreState(total > nowSize ? EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore);

            }
        }));
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFirstPage();
            }
        });

        //上拉加载
        adapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the current page without resetting it, so the results are appended,
                // because page already points past the last loaded page.
                initData();
            }
        });

        //条目点击暂不处理
        adapter.setOnItemClickListener(new EasyRVAdapter.OnItemClickListener<EcgOrder>() {
            @Override
            public void onItemClick(View view, int i, final EcgOrder order) {
            }
        });

        adapter.setListener(new BuyXinDianRecordAdapter.OrderActionListener() {
            @Override
            public void onOrderExpired() {
                // The adapter reports an expired order, and the list is fetched again from page 1.
                reloadFirstPage();
            }

            @Override
            public void onOrderAction(int action, EcgOrder order) {
                // The adapter passes an action code: 1 asks to cancel the order, 2 opens payment,
                // and any other value does nothing.
                if (action == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(BuyXinDianRecordActivity.this);
                    builder.setTitle(" ");
                    builder.setMessage("您确定取消该订单？");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Posts a JSON body with orderSn and memberId. The returned EcgOrder
                            // is not used: success only reloads from page 1, and failure shows a
                            // toast without touching the list.
                            EasyHttp.post("/autha/ecg_order/cancel").upJson("orderSn", order.getOrderSn(), "memberId", userId).execute(new SimpleCallBack<EcgOrder>() {
                                @Override
                                public void onSuccess(EcgOrder ecgOrder) {
                                    reloadFirstPage();
                                }

                                @Override
                                public void onError(ApiException e) {
                                    ToastUtils2.showLong("取消失败");
                                }
                            });
                        }
                    });
                    // Only the two buttons close the dialog; the back key and outside taps do not.
                    builder.setCancelable(false);
                    builder.show();
                } else if (action == 2) {
                    Intent toPay = new Intent(BuyXinDianRecordActivity.this, ChoosePayWayActivity.class);
                    toPay.putExtra("ecgOrder", order);
                    toPay.putExtra("userId", userId);
                    // The price is passed as preformatted text: "￥" followed by the amount's
                    // string form.
                    toPay.putExtra("price", "￥" + order.getActualAmount());
                    startActivity(toPay);
                }
            }
        });
    }

    /**
     * Shared by refresh, expiry, cancel and onNewIntent. Setting page to 1 before initData makes
     * onSuccess replace the rows instead of appending.
     */
    private void reloadFirstPage() {
        page = 1;
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not read, so userId stays as set in initView; only the list
        // is reloaded.
        reloadFirstPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.cancelCountDown();
    }
}
