package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.sytevio.yydj.http.model.SalesOutletsModel;
import com.sytevio.yydj.ui.main.newmain.FragmentMall;
import com.sytevio.yydj.ui.main.newmain.FragmentMy;
import com.sytevio.yydj.ui.main_activity.ActivityAnnuity;
import com.sytevio.yydj.ui.main_activity.FragmentAnnuity;
import com.sytevio.yydj.ui.mall.ActivitySalesOutlets;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.mall.ActivityMallDetail;
import com.sytevio.yydj.ui.mall.ActivityOrderCreate;
import com.sytevio.yydj.ui.mall.ActivityOrderList;
import com.sytevio.yydj.ui.popup.BottomSpecListPopup;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The coin mall: goods, categories, sorting, the goods page and exchange orders. */
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MallJobsTest extends MallTestBase {

    /** The Mall tab shows the balance and the goods; sorting by sales and a category re-order and filter them. */
    @Test
    public void browseMallWithCategoriesAndSorting() {
        putGoods();
        MainActivityNew main = startLoggedIn("13800000001");
        showTab(main, 2);
        View mall = fragment(main, FragmentMall.class).getView();
        waitForGoods(mall, "五常大米", "牙膏", "毛巾");
        assertTrue(texts(mall).toString(), texts(mall).contains("500.0念币"));
        assertEquals("全部", ((android.widget.TextView) mall.findViewById(R.id.tv_type_choose)).getText().toString());
        assertTrue(texts(mall).toString(), texts(mall).contains("五常大米"));

        tap(mall, R.id.ll_xiaoliang);
        waitForGoods(mall, "牙膏", "毛巾", "五常大米");
        tap(mall, R.id.ll_xiaoliang);
        waitForGoods(mall, "五常大米", "毛巾", "牙膏");
        tap(mall, R.id.ll_nianbi);
        waitForGoods(mall, "牙膏", "五常大米", "毛巾");

        tap(mall, R.id.ll_all);
        tapInPopup(main, "日用");
        waitForGoods(mall, "牙膏", "毛巾");
        assertEquals("日用", ((android.widget.TextView) mall.findViewById(R.id.tv_type_choose)).getText().toString());
        tap(mall, R.id.tv_moren);
        waitForGoods(mall, "牙膏", "毛巾");

        tap(mall, R.id.ll_order);
        follow(main, ActivityOrderList.class);
    }

    /** The goods page shows price and sales; two of a spec are exchanged for coins to the default address. */
    @Test
    public void goodsDetailAndExchangeOrder() {
        putGoods();
        putAddress();
        ActivityMallDetail detail = openGoods("五常大米");
        waitFor("the goods page", () -> findText(detail.getWindow().getDecorView(), "已兑5") != null);
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("五常大米", "100", "30.0元")));

        tap(detail, R.id.tv_duihuan);
        BottomSpecListPopup spec = popup(detail, BottomSpecListPopup.class);
        assertTrue(texts(spec).toString(), texts(spec).containsAll(Arrays.asList("5斤装", "10斤装", "库存：20")));
        tap(spec, R.id.iv_jia);
        assertEquals("2", ((TextView) spec.findViewById(R.id.tv_buy_num)).getText().toString());
        tap(spec, R.id.tv_duihuan);
        ActivityOrderCreate confirm = await(detail, ActivityOrderCreate.class);
        List<String> order = texts(confirm.getWindow().getDecorView());
        assertTrue(order.toString(), order.containsAll(Arrays.asList("张三", "13800000001", "山西省太原市小店区幸福路1号", "x2", "200.0")));

        tap(confirm, R.id.tv_pay);
        await(confirm, ActivityOrderList.class);
        assertEquals(300, coins("1"), 0.001);
        JsonObject made = server.state.find("mallOrders", "goodsId", "11");
        assertEquals(20, made.get("orderStatus").getAsInt());
        assertEquals(18, server.state.find("goods", "goodsId", "11").getAsJsonArray("specList").get(0).getAsJsonObject().get("count").getAsInt());
    }

    /** The support button before the goods page came (the server holds its answer) does nothing; after, it offers the call. */
    @Test
    public void supportCallOnceTheGoodsCame() {
        putGoods();
        MainActivityNew main = startLoggedIn("13800000001");
        showTab(main, 2);
        View mall = fragment(main, FragmentMall.class).getView();
        waitFor("the goods list", () -> goodsNames(mall).contains("五常大米"));
        tapText(mall.findViewById(R.id.recycler_view), "五常大米");
        ActivityMallDetail detail;
        synchronized (server.state) { // the server answers once the tap is done
            detail = follow(main, ActivityMallDetail.class);
            tap(detail, R.id.tv_kefu);
        }
        waitFor("the goods page", () -> findText(detail.getWindow().getDecorView(), "已兑5") != null);
        tap(detail, R.id.tv_kefu);
        waitFor("the call offered", () -> findText(detail.getWindow().getDecorView(), "将要给4001234567拨打电话") != null);
    }

    /** The exchange's checks: the stock caps the count, coins must cover it, and an address must be chosen. */
    @Test
    public void exchangeNeedsStockCoinsAndAddress() {
        putGoods();
        putAreas();
        ActivityMallDetail detail = openGoods("毛巾");
        waitFor("the goods page", () -> findText(detail.getWindow().getDecorView(), "已兑12") != null);
        tap(detail, R.id.ll_spec);
        BottomSpecListPopup spec = popup(detail, BottomSpecListPopup.class);
        tap(spec, R.id.iv_jia);
        tap(spec, R.id.iv_jia);
        assertEquals("3", ((TextView) spec.findViewById(R.id.tv_buy_num)).getText().toString());
        tap(spec, R.id.tv_duihuan);
        waitFor("the refusal", () -> "念币不足".equals(lastToast()));

        server.state.find("users", "id", "1").addProperty("annuity", 1000);
        tap(detail, R.id.tv_duihuan);
        for (int i = 0; i < 5; i++) {
            tap(popup(detail, BottomSpecListPopup.class), R.id.iv_jia);
        }
        assertEquals("已达到可购买上限，不能再多啦~", lastToast());
        tap(popup(detail, BottomSpecListPopup.class), R.id.tv_duihuan);
        ActivityOrderCreate confirm = await(detail, ActivityOrderCreate.class);
        tap(confirm, R.id.tv_pay);
        assertEquals("请选择收货地址", lastToast());
        assertTrue(server.state.where("mallOrders", o -> true).isEmpty());
    }

    /** From the Mall tab to the coin list: balance, the tip, what was earned and what was spent. */
    @Test
    public void coinBalanceAndRecords() {
        put("annuityRecords", "{memberId:'1',dataType:'1',title:'绑定设备奖励',amount:100,createTime:'2026-01-05 10:00:00'}");
        put("annuityRecords", "{memberId:'1',dataType:'1',title:'每日签到',amount:5,createTime:'2026-01-06 08:00:00'}");
        put("annuityRecords", "{memberId:'1',dataType:'2',title:'兑换牙膏',amount:-50,createTime:'2026-01-07 09:00:00'}");
        put("annuityRecords", "{memberId:'2',dataType:'1',title:'别人的奖励',amount:70,createTime:'2026-01-07 09:00:00'}");
        server.state.object("config").addProperty("annuityTips", "念币可在商城兑换好礼");
        MainActivityNew main = startLoggedIn("13800000001");
        showTab(main, 2);
        tap(fragment(main, FragmentMall.class).getView(), R.id.ll_nianbi_num);
        ActivityAnnuity coins = follow(main, ActivityAnnuity.class);
        View screen = coins.getWindow().getDecorView();
        waitFor("the records", () -> findText(screen, "每日签到") != null && findText(screen, "兑换牙膏") != null);
        assertEquals("500.0", ((TextView) screen.findViewById(R.id.annuity_num)).getText().toString());
        assertEquals("念币可在商城兑换好礼", ((TextView) screen.findViewById(R.id.tip)).getText().toString());
        List<String> earned = texts(recordsTab(coins, 1)).subList(0, 6);
        assertEquals(Arrays.asList("+5", "2026-01-06 08:00:00", "每日签到", "+100", "2026-01-05 10:00:00", "绑定设备奖励"), earned);
        assertEquals(Arrays.asList("-50", "2026-01-07 09:00:00", "兑换牙膏"), texts(recordsTab(coins, 2)).subList(0, 3));
    }

    static View recordsTab(ActivityAnnuity a, int type) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentAnnuity && f.getArguments().getInt("type") == type) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no records tab " + type);
    }

    /** From the My tab to the outlets: those of the nearest district, by kind, then of a district chosen. */
    @Test
    public void salesOutletsByArea() {
        putAreas();
        put("outlets", "{name:'小店销售网点',type:1,areaId1:140000,areaId2:140100,areaId3:140105,latitude:'37.8640',longitude:'112.5660',"
                + "address:'小店路1号',serviceTime:'9:00-18:00',phone:'03511234567'}");
        put("outlets", "{name:'小店服务网点',type:2,areaId1:140000,areaId2:140100,areaId3:140105,latitude:'37.8000',longitude:'112.5500',"
                + "address:'小店路9号',serviceTime:'8:00-17:00',phone:'03511234568'}");
        put("outlets", "{name:'迎泽销售网点',type:1,areaId1:140000,areaId2:140100,areaId3:140106,latitude:'37.8500',longitude:'112.5800',"
                + "address:'迎泽大街2号',serviceTime:'9:00-21:00',phone:'03511234569'}");
        MainActivityNew main = startLoggedIn("13800000001");
        showTab(main, 3);
        tap(fragment(main, FragmentMy.class).getView(), R.id.ll_xiaoshou);
        ActivitySalesOutlets outlets = follow(main, ActivitySalesOutlets.class);
        RecyclerView list = outlets.findViewById(R.id.recycleView);
        waitFor("the nearest district's outlets", () -> outletNames(list).equals(Arrays.asList("小店销售网点", "小店服务网点")));
        assertEquals("小店", ((TextView) outlets.findViewById(R.id.tvArea3)).getText().toString());
        assertTrue(texts(list).contains("服务营业时间：9:00-18:00"));
        AMap map = ((MapView) outlets.findViewById(R.id.map)).getMap();
        assertEquals(2, map.testHookMarkers().size());

        tapText(outlets.findViewById(R.id.tabLayout), "销售网点");
        waitFor("the sales outlets", () -> outletNames(list).equals(Arrays.asList("小店销售网点")));
        tap(outlets, R.id.ll_area3);
        tapInPopup(outlets, "迎泽区");
        assertEquals("迎泽区", ((TextView) outlets.findViewById(R.id.tvArea3)).getText().toString());
        tap(outlets, R.id.tv_search);
        waitFor("the chosen district's outlets", () -> outletNames(list).equals(Arrays.asList("迎泽销售网点")));
        assertEquals("迎泽销售网点", map.testHookMarkers().get(0).getTitle());
    }

    static List<String> outletNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((SalesOutletsModel) o).getName());
        }
        return names;
    }
}
