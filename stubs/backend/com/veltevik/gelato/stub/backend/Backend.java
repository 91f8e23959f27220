// A small working replacement for the app's backend (auth and service API on one port), for local runs and tests.
package com.veltevik.gelato.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves /api/... (the app's AuthApi and ServiceApi paths under one base URL, so the token paths
 * stay /api/oauth/token etc.) and /img/... (one solid placeholder PNG per kind of picture).
 * State lives in memory and starts from data.json.
 */
public final class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** Keys added to list items only for filtering and sorting; never sent. */
    private static final String[] VIEW_KEYS = {"shopGroupShops", "userScraps", "shopId"};

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    final String base;
    final Accounts accounts;
    final Catalog catalog;
    final AppInfo app;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        JsonObject data = loadData();
        catalog = new Catalog(this, data);
        accounts = new Accounts(this, data);
        app = new AppInfo(this, data);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on the given port on 127.0.0.1 (0 picks a free one). */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    /** Base URL, e.g. http://127.0.0.1:8089/ ; the app's setting gelato.backend.url takes this value. */
    public String url() {
        return base + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(backend.url());
    }

    /** data.json from -Dgelato.backend.data, else stubs/backend/data.json. */
    private static JsonObject loadData() throws IOException {
        String file = System.getProperty("gelato.backend.data", "stubs/backend/data.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(path.substring(5)));
                return;
            }
            Resp resp;
            try {
                synchronized (this) {
                    resp = dispatch(ex, path);
                }
            } catch (HttpError e) {
                resp = e.resp;
            } catch (NumberFormatException | JsonParseException | IllegalStateException | UnsupportedOperationException
                    | ClassCastException e) {
                resp = Resp.error(400, "bad_request", String.valueOf(e.getMessage()));
            } catch (Exception e) {
                e.printStackTrace();
                resp = Resp.error(500, "server_error", String.valueOf(e));
            }
            resp.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            byte[] body = resp.body == null ? null : GSON.toJson(resp.body).getBytes(StandardCharsets.UTF_8);
            send(ex, resp.status, "application/json;charset=UTF-8", body);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (body != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            ex.getResponseBody().write(body);
        }
    }

    private Resp dispatch(HttpExchange ex, String path) throws Exception {
        if (!path.startsWith("/api/")) {
            throw new HttpError(404, "not_found", path);
        }
        String[] parts = path.substring(5).split("/");
        Route best = null;
        Map<String, String> bestParams = null;
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = match(route.parts, parts);
            if (params == null) {
                continue;
            }
            pathKnown = true;
            if (route.method.equals(ex.getRequestMethod()) && (best == null || params.size() < bestParams.size())) {
                best = route;
                bestParams = params;
            }
        }
        if (best == null) {
            throw new HttpError(pathKnown ? 405 : 404, pathKnown ? "method_not_allowed" : "not_found", path);
        }
        Object result = best.handler.handle(new Req(this, ex, bestParams));
        return result instanceof Resp ? (Resp) result : new Resp(200, (JsonElement) result);
    }

    private static Map<String, String> match(String[] pattern, String[] parts) {
        if (pattern.length != parts.length) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            if (pattern[i].startsWith("{")) {
                params.put(pattern[i].substring(1, pattern[i].length() - 1), decode(parts[i]));
            } else if (!pattern[i].equals(parts[i])) {
                return null;
            }
        }
        return params;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static String now() {
        return LocalDateTime.now().format(DATE);
    }

    /** One request: path and query parameters, JSON body, and the caller's token. */
    static final class Req {
        final Backend backend;
        final HttpExchange ex;
        final Map<String, String> params;
        final Map<String, String> query = new LinkedHashMap<>();
        private JsonObject body;

        Req(Backend backend, HttpExchange ex, Map<String, String> params) {
            this.backend = backend;
            this.ex = ex;
            this.params = params;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (!pair.isEmpty()) {
                        query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                    }
                }
            }
        }

        String q(String name) {
            return query.get(name);
        }

        int qi(String name, int dflt) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
        }

        double qd(String name) {
            String v = query.get(name);
            if (v == null) {
                throw new HttpError(400, "bad_request", name + " is required");
            }
            return Double.parseDouble(v);
        }

        long id(String name) {
            return Long.parseLong(params.get(name));
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        JsonObject body() throws IOException {
            if (body == null) {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            }
            return body;
        }

        String str(String name) throws IOException {
            return s(body(), name);
        }

        /** Caller with a valid token, member or guest; 401 otherwise. */
        Accounts.Session session() {
            return backend.accounts.session(this);
        }

        /** Caller's user id; 403 for a guest token. */
        long member() {
            Accounts.Session s = session();
            if (s.userId == null) {
                throw new HttpError(403, "member_only", "sign in required");
            }
            return s.userId;
        }
    }

    static final class Resp {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        static Resp error(int status, String code, String message) {
            Resp r = new Resp(status, obj("error", code, "message", message));
            r.headers.put("X-GELATO-ERROR-CODE", code);
            r.headers.put("X-GELATO-ERROR-MESSAGE", message.replaceAll("[^\\x20-\\x7E]", "?"));
            r.headers.put("X-GELATO-ERROR", code);
            return r;
        }
    }

    static final class HttpError extends RuntimeException {
        final Resp resp;

        HttpError(int status, String code, String message) {
            super(message);
            resp = Resp.error(status, code, message);
        }
    }

    static Resp ok() {
        return new Resp(200, null);
    }

    // ---- JSON helpers ----

    /** JSON object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
            }
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long l(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** Picture on this server: LegacyImage shape {url, width, height, isActive}. */
    JsonObject legacy(String name, int width, int height) {
        return obj("url", img(name), "width", width, "height", height, "isActive", true);
    }

    String img(String name) {
        return base + "/img/" + name + ".png";
    }

    /** Replaces {base} in data strings with this server's address. */
    String abs(String s) {
        return s == null ? null : s.replace("{base}", base);
    }

    // ---- RSQL subset, Spring sort, paging ----

    /** "a==b;c!=d" as [path, op, value] triples; a value may use * as a wildcard. */
    static List<String[]> rsql(String q) {
        List<String[]> conds = new ArrayList<>();
        if (q == null || q.isBlank()) {
            return conds;
        }
        // Only == and != are recognised, and the query is split on ; alone. Full RSQL also has ,
        // for "or", parentheses, and operators such as =in= and =gt=. A part using only those is
        // rejected with 400. When such a part also contains == or !=, the rest is folded into the
        // path or value: a==1,b==2 gives path a and value 1,b==2.
        for (String part : q.split(";")) {
            int at = part.indexOf("==") >= 0 ? part.indexOf("==") : part.indexOf("!=");
            if (at <= 0) {
                throw new HttpError(400, "bad_query", "unsupported query: " + part);
            }
            conds.add(new String[]{part.substring(0, at).trim(), part.substring(at, at + 2), part.substring(at + 2).trim()});
        }
        return conds;
    }

    static boolean matches(JsonElement item, List<String[]> conds) {
        for (String[] c : conds) {
            Pattern p = Pattern.compile(Pattern.quote(c[2]).replace("*", "\\E.*\\Q"), Pattern.CASE_INSENSITIVE);
            boolean any = values(item, c[0]).stream().anyMatch(v -> p.matcher(v.getAsString()).matches());
            if (any != c[1].equals("==")) {
                return false;
            }
        }
        return true;
    }

    /** Primitive values found along a dotted path, through arrays. */
    static List<JsonPrimitive> values(JsonElement e, String path) {
        List<JsonPrimitive> out = new ArrayList<>();
        collect(e, path.split("\\."), 0, out);
        return out;
    }

    private static void collect(JsonElement e, String[] path, int i, List<JsonPrimitive> out) {
        if (e == null || e.isJsonNull()) {
            return;
        }
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> collect(x, path, i, out));
        } else if (i == path.length) {
            if (e.isJsonPrimitive()) {
                out.add(e.getAsJsonPrimitive());
            }
        } else if (e.isJsonObject()) {
            collect(e.getAsJsonObject().get(path[i]), path, i + 1, out);
        }
    }

    /** Spring sort "prop[,asc|desc]"; blank keeps dflt (or the given order when null). Nulls go last. */
    static void sort(List<JsonObject> items, String sort, Comparator<JsonObject> dflt) {
        if (sort == null || sort.isBlank()) {
            if (dflt != null) {
                items.sort(dflt);
            }
            return;
        }
        // Only one property is read: p[0] is the key and p[1] only the direction. Spring Data's
        // sort parameter instead reads a,b,desc as two properties, both descending. Here that
        // sorts ascending by a alone.
        String[] p = sort.split(",");
        boolean desc = p.length > 1 && p[1].trim().equalsIgnoreCase("desc");
        items.sort((x, y) -> {
            List<JsonPrimitive> a = values(x, p[0].trim()), b = values(y, p[0].trim());
            if (a.isEmpty() || b.isEmpty()) {
                return Boolean.compare(a.isEmpty(), b.isEmpty());
            }
            JsonPrimitive u = a.get(0), v = b.get(0);
            int c = u.isNumber() && v.isNumber() ? Double.compare(u.getAsDouble(), v.getAsDouble())
                    : u.getAsString().compareTo(v.getAsString());
            return desc ? -c : c;
        });
    }

    /**
     * One page (page from 0, size 20 by default, size 0 for all) with X-TOTAL-COUNT and a LINK
     * header that always has rel="first" and has rel="next" while more follow.
     */
    static Resp page(Req r, List<JsonObject> items) {
        int size = r.qi("size", 20);
        int page = Math.max(0, r.qi("page", 0));
        int total = items.size();
        int from = size <= 0 ? 0 : Math.min(total, page * size);
        int to = size <= 0 ? total : Math.min(total, from + size);
        List<JsonObject> slice = new ArrayList<>(items.subList(from, to));
        for (JsonObject o : slice) {
            for (String key : VIEW_KEYS) {
                o.remove(key);
            }
        }
        Resp resp = new Resp(200, arr(slice));
        int last = size <= 0 ? 0 : Math.max(0, (total - 1) / size);
        StringBuilder link = new StringBuilder("<" + pageUrl(r, 0) + ">; rel=\"first\"");
        if (page > 0) {
            link.append(",<").append(pageUrl(r, Math.min(page - 1, last))).append(">; rel=\"prev\"");
        }
        if (to < total) {
            link.append(",<").append(pageUrl(r, page + 1)).append(">; rel=\"next\"");
        }
        link.append(",<").append(pageUrl(r, last)).append(">; rel=\"last\"");
        resp.headers.put("Link", link.toString());
        resp.headers.put("X-Total-Count", String.valueOf(total));
        return resp;
    }

    private static String pageUrl(Req r, int page) {
        Map<String, String> q = new LinkedHashMap<>(r.query);
        q.put("page", String.valueOf(page));
        StringBuilder url = new StringBuilder(r.backend.base + r.ex.getRequestURI().getRawPath());
        char sep = '?';
        for (Map.Entry<String, String> e : q.entrySet()) {
            url.append(sep).append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
            sep = '&';
        }
        return url.toString();
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    // ---- placeholder pictures ----

    /** A 48x48 solid PNG; the colour tells the kind of picture (design, shop, area, ...) and "-on" a selected state. */
    private synchronized byte[] image(String name) throws IOException {
        String kind = name.split("[-.]")[0];
        int rgb;
        switch (kind) {
            case "design": rgb = 0xF4B6C2; break;
            case "shop": rgb = 0x9ED9C8; break;
            case "area": rgb = 0xA9B8D0; break;
            case "banner": rgb = 0xFFD59E; break;
            case "event": rgb = 0xC9B6F4; break;
            case "group": rgb = 0x8FCFD1; break;
            case "filter": rgb = 0xD8D8D8; break;
            case "survey": rgb = 0xFFF1A8; break;
            default: rgb = 0xBDBDBD;
        }
        if (name.contains("-on")) {
            rgb = ((rgb >> 16 & 0xFF) * 6 / 10) << 16 | ((rgb >> 8 & 0xFF) * 6 / 10) << 8 | (rgb & 0xFF) * 6 / 10;
        }
        final int colour = rgb;
        return images.computeIfAbsent(Integer.toHexString(colour), k -> png(colour));
    }

    private static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
