/*
 * Handlers of the backend replacement (CandyServer) for the people paths (home list, homepages, follow, block, gifts) that the app's jobs call.
 */
package com.norvarix.candy.server;

import static com.norvarix.candy.server.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvarix.candy.server.CandyServer.ApiError;
import com.norvarix.candy.server.CandyServer.Call;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PeopleHandlers {

    /** What a user's row keeps from others: sign-in, balances, place, and the unlockable or private certification items. */
    private static final Set<String> HIDDEN = Set.of(("password access_token loginName latitude longitude userPoint userDiamond"
            + " wxAccount identityCardNo customerName faceImage academicDegree").split(" "));
    /** The texts the screens show as they come, "" while unset. */
    private static final String[] TEXTS = "profile requirement hobby cityName constellationName feelStatusName".split(" ");

    private PeopleHandlers() {
    }

    static void register(CandyServer server) {
        Store st = server.store;
        server.on("customer-center/app/customer/list", c -> homeList(st, c));
        server.on("customer-center/app/daily/login", c -> daily(st, c.user()));
        server.on("customer-center/app/customer/homepage", c -> homepage(st, c.signedIn(), user(st, c.str("customerId"))));
        // follows: customerId is followed by fansId; blacks: customerId has blocked blackId
        server.on("customer-center/app/customer/follow", c -> link(st, "follows", user(st, c.str("customerId")), "fansId", c.user(), true));
        server.on("customer-center/app/customer/unfollow", c -> link(st, "follows", user(st, c.str("customerId")), "fansId", c.user(), false));
        server.on("customer-center/app/add/black", c -> link(st, "blacks", c.user(), "blackId", user(st, c.str("blackId")), true));
        server.on("customer-center/app/delete/black", c -> link(st, "blacks", c.user(), "blackId", user(st, c.str("blackId")), false));
        server.on("customer-center/app/follow/list", c -> linked(st, c, "follows", "fansId", "customerId", "follower"));
        server.on("customer-center/app/black/list", c -> linked(st, c, "blacks", "customerId", "blackId", "black"));
        server.on("social-center/app/dynamic/report/customer", c -> report(st, c));
        server.on("customer-center/app/customer/give/point", c -> give(st, c));
    }

    private static JsonObject user(Store st, String id) {
        JsonObject u = st.user(id);
        if (u == null) {
            throw new ApiError(1, "用户不存在");
        }
        return u;
    }

    /**
     * Other users with a profile, without those either side has blocked, filtered as the body asks; latest changed
     * (modifiedTime) first, or nearest first (the located ones) for orderby distance. The signed-in asker's own place is kept from the body.
     */
    private static Object homeList(Store st, Call c) {
        JsonObject me = c.signedIn();
        double[] at = {num(c.body, "latitude"), num(c.body, "longitude")};
        boolean located = at[0] != 0 || at[1] != 0;
        if (me != null && located) {
            me.addProperty("latitude", at[0]);
            me.addProperty("longitude", at[1]);
        }
        List<JsonObject> rows = new ArrayList<>();
        Map<JsonObject, Double> km = new IdentityHashMap<>();
        for (JsonObject u : st.rows("users")) {
            if (isBlank(str(u, "nickName")) || u == me || me != null && (blocked(st, me, u) || blocked(st, u, me)) || !matches(u, c.body)) {
                continue;
            }
            JsonObject card = card(st, u, me);
            if (located && u.has("latitude")) {
                double d = distance(at[0], at[1], num(u, "latitude"), num(u, "longitude"));
                km.put(card, d);
                card.addProperty("distance", km(d));
            }
            rows.add(card);
        }
        Collections.reverse(rows);
        if ("distance".equals(c.str("orderby"))) {
            rows.sort(Comparator.comparingDouble(r -> km.getOrDefault(r, Double.MAX_VALUE)));
        } else {
            rows.sort(Comparator.comparingDouble(r -> -num(r, "modifiedTime")));
        }
        return page(rows, c);
    }

    /** Whether the user passes the home list's filters in the body (customerInfo, cityRange, skill, authentication). */
    static boolean matches(JsonObject u, JsonObject body) {
        JsonObject f = obj(body, "customerInfo");
        if (f != null && !(same(u, f, "gender") && same(u, f, "constellationId")
                && same(u, f, "feelStatus") && same(u, f, "sexStatus")
                && within(u, "age", f, "firstAge", "endAge") && within(u, "height", f, "firstHeight", "endHeight")
                && within(u, "sesamePoint", f, "sesameLevelStart", "sesameLevelEnd") && shares(u, f, "marryIds"))) {
            return false;
        }
        f = obj(body, "cityRange");
        if (f != null && !(same(u, f, "province") && same(u, f, "city"))) {
            return false;
        }
        f = obj(body, "skill");
        if (f != null && !(same(u, f, "oneSkillId") && same(u, f, "twoSkillId")
                && same(u, f, "threeSkillId"))) {
            return false;
        }
        f = obj(body, "authentication");
        if (f != null) {
            for (String k : f.keySet()) {
                if ("1".equals(str(f, k)) && !("memberStatus".equals(k) ? vip(u) : num(u, k) == 1)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The filter's value (none, blank or "-1" = any) equals the user's. */
    private static boolean same(JsonObject u, JsonObject f, String key) {
        String want = str(f, key);
        if (isBlank(want) || "-1".equals(want)) {
            return true;
        }
        String have = str(u, key) == null ? "0" : str(u, key);
        try {
            return Double.parseDouble(have) == Double.parseDouble(want);
        } catch (NumberFormatException e) {
            return want.equals(have);
        }
    }

    private static boolean within(JsonObject u, String key, JsonObject f, String from, String to) {
        double v = num(u, key);
        return (isBlank(str(f, from)) || v >= num(f, from)) && (isBlank(str(f, to)) || v <= num(f, to));
    }

    private static boolean shares(JsonObject u, JsonObject f, String key) {
        if (isBlank(str(f, key))) {
            return true;
        }
        List<String> have = Arrays.asList(String.valueOf(str(u, key)).split(","));
        for (String id : str(f, key).split(",")) {
            if (have.contains(id.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The user as a list row (HomeCandyDto) seen by the viewer (null for a guest): unset texts as "", and the dream-coin
     * totals, each as 保密 to others while the owner's wallet keeps it private (DreamActivity's status "0").
     */
    private static JsonObject card(Store st, JsonObject u, JsonObject viewer) {
        JsonObject card = new JsonObject();
        for (String k : u.keySet()) {
            if (!HIDDEN.contains(k) && !k.matches("[a-z]+(Image|Describe|Video|Cover)")) {
                card.add(k, u.get(k));
            }
        }
        for (String k : TEXTS) {
            if (!card.has(k)) {
                card.addProperty(k, "");
            }
        }
        boolean other = viewer != u;
        card.addProperty("riseDiamondNum", other && "0".equals(str(u, "haveDiamondStatus")) ? "保密" : String.valueOf((int) num(u, "riseDiamondNum")));
        card.addProperty("declineDiamondNum", other && "0".equals(str(u, "consumeDiamondStatus")) ? "保密" : String.valueOf((int) num(u, "declineDiamondNum")));
        card.addProperty("customerId", str(u, "id"));
        card.addProperty("isVip", vip(u));
        card.addProperty("wxAccessStatus", viewer != null && AccessHandlers.granted(st, str(viewer, "id"), str(u, "id"), "1"));
        return card;
    }

    /** Once a day the configured candy (config #5 for members, #1 for others) goes onto userPoint. */
    private static Object daily(Store st, JsonObject u) {
        String id = str(u, "id");
        String today = LocalDate.now().toString();
        boolean first = st.first("dailyLogins", r -> id.equals(str(r, "customerId")) && today.equals(str(r, "day"))) == null;
        JsonObject out = new JsonObject();
        out.addProperty("isVip", vip(u));
        out.addProperty("dialog", first);
        int candy = 0;
        if (first) {
            JsonObject config = st.byId("config", vip(u) ? "5" : "1");
            candy = config == null ? 0 : (int) num(config, "number");
            JsonObject row = new JsonObject();
            row.addProperty("customerId", id);
            row.addProperty("day", today);
            st.insert("dailyLogins", row);
            u.addProperty("userPoint", (int) num(u, "userPoint") + candy);
        }
        out.addProperty("candyNum", candy);
        return out;
    }

    /** The owner's page (CustomerHomepageDto) as the viewer (null for a guest) sees it. */
    private static Object homepage(Store st, JsonObject viewer, JsonObject owner) {
        JsonObject page = card(st, owner, viewer);
        String id = str(owner, "id");
        String viewerId = viewer == null ? null : str(viewer, "id");
        AccessHandlers.addAccessFlags(st, viewerId, id, page);
        if (page.get("wxAccessStatus").getAsBoolean()) {
            page.add("wxAccount", owner.get("wxAccount"));
        }
        page.addProperty("followStatus", viewer != null && link(st, "follows", owner, "fansId", viewer) != null);
        page.addProperty("blackStatus", viewer != null && blocked(st, viewer, owner));
        page.addProperty("currentBlackStatus", viewer != null && blocked(st, owner, viewer));
        page.addProperty("dynamicNum", st.find(SocialHandlers.DYNAMICS, d -> id.equals(str(d, "customerId"))
                && (id.equals(viewerId) || "1".equals(str(d, "isPublic")))).size());
        page.addProperty("photoNum", st.find("albums", a -> id.equals(str(a, "customerId"))).size());
        return page;
    }

    /** Whether by has blocked whom. */
    static boolean blocked(Store st, JsonObject by, JsonObject whom) {
        return link(st, "blacks", by, "blackId", whom) != null;
    }

    private static JsonObject link(Store st, String table, JsonObject a, String bKey, JsonObject b) {
        return st.first(table, r -> str(a, "id").equals(str(r, "customerId")) && str(b, "id").equals(str(r, bKey)));
    }

    /** Adds (on) or removes the link row {customerId: a, bKey: b}. */
    private static Object link(Store st, String table, JsonObject a, String bKey, JsonObject b, boolean on) {
        JsonObject row = link(st, table, a, bKey, b);
        if (on && row == null) {
            row = new JsonObject();
            row.addProperty("customerId", str(a, "id"));
            row.addProperty(bKey, str(b, "id"));
            st.insert(table, row);
        } else if (!on && row != null) {
            st.rows(table).remove(row);
        }
        return null;
    }

    /**
     * The signed-in user's follow list or blacklist, newest first, each row naming the other user under
     * prefix+Id/NickName/HeadimageUrl, with the distance as the home list gives it ("" while either place is unknown).
     */
    private static Object linked(Store st, Call c, String table, String meKey, String otherKey, String prefix) {
        JsonObject me = c.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : st.find(table, r -> str(me, "id").equals(str(r, meKey)))) {
            JsonObject u = st.user(str(r, otherKey));
            if (u != null) {
                JsonObject card = card(st, u, me);
                card.addProperty(prefix + "Id", str(u, "id"));
                card.add(prefix + "NickName", u.get("nickName"));
                card.add(prefix + "HeadimageUrl", u.get("headimageUrl"));
                card.addProperty("distance", me.has("latitude") && u.has("latitude") ? km(distance(num(me, "latitude"),
                        num(me, "longitude"), num(u, "latitude"), num(u, "longitude"))) : "");
                rows.add(0, card);
            }
        }
        return page(rows, c);
    }

    private static Object report(Store st, Call c) {
        JsonObject row = c.body.deepCopy();
        row.remove("id");
        row.addProperty("customerId", str(c.user(), "id"));
        st.insert("reports", row);
        return null;
    }

    /** Moves point candy from the signed-in user to customerId; refused when the sender has fewer. */
    private static Object give(Store st, Call c) {
        JsonObject from = c.user();
        JsonObject to = user(st, c.str("customerId"));
        int point = c.integer("point", 0);
        int have = (int) num(from, "userPoint");
        if (point <= 0 || from == to) {
            throw new ApiError(1, "请输入正确的糖果数量");
        }
        if (have < point) {
            throw new ApiError(1, "糖果不足");
        }
        from.addProperty("userPoint", have - point);
        to.addProperty("userPoint", (int) num(to, "userPoint") + point);
        return null;
    }

    private static JsonObject page(List<JsonObject> rows, Call c) {
        int size = c.integer("pageSize", 0);
        return Store.page(rows, c.integer("page", 1), size > 0 ? size : 20);
    }

    private static String km(double d) {
        return String.format(java.util.Locale.ROOT, "%.2fkm", d);
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    private static boolean vip(JsonObject u) {
        return num(u, "customerLevelTime") != 0;
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static double num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return isBlank(s) ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
