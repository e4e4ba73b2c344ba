/*
 * Shows one order fetched from the server by id and offers actions that depend on its numeric
 * status. loadOrder needs the orderId that initPresenter reads from the launching Intent, and
 * initView starts the first load. A successful response goes through bindOrder into the fill and
 * update methods, which set texts, row visibility and the countdown. onClick dispatches the
 * actions: confirming receipt reloads the order, and deleting closes the screen; both post
 * "refresh_order_list" on RxBus. orderDetail holds the last bound response and stays null until a
 * load succeeds, which is why several click cases check it first.
 */
package com.sytevio.yydj.ui.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.ClipboardUtils;
import com.sytevio.yydj.common_utils.FormattedCountDownTimer;
import com.sytevio.yydj.http.model.ExpressModel;
import com.sytevio.yydj.http.model.OrderDetailModel;
import com.sytevio.yydj.http.model.OrderModel;
import com.sytevio.yydj.ui.popup.ExpressListPopup;
import com.sytevio.yydj.view.CircleImageView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.EmptyUtils;
import com.jaydenxiao.common.commonutils.PhoneUtils;
import com.jaydenxiao.common.commonutils.StatusBarUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.lxj.xpopup.XPopup;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class ActivityOrderDetail extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.v_status_bar)
    View v_status_bar;

    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_logistics)
    TextView tv_logistics;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_address_phone)
    TextView tv_address_phone;
    @BindView(R.id.ll_express)
    LinearLayout ll_express;
    @BindView(R.id.express_time)
    TextView express_time;
    @BindView(R.id.express_content)
    TextView express_content;

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.image)
    CircleImageView image;
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;
    @BindView(R.id.tv_desc)
    TextView tv_desc;


    @BindView(R.id.tv_order_sn)
    TextView tv_order_sn;
    @BindView(R.id.ll_order_time)
    LinearLayout ll_order_time;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.ll_send_out_time)
    LinearLayout ll_send_out_time;
    @BindView(R.id.tv_send_out_time)
    TextView tv_send_out_time;
    @BindView(R.id.ll_take_over_time)
    LinearLayout ll_take_over_time;
    @BindView(R.id.tv_take_over_time)
    TextView tv_take_over_time;
    @BindView(R.id.ll_cancel_time)
    LinearLayout ll_cancel_time;
    @BindView(R.id.tv_cancel_time)
    TextView tv_cancel_time;

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_pay_title_tip)
    TextView tv_pay_title_tip;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_order_price)
    LinearLayout ll_order_price;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.ll_order_annuity)
    LinearLayout ll_order_annuity;
    @BindView(R.id.tv_order_annuity)
    TextView tv_order_annuity;

    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
    @BindView(R.id.tv_take_goods)
    TextView tv_take_goods;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.time_desc)
    TextView time_desc;

    /**
     * Created only by startCountdown, which runs for status 10. onDestroy cancels it so ticks stop
     * writing to the view after the screen is gone.
     */
    private FormattedCountDownTimer countDownTimer;
    private String orderId;
    /**
     * The status the caller passed, or 0 when the extra is missing. bindOrder compares it with the
     * loaded status to decide whether the order list should refresh.
     */
    private int orderStatus;

    private OrderDetailModel orderDetail;
    /**
     * Built on the first logistics tap and reused after that, so it keeps the orderDetail that was
     * current when it was created.
     */
    private ExpressListPopup expressPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initPresenter() {
        orderId = getIntent().getStringExtra("orderId");
        // The caller's idea of the status is kept only for the comparison in bindOrder; the screen
        // itself is always drawn from the loaded order.
        orderStatus = getIntent().getIntExtra("orderStatus", 0);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        // The placeholder view gets the status bar's height as RelativeLayout parameters, so this
        // view must sit directly inside a RelativeLayout.
        v_status_bar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(this)));
        title.setOnBackFinish(this);

        loadOrder();
    }

    @OnClick({R.id.tv_logistics, R.id.tv_delete, R.id.tv_copy, R.id.tv_take_goods, R.id.tv_pay, R.id.tv_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_logistics:
                showExpressPopup();
                break;

            case R.id.tv_delete:
                deleteOrder(orderId);
                break;

            case R.id.tv_copy:
                // Tapping copy before the first load finishes does nothing, because the order
                // number comes from the loaded detail.
                if (orderDetail == null) {
                    break;
                }
                ClipboardUtils.copyToClipboard(this, orderDetail.getOrder().getOrderSn());
                showShortToast("复制成功");
                break;

            case R.id.tv_kefu:
                if (orderDetail == null) {
                    break;
                }
                // The dialog can only be closed with its buttons, since back presses and outside
                // touches are disabled. Confirm runs callService, which dials the same
                // servicePhone shown in the message.
                new XPopup.Builder(this)
                        .dismissOnBackPressed(Boolean.FALSE).hasNavigationBar(false)
                        .dismissOnTouchOutside(Boolean.FALSE).autoDismiss(Boolean.TRUE)
                        .asConfirm("", "将要给" + orderDetail.getOrder().getServicePhone() + "拨打电话",
                                "取消", "确认", () -> callService(), null, false, R.layout.dialog_confirm)
                        .show();
                break;

            case R.id.tv_take_goods:
                confirmReceipt(orderId);
                break;

            case R.id.tv_pay:
                if (orderDetail == null) {
                    break;
                }
                // The payment screen receives the id from the loaded order, not the id this screen
                // was opened with.
                Intent intent = new Intent(this, AnnuityChoosePayWayActivity.class);
                intent.putExtra("orderId", orderDetail.getOrder().getOrderId());
                startActivity(intent);
                // The payment screen gets the order's id. This detail screen closes once it starts.
                finish();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindOrder(OrderDetailModel orderStorefront){
        // Stored before the fill methods run, so click handlers and the call dialog read the same
        // data that is on screen.
        orderDetail=orderStorefront;
        // Let the order list refresh when the status changed since it was opened
        if (orderStorefront.getOrder().getOrderStatus()!=orderStatus){
            // For example, if the screen was opened with status 10 and the server now reports 20,
            // the list is told to refresh with code 1.
            RxBus.getInstance().post("refresh_order_list",1);
        }
        // Status codes that getStatusText does not know give an empty title.
        title.setTitleText(getStatusText(orderStorefront.getOrder()));
        // The order of these calls does not matter; each one sets only its own views from the same
        // response.
        updateCountdownTip(orderStorefront);
        fillAddressOrExpress(orderStorefront);
        fillGoodsInfo(orderStorefront.getOrder());
        fillOrderTimes(orderStorefront.getOrder());
        updateActionButtons(orderStorefront.getOrder());
    }

    private void fillOrderTimes(OrderModel model) {
        tv_order_sn.setText(model.getOrderSn());
        tv_order_time.setText(model.getCreateTime());
        // Each time row is shown only when its text is non-empty, so a stage with no recorded time
        // takes no row.
        ll_order_time.setVisibility(EmptyUtils.isEmptyText(model.getCreateTime())?View.GONE:View.VISIBLE);
        tv_pay_time.setText(model.getPayTime());
        ll_pay_time.setVisibility(EmptyUtils.isEmptyText(model.getPayTime())?View.GONE:View.VISIBLE);
        tv_send_out_time.setText(model.getSendTime());
        ll_send_out_time.setVisibility(EmptyUtils.isEmptyText(model.getSendTime())?View.GONE:View.VISIBLE);
        tv_take_over_time.setText(model.getTakeTime());
        ll_take_over_time.setVisibility(EmptyUtils.isEmptyText(model.getTakeTime())?View.GONE:View.VISIBLE);
        tv_cancel_time.setText(model.getCancelTime());
        ll_cancel_time.setVisibility(EmptyUtils.isEmptyText(model.getCancelTime())?View.GONE:View.VISIBLE);
    }


    private void callService() {
        // Reached only from the dialog's confirm button, which is built only after orderDetail is
        // non-null.
        PhoneUtils.callPhone(this, orderDetail.getOrder().getServicePhone());
    }

    private void showExpressPopup() {
        if (expressPopup == null) {
            expressPopup = new ExpressListPopup(this, orderDetail);
        }
        // A second tap while the popup is open returns here, so the same popup is not shown twice.
        if (expressPopup.isShow()) return;

        new XPopup.Builder(this)
                .enableDrag(false)
                .dismissOnTouchOutside(Boolean.TRUE)
                .dismissOnBackPressed(Boolean.TRUE)
                .autoDismiss(Boolean.TRUE)
                .asCustom(expressPopup)
                .show();
    }

    private void confirmReceipt(String orderId) {
        // On success, the list refresh is posted with code 3 and the order is fetched again. The
        // new status then hides the receipt button and updates the title and times.
        EasyHttp.post("/autha/annuityOrder/takeOver/" + orderId).execute(new SimpleCallBack<Void>() {
            @Override
            public void onError(ApiException e) {
                showShortToast(e.getMessage());
            }

            @Override
            public void onSuccess(Void result) {
                RxBus.getInstance().post("refresh_order_list", 3);
                loadOrder();
                showShortToast("收货成功");
            }
        });
    }

    private void deleteOrder(String orderId) {
        // On success, the screen closes through onBackPressed after posting code 0. On failure,
        // the server's message is shown and the screen stays open.
        EasyHttp.delete("/autha/annuityOrder/deleteOrder/" + orderId).execute(new SimpleCallBack<Void>() {
            @Override
            public void onError(ApiException e) {
                showShortToast(e.getMessage());
            }

            @Override
            public void onSuccess(Void result) {
                RxBus.getInstance().post("refresh_order_list", 0);
                showShortToast("删除订单成功");
                onBackPressed();
            }
        });
    }

    private void loadOrder() {
        EasyHttp.get("/autha/annuityOrder/orderInfo/" + orderId).execute(new SimpleCallBack<OrderDetailModel>() {
            @Override
            public void onSuccess(OrderDetailModel result) {
                // A null body leaves whatever is already on screen unchanged.
                if (result == null) {
                    return;
                }
                bindOrder(result);
            }

            @Override
            public void onError(ApiException e) {
                showShortToast(e.getMessage());
            }
        });
    }

    private void updateActionButtons(OrderModel order) {
        // Button visibility by status: 20 and 30 show customer service; -2, -1 and 40 show delete;
        // only 30 shows confirm receipt; only 10 shows pay. A status outside these codes hides all
        // four.
        tv_kefu.setVisibility(order.getOrderStatus() == 20 || order.getOrderStatus() == 30 ? View.VISIBLE : View.GONE);
        tv_delete.setVisibility(order.getOrderStatus() == -2 || order.getOrderStatus() == -1
                || order.getOrderStatus() == 40 ? View.VISIBLE : View.GONE);
        tv_take_goods.setVisibility(order.getOrderStatus() == 30 ? View.VISIBLE : View.GONE);
        tv_pay.setVisibility(order.getOrderStatus() == 10 ? View.VISIBLE : View.GONE);
    }


    @SuppressLint("SetTextI18n")
    public void fillGoodsInfo(OrderModel order) {
        Glide.with(this)
                .load(order.getCoverUrl())
                .placeholder(R.drawable.ps_image_placeholder)
                .into(image);
        tv_goods_title.setText(order.getGoodsName());
        tv_spec.setText(order.getSpecName());
        // For example, a quantity of 3 shows as "x3".
        tv_num.setText("x" + order.getBuyNum());
        tv_price.setText(formatPriceText(order.getPrice(), order.getAnnuity()));

        ll_desc.setVisibility(EmptyUtils.isEmptyText(order.getNotes()) ? View.GONE : View.VISIBLE);
        tv_desc.setText(order.getNotes());
        // Every status except 10 (awaiting payment) and -1 (cancelled) is labelled as paid.
        if (order.getOrderStatus() != 10 && order.getOrderStatus() != -1) {
            tv_pay_title_tip.setText("已支付");
        } else {
            tv_pay_title_tip.setText("需支付");
        }
        // The order totals are passed as raw doubles; fillPriceInfo hides each total that is not
        // positive.
        fillPriceInfo(order.getOrderPrice(), order.getOrderAnnuity());
    }

    // Shows the delivery address when there is no express record, otherwise the latest express record
    @SuppressLint("SetTextI18n")
    public void fillAddressOrExpress(OrderDetailModel orderDetail) {
        OrderModel order = orderDetail.getOrder();
        // The name/phone row and the express row are mutually exclusive, and both are decided by
        // whether the express list is empty.
        ll_name.setVisibility(EmptyUtils.isEmptyList(orderDetail.getExpress())?View.VISIBLE:View.GONE);
        ll_express.setVisibility(EmptyUtils.isEmptyList(orderDetail.getExpress())?View.GONE:View.VISIBLE);
        if (!EmptyUtils.isEmptyList(orderDetail.getExpress())){
            // Only an express state of 3 picks the taken-over icon; every other state shows the
            // sent-out icon.
            iv_status.setImageResource(orderDetail.getExpressState()==3?R.mipmap.icon_take_over:R.mipmap.icon_send_out);
            ExpressModel expressModel = orderDetail.getExpress().get(0);
            tv_status.setText(expressModel.getStatus());
            express_time.setText(expressModel.getFtime());
            express_content.setText(expressModel.getContext());
        }else {
            tv_address_name.setText(order.getAddName());
            tv_address_phone.setText(order.getAddMobile());
            // The area title and the street address are joined with no separator between them.
            tv_address.setText(order.getAreaTitleFormat() + order.getAddAddress());
        }
        // The logistics button depends only on the express code. It can show even when the express
        // list is empty and the address row is visible.
        tv_logistics.setVisibility(EmptyUtils.isEmptyText(order.getExpressCode())?View.GONE:View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public void fillPriceInfo(double orderPrice, double orderAnnuity) {
        // The values are shown with Java's default double text, so 10 appears as "10.0" and 12.5
        // as "12.5".
        tv_order_annuity.setText(orderAnnuity + "");
        tv_order_price.setText(orderPrice + "");
        // A total of zero or less hides its row entirely.
        ll_order_annuity.setVisibility(orderAnnuity > 0 ? View.VISIBLE : View.GONE);
        ll_order_price.setVisibility(orderPrice > 0 ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("SetTextI18n")
    public void updateCountdownTip(OrderDetailModel detail) {
        if (detail.getOrder().getOrderStatus() == 10) {
            ll_time.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            // The text is cleared first so nothing stale shows before the timer's first tick fills
            // it.
            time.setText("");
            time_desc.setText("以后自动取消");
            // The countdown starts from the remaining auto-cancel time that the server sent with
            // the order.
            startCountdown(detail.getAutoLastMillis());
        } else if (detail.getOrder().getOrderStatus() == -1) {
            ll_time.setVisibility(View.VISIBLE);
            time.setVisibility(View.GONE);
            time_desc.setText("付款超时，系统自动取消");
        } else if (detail.getOrder().getOrderStatus() == 30) {
            ll_time.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            // Integer division drops any partial day. For example, 216,000,000 ms divided by
            // 86,400,000 is 2.5, which is cut to 2, so the text reads "2 days later".
            int day = (int) (detail.getAutoTakeDeliveryMillis() / (24 * 3600 * 1000));
            // A remaining time under one full day, or any negative time, reaches this branch.
            if (day <= 0) {
                time.setText("1");
                time_desc.setText("天内，系统将自动确认收货");
            } else {
                time.setText(day + "");
                time_desc.setText("天后，系统将自动确认收货");
            }
        } else {
            // Statuses 20, 40 and -2, and any unknown code, have no time tip, so the whole row is
            // hidden.
            ll_time.setVisibility(View.GONE);
        }
    }

    public void startCountdown(long millis) {
        // The timer ticks every 1000 ms and writes each formatted remaining time into the time
        // view. onFinish does nothing, so the order is not reloaded when the countdown reaches
        // zero.
        countDownTimer = new FormattedCountDownTimer(millis, 1000) {
            @Override
            public void onFormattedTick(String timeText) {
                time.setText(timeText);
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null when the order never had status 10 while this screen was open.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public String formatPriceText(double price, double annuity) {
        // Case examples: price 9.9 with annuity 100 gives "100.0念币 + 9.9元", and price 0 with
        // annuity 50 gives "50.0念币". Because price == 0 is checked before annuity == 0, both zero
        // gives "0.0念币". The empty string is reached only when one value is negative and the other
        // is non-zero, such as price -1 with annuity 5.
        if (price > 0 && annuity > 0) {
            return annuity + "念币 + " + price + "元";
        } else if (price == 0) {
            return annuity + "念币";
        } else if (annuity == 0) {
            return price + "元";
        } else {
            return "";
        }
    }

    public String getStatusText(OrderModel order) {
        // The codes map to: 10 awaiting payment, 20 awaiting shipment, 30 awaiting receipt, 40
        // completed, -1 cancelled, -2 closed. Any other code returns an empty string.
        switch (order.getOrderStatus()) {
            case 10:
                return "待付款";
            case 20:
                return "待发货";
            case 30:
                return "待收货";
            case 40:
                return "已完成";
            case -1:
                return "已取消";
            case -2:
                return "已关闭";
            default:
                return "";
        }
    }
}
