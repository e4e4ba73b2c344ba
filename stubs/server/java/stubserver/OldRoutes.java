// Stand-in of the app's backend server: the screens that nothing in today's app reaches. The old
// health home page (a person's device summary, remote measurements in "measureRequests" as Home's, 念币, the watch's
// chat account), the old watch settings (the user's push switches "tuiSongSet", the alarm ranges and the wear/sleep
// switches kept in the watch's "watchSettings" as the device settings keep them), the old SOS screen (the first two
// contacts of "memberSos"), the old health history and statistics and data-detail pages (computed from the readings),
// the readings of a Bluetooth blood pressure cuff, and voice messages with a watch ("amrMessages").
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OldRoutes {
    /** Remote measurements: the old paths' names, Home's kind, the reading types, what it is called. */
    private static final String[][] MEASURES = {{"heartRates", "heartRate", "heartRates", "pul", "心率"},
            {"bloodOxygen", "oxygen", "bloodOxygen", "spo2", "血氧"}, {"temperature", "temperature", "temperature", "temperature", "体温"},
            {"bloodPressure", "dp", "bloodPressure", "sys,dia", "血压"}};
    /** Old names of the alarm ranges and the names the device settings keep them under. */
    private static final String[][] RANGE_NAMES = {{"hrmThresholdLow", "hrLow"}, {"hrmThresholdHigh", "hrHigh"},
            {"bpCorrectionHigh", "sdpLow"}, {"bpThresholdHigh", "sdpHigh"}, {"bpCorrectionLow", "dbpLow"}, {"bpThresholdLow", "dbpHigh"},
            {"oxygenLow", "oxygenLow"}, {"oxygenHigh", "oxygenHigh"}, {"temperatureLow", "temperatureLow"},
            {"temperatureHigh", "temperatureHigh"}, {"bloodSugarLow", "bloodSugarLow"}, {"bloodSugarHigh", "bloodSugarHigh"},
            {"bloodSugarPreLow", "bloodSugarPreLow"}, {"bloodSugarPreHigh", "bloodSugarPreHigh"}, {"dgcLow", "dgcLow"},
            {"dgcHigh", "dgcHigh"}, {"gyszLow", "gyszLow"}, {"gyszHigh", "gyszHigh"}, {"nsLow", "nsLow"}, {"nsHigh", "nsHigh"},
            {"xfcdLow", "xfcdLow"}, {"xfcdHigh", "xfcdHigh"}};
    /** Push codes of the old watch settings, all on until the user turns one off. */
    private static final int[] PUSH_CODES = {5, 7, 8, 9, 10, 12, 13, 14, 15, 16};
    /** Reading type, the field of a data-detail dot (and the prefix of its day range), the name of its list. */
    private static final String[][] DETAIL = {{"pul", "pul", "Pul"}, {"spo2", "spo2", "Spo2"}, {"temperature", "temperature", "Tem"},
            {"sys", "sys", "Sys"}, {"dia", "dia", "Dia"}, {"glu", "glu", "Glu"}, {"glu_pre", "gluPre", "GluPre"}, {"cho", "cho", "Cho"},
            {"tri", "tri", "Tri"}, {"uri", "uri", "Uri"}};

    private OldRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state;
        registerHealthPage(s, st);
        registerSettings(s, st);
        registerHistory(s, st);
        registerOthers(s, st);
    }

    /** The old health home page. */
    private static void registerHealthPage(StubServer s, State st) {
        s.get("autha/devices/info/{id}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("id"));
            JsonObject device = firstDevice(st, member);
            JsonObject latest = Health.latest(st, member, null);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("battery", device.get("batteryNum").getAsInt());
            m.put("health", (double) Health.score(st, member));
            m.put("lastTestTime", latest == null ? null : Health.s(latest, "time"));
            return m;
        });
        s.get("autha/devices/showData/{id}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("id"));
            List<JsonObject> devices = HomeRoutes.devicesOf(st, member);
            Map<String, Object> m = devices.isEmpty() ? new LinkedHashMap<>() : HomeRoutes.deviceInfo(st, member, devices.get(0));
            String today = LocalDate.now().toString();
            List<JsonObject> af = st.where("alarms", o -> member.equals(Health.s(o, "memberId")) && "7".equals(Health.s(o, "warningType"))
                    && Health.s(o, "time").startsWith(today));
            m.put("atrialFibrillationNum", af.size());
            m.put("atrialFibrillationNumCallbackTime", af.stream().map(o -> Health.s(o, "time")).max(String::compareTo).orElse(null));
            String[][] bits = {{"oxygenWaring", "0"}, {"heartRateWaring", "1"}, {"sdpWaring", "2"}, {"dbpWaring", "3"},
                    {"temperatureWaring", "6"}, {"bloodSugarWaring", "7"}, {"choWaring", "8"}, {"triWaring", "9"},
                    {"uriWaring", "10"}, {"bloodSugarPreWaring", "15"}};
            int coding = af.isEmpty() ? 0 : 1 << 11;
            for (String[] b : bits) {
                if (Integer.valueOf(2).equals(m.get(b[0]))) {
                    coding |= 1 << Integer.parseInt(b[1]);
                }
            }
            m.put("heathCoding", coding);
            m.putIfAbsent("devType", "000");
            JsonObject sleep = Health.latest(st, member, "sleep");
            if (sleep != null) {
                m.put("sleepTime", sleep.get("value").getAsInt());
                m.put("sleepCallbackTime", Health.s(sleep, "time"));
            }
            Map<String, Object> week = MeRoutes.proportion(MeRoutes.days(st, member), 1, MeRoutes.span(1, 0));
            m.put("health", Health.num((Float) week.get("healthRationPercent")));
            m.put("subHealth", Health.num((Float) week.get("subHealthRationPercent")));
            m.put("unHealth", Health.num((Float) week.get("poorRationPercent")));
            m.put("unKnow", Health.num((Float) week.get("unknowRationPercent")));
            return m;
        });
        for (String[] kind : MEASURES) {
            s.put("autha/devices/" + kind[0], r -> {
                String member = HomeRoutes.visible(st, r, r.param("memberId", ""));
                JsonObject device = firstDevice(st, member);
                if (device.get("batteryNum").getAsInt() <= 0) {
                    throw new ApiError(201, "手表没有信号");
                }
                if (pending(st, member, kind[2]) != null) {
                    throw new ApiError(400, "手表正在测量" + kind[4] + "，请稍后再试");
                }
                JsonObject q = new JsonObject();
                q.addProperty("imei", Health.s(device, "imei"));
                q.addProperty("memberId", member);
                q.addProperty("kind", kind[2]);
                q.addProperty("polls", 0);
                st.add("measureRequests", q);
                return null;
            });
            // The watch answers at the poll after the one that found the measurement going: with a value a test left in
            // "watchValues", else with the person's last value; with none it was not worn (205).
            s.get("autha/devices/remoteData/" + kind[1] + "/{id}", r -> {
                String member = HomeRoutes.visible(st, r, r.var("id"));
                JsonObject q = pending(st, member, kind[2]);
                if (q == null) {
                    throw new ApiError(400, "没有进行中的" + kind[4] + "测量");
                }
                if (q.get("polls").getAsInt() == 0) {
                    q.addProperty("polls", 1);
                    throw new ApiError(204, "测量中");
                }
                st.remove("measureRequests", o -> o == q);
                String imei = Health.s(q, "imei");
                String[] types = kind[3].split(",");
                double[] values = HomeRoutes.measured(st, member, imei, types);
                if (values == null) {
                    throw new ApiError(205, "检测到手表未佩戴");
                }
                for (int i = 0; i < types.length; i++) {
                    addReading(st, member, imei, types[i], values[i], null);
                }
                return null;
            });
        }
        s.get("autha/devices/hasRemoteData/{id}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("id"));
            return one("hasRemote", st.first("measureRequests", o -> member.equals(Health.s(o, "memberId"))) != null);
        });
        s.get("autha/devices/restReTime/{id}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("id"));
            return one("pending", st.where("measureRequests", o -> member.equals(Health.s(o, "memberId"))).size());
        });
        s.get("autha/annuity/{id}", r -> {
            JsonObject user = st.find("users", "id", HomeRoutes.visible(st, r, r.var("id")));
            return one("annuity", String.format(java.util.Locale.US, "%.2f", user.has("annuity") ? user.get("annuity").getAsDouble() : 0));
        });
        // The watch's own chat account is its imei.
        s.get("autha/letter/getWatchIMUserId", r -> {
            JsonObject device = HomeRoutes.device(st, r.param("imei", ""));
            JsonObject member = st.find("users", "id", HomeRoutes.visible(st, r, Health.s(device, "memberId")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("UserID", Health.s(device, "imei"));
            m.put("nikeName", r.param("nikeName", Health.s(device, "devName")));
            m.put("avatar", Health.s(member, "avatar"));
            return m;
        });
    }

    /** The old watch settings and SOS contacts. */
    private static void registerSettings(StubServer s, State st) {
        s.get("autha/client/tuiSongSet", r -> one("tuiSongSet", tuiSongSet(r.me())));
        s.put("autha/client/tuiSongSet", r -> {
            int code = r.intParam("noticeCoding", -1);
            if (code < 0 || code > 62) {
                throw new ApiError(400, "参数错误");
            }
            synchronized (st) { // two switches sent together must both hold
                long set = tuiSongSet(r.me());
                r.me().addProperty("tuiSongSet", "1".equals(r.param("status")) ? set | 1L << code : set & ~(1L << code));
            }
            return null;
        });
        s.put("autha/devices/setMeasurement", r -> {
            JsonObject set = watchSettings(st, r.myId());
            Map<String, Double> v = new LinkedHashMap<>();
            for (String[] n : RANGE_NAMES) {
                try {
                    v.put(n[1], Double.parseDouble(r.param(n[0], "")));
                } catch (NumberFormatException e) {
                    throw new ApiError(400, "输入有空值，请检查");
                }
            }
            for (int i = 0; i < RANGE_NAMES.length; i += 2) {
                if (v.get(RANGE_NAMES[i][1]) < 0 || v.get(RANGE_NAMES[i][1]) > v.get(RANGE_NAMES[i + 1][1])) {
                    throw new ApiError(400, "范围输入有误，请检查");
                }
            }
            v.forEach(set::addProperty);
            return null;
        });
        s.put("autha/devices/wearConf/{on}", r -> switchWatch(st, r, "wearOn"));
        s.put("autha/devices/sleepConf/{on}", r -> switchWatch(st, r, "sleepOn"));
        s.get("autha/devices/hasSos", r -> {
            String member = HomeRoutes.visible(st, r, r.param("userId", ""));
            return one("hasSos", st.find("memberSos", "memberId", member) == null ? 0 : 1);
        });
        s.get("autha/devices/sos", r -> {
            String member = HomeRoutes.visible(st, r, r.param("memberId", ""));
            JsonObject c = st.find("memberSos", "memberId", member);
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"fname", "fphone", "sname", "sphone", "tname", "tphone"}) {
                m.put(k, c == null ? null : Health.s(c, k));
            }
            m.put("hasSos", c == null ? 0 : 1);
            return m;
        });
        s.post("autha/devices/sos", r -> {
            String me = r.myId();
            JsonObject old = st.find("memberSos", "memberId", me);
            JsonObject c = new JsonObject();
            c.addProperty("memberId", me);
            String[][] pairs = {{"fname", "fphone", "第一"}, {"sname", "sphone", "第二"}};
            for (String[] p : pairs) {
                String name = r.param(p[0], "").trim();
                String phone = r.param(p[1], "").trim();
                if (name.isEmpty() || !phone.matches("1[3-9]\\d{9}")) {
                    throw new ApiError(400, name.isEmpty() ? "请填写" + p[2] + "联系人姓名" : p[2] + "联系人手机号格式错误");
                }
                c.addProperty(p[0], name);
                c.addProperty(p[1], phone);
            }
            c.addProperty("tname", old == null ? "" : Health.s(old, "tname"));
            c.addProperty("tphone", old == null ? "" : Health.s(old, "tphone"));
            st.remove("memberSos", o -> me.equals(Health.s(o, "memberId")));
            st.add("memberSos", c);
            return "保存成功";
        });
    }

    /** The old health history, statistics and data-detail pages. */
    private static void registerHistory(StubServer s, State st) {
        String[] periods = {"healthRationByPeriod", "healthRationByMonthPeriod", "healthRationByYearPeriod"};
        for (int i = 0; i < periods.length; i++) {
            int period = i + 1;
            s.get("autha/health_report/" + periods[i] + "/{offset}/{memberId}", r -> {
                String member = HomeRoutes.visible(st, r, r.var("memberId"));
                int offset = number(r.var("offset"));
                Map<String, List<JsonObject>> days = MeRoutes.days(st, member);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("now", MeRoutes.proportion(days, period, MeRoutes.span(period, offset)));
                m.put("last", MeRoutes.proportion(days, period, MeRoutes.span(period, offset - 1)));
                return m;
            });
        }
        s.get("autha/health_report/queryWeekDetectionException/{period}/{offset}/{memberId}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("memberId"));
            int period = number(r.var("period"));
            int offset = number(r.var("offset"));
            if (period < 1 || period > 3) {
                throw new ApiError(400, "参数错误");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("now", MeRoutes.exceptions(st, member, MeRoutes.span(period, offset)));
            m.put("last", MeRoutes.exceptions(st, member, MeRoutes.span(period, offset - 1)));
            return m;
        });
        // The current week or month up to today: for each day with readings, its best and worst reading score.
        s.get("autha/health_report/censusHealth/{period}/{id}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("id"));
            int period = number(r.var("period"));
            if (period != 1 && period != 2) {
                throw new ApiError(400, "参数错误");
            }
            LocalDate[] span = MeRoutes.span(period, 0);
            List<Map<String, Object>> list = new ArrayList<>();
            MeRoutes.days(st, member).forEach((day, readings) -> {
                if (day.compareTo(span[0].toString()) < 0 || day.compareTo(span[1].toString()) > 0) {
                    return;
                }
                float max = -1;
                float min = 101;
                for (JsonObject o : readings) {
                    double[] range = Health.range(Health.s(o, "type"));
                    if (range != null) {
                        double v = o.get("value").getAsDouble();
                        double off = v < range[0] ? range[0] - v : v > range[1] ? v - range[1] : 0;
                        float score = (float) Math.max(0, 100 - Math.round(100 * off / (range[1] - range[0])));
                        max = Math.max(max, score);
                        min = Math.min(min, score);
                    }
                }
                if (max >= 0) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("date", day.substring(5));
                    d.put("healthMax", max);
                    d.put("healthMin", min);
                    list.add(d);
                }
            });
            return one("dataList", list);
        });
        s.get("autha/devices/listVh/{date}/{id}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("id"));
            String day = Health.day(r.var("date"));
            Map<String, Object> m = new LinkedHashMap<>();
            Map<String, Object> ranges = new LinkedHashMap<>();
            for (String[] d : DETAIL) {
                List<Map<String, Object>> dots = new ArrayList<>();
                double min = Double.MAX_VALUE;
                double max = -Double.MAX_VALUE;
                for (JsonObject o : dayReadings(st, member, d[0], day)) {
                    double v = o.get("value").getAsDouble();
                    dots.add(dot(o, d[1], Health.num(v)));
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                }
                ranges.put(d[1] + "Min", dots.isEmpty() ? "--" : Health.num(min));
                ranges.put(d[1] + "Max", dots.isEmpty() ? "--" : Health.num(max));
                m.put("dataList" + d[2], dots);
            }
            m.put("data", ranges);
            return m;
        });
        s.get("autha/devices/pageBattery/{date}/{id}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("id"));
            String day = Health.day(r.var("date"));
            List<Map<String, Object>> dots = new ArrayList<>();
            int min = Integer.MAX_VALUE;
            int max = 0;
            for (JsonObject o : dayReadings(st, member, "pedometer", day)) {
                int v = o.get("value").getAsInt();
                Map<String, Object> dot = dot(o, "pedometer", null);
                dot.put("pedometer", v);
                dots.add(dot);
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dataListPed", dots);
            m.put("pedometerMinValue", dots.isEmpty() ? "--" : String.valueOf(min));
            m.put("pedometerMaxValue", dots.isEmpty() ? "--" : String.valueOf(max));
            return m;
        });
    }

    /** A Bluetooth cuff's blood pressure, voice messages with a watch. */
    private static void registerOthers(StubServer s, State st) {
        s.post("autha/devices/bothealth/measure", r -> {
            String me = r.myId();
            int sdp = r.intParam("sdp", 0);
            int dbp = r.intParam("dbp", 0);
            int heart = r.intParam("heartRate", 0);
            if (sdp < 40 || sdp > 300 || dbp < 20 || dbp >= sdp || heart < 20 || heart > 250) {
                throw new ApiError(400, "测量数据有误");
            }
            List<JsonObject> devices = HomeRoutes.devicesOf(st, me);
            String imei = devices.isEmpty() ? "" : Health.s(devices.get(0), "imei");
            addReading(st, me, imei, "sys", sdp, "cuff");
            addReading(st, me, imei, "dia", dbp, "cuff");
            addReading(st, me, imei, "pul", heart, "cuff");
            return null;
        });
        // Messages between the caller and a person's watch; type 1 (the caller's own) shows on the right.
        s.get("autha/devices/getAmr", r -> {
            String me = r.myId();
            String member = HomeRoutes.visible(st, r, r.param("memberId", ""));
            List<JsonObject> l = st.where("amrMessages", o -> member.equals(Health.s(o, "memberId")) && me.equals(Health.s(o, "userId")));
            l.sort(Comparator.comparing((JsonObject o) -> Health.s(o, "createTime")).reversed());
            int size = r.intParam("size", 20);
            int from = Math.min(l.size(), (r.intParam("page", 1) - 1) * size);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject o : l.subList(from, Math.min(l.size(), from + size))) {
                boolean mine = "1".equals(Health.s(o, "fromMe"));
                JsonObject sender = st.find("users", "id", mine ? me : member);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", o.get("id").getAsInt());
                m.put("audio", Health.s(o, "amr"));
                m.put("timeLong", o.get("timeLong").getAsInt());
                m.put("createTime", Health.s(o, "createTime"));
                m.put("type", mine ? 1 : 0);
                m.put("yyMemberId", Integer.parseInt(member));
                m.put("yyMemberIdForm", Integer.parseInt(mine ? me : member));
                m.put("yyMemberIdFormAvatar", sender == null ? "" : Health.s(sender, "avatar"));
                rows.add(0, m);
            }
            Map<String, Object> page = HomeRoutes.page(l, r.intParam("page", 1), size);
            page.put("records", rows);
            return page;
        });
        s.put("autha/devices/sendAmr", r -> {
            String me = r.myId();
            if (!me.equals(r.param("fromToId", me))) {
                throw new ApiError(403, "无权发送");
            }
            String member = HomeRoutes.visible(st, r, r.param("memberId", ""));
            firstDevice(st, member);
            String amr = r.param("amr", "").replaceAll("\\s", "");
            byte[] audio;
            try {
                audio = java.util.Base64.getDecoder().decode(amr);
            } catch (IllegalArgumentException e) {
                audio = new byte[0];
            }
            int seconds = r.intParam("timeLong", 0);
            if (audio.length < 6 || !new String(audio, 0, 6, java.nio.charset.StandardCharsets.US_ASCII).equals("#!AMR\n")) {
                throw new ApiError(400, "语音格式不正确");
            }
            if (seconds < 1 || seconds > 60) {
                throw new ApiError(400, "语音时长应在1到60秒之间");
            }
            JsonObject o = new JsonObject();
            o.addProperty("memberId", member);
            o.addProperty("userId", me);
            o.addProperty("fromMe", "1");
            o.addProperty("amr", amr);
            o.addProperty("timeLong", seconds);
            o.addProperty("createTime", State.now());
            st.add("amrMessages", o);
            return null;
        });
    }

    /** The old names of the alarm ranges, added to the device settings' answer (its keys hold the values). */
    static void addOldRanges(JsonObject set, Map<String, Object> m) {
        for (String[] n : RANGE_NAMES) {
            Object v = m.get(n[1]);
            m.put(n[0], v != null ? v : set != null && set.has(n[1]) ? set.get(n[1]).getAsDouble() : n[1].equals("xfcdLow") ? 1 : 5);
        }
    }

    /** The wear and sleep switches of the user's watch, as the notice settings answer them. */
    static Map<String, Object> watchSwitches(State st, String userId) {
        List<JsonObject> devices = HomeRoutes.devicesOf(st, userId);
        JsonObject set = devices.isEmpty() ? null : st.find("watchSettings", "imei", Health.s(devices.get(0), "imei"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("wearStatus", set != null && set.has("wearOn") ? set.get("wearOn").getAsInt() : devices.isEmpty() ? 0 : 1);
        m.put("sleepStatus", set != null && set.has("sleepOn") ? set.get("sleepOn").getAsInt() : 0);
        return m;
    }

    private static Object switchWatch(State st, Req r, String field) {
        String on = r.var("on");
        if (!on.equals("0") && !on.equals("1")) {
            throw new ApiError(400, "参数错误");
        }
        watchSettings(st, r.myId()).addProperty(field, Integer.parseInt(on));
        return null;
    }

    private static JsonObject watchSettings(State st, String me) {
        String imei = Health.s(firstDevice(st, me), "imei");
        JsonObject set = st.find("watchSettings", "imei", imei);
        if (set == null) {
            set = new JsonObject();
            set.addProperty("imei", imei);
            st.add("watchSettings", set);
        }
        return set;
    }

    private static long tuiSongSet(JsonObject user) {
        long all = 0;
        for (int c : PUSH_CODES) {
            all |= 1L << c;
        }
        return user.has("tuiSongSet") ? user.get("tuiSongSet").getAsLong() : all;
    }

    private static JsonObject firstDevice(State st, String member) {
        List<JsonObject> devices = HomeRoutes.devicesOf(st, member);
        if (devices.isEmpty()) {
            throw new ApiError(400, "该用户没有绑定手表");
        }
        return devices.get(0);
    }

    private static JsonObject pending(State st, String member, String kind) {
        return st.first("measureRequests", o -> member.equals(Health.s(o, "memberId")) && kind.equals(Health.s(o, "kind")));
    }

    private static void addReading(State st, String member, String imei, String type, double value, String source) {
        JsonObject o = new JsonObject();
        o.addProperty("memberId", member);
        o.addProperty("imei", imei);
        o.addProperty("type", type);
        o.addProperty("value", value);
        o.addProperty("time", State.now());
        if (source != null) {
            o.addProperty("source", source);
        }
        st.add("readings", o);
    }

    /** One type's readings of a person on a day, oldest first. */
    private static List<JsonObject> dayReadings(State st, String member, String type, String day) {
        List<JsonObject> l = Health.readings(st, member, type);
        l.removeIf(o -> !Health.s(o, "time").startsWith(day));
        java.util.Collections.reverse(l);
        return l;
    }

    /** A point of a data-detail chart; business type 2 marks a value from a measuring device other than the watch. */
    private static Map<String, Object> dot(JsonObject o, String field, String value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("createTime", Health.s(o, "time"));
        m.put("businessType", o.has("source") ? 2 : 1);
        if (value != null) {
            m.put(field, value);
        }
        return m;
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误");
        }
    }
}
