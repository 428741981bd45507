/*
 * Handlers of the backend replacement (CandyServer) for the diary paths (square, detail, comments, likes, publishing) that the app's jobs call.
 */
package com.norvarix.candy.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static com.norvarix.candy.server.Store.str;

final class SocialHandlers {

    /** Diaries (isPublic 1 public, 0 private; type 0 images, 1 video, 2 text), likes, comments, comment likes, reports. */
    static final String DYNAMICS = "dynamics", LIKES = "dynamicLikes", COMMENTS = "dynamicComments",
            COMMENT_LIKES = "dynamicCommentLikes", COMPLAINTS = "dynamicCommentComplaints";

    private SocialHandlers() {
    }

    static void register(CandyServer server) {
        Store s = server.store;
        server.on("social-center/app/dynamic/list", c -> list(s, c, d -> true));
        server.on("social-center/app/dynamic/dynamic/follow/list", c -> {
            String me = str(c.user(), "id");
            return list(s, c, d -> s.first("follows", f -> me.equals(str(f, "fansId"))
                    && str(d, "customerId").equals(str(f, "customerId"))) != null);
        });
        server.on("social-center/app/dynamic/customer/dynamic/list", c -> {
            String owner = String.valueOf(c.str("customerId"));
            boolean mine = owner.equals(c.str("currentId"));
            return page(s, c, s.find(DYNAMICS, d -> owner.equals(str(d, "customerId")) && (mine || isPublic(d))));
        });
        server.on("social-center/app/dynamic/detail", c -> view(s, diary(s, c.str("dynamicId"), c.str("customerId"))));
        server.on("social-center/app/dynamic/submit/dynamic", c -> {
            JsonObject user = c.user();
            if (num(str(user, "identityStatus")) != 1) {
                throw new CandyServer.ApiError(500, "请先实名认证");
            }
            JsonObject d = new JsonObject();
            d.addProperty("customerId", str(user, "id"));
            d.addProperty("dynamicContent", c.str("dynamicContent"));
            d.addProperty("type", c.integer("type", 2));
            d.addProperty("imageUrl", c.str("imageUrl"));
            d.addProperty("videoUrl", c.str("videoUrl"));
            d.addProperty("coverUrl", c.str("coverUrl"));
            d.addProperty("dynamicLabel", c.integer("label", 0));
            d.addProperty("isPublic", c.integer("isPublic", 1));
            d.addProperty("time", System.currentTimeMillis());
            s.insert(DYNAMICS, d);
            return null;
        });
        server.on("social-center/app/dynamic/submit/dynamic/likes", c -> {
            String me = str(c.user(), "id");
            JsonObject d = diary(s, c.str("dynamicId"), me);
            String id = str(d, "id");
            if (s.first(LIKES, l -> id.equals(str(l, "dynamicId")) && me.equals(str(l, "customerId"))) != null) {
                throw new CandyServer.ApiError(500, "您已点过赞了");
            }
            s.insert(LIKES, row("dynamicId", id, "customerId", me));
            tell(s, str(d, "customerId"), me, 4, "赞了您的日记", id);
            return null;
        });
        server.on("social-center/app/dynamic/update/dynamic/public/status", c -> {
            own(s, c).addProperty("isPublic", c.integer("isPublic", 1));
            return null;
        });
        server.on("social-center/app/dynamic/delete/dynamic", c -> {
            String id = str(own(s, c), "id");
            s.rows(DYNAMICS).removeIf(d -> id.equals(str(d, "id")));
            s.rows(LIKES).removeIf(l -> id.equals(str(l, "dynamicId")));
            s.rows(COMMENTS).removeIf(m -> id.equals(str(m, "dynamicId")));
            return null;
        });
        server.on("social-center/app/dynamic/likes/list", c -> {
            String id = str(diary(s, c.str("dynamicId"), c.str("customerId")), "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : s.find(LIKES, l -> id.equals(str(l, "dynamicId")))) {
                JsonObject u = s.user(str(l, "customerId"));
                out.add(row("customerId", str(l, "customerId"), "headimageUrl", u == null ? "" : str(u, "headimageUrl")));
            }
            return page(c, out);
        });
        server.on("social-center/app/dynamic/comment/list", c -> {
            String id = str(diary(s, c.str("dynamicId"), c.str("customerId")), "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.find(COMMENTS, m -> id.equals(str(m, "dynamicId")))) {
                JsonObject v = author(s, m.deepCopy());
                v.addProperty("likes", String.valueOf(s.find(COMMENT_LIKES, l -> str(m, "id").equals(str(l, "dynamicCommentId"))).size()));
                JsonObject parent = s.byId(COMMENTS, str(m, "parentCommentId"));
                if (parent != null) {
                    JsonObject pu = s.user(str(parent, "customerId"));
                    v.addProperty("parentNickName", pu == null ? "" : str(pu, "nickName"));
                    v.addProperty("parentComment", str(parent, "comment"));
                    v.addProperty("parentImageUrl", str(parent, "imageUrl"));
                }
                out.add(v);
            }
            return page(c, out);
        });
        server.on("social-center/app/dynamic/submit/dynamic/comment", c -> {
            String me = str(c.user(), "id");
            JsonObject d = diary(s, c.str("dynamicId"), me), parent = s.byId(COMMENTS, c.str("parentCommentId"));
            String id = str(d, "id");
            JsonObject m = row("dynamicId", id, "customerId", me);
            m.addProperty("comment", c.str("comment"));
            m.addProperty("imageUrl", c.str("imageUrl"));
            m.addProperty("parentCommentId", c.str("parentCommentId"));
            m.addProperty("time", System.currentTimeMillis());
            s.insert(COMMENTS, m);
            tell(s, str(d, "customerId"), me, 5, "评论了您的日记：" + c.str("comment"), id);
            if (parent != null && !str(parent, "customerId").equals(str(d, "customerId"))) {
                tell(s, str(parent, "customerId"), me, 5, "回复了您的评论：" + c.str("comment"), id);
            }
            return null;
        });
        server.on("social-center/app/dynamic/submit/dynamic/comment/likes", c -> {
            String me = str(c.user(), "id"), id = str(comment(s, c), "id");
            if (s.first(COMMENT_LIKES, l -> id.equals(str(l, "dynamicCommentId")) && me.equals(str(l, "customerId"))) != null) {
                throw new CandyServer.ApiError(500, "您已点过赞了");
            }
            s.insert(COMMENT_LIKES, row("dynamicCommentId", id, "customerId", me));
            return null;
        });
        server.on("social-center/app/dynamic/delete/dynamic/comment", c -> {
            JsonObject m = comment(s, c);
            if (!str(m, "customerId").equals(str(c.user(), "id"))) {
                throw new CandyServer.ApiError(500, "只能删除自己的评论");
            }
            s.rows(COMMENTS).remove(m);
            s.rows(COMMENT_LIKES).removeIf(l -> str(m, "id").equals(str(l, "dynamicCommentId")));
            return null;
        });
        server.on("social-center/app/dynamic/comment/complaint", c -> {
            JsonObject r = row("dynamicCommentId", str(comment(s, c), "id"), "customerId", str(c.user(), "id"));
            r.addProperty("content", c.str("content"));
            s.insert(COMPLAINTS, r);
            return null;
        });
    }

    /** A system message (AccountHandlers' "msg" table; types 4 and 5 open the diary) to the user, unless from themselves. */
    private static void tell(Store s, String to, String from, int type, String text, String dynamicId) {
        if (!to.equals(from)) {
            JsonObject u = s.user(from), m = row("sendTargetId", to, "customerId", from);
            m.addProperty("type", type);
            m.addProperty("content", str(u, "nickName") + text);
            m.addProperty("dynamicid", dynamicId);
            s.insert("msg", m);
        }
    }

    /** A square page: public diaries that match the keyword, the label and the author filters. */
    private static Object list(Store s, CandyServer.Call c, Predicate<JsonObject> which) {
        String keyword = c.str("keyword"), label = c.str("label");
        return page(s, c, s.find(DYNAMICS, d -> {
            JsonObject u = s.user(str(d, "customerId"));
            return isPublic(d) && u != null && which.test(d)
                    && (blank(label) || label.equals(str(d, "dynamicLabel")))
                    && (blank(keyword) || String.valueOf(str(d, "dynamicContent")).contains(keyword)
                    || String.valueOf(str(u, "nickName")).contains(keyword))
                    && matches(u, c.body);
        }));
    }

    /** The author filters of HomeSelectorPop, read as PeopleHandlers reads them for the home list. */
    private static boolean matches(JsonObject u, JsonObject body) {
        JsonObject info = obj(body, "customerInfo"), city = obj(body, "cityRange"), auth = obj(body, "authentication"),
                skill = obj(body, "skill");
        boolean ok = same(info, "gender", u) && same(info, "constellationId", u) && same(info, "feelStatus", u)
                && within(info, "Age", u, "age") && within(info, "Height", u, "height")
                && same(city, "province", u) && same(city, "city", u)
                && same(skill, "oneSkillId", u) && same(skill, "twoSkillId", u) && same(skill, "threeSkillId", u);
        for (String k : new String[]{"identityStatus", "qualificationsStatus", "incomeStatus", "assetsStatus", "jobStatus", "wxStatus"}) {
            ok &= auth == null || !"1".equals(str(auth, k)) || num(str(u, k)) == 1;
        }
        return ok && (auth == null || !"1".equals(str(auth, "memberStatus")) || num(str(u, "customerLevelTime")) != 0);
    }

    private static boolean same(JsonObject filter, String key, JsonObject u) {
        String want = filter == null ? null : str(filter, key);
        return blank(want) || "-1".equals(want) || want.equals(str(u, key));
    }

    private static boolean within(JsonObject filter, String key, JsonObject u, String field) {
        if (filter == null) {
            return true;
        }
        double v = num(str(u, field)), from = num(str(filter, "first" + key)), to = num(str(filter, "end" + key));
        return (from <= 0 || v >= from) && (to <= 0 || v <= to);
    }

    /** A diary the viewer may see: a public one, or the viewer's own. */
    private static JsonObject diary(Store s, String id, String viewer) {
        JsonObject d = s.byId(DYNAMICS, id);
        if (d == null || !isPublic(d) && !str(d, "customerId").equals(viewer)) {
            throw new CandyServer.ApiError(500, "日记不存在");
        }
        return d;
    }

    /** The signed-in user's own diary named by the body's id. */
    private static JsonObject own(Store s, CandyServer.Call c) {
        JsonObject d = s.byId(DYNAMICS, c.str("id"));
        if (d == null || !str(d, "customerId").equals(str(c.user(), "id"))) {
            throw new CandyServer.ApiError(500, "只能操作自己的日记");
        }
        return d;
    }

    private static JsonObject comment(Store s, CandyServer.Call c) {
        JsonObject m = s.byId(COMMENTS, c.str("dynamicCommentId"));
        if (m == null) {
            throw new CandyServer.ApiError(500, "评论不存在");
        }
        return m;
    }

    private static Object page(Store s, CandyServer.Call c, List<JsonObject> diaries) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : diaries) {
            out.add(view(s, d));
        }
        return page(c, out);
    }

    /** Newest first. */
    private static Object page(CandyServer.Call c, List<JsonObject> rows) {
        Collections.reverse(rows);
        int size = c.integer("pageSize", 0);
        return Store.page(rows, c.integer("page", 1), size > 0 ? size : 20);
    }

    /** A DynamicListDto: the row with its author, its counts and its age. */
    private static JsonObject view(Store s, JsonObject d) {
        JsonObject v = author(s, d.deepCopy());
        String id = str(d, "id");
        v.addProperty("dynamicId", id);
        v.addProperty("likes", s.find(LIKES, l -> id.equals(str(l, "dynamicId"))).size());
        v.addProperty("dynamicCommentCount", s.find(COMMENTS, m -> id.equals(str(m, "dynamicId"))).size());
        long ago = (System.currentTimeMillis() - d.get("time").getAsLong()) / 60000;
        v.addProperty("IntervalTime", ago < 1 ? "刚刚" : ago < 60 ? ago + "分钟前" : ago < 1440 ? ago / 60 + "小时前"
                : ago < 43200 ? ago / 1440 + "天前" : str(v, "modifiedTime").substring(0, 10));
        return v;
    }

    /** Adds the author's name, head image and phone, and the row's time as modifiedTime. */
    private static JsonObject author(Store s, JsonObject v) {
        JsonObject u = s.user(str(v, "customerId"));
        for (String k : new String[]{"nickName", "headimageUrl", "loginName"}) {
            v.addProperty(k, u == null ? "" : str(u, k));
        }
        v.addProperty("modifiedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(v.get("time").getAsLong())));
        return v;
    }

    private static boolean isPublic(JsonObject d) {
        return d.get("isPublic").getAsInt() == 1;
    }

    private static JsonObject row(String k1, String v1, String k2, String v2) {
        JsonObject r = new JsonObject();
        r.addProperty(k1, v1);
        r.addProperty(k2, v2);
        return r;
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static double num(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}
