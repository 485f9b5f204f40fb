// Backend stand-in: the app's HTTP API, served with in-memory per-run state on 127.0.0.1 for the start and the tests.
package backend;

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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.Interceptor;

/**
 * Routes requests by method and path (with {name} path parameters) to handlers that compute JSON
 * answers from the request and the server's {@link Store}; a GET of a file the app uploaded answers its bytes.
 * A new server starts with a fresh store.
 */
public final class BackendServer {

    /** A route's handler: returns the JSON answer or throws {@link HttpError}. */
    public interface Handler {
        JsonElement handle(Call call);
    }

    /** An HTTP error answer with a status body the app's ResponseModel can read. */
    public static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        public HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) params.put(s.substring(1, s.length() - 1), path[i]);
                else if (!s.equals(path[i])) return null;
            }
            return params;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final Store store = new Store();
    private HttpServer server;
    private ExecutorService executor;

    private BackendServer() {
        AccountRoutes.register(this);
        PlaceRoutes.register(this);
        HomeRoutes.register(this);
        NotificationRoutes.register(this);
        BookingRoutes.register(this);
        MembershipRoutes.register(this);
        AcademyRoutes.register(this);
    }

    /** Starts a fresh server on 127.0.0.1 on any free port. */
    public static BackendServer start() {
        return start(0);
    }

    /** Starts a fresh server on 127.0.0.1 on the given port (0 = any free port). */
    public static BackendServer start(int port) {
        BackendServer backend = new BackendServer();
        try {
            backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not bind port " + port, e);
        }
        backend.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to store as the preference API_END_POINT, e.g. http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** An OkHttp interceptor that sends every request of the client it is added to to this server. */
    public Interceptor interceptor() {
        return new HostRewriteInterceptor("127.0.0.1", port());
    }

    /** The last OTP issued to this phone number and not yet used, or null. */
    public synchronized String otpFor(String phone) {
        return store.otps.get(phone);
    }

    /** The server's state, for the start and the tests to read (support messages, push tokens, users...). */
    public Store store() {
        return store;
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] file;
        synchronized (this) {
            file = store.files.get(exchange.getRequestURI().getPath());
        }
        if (file != null && exchange.getRequestMethod().equalsIgnoreCase("GET")) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        int code = 200;
        JsonElement answer;
        try {
            String[] path = split(exchange.getRequestURI().getRawPath());
            String method = exchange.getRequestMethod().toUpperCase();
            Route found = null;
            Map<String, String> pathParams = null;
            for (Route r : routes) {
                pathParams = r.match(method, path);
                if (pathParams != null) {
                    found = r;
                    break;
                }
            }
            if (found == null) throw new HttpError(404, "No such endpoint: " + method + " " + exchange.getRequestURI().getPath());
            Call call = new Call(this, exchange, pathParams, readAll(exchange.getRequestBody()));
            synchronized (this) {
                answer = found.handler.handle(call);
            }
            code = call.code;
        } catch (HttpError e) {
            code = e.code;
            answer = Json.failure(e.getMessage(), e.code);
        } catch (RuntimeException e) {
            code = 500;
            answer = Json.failure(String.valueOf(e), 500);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) parts.add(decode(s));
        }
        return parts.toArray(new String[0]);
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** One request: its path parameters, query, body (JSON or form) and headers, and the server's state. */
    public static final class Call {
        final BackendServer server;
        final Store store;
        final Map<String, String> pathParams;
        final Map<String, String> query = new LinkedHashMap<>();
        final JsonObject body;
        final String rawBody;
        final byte[] rawBytes;
        private final HttpExchange exchange;
        private int code = 200;

        Call(BackendServer server, HttpExchange exchange, Map<String, String> pathParams, byte[] rawBytes) {
            this.server = server;
            this.store = server.store;
            this.exchange = exchange;
            this.pathParams = pathParams;
            this.rawBytes = rawBytes;
            this.rawBody = new String(rawBytes, StandardCharsets.UTF_8);
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            this.body = parseBody(rawBody);
        }

        private static JsonObject parseBody(String raw) {
            String t = raw.trim();
            if (t.startsWith("{")) {
                try {
                    return JsonParser.parseString(t).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new HttpError(400, "Malformed JSON body");
                }
            }
            JsonObject form = new JsonObject();
            if (!t.isEmpty() && !t.startsWith("--") && t.contains("=")) {
                Map<String, String> fields = new LinkedHashMap<>();
                parseForm(t, fields);
                fields.forEach(form::addProperty);
            }
            return form;
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) into.put(decode(pair), "");
                else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }

        /** A path parameter, query parameter or body field, in that order; null when absent or JSON null. */
        public String param(String name) {
            if (pathParams.containsKey(name)) return pathParams.get(name);
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** Sets the HTTP status of the answer (200 unless a handler says otherwise). */
        public void status(int code) {
            this.code = code;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The host the app addressed before the rewrite (the app's own base URL host for relative paths). */
        public String originalHost() {
            String h = header(HostRewriteInterceptor.ORIGINAL_HOST);
            return h != null ? h : header("Host");
        }

        public String baseUrl() {
            return server.baseUrl();
        }

        /** The signed-in user: by access token, by the X-User-Id header or by a user_id parameter; null for a guest. */
        public Store.User user() {
            String auth = header("Authorization");
            String token = header("access_token");
            if (token == null && auth != null && auth.startsWith("Bearer ")) token = auth.substring(7);
            if (token != null && store.tokens.containsKey(token)) return store.users.get(store.tokens.get(token));
            String id = header("X-User-Id");
            if (id == null) id = param("user_id");
            if (id == null) return null;
            try {
                return store.users.get(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public Store.User requireUser() {
            Store.User u = user();
            if (u == null) throw new HttpError(401, "Please log in to continue");
            return u;
        }
    }
}
