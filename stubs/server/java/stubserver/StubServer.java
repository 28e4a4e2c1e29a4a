// Stand-in replacement of the app's servers (for this project's tests and runs): one in-memory HTTP server for all of them.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves, on one 127.0.0.1 port, every API the app calls: the app API (ServerAPI, /api/...), the
 * common API (COMMON_* below), ad config, express tracking (/express/...), Baidu image classification
 * (/rest/2.0/image-classify/v1/..., /oauth/2.0/token), moderation, and OSS objects (any other PUT
 * stores a file, a GET serves it back). A path also matches when it ends with a route, so a base URL
 * with a path prefix still lands. State lives in memory; the public methods act as a back office. Data
 * files come from the classpath (resources/stubserver/).
 */
public final class StubServer {
    /** Common API (the Retrofit interface behind app.http.RequestClient2.client). */
    public static final String COMMON_SMS = "/common/sms/send";
    public static final String COMMON_LOGIN = "/common/login";
    public static final String COMMON_FEEDBACK_CONFIG = "/common/feedback/config";
    public static final String COMMON_FEEDBACK = "/common/feedback";
    public static final String COMMON_APP_TIME = "/common/app/time";
    public static final String COMMON_ERROR_LOG = "/common/log/error";
    public static final String COMMON_EVENT_LOG = "/common/log/event";
    public static final String COMMON_DEVICE_ID = "/common/device/id";
    public static final String COMMON_FUNC_CONFIG = "/common/func/config";
    /** Image moderation (app.ui.handlers.ModerationApi). */
    public static final String MODERATION = "/moderation/image";

    private static final long PAY_SECONDS = 900;
    private static final double TASK_REWARD = 5.0;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] NO_MATCH = {"非动物", "非果蔬食材", "非植物", "非车类"};

    /** Clock for order times, the payment countdown and the night/morning counts. */
    private final Clock clock = Clock.systemDefaultZone();
    /** What the feedback config answers as service_phone. */
    public String servicePhone = "400-000-0000";

    private interface Route {
        Object handle(Req r) throws Exception;
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Random random = new Random();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> userByPhone = new HashMap<>();
    private final Map<String, String> phoneByUser = new HashMap<>();
    private final Map<String, Map<String, Object>> addresses = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> reviews = new HashMap<>();
    private final Map<String, Map<String, Object>> payments = new LinkedHashMap<>();
    private final List<Map<String, Object>> wallet = new ArrayList<>();
    private final Map<String, List<Object>> records = new HashMap<>();
    private final Set<String> baiduTokens = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final List<String[]> questions = rows("questions.tsv");
    private final List<String[]> express = rows("express.tsv");
    private final List<String> sensitive = rows("sensitive.txt").stream().map(a -> a[0]).toList();
    private int seq = 1000;
    private HttpServer http;
    private ExecutorService pool;

    /** Starts a server on 127.0.0.1 (port 0 = a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::exchange);
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server listening on " + s.baseUrl());
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Back office: approves the rider's certification (review_status 2). False if he submitted none. */
    public synchronized boolean approveReview(String userId) {
        Map<String, Object> rv = reviews.get(userId);
        if (rv == null) return false;
        rv.put("review_status", 2);
        return true;
    }

    /** Back office: marks the order's payment paid and moves an unpaid order to 1 (waiting for a rider). */
    public synchronized boolean markPaid(String orderNo) {
        expire();
        Map<String, Object> o = orders.get(orderNo);
        if (o == null || (int) o.get("order_status") != 0) return false;
        payments.values().stream().filter(p -> orderNo.equals(p.get("order_no"))).forEach(p -> p.put("paid", true));
        o.put("order_status", 1);
        return true;
    }

    /** The SMS code last issued to this phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    /** Back office: what the app posted of this kind ("feedback", "app_time", ...), oldest first. */
    public synchronized List<Object> records(String kind) {
        return new ArrayList<>(records.getOrDefault(kind, List.of()));
    }

    private final Map<String, String> deviceIds = new HashMap<>();

    private StubServer() {
        on(COMMON_SMS, r -> sendCode(r.get("phone")));
        on("/api/login/sendCode", r -> sendCode(r.get("phone")));
        on(COMMON_LOGIN, this::login);
        on(COMMON_FEEDBACK_CONFIG, r -> ok(m("service_phone", servicePhone)));
        on(COMMON_FEEDBACK, r -> ok(keep("feedback", r)));
        on(COMMON_APP_TIME, r -> ok(keep("app_time", r)));
        on(COMMON_ERROR_LOG, r -> ok(keep("error_log", r)));
        on(COMMON_EVENT_LOG, r -> ok(keep("event_log", r)));
        // one device id per device (Android id and app), issued on first ask
        on(COMMON_DEVICE_ID, r -> ok(m("device_id", deviceIds.computeIfAbsent(r.get("an_id") + "/" + r.get("app_alias"),
                k -> String.format("D%08d", deviceIds.size() + 1)))));
        // function switches per app: none are set here
        on(COMMON_FUNC_CONFIG, r -> ok(m("list", List.of(), "version", r.get("version"))));
        on("/api/review/submit", r -> ok(keep("review", r)));
        on("/api/delivery/createOrder", this::createOrder);
        on("/api/delivery/getOrderList", r -> ok(page(r, o -> (int) o.get("order_status") == 1
                && (r.num("delivery_type", 0) == 0 || r.num("delivery_type", 0) == (int) o.get("delivery_type")))));
        on("/api/delivery/getUserOrderList", r -> ok(page(r, o -> r.get("user_id").equals(o.get(
                "2".equals(r.get("user_type")) ? "_driver" : "_user"))
                && inGroup(r.num("order_status", 0), (int) o.get("order_status")))));
        on("/api/delivery/orderDetail", r -> orders.containsKey(r.get("order_no"))
                ? ok(view(orders.get(r.get("order_no")))) : fail("订单不存在"));
        on("/api/delivery/orderGrab", r -> change(r, "2"));
        on("/api/delivery/orderCancel", r -> change(r, "5"));
        on("/api/delivery/deOrderStatusChange", r -> change(r, r.get("status")));
        on("/api/delivery/saveAddress", this::saveAddress);
        on("/api/delivery/getAddressList", r -> ok(m("list", addresses.values().stream()
                .filter(a -> a.get("user_id").equals(r.get("user_id")))
                .filter(a -> r.get("type").isEmpty() || a.get("is_common").equals(r.num("type", 0)))
                .sorted(Comparator.comparing(a -> -(int) a.get("is_default"))).toList())));
        on("/api/delivery/delAddress", r -> mine(r) == null ? fail("地址不存在")
                : ok(m("address_id", addresses.remove(r.get("address_id")).get("id"))));
        on("/api/delivery/getDeUserInfo", r -> ok(userInfo(r.get("user_id"))));
        on("/api/delivery/receiveTaskReward", this::taskReward);
        on("/api/car/reviewSubmit", this::reviewSubmit);
        on("/api/car/balanceExpandList", r -> ok(m("total_balance", balance(r.get("user_id")),
                "balance_list", walletOf(r.get("user_id"), 0))));
        on("/api/car/cashExpand", this::cashExpand);
        on("/api/car/cashList", r -> ok(m("list", walletOf(r.get("user_id"), 2).stream().map(w -> m("expand_time",
                w.get("record_date"), "status", w.get("status"), "amount", w.get("amount"), "type", 2)).toList())));
        on("/api/pay/alipayCreateOrder", this::alipayOrder);
        on("/api/third/baiduAccessKey", r -> ok(m("access_token", baiduToken(), "expires_in", 2592000)));
        on("/api/third/jztk/query", this::questions);
        on("/api/sensitive/check", this::sensitive);
        on("/api/third/idcardrecognition/recognize", this::recognize);
        // Only client_id is checked and client_secret is ignored; Baidu also verifies the secret
        // and answers further fields such as refresh_token and scope.
        on("/oauth/2.0/token", r -> "client_credentials".equals(r.get("grant_type")) && !r.get("client_id").isEmpty()
                ? m("access_token", baiduToken(), "expires_in", 2592000)
                : m("error", "invalid_client", "error_description", "unknown client id"));
        String cls = "/rest/2.0/image-classify/v1/";
        on(cls + "animal", r -> classify(r, 0));
        on(cls + "classify/ingredient", r -> classify(r, 1));
        on(cls + "plant", r -> classify(r, 2));
        on(cls + "car", r -> classify(r, 3));
        on(MODERATION, this::moderate);
        on("/express/type", r -> jisu(r, express.stream().filter(e -> e[0].equals("C"))
                .map(e -> m("name", e[2], "type", e[1], "letter", e[3], "tel", e[4])).toList()));
        on("/express/query", this::track);
    }

    private void on(String path, Route route) {
        routes.put(path, route);
    }

    // ---- plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                Route route = routes.get(r.path);
                for (Map.Entry<String, Route> e : routes.entrySet()) {
                    if (route == null && r.path.endsWith(e.getKey())) route = e.getValue();
                }
                if (route != null && !r.method.equals("PUT")) {
                    expire();
                    out = Json.write(route.handle(r)).getBytes(StandardCharsets.UTF_8);
                } else if (r.method.equals("PUT")) {
                    // Any PUT is stored without a signature check; OSS refuses an unsigned write
                    // unless the bucket's ACL is public-read-write.
                    files.put(r.path, r.body);
                    String ct = ex.getRequestHeaders().getFirst("Content-Type");
                    fileTypes.put(r.path, ct == null ? "application/octet-stream" : ct);
                    ex.getResponseHeaders().set("ETag", "\"" + HexFormat.of().withUpperCase().formatHex(
                            MessageDigest.getInstance("MD5").digest(r.body)) + "\"");
                    // Only a PUT gets x-oss-request-id here; OSS sets it on every response.
                    ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
                    out = new byte[0];
                } else if (files.containsKey(r.path)) {
                    type = fileTypes.get(r.path);
                    out = files.get(r.path);
                } else {
                    status = 404;
                    type = "application/xml";
                    // OSS's error body also carries Message, RequestId and HostId, which this one
                    // leaves out.
                    out = ("<Error><Code>NoSuchKey</Code><Key>" + r.path + "</Key></Error>").getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Json.write(m("code", 500, "msg", String.valueOf(e), "data", null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || out.length == 0 ? -1 : out.length);
        if (!head && out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    /** One request: query, form and top-level JSON fields merged as text in p; the JSON object in json. */
    private static final class Req {
        final String method;
        final String path;
        final byte[] body;
        final Map<String, String> p = new HashMap<>();
        Map<String, Object> json = new LinkedHashMap<>();

        @SuppressWarnings("unchecked")
        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            path = uri.getPath();
            body = ex.getRequestBody().readAllBytes();
            form(uri.getRawQuery());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            if (ct.contains("x-www-form-urlencoded")) form(text);
            else if (text.trim().startsWith("{") && !method.equals("PUT")) {
                json = (Map<String, Object>) Json.read(text);
                json.forEach((k, v) -> p.put(k, v instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue())
                        : v instanceof String || v == null ? String.valueOf(v) : Json.write(v)));
            }
        }

        private void form(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                p.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(get(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dbl(String k) {
            try {
                return Double.parseDouble(get(k));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** ResultBean: code 200 = success. */
    private static Map<String, Object> ok(Object data) {
        return m("code", 200, "msg", "success", "data", data);
    }

    private static Map<String, Object> fail(String msg) {
        return m("code", 400, "msg", msg, "data", null);
    }

    private static List<String[]> rows(String name) {
        InputStream in = StubServer.class.getResourceAsStream(name);
        if (in == null) throw new IllegalStateException("missing classpath resource stubserver/" + name);
        try (BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            return br.lines().filter(l -> !l.isBlank() && !l.startsWith("#")).map(l -> l.split("\t", -1)).toList();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private long now() {
        return clock.millis();
    }

    private String time(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), clock.getZone()).format(TIME);
    }

    private String id() {
        return String.valueOf(++seq);
    }

    private String keep(String kind, Req r) {
        List<Object> list = records.computeIfAbsent(kind, k -> new ArrayList<>());
        list.add(r.json.isEmpty() ? new HashMap<>(r.p) : r.json);
        return kind + "-" + list.size();
    }

    // ---- login ----

    private Object sendCode(String phone) {
        if (!phone.matches("1\\d{10}")) return fail("手机号格式错误");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new String[] {code, String.valueOf(now() + 300_000)});
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return ok(phone);
    }

    /** ResultResBean: code 0 = success, payload in res. */
    private Object login(Req r) {
        String phone = r.get("phone");
        String[] c = smsCodes.get(phone);
        if (c == null || !c[0].equals(r.get("code")) || now() > Long.parseLong(c[1])) {
            return m("code", 1, "msg", "验证码错误或已过期", "res", null);
        }
        smsCodes.remove(phone);
        String user = userByPhone.computeIfAbsent(phone, k -> id());
        phoneByUser.put(user, phone);
        return m("code", 0, "msg", "success", "res", m("user_id", Integer.parseInt(user), "token_id",
                UUID.randomUUID().toString().replace("-", ""), "is_vip", false, "start_date", "", "expire_date", ""));
    }

    // ---- addresses ----

    private Map<String, Object> mine(Req r) {
        Map<String, Object> a = addresses.get(r.get("address_id"));
        return a != null && a.get("user_id").equals(r.get("user_id")) ? a : null;
    }

    private Object saveAddress(Req r) {
        String user = r.get("user_id");
        if (user.isEmpty() || r.get("address").isEmpty() || r.get("name").isEmpty() || r.get("mobile").isEmpty()) {
            return fail("地址信息不完整");
        }
        Map<String, Object> a = r.get("address_id").isEmpty() ? m("id", id()) : mine(r);
        if (a == null) return fail("地址不存在");
        if (r.num("is_default", 0) == 1) {
            addresses.values().stream().filter(x -> x.get("user_id").equals(user)).forEach(x -> x.put("is_default", 0));
        }
        a.putAll(m("user_id", user, "address", r.get("address"), "detail", r.get("detail"), "name", r.get("name"),
                "mobile", r.get("mobile"), "lonlat", r.get("lonlat"), "is_default", r.num("is_default", 0),
                "is_common", r.num("is_common", 1)));
        addresses.put((String) a.get("id"), a);
        return ok(m("address_id", a.get("id")));
    }

    // ---- orders ----

    private Object createOrder(Req r) {
        String user = r.get("user_id");
        int type = r.num("delivery_type", 1);
        Map<String, Object> end = addresses.get(r.get("end_address_id"));
        Map<String, Object> start = addresses.get(r.get("start_address_id"));
        if (user.isEmpty()) return fail("请先登录");
        if (end == null || !user.equals(end.get("user_id"))) return fail("收货地址不存在");
        if ((start == null && !(type == 2 && r.get("start_address_id").isEmpty()))
                || (start != null && !user.equals(start.get("user_id")))) return fail("取货地址不存在");
        double fee = r.dbl("order_fee");
        double price = r.get("goods_price").isEmpty() ? 0 : r.dbl("goods_price");
        if (!(fee >= 0) || !(price >= 0)) return fail("金额无效");
        double[] from = lonlat(start == null ? "" : (String) start.get("lonlat"));
        double[] to = lonlat((String) end.get("lonlat"));
        String no = LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id();
        Map<String, Object> o = m("order_user_id", toInt(user), "order_no", no,
                "start_place", start == null ? "" : start.get("address") + "" + start.get("detail"),
                "end_place", end.get("address") + "" + end.get("detail"), "goods", r.get("goods"),
                "goods_type", r.get("goods_type"), "goods_price", money(price), "goods_weight", r.get("goods_weight"),
                "delivery_time", r.get("delivery_time"), "delivery_type", type, "order_fee", money(fee),
                "order_end_time", r.get("order_end_time"), "start_place_lonlat", start == null ? "" : start.get("lonlat"),
                "end_place_lonlat", end.get("lonlat"), "comment", r.get("comment"), "order_status", 0,
                "payment_countdown", 0, "goods_img", r.get("goods_imgs"), "img_list", "", "create_time", time(now()),
                "user_mobile", phoneByUser.getOrDefault(user, start == null ? "" : (String) start.get("mobile")),
                "driver_name", "", "driver_mobile", "", "target_mobile", end.get("mobile"), "grab_time", 0L,
                "distance", from == null || to == null ? "0" : String.format("%.2f", km(from, to)),
                "perhaps_time", r.get("perhaps_time"), "pick_code", String.format("%04d", random.nextInt(10000)),
                "rider_lat", 0.0, "rider_lng", 0.0, "store_lat", from == null ? 0.0 : from[1],
                "store_lng", from == null ? 0.0 : from[0], "is_rider_choice", r.num("is_rider_choice", 0),
                "goods_desc", r.get("goods_desc"), "_user", user, "_created", now());
        orders.put(no, o);
        return ok(m("order_no", no, "order_fee", o.get("order_fee")));
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double d) {
        return String.format("%.2f", d);
    }

    /** "lng,lat" → {lng, lat}, or null. */
    private static double[] lonlat(String s) {
        String[] p = s.split(",");
        try {
            return p.length == 2 ? new double[] {Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]), dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** Unpaid orders past the payment window are cancelled. */
    private void expire() {
        for (Map<String, Object> o : orders.values()) {
            if ((int) o.get("order_status") == 0 && now() - (long) o.get("_created") >= PAY_SECONDS * 1000) {
                o.put("order_status", 5);
            }
        }
    }

    /** Copy without the internal "_" keys. */
    private static Map<String, Object> strip(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>();
        o.forEach((k, x) -> {
            if (!k.startsWith("_")) v.put(k, x);
        });
        return v;
    }

    private Map<String, Object> view(Map<String, Object> o) {
        Map<String, Object> v = strip(o);
        if ((int) o.get("order_status") == 0) {
            v.put("payment_countdown", (int) Math.max(0, PAY_SECONDS - (now() - (long) o.get("_created")) / 1000));
        }
        return v;
    }

    private Map<String, Object> page(Req r, java.util.function.Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> all = new ArrayList<>(orders.values().stream().filter(filter).toList());
        Collections.reverse(all);
        int limit = Math.max(1, r.num("limit", 20)), from = (Math.max(1, r.num("page", 1)) - 1) * limit;
        return m("list", all.stream().skip(from).limit(limit).map(this::view).toList(), "total", all.size(),
                "page", Math.max(1, r.num("page", 1)));
    }

    /** Status changes: 1 paid (owner), 2 grabbed (certified rider), 3 picked up with photos, 4 delivered with the pick code, 5 cancelled. */
    private Object change(Req r, String to) {
        String user = r.get("user_id");
        Map<String, Object> o = orders.get(r.get("order_no"));
        if (o == null) return fail("订单不存在");
        int from = (int) o.get("order_status");
        boolean owner = user.equals(o.get("_user")), driver = user.equals(o.get("_driver"));
        switch (to) {
            case "1" -> {
                if (!owner || from != 0) return fail("订单不是待付款状态");
            }
            case "2" -> {
                if (from != 1) return fail("订单已被抢或不可接");
                Map<String, Object> rv = reviews.get(user);
                if (rv == null || (int) rv.get("review_status") != 2) return fail("请先完成骑手认证");
                o.putAll(m("_driver", user, "driver_name", rv.get("name"), "driver_mobile",
                        phoneByUser.getOrDefault(user, ""), "grab_time", now() / 1000));
            }
            case "3" -> {
                if (!driver || from != 2) return fail("订单不是待取货状态");
                if (r.get("img_list").isEmpty()) return fail("请先上传取货照片");
                o.put("img_list", r.get("img_list"));
            }
            case "4" -> {
                if (!driver || from != 3) return fail("订单不是配送中状态");
                if (!r.get("pick_code").equals(o.get("pick_code"))) return fail("取件码错误");
                o.put("_delivered", now());
            }
            case "5" -> {
                if (driver && from == 2) {
                    o.putAll(m("_driver", null, "driver_name", "", "driver_mobile", "", "grab_time", 0L));
                    to = "1";
                } else if (!owner || from > 1) {
                    return fail("当前状态不能取消");
                }
            }
            default -> {
                return fail("状态无效");
            }
        }
        o.put("order_status", Integer.parseInt(to));
        return ok(m("order_no", o.get("order_no"), "order_status", o.get("order_status")));
    }

    // ---- rider: certification, medals, wallet ----

    private List<Map<String, Object>> delivered(String user) {
        return orders.values().stream().filter(o -> user.equals(o.get("_driver")) && (int) o.get("order_status") == 4).toList();
    }

    /** total_num, night_num (delivered 22:00-05:59), morning_num (06:00-08:59). */
    private Map<String, Object> userInfo(String user) {
        List<Map<String, Object>> done = delivered(user);
        List<Integer> hours = done.stream().map(o -> LocalDateTime.ofInstant(Instant.ofEpochMilli((long) o.get("_delivered")),
                clock.getZone()).getHour()).toList();
        Map<String, Object> rv = reviews.get(user);
        return m("user_id", toInt(user), "review_status", rv == null ? 0 : rv.get("review_status"),
                "name", rv == null ? "" : rv.get("name"), "mobile", phoneByUser.getOrDefault(user, ""),
                "total_num", done.size(), "night_num", hours.stream().filter(h -> h >= 22 || h < 6).count(),
                "morning_num", hours.stream().filter(h -> h >= 6 && h < 9).count());
    }

    private Object reviewSubmit(Req r) {
        String user = r.get("user_id");
        if (user.isEmpty() || r.get("name").isEmpty() || !r.get("id_card").matches("\\d{17}[\\dXx]")) {
            return fail("姓名或身份证号无效");
        }
        Map<String, Object> rv = reviews.get(user);
        if (rv != null && (int) rv.get("review_status") == 2) return fail("已认证");
        reviews.put(user, m("name", r.get("name"), "id_card", r.get("id_card"), "other_img", r.get("other_img"),
                "oaid", r.get("oaid"), "channel", r.get("channel"), "pkg_name", r.get("pkg_name"), "review_status", 1));
        return ok(m("review_status", 1));
    }

    /** Task types 1..4 = the medals: 10 and 100 deliveries, 5 at night, 5 in the morning; each paid once. */
    private Object taskReward(Req r) {
        String user = r.get("user_id");
        int type = r.num("type", 0);
        Map<String, Object> info = userInfo(user);
        boolean met = switch (type) {
            case 1 -> (int) info.get("total_num") >= 10;
            case 2 -> (int) info.get("total_num") >= 100;
            case 3 -> (long) info.get("night_num") >= 5;
            case 4 -> (long) info.get("morning_num") >= 5;
            default -> false;
        };
        if (!met) return fail("任务未完成");
        if (wallet.stream().anyMatch(w -> user.equals(w.get("_user")) && Integer.valueOf(type).equals(w.get("_task")))) {
            return fail("奖励已领取");
        }
        wallet.add(m("type", 3, "order_no", "", "amount", TASK_REWARD, "record_date", time(now()), "_user", user,
                "_task", type, "_at", now()));
        return ok(m("amount", TASK_REWARD));
    }

    /** Balance entries, newest first: 1 income per delivered order (its fee), 2 withdrawal, 3 task reward; type 0 = all. */
    private List<Map<String, Object>> walletOf(String user, int type) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> o : delivered(user)) {
            all.add(m("type", 1, "order_no", o.get("order_no"), "amount", Double.parseDouble((String) o.get("order_fee")),
                    "record_date", time((long) o.get("_delivered")), "_at", o.get("_delivered")));
        }
        wallet.stream().filter(w -> user.equals(w.get("_user"))).forEach(all::add);
        return all.stream().filter(w -> type == 0 || w.get("type").equals(type))
                .sorted(Comparator.comparing(w -> -(long) w.get("_at"))).map(StubServer::strip).toList();
    }

    private double balance(String user) {
        double sum = 0;
        for (Map<String, Object> w : walletOf(user, 0)) sum += (w.get("type").equals(2) ? -1 : 1) * (double) w.get("amount");
        return Math.round(sum * 100) / 100.0;
    }

    private Object cashExpand(Req r) {
        String user = r.get("user_id");
        double amount = r.dbl("amount");
        if (!(amount >= 0.01) || amount > balance(user) + 1e-9) return fail("提现金额无效或超过余额");
        wallet.add(m("type", 2, "order_no", "", "amount", Math.round(amount * 100) / 100.0, "record_date", time(now()),
                "status", 0, "_user", user, "_at", now()));
        return ok(List.of(money(balance(user))));
    }

    // ---- payment ----

    private Object alipayOrder(Req r) {
        Map<String, Object> o = orders.get(r.get("product_order_id"));
        if (o == null) return fail("订单不存在");
        if ((int) o.get("order_status") != 0) return fail("订单无需支付");
        double amount = r.dbl("amount");
        if (!(amount > 0)) return fail("金额无效");
        String payNo = "P" + id();
        payments.put(payNo, m("order_no", o.get("order_no"), "amount", money(amount), "user_id", r.get("user_id"), "paid", false));
        String biz = Json.write(m("out_trade_no", payNo, "total_amount", money(amount), "subject", r.get("pay_info"),
                "product_code", r.get("product_class")));
        String str = "app_id=stubserver&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&sign=" + URLEncoder.encode(r.get("sign"), StandardCharsets.UTF_8);
        return ok(m("order_str", str, "out_trade_no", payNo));
    }

    // ---- third parties ----

    private String baiduToken() {
        String t = "24." + UUID.randomUUID().toString().replace("-", "");
        // Tokens stay valid while the server runs; Baidu's stop working once expires_in has
        // passed.
        baiduTokens.add(t);
        return t;
    }

    /** No recognition here: a valid request answers Baidu's own "no match" label with score 0. */
    private Object classify(Req r, int kind) {
        long logId = now() * 1000 + random.nextInt(1000);
        if (!baiduTokens.contains(r.get("access_token"))) {
            return m("log_id", logId, "error_code", 110, "error_msg", "Access token invalid or no longer valid");
        }
        // Any non-empty image passes; Baidu also rejects one that does not decode as a supported
        // picture.
        if (r.get("image").isEmpty()) return m("log_id", logId, "error_code", 216200, "error_msg", "empty image");
        Map<String, Object> hit = m("name", NO_MATCH[kind], "score", 0.0);
        if (r.num("baike_num", 0) > 0) hit.put("baike_info", m("baike_url", "", "image_url", "", "description", ""));
        return m("log_id", logId, "result_num", 1, "result", List.of(hit));
    }

    /** No recognition here: passes an image that decodes to bytes (code 0, msg "ok"), else says why. */
    private Object recognize(Req r) {
        String pic = r.get("pic").isEmpty() ? r.get("image") : r.get("pic");
        int size;
        try {
            size = Base64.getMimeDecoder().decode(pic.replaceFirst("^data:[^,]*,", "")).length;
        } catch (IllegalArgumentException e) {
            size = -1;
        }
        return m("code", 0, "msg", size > 0 ? "ok" : size == 0 ? "图片为空" : "图片格式错误",
                "data", m("typeid", r.get("typeid"), "size", Math.max(0, size)));
    }

    /** No moderation here: an image stored on this server passes with no risk label; an unknown one is not found. */
    private Object moderate(Req r) {
        String url = r.get("url").isEmpty() ? r.get("image_url") : r.get("url");
        String path = url.isEmpty() ? "" : URI.create(url.replace(" ", "%20")).getPath();
        String key = path == null || path.isEmpty() ? null : files.containsKey(path) ? path
                : files.keySet().stream().filter(k -> k.endsWith(path) || path.endsWith(k)).findFirst().orElse(null);
        if (key == null) return m("code", 404, "msg", "图片不存在", "data", null);
        return ok(m("url", url, "risk_level", "none", "labels", List.of(), "size", files.get(key).length));
    }

    private Object questions(Req r) {
        List<Map<String, Object>> list = new ArrayList<>(questions.stream()
                .filter(q -> r.get("subject").isEmpty() || q[0].equals(r.get("subject")))
                .filter(q -> r.get("model").isEmpty() || q[1].equalsIgnoreCase(r.get("model")))
                .map(q -> m("id", q[2], "question", q[3], "item1", q[4], "item2", q[5], "item3", q[6], "item4", q[7],
                        "answer", q[8], "explains", q[9], "url", "")).toList());
        if ("rand".equals(r.get("testType"))) Collections.shuffle(list, random);
        return m("error_code", 0, "reason", "ok", "result", list);
    }

    private Object sensitive(Req r) {
        String text = r.get("text");
        List<String> hits = sensitive.stream().filter(text::contains).toList();
        for (String w : hits) text = text.replace(w, "*".repeat(w.length()));
        return ok(m("is_sensitive", !hits.isEmpty(), "words", hits, "text", text));
    }

    /** Jisu envelope: status 0 = ok. */
    private Map<String, Object> jisu(Req r, Object result) {
        // Any non-empty appkey passes; Jisu also rejects a key it does not know.
        if (r.get("appkey").isEmpty()) return m("status", 101, "msg", "APPKEY为空或不存在", "result", null);
        return m("status", 0, "msg", "ok", "result", result);
    }

    private Object track(Req r) {
        String type = r.get("type"), number = r.get("number"), mobile = r.get("mobile");
        List<String[]> steps = express.stream().filter(e -> e[0].equals("T") && e[2].equalsIgnoreCase(number)
                && (type.isEmpty() || type.equalsIgnoreCase("auto") || e[1].equalsIgnoreCase(type))
                && (e[3].isEmpty() || mobile.isEmpty() || e[3].endsWith(mobile.substring(Math.max(0, mobile.length() - 4)))))
                .sorted(Comparator.comparing((String[] e) -> e[4]).reversed()).toList();
        String found = steps.isEmpty() ? type : steps.get(0)[1];
        String name = express.stream().filter(e -> e[0].equals("C") && e[1].equals(found)).map(e -> e[2]).findFirst().orElse("");
        boolean signed = !steps.isEmpty() && steps.get(0)[5].contains("签收");
        Map<String, Object> res = m("number", number, "type", found, "typename", name,
                "list", steps.stream().map(e -> m("time", e[4], "status", e[5])).toList(),
                "deliverystatus", steps.isEmpty() ? 0 : signed ? 3 : 2, "issign", signed ? 1 : 0);
        Map<String, Object> out = jisu(r, res);
        if (steps.isEmpty() && out.get("result") != null) out.putAll(m("status", 205, "msg", "没有信息"));
        return out;
    }

    /** A list's order_status is its tab: 0 all, 1 unpaid, 2 ongoing (paid to delivering), 3 completed, 4 cancelled. */
    static boolean inGroup(int tab, int status) {
        return switch (tab) {
            case 1 -> status == 0;
            case 2 -> status >= 1 && status <= 3;
            case 3 -> status == 4;
            case 4 -> status == 5;
            default -> true;
        };
    }
}
