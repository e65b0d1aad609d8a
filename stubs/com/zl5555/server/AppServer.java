package com.zl5555.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server (the real one can't be had): one JDK HTTP server, data in
 * memory ({@link Store}), one handler per path that the app calls. Replies use the shape the
 * app's beans read: {"errorCode": "0", "msg": ..., "body": ...}. It also takes object-store
 * (OSS) uploads, PUT of any other path, and serves them back on GET.
 * Start: {@code java com.zl5555.server.AppServer [port] [data.json]}, or {@link #start} in-process.
 */
public class AppServer {

    /** A handler answers one path; it returns the reply object (usually from ok / fail). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private HttpServer http;

    public AppServer(Store store) {
        this.store = store;
        SocialRoutes.register(this);
        CommunityRoutes.register(this);
    }

    /** Starts a server on the port (0: a free one) with the data of the given file (or none). */
    public static AppServer start(int port, String dataFile) throws IOException {
        AppServer server = new AppServer(dataFile == null ? new Store() : Store.load(dataFile));
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newFixedThreadPool(4));
        server.http.start();
        return server;
    }

    private static AppServer shared;

    /**
     * The one server of this process: started on first use on a free port, with the data file
     * that the system property "zanliao.data" names (if any); points the app's setting
     * "zanliao.server" at it.
     */
    public static synchronized AppServer shared() throws IOException {
        if (shared == null) {
            shared = start(0, System.getProperty("zanliao.data"));
            System.setProperty("zanliao.server", shared.baseUrl());
        }
        return shared;
    }

    /** The base URL that the app's setting takes, ending in "/". */
    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static Map<String, Object> ok(Object body) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errorCode", "0");
        reply.put("msg", "成功");
        reply.put("body", body);
        return reply;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errorCode", String.valueOf(code));
        reply.put("msg", msg);
        reply.put("body", null);
        return reply;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            byte[] body = readAll(ex.getRequestBody());
            String method = ex.getRequestMethod();
            // Any PUT is stored under its path whatever its headers, unlike Alibaba Cloud OSS,
            // which checks the request's signature and refuses a bad one for a bucket that is not
            // public-write.
            if ("PUT".equals(method)) {
                synchronized (objects) {
                    objects.put(path, body);
                }
                // The ETag is the hex of Java's Arrays.hashCode of the body, unlike OSS, whose
                // ETag for a simple upload is the body's MD5. The request id is also one fixed
                // value in this stub, where OSS gives each request its own.
                ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
                ex.getResponseHeaders().add("x-oss-request-id", "stand-in");
                send(ex, 200, new byte[0], null);
                return;
            }
            Handler handler = routes.get(path.startsWith("/") ? path.substring(1) : path);
            if (handler == null) {
                byte[] object;
                synchronized (objects) {
                    object = objects.get(path);
                }
                if (object != null && "GET".equals(method)) {
                    // Every stored object is served as application/octet-stream, unlike OSS, which
                    // returns the Content-Type given when the object was uploaded.
                    send(ex, 200, object, "application/octet-stream");
                } else {
                    send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
                }
                return;
            }
            Req req = new Req(store, ex, body);
            Object reply;
            synchronized (store) {
                reply = handler.handle(req);
            }
            String json = GSON.toJson(reply);
            System.out.println("[server] " + method + " " + path + " " + req.params + " -> " + abbreviate(json));
            send(ex, 200, json.getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static String abbreviate(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        if (type != null) ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** One request: its parameters (query, form, JSON or multipart fields) and the caller. */
    public static class Req {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public JsonElement json;
        private final Store store;

        Req(Store store, HttpExchange ex, byte[] body) throws IOException {
            this.store = store;
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            parseQuery(ex.getRequestURI().getRawQuery());
            String type = headers.getOrDefault("content-type", "");
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("multipart/")) {
                parseMultipart(text, type.substring(type.indexOf("boundary=") + 9));
            } else if (type.contains("json") || text.trim().startsWith("{") || text.trim().startsWith("[")) {
                if (!text.trim().isEmpty()) {
                    json = JsonParser.parseString(text);
                    if (json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                            JsonElement v = e.getValue();
                            params.put(e.getKey(), v.isJsonNull() ? null
                                    : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                }
            } else {
                parseQuery(text);
            }
        }

        private void parseQuery(String query) throws IOException {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i < 0) continue;
                params.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"),
                        URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }

        private void parseMultipart(String text, String boundary) {
            for (String part : text.split("--" + boundary)) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                int n = headers.indexOf("name=\"");
                if (n < 0 || headers.contains("filename=")) continue;
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                String value = part.substring(head + 4);
                params.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }

        public String get(String name) {
            return params.get(name);
        }

        public String get(String name, String defaultValue) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? defaultValue : v;
        }

        public int getInt(String name, int defaultValue) {
            try {
                return Integer.parseInt(get(name, String.valueOf(defaultValue)).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        /** The token of the request: "Authorization: bearer <token>", or a "token" parameter. */
        public String token() {
            String auth = headers.get("authorization");
            if (auth != null && auth.toLowerCase().startsWith("bearer ") && auth.length() > 7) {
                return auth.substring(7).trim();
            }
            return get("token");
        }

        /** The signed-in user of this request, or null when the token is missing or unknown. */
        public Map<String, Object> user() {
            return store.userByToken(token());
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8084;
        AppServer server = start(port, args.length > 1 ? args[1] : null);
        System.out.println("[server] listening on " + server.baseUrl());
    }
}
