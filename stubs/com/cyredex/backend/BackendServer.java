/*
 * Stands in for the app's backend: the REST server behind ApiHelper, SmartApiHelper and
 * IMApiHelper, which can't be had. A plain HTTP server on 127.0.0.1 that serves the endpoints the
 * app's client calls from a small catalogue (catalogue.json) and in-memory state.
 */
package com.cyredex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * The backend stand-in. Start it with {@link #start(int)}, point the app's base URL setting at
 * {@link #baseUrl()}, stop it with {@link #stop()}.
 * <p>
 * Answers are {"code","msg","data","time"}; code "200" is success. Rules: an SMS code is issued
 * per phone and only that code logs in (else "400"); the "Authorization: Bearer" token identifies
 * the user;
 * robot commands answer "701" when the robot is offline and "802" for content not bought; orders
 * stay unpaid unless test code calls {@link #markPaid(long)}; the VIP trial is granted once.
 */
public final class BackendServer {

    private static final String OK = "200";
    private static final long DAY = 24L * 3600 * 1000;
    private static final int PAGE = 20;
    /** A 1x1 PNG, served for covers and heads that have no picture of their own. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final JsonObject cat;
    private final Random random = new Random();
    private final Map<String, Route> routes = new HashMap<>();
    private CommandSink commandSink;
    private long nextId = 1000;
    private volatile long clockOffset;

    /** Codes that may still log in, by phone; and every phone's last code, as its SMS inbox shows it. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> smsInbox = new HashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, Device> devices = new LinkedHashMap<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Set<String> usedCards = new HashSet<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    /** Kugou accounts by phone ({"userid","token"}) and the Kugou codes sent, by phone. */
    private final Map<String, JsonObject> kgAccounts = new HashMap<>();
    private final Map<String, String> kgCodes = new HashMap<>();
    /** Devices that joined a Wi-Fi network and wait to be bound: their MAC by network name. */
    private final Map<String, String> joinedDevices = new HashMap<>();

    private BackendServer(int port) throws IOException {
        cat = loadCatalogue();
        for (JsonElement e : cat.getAsJsonArray("devices")) {
            Device device = new Device(e.getAsJsonObject().deepCopy());
            devices.put(l(device.info, "deviceId"), device);
        }
        nextId = Math.max(nextId, maxDeviceId() + 1);
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts the server on 127.0.0.1; port 0 takes a free port.
     */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in did not start", e);
        }
    }

    /** e.g. "http://127.0.0.1:41234/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Where the backend's IM command messages go (the IM stand-in); null drops them. */
    public synchronized void setCommandSink(CommandSink sink) {
        commandSink = sink;
    }

    /**
     * A device reports that it joined a Wi-Fi network (the device stand-in's part, as a device calls
     * the cloud once online); device/bind/noscreen binds only such a device.
     */
    public synchronized void deviceJoined(String ssid, String mac) {
        for (Device device : devices.values()) {
            // a bound device that came back on a Wi-Fi network is online again; its family hears of it by command 504
            if (mac.equals(device.mac)) {
                device.info.addProperty("isOnline", 1);
                for (Member m : device.members) {
                    command(m.userId, 504, obj("deviceId", device.id()));
                }
                return;
            }
        }
        joinedDevices.put(ssid, mac);
    }

    /**
     * The robot of a device took a photo and uploaded it (the device's part, as a device calls the
     * cloud); its family hears of it by command 619.
     */
    public synchronized void photoTaken(long deviceId) {
        Device device = devices.get(deviceId);
        device.photos++;
        for (Member m : device.members) {
            command(m.userId, 619, obj("deviceId", deviceId));
        }
    }

    /** The last SMS code sent to a phone, as its SMS inbox shows it; null when none. */
    public synchronized String lastSmsCode(String phone) {
        return smsInbox.get(phone);
    }

    /** For tests only: the id of the last order placed, as a payment provider is told it; 0 when none. */
    public synchronized long lastOrderId() {
        long id = 0;
        for (Order order : orders.values()) {
            id = order.id;
        }
        return id;
    }

    /** For tests only: moves the server's clock on, e.g. past the end of a membership. */
    public void advanceClock(long millis) {
        clockOffset += millis;
    }

    /** The last Kugou verify code sent to a phone; null when none. */
    public synchronized String lastKugouCode(String phone) {
        return kgCodes.get(phone);
    }

    /** For tests only: publishes an app version, as the catalogue's "update" would. */
    public synchronized void publishUpdate(int vc, String desc, boolean force) {
        JsonObject update = new JsonObject();
        cat.add("update", update);
        update.addProperty("vc", vc);
        update.addProperty("title", "发现新版本");
        update.addProperty("desc", desc);
        update.addProperty("force", force);
    }

    /**
     * For tests only: marks an order paid, as a payment provider's notice would, and hands over
     * what it bought.
     */
    public synchronized void markPaid(long orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.paid) {
            return;
        }
        order.paid = true;
        User user = users.get(order.userId);
        for (JsonObject item : order.items) {
            grant(user, order, item);
        }
    }

    // ------------------------------------------------------------------ HTTP

    private interface Route {
        Object handle(Call c) throws Exception;
    }

    private static final class Fail extends Exception {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A non-JSON answer (pictures, pages, media). */
    private static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request: query and JSON body merged into args; id is the last path segment of "x/*" routes. */
    private final class Call {
        final JsonObject args = new JsonObject();
        String id;
        String token;
        byte[] body;

        User user() throws Fail {
            for (User user : users.values()) {
                if (token != null && token.equals(user.token)) {
                    return user;
                }
            }
            throw new Fail("403", "请先登录");
        }

        User userOrNull() {
            try {
                return user();
            } catch (Fail notLoggedIn) {
                return null;
            }
        }

        long l(String key) {
            return BackendServer.l(args, key);
        }

        int i(String key) {
            return (int) l(key);
        }

        String s(String key) {
            return BackendServer.s(args, key);
        }

        boolean b(String key) {
            JsonElement e = args.get(key);
            return e != null && !e.isJsonNull() && e.getAsBoolean();
        }

        JsonArray a(String key) {
            JsonElement e = args.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Call call = new Call();
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Route route = routes.get(path);
        if (route == null && path.contains("/")) {
            route = routes.get(path.substring(0, path.lastIndexOf('/')) + "/*");
            call.id = path.substring(path.lastIndexOf('/') + 1);
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    call.args.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        call.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        call.body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json") && call.body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(call.body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    call.args.add(e.getKey(), e.getValue());
                }
            }
        }
        if (route == null) {
            send(exchange, 404, "text/plain", ("No endpoint " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            Object data = route.handle(call);
            if (data instanceof Raw) {
                send(exchange, 200, ((Raw) data).type, ((Raw) data).bytes);
                return;
            }
            answer.addProperty("code", OK);
            answer.addProperty("msg", "success");
            if (data instanceof Rows) {
                answer.add("rows", ((Rows) data).rows);
            } else {
                answer.add("data", data instanceof JsonElement ? expand((JsonElement) data) : JsonNull.INSTANCE);
            }
        } catch (Fail fail) {
            answer.addProperty("code", fail.code);
            answer.addProperty("msg", fail.getMessage());
        } catch (Exception e) {
            answer.addProperty("code", "500");
            answer.addProperty("msg", String.valueOf(e));
        }
        answer.addProperty("time", now());
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A copy in which the catalogue's server-relative addresses ("/album/cover/5") are made
     * absolute on this server.
     */
    private JsonElement expand(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(entry -> out.add(entry.getKey(), expand(entry.getValue())));
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(item -> out.add(expand(item)));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("/\\S+")) {
            return new JsonPrimitive(url(e.getAsString().substring(1)));
        }
        return e;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * catalogue.json from the class path, else from the file named by system property
     * "backend.catalogue", else from the stand-in's source folder.
     */
    private static JsonObject loadCatalogue() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("catalogue.json");
        if (in == null) {
            String file = System.getProperty("backend.catalogue", "stubs/com/cyredex/backend/catalogue.json");
            in = new FileInputStream(new File(file));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ------------------------------------------------------------------ JSON helpers

    private static long l(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            return (long) Double.parseDouble(e.getAsString());
        }
    }

    private static int i(JsonObject o, String key) {
        return (int) l(o, key);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < keyValues.length; k += 2) {
            Object v = keyValues[k + 1];
            String key = (String) keyValues[k];
            if (v instanceof JsonElement) {
                o.add(key, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(key, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(key, (Boolean) v);
            } else if (v != null) {
                o.addProperty(key, v.toString());
            }
        }
        return o;
    }

    private static JsonArray array(List<? extends JsonElement> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) {
            array.forEach(e -> list.add(e.getAsJsonObject()));
        }
        return list;
    }

    private static <T> List<T> page(List<T> all, int offset, int size) {
        int from = Math.max(0, Math.min(offset, all.size()));
        int to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        return new ArrayList<>(all.subList(from, to));
    }

    private static boolean matches(JsonObject o, String keyword, String... keys) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return false;
        }
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (String key : keys) {
            String v = s(o, key);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Category ids are hierarchical digits, e.g. 100301010000 lies within 100300000000.
     */
    private static boolean inCategory(long categoryId, long root) {
        if (root == 0) {
            return true;
        }
        String r = String.valueOf(root).replaceAll("(00)+$", "");
        return String.valueOf(categoryId).startsWith(r);
    }

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    private String url(String path) {
        return baseUrl() + path;
    }

    private void command(long userId, int cmd, JsonObject extra) {
        if (commandSink != null) {
            commandSink.post(String.valueOf(userId), obj("cmd", cmd, "extra", extra).toString());
        }
    }

    // ------------------------------------------------------------------ state

    private static final class User {
        long id;
        String phone;
        String nickname = "";
        String token;
        String refreshToken;
        String imToken;
        long birthday;
        int sex;
        byte[] head;
        boolean online;
        boolean pushShown;
        /** Favourite track ids, newest first. */
        final List<Long> favorites = new ArrayList<>();
        int vipLevel;
        long vipEnd;
        boolean tasted;
        long balance;
        long rechargeTotal;
        final List<JsonObject> exchanges = new ArrayList<>();
        /** "goodsType:goodsId" of what the user bought, e.g. "2:10000003" for an album. */
        final Set<String> bought = new HashSet<>();
        /** Study records by lesson id. */
        final Map<Long, JsonObject> study = new LinkedHashMap<>();
        final Map<Long, Integer> batches = new HashMap<>();
        String kgUserId;
        String kgToken;
        String h5Token;
        String h5RefreshToken;
    }

    private static final class Member {
        long userId;
        int role;
        String name;
        long joinTime;
    }

    /** A device; when robot it also plays. */
    private static final class Device {
        final JsonObject info;
        final List<Member> members = new ArrayList<>();
        final List<JsonObject> playlist = new ArrayList<>();
        int current = -1;
        int status;
        int volume = 50;
        int playType = 1;
        long channel;
        int kgActiveStatus = 1;
        /** Photos the robot took and uploaded. */
        int photos;
        /** The MAC a robot bound over Wi-Fi reported; null for the others. */
        String mac;

        Device(JsonObject info) {
            this.info = info;
        }

        long id() {
            return l(info, "deviceId");
        }

        boolean online() {
            return i(info, "isOnline") == 1;
        }

        Member member(long userId) {
            for (Member m : members) {
                if (m.userId == userId) {
                    return m;
                }
            }
            return null;
        }
    }

    private static final class Order {
        long id;
        long userId;
        List<JsonObject> items;
        final List<JsonObject> goods = new ArrayList<>();
        long amount;
        String title;
        boolean paid;
        int payType;
        long createTime;
        long vipStart;
        long vipEnd;
    }

    private long maxDeviceId() {
        long max = 0;
        for (Long id : devices.keySet()) {
            max = Math.max(max, id);
        }
        return max;
    }

    private User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private Device device(Call c, long deviceId) throws Fail {
        Device device = devices.get(deviceId);
        if (device == null || device.member(c.user().id) == null) {
            throw new Fail("404", "设备不存在");
        }
        return device;
    }

    /** The user's robot: a device of the user's; "701" while it is offline. */
    private Device robot(Call c) throws Fail {
        Device device = device(c, c.l("deviceId"));
        if (!device.online()) {
            throw new Fail("701", "机器人不在线");
        }
        return device;
    }

    private void checkSms(String phone, String code) throws Fail {
        String issued = smsCodes.get(phone);
        if (issued == null || !issued.equals(code)) {
            throw new Fail("400", "验证码错误");
        }
        smsCodes.remove(phone);
    }

    // ------------------------------------------------------------------ catalogue

    private List<JsonObject> albums() {
        return list(cat.getAsJsonArray("albums"));
    }

    private List<JsonObject> courses() {
        return list(cat.getAsJsonArray("courses"));
    }

    private JsonObject album(long id) throws Fail {
        for (JsonObject album : albums()) {
            if (l(album, "id") == id) {
                return album;
            }
        }
        throw new Fail("404", "专辑不存在");
    }

    /** A course, or an article (an article opens as a course without lessons). */
    private JsonObject course(long id) throws Fail {
        for (JsonObject course : courses()) {
            if (l(course, "id") == id) {
                return course;
            }
        }
        for (JsonObject article : list(cat.getAsJsonArray("articles"))) {
            if (l(article, "id") == id) {
                return article;
            }
        }
        throw new Fail("404", "课程不存在");
    }

    /** A track of an album (goods type 2) or a lesson of a course (goods type 3). */
    private static final class Item {
        final JsonObject owner;
        final JsonObject item;
        final int goodsType;

        Item(JsonObject owner, JsonObject item, int goodsType) {
            this.owner = owner;
            this.item = item;
            this.goodsType = goodsType;
        }
    }

    /** The track or lesson with this id, or null when there is none (it is offline). */
    private Item playable(long id) {
        for (JsonObject album : albums()) {
            for (JsonObject track : list(album.getAsJsonArray("tracks"))) {
                if (l(track, "id") == id) {
                    return new Item(album, track, ALBUM);
                }
            }
        }
        for (JsonObject course : courses()) {
            for (JsonObject lesson : lessons(course)) {
                if (l(lesson, "id") == id) {
                    return new Item(course, lesson, COURSE);
                }
            }
        }
        return null;
    }

    /** The playable items of an album or course, as tracks. */
    private List<JsonObject> tracksOf(long albumOrCourseId) throws Fail {
        List<JsonObject> out = new ArrayList<>();
        try {
            JsonObject album = album(albumOrCourseId);
            for (JsonObject track : list(album.getAsJsonArray("tracks"))) {
                out.add(trackOut(new Item(album, track, ALBUM)));
            }
        } catch (Fail notAlbum) {
            JsonObject course = course(albumOrCourseId);
            for (JsonObject lesson : lessons(course)) {
                out.add(trackOut(new Item(course, lesson, COURSE)));
            }
        }
        return out;
    }

    /**
     * Fee 0 free, 1 limited-time free, 2 free for VIPs, 3 paid by everyone. A lesson open for
     * audition plays too.
     */
    private boolean mayPlay(User user, JsonObject goods, int goodsType) {
        int fee = i(goods, "fee");
        return fee == 0 || fee == 1 || user.bought.contains(goodsType + ":" + l(goods, "id"))
                || fee == 2 && vipValid(user);
    }

    private void checkPlay(User user, Item item) throws Fail {
        if (item == null) {
            throw new Fail("401", "资源已下线");
        }
        if (!mayPlay(user, item.owner, item.goodsType) && i(item.item, "audition") != 1) {
            throw new Fail("802", "当前资源您还未购买");
        }
    }

    private boolean vipValid(User user) {
        return user.vipLevel > 0 && now() < user.vipEnd;
    }

    /** An album as the app shows it: without its tracks, with its size and the user's state. */
    private JsonObject albumOut(JsonObject album, User user) {
        JsonObject out = album.deepCopy();
        out.remove("tracks");
        out.addProperty("size", album.getAsJsonArray("tracks").size());
        out.addProperty("paid", user != null && user.bought.contains(ALBUM + ":" + l(album, "id")) ? 1 : 0);
        return out;
    }

    /** A track or lesson in the form of a track (Music). */
    private JsonObject trackOut(Item it) {
        JsonObject out = obj("id", l(it.item, "id"), "name", s(it.item, "name"),
                "duration", l(it.item, "duration"), "playCount", l(it.item, "playCount"),
                "albumId", l(it.owner, "id"), "albumName", s(it.owner, "name"),
                "categoryId", l(it.owner, "categoryId"), "fee", i(it.owner, "fee"));
        if (it.goodsType == COURSE) {
            out.addProperty("course", true);
            out.addProperty("url", url("media/" + l(it.item, "id")));
        }
        return out;
    }

    /** A course with its lessons filled in for the user: paid, studied, where each plays from. */
    private JsonObject courseOut(JsonObject course, User user) {
        JsonObject out = course.deepCopy();
        out.addProperty("paid", user != null && user.bought.contains(COURSE + ":" + l(course, "id")) ? 1 : 0);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject holder : childrenAndSelf(out)) {
            for (JsonObject lesson : list(holder.getAsJsonArray("lessons"))) {
                lesson.addProperty("courseId", l(course, "id"));
                lesson.addProperty("categoryId", l(course, "categoryId"));
                lesson.addProperty("audioUrl", url("media/" + l(lesson, "id")));
                JsonObject record = user == null ? null : user.study.get(l(lesson, "id"));
                lesson.addProperty("studied", record != null && i(record, "status") == 2 ? 1 : 0);
                all.add(lesson);
            }
        }
        out.addProperty("size", all.size());
        out.addProperty("lessonCount", all.size());
        return out;
    }

    private static List<JsonObject> childrenAndSelf(JsonObject course) {
        List<JsonObject> out = list(course.getAsJsonArray("children"));
        out.add(course);
        return out;
    }

    /** The sections of a page: a category, or a section's own page; parentId names one or several. */
    private List<JsonObject> sections(long page) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject section : list(cat.getAsJsonArray("sections"))) {
            JsonElement parent = section.get("parentId");
            for (JsonElement id : parent.isJsonArray() ? parent.getAsJsonArray() : List.of(parent)) {
                if (id.getAsLong() == page) {
                    out.add(section);
                }
            }
        }
        return out;
    }

    private JsonObject section(long sectionId) throws Fail {
        for (JsonObject section : list(cat.getAsJsonArray("sections"))) {
            if (l(section, "id") == sectionId) {
                return section;
            }
        }
        throw new Fail("404", "栏目不存在");
    }

    private JsonArray sectionList(List<JsonObject> sections) {
        return array(sections);
    }

    // ------------------------------------------------------------------ VIP, orders

    private JsonObject vipInfo(User user) {
        int level = user.vipLevel;
        return obj("id", user.id, "vipLevel", level, "vipEndTime", user.vipEnd,
                "vipTasteDays", !user.tasted && level == 0 ? i(cat.getAsJsonObject("vip"), "tasteDays") : 0,
                "invitations", level == 2 ? i(cat.getAsJsonObject("vip"), "invitations") : 0,
                "serverTime", now());
    }

    /** Goods types of orders: a VIP membership, a course, an album (Kugou offers: the product type). */
    private static final int VIP = 0;
    private static final int COURSE = 1;
    private static final int ALBUM = 2;

    /**
     * One order item as Membership: id, name, type, price the user pays. Albums and courses cost
     * their VIP price for a valid VIP, or when the order buys a membership too.
     */
    private JsonObject goods(User user, JsonObject item, boolean withVip) throws Fail {
        int type = i(item, "goodsType");
        long id = l(item, "goodsId");
        if (type == ALBUM || type == COURSE) {
            JsonObject goods = type == ALBUM ? album(id) : course(id);
            long price = l(goods, withVip || vipValid(user) ? "vipPrice" : "price");
            return obj("id", id, "name", s(goods, "name"), "type", type, "price", price, "vipPrice", l(goods, "vipPrice"));
        }
        for (JsonObject goods : list(cat.getAsJsonArray(type == VIP ? "vipGoods" : "kugouGoods"))) {
            if (l(goods, "id") == id && i(goods, "type") == type) {
                return goods;
            }
        }
        throw new Fail("404", "商品不存在");
    }

    /** Prices an order; order id 0 until it is placed. */
    private Order price(User user, List<JsonObject> items) throws Fail {
        if (items.isEmpty()) {
            throw new Fail("400", "没有商品");
        }
        boolean withVip = false;
        for (JsonObject item : items) {
            withVip |= i(item, "goodsType") == VIP;
        }
        Order order = new Order();
        order.userId = user.id;
        order.items = items;
        order.title = "";
        for (JsonObject item : items) {
            JsonObject goods = goods(user, item, withVip);
            order.goods.add(goods);
            order.amount += l(goods, "price");
            order.title += s(goods, "name") + "\n";
        }
        return order;
    }

    private void grant(User user, Order order, JsonObject item) {
        int goodsType = i(item, "goodsType");
        long goodsId = l(item, "goodsId");
        if (goodsType == VIP) {
            for (JsonObject goods : list(cat.getAsJsonArray("vipGoods"))) {
                if (l(goods, "id") == goodsId) {
                    order.vipStart = vipValid(user) ? user.vipEnd : now();
                    order.vipEnd = order.vipStart + l(goods, "days") * DAY;
                    user.vipEnd = order.vipEnd;
                    user.vipLevel = 2;
                }
            }
        } else {
            user.bought.add(goodsType + ":" + goodsId);
        }
        for (Device device : devices.values()) {
            if (goodsType != ALBUM && goodsType != COURSE && device.info.get("sn").getAsString().equals(s(item, "sn"))) {
                device.kgActiveStatus = 4;
            }
        }
    }

    private static String kind(int goodsType) {
        return goodsType == VIP ? "membership" : goodsType == ALBUM ? "album" : goodsType == COURSE ? "course" : "kugou";
    }

    /** The user's order named by "orderId". */
    private Order order(Call c) throws Fail {
        Order order = orders.get(c.l("orderId"));
        if (order == null || order.userId != c.user().id) {
            throw new Fail("404", "订单不存在");
        }
        return order;
    }

    private JsonObject placeOrder(User user, List<JsonObject> items) throws Fail {
        Order order = price(user, items);
        order.id = ++nextId;
        order.createTime = now();
        orders.put(order.id, order);
        return orderOut(order);
    }

    private static JsonObject orderOut(Order order) {
        return obj("orderId", order.id, "title", order.title, "amount", order.amount, "goods", array(order.goods));
    }

    // ------------------------------------------------------------------ routes

    private void on(String path, Route route) {
        routes.put(path, route);
    }

    private void routes() {
        // 账户
        on("user/captcha", c -> {
            String phone = c.s("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Fail("400", "手机号码错误");
            }
            String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
            smsCodes.put(phone, code);
            smsInbox.put(phone, code);
            return null;
        });
        on("user/login", c -> {
            String phone = c.s("phone");
            checkSms(phone, c.s("code"));
            User user = userByPhone(phone);
            if (user == null) {
                user = new User();
                user.id = ++nextId;
                user.phone = phone;
                users.put(user.id, user);
            }
            user.token = UUID.randomUUID().toString();
            user.refreshToken = UUID.randomUUID().toString();
            user.imToken = "im-" + user.id + "-" + UUID.randomUUID();
            // the IM cloud learns which user the token stands for, as the real server registers it
            io.rong.imlib.RongIMClient.registerToken(user.imToken, String.valueOf(user.id), this);
            return obj("userId", user.id, "token", user.token, "refreshToken", user.refreshToken,
                    "imToken", user.imToken);
        });
        on("user/logout", c -> {
            User user = c.user();
            user.token = null;
            user.online = false;
            return null;
        });
        on("user/info", c -> userOut(c.user()));
        on("user/nickname", c -> {
            c.user().nickname = c.s("nickname");
            return null;
        });
        on("user/child", c -> {
            User user = c.user();
            user.birthday = c.l("birthday");
            user.sex = c.i("sex");
            return null;
        });
        on("user/phone", c -> {
            User user = c.user();
            String phone = c.s("phone");
            checkSms(phone, c.s("code"));
            if (userByPhone(phone) != null) {
                throw new Fail("680", "用户手机号已存在");
            }
            user.phone = phone;
            return null;
        });
        on("user/head", c -> {
            c.user().head = filePart(c.body);
            return null;
        });
        on("user/head/*", c -> {
            User user = users.get(Long.parseLong(c.id));
            return new Raw("image/png", user != null && user.head != null ? user.head : PNG);
        });
        on("app/update", c -> {
            // only a published release newer than the app's version code is answered
            if (!cat.has("update") || i(cat.getAsJsonObject("update"), "vc") <= c.i("vc")) {
                return null;
            }
            JsonObject update = cat.getAsJsonObject("update").deepCopy();
            update.addProperty("url", url("app/download"));
            return update;
        });
        on("app/download", c -> new Raw("application/vnd.android.package-archive", new byte[0]));
        on("feedback", c -> {
            c.user();
            if (c.s("content") == null || c.s("content").trim().isEmpty()) {
                throw new Fail("400", "内容为空");
            }
            feedback.add(c.args.deepCopy());
            return null;
        });
        on("push/message", c -> {
            User user = c.user();
            if (user.pushShown || !cat.has("push")) {
                return JsonNull.INSTANCE;
            }
            user.pushShown = true;
            return cat.get("push");
        });

        // IM 与家庭
        on("im/token", c -> {
            // Asked during log-in, before the app keeps its token: the user is named in the body.
            User user = users.get(c.l("userId"));
            if (user == null || user.token == null) {
                throw new Fail("404", "用户不存在");
            }
            user.imToken = "im-" + user.id + "-" + UUID.randomUUID();
            // the IM cloud learns which user the token stands for, as the real server registers it
            io.rong.imlib.RongIMClient.registerToken(user.imToken, String.valueOf(user.id), this);
            return new JsonPrimitive(user.imToken);
        });
        on("im/online", c -> {
            c.user().online = true;
            return new JsonPrimitive("online");
        });
        on("im/groups", c -> {
            User user = c.user();
            List<JsonObject> groups = new ArrayList<>();
            for (Device device : devices.values()) {
                if (device.member(user.id) != null) {
                    groups.add(device.info);
                }
            }
            return array(groups);
        });
        on("im/group/users", c -> membersOut(device(c, c.l("deviceId"))));
        on("im/family/invite", c -> {
            Device device = device(c, c.l("familyId"));
            User invitee = userByPhone(c.s("passport"));
            if (invitee == null) {
                throw new Fail("404", "该用户还未注册");
            }
            if (device.member(invitee.id) != null) {
                throw new Fail("409", "该用户已在家庭中");
            }
            addMember(device, invitee, 0);
            command(invitee.id, 506, obj("deviceId", device.id(), "familyName", s(device.info, "nickname")));
            return familyOut(device);
        });
        on("im/family/name", c -> {
            Device device = device(c, c.l("familyId"));
            device.info.addProperty("nickname", c.s("nickname"));
            return new JsonPrimitive(c.s("nickname"));
        });
        on("im/family/username", c -> {
            Device device = device(c, c.l("familyId"));
            device.member(c.user().id).name = c.s("name");
            return familyOut(device);
        });
        on("im/family/admin", c -> {
            Device device = device(c, c.l("familyId"));
            Member me = device.member(c.user().id);
            Member next = device.member(c.l("userId"));
            if (me.role != 1 || next == null || next == me) {
                throw new Fail("403", "只有管理员可以转让");
            }
            me.role = 0;
            next.role = 1;
            command(next.userId, 505, obj("deviceId", device.id()));
            return membersOut(device);
        });
        on("im/family/remove", c -> {
            Device device = device(c, c.l("familyId"));
            Member me = device.member(c.user().id);
            Member gone = device.member(c.l("userId"));
            if (me.role != 1 || gone == null || gone == me) {
                throw new Fail("403", "只有管理员可以移除成员");
            }
            device.members.remove(gone);
            command(gone.userId, 507, obj("deviceId", device.id()));
            return null;
        });

        // 设备
        on("device/list", c -> {
            User user = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (Device device : devices.values()) {
                if (device.member(user.id) != null) {
                    list.add(device.info);
                }
            }
            return array(list);
        });
        on("device/sn", c -> {
            c.user();
            return deviceBySn(c.s("sn")).info;
        });
        on("device/bind", c -> {
            User user = c.user();
            Device device = deviceBySn(c.s("sn"));
            if (device.member(user.id) == null) {
                if (!device.members.isEmpty()) {
                    throw new Fail("601", "设备已被其他家庭绑定");
                }
                if (c.s("nickname") != null) {
                    device.info.addProperty("nickname", c.s("nickname"));
                }
                addMember(device, user, 1);
            }
            return device.info;
        });
        on("device/bind/noscreen", c -> {
            User user = c.user();
            if (c.s("ssid") == null || c.s("password") == null) {
                throw new Fail("400", "缺少网络信息");
            }
            // Only a robot that just joined the user's Wi-Fi is bound: it is online and reports to its new owner.
            String mac = joinedDevices.remove(c.s("ssid"));
            if (mac == null) {
                throw new Fail("611", "未发现已联网的设备");
            }
            JsonObject info = cat.getAsJsonObject("noScreenDevice").deepCopy();
            long id = ++nextId;
            info.addProperty("deviceId", id);
            info.addProperty("sn", "NS" + id);
            info.addProperty("isOnline", 1);
            info.addProperty("createTime", String.valueOf(now()));
            Device device = new Device(info);
            device.mac = mac;
            devices.put(id, device);
            addMember(device, user, 1);
            command(user.id, 503, obj("deviceId", id));
            return info;
        });
        on("device/unbind", c -> {
            User user = c.user();
            Device device = device(c, c.l("deviceId"));
            Member me = device.member(user.id);
            device.members.remove(me);
            if (me.role == 1 && !device.members.isEmpty()) {
                device.members.get(0).role = 1;
                command(device.members.get(0).userId, 505, obj("deviceId", device.id()));
            }
            if (device.members.isEmpty()) {
                device.playlist.clear();
                device.current = -1;
                device.status = 0;
            }
            for (Member m : device.members) {
                command(m.userId, 508, obj("deviceId", device.id()));
            }
            return null;
        });
        on("device/name", c -> {
            Device device = device(c, c.l("deviceId"));
            device.info.addProperty("nickname", c.s("nickname"));
            for (Member m : device.members) {
                if (m.userId != c.user().id) {
                    command(m.userId, 508, obj("deviceId", device.id()));
                }
            }
            return null;
        });

        // 机器人
        on("robot/status", c -> {
            Device d = device(c, c.l("deviceId"));
            return obj("robotId", d.id(), "online", d.online() ? 1 : 0, "status", d.status, "volume", d.volume,
                    "playType", d.playType, "channelId", d.channel, "battery", i(d.info, "battery"));
        });
        on("robot/play", c -> {
            Device d = device(c, c.l("deviceId"));
            if (d.current < 0) {
                return JsonNull.INSTANCE;
            }
            return obj("music", d.playlist.get(d.current), "status", d.status);
        });
        on("robot/command", c -> {
            Device d = robot(c);
            switch (c.s("command")) {
                case "song": {
                    Item item = playable(c.l("musicId"));
                    checkPlay(c.user(), item);
                    int at = indexOf(d.playlist, c.l("musicId"));
                    if (at < 0) {
                        d.playlist.add(trackOut(item));
                        at = d.playlist.size() - 1;
                    }
                    play(d, at);
                    break;
                }
                case "pre":
                case "next":
                    if (d.playlist.isEmpty()) {
                        throw new Fail("404", "播放列表为空");
                    }
                    int step = "next".equals(c.s("command")) ? 1 : -1;
                    play(d, Math.floorMod(Math.max(d.current, 0) + step, d.playlist.size()));
                    break;
                case "play":
                    if (d.playlist.isEmpty()) {
                        throw new Fail("404", "播放列表为空");
                    }
                    play(d, Math.max(d.current, 0));
                    break;
                case "stop":
                    d.status = 3;
                    status(d);
                    break;
                case "playType":
                    d.playType = c.i("value");
                    break;
                case "volume":
                    d.volume = Math.max(0, Math.min(100, d.volume + ("add".equals(c.s("value")) ? 10 : -10)));
                    break;
                case "channel":
                    d.channel = c.l("value");
                    break;
                default:
                    throw new Fail("400", "未知指令");
            }
            return null;
        });
        on("robot/photos", c -> {
            Device d = device(c, c.l("deviceId"));
            JsonArray urls = new JsonArray();
            for (int n = d.photos; n > 0; n--) {
                urls.add(url("robot/photo/" + d.id() + "-" + n));
            }
            return urls;
        });
        on("robot/photo/*", c -> new Raw("image/png", PNG));
        on("robot/list", c -> array(device(c, c.l("deviceId")).playlist));
        on("robot/list/delete", c -> {
            Device d = robot(c);
            JsonObject playing = d.current >= 0 ? d.playlist.get(d.current) : null;
            for (JsonObject id : list(c.a("musics"))) {
                int at = indexOf(d.playlist, l(id, "musicId"));
                if (at >= 0) {
                    d.playlist.remove(at);
                }
            }
            d.current = playing == null ? -1 : d.playlist.indexOf(playing);
            if (playing != null && d.current < 0) {
                d.status = 3;
                status(d);
            }
            for (Member m : d.members) {
                command(m.userId, 502, obj("deviceId", d.id()));
            }
            return null;
        });
        on("robot/list/add", c -> {
            Device d = robot(c);
            List<JsonObject> tracks = new ArrayList<>();
            for (JsonObject id : list(c.a("musics"))) {
                Item item = playable(l(id, "musicId"));
                checkPlay(c.user(), item);
                tracks.add(trackOut(item));
            }
            enqueue(c, d, tracks);
            return null;
        });
        on("robot/list/album", c -> {
            Device d = robot(c);
            Set<Long> excluded = new HashSet<>();
            for (JsonObject id : list(c.a("excluded"))) {
                excluded.add(l(id, "musicId"));
            }
            List<JsonObject> tracks = new ArrayList<>();
            for (JsonObject track : tracksOf(c.l("albumId"))) {
                if (!excluded.contains(l(track, "id"))) {
                    Item item = playable(l(track, "id"));
                    checkPlay(c.user(), item);
                    tracks.add(track);
                }
            }
            enqueue(c, d, tracks);
            return null;
        });
        on("music/valid", c -> {
            User user = c.user();
            String playUrl = c.s("url");
            long id = playUrl == null ? 0 : Long.parseLong("0" + playUrl.replaceAll("^.*/", "").replaceAll("\\D", ""));
            checkPlay(user, playable(id));
            return null;
        });
        // A stream plays only for a user who may play it, by the rules of music/valid.
        on("media/*", c -> {
            checkPlay(c.user(), playable(Long.parseLong(c.id)));
            return new Raw("audio/wav", silence());
        });

        // 首页与栏目
        on("home/menu", c -> sectionList(sections(0)));
        on("home/sections", c -> sectionList(sections(c.l("categoryId"))));
        on("home/section/more", c -> {
            // A section with a page of its own shows that page; else its items in full.
            List<JsonObject> page = sections(c.l("sectionId"));
            if (!page.isEmpty()) {
                return sectionList(page);
            }
            JsonObject section = section(c.l("sectionId")).deepCopy();
            JsonArray more = section.has("more") ? section.getAsJsonArray("more") : section.getAsJsonArray("items");
            section.remove("more");
            section.add("items", more);
            JsonArray out = new JsonArray();
            out.add(section);
            return out;
        });
        on("home/section/batch", c -> {
            User user = c.user();
            JsonObject section = section(c.l("sectionId")).deepCopy();
            List<JsonObject> pool = list(section.has("more") ? section.getAsJsonArray("more") : section.getAsJsonArray("items"));
            int size = Math.max(1, section.getAsJsonArray("items").size());
            int batch = user.batches.merge(l(section, "id"), 1, Integer::sum);
            List<JsonObject> items = new ArrayList<>();
            for (int k = 0; k < Math.min(size, pool.size()); k++) {
                items.add(pool.get((batch * size + k) % pool.size()));
            }
            section.remove("more");
            section.add("items", array(items));
            JsonArray out = new JsonArray();
            out.add(section);
            return out;
        });
        on("album/recommend", c -> {
            List<JsonObject> list = new ArrayList<>();
            User user = c.userOrNull();
            for (JsonObject album : albums()) {
                if (inCategory(l(album, "categoryId"), c.l("categoryId"))) {
                    list.add(albumOut(album, user));
                }
            }
            return obj("total", list.size(), "item", array(page(list, c.i("offset"), c.i("size"))));
        });
        on("article/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject article : list(cat.getAsJsonArray("articles"))) {
                if (inCategory(l(article, "categoryId"), c.l("categoryId"))) {
                    list.add(article);
                }
            }
            return obj("total", list.size(), "items", array(page(list, c.i("offset"), c.i("size"))));
        });
        on("college/menus", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject menu : list(cat.getAsJsonArray("collegeMenus"))) {
                if (inCategory(l(menu, "id"), c.l("categoryId"))) {
                    list.add(menu);
                }
            }
            return array(list);
        });

        // 专辑与搜索
        on("album", c -> {
            JsonArray out = new JsonArray();
            out.add(albumOut(album(c.l("id")), null));
            return out;
        });
        on("album/info", c -> albumOut(album(c.l("id")), c.user()));
        on("album/musics", c -> {
            album(c.l("albumId"));
            return array(page(tracksOf(c.l("albumId")), c.i("offset"), c.i("size")));
        });
        on("album/cover/*", c -> new Raw("image/png", PNG));
        on("album/icon/*", c -> new Raw("image/png", PNG));
        on("course/cover/*", c -> new Raw("image/png", PNG));
        on("album/detail/*", c -> html(album(Long.parseLong(c.id)), "intro"));
        on("course/intro/*", c -> html(course(Long.parseLong(c.id)), "intro"));
        on("article/*", c -> html(course(Long.parseLong(c.id)), "text"));
        on("search/hot", c -> obj("items", cat.get("hot")));
        on("search", c -> {
            String k = c.s("keyword");
            User user = c.user();
            List<JsonObject> albums = new ArrayList<>();
            List<JsonObject> tracks = new ArrayList<>();
            for (JsonObject album : albums()) {
                if (matches(album, k, "name", "tags")) {
                    albums.add(albumOut(album, user));
                }
                for (JsonObject track : list(album.getAsJsonArray("tracks"))) {
                    if (matches(track, k, "name")) {
                        tracks.add(trackOut(new Item(album, track, ALBUM)));
                    }
                }
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject course : courses()) {
                if (matches(course, k, "name")) {
                    found.add(courseOut(course, user));
                }
            }
            return obj("searchWord", k, "album", hits(albums, 0, PAGE), "audio", hits(tracks, 0, PAGE),
                    "course", hits(found, 0, PAGE), "article", hits(articles(k), 0, PAGE));
        });
        on("search/album", c -> {
            List<JsonObject> albums = new ArrayList<>();
            for (JsonObject album : albums()) {
                if (matches(album, c.s("keyword"), "name", "tags")) {
                    albums.add(albumOut(album, c.user()));
                }
            }
            return hits(albums, c.i("offset"), c.i("size"));
        });
        on("search/article", c -> hits(articles(c.s("keyword")), c.i("offset"), c.i("size")));

        // 课程与学习
        on("course", c -> courseOut(course(c.l("id")), c.user()));
        on("course/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject course : courses()) {
                if (inCategory(l(course, "categoryId"), c.l("categoryId"))) {
                    list.add(courseOut(course, null));
                }
            }
            return obj("total", list.size(), "albums", array(page(list, c.i("offset"), c.i("size"))));
        });
        on("course/play", c -> {
            JsonObject course = course(c.l("courseId"));
            JsonObject lesson = lesson(course, Long.parseLong(c.s("lessonId")));
            checkPlay(c.user(), new Item(course, lesson, COURSE));
            return obj("playUrl", url("media/" + l(lesson, "id")), "cover", url("course/cover/" + l(course, "id")),
                    "title", s(lesson, "name"));
        });
        on("study/update", c -> {
            User user = c.user();
            JsonObject record = c.args.deepCopy();
            record.addProperty("updateTime", now());
            JsonObject old = user.study.get(c.l("resId"));
            // A finished lesson stays finished.
            if (old != null && i(old, "status") == 2) {
                record.addProperty("status", 2);
            }
            user.study.put(c.l("resId"), record);
            return null;
        });
        on("study/record", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject record : c.user().study.values()) {
                if (l(record, "albumId") == c.l("courseId")) {
                    list.add(record);
                }
            }
            return array(list);
        });
        on("study/list", c -> {
            // Status 1: the lessons being studied; status 2: the courses whose lessons are all done.
            User user = c.user();
            List<JsonObject> list = new ArrayList<>();
            if (c.i("status") == 1) {
                for (JsonObject record : user.study.values()) {
                    Item item = playable(l(record, "resId"));
                    if (i(record, "status") == 1 && item != null && item.goodsType == COURSE
                            && inCategory(l(item.owner, "categoryId"), c.l("categoryId"))) {
                        JsonObject out = record.deepCopy();
                        out.addProperty("albumName", s(item.owner, "name"));
                        out.addProperty("resName", s(item.item, "name"));
                        out.addProperty("name", s(item.owner, "name"));
                        out.addProperty("intro", s(item.item, "name"));
                        list.add(0, out);
                    }
                }
            } else {
                for (JsonObject course : courses()) {
                    List<JsonObject> lessons = lessons(course);
                    boolean done = !lessons.isEmpty() && inCategory(l(course, "categoryId"), c.l("categoryId"));
                    for (JsonObject lesson : lessons) {
                        JsonObject record = user.study.get(l(lesson, "id"));
                        done &= record != null && i(record, "status") == 2;
                    }
                    if (done) {
                        list.add(obj("id", l(course, "id"), "albumId", l(course, "id"), "categoryId", l(course, "categoryId"),
                                "status", 2, "name", s(course, "name"), "albumName", s(course, "name"),
                                "intro", s(course, "intro")));
                    }
                }
            }
            return array(list);
        });

        // 收藏
        on("favorite/musics", c -> {
            User user = c.user();
            List<JsonObject> all = new ArrayList<>();
            for (long id : user.favorites) {
                Item item = playable(id);
                if (item != null && (c.l("albumId") == 0 || l(item.owner, "id") == c.l("albumId"))) {
                    all.add(trackOut(item));
                }
            }
            int from = 0;
            if (c.l("after") != 0) {
                from = indexOf(all, c.l("after")) + 1;
            }
            return obj("sum", all.size(), "items", array(page(all, from, c.i("size"))));
        });
        on("favorite/state", c -> obj("albumId", c.l("albumId"), "musicId", c.l("musicId"),
                "isFavorite", c.user().favorites.contains(c.l("musicId")) ? 1 : 0));
        on("favorite/state/list", c -> {
            User user = c.user();
            JsonArray out = new JsonArray();
            for (JsonObject id : list(c.a("musics"))) {
                if (user.favorites.contains(l(id, "musicId"))) {
                    out.add(l(id, "musicId"));
                }
            }
            return out;
        });
        on("favorite/add", c -> {
            User user = c.user();
            for (JsonObject id : list(c.a("musics"))) {
                if (playable(l(id, "musicId")) == null) {
                    throw new Fail("401", "资源已下线");
                }
            }
            for (JsonObject id : list(c.a("musics"))) {
                user.favorites.remove(l(id, "musicId"));
                user.favorites.add(0, l(id, "musicId"));
            }
            return null;
        });
        on("favorite/delete", c -> {
            User user = c.user();
            for (JsonObject id : list(c.a("musics"))) {
                user.favorites.remove(l(id, "musicId"));
            }
            return null;
        });

        // 会员、订单与钱包
        on("vip/info", c -> vipInfo(c.user()));
        on("vip/prices", c -> cat.get("vipGoods"));
        on("vip/taste", c -> {
            User user = c.user();
            if (user.tasted || user.vipLevel != 0) {
                throw new Fail("803", "已体验过会员");
            }
            user.tasted = true;
            user.vipLevel = 1;
            user.vipEnd = now() + i(cat.getAsJsonObject("vip"), "tasteDays") * DAY;
            return vipInfo(user);
        });
        on("vip/invite/*", c -> html(cat.getAsJsonObject("vip").getAsJsonObject("invitation"), "describe"));
        on("vip/invitation", c -> {
            User user = c.user();
            if (user.vipLevel != 2) {
                throw new Fail("403", "正式会员才有邀请卡");
            }
            JsonObject card = cat.getAsJsonObject("vip").getAsJsonObject("invitation").deepCopy();
            card.addProperty("url", url("vip/invite/" + user.id));
            return card;
        });
        on("order/price", c -> orderOut(price(c.user(), list(c.a("items")))));
        on("order/place", c -> placeOrder(c.user(), list(c.a("items"))));
        on("order/payinfo", c -> {
            Order order = order(c);
            order.payType = c.i("payType");
            // The parameters a provider's SDK takes; nothing here ever pays the order.
            String payInfo = order.payType == 2
                    ? "out_trade_no=" + order.id + "&total_amount=" + order.amount
                    : obj("appId", "wx-standin", "partnerId", "standin", "payId", "prepay" + order.id,
                    "pkg", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(now() / 1000), "sign", "unsigned").toString();
            // No payment provider signs the payInfo built above. The query-string form holds only
            // the order id and the amount. The object form has fixed app and partner ids, and its
            // sign field is the fixed text "unsigned", where payment SDKs take a signature the
            // provider issued.
            return obj("orderId", order.id, "payInfo", payInfo);
        });
        on("order/status", c -> obj("paySuccess", order(c).paid));
        on("order/goods", c -> obj("paySuccess", c.user().bought.contains(c.i("goodsType") + ":" + c.l("goodsId"))));
        on("order/records", c -> {
            // Newest first, a page older than the cursor, which is one past the last record shown.
            User user = c.user();
            List<Order> mine = new ArrayList<>(orders.values());
            mine.sort((a, b) -> Long.compare(b.createTime, a.createTime));
            List<JsonObject> out = new ArrayList<>();
            for (Order order : mine) {
                for (int k = 0; k < order.items.size(); k++) {
                    if (order.userId == user.id && order.paid && kind(i(order.items.get(k), "goodsType")).equals(c.s("type"))
                            && order.createTime < c.l("before") - 1 && out.size() < PAGE) {
                        JsonObject goods = order.goods.get(k);
                        out.add(obj("orderId", order.id, "goodsId", l(goods, "id"), "goodsName", s(goods, "name"),
                                "price", l(goods, "price"), "payType", order.payType, "createTime", order.createTime,
                                "vipStartTime", order.vipStart, "vipEndTime", order.vipEnd));
                    }
                }
            }
            return array(out);
        });
        on("wallet/info", c -> {
            User user = c.user();
            return obj("walletId", user.id, "walletBalance", user.balance, "walletTotalAmt", user.rechargeTotal);
        });
        on("wallet/exchanges", c -> array(c.user().exchanges));
        on("wallet/exchange", c -> {
            User user = c.user();
            String number = c.s("card_number");
            for (JsonObject card : list(cat.getAsJsonArray("cards"))) {
                if (s(card, "cardNumber").equals(number)) {
                    if (!usedCards.add(number)) {
                        throw new Fail("902", "该卡已被使用");
                    }
                    long amount = l(card, "amount");
                    user.balance += amount;
                    user.rechargeTotal += amount;
                    user.exchanges.add(0, obj("exchangeId", ++nextId, "cardNumber", number,
                            "create_date", now(), "card_amt", amount));
                    return null;
                }
            }
            throw new Fail("901", "卡号无效");
        });
        on("wallet/pay", c -> {
            User user = c.user();
            long albumId = c.l("goods_id");
            JsonObject album = album(albumId);
            long price = l(album, vipValid(user) ? "vipPrice" : "price");
            if (user.bought.contains(ALBUM + ":" + albumId)) {
                throw new Fail("904", "已购买");
            }
            if (user.balance < price) {
                throw new Fail("903", "余额不足");
            }
            user.balance -= price;
            Order order = orders.get(l(placeOrder(user, List.of(obj("goodsId", albumId, "goodsType", ALBUM))), "orderId"));
            order.paid = true;
            order.payType = 3;
            grant(user, order, order.items.get(0));
            return null;
        });

        // 酷狗
        on("kugou/active", c -> {
            c.user();
            Device d = deviceBySn(c.s("sn"));
            JsonObject active = cat.getAsJsonObject("kugouActive").deepCopy();
            // The offer is the Kugou goods of the device's product type: paying for it orders them.
            for (JsonObject goods : list(cat.getAsJsonArray("kugouGoods"))) {
                if (i(goods, "type") == i(d.info, "kugouIotType")) {
                    active.addProperty("id", l(goods, "id"));
                }
            }
            active.addProperty("status", d.kgActiveStatus);
            JsonArray out = new JsonArray();
            out.add(active);
            return out;
        });
        on("kugou/join", c -> {
            c.user();
            Device d = deviceBySn(c.s("sn"));
            if (d.kgActiveStatus != 1) {
                throw new Fail("905", "已领取");
            }
            d.kgActiveStatus = 2;
            return null;
        });
        on("kugou/goods", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject goods : list(cat.getAsJsonArray("kugouGoods"))) {
                if (i(goods, "type") == c.i("type")) {
                    list.add(goods);
                }
            }
            return array(list);
        });
        on("kugou/order", c -> {
            JsonObject item = obj("goodsId", c.l("goodsId"), "goodsType", c.i("goodsType"), "sn", c.s("sn"));
            return placeOrder(c.user(), List.of(item));
        });
        on("kugou/token", c -> {
            User user = c.user();
            user.kgUserId = c.s("kgUserId");
            user.kgToken = c.s("kgToken");
            return null;
        });
        // 酷狗账号（酷狗 SDK 的替身在此登录）：手机号 + 发出的验证码，或已保存的 token
        on("kugou/verifyCode", c -> {
            String phone = c.s("mobile");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Fail("20010", "手机号码错误");
            }
            kgCodes.put(phone, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
            return null;
        });
        on("kugou/login", c -> {
            String phone = c.s("mobile");
            JsonObject account = null;
            if (phone != null) {
                String issued = kgCodes.get(phone);
                if (issued == null || !issued.equals(c.s("code"))) {
                    throw new Fail("100101", "验证码错误");
                }
                account = kgAccounts.computeIfAbsent(phone, p -> obj("userid", String.valueOf(++nextId)));
                account.addProperty("token", UUID.randomUUID().toString());
            } else {
                for (JsonObject a : kgAccounts.values()) {
                    if (s(a, "userid").equals(c.s("userid")) && s(a, "token").equals(c.s("token"))) {
                        account = a;
                    }
                }
                if (account == null) {
                    throw new Fail("20018", "token 已失效");
                }
            }
            return account.deepCopy();
        });

        // 设备厂商的网页：借 JS 桥向 App 要授权
        on("h5/xiaozhi", c -> new Raw("text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head>"
                + "<body><h3 id=\"name\"></h3><script>document.addEventListener('WebViewJavascriptBridgeReady',"
                + "function(){WebViewJavascriptBridge.callHandler('callDsNativeForAuth',{type:'XiaoZhi'},function(a){"
                + "document.getElementById('name').innerText=JSON.parse(a).deviceName;});});</script></body></html>")
                .getBytes(StandardCharsets.UTF_8)));

        // 第三方网页授权（答复放在 rows 里）
        on("h5/auth", c -> {
            User user = c.user();
            Device device = device(c, c.l("deviceId"));
            user.h5Token = UUID.randomUUID().toString();
            user.h5RefreshToken = UUID.randomUUID().toString();
            return new Rows(h5Rows(user, device));
        });
        on("h5/auth/refresh", c -> {
            for (User user : users.values()) {
                if (c.s("authRefreshToken") != null && c.s("authRefreshToken").equals(user.h5RefreshToken)) {
                    user.h5Token = UUID.randomUUID().toString();
                    for (Device device : devices.values()) {
                        if (device.member(user.id) != null) {
                            return new Rows(h5Rows(user, device));
                        }
                    }
                }
            }
            throw new Fail("403", "授权已失效");
        });
    }

    /** An answer whose payload goes under "rows" rather than "data". */
    private static final class Rows {
        final JsonObject rows;

        Rows(JsonObject rows) {
            this.rows = rows;
        }
    }

    private JsonObject h5Rows(User user, Device device) {
        return obj("authToken", user.h5Token, "authRefreshToken", user.h5RefreshToken,
                "user", obj("userId", String.valueOf(user.id), "nickName", user.nickname),
                "device", obj("deviceId", String.valueOf(device.id()), "deviceName", s(device.info, "nickname")));
    }

    // ------------------------------------------------------------------ helpers of the routes

    private JsonObject userOut(User user) {
        return obj("id", user.id, "nickname", user.nickname, "birthday", user.birthday, "sex", user.sex);
    }

    private Device deviceBySn(String sn) throws Fail {
        for (Device device : devices.values()) {
            if (s(device.info, "sn").equals(sn)) {
                return device;
            }
        }
        throw new Fail("602", "设备不存在");
    }

    private void addMember(Device device, User user, int role) {
        Member member = new Member();
        member.userId = user.id;
        member.role = role;
        member.name = user.nickname;
        member.joinTime = now();
        device.members.add(member);
    }

    private JsonObject familyOut(Device device) {
        long admin = 0;
        for (Member m : device.members) {
            if (m.role == 1) {
                admin = m.userId;
            }
        }
        return obj("familyId", device.id(), "nickname", s(device.info, "nickname"), "adminId", admin);
    }

    /** The members as both GroupUser and FamilyMember read them. */
    private JsonArray membersOut(Device device) {
        List<JsonObject> list = new ArrayList<>();
        for (Member m : device.members) {
            list.add(obj("familyId", device.id(), "userId", m.userId, "role", m.role, "name", m.name, "label", m.name,
                    "passport", users.get(m.userId).phone, "portrait", url("user/head/" + m.userId),
                    "updatetime", String.valueOf(m.joinTime), "createTime", m.joinTime));
        }
        return array(list);
    }

    private static int indexOf(List<JsonObject> tracks, long musicId) {
        for (int k = 0; k < tracks.size(); k++) {
            if (l(tracks.get(k), "id") == musicId) {
                return k;
            }
        }
        return -1;
    }

    private void play(Device d, int index) {
        d.current = index;
        d.status = 1;
        JsonObject track = d.playlist.get(index);
        for (Member m : d.members) {
            command(m.userId, 203, obj("deviceId", d.id(), "albumId", l(track, "albumId"), "musicId", l(track, "id")));
        }
        status(d);
    }

    private void status(Device d) {
        for (Member m : d.members) {
            command(m.userId, 406, obj("deviceId", d.id(), "status", d.status));
        }
    }

    /** Puts tracks into the robot's list after the track "after" (0: at the start). */
    private void enqueue(Call c, Device d, List<JsonObject> tracks) {
        if (c.b("replace")) {
            d.playlist.clear();
            d.current = -1;
        }
        for (JsonObject track : tracks) {
            int old = indexOf(d.playlist, l(track, "id"));
            if (old >= 0) {
                d.playlist.remove(old);
                if (old < d.current) {
                    d.current--;
                }
            }
        }
        int at = c.l("after") == 0 ? 0 : indexOf(d.playlist, c.l("after")) + 1;
        d.playlist.addAll(at, tracks);
        if (d.current >= at) {
            d.current += tracks.size();
        }
        for (Member m : d.members) {
            command(m.userId, 502, obj("deviceId", d.id()));
        }
        if (c.b("play") && !tracks.isEmpty()) {
            play(d, at);
        }
    }

    /** A course's lessons, those of its child courses first. */
    private static List<JsonObject> lessons(JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject holder : childrenAndSelf(course)) {
            out.addAll(list(holder.getAsJsonArray("lessons")));
        }
        return out;
    }

    private JsonObject lesson(JsonObject course, long lessonId) throws Fail {
        for (JsonObject lesson : lessons(course)) {
            if (l(lesson, "id") == lessonId) {
                return lesson;
            }
        }
        throw new Fail("404", "课时不存在");
    }

    private List<JsonObject> articles(String keyword) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject article : list(cat.getAsJsonArray("articles"))) {
            if (matches(article, keyword, "name")) {
                list.add(article);
            }
        }
        return list;
    }

    /** A web page showing an entry's name and one of its texts. */
    private static Raw html(JsonObject entry, String textKey) {
        String html = "<html><head><meta charset=\"utf-8\"></head><body><h3>" + (entry.has("name") ? s(entry, "name") : s(entry, "title")) + "</h3><p>"
                + s(entry, textKey) + "</p></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** One page of search hits and the count of all. */
    private static JsonObject hits(List<JsonObject> all, int offset, int size) {
        return obj("kind", "search", "total", all.size(), "offset", offset, "limit", size,
                "items", array(page(all, offset, size)));
    }

    /** The bytes of the first file part of a multipart/form-data body. */
    private static byte[] filePart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n");
        int end = text.lastIndexOf("\r\n--");
        return start < 0 || end <= start ? new byte[0] : text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A tenth of a second of silence as a WAV file. */
    private static byte[] silence() {
        int samples = 800;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] header = {0x46464952, 36 + samples * 2, 0x45564157, 0x20746d66, 16, 0x00010001, 8000, 16000, 0x00100002,
                0x61746164, samples * 2};
        for (int v : header) {
            out.write(v);
            out.write(v >> 8);
            out.write(v >> 16);
            out.write(v >> 24);
        }
        out.write(new byte[samples * 2], 0, samples * 2);
        return out.toByteArray();
    }
}
