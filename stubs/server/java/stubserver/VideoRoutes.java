// Stand-in of the app's backend server: users' pages, follows, the video circle, likes, comments, reports,
// drafts and publishing. Collections: follows {userId follows memberId}, videos
// {yyMemberId, title, context, yurl, bgurl, duration, status 1 shown / 2 off / 3 draft / 4 in review / 5 failed,
// yyVideoClassId, remark, viewNum, isHot}, videoLikes {userId, videoId}, comments {yyVideoId, yyMemberId, pid, msg},
// commentLikes {userId, commentId}, reports, reportClasses {name}, videoClasses {name, porder, isRecommend},
// hotWords {keyword, porder, isShow}. A user's circle switches are the bits of "circleSet" (bit 0: strangers may
// comment, bit 1: strangers may write, bit 2: works only for fans); a stranger is someone the author does not follow.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class VideoRoutes {
    private VideoRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state;
        registerPeople(s, st);
        registerVideos(s, st);
        registerComments(s, st);
        registerPublishing(s, st);
    }

    // ---- follows, fans and following lists, who liked my videos ----

    private static void registerPeople(StubServer s, State st) {
        s.get("autha/client/isLikeMember/{userId}", r -> followAnswer(follows(st, r.myId(), user(st, r.var("userId")))));
        s.post("autha/client/likeMember/{userId}", r -> {
            String me = r.myId();
            String other = user(st, r.var("userId"));
            if (me.equals(other)) {
                throw new ApiError(400, "不能关注自己");
            }
            if (!follows(st, me, other)) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", me);
                f.addProperty("memberId", other);
                f.addProperty("createTime", State.now());
                st.add("follows", f);
                MeRoutes.notice(st, other, me, "2", "新增粉丝", name(st, me) + "关注了您", new JsonObject());
            }
            return followAnswer(true);
        });
        s.delete("autha/client/likeMember/{userId}", r -> {
            String me = r.myId();
            String other = user(st, r.var("userId"));
            st.remove("follows", o -> Health.s(o, "userId").equals(me) && Health.s(o, "memberId").equals(other));
            return followAnswer(false);
        });
        s.get("autha/mycenter/fsList/{uid}/{page}/{size}", r -> people(st, r, "memberId", "userId"));
        s.get("autha/mycenter/gzList/{uid}/{page}/{size}", r -> people(st, r, "userId", "memberId"));
        s.get("autha/mycenter/dzList/{uid}/{page}/{size}", r -> {
            String me = r.myId();
            if (!me.equals(r.var("uid"))) {
                throw new ApiError(403, "无权查看");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject like : newest(st.where("videoLikes", o -> !Health.s(o, "userId").equals(me)))) {
                JsonObject v = st.find("videos", "id", Health.s(like, "videoId"));
                JsonObject u = st.find("users", "id", Health.s(like, "userId"));
                if (v == null || u == null || !Health.s(v, "yyMemberId").equals(me)) {
                    continue;
                }
                JsonObject m = new JsonObject();
                m.addProperty("id", u.get("id").getAsInt());
                m.addProperty("nikeName", Health.s(u, "nikeName"));
                m.addProperty("avatar", s.absolute(Health.s(u, "avatar")));
                m.addProperty("createTime", Health.s(like, "createTime"));
                m.addProperty("videoId", v.get("id").getAsInt());
                m.addProperty("title", Health.s(v, "title"));
                m.addProperty("bgurl", s.absolute(Health.s(v, "bgurl")));
                m.addProperty("yurl", s.absolute(Health.s(v, "yurl")));
                rows.add(m);
            }
            return page(rows, r);
        });
    }

    /** The fans (who follow uid) or the followed (whom uid follows) of a user, newest first. */
    private static Object people(State st, Req r, String uidField, String otherField) {
        String me = r.myId();
        String uid = user(st, r.var("uid"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : newest(st.where("follows", o -> Health.s(o, uidField).equals(uid)))) {
            JsonObject u = st.find("users", "id", Health.s(f, otherField));
            if (u == null) {
                continue;
            }
            String id = Health.s(u, "id");
            JsonObject m = new JsonObject();
            m.addProperty("id", Integer.parseInt(id));
            m.addProperty("nikeName", Health.s(u, "nikeName"));
            m.addProperty("avatar", Health.s(u, "avatar"));
            m.addProperty("createTime", Health.s(f, "createTime"));
            m.addProperty("fansCount", st.where("follows", o -> Health.s(o, "memberId").equals(id)).size());
            m.addProperty("videoCount", st.where("videos", o -> Health.s(o, "yyMemberId").equals(id) && status(o) == 1).size());
            m.addProperty("isLike", follows(st, me, id) ? 1 : 0);
            rows.add(m);
        }
        return page(rows, r);
    }

    /** Fans, followed people and likes received, as a user's page shows them. */
    static void addCounts(State st, JsonObject u) {
        String id = Health.s(u, "id");
        u.addProperty("fsNum", st.where("follows", o -> Health.s(o, "memberId").equals(id)).size());
        u.addProperty("gzNum", st.where("follows", o -> Health.s(o, "userId").equals(id)).size());
        int likes = 0;
        for (JsonObject v : st.where("videos", o -> Health.s(o, "yyMemberId").equals(id) && status(o) == 1)) {
            likes += likes(st, Health.s(v, "id"));
        }
        u.addProperty("popularity", likes);
    }

    // ---- videos, lists, search, likes, views ----

    private static void registerVideos(StubServer s, State st) {
        s.get("autha/video/info", r -> view(s, st, shown(st, r, r.param("id")), viewer(r)));
        s.get("autha/video/list/user/{uid}/{tab}/{status}/{page}/{size}", r -> {
            String me = viewer(r);
            String uid = user(st, r.var("uid"));
            int status = pageNo(r.var("status"));
            List<JsonObject> rows;
            if ("1".equals(r.var("tab"))) {
                rows = new ArrayList<>();
                for (JsonObject like : newest(st.where("videoLikes", o -> Health.s(o, "userId").equals(uid)))) {
                    JsonObject v = st.find("videos", "id", Health.s(like, "videoId"));
                    if (v != null && status(v) == 1 && visible(st, v, me)) {
                        rows.add(v);
                    }
                }
            } else {
                boolean mine = uid.equals(me);
                rows = newest(st.where("videos", o -> Health.s(o, "yyMemberId").equals(uid) && (status == 10
                        ? status(o) == 1 || mine && (status(o) == 4 || status(o) == 5)
                        : status(o) == status && (mine || status == 1)) && visible(st, o, me)));
            }
            return page(views(s, st, rows, me), r);
        });
        s.get("autha/circle/listByClassId/{classId}/{page}/{size}", r -> {
            String me = viewer(r);
            JsonObject c = st.find("videoClasses", "id", r.var("classId"));
            if (c == null) {
                throw new ApiError(400, "分类不存在");
            }
            boolean all = "1".equals(Health.s(c, "isRecommend"));
            List<JsonObject> rows = newest(st.where("videos", o -> status(o) == 1 && visible(st, o, me)
                    && (all || Health.s(o, "yyVideoClassId").equals(Health.s(c, "id")))));
            if (all) {
                rows.sort(Comparator.comparing((JsonObject o) -> -pageNo(Health.s(o, "isHot"))));
            }
            return page(views(s, st, rows, me), r);
        });
        s.post("autha/circle/video/search", r -> {
            String me = viewer(r);
            String word = r.param("keyword", "").trim();
            if (word.isEmpty()) {
                throw new ApiError(400, "请输入搜索内容");
            }
            List<JsonObject> rows = newest(st.where("videos", o -> status(o) == 1 && visible(st, o, me)
                    && (Health.s(o, "title").contains(word) || Health.s(o, "context").contains(word)
                    || name(st, Health.s(o, "yyMemberId")).contains(word))));
            return HomeRoutes.page(views(s, st, rows, me), r.intParam("page", 1), Math.max(1, r.intParam("limit", 20)));
        });
        s.get("autha/video/class/list", r -> {
            List<JsonObject> rows = st.where("videoClasses", o -> true);
            rows.sort(Comparator.comparing(o -> pageNo(Health.s(o, "porder"))));
            return rows;
        });
        s.get("autha/circle/hot/list", r -> {
            List<JsonObject> rows = st.where("hotWords", o -> "1".equals(Health.s(o, "isShow")));
            rows.sort(Comparator.comparing(o -> pageNo(Health.s(o, "porder"))));
            return rows;
        });
        s.put("autha/circle/viewNum/{vid}", r -> {
            JsonObject v = shown(st, r, r.var("vid"));
            v.addProperty("viewNum", pageNo(Health.s(v, "viewNum")) + 1);
            return null;
        });
        s.get("autha/video/like", r -> {
            String me = r.myId();
            JsonObject v = shown(st, r, r.param("id"));
            String vid = Health.s(v, "id");
            if (!st.remove("videoLikes", o -> Health.s(o, "userId").equals(me) && Health.s(o, "videoId").equals(vid))) {
                JsonObject like = new JsonObject();
                like.addProperty("userId", me);
                like.addProperty("videoId", vid);
                like.addProperty("createTime", State.now());
                st.add("videoLikes", like);
                videoNotice(s, st, v, me, "赞了您的作品", 0, 0, 0);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isLike", liked(st, me, vid) ? 1 : 0);
            m.put("ylike", likes(st, vid));
            return m;
        });
        s.delete("autha/video/{vid}", r -> {
            JsonObject v = st.find("videos", "id", r.var("vid"));
            if (v == null) {
                throw new ApiError(404, "视频不存在");
            }
            if (!Health.s(v, "yyMemberId").equals(r.myId())) {
                throw new ApiError(403, "只能删除自己的视频");
            }
            String vid = Health.s(v, "id");
            st.remove("videos", o -> Health.s(o, "id").equals(vid));
            st.remove("videoLikes", o -> Health.s(o, "videoId").equals(vid));
            for (JsonObject c : st.where("comments", o -> Health.s(o, "yyVideoId").equals(vid))) {
                removeComment(st, c);
            }
            return null;
        });
    }

    // ---- comments, reports ----

    private static void registerComments(StubServer s, State st) {
        s.post("autha/comment/list", r -> {
            String me = viewer(r);
            String vid = Health.s(shown(st, r, r.param("videoId")), "id");
            String pid = r.param("pid", "0");
            String exclude = r.param("excludePid", "");
            List<JsonObject> rows = st.where("comments", o -> Health.s(o, "yyVideoId").equals(vid)
                    && Health.s(o, "pid").equals(pid) && !Health.s(o, "id").equals(exclude));
            rows = "0".equals(pid) ? newest(rows) : oldest(rows);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : rows) {
                out.add(commentView(s, st, c, me));
            }
            return HomeRoutes.page(out, r.intParam("page", 1), Math.max(1, r.intParam("size", 10)));
        });
        s.get("autha/comment/info/{id}", r -> {
            JsonObject c = st.find("comments", "id", r.var("id"));
            return c == null ? new JsonObject() : commentView(s, st, c, viewer(r));
        });
        s.post("autha/comment", r -> {
            JsonObject me = r.me();
            String myId = Health.s(me, "id");
            String msg = r.param("msg", "").trim();
            if (msg.isEmpty()) {
                throw new ApiError(400, "评论内容不能为空");
            }
            JsonObject v = shown(st, r, r.param("yyVideoId"));
            String author = Health.s(v, "yyMemberId");
            if (!author.equals(myId) && (circleSet(st.find("users", "id", author)) & 1) == 0 && !follows(st, author, myId)) {
                throw new ApiError(400, "作者已关闭陌生人评论");
            }
            String pid = r.param("pid", "0");
            if (!"0".equals(pid) && st.first("comments", o -> Health.s(o, "id").equals(pid)
                    && Health.s(o, "yyVideoId").equals(Health.s(v, "id"))) == null) {
                throw new ApiError(400, "评论不存在");
            }
            JsonObject c = new JsonObject();
            c.addProperty("yyVideoId", v.get("id").getAsInt());
            c.addProperty("yyMemberId", Integer.parseInt(myId));
            c.addProperty("pid", Integer.parseInt(pid));
            c.addProperty("msg", msg);
            c.addProperty("createTime", State.now());
            st.add("comments", c);
            videoNotice(s, st, v, myId, msg, 1, c.get("id").getAsInt(), Integer.parseInt(pid));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("avatar", s.absolute(Health.s(me, "avatar")));
            m.put("nikeName", Health.s(me, "nikeName"));
            m.put("memberId", Integer.parseInt(myId));
            m.put("comment", c);
            return m;
        });
        s.get("autha/comment/like", r -> {
            String me = r.myId();
            JsonObject c = st.find("comments", "id", r.param("id"));
            if (c == null) {
                throw new ApiError(404, "评论不存在");
            }
            String cid = Health.s(c, "id");
            if (!st.remove("commentLikes", o -> Health.s(o, "userId").equals(me) && Health.s(o, "commentId").equals(cid))) {
                JsonObject like = new JsonObject();
                like.addProperty("userId", me);
                like.addProperty("commentId", cid);
                st.add("commentLikes", like);
            }
            return null;
        });
        s.delete("autha/comment/{id}", r -> {
            String me = r.myId();
            JsonObject c = st.find("comments", "id", r.var("id"));
            if (c == null) {
                throw new ApiError(404, "评论不存在");
            }
            JsonObject v = st.find("videos", "id", Health.s(c, "yyVideoId"));
            if (!Health.s(c, "yyMemberId").equals(me) && (v == null || !Health.s(v, "yyMemberId").equals(me))) {
                throw new ApiError(403, "只能删除自己的评论");
            }
            removeComment(st, c);
            return null;
        });
        s.get("autha/report/report-class-list", r -> {
            r.me();
            return oldest(st.where("reportClasses", o -> true));
        });
        s.post("autha/report", r -> {
            String me = r.myId();
            JsonObject v = shown(st, r, r.param("yyVideoId"));
            JsonObject c = st.find("reportClasses", "id", r.param("yyMemberVideoReportClassId"));
            if (c == null) {
                throw new ApiError(400, "请选择举报类型");
            }
            String content = r.param("content", "").trim();
            if (st.first("reports", o -> Health.s(o, "yyMemberId").equals(me) && Health.s(o, "yyVideoId").equals(Health.s(v, "id"))) != null) {
                throw new ApiError(400, "您已举报过该视频");
            }
            JsonObject report = new JsonObject();
            report.addProperty("yyMemberId", me);
            report.addProperty("yyVideoId", Health.s(v, "id"));
            report.addProperty("yyMemberVideoReportClassId", Health.s(c, "id"));
            report.addProperty("content", content);
            com.google.gson.JsonArray pics = new com.google.gson.JsonArray();
            for (String p : r.param("pics", "").split(",")) {
                if (!p.trim().isEmpty()) {
                    pics.add(p.trim());
                }
            }
            report.add("pics", pics);
            report.addProperty("createTime", State.now());
            st.add("reports", report);
            return null;
        });
    }

    // ---- drafts, publishing, circle settings ----

    private static void registerPublishing(StubServer s, State st) {
        s.get("autha/video/drafts/list/{page}/{size}", r -> {
            String me = r.myId();
            return page(views(s, st, newest(st.where("videos", o -> Health.s(o, "yyMemberId").equals(me) && status(o) == 3)), me), r);
        });
        s.post("autha/video/publish", r -> {
            String me = r.myId();
            String status = r.param("status", "");
            if (!status.equals("3") && !status.equals("4")) {
                throw new ApiError(400, "参数错误");
            }
            if (r.param("title", "").trim().isEmpty()) {
                throw new ApiError(400, "请输入标题");
            }
            if (r.param("yurl", "").isEmpty()) {
                throw new ApiError(400, "请先上传视频");
            }
            JsonObject c = st.find("videoClasses", "id", r.param("yyVideoId"));
            if (c == null || "1".equals(Health.s(c, "isRecommend"))) {
                throw new ApiError(400, "请选择视频分类");
            }
            JsonObject v = st.find("videos", "id", r.param("id", "-"));
            if (v != null && !Health.s(v, "yyMemberId").equals(me)) {
                throw new ApiError(403, "无权修改该视频");
            }
            if (v == null) {
                v = new JsonObject();
                v.addProperty("yyMemberId", Integer.parseInt(me));
                v.addProperty("viewNum", 0);
                v.addProperty("createTime", State.now());
                st.add("videos", v);
            }
            for (String k : new String[]{"title", "context", "yurl", "bgurl", "duration"}) {
                v.addProperty(k, r.param(k, ""));
            }
            v.addProperty("yyVideoClassId", c.get("id").getAsInt());
            v.addProperty("status", Integer.parseInt(status));
            v.addProperty("remark", "");
            return null;
        });
        s.get("autha/circle/circleSet", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("circleSet", circleSet(r.me()));
            return m;
        });
        s.put("autha/circle/circleSet", r -> {
            int code = r.intParam("circleCoding", -1);
            if (code < 0 || code > 2) {
                throw new ApiError(400, "参数错误");
            }
            synchronized (st) { // switches sent together must all hold
                int set = circleSet(r.me());
                r.me().addProperty("circleSet", "1".equals(r.param("status")) ? set | 1 << code : set & ~(1 << code));
            }
            return null;
        });
    }

    // ---- helpers ----

    /** The circle switches of a user; strangers may comment and write until the user says otherwise. */
    static int circleSet(JsonObject user) {
        return user == null || !user.has("circleSet") ? 3 : user.get("circleSet").getAsInt();
    }

    /** The caller, or "" for someone not logged in (who may watch, but not act). */
    private static String viewer(Req r) {
        return r.user == null ? "" : r.myId();
    }

    /** A video the caller may see (shown works, or any of the caller's own), else "视频不存在". */
    private static JsonObject shown(State st, Req r, String id) {
        String me = viewer(r);
        JsonObject v = id == null ? null : st.find("videos", "id", id);
        if (v == null || !(Health.s(v, "yyMemberId").equals(me) || status(v) == 1 && visible(st, v, me))) {
            throw new ApiError(404, "视频不存在");
        }
        return v;
    }

    /** Works of an author who shows them to fans only are seen by the author and the author's fans. */
    private static boolean visible(State st, JsonObject v, String me) {
        String author = Health.s(v, "yyMemberId");
        return author.equals(me) || (circleSet(st.find("users", "id", author)) & 4) == 0 || follows(st, me, author);
    }

    private static List<Object> views(StubServer s, State st, List<JsonObject> videos, String me) {
        List<Object> out = new ArrayList<>();
        for (JsonObject v : videos) {
            out.add(view(s, st, v, me));
        }
        return out;
    }

    /** A video as the app reads it, with its author, counts and the caller's like and follow. */
    private static JsonObject view(StubServer s, State st, JsonObject v, String me) {
        JsonObject o = v.deepCopy();
        String vid = Health.s(v, "id");
        String author = Health.s(v, "yyMemberId");
        JsonObject u = st.find("users", "id", author);
        o.addProperty("vid", Integer.parseInt(vid));
        o.addProperty("yyMemberId", Integer.parseInt(author));
        o.addProperty("nikeName", u == null ? "" : Health.s(u, "nikeName"));
        o.addProperty("avatar", u == null ? "" : s.absolute(Health.s(u, "avatar")));
        o.addProperty("yurl", s.absolute(Health.s(v, "yurl")));
        o.addProperty("bgurl", s.absolute(Health.s(v, "bgurl")));
        o.addProperty("createTime", created(v));
        o.addProperty("viewNum", pageNo(Health.s(v, "viewNum")));
        o.addProperty("ylike", likes(st, vid));
        o.addProperty("isLike", liked(st, me, vid) ? 1 : 0);
        o.addProperty("isGz", follows(st, me, author) ? 1 : 0);
        o.addProperty("commentNum", st.where("comments", c -> Health.s(c, "yyVideoId").equals(vid)).size());
        return o;
    }

    private static JsonObject commentView(StubServer s, State st, JsonObject c, String me) {
        JsonObject o = c.deepCopy();
        String cid = Health.s(c, "id");
        JsonObject u = st.find("users", "id", Health.s(c, "yyMemberId"));
        o.addProperty("id", Integer.parseInt(cid));
        o.addProperty("nikeName", u == null ? "" : Health.s(u, "nikeName"));
        o.addProperty("avatar", u == null ? "" : s.absolute(Health.s(u, "avatar")));
        o.addProperty("createTime", created(c));
        o.addProperty("ylike", st.where("commentLikes", l -> Health.s(l, "commentId").equals(cid)).size());
        o.addProperty("isLike", st.first("commentLikes", l -> Health.s(l, "commentId").equals(cid) && Health.s(l, "userId").equals(me)) == null ? 0 : 1);
        o.addProperty("subNum", st.where("comments", x -> Health.s(x, "pid").equals(cid)).size());
        return o;
    }

    private static void removeComment(State st, JsonObject c) {
        String cid = Health.s(c, "id");
        for (JsonObject reply : st.where("comments", o -> Health.s(o, "pid").equals(cid))) {
            removeComment(st, reply);
        }
        st.remove("comments", o -> Health.s(o, "id").equals(cid));
        st.remove("commentLikes", o -> Health.s(o, "commentId").equals(cid));
    }

    /** A video notice to the work's author (not for the author's own acts). */
    private static void videoNotice(StubServer s, State st, JsonObject v, String from, String text, int isComment, int commentId, int pid) {
        String author = Health.s(v, "yyMemberId");
        if (author.equals(from)) {
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("videoId", v.get("id").getAsInt());
        data.addProperty("commentId", commentId);
        data.addProperty("pid", pid);
        data.addProperty("isComment", isComment);
        data.addProperty("bgurl", s.absolute(Health.s(v, "bgurl")));
        MeRoutes.notice(st, author, from, "8", isComment == 1 ? "评论了您的作品" : "赞了您的作品", text, data);
    }

    private static boolean follows(State st, String who, String whom) {
        return st.first("follows", o -> Health.s(o, "userId").equals(who) && Health.s(o, "memberId").equals(whom)) != null;
    }

    private static boolean liked(State st, String who, String vid) {
        return st.first("videoLikes", o -> Health.s(o, "userId").equals(who) && Health.s(o, "videoId").equals(vid)) != null;
    }

    private static int likes(State st, String vid) {
        return st.where("videoLikes", o -> Health.s(o, "videoId").equals(vid)).size();
    }

    private static Map<String, Object> followAnswer(boolean follows) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isLikeMember", follows ? "1" : "0");
        return m;
    }

    /** The id of an existing user, else "用户不存在". */
    private static String user(State st, String id) {
        if (id == null || st.find("users", "id", id) == null) {
            throw new ApiError(400, "用户不存在");
        }
        return id;
    }

    private static String name(State st, String id) {
        JsonObject u = st.find("users", "id", id);
        return u == null ? "" : Health.s(u, "nikeName");
    }

    private static int status(JsonObject v) {
        return pageNo(Health.s(v, "status"));
    }

    /** When a record was made: its createTime, or the time the data file gives it. */
    private static String created(JsonObject o) {
        return !Health.s(o, "createTime").isEmpty() ? Health.s(o, "createTime") : Health.s(o, "time");
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparing(VideoRoutes::created).thenComparing(o -> o.get("id").getAsLong()).reversed());
        return rows;
    }

    private static List<JsonObject> oldest(List<JsonObject> rows) {
        rows.sort(Comparator.comparing(VideoRoutes::created).thenComparing(o -> o.get("id").getAsLong()));
        return rows;
    }

    private static Map<String, Object> page(List<?> rows, Req r) {
        return HomeRoutes.page(rows, Math.max(1, pageNo(r.var("page"))), Math.max(1, pageNo(r.var("size"))));
    }

    private static int pageNo(String v) {
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
