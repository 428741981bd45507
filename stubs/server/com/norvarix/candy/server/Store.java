/*
 * The data of the backend replacement (CandyServer), in memory: rows are JSON objects whose field names are the ones
 * the app's DTOs read, kept in named tables with their own id sequences.
 */
package com.norvarix.candy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {

    final Map<String, String> tokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> sequences = new HashMap<>();

    public synchronized String nextId(String table) {
        int id = sequences.merge(table, 1, Integer::sum);
        return String.valueOf(id);
    }

    public synchronized List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** Adds the row with a new "id" (unless it has one) and returns it; a system message ("msg") is also pushed. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", nextId(table));
        }
        rows(table).add(row);
        if (table.equals("msg")) {
            push(str(row, "sendTargetId"), str(row, "content"));
        }
        return row;
    }

    /**
     * Queues a push of a new system message to the registration id the user's app uploaded at login
     * ("pushes" {registrationId, title, message}, handed out by push/pull).
     */
    public synchronized void push(String userId, String content) {
        JsonObject user = user(userId);
        if (user != null && str(user, "registrationID") != null) {
            JsonObject push = new JsonObject();
            push.addProperty("registrationId", str(user, "registrationID"));
            push.addProperty("title", "新的系统消息");
            push.addProperty("message", content);
            insert("pushes", push);
        }
    }

    public synchronized List<JsonObject> find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (filter.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    public synchronized JsonObject first(String table, Predicate<JsonObject> filter) {
        List<JsonObject> found = find(table, filter);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized JsonObject byId(String table, String id) {
        return id == null ? null : first(table, r -> id.equals(str(r, "id")));
    }

    public JsonObject user(String id) {
        return byId("users", id);
    }

    public JsonObject userByPhone(String phone) {
        return phone == null ? null : first("users", u -> phone.equals(str(u, "loginName")));
    }

    /**
     * A new account: the fields are named as LoginDto / CustomerInfoDto read them. New users start with no
     * candy, no VIP time and no verified identity; modifiedTime (the home list's order) is the last profile change.
     */
    public synchronized JsonObject newUser(String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("loginName", phone);
        user.addProperty("password", password);
        user.addProperty("nickName", "");
        user.addProperty("headimageUrl", "");
        user.addProperty("isFirstLogin", true);
        user.addProperty("userPoint", 0);
        user.addProperty("customerLevelTime", 0);
        user.addProperty("identityStatus", 0);
        user.addProperty("modifiedTime", System.currentTimeMillis());
        return insert("users", user);
    }

    /** A new session token for the user, as the login answer carries it (access_token). */
    public synchronized String signIn(JsonObject user) {
        String token = java.util.UUID.randomUUID().toString();
        tokens.put(token, str(user, "id"));
        user.addProperty("access_token", token);
        return token;
    }

    /** The SMS code last sent to the phone (what the user reads on the phone). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized void sendSms(String phone, String code) {
        smsCodes.put(phone, code);
    }

    /** One page of rows, newest first when the table grows at the end: {"count", "list"}. */
    public static JsonObject page(List<JsonObject> rows, int page, int pageSize) {
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        int from = Math.max(0, (page - 1) * pageSize);
        for (int i = from; i < rows.size() && i < from + pageSize; i++) {
            list.add(rows.get(i));
        }
        out.addProperty("count", rows.size());
        out.add("list", list);
        return out;
    }

    public static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
