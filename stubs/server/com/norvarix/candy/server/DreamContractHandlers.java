/*
 * Handlers of the backend replacement (CandyServer) for the shared-dream and partnership-contract paths that the app's jobs call.
 * Dream and contract status: 0 asked (the partner answers), 1 refused (the originator edits and asks again), 2 a change
 * asked by applyParty (0 originator, 1 partner; the other side answers), 3 running, 4 dissolved. A dream's coins come
 * from the depositor's candy balance (userPoint) and go back to it on an allowed extraction or on dissolving, by rate.
 */
package com.norvarix.candy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.norvarix.candy.server.Store.str;

final class DreamContractHandlers {

    private static final String P = "customer-center/app/";
    private static final String DREAMS = "dreams", CONTRACTS = "contracts", LOGS = "dreamLogs";
    private static final String[] SIDE = {"Info", "VideoUrl", "VideoCover"};

    private DreamContractHandlers() {
    }

    static void register(CandyServer server) {
        Store s = server.store;
        server.on(P + "customer/dream", c -> list(s, DREAMS, c));
        server.on(P + "customer/dream/detail", c -> view(s, row(s, DREAMS, c.str("id"))));
        server.on(P + "create/dream", c -> create(s, DREAMS, c));
        server.on(P + "update/dream", c -> update(s, DREAMS, c));
        server.on(P + "update/dream/status", c -> answer(s, DREAMS, c));
        server.on(P + "deposit/dream", c -> deposit(s, c));
        server.on(P + "extract/dream", c -> extract(s, c));
        server.on(P + "allow/extract/dream", c -> allowExtract(s, c));
        server.on(P + "apply/dream/dismiss", c -> dissolveDream(s, c));
        server.on(P + "dream/log", c -> log(s, row(s, DREAMS, c.str("dreamId")), c.user()));
        server.on(P + "customer/contract", c -> list(s, CONTRACTS, c));
        server.on(P + "customer/contract/detail", c -> view(s, row(s, CONTRACTS, c.str("id"))));
        server.on(P + "create/contract", c -> create(s, CONTRACTS, c));
        server.on(P + "update/contract", c -> update(s, CONTRACTS, c));
        server.on(P + "update/contract/status", c -> answer(s, CONTRACTS, c));
        server.on(P + "apply/contract/dismiss", c -> applyDismiss(s, c));
        server.on(P + "allow/contract/dismiss", c -> settleDismiss(s, c, true));
        server.on(P + "refuse/contract/dismiss", c -> settleDismiss(s, c, false));
    }

    private static JsonObject list(Store s, String table, CandyServer.Call c) {
        String me = str(c.user(), "id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : s.find(table, r -> me.equals(str(r, "originatorId")) || me.equals(str(r, "partnerId")))) {
            mine.add(view(s, r));
        }
        Collections.reverse(mine);
        return Store.page(mine, c.integer("page", 1), c.integer("pageSize", 10));
    }

    private static JsonObject row(Store s, String table, String id) {
        JsonObject r = s.byId(table, id);
        if (r == null) {
            throw new CandyServer.ApiError(902500, DREAMS.equals(table) ? "梦想不存在" : "合约不存在");
        }
        return r;
    }

    /** The row as the app reads it: without the kept pre-change terms, with both parties' names and faces. */
    private static JsonObject view(Store s, JsonObject r) {
        JsonObject v = r.deepCopy();
        v.remove("before");
        for (String side : new String[]{"originator", "partner"}) {
            JsonObject u = s.user(str(r, side + "Id"));
            v.addProperty(side + "Name", u == null ? "" : str(u, "nickName"));
            v.addProperty(side + "Headimage", u == null ? "" : str(u, "headimageUrl"));
        }
        return v;
    }

    /** True when the user is the originator; refuses anyone who is neither party. */
    private static boolean originator(JsonObject r, JsonObject user) {
        String me = str(user, "id");
        if (!me.equals(str(r, "originatorId")) && !me.equals(str(r, "partnerId"))) {
            throw new CandyServer.ApiError(902500, "无权操作");
        }
        return me.equals(str(r, "originatorId"));
    }

    private static int num(JsonObject r, String key) {
        JsonElement e = r.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static void stamp(JsonObject r, int status) {
        r.addProperty("status", status);
        r.addProperty("modifiedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    private static JsonObject create(Store s, String table, CandyServer.Call c) {
        JsonObject me = c.user();
        String partner = c.str("partnerId");
        if (s.user(partner) == null || partner.equals(str(me, "id"))) {
            throw new CandyServer.ApiError(902500, "伙伴不存在");
        }
        JsonObject r = new JsonObject();
        r.addProperty("originatorId", str(me, "id"));
        r.addProperty("partnerId", partner);
        r.addProperty("applyParty", 0);
        r.addProperty("disOriginator", 0);
        r.addProperty("disPartner", 0);
        if (DREAMS.equals(table)) {
            r.addProperty("diamond", 0);
        }
        stamp(r, 0);
        r.addProperty("createTime", str(r, "modifiedTime"));
        s.insert(table, r);
        terms(s, table, r, c, true);
        return view(s, r);
    }

    /** Takes the name, the rates (dream) or the user's own party fields (contract) and the clauses from the request. */
    private static void terms(Store s, String table, JsonObject r, CandyServer.Call c, boolean originator) {
        boolean dream = DREAMS.equals(table);
        r.addProperty(dream ? "dreamName" : "contractName", c.str(dream ? "dreamName" : "contractName"));
        if (dream) {
            r.addProperty("originatorRate", c.integer("originatorRate", 0));
            r.addProperty("partnerRate", c.integer("partnerRate", 0));
        } else {
            side(r, c, originator ? "originator" : "partner");
        }
        JsonArray clauses = new JsonArray();
        JsonElement given = c.body.get("customerClause");
        for (JsonElement e : given != null && given.isJsonArray() ? given.getAsJsonArray() : new JsonArray()) {
            JsonObject in = e.getAsJsonObject(), cl = new JsonObject();
            cl.addProperty("id", s.nextId("clauses"));
            cl.addProperty(dream ? "dreamId" : "contractId", str(r, "id"));
            cl.addProperty("type", in.has("type") ? in.get("type").getAsInt() : 0);
            cl.addProperty("clauseName", str(in, "clauseName"));
            cl.addProperty("clauseContent", str(in, "clauseContent"));
            clauses.add(cl);
        }
        r.add("customerClause", clauses);
    }

    /** A party's own info and promise video, where the request carries them. */
    private static void side(JsonObject r, CandyServer.Call c, String side) {
        for (String f : SIDE) {
            String v = c.str(side + f);
            if (v != null && !v.trim().isEmpty()) {
                r.addProperty(side + f, v);
            }
        }
    }

    /** Before the partner accepted, the originator edits and asks again; a running one gets a change request. */
    private static JsonObject update(Store s, String table, CandyServer.Call c) {
        JsonObject r = row(s, table, c.str("id"));
        boolean originator = originator(r, c.user());
        int status = num(r, "status");
        if (status == 3) {
            JsonObject before = new JsonObject();
            for (String key : r.keySet()) {
                if (key.matches("dreamName|contractName|.*Rate|customerClause|(originator|partner)(Info|Video.*)")) {
                    before.add(key, r.get(key));
                }
            }
            r.add("before", before);
            r.addProperty("applyParty", originator ? 0 : 1);
            stamp(r, 2);
        } else if ((status == 0 || status == 1) && originator) {
            stamp(r, 0);
        } else {
            throw new CandyServer.ApiError(902500, "当前状态不能修改");
        }
        terms(s, table, r, c, originator);
        return view(s, r);
    }

    /** The other side's answer to a new request or a change request: "3" agrees, "1" refuses. */
    private static Object answer(Store s, String table, CandyServer.Call c) {
        JsonObject r = row(s, table, c.str("id"));
        boolean originator = originator(r, c.user());
        boolean yes = "3".equals(c.str("status"));
        if (!yes && !"1".equals(c.str("status"))) {
            throw new CandyServer.ApiError(902500, "状态错误");
        }
        int status = num(r, "status");
        if (status == 0 && !originator) {
            stamp(r, yes ? 3 : 1);
        } else if (status == 2 && num(r, "applyParty") != (originator ? 0 : 1)) {
            JsonObject before = r.remove("before").getAsJsonObject();
            if (!yes) {
                for (String key : before.keySet()) {
                    r.add(key, before.get(key));
                }
            }
            stamp(r, 3);
        } else {
            throw new CandyServer.ApiError(902500, "请等待对方操作");
        }
        if (yes && CONTRACTS.equals(table)) {
            side(r, c, originator ? "originator" : "partner");
        }
        return null;
    }

    private static JsonObject running(Store s, CandyServer.Call c) {
        JsonObject d = row(s, DREAMS, c.str("id"));
        if (num(d, "status") != 3) {
            throw new CandyServer.ApiError(902500, "共同梦想未生效");
        }
        return d;
    }

    private static int amount(CandyServer.Call c) {
        try {
            int n = c.integer("diamond", 0);
            if (n > 0) {
                return n;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new CandyServer.ApiError(902500, "请输入正确的梦想果数量");
    }

    private static void move(JsonObject row, String key, int by) {
        row.addProperty(key, num(row, key) + by);
    }

    private static JsonObject entry(Store s, JsonObject dream, String customerId, String kind, int diamond, int status) {
        JsonObject e = new JsonObject();
        e.addProperty("dreamId", str(dream, "id"));
        e.addProperty("customerId", customerId);
        e.addProperty("kind", kind);
        e.addProperty("diamond", diamond);
        e.addProperty("status", status);
        return s.insert(LOGS, e);
    }

    /** The depositor's candy goes into the dream. */
    private static JsonObject deposit(Store s, CandyServer.Call c) {
        JsonObject d = running(s, c), me = c.user();
        originator(d, me);
        int n = amount(c);
        if (num(me, "userPoint") < n) {
            throw new CandyServer.ApiError(902871, "您的梦想果不足");
        }
        move(me, "userPoint", -n);
        move(d, "diamond", n);
        entry(s, d, str(me, "id"), "deposit", n, 1);
        return log(s, d, me);
    }

    /** An extraction request, waiting for the other side. */
    private static JsonObject extract(Store s, CandyServer.Call c) {
        JsonObject d = running(s, c), me = c.user();
        originator(d, me);
        int n = amount(c);
        if (n > num(d, "diamond")) {
            throw new CandyServer.ApiError(902500, "支取数量不能大于梦想果总额");
        }
        JsonObject e = entry(s, d, str(me, "id"), "extract", n, 0);
        JsonObject out = new JsonObject();
        out.addProperty("dreamLogId", str(e, "id"));
        out.addProperty("diamond", n);
        return out;
    }

    /** The other side agrees ("1": the coins go to the requester's balance) or refuses ("3"). */
    private static JsonObject allowExtract(Store s, CandyServer.Call c) {
        JsonObject d = running(s, c), me = c.user();
        originator(d, me);
        String logId = c.str("dreamLogid");
        JsonObject e = s.first(LOGS, r -> str(r, "id").equals(logId) && str(r, "dreamId").equals(str(d, "id")));
        if (e == null || num(e, "status") != 0) {
            throw new CandyServer.ApiError(902500, "提取申请已处理");
        }
        if (str(e, "customerId").equals(str(me, "id"))) {
            throw new CandyServer.ApiError(902500, "请等待对方操作");
        }
        int n = num(e, "diamond");
        boolean yes = "1".equals(c.str("status"));
        if (yes && n > num(d, "diamond")) {
            throw new CandyServer.ApiError(902500, "支取数量不能大于梦想果总额");
        }
        if (yes) {
            move(d, "diamond", -n);
            move(s.user(str(e, "customerId")), "userPoint", n);
        }
        e.addProperty("status", yes ? 1 : 3);
        JsonObject out = new JsonObject();
        out.addProperty("dreamLogId", logId);
        out.addProperty("diamond", String.valueOf(n));
        return out;
    }

    /** Dissolves the dream at once; its coins go back to both parties by their rates. */
    private static Object dissolveDream(Store s, CandyServer.Call c) {
        JsonObject d = running(s, c);
        boolean originator = originator(d, c.user());
        int total = num(d, "diamond"), toOriginator = total * num(d, "originatorRate") / 100;
        int[] share = {toOriginator, total - toOriginator};
        String[] ids = {str(d, "originatorId"), str(d, "partnerId")};
        for (int i = 0; i < 2; i++) {
            if (share[i] > 0) {
                move(s.user(ids[i]), "userPoint", share[i]);
                entry(s, d, ids[i], "extract", share[i], 1);
            }
        }
        d.addProperty("diamond", 0);
        d.addProperty(originator ? "disOriginator" : "disPartner", 1);
        stamp(d, 4);
        return null;
    }

    /** The dream's total and what the user and the other party put in and took out. */
    private static JsonObject log(Store s, JsonObject d, JsonObject user) {
        originator(d, user);
        int[] sum = new int[4];
        for (JsonObject e : s.find(LOGS, r -> str(d, "id").equals(str(r, "dreamId")) && num(r, "status") == 1)) {
            sum[(str(user, "id").equals(str(e, "customerId")) ? 0 : 2) + ("deposit".equals(str(e, "kind")) ? 0 : 1)] += num(e, "diamond");
        }
        JsonObject out = new JsonObject();
        out.addProperty("dremDiamond", String.valueOf(num(d, "diamond")));
        out.addProperty("customerDeposit", String.valueOf(sum[0]));
        out.addProperty("customerTakeOut", String.valueOf(sum[1]));
        out.addProperty("otherDeposit", String.valueOf(sum[2]));
        out.addProperty("otherTakeOut", String.valueOf(sum[3]));
        return out;
    }

    /** A party asks to dissolve a running contract; the other side allows or refuses. */
    private static Object applyDismiss(Store s, CandyServer.Call c) {
        JsonObject r = row(s, CONTRACTS, c.str("id"));
        boolean originator = originator(r, c.user());
        if (num(r, "status") != 3 || num(r, "disOriginator") + num(r, "disPartner") > 0) {
            throw new CandyServer.ApiError(902500, "当前状态不能解约");
        }
        r.addProperty(originator ? "disOriginator" : "disPartner", 1);
        stamp(r, 3);
        return null;
    }

    private static Object settleDismiss(Store s, CandyServer.Call c, boolean allow) {
        JsonObject r = row(s, CONTRACTS, c.str("id"));
        boolean originator = originator(r, c.user());
        if (num(r, "status") != 3 || num(r, originator ? "disPartner" : "disOriginator") != 1) {
            throw new CandyServer.ApiError(902500, "没有待处理的解约申请");
        }
        if (!allow) {
            r.addProperty("disOriginator", 0);
            r.addProperty("disPartner", 0);
        }
        stamp(r, allow ? 4 : 3);
        return null;
    }
}
