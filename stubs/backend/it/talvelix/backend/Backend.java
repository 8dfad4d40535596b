/*
 * Stand-in for the app's own backend (datasrv, authsrv, gpssrv and the tripo, tpl, parking, payments,
 * services, maas4italy and sharing APIs): a small HTTP server on this machine. It keeps what the app sends
 * in memory and answers from that and from the seed data in stubs/backend/seed/*.json. A seed value
 * "$now", "$now-2d" or "$now+3d@15:50" (that day, at that time of this machine's zone) is a time relative
 * to the server's start, to the minute: written as the stand-in writes dates (2026-12-14T10:30:00.000Z), or,
 * ending ":ms" or ":s", as epoch milliseconds or seconds. A seed address "$backend/PATH" is on this server (what a
 * web view of the app opens as it is given).
 *
 * The app reaches it through the setting `it.talvelix.backend` (a system property: http://127.0.0.1:PORT):
 * a request for https://HOST/PATH arrives here as /HOST/PATH. Each part's endpoints are registered by its
 * own *Routes class (see PARTS).
 */
package it.talvelix.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend implements AutoCloseable {
    /** The setting that points the app at this server. */
    public static final String SETTING = "it.talvelix.backend";
    /** Each part's routes: a class with a static register(Backend) method, loaded when present. */
    private static final String[] PARTS = {
        "CoreRoutes", "AccountRoutes", "HomeRoutes", "HomeExtraRoutes", "TripoRoutes", "PaymentsRoutes", "TicketsRoutes", "ParkingRoutes",
    };

    /** One request as the handlers see it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;
        public final Matcher match;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, String body, Matcher match) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.match = match;
        }

        public String group(int i) {
            return match.group(i);
        }

        public JsonObject json() {
            return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        /** Form fields of an application/x-www-form-urlencoded body. */
        public Map<String, String> form() {
            return parseQuery(body);
        }
    }

    /** An answer: a status and a JSON (or plain) body; an image's body is its bytes in base64. */
    public static final class Response {
        public final int status;
        public final String body;
        public final String contentType;

        public Response(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        public static Response json(int status, Object body) {
            String text = body instanceof JsonElement || body instanceof Map || body instanceof List
                    ? GSON.toJson(body) : body instanceof String ? (String) body : GSON.toJson(body);
            return new Response(status, text, "application/json");
        }

        public static Response ok(Object body) {
            return json(200, body);
        }

        public static Response error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("error", message);
            o.addProperty("message", message);
            return json(status, o);
        }
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    public static final Gson GSON = new Gson();

    private final HttpServer server;
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    /** What the app sent and the seed data, by collection name. */
    public final Map<String, List<JsonObject>> store = new LinkedHashMap<>();
    /** Every request received, in order ("METHOD /path"). */
    public final List<String> log = new CopyOnWriteArrayList<>();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
    }

    /** Starts the server on the given port (0: any free one), loads the seed and registers every part. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(port);
        b.loadSeed(new File(System.getProperty("it.talvelix.backend.seed", "stubs/backend/seed")));
        for (String part : PARTS) {
            try {
                Class.forName("it.talvelix.backend." + part).getMethod("register", Backend.class).invoke(null, b);
            } catch (ClassNotFoundException absent) {
                // that part has no endpoints yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(part, e);
            }
        }
        b.server.start();
        return b;
    }

    /** The base URL the setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts on a free port and points the app at it through the setting. */
    public static Backend startForApp() throws IOException {
        Backend b = start(0);
        System.setProperty(SETTING, b.url());
        return b;
    }

    public void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    public synchronized List<JsonObject> collection(String name) {
        return store.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    private void loadSeed(File dir) throws IOException {
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            return;
        }
        // in this machine's zone, as the times of day that seed values give
        ZonedDateTime now = ZonedDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        for (File f : files) {
            JsonObject seed = JsonParser.parseString(Files.readString(f.toPath()).replace("\"$backend/", "\"" + url() + "/")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    collection(e.getKey()).add(relative(item, now).getAsJsonObject());
                }
            }
        }
    }

    private static final Pattern RELATIVE = Pattern.compile("\\$now(?:([+-]\\d+)([dhm]))?(?:@(\\d\\d:\\d\\d))?(?::(ms|s))?");

    /** The seed value with its relative times (see the top) made times from now. */
    private static JsonElement relative(JsonElement value, ZonedDateTime now) {
        if (value.isJsonObject()) {
            value.getAsJsonObject().entrySet().forEach(e -> e.setValue(relative(e.getValue(), now)));
        } else if (value.isJsonArray()) {
            for (int i = 0; i < value.getAsJsonArray().size(); i++) {
                value.getAsJsonArray().set(i, relative(value.getAsJsonArray().get(i), now));
            }
        } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(value.getAsString());
            if (m.matches()) {
                ZonedDateTime t = m.group(1) == null ? now : now.plus(Long.parseLong(m.group(1)),
                        m.group(2).equals("d") ? ChronoUnit.DAYS : m.group(2).equals("h") ? ChronoUnit.HOURS : ChronoUnit.MINUTES);
                t = m.group(3) == null ? t : t.with(LocalTime.parse(m.group(3)));
                long ms = t.toInstant().toEpochMilli();
                return "ms".equals(m.group(4)) ? new JsonPrimitive(ms) : "s".equals(m.group(4)) ? new JsonPrimitive(ms / 1000)
                        : new JsonPrimitive(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(t));
            }
        }
        return value;
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        log.add(method + " " + path);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        Response response = Response.error(404, "no route for " + method + " " + path);
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (r.method.equals(method) && m.matches()) {
                try {
                    response = r.handler.handle(new Request(method, path, parseQuery(ex.getRequestURI().getRawQuery()), headers, body, m));
                } catch (Exception e) {
                    response = Response.error(500, String.valueOf(e));
                }
                break;
            }
        }
        byte[] out = response.contentType.startsWith("image/") ? Base64.getMimeDecoder().decode(response.body) : response.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", response.contentType);
        ex.sendResponseHeaders(response.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Every item of a collection whose field equals the value. */
    public List<JsonObject> find(String collection, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : collection(collection)) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
