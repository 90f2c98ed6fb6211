/*
 * Stand-in for the app's catalogue server: answers the ApiService routes and poster images from
 * the data file (System property stub.data, default stubs/catalog.json).
 */
package com.calbenex.stub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

/**
 * A small HTTP server on 127.0.0.1 serving the catalogue data.
 */
public class StubServer {

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final Map<Integer, Integer> diggs = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("stub.data", "stubs/catalog.json")))) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonElement v : data.getAsJsonArray("videos")) {
            videos.put(v.getAsJsonObject().get("vod_id").getAsString(), v.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("comments").entrySet()) {
            diggs.put(Integer.parseInt(c.getKey()), c.getValue().getAsInt());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public int diggCount(int commentId) {
        return diggs.get(commentId);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        try {
            if (path.startsWith("/upload/")) {
                boolean ok = md5(path).equals(q.get("sign"));
                send(ex, ok ? 200 : 403, "image/png", ok ? Files.readAllBytes(Paths.get("stubs/poster.png")) : null);
                return;
            }
            JsonElement body = route(path, q, "http://" + ex.getRequestHeaders().getFirst("Host"));
            send(ex, body == null ? 404 : 200, "application/json; charset=utf-8",
                    body == null ? null : body.toString().getBytes(UTF_8));
        } catch (IllegalArgumentException e) {
            send(ex, 400, "text/plain", null);
        }
    }

    private JsonElement route(String path, Map<String, String> q, String host) {
        switch (path) {
            case "/api/home/level":
                JsonObject levels = new JsonObject();
                for (int i = 1; i <= 5; i++) {
                    levels.add("le" + i, list(level(i), host));
                }
                return wrap(levels);
            case "/api/level/list":
                return wrap(list(page(level(num(q, "level")), q), host));
            case "/api/category":
                String area = q.getOrDefault("area", "");
                int year = num(q, "year");
                return wrap(list(page(ofType(num(q, "type"))
                        .filter(v -> area.isEmpty() || area.equals(v.get("vod_area").getAsString()))
                        .filter(v -> year == 0 || year == v.get("vod_year").getAsInt()), q), host));
            case "/api/detail":
                return wrap(list(Stream.ofNullable(videos.get(String.valueOf(num(q, "id")))), host));
            case "/api/jx":
                String url = q.getOrDefault("url", "");
                return url.endsWith(".m3u8") || url.endsWith(".mp4") ? new JsonPrimitive(url)
                        : data.getAsJsonObject("jx").get(url);
            case "/api/recommend":
                return wrap(list(ofType(num(q, "type")).limit(6), host));
            case "/api/vodplayer":
                return wrap(data.get("vodplayer"));
            case "/api/comment/digg":
            case "/api/comment/undigg":
                int id = num(q, "id");
                Integer n = diggs.computeIfPresent(id, (k, c) -> Math.max(0, c + (path.endsWith("/digg") ? 1 : -1)));
                return n == null ? null : JsonParser.parseString(String.format("{\"code\":1,\"data\":{\"id\":%d,\"digg\":%d}}", id, n));
            case "/api/login":
                return login(q.getOrDefault("username", ""), q.getOrDefault("password", ""));
            case "/api/search":
                String kw = q.getOrDefault("kw", "");
                return wrap(list(videos.values().stream()
                        .filter(v -> !kw.isEmpty() && v.get("vod_name").getAsString().contains(kw)), host));
            case "/api/search/words":
                return wrap(data.get("words"));
            default:
                return null;
        }
    }

    private JsonElement login(String username, String password) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            if (password.equals(user.remove("password").getAsString())
                    && username.equals(user.get("username").getAsString())) {
                JsonObject res = wrap(user);
                res.addProperty("code", 1);
                res.addProperty("msg", "ok");
                return res;
            }
        }
        return JsonParser.parseString("{\"code\":0,\"msg\":\"用户名或密码错误\"}");
    }

    /** Videos of the given type; a parent type also takes its sub-types. */
    private Stream<JsonObject> ofType(int type) {
        JsonArray subs = data.getAsJsonObject("types").getAsJsonArray(String.valueOf(type));
        return videos.values().stream().filter(v -> {
            int t = v.get("type_id").getAsInt();
            return t == type || subs != null && subs.contains(new JsonPrimitive(t));
        });
    }

    private Stream<JsonObject> level(int level) {
        JsonArray ids = data.getAsJsonObject("levels").getAsJsonArray(String.valueOf(level));
        return ids == null ? Stream.empty()
                : ids.asList().stream().map(id -> videos.get(id.getAsString()));
    }

    private static Stream<JsonObject> page(Stream<JsonObject> all, Map<String, String> q) {
        int count = num(q, "count");
        return all.skip((long) (num(q, "page") - 1) * count).limit(count);
    }

    /** The videos as JSON, each poster path made an address on this server. */
    private static JsonArray list(Stream<JsonObject> vs, String host) {
        JsonArray arr = new JsonArray();
        vs.forEach(v -> {
            JsonObject copy = v.deepCopy();
            copy.addProperty("vod_pic", host + v.get("vod_pic").getAsString());
            arr.add(copy);
        });
        return arr;
    }

    private static JsonObject wrap(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("data", e);
        return o;
    }

    private static int num(Map<String, String> q, String name) {
        return Integer.parseInt(q.get(name));
    }

    private static String md5(String s) throws IOException {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            ex.getResponseBody().write(body);
        }
        ex.close();
    }
}
