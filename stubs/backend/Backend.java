// Stands in for the app's server (which can't be had here): a small HTTP server on 127.0.0.1 that
// answers every path the app and its web shell call, from the data file and the request.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

/**
 * The stand-in server. Each started instance loads its own copy of the data file, so writes made
 * through one instance show in its later reads and nowhere else.
 */
public final class Backend {

    static final String COOKIE = "JSESSIONID";
    /** Set when run from main: the codes "sent" by SMS are printed, for the person at the console. */
    static volatile boolean verbose;

    private final HttpServer server;
    private final ExecutorService pool;
    private Front front;
    final Store store;
    final Routes routes;
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** The last code "sent" to each phone number or email address. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Files uploaded through the app, by their name under /files/. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final SecureRandom random = new SecureRandom();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private Backend() throws IOException {
        Path data = Paths.get(System.getProperty("backend.data", "stubs/backend/data.json"));
        store = new Store(data);
        routes = new Routes(this);
        // The server itself takes any free port; the app reaches it through the front (see Front).
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port (see getPort). */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend();
        backend.server.start();
        try {
            backend.front = new Front(port, backend.server.getAddress().getPort());
        } catch (IOException e) {
            backend.stop();
            throw e;
        }
        return backend;
    }

    public int getPort() {
        return front.port();
    }

    public void stop() {
        if (front != null) {
            front.stop();
        }
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last verification code sent to this phone (or email), as the user would read it. */
    public String lastCode(String phone) {
        return phone == null ? null : codes.get(phone.trim());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        verbose = true;
        Backend backend = start(port);
        System.out.println("stand-in backend on http://127.0.0.1:" + backend.getPort() + "/");
    }

    /** One visitor's session: the signed-in user and what a code-sending step left for the next. */
    static final class Session {
        final String id;
        String userId;
        String pendingPhone;
        String pendingQqOpenId;
        String pendingWxOpenId;

        Session(String id) {
            this.id = id;
        }
    }

    Session newSession(Ctx c) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder id = new StringBuilder();
        for (byte b : bytes) {
            id.append(String.format("%02X", b));
        }
        Session session = new Session(id.toString());
        sessions.put(session.id, session);
        c.session = session;
        c.setCookie = true;
        return session;
    }

    /** The session this request carries, made if it has none. */
    Session sessionOf(Ctx c) {
        return c.session != null ? c.session : newSession(c);
    }

    String newCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Ctx c = new Ctx(this, ex);
            readParams(c, ex);
            findSession(c, ex);
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            c.path = path;
            Routes.Answer answer;
            synchronized (store) {
                answer = routes.answer(c);
            }
            if (c.setCookie && c.session != null) {
                ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + c.session.id + "; Path=/");
            }
            byte[] body = answer.body;
            if (body == null) {
                JsonElement json = answer.json;
                body = gson.toJson(Store.withBase(json, c.base())).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", answer.type);
            ex.sendResponseHeaders(answer.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", 500);
            error.addProperty("errorMessage", "服务器内部错误");
            byte[] body = gson.toJson(error).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(500, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private void findSession(Ctx c, HttpExchange ex) {
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String part : cookies.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE) && sessions.containsKey(kv[1])) {
                    c.session = sessions.get(kv[1]);
                }
            }
        }
        // The web shell sends its session as token_name/token (the upload as name/token).
        String token = c.params.get("token");
        if (c.session == null && token != null && sessions.containsKey(token)) {
            c.session = sessions.get(token);
        }
    }

    private void readParams(Ctx c, HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, c.params);
        }
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            Multipart.parse(type, body, c.params, c.uploads);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), c.params);
        }
    }

    static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            into.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** What one request brings: its path, its form or query fields, its files and its session. */
    static final class Ctx {
        final Backend backend;
        final HttpExchange exchange;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> uploads = new LinkedHashMap<>();
        String path;
        Session session;
        boolean setCookie;

        Ctx(Backend backend, HttpExchange exchange) {
            this.backend = backend;
            this.exchange = exchange;
        }

        /** The named field, trimmed, or null when absent or blank. */
        String p(String name) {
            String v = params.get(name);
            if (v == null) {
                return null;
            }
            v = v.trim();
            return v.isEmpty() ? null : v;
        }

        String p(String name, String fallback) {
            String v = p(name);
            return v == null ? fallback : v;
        }

        /** The first of these fields that is present. */
        String any(String... names) {
            for (String name : names) {
                String v = p(name);
                if (v != null) {
                    return v;
                }
            }
            return null;
        }

        String need(String name) {
            String v = p(name);
            if (v == null) {
                throw new ApiError(103, "缺少参数 " + name);
            }
            return v;
        }

        /** The signed-in user, or null. */
        JsonObject user() {
            if (session == null || session.userId == null) {
                return null;
            }
            return backend.store.user(session.userId);
        }

        /** The signed-in user; answers 101 when there is none. */
        JsonObject me() {
            JsonObject user = user();
            if (user == null) {
                throw new ApiError(101, "请先登录");
            }
            return user;
        }

        String myId() {
            JsonObject user = user();
            return user == null ? null : Store.str(user, "userId");
        }

        /** The address this request reached the server at, ending in '/'. */
        String base() {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "127.0.0.1:" + backend.getPort();
            }
            return "http://" + host + "/";
        }
    }

    /** A business error: answered in the envelope with this code and message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
