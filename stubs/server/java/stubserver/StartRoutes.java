// Stand-in of the app's backend server: what the app's start calls (splash ad, IM signature, update, unread count).
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StartRoutes {
    private StartRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state;
        s.post("autha/ad/first", r -> ad(s, "first"));
        // The my tab's banner reads every ad of its place, newest first.
        s.post("autha/ad/mine", r -> ads(s, "mine"));
        s.post("autha/ad/health", r -> ad(s, "health"));
        // The IM login signature: a digest of the user id, the expiry and the server's own secret.
        s.get("autha/client/imsign/{userId}/{expire}", r -> {
            if (!r.myId().equals(r.var("userId"))) {
                throw new ApiError(403, "无权获取签名");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sign", digest(r.var("userId") + ":" + r.var("expire") + ":" + st.object("config").get("imSecret")));
            return m;
        });
        s.get("autha/version/getLastVersion", r -> {
            List<JsonObject> versions = st.where("versions", o -> true);
            versions.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
            if (versions.isEmpty()) {
                throw new ApiError(204, "暂无版本信息");
            }
            JsonObject v = versions.get(0).deepCopy();
            v.addProperty("downUrl", s.absolute(v.get("downUrl").getAsString()));
            return v;
        });
        // Notices are kept in the app's shape (NoticeModel's records): yyMemberId, status "0" while unread.
        s.get("autha/notice/unReadNum", r -> {
            String me = r.myId();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("unReadNum", st.where("notices", o -> o.has("yyMemberId") && o.get("yyMemberId").getAsString().equals(me)
                    && "0".equals(o.has("status") ? o.get("status").getAsString() : "0")).size());
            return m;
        });
    }

    /** The newest ad of a place in the app. */
    private static JsonObject ad(StubServer s, String position) {
        List<JsonObject> ads = ads(s, position);
        if (ads.isEmpty()) {
            throw new ApiError(204, "暂无广告");
        }
        return ads.get(0);
    }

    /** The ads of a place in the app (first, mine, health), newest first; pictures and web pages as full addresses. */
    static List<JsonObject> ads(StubServer s, String position) {
        List<JsonObject> ads = new ArrayList<>();
        for (JsonObject o : s.state.where("ads", o -> position.equals(o.get("position").getAsString()))) {
            JsonObject ad = o.deepCopy();
            ad.addProperty("imgUrl", s.absolute(ad.get("imgUrl").getAsString()));
            if (ad.get("jumpType").getAsInt() == 1) {
                ad.addProperty("jumpData", s.absolute(ad.get("jumpData").getAsString()));
            }
            ads.add(0, ad);
        }
        return ads;
    }

    private static String digest(String text) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
