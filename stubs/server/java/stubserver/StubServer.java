// Stand-in of the app's backend server, which can't be had: a small working HTTP server on the JDK's
// com.sun.net.httpserver and Gson. It listens on 127.0.0.1 at a port that is a setting, keeps its state in
// memory seeded from stubs/server/seed.json, answers in the app's envelope {"code", "msg", "data"}, checks the
// Authorization token that the app sends after login and computes each answer from its state.
// Run by itself: see the README.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {

    public interface Handler {
        Object handle(Req req);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.parts = normalize(template).split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final State state;
    /** How many times each call ("GET /path") came in, as a test counts what the app asked. */
    public final Map<String, Integer> calls = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final Path webRoot;
    private HttpServer http;

    public StubServer(Path seed, Path webRoot) throws IOException {
        this.state = new State(seed);
        this.webRoot = webRoot;
        Routes.registerAll(this);
    }

    /** Starts a server seeded from stubs/server/seed.json on the port of -Dyydj.server.port (8080 when unset). */
    public static StubServer start() throws IOException {
        Path dir = Paths.get(System.getProperty("yydj.server.dir", "stubs/server"));
        StubServer s = new StubServer(dir.resolve("seed.json"), dir.resolve("web"));
        s.listen(Integer.getInteger("yydj.server.port", 8080));
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start();
        System.out.println("stand-in server listening on http://127.0.0.1:" + s.port() + "/");
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public void get(String path, Handler h) {
        routes.add(new Route("GET", path, h));
    }

    public void post(String path, Handler h) {
        routes.add(new Route("POST", path, h));
    }

    public void put(String path, Handler h) {
        routes.add(new Route("PUT", path, h));
    }

    public void delete(String path, Handler h) {
        routes.add(new Route("DELETE", path, h));
    }

    static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) {
            p = p.substring(1);
        }
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    /** The session's user for a token, or null. */
    public JsonObject userForToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        JsonObject session = state.find("sessions", "token", token);
        return session == null ? null : state.find("users", "id", session.get("userId").getAsString());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String path = normalize(URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8"));
            String method = ex.getRequestMethod();
            calls.merge(method + " /" + path, 1, Integer::sum);
            if ("GET".equals(method) && (path.startsWith("yq/") || path.startsWith("files/"))) {
                serveFile(ex, path);
                return;
            }
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonElement body = null;
            Map<String, byte[]> files = new HashMap<>();
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(raw, type, query, files);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                query.putAll(parseForm(new String(raw, StandardCharsets.UTF_8)));
            } else if (raw.length > 0) {
                try {
                    body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                } catch (JsonSyntaxException e) {
                    body = null;
                }
            }
            String token = ex.getRequestHeaders().getFirst("Authorization");
            String[] parts = path.split("/");
            JsonObject answer = new JsonObject();
            Route found = null;
            Map<String, String> vars = null;
            for (Route r : routes) {
                vars = r.match(method, parts);
                if (vars != null) {
                    found = r;
                    break;
                }
            }
            if (found == null) {
                answer.addProperty("code", 404);
                answer.addProperty("msg", "no such endpoint: " + method + " /" + path);
            } else {
                try {
                    Object data = found.handler.handle(new Req(method, path, vars, query, body, files, userForToken(token), token));
                    if (data instanceof RawAnswer) {
                        send(ex, 200, ((RawAnswer) data).json, "application/json;charset=utf-8");
                        return;
                    }
                    answer.addProperty("code", 200);
                    answer.addProperty("msg", "success");
                    answer.add("data", GSON.toJsonTree(data));
                } catch (ApiError e) {
                    answer.addProperty("code", e.code);
                    answer.addProperty("msg", e.getMessage());
                    answer.add("data", null);
                }
            }
            if (Boolean.getBoolean("yydj.server.log")) {
                System.out.println("[server] " + method + " /" + path + " -> " + answer.get("code"));
            }
            send(ex, 200, GSON.toJson(answer), "application/json;charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "{\"code\":500,\"msg\":\"" + e + "\"}", "application/json;charset=utf-8");
        }
    }

    /** An answer outside the envelope (a few endpoints of the app read their own shape). */
    public static final class RawAnswer {
        final String json;

        public RawAnswer(Object o) {
            this.json = GSON.toJson(o);
        }
    }

    /** The base URL the server is reached at, for the links it hands out. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** A link kept relative to the server (files/..., yq/...) as a full address. */
    public String absolute(String link) {
        return link == null || link.isEmpty() || link.startsWith("http") ? link : baseUrl() + link;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("files/")) {
            JsonObject f = state.find("files", "name", path.substring(6));
            if (f != null) {
                send(ex, 200, java.util.Base64.getDecoder().decode(f.get("data").getAsString()), f.get("type").getAsString());
                return;
            }
            Path p = webRoot.resolveSibling("files").resolve(path.substring(6)).normalize();
            if (p.startsWith(webRoot.resolveSibling("files")) && Files.isRegularFile(p)) {
                send(ex, 200, Files.readAllBytes(p), Files.probeContentType(p) == null ? "application/octet-stream" : Files.probeContentType(p));
                return;
            }
        } else {
            Path p = webRoot.resolve(path.substring(3)).normalize();
            // A page per keyword where there is one: /yq/pages/index/conceal?keyword=fwxy is web/pages/index/conceal/fwxy.html.
            String keyword = parseForm(ex.getRequestURI().getRawQuery()).getOrDefault("keyword", "");
            if (!Files.isRegularFile(p) && keyword.matches("\\w+") && Files.isRegularFile(webRoot.resolve(path.substring(3) + "/" + keyword + ".html"))) {
                p = webRoot.resolve(path.substring(3) + "/" + keyword + ".html").normalize();
            }
            if (!Files.isRegularFile(p)) {
                p = webRoot.resolve(path.substring(3).replaceAll("\\?.*", "") + ".html").normalize();
            }
            if (p.startsWith(webRoot) && Files.isRegularFile(p)) {
                send(ex, 200, Files.readAllBytes(p), "text/html;charset=utf-8");
                return;
            }
        }
        send(ex, 404, "not found", "text/plain");
    }

    private static void send(HttpExchange ex, int status, String text, String type) throws IOException {
        send(ex, status, text.getBytes(StandardCharsets.UTF_8), type);
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                // a malformed pair is skipped
            }
        }
        return m;
    }

    private static void parseMultipart(byte[] raw, String type, Map<String, String> fields, Map<String, byte[]> files) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
