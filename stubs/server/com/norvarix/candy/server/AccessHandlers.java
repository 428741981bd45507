/*
 * Handlers of the backend replacement (CandyServer) for the paid-access and verification paths (unlocks, albums, certifications) that the app's jobs call.
 * Certifications live on the users row (the field names of AuthenticationInfoDto / CustomerHomepageDto). Table "access":
 * {id, customerId (requester), accessId (owner), type, accessStatus (1 granted, 0 waiting for the owner), costCandy};
 * table "albums": {id, customerId, type (0 photo, 1 video), picUrl, videoUrl, coverUrl, status (0 public, 1 private), accessMode}.
 */
package com.norvarix.candy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccessHandlers {

    /** Access type: {config id of its candy price, the owner's restriction field, the viewer's flag on homepages}. */
    private static final Map<String, String[]> TYPES = Map.of(
            "1", new String[]{"7", "wxAccessRestriction", "wxAccessStatus"},
            "2", new String[]{"10", "qualificationsAccessRestriction", "qualificationsAccessStatus"},
            "3", new String[]{"13", "jobAccessRestriction", "jobAccessStatus"},
            "4", new String[]{"11", "assetsAccessRestriction", "assetsAccessStatus"},
            "6", new String[]{"9", null, "chatStatus"},
            "7", new String[]{"12", "incomeAccessRestriction", "incomeAccessStatus"},
            "9", new String[]{"8", "albumAccessRestriction", "albumAccessStatus"});
    /** Candy prices by config id, used while the config table holds no such row; 15 = dream coins for real name. */
    private static final Map<Integer, Integer> PRICES = Map.of(7, 10, 8, 10, 9, 5, 10, 10, 11, 10, 12, 10, 13, 10, 15, 10);
    /** What an unlock shows, by access type (AccessInfoDto). */
    private static final Map<String, String> SHOWN = Map.of(
            "1", "wxAccount",
            "2", "academicDegree qualificationsCover qualificationsVideo qualificationsImage qualificationsDescribe",
            "3", "jobCover jobVideo jobImage jobDescribe",
            "4", "assetsCover assetsVideo assetsImage assetsDescribe",
            "7", "incomeCover incomeVideo incomeImage incomeDescribe");
    private static final String[] ITEMS = {"wx", "qualifications", "job", "assets", "income", "sesame"};
    private static final String CONTENT = "Account Image Describe Video Cover Point";
    private static final String PRIVATE = "identityCardNo customerName faceImage wxAccount academicDegree";

    private AccessHandlers() {
    }

    static void register(CandyServer server) {
        server.on("customer-center/app/customer/apply/access", AccessHandlers::apply);
        server.on("customer-center/app/customer/get/access/info", call -> {
            JsonObject viewer = call.user();
            JsonObject owner = owner(call);
            String type = call.str("type");
            if (!granted(call.store, Store.str(viewer, "id"), Store.str(owner, "id"), type)) {
                throw new CandyServer.ApiError(902870, "未获得对方授权");
            }
            JsonObject info = new JsonObject();
            for (String field : SHOWN.getOrDefault(type, "").split(" ")) {
                if (owner.has(field)) {
                    info.add(field, owner.get(field));
                }
            }
            return info;
        });
        server.on("customer-center/app/customer/authentication/info", AccessHandlers::authenticationInfo);
        server.on("customer-center/app/authentication", AccessHandlers::authentication);
        server.on("customer-center/app/get/bizToken", call -> {
            JsonObject token = new JsonObject();
            token.addProperty("customerId", Store.str(call.user(), "id"));
            token.addProperty("BizToken", UUID.randomUUID().toString());
            token.addProperty("RequestId", UUID.randomUUID().toString());
            return call.store.insert("bizToken", token);
        });
        server.on("customer-center/app/complete/customer/detail", call -> {
            JsonObject user = call.user();
            String biz = call.str("bizToken");
            JsonObject token = call.store.first("bizToken",
                    t -> biz != null && biz.equals(Store.str(t, "BizToken")) && Store.str(user, "id").equals(Store.str(t, "customerId")));
            if (token == null) {
                throw new CandyServer.ApiError(902880, "人脸核身未通过");
            }
            call.store.rows("bizToken").remove(token);
            if (number(user, "identityStatus") != 1) {
                user.addProperty("identityStatus", 1);
                user.addProperty("userPoint", number(user, "userPoint") + 20);
                user.addProperty("userDiamond", number(user, "userDiamond") + price(call.store, 15));
            }
            return null;
        });
        server.on("customer-center/app/submit/album", call -> {
            JsonObject user = call.user();
            String pics = call.str("picUrl");
            if (!"1".equals(call.str("type")) && (pics == null || pics.isEmpty())) {
                throw new CandyServer.ApiError(902891, "请选择图片");
            }
            List<String> urls = "1".equals(call.str("type")) ? Collections.singletonList(null) : List.of(pics.split(","));
            JsonArray ids = new JsonArray();
            for (String url : urls) {
                JsonObject album = new JsonObject();
                album.addProperty("customerId", Store.str(user, "id"));
                album.addProperty("type", call.integer("type", 0));
                album.addProperty("picUrl", url);
                album.addProperty("videoUrl", call.str("videoUrl"));
                album.addProperty("coverUrl", call.str("coverUrl"));
                album.addProperty("status", call.str("status") == null ? "0" : call.str("status"));
                album.addProperty("accessMode", call.str("accessMode"));
                ids.add(Long.parseLong(Store.str(call.store.insert("albums", album), "id")));
            }
            JsonObject out = new JsonObject();
            out.add("id", ids);
            return out;
        });
        server.on("customer-center/app/delete/album", call -> {
            String me = Store.str(call.user(), "id");
            List<String> ids = new ArrayList<>();
            if (call.body.has("albumIds")) {
                call.body.getAsJsonArray("albumIds").forEach(e -> ids.add(e.getAsString()));
            }
            if (!call.store.rows("albums").removeIf(a -> me.equals(Store.str(a, "customerId")) && ids.contains(Store.str(a, "id")))) {
                throw new CandyServer.ApiError(902890, "相册不存在");
            }
            return null;
        });
        server.on("customer-center/app/album/list", call -> {
            String owner = call.str("customerId");
            String status = call.str("status") == null ? "0" : call.str("status");
            JsonObject viewer = call.signedIn();
            List<JsonObject> rows = new ArrayList<>();
            if ("0".equals(status) || viewer != null && granted(call.store, Store.str(viewer, "id"), owner, "9")) {
                rows = call.store.find("albums", a -> owner != null && owner.equals(Store.str(a, "customerId")) && status.equals(Store.str(a, "status")));
                Collections.reverse(rows);
            }
            return Store.page(rows, call.integer("page", 1), call.integer("pageSize", 20));
        });
        server.on("customer-center/app/update/album/access/restriction", call -> {
            call.user().addProperty("albumAccessRestriction", call.integer("albumAccessRestriction", 0));
            return null;
        });
    }

    /** Pays the type's candy price for access to the owner's item; a restricted item waits for the owner's approval. */
    private static Object apply(CandyServer.Call call) {
        JsonObject viewer = call.user();
        JsonObject owner = owner(call);
        String type = call.str("type");
        String[] spec = TYPES.get(type);
        if (spec == null) {
            throw new CandyServer.ApiError(902860, "不支持的申请类型");
        }
        String me = Store.str(viewer, "id");
        String them = Store.str(owner, "id");
        if (me.equals(them)) {
            return null;
        }
        boolean restricted = spec[1] != null && number(owner, spec[1]) == 1;
        JsonObject row = request(call.store, me, them, type);
        if (row == null) {
            int cost = price(call.store, Integer.parseInt(spec[0]));
            int candy = number(viewer, "userPoint");
            if (candy <= 0 || candy < cost) {
                throw new CandyServer.ApiError(902871, "糖果不足");
            }
            viewer.addProperty("userPoint", candy - cost);
            row = new JsonObject();
            row.addProperty("customerId", me);
            row.addProperty("accessId", them);
            row.addProperty("type", Integer.parseInt(type));
            row.addProperty("costCandy", cost);
            call.store.insert("access", row);
        }
        if (!"1".equals(Store.str(row, "accessStatus"))) {
            row.addProperty("accessStatus", restricted ? 0 : 1);
            if (restricted) {
                AccountHandlers.pushAccess(call.store, row, them);
            }
        }
        return null;
    }

    private static Object authenticationInfo(CandyServer.Call call) {
        JsonObject user = owner(call);
        JsonObject viewer = call.signedIn();
        boolean own = viewer == user;
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            String k = e.getKey();
            boolean content = PRIVATE.contains(k) || k.matches("[a-z]+(Image|Describe|Video|Cover)");
            if (k.matches(".*(Status|AccessRestriction)") || k.equals("marryIds") || k.startsWith("sesame") && !content
                    || own && content) {
                info.add(k, e.getValue());
            }
        }
        int level = number(user, "customerLevelTime");
        info.addProperty("customerLevelStatus", level == -1 || level > 0);
        return info;
    }

    /** Stores the submitted certification items on the user; each one waits for review (status 2) with its proof on file. */
    private static Object authentication(CandyServer.Call call) {
        JsonObject user = call.user();
        for (String item : ITEMS) {
            List<String> keys = new ArrayList<>();
            for (String k : call.body.keySet()) {
                if ((k.startsWith(item) || item.equals("qualifications") && k.equals("academicDegree")) && !call.body.get(k).isJsonNull()) {
                    keys.add(k);
                }
            }
            if (keys.isEmpty()) {
                continue;
            }
            for (String suffix : CONTENT.split(" ")) {
                user.remove(item + suffix);
            }
            for (String k : keys) {
                String v = call.str(k);
                if (k.matches(".*(AccessRestriction|CostCandy|Point)") && v.matches("-?\\d+")) {
                    user.addProperty(k, Integer.parseInt(v));
                } else {
                    user.addProperty(k, v);
                }
            }
            user.addProperty(item + "Status", 2);
            if (!item.equals("wx")) {
                user.addProperty("exist" + Character.toUpperCase(item.charAt(0)) + item.substring(1) + "Status", true);
            }
        }
        return null;
    }

    /** Adds the viewer's access flags on the owner (wxAccessStatus, ..., albumAccessStatus, chatStatus) to a homepage or list row. */
    static void addAccessFlags(Store store, String viewerId, String ownerId, JsonObject out) {
        TYPES.forEach((type, spec) -> out.addProperty(spec[2], viewerId != null && granted(store, viewerId, ownerId, type)));
    }

    /** Whether the viewer may see the owner's item of this access type: their own, or a granted request. */
    static boolean granted(Store store, String viewerId, String ownerId, String type) {
        if (viewerId != null && viewerId.equals(ownerId)) {
            return true;
        }
        JsonObject row = request(store, viewerId, ownerId, type);
        return row != null && "1".equals(Store.str(row, "accessStatus"));
    }

    /** The candy price (or reward) of a config id: the config table's number, else the default here. */
    static int price(Store store, int configId) {
        JsonObject row = store.byId("config", String.valueOf(configId));
        return row != null && row.has("number") ? row.get("number").getAsInt() : PRICES.getOrDefault(configId, 0);
    }

    private static JsonObject request(Store store, String viewerId, String ownerId, String type) {
        return store.first("access", r -> String.valueOf(viewerId).equals(Store.str(r, "customerId"))
                && String.valueOf(ownerId).equals(Store.str(r, "accessId")) && String.valueOf(type).equals(Store.str(r, "type")));
    }

    /** The user the body names as customerId (the owner of what is asked for). */
    private static JsonObject owner(CandyServer.Call call) {
        JsonObject user = call.store.user(call.str("customerId"));
        if (user == null) {
            throw new CandyServer.ApiError(902015, "用户不存在");
        }
        return user;
    }

    private static int number(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : (int) e.getAsDouble();
    }
}
