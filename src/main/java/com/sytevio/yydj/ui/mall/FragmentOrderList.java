/*
 * Shows one tab of annuity orders as a paged list, filtered by the type passed to newInstance.
 * loadOrderList posts the type and pageNum, then either replaces or extends the adapter's rows,
 * and the adapter's load-more callback calls it again for the next page. reloadOrders restarts
 * from page 1 and also runs after a delete or take-over succeeds. Row taps open the order detail,
 * and the row buttons call the service phone, delete, take over, or open
 * AnnuityChoosePayWayActivity.
 */
package com.sytevio.yydj.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.OrderModel;
import com.sytevio.yydj.ui.adapter.OrderListAdapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.PhoneUtils;
import com.jaydenxiao.common.commonutils.EmptyUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class FragmentOrderList extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private OrderListAdapter adapter;
    /**
     * Filled from the "type" argument in initPresenter, and sent to the server as is.
     */
    private int orderType = 0;
    public static final int TYPE_ALL = 0;
    public static final int TYPE_PENDING_PAY = 1;
    public static final int TYPE_PENDING_RECEIVE = 2;
    public static final int TYPE_FINISHED = 3;

    /**
     * Next page to request, starting at 1. It grows only after a non-empty page and goes back to 1
     * in reloadOrders.
     */
    private int pageNum = 1;

    /**
     * initPresenter reads this bundle through getArguments, so the fragment must be built with
     * this method.
     */
    public static FragmentOrderList newInstance(int orderType) {
        FragmentOrderList fragment = new FragmentOrderList();
        Bundle bundle = new Bundle();
        bundle.putInt("type", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        orderType = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderListAdapter();
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableRefresh(false);

        smartRefreshLayout.setOnRefreshListener(this::onRefresh);

        // Load-more calls loadOrderList with the current pageNum, which the last successful page
        // already advanced.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadOrderList);
        adapter.setOnItemClickListener(this::onOrderItemClick);

        adapter.addChildClickViewIds(R.id.tv_kefu, R.id.tv_delete, R.id.tv_take_goods, R.id.tv_pay);
        adapter.setOnItemChildClickListener(this::onOrderChildClick);

        loadOrderList();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadOrders(orderType);
    }

    /**
     * A tab reloads when asked for its own type or when it is the all-orders tab. For example, a
     * TYPE_FINISHED tab ignores reloadOrders(TYPE_PENDING_PAY), while a TYPE_ALL tab reloads.
     */
    public void reloadOrders(int loadOrderType) {
        if (loadOrderType == orderType || orderType == TYPE_ALL) {
            pageNum = 1;
            loadOrderList();
        }
    }

    private void onOrderItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderModel clickedOrder = (OrderModel) adapter.getItem(position);

        Intent intent = new Intent(getActivity(), ActivityOrderDetail.class);
        // The detail screen gets the id as a String here, whereas the pay screen below gets an
        // int.
        intent.putExtra("orderId", "" + clickedOrder.getOrderId());
        intent.putExtra("orderStatus", clickedOrder.getOrderStatus());
        startActivity(intent);
    }

    private void onOrderChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderModel clickedOrder = (OrderModel) adapter.getItem(position);

        switch (view.getId()) {
            case R.id.tv_kefu:
                // Back presses and outside taps don't dismiss this dialog, and only the
                // confirm-slot button dials, through callServicePhone.
                new XPopup.Builder(getActivity())
                        .dismissOnBackPressed(Boolean.FALSE)
                        .hasNavigationBar(false)
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .autoDismiss(Boolean.TRUE)
                        .asConfirm("",
                                "将要给" + clickedOrder.getServicePhone() + "拨打电话",
                                "取消",
                                "确认",
                                () -> callServicePhone(clickedOrder),
                                null,
                                false,
                                R.layout.dialog_confirm)
                        .show();
                break;
            case R.id.tv_delete:
                deleteOrder(clickedOrder.getOrderId());
                break;
            case R.id.tv_take_goods:
                takeOverOrder(clickedOrder.getOrderId());
                break;
            case R.id.tv_pay:
                Intent intent = new Intent(getActivity(), AnnuityChoosePayWayActivity.class);
                // Kept an int because AnnuityChoosePayWayActivity reads it with getIntExtra, which
                // would yield 0 for a String extra.
                intent.putExtra("orderId", clickedOrder.getOrderId());
                startActivity(intent);

                break;
        }
    }

    private void callServicePhone(OrderModel resultOrder) {
        PhoneUtils.callPhone(getActivity(), resultOrder.getServicePhone());
    }

    private void loadOrderList() {
        EasyHttp.post("/autha/annuityOrder/getOrderList")
                .upJson(
                        "type", String.valueOf(orderType),
                        "pageNum", String.valueOf(pageNum)
                )
                .execute(new SimpleCallBack<List<OrderModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        // pageNum stays unchanged on failure, so a load-more retry asks for the
                        // same page.
                        showShortToast(e.getMessage());

                        smartRefreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(List<OrderModel> list) {
                        smartRefreshLayout.finishRefresh();
                        // An empty reply on page 1 clears the rows and shows the empty view. On a
                        // later page the rows stay and only load-more ends.
                        if (EmptyUtils.isEmptyList(list)) {
                            if (pageNum == 1) {
                                View emptyListView = LayoutInflater.from(getActivity()).inflate(R.layout.app_empty_order_list, null, false);
                                adapter.setEmptyView(emptyListView);

                                // The empty view appears only when the adapter holds no rows, so
                                // the old rows are cleared and the change is announced.
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }

                            adapter.getLoadMoreModule().loadMoreEnd();
                            return;
                        }

                        adapter.getLoadMoreModule().loadMoreComplete();

                        // For example, after pages 1 and 2 load, pageNum is 3. A reload then sets
                        // it to 1, and the next success replaces the rows instead of appending.
                        if (pageNum == 1) {
                            adapter.setNewInstance(list);
                        } else {
                            adapter.addData(list);
                        }

                        pageNum++;
                    }
                });
    }

    private void deleteOrder(int orderId) {
        EasyHttp.delete("/autha/annuityOrder/deleteOrder/" + orderId)
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void t) {
                        // Passing its own type always satisfies reloadOrders, so the list restarts
                        // from page 1.
                        reloadOrders(orderType);

                        showShortToast("删除订单成功");
                    }
                });
    }

    private void takeOverOrder(int orderId) {
        EasyHttp.post("/autha/annuityOrder/takeOver/" + orderId)
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void t) {
                        reloadOrders(orderType);

                        showShortToast("收货成功");
                    }
                });
    }
}
