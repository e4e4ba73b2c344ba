/*
 * Shows ECG package orders with their prices and status, plus a live countdown for unpaid orders,
 * and forwards cancel and pay taps to an OrderActionListener. One CountDownTimer, shared by the
 * adapter, calls notifyDataSetChanged every second. Each rebind recomputes every countdown text
 * from the current clock. The timer is started lazily from onBindData and stops after 24 hours or
 * when cancelCountDown runs. Events reach the owner only after setListener, because each call
 * checks the listener for null.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.EcgOrder;
import com.sytevio.yydj.http.model.User;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

import location.UserManager;

public class BuyXinDianRecordAdapter extends EasyRVAdapter<EcgOrder> {
    /**
     * Kept so colours can be read from resources during binding.
     */
    private final Context context;
    public BuyXinDianRecordAdapter(Context context, RecyclerView recyclerView, int... itemLayoutId) {
        super(context,recyclerView,itemLayoutId);
        this.context = context;
    }
    /**
     * Null until setListener is called; every use checks for null, so events are dropped while it
     * is unset.
     */
    private OrderActionListener listener;

    /**
     * Shared by all rows; null means no timer is running.
     */
    private CountDownTimer countDownTimer;

    /**
     * The owner should call this when the list is no longer shown; otherwise rows keep rebinding
     * every second for up to 24 hours. The field is cleared, so a later bind starts a new timer.
     */
    public void cancelCountDown() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, final EcgOrder item) {
        // Runs on every bind, but the null check means only one timer runs at a time.
        startCountDown();
        holder.setText(R.id.tv_time,item.getCreateTime());
        holder.setText(R.id.tv_big,item.getPackageName());
        holder.setText(R.id.tv_taocan_price,item.getPackageAmount()+"");
        // Both the visibility and the price are set on each bind, so a reused row never shows an
        // old annuity. A zero annuity hides the block.
        if (item.getAnnuity().doubleValue() !=0) {
            holder.setVisible(R.id.ll_yanglao,true);
            holder.setText(R.id.tv_yanglao_price,item.getAnnuity()+"");
        }else {
            holder.setVisible(R.id.ll_yanglao,false);
        }

        // Status 1 and 2 both show the order number and hide the countdown. Status 1 shows the
        // actual amount and status 2 shows the package amount.
        if (item.getOrderStatus().byteValue() == 1) { //成功
            holder.setText(R.id.tv_type,"交易成功");
            holder.setTextColor(R.id.tv_type,context.getResources().getColor(R.color.cfa8da));
            holder.setVisible(R.id.tv_dingdan_num,true);
            holder.setText(R.id.tv_dingdan_num,"订单号："+item.getOrderSn());
            holder.setText(R.id.tv_text_type,"实付金额：");
            holder.setText(R.id.tv_final_price,item.getActualAmount()+"");
            holder.setVisible(R.id.ll_daojishi,false);
        } else if (item.getOrderStatus().byteValue() == 2) { //关闭
            holder.setText(R.id.tv_type,"交易关闭");
            holder.setTextColor(R.id.tv_type,context.getResources().getColor(R.color.c333333));
            holder.setVisible(R.id.tv_dingdan_num,true);
            holder.setText(R.id.tv_dingdan_num,"订单号："+item.getOrderSn());
            holder.setText(R.id.tv_text_type,"应付金额：");
            holder.setText(R.id.tv_final_price,item.getPackageAmount()+"");
            holder.setVisible(R.id.ll_daojishi,false);
        } else if (item.getOrderStatus().byteValue() == 0) { //待付款
            holder.setText(R.id.tv_type,"待支付");
            holder.setTextColor(R.id.tv_type,context.getResources().getColor(R.color.color_AD3232));
            holder.setVisible(R.id.tv_dingdan_num,false);
            holder.setText(R.id.tv_text_type,"应付金额：");
            holder.setText(R.id.tv_final_price,item.getActualAmount()+"");
            // The countdown block is visible only when the order's buyer id equals the signed-in
            // user's id.
            User user = UserManager.getInstance().getUser();
            //如果不是用户的订单就不显示
            if (item.getBuyerId().equals(user.getId())) {
                holder.setVisible(R.id.ll_daojishi, true);
            }else{
                holder.setVisible(R.id.ll_daojishi, false);
            }
            // createTimestamp is read as seconds and multiplied by 1000 to match the millisecond
            // clock, so the result is the time left. If the stamp is 90 seconds ahead, time is
            // 90000 ms, and toHourMinuteSecond splits it into parts that are joined with colons.
            long time = item.getCreateTimestamp()*1000L-System.currentTimeMillis();
            if (time > 0){
                String[] split = com.jaydenxiao.common.commonutils.DateUtils.toHourMinuteSecond(time);
                holder.setText(R.id.tv_daojishi,split[0]+":"+split[1]+":"+split[2]);
            }else {
                // After time runs out, the listener hears onOrderExpired on every rebind, and the
                // timer triggers a rebind each second. So the handler may be called many times for
                // the same unpaid order.
                if (listener != null)
                    listener.onOrderExpired();
                holder.setText(R.id.tv_daojishi,"00:00:00");
            }
        }
        // Both handlers are replaced on every bind, so they always refer to the item currently
        // shown in this row.
        holder.getView(R.id.tv_cancel).setOnClickListener(new com.jaydenxiao.common.commonwidget.NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null)
                    listener.onOrderAction(1,item);
            }
        });
        holder.setOnClickListener(R.id.tv_buy, new com.jaydenxiao.common.commonwidget.NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null)
                    listener.onOrderAction(2,item);
            }
        });
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing while a timer exists. A 24-hour span with a 1000 ms interval allows up to 86400
     * ticks, and each tick redraws the whole list.
     */
    public void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(24 * 60 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //在此刷新适配器
                    notifyDataSetChanged();
                }

                @Override
                public void onFinish() {
                    // Going through cancelCountDown also nulls the field once the timer finishes.
                    cancelCountDown();
                }
            }.start();
        }
    }

    /**
     * onOrderExpired takes no argument, so the receiver is not told which order expired.
     */
    public interface OrderActionListener {
        void onOrderExpired();
        //1是取消，2是立即支付
        void onOrderAction(int type,EcgOrder item);
    }
}
