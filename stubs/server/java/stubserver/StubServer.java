package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the company's HTTP server, which cannot be had here: the REST API the app calls
 * (login and the TokenId session, /Api/..., file upload and download under /StorageService/) and the
 * update description /AppUpdateFile/New_Version.xml of the update host, which the tests reach through
 * the JVM's http.proxyHost/http.proxyPort (so a request line may carry an absolute URI; only its path
 * counts). Binds 127.0.0.1; the data are tables of JSON rows seeded from /seed.json on the class path
 * and kept in memory. This class is the engine (transport, session, store, selections, envelopes);
 * the routes are in {@link Routes}.
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'+08:00'");
    static final Pattern TOKEN = Pattern.compile("TokenId=\"?([^\";,\\s]+)");

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, JsonObject> sessions = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Handler> routes = new HashMap<>();
    /** Longer prefixes sort first. */
    final TreeMap<String, Handler> prefixes = new TreeMap<>(Comparator.reverseOrder());

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A body that is not JSON (files, the update XML). */
    record Raw(byte[] data, String type) {
    }

    /** An HTTP error; the body is written as JSON (a string literal, or the login's {"Message":..}). */
    static class Fail extends RuntimeException {
        final int code;
        final Object body;

        Fail(int code, Object body) {
            super(String.valueOf(body));
            this.code = code;
            this.body = body;
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on 127.0.0.1:" + s.getAddress().getPort());
    }

    /** Starts a server with a fresh copy of the seed data; port 0 takes any free port. */
    public static HttpServer start(int port) throws IOException {
        StubServer s = new StubServer();
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet())
                for (JsonElement row : e.getValue().getAsJsonArray()) s.table(e.getKey()).add(row.getAsJsonObject());
        }
        Routes.add(s);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", s::serve);
        http.start();
        TimeServer.start();
        return http;
    }

    void route(String path, Handler h) {
        String p = (path.startsWith("/") ? path : "/" + path).toLowerCase();
        if (p.endsWith("/")) prefixes.put(p, h);
        else routes.put(p, h);
    }

    void serve(HttpExchange x) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Object res;
            synchronized (this) {
                res = dispatch(new Req(this, x));
            }
            if (res instanceof Raw raw) {
                out = raw.data();
                type = raw.type();
            } else {
                out = GSON.toJson(res).getBytes(UTF_8);
            }
        } catch (Fail f) {
            code = f.code;
            out = GSON.toJson(f.body).getBytes(UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = GSON.toJson(String.valueOf(e)).getBytes(UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.getResponseHeaders().set("Cache-Control", "no-cache");
        x.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) x.getResponseBody().write(out);
        x.close();
    }

    Object dispatch(Req r) throws Exception {
        Handler h = routes.get(r.path);
        if (h == null) {
            for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
                if (r.path.startsWith(e.getKey())) {
                    r.tail = r.rawPath.substring(e.getKey().length());
                    h = e.getValue();
                    break;
                }
            }
        }
        if (h == null) throw new Fail(404, "没有此接口：" + r.rawPath);
        boolean open = r.path.equals("/authenticationservice/json/login") || r.path.startsWith("/storageservice/get")
                || r.path.startsWith("/appupdatefile/");
        if (r.user == null && !open) throw new Fail(401, "未登录或登录已过期");
        return h.handle(r);
    }

    // ---------------------------------------------------------------- store

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Text of a value; integral numbers without ".0". */
    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) return e.toString();
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
        }
        return p.getAsString();
    }

    static double num(JsonElement e) {
        try {
            String s = str(e);
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static boolean same(JsonElement e, Object value) {
        String a = str(e), v = value == null ? null : String.valueOf(value);
        if (a == null || v == null) return a == null && v == null;
        if (a.equalsIgnoreCase(v)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(v);
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    JsonObject find(String table, String field, Object value) {
        for (JsonObject o : table(table)) if (same(o.get(field), value)) return o;
        return null;
    }

    JsonObject get(String table, String field, Object value) {
        JsonObject o = find(table, field, value);
        if (o == null) throw new Fail(404, "数据不存在");
        return o;
    }

    long nextId(String table, String field) {
        long max = 0;
        for (JsonObject o : table(table)) max = Math.max(max, (long) num(o.get(field)));
        return max + 1;
    }

    /** Merges the given properties (nulls left out) into the row with the same id, or adds a row with a new id. */
    JsonObject save(String table, String idField, JsonObject in) {
        String id = str(in.get(idField));
        JsonObject row = id == null || num(in.get(idField)) <= 0 ? null : find(table, idField, id);
        if (row == null) {
            row = new JsonObject();
            row.addProperty(idField, nextId(table, idField));
            row.addProperty("CreateDate", now());
            table(table).add(row);
        }
        for (Map.Entry<String, JsonElement> e : in.entrySet())
            if (!e.getKey().equals(idField) && !e.getValue().isJsonNull()) row.add(e.getKey(), e.getValue());
        return row;
    }

    static String now() {
        return LocalDateTime.now().format(DATE);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** A copy of a row holding only the given keys. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k));
        return c;
    }

    // ---------------------------------------------------------------- envelopes

    static JsonObject normal(Object data) {
        return obj("Status", 0, "Msg", "", "Data", data);
    }

    static JsonObject result(Object data) {
        return obj("Status", 0, "Msg", "", "Result", data);
    }

    /** {"Status":..,"Msg":..} with Msg last (the client splits the map's toString() on "Msg="). */
    static JsonObject status(int status, String msg) {
        return obj("Status", status, "Msg", msg);
    }

    // ---------------------------------------------------------------- request

    static class Req {
        final StubServer s;
        final HttpExchange x;
        final String method, rawPath, path;
        final Map<String, String> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final byte[] body;
        final JsonObject user;
        String tail = "", token;
        private JsonElement json;

        Req(StubServer s, HttpExchange x) throws IOException {
            this.s = s;
            this.x = x;
            URI u = x.getRequestURI();
            method = x.getRequestMethod();
            rawPath = u.getPath() == null ? "/" : u.getPath();
            path = rawPath.toLowerCase();
            String rq = u.getRawQuery();
            if (rq != null) {
                for (String kv : rq.split("[&?]")) {
                    int i = kv.indexOf('=');
                    if (i <= 0) continue;
                    String v = URLDecoder.decode(kv.substring(i + 1), UTF_8);
                    if (!v.equals("null")) q.put(URLDecoder.decode(kv.substring(0, i), UTF_8), v);
                }
            }
            body = x.getRequestBody().readAllBytes();
            for (String c : x.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                Matcher m = TOKEN.matcher(c);
                if (m.find() && s.sessions.containsKey(m.group(1))) token = m.group(1);
            }
            user = token == null ? null : s.sessions.get(token);
        }

        /** The JSON body, or null when there is none. */
        JsonElement json() {
            if (json == null && body.length > 0) {
                try {
                    json = JsonParser.parseString(new String(body, UTF_8));
                } catch (Exception e) {
                    json = null;
                }
            }
            return json;
        }

        JsonObject obj() {
            JsonElement j = json();
            return j != null && j.isJsonObject() ? j.getAsJsonObject() : new JsonObject();
        }

        JsonArray list() {
            JsonElement j = json();
            return j != null && j.isJsonArray() ? j.getAsJsonArray() : new JsonArray();
        }

        /** A parameter from the query, else from the JSON body object (names case-insensitive). */
        String p(String k) {
            String v = q.get(k);
            if (v != null) return v;
            for (Map.Entry<String, JsonElement> e : obj().entrySet())
                if (e.getKey().equalsIgnoreCase(k) && e.getValue().isJsonPrimitive()) return str(e.getValue());
            return null;
        }

        String p(String k, String def) {
            String v = p(k);
            return v == null ? def : v;
        }

        double n(String k) {
            String v = p(k);
            return v == null ? 0 : num(new JsonPrimitive(v));
        }

        int me() {
            return user.get("UserId").getAsInt();
        }

        Sel sel(String table) {
            return new Sel(this, new ArrayList<>(s.table(table)));
        }

        Sel sel(List<JsonObject> rows) {
            return new Sel(this, new ArrayList<>(rows));
        }
    }

    // ---------------------------------------------------------------- selections

    /** Rows of a table narrowed by what the client sends; ends in a list, one row or a page. */
    static class Sel {
        final Req r;
        final List<JsonObject> rows;

        Sel(Req r, List<JsonObject> rows) {
            this.r = r;
            this.rows = rows;
        }

        /** field = the parameter's value, when the parameter is sent. */
        Sel eq(String param, String field) {
            String v = r.p(param);
            if (v != null && !v.isEmpty()) rows.removeIf(o -> !same(o.get(field), v));
            return this;
        }

        Sel is(String field, Object value) {
            rows.removeIf(o -> !same(o.get(field), value));
            return this;
        }

        Sel mine(String field) {
            return is(field, r.me());
        }

        /** Any of the fields contains the parameter's text, when it is sent. */
        Sel kw(String param, String... fields) {
            String v = r.p(param);
            if (v != null && !v.isEmpty())
                rows.removeIf(o -> Arrays.stream(fields).noneMatch(f -> o.has(f) && String.valueOf(str(o.get(f))).contains(v)));
            return this;
        }

        Sel where(Predicate<JsonObject> p) {
            rows.removeIf(p.negate());
            return this;
        }

        /** Newest (or largest) first. */
        Sel desc(String field) {
            rows.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o.get(field)))).reversed());
            return this;
        }

        JsonArray list() {
            return arr(rows);
        }

        JsonObject one() {
            if (rows.isEmpty()) throw new Fail(404, "数据不存在");
            return rows.get(0);
        }

        /**
         * One page in the envelope its client reads: pr = PageResult {pageno,totalpages,records,rows};
         * rows = {Status,Msg,Data,Rows,PageNo,PageSize,Records,records,TotalPages}; bill = {BillData,TotalPage};
         * disp = {Data,TotalPage}; sea = {Status,Msg,Data:{Rows,Pager}}; dpr = {Data:PageResult};
         * rpr = {Status,Msg,Result:PageResult}; bare = the rows alone. Size 0 or none = all.
         */
        Object page(String style) {
            int size = (int) Math.max(r.n("pageSize"), 0);
            int no = (int) Math.max(1, Math.max(Math.max(r.n("pageNo"), r.n("currentPage")), r.n("currPageIndex")));
            int total = rows.size(), pages = size == 0 ? 1 : (total + size - 1) / size;
            JsonArray part = arr(size == 0 ? rows : rows.subList(Math.min((no - 1) * size, total), Math.min(no * size, total)));
            JsonObject pr = obj("pageno", no, "totalpages", pages, "records", total, "rows", part);
            switch (style) {
                case "pr": return pr;
                case "rows": return obj("Status", 0, "Msg", "", "Data", part, "Rows", part, "PageNo", no, "PageSize", size,
                        "Records", total, "records", total, "TotalPages", pages);
                case "bill": return obj("BillData", part, "TotalPage", pages);
                case "disp": return obj("Data", part, "TotalPage", pages);
                case "sea": return normal(obj("Rows", part, "Pager", obj("CurrenetPageIndex", no, "PageSize", size, "RecordCount", total)));
                case "dpr": return obj("Data", pr);
                case "rpr": return result(pr);
                default: return part;
            }
        }
    }
}
