/*
 * Handlers of the backend replacement (CandyServer) for the instant-messaging paths (the IM client stub keeps its messages, conversations, profiles and blacklist here) that the app's jobs call.
 * The IM client names its user in each request (owner / sender), as it is signed in to the IM service apart from the app.
 */
package com.norvarix.candy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ImHandlers {

    private ImHandlers() {
    }

    static void register(CandyServer server) {
        Store s = server.store;
        server.on("im/profile/get", c -> {
            JsonObject p = s.byId("im_profiles", c.str("id"));
            return p == null ? new JsonObject() : p.get("values");
        });
        server.on("im/profile/set", c -> {
            JsonObject p = s.byId("im_profiles", c.str("id"));
            if (p == null) {
                p = new JsonObject();
                p.addProperty("id", c.str("id"));
                p.add("values", new JsonObject());
                s.insert("im_profiles", p);
            }
            for (Map.Entry<String, JsonElement> e : c.body.getAsJsonObject("values").entrySet()) {
                p.getAsJsonObject("values").add(e.getKey(), e.getValue());
            }
            return null;
        });
        server.on("im/friend/add", c -> {
            String me = c.str("owner"), peer = c.str("peer");
            if (pair(s, "im_blacks", me, peer) != null) {
                throw new CandyServer.ApiError(30515, "Err_SNS_FriendAdd_Black");
            }
            if (pair(s, "im_blacks", peer, me) != null) {
                throw new CandyServer.ApiError(30525, "Err_SNS_FriendAdd_Black");
            }
            if (pair(s, "im_friends", me, peer) != null) {
                throw new CandyServer.ApiError(30001, "Err_SNS_FriendAdd_Friend_Exist");
            }
            s.insert("im_friends", row(me, peer));
            s.insert("im_friends", row(peer, me));
            return null;
        });
        server.on("im/black/add", c -> {
            String me = c.str("owner"), peer = c.str("peer");
            if (pair(s, "im_blacks", me, peer) == null) {
                s.insert("im_blacks", row(me, peer));
            }
            s.rows("im_friends").removeIf(r -> is(r, me, peer) || is(r, peer, me));
            return null;
        });
        server.on("im/black/delete", c -> s.rows("im_blacks").remove(pair(s, "im_blacks", c.str("owner"), c.str("peer"))));
        server.on("im/black/list", c -> {
            List<String> peers = new ArrayList<>();
            for (JsonObject r : s.find("im_blacks", r -> c.str("owner").equals(Store.str(r, "owner")))) {
                peers.add(Store.str(r, "peer"));
            }
            return peers;
        });
        server.on("im/message/send", c -> {
            String me = c.str("sender"), peer = c.str("peer");
            if (peer == null || peer.isEmpty()) {
                throw new CandyServer.ApiError(6017, "invalid peer");
            }
            if (pair(s, "im_blacks", peer, me) != null) {
                throw new CandyServer.ApiError(20007, "in the peer's blacklist");
            }
            JsonObject m = new JsonObject();
            m.addProperty("sender", me);
            m.addProperty("peer", peer);
            m.addProperty("time", System.currentTimeMillis());
            m.add("elem", c.body.get("elem"));
            m.add("hiddenFor", new JsonArray());
            return s.insert("im_messages", m);
        });
        server.on("im/message/list", c -> messages(s, c.str("owner"), c.str("peer")));
        server.on("im/message/delete", c -> {
            JsonObject m = s.byId("im_messages", c.str("seq"));
            if (m != null) {
                m.getAsJsonArray("hiddenFor").add(c.str("owner"));
            }
            return null;
        });
        server.on("im/read", c -> {
            JsonObject conv = conversation(s, c.str("owner"), c.str("peer"));
            long before = seq(conv, "readTo");
            conv.addProperty("readTo", lastSeq(s));
            return before != lastSeq(s);
        });
        server.on("im/conversation/get", c -> {
            String me = c.str("owner"), peer = c.str("peer");
            JsonObject conv = conversation(s, me, peer), out = new JsonObject();
            int unread = 0;
            for (JsonObject m : messages(s, me, peer)) {
                if (peer.equals(Store.str(m, "sender")) && seq(m, "id") > seq(conv, "readTo")) {
                    unread++;
                }
            }
            out.add("title", conv.get("title"));
            out.addProperty("unread", unread);
            return out;
        });
        server.on("im/conversation/add", c -> {
            JsonObject conv = conversation(s, c.str("owner"), c.str("peer"));
            conv.addProperty("opened", System.currentTimeMillis());
            conv.addProperty("title", c.str("title"));
            return null;
        });
        server.on("im/conversation/delete", c -> {
            JsonObject conv = conversation(s, c.str("owner"), c.str("peer"));
            conv.remove("opened");
            conv.addProperty("clearedTo", lastSeq(s));
            return null;
        });
        server.on("im/conversation/list", c -> {
            String me = c.str("owner");
            Map<String, Long> last = new HashMap<>();
            for (JsonObject conv : s.find("im_conversations", r -> me.equals(Store.str(r, "owner")) && r.has("opened"))) {
                last.put(Store.str(conv, "peer"), seq(conv, "opened"));
            }
            for (JsonObject m : s.rows("im_messages")) {
                String peer = me.equals(Store.str(m, "sender")) ? Store.str(m, "peer") : me.equals(Store.str(m, "peer")) ? Store.str(m, "sender") : null;
                if (peer != null && visible(s, me, peer, m)) {
                    last.merge(peer, seq(m, "time"), Math::max);
                }
            }
            List<String> peers = new ArrayList<>(last.keySet());
            peers.sort((a, b) -> Long.compare(last.get(b), last.get(a)));
            return peers;
        });
    }

    private static JsonObject row(String owner, String peer) {
        JsonObject r = new JsonObject();
        r.addProperty("owner", owner);
        r.addProperty("peer", peer);
        return r;
    }

    private static JsonObject pair(Store s, String table, String owner, String peer) {
        return s.first(table, r -> is(r, owner, peer));
    }

    private static boolean is(JsonObject r, String owner, String peer) {
        return owner.equals(Store.str(r, "owner")) && peer.equals(Store.str(r, "peer"));
    }

    private static JsonObject conversation(Store s, String owner, String peer) {
        JsonObject conv = pair(s, "im_conversations", owner, peer);
        return conv != null ? conv : s.insert("im_conversations", row(owner, peer));
    }

    private static long seq(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static long lastSeq(Store s) {
        List<JsonObject> all = s.rows("im_messages");
        return all.isEmpty() ? 0 : seq(all.get(all.size() - 1), "id");
    }

    private static boolean visible(Store s, String owner, String peer, JsonObject m) {
        JsonObject conv = pair(s, "im_conversations", owner, peer);
        return (conv == null || seq(m, "id") > seq(conv, "clearedTo")) && !m.getAsJsonArray("hiddenFor").contains(new JsonPrimitive(owner));
    }

    /** The messages between owner and peer that owner still sees, oldest first. */
    private static List<JsonObject> messages(Store s, String owner, String peer) {
        return s.find("im_messages", m -> (owner.equals(Store.str(m, "sender")) && peer.equals(Store.str(m, "peer"))
                || peer.equals(Store.str(m, "sender")) && owner.equals(Store.str(m, "peer"))) && visible(s, owner, peer, m));
    }
}
