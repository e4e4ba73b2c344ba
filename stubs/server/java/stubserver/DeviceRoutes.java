// Stand-in of the app's backend server: the watch, its settings and the people around it.
// The watch itself is not here: what it would do on a command (take a photo, switch its power mode) the server
// records, and it counts as done once the watch's delay (config "watchDelayMs", 2 s when unset) has passed.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

final class DeviceRoutes {
    /** Setting ranges of a watch: field prefix, low, high, name the refusal uses. */
    private static final Object[][] RANGES = {
            {"hr", 60, 100, "心率"}, {"oxygen", 95, 100, "血氧"}, {"temperature", 36.0, 37.3, "体温"},
            {"sdp", 90, 140, "高压"}, {"dbp", 60, 90, "低压"}, {"bloodSugar", 3.9, 7.8, "血糖"},
            {"bloodSugarPre", 3.9, 6.1, "空腹血糖"}, {"dgc", 2.8, 5.2, "胆固醇"}, {"gysz", 0.45, 1.7, "甘油三酯"},
            {"ns", 150, 420, "尿酸"}};
    /** Switches of a watch with their values before the owner changes them. */
    private static final Object[][] SWITCHES = {
            {"hrOn", 1}, {"oxygenOn", 1}, {"temperatureOn", 1}, {"sdpOn", 1}, {"dbpOn", 1}, {"bloodSugarOn", 1},
            {"bloodSugarPreOn", 1}, {"dgcOn", 1}, {"gyszOn", 1}, {"nsOn", 1}, {"fallOn", 0}, {"sleepOn", 0},
            {"wearOn", 1}, {"cycleOn", 1}, {"aiSdpOn", 0}, {"aiSdpValue", 1}, {"aiDbpOn", 0}, {"aiDbpValue", 1},
            {"tcmOn", 0}, {"locationCycle", 10}};
    /** ECG measures: field, low limit, high limit (0: none). */
    private static final Object[][] ECG = {
            {"avgHr", 60, 100}, {"avgQtc", 0, 440}, {"avgP", 0, 120}, {"avgPrIntervals", 120, 200},
            {"avgQrs", 60, 100}, {"avgQt", 300, 440}};
    private static final Random RANDOM = new Random();

    private DeviceRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state;
        registerWatch(s, st);
        registerSettings(s, st);
        registerPeople(s, st);
        registerAccount(s, st);
    }

    // ---- remote photo, power modes, ECG, binding and the device list ----

    private static void registerWatch(StubServer s, State st) {
        s.get("autha/client/getMemberPhoto", r -> map("isPhoto", intOf(r.me(), "isPhoto", 0)));
        s.post("autha/client/setMemberPhoto", r -> {
            r.me().addProperty("isPhoto", "1".equals(r.param("isPhoto")) ? 1 : 0);
            return null;
        });
        s.post("autha/v3/devices/photo", r -> {
            String member = HomeRoutes.visible(st, r, r.param("yyMemberId", ""));
            JsonObject device = deviceOf(st, member, r.param("imei", ""));
            if (!member.equals(r.myId()) && intOf(st.find("users", "id", member), "isPhoto", 0) != 1) {
                throw new ApiError(400, "对方未开启远程拍照权限");
            }
            if (st.find("photoRequests", "imei", str(device, "imei")) != null) {
                throw new ApiError(400, "手表正在拍照，请稍后再试");
            }
            JsonObject q = new JsonObject();
            q.addProperty("imei", str(device, "imei"));
            q.addProperty("memberId", member);
            q.addProperty("opMemberId", r.myId());
            q.addProperty("at", System.currentTimeMillis());
            st.add("photoRequests", q);
            return null;
        });
        s.get("autha/v3/devices/photo/pageData/{userId}/{imei}/{kind}/{page}/{size}", r -> {
            String member = HomeRoutes.visible(st, r, r.var("userId"));
            String imei = str(deviceOf(st, member, r.var("imei")), "imei");
            takeDuePhotos(s);
            List<JsonObject> l = st.where("photos", o -> imei.equals(str(o, "imei")) && r.var("kind").equals(str(o, "kind")));
            l.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).thenComparing(o -> o.get("id").getAsLong()).reversed());
            return page(l, r, o -> photo(s, st, r.myId(), o));
        });
        s.delete("autha/v3/devices/photo/delete/{id}", r -> {
            JsonObject p = st.find("photos", "id", r.var("id"));
            if (p == null) {
                throw new ApiError(400, "照片不存在");
            }
            HomeRoutes.visible(st, r, str(p, "memberId"));
            st.remove("photos", o -> str(o, "id").equals(r.var("id")));
            return null;
        });
        s.get("autha/v3/memberSetting/getBatteryMode/{imei}", r -> battery(s, st, ownDevice(st, r, r.var("imei"))));
        s.post("autha/v3/memberSetting/setBatteryMode2", r -> {
            JsonObject device = ownDevice(st, r, r.param("imei", ""));
            device.addProperty("batteryMode", 2);
            device.addProperty("batteryModeAt", System.currentTimeMillis());
            return battery(s, st, device);
        });
        s.post("autha/v3/memberSetting/setBatteryMode1", r -> {
            JsonObject device = ownDevice(st, r, r.param("imei", ""));
            JsonObject set = settings(st, device);
            for (String k : new String[]{"fallOn", "wearOn", "sleepOn", "tcmOn", "cycleOn", "locationCycle"}) {
                if (r.param(k) != null) {
                    set.addProperty(k, r.intParam(k, 0));
                }
            }
            if (intOf(device, "batteryMode", 1) != 1) {
                device.addProperty("batteryMode", 1);
                device.addProperty("batteryModeAt", System.currentTimeMillis());
            }
            return battery(s, st, device);
        });
        s.get("autha/ecg_order/leavePackageNum/{userId}", r -> {
            // The ECG packages are bought in the mall's area (MallRoutes): checks of paid orders less the ECGs made.
            return map("leavePackageNum", String.valueOf(MallRoutes.leavePackageNum(st, HomeRoutes.visible(st, r, r.var("userId")))));
        });
        s.get("autha/devices/listEcg/{date}/{userId}", r -> {
            List<JsonObject> l = ecgs(st, HomeRoutes.visible(st, r, r.var("userId")), r.var("date"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject o : l) {
                out.add(ecg(o));
            }
            if (out.isEmpty()) {
                Map<String, Object> m = map("code", 200);
                m.put("msg", "当日暂无心电数据");
                m.put("data", out);
                return new StubServer.RawAnswer(m);
            }
            return out;
        });
        s.get("autha/devices/pageEcg/{date}/{userId}/{page}/{size}", r ->
                page(ecgs(st, HomeRoutes.visible(st, r, r.var("userId")), r.var("date")), r, DeviceRoutes::ecg));
        s.post("autha/v3/memberDevice/deviceBind", r -> {
            JsonObject device = bind(st, r.myId(), r.param("imei", "").trim(), 0);
            Map<String, Object> m = map("devType", str(device, "devType"));
            m.put("imei", str(device, "imei"));
            return m;
        });
        s.get("autha/v3/memberDevice/deviceList", r -> HomeRoutes.devicesOf(st, r.myId()));
        s.get("autha/v3/memberDevice/topSet/{imei}", r -> {
            String me = r.myId();
            JsonObject device = ownDevice(st, r, r.var("imei"));
            for (JsonObject d : st.where("devices", o -> me.equals(str(o, "memberId")))) {
                d.addProperty("topOn", d == device ? 1 : 0);
            }
            return null;
        });
        s.post("autha/v3/memberDevice/deviceUnbind", r -> {
            unbind(st, ownDevice(st, r, r.param("im", "")), "");
            return null;
        });
        s.post("autha/v3/memberDevice/deviceNameSet", r -> {
            JsonObject device = ownDevice(st, r, r.param("imei", ""));
            String name = r.param("devName", "").trim();
            if (name.isEmpty() || name.length() > 20) {
                throw new ApiError(400, "设备名称应为1到20个字");
            }
            device.addProperty("devName", name);
            return null;
        });
        s.get("autha/v3/devices/hasBindL19", r -> {
            String member = mine(r, r.param("memberId", ""));
            if (st.first("devices", o -> member.equals(str(o, "memberId")) && "L19".equals(str(o, "devType"))) == null) {
                throw new ApiError(400, "您还未绑定支持来电/微信提醒的手表");
            }
            return null;
        });
        s.get("autha/devices/hasAllBind", r -> {
            JsonObject me = r.me();
            String member = HomeRoutes.visible(st, r, r.param("memberId", ""));
            Map<String, Object> m = new LinkedHashMap<>();
            for (int t = 0; t < 3; t++) {
                String ptype = String.valueOf(t);
                m.put("hasBindDevice" + t, st.first("devices", o -> member.equals(str(o, "memberId"))
                        && ptype.equals(str(o, "ptype").isEmpty() ? "0" : str(o, "ptype"))) == null ? 0 : 1);
            }
            m.put("hasEmailBind", str(me, "email").isEmpty() ? 0 : 1);
            m.put("hasWxBind", str(me, "wechatOpenId").isEmpty() ? 0 : 1);
            return m;
        });
        s.post("autha/devices/bindDevice", r -> {
            if (r.param("remark", "").trim().isEmpty()) {
                throw new ApiError(400, "请输入绑定原因");
            }
            int ptype = r.intParam("ptype", 0);
            JsonObject device = bind(st, r.myId(), r.param("imei", "").trim(), ptype);
            device.addProperty("isIllness", r.intParam("isIllness", 1));
            device.addProperty("remark", r.param("remark"));
            return null;
        });
        s.post("autha/devices/unbindDevice", r -> {
            String me = r.myId();
            String ptype = r.param("ptype", "0");
            List<JsonObject> l = st.where("devices", o -> me.equals(str(o, "memberId"))
                    && ptype.equals(str(o, "ptype").isEmpty() ? "0" : str(o, "ptype")));
            if (l.isEmpty()) {
                throw new ApiError(400, "未绑定该类设备");
            }
            if (r.param("remark", "").trim().isEmpty()) {
                throw new ApiError(400, "请输入解绑原因");
            }
            for (JsonObject d : l) {
                unbind(st, d, r.param("remark"));
            }
            return null;
        });
    }

    // ---- watch settings, alarm clocks, frequency, phonebook ----

    private static void registerSettings(StubServer s, State st) {
        s.get("autha/v3/memberSetting/settingDetail/{imei}", r -> settingDetail(st, ownDevice(st, r, r.var("imei"))));
        s.post("autha/v3/memberSetting/settingSubmit", r -> {
            JsonObject body = r.json();
            JsonObject device = ownDevice(st, r, str(body, "im"));
            JsonObject set = settings(st, device);
            for (Object[] range : RANGES) {
                String low = range[0] + "Low";
                String high = range[0] + "High";
                double lo = body.has(low) && !body.get(low).isJsonNull() ? body.get(low).getAsDouble() : number(set, low, range[1]);
                double hi = body.has(high) && !body.get(high).isJsonNull() ? body.get(high).getAsDouble() : number(set, high, range[2]);
                if (lo <= 0 || lo >= hi) {
                    throw new ApiError(400, range[3] + "范围设置有误，下限应小于上限");
                }
            }
            List<String> remind = new ArrayList<>();
            if (body.has("tcmRemindList") && body.get("tcmRemindList").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("tcmRemindList")) {
                    if (!e.getAsString().matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                        throw new ApiError(400, "提醒时间格式有误");
                    }
                    remind.add(e.getAsString());
                }
            }
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getValue().isJsonPrimitive() && (known(e.getKey()))) {
                    set.add(e.getKey(), e.getValue());
                }
            }
            if (!remind.isEmpty()) {
                set.add("tcmRemindList", StubServer.GSON.toJsonTree(remind));
            }
            set.addProperty("updateTime", State.now());
            return null;
        });
        s.post("autha/v3/memberDevice/resetDevice/{imei}", r -> {
            JsonObject device = ownDevice(st, r, r.var("imei"));
            String imei = str(device, "imei");
            st.remove("watchSettings", o -> imei.equals(str(o, "imei")));
            st.remove("alarmClocks", o -> imei.equals(str(o, "imei")));
            st.remove("contacts", o -> imei.equals(str(o, "imei")));
            device.addProperty("batteryMode", 1);
            return null;
        });
        s.get("autha/devices/alarmClocks", r -> {
            String me = r.myId();
            List<JsonObject> l = st.where("alarmClocks", o -> me.equals(str(o, "memberId")));
            l.sort(Comparator.comparing(o -> str(o, "time")));
            List<JsonObject> out = new ArrayList<>();
            String[] days = {"mon", "tues", "wed", "thur", "fri", "sat", "sun"};
            String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            for (JsonObject c : l) {
                JsonObject v = c.deepCopy();
                List<String> week = new ArrayList<>();
                for (int i = 0; i < days.length; i++) {
                    if ("Y".equals(str(c, days[i]))) {
                        week.add(names[i]);
                    }
                }
                v.add("weakList", StubServer.GSON.toJsonTree(week));
                out.add(v);
            }
            return out;
        });
        s.post("autha/devices/alarmClock", r -> {
            JsonObject device = watch(st, r.myId());
            if (st.where("alarmClocks", o -> r.myId().equals(str(o, "memberId"))).size() >= 10) {
                throw new ApiError(400, "手表最多可设置10个闹钟");
            }
            JsonObject c = new JsonObject();
            c.addProperty("memberId", r.myId());
            c.addProperty("yyMemberId", r.me().get("id").getAsInt());
            c.addProperty("imei", str(device, "imei"));
            c.addProperty("createTime", State.now());
            fillClock(r, c);
            return st.add("alarmClocks", c);
        });
        s.put("autha/devices/alarmClock/{id}", r -> {
            JsonObject c = ownClock(st, r);
            fillClock(r, c);
            c.addProperty("updateTime", State.now());
            return null;
        });
        s.delete("autha/devices/alarmClock/{id}", r -> {
            JsonObject c = ownClock(st, r);
            st.remove("alarmClocks", o -> o == c);
            return null;
        });
        s.get("autha/devices/getMeasurement", r -> {
            JsonObject me = r.me();
            JsonObject set = settings(st, watch(st, r.myId()));
            int cycle = intOf(me, "cycle", 30);
            Map<String, Object> m = map("heartcycle", cycle);
            m.put("temcycle", cycle);
            m.put("bloodcycle", cycle);
            for (Object[] range : RANGES) {
                m.put(range[0] + "Low", number(set, range[0] + "Low", range[1]));
                m.put(range[0] + "High", number(set, range[0] + "High", range[2]));
            }
            OldRoutes.addOldRanges(set, m);
            return m;
        });
        s.put("autha/devices/setCycle", r -> {
            watch(st, r.myId());
            int cycle = r.intParam("cycle", 0);
            if (cycle < 5 || cycle > 24 * 60) {
                throw new ApiError(400, "测量间隔应在5分钟到24小时之间");
            }
            r.me().addProperty("cycle", cycle);
            return null;
        });
        s.get("autha/address_book/page", r -> {
            String me = r.myId();
            List<JsonObject> l = st.where("contacts", o -> me.equals(str(o, "memberId")));
            l.sort(Comparator.comparing(o -> o.get("id").getAsLong()));
            return l;
        });
        s.post("autha/address_book/add", r -> {
            JsonObject device = watch(st, r.myId());
            JsonObject c = new JsonObject();
            c.addProperty("memberId", r.myId());
            c.addProperty("yyMemberId", r.me().get("id").getAsInt());
            c.addProperty("imei", str(device, "imei"));
            c.addProperty("flag", 0);
            c.addProperty("createTime", State.now());
            fillContact(st, r, c);
            return st.add("contacts", c);
        });
        s.put("autha/address_book/update", r -> {
            JsonObject c = ownContact(st, r, r.param("id", ""));
            fillContact(st, r, c);
            c.addProperty("flag", 0);
            c.addProperty("updateTime", State.now());
            return null;
        });
        s.delete("autha/address_book/delete", r -> {
            JsonObject c = ownContact(st, r, r.param("id", ""));
            st.remove("contacts", o -> o == c);
            return null;
        });
        s.delete("autha/address_book/deletes", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (String id : r.param("ids", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    l.add(ownContact(st, r, id.trim()));
                }
            }
            if (l.isEmpty()) {
                throw new ApiError(400, "请选择要删除的联系人");
            }
            st.remove("contacts", l::contains);
            return null;
        });
        // "导入": the phonebook goes to the watch, which then knows every contact (flag 1).
        s.put("autha/address_book/addBatch", r -> {
            String me = r.myId();
            JsonObject device = watch(st, me);
            List<JsonObject> l = st.where("contacts", o -> me.equals(str(o, "memberId")));
            if (l.isEmpty()) {
                throw new ApiError(400, "请添加手表联系人后导入！");
            }
            for (JsonObject c : l) {
                c.addProperty("flag", 1);
                c.addProperty("imei", str(device, "imei"));
            }
            device.addProperty("phonebookTime", State.now());
            return null;
        });
    }

    // ---- adding a person, friends who watch me, people I care about, smart reminders ----

    private static void registerPeople(StubServer s, State st) {
        // The scanned or typed text goes into the path as it is: a device's QR link takes several segments.
        for (String t : new String[]{"{k1}", "{k1}/{k2}", "{k1}/{k2}/{k3}", "{k1}/{k2}/{k3}/{k4}"}) {
            s.get("autha/v3/client/searchInfo2/" + t, r -> {
                r.me();
                String k = r.path.substring("autha/v3/client/searchInfo2/".length()).trim();
                if (r.query.containsKey("imei") || st.find("devices", "imei", k) != null) {
                    throw new ApiError(210, "这是设备码，请绑定设备");
                }
                JsonObject user = st.first("users", o -> k.equals(str(o, "uid")) || k.equals(str(o, "phone")));
                if (user == null) {
                    throw new ApiError(400, "未找到该用户");
                }
                return searchUser(st, user);
            });
        }
        s.get("autha/client/searchInfo/{name}", r -> {
            String me = r.myId();
            String name = r.var("name").trim();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject u : st.where("users", o -> !me.equals(str(o, "id")) && !name.isEmpty() && str(o, "nikeName").contains(name))) {
                Map<String, Object> m = searchUser(st, u);
                m.put("avatar", str(u, "avatar"));
                list.add(m);
            }
            return map("list", list);
        });
        s.post("autha/v3/client/addLikeAndBack", r -> careRequest(st, r, 1));
        s.post("autha/client/addLike", r -> careRequest(st, r, 0));
        s.get("autha/client/beLike/{page}/{size}", r -> {
            String me = r.myId();
            List<JsonObject> l = st.where("likes", o -> me.equals(str(o, "memberId")));
            l.sort(Comparator.comparing(o -> o.get("id").getAsLong()));
            return page(l, r, like -> {
                JsonObject u = st.find("users", "id", str(like, "userId"));
                Map<String, Object> m = careModel(like, u);
                m.put("id", like.get("id").getAsLong());
                m.put("isOwner", likeOf(st, me, str(like, "userId")) == null ? "0" : "1");
                return m;
            });
        });
        s.get("autha/v3/client/clientLikeAllList", r -> {
            String me = r.myId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> home : HomeRoutes.likeList(st, me)) {
                JsonObject like = st.find("likes", "id", home.get("impId"));
                Map<String, Object> m = careModel(like, st.find("users", "id", home.get("id")));
                m.put("id", home.get("id"));
                out.add(m);
            }
            return out;
        });
        s.put("autha/v3/client/acceptLocation/{id}", r -> {
            JsonObject like = like(st, r.myId(), r.var("id"));
            like.addProperty("locationStatus", "1".equals(str(like, "locationStatus")) ? "0" : "1");
            return null;
        });
        s.delete("autha/v3/client/removeImp/{id}", r -> {
            JsonObject like = like(st, r.myId(), r.var("id"));
            st.remove("likes", o -> o == like);
            return null;
        });
        s.put("autha/client/clientLikeSetImp/{impId}/{flag}", r -> {
            ownLike(st, r).addProperty("imp", "1".equals(r.var("flag")) ? 1 : 0);
            return null;
        });
        s.put("autha/client/clientLikeSetSort/{impId}/{pos}", r -> {
            JsonObject like = ownLike(st, r);
            List<JsonObject> l = st.where("likes", o -> r.myId().equals(str(o, "userId")) && o != like);
            l.sort(Comparator.comparing(o -> intOf(o, "sort", 0)));
            int pos;
            try {
                pos = Math.max(0, Math.min(l.size(), Integer.parseInt(r.var("pos"))));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数错误");
            }
            l.add(pos, like);
            for (int i = 0; i < l.size(); i++) {
                l.get(i).addProperty("sort", i + 1);
            }
            return null;
        });
        s.put("autha/client/modifyImp/{impId}/{name}", r -> {
            String name = r.var("name").trim();
            if (name.isEmpty() || name.length() > 10) {
                throw new ApiError(400, "称谓应为1到10个字");
            }
            ownLike(st, r).addProperty("salName", name);
            return null;
        });
        s.put("autha/client/setSlipCycle", r -> {
            int region = r.intParam("region", -1);
            if (region < 60 || region > 24 * 3600) {
                throw new ApiError(400, "脱手周期应在1分钟到24小时之间");
            }
            r.me().addProperty("slipcycle", String.valueOf(region));
            return null;
        });
        // The off-wrist check: a watch of the caller off the wrist for at least the cycle alerts once per spell
        // (MeRoutes.offWrist: the wearer and the people who care about them, unless they snoozed it).
        s.get("autha/notice/getReWaring", r -> {
            JsonObject me = r.me();
            long region = r.intParam("region", Integer.parseInt(str(me, "slipcycle").isEmpty() ? "0" : str(me, "slipcycle")));
            List<Map<String, Object>> warned = new ArrayList<>();
            for (JsonObject d : st.where("devices", o -> str(me, "id").equals(str(o, "memberId")) && o.has("offWristSince"))) {
                String since = str(d, "offWristSince");
                long off = java.time.Duration.between(java.time.LocalDateTime.parse(since.replace(' ', 'T')),
                        java.time.LocalDateTime.now()).getSeconds();
                if (region <= 0 || off < region || since.equals(str(d, "offWristWarned"))) {
                    continue;
                }
                d.addProperty("offWristWarned", since);
                MeRoutes.offWrist(st, str(d, "imei"));
                warned.add(map("imei", str(d, "imei")));
            }
            return warned;
        });
    }

    // ---- e-mail, WeChat and SIM ----

    private static void registerAccount(StubServer s, State st) {
        s.put("autha/client/sendEmailCode/{email}", r -> {
            String me = r.myId();
            String email = email(r.var("email"));
            if (st.first("users", o -> email.equalsIgnoreCase(str(o, "email")) && !me.equals(str(o, "id"))) != null) {
                throw new ApiError(400, "该邮箱已绑定其他账号");
            }
            st.remove("emailCodes", o -> me.equals(str(o, "memberId")));
            JsonObject c = new JsonObject();
            c.addProperty("memberId", me);
            c.addProperty("email", email);
            c.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
            c.addProperty("at", System.currentTimeMillis());
            st.add("emailCodes", c);
            return null;
        });
        s.put("autha/client/bindEmail/{email}/{code}", r -> {
            String me = r.myId();
            String email = email(r.var("email"));
            JsonObject c = st.first("emailCodes", o -> me.equals(str(o, "memberId")) && email.equalsIgnoreCase(str(o, "email")));
            if (c == null || !str(c, "code").equals(r.var("code"))
                    || System.currentTimeMillis() - c.get("at").getAsLong() > 10 * 60_000) {
                throw new ApiError(400, "验证码错误或已过期");
            }
            st.remove("emailCodes", o -> o == c);
            r.me().addProperty("email", email);
            return null;
        });
        // Binding WeChat to the account: WeChat's codes are kept in "wechatCodes" (code -> openId), see AuthRoutes.
        s.post("autha/client/bind/wechat_open", r -> {
            JsonObject me = r.me();
            JsonObject grant = st.first("wechatCodes", o -> str(o, "code").equals(r.param("code", "")) && !o.has("used"));
            if (grant == null) {
                throw new ApiError(400, "微信授权失败");
            }
            grant.addProperty("used", true);
            String openId = str(grant, "openId");
            JsonObject other = st.find("users", "wechatOpenId", openId);
            if (other != null && other != me) {
                throw new ApiError(400, "该微信已绑定其他账号");
            }
            me.addProperty("wechatOpenId", openId);
            return null;
        });
        s.get("autha/client/getMemberIccid", r -> map("iccid", str(r.me(), "iccid")));
        s.put("autha/client/setMemberIccid/{iccid}", r -> {
            String iccid = r.var("iccid").trim().toUpperCase();
            if (!iccid.matches("89[0-9A-F]{17,18}")) {
                throw new ApiError(400, "ICCID格式有误");
            }
            r.me().addProperty("iccid", iccid);
            return null;
        });
    }

    // ---- helpers ----

    /** Binds a known, unbound device to the user. */
    private static JsonObject bind(State st, String me, String imei, int ptype) {
        if (imei.isEmpty()) {
            throw new ApiError(400, "请输入IM号");
        }
        if (ptype == 0 && !imei.matches("\\d{15}")) {
            throw new ApiError(400, "IMEI号应为15位数字");
        }
        JsonObject device = st.find("devices", "imei", imei);
        if (device == null) {
            throw new ApiError(400, "设备不存在，请核对设备号");
        }
        if (me.equals(str(device, "memberId"))) {
            throw new ApiError(400, "您已绑定该设备");
        }
        if (!str(device, "memberId").isEmpty()) {
            throw new ApiError(400, "该设备已被他人绑定");
        }
        boolean first = st.first("devices", o -> me.equals(str(o, "memberId"))) == null;
        device.addProperty("memberId", me);
        device.addProperty("ptype", ptype);
        device.addProperty("topOn", first ? 1 : 0);
        device.addProperty("createTime", State.now());
        if (str(device, "devName").isEmpty()) {
            device.addProperty("devName", str(device, "devType") + "手表");
        }
        for (String k : new String[]{"batteryNum", "batteryMode"}) {
            if (!device.has(k)) {
                device.addProperty(k, k.equals("batteryNum") ? 100 : 1);
            }
        }
        return device;
    }

    private static void unbind(State st, JsonObject device, String reason) {
        String me = str(device, "memberId");
        device.addProperty("memberId", "");
        device.addProperty("unremark", reason);
        String imei = str(device, "imei");
        st.remove("watchSettings", o -> imei.equals(str(o, "imei")));
        if (intOf(device, "topOn", 0) == 1) {
            device.addProperty("topOn", 0);
            JsonObject next = st.first("devices", o -> me.equals(str(o, "memberId")));
            if (next != null) {
                next.addProperty("topOn", 1);
            }
        }
    }

    /** A device of the caller's own; others' devices are refused. */
    private static JsonObject ownDevice(State st, Req r, String imei) {
        JsonObject device = st.find("devices", "imei", imei);
        if (device == null || !r.myId().equals(str(device, "memberId"))) {
            throw new ApiError(400, "您未绑定该设备");
        }
        return device;
    }

    /** A device bound to the person. */
    private static JsonObject deviceOf(State st, String member, String imei) {
        JsonObject device = st.find("devices", "imei", imei);
        if (device == null || !member.equals(str(device, "memberId"))) {
            throw new ApiError(400, "该用户未绑定此设备");
        }
        return device;
    }

    /** The user's watch that takes the clocks, phonebook and measuring cycle: the pinned one. */
    private static JsonObject watch(State st, String me) {
        List<JsonObject> l = HomeRoutes.devicesOf(st, me);
        if (l.isEmpty()) {
            throw new ApiError(400, "请先绑定手表");
        }
        return st.find("devices", "imei", str(l.get(0), "imei"));
    }

    private static String mine(Req r, String memberId) {
        if (!r.myId().equals(memberId)) {
            throw new ApiError(403, "无权查看该用户");
        }
        return memberId;
    }

    /** Photos the watch has taken since it was asked, as it answers after its delay. */
    private static void takeDuePhotos(StubServer s) {
        State st = s.state;
        long now = System.currentTimeMillis();
        for (JsonObject q : st.where("photoRequests", o -> now - o.get("at").getAsLong() >= watchDelay(st))) {
            st.remove("photoRequests", o -> o == q);
            JsonObject p = new JsonObject();
            p.addProperty("memberId", str(q, "memberId"));
            p.addProperty("imei", str(q, "imei"));
            p.addProperty("kind", "remote");
            p.addProperty("opMemberId", str(q, "opMemberId"));
            p.addProperty("photourl", "files/watch_photo.png");
            p.addProperty("createTime", State.now());
            List<JsonObject> fixes = st.where("positions", o -> str(q, "imei").equals(str(o, "imei")));
            fixes.sort(Comparator.comparing(o -> str(o, "time")));
            if (!fixes.isEmpty()) {
                JsonObject fix = fixes.get(fixes.size() - 1);
                p.addProperty("lat", str(fix, "lat"));
                p.addProperty("lon", str(fix, "lon"));
                p.addProperty("address", fix.has("address") ? str(fix, "address")
                        : MapRoutes.geocode(fix.get("lat").getAsDouble(), fix.get("lon").getAsDouble())[3]);
            }
            st.add("photos", p);
        }
    }

    private static Map<String, Object> photo(StubServer s, State st, String me, JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.get("id").getAsLong());
        m.put("createTime", str(o, "createTime"));
        m.put("photourl", s.absolute(str(o, "photourl")));
        m.put("address", str(o, "address"));
        m.put("lat", str(o, "lat"));
        m.put("lon", str(o, "lon"));
        m.put("infoTypeFormat", "2".equals(str(o, "infoType")) ? "跌倒自动拍照" : "1".equals(str(o, "infoType")) ? "SOS自动拍照" : "");
        String op = str(o, "opMemberId");
        JsonObject like = likeOf(st, me, op);
        m.put("opMemberFormat", op.equals(me) ? "本人" : like != null ? str(like, "salName")
                : str(st.find("users", "id", op), "nikeName"));
        return m;
    }

    private static long watchDelay(State st) {
        JsonObject config = st.object("config");
        return config.has("watchDelayMs") ? config.get("watchDelayMs").getAsLong() : 2000;
    }

    private static Map<String, Object> battery(StubServer s, State st, JsonObject device) {
        JsonObject set = settings(st, device);
        Map<String, Object> m = map("batteryMode", intOf(device, "batteryMode", 1));
        boolean switching = device.has("batteryModeAt")
                && System.currentTimeMillis() - device.get("batteryModeAt").getAsLong() < watchDelay(st);
        m.put("batteryModeStatus", switching ? 0 : 1);
        m.put("batteryNum", intOf(device, "batteryNum", 100));
        for (String k : new String[]{"cycleOn", "fallOn", "locationCycle", "sleepOn", "tcmOn", "wearOn"}) {
            m.put(k, (int) number(set, k, dflt(k)));
        }
        return m;
    }

    /** The stored settings of a watch (what the owner changed); the defaults fill the rest. */
    private static JsonObject settings(State st, JsonObject device) {
        JsonObject set = st.find("watchSettings", "imei", str(device, "imei"));
        if (set == null) {
            set = new JsonObject();
            set.addProperty("imei", str(device, "imei"));
            st.add("watchSettings", set);
        }
        return set;
    }

    private static Map<String, Object> settingDetail(State st, JsonObject device) {
        JsonObject set = settings(st, device);
        Map<String, Object> m = new LinkedHashMap<>();
        for (Object[] range : RANGES) {
            m.put(range[0] + "Low", number(set, range[0] + "Low", range[1]));
            m.put(range[0] + "High", number(set, range[0] + "High", range[2]));
        }
        for (Object[] sw : SWITCHES) {
            m.put((String) sw[0], (int) number(set, (String) sw[0], sw[1]));
        }
        List<String> remind = new ArrayList<>();
        if (set.has("tcmRemindList")) {
            for (JsonElement e : set.getAsJsonArray("tcmRemindList")) {
                remind.add(e.getAsString());
            }
        } else {
            remind.add("08:00");
            remind.add("12:00");
            remind.add("20:00");
        }
        m.put("tcmRemindList", remind);
        m.put("im", str(device, "imei"));
        m.put("devType", str(device, "devType"));
        m.put("ptype", str(device, "ptype").isEmpty() ? 0 : device.get("ptype").getAsInt());
        m.put("yyMemberId", Long.parseLong(str(device, "memberId")));
        return m;
    }

    private static boolean known(String key) {
        for (Object[] range : RANGES) {
            if (key.equals(range[0] + "Low") || key.equals(range[0] + "High")) {
                return true;
            }
        }
        for (Object[] sw : SWITCHES) {
            if (key.equals(sw[0])) {
                return true;
            }
        }
        return false;
    }

    private static Object dflt(String key) {
        for (Object[] sw : SWITCHES) {
            if (key.equals(sw[0])) {
                return sw[1];
            }
        }
        return 0;
    }

    private static void fillClock(Req r, JsonObject c) {
        String name = r.param("name", "").trim();
        if (name.isEmpty()) {
            throw new ApiError(400, "请输入闹钟名称");
        }
        String time = r.param("time", "");
        if (!time.matches("([01]\\d|2[0-3])[0-5]\\d")) {
            throw new ApiError(400, "闹钟时间格式有误");
        }
        String type = r.param("alarmType", "1");
        if (!type.matches("[123]")) {
            throw new ApiError(400, "闹钟类型有误");
        }
        boolean any = false;
        for (String day : new String[]{"mon", "tues", "wed", "thur", "fri", "sat", "sun"}) {
            String v = "Y".equals(r.param(day)) ? "Y" : "N";
            c.addProperty(day, v);
            any |= v.equals("Y");
        }
        if (!any) {
            throw new ApiError(400, "请选择日期");
        }
        c.addProperty("name", name);
        c.addProperty("time", time);
        c.addProperty("alarmType", type);
    }

    private static JsonObject ownClock(State st, Req r) {
        JsonObject c = st.find("alarmClocks", "id", r.var("id"));
        if (c == null || !r.myId().equals(str(c, "memberId"))) {
            throw new ApiError(400, "闹钟不存在");
        }
        return c;
    }

    private static void fillContact(State st, Req r, JsonObject c) {
        String name = r.param("name", "").trim();
        String phone = r.param("phone", "").trim();
        if (name.isEmpty()) {
            throw new ApiError(400, "备注昵称不能为空");
        }
        if (!phone.matches("1\\d{10}|0\\d{9,11}")) {
            throw new ApiError(400, "手机号格式不正确");
        }
        if (st.first("contacts", o -> r.myId().equals(str(o, "memberId")) && phone.equals(str(o, "phone")) && o != c) != null) {
            throw new ApiError(400, "该号码已在通讯录中");
        }
        c.addProperty("name", name);
        c.addProperty("phone", phone);
    }

    private static JsonObject ownContact(State st, Req r, String id) {
        JsonObject c = st.find("contacts", "id", id);
        if (c == null || !r.myId().equals(str(c, "memberId"))) {
            throw new ApiError(400, "联系人不存在");
        }
        return c;
    }

    private static List<JsonObject> ecgs(State st, String member, String date) {
        List<JsonObject> l = st.where("ecgs", o -> member.equals(str(o, "memberId")) && str(o, "time").startsWith(date));
        l.sort(Comparator.comparing((JsonObject o) -> str(o, "time")).reversed());
        return l;
    }

    /** One ECG as the watch's analysis gives it: measures with their limits and warnings, and the score. */
    private static Map<String, Object> ecg(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.get("id").getAsLong());
        m.put("createTime", str(o, "time"));
        int bad = 0;
        for (Object[] e : ECG) {
            String k = (String) e[0];
            double v = number(o, k, 0);
            int low = (Integer) e[1];
            int high = (Integer) e[2];
            boolean warn = v < low || v > high;
            bad += warn ? 1 : 0;
            m.put(k, Health.num(v));
            m.put(k + "Warning", v < low ? -1 : v > high ? 1 : 0);
        }
        m.put("avgHrValue", 100);
        m.put("avgQtcValue", 440);
        m.put("avgPValue", 120);
        m.put("avgPrIntervalsLow", 120);
        m.put("avgPrIntervalsHigh", 200);
        m.put("avgQrsLow", 60);
        m.put("avgQrsHigh", 100);
        m.put("avgQtLow", 300);
        m.put("avgQtHigh", 440);
        List<String> labels = new ArrayList<>();
        if (o.has("labels")) {
            for (JsonElement e : o.getAsJsonArray("labels")) {
                labels.add(e.getAsString());
            }
        }
        long abnormal = labels.stream().filter(l -> !l.equals("SN")).count();
        m.put("rawEcg", (int) Math.max(0, 100 - 10 * bad - 15 * abnormal));
        m.put("diagLabels", (int) abnormal); // the ECG list's columns: findings beyond sinus rhythm, measures off their range
        m.put("count", bad);
        JsonObject raw = new JsonObject();
        raw.add("diagLabels", StubServer.GSON.toJsonTree(labels));
        raw.addProperty("actionSuggestion", abnormal > 0 ? "心电存在异常，建议及时就医复查" : bad > 0 ? "部分指标偏离参考值，建议复测" : "心电正常，请继续保持");
        m.put("rawEcgJson", raw.toString());
        m.put("rawDigitalEcgSignal", str(o, "signal"));
        m.put("sampleRate", "250");
        return m;
    }

    private static Map<String, Object> searchUser(State st, JsonObject u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", str(u, "uid"));
        m.put("phone", str(u, "phone"));
        m.put("nikeName", str(u, "nikeName"));
        List<Map<String, Object>> devices = new ArrayList<>();
        for (JsonObject d : HomeRoutes.devicesOf(st, str(u, "id"))) {
            Map<String, Object> dm = map("id", d.get("id").getAsInt());
            dm.put("imei", str(d, "imei"));
            dm.put("devType", str(d, "devType"));
            dm.put("ptype", "1".equals(str(d, "ptype")) ? "设备" : "手表");
            devices.add(dm);
        }
        m.put("imei", devices.isEmpty() ? "" : devices.get(0).get("imei"));
        m.put("devices", devices);
        return m;
    }

    /** A care request: the other person gets a notice and decides (accept, accept and care back, reject). */
    private static Object careRequest(State st, Req r, int andBack) {
        JsonObject me = r.me();
        String name = r.param("name", "").trim();
        String uid = r.param("uid", "").trim();
        String phone = r.param("phone", "").trim();
        if (name.isEmpty()) {
            throw new ApiError(400, "请输入关注人称谓");
        }
        JsonObject target = st.first("users", o -> !uid.isEmpty() ? uid.equals(str(o, "uid")) : phone.equals(str(o, "phone")));
        if (target == null || (uid.isEmpty() && phone.isEmpty())) {
            throw new ApiError(400, "未找到该用户");
        }
        String member = str(target, "id");
        if (member.equals(str(me, "id"))) {
            throw new ApiError(400, "不能关心自己");
        }
        if (likeOf(st, str(me, "id"), member) != null) {
            throw new ApiError(400, "您已关心该用户");
        }
        if (st.first("likeRequests", o -> str(me, "id").equals(str(o, "userId")) && member.equals(str(o, "memberId"))
                && "0".equals(str(o, "status"))) != null) {
            throw new ApiError(400, "已发送过请求，请等待对方同意");
        }
        JsonObject q = new JsonObject();
        q.addProperty("userId", str(me, "id"));
        q.addProperty("memberId", member);
        q.addProperty("salName", name);
        q.addProperty("andBack", andBack);
        q.addProperty("status", "0");
        q.addProperty("createTime", State.now());
        st.add("likeRequests", q);
        JsonObject data = new JsonObject();
        data.addProperty("impId", q.get("id").getAsLong());
        data.addProperty("isAcceptAndBack", andBack);
        MeRoutes.notice(st, member, str(me, "id"), "1", "关心请求", str(me, "nikeName") + "请求添加您为关心的人", data);
        return null;
    }

    /** The care link the caller is a party of, by its own id, or the caller's link to a person by the person's id. */
    private static JsonObject like(State st, String me, String id) {
        JsonObject like = st.first("likes", o -> id.equals(str(o, "id")) && (me.equals(str(o, "userId")) || me.equals(str(o, "memberId"))));
        if (like == null) {
            like = likeOf(st, me, id);
        }
        if (like == null) {
            throw new ApiError(400, "关心关系不存在");
        }
        return like;
    }

    private static JsonObject ownLike(State st, Req r) {
        JsonObject like = st.find("likes", "id", r.var("impId"));
        if (like == null || !r.myId().equals(str(like, "userId"))) {
            throw new ApiError(400, "关心关系不存在");
        }
        return like;
    }

    private static JsonObject likeOf(State st, String userId, String memberId) {
        return st.first("likes", o -> userId.equals(str(o, "userId")) && memberId.equals(str(o, "memberId")));
    }

    private static Map<String, Object> careModel(JsonObject like, JsonObject u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("impId", like.get("id").getAsLong());
        m.put("salName", str(like, "salName"));
        m.put("imp", intOf(like, "imp", 0));
        m.put("locationStatus", str(like, "locationStatus").isEmpty() ? "0" : str(like, "locationStatus"));
        m.put("nikeName", str(u, "nikeName"));
        m.put("avatar", str(u, "avatar"));
        m.put("phone", str(u, "phone"));
        return m;
    }

    private static String email(String email) {
        String e = email.trim();
        if (!e.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            throw new ApiError(400, "请输入正确的邮箱");
        }
        return e;
    }

    /** One page of records (page numbers from 1) in the app's PageResult shape. */
    private static Map<String, Object> page(List<JsonObject> all, Req r, Function<JsonObject, Object> view) {
        int pageNo = Math.max(1, parse(r.var("page"), 1));
        int size = Math.max(1, parse(r.var("size"), 20));
        List<Object> records = new ArrayList<>();
        for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) {
            records.add(view.apply(all.get(i)));
        }
        Map<String, Object> m = map("current", pageNo);
        m.put("size", size);
        m.put("total", all.size());
        m.put("pages", (all.size() + size - 1) / size);
        m.put("records", records);
        return m;
    }

    private static int parse(String v, int def) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException | NullPointerException e) {
            return def;
        }
    }

    private static Map<String, Object> map(String k, Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }

    private static double number(JsonObject o, String k, Object def) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : ((Number) def).doubleValue();
    }

    private static int intOf(JsonObject o, String k, int def) {
        return (int) number(o, k, def);
    }

    private static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }
}
