package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.sytevio.yydj.ui.ecg.BuyXinDianRecordActivity;
import com.sytevio.yydj.ui.ecg.ChoosePayWayActivity;
import com.sytevio.yydj.ui.ecg.PaySuccessActivity;
import com.sytevio.yydj.ui.ecg.XinDianBuyActivity;
import com.sytevio.yydj.ui.main.newmain.FragmentHome;
import com.sytevio.yydj.ui.main.newmain.FragmentHomeItem;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.main_activity.DataXindianActivity;
import com.sytevio.yydj.ui.popup.BuyXinDianTaoCanPopup;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The ECG packages of a p30 watch's wearer: buying one and the order records. */
public class EcgJobsTest extends MallTestBase {

    static void putPackages() {
        put("ecgPackages", "{packageSn:'P10',packageName:'心电监测10次',packageAmount:30,annuity:20,usesNum:10,sort:1,isShow:1}");
        put("ecgPackages", "{packageSn:'P30',packageName:'心电监测30次',packageAmount:80,annuity:50,usesNum:30,sort:2,isShow:1}");
    }

    /** From Home, the page of 爸爸 (李四, p30 watch), its AI ECG entry and the buy button, to the package screen. */
    XinDianBuyActivity openPackages() {
        MainActivityNew main = startLoggedIn("13800000001");
        RecyclerView people = main.findViewById(R.id.rv_first_tab);
        waitFor("the people on Home", () -> people.findViewHolderForAdapterPosition(1) != null);
        tap(people.findViewHolderForAdapterPosition(1).itemView);
        View[] page = new View[1];
        waitFor("爸爸's AI ECG entry", () -> {
            for (Fragment f : fragment(main, FragmentHome.class).getChildFragmentManager().getFragments()) {
                View v = f.getView();
                if (f instanceof FragmentHomeItem && v != null && v.isShown()
                        && ((TextView) v.findViewById(R.id.tv_name_page)).getText().toString().startsWith("爸爸")
                        && findText(v, "AI心电") != null) {
                    page[0] = v;
                }
            }
            return page[0] != null;
        });
        tapText(page[0], "AI心电");
        DataXindianActivity ecg = await(main, DataXindianActivity.class);
        tap(ecg, R.id.buy_xindian);
        return await(ecg, XinDianBuyActivity.class);
    }

    static int ecgStatus(String orderSn) {
        return server.state.find("ecgOrders", "orderSn", orderSn).get("orderStatus").getAsInt();
    }

    /** The second package for 爸爸, 50 coins deducted, the rest paid with Alipay; the success page shows the order. */
    @Test
    public void buyEcgPackage() {
        putPackages();
        XinDianBuyActivity buy = openPackages();
        View screen = buy.getWindow().getDecorView();
        waitFor("the packages", () -> findText(screen, "念币最高可抵扣￥20") != null);
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("心电监测10次", "30.0", "可使用10次")));
        assertEquals("0", ((TextView) buy.findViewById(R.id.tv_shegnyu_num)).getText().toString());
        RecyclerView packages = buy.findViewById(R.id.recyclerView);
        packages.scrollBy(packages.getWidth(), 0); // a swipe to the next package
        waitFor("the second package", () -> findText(screen, "念币最高可抵扣￥50") != null);
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("心电监测30次", "80.0", "可使用30次")));

        tap(buy, R.id.tv_buy);
        BuyXinDianTaoCanPopup popup = popup(buy, BuyXinDianTaoCanPopup.class);
        assertEquals("50", ((TextView) popup.findViewById(R.id.et_yanglaojin)).getText().toString());
        String toPay = ((TextView) popup.findViewById(R.id.tv_price_final)).getText().toString();
        assertEquals("￥30", toPay);
        // the coins spent elsewhere meanwhile: the order is refused and the popup says why
        server.state.find("users", "id", "1").addProperty("annuity", 10);
        tap(popup, R.id.tv_ok);
        waitFor("the refusal", () -> "念币不足".equals(lastToast()));
        server.state.find("users", "id", "1").addProperty("annuity", 500);
        settle(1000);
        tap(popup, R.id.tv_ok);
        ChoosePayWayActivity pay = await(buy, ChoosePayWayActivity.class);
        assertEquals(toPay, ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(450, coins("1"), 0.001);
        String orderSn = server.state.where("ecgOrders", o -> true).get(0).get("orderSn").getAsString();

        alipayPays();
        tap(pay, R.id.tv_pay);
        PaySuccessActivity done = await(pay, PaySuccessActivity.class);
        PayTask.testHookPayer(null);
        waitFor("the paid order", () -> findText(done.getWindow().getDecorView(), orderSn) != null);
        List<String> shown = texts(done.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("支付宝", "30.0", "50.0")));
        assertEquals(1, ecgStatus(orderSn));
    }

    /** The records of 爸爸's packages; a pending order is cancelled, another paid with WeChat Pay. */
    @Test
    public void ecgOrderRecordsPayOrCancel() {
        putPackages();
        long deadline = System.currentTimeMillis() / 1000 + 1200;
        put("ecgOrders", "{id:901,orderSn:'E901',buyerId:'1',memberId:2,packageSn:'P10',packageName:'心电监测10次',packageAmount:30,"
                + "usesNum:10,annuity:0,actualAmount:30,orderStatus:1,payWay:1,createTime:'2026-01-03 09:00:00',createTimestamp:1}");
        put("ecgOrders", "{id:902,orderSn:'E902',buyerId:'1',memberId:2,packageSn:'P30',packageName:'心电监测30次',packageAmount:80,"
                + "usesNum:30,annuity:50,actualAmount:30,orderStatus:0,createTime:'2026-01-04 09:00:00',createTimestamp:" + deadline + "}");
        put("ecgOrders", "{id:903,orderSn:'E903',buyerId:'1',memberId:2,packageSn:'P10',packageName:'心电监测10次',packageAmount:30,"
                + "usesNum:10,annuity:0,actualAmount:30,orderStatus:0,createTime:'2026-01-05 09:00:00',createTimestamp:" + deadline + "}");
        XinDianBuyActivity buy = openPackages();
        waitFor("the counts", () -> "10".equals(((TextView) buy.findViewById(R.id.tv_shegnyu_num)).getText().toString()));
        assertEquals("1", ((TextView) buy.findViewById(R.id.tv_buy_jilu_num)).getText().toString());
        tap(buy, R.id.ll_goumai_jilu);
        BuyXinDianRecordActivity records = follow(buy, BuyXinDianRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        waitFor("the records", () -> findText(list, "待支付") != null);
        assertTrue(texts(row(list, "订单号：E901")).containsAll(Arrays.asList("交易成功", "心电监测10次", "实付金额：")));
        assertFalse(row(list, "订单号：E901").findViewById(R.id.tv_buy).isShown());
        assertFalse(row(list, "订单号：E901").findViewById(R.id.tv_cancel).isShown());
        assertTrue(texts(row(list, "心电监测30次")).containsAll(Arrays.asList("待支付", "应付金额：", "50.0")));
        assertFalse(texts(row(list, "订单号：E901")).contains("--")); // no coins: no coin line
        assertTrue(list.getChildAt(1).getTop() > list.getChildAt(0).getBottom()); // one order a card
        View pending = row(list, "心电监测30次");
        assertSame(pending.findViewById(R.id.ll_yanglao), pending.findViewById(R.id.tv_yanglao_price).getParent());
        for (View[] pair : new View[][] {{findText(pending, "养老金"), pending.findViewById(R.id.tv_yanglao_price)},
                {pending.findViewById(R.id.tv_text_type), pending.findViewById(R.id.tv_final_price)},
                {findText(pending, "剩余支付时间"), pending.findViewById(R.id.tv_daojishi)}}) { // each label beside its value
            assertTrue(pair[0].getParent() == pair[1].getParent() && pair[0].getTop() == pair[1].getTop() && pair[0].getRight() <= pair[1].getLeft());
        }

        tap(row(list, "心电监测30次").findViewById(R.id.tv_cancel));
        tapInDialog("确定");
        waitFor("the closed order", () -> findText(list, "交易关闭") != null);
        assertEquals(2, ecgStatus("E902"));
        assertEquals(550, coins("1"), 0.001);

        tap(row(list, "2026-01-05 09:00:00").findViewById(R.id.tv_buy));
        ChoosePayWayActivity pay = follow(records, ChoosePayWayActivity.class);
        assertEquals("￥30.0", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        tap(pay, R.id.ll_wechatpay);
        tap(pay, R.id.tv_pay);
        waitFor("the trade", () -> server.state.where("payments", p -> true).size() == 1);
        wechatAnswers(0);
        PaySuccessActivity done = await(pay, PaySuccessActivity.class);
        waitFor("the paid order", () -> findText(done.getWindow().getDecorView(), "E903") != null);
        assertTrue(texts(done.getWindow().getDecorView()).contains("微信"));
        assertEquals(1, ecgStatus("E903"));
    }
}
