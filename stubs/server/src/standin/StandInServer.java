// Stand-in for the app's backend, written from the app's callers: a small HTTP server on 127.0.0.1
// that the app reaches through the JVM's HTTP proxy setting. It routes by the last path segments,
// merges query, form, JSON and multipart fields, and answers from the in-memory Store.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    /** Each area declares its routes here, one a line; add yours to the list. */
    private static final List<Consumer<StandInServer>> AREAS = List.of(
            CoreRoutes::register,
            OilRoutes::register,
            NoticeRoutes::register,
            SignRoutes::register,
            CommonRoutes::register,
            LedgerRoutes::register,
            MuckRoutes::register,
            ToiletRoutes::register,
            EmergencyRoutes::register,
            GarbageRoutes::register,
            LeaveRoutes::register,
            FleetRoutes::register,
            FacilityRoutes::register,
            StartRoutes::register,
            QualityRoutes::register);

    /** A route's answer: a Map or List sent as JSON with HTTP 200, a byte[] sent as it is (a picture), or a Reply for another code. */
    interface Route {
        Object answer(Req r) throws Exception;
    }

    record Reply(int code, Object body) {
    }

    /** One request as a route sees it: every field merged into f, uploaded files, the caller's account. */
    static final class Req {
        final Store store;
        final Map<String, String> f = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        /** The account of the token; set on routes declared with onToken. */
        Map<String, Object> account;

        Req(Store store) {
            this.store = store;
        }

        String get(String field) {
            return f.getOrDefault(field, "");
        }

        Map<String, Object> staff() {
            return store.byId("staff", account.get("staffId"));
        }

        /** True for a record of the caller's company, and for records that belong to no company. */
        boolean mine(Map<String, Object> record) {
            return !record.containsKey("companyId") || Store.same(record.get("companyId"), staff().get("companyId"));
        }
    }

    final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    private StandInServer(Store store) {
        this.store = store;
    }

    /** Declares a route by its path's last segments, e.g. "appapi/app/Login" (case does not matter). */
    void on(String path, Route route) {
        routes.put(norm(path), route);
    }

    /** Same, for a route that takes a token: a token the server doesn't know answers status 4096. */
    void onToken(String path, Route route) {
        on(path, r -> {
            r.account = r.store.tokens.get(r.get("token"));
            return r.account == null ? json("status", 4096) : route.answer(r);
        });
    }

    /** Builds a JSON object from key, value pairs, keeping their order. */
    static Map<String, Object> json(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(Store.load());
            AREAS.forEach(area -> area.accept(s));
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.http.createContext("/", s::handle);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Loads an area's own seed file, a resource such as "/standin-seed-muck.json" (see Store.seed). */
    void seed(String resource) {
        try {
            store.seed(resource);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "18080"));
        System.out.println("stand-in server listening on 127.0.0.1:" + start(port).port());
    }

    private static String norm(String path) {
        return path.toLowerCase(Locale.ROOT).replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    /** The route of the longest declared tail of the path: "x/appapi/app/login" finds "appapi/app/login". */
    private Route match(String path) {
        for (String p = norm(path); ; p = p.substring(p.indexOf('/') + 1)) {
            if (routes.containsKey(p)) return routes.get(p);
            if (!p.contains("/")) return null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Object answer;
        try {
            Route route = match(ex.getRequestURI().getPath());
            answer = route == null ? new Reply(404, json("status", 0)) : route.answer(read(ex));
        } catch (Exception e) {
            e.printStackTrace();
            answer = new Reply(500, json("status", 0));
        }
        Reply reply = answer instanceof Reply r ? r : new Reply(200, answer);
        // A byte[] answer is a stored file, sent as it is.
        byte[] out = reply.body() instanceof byte[] raw ? raw : Json.write(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.body() instanceof byte[] ? "application/octet-stream" : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(reply.code(), out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req(store);
        form(ex.getRequestURI().getRawQuery(), r.f);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"), r);
        } else if (text.startsWith("{")) {
            ((Map<?, ?>) Json.parse(text)).forEach((k, v) ->
                r.f.put((String) k, v == null ? "" : v instanceof String s ? s : Json.write(v)));
        } else {
            form(text, r.f);
        }
        return r;
    }

    private static void form(String text, Map<String, String> f) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) f.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static final Pattern PART_NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");

    private static void multipart(byte[] body, String boundary, Req r) {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) continue;
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            // Repeated file parts of one name are kept as name, name#2, name#3…
            String key = name.group(1);
            for (int n = 2; r.files.containsKey(key); n++) key = name.group(1) + "#" + n;
            if (part.substring(0, head).contains("filename=")) r.files.put(key, bytes);
            else r.f.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
