/*
 * Shows one user's ECG order records as a paged list inside a tab, 20 rows per request, with
 * userId and type supplied through arguments set by newInstance. initView reads the arguments,
 * sets up the list and listeners, and loads page 1. Refresh, order expiry, a successful cancel and
 * the host activity's calls to reloadFirstPage all restart from page 1, while load-more requests
 * the current page. A success is applied only if page still equals the page it asked for; it
 * replaces rows for page 1, appends them otherwise, and then advances page.
 */
package com.sytevio.yydj.ui.ecg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

/**
 * 购买记录列表页
 */
public class BuyXinDianRecordAllFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.circle_fm_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    private String userId;
    /**
     * page is the next page to request. It advances only after an applied success, so after a
     * failure load-more asks for the same page again.
     */
    private int type, page;
    private BuyXinDianRecordAdapter adapter;

    public BuyXinDianRecordAllFragment() {
        this.page = 1;
    }

    /**
     * Create instances here: initView reads both arguments through getArguments(), which has no
     * arguments on a fragment built without them.
     */
    public static BuyXinDianRecordAllFragment newInstance(String userId, int type) {
        BuyXinDianRecordAllFragment fragment = new BuyXinDianRecordAllFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_buy_xindian_record_all;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Reset again so that a recreated view starts from page 1 instead of continuing the old
        // count.
        this.page = 1;

        this.userId = getArguments().getString("userId");
        this.type = getArguments().getInt("type");

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BuyXinDianRecordAdapter(getActivity(), recycler_view, R.layout.item_buy_xindian_record_list);
        recycler_view.setAdapter(adapter);
        // initListeners needs the adapter created above. initData then loads page 1.
        initListeners();
        initData();
    }

    private void initListeners() {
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
                // Requests the current page without resetting it, so the rows are appended after
                // those already shown.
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
                reloadFirstPage();
            }

            @Override
            public void onOrderAction(int action, EcgOrder order) {
                // The adapter passes an action code: 1 asks to cancel the order, 2 opens payment,
                // and any other value does nothing.
                if (action == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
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
                            // Posts orderSn and memberId as JSON. Success reloads from page 1, and
                            // failure only shows a toast.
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
                    Intent toPay = new Intent(getActivity(), ChoosePayWayActivity.class);
                    toPay.putExtra("ecgOrder", order);
                    toPay.putExtra("userId", userId);
                    // The price goes as text: "￥" followed by the amount's string form.
                    toPay.putExtra("price", "￥" + order.getActualAmount());
                    startActivity(toPay);
                }
            }
        });
    }

    private void initData() {
        swipeRefreshLayout.setRefreshing(true);
        // The page is captured at request time so onSuccess can tell whether page has moved on
        // since the request was sent.
        final int requestedPage = page;
        EasyHttp.get("/autha/ecg_order/record/" + userId + "/" + requestedPage + "/20")
                .execute(new CallClazzProxy<ApiResult<PageResult<EcgOrder>>, PageResult<EcgOrder>>(new TypeToken<PageResult<EcgOrder>>() {
                }.getType()) {
                }).subscribe(new CallBackSubsciber<PageResult<EcgOrder>>(getActivity(), new SimpleCallBack<PageResult<EcgOrder>>() {
            @Override
            public void onError(ApiException e) {
                // Failures are not compared against page, so any failed request stops the spinner
                // and sets the error footer, even one sent before a reset.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Any failure shows the error state, whose footer retries on a tap. Rows already
                // loaded stay.
                adapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.error);
            }

            @Override
            public void onSuccess(PageResult<EcgOrder> pageResult) {
                // For example, a load-more asks for page 2, then a refresh sets page to 1 and asks
                // for page 1. If page 2's response arrives first, 2 != 1 and it is dropped. If two
                // page-1 requests are in flight, the first applied moves page to 2 and the other
                // is dropped.
                if (requestedPage != page) {
                    return;
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (requestedPage == 1) {
                    //覆盖原有的数据
                    adapter.setData(pageResult.getRecords());
                } else {
                    adapter.addAll(pageResult.getRecords());
                }

                page++;
                int total = pageResult.getTotal();//总记录条数
                // For example, with total 45, the footer stays normal after 20 and 40 rows and
                // becomes nomore at 45. A total of 0 with no rows gives nomore at once.
                int nowSize = adapter.getData().size();
                //已显示条数少于总记录数时继续加载更多，否则显示没有更多
                adapter.setLoadMoreState(total > nowSize ? EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore);

            }
        }));
    }

    /**
     * Public so the host activity can reload each tab. initView must have run first, because
     * initData uses the bound views and the adapter.
     */
    public void reloadFirstPage() {
        page = 1;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.cancelCountDown();
    }
}
