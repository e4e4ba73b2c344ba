// Stand-in of the app's backend server: the coin mall, orders, addresses, payment and the ECG packages.
// Coins are the "annuity" of users; an order spends them and the goods' stock, and gives both back when it times out
// unpaid. Payment is learnt of only through POST pay/notify, the call the payment provider makes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class MallRoutes {
    /** Time to pay a mall or ECG order, and to confirm the receipt of a shipped order before the server does. */
    static final long PAY_MILLIS = 30 * 60_000L;
    static final long TAKE_MILLIS = 7 * 24 * 3600_000L;

    private MallRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state;
        // ---- the mall ----
        s.post("autha/annuityMall/index", r -> {
            JsonObject me = r.me();
            int sortType = r.intParam("sortType", 0);
            int category = r.intParam("categoryId", 0);
            List<JsonObject> goods = st.where("goods", g -> num(g, "status", 1) == 1
                    && (category == 0 || num(g, "categoryId", 0) == category) && (sortType != 4 || dbl(g, "price") == 0));
            Comparator<JsonObject> by;
            if (sortType == 1) {
                by = Comparator.comparingDouble(g -> num(g, "saleNum", 0) + num(g, "saleVirtualNum", 0));
            } else if (sortType == 2) {
                by = Comparator.comparingDouble(g -> dbl(g, "price"));
            } else if (sortType == 3 || sortType == 4) {
                by = Comparator.comparingDouble(g -> dbl(g, "annuity"));
            } else {
                by = Comparator.comparingInt((JsonObject g) -> -num(g, "isTop", 0)).thenComparingInt(g -> num(g, "sort", 0));
            }
            if (sortType != 0 && r.intParam("isDesc", 1) == 1) {
                by = by.reversed();
            }
            goods.sort(by);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : page(goods, r.intParam("pageNum", 1), r.intParam("pageSize", 20))) {
                list.add(goodsView(s, g));
            }
            List<JsonObject> categories = st.where("mallCategories", c -> true);
            categories.sort(Comparator.comparingInt(c -> num(c, "sort", 0)));
            if (!categories.isEmpty()) {
                JsonObject all = new JsonObject();
                all.addProperty("categoryId", 0);
                all.addProperty("title", "全部");
                categories.add(0, all);
            }
            List<JsonObject> banner = new ArrayList<>();
            for (JsonObject ad : st.where("ads", a -> "mall".equals(str(a, "position")))) {
                JsonObject b = ad.deepCopy();
                b.addProperty("imgUrl", s.absolute(str(ad, "imgUrl")));
                banner.add(b);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("annuityCount", dbl(me, "annuity"));
            m.put("banner", banner);
            m.put("categoryList", categories);
            m.put("goodsList", list);
            return m;
        });
        s.get("autha/annuityMall/goodsInfo/{goodsId}", r -> {
            r.me();
            return goodsView(s, goods(st, r.var("goodsId")));
        });
        s.post("autha/annuityOrder/orderReady", r -> {
            JsonObject me = r.me();
            JsonObject g = goods(st, r.param("goodsId"));
            JsonObject spec = spec(g, r.param("specId"));
            int n = r.intParam("buyNum", 0);
            check(st, me, g, spec, n);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("annuityGoods", goodsView(s, g));
            m.put("annuityGoodsSpec", specView(s, g, spec));
            m.put("buyNum", n);
            List<JsonObject> mine = addresses(st, me);
            m.put("defaultAddress", mine.isEmpty() || num(mine.get(0), "isDefault", 0) != 1 ? null : mine.get(0));
            m.put("payAnnuity", num(spec, "annuity", 0) * n);
            m.put("payPrice", dbl(spec, "price") * n);
            return m;
        });
        s.post("autha/annuityOrder/createOrder", locked(st, r -> {
            JsonObject me = r.me();
            JsonObject g = goods(st, r.param("goodsId"));
            JsonObject spec = spec(g, r.param("specId"));
            int n = r.intParam("buyNum", 0);
            JsonObject address = st.first("addresses", a -> str(a, "addId").equals(r.param("addId", "")) && str(a, "yyMemberId").equals(str(me, "id")));
            if (address == null) {
                throw new ApiError(400, "请选择收货地址");
            }
            check(st, me, g, spec, n);
            address = addressView(st, address);
            JsonObject o = new JsonObject();
            long id = st.newId();
            o.addProperty("orderId", id);
            o.addProperty("orderSn", "M" + System.currentTimeMillis() + id);
            o.addProperty("buyerId", str(me, "id"));
            o.addProperty("phone", str(me, "phone"));
            o.addProperty("goodsId", num(g, "goodsId", 0));
            o.addProperty("specId", num(spec, "specId", 0));
            o.addProperty("goodsName", str(g, "goodsName"));
            o.addProperty("specName", str(spec, "specName"));
            o.addProperty("coverUrl", s.absolute(str(spec, "coverUrl").isEmpty() ? str(g, "coverUrl") : str(spec, "coverUrl")));
            o.addProperty("saleWay", num(g, "saleWay", 0));
            o.addProperty("servicePhone", str(g, "servicePhone"));
            o.addProperty("buyNum", n);
            o.addProperty("price", dbl(spec, "price"));
            o.addProperty("annuity", num(spec, "annuity", 0));
            o.addProperty("orderPrice", dbl(spec, "price") * n);
            o.addProperty("orderAnnuity", num(spec, "annuity", 0) * n);
            o.addProperty("payPrice", dbl(spec, "price") * n);
            o.addProperty("payAnnuity", num(spec, "annuity", 0) * n);
            o.addProperty("payWay", dbl(spec, "price") > 0 ? 2 : 1);
            o.addProperty("addId", num(address, "addId", 0));
            o.addProperty("addName", str(address, "name"));
            o.addProperty("addMobile", str(address, "mobile"));
            o.addProperty("addAddress", str(address, "address"));
            o.addProperty("areaTitleFormat", str(address, "areaTitle1") + str(address, "areaTitle2") + str(address, "areaTitle3"));
            o.addProperty("notes", r.param("notes", ""));
            o.addProperty("isDel", 0);
            o.addProperty("createTime", State.now());
            boolean cash = dbl(spec, "price") > 0;
            o.addProperty("orderStatus", cash ? 10 : 20);
            if (!cash) {
                o.addProperty("payTime", State.now());
            }
            spec.addProperty("count", num(spec, "count", 0) - n);
            g.addProperty("saleNum", num(g, "saleNum", 0) + n);
            if (num(spec, "annuity", 0) > 0) {
                coins(st, me, -num(spec, "annuity", 0) * n, "兑换" + str(g, "goodsName"));
            }
            st.add("mallOrders", o);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isPaid", cash ? 0 : 1);
            m.put("order", o);
            return m;
        }));
        // ---- mall orders ----
        s.post("autha/annuityOrder/getOrderList", r -> {
            String me = r.myId();
            expire(st);
            int type = r.intParam("type", 0);
            List<JsonObject> l = st.where("mallOrders", o -> str(o, "buyerId").equals(me) && num(o, "isDel", 0) == 0
                    && (type == 0 || num(o, "orderStatus", 0) == type * 10));
            l.sort(Comparator.comparingLong((JsonObject o) -> -num(o, "orderId", 0)));
            return page(l, r.intParam("pageNum", 1), 10);
        });
        s.get("autha/annuityOrder/orderInfo/{orderId}", r -> {
            JsonObject o = order(st, r);
            long now = System.currentTimeMillis();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("order", o);
            m.put("autoLastMillis", Math.max(0, millis(str(o, "createTime")) + PAY_MILLIS - now));
            m.put("autoTakeDeliveryMillis", o.has("sendTime") ? millis(str(o, "sendTime")) + TAKE_MILLIS - now : 0);
            m.put("expressCode", o.has("expressCode") ? str(o, "expressCode") : null);
            m.put("expressName", o.has("expressName") ? str(o, "expressName") : null);
            m.put("expressState", num(o, "orderStatus", 0) == 40 ? 3 : num(o, "expressState", 0));
            m.put("express", o.has("express") ? o.get("express") : new JsonArray());
            return m;
        });
        s.post("autha/annuityOrder/takeOver/{orderId}", locked(st, r -> {
            JsonObject o = order(st, r);
            if (num(o, "orderStatus", 0) != 30) {
                throw new ApiError(400, "当前订单不能确认收货");
            }
            o.addProperty("orderStatus", 40);
            o.addProperty("takeTime", State.now());
            return null;
        }));
        s.delete("autha/annuityOrder/deleteOrder/{orderId}", locked(st, r -> {
            JsonObject o = order(st, r);
            int status = num(o, "orderStatus", 0);
            if (status != -2 && status != -1 && status != 40) {
                throw new ApiError(400, "当前订单不能删除");
            }
            o.addProperty("isDel", 1);
            return null;
        }));
        s.post("autha/annuityOrder/payOrder", r -> {
            JsonObject o = order(st, r);
            if (num(o, "orderStatus", 0) != 10) {
                throw new ApiError(400, num(o, "orderStatus", 0) == -1 ? "订单已超时取消" : "订单无需付款");
            }
            String way = r.intParam("payWay", 0) == 1 ? "wx" : "ali";
            return payment(st, "mall", str(o, "orderId"), way, dbl(o, "orderPrice"), str(o, "goodsName"), str(o, "orderSn"));
        });
        // The payment provider's notification of a paid trade (Alipay's or WeChat Pay's server calls it).
        s.post("pay/notify", locked(st, r -> {
            JsonObject p = st.find("payments", "tradeNo", r.param("out_trade_no", ""));
            if (p == null || Math.abs(dbl(p, "amount") - Double.parseDouble(r.param("total_amount", "-1"))) > 0.001) {
                throw new ApiError(400, "交易不存在");
            }
            if (!"TRADE_SUCCESS".equals(r.param("trade_status")) || "PAID".equals(str(p, "status"))) {
                return null;
            }
            p.addProperty("status", "PAID");
            String now = State.now();
            if ("mall".equals(str(p, "kind"))) {
                JsonObject o = st.find("mallOrders", "orderId", str(p, "ref"));
                if (o != null && num(o, "orderStatus", 0) == 10) {
                    o.addProperty("orderStatus", 20);
                    o.addProperty("payTime", now);
                    o.addProperty("paySn", str(p, "tradeNo"));
                }
            } else {
                JsonObject o = st.find("ecgOrders", "orderSn", str(p, "ref"));
                if (o != null && num(o, "orderStatus", 0) == 0) {
                    o.addProperty("orderStatus", 1);
                    o.addProperty("payTime", now);
                    o.addProperty("payWay", "wx".equals(str(p, "payWay")) ? 0 : 1);
                    o.addProperty("payCode", str(p, "tradeNo"));
                }
            }
            return null;
        }));
        // ---- addresses and areas ----
        s.get("autha/memberAddress/list", r -> addresses(st, r.me()));
        s.post("autha/memberAddress/add", locked(st, r -> {
            JsonObject me = r.me();
            JsonObject a = new JsonObject();
            a.addProperty("addId", st.newId());
            a.addProperty("yyMemberId", str(me, "id"));
            fillAddress(st, a, r);
            a.addProperty("isDefault", addresses(st, me).isEmpty() ? 1 : 0);
            return addressView(st, st.add("addresses", a));
        }));
        s.put("autha/memberAddress/update", r -> {
            JsonObject a = address(st, r, r.param("addId", ""));
            fillAddress(st, a, r);
            return addressView(st, a);
        });
        s.delete("autha/memberAddress/delete/{addId}", locked(st, r -> {
            JsonObject a = address(st, r, r.var("addId"));
            st.remove("addresses", o -> o == a);
            List<JsonObject> rest = addresses(st, r.me());
            if (num(a, "isDefault", 0) == 1 && !rest.isEmpty()) {
                address(st, r, str(rest.get(0), "addId")).addProperty("isDefault", 1);
            }
            return null;
        }));
        s.put("autha/memberAddress/setDefault/{addId}", locked(st, r -> {
            JsonObject a = address(st, r, r.var("addId"));
            for (JsonObject o : st.where("addresses", o -> str(o, "yyMemberId").equals(r.myId()))) {
                o.addProperty("isDefault", o == a ? 1 : 0);
            }
            return null;
        }));
        s.get("autha/area/list/{pid}", r -> {
            List<JsonObject> l = st.where("areas", a -> str(a, "pid").equals(r.var("pid")));
            l.sort(Comparator.comparingLong(a -> num(a, "id", 0)));
            return l;
        });
        s.post("autha/mycenter/salesOutletsList", r -> {
            int type = r.intParam("type", 0);
            double lat = parse(r.param("lat")), lon = parse(r.param("lon"));
            List<JsonObject> l = st.where("outlets", o -> type == 0 || num(o, "type", 0) == type);
            Map<String, Object> m = new LinkedHashMap<>();
            String[] ids = {r.param("areaId1", "0"), r.param("areaId2", "0"), r.param("areaId3", "0")};
            if ("1".equals(r.param("isGps")) && !Double.isNaN(lat) && !Double.isNaN(lon)) {
                // No area chosen: the district of the outlet nearest to the phone.
                JsonObject near = null;
                for (JsonObject o : st.where("outlets", o -> true)) {
                    if (near == null || distance(o, lat, lon) < distance(near, lat, lon)) {
                        near = o;
                    }
                }
                for (int i = 0; near != null && i < 3; i++) {
                    ids[i] = str(near, "areaId" + (i + 1));
                }
            }
            for (int i = 0; i < 3; i++) {
                String id = ids[i];
                if (!id.equals("0")) {
                    String field = "areaId" + (i + 1);
                    l.removeIf(o -> !str(o, field).equals(id));
                    m.put("area" + (i + 1), st.find("areas", "id", id));
                }
            }
            if (!Double.isNaN(lat) && !Double.isNaN(lon)) {
                l.sort(Comparator.comparingDouble(o -> distance(o, lat, lon)));
            }
            m.put("list", l);
            return m;
        });
        // ---- coins ----
        s.post("autha/annuity/dataList", r -> {
            JsonObject me = r.me();
            String type = r.param("dataType", "1");
            List<JsonObject> l = st.where("annuityRecords", o -> str(o, "memberId").equals(str(me, "id")) && str(o, "dataType").equals(type));
            l.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
            JsonObject config = st.object("config");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("annuity", dbl(me, "annuity"));
            m.put("dataList", page(l, r.intParam("page", 1), r.intParam("limit", 10)));
            m.put("tips", config.has("annuityTips") ? str(config, "annuityTips") : null);
            return m;
        });
        // ---- ECG packages ----
        s.get("autha/ecg_order/ecgPackageList/{userId}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("userId"));
            expire(st);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : st.where("ecgPackages", p -> num(p, "isShow", 1) == 1)) {
                l.add(p.deepCopy());
                l.get(l.size() - 1).addProperty("bannerImg", s.absolute(str(p, "bannerImg")));
            }
            l.sort(Comparator.comparingInt(p -> num(p, "sort", 0)));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("leavePackageNum", String.valueOf(leavePackageNum(st, member)));
            m.put("buyCountNum", String.valueOf(st.where("ecgOrders", o -> str(o, "memberId").equals(member) && num(o, "orderStatus", 0) == 1).size()));
            m.put("packageList", l);
            return m;
        });
        s.get("autha/ecg_order/getEcgAmountInfo/{packageSn}/{userId}", r -> {
            HomeRoutes.visible(st, r, r.var("userId"));
            JsonObject p = ecgPackage(st, r.var("packageSn"));
            double deduct = Math.min(dbl(r.me(), "annuity"), Math.min(dbl(p, "annuity"), dbl(p, "packageAmount")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("packageAmount", dbl(p, "packageAmount"));
            m.put("annuity", Math.floor(deduct));
            m.put("realityAmount", dbl(p, "packageAmount") - Math.floor(deduct));
            return m;
        });
        s.post("autha/ecg_order/create", locked(st, r -> {
            JsonObject me = r.me();
            String member = HomeRoutes.visible(st, r, r.param("memberId", ""));
            JsonObject p = ecgPackage(st, r.param("packageSn", ""));
            double deduct = parse(r.param("annuity", "0"));
            if (Double.isNaN(deduct) || deduct < 0 || deduct > dbl(p, "annuity") || deduct > dbl(p, "packageAmount")) {
                throw new ApiError(400, "抵扣念币数量错误");
            }
            if (deduct > dbl(me, "annuity")) {
                throw new ApiError(400, "念币不足");
            }
            JsonObject o = new JsonObject();
            long id = st.newId();
            o.addProperty("id", id);
            o.addProperty("orderSn", "E" + System.currentTimeMillis() + id);
            o.addProperty("buyerId", str(me, "id"));
            o.addProperty("memberId", Long.parseLong(member));
            o.addProperty("packageSn", str(p, "packageSn"));
            o.addProperty("packageName", str(p, "packageName"));
            o.addProperty("packageAmount", dbl(p, "packageAmount"));
            o.addProperty("usesNum", num(p, "usesNum", 0));
            o.addProperty("annuity", deduct);
            o.addProperty("actualAmount", dbl(p, "packageAmount") - deduct);
            o.addProperty("createTime", State.now());
            // The app counts down to this second: the end of the time to pay.
            o.addProperty("createTimestamp", (System.currentTimeMillis() + PAY_MILLIS) / 1000);
            o.addProperty("orderStatus", dbl(o, "actualAmount") > 0 ? 0 : 1);
            if (deduct > 0) {
                coins(st, me, -deduct, "购买" + str(p, "packageName"));
            }
            return st.add("ecgOrders", o);
        }));
        s.post("autha/ecg_order/paySubmit", r -> {
            JsonObject o = ecgOrder(st, r, r.param("orderSn", ""));
            if (num(o, "orderStatus", 0) != 0) {
                throw new ApiError(400, num(o, "orderStatus", 0) == 1 ? "订单已支付" : "订单已关闭");
            }
            String way = "wx".equals(r.param("payWay")) ? "wx" : "ali";
            return payment(st, "ecg", str(o, "orderSn"), way, dbl(o, "actualAmount"), str(o, "packageName"), str(o, "orderSn"));
        });
        s.get("autha/ecg_order/payComplete/{orderSn}", r -> {
            JsonObject o = ecgOrder(st, r, r.var("orderSn"));
            if (num(o, "orderStatus", 0) != 1) {
                throw new ApiError(400, "订单未支付");
            }
            return o;
        });
        s.get("autha/ecg_order/record/{userId}/{page}/{size}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("userId"));
            expire(st);
            List<JsonObject> l = st.where("ecgOrders", o -> str(o, "memberId").equals(member));
            l.sort(Comparator.comparingLong((JsonObject o) -> -num(o, "id", 0)));
            int size = Integer.parseInt(r.var("size"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("records", page(l, Integer.parseInt(r.var("page")), size));
            m.put("total", l.size());
            m.put("size", size);
            m.put("current", Integer.parseInt(r.var("page")));
            m.put("pages", (l.size() + size - 1) / size);
            return m;
        });
        s.post("autha/ecg_order/cancel", locked(st, r -> {
            JsonObject o = ecgOrder(st, r, r.param("orderSn", ""));
            if (num(o, "orderStatus", 0) != 0) {
                throw new ApiError(400, "订单不能取消");
            }
            closeEcg(st, o);
            return o;
        }));
    }

    /** A handler that changes several records runs alone. */
    private static StubServer.Handler locked(State st, StubServer.Handler h) {
        return r -> {
            synchronized (st) {
                return h.handle(r);
            }
        };
    }

    /** What a person has left of the ECG checks bought for them: uses of paid packages less the ECGs ("ecgs") made. */
    static int leavePackageNum(State st, String member) {
        int bought = 0;
        for (JsonObject o : st.where("ecgOrders", o -> str(o, "memberId").equals(member) && num(o, "orderStatus", 0) == 1)) {
            bought += num(o, "usesNum", 0);
        }
        int used = st.where("ecgs", o -> str(o, "memberId").equals(member)).size();
        return Math.max(0, bought - used);
    }

    /** Orders left unpaid past their time: closed, their coins and stock given back; shipped ones received after 7 days. */
    static void expire(State st) {
        synchronized (st) {
            expireNow(st);
        }
    }

    private static void expireNow(State st) {
        long now = System.currentTimeMillis();
        for (JsonObject o : st.where("mallOrders", o -> num(o, "orderStatus", 0) == 10 && o.has("createTime") && millis(str(o, "createTime")) + PAY_MILLIS < now)) {
            o.addProperty("orderStatus", -1);
            o.addProperty("cancelTime", State.now());
            o.addProperty("returnAnnuity", num(o, "orderAnnuity", 0));
            JsonObject g = st.find("goods", "goodsId", str(o, "goodsId"));
            if (g != null) {
                JsonObject spec = spec(g, str(o, "specId"));
                spec.addProperty("count", num(spec, "count", 0) + num(o, "buyNum", 0));
                g.addProperty("saleNum", num(g, "saleNum", 0) - num(o, "buyNum", 0));
            }
            JsonObject buyer = st.find("users", "id", str(o, "buyerId"));
            if (buyer != null && num(o, "orderAnnuity", 0) > 0) {
                coins(st, buyer, num(o, "orderAnnuity", 0), "订单超时退还");
            }
        }
        for (JsonObject o : st.where("mallOrders", o -> num(o, "orderStatus", 0) == 30 && o.has("sendTime") && millis(str(o, "sendTime")) + TAKE_MILLIS < now)) {
            o.addProperty("orderStatus", 40);
            o.addProperty("takeTime", State.now());
        }
        for (JsonObject o : st.where("ecgOrders", o -> num(o, "orderStatus", 0) == 0 && (long) dbl(o, "createTimestamp") * 1000 < now)) {
            closeEcg(st, o);
        }
    }

    private static void closeEcg(State st, JsonObject o) {
        o.addProperty("orderStatus", 2);
        JsonObject buyer = st.find("users", "id", str(o, "buyerId"));
        if (buyer != null && dbl(o, "annuity") > 0) {
            coins(st, buyer, dbl(o, "annuity"), "订单关闭退还");
        }
    }

    /** Adds (or, negative, takes) coins and keeps the record the coin list shows: dataType 1 earned, 2 spent. */
    static void coins(State st, JsonObject user, double amount, String title) {
        user.addProperty("annuity", dbl(user, "annuity") + amount);
        JsonObject record = new JsonObject();
        record.addProperty("memberId", str(user, "id"));
        record.addProperty("dataType", amount > 0 ? "1" : "2");
        record.addProperty("title", title);
        record.addProperty("amount", amount);
        record.addProperty("createTime", State.now());
        st.add("annuityRecords", record);
    }

    /** A trade to pay at the provider: the Alipay order string or the WeChat Pay parameters the app hands on. */
    private static Map<String, Object> payment(State st, String kind, String ref, String way, double amount, String subject, String orderSn) {
        String tradeNo = "T" + st.newId() + System.currentTimeMillis();
        JsonObject p = new JsonObject();
        p.addProperty("tradeNo", tradeNo);
        p.addProperty("kind", kind);
        p.addProperty("ref", ref);
        p.addProperty("payWay", way);
        p.addProperty("amount", amount);
        p.addProperty("status", "WAIT");
        p.addProperty("createTime", State.now());
        st.add("payments", p);
        String result;
        if (way.equals("wx")) {
            JsonObject w = new JsonObject();
            w.addProperty("appId", str(st.object("config"), "wxAppId"));
            w.addProperty("partnerid", str(st.object("config"), "wxPartnerId"));
            w.addProperty("prepayid", tradeNo);
            w.addProperty("package", "Sign=WXPay");
            w.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            w.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.addProperty("paySign", Integer.toHexString((tradeNo + amount).hashCode()));
            result = w.toString();
        } else {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", tradeNo);
            biz.addProperty("total_amount", String.format("%.2f", amount));
            biz.addProperty("subject", subject);
            result = "app_id=" + str(st.object("config"), "alipayAppId") + "&method=alipay.trade.app.pay&biz_content=" + biz;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("channel", way);
        m.put("orderSn", orderSn);
        m.put("payWay", way);
        m.put("result", result);
        m.put("subject", subject);
        m.put("totalAmount", String.format("%.2f", amount));
        return m;
    }

    private static void check(State st, JsonObject me, JsonObject g, JsonObject spec, int n) {
        if (n < 1) {
            throw new ApiError(400, "最少购买1件");
        }
        if (num(spec, "count", 0) < n) {
            throw new ApiError(400, "库存不足");
        }
        if (num(g, "saleWay", 0) == 1) {
            String today = LocalDate.now().toString();
            String month = today.substring(0, 7);
            int day = 0, mine = 0;
            for (JsonObject o : st.where("mallOrders", o -> str(o, "goodsId").equals(str(g, "goodsId")) && num(o, "orderStatus", 0) != -1)) {
                day += str(o, "createTime").startsWith(today) ? num(o, "buyNum", 0) : 0;
                mine += str(o, "buyerId").equals(str(me, "id")) && str(o, "createTime").startsWith(month) ? num(o, "buyNum", 0) : 0;
            }
            if (day + n > num(g, "limitDayMax", 0)) {
                throw new ApiError(400, "今日已兑完");
            }
            if (mine + n > num(g, "limitMonthMax", 0)) {
                throw new ApiError(400, "每人每月限兑" + num(g, "limitMonthMax", 0) + "件");
            }
        }
        if (num(spec, "annuity", 0) * n > dbl(me, "annuity")) {
            throw new ApiError(400, "念币不足");
        }
    }

    private static JsonObject goods(State st, String goodsId) {
        JsonObject g = st.find("goods", "goodsId", goodsId);
        if (g == null || num(g, "status", 1) != 1) {
            throw new ApiError(400, "商品已下架");
        }
        return g;
    }

    private static JsonObject spec(JsonObject g, String specId) {
        for (JsonElement e : g.getAsJsonArray("specList")) {
            if (str(e.getAsJsonObject(), "specId").equals(specId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(400, "规格不存在");
    }

    /** Goods as the app reads them: links in full, the stock of all specs, what is left of today's limit. */
    private static JsonObject goodsView(StubServer s, JsonObject g) {
        JsonObject v = g.deepCopy();
        v.addProperty("coverUrl", s.absolute(str(g, "coverUrl")));
        JsonArray urls = new JsonArray();
        if (g.has("attachUrls")) {
            for (JsonElement e : g.getAsJsonArray("attachUrls")) {
                urls.add(s.absolute(e.getAsString()));
            }
        }
        v.add("attachUrls", urls);
        JsonArray specs = new JsonArray();
        int count = 0;
        for (JsonElement e : g.getAsJsonArray("specList")) {
            specs.add(specView(s, g, e.getAsJsonObject()));
            count += num(e.getAsJsonObject(), "count", 0);
        }
        v.add("specList", specs);
        v.addProperty("count", count);
        String today = LocalDate.now().toString();
        int sold = 0;
        for (JsonObject o : s.state.where("mallOrders", o -> str(o, "goodsId").equals(str(g, "goodsId")) && num(o, "orderStatus", 0) != -1
                && str(o, "createTime").startsWith(today))) {
            sold += num(o, "buyNum", 0);
        }
        v.addProperty("limitDayCount", Math.max(0, num(g, "limitDayMax", 0) - sold));
        return v;
    }

    private static JsonObject specView(StubServer s, JsonObject g, JsonObject spec) {
        JsonObject v = spec.deepCopy();
        v.addProperty("goodsId", num(g, "goodsId", 0));
        v.addProperty("coverUrl", s.absolute(str(spec, "coverUrl").isEmpty() ? str(g, "coverUrl") : str(spec, "coverUrl")));
        return v;
    }

    /** The caller's own order (not deleted), with the times past acted on; else a refusal. */
    private static JsonObject order(State st, Req r) {
        String me = r.myId();
        expire(st);
        JsonObject o = st.find("mallOrders", "orderId", r.var("orderId") != null ? r.var("orderId") : r.param("orderId", ""));
        if (o == null || !str(o, "buyerId").equals(me) || num(o, "isDel", 0) == 1) {
            throw new ApiError(400, "订单不存在");
        }
        return o;
    }

    private static JsonObject ecgOrder(State st, Req r, String orderSn) {
        String me = r.myId();
        expire(st);
        JsonObject o = st.find("ecgOrders", "orderSn", orderSn);
        if (o == null || !(str(o, "buyerId").equals(me) || str(o, "memberId").equals(me))) {
            throw new ApiError(400, "订单不存在");
        }
        return o;
    }

    private static JsonObject ecgPackage(State st, String packageSn) {
        JsonObject p = st.find("ecgPackages", "packageSn", packageSn);
        if (p == null || num(p, "isShow", 1) != 1) {
            throw new ApiError(400, "套餐不存在");
        }
        return p;
    }

    /** The caller's addresses, the default one first, each with its area names. */
    private static List<JsonObject> addresses(State st, JsonObject me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : st.where("addresses", a -> str(a, "yyMemberId").equals(str(me, "id")))) {
            l.add(addressView(st, a));
        }
        l.sort(Comparator.comparingInt(a -> -num(a, "isDefault", 0)));
        return l;
    }

    private static JsonObject addressView(State st, JsonObject a) {
        JsonObject v = a.deepCopy();
        for (int i = 1; i <= 3; i++) {
            JsonObject area = st.find("areas", "id", str(a, "areaId" + i));
            v.addProperty("areaTitle" + i, area == null ? "" : str(area, area.has("extName") ? "extName" : "name"));
        }
        return v;
    }

    private static JsonObject address(State st, Req r, String addId) {
        JsonObject a = st.find("addresses", "addId", addId);
        if (a == null || !str(a, "yyMemberId").equals(r.myId())) {
            throw new ApiError(400, "地址不存在");
        }
        return a;
    }

    /** Sets an address from the form, refused with the message the app shows when a part is missing or wrong. */
    private static void fillAddress(State st, JsonObject a, Req r) {
        String name = r.param("name", "").trim(), mobile = r.param("mobile", "").trim(), address = r.param("address", "").trim();
        if (name.isEmpty()) {
            throw new ApiError(400, "请输入收货人姓名");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(400, "请输入正确的手机号");
        }
        String pid = "0";
        for (int i = 1; i <= 3; i++) {
            JsonObject area = st.find("areas", "id", r.param("areaId" + i, "0"));
            if (area == null || !str(area, "pid").equals(pid)) {
                throw new ApiError(400, "请选择省市区");
            }
            pid = str(area, "id");
        }
        if (address.isEmpty()) {
            throw new ApiError(400, "请输入详细地址");
        }
        a.addProperty("name", name);
        a.addProperty("mobile", mobile);
        a.addProperty("address", address);
        for (int i = 1; i <= 3; i++) {
            a.addProperty("areaId" + i, Long.parseLong(r.param("areaId" + i)));
        }
    }

    private static double distance(JsonObject outlet, double lat, double lon) {
        double dLat = Math.toRadians(parse(str(outlet, "latitude")) - lat);
        double dLon = Math.toRadians(parse(str(outlet, "longitude")) - lon) * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dLat * dLat + dLon * dLon) * 6371;
    }

    private static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    private static long millis(String time) {
        return time.isEmpty() ? 0 : LocalDateTime.parse(time.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static double parse(String v) {
        try {
            return v == null ? Double.NaN : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }

    static int num(JsonObject o, String f, int def) {
        return o.has(f) && !o.get(f).isJsonNull() ? (int) o.get(f).getAsDouble() : def;
    }

    static double dbl(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsDouble() : 0;
    }
}
