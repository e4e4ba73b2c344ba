package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytevio.yydj.http.model.GoodsInfoModel;
import com.sytevio.yydj.ui.main.newmain.FragmentMall;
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

/** The coin mall (issue 19, jobs 46 and 47): goods, categories, sorting, the goods page and exchange orders. */
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MallJobsTest extends AppTestBase {

    /** Puts a record, written as lenient JSON, into a collection of the server. */
    static JsonObject put(String collection, String json) {
        return server.state.add(collection, JsonParser.parseString(json).getAsJsonObject());
    }

    /** Three goods in two categories: rice (100 coins, sold 5), toothpaste (50 coins + 9.9 yuan, sold 30), towel (200 coins, sold 12). */
    static void putGoods() {
        server.state.remove("goods", g -> true);
        server.state.remove("mallCategories", c -> true);
        put("mallCategories", "{categoryId:1,title:'食品',sort:1}");
        put("mallCategories", "{categoryId:2,title:'日用',sort:2}");
        put("goods", "{goodsId:11,goodsName:'五常大米',categoryId:1,annuity:100,price:0,originalPrice:30,saleNum:5,sort:1,"
                + "servicePhone:'4001234567',goodsDesc:'<p>新米</p>',specList:[{specId:111,specName:'5斤装',annuity:100,price:0,originalPrice:30,count:20},"
                + "{specId:112,specName:'10斤装',annuity:180,price:0,originalPrice:55,count:3}]}");
        put("goods", "{goodsId:12,goodsName:'牙膏',categoryId:2,annuity:50,price:9.9,originalPrice:20,saleNum:30,sort:2,"
                + "specList:[{specId:121,specName:'一支',annuity:50,price:9.9,originalPrice:20,count:15}]}");
        put("goods", "{goodsId:13,goodsName:'毛巾',categoryId:2,annuity:200,price:0,originalPrice:25,saleNum:12,sort:3,"
                + "specList:[{specId:131,specName:'一条',annuity:200,price:0,originalPrice:25,count:5}]}");
    }

    static void showTab(MainActivityNew main, int index) {
        CommonTabLayout tabs = main.findViewById(R.id.tab_layout);
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    /** The goods the mall list holds, in its order. */
    static List<String> goodsNames(View root) {
        RecyclerView rv = root.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (Object g : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            names.add(((GoodsInfoModel) g).getGoodsName());
        }
        return names;
    }

    static void waitForGoods(View root, String... names) {
        waitFor("the goods " + Arrays.toString(names) + ", shown: " + goodsNames(root), () -> goodsNames(root).equals(Arrays.asList(names)));
    }

    /** Job 46: the Mall tab shows the balance and the goods; sorting by sales and a category re-order and filter them. */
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

    /** Sample areas (province, city, two districts) and, when asked, a default address of user 1. */
    static void putAreas() {
        put("areas", "{id:140000,pid:0,name:'山西',extName:'山西省'}");
        put("areas", "{id:140100,pid:140000,name:'太原',extName:'太原市'}");
        put("areas", "{id:140105,pid:140100,name:'小店',extName:'小店区'}");
        put("areas", "{id:140106,pid:140100,name:'迎泽',extName:'迎泽区'}");
    }

    static void putAddress() {
        putAreas();
        put("addresses", "{addId:501,yyMemberId:'1',name:'张三',mobile:'13800000001',areaId1:140000,areaId2:140100,areaId3:140105,"
                + "address:'幸福路1号',isDefault:1}");
    }

    /** From the Mall tab to the page of a goods item. */
    ActivityMallDetail openGoods(String name) {
        MainActivityNew main = startLoggedIn("13800000001");
        showTab(main, 2);
        View mall = fragment(main, FragmentMall.class).getView();
        waitFor("the goods list", () -> goodsNames(mall).contains(name));
        tapText(mall.findViewById(R.id.recycler_view), name);
        return follow(main, ActivityMallDetail.class);
    }

    /** The popup of a class shown over an activity. */
    static <P extends View> P popup(android.app.Activity a, Class<P> type) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        final View[] found = new View[1];
        waitFor(type.getSimpleName(), () -> {
            for (int i = 0; i < decor.getChildCount(); i++) {
                if (type.isInstance(decor.getChildAt(i)) && decor.getChildAt(i).isShown()) {
                    found[0] = decor.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    static double coins(String userId) {
        return server.state.find("users", "id", userId).get("annuity").getAsDouble();
    }

    /** Job 47: the goods page shows price and sales; two of a spec are exchanged for coins to the default address. */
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

    /** Taps the view with this text in the XPopup shown over an activity. */
    static void tapInPopup(android.app.Activity a, String text) {
        waitFor("\"" + text + "\" in a popup", () -> findText(a.getWindow().getDecorView(), text) != null);
        tapText(a.getWindow().getDecorView(), text);
    }

    /** Taps the view showing this text, or the nearest view around it that takes taps (a list item). */
    static void tapText(View root, String text) {
        View v = findText(root, text);
        assertTrue("no \"" + text + "\" in " + texts(root), v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }
}
