// Stand-in of the app's backend server: the Home tab: who I see and my links to them ("likes"),
// their watches and what the watches reported ("readings" {memberId, imei, type, value, time}), remote measurements,
// watch alarms ("alarms" {memberId, imei, warningType 1 SOS / 2 fall / 7 atrial, time, address?, lat?, lon?}) and
// the emergency contacts ("memberSos"). A remote measurement the app asks for ("measureRequests") is answered by the
// watch at the first poll after the one that found it pending: with a value a test left in "watchValues"
// {imei, type, value}, else with the person's last value of that type; with none, the measurement fails (205).
// Day charts, abnormal readings: Health; AI TCM report, settings and AI cards: TcmRoutes. Removing, renaming and
// moving the people on Home are DeviceRoutes' link endpoints (removeImp, modifyImp, clientLikeSetSort).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes {
    /** Remote measurement kinds: the app's name, the reading types the watch reports, what it is called. */
    private static final String[][] MEASURES = {{"heartRates", "pul", "心率"}, {"bloodOxygen", "spo2", "血氧"},
            {"temperature", "temperature", "体温"}, {"bloodPressure", "sys,dia", "血压"}};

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
        s.get("autha/v3/main/getDeviceInfo/{imei}/{userId}", r -> {
            String member = visible(st, r, r.var("userId"));
            return deviceInfo(st, member, deviceOf(st, member, r.var("imei")));
        });
        s.post("autha/v3/main/getBatteryNum", r -> {
            JsonObject device = deviceOf(st, visible(st, r, r.param("memberId")), r.param("imei"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("batteryNum", device.get("batteryNum").getAsInt());
            m.put("batteryMode", device.get("batteryMode").getAsInt());
            return m;
        });
        s.get("autha/v3/client/getLocationStatus/{userId}", r -> {
            String me = r.myId();
            String member = r.var("userId");
            JsonObject like = link(st, me, member);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("locationStatus", me.equals(member) ? "1" : like == null ? "0" : like.get("locationStatus").getAsString());
            return m;
        });
        registerMeasures(s, st);
        registerAlarms(s, st);
        Health.register(s);
        TcmRoutes.register(s);
    }

    /** Remote measurements and the reminder to measure. */
    private static void registerMeasures(StubServer s, State st) {
        for (String[] kind : MEASURES) {
            s.post("autha/v3/main/" + kind[0] + "RemoteTest", r -> {
                String member = visible(st, r, r.param("memberId"));
                JsonObject device = deviceOf(st, member, r.param("imei"));
                if (kind[0].equals("bloodPressure") && !"p30".equals(Health.s(device, "devType"))) {
                    throw new ApiError(201, "该设备不支持血压测量");
                }
                if (pending(st, Health.s(device, "imei"), kind[0]) != null) {
                    throw new ApiError(201, "手表正在测量" + kind[2] + "，请稍后再试");
                }
                JsonObject q = new JsonObject();
                q.addProperty("imei", Health.s(device, "imei"));
                q.addProperty("memberId", member);
                q.addProperty("kind", kind[0]);
                q.addProperty("polls", 0);
                st.add("measureRequests", q);
                return null;
            });
            s.get("autha/v3/main/" + kind[0] + "RemoteData/{imei}/{memberId}", r -> {
                String member = visible(st, r, r.var("memberId"));
                String imei = Health.s(deviceOf(st, member, r.var("imei")), "imei");
                JsonObject q = pending(st, imei, kind[0]);
                if (q == null) {
                    throw new ApiError(205, "没有进行中的" + kind[2] + "测量");
                }
                if (q.get("polls").getAsInt() == 0) {
                    q.addProperty("polls", 1);
                    throw new ApiError(204, "测量中");
                }
                st.remove("measureRequests", o -> Health.s(o, "id").equals(Health.s(q, "id")));
                String[] types = kind[1].split(",");
                double[] values = measured(st, member, imei, types);
                if (values == null) {
                    throw new ApiError(205, kind[2] + "测量失败，请佩戴好手表后重试");
                }
                for (int i = 0; i < types.length; i++) {
                    JsonObject reading = new JsonObject();
                    reading.addProperty("memberId", member);
                    reading.addProperty("imei", imei);
                    reading.addProperty("type", types[i]);
                    reading.addProperty("value", values[i]);
                    reading.addProperty("time", State.now());
                    st.add("readings", reading);
                }
                return null;
            });
        }
        s.get("autha/devices/friHasVhSendNotice", r -> {
            String me = r.myId();
            String member = visible(st, r, r.param("memberId"));
            if (devicesOf(st, member).stream().noneMatch(d -> "P50".equals(Health.s(d, "devType")))) {
                throw new ApiError(201, "对方未绑定检测设备");
            }
            String since = State.time(java.time.LocalDateTime.now().minusMinutes(10));
            if (st.first("notices", o -> "测量提醒".equals(Health.s(o, "title")) && member.equals(Health.s(o, "yyMemberId"))
                    && me.equals(Health.s(o, "fromMemberId")) && Health.s(o, "createTime").compareTo(since) >= 0) != null) {
                throw new ApiError(201, "已提醒过对方，请10分钟后再试");
            }
            JsonObject like = link(st, member, me);
            JsonObject notice = new JsonObject();
            notice.addProperty("yyMemberId", Integer.parseInt(member));
            notice.addProperty("fromMemberId", me);
            notice.addProperty("type", "2");
            notice.addProperty("title", "测量提醒");
            notice.addProperty("ycontext", (like != null ? Health.s(like, "salName") : Health.s(r.me(), "nikeName")) + "提醒您测量健康数据");
            notice.addProperty("status", "0");
            notice.addProperty("createTime", State.now());
            st.add("notices", notice);
            return null;
        });
    }

    /** The watch's alarms (SOS, falls) and the emergency contacts. */
    private static void registerAlarms(StubServer s, State st) {
        s.post("autha/devices/watchStatus", r -> {
            String member = visible(st, r, r.param("yyMemberId", r.param("memberId")));
            String type = r.param("warningType", "1");
            String imei = r.param("imei", "");
            String date = r.param("date", "").trim();
            List<JsonObject> l = st.where("alarms", o -> Health.s(o, "memberId").equals(member) && Health.s(o, "warningType").equals(type)
                    && (imei.isEmpty() || Health.s(o, "imei").equals(imei)) && Health.s(o, "time").startsWith(date));
            l.sort(Comparator.comparing((JsonObject o) -> Health.s(o, "time")).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject o : l) {
                rows.add(alarm(o));
            }
            return page(rows, r.intParam("page", 1), r.intParam("size", 20));
        });
        // Where the watch was at the alarm: the position it reported nearest before it (else the first after it).
        s.get("autha/devices/remoteAddress/{id}", r -> {
            JsonObject a = st.find("alarms", "id", r.var("id"));
            if (a == null) {
                throw new ApiError(400, "记录不存在");
            }
            visible(st, r, Health.s(a, "memberId"));
            if (!a.has("lat")) {
                List<JsonObject> l = st.where("positions", o -> Health.s(o, "imei").equals(Health.s(a, "imei")));
                if (l.isEmpty()) {
                    throw new ApiError(201, "暂未获取到该记录的位置");
                }
                String t = Health.s(a, "time");
                JsonObject p = l.get(0);
                for (JsonObject o : l) {
                    String ot = Health.s(o, "time");
                    String pt = Health.s(p, "time");
                    boolean oBefore = ot.compareTo(t) <= 0;
                    if (oBefore != pt.compareTo(t) <= 0 ? oBefore : oBefore == ot.compareTo(pt) > 0) {
                        p = o;
                    }
                }
                a.addProperty("lat", Health.s(p, "lat"));
                a.addProperty("lon", Health.s(p, "lon"));
                a.addProperty("address", p.has("address") ? Health.s(p, "address") : "");
            }
            return alarm(a);
        });
        s.get("autha/v3/memberSos/sos", r -> {
            String member = visible(st, r, r.param("memberId", r.myId()));
            JsonObject c = st.find("memberSos", "memberId", member);
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"fname", "fphone", "sname", "sphone", "tname", "tphone"}) {
                m.put(k, c == null ? null : Health.s(c, k));
            }
            m.put("hasSos", c == null ? 0 : 1);
            return m;
        });
        s.post("autha/v3/memberSos/sos", r -> {
            String me = r.myId();
            String[][] pairs = {{"fname", "fphone", "第一"}, {"sname", "sphone", "第二"}, {"tname", "tphone", "第三"}};
            JsonObject c = new JsonObject();
            c.addProperty("memberId", me);
            for (String[] p : pairs) {
                String name = r.param(p[0], "").trim();
                String phone = r.param(p[1], "").trim();
                if (name.isEmpty() && (!phone.isEmpty() || p[2].equals("第一"))) {
                    throw new ApiError(201, "请填写" + p[2] + "联系人姓名");
                }
                if (!name.isEmpty() && !phone.matches("1[3-9]\\d{9}")) {
                    throw new ApiError(201, phone.isEmpty() ? "请填写" + p[2] + "联系人电话" : p[2] + "联系人电话格式不正确");
                }
                c.addProperty(p[0], name);
                c.addProperty(p[1], phone);
            }
            st.remove("memberSos", o -> Health.s(o, "memberId").equals(me));
            st.add("memberSos", c);
            return "保存成功";
        });
    }

    private static Map<String, Object> alarm(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.get("id").getAsInt());
        m.put("createTime", Health.s(o, "time"));
        m.put("address", o.has("address") ? Health.s(o, "address") : null);
        m.put("latitude", o.has("lat") ? Health.s(o, "lat") : null);
        m.put("longitude", o.has("lon") ? Health.s(o, "lon") : null);
        return m;
    }

    /** One page of rows as the app's PageResult reads it. */
    static Map<String, Object> page(List<?> rows, int page, int size) {
        Map<String, Object> m = new LinkedHashMap<>();
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * size));
        m.put("current", page);
        m.put("pages", (rows.size() + size - 1) / size);
        m.put("records", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        m.put("size", size);
        m.put("total", rows.size());
        return m;
    }

    private static JsonObject pending(State st, String imei, String kind) {
        return st.first("measureRequests", o -> Health.s(o, "imei").equals(imei) && Health.s(o, "kind").equals(kind));
    }

    /** The user as others may see them (no login data). */
    static JsonObject publicUser(State st, JsonObject user) {
        JsonObject u = user.deepCopy();
        u.remove("wechatOpenId");
        u.remove("annuity");
        VideoRoutes.addCounts(st, u);
        JsonObject device = first(devicesOf(st, user.get("id").getAsString()));
        if (device != null) {
            u.addProperty("imei", device.get("imei").getAsString());
        }
        u.addProperty("watchim", device == null ? "0" : "1");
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
            m.put("watchim", device == null ? "0" : "1");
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

    /** The person's watch with this imei; refused when the watch is not theirs. */
    static JsonObject deviceOf(State st, String member, String imei) {
        JsonObject d = device(st, imei);
        if (!member.equals(Health.s(d, "memberId"))) {
            throw new ApiError(400, "设备不存在");
        }
        return d;
    }

    /** The link from a user to a person they care about, or null. */
    static JsonObject link(State st, String userId, String memberId) {
        return st.first("likes", o -> Health.s(o, "userId").equals(userId) && Health.s(o, "memberId").equals(memberId));
    }

    /**
     * What the watch measures now, a value per type: one a test left in "watchValues" (used up), else the person's
     * last one; null when it has neither, as a watch that is not worn.
     */
    static double[] measured(State st, String member, String imei, String[] types) {
        double[] values = new double[types.length];
        for (int i = 0; i < types.length; i++) {
            String type = types[i];
            JsonObject set = st.first("watchValues", o -> imei.equals(Health.s(o, "imei")) && type.equals(Health.s(o, "type")));
            JsonObject last = Health.latest(st, member, type);
            if (set == null && last == null) {
                return null;
            }
            if (set != null) {
                st.remove("watchValues", o -> o == set);
            }
            values[i] = (set != null ? set : last).get("value").getAsDouble();
        }
        return values;
    }

    /** The person's id, when the caller is that person or cares about them; else a refusal. */
    static String visible(State st, Req r, String memberId) {
        String me = r.myId();
        if (me.equals(memberId) || link(st, me, memberId) != null) {
            return memberId;
        }
        throw new ApiError(403, "无权查看该用户");
    }

    /** The watch's latest values, their times, warnings and today's series, as the Home cards read them. */
    static Map<String, Object> deviceInfo(State st, String member, JsonObject device) {
        String imei = device.get("imei").getAsString();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("devType", device.get("devType").getAsString());
        m.put("batteryNum", device.get("batteryNum").getAsInt());
        m.put("batteryMode", device.get("batteryMode").getAsInt());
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
                {"ai_sbp", "tcmSbp", "tcmSbpCallbackTime", "tcmSbpWaring", "tcmSbpList"},
                {"ai_dbp", "tcmDbp", "tcmDbpCallbackTime", "tcmDbpWaring", "tcmDbpList"},
        };
        String last = null;
        for (String[] f : fields) {
            List<JsonObject> l = Health.readings(st, member, f[0]);
            l.removeIf(o -> !o.get("imei").getAsString().equals(imei));
            if (l.isEmpty()) {
                if (f[3] != null) {
                    m.put(f[3], 0);
                }
                m.put(f[4], new JsonArray());
                m.put(f[1], f[0].equals("pul") || f[0].equals("spo2") || f[0].equals("sys") || f[0].equals("dia") || f[0].equals("pedometer") ? (Object) 0 : "0");
                continue;
            }
            JsonObject latest = l.get(0);
            double v = latest.get("value").getAsDouble();
            boolean whole = f[0].equals("pul") || f[0].equals("spo2") || f[0].equals("sys") || f[0].equals("dia") || f[0].equals("pedometer");
            m.put(f[1], whole ? (Object) (int) v : Health.num(v));
            String time = latest.get("time").getAsString();
            m.put(f[2], time);
            if (f[3] != null) {
                // the cards read 2 as abnormal and 1 as normal; the AI readings' levels are 1 (at risk) and 0 (normal)
                m.put(f[3], (Health.abnormal(latest) ? 1 : 0) + (f[0].startsWith("ai_") ? 0 : 1));
            }
            boolean line = f[0].equals("pul") || f[0].equals("spo2") || f[0].equals("temperature") || f[0].equals("pedometer");
            m.put(f[4], line ? todayValues(l) : progressList(todayOf(l)));
            if (last == null || time.compareTo(last) > 0) {
                last = time;
            }
        }
        List<JsonObject> night = Health.night(st, member, imei, java.time.LocalDate.now().toString());
        long[] secs = Health.sleepSeconds(night);
        long all = Math.max(1, secs[0] + secs[1] + secs[2]);
        m.put("sleepTime", secs[1] + secs[2]);
        m.put("deepSleepPercent", (float) secs[2] / all);
        m.put("lightSleepPercent", (float) secs[1] / all);
        m.put("awakePercent", (float) secs[0] / all);
        m.put("sleepCallbackTime", night.isEmpty() ? "" : Health.s(night.get(night.size() - 1), "endTime"));
        m.put("lastCallbackTime", last);
        String today = java.time.LocalDate.now().toString();
        List<JsonObject> falls = st.where("alarms", o -> Health.s(o, "memberId").equals(member) && Health.s(o, "imei").equals(imei)
                && "2".equals(Health.s(o, "warningType")) && Health.s(o, "time").startsWith(today));
        m.put("tripNum", falls.size());
        m.put("tripNumCallbackTime", falls.stream().map(o -> Health.s(o, "time")).max(String::compareTo).orElse(null));
        m.put("sosNum", st.where("alarms", o -> Health.s(o, "memberId").equals(member) && "1".equals(Health.s(o, "warningType"))
                && Health.s(o, "time").startsWith(today)).size());
        Map<String, Integer> remote = new LinkedHashMap<>();
        for (String[] kind : MEASURES) {
            remote.put(kind[0], pending(st, imei, kind[0]) == null ? 0 : 1);
        }
        m.put("remoteTestStatus", remote);
        m.put("showTcmBp", "L19".equals(Health.s(device, "devType")) && m.containsKey("tcmSbp") ? 1 : 0);
        m.put("tcmList", TcmRoutes.homeCards(st, member, imei));
        m.put("tcmlastTime", TcmRoutes.lastReportTime(st, member, imei));
        return m;
    }

    /** Today's readings of a list that is newest first, oldest first. */
    static List<JsonObject> todayOf(List<JsonObject> newestFirst) {
        String today = java.time.LocalDate.now().toString();
        List<JsonObject> out = new ArrayList<>();
        for (int i = newestFirst.size() - 1; i >= 0; i--) {
            if (Health.s(newestFirst.get(i), "time").startsWith(today)) {
                out.add(newestFirst.get(i));
            }
        }
        return out;
    }

    private static JsonArray todayValues(List<JsonObject> newestFirst) {
        JsonArray a = new JsonArray();
        for (JsonObject o : todayOf(newestFirst)) {
            a.add(o.get("value").getAsFloat());
        }
        return a;
    }

    /** Readings as the progress bars of a card: value, share of 1.5 times the top of the range, abnormal flag. */
    static JsonArray progressList(List<JsonObject> readings) {
        JsonArray series = new JsonArray();
        for (JsonObject o : readings) {
            JsonObject p = new JsonObject();
            p.addProperty("value", o.get("value").getAsFloat());
            double[] range = Health.range(Health.s(o, "type"));
            p.addProperty("progress", range == null ? 0 : (int) Math.min(100, 100 * o.get("value").getAsDouble() / (range[1] * 1.5)));
            p.addProperty("type", Health.abnormal(o) ? 1 : 0);
            series.add(p);
        }
        return series;
    }

    private static JsonObject first(List<JsonObject> l) {
        return l.isEmpty() ? null : l.get(0);
    }
}
