/*
 * Handlers of the backend replacement (CandyServer) for the account paths (sign-in, profile, config, uploads, messages) that the app's jobs call.
 * Tables: "config" {id, number} (prices and bonuses, read as getConfigById), "version" {sys, versionCode, ...},
 * "constellations", "cities" and "skills" (trees of {id, name or areaName, children}), "feedback";
 * system messages come from the "access" table (accessStatus 0 waiting, 1 granted, 2 refused by the owner) and from
 * rows other handlers put in "msg" ({sendTargetId, type, content, customerId, accessId, accessLogId, dynamicid}).
 * Each new system message is also queued as a push ("pushes", Store.push), which push/pull hands to the app's push
 * client by its registration id.
 */
package com.norvarix.candy.server;

import static com.norvarix.candy.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.norvarix.candy.server.CandyServer.ApiError;
import com.norvarix.candy.server.CandyServer.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

final class AccountHandlers {

    private static final int[] CONFIG = {5, 0, 10, 0, 20, 0, 10, 10, 5, 10, 10, 10, 10, 0, 10};
    private static final List<String> NUMBERS = Arrays.asList("age", "height", "weight", "constellationId", "feelStatus", "sexStatus");
    private static final String[] KINDS = {"", "微信", "学历", "工作", "资产", "芝麻信用", "聊天", "收入", "", "私密相册"};
    /** The feeling statuses by the ids the profile forms send (their chips 1-4). */
    private static final String[] FEELS = {"", "单身", "恋爱中", "已婚", "离异"};

    private AccountHandlers() {
    }

    static void register(CandyServer server) {
        Store st = server.store;
        seed(st);
        String c = "customer-center/app/";
        server.on(c + "sms", call -> {
            String phone = call.str("cellphone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new ApiError(902004, "请输入正确的手机号码");
            }
            st.sendSms(phone, String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
            return null;
        });
        server.on(c + "login", call -> login(st, call));
        server.on(c + "register", call -> {
            String phone = call.str("loginName");
            checkCode(st, phone, call.str("smsCode"));
            if (st.userByPhone(phone) != null) {
                throw new ApiError(902006, "该手机号已注册");
            }
            st.newUser(phone, call.str("loginPassword"));
            return null;
        });
        server.on(c + "reset/password", call -> {
            String phone = call.str("loginName");
            checkCode(st, phone, call.str("smsCode"));
            JsonObject user = st.userByPhone(phone);
            if (user == null) {
                throw new ApiError(902007, "该手机号未注册");
            }
            user.addProperty("password", call.str("loginPassword"));
            return null;
        });
        server.on(c + "set/registrationID", call -> {
            call.user().addProperty("registrationID", call.str("registrationID"));
            return null;
        });
        server.on("push/pull", call -> {
            List<JsonObject> waiting = st.find("pushes", p -> String.valueOf(call.str("registrationId")).equals(str(p, "registrationId")));
            st.rows("pushes").removeAll(waiting);
            return waiting;
        });
        server.on(c + "config", call -> all(st, "config"));
        server.on(c + "constellation/list", call -> all(st, "constellations"));
        server.on(c + "all/city/list", call -> all(st, "cities"));
        server.on(c + "customer/skill/list", call -> all(st, "skills"));
        server.on("content-center/app/latest/version", call -> {
            int sys = call.integer("sys", 1);
            List<JsonObject> rows = st.find("version", r -> r.get("sys").getAsInt() == sys);
            if (rows.isEmpty()) {
                throw new ApiError(902008, "暂无版本信息");
            }
            return Collections.max(rows, (a, b) -> a.get("versionCode").getAsInt() - b.get("versionCode").getAsInt());
        });
        server.on(c + "customer/info", call -> info(call.user()));
        server.on(c + "update/customer/detail", call -> detail(st, call));
        server.on("social-center/app/video/upload/image", call -> upload(server, call, "imageUrl"));
        server.on("social-center/app/video/upload/video", call -> upload(server, call, "videoUrl"));
        server.on(c + "logout/customer/account", call -> {
            JsonObject user = call.user();
            st.rows("users").remove(user);
            st.tokens.values().removeIf(str(user, "id")::equals);
            return null;
        });
        server.on("content-center/app/add/feedBack", call -> {
            JsonObject row = call.body.deepCopy();
            row.addProperty("customerId", str(call.user(), "id"));
            st.insert("feedback", row);
            return null;
        });
        server.on(c + "sys/msg/list", call -> messages(st, call));
        server.on(c + "update/access/status", call -> {
            String me = str(call.user(), "id");
            JsonObject row = st.byId("access", call.str("id"));
            if (row == null || !me.equals(str(row, "accessId"))) {
                throw new ApiError(902009, "申请不存在");
            }
            row.addProperty("accessStatus", "1".equals(call.str("accessStatus")) ? 1 : 2);
            row.addProperty("answered", true);
            pushAccess(st, row, str(row, "customerId"));
            return null;
        });
    }

    private static void seed(Store st) {
        for (int i = 0; i < CONFIG.length; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("id", i + 1);
            row.addProperty("number", CONFIG[i]);
            st.insert("config", row);
        }
        JsonObject version = new JsonObject();
        version.addProperty("sys", 1);
        version.addProperty("versionCode", 1);
        version.addProperty("type", "optional");
        version.addProperty("isForce", 0);
        version.addProperty("title", "糖果日记 1.0");
        version.addProperty("content", "");
        version.addProperty("url", "");
        st.insert("version", version);
        String[] signs = "白羊座 金牛座 双子座 巨蟹座 狮子座 处女座 天秤座 天蝎座 射手座 摩羯座 水瓶座 双鱼座".split(" ");
        for (int i = 0; i < signs.length; i++) {
            st.insert("constellations", node((i + 1) + " " + signs[i], "name"));
        }
        tree(st, "cities", "areaName", "110000 北京市|110100 北京市", "310000 上海市|310100 上海市",
                "440000 广东省|440100 广州市|440300 深圳市", "330000 浙江省|330100 杭州市|330200 宁波市");
        tree(st, "skills", "name", "1 运动|11 球类:111 篮球,112 足球|12 健身:121 跑步,122 瑜伽",
                "2 艺术|21 音乐:211 吉他,212 钢琴|22 绘画:221 素描,222 油画", "3 生活|31 烹饪:311 烘焙,312 家常菜|32 旅行:321 摄影,322 徒步");
    }

    /** Each spec: "id name|child|child", a child being "id name" or "id name:grandchild,grandchild". */
    private static void tree(Store st, String table, String key, String... specs) {
        for (String spec : specs) {
            String[] parts = spec.split("\\|");
            JsonObject top = node(parts[0], key);
            JsonArray children = new JsonArray();
            for (int i = 1; i < parts.length; i++) {
                String[] level = parts[i].split(":");
                JsonObject child = node(level[0], key);
                JsonArray grand = new JsonArray();
                for (int j = 1; j < level.length; j++) {
                    for (String g : level[j].split(",")) {
                        grand.add(node(g, key));
                    }
                }
                if (key.equals("name")) {
                    child.add("children", grand);
                }
                children.add(child);
            }
            top.add("children", children);
            st.insert(table, top);
        }
    }

    private static JsonObject node(String idName, String key) {
        JsonObject row = new JsonObject();
        row.addProperty("id", idName.split(" ")[0]);
        row.addProperty(key, idName.split(" ")[1]);
        return row;
    }

    private static JsonObject all(Store st, String table) {
        List<JsonObject> rows = st.rows(table);
        return Store.page(rows, 1, rows.size());
    }

    private static void checkCode(Store st, String phone, String code) {
        String sent = phone == null ? null : st.smsCode(phone);
        if (sent == null || !sent.equals(code)) {
            throw new ApiError(902005, "验证码错误");
        }
        st.sendSms(phone, null);
    }

    /** loginType "1": the last SMS code, a new phone gets an account; "2": the stored password. */
    private static Object login(Store st, Call call) {
        String phone = call.str("loginName");
        String secret = call.str("loginPassword");
        JsonObject user;
        if ("1".equals(call.str("loginType"))) {
            checkCode(st, phone, secret);
            user = st.userByPhone(phone);
            if (user == null) {
                user = st.newUser(phone, null);
            }
        } else {
            user = st.userByPhone(phone);
            if (user == null || secret == null || !secret.equals(str(user, "password"))) {
                throw new ApiError(902003, "账号或密码错误");
            }
        }
        JsonObject dto = new JsonObject();
        for (String k : new String[]{"id", "loginName", "nickName", "headimageUrl", "isFirstLogin", "userPoint"}) {
            dto.add(k, user.get(k));
        }
        dto.addProperty("access_token", st.signIn(user));
        user.addProperty("isFirstLogin", false);
        return dto;
    }

    /**
     * CustomerInfoDto: the user's own row (no secrets) with the customerInfo part nested, unset texts as "", and the
     * member's remaining time as the Mine tab shows customerLevelTime.
     */
    private static Object info(JsonObject user) {
        JsonObject dto = user.deepCopy();
        dto.remove("password");
        dto.remove("access_token");
        if (!dto.has("hobby")) {
            dto.addProperty("hobby", "");
        }
        JsonObject bean = new JsonObject();
        int level = user.get("customerLevelTime").getAsInt();
        bean.addProperty("vipTime", level == -1 ? "永久" : "会员剩余" + level + "天");
        for (String k : new String[]{"gender", "profile", "requirement", "provinceName", "cityName", "userPoint"}) {
            bean.add(k, user.has(k) ? user.get(k) : new JsonPrimitive(""));
        }
        dto.add("customerInfo", bean);
        return dto;
    }

    /** Stores the submitted profile fields on the user, with the names of the chosen city, skills, constellation and feeling status. */
    private static Object detail(Store st, Call call) {
        JsonObject user = call.user();
        JsonObject body = call.body.deepCopy();
        // The app's builder sends the province as "city" and the city as "district"; stored as province / city.
        if (body.has("city")) {
            body.add("province", body.remove("city"));
        }
        if (body.has("district")) {
            body.add("city", body.remove("district"));
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (k.equals("customerId") || v.isJsonNull()) {
                continue;
            }
            if (NUMBERS.contains(k)) {
                if (!v.getAsString().matches("-?\\d+")) {
                    continue;
                }
                v = new JsonPrimitive(Integer.parseInt(v.getAsString()));
            }
            user.add(k, v);
        }
        for (String[] p : new String[][]{{"province", "cities", "areaName"}, {"city", "cities", "areaName"},
                {"oneSkillId", "skills", "name"}, {"twoSkillId", "skills", "name"}, {"threeSkillId", "skills", "name"},
                {"constellationId", "constellations", "name"}}) {
            if (body.has(p[0])) {
                String name = find(st.rows(p[1]), str(body, p[0]), p[2]);
                user.addProperty(p[0].replace("Id", "") + "Name", name == null ? "" : name);
            }
        }
        if (user.has("feelStatus")) {
            int feel = user.get("feelStatus").getAsInt();
            user.addProperty("feelStatusName", feel > 0 && feel < FEELS.length ? FEELS[feel] : "");
        }
        user.addProperty("isFirstLogin", false);
        user.addProperty("modifiedTime", System.currentTimeMillis());
        return null;
    }

    private static String find(Iterable<? extends JsonElement> rows, String id, String key) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (String.valueOf(id).equals(str(row, "id"))) {
                return str(row, key);
            }
            String name = row.has("children") ? find(row.getAsJsonArray("children"), id, key) : null;
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    private static Object upload(CandyServer server, Call call, String key) {
        if (call.files.isEmpty()) {
            throw new ApiError(902010, "请选择文件");
        }
        Map.Entry<String, byte[]> file = call.files.entrySet().iterator().next();
        JsonObject dto = new JsonObject();
        dto.addProperty(key, server.keepFile(file.getKey(), file.getValue()));
        return dto;
    }

    /**
     * The user's system messages: access requests waiting for them (type 2, approve/refuse), the answers to requests
     * (type 3), then the "msg" rows addressed to them, newest first.
     */
    private static Object messages(Store st, Call call) {
        String me = call.str("sendTargetId") != null ? call.str("sendTargetId") : str(call.user(), "id");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> access = new ArrayList<>(st.rows("access"));
        Collections.reverse(access);
        for (JsonObject a : access) {
            JsonObject m = accessMsg(st, a, me);
            if (m != null) {
                out.add(m);
            }
        }
        List<JsonObject> rows = st.find("msg", r -> me.equals(str(r, "sendTargetId")));
        Collections.reverse(rows);
        out.addAll(rows);
        return Store.page(out, call.integer("page", 1), call.integer("pageSize", 20));
    }

    /** The message an access request makes for the user, if any: the waiting request, or its answer. */
    private static JsonObject accessMsg(Store st, JsonObject a, String me) {
        String status = str(a, "accessStatus");
        String requester = str(a, "customerId");
        String owner = str(a, "accessId");
        String kind = KINDS[Math.min(a.get("type").getAsInt(), KINDS.length - 1)];
        String verb = "1".equals(status) ? "同意" : "拒绝";
        boolean answered = a.has("answered") && !"0".equals(status);
        if (me.equals(owner) && "0".equals(status)) {
            return msg(2, nick(st, requester) + "申请查看您的" + kind, me, requester, a);
        } else if (me.equals(owner) && answered) {
            return msg(3, "您已" + verb + nick(st, requester) + "查看您的" + kind, requester, requester, a);
        } else if (me.equals(requester) && answered) {
            return msg(3, nick(st, owner) + verb + "了您查看其" + kind + "的申请", owner, owner, a);
        }
        return null;
    }

    /** Pushes the message the access request now makes for the user (a new request to its owner, an answer to the requester). */
    static void pushAccess(Store st, JsonObject a, String to) {
        st.push(to, str(accessMsg(st, a, to), "content"));
    }

    private static JsonObject msg(int type, String content, String customerId, String accessId, JsonObject access) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("customerId", customerId);
        m.addProperty("accessId", accessId);
        m.add("accessLogId", access.get("id"));
        return m;
    }

    private static String nick(Store st, String id) {
        JsonObject u = st.user(id);
        return u == null || str(u, "nickName") == null || str(u, "nickName").isEmpty() ? "用户" + id : str(u, "nickName");
    }
}
