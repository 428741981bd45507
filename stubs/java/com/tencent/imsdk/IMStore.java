/*
 * Small replacement for the Tencent IM SDK (classic TIM API), not served by any registry: the one in-process
 * store behind the IM client (session, profiles, friends, blacklists, messages, conversations), kept in this
 * class alone so that it can later be pointed at the app's backend replacement.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IMStore {
    public static final int OK = 0, ERR_PARAMS = 6017, ERR_NOT_LOGGED_IN = 6014, ERR_IN_PEER_BLACKLIST = 20007,
            FRIEND_EXIST = 30001, FRIEND_IN_SELF_BLACKLIST = 30515, FRIEND_IN_PEER_BLACKLIST = 30525;
    private static final IMStore I = new IMStore();

    private String user;
    private long seq;
    private final Map<String, Map<String, Object>> profiles = new HashMap<>();
    private final Map<String, Set<String>> friends = new HashMap<>(), blacks = new HashMap<>();
    private final List<TIMMessage> messages = new ArrayList<>();
    // keys "owner\npeer": conversations opened without messages (time, title), read and cleared message numbers
    private final Map<String, Long> opened = new HashMap<>(), readTo = new HashMap<>(), clearedTo = new HashMap<>();
    private final Map<String, String> titles = new HashMap<>();
    private final Set<String> hidden = new HashSet<>(); // "owner\nseq" of messages the owner deleted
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
        for (Runnable r : new ArrayList<>(listeners)) r.run();
    }

    private static String key(String owner, String peer) {
        return owner + "\n" + peer;
    }

    private static Set<String> set(Map<String, Set<String>> map, String k) {
        Set<String> s = map.get(k);
        if (s == null) map.put(k, s = new HashSet<>());
        return s;
    }

    public synchronized Map<String, Object> profile(String id) {
        Map<String, Object> p = profiles.get(id);
        return p == null ? new HashMap<>() : new HashMap<>(p);
    }

    synchronized void putProfile(String id, Map<String, Object> values) {
        Map<String, Object> p = profiles.get(id);
        if (p == null) profiles.put(id, p = new HashMap<>());
        p.putAll(values);
        changed();
    }

    public synchronized List<String> blackList(String owner) {
        return new ArrayList<>(set(blacks, owner));
    }

    synchronized int addFriend(String owner, String peer) {
        if (blackList(owner).contains(peer)) return FRIEND_IN_SELF_BLACKLIST;
        if (blackList(peer).contains(owner)) return FRIEND_IN_PEER_BLACKLIST;
        if (!set(friends, owner).add(peer)) return FRIEND_EXIST;
        set(friends, peer).add(owner);
        return OK;
    }

    synchronized void black(String owner, String peer, boolean add) {
        if (add) {
            set(blacks, owner).add(peer);
            set(friends, owner).remove(peer);
            set(friends, peer).remove(owner);
        } else {
            set(blacks, owner).remove(peer);
        }
        changed();
    }

    /** Sends m from the logged-in user to peer; answers OK or an IM error code. */
    public synchronized int send(TIMMessage m, String peer) {
        if (user == null) return ERR_NOT_LOGGED_IN;
        if (peer == null || peer.isEmpty()) return ERR_PARAMS;
        if (blackList(peer).contains(user)) return ERR_IN_PEER_BLACKLIST;
        m.sender = user;
        m.peer = peer;
        m.seq = ++seq;
        m.time = System.currentTimeMillis();
        messages.add(m);
        changed();
        return OK;
    }

    private String other(String owner, TIMMessage m) {
        return owner.equals(m.sender) ? m.peer : owner.equals(m.peer) ? m.sender : null;
    }

    private boolean visible(String owner, TIMMessage m) {
        String peer = other(owner, m);
        Long cleared = peer == null ? null : clearedTo.get(key(owner, peer));
        return peer != null && (cleared == null || m.seq > cleared) && !hidden.contains(owner + "\n" + m.seq);
    }

    /** The messages between owner and peer that owner has not deleted, oldest first. */
    public synchronized List<TIMMessage> messages(String owner, String peer) {
        List<TIMMessage> out = new ArrayList<>();
        for (TIMMessage m : messages) if (visible(owner, m) && peer.equals(other(owner, m))) out.add(m);
        return out;
    }

    public synchronized void markRead(String owner, String peer) {
        Long before = readTo.put(key(owner, peer), seq);
        if (before == null || before != seq) changed();
    }

    public synchronized int unread(String owner, String peer) {
        Long read = readTo.get(key(owner, peer));
        int n = 0;
        for (TIMMessage m : messages(owner, peer)) if (peer.equals(m.sender) && (read == null || m.seq > read)) n++;
        return n;
    }

    public synchronized void deleteMessage(String owner, TIMMessage m) {
        hidden.add(owner + "\n" + m.seq);
        changed();
    }

    public synchronized void addConversation(String owner, String peer, String title) {
        opened.put(key(owner, peer), System.currentTimeMillis());
        titles.put(key(owner, peer), title);
        changed();
    }

    public synchronized void deleteConversation(String owner, String peer) {
        opened.remove(key(owner, peer));
        clearedTo.put(key(owner, peer), seq);
        changed();
    }

    public synchronized String title(String owner, String peer) {
        return titles.get(key(owner, peer));
    }

    /** The peers owner talks with, latest first. */
    public synchronized List<String> conversations(String owner) {
        Map<String, Long> last = new HashMap<>();
        for (Map.Entry<String, Long> e : opened.entrySet())
            if (e.getKey().startsWith(owner + "\n")) last.put(e.getKey().substring(owner.length() + 1), e.getValue());
        for (TIMMessage m : messages) {
            if (!visible(owner, m)) continue;
            Long t = last.get(other(owner, m));
            last.put(other(owner, m), t == null ? m.time : Math.max(t, m.time));
        }
        List<String> peers = new ArrayList<>(last.keySet());
        Collections.sort(peers, (a, b) -> Long.compare(last.get(b), last.get(a)));
        return peers;
    }
}
