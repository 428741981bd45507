/*
 * Small replacement for the Tencent IM SDK (classic TIM API), not served by any registry: the IM client's link to
 * its server (session, profiles, friends, blacklists, messages, conversations). The server is the app's backend
 * (the candy.server setting, Server.baseUrl), whose im/* paths keep all this state.
 */
package com.tencent.imsdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.norvarix.candy.diary.model.Server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class IMStore {
    public static final int OK = 0, ERR_PARAMS = 6017, ERR_NOT_LOGGED_IN = 6014, ERR_NETWORK = 6012, ERR_IN_PEER_BLACKLIST = 20007,
            FRIEND_EXIST = 30001, FRIEND_IN_SELF_BLACKLIST = 30515, FRIEND_IN_PEER_BLACKLIST = 30525;
    private static final IMStore I = new IMStore();
    private static final Gson GSON = new Gson();
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    // network off the caller's (main) thread; the caller waits for the answer
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "im-io");
        t.setDaemon(true);
        return t;
    });

    private String user;
    private final List<Runnable> listeners = new ArrayList<>();

    public static IMStore get() {
        return I;
    }

    public synchronized String user() {
        return user;
    }

    synchronized void login(String id) {
        user = id;
        changed();
    }

    synchronized void logout() {
        user = null;
        changed();
    }

    /** Called on every change; views refresh themselves from it. */
    public synchronized void addListener(Runnable r) {
        listeners.add(r);
    }

    public synchronized void removeListener(Runnable r) {
        listeners.remove(r);
    }

    private void changed() {
        List<Runnable> now;
        synchronized (this) {
            now = new ArrayList<>(listeners);
        }
        for (Runnable r : now) r.run();
    }

    /** Posts the named values to the backend's IM path; its answer {code, msg, data}, or ERR_NETWORK when unreachable. */
    private static JsonObject call(String path, Object... keyValues) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) body.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        Request request = new Request.Builder().url(Server.baseUrl + Server.subUrl + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build();
        try {
            return IO.submit(() -> {
                try (Response r = HTTP.newCall(request).execute()) {
                    return JsonParser.parseString(r.body().string()).getAsJsonObject();
                }
            }).get();
        } catch (Exception e) {
            JsonObject out = new JsonObject();
            out.addProperty("code", ERR_NETWORK);
            return out;
        }
    }

    private static int code(JsonObject answer) {
        return answer.get("code").getAsInt();
    }

    /** The answer's data when it succeeded, else null. */
    private static JsonElement data(JsonObject answer) {
        JsonElement d = code(answer) == OK ? answer.get("data") : null;
        return d == null || d.isJsonNull() ? null : d;
    }

    private static <T> T data(JsonObject answer, TypeToken<T> type, T otherwise) {
        JsonElement d = data(answer);
        return d == null ? otherwise : GSON.fromJson(d, type.getType());
    }

    public Map<String, Object> profile(String id) {
        return data(call("im/profile/get", "id", id), new TypeToken<Map<String, Object>>() {}, new HashMap<>());
    }

    void putProfile(String id, Map<String, Object> values) {
        call("im/profile/set", "id", id, "values", values);
        changed();
    }

    public List<String> blackList(String owner) {
        return data(call("im/black/list", "owner", owner), new TypeToken<List<String>>() {}, new ArrayList<>());
    }

    int addFriend(String owner, String peer) {
        return code(call("im/friend/add", "owner", owner, "peer", peer));
    }

    void black(String owner, String peer, boolean add) {
        call(add ? "im/black/add" : "im/black/delete", "owner", owner, "peer", peer);
        changed();
    }

    /** Sends m from the logged-in user to peer; answers OK or an IM error code. */
    public int send(TIMMessage m, String peer) {
        String me = user();
        if (me == null) return ERR_NOT_LOGGED_IN;
        if (peer == null || peer.isEmpty()) return ERR_PARAMS;
        JsonObject elem = GSON.toJsonTree(m.elem).getAsJsonObject();
        elem.addProperty("type", m.elem.getClass().getSimpleName());
        JsonObject answer = call("im/message/send", "sender", me, "peer", peer, "elem", elem);
        if (code(answer) != OK) return code(answer);
        fill(m, answer.getAsJsonObject("data"));
        changed();
        return OK;
    }

    private static TIMMessage fill(TIMMessage m, JsonObject row) {
        m.sender = row.get("sender").getAsString();
        m.peer = row.get("peer").getAsString();
        m.seq = row.get("id").getAsLong();
        m.time = row.get("time").getAsLong();
        return m;
    }

    /** The messages between owner and peer that owner has not deleted, oldest first. */
    public List<TIMMessage> messages(String owner, String peer) {
        List<TIMMessage> out = new ArrayList<>();
        for (JsonObject row : data(call("im/message/list", "owner", owner, "peer", peer), new TypeToken<List<JsonObject>>() {}, new ArrayList<>())) {
            JsonObject e = row.getAsJsonObject("elem");
            try {
                out.add(fill(new TIMMessage((TIMElem) GSON.fromJson(e, Class.forName("com.tencent.imsdk." + e.get("type").getAsString()))), row));
            } catch (ClassNotFoundException unknownKind) {
                // a kind of message this client cannot show
            }
        }
        return out;
    }

    public void markRead(String owner, String peer) {
        JsonElement moved = data(call("im/read", "owner", owner, "peer", peer));
        if (moved != null && moved.getAsBoolean()) changed();
    }

    private JsonObject conversation(String owner, String peer) {
        JsonElement d = data(call("im/conversation/get", "owner", owner, "peer", peer));
        return d == null ? new JsonObject() : d.getAsJsonObject();
    }

    public int unread(String owner, String peer) {
        JsonElement n = conversation(owner, peer).get("unread");
        return n == null ? 0 : n.getAsInt();
    }

    public void deleteMessage(String owner, TIMMessage m) {
        call("im/message/delete", "owner", owner, "seq", m.seq);
        changed();
    }

    public void addConversation(String owner, String peer, String title) {
        call("im/conversation/add", "owner", owner, "peer", peer, "title", title);
        changed();
    }

    public void deleteConversation(String owner, String peer) {
        call("im/conversation/delete", "owner", owner, "peer", peer);
        changed();
    }

    public String title(String owner, String peer) {
        JsonElement t = conversation(owner, peer).get("title");
        return t == null || t.isJsonNull() ? null : t.getAsString();
    }

    /** The peers owner talks with, latest first. */
    public List<String> conversations(String owner) {
        return data(call("im/conversation/list", "owner", owner), new TypeToken<List<String>>() {}, new ArrayList<>());
    }
}
