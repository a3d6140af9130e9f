// Stand-in for the app's own HTTP server (account, configuration, VIP plans, orders, materials,
// web pages, statistics), which can't be had. A JDK HttpServer on 127.0.0.1 at the host and port
// of ApiUrl.BASE. Each ApiUrl endpoint is found by its constant's name, whatever its path; POST
// bodies are JSON and answers are {code, message, data}, computed from the request and the
// server's memory (users, orders). Sign-in is plain (the code sendCode stored for the phone), billing too: an order
// is created but never paid (findOrder always answers 19004, pending).
package appserver;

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
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class AppServer {
    /** One answer: the HTTP body and its content type. */
    public interface Endpoint {
        Object answer(Request request) throws IOException;
    }

    /** What a handler sees of a request. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers = new HashMap<>();
        public final JsonObject body;
        public final byte[] raw;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = exchange.getRequestURI().getRawQuery();
            for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            raw = readAll(exchange.getRequestBody());
            JsonObject parsed = new JsonObject();
            try {
                JsonElement element = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (element != null && element.isJsonObject()) {
                    parsed = element.getAsJsonObject();
                }
            } catch (RuntimeException notJson) {
                // form or empty body: left empty
            }
            body = parsed;
        }

        public String string(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int integer(String key, int fallback) {
            try {
                String s = string(key);
                return s == null ? fallback : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The token of "Authorization: Bearer x", or null. */
        public String token() {
            String auth = headers.get("authorization");
            if (auth == null || !auth.startsWith("Bearer ")) {
                return null;
            }
            return auth.substring(7).trim();
        }
    }

    /** A page or file: bytes with a content type. */
    public static class Raw {
        public final String contentType;
        public final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static AppServer running;

    private final HttpServer server;
    private final String base;
    /** Handlers by path; a handler keyed "name:X" answers the ApiUrl constant X. */
    private final Map<String, Endpoint> byPath = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Endpoint> byName = new HashMap<>();
    public final Accounts accounts = new Accounts();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private AppServer(String base) throws IOException {
        this.base = base.endsWith("/") ? base : base + "/";
        URI uri = URI.create(this.base);
        // Each Robolectric sandbox loads this class anew; the server of an earlier sandbox in this
        // JVM (kept under a JVM-wide key) gives way to this one.
        Object earlier = System.getProperties().get(HttpServer.class.getName() + "@" + this.base);
        if (earlier instanceof HttpServer) {
            ((HttpServer) earlier).stop(0);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort() < 0 ? 80 : uri.getPort()), 0);
        System.getProperties().put(HttpServer.class.getName() + "@" + this.base, server);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        Endpoints.register(this);
    }

    /** Starts the server at ApiUrl.BASE once per JVM; later calls return the running one. */
    public static synchronized AppServer start() throws IOException {
        if (running == null) {
            AppServer s = new AppServer(apiBase());
            // started from a daemon thread, so that its dispatcher thread is a daemon too and
            // never keeps the JVM alive
            Thread starter = new Thread(s.server::start, "app-server-start");
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            running = s;
        }
        return running;
    }

    public static synchronized AppServer get() {
        return running;
    }

    public String base() {
        return base;
    }

    /** Answers the ApiUrl constant of this name. */
    public void on(String apiUrlName, Endpoint endpoint) {
        byName.put(apiUrlName, endpoint);
    }

    /** Answers this path (under the server root, e.g. "/count.do"). */
    public void onPath(String path, Endpoint endpoint) {
        byPath.put(path, endpoint);
    }

    public static JsonObject reply(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        return o;
    }

    public static JsonObject ok(Object data) {
        return reply(200, "success", data);
    }

    private static String apiBase() {
        try {
            Class<?> api = Class.forName("com.lb.recordIdentify.api.ApiUrl");
            return String.valueOf(api.getField("BASE").get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ApiUrl.BASE not readable", e);
        }
    }

    /** The ApiUrl constant whose URL has this path, or null. */
    private String apiName(String path) {
        try {
            Class<?> api = Class.forName("com.lb.recordIdentify.api.ApiUrl");
            for (Field f : api.getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != String.class || f.getName().equals("BASE")) {
                    continue;
                }
                Object v = f.get(null);
                if (v != null && path.equals(URI.create(String.valueOf(v)).getPath())) {
                    return f.getName();
                }
            }
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return null;
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            Request request = new Request(exchange);
            Endpoint endpoint = byPath.get(request.path);
            if (endpoint == null) {
                String name = apiName(request.path);
                endpoint = name == null ? null : byName.get(name);
            }
            if (endpoint == null) {
                status = 404;
                answer = reply(404, "no such endpoint: " + request.path, null);
            } else {
                answer = endpoint.answer(request);
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = reply(500, String.valueOf(e), null);
        }
        byte[] bytes;
        String type;
        if (answer instanceof Raw) {
            bytes = ((Raw) answer).bytes;
            type = ((Raw) answer).contentType;
        } else {
            bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
