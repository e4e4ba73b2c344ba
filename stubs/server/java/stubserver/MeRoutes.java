// Stand-in of the app's backend server: the Health tab, the my tab, messages and settings:
// health indexes and daily health reports computed from the readings, the invite code, the profile and uploads,
// the notices (care requests, alerts from what the watches report) with their answers and snoozes, help questions.
// The public methods are what happens outside the app: a care request, a watch's report, a watch taken off.
package stubserver;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class MeRoutes {
    private MeRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state;
        // The account's notice switches: one bit per notice coding (9 is the fence alert, see MapRoutes).
        s.get("autha/client/noticeSet", r -> {
            java.util.Map<String, Object> m = new java.util.LinkedHashMap<>();
            m.put("noticeSet", noticeSet(r.me()));
            m.put("tcmStatus", TcmRoutes.tcmStatus(r.me()));
            m.putAll(OldRoutes.watchSwitches(st, r.myId()));
            return m;
        });
        s.put("autha/client/noticeSet", r -> {
            int code = r.intParam("noticeCoding", -1);
            if (code < 0 || code > 30) {
                throw new ApiError(400, "参数错误");
            }
            synchronized (st) { // switches sent together must all hold
                int set = noticeSet(r.me());
                r.me().addProperty("noticeSet", "1".equals(r.param("status")) ? set | 1 << code : set & ~(1 << code));
            }
            return null;
        });
        registerHealth(s, st);
        registerProfile(s, st);
        registerNotices(s, st);
    }

    /** A user's notice switches; all on until the user changes one. */
    static int noticeSet(com.google.gson.JsonObject user) {
        return user.has("noticeSet") ? user.get("noticeSet").getAsInt() : 0x3FF;
    }

    // ---- health indexes and daily health reports, computed from the readings ----

    /** Reading type, report field, warning field; the report of a day holds the day's latest value of each. */
    private static final String[][] REPORT = {
            {"pul", "heartRate", "heartRateWarning"}, {"sys", "sdp", "sdpWarning"}, {"dia", "dbp", "dbpWarning"},
            {"spo2", "oxygen", "oxygenWarning"}, {"temperature", "temperature", "temperatureWarning"},
            {"glu_pre", "bloodSugarPre", "bloodSugarPreWarning"}, {"glu", "bloodSugar", "bloodSugarWarning"},
            {"cho", "cho", "choWarning"}, {"tri", "tri", "triWarning"}, {"uri", "uri", "uriWarning"}};

    private static void registerHealth(StubServer s, State st) {
        s.get("autha/v3/health/index/{period}/{offset}/{memberId}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("memberId"));
            int period = number(r.var("period"));
            int offset = number(r.var("offset"));
            if (period < 1 || period > 3) {
                throw new ApiError(400, "参数错误");
            }
            Map<String, List<JsonObject>> days = days(st, member);
            LocalDate[] now = span(period, offset);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nowProportion", proportion(days, period, now));
            m.put("lastProportion", proportion(days, period, span(period, offset - 1)));
            m.put("exceptionList", exceptions(st, member, now));
            return m;
        });
        // healType: the grade of the day (1 健康, 2 亚健康, 3 欠佳, 4 未知); dates inclusive, newest first.
        s.get("autha/health_report/page", r -> {
            String member = HomeRoutes.visible(st, r, r.param("targetMemberId", r.myId()));
            String grade = r.param("healType", "");
            String from = r.param("startTime", "").trim();
            String to = r.param("endTime", "").trim();
            if (!from.isEmpty() && !to.isEmpty() && Health.day(from).compareTo(Health.day(to)) > 0) {
                throw new ApiError(400, "结束时间需要大于开始时间");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> d : ((TreeMap<String, List<JsonObject>>) days(st, member)).descendingMap().entrySet()) {
                Map<String, JsonObject> latest = latest(d.getValue());
                if ((from.isEmpty() || d.getKey().compareTo(Health.day(from)) >= 0) && (to.isEmpty() || d.getKey().compareTo(Health.day(to)) <= 0)
                        && (grade.isEmpty() || grade.equals(String.valueOf(grade(latest))))) {
                    rows.add(report(member, d.getKey(), latest));
                }
            }
            Map<String, Object> page = page(rows, r.intParam("page", 1), r.intParam("size", 20));
            Map<String, String> links = new LinkedHashMap<>();
            for (String k : new String[]{"heart_rate", "sdp", "dbp", "oxygen", "temperature", "blood_sugar", "cho", "tri", "uri"}) {
                links.put(k, "/pages/index/tips?keyword=" + k);
            }
            page.put("videoUrl", links);
            return page;
        });
    }

    /** First and last day of a week (Monday to Sunday), calendar month or year, offset from the current one. */
    static LocalDate[] span(int period, int offset) {
        LocalDate today = LocalDate.now();
        LocalDate from = period == 2 ? today.withDayOfMonth(1).plusMonths(offset)
                : period == 3 ? today.withDayOfYear(1).plusYears(offset) : today.plusWeeks(offset).with(DayOfWeek.MONDAY);
        LocalDate to = period == 2 ? from.plusMonths(1).minusDays(1) : period == 3 ? from.plusYears(1).minusDays(1) : from.plusDays(6);
        return new LocalDate[]{from, to};
    }

    /** The abnormal readings of each ranged metric within a span, as the history lists show them. */
    static List<Map<String, Object>> exceptions(State st, String member, LocalDate[] span) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String type : Health.RANGED) {
            List<JsonObject> all = Health.readings(st, member, type);
            all.removeIf(o -> !within(Health.s(o, "time"), span[0], span[1]));
            List<Map<String, Object>> bad = Health.exceptions(all);
            if (!bad.isEmpty()) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("title", Health.title(type));
                e.put("type", type);
                e.put("url", "?keyword=" + Health.keyword(type));
                e.put("sum", all.size());
                e.put("exceptionNum", bad.size());
                e.put("list", bad.subList(0, Math.min(3, bad.size())));
                out.add(e);
            }
        }
        return out;
    }

    private static boolean within(String time, LocalDate from, LocalDate to) {
        String day = time.substring(0, 10);
        return day.compareTo(from.toString()) >= 0 && day.compareTo(to.toString()) <= 0;
    }

    /** A person's readings by day (yyyy-MM-dd), oldest day first. */
    static Map<String, List<JsonObject>> days(State st, String member) {
        TreeMap<String, List<JsonObject>> days = new TreeMap<>();
        for (JsonObject o : Health.readings(st, member, null)) {
            days.computeIfAbsent(Health.s(o, "time").substring(0, 10), k -> new ArrayList<>()).add(o);
        }
        return days;
    }

    /** The latest reading of each type of a day (readings newest first). */
    private static Map<String, JsonObject> latest(List<JsonObject> day) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject o : day) {
            m.putIfAbsent(Health.s(o, "type"), o);
        }
        return m;
    }

    /** The grade of a day: 1 all normal, 2 one value out of range, 3 more, 4 no value with a range. */
    static int grade(Map<String, JsonObject> latest) {
        int ranged = 0;
        int bad = 0;
        for (JsonObject o : latest.values()) {
            if (Health.range(Health.s(o, "type")) != null) {
                ranged++;
                bad += Health.abnormal(o) ? 1 : 0;
            }
        }
        return ranged == 0 ? 4 : bad == 0 ? 1 : bad == 1 ? 2 : 3;
    }

    /** Shares of the period's days so far in each grade (days without readings are unknown), and per-slot counts. */
    static Map<String, Object> proportion(Map<String, List<JsonObject>> days, int period, LocalDate[] span) {
        int slots = period == 3 ? 12 : (int) (span[1].toEpochDay() - span[0].toEpochDay() + 1);
        List<List<Float>> lists = new ArrayList<>();
        for (int g = 0; g < 4; g++) {
            List<Float> l = new ArrayList<>();
            for (int i = 0; i < slots; i++) {
                l.add(0f);
            }
            lists.add(l);
        }
        int[] count = new int[4];
        int elapsed = 0;
        for (LocalDate d = span[0]; !d.isAfter(span[1]) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            List<JsonObject> day = days.get(d.toString());
            int g = (day == null ? 4 : grade(latest(day))) - 1;
            int slot = period == 3 ? d.getMonthValue() - 1 : (int) (d.toEpochDay() - span[0].toEpochDay());
            lists.get(g).set(slot, lists.get(g).get(slot) + 1);
            count[g]++;
            elapsed++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        String[] names = {"health", "subHealth", "poor", "unknow"};
        for (int g = 0; g < 4; g++) {
            m.put(names[g] + "RationPercent", elapsed == 0 ? 0f : Math.round(1000f * count[g] / elapsed) / 10f);
            m.put(names[g] + "List", lists.get(g));
        }
        m.put("message", "暂无数据");
        return m;
    }

    /** One day's health report: the latest value of each metric, its warning (1 high, -1 low, 0 normal), a score. */
    private static Map<String, Object> report(String member, String day, Map<String, JsonObject> latest) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Integer.parseInt(day.replace("-", "")));
        m.put("yyMemberId", Integer.parseInt(member));
        String time = "";
        int bad = 0;
        for (String[] f : REPORT) {
            JsonObject o = latest.get(f[0]);
            double[] range = Health.range(f[0]);
            double v = o == null ? 0 : o.get("value").getAsDouble();
            boolean whole = f[0].equals("pul") || f[0].equals("sys") || f[0].equals("dia") || f[0].equals("spo2");
            m.put(f[1], o == null ? (whole ? null : "--") : whole ? (Object) (int) v : Health.num(v));
            m.put(f[2], o == null || range == null ? 0.0 : v > range[1] ? 1.0 : v < range[0] ? -1.0 : 0.0);
            bad += o != null && Health.abnormal(o) ? 1 : 0;
        }
        for (JsonObject o : latest.values()) {
            if (Health.s(o, "time").compareTo(time) > 0) {
                time = Health.s(o, "time");
                m.put("imei", Health.s(o, "imei"));
            }
        }
        m.put("createTime", time);
        m.put("healthValue", (double) Math.max(40, 100 - 10 * bad));
        return m;
    }

    /** A whole number from a path; other text is refused. */
    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误");
        }
    }

    /** A page of rows in the app's page shape. */
    static Map<String, Object> page(List<?> rows, int page, int size) {
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * size));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("records", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        m.put("total", rows.size());
        m.put("size", size);
        m.put("current", page);
        m.put("pages", (rows.size() + size - 1) / size);
        return m;
    }

    // ---- invite code, profile, uploads, help questions ----

    private static void registerProfile(StubServer s, State st) {
        s.get("autha/mycenter/systemCode", r -> {
            JsonObject me = r.me();
            if (!me.has("inviteCode")) {
                String code;
                do {
                    code = Long.toString(Math.abs(new java.util.Random().nextLong()) % 2176782336L, 36).toUpperCase();
                } while (st.find("users", "inviteCode", code) != null);
                me.addProperty("inviteCode", code);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("loginUrl", s.absolute("yq/pages/index/register"));
            m.put("mid", me.get("id").getAsInt());
            m.put("code", me.get("inviteCode").getAsString());
            return m;
        });
        s.post("autha/upload", r -> {
            String me = r.myId();
            byte[] data = r.files.get("file");
            if (data == null || data.length == 0) {
                throw new ApiError(400, "请选择文件");
            }
            boolean png = data.length > 3 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
            boolean jpg = data.length > 1 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8;
            String name = "up" + st.newId() + (png ? ".png" : jpg ? ".jpg" : ".bin");
            JsonObject f = new JsonObject();
            f.addProperty("name", name);
            f.addProperty("type", png ? "image/png" : jpg ? "image/jpeg" : "application/octet-stream");
            f.addProperty("data", Base64.getEncoder().encodeToString(data));
            f.addProperty("memberId", me);
            st.add("files", f);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("url", s.absolute("files/" + name));
            return m;
        });
        s.put("autha/v3/client/info", r -> {
            JsonObject me = r.me();
            String name = r.param("nikeName", "").trim();
            String sex = r.param("sex", "");
            String birthday = r.param("birthday", "").trim();
            if (name.isEmpty() || name.length() > 10) {
                throw new ApiError(400, name.isEmpty() ? "昵称不能为空" : "昵称限制长度为10个字");
            }
            if (!sex.equals("0") && !sex.equals("1")) {
                throw new ApiError(400, "请选择性别");
            }
            if (!birthday.isEmpty() && Health.day(birthday).compareTo(LocalDate.now().toString()) > 0) {
                throw new ApiError(400, "生日不能晚于今天");
            }
            String signature = r.param("personalizedSignature", "");
            if (signature.length() > 15) {
                throw new ApiError(400, "签名限制长度为15个字");
            }
            me.addProperty("nikeName", name);
            me.addProperty("sex", sex);
            me.addProperty("birthday", birthday.isEmpty() ? Health.s(me, "birthday") : Health.day(birthday));
            me.addProperty("personalizedSignature", signature);
            me.addProperty("avatar", r.param("avatar", ""));
            return HomeRoutes.publicUser(st, me);
        });
        s.get("autha/questions/page", r -> {
            r.me();
            String title = r.param("title", "").trim();
            List<JsonObject> rows = st.where("questions", o -> Health.s(o, "title").contains(title));
            rows.sort(java.util.Comparator.comparing(o -> o.get("id").getAsLong()));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : rows) {
                JsonObject q = o.deepCopy();
                if (!q.has("yurl")) {
                    q.addProperty("yurl", "/pages/index/question?keyword=" + Health.s(o, "id"));
                }
                out.add(q);
            }
            return page(out, r.intParam("currentPage", 1), r.intParam("pageLimit", 30));
        });
    }

    // ---- notices, care requests, snoozes ----

    private static final int[] SNOOZE_HOURS = {1, 6, 12, 24, 48, 72};

    private static void registerNotices(StubServer s, State st) {
        // A page of the caller's notices, newest first; the notices on it are read from then on.
        s.get("autha/notice/page/{page}/{size}", r -> {
            String me = r.myId();
            List<JsonObject> mine = st.where("notices", o -> me.equals(Health.s(o, "yyMemberId")));
            mine.sort(java.util.Comparator.comparing((JsonObject o) -> Health.s(o, "createTime"))
                    .thenComparing(o -> o.get("id").getAsLong()).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mine) {
                rows.add(shown(st, o));
            }
            Map<String, Object> page = page(rows, number(r.var("page")), Math.max(1, number(r.var("size"))));
            for (Object o : (List<?>) page.get("records")) {
                st.find("notices", "id", ((JsonObject) o).get("id").getAsString()).addProperty("status", "1");
            }
            return page;
        });
        s.post("autha/notice/clearNotice", r -> {
            String me = r.myId();
            st.remove("notices", o -> me.equals(Health.s(o, "yyMemberId")));
            return null;
        });
        s.put("autha/client/accept/{impId}/{noticeId}", r -> answer(st, r, r.var("impId"), r.var("noticeId"), true, null));
        s.put("autha/v3/client/acceptAndBack", r -> {
            if (r.param("name", "").trim().isEmpty()) {
                throw new ApiError(400, "请输入关心人的称谓");
            }
            return answer(st, r, r.param("impId"), r.param("noticeId"), true, r.param("name").trim());
        });
        s.put("autha/client/reject/{impId}/{noticeId}", r -> answer(st, r, r.var("impId"), r.var("noticeId"), false, null));
        s.post("autha/notice/notifyTime/{hours}/{memberId}", r -> snooze(st, r, "slip"));
        s.post("autha/notice/tNotifyTime/{hours}/{memberId}", r -> snooze(st, r, "temperature"));
    }

    /** A notice as the app reads it: data about the person it concerns, and (unless the request says) whether it may be followed back. */
    private static JsonObject shown(State st, JsonObject notice) {
        JsonObject n = notice.deepCopy();
        JsonObject data = n.has("data") && n.get("data").isJsonObject() ? n.getAsJsonObject("data") : new JsonObject();
        String about = !Health.s(data, "memberId").isEmpty() ? Health.s(data, "memberId")
                : !Health.s(n, "fromMemberId").isEmpty() ? Health.s(n, "fromMemberId") : Health.s(n, "yyMemberId");
        JsonObject user = st.find("users", "id", about);
        data.addProperty("memberId", Integer.parseInt(about));
        for (String k : new String[]{"nikeName", "avatar", "phone"}) {
            if (!data.has(k) && user != null) {
                data.addProperty(k, Health.s(user, k));
            }
        }
        for (String k : new String[]{"fromMemberId", "healthType", "tuiSongTypeCode", "impId", "isComment", "pid", "commentId", "videoId"}) {
            if (!data.has(k) || data.get(k).isJsonNull()) {
                data.addProperty(k, k.equals("fromMemberId") ? Long.parseLong(about) : 0);
            }
        }
        String me = Health.s(n, "yyMemberId");
        if (!data.has("isAcceptAndBack")) {
            data.addProperty("isAcceptAndBack", HomeRoutes.link(st, me, about) == null ? 1 : 0);
        }
        if (!n.has("status")) {
            n.addProperty("status", "0");
        }
        n.add("data", data);
        return n;
    }

    /** Accepts (and may follow back under a name) or refuses a care request; both sides are told. */
    private static Object answer(State st, Req r, String impId, String noticeId, boolean accept, String backName) {
        String me = r.myId();
        JsonObject request = st.first("likeRequests", o -> Health.s(o, "id").equals(impId) && me.equals(Health.s(o, "memberId")));
        if (request == null) {
            throw new ApiError(400, "该请求不存在或已处理");
        }
        String from = Health.s(request, "userId");
        st.remove("likeRequests", o -> o == request);
        if (accept) {
            like(st, from, me, Health.s(request, "salName"));
            if (backName != null && HomeRoutes.link(st, me, from) == null) {
                like(st, me, from, backName);
            }
        }
        String verb = accept ? "同意" : "拒绝";
        JsonObject notice = st.first("notices", o -> Health.s(o, "id").equals(noticeId) && me.equals(Health.s(o, "yyMemberId")));
        if (notice != null) {
            notice.addProperty("type", "2");
            notice.addProperty("ycontext", "已" + verb + Health.s(st.find("users", "id", from), "nikeName") + "的关心请求");
            notice.addProperty("status", "1");
        }
        notice(st, from, me, "2", "关心请求结果", Health.s(r.me(), "nikeName") + "已" + verb + "您的关心请求", new JsonObject());
        return null;
    }

    private static void like(State st, String userId, String memberId, String salName) {
        JsonObject like = new JsonObject();
        like.addProperty("userId", userId);
        like.addProperty("memberId", memberId);
        like.addProperty("salName", salName);
        like.addProperty("sort", st.where("likes", o -> userId.equals(Health.s(o, "userId"))).size() + 1);
        like.addProperty("imp", 0);
        like.addProperty("locationStatus", "0");
        st.add("likes", like);
    }

    /** No off-wrist ("slip") or temperature alerts about the person for the caller during the next hours. */
    private static Object snooze(State st, Req r, String kind) {
        String me = r.myId();
        int hours = number(r.var("hours"));
        if (java.util.Arrays.stream(SNOOZE_HOURS).noneMatch(x -> x == hours)) {
            throw new ApiError(400, "请选择提醒间隔");
        }
        String member = HomeRoutes.visible(st, r, r.var("memberId"));
        st.remove("snoozes", o -> me.equals(Health.s(o, "userId")) && member.equals(Health.s(o, "memberId")) && kind.equals(Health.s(o, "kind")));
        JsonObject z = new JsonObject();
        z.addProperty("userId", me);
        z.addProperty("memberId", member);
        z.addProperty("kind", kind);
        z.addProperty("until", State.time(LocalDateTime.now().plusHours(hours)));
        st.add("snoozes", z);
        return null;
    }

    /** Adds a notice for a receiver, about a person, in the app's shape (status "0" while unread). */
    static JsonObject notice(State st, String receiver, String about, String type, String title, String content, JsonObject data) {
        JsonObject n = new JsonObject();
        n.addProperty("yyMemberId", Integer.parseInt(receiver));
        n.addProperty("fromMemberId", about);
        n.addProperty("type", type);
        n.addProperty("title", title);
        n.addProperty("ycontext", content);
        n.addProperty("status", "0");
        n.addProperty("createTime", State.now());
        data.addProperty("memberId", Integer.parseInt(about));
        n.add("data", data);
        return st.add("notices", n);
    }

    /** Someone asks to care about a person (to see their data): a pending request and a notice to that person. */
    public static JsonObject careRequest(State st, String from, String to, String salName) {
        JsonObject request = new JsonObject();
        request.addProperty("userId", from);
        request.addProperty("memberId", to);
        request.addProperty("salName", salName);
        request.addProperty("status", "0");
        request.addProperty("createTime", State.now());
        st.add("likeRequests", request);
        JsonObject data = new JsonObject();
        data.addProperty("impId", request.get("id").getAsInt());
        notice(st, to, from, "1", "关心请求", Health.s(st.find("users", "id", from), "nikeName") + "请求关心您", data);
        return request;
    }

    /** An alert about a person to them and to everyone who cares about them, except those who snoozed it. */
    static void alert(State st, String member, String type, String kind, String title, String content, JsonObject data) {
        List<String> receivers = new ArrayList<>();
        receivers.add(member);
        for (JsonObject like : st.where("likes", o -> member.equals(Health.s(o, "memberId")))) {
            receivers.add(Health.s(like, "userId"));
        }
        String now = State.now();
        for (String w : receivers) {
            if (kind != null && st.first("snoozes", o -> w.equals(Health.s(o, "userId")) && member.equals(Health.s(o, "memberId"))
                    && kind.equals(Health.s(o, "kind")) && Health.s(o, "until").compareTo(now) > 0) != null) {
                continue;
            }
            notice(st, w, member, type, title, content, data.deepCopy());
        }
    }

    /** The watch reports that it was taken off the wrist. */
    public static void offWrist(State st, String imei) {
        JsonObject device = HomeRoutes.device(st, imei);
        String member = Health.s(device, "memberId");
        JsonObject data = new JsonObject();
        data.addProperty("imei", imei);
        data.addProperty("tuiSongTypeCode", 6);
        alert(st, member, "6", "slip", "脱手预警", Health.s(st.find("users", "id", member), "nikeName") + "的手表已脱手，请及时关注", data);
    }

    /** The watch reports a reading {imei, type, value}: it is kept, and a value out of range alerts. */
    public static JsonObject report(State st, JsonObject reading) {
        JsonObject device = HomeRoutes.device(st, Health.s(reading, "imei"));
        String member = Health.s(device, "memberId");
        reading.addProperty("memberId", member);
        if (!reading.has("time")) {
            reading.addProperty("time", State.now());
        }
        st.add("readings", reading);
        String type = Health.s(reading, "type");
        if (Health.abnormal(reading)) {
            List<String> types = java.util.Arrays.asList("pul", "spo2", "sys", "temperature", "", "dia", "glu", "cho", "tri", "uri");
            JsonObject data = new JsonObject();
            data.addProperty("imei", Health.s(reading, "imei"));
            data.addProperty("healthType", types.indexOf(type) + 1);
            alert(st, member, "5", type.equals("temperature") ? "temperature" : null, Health.title(type) + "异常",
                    Health.s(st.find("users", "id", member), "nikeName") + "的" + Health.title(type) + "为"
                            + Health.num(reading.get("value").getAsDouble()) + Health.unit(type) + "，超出正常范围", data);
        }
        return reading;
    }
}
