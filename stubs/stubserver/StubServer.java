// Stands in for the app's back-end server (for runs and tests; binds 127.0.0.1 only).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final String SMS = "/distribution/common/getMsgCode", LOGIN = "/distribution/userApi/login",
            SYS = "/distribution/common/getCode", UPDATE = "/distribution/common/checkUpdate";
    private static final Set<String> OPEN = Set.of(SMS, LOGIN, SYS, UPDATE);

    private interface Route {
        JsonElement answer(Map<String, String> p, JsonObject clerk);
    }

    private static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private final HttpServer server;
    private final String dataPath;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();   // token -> clerk id
    private final Map<String, String> smsCodes = new HashMap<>(); // phone -> last code sent
    private final JsonArray unloads = new JsonArray();
    private JsonObject data;
    private int seq;

    private StubServer(int port, String dataPath) throws IOException {
        this.dataPath = dataPath;
        reload();
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
    }

    public static StubServer start(int port, String dataPath) {
        try {
            StubServer s = new StubServer(port, dataPath != null ? dataPath : System.getProperty("stub.data", "stubs/stub-data.json"));
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void reload() {
        reload(dataPath);
    }

    /** Loads another data file (state as in reload()); the next reload() goes back to the start one. */
    public synchronized void reload(String path) {
        try {
            data = JsonParser.parseString(Files.readString(Paths.get(path), UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonObject o : objs(data, "orders")) o.addProperty("createTimeUtc", millis(o.get("createTime")));
        for (JsonObject m : objs(data, "machines"))
            for (JsonObject l : objs(m, "lanes"))
                for (JsonObject i : objs(l, "items")) i.addProperty("expireTime", millis(i.get("expireTime")));
        tokens.clear();
        smsCodes.clear();
        unloads.asList().clear();
        seq = 900;
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8089);
        StubServer s = start(port, null);
        System.out.println("StubServer listening on http://127.0.0.1:" + s.port());
    }

    // ---- routing and wire format ----

    private void handle(HttpExchange ex) throws IOException {
        String json;
        synchronized (this) {
            json = GSON.toJson(answer(ex));
        }
        byte[] body = json.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private JsonObject answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded"))
            parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
        Route route = routes.get(ex.getRequestMethod() + " " + path);
        if (route == null) return result(500, "接口不存在", JsonNull.INSTANCE);
        JsonObject clerk = null;
        if (!OPEN.contains(path)) {
            String id = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
            clerk = id == null ? null : find(objs(data, "clerks"), "id", id);
            if (clerk == null) return result(401, "登录已过期，请重新登录", JsonNull.INSTANCE);
        }
        try {
            return result(200, "", route.answer(p, clerk));
        } catch (Fail f) {
            return result(500, f.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            return result(500, "参数错误", JsonNull.INSTANCE);
        }
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
    }

    private void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    private void routes() {
        on("GET", SMS, (p, c) -> {
            String phone = p.get("phone");
            if (phone == null || find(objs(data, "clerks"), "account", phone) == null) throw new Fail("该手机号未注册");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            smsCodes.put(phone, code);
            System.out.println("[sms] code for " + phone + ": " + code);
            return new JsonObject();
        });
        on("POST", LOGIN, (p, c) -> {
            String phone = p.get("phone"), code = p.get("code");
            JsonObject clerk = phone == null ? null : find(objs(data, "clerks"), "account", phone);
            if (clerk == null || code == null || !code.equals(smsCodes.get(phone))) throw new Fail("验证码错误");
            smsCodes.remove(phone);
            String id = str(clerk, "id"), token = UUID.randomUUID().toString();
            tokens.values().removeIf(id::equals);
            tokens.put(token, id);
            JsonObject user = user(clerk);
            user.addProperty("token", token);
            return user;
        });
        on("GET", "/distribution/home/getDistributionHome", (p, c) -> {
            JsonObject r = new JsonObject();
            r.add("distributionUserInfoVO", user(c));
            r.add("distributionCountVO", counts(c));
            return r;
        });
        on("GET", "/distribution/distributionIndent/getDistributionCountVO", (p, c) -> counts(c));
        on("GET", "/distribution/distributionIndent/getDistributionIndentVOList", (p, c) -> {
            String state = p.get("state");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orders(c))
                if (state == null || state.isEmpty() || state.equals(str(o, "state"))) list.add(o);
            list.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTimeUtc").getAsLong()).reversed());
            int from = Math.min(intParam(p, "offset", 0), list.size()), to = Math.min(from + intParam(p, "limit", 20), list.size());
            JsonArray page = new JsonArray();
            for (JsonObject o : list.subList(from, to)) page.add(orderVO(o));
            JsonObject r = new JsonObject();
            r.add("list", page);
            r.addProperty("total", list.size());
            return r;
        });
        on("GET", "/distribution/distributionIndent/getDistributionIndentDetail", (p, c) -> {
            JsonObject o = order(c, p.get("id"));
            JsonObject r = new JsonObject();
            r.add("distributionIndent", orderVO(o));
            r.add("distributionIndentSonList", o.getAsJsonArray("goods").deepCopy());
            return r;
        });
        on("GET", "/distribution/cookMachine/getCookMachineDetail", (p, c) -> {
            JsonObject m = machine(p.get("id"));
            JsonObject vo = new JsonObject();
            for (String k : List.of("id", "name", "number", "coverImg", "state")) vo.add(k, m.get(k));
            JsonArray lanes = new JsonArray();
            for (JsonObject l : objs(m, "lanes")) lanes.add(laneVO(l));
            JsonObject r = new JsonObject();
            r.add("cookMachine", vo);
            r.add("cookMachineCargoLaneVOList", lanes);
            return r;
        });
        on("GET", "/distribution/cookMachine/getCookMachineCargoLaneProduct", (p, c) -> {
            JsonObject l = lane(machine(p.get("cookMachineId")), p.get("cookMachineCargoLaneId"));
            JsonArray items = new JsonArray();
            for (JsonObject i : objs(l, "items")) {
                JsonObject vo = new JsonObject();
                vo.add("id", i.get("id"));
                vo.add("number", i.get("number"));
                vo.add("expireTime", i.get("expireTime"));
                vo.addProperty("isExpireime", expired(i) ? 1 : 0);
                items.add(vo);
            }
            JsonObject r = new JsonObject();
            r.add("cookMachineCargoLaneVO", laneVO(l));
            r.add("cookMachineCargoLaneProductVOList", items);
            return r;
        });
        on("GET", "/distribution/common/openLock", (p, c) -> {
            JsonObject o = find(orders(c), "id", p.get("id"));
            if (o == null || !str(o, "cookMachineId").equals(p.get("cookMachineId"))) throw new Fail("该设备不属于此订单");
            return JsonNull.INSTANCE;
        });
        on("POST", "/distribution/cookMachine/saveCookMachineCargoLaneProduct", (p, c) -> {
            JsonObject l = lane(machine(p.get("cookMachineId")), p.get("id"));
            if (!"0".equals(str(l, "type"))) throw new Fail("该货道不是商品货道");
            String number = p.get("number");
            if (number == null || number.isEmpty()) throw new Fail("商品编号不能为空");
            for (JsonObject m : objs(data, "machines"))
                for (JsonObject other : objs(m, "lanes"))
                    if (find(objs(other, "items"), "number", number) != null) throw new Fail("该商品已存在");
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(++seq));
            item.addProperty("number", number);
            item.addProperty("expireTime", System.currentTimeMillis() + l.get("shelfLifeDays").getAsLong() * DAY);
            l.getAsJsonArray("items").add(item);
            return JsonNull.INSTANCE;
        });
        on("PUT", "/distribution/distributionIndent/tablewareReplenishment", (p, c) -> {
            JsonObject l = lane(machine(p.get("cookMachineId")), p.get("cookMachineCargoLaneId"));
            if (!"1".equals(str(l, "type"))) throw new Fail("该货道不是餐具货道");
            int capacity = l.get("capacity").getAsInt(), added = capacity - l.get("num").getAsInt();
            l.addProperty("num", capacity);
            return new JsonPrimitive(added);
        });
        on("PUT", "/distribution/distributionIndent/completeReplenishment", (p, c) -> {
            JsonObject o = order(c, p.get("id"));
            if (o.get("state").getAsInt() == 2) throw new Fail("订单已完成");
            o.addProperty("state", 2);
            return JsonNull.INSTANCE;
        });
        on("PUT", "/distribution/cookMachineDownIndent/saveCookMachineDownIndent", (p, c) -> {
            String reason = p.getOrDefault("reason", "").trim();
            if (reason.isEmpty()) throw new Fail("请填写下货原因");
            Set<String> ids = new HashSet<>(Arrays.asList(p.getOrDefault("ids", "").split(",")));
            JsonArray removed = new JsonArray();
            for (JsonObject m : objs(data, "machines"))
                for (JsonObject l : objs(m, "lanes"))
                    for (JsonObject i : objs(l, "items"))
                        if (ids.contains(str(i, "id"))) {
                            l.getAsJsonArray("items").remove(i);
                            removed.add(i.get("id"));
                        }
            if (removed.isEmpty()) throw new Fail("未找到下货商品");
            JsonObject unload = new JsonObject();
            unload.add("ids", removed);
            unload.addProperty("reason", reason);
            unload.addProperty("time", System.currentTimeMillis());
            unloads.add(unload);
            return JsonNull.INSTANCE;
        });
        on("GET", SYS, (p, c) -> {
            String key = p.get("key");
            JsonElement text = key == null ? null : data.getAsJsonObject("sysTexts").get(key);
            if (text == null) throw new Fail("内容不存在");
            JsonObject r = new JsonObject();
            r.addProperty("key", key);
            r.add("value", text);
            return r;
        });
        on("GET", UPDATE, (p, c) -> data.getAsJsonObject("update").deepCopy());
    }

    // ---- state helpers ----

    private static List<JsonObject> objs(JsonObject parent, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray arr = parent.getAsJsonArray(key);
        if (arr != null) for (JsonElement e : arr) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (o.has(key) && str(o, key).equals(value)) return o;
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static int intParam(Map<String, String> p, String key, int def) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    private static long millis(JsonElement e) {
        if (e.getAsJsonPrimitive().isNumber()) return e.getAsLong();
        String s = e.getAsString();
        if (s.length() == 10) s += " 00:00:00";
        return LocalDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static boolean expired(JsonObject item) {
        return item.get("expireTime").getAsLong() < System.currentTimeMillis();
    }

    private JsonObject user(JsonObject clerk) {
        JsonObject u = new JsonObject();
        for (String k : List.of("id", "account", "nickname", "headImg")) u.add(k, clerk.get(k));
        return u;
    }

    private List<JsonObject> orders(JsonObject clerk) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : objs(data, "orders")) if (str(o, "userIdDistribution").equals(str(clerk, "id"))) list.add(o);
        return list;
    }

    private JsonObject order(JsonObject clerk, String id) {
        JsonObject o = find(orders(clerk), "id", String.valueOf(id));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    private JsonObject machine(String id) {
        JsonObject m = find(objs(data, "machines"), "id", String.valueOf(id));
        if (m == null) throw new Fail("设备不存在");
        return m;
    }

    private static JsonObject lane(JsonObject machine, String id) {
        JsonObject l = find(objs(machine, "lanes"), "id", String.valueOf(id));
        if (l == null) throw new Fail("货道不存在");
        return l;
    }

    private JsonObject counts(JsonObject clerk) {
        int wait = 0, complete = 0;
        Set<String> kinds = new HashSet<>();
        List<JsonObject> orders = orders(clerk);
        for (JsonObject o : orders) {
            int state = o.get("state").getAsInt();
            if (state == 1) wait++;
            if (state == 2) complete++;
            for (JsonObject g : objs(o, "goods")) kinds.add(str(g, "name"));
        }
        JsonObject r = new JsonObject();
        r.addProperty("indentNumTotal", orders.size());
        r.addProperty("indentNumWait", wait);
        r.addProperty("indentNumComplete", complete);
        r.addProperty("goodsNum", kinds.size());
        return r;
    }

    private JsonObject orderVO(JsonObject o) {
        JsonObject m = machine(str(o, "cookMachineId"));
        JsonObject vo = new JsonObject();
        for (String k : List.of("id", "indentNum", "createTimeUtc", "state", "cookMachineId")) vo.add(k, o.get(k));
        vo.add("cookMachineName", m.get("name"));
        vo.add("cookMachineNumber", m.get("number"));
        vo.add("cookMachineAddress", m.get("address"));
        vo.add("cookMachineImg", m.get("coverImg"));
        vo.add("franchiseeName", m.get("franchiseeName"));
        vo.addProperty("goodsNum", o.getAsJsonArray("goods").size());
        return vo;
    }

    private static JsonObject laneVO(JsonObject l) {
        boolean goods = "0".equals(str(l, "type"));
        List<JsonObject> items = objs(l, "items");
        JsonObject vo = new JsonObject();
        for (String k : List.of("id", "type", "goodsName", "goodsCoverImg")) vo.add(k, l.get(k));
        vo.addProperty("num", goods ? items.size() : l.get("num").getAsInt());
        vo.addProperty("numExpire", goods ? items.stream().filter(StubServer::expired).count() : 0);
        vo.add("capacity", l.get("capacity"));
        return vo;
    }
}
