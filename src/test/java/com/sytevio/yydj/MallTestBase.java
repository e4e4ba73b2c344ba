package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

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
import com.sytevio.yydj.ui.popup.BottomSpecListPopup;

import com.alipay.sdk.app.PayTask;
import com.sytevio.yydj.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Data and steps shared by the tests of the coin mall, its orders and the ECG packages. */
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public abstract class MallTestBase extends AppTestBase {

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

    /** Sample areas: a province, a city and two of its districts. */
    static void putAreas() {
        put("areas", "{id:140000,pid:0,name:'山西',extName:'山西省'}");
        put("areas", "{id:140100,pid:140000,name:'太原',extName:'太原市'}");
        put("areas", "{id:140105,pid:140100,name:'小店',extName:'小店区'}");
        put("areas", "{id:140106,pid:140100,name:'迎泽',extName:'迎泽区'}");
    }

    /** The sample areas and a default address of user 1. */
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

    /** Taps the view with this text in the XPopup shown over an activity. */
    static void tapInPopup(android.app.Activity a, String text) {
        waitFor("\"" + text + "\" in a popup", () -> findText(a.getWindow().getDecorView(), text) != null);
        tapText(a.getWindow().getDecorView(), text);
    }

    /** Taps the view showing this text, or the nearest view around it that takes taps (a list or grid item). */
    static void tapText(View root, String text) {
        View v = findText(root, text);
        assertTrue("no \"" + text + "\" in " + texts(root), v != null);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> grid = (AdapterView<?>) v.getParent();
                int position = grid.getPositionForView(v);
                grid.performItemClick(v, position, grid.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** From the Mall tab through a goods page and its spec popup (first spec, one piece) to the order's confirm page. */
    ActivityOrderCreate confirmOrder(String name) {
        ActivityMallDetail detail = openGoods(name);
        waitFor("the goods page", () -> findText(detail.getWindow().getDecorView(), name) != null);
        tap(detail, R.id.tv_duihuan);
        tap(popup(detail, BottomSpecListPopup.class), R.id.tv_duihuan);
        return await(detail, ActivityOrderCreate.class);
    }

    /** The payment provider tells the server that a trade was paid, over HTTP, as Alipay or WeChat Pay would. */
    static void providerNotifies(String tradeNo, String amount) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "pay/notify").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(("out_trade_no=" + tradeNo + "&total_amount=" + amount + "&trade_status=TRADE_SUCCESS").getBytes());
            assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("\"code\":200"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Plays Alipay for the next payments: the trade in the order string is paid (the server told) and "9000" answered. */
    static void alipayPays() {
        PayTask.testHookPayer(order -> {
            Matcher no = Pattern.compile("\"out_trade_no\":\"(\\w+)\"").matcher(order);
            Matcher amount = Pattern.compile("\"total_amount\":\"([\\d.]+)\"").matcher(order);
            assertTrue(order, no.find() && amount.find());
            providerNotifies(no.group(1), amount.group(1));
            return "9000";
        });
    }

    /** Plays WeChat: pays the newest trade at the server (errCode 0 only) and calls the app's pay result screen back. */
    void wechatAnswers(int errCode) {
        if (errCode == 0) {
            List<JsonObject> trades = server.state.where("payments", p -> true);
            JsonObject trade = trades.get(trades.size() - 1);
            providerNotifies(trade.get("tradeNo").getAsString(), String.format("%.2f", trade.get("amount").getAsDouble()));
        }
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        launch(WXPayEntryActivity.class, new Intent()).onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails if the app asked to open a screen of this class from the activity. */
    static void opened(android.app.Activity from, Class<?> type, boolean expected) {
        boolean found = false;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            found |= i.getComponent() != null && type.getName().equals(i.getComponent().getClassName());
        }
        assertEquals(type.getSimpleName() + " opened", expected, found);
    }

    /** The list item (row) of a list that shows the text. */
    static View row(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (findText(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row with \"" + text + "\" in " + texts(list));
    }

}
