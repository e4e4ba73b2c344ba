/*
 * Renders order records into a single row layout with load-more paging support. The numeric order
 * status decides three things: which action buttons are shown, the status label and its color, and
 * whether the total reads as amount due or amount paid. Prices combine a currency amount with a 念币
 * amount through formatPrice.
 */
package com.sytevio.yydj.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.OrderModel;

import java.util.ArrayList;

public class OrderListAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> implements LoadMoreModule {
    public OrderListAdapter() {
        super(R.layout.item_order_list, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrderModel item) {
        // Visibility by status: pay only for 10, receive-goods only for 30, delete for -2, -1 and
        // 40, and customer service for 20 and 30. Every button is set on each bind, so recycled
        // rows never keep a stale button.
        holder.setGone(R.id.tv_pay, item.getOrderStatus() != 10);
        holder.setGone(R.id.tv_take_goods, item.getOrderStatus() != 30);
        holder.setGone(R.id.tv_delete, item.getOrderStatus() != -2 && item.getOrderStatus() != -1 && item.getOrderStatus() != 40);
        holder.setGone(R.id.tv_kefu, item.getOrderStatus() != 20 && item.getOrderStatus() != 30);

        bindStatus(item.getOrderStatus(),holder);

        holder.setText(R.id.tv_order_sn,"订单编号："+ item.getOrderSn());

        holder.setText(R.id.tv_title,item.getGoodsName());
        holder.setText(R.id.tv_spec,item.getSpecName());
        holder.setText(R.id.tv_num,"x " + item.getBuyNum());
        holder.setText(R.id.tv_count_num,"共" + item.getBuyNum() + "件商品");
        holder.setText(R.id.tv_price,formatPrice(item.getPrice(),item.getAnnuity()));
        // Pending payment (10) and cancelled (-1) orders label the total as amount due; every
        // other status labels it as amount paid.
        if (item.getOrderStatus() == 10 ||item.getOrderStatus() == -1) {
            holder.setText(R.id.tv_xufu,"需付");
        } else {
            holder.setText(R.id.tv_xufu,"实付");
        }
        holder.setText(R.id.tv_order_price,formatPrice(item.getOrderPrice(),item.getOrderAnnuity()));
        ((RequestBuilder) Glide.with(getContext()).load(item.getCoverUrl()).placeholder(R.drawable.ps_image_placeholder)).into((ImageView) holder.getView(R.id.image));
    }

    /**
     * Both parts print with Java's double formatting, so price 12.5 and annuity 100 gives "100.0念币
     * + 12.5元". A zero price shows only the annuity, even a zero one ("0.0念币"). A zero annuity
     * shows only the price. A negative value in either part gives an empty string.
     */
    public String formatPrice(double price,double annuity){
        if (price > 0 && annuity > 0) {
            return annuity +  "念币 + " + price + "元";
        } else if(price == 0) {
            return annuity +  "念币";
        } else if(annuity == 0) {
            return price + "元";
        } else {
            return "";
        }
    }

    /**
     * A status outside the six cases sets neither text nor color, so a recycled row keeps whatever
     * label it showed last.
     */
    public void bindStatus(int status,BaseViewHolder holder) {
        switch (status) {
            case -2:
                holder.setText(R.id.tv_order_status,"已关闭");
                holder.setTextColorRes(R.id.tv_order_status, R.color.color_9BA5AF);
                break;
            case -1:
                holder.setText(R.id.tv_order_status,"已取消");
                holder.setTextColorRes(R.id.tv_order_status, R.color.color_9BA5AF);
                break;
            case 10:
                holder.setText(R.id.tv_order_status,"待付款");
                holder.setTextColorRes(R.id.tv_order_status, R.color.color_1D7DEE);
                break;
            case 20:
                holder.setText(R.id.tv_order_status,"待发货");
                holder.setTextColorRes(R.id.tv_order_status, R.color.black);
                break;
            case 30:
                holder.setText(R.id.tv_order_status,"待收货");
                holder.setTextColorRes(R.id.tv_order_status, R.color.color_1D7DEE);
                break;
            case 40:
                holder.setText(R.id.tv_order_status,"已完成");
                holder.setTextColorRes(R.id.tv_order_status, R.color.black);
                break;
        }
    }
}
