// Stand-in of the app's backend server: what the readings that watches reported say (normal ranges, latest
// values, scores), shared by the areas that answer with health data; and the Home tab's health pages:
// one metric's day chart with the days of its month that have readings, this week's abnormal readings and the
// full list of one metric's abnormal readings in a week, month or year. Sleep is kept as the segments a watch reported
// ("sleeps"); a night is the segments that end on its date.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class Health {
    /** Types with a normal range, in the order the app lists them. */
    static final String[] RANGED = {"pul", "spo2", "temperature", "sys", "dia", "glu", "glu_pre", "cho", "tri", "uri", "ai_sbp", "ai_dbp"};

    private Health() {
    }

    static void register(StubServer s) {
        State st = s.state;
        s.get("autha/v3/devicesTime/{mod}/{date}/{type}/{userId}/{imei}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("userId"));
            String imei = Health.s(HomeRoutes.deviceOf(st, member, r.var("imei")), "imei");
            return dayData(st, member, imei, r.var("type"), day(r.var("date")));
        });
        s.get("autha/v3/health/getWeekException/{memberId}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("memberId"));
            List<JsonObject> week = lastDays(st, member, 7);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String type : RANGED) {
                List<JsonObject> all = new ArrayList<>(week);
                all.removeIf(o -> !type.equals(s(o, "type")));
                List<Map<String, Object>> bad = exceptions(all);
                if (bad.isEmpty()) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", title(type));
                m.put("type", type);
                m.put("url", "?keyword=" + keyword(type));
                m.put("sum", all.size());
                m.put("exceptionNum", bad.size());
                m.put("list", bad.subList(0, Math.min(3, bad.size())));
                out.add(m);
            }
            return out;
        });
        // period 1 week (the 7 days up to today), 2 calendar month, 3 calendar year; timeRange moves it (-1 the one before).
        s.post("autha/v3/health/getExceptionMore", r -> {
            String member = HomeRoutes.visible(st, r, r.param("targetMemberId"));
            String type = r.param("type", "");
            int offset = r.intParam("timeRange", 0);
            LocalDate today = LocalDate.now();
            LocalDate from;
            LocalDate to;
            switch (r.intParam("period", 1)) {
                case 2:
                    from = today.withDayOfMonth(1).plusMonths(offset);
                    to = from.plusMonths(1).minusDays(1);
                    break;
                case 3:
                    from = today.withDayOfYear(1).plusYears(offset);
                    to = from.plusYears(1).minusDays(1);
                    break;
                default:
                    to = today.plusWeeks(offset);
                    from = to.minusDays(6);
            }
            String a = from.toString();
            String b = to.toString();
            List<JsonObject> l = readings(st, member, type);
            l.removeIf(o -> s(o, "time").substring(0, 10).compareTo(a) < 0 || s(o, "time").substring(0, 10).compareTo(b) > 0);
            List<Map<String, Object>> bad = exceptions(l);
            int size = r.intParam("pageSize", 20);
            int start = Math.min(bad.size(), (r.intParam("pageNum", 1) - 1) * size);
            return new ArrayList<>(bad.subList(start, Math.min(bad.size(), start + size)));
        });
    }

    /** The abnormal readings of a list (newest first) as the history rows: value, time, number, normal range. */
    static List<Map<String, Object>> exceptions(List<JsonObject> readings) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject o : readings) {
            if (!abnormal(o)) {
                continue;
            }
            double[] range = range(s(o, "type"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("measureResult", o.get("value").getAsDouble());
            m.put("measureTime", s(o, "time").substring(0, 16));
            m.put("num", out.size() + 1);
            m.put("referenceRange", num(range[0]) + "-" + num(range[1]) + unit(s(o, "type")));
            out.add(m);
        }
        return out;
    }

    /** One metric on one day: the points, the day's figures, and the days of that month with readings. */
    static Map<String, Object> dayData(State st, String member, String imei, String type, String date) {
        if (type.equals("sleep")) {
            return sleepDay(st, member, imei, date);
        }
        List<JsonObject> all = readings(st, member, type);
        all.removeIf(o -> !imei.equals(s(o, "imei")));
        TreeSet<String> month = new TreeSet<>();
        List<JsonObject> day = new ArrayList<>();
        for (JsonObject o : all) {
            String t = s(o, "time");
            if (t.startsWith(date.substring(0, 8))) {
                month.add(t.substring(0, 10));
            }
            if (t.startsWith(date)) {
                day.add(0, o);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        List<Map<String, Object>> chart = new ArrayList<>();
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        double sum = 0;
        int[] bands = new int[4];
        for (JsonObject o : day) {
            double v = o.get("value").getAsDouble();
            String t = s(o, "time");
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("date", t.substring(11, 16));
            p.put("showTitle", t.substring(11, 16));
            p.put("showValue", num(v));
            p.put("value", v);
            p.put("minute", Integer.parseInt(t.substring(11, 13)) * 60 + Integer.parseInt(t.substring(14, 16)));
            p.put("valueUnit", unit(type));
            chart.add(p);
            min = Math.min(min, v);
            max = Math.max(max, v);
            sum += v;
            bands[band(type, v)]++;
        }
        boolean none = day.isEmpty();
        double[] range = range(type);
        int high = 0;
        int low = 0;
        for (JsonObject o : day) {
            if (range != null && o.get("value").getAsDouble() > range[1]) {
                high++;
            } else if (range != null && o.get("value").getAsDouble() < range[0]) {
                low++;
            }
        }
        Map<String, Object> bottom = new LinkedHashMap<>();
        String avg = none ? "--" : num(Math.round(sum / day.size() * 10) / 10.0);
        Map<String, Object> bands4 = new LinkedHashMap<>();
        for (int i = 0; i < 4; i++) {
            bands4.put("count_" + (i + 1), String.valueOf(bands[i]));
            bands4.put("count_" + (i + 1) + "_pct", none ? "0%" : Math.round(100.0 * bands[i] / day.size()) + "%");
        }
        if (type.equals("pedometer")) {
            bottom.put("count_1", none ? "--" : num(max));
            bottom.put("count_3", none ? "--" : String.format(java.util.Locale.US, "%.2f", max * 0.0007));
        } else if (java.util.Arrays.asList("glu", "glu_pre", "cho", "tri", "uri").contains(type)) {
            bottom.putAll(bands4);
        } else {
            bottom.put("count_1", none ? "--" : num(min));
            bottom.put("count_2", avg);
            bottom.put("count_3", none ? "--" : num(max));
            bottom.put("count_4", String.valueOf(type.equals("spo2") ? day.size() : high));
            bottom.put("count_5", String.valueOf(low));
        }
        bottom.put("chart_bottom", bands4);
        String name = promptName(type);
        bottom.put("prompt_title", name + "监测结果");
        String desc = none ? "当日暂无" + name + "数据" : "当日共测量<em>" + day.size() + "</em>次，平均" + name + "<em>" + avg + "</em>" + unit(type)
                + (range == null ? "" : "，偏高<em>" + high + "</em>次，偏低<em>" + low + "</em>次");
        bottom.put("prompt_desc", desc);
        m.put("chart", chart);
        m.put("bottom", bottom);
        m.put("chart_bottom", bands4);
        m.put("prompt_desc", desc);
        m.put("sleepList", new ArrayList<>());
        m.put("month", new ArrayList<>(month));
        return m;
    }

    /** The sleep segments a watch reported ("sleeps" {memberId, imei, status 0 awake/1 light/2 deep, startTime, endTime}) of the night ending on a date. */
    static List<JsonObject> night(State st, String member, String imei, String date) {
        List<JsonObject> l = st.where("sleeps", o -> s(o, "memberId").equals(member) && s(o, "imei").equals(imei) && s(o, "endTime").startsWith(date));
        l.sort(Comparator.comparing(o -> s(o, "startTime")));
        return l;
    }

    /** Seconds of a night by status: awake, light, deep. */
    static long[] sleepSeconds(List<JsonObject> night) {
        long[] secs = new long[3];
        for (JsonObject o : night) {
            secs[Math.max(0, Math.min(2, o.get("status").getAsInt()))] += java.time.Duration.between(time(s(o, "startTime")), time(s(o, "endTime"))).getSeconds();
        }
        return secs;
    }

    private static java.time.LocalDateTime time(String t) {
        return java.time.LocalDateTime.parse(t.replace(' ', 'T'));
    }

    private static String hm(long secs) {
        return secs / 3600 + "小时" + secs % 3600 / 60 + "分钟";
    }

    private static Map<String, Object> sleepDay(State st, String member, String imei, String date) {
        List<JsonObject> night = night(st, member, imei, date);
        java.time.LocalDateTime base = LocalDate.parse(date).minusDays(1).atTime(20, 0);
        List<Map<String, Object>> segments = new ArrayList<>();
        for (JsonObject o : night) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", o.get("status").getAsInt());
            m.put("startTime", s(o, "startTime"));
            m.put("endTime", s(o, "endTime"));
            m.put("startX", Math.max(0, Math.min(720, java.time.Duration.between(base, time(s(o, "startTime"))).toMinutes())));
            m.put("endX", Math.max(0, Math.min(720, java.time.Duration.between(base, time(s(o, "endTime"))).toMinutes())));
            segments.add(m);
        }
        long[] secs = sleepSeconds(night);
        long all = Math.max(1, secs[0] + secs[1] + secs[2]);
        long slept = secs[1] + secs[2];
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sleepList", segments);
        String desc = "当晚暂无睡眠数据";
        if (!night.isEmpty()) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("deepSleepTime", hm(secs[2]));
            b.put("lightSleepTime", hm(secs[1]));
            b.put("awakeTime", hm(secs[0]));
            b.put("sleepTime", hm(slept));
            b.put("sleepTimeDesc", "参考值：6-10小时");
            b.put("sleepTimeType", slept < 6 * 3600 || slept > 10 * 3600 ? 1 : 0);
            b.put("deepSleepPercent", (float) secs[2] / all);
            b.put("deepSleepPercentDesc", "参考值：20%-60%");
            b.put("deepSleepPercentType", secs[2] * 5 < all || secs[2] * 5 > all * 3 ? 1 : 0);
            b.put("lightSleepPercent", (float) secs[1] / all);
            b.put("lightSleepPercentDesc", "参考值：<55%");
            b.put("lightSleepPercentType", secs[1] * 100 >= all * 55 ? 1 : 0);
            b.put("awakePercent", (float) secs[0] / all);
            m.put("sleepBottom", b);
            desc = "当晚睡眠<em>" + hm(slept) + "</em>，深睡<em>" + hm(secs[2]) + "</em>";
        }
        m.put("prompt_desc", desc);
        int nights = 0;
        int short6 = 0;
        int long8 = 0;
        TreeSet<String> month = new TreeSet<>();
        for (JsonObject o : st.where("sleeps", o -> s(o, "memberId").equals(member) && s(o, "imei").equals(imei))) {
            if (s(o, "endTime").startsWith(date.substring(0, 8))) {
                month.add(s(o, "endTime").substring(0, 10));
            }
        }
        for (int i = 0; i < 7; i++) {
            long[] n = sleepSeconds(night(st, member, imei, LocalDate.parse(date).minusDays(i).toString()));
            if (n[0] + n[1] + n[2] > 0) {
                nights++;
                short6 += n[1] + n[2] < 6 * 3600 ? 1 : 0;
                long8 += n[1] + n[2] >= 8 * 3600 ? 1 : 0;
            }
        }
        m.put("weekSleepTotal", String.valueOf(nights));
        m.put("weekSleep6", String.valueOf(short6));
        m.put("weekSleep8", String.valueOf(long8));
        m.put("chart", new ArrayList<>());
        m.put("month", new ArrayList<>(month));
        return m;
    }

    /** Band of a value: 0 low, 1 normal, 2 high, 3 very high (above 1.2 times the top); AI risk types: the level. */
    static int band(String type, double v) {
        double[] r = range(type);
        if (r == null) {
            return (int) Math.max(0, Math.min(3, v));
        }
        return v < r[0] ? 0 : v <= r[1] ? 1 : v <= r[1] * 1.2 ? 2 : 3;
    }

    /** The date part of a path's date (yyyy-MM-dd), refused when it is not one. */
    static String day(String text) {
        try {
            return LocalDate.parse(text.trim()).toString();
        } catch (RuntimeException e) {
            throw new ApiError(400, "日期格式不正确");
        }
    }

    /** Normal range of each reading type (inclusive): low, high. */
    static double[] range(String type) {
        switch (type) {
            case "pul": return new double[]{60, 100};
            case "spo2": return new double[]{95, 100};
            case "temperature": return new double[]{36.0, 37.3};
            case "sys": return new double[]{90, 140};
            case "dia": return new double[]{60, 90};
            case "glu": return new double[]{3.9, 7.8};
            case "glu_pre": return new double[]{3.9, 6.1};
            case "cho": return new double[]{2.8, 5.2};
            case "tri": return new double[]{0.45, 1.7};
            case "uri": return new double[]{150, 420};
            case "ai_sbp": return new double[]{90, 130};
            case "ai_dbp": return new double[]{60, 85};
            default: return null;
        }
    }

    static String title(String type) {
        switch (type) {
            case "pul": return "心率";
            case "spo2": return "血氧";
            case "temperature": return "体温";
            case "sys": return "高压";
            case "dia": return "低压";
            case "glu": return "血糖";
            case "glu_pre": return "空腹血糖";
            case "cho": return "总胆固醇";
            case "tri": return "甘油三酯";
            case "uri": return "尿酸";
            case "pedometer": return "步数";
            case "ai_sbp": return "AI高压";
            case "ai_dbp": return "AI低压";
            default: return type;
        }
    }

    /** The name the day pages' prompt titles use (the app tells the lab cards apart by it). */
    private static String promptName(String type) {
        switch (type) {
            case "glu": return "餐后血糖";
            case "glu_pre": return "餐前血糖";
            default: return title(type);
        }
    }

    static String unit(String type) {
        switch (type) {
            case "pul": return "次/分钟";
            case "spo2": return "%";
            case "temperature": return "℃";
            case "sys": case "dia": case "ai_sbp": case "ai_dbp": return "mmHg";
            case "uri": return "umol/L";
            case "pedometer": return "步";
            case "glu": case "glu_pre": case "cho": case "tri": return "mmol/L";
            default: return "";
        }
    }

    /** The keyword of a metric's explanation page (web/pages/index/history?keyword=...). */
    static String keyword(String type) {
        switch (type) {
            case "pul": return "heart";
            case "spo2": return "oxygen";
            case "sys": case "ai_sbp": return "sdp";
            case "dia": case "ai_dbp": return "dbp";
            case "glu": return "blood_sugar";
            case "glu_pre": return "blood_sugar_pre";
            default: return type;
        }
    }

    static boolean abnormal(JsonObject reading) {
        double[] r = range(reading.get("type").getAsString());
        double v = reading.get("value").getAsDouble();
        return r != null && (v < r[0] || v > r[1]);
    }

    /** The readings of a person (optionally of one type), newest first. */
    static List<JsonObject> readings(State st, String memberId, String type) {
        List<JsonObject> l = st.where("readings", o -> o.get("memberId").getAsString().equals(memberId)
                && (type == null || o.get("type").getAsString().equals(type)));
        l.sort(Comparator.comparing((JsonObject o) -> o.get("time").getAsString()).reversed());
        return l;
    }

    static JsonObject latest(State st, String memberId, String type) {
        List<JsonObject> l = readings(st, memberId, type);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Readings of the last n days (today included). */
    static List<JsonObject> lastDays(State st, String memberId, int days) {
        String from = LocalDate.now().minusDays(days - 1L).toString();
        List<JsonObject> l = readings(st, memberId, null);
        l.removeIf(o -> o.get("time").getAsString().compareTo(from) < 0);
        return l;
    }

    /** 100 less 5 for each abnormal reading of the last 7 days, never below 40. */
    static int score(State st, String memberId) {
        long bad = lastDays(st, memberId, 7).stream().filter(Health::abnormal).count();
        return (int) Math.max(40, 100 - 5 * bad);
    }

    /** Number as the app shows it: 72 for 72.0, 36.5 otherwise. */
    static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** A field of a record as text ("" when absent or null). */
    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
