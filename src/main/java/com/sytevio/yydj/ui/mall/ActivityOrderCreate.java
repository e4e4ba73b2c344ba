/*
 * Shows an order confirmation screen for one goods spec and submits it as an order. The launching
 * intent supplies an OrderReadyModel that fills the goods, unit price and payable amount views and
 * gives the starting address. Tapping the address area opens ActivityAddressManager for a result,
 * and a returned AddressModel replaces the current address. The pay button posts goods, spec,
 * quantity, address id and notes to the order-creation endpoint, then opens the order list or the
 * payment-method screen depending on isPaid, closing this screen either way.
 */
package com.sytevio.yydj.ui.mall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.AddressModel;
import com.sytevio.yydj.http.model.OrderCreateModel;
import com.sytevio.yydj.http.model.OrderReadyModel;
import com.sytevio.yydj.view.CircleImageView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ScreenUtil;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class ActivityOrderCreate extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.v_status_bar)
    View v_status_bar;

    //地址
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;

    //商品信息
    @BindView(R.id.image)
    CircleImageView image;
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_price)
    TextView tv_price;

    //留言、实付款
    @BindView(R.id.et_nodes)
    EditText et_nodes;
    @BindView(R.id.ll_order_annuity)
    LinearLayout ll_order_annuity;
    @BindView(R.id.ll_order_price)
    LinearLayout ll_order_price;
    @BindView(R.id.tv_order_annuity)
    TextView tv_order_annuity;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_pay)
    TextView tv_pay;

    /**
     * Order draft read once from the intent in initPresenter; it feeds the display and the ids
     * sent in submitOrder.
     */
    private OrderReadyModel orderReadyModel;
    /**
     * Delivery address: starts as the draft's default address, which may be null, and is replaced
     * by the address manager's result. submitOrder refuses to send while it is null.
     */
    private AddressModel addressModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_create;
    }

    @Override
    public void initPresenter() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).navigationBarColor(R.color.white).init();
        // Sizes the spacer view to the status bar height so the content below it starts under the
        // status bar. The params are RelativeLayout ones, matching a RelativeLayout parent.
        v_status_bar.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtil.getStatusBarHeight(this)));

        // Expects a Serializable under the key "orderReadyModel".
        orderReadyModel = (OrderReadyModel) getIntent().getSerializableExtra("orderReadyModel");
        addressModel = orderReadyModel.getDefaultAddress();
        // With no default address, the address views keep their layout contents until the user
        // picks one.
        if(addressModel!=null){
            refreshAddress();
        }


        title.setTitleText("确认订单")
                .setOnBackFinish(this);
    }

    @Override
    public void initView() {
        // Depends on orderReadyModel having been read in initPresenter; if it is still null,
        // showGoodsInfo returns without showing anything.
        showGoodsInfo();

        // Taps in quick succession are filtered, so one press sends one createOrder request.
        tv_pay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                submitOrder();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 888 must match the request code passed when the address manager is started. Cancelled
        // results or results with no data leave the current address unchanged.
        if(requestCode == 888){
            if(resultCode == Activity.RESULT_OK){
                if(data != null){
                    addressModel = (AddressModel) data.getSerializableExtra("addressModel");
                    refreshAddress();
                }
            }
        }
    }

    @OnClick({R.id.con_address, R.id.tv_pay})
    public void onClick(View view) {
        // Only con_address has a case; any other id, tv_pay included, does nothing here.
        switch (view.getId()) {

            case R.id.con_address:
                startActivityForResult(new Intent(this,ActivityAddressManager.class),888);
                break;

        }
    }

    private void submitOrder(){
        if(addressModel==null){
            showShortToast("请选择收货地址");
            return;
        }
        // Notes are trimmed and may be empty; they are sent either way.
        String notes = et_nodes.getText().toString().trim();
        String specId = String.valueOf(orderReadyModel.getAnnuityGoodsSpec().getSpecId());
        String goodsId = String.valueOf(orderReadyModel.getAnnuityGoods().getGoodsId());
        String buyNum = String.valueOf(orderReadyModel.getBuyNum());
        String addId = String.valueOf(addressModel.getAddId());

        // The JSON body is built from alternating keys and values: goodsId, specId, buyNum, addId,
        // notes.
        EasyHttp.post("/autha/annuityOrder/createOrder")
                .upJson("goodsId", goodsId, "specId", specId, "buyNum", buyNum, "addId", addId, "notes", notes)
                .execute(new SimpleCallBack<OrderCreateModel>() {
                    @Override
                    public void onSuccess(OrderCreateModel orderReadyModel) {
                        // A null response ends silently: no toast, and the screen stays open.
                        if (orderReadyModel == null) {
                            return;
                        }

                        int isPaid = orderReadyModel.getIsPaid();
                        // When isPaid is 1 the order list opens; any other value, for example 0,
                        // opens the payment-method screen with the new order's id.
                        if(isPaid==1){
                            Intent intent=new Intent(ActivityOrderCreate.this, ActivityOrderList.class);
                            startActivity(intent);
                            // Called after startActivity so this screen is removed and the
                            // submitted form is not shown again.
                            onBackPressed();
                        } else {
                            Intent intent=new Intent(ActivityOrderCreate.this,AnnuityChoosePayWayActivity.class);
                            intent.putExtra("orderId",orderReadyModel.getOrder().getOrderId());
                            startActivity(intent);
                            onBackPressed();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        // The failure text is shown as a toast and the screen stays, so the user
                        // can tap pay again.
                        showShortToast(e.getMessage());

                    }

                });
    }

    @SuppressLint("SetTextI18n")
    private void refreshAddress() {
        if (addressModel != null) {
            tv_name.setText(addressModel.getName());
            tv_phone.setVisibility(View.VISIBLE);
            tv_phone.setText(addressModel.getMobile());

            // Joined with no separators: the three area titles, then the street address.
            tv_address.setText(addressModel.getAreaTitle1()+addressModel.getAreaTitle2()+addressModel.getAreaTitle3()+addressModel.getAddress());

        }
    }

    /**
     * Annuity comes first, then price, each followed by its unit text. For price 12.5 and annuity
     * 30 the first branch gives "30.0" plus the annuity unit, " + ", "12.5" plus the price unit.
     * If both are 0, the price == 0 branch matches first and gives "0.0" with the annuity unit.
     */
    public String formatPrice(double price, double annuity) {
        if (price > 0 && annuity > 0) {
            return annuity + "念币 + " + price + "元";
        } else if (price == 0) {
            return annuity + "念币";
        } else if (annuity == 0) {
            return price + "元";
        }
        // Reached only when neither amount is zero and at least one is negative, for example price
        // -1 and annuity 5.
        return "";
    }

    @SuppressLint("SetTextI18n")
    public void showGoodsInfo() {
        if (orderReadyModel == null) {
            return;
        }

        // The cover comes from the chosen spec, not the goods, and the placeholder shows until it
        // loads.
        Glide.with(this).load(orderReadyModel.getAnnuityGoodsSpec().getCoverUrl())
                .placeholder(R.drawable.ps_image_placeholder)
                .into(image);
        tv_goods_title.setText(orderReadyModel.getAnnuityGoods().getGoodsName());
        tv_spec.setText(orderReadyModel.getAnnuityGoodsSpec().getSpecName());
        tv_num.setText("x"+orderReadyModel.getBuyNum());

        // Shows the spec's unit price; the totals for the whole quantity come from the draft's
        // payable amounts below.
        tv_price.setText(formatPrice(orderReadyModel.getAnnuityGoodsSpec().getPrice(),
                orderReadyModel.getAnnuityGoodsSpec().getAnnuity()));

        showPayAmounts(orderReadyModel.getPayPrice(), orderReadyModel.getPayAnnuity());

    }

    @SuppressLint("SetTextI18n")
    public void showPayAmounts(double price, double annuity) {
        // Plain concatenation of a double, so 30 shows as "30.0".
        tv_order_annuity.setText("" + annuity);
        tv_order_price.setText("" + price);
        // A row whose amount is zero or less is hidden. For example, price 0 and annuity 30 shows
        // only the annuity row.
        ll_order_annuity.setVisibility(annuity>0?View.VISIBLE:View.GONE);
        ll_order_price.setVisibility(price>0?View.VISIBLE:View.GONE);
    }


}
