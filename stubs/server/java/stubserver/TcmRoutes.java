// Stand-in of the app's backend server: the watch's AI TCM (pulse) checks. A check the watch reported
// is a "tcmReports" record {memberId, imei, time, heart, yin, yang, dampness, stasis, constitution, organs[],
// meridians{name: value}, risks{name: level 0-3}}; the report, its risk counts and advice are worked out from it.
// AI readings are "readings" of types ai_* (risk level 0-3, or mmHg for ai_sbp/ai_dbp); the cards a watch shows on
// Home are kept per imei in "aiSettings" {imei, types[]}; pulse settings live on the user record.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TcmRoutes {
    static final String[][] AI_TYPES = {{"ai_phar", "咽炎"}, {"ai_ami", "心梗"}, {"ai_depr", "抑郁"}, {"ai_anxiety", "焦虑"},
            {"ai_tire", "疲劳"}, {"ai_sleep", "睡眠"}, {"ai_ga", "胃炎"}, {"ai_bg", "血糖"}, {"ai_tc", "血脂"}, {"ai_im", "免疫力"},
            {"ai_cs", "颈椎病"}, {"ai_scol", "脊柱不正"}, {"ai_gm", "胃动力不足"}, {"ai_rf", "肾功能减退"}, {"ai_cci", "脑供血不足"}};
    /** The cards a watch shows until its owner chooses. */
    private static final List<String> DEFAULT_CARDS = Arrays.asList("ai_phar", "ai_ami", "ai_sleep", "ai_tire");
    static final String[] LEVELS = {"正常", "低风险", "中风险", "高风险"};

    private TcmRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state;
        s.get("autha/v3/devices/tcm/report/{userId}/{imei}", r -> report(st, r, r.var("userId"), r.var("imei"), null));
        s.get("autha/v3/devices/tcm/report/{userId}/{tcmId}/{imei}", r -> report(st, r, r.var("userId"), r.var("imei"), r.var("tcmId")));
        s.post("autha/v3/devices/tcm/history", r -> {
            String member = HomeRoutes.visible(st, r, r.param("yyMemberId"));
            String imei = Health.s(HomeRoutes.deviceOf(st, member, r.param("imei")), "imei");
            String from = Health.day(r.param("stime", "2000-01-01"));
            String to = Health.day(r.param("etime", LocalDate.now().toString()));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject o : reports(st, member, imei)) {
                String d = Health.s(o, "time").substring(0, 10);
                if (d.compareTo(from) >= 0 && d.compareTo(to) <= 0) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", o.get("id").getAsInt());
                    m.put("gendate", Health.s(o, "time"));
                    m.put("heart", Health.s(o, "heart"));
                    rows.add(m);
                }
            }
            return HomeRoutes.page(rows, r.intParam("page", 1), r.intParam("size", 10));
        });
        s.get("autha/client/getMemberTcm", r -> {
            JsonObject me = r.me();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tcmAutoCheck", me.has("tcmAutoCheck") ? me.get("tcmAutoCheck").getAsInt() : 1);
            m.put("tcmRemind", me.has("tcmRemind") ? me.get("tcmRemind") : StubServer.GSON.toJsonTree(Arrays.asList("08:00", "12:00", "20:00")));
            m.put("tcmRemindStatus", me.has("tcmRemindStatus") ? me.get("tcmRemindStatus").getAsInt() : 0);
            return m;
        });
        s.post("autha/client/setMemberTcm", r -> {
            JsonObject me = r.me();
            int auto = r.intParam("tcmAutoCheck", 0);
            int status = r.intParam("tcmRemindStatus", -1);
            JsonElement times = r.json().get("tcmRemind");
            if (auto < -1 || auto > 4 || auto == 0) {
                throw new ApiError(400, "请选择自动诊脉方式");
            }
            if (status != 0 && status != 1 || times == null || !times.isJsonArray() || times.getAsJsonArray().size() != 3) {
                throw new ApiError(400, "提醒设置不正确");
            }
            for (JsonElement t : times.getAsJsonArray()) {
                if (!t.getAsString().matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                    throw new ApiError(400, "提醒时间不正确");
                }
            }
            me.addProperty("tcmAutoCheck", auto);
            me.add("tcmRemind", times.deepCopy());
            me.addProperty("tcmRemindStatus", status);
            return null;
        });
        s.put("autha/devices/tcmConf/{status}", r -> {
            String status = r.var("status");
            if (!status.equals("0") && !status.equals("1")) {
                throw new ApiError(400, "参数错误");
            }
            r.me().addProperty("tcmStatus", Integer.parseInt(status));
            return null;
        });
        s.get("autha/v3/tcm/index/{imei}/{userId}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("userId"));
            JsonObject device = HomeRoutes.deviceOf(st, member, r.var("imei"));
            Map<String, Object> info = HomeRoutes.deviceInfo(st, member, device);
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"tcmSbp", "tcmSbpCallbackTime", "tcmSbpWaring", "tcmSbpList", "tcmDbp", "tcmDbpCallbackTime", "tcmDbpWaring", "tcmDbpList"}) {
                m.put(k, info.get(k));
            }
            List<String> added = cardTypes(st, Health.s(device, "imei"));
            List<Map<String, Object>> cards = new ArrayList<>();
            for (String[] t : AI_TYPES) {
                cards.add(card(st, member, Health.s(device, "imei"), t, added.contains(t[0])));
            }
            m.put("tcmList", cards);
            return m;
        });
        s.get("autha/v3/tcm/custom/{imei}", r -> {
            JsonObject device = HomeRoutes.deviceOf(st, r.myId(), r.var("imei"));
            List<String> added = cardTypes(st, Health.s(device, "imei"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] t : AI_TYPES) {
                out.add(card(st, r.myId(), Health.s(device, "imei"), t, added.contains(t[0])));
            }
            return out;
        });
        s.post("autha/v3/tcm/addAiSetting/{imei}/{type}", r -> setCard(st, r, true));
        s.post("autha/v3/tcm/cancelAiSetting/{imei}/{type}", r -> setCard(st, r, false));
        s.get("autha/v3/devicesAiTime/{mod}/{date}/{type}/{userId}/{imei}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("userId"));
            String imei = Health.s(HomeRoutes.deviceOf(st, member, r.var("imei")), "imei");
            String type = r.var("type");
            if (Health.range(type) == null && title(type) == null) {
                throw new ApiError(400, "类型不存在");
            }
            Map<String, Object> m = Health.dayData(st, member, imei, type, Health.day(r.var("date")));
            if (Health.range(type) == null) {
                for (Object p : (List<?>) m.get("chart")) {
                    @SuppressWarnings("unchecked") Map<String, Object> point = (Map<String, Object>) p;
                    point.put("showValue", LEVELS[Health.band(type, (Double) point.get("value"))]);
                }
            }
            return m;
        });
    }

    /** The AI cards a watch shows on its owner's Home, in the order chosen. */
    static List<Map<String, Object>> homeCards(State st, String member, String imei) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String type : cardTypes(st, imei)) {
            out.add(card(st, member, imei, new String[]{type, title(type)}, true));
        }
        return out;
    }

    static String lastReportTime(State st, String member, String imei) {
        List<JsonObject> l = reports(st, member, imei);
        return l.isEmpty() ? "" : Health.s(l.get(0), "time");
    }

    /** The pulse-check notice switch of a user (on until turned off). */
    static int tcmStatus(JsonObject user) {
        return user.has("tcmStatus") ? user.get("tcmStatus").getAsInt() : 1;
    }

    private static Object setCard(State st, Req r, boolean add) {
        String imei = Health.s(HomeRoutes.deviceOf(st, r.myId(), r.var("imei")), "imei");
        String type = r.var("type");
        if (title(type) == null) {
            throw new ApiError(400, "卡片不存在");
        }
        List<String> types = new ArrayList<>(cardTypes(st, imei));
        if (add == types.contains(type)) {
            throw new ApiError(201, add ? "该卡片已添加" : "该卡片未添加");
        }
        if (add) {
            types.add(type);
        } else {
            types.remove(type);
        }
        st.remove("aiSettings", o -> Health.s(o, "imei").equals(imei));
        JsonObject set = new JsonObject();
        set.addProperty("imei", imei);
        set.add("types", StubServer.GSON.toJsonTree(types));
        st.add("aiSettings", set);
        return null;
    }

    private static List<String> cardTypes(State st, String imei) {
        JsonObject set = st.find("aiSettings", "imei", imei);
        if (set == null) {
            return DEFAULT_CARDS;
        }
        List<String> out = new ArrayList<>();
        for (JsonElement e : set.getAsJsonArray("types")) {
            out.add(e.getAsString());
        }
        return out;
    }

    private static String title(String type) {
        for (String[] t : AI_TYPES) {
            if (t[0].equals(type)) {
                return t[1];
            }
        }
        return null;
    }

    /** One AI card: its latest level (-1 with no reading yet) and whether it is on the watch's Home. */
    private static Map<String, Object> card(State st, String member, String imei, String[] t, boolean added) {
        List<JsonObject> l = Health.readings(st, member, t[0]);
        l.removeIf(o -> !imei.equals(Health.s(o, "imei")));
        int level = l.isEmpty() ? -1 : Health.band(t[0], l.get(0).get("value").getAsDouble());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", t[0]);
        m.put("title", t[1]);
        m.put("isAdd", added ? 1 : 0);
        m.put("warningType", level);
        m.put("warningName", level < 0 ? "暂无数据" : LEVELS[level]);
        m.put("warningUrlKey", t[1]);
        return m;
    }

    private static List<JsonObject> reports(State st, String member, String imei) {
        List<JsonObject> l = st.where("tcmReports", o -> Health.s(o, "memberId").equals(member) && Health.s(o, "imei").equals(imei));
        l.sort((a, b) -> Health.s(b, "time").compareTo(Health.s(a, "time")));
        return l;
    }

    /** The newest check (or the one asked for) as the report page reads it. */
    private static Map<String, Object> report(State st, Req r, String userId, String imeiText, String tcmId) {
        String member = HomeRoutes.visible(st, r, userId);
        String imei = Health.s(HomeRoutes.deviceOf(st, member, imeiText), "imei");
        List<JsonObject> all = reports(st, member, imei);
        JsonObject o = all.isEmpty() ? null : all.get(0);
        if (tcmId != null) {
            o = all.stream().filter(x -> Health.s(x, "id").equals(tcmId)).findFirst().orElseThrow(() -> new ApiError(400, "报告不存在"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("hasReport", o == null ? 0 : 1);
        if (o == null) {
            return m;
        }
        int[] counts = new int[4];
        List<Map<String, String>> risks = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("risks").entrySet()) {
            int level = Math.max(0, Math.min(3, e.getValue().getAsInt()));
            counts[level]++;
            risks.add(item(e.getKey(), String.valueOf(level), LEVELS[level]));
        }
        m.put("gendate", Health.s(o, "time"));
        m.put("lastTimeTcmDay", (int) ChronoUnit.DAYS.between(LocalDate.parse(Health.s(all.get(0), "time").substring(0, 10)), LocalDate.now()));
        m.put("normal", counts[0]);
        m.put("lowrisk", counts[1]);
        m.put("midrisk", counts[2]);
        m.put("highrisk", counts[3]);
        double yin = o.get("yin").getAsDouble();
        double yang = o.get("yang").getAsDouble();
        double damp = o.get("dampness").getAsDouble();
        double stasis = o.get("stasis").getAsDouble();
        Map<String, Object> rep = new LinkedHashMap<>();
        rep.put("heart", Arrays.asList(item("心率", Health.s(o, "heart"), null)));
        rep.put("risk_estimate", risks);
        rep.put("physical_dialectics", Arrays.asList(item(Health.s(o, "constitution"), null, null)));
        List<Map<String, String>> organs = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("organs")) {
            organs.add(item(e.getAsString(), null, null));
        }
        rep.put("dirty_dialectic", organs);
        rep.put("factor_interpretation", Arrays.asList(item("阴指数", Health.num(yin), null), item("阳指数", Health.num(yang), null),
                item("湿气指数", Health.num(damp), null), item("血瘀指数", Health.num(stasis), null)));
        List<Map<String, String>> meridians = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("meridians").entrySet()) {
            meridians.add(item(e.getKey(), String.valueOf(e.getValue().getAsInt()), null));
        }
        rep.put("meridian_bar_chart", meridians);
        List<Map<String, String>> diet = new ArrayList<>();
        List<Map<String, String>> sports = new ArrayList<>();
        List<Map<String, String>> therapy = new ArrayList<>();
        if (damp > 3) {
            diet.add(item("薏米赤小豆粥", null, null));
            sports.add(item("快走至微微出汗", null, null));
        }
        if (stasis > 3) {
            diet.add(item("山楂玫瑰花茶", null, null));
            therapy.add(item("按揉血海穴", null, null));
        }
        if (yang < 40) {
            diet.add(item("生姜羊肉汤", null, null));
            therapy.add(item("艾灸关元穴", null, null));
        }
        if (yin < 40) {
            diet.add(item("百合银耳羹", null, null));
            sports.add(item("太极拳", null, null));
        }
        rep.put("dietary_advice", diet);
        rep.put("sports_advice", sports);
        rep.put("physical_therapy_advice", therapy);
        m.put("report", rep);
        return m;
    }

    private static Map<String, String> item(String content, String value, String valueFormat) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("content", content);
        m.put("keyword", content);
        m.put("value", value);
        m.put("valueFormat", valueFormat);
        return m;
    }
}
