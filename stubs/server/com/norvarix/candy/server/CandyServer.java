/*
 * Small working replacement of the app's backend ("candy-service"), which cannot be had: a JDK HTTP server on this
 * machine with the data in memory (Store). Each handler answers one path that a job calls, from the stored data
 * and the request, in the {"code", "msg", "data"} shape the app's ApiDataResult / ApiResult read (paged lists:
 * data = {"count", "list"}). Uploaded files are kept and served back under /files/. Test sources only.
 */
package com.norvarix.candy.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class CandyServer {

    public interface Handler {
        Object handle(Call call);
    }

    /** A refusal the app shows: any code but 0, with the server's message. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its JSON body (or multipart fields and files) and the session it carries. */
    public static class Call {
        public final JsonObject body;
        public final Map<String, byte[]> files;
        public final String token;
        final Store store;

        Call(JsonObject body, Map<String, byte[]> files, String token, Store store) {
            this.body = body;
            this.files = files;
            this.token = token;
            this.store = store;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int integer(String key, int otherwise) {
            String s = str(key);
            return s == null || s.isEmpty() ? otherwise : (int) Double.parseDouble(s);
        }

        /** The session's user, or null for a guest. */
        public JsonObject signedIn() {
            String id = token != null ? store.tokens.get(token) : null;
            return id == null ? null : store.user(id);
        }

        /** The signed-in user, the one of the token; a call without a valid session gets the session-expired answer. */
        public JsonObject user() {
            JsonObject user = signedIn();
            if (user == null) {
                throw new ApiError(902014, "请重新登录");
            }
            return user;
        }
    }

    public final Store store = new Store();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    /** Starts on the port of the candy.server setting (the app's backend address), or on a free one. */
    public static CandyServer start() throws IOException {
        CandyServer server = new CandyServer();
        AccountHandlers.register(server);
        PeopleHandlers.register(server);
        AccessHandlers.register(server);
        SocialHandlers.register(server);
        PayHandlers.register(server);
        DreamContractHandlers.register(server);
        ImHandlers.register(server);
        int port = URI.create(System.getProperty("candy.server", "http://127.0.0.1:0")).getPort();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", Math.max(port, 0)), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Keeps an uploaded file and gives the URL that serves it back. */
    public String keepFile(String name, byte[] bytes) {
        String key = store.nextId("file") + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        store.files.put(key, bytes);
        return url() + "/files/" + key;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        byte[] in = readAll(exchange.getRequestBody());
        if (path.startsWith("/files/")) {
            byte[] file = store.files.get(path.substring(7));
            reply(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
            return;
        }
        Handler handler = handlers.get(path.replaceFirst("^/candy-service/", ""));
        JsonObject out = new JsonObject();
        if (handler == null) {
            reply(exchange, 404, new byte[0]);
            return;
        }
        try {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> files = new HashMap<>();
            JsonObject body = type != null && type.startsWith("multipart/")
                    ? Multipart.parse(in, type, files)
                    : in.length == 0 ? new JsonObject() : JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
            Object data;
            synchronized (store) {
                data = handler.handle(new Call(body, files, exchange.getRequestHeaders().getFirst("access_token"), store));
            }
            out.addProperty("code", 0);
            out.addProperty("msg", "成功");
            out.add("data", gson.toJsonTree(data));
        } catch (ApiError e) {
            out.addProperty("code", e.code);
            if (e.code == 902014) {
                out.addProperty("Code", e.code); // the session-expired answer: the key both of the app's interceptors read
            }
            out.addProperty("msg", e.getMessage());
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        reply(exchange, 200, out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
