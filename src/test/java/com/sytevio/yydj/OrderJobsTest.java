package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytevio.yydj.ui.main.newmain.FragmentMall;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.mall.ActivityAddressAddOrEdit;
import com.sytevio.yydj.ui.mall.ActivityAddressManager;
import com.sytevio.yydj.ui.mall.ActivityOrderCreate;
import com.sytevio.yydj.ui.mall.ActivityOrderDetail;
import com.sytevio.yydj.ui.mall.ActivityOrderList;
import com.sytevio.yydj.ui.mall.AnnuityChoosePayWayActivity;
import com.sytevio.yydj.ui.mall.FragmentOrderList;
import com.sytevio.yydj.ui.popup.BottomAreaPopup;
import com.sytevio.yydj.ui.popup.ExpressListPopup;

import org.junit.Test;

import java.time.LocalDateTime;
import java.util.Arrays;

/** Mall orders: paying, the order list and its detail, the shipping addresses. */
public class OrderJobsTest extends MallTestBase {

    static String timeAgo(long minutes) {
        return LocalDateTime.now().minusMinutes(minutes).withNano(0).toString().replace('T', ' ');
    }

    /** An order of user 1 in a state, with the goods and address of the sample data. */
    static void putOrder(int id, int status, String extra) {
        put("mallOrders", "{orderId:" + id + ",orderSn:'M" + id + "',buyerId:'1',goodsId:11,specId:111,goodsName:'五常大米',specName:'5斤装',"
                + "buyNum:1,price:0,annuity:100,orderPrice:0,orderAnnuity:100,orderStatus:" + status + ",isDel:0,addName:'张三',"
                + "addMobile:'13800000001',addAddress:'幸福路1号',areaTitleFormat:'山西省太原市小店区',servicePhone:'4001234567',"
                + "createTime:'" + timeAgo(3 * 24 * 60) + "'" + extra + "}");
    }

    /** The number of items a list holds (without its load-more row). */
    static int items(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static FragmentOrderList orderTab(ActivityOrderList list, int type) {
        for (androidx.fragment.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentOrderList && f.getArguments().getInt("type") == type) {
                return (FragmentOrderList) f;
            }
        }
        throw new AssertionError("no order tab " + type);
    }

    static int status(String orderId) {
        return server.state.find("mallOrders", "orderId", orderId).get("orderStatus").getAsInt();
    }

    /** An order with a cash part waits unpaid while nobody pays, and is paid once Alipay (the test) pays. */
    @Test
    public void payMallOrderWithAlipay() {
        PayTask.testHookPayer(null);
        putGoods();
        putAddress();
        ActivityOrderCreate confirm = confirmOrder("牙膏");
        assertTrue(texts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList("50.0", "9.9")));
        tap(confirm, R.id.tv_pay);
        AnnuityChoosePayWayActivity pay = await(confirm, AnnuityChoosePayWayActivity.class);
        waitFor("the price", () -> findText(pay.getWindow().getDecorView(), "9.9") != null);
        String orderId = server.state.find("mallOrders", "goodsId", "12").get("orderId").getAsString();
        assertEquals(10, status(orderId));
        assertEquals(450, coins("1"), 0.001);

        tap(pay, R.id.ll_alipay);
        waitFor("the trade", () -> server.state.where("payments", p -> true).size() == 1);
        settle(500);
        opened(pay, ActivityOrderList.class, false);
        assertEquals(10, status(orderId));

        alipayPays();
        tap(pay, R.id.ll_alipay);
        await(pay, ActivityOrderList.class);
        assertEquals(20, status(orderId));
        PayTask.testHookPayer(null);
    }

    /** WeChat Pay from a pending order's page (an older one has timed out): a failed answer shows so; the paid one leads to the order list. */
    @Test
    public void payPendingOrderWithWechat() {
        putOrder(801, 10, ",orderPrice:12.5,createTime:'" + timeAgo(5) + "'");
        putOrder(802, 10, ",createTime:'" + timeAgo(40) + "'");
        ActivityOrderList list = openOrders();
        RecyclerView rows = orderTab(list, 1).getView().findViewById(R.id.recyclerView);
        waitFor("the pending order", () -> findText(rows, "订单编号：M801") != null);
        assertEquals("timed out unpaid, the order is cancelled", -1, status("802"));
        assertEquals(600, coins("1"), 0.001);
        assertEquals(1, items(rows));

        tap(row(rows, "订单编号：M801"));
        ActivityOrderDetail detail = follow(list, ActivityOrderDetail.class);
        waitFor("the order", () -> findText(detail.getWindow().getDecorView(), "待付款") != null);
        tap(detail, R.id.tv_pay);
        AnnuityChoosePayWayActivity pay = follow(detail, AnnuityChoosePayWayActivity.class);
        waitFor("the price", () -> findText(pay.getWindow().getDecorView(), "12.5") != null);
        tap(pay, R.id.ll_weixin);
        waitFor("the trade", () -> server.state.where("payments", p -> true).size() == 1);
        wechatAnswers(-1);
        assertEquals("付款失败", lastToast());
        assertEquals(10, status("801"));
        wechatAnswers(0);
        await(pay, ActivityOrderList.class);
        assertEquals(20, status("801"));
    }

    /** The payment screen: left before the order came, it stays gone; on an order with no time left it asks for it once. */
    @Test
    public void payScreenLeftEarlyOrOutOfTime() {
        putOrder(803, 10, ",orderPrice:12.5,createTime:'" + timeAgo(5) + "'");
        startLoggedIn("13800000001");
        Intent intent = new Intent().putExtra("orderId", 803);
        assertNull(crashOf(() -> {
            synchronized (server.state) { // the server answers only once the screen is gone
                launch(AnnuityChoosePayWayActivity.class, intent);
                close(started.get(started.size() - 1));
            }
            settle(1000);
        }));

        server.state.find("mallOrders", "orderId", "803").addProperty("createTime", timeAgo(31));
        int asked = server.calls.getOrDefault("GET /autha/annuityOrder/orderInfo/803", 0);
        AnnuityChoosePayWayActivity pay = launch(AnnuityChoosePayWayActivity.class, intent);
        waitFor("the price", () -> findText(pay.getWindow().getDecorView(), "12.5") != null);
        settle(1000);
        assertEquals(asked + 1, (int) server.calls.get("GET /autha/annuityOrder/orderInfo/803"));
    }

    ActivityOrderList openOrders() {
        MainActivityNew main = startLoggedIn("13800000001");
        showTab(main, 2);
        tap(fragment(main, FragmentMall.class).getView(), R.id.ll_order);
        return follow(main, ActivityOrderList.class);
    }

    /** The order list, an order's detail with its logistics, receipt confirmed, a finished order deleted. */
    @Test
    public void ordersDetailLogisticsReceiptAndDelete() {
        putOrder(701, 30, ",payTime:'" + timeAgo(2900) + "',sendTime:'" + timeAgo(1440) + "',expressName:'顺丰速运',expressCode:'SF1001',"
                + "express:[{ftime:'" + timeAgo(60) + "',context:'已到达太原转运中心',status:'运输中'},{ftime:'" + timeAgo(1400) + "',context:'已揽收',status:'揽收'}]");
        putOrder(702, 40, ",takeTime:'" + timeAgo(100) + "'");
        putOrder(703, 20, "");
        ActivityOrderList list = openOrders();
        RecyclerView rows = orderTab(list, 0).getView().findViewById(R.id.recyclerView);
        waitFor("the orders", () -> items(rows) == 3);
        assertTrue(texts(row(rows, "订单编号：M701")).containsAll(Arrays.asList("待收货", "五常大米", "100.0念币", "确认收货")));
        assertTrue(texts(row(rows, "订单编号：M702")).contains("已完成"));
        assertTrue(texts(row(rows, "订单编号：M703")).contains("待发货"));

        tap(row(rows, "订单编号：M701"));
        ActivityOrderDetail detail;
        synchronized (server.state) { // the server answers once the tap on copy is done
            detail = follow(list, ActivityOrderDetail.class);
            tap(detail, R.id.tv_copy);
        }
        View screen = detail.getWindow().getDecorView();
        waitFor("the order", () -> findText(screen, "已到达太原转运中心") != null);
        tap(detail, R.id.tv_copy);
        assertEquals("复制成功", lastToast());
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("待收货", "运输中", "M701", "5", "天后，系统将自动确认收货")));
        tap(detail, R.id.tv_logistics);
        ExpressListPopup express = popup(detail, ExpressListPopup.class);
        assertTrue(texts(express).toString(), texts(express).containsAll(Arrays.asList("顺丰速运", "SF1001", "已揽收")));
        tap(express, R.id.iv_close);

        tap(detail, R.id.tv_take_goods);
        waitFor("the receipt", () -> "收货成功".equals(lastToast()));
        waitFor("the finished order", () -> "已完成".equals(((TextView) screen.findViewById(R.id.common_title_text)).getText().toString()));
        assertEquals(40, status("701"));

        waitFor("the list", () -> findText(rows, "待收货") == null);
        settle(1000); // the detail's reload asked the list to reload a second time: its answer lands first
        tap(row(rows, "订单编号：M702").findViewById(R.id.tv_delete));
        waitFor("the deletion", () -> "删除订单成功".equals(lastToast()));
        waitFor("the list", () -> items(rows) == 2 && findText(rows, "订单编号：M702") == null);
        assertEquals(1, server.state.find("mallOrders", "orderId", "702").get("isDel").getAsInt());
    }

    /**
     * From the confirm page to the address list; a new address is refused without name or phone, then saved
     * with the area picker; one is edited, made default, one deleted; a tap chooses the address for the order.
     */
    @Test
    public void shippingAddresses() {
        putGoods();
        putAddress();
        ActivityOrderCreate confirm = confirmOrder("五常大米");
        tap(confirm, R.id.con_address);
        Intent toList = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        ActivityAddressManager manager = follow(confirm, ActivityAddressManager.class);
        RecyclerView rows = manager.findViewById(R.id.recyclerView);
        waitFor("the addresses", () -> items(rows) == 1);

        tap(manager, R.id.tv_add_address);
        ActivityAddressAddOrEdit add = follow(manager, ActivityAddressAddOrEdit.class);
        tap(add, R.id.common_title_right_text);
        assertEquals("请输入收货人姓名", lastToast());
        type(add, R.id.et_name, "李梅");
        tap(add, R.id.common_title_right_text);
        assertEquals("请输入收货人手机号", lastToast());
        type(add, R.id.et_mobile, "13900000009");
        type(add, R.id.et_address, "迎泽大街8号");
        tap(add, R.id.tv_area);
        BottomAreaPopup areas = popup(add, BottomAreaPopup.class);
        for (String a : new String[]{"山西省", "太原市", "迎泽区"}) {
            waitFor(a, () -> findText(areas.findViewById(R.id.recyclerView), a) != null);
            tapText(areas.findViewById(R.id.recyclerView), a);
        }
        assertEquals("山西省 太原市 迎泽区", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());
        tap(add, R.id.common_title_right_text);
        waitFor("two addresses", () -> items(rows) == 2);
        assertTrue(texts(rows).toString(), texts(rows).contains("山西省太原市迎泽区迎泽大街8号"));

        tap(row(rows, "李梅").findViewById(R.id.tv_edit));
        ActivityAddressAddOrEdit edit = follow(manager, ActivityAddressAddOrEdit.class);
        assertEquals("迎泽大街8号", ((TextView) edit.findViewById(R.id.et_address)).getText().toString());
        type(edit, R.id.et_address, "迎泽大街10号");
        tap(edit, R.id.common_title_right_text);
        waitFor("the edited address", () -> findText(rows, "山西省太原市迎泽区迎泽大街10号") != null);

        tap(row(rows, "李梅").findViewById(R.id.tv_default));
        waitFor("the new default first", () -> findText(rows.getChildAt(0), "李梅") != null
                && findText(rows.getChildAt(0), "默认地址") != null);
        tap(row(rows, "张三").findViewById(R.id.tv_delete));
        tapText(manager.getWindow().getDecorView(), "确定");
        waitFor("one address", () -> items(rows) == 1);
        assertNull(server.state.find("addresses", "addId", "501"));

        tap(row(rows, "李梅"));
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        shadowOf(confirm).receiveResult(toList, Activity.RESULT_OK, shadowOf(manager).getResultIntent());
        assertTrue(texts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList("李梅", "13900000009", "山西省太原市迎泽区迎泽大街10号")));
        tap(confirm, R.id.tv_pay);
        await(confirm, ActivityOrderList.class);
        assertEquals("李梅", server.state.find("mallOrders", "goodsId", "11").get("addName").getAsString());
    }
}
