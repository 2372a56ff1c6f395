package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;

/**
 * Stands in for the cloud-phone vendor's server, which can't be had here: the open API (devices and
 * users of the app's account, temp client tokens), the client API under /clientapi (phone apply
 * and check, maintenance, restart, device mapping, tokens, logs, profile, black/white list,
 * announcement, codec, i18n) and the older API under /api. A request is a JSON object POSTed to
 * the path (or a GET); the answer is {code, message, data}, code "1" being success.
 *
 * <p>It holds the devices (two seeded for user u1001, each with the apps installed on it), the app
 * starts asked for, the SDK releases (for the latest fix version) and the client tokens it issued; what the
 * requests change lasts for the server's life. A client-API call needs a CLIENT_TOKEN this server
 * issued (HTTP 401 otherwise; the older API's accessToken the same), and opening a stream is always refused: no stream licence is issued
 * here, as a licence server would refuse a client it has none for.
 *
 * <p>Start: {@code java -cp gson.jar stubs/cloud/java/cloudstub/CloudVendorServer.java [port]}
 * (127.0.0.1:7602 by default, where HttpConfig points unless -Dcloud.host says otherwise).
 */
public class CloudVendorServer {

    /** A refusal: its code and message go into the answer. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its JSON body (GET: empty) and headers. */
    static class Req {
        final JsonObject body;
        final Map<String, String> headers = new HashMap<>();

        Req(JsonObject body) {
            this.body = body;
        }

        /** The body's value, else the header's, else null. */
        String get(String key) {
            JsonElement v = body.get(key);
            if (v != null && !v.isJsonNull()) {
                return v.getAsString();
            }
            return headers.get(key.toLowerCase());
        }

        String need(String key) {
            String v = get(key);
            if (v == null || v.isEmpty()) {
                throw new Fail("0", "缺少参数 " + key);
            }
            return v;
        }
    }

    final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    final Set<String> tokens = ConcurrentHashMap.newKeySet();
    final Map<String, String> codecs = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final Map<String, JsonObject> logRecords = new ConcurrentHashMap<>();
    final AtomicLong ids = new AtomicLong(1000);
    /** The app starts asked for (app apply), by task id: the phone and the package. */
    final Map<String, JsonObject> appTasks = new ConcurrentHashMap<>();
    /** The SDK releases it holds, oldest first; a line's fix version is its newest release. */
    static final String[] RELEASES = {"1.0.0", "1.0.3", "1.1.0", "1.1.2", "1.2.0"};
    final Map<String, BiFunction<Req, String, JsonElement>> routes = new HashMap<>();
    HttpServer server;

    public CloudVendorServer() {
        addDevice("u1001", "p1", "10.0.0.11").getAsJsonArray("apps").add("com.example.starsea");
        addDevice("u1001", "p2", "10.0.0.12").getAsJsonArray("apps").add("com.example.fire");

        // open API
        route((r, p) -> deviceList(r), "/openapi/v1/device/list", "/api/device/list");
        route((r, p) -> addDevice(r.need("userId"), "p" + ids.incrementAndGet(), "10.0.1." + ids.get() % 250),
                "/openapi/v1/device/distribute", "/api/device/distribute");
        route((r, p) -> latestFix(r), "/openapi/v1/sdk/latestFixVersion");
        route((r, p) -> new JsonPrimitive("u" + Math.abs(r.need("phone").hashCode() % 100000)), "/openapi/v1/user/byPhone");
        route((r, p) -> new JsonPrimitive(r.need("userId")), "/openapi/v1/user/register");
        route((r, p) -> issueToken(r.need("userId"), "token"), "/openapi/v1/auth/tempToken", "/api/auth/tempToken");
        // client API and the older API's like calls
        route((r, p) -> applyApp(r), "/clientapi/cp/v1/user/phone/app/apply");
        route((r, p) -> applyAppResult(r), "/clientapi/cp/v1/user/phone/app/apply/result");
        route((r, p) -> { device(r); return new JsonPrimitive(true); }, "/clientapi/cp/v1/user/phone/apply/instance");
        route((r, p) -> { JsonObject d = device(r); JsonObject s = status(2, ""); s.addProperty("deviceId", d.get("deviceId").getAsString()); return s; },
                "/clientapi/cp/v1/user/phone/apply/result");
        route((r, p) -> status(device(r).get("status").getAsInt() == 1 ? 1 : 2, ""), "/clientapi/cp/v1/user/phone/check/ready");
        route((r, p) -> { throw new Fail("403", "没有可用的串流许可"); }, "/clientapi/cp/v1/user/phone/open/streaming");
        route((r, p) -> obj("maintenance", false), "/clientapi/cp/v1/user/device/checkIsMaintenance");
        route((r, p) -> obj("frequency", 60), "/clientapi/cp/v1/user/device/frequency/screenshot", "/api/screenshot/notify");
        route((r, p) -> { device(r).addProperty("status", 1); return new JsonPrimitive(true); },
                "/sc/cp/clientapi/cp/v1/user/device/restart", "/api/device/reboot");
        route((r, p) -> obj("status", 1), "/clientapi/cp/v1/user/device/restart/status");
        route((r, p) -> { device(r).addProperty("status", 0); return new JsonPrimitive(true); }, "/clientapi/cp/v1/user/device/stop");
        route((r, p) -> mapping(device(r)), "/clientapi/cp/v1/user/phone/get/device/mapping", "/api/device/mapping");
        route((r, p) -> issueToken(r.need("userId"), "accessToken"), "/clientapi/cp/v1/auth/renewal/client/token", "/api/auth/renewal/token");
        route((r, p) -> obj("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/obs/" + UUID.randomUUID()),
                "/clientapi/client/OBS/getLogUploadUrl", "/api/obs/logUploadUrl");
        route((r, p) -> { logRecords.put(String.valueOf(ids.incrementAndGet()), r.body); return new JsonPrimitive(true); },
                "/clientapi/client/OBS/saveLogRecord", "/api/obs/logRecord");
        route((r, p) -> obj("content", "{}"), "/clientapi/v1/socProfile/getProfile");
        route((r, p) -> obj("list", new JsonArray()), "/clientapi/member/group/blackAndWhitelist/api/list", "/api/member/group/blackAndWhitelist");
        route((r, p) -> announcement(), "/clientapi/cp/v1/user/system/announcement", "/api/system/announcement");
        route((r, p) -> { codecs.put(device(r).get("deviceId").getAsString(), r.need("codecId")); return new JsonPrimitive(true); },
                "/clientapi/cp/v1/user/device/codec/record", "/api/device/codec/record");
        route((r, p) -> new JsonPrimitive(codecs.getOrDefault(device(r).get("deviceId").getAsString(), "")), "/clientapi/cp/v1/user/device/codec/get");
        route((r, p) -> device(r), "/clientapi/cp/v1/user/client/data", "/clientapi/cp/v1/user/client/info");
        route((r, p) -> new JsonPrimitive(device(r).get("status").getAsInt() == 1), "/clientapi/cp/v1/user/phone/app/listening");
        // the older API's device and room calls
        route((r, p) -> { JsonObject d = device(r); d.addProperty("expireDays", d.get("expireDays").getAsInt() + 30); return d; }, "/api/device/renewal");
        route((r, p) -> { JsonObject d = device(r); d.addProperty("status", 2); return d; }, "/api/device/freeze");
        route((r, p) -> devices.remove(device(r).get("userPhoneId").getAsString()), "/api/device/recycle");
        route((r, p) -> new JsonObject(), "/api/sdk/init/config");
        route((r, p) -> new JsonPrimitive(true), "/api/screenshot/capture", "/api/room/right/refresh", "/api/room/right/grant",
                "/api/share/create", "/api/share/join", "/api/share/quit");
        route((r, p) -> new JsonPrimitive(""), "/api/screenshot/url");
    }

    void route(BiFunction<Req, String, JsonElement> handler, String... paths) {
        for (String path : paths) {
            routes.put(path, handler);
        }
    }

    JsonObject addDevice(String userId, String userPhoneId, String address) {
        JsonObject d = new JsonObject();
        d.addProperty("userPhoneId", userPhoneId);
        d.addProperty("deviceId", "d-" + userPhoneId);
        d.addProperty("userId", userId);
        d.addProperty("status", 1);
        d.addProperty("expireDays", 30);
        d.addProperty("address", address);
        d.addProperty("aport", 9000);
        d.add("apps", new JsonArray());
        devices.put(userPhoneId, d);
        return d;
    }

    /** An app start on a phone (userDeviceId, pkg): filed as a task, whose id the result poll sends. */
    JsonElement applyApp(Req r) {
        JsonObject task = obj("userPhoneId", device(r).get("userPhoneId").getAsString());
        task.addProperty("pkg", r.need("pkg"));
        long id = ids.incrementAndGet();
        appTasks.put(String.valueOf(id), task);
        return new JsonPrimitive(id);
    }

    /** An app start's state (applyAppTaskId): 2 started, 0 refused when its phone is not running or lacks the app. */
    JsonElement applyAppResult(Req r) {
        JsonObject task = appTasks.get(r.need("applyAppTaskId"));
        if (task == null) {
            throw new Fail("0", "任务不存在");
        }
        JsonObject d = devices.get(task.get("userPhoneId").getAsString());
        if (d == null || d.get("status").getAsInt() != 1) {
            return status(0, "云机未运行，请重启后再试");
        }
        if (!d.getAsJsonArray("apps").contains(task.get("pkg"))) {
            return status(0, "云机未安装该应用");
        }
        JsonObject s = status(2, "");
        s.add("pkg", task.get("pkg"));
        s.add("deviceId", d.get("deviceId"));
        return s;
    }

    /** The newest release of the sent SDK version's line (sdkVersion's major.minor); without one, the newest of all. */
    static JsonElement latestFix(Req r) {
        String version = r.get("sdkVersion") == null ? "" : r.get("sdkVersion");
        String line = version.substring(0, version.lastIndexOf('.') + 1), latest = null;
        for (String release : RELEASES) {
            latest = release.startsWith(line) ? release : latest;
        }
        if (latest == null) {
            throw new Fail("0", "没有该版本的修复版本");
        }
        return new JsonPrimitive(latest);
    }

    JsonElement deviceList(Req r) {
        String userId = r.need("userId");
        JsonArray list = new JsonArray();
        devices.values().stream().filter(d -> userId.equals(d.get("userId").getAsString()))
                .sorted((a, b) -> a.get("userPhoneId").getAsString().compareTo(b.get("userPhoneId").getAsString()))
                .forEach(list::add);
        JsonObject data = obj("total", list.size());
        data.add("list", list);
        return data;
    }

    /** The phone named by userPhoneId (or userDeviceId). */
    JsonObject device(Req r) {
        String id = r.get("userPhoneId") != null ? r.get("userPhoneId") : r.need("userDeviceId");
        JsonObject d = devices.get(id);
        if (d == null) {
            throw new Fail("5021102", "该云机不存在，请联系客服！");
        }
        return d;
    }

    JsonElement issueToken(String userId, String name) {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject data = obj(name, token);
        data.addProperty("userId", userId);
        return data;
    }

    static JsonObject mapping(JsonObject d) {
        JsonObject m = obj("address", d.get("address").getAsString());
        m.addProperty("aport", d.get("aport").getAsInt());
        m.addProperty("deviceId", d.get("deviceId").getAsString());
        return m;
    }

    static JsonObject announcement() {
        JsonObject a = obj("labelType", 5);
        a.addProperty("title", "维护公告");
        a.addProperty("content", "今晚 2:00-4:00 云手机维护，期间无法连接。");
        return a;
    }

    static JsonObject status(int status, String message) {
        JsonObject s = obj("status", status);
        s.addProperty("message", message);
        return s;
    }

    static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else if (value instanceof Boolean) {
            o.addProperty(key, (Boolean) value);
        } else {
            o.addProperty(key, String.valueOf(value));
        }
        return o;
    }

    /** Starts on 127.0.0.1 at the port (0: any free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] raw = ex.getRequestBody().readAllBytes();
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            if (path.startsWith("/obs/")) {
                uploads.put(path, raw);
                answer = obj("code", "1");
            } else if (path.startsWith("/clientapi/lang/")) {
                answer = new JsonObject();
            } else {
                BiFunction<Req, String, JsonElement> handler = routes.get(path);
                if (handler == null) {
                    throw new Fail("404", "没有这个接口 " + path);
                }
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                Req req = new Req(text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject());
                ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
                boolean client = path.contains("clientapi/");
                String token = req.headers.get(client ? "client_token" : "accesstoken");
                boolean needsToken = client || path.startsWith("/api/") && !path.equals("/api/auth/tempToken");
                if (needsToken && (token == null || !tokens.contains(token))) {
                    status = 401;
                    throw new Fail("401", "客户端令牌无效，请重新登录");
                }
                JsonElement data = handler.apply(req, path);
                answer = obj("code", "1");
                answer.addProperty("message", "成功");
                answer.add("data", data == null ? JsonNull.INSTANCE : data);
            }
        } catch (Fail f) {
            answer = obj("code", f.code);
            answer.addProperty("message", f.getMessage());
            if ("404".equals(f.code)) {
                status = 404;
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = obj("code", "0");
            answer.addProperty("message", "请求有误: " + e.getMessage());
        }
        System.out.println(ex.getRequestMethod() + " " + path + " -> " + status + " " + answer.get("code"));
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new CloudVendorServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 7602);
        System.out.println("cloud vendor stand-in on 127.0.0.1:" + port);
    }
}
