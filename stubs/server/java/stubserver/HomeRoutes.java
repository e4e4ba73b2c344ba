// Stand-in of the app's backend server: the Home tab (who I see, their watches and what the watches reported).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state;
        s.get("autha/client/qr", r -> {
            JsonObject me = r.me();
            Map<String, Object> qr = new LinkedHashMap<>();
            qr.put("id", me.get("id").getAsInt());
            qr.put("uid", me.get("uid").getAsString());
            return qr;
        });
        s.get("autha/v3/client/info/{id}", r -> {
            r.me();
            JsonObject user = st.find("users", "id", r.var("id"));
            if (user == null) {
                throw new ApiError(400, "用户不存在");
            }
            return publicUser(st, user);
        });
        s.get("autha/v3/client/clientLikeListHome", r -> likeList(st, r.myId()));
        s.get("autha/v3/main/index/{userId}", r -> {
            String member = visible(st, r, r.var("userId"));
            Map<String, Object> data = new LinkedHashMap<>();
            List<JsonObject> devices = devicesOf(st, member);
            data.put("devices", devices);
            data.put("healthScore", devices.isEmpty() ? null : String.valueOf(Health.score(st, member)));
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject o : Health.lastDays(st, member, 7)) {
                if (Health.abnormal(o)) {
                    counts.merge(Health.title(o.get("type").getAsString()) + "异常", 1, Integer::sum);
                }
            }
            List<Map<String, Object>> exceptions = new ArrayList<>();
            counts.forEach((title, n) -> {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("title", title);
                e.put("exceptionNum", n);
                exceptions.add(e);
            });
            data.put("exceptionList", exceptions);
            return data;
        });
        s.get("autha/v3/main/getDeviceInfo/{imei}/{userId}", r -> deviceInfo(st, visible(st, r, r.var("userId")), device(st, r.var("imei"))));
        s.post("autha/v3/main/getBatteryNum", r -> {
            visible(st, r, r.param("memberId"));
            JsonObject device = device(st, r.param("imei"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("batteryNum", device.get("batteryNum").getAsInt());
            m.put("batteryMode", device.get("batteryMode").getAsInt());
            return m;
        });
        s.get("autha/v3/client/getLocationStatus/{userId}", r -> {
            String me = r.myId();
            String member = r.var("userId");
            JsonObject like = st.first("likes", o -> o.get("userId").getAsString().equals(me) && o.get("memberId").getAsString().equals(member));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("locationStatus", me.equals(member) ? "1" : like == null ? "0" : like.get("locationStatus").getAsString());
            return m;
        });
    }

    /** The user as others may see them (no login data). */
    static JsonObject publicUser(State st, JsonObject user) {
        JsonObject u = user.deepCopy();
        u.remove("wechatOpenId");
        u.remove("annuity");
        JsonObject device = first(devicesOf(st, user.get("id").getAsString()));
        if (device != null) {
            u.addProperty("imei", device.get("imei").getAsString());
        }
        return u;
    }

    /** The people the user cares about, pinned first, then by their sort order. */
    static List<Map<String, Object>> likeList(State st, String me) {
        List<JsonObject> likes = st.where("likes", o -> o.get("userId").getAsString().equals(me));
        likes.sort(Comparator.comparing((JsonObject o) -> -o.get("imp").getAsInt()).thenComparing(o -> o.get("sort").getAsInt()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject like : likes) {
            JsonObject member = st.find("users", "id", like.get("memberId").getAsString());
            if (member == null) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", member.get("id").getAsInt());
            m.put("impId", like.get("id").getAsInt());
            m.put("salName", like.get("salName").getAsString());
            m.put("nikeName", member.get("nikeName").getAsString());
            m.put("avatar", member.get("avatar").getAsString());
            JsonObject device = first(devicesOf(st, member.get("id").getAsString()));
            m.put("imei", device == null ? "" : device.get("imei").getAsString());
            m.put("locationStatus", like.get("locationStatus").getAsString());
            m.put("cycle", member.has("cycle") ? member.get("cycle").getAsInt() : 30);
            out.add(m);
        }
        return out;
    }

    /** A person's watches, the pinned one first. */
    static List<JsonObject> devicesOf(State st, String memberId) {
        List<JsonObject> l = st.where("devices", o -> o.get("memberId").getAsString().equals(memberId));
        l.sort(Comparator.comparing((JsonObject o) -> -o.get("topOn").getAsInt()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : l) {
            JsonObject c = d.deepCopy();
            c.addProperty("yyDevicesId", d.get("id").getAsLong());
            c.addProperty("yyMemberId", d.get("memberId").getAsLong());
            out.add(c);
        }
        return out;
    }

    static JsonObject device(State st, String imei) {
        JsonObject d = st.find("devices", "imei", imei);
        if (d == null) {
            throw new ApiError(400, "设备不存在");
        }
        return d;
    }

    /** The person's id, when the caller is that person or cares about them; else a refusal. */
    static String visible(State st, Req r, String memberId) {
        String me = r.myId();
        if (me.equals(memberId) || st.first("likes", o -> o.get("userId").getAsString().equals(me)
                && o.get("memberId").getAsString().equals(memberId)) != null) {
            return memberId;
        }
        throw new ApiError(403, "无权查看该用户");
    }

    /** The watch's latest values, their times, warnings and today's series, as the Home cards read them. */
    static Map<String, Object> deviceInfo(State st, String member, JsonObject device) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("devType", device.get("devType").getAsString());
        m.put("batteryNum", device.get("batteryNum").getAsInt());
        m.put("batteryMode", device.get("batteryMode").getAsInt());
        m.put("showTcmBp", st.find("tcmBp", "imei", device.get("imei").getAsString()) == null ? 0 : 1);
        String[][] fields = {
                {"pul", "heartRate", "heartRateCallbackTime", "heartRateWaring", "heartRateList"},
                {"spo2", "oxygen", "oxygenCallbackTime", "oxygenWaring", "oxygenList"},
                {"temperature", "temperature", "temperatureCallbackTime", "temperatureWaring", "temperatureList"},
                {"sys", "sdp", "sdpCallbackTime", "sdpWaring", "sdpList"},
                {"dia", "dbp", "dbpCallbackTime", "dbpWaring", "dbpList"},
                {"pedometer", "pedometer", "pedometerCallbackTime", null, "pedometerList"},
                {"glu", "bloodSugar", "bloodSugarCallbackTime", "bloodSugarWaring", "bloodSugarList"},
                {"glu_pre", "bloodSugarPre", "bloodSugarPreCallbackTime", "bloodSugarPreWaring", "bloodSugarPreList"},
                {"cho", "cho", "choCallbackTime", "choWaring", "choList"},
                {"tri", "tri", "triCallbackTime", "triWaring", "triList"},
                {"uri", "uri", "uriCallbackTime", "uriWaring", "uriList"},
        };
        String today = java.time.LocalDate.now().toString();
        String last = null;
        for (String[] f : fields) {
            List<JsonObject> l = Health.readings(st, member, f[0]);
            l.removeIf(o -> !o.get("imei").getAsString().equals(device.get("imei").getAsString()));
            if (l.isEmpty()) {
                continue;
            }
            JsonObject latest = l.get(0);
            double v = latest.get("value").getAsDouble();
            boolean whole = f[0].equals("pul") || f[0].equals("spo2") || f[0].equals("sys") || f[0].equals("dia") || f[0].equals("pedometer");
            if (whole) {
                m.put(f[1], (int) v);
            } else {
                m.put(f[1], Health.num(v));
            }
            String time = latest.get("time").getAsString();
            m.put(f[2], time);
            if (f[3] != null) {
                m.put(f[3], Health.abnormal(latest) ? 1 : 0);
            }
            JsonArray series = new JsonArray();
            for (int i = l.size() - 1; i >= 0; i--) {
                JsonObject o = l.get(i);
                if (!o.get("time").getAsString().startsWith(today)) {
                    continue;
                }
                if (f[4].endsWith("List") && (f[0].equals("pul") || f[0].equals("spo2") || f[0].equals("temperature") || f[0].equals("pedometer"))) {
                    series.add(o.get("value").getAsFloat());
                } else {
                    JsonObject p = new JsonObject();
                    p.addProperty("value", o.get("value").getAsFloat());
                    double[] range = Health.range(f[0]);
                    p.addProperty("progress", range == null ? 0 : (int) Math.min(100, 100 * o.get("value").getAsDouble() / (range[1] * 1.5)));
                    p.addProperty("type", Health.abnormal(o) ? 1 : 0);
                    series.add(p);
                }
            }
            m.put(f[4], series);
            if (last == null || time.compareTo(last) > 0) {
                last = time;
            }
        }
        m.put("lastCallbackTime", last);
        m.put("sosNum", st.where("alarms", o -> o.get("memberId").getAsString().equals(member) && "1".equals(o.get("warningType").getAsString())).size());
        Map<String, Integer> remote = new LinkedHashMap<>();
        for (String k : new String[]{"heartRates", "temperature", "bloodOxygen", "bloodPressure"}) {
            remote.put(k, 0);
        }
        m.put("remoteTestStatus", remote);
        return m;
    }

    private static JsonObject first(List<JsonObject> l) {
        return l.isEmpty() ? null : l.get(0);
    }
}
