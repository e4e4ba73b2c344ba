// Stand-in of the app's backend server: SMS codes, the ways to log in, and logout.
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class AuthRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state;
        // "Sends" a code: keeps it for the phone (and prints it, as the SMS would show it).
        s.get("sms", r -> {
            String phone = r.param("phone", "");
            Map<String, Object> answer = new LinkedHashMap<>();
            if (!phone.matches("1[3-9]\\d{9}")) {
                answer.put("code", 500);
                answer.put("msg", phone.isEmpty() ? "请输入手机号" : "请输入正确的手机号");
                return new StubServer.RawAnswer(answer);
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            String uuid = UUID.randomUUID().toString();
            st.remove("smsCodes", o -> o.get("phone").getAsString().equals(phone));
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", phone);
            sms.addProperty("code", code);
            sms.addProperty("uuid", uuid);
            st.add("smsCodes", sms);
            System.out.println("[server] SMS code for " + phone + ": " + code);
            answer.put("code", 200);
            answer.put("msg", "验证码已发送");
            answer.put("uuid", uuid);
            return new StubServer.RawAnswer(answer);
        });
        s.post("autha/oauth/callback/sms", r -> session(st, userByPhone(st, checkedPhone(st, r))));
        s.post("autha/bindPhoneNumber", r -> {
            String openId = r.param("openId", "");
            if (openId.isEmpty() || st.find("wechatCodes", "openId", openId) == null) {
                throw new ApiError(400, "缺少微信授权信息");
            }
            String phone = checkedPhone(st, r);
            JsonObject bound = st.find("users", "phone", phone);
            if (bound != null && bound.has("wechatOpenId") && !bound.get("wechatOpenId").getAsString().equals(openId)) {
                throw new ApiError(400, "该手机号已绑定其他微信");
            }
            JsonObject user = userByPhone(st, phone);
            user.addProperty("wechatOpenId", openId);
            return session(st, user);
        });
        // WeChat's own server is not here: the codes it would hand out are kept in "wechatCodes" (code -> openId).
        s.post("autha/oauth/callback/wechat_open", r -> {
            // A code is good once, as WeChat's are.
            JsonObject grant = st.first("wechatCodes", o -> o.get("code").getAsString().equals(r.param("code", ""))
                    && !o.has("used"));
            if (grant == null) {
                throw new ApiError(400, "微信授权失败");
            }
            grant.addProperty("used", true);
            String openId = grant.get("openId").getAsString();
            JsonObject user = st.find("users", "wechatOpenId", openId);
            Map<String, Object> data = new LinkedHashMap<>();
            if (user == null) {
                data.put("openId", openId);
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("code", 202);
                answer.put("msg", "该微信尚未绑定手机号，请先绑定手机号");
                answer.put("data", data);
                return new StubServer.RawAnswer(answer);
            }
            return session(st, user);
        });
        // One-key login needs the carrier's verification of the token, which can't be had here.
        s.post("autha/oauth/callback/onClicklogin", r -> {
            throw new ApiError(400, "一键登录不可用，请使用其他方式登录");
        });
        s.delete("autha/logout", r -> {
            r.me();
            st.remove("sessions", o -> o.get("token").getAsString().equals(r.token));
            return null;
        });
        // Coins for binding a device, once per user: 1 no device yet, 2 claimed before, 3 given now.
        s.get("autha/annuity/bindDeviceAnnuity", r -> {
            JsonObject me = r.me();
            String id = me.get("id").getAsString();
            Map<String, Object> answer = new LinkedHashMap<>();
            if (HomeRoutes.devicesOf(st, id).isEmpty()) {
                answer.put("type", "1");
                answer.put("message", "您还没有绑定设备，绑定设备即可领取念币");
            } else if (st.first("annuityRecords", o -> o.has("source") && "bindDevice".equals(o.get("source").getAsString())
                    && o.get("memberId").getAsString().equals(id)) != null) {
                answer.put("type", "2");
                answer.put("message", "您已领取过绑定设备奖励");
            } else {
                JsonObject config = st.object("config");
                int coins = config.has("bindDeviceAnnuity") ? config.get("bindDeviceAnnuity").getAsInt() : 100;
                me.addProperty("annuity", (me.has("annuity") ? me.get("annuity").getAsDouble() : 0) + coins);
                JsonObject record = new JsonObject();
                record.addProperty("memberId", id);
                record.addProperty("source", "bindDevice");
                record.addProperty("dataType", "1");
                record.addProperty("title", "绑定设备奖励");
                record.addProperty("amount", coins);
                record.addProperty("createTime", State.now());
                st.add("annuityRecords", record);
                answer.put("type", "3");
                answer.put("message", "恭喜您获得" + coins + "念币");
            }
            return answer;
        });
    }

    /** The phone whose SMS code (with its uuid) the request gives right; the code is used up. */
    private static String checkedPhone(State st, Req r) {
        String phone = r.param("phone", "");
        String captcha = r.param("captcha", "");
        JsonObject sms = st.find("smsCodes", "phone", phone);
        if (phone.isEmpty() || sms == null || !sms.get("code").getAsString().equals(captcha)
                || !sms.get("uuid").getAsString().equals(r.param("uuid", ""))) {
            throw new ApiError(400, "验证码错误");
        }
        st.remove("smsCodes", o -> o.get("phone").getAsString().equals(phone));
        return phone;
    }

    /** The user of a phone, made on the first login. */
    static JsonObject userByPhone(State st, String phone) {
        JsonObject user = st.find("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            long id = st.newId();
            user.addProperty("id", String.valueOf(id));
            user.addProperty("uid", String.valueOf(10000000 + id));
            user.addProperty("phone", phone);
            user.addProperty("nikeName", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("avatar", "");
            user.addProperty("sex", "0");
            user.addProperty("fsNum", 0);
            user.addProperty("gzNum", 0);
            user.addProperty("popularity", 0);
            user.addProperty("slipcycle", "360"); // off-wrist cycle in seconds, as the app's own default
            st.add("users", user);
        }
        return user;
    }

    /** A new session of the user: the login model the app keeps. */
    static Map<String, Object> session(State st, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.addProperty("userId", user.get("id").getAsString());
        st.add("sessions", session);
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("access_token", token);
        login.put("expires_in", 7 * 24 * 3600);
        login.put("refreshToken", UUID.randomUUID().toString().replace("-", ""));
        return login;
    }
}
