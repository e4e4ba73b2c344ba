// Stand-in of the app's backend server: the watch's location, its track and the geofence.
// The positions the watches reported are "positions" {memberId, imei, lat, lon, time, address?}. A refresh the app
// asks for ("locationRequests") is answered by the watch at the first poll that comes at least the device's
// fixDelay seconds (default 0) after it: with a fix a test left in "watchFixes" {imei, lat, lon, address?}, else at
// its last position. Fences set are "fences" (the newest per person is the one in force); the checks of the app's
// background loop are kept in "penRuns"; a watch found outside its fence gives a "fenceAlerts" record and a notice
// (type "5") to each watcher whose fence alert is on. Addresses come from the places list of the search stand-in.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MapRoutes {
    /** The bit of the account's notice settings that turns the fence alert on (notice coding 9). */
    static final int FENCE_NOTICE_BIT = 1 << 9;
    private static final List<String> MODES = Arrays.asList("1", "2", "3", "-1");
    private static final String[] MODE_TEXTS = {"标准模式：每10分钟记录一次", "省电模式：每30分钟记录一次",
            "实时模式：每5分钟记录一次", "不记录轨迹"};
    private static List<JsonObject> places;

    private MapRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state;
        s.get("autha/v3/memberDevice/lastLocation/{imei}/{userId}", r -> {
            String member = located(st, r, r.var("userId"));
            JsonObject last = lastPosition(st, watchOf(st, member, r.var("imei")));
            return last == null ? null : location(last);
        });
        s.post("autha/v3/main/getLocation", r -> {
            String member = located(st, r, r.param("memberId"));
            String imei = watchOf(st, member, r.param("imei"));
            st.remove("locationRequests", o -> imei.equals(str(o, "imei")));
            JsonObject q = new JsonObject();
            q.addProperty("imei", imei);
            q.addProperty("memberId", member);
            q.addProperty("by", r.myId());
            q.addProperty("at", System.currentTimeMillis());
            st.add("locationRequests", q);
            return null;
        });
        s.get("autha/v3/main/locationRemoteData/{imei}/{userId}", r -> {
            String member = located(st, r, r.var("userId"));
            String imei = watchOf(st, member, r.var("imei"));
            JsonObject q = st.find("locationRequests", "imei", imei);
            if (q == null) {
                throw new ApiError(201, "请先刷新定位");
            }
            JsonObject device = st.find("devices", "imei", imei);
            long delay = device.has("fixDelay") ? device.get("fixDelay").getAsLong() * 1000 : 0;
            if (System.currentTimeMillis() - q.get("at").getAsLong() < delay) {
                throw new ApiError(204, "手表定位中，请稍候");
            }
            st.remove("locationRequests", o -> str(o, "id").equals(str(q, "id")));
            JsonObject fix = st.find("watchFixes", "imei", imei);
            if (fix != null) {
                st.remove("watchFixes", o -> str(o, "id").equals(str(fix, "id")));
            }
            JsonObject from = fix != null ? fix : lastPosition(st, imei);
            if (from == null) {
                throw new ApiError(205, "手表暂未获取到定位，请稍后再试");
            }
            JsonObject p = new JsonObject();
            p.addProperty("memberId", member);
            p.addProperty("imei", imei);
            p.addProperty("lat", str(from, "lat"));
            p.addProperty("lon", str(from, "lon"));
            p.addProperty("time", State.now());
            if (from.has("address")) {
                p.addProperty("address", str(from, "address"));
            }
            return location(st.add("positions", p));
        });
        s.get("autha/devices/motionCurve", r -> {
            String member = located(st, r, r.param("targetMemberId"));
            String from = day(r.param("startTime"));
            String to = day(r.param("endTime"));
            if (from.compareTo(to) > 0) {
                throw new ApiError(400, "结束时间需要大于开始时间");
            }
            List<JsonObject> l = st.where("positions", o -> member.equals(str(o, "memberId"))
                    && str(o, "time").substring(0, 10).compareTo(from) >= 0 && str(o, "time").substring(0, 10).compareTo(to) <= 0);
            l.sort(Comparator.comparing(o -> str(o, "time")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject o : l) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("lat", str(o, "lat"));
                m.put("lon", str(o, "lon"));
                m.put("time", str(o, "time"));
                out.add(m);
            }
            return out;
        });
        s.get("autha/devices/locationMode/{userId}", r -> {
            String member = located(st, r, r.var("userId"));
            JsonObject mode = st.find("locationModes", "memberId", member);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("mode", mode == null ? "2" : str(mode, "mode"));
            for (int i = 0; i < MODE_TEXTS.length; i++) {
                m.put("text" + (i + 1), MODE_TEXTS[i]);
            }
            return m;
        });
        s.put("autha/devices/locationMode/{userId}/{mode}", r -> {
            String member = located(st, r, r.var("userId"));
            if (!MODES.contains(r.var("mode"))) {
                throw new ApiError(400, "定位模式不正确");
            }
            st.remove("locationModes", o -> member.equals(str(o, "memberId")));
            JsonObject mode = new JsonObject();
            mode.addProperty("memberId", member);
            mode.addProperty("mode", r.var("mode"));
            st.add("locationModes", mode);
            return null;
        });
        s.get("autha/v3/memberPen/penDetail/{userId}", r -> {
            String member = located(st, r, r.var("userId"));
            JsonObject fence = fenceOf(st, member);
            Map<String, Object> m = new LinkedHashMap<>();
            if (fence != null) {
                for (String k : new String[]{"address", "lat", "lon", "type"}) {
                    m.put(k, str(fence, k));
                }
                m.put("scope", fence.get("scope").getAsInt());
                m.put("cycle", fence.get("cycle").getAsInt());
                m.put("targetMemberId", Integer.parseInt(member));
            }
            List<JsonObject> devices = HomeRoutes.devicesOf(st, member);
            for (JsonObject d : devices) {
                JsonObject last = lastPosition(st, str(d, "imei"));
                d.add("reLocation", last == null ? null : point(str(last, "lat"), str(last, "lon")));
            }
            m.put("penMemberDeviceVos", devices);
            return m;
        });
        s.post("autha/v3/memberPen/penSubmit", r -> {
            String me = r.myId();
            String member = located(st, r, r.param("targetMemberId"));
            String imei = watchOf(st, member, r.param("imei"));
            double lat;
            double lon;
            try {
                lat = Double.parseDouble(r.param("lat", ""));
                lon = Double.parseDouble(r.param("lon", ""));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "地图定位失败，请重试！");
            }
            int scope = r.intParam("scope", 0);
            if (scope <= 0 || !r.param("scope", "").matches("\\d+")) {
                throw new ApiError(400, "请输入正确的围栏范围");
            }
            String cycle = r.param("cycle", "");
            if (!Arrays.asList("1", "15", "60").contains(cycle)) {
                throw new ApiError(400, "请选择提醒周期");
            }
            String address = r.param("address", "");
            if (address.isEmpty()) {
                String[] area = geocode(lat, lon);
                address = area[0] + area[1] + area[2] + area[3];
            }
            JsonObject fence = new JsonObject();
            fence.addProperty("targetMemberId", member);
            fence.addProperty("yyMemberId", me);
            fence.addProperty("imei", imei);
            fence.addProperty("address", address.isEmpty() ? String.format("%.5f,%.5f", lat, lon) : address);
            fence.addProperty("lat", String.valueOf(lat));
            fence.addProperty("lon", String.valueOf(lon));
            fence.addProperty("scope", scope);
            fence.addProperty("cycle", Integer.parseInt(cycle));
            fence.addProperty("type", r.param("type", "1"));
            fence.addProperty("createTime", State.now());
            st.add("fences", fence);
            setAlert(st, me, member, "1".equals(r.param("check")));
            return null;
        });
        s.get("autha/v3/memberPen/tuiSongGet/{userId}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("userId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", alertOn(st, r.myId(), member) ? "1" : "0");
            return m;
        });
        s.put("autha/v3/memberPen/tuiSongSet/{userId}/{status}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("userId"));
            if (!r.var("status").matches("[01]")) {
                throw new ApiError(400, "参数错误");
            }
            setAlert(st, r.myId(), member, "1".equals(r.var("status")));
            return null;
        });
        s.get("autha/devices/historyPen/{userId}/{page}/{size}", r -> {
            String member = located(st, r, r.var("userId"));
            List<JsonObject> l = st.where("fences", o -> member.equals(str(o, "targetMemberId")));
            l.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).thenComparing(o -> o.get("id").getAsLong()).reversed());
            int page = Math.max(1, Integer.parseInt(r.var("page")));
            int size = Math.max(1, Integer.parseInt(r.var("size")));
            int from = Math.min(l.size(), (page - 1) * size);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("records", l.subList(from, Math.min(l.size(), from + size)));
            m.put("total", l.size());
            m.put("size", size);
            m.put("current", page);
            m.put("pages", (l.size() + size - 1) / size);
            return m;
        });
        s.get("autha/client/clientLikeList", r -> HomeRoutes.likeList(st, r.myId()));
        s.get("autha/devices/penRun/{userId}", r -> penRun(st, r.myId(), HomeRoutes.visible(st, r, r.var("userId"))));
    }

    /** One check of the background loop: is the person's watch inside the fence in force? Outside: alert once per fix
     *  (checks that come at once are taken one at a time, so that a fix alerts once). */
    static synchronized Map<String, Object> penRun(State st, String me, String member) {
        JsonObject run = new JsonObject();
        run.addProperty("memberId", member);
        run.addProperty("by", me);
        run.addProperty("time", State.now());
        st.add("penRuns", run);
        Map<String, Object> out = new LinkedHashMap<>();
        JsonObject fence = fenceOf(st, member);
        JsonObject pos = fence == null ? null : lastPosition(st, str(fence, "imei"));
        out.put("fence", fence != null);
        if (pos == null) {
            return out;
        }
        long d = Math.round(distance(Double.parseDouble(str(fence, "lat")), Double.parseDouble(str(fence, "lon")),
                Double.parseDouble(str(pos, "lat")), Double.parseDouble(str(pos, "lon"))));
        boolean outside = d > fence.get("scope").getAsInt();
        out.put("distance", d);
        out.put("outside", outside);
        if (!outside || st.first("fenceAlerts", o -> str(o, "fenceId").equals(str(fence, "id"))
                && str(o, "positionId").equals(str(pos, "id"))) != null) {
            return out;
        }
        JsonObject alert = new JsonObject();
        alert.addProperty("memberId", member);
        alert.addProperty("fenceId", str(fence, "id"));
        alert.addProperty("positionId", str(pos, "id"));
        alert.addProperty("distance", d);
        alert.addProperty("time", str(pos, "time"));
        st.add("fenceAlerts", alert);
        List<String> watchers = new ArrayList<>();
        watchers.add(member);
        for (JsonObject like : st.where("likes", o -> member.equals(str(o, "memberId")))) {
            watchers.add(str(like, "userId"));
        }
        JsonObject user = st.find("users", "id", member);
        JsonObject posModel = StubServer.GSON.toJsonTree(location(pos)).getAsJsonObject();
        for (String w : watchers) {
            if (!alertOn(st, w, member)) {
                continue;
            }
            JsonObject data = new JsonObject();
            for (String k : new String[]{"nikeName", "avatar", "phone"}) {
                data.addProperty(k, str(user, k));
            }
            data.addProperty("imei", str(pos, "imei"));
            data.addProperty("tuiSongTypeCode", 2);
            data.addProperty("address", str(posModel, "address"));
            data.addProperty("latitude", str(pos, "lat"));
            data.addProperty("longitude", str(pos, "lon"));
            data.add("memberPen", fence.deepCopy());
            data.add("reLocation", point(str(pos, "lat"), str(pos, "lon")));
            MeRoutes.notice(st, w, member, "5", "电子围栏提醒", str(user, "nikeName") + "已离开电子围栏范围，距围栏中心" + d + "米", data);
        }
        return out;
    }

    /** The person's id when the caller may see where they are: themselves, or someone who allows them. */
    static String located(State st, Req r, String memberId) {
        String me = r.myId();
        HomeRoutes.visible(st, r, memberId);
        if (!me.equals(memberId)) {
            if (!"1".equals(str(HomeRoutes.link(st, me, memberId), "locationStatus"))) {
                throw new ApiError(403, "该用户已对您关闭定位，您无法查看信息");
            }
        }
        return memberId;
    }

    /** The fence alert switch: one's own in the notice settings, for another person per watcher. */
    static boolean alertOn(State st, String me, String member) {
        if (me.equals(member)) {
            return (MeRoutes.noticeSet(st.find("users", "id", me)) & FENCE_NOTICE_BIT) != 0;
        }
        JsonObject t = st.first("tuiSong", o -> me.equals(str(o, "userId")) && member.equals(str(o, "memberId")));
        return t != null && "1".equals(str(t, "status"));
    }

    static void setAlert(State st, String me, String member, boolean on) {
        if (me.equals(member)) {
            JsonObject user = st.find("users", "id", me);
            int set = MeRoutes.noticeSet(user);
            user.addProperty("noticeSet", on ? set | FENCE_NOTICE_BIT : set & ~FENCE_NOTICE_BIT);
            return;
        }
        st.remove("tuiSong", o -> me.equals(str(o, "userId")) && member.equals(str(o, "memberId")));
        JsonObject t = new JsonObject();
        t.addProperty("userId", me);
        t.addProperty("memberId", member);
        t.addProperty("status", on ? "1" : "0");
        st.add("tuiSong", t);
    }

    private static String watchOf(State st, String member, String imei) {
        JsonObject d = st.find("devices", "imei", imei);
        if (d == null || !member.equals(str(d, "memberId"))) {
            throw new ApiError(400, "设备不存在");
        }
        return imei;
    }

    private static JsonObject fenceOf(State st, String member) {
        List<JsonObject> l = st.where("fences", o -> member.equals(str(o, "targetMemberId")));
        l.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).thenComparing(o -> o.get("id").getAsLong()));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    private static JsonObject lastPosition(State st, String imei) {
        List<JsonObject> l = st.where("positions", o -> imei.equals(str(o, "imei")));
        l.sort(Comparator.comparing(o -> str(o, "time")));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** A position as the app reads it: coordinates, address and its area, and the time of the fix. */
    private static Map<String, Object> location(JsonObject p) {
        String[] area = geocode(Double.parseDouble(str(p, "lat")), Double.parseDouble(str(p, "lon")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lat", str(p, "lat"));
        m.put("lon", str(p, "lon"));
        m.put("address", p.has("address") ? str(p, "address") : area[3]);
        m.put("province", area[0]);
        m.put("city", area[1]);
        m.put("district", area[2]);
        m.put("timeFormat", str(p, "time").substring(0, 16));
        return m;
    }

    private static JsonObject point(String lat, String lon) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", lat);
        o.addProperty("lon", lon);
        return o;
    }

    private static String day(String text) {
        try {
            return LocalDate.parse(text == null ? "" : text.trim()).toString();
        } catch (RuntimeException e) {
            throw new ApiError(400, "请选择查询时间");
        }
    }

    /** Province, city, district of the nearest listed place within 30 km, and its address within 1 km. */
    static String[] geocode(double lat, double lon) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonObject p : places()) {
            double d = distance(lat, lon, p.get("lat").getAsDouble(), p.get("lon").getAsDouble());
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        if (best == null || bestD > 30000) {
            return new String[]{"", "", "", ""};
        }
        return new String[]{str(best, "province"), str(best, "city"), str(best, "district"),
                bestD <= 1000 ? str(best, "address") + str(best, "name") + "附近" : ""};
    }

    private static synchronized List<JsonObject> places() {
        if (places == null) {
            places = new ArrayList<>();
            Path f = Paths.get(System.getProperty("yydj.server.dir", "stubs/server"))
                    .resolveSibling("amapsearch/res/raw/amap_places.json");
            try (Reader in = Files.newBufferedReader(f, StandardCharsets.UTF_8)) {
                JsonObject area = JsonParser.parseReader(in).getAsJsonObject();
                for (JsonElement e : area.getAsJsonArray("places")) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    for (String k : new String[]{"province", "city"}) {
                        if (!p.has(k)) {
                            p.addProperty(k, str(area, k));
                        }
                    }
                    places.add(p);
                }
            } catch (Exception e) {
                System.out.println("[server] no places list at " + f + ": addresses stay empty");
            }
        }
        return places;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }
}
