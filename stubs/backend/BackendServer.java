// Stand-in for the app's backend server, written for running and testing: a small working replacement of the API of
// http/ApiService.java, in memory, on 127.0.0.1, served by path. Answers {"result":..,"message":{"code","messageInfo",
// "serverTime"}}; when a call needs a login, code 301 (login expired) for an unknown accessToken and 401 for none. Catalog
// and rules come from catalog.json; a period's draw picks one of the codes sold. Payments stay unpaid until markPaid().
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.stream.Collectors.toList;

public final class BackendServer {
    static final ZoneId Z = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE, TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Comparator<S> NEWEST = (a, b) -> Long.compare(b.id, a.id);
    final Gson gson = new Gson();
    final JsonObject cat;
    final HttpServer http;
    final List<Route> routes = new ArrayList<>();
    final Map<Long, U> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> phoneCodes = new HashMap<>();
    final Map<Integer, P> products = new LinkedHashMap<>();
    final Map<String, Per> periods = new HashMap<>();
    final List<O> orders = new ArrayList<>();
    final Map<String, Pay> pays = new LinkedHashMap<>();
    final List<S> shares = new ArrayList<>();
    final List<M> feedback = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    long seq = 10000;

    static class M extends LinkedHashMap<String, Object> { }
    static class U {
        long id, amount, quick, cash, coin, luck; String name, avatar, phone = "", wx, pushId; Long inviter, pending;
        final List<M> addrs = new ArrayList<>(), luckRec = new ArrayList<>(), payRec = new ArrayList<>(), cashRec = new ArrayList<>(), coinRec = new ArrayList<>(), wds = new ArrayList<>();
        final Set<Long> favs = new LinkedHashSet<>(), envelopes = new HashSet<>(), friendsClaimed = new HashSet<>();
        final Map<String, int[]> daily = new HashMap<>();
        final Map<String, G> games = new HashMap<>();
    }
    static class G { String day; int used; char[] slots; long[] pending; }
    static class P { long id, price, discount, snapUp, deposit; int stock, sold, source; String name, cat; List<String> flags = new ArrayList<>(), photos = new ArrayList<>(); JsonArray specs; final Map<String, Integer> inv = new HashMap<>(); }
    static class Per { String id, code = ""; boolean drawn; final Map<Long, Integer> seq = new HashMap<>(); }
    static class O {
        long id, user, product, price, deposit, created, payTime, delivered, endTime; int status, fund, source, num = 1;
        String sku, period, address, name, phone, tracking; boolean shared, claimed;
        final List<String> codes = new ArrayList<>(); final List<M> track = new ArrayList<>();
    }
    static class Pay { String id, kind, period, sku; long user, order, amount, product; List<String> codes; boolean paid; }
    static class S { long id, user, order; String content; List<String> photos; }
    static class Fail extends RuntimeException { final int code; Fail(int c, String m) { super(m); code = c; } }
    interface H { Object run(Rq q); }
    static class Route { final String method; final String[] segs; final H h; Route(String m, String p, H h) { method = m; segs = p.split("/"); this.h = h; } }

    final class Rq {
        final Map<String, String> pp = new HashMap<>(); final Map<String, List<String>> qs = new HashMap<>();
        JsonObject b = new JsonObject(); U user; String token;
        String q(String k) { List<String> v = qs.get(k); return v == null ? null : v.get(0); }
        String q(String k, String d) { String v = q(k); return v == null ? d : v; }
        int qi(String k, int d) { try { return Integer.parseInt(q(k)); } catch (Exception e) { return d; } }
        long ql(String k) { return num(q(k), k); }
        long pl(String k) { return num(pp.get(k), k); }
        String bs(String k) { JsonElement e = b.get(k); return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
        long bl(String k) { return num(bs(k), k); }
        U me() { if (user == null) throw token == null ? new Fail(401, "请先登录") : new Fail(301, "登录已过期"); return user; }
    }
    static long num(String s, String k) { try { return (long) Double.parseDouble(s); } catch (Exception e) { throw new Fail(4000, "参数错误: " + k); } }

    // ---- public API for the run and the tests ----
    public static BackendServer start(int port) {
        try { return new BackendServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); }
    // Marks a payment (payOrderId) paid: deposit codes join the draw, a purchase or final payment goes to status 3.
    public synchronized boolean markPaid(String payOrderId) {
        Pay y = pays.get(payOrderId);
        if (y == null || y.paid) return false;
        U u = users.get(y.user); P p = products.get((int) y.product); y.paid = true;
        if (y.kind.equals("deposit")) {
            if (per(y.period).drawn) { y.period = curPeriod(); y.codes = newCodes(y.period, p.id, y.codes.size()); }
            y.order = addCodes(u, p, y.period, y.sku, y.codes, y.amount).id;
        } else {
            O o = order(y.order); o.status = 3; o.payTime = now();
            if (y.kind.equals("buy")) { p.inv.put(o.sku, inv(p, o.sku) - o.num); p.sold += o.num; }
        }
        ledger(u.payRec, p.name, y.amount, 2, y.order);
        return true;
    }
    // The latest unpaid payOrderId of a user (userId > 0) or of an order (orderId > 0), or null.
    public synchronized String pendingPayment(long userId, long orderId) {
        String id = null;
        for (Pay y : pays.values()) if (!y.paid && (userId > 0 && y.user == userId || orderId > 0 && y.order == orderId)) id = y.id;
        return id;
    }
    public synchronized boolean ship(long orderId) {
        O o = order(orderId);
        if (o.status != 3) return false;
        o.status = 4; o.delivered = now(); o.tracking = "SF" + (1000000000L + o.id);
        o.track.add(m("context", "已发货 " + cs("logistics") + " " + o.tracking, "time", fmt(o.delivered), "ftime", fmt(o.delivered)));
        return true;
    }
    // Draws a period now, whatever its draw time; returns its lottery code ("" when no code was sold).
    public synchronized String draw(String period) { Per p = per(period); return p.drawn ? p.code : doDraw(p); }
    public synchronized String currentPeriod() { return curPeriod(); }
    public synchronized String login(String wxCode) { return (String) loginUser(wxCode, 0).get("accessToken"); }
    public synchronized long userId(String token) { return tokens.getOrDefault(token, 0L); }
    public synchronized JsonObject user(long userId) {
        U u = users.get(userId); M v = userView(u);
        v.put("luck", u.luck); v.put("addresses", u.addrs); v.put("favorites", u.favs);
        return gson.toJsonTree(v).getAsJsonObject();
    }
    public synchronized String phoneCode(String phone) { return phoneCodes.get(phone); }
    public synchronized List<M> feedback() { return feedback; }
    public synchronized long addProduct(String json) { return addProduct(JsonParser.parseString(json).getAsJsonObject()).id; }
    // Adds a code order of the current period (n codes, the given status, e.g. 2 = won) for a user; returns its id.
    public synchronized long addOrder(long userId, long productId, int n, int status) {
        O o = addCodes(users.get(userId), prod("" + productId), curPeriod(), "" + productId, newCodes(curPeriod(), productId, n), 0);
        o.status = status;
        return o.id;
    }
    public synchronized void credit(long userId, long amount, long cash, long coin) {
        U u = users.get(userId); u.amount += amount; u.cash += cash; u.coin += coin;
        if (cash != 0) ledger(u.cashRec, "平台奖励", Math.abs(cash), cash > 0 ? 1 : 2, 0);
        if (coin != 0) ledger(u.coinRec, "平台奖励", Math.abs(coin), coin > 0 ? 1 : 2, 0);
    }

    BackendServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(BackendServer.class.getResourceAsStream("/backend/catalog.json"), UTF_8)) {
            cat = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement e : cat.getAsJsonArray("products")) addProduct(e.getAsJsonObject());
        for (JsonElement e : cat.getAsJsonArray("users")) {
            U u = newUser(s(e, "name"), s(e, "avatar"));
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("buys")) addOrder(u.id, p.getAsLong(), 1, 1);
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---- HTTP ----
    void on(String method, String path, H h) { routes.add(new Route(method, path, h)); }

    void handle(HttpExchange ex) {
        try {
            URI uri = ex.getRequestURI(); // a path starting with "//" parses as an authority
            String path = ((uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "") + uri.getRawPath())
                    .replaceAll("/+", "/").replaceAll("^/|/$", ""), method = ex.getRequestMethod();
            ByteArrayOutputStream bo = new ByteArrayOutputStream(); byte[] buf = new byte[8192];
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) bo.write(buf, 0, n);
            if (path.matches("(img|upload|files)/.*")) { raw(ex, method, path, bo.toByteArray()); return; }
            Rq q = new Rq(); String body = bo.toString("UTF-8").trim();
            form(uri.getRawQuery(), q.qs);
            if (body.startsWith("{")) q.b = JsonParser.parseString(body).getAsJsonObject();
            JsonElement res = JsonNull.INSTANCE; int code = 200; String info = "成功";
            synchronized (this) {
                for (String t : ex.getRequestHeaders().getOrDefault("accessToken", new ArrayList<>())) {
                    q.token = t;
                    if (tokens.containsKey(t)) { q.user = users.get(tokens.get(t)); break; }
                }
                try {
                    settle();
                    Route r = find(method, path, q.pp);
                    if (r == null) throw new Fail(404, "no such endpoint: " + method + " /" + path);
                    res = gson.toJsonTree(r.h.run(q));
                } catch (Fail f) { code = f.code; info = f.getMessage(); } catch (RuntimeException e) { code = 500; info = String.valueOf(e); }
            }
            JsonObject msg = new JsonObject(), env = new JsonObject();
            msg.addProperty("code", code); msg.addProperty("messageInfo", info); msg.addProperty("serverTime", now());
            env.add("result", res); env.add("message", msg);
            send(ex, code == 404 ? 404 : 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(UTF_8));
        } catch (Exception e) {
            try { send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8)); } catch (IOException ignored) { }
        }
    }
    // Images made in code, and the share-photo upload (PUT upload/x, GET files/x).
    void raw(HttpExchange ex, String method, String path, byte[] in) throws IOException {
        String name = path.substring(path.indexOf('/') + 1), type = "application/octet-stream";
        byte[] out = null;
        // Any img/ path yields a freshly drawn 16×16 PNG in one colour taken from the name's hash,
        // so every image URL answers 200 even though no image file was ever stored.
        if (path.startsWith("img/")) {
            BufferedImage im = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 256; i++) im.setRGB(i % 16, i / 16, 0x808080 | (name.hashCode() & 0x7f7f7f));
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(im, "png", o); out = o.toByteArray(); type = "image/png";
        } else synchronized (this) {
            // An upload is accepted on any PUT with no check of its headers or of a signed target.
            // Its bytes live only in this in-memory map, which files/ serves back, answering 404
            // for an unknown name.
            if (path.startsWith("upload/") && method.equals("PUT")) { files.put(name, in); out = new byte[0]; }
            else if (path.startsWith("files/")) out = files.get(name);
        }
        send(ex, out == null ? 404 : 200, type, out == null ? new byte[0] : out);
    }
    Route find(String method, String path, Map<String, String> pp) {
        String[] s = path.split("/");
        Route best = null; int bestN = 99;
        for (Route r : routes) {
            int n = 0; boolean ok = r.method.equals(method) && r.segs.length == s.length;
            for (int i = 0; i < s.length && ok; i++) if (r.segs[i].startsWith("{")) n++; else ok = r.segs[i].equals(s[i]);
            if (ok && n < bestN) { best = r; bestN = n; }
        }
        for (int i = 0; best != null && i < s.length; i++) if (best.segs[i].startsWith("{")) pp.put(best.segs[i].replaceAll("[{}]", ""), dec(s[i]));
        return best;
    }
    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
        ex.close();
    }
    static void form(String s, Map<String, List<String>> out) {
        if (s != null) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) out.computeIfAbsent(dec(i < 0 ? kv : kv.substring(0, i)), k -> new ArrayList<>()).add(i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }
    static String dec(String s) { try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; } }

    // ---- helpers ----
    static M m(Object... kv) { M r = new M(); for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]); return r; }
    static String s(JsonElement o, String k) { JsonElement e = o.getAsJsonObject().get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }
    static long l(JsonElement o, String k) { JsonElement e = o.getAsJsonObject().get(k); return e == null || e.isJsonNull() ? 0 : e.getAsLong(); }
    static List<String> strs(JsonElement e) {
        List<String> r = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) r.add(x.getAsString());
        else if (e != null && !e.isJsonNull()) for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) r.add(x.trim());
        return r;
    }
    static <T, R> List<R> map(Stream<T> s, Function<T, R> f) { return s.map(f).collect(toList()); }
    static <T> List<T> where(Collection<T> c, Predicate<T> f) { return c.stream().filter(f).collect(toList()); }
    static <T> List<T> slice(List<T> all, Rq q) {
        int i = Math.max(1, q.qi("pageIndex", 1)), n = Math.max(1, q.qi("pageSize", 10)), from = Math.min(all.size(), (i - 1) * n);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }
    static M paged(List<?> all, Rq q) { return m("nextPageIndex", Math.max(1, q.qi("pageIndex", 1)) + 1, "list", slice(all, q)); }
    int ci(String k) { return cat.get(k).getAsInt(); }
    String cs(String k) { return cat.get(k).getAsString(); }
    static long now() { return System.currentTimeMillis(); }
    static String fmt(long t) { return TS.format(Instant.ofEpochMilli(t).atZone(Z)); }
    static String today() { return LocalDate.now(Z).format(DAY); }
    String img(String p) { return p.isEmpty() || p.startsWith("http") ? p : baseUrl() + p; }
    String photo(P p) { return img(p.photos.isEmpty() ? "" : p.photos.get(0)); }
    List<String> imgs(List<String> l) { return map(l.stream(), this::img); }
    void ledger(List<M> l, String name, long amount, int action, long orderId) {
        l.add(0, m("id", ++seq, "name", name, "amount", amount, "createTime", fmt(now()), "action", action, "orderId", orderId));
    }
    M findId(List<M> l, long id, int code, String msg) { return must(l.stream().filter(x -> x.get("id").equals(id)).findFirst().orElse(null), code, msg); }

    // ---- rules ----
    U newUser(String name, String avatar) {
        U u = new U(); u.id = ++seq; u.name = name == null ? "用户" + u.id : name; u.avatar = avatar;
        users.put(u.id, u);
        return u;
    }
    /**
     * The authorization code is used as the account key: the same code always logs in the same
     * user and is never exchanged with WeChat. A real WeChat login code works only once and must
     * be traded with WeChat's servers for the user's identity.
     */
    M loginUser(String code, int invite) {
        if (code == null || code.isEmpty()) throw new Fail(4001, "授权码无效");
        U u = users.values().stream().filter(x -> code.equals(x.wx)).findFirst().orElse(null);
        if (u == null) {
            u = newUser(null, "img/u" + (seq + 1) + ".png"); u.wx = code; u.quick = ci("newUserQuick");
            if (users.containsKey((long) invite) && invite != u.id) u.pending = (long) invite;
        }
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return m("accessToken", t, "name", u.name, "sex", 0, "avatar", img(u.avatar));
    }
    P addProduct(JsonObject e) {
        P p = gson.fromJson(e, P.class);
        if (p.specs == null) p.specs = new JsonArray();
        products.put((int) p.id, p);
        return p;
    }
    P prod(String id) {
        return must(id != null && id.matches("\\d{1,9}") ? products.get(Integer.parseInt(id)) : null, 4009, "商品不存在");
    }
    O order(long id) { for (O o : orders) if (o.id == id) return o; throw new Fail(4009, "订单未找到"); }
    O myOrder(U u, long id) { O o = order(id); if (o.user != u.id) throw new Fail(4009, "订单未找到"); return o; }
    P pr(O o) { return products.get((int) o.product); }
    static <T> T must(T v, int code, String msg) { if (v == null) throw new Fail(code, msg); return v; }
    int inv(P p, String key) { return p.inv.getOrDefault(key, p.stock); }
    // Canonical SKU key "productId-attr_attr" (attr ids sorted as strings, one per non-empty spec group), or "productId".
    String skuKey(P p, String raw) {
        String a = raw == null ? "" : raw.contains("-") ? raw.substring(raw.lastIndexOf('-') + 1) : raw.equals("" + p.id) ? "" : raw;
        TreeSet<String> ids = new TreeSet<>(Arrays.asList(a.split("_")));
        ids.remove("");
        int n = 0;
        for (JsonElement g : p.specs) {
            JsonArray at = g.getAsJsonObject().getAsJsonArray("attrs"); int k = 0;
            for (JsonElement x : at) if (ids.contains(s(x, "id"))) k++;
            if (k > 1 || k == 0 && at.size() > 0) throw new Fail(4028, "规格不存在");
            n += k;
        }
        if (n != ids.size()) throw new Fail(4028, "规格不存在");
        return ids.isEmpty() ? "" + p.id : p.id + "-" + String.join("_", ids);
    }
    List<String[]> specPairs(P p, String key) {
        List<String[]> r = new ArrayList<>(); List<String> ids = Arrays.asList(key.substring(key.indexOf('-') + 1).split("_"));
        for (JsonElement g : p.specs) for (JsonElement x : g.getAsJsonObject().getAsJsonArray("attrs"))
            if (key.contains("-") && ids.contains(s(x, "id"))) r.add(new String[]{s(g, "name"), s(x, "name")});
        return r;
    }
    // Periods are draw days (yyyyMMdd, drawn at drawHour); the current one is the next not yet drawn.
    String curPeriod() {
        ZonedDateTime n = ZonedDateTime.now(Z);
        LocalDate d = n.getHour() >= ci("drawHour") ? n.toLocalDate().plusDays(1) : n.toLocalDate();
        while (per(d.format(DAY)).drawn) d = d.plusDays(1);
        return d.format(DAY);
    }
    Per per(String id) {
        if (id == null || !id.matches("\\d{8}")) throw new Fail(4000, "期号错误");
        return periods.computeIfAbsent(id, k -> { Per p = new Per(); p.id = k; return p; });
    }
    // The period asked for, else the latest drawn one, else the current one.
    String perArg(String p) {
        return p != null && !p.isEmpty() ? per(p).id : periods.values().stream().filter(x -> x.drawn).map(x -> x.id).max(Comparator.naturalOrder()).orElseGet(this::curPeriod);
    }
    long drawTime(String id) { return LocalDate.parse(id, DAY).atTime(ci("drawHour"), 0).atZone(Z).toInstant().toEpochMilli(); }
    // A product's codes of a period are numbered from 1000001.
    List<String> newCodes(String period, long product, int n) {
        Per p = per(period); List<String> l = new ArrayList<>(); int seq = p.seq.getOrDefault(product, 0);
        for (int i = 0; i < n; i++) l.add(String.valueOf(1000000 + ++seq));
        p.seq.put(product, seq);
        return l;
    }
    O codeOrder(U u, P p, String period) {
        for (O o : orders) if (o.user == u.id && o.product == p.id && o.source == 0 && period.equals(o.period) && o.status != 7) return o;
        return null;
    }
    O newOrder(U u, P p, String sku) {
        O o = new O(); o.id = ++seq; o.user = u.id; o.product = p.id; o.sku = sku; o.price = p.discount; o.created = now();
        orders.add(o);
        return o;
    }
    O addCodes(U u, P p, String period, String sku, List<String> codes, long deposit) {
        O o = codeOrder(u, p, period);
        if (o == null) { o = newOrder(u, p, sku); o.period = period; o.status = 1; o.endTime = drawTime(period) + 3 * 86400000L; }
        o.codes.addAll(codes); o.deposit += deposit;
        return o;
    }
    void checkMax(U u, P p, String period, int n) {
        O o = codeOrder(u, p, period);
        if ((o == null ? 0 : o.codes.size()) + n > ci("maxCodes")) throw new Fail(4029, "本期抽奖码已达上限");
    }
    // The draw: one code among those sold in the period; in each product its holder wins.
    String doDraw(Per p) {
        p.drawn = true;
        List<O> os = where(orders, o -> p.id.equals(o.period) && o.status == 1 && !o.codes.isEmpty());
        List<String> all = new ArrayList<>();
        os.forEach(o -> all.addAll(o.codes));
        if (all.isEmpty()) return p.code = "";
        Collections.sort(all);
        p.code = all.get(new Random(p.id.hashCode()).nextInt(all.size()));
        for (O o : os) if (o.codes.contains(p.code)) o.status = 2; else { o.status = 6; o.fund = o.deposit > 0 ? 1 : 0; }
        return p.code;
    }
    // Rules that follow time: draws due, unclaimed awards expiring, withdrawals whose invitation task is met.
    void settle() {
        for (Per p : new ArrayList<>(periods.values())) if (!p.drawn && drawTime(p.id) <= now()) doDraw(p);
        for (O o : orders) if (o.status == 2 && o.endTime < now()) o.status = 8;
        for (U u : users.values()) for (M w : u.wds) if (w.get("status").equals(4) && invitees(u).size() >= (int) w.get("need")) w.put("status", 1);
    }
    List<U> invitees(U u) { return where(users.values(), x -> x.inviter != null && x.inviter == u.id); }
    boolean hasPaid(U u) { return pays.values().stream().anyMatch(y -> y.user == u.id && y.paid); }
    boolean hasCodes(U u) { return orders.stream().anyMatch(o -> o.user == u.id && !o.codes.isEmpty()); }
    Pay pay(U u, String kind, long amount, long order, P p) {
        Pay y = new Pay(); y.id = String.valueOf(++seq); y.user = u.id; y.kind = kind; y.amount = amount; y.order = order; y.product = p.id;
        pays.put(y.id, y);
        return y;
    }
    /**
     * appId and partnerId are fixed values, and sign is only a 32-bit hash of the id, amount,
     * nonce and timestamp. WeChat Pay needs a sign made with the merchant key, so the payment SDK
     * cannot complete a payment with these values.
     */
    M wxPay(Pay y) {
        String ts = String.valueOf(now() / 1000), nonce = Long.toHexString(new Random().nextLong());
        return m("payOrderId", y.id, "appId", "wx00000000standin", "partnerId", "1900000000", "prepayId", "prepay" + y.id,
                "extPackage", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", Integer.toHexString(Objects.hash(y.id, y.amount, nonce, ts)));
    }
    // Lucky value of a task: v < 0 takes the task's value and daily limit from catalog.json.
    long addLuck(U u, String task, long v) {
        JsonArray a = cat.getAsJsonObject("luck").getAsJsonArray(task);
        if (v < 0) {
            if (a == null) throw new Fail(4000, "任务不存在");
            if (u.daily.computeIfAbsent(today() + task, k -> new int[1])[0]++ >= a.get(1).getAsInt()) throw new Fail(4030, "今日次数已用完");
            v = a.get(0).getAsLong();
        }
        u.luck += v;
        u.luckRec.add(0, m("taskCode", task, "createTime", fmt(now()), "amount", v));
        return v;
    }
    M bind(U u, U inviter) {
        if (u.inviter != null) return m("success", false, "message", "已绑定邀请人");
        if (inviter == null || inviter == u) return m("success", false, "message", "邀请码无效");
        u.inviter = inviter.id;
        try { addLuck(inviter, "T0006", -1); } catch (Fail ignored) { }
        return m("success", true, "message", "绑定成功");
    }
    JsonObject gameCat(String code) {
        JsonObject c = cat.getAsJsonObject("games").getAsJsonObject(code == null ? "" : code);
        if (c == null) throw new Fail(4000, "游戏不存在");
        return c;
    }
    G game(U u, String code) {
        G g = u.games.get(code);
        if (g == null || !today().equals(g.day)) {
            g = new G(); g.day = today(); g.slots = new char[(int) l(gameCat(code), "slots")]; Arrays.fill(g.slots, '0');
            u.games.put(code, g);
        }
        return g;
    }
    M stock(G g, String code, long type, long amount) {
        int total = (int) l(gameCat(code), "total");
        return m("amount", amount, "left", total - g.used, "rewardType", type, "total", total, "status", new String(g.slots));
    }
    // A spin or an opened egg: catalog.json's rewards in turn, held until the ad unlocks them (game/get/reward).
    M play(Rq q) {
        String code = q.q("taskCode"); G g = game(q.me(), code); JsonObject c = gameCat(code);
        if (g.used >= l(c, "total")) return stock(g, code, 3, 0);
        if (q.q("index") != null) {
            int i = q.qi("index", -1);
            if (i < 0 || i >= g.slots.length || g.slots[i] == '1') throw new Fail(4000, "该位置不可打开");
            g.slots[i] = '1';
        }
        JsonArray rw = c.getAsJsonArray("rewards"), r = rw.get(g.used++ % rw.size()).getAsJsonArray();
        g.pending = new long[]{r.get(0).getAsLong(), r.get(1).getAsLong()};
        return stock(g, code, g.pending[0], g.pending[1]);
    }
    List<M> envelopes(U u) {
        List<M> r = new ArrayList<>();
        for (JsonElement o : cat.getAsJsonArray("envelopes")) {
            long type = l(o, "taskType"), target = l(o, "targetTimes"), level = l(o, "level");
            long cur = Math.min(target, type == 0 ? invitees(u).size() : type == 1 ? invitees(u).stream().filter(this::hasPaid).count()
                    : shares.stream().filter(x -> x.user == u.id).count());
            r.add(m("currentTimes", cur, "level", level, "rewardNum", l(o, "rewardNum"), "status", u.envelopes.contains(level) ? 2 : cur >= target ? 1 : 0,
                    "targetTimes", target, "taskType", type));
        }
        return r;
    }
    List<M> rank(String period) {
        Map<Long, Integer> t = new HashMap<>(); List<M> r = new ArrayList<>();
        for (O o : orders) if (period.equals(o.period)) t.merge(o.user, o.codes.size(), Integer::sum);
        t.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            U u = users.get(e.getKey());
            r.add(m("userId", u.id, "userName", u.name, "avatar", img(u.avatar), "times", e.getValue(), "rank", r.size() + 1));
        });
        return r;
    }
    String rankPeriod(Rq q) { String c = curPeriod(); return "false".equals(q.q("today")) ? LocalDate.parse(c, DAY).minusDays(1).format(DAY) : c; }
    // A withdrawal record; status 1 = under review, 4 = waiting for the invitations it needs.
    M withdrawal(U u, String kind, long amount, long need, boolean quick) {
        M w = m("id", ++seq, "status", invitees(u).size() >= need ? 1 : 4, "createTime", fmt(now()), "amount", amount, "failReason", "",
                "kind", kind, "need", (int) need, "quick", quick);
        u.wds.add(0, w);
        return m("success", true, "message", "提交成功", "id", w.get("id"), "amount", amount, "status", w.get("status"));
    }
    JsonElement option(String list, String key, long v) {
        for (JsonElement e : cat.getAsJsonArray(list)) if (l(e, key) == v) return e;
        throw new Fail(4007, "提现行为错误");
    }
    List<M> wds(U u, String kind) { return where(u.wds, w -> kind.equals(w.get("kind"))); }
    String addrText(U u) { return u.addrs.stream().filter(a -> a.get("isDefault").equals(true)).map(a -> a.get("receiverCity") + "" + a.get("receiverRegion")).findFirst().orElse(""); }
    M addr(Rq q, M a) {
        for (String k : "receiverName receiverNumber receiverProvince receiverCity receiverRegion receiverStreet receiverAddressDetail".split(" ")) a.put(k, q.bs(k) == null ? "" : q.bs(k));
        if ("".equals(a.get("receiverName")) || "".equals(a.get("receiverNumber"))) throw new Fail(4000, "收货人和电话不能为空");
        a.put("isDefault", "true".equals(q.bs("isDefault")));
        return a;
    }
    M invitation(U u, long amount, int need) {
        List<M> fs = map(invitees(u).stream(), f -> m("avatar", img(f.avatar), "name", f.name, "success", hasPaid(f)));
        return m("amount", amount, "name", u.name, "code", "" + u.id, "downloadUrl", baseUrl() + "download", "needInvitCount", need, "alreadyInvitCount", fs.size(), "invits", fs);
    }

    // ---- views: field names are the entities' @SerializedName names ----
    M userView(U u) {
        return m("userId", u.id, "name", u.name, "avatar", img(u.avatar), "phone", u.phone, "invitationUserId", u.inviter == null ? "" : "" + u.inviter,
                "invited", u.inviter != null, "amount", u.amount, "quickAmount", u.quick, "address", addrText(u), "pushId", u.pushId,
                "cashAmount", u.cash, "baitaoCoinAmount", u.coin);
    }
    M sku(P p, U u) {
        String per = curPeriod(); O o = u == null ? null : codeOrder(u, p, per);
        List<M> specs = map(stream(p.specs), g -> m("typeName", s(g, "name"), "id", s(g, "id"), "typeValue", map(stream(g.getAsJsonObject().getAsJsonArray("attrs")),
                x -> m("id", s(x, "id"), "elementDescribe", s(x, "name"), "typeId", s(g, "id"), "productId", "" + p.id, "photoUrl", img(s(x, "photo")), "validCode", 1))));
        return m("id", "" + p.id, "name", p.name, "photo", photo(p), "snapUpPrice", p.snapUp, "price", p.price, "discountPrice", p.discount,
                "snapUpStatus", o == null ? 0 : o.codes.size() < ci("maxCodes") ? 1 : 2, "userNum", codeOrders(per).stream().filter(x -> x.product == p.id).count(),
                "photos", imgs(p.photos), "period", per, "hasFavories", u != null && u.favs.contains(p.id) ? 1 : 0, "buyCode", o == null ? new ArrayList<>() : o.codes,
                "orderStatus", o == null ? 0 : o.status, "orderId", o == null ? 0 : o.id, "status", 0, "source", p.source, "coupon", 0,
                "detailPhotos", imgs(p.photos), "specifications", specs, "bargainMoney", p.deposit, "sellCount", p.sold);
    }
    static Stream<JsonElement> stream(JsonArray a) { List<JsonElement> l = new ArrayList<>(); a.forEach(l::add); return l.stream(); }
    M orderSku(O o) {
        M r = sku(pr(o), null);
        r.put("buyCode", o.codes); r.put("period", o.period); r.put("orderStatus", o.status); r.put("orderId", o.id);
        return r;
    }
    List<M> deals(Predicate<JsonElement> f) {
        return map(stream(cat.getAsJsonArray("deals")).filter(f), d -> m("id", s(d, "id"), "name", s(d, "name"), "photo", img(s(d, "photo")), "price", l(d, "price"),
                "discountPrice", l(d, "discount"), "coupon", l(d, "coupon"), "source", l(d, "source"), "snapUpStatus", l(d, "snapUpStatus"), "orderUrl", "", "couponUrl", ""));
    }
    List<M> skus(Predicate<P> f, U u) { return map(products.values().stream().filter(f), p -> sku(p, u)); }
    // Category ids "0", "1", "3" are the app's own hot/new/sale tabs.
    Predicate<P> byCat(String id) {
        String flag = "0".equals(id) ? "hot" : "1".equals(id) ? "new" : "3".equals(id) ? "bargain" : null;
        return p -> flag == null ? p.cat.equals(id) : p.flags.contains(flag);
    }
    // OrderDetailInfo (list rows); OrderInfo (detail) adds to it.
    M orderDetail(O o) {
        P p = pr(o);
        return m("id", o.id, "name", p.name, "mainPhoto", photo(p), "price", p.price, "realPrice", o.price * o.num, "num", o.num,
                "earnestPrice", o.deposit, "finalPrice", Math.max(0, o.price * o.num - o.deposit), "status", o.status, "fundStatus", o.fund,
                "deductionProportion", cat.get("deduction").getAsDouble(), "period", o.period, "shared", o.shared,
                "lotteryTime", o.period == null ? null : fmt(drawTime(o.period)), "specifications", map(specPairs(p, o.sku).stream(), a -> a[1]),
                "productId", p.id, "source", o.source, "endTime", o.period == null ? null : o.endTime, "drainage", "", "buyCodes", o.codes);
    }
    M orderInfo(O o) {
        P p = pr(o); M r = orderDetail(o);
        r.putAll(m("specifications", map(specPairs(p, o.sku).stream(), a -> m("key", a[0], "value", a[1])), "userName", o.name,
                "userPhone", o.phone != null && o.phone.matches("\\d{1,18}") ? Long.parseLong(o.phone) : null,
                "orderCode", "BT" + fmt(o.created).replaceAll("\\D", "").substring(0, 8) + o.id, "deposit", o.deposit, "finalPayment", r.get("finalPrice"),
                "trackingNumber", o.tracking, "logisticsCompany", o.tracking == null ? null : cs("logistics"), "payType", 0, "createTime", fmt(o.created),
                "deliveryTime", o.delivered == 0 ? null : fmt(o.delivered), "productUrl", photo(p), "productName", p.name, "discountPrice", p.discount,
                "productNum", o.num, "payTime", o.payTime == 0 ? null : fmt(o.payTime), "shippingAddress", o.address, "depositPayable", p.deposit, "serverTime", now()));
        return r;
    }
    // Only a drawn winner names the period he won, his drawn code first: the app compares a listed user's first code with
    // the draw's, and reads a buyer with a period as its winner.
    M participant(O o) {
        U u = users.get(o.user); List<String> codes = new ArrayList<>(o.codes); String drawn = per(o.period).code;
        if (codes.remove(drawn)) codes.add(0, drawn);
        return m("avatar", img(u.avatar), "shared", o.shared ? 1 : 0, "level", won(o) ? 1 : 0, "amount", o.codes.size(),
                "period", won(o) && !drawn.isEmpty() ? o.period : null, "buyCode", codes, "product", orderSku(o), "userId", u.id, "userName", u.name);
    }
    M jackpotUser(O o) { M r = participant(o); r.keySet().retainAll(Arrays.asList("avatar", "userId", "userName", "buyCode", "product", "shared")); return r; }
    List<O> codeOrders(String period) { return where(orders, o -> period.equals(o.period) && !o.codes.isEmpty() && o.status != 7); }
    static boolean won(O o) { return o.status >= 2 && o.status <= 5 || o.status == 8; }
    List<O> winners(String period) { return per(period).drawn ? where(codeOrders(period), BackendServer::won) : new ArrayList<>(); }
    // UserLotteryInfo of a user for a period: prizeList all his products, jackpotList the won ones.
    M mine(U u, String period) {
        List<M> all = new ArrayList<>(), won = new ArrayList<>();
        long amount = 0; int claimed = 1;
        for (O o : where(codeOrders(period), o -> o.user == u.id)) {
            P p = pr(o);
            M pi = m("id", p.id, "name", p.name, "photo", photo(p), "price", p.discount, "buyCode", o.codes, "status", o.status, "orderStatus", o.status,
                    "prizeStatus", o.claimed ? 1 : 0, "orderInfo", won(o) ? orderInfo(o) : null, "drainage", "", "productId", p.id);
            all.add(pi);
            if (won(o)) won.add(pi);
            if (o.claimed) amount += o.codes.size() * (long) ci("consolation"); else if (o.status == 6) claimed = 0;
        }
        return m("period", period, "lotteryCode", per(period).code, "type", won.isEmpty() ? 0 : 1, "status", all.isEmpty() ? 0 : claimed, "amount", amount,
                "prizeList", all, "jackpotList", won);
    }
    // RewardOrderInfo per period of a user: every period joined, or only the won ones.
    List<M> periodRecords(long userId, boolean wonOnly) {
        U u = must(users.get(userId), 4009, "用户不存在");
        TreeMap<String, List<O>> byPer = new TreeMap<>(Comparator.reverseOrder());
        for (O o : orders) if (o.user == userId && o.period != null && !o.codes.isEmpty() && o.status != 7 && (!wonOnly || won(o)))
            byPer.computeIfAbsent(o.period, k -> new ArrayList<>()).add(o);
        return map(byPer.entrySet().stream(), e -> m("myInfo", m("id", u.id, "name", u.name, "avatar", img(u.avatar)), "prizeList", map(e.getValue().stream(), this::orderSku),
                "amount", e.getValue().stream().mapToLong(o -> o.codes.size()).sum(), "status", per(e.getKey()).drawn ? 1 : 0, "period", e.getKey(), "lotteryCode", per(e.getKey()).code));
    }
    List<M> shows(Predicate<S> f, Comparator<S> order) {
        return map(shares.stream().filter(f).sorted(order), s -> {
            O o = order(s.order); P p = pr(o); U u = users.get(s.user);
            return m("userId", u.id, "nickName", u.name, "userPhoto", img(u.avatar), "phaseNum", o.period == null ? "" : o.period, "content", s.content,
                    "productPhotos", imgs(p.photos), "productId", p.id, "address", addrText(u), "name", p.name, "snapUpPrice", "" + p.snapUp,
                    "price", p.price, "discountPrice", p.discount, "photos", s.photos, "prizeNum", o.period == null ? "" : per(o.period).code,
                    "shareId", s.id, "productStatus", o.status, "buyCodes", o.codes);
        });
    }

    // ---- the endpoints of ApiService ----
    void routes() {
        // users, login, phone
        on("POST", "api/v1/users/login", q -> loginUser(q.q("code"), q.qi("invite", 0)));
        on("POST", "api/v1/users/logout", q -> { q.me(); tokens.remove(q.token); return "退出成功"; });
        on("GET", "api/v1/users", q -> userView(q.me()));
        on("GET", "api/v1/users/{id}", q -> userView(must(users.get(q.pl("id")), 4009, "用户不存在")));
        on("PUT", "api/v1/users", q -> {
            U u = q.me();
            if (q.bs("name") != null) u.name = q.bs("name");
            if (q.bs("avatar") != null) u.avatar = q.bs("avatar");
            if (q.bs("pushId") != null) u.pushId = q.bs("pushId");
            return m("success", true);
        });
        on("GET", "api/v1/users/recommend/list", q -> slice(map(users.values().stream(), u -> m("userId", u.id, "avatar", img(u.avatar))), q));
        on("GET", "api/v1/users/message/code", q -> {
            String ph = q.q("phoneNumber", "");
            if (!ph.matches("1\\d{10}")) throw new Fail(4000, "手机号格式错误");
            // The code is only stored for phoneCode() to read and is never delivered, though the
            // reply says it was sent; a real SMS verification service texts it to the phone.
            phoneCodes.put(ph, String.format("%06d", new Random().nextInt(1000000)));
            return m("isSend", true, "message", "验证码已发送");
        });
        on("POST", "api/v1/users/phone", q -> {
            U u = q.me(); String ph = q.bs("phone");
            // a refusal is a reply with success false and the refusal's code as its message
            if (ph == null || !phoneCodes.getOrDefault(ph, "-").equals(q.bs("code"))) return m("success", false, "message", "H3000");
            if (users.values().stream().anyMatch(x -> x != u && ph.equals(x.phone))) return m("success", false, "message", "H4024");
            u.phone = ph; phoneCodes.remove(ph);
            return m("success", true, "message", "绑定成功");
        });
        // catalog, deals, favorites
        on("GET", "api/v1/category", q -> cat.get("categories"));
        on("GET", "api/v1/product/banner", q -> map(stream(cat.getAsJsonArray("banners")), b -> m("id", s(b, "id"), "productId", s(b, "productId"),
                "productName", prod(s(b, "productId")).name, "bannerPhoto", img(s(b, "photo")), "bannerStatus", 1, "sort", l(b, "id"))));
        on("GET", "api/v1/product/promotion", q -> skus(byCat(q.q("categoryId")), q.user));
        on("GET", "api/v1/product/list", q -> paged(skus(byCat(q.q("catId")), q.user), q));
        for (String f : new String[]{"new", "hot", "today", "bargainKill"}) on("GET", "api/v1/product/" + f, q -> paged(skus(p -> p.flags.contains(f.replace("Kill", "")), q.user), q));
        on("GET", "api/v1/product/detail/{id}", q -> sku(prod(q.pp.get("id")), q.user));
        on("GET", "api/v1/product/relation", q -> {
            P p = prod(q.q("productId"));
            List<M> r = skus(x -> x != p && x.cat.equals(p.cat), q.user);
            r.addAll(skus(x -> !x.cat.equals(p.cat), q.user));
            return paged(r, q);
        });
        on("GET", "api/v1/specification", q -> {
            P p = prod(q.q("productId")); String key = skuKey(p, q.q("sku"));
            return m("id", key, "skuId", key, "price", p.price, "snapUpPrice", p.snapUp, "costPrice", p.discount, "discountPrice", p.discount, "inventory", inv(p, key), "productId", p.id);
        });
        on("GET", "api/v1/product/search", q -> slice(map(products.values().stream().filter(p -> p.name.contains(q.q("name", ""))), p -> m("id", p.id, "name", p.name,
                "photo", photo(p), "purchasedCount", p.sold, "price", p.price, "discountPrice", p.discount, "snapUpPrice", p.snapUp)), q));
        on("GET", "api/v1/product/searchKeyWords", q -> cat.get("searchKeywords"));
        on("GET", "api/v1/discount/hot/keywords", q -> cat.get("hotKeywords"));
        on("GET", "api/v1/discount/product/list", q -> slice(deals(d -> (q.qi("source", -1) < 0 || l(d, "source") == q.qi("source", -1)) && s(d, "name").contains(q.q("keywords", ""))), q));
        on("GET", "api/v1/discount/product/fatured", q -> slice(deals(d -> s(d, "featured").equals("true")), q));
        on("GET", "api/v1/product/type", q -> paged(deals(d -> strs(d.getAsJsonObject().get("types")).contains(q.q("typeKey"))), q));
        on("GET", "api/v1/my/collection", q -> { U u = q.me(); return paged(skus(p -> u.favs.contains(p.id), u), q); });
        on("POST", "api/v1/collection/{productId}", q -> { q.me().favs.add(prod(q.pp.get("productId")).id); return null; });
        on("DELETE", "api/v1/collection/{productId}", q -> { q.me().favs.remove(prod(q.pp.get("productId")).id); return null; });
        // shipping addresses
        on("GET", "api/v1/my/shipping/address/list", q -> q.me().addrs);
        on("POST", "api/v1/my/shipping/address", q -> {
            U u = q.me(); M a = addr(q, m("id", ++seq));
            if (u.addrs.isEmpty()) a.put("isDefault", true);
            if (a.get("isDefault").equals(true)) u.addrs.forEach(x -> x.put("isDefault", false));
            u.addrs.add(a);
            return a.get("id");
        });
        on("PUT", "api/v1/my/shipping/address/{id}", q -> {
            U u = q.me(); M a = addr(q, findId(u.addrs, q.pl("id"), 4009, "地址不存在"));
            if (a.get("isDefault").equals(true)) u.addrs.forEach(x -> x.put("isDefault", x == a));
            return a.get("id");
        });
        on("DELETE", "api/v1/my/shipping/address/{id}", q -> {
            U u = q.me(); M a = findId(u.addrs, q.pl("id"), 4009, "地址不存在");
            u.addrs.remove(a);
            if (a.get("isDefault").equals(true) && !u.addrs.isEmpty()) u.addrs.get(0).put("isDefault", true);
            return a.get("id");
        });
        // codes, purchases, payments (sign and result; nothing here pays)
        on("POST", "api/v4/snap/up/show/{productId}/{skuId}", q -> {
            U u = q.me(); P p = prod(q.pp.get("productId")); String key = skuKey(p, q.pp.get("skuId")), per = curPeriod();
            checkMax(u, p, per, 1);
            List<String> c = newCodes(per, p.id, 1);
            return m("buyCode", c.get(0), "buyCodeList", addCodes(u, p, per, key, c, 0).codes);
        });
        on("POST", "api/v4/snap/up/pay/{productId}/{skuId}", q -> {
            U u = q.me(); P p = prod(q.pp.get("productId")); String key = skuKey(p, q.pp.get("skuId")), per = curPeriod();
            checkMax(u, p, per, ci("depositCodes"));
            Pay y = pay(u, "deposit", p.deposit, 0, p); y.period = per; y.sku = key; y.codes = newCodes(per, p.id, ci("depositCodes"));
            M r = wxPay(y); r.put("buyCodeList", y.codes);
            return r;
        });
        on("POST", "api/v1/order/buy", q -> {
            U u = q.me(); String raw = q.bs("skuId"); P p = prod(raw == null ? null : raw.split("-")[0]); String key = skuKey(p, raw);
            int n = (int) Math.max(1, q.b.has("skuCount") ? q.bl("skuCount") : 1);
            if (inv(p, key) < n) throw new Fail(4022, "库存不足");
            O o = newOrder(u, p, key); o.source = 1; o.num = n; o.address = q.bs("shippingAddress"); o.name = q.bs("userName"); o.phone = q.bs("userPhone");
            Pay y = pay(u, "buy", p.discount * n, o.id, p);
            return m("payOrderId", y.id, "orderId", "" + o.id, "skuId", key, "pkg", "Sign=WXPay", "userId", "" + u.id, "userPhone", o.phone,
                    "orderCode", orderInfo(o).get("orderCode"), "amount", y.amount, "userName", o.name, "status", 0, "shippingAddress", o.address);
        });
        on("POST", "api/v1/order/final/payment", q -> {
            U u = q.me(); O o = myOrder(u, q.bl("orderId"));
            if (o.status != 2) throw new Fail(4025, "订单状态不符");
            o.address = q.bs("shippingAddress"); o.name = q.bs("userName"); o.phone = q.bs("userPhone");
            return wxPay(pay(u, "final", Math.max(0, o.price * o.num - o.deposit), o.id, pr(o)));
        });
        on("GET", "api/v1/payment/{id}", q -> {
            Pay y = pays.get(q.pp.get("id"));
            if (y == null || y.user != q.me().id) throw new Fail(4009, "支付单不存在");
            return m("id", y.id, "amount", y.amount, "status", y.paid ? 1 : 0, "errMsg", y.paid ? null : "未支付");
        });
        on("GET", "api/v1/payment/sign/{payOrderId}", q -> {
            Pay y = pays.get(q.pp.get("payOrderId"));
            if (y == null || y.user != q.me().id || y.paid) throw new Fail(4025, "支付单不存在或已支付");
            return wxPay(y);
        });
        // orders: status 0 unpaid, 1 drawing, 2 won (final payment due), 3 to ship, 4 shipped, 5 received, 6 not won, 7 cancelled, 8 expired
        on("GET", "api/v1/my/order/all", q -> {
            U u = q.me(); int tab = q.qi("tab", 0);
            return slice(map(orders.stream().filter(o -> o.user == u.id && o.status != 0 && (tab == 0 || o.status == tab)).sorted((a, b) -> Long.compare(b.id, a.id)), this::orderDetail), q);
        });
        on("GET", "api/v1/my/order/tab/count", q -> {
            U u = q.me(); List<M> r = new ArrayList<>();
            for (int t = 1; t <= 5; t++) { int tt = t; r.add(m("tag", t, "count", orders.stream().filter(o -> o.user == u.id && o.status == tt).count())); }
            return r;
        });
        on("GET", "api/v1/order/{id}", q -> orderInfo(myOrder(q.me(), q.pl("id"))));
        on("GET", "api/v1/order/info", q -> orderInfo(must(codeOrder(q.me(), prod(q.q("productId")), per(q.q("period")).id), 4009, "订单未找到")));
        on("DELETE", "api/v1/order", q -> {
            O o = myOrder(q.me(), q.ql("orderId"));
            if (o.status != 0 && o.status != 2) throw new Fail(4017, "订单状态不符");
            o.status = 7;
            pays.values().removeIf(y -> y.order == o.id && !y.paid);
            return "取消成功";
        });
        on("PUT", "api/v1/order/confirm", q -> {
            O o = myOrder(q.me(), q.ql("orderId"));
            if (o.status != 4) throw new Fail(4017, "订单状态不符");
            o.status = 5; o.track.add(m("context", "已签收", "time", fmt(now()), "ftime", fmt(now())));
            return "确认收货成功";
        });
        on("PUT", "api/v1/order/refund", q -> {
            U u = q.me(); O o = myOrder(u, q.ql("orderId"));
            if (o.status != 6 || o.fund != 1) throw new Fail(4017, "订单状态不符");
            o.fund = 2; ledger(u.payRec, "定金退款", Math.round(o.deposit * (1 - cat.get("deduction").getAsDouble())), 1, o.id);
            return "退款成功";
        });
        on("GET", "api/v3/express/orderExpress", q -> {
            O o = myOrder(q.me(), q.ql("orderId")); List<M> d = new ArrayList<>(o.track);
            Collections.reverse(d);
            return m("orderId", o.id, "trackingNumber", o.tracking, "shippingAddress", o.address, "state", o.status == 5 ? 3 : o.status == 4 ? 1 : 0,
                    "logisticsCompany", o.tracking == null ? null : cs("logistics"), "data", d);
        });
        on("GET", "api/v1/prize/countdown", q -> {
            U u = q.me();
            return orders.stream().filter(o -> o.user == u.id && o.status == 2).min(Comparator.comparingLong(o -> o.endTime))
                    .map(o -> m("countDown", o.endTime - now(), "productUrl", photo(pr(o)), "orderId", o.id)).orElse(null);
        });
        // share orders
        on("POST", "api/v1/share/add", q -> {
            U u = q.me(); O o = myOrder(u, q.bl("orderId"));
            if (o.status != 5 || o.shared) throw new Fail(4017, "订单状态不符");
            if (q.bs("remark") == null || q.bs("remark").trim().isEmpty()) throw new Fail(4000, "晒单内容不能为空");
            S s = new S(); s.id = ++seq; s.user = u.id; s.order = o.id; s.content = q.bs("remark"); s.photos = strs(q.b.get("photos"));
            shares.add(s); o.shared = true;
            return "晒单成功";
        });
        on("GET", "api/v1/my/share/order", q -> { U u = q.me(); return paged(shows(s -> s.user == u.id, NEWEST), q); });
        on("GET", "api/v1/share/user/{userId}", q -> { long id = q.pl("userId"); return paged(shows(s -> s.user == id, NEWEST), q); });
        on("GET", "api/v1/snap/up/new", q -> paged(shows(s -> true, NEWEST), q));
        on("GET", "api/v1/snap/up/hot", q -> paged(shows(s -> true, Comparator.comparingInt((S s) -> -s.photos.size()).thenComparing(NEWEST)), q));
        // periods, draws, prizes, broadcasts, ranks
        on("GET", "api/v1/prize", q -> {
            String per = perArg(q.q("period"));
            return m("userNum", codeOrders(per).stream().map(o -> o.user).distinct().count(), "jackpot", map(winners(per).stream(), this::jackpotUser),
                    "phase", m("lotteryTimestamp", drawTime(per), "period", per, "lotteryCode", per(per).code, "speed", new ArrayList<>()),
                    "my", q.user == null ? null : mine(q.user, per));
        });
        on("GET", "api/v1/prize/all/jackpot", q -> paged(map(winners(perArg(q.q("period"))).stream(), this::jackpotUser), q));
        on("GET", "api/v1/my/unclaimedPrize", q -> mine(q.me(), perArg(q.q("period"))));
        on("POST", "api/v1/prize/reward", q -> {
            U u = q.me(); O o = codeOrder(u, prod(q.q("productId")), per(q.q("period")).id);
            if (o == null || o.status != 6 || o.claimed) throw new Fail(4033, "没有可领取的红包");
            int amount = o.codes.size() * ci("consolation");
            o.claimed = true; u.amount += amount;
            return amount;
        });
        on("GET", "api/v1/prize/new/list", q -> {
            U u = q.me();
            return paged(map(orders.stream().filter(o -> o.user == u.id && o.period != null && !o.codes.isEmpty()).map(o -> o.period).distinct().sorted(Comparator.reverseOrder()),
                    p -> m("lotteryStatus", per(p).drawn ? 1 : 0, "period", p, "prizeStatus", winners(p).stream().anyMatch(o -> o.user == u.id) ? 1 : 0)), q);
        });
        on("GET", "api/v1/my/prize", q -> { q.me(); return paged(periodRecords(q.ql("userId"), true), q); });
        on("GET", "api/v1/my/snap/up/info", q -> { q.me(); return paged(periodRecords(q.ql("userId"), false), q); });
        H broadcast = q -> map(winners(perArg(q.q("period"))).stream(), this::participant);
        on("GET", "api/v1/broadcast/period", broadcast);
        on("GET", "api/v1/broadcast/period/new", broadcast);
        on("GET", "api/v1/broadcast/product/new/{productId}", q -> {
            P p = prod(q.pp.get("productId")); String per = curPeriod();
            return m("infoList", paged(map(codeOrders(per).stream().filter(o -> o.product == p.id), this::participant), q), "lotteryTimeStamp", drawTime(per));
        });
        on("GET", "api/v1/product/snap/up/{productId}", q -> {
            P p = prod(q.pp.get("productId"));
            return paged(map(codeOrders(curPeriod()).stream().filter(o -> o.product == p.id), o -> {
                U u = users.get(o.user);
                return m("userId", u.id, "userName", u.name, "buyCodes", o.codes, "avatar", img(u.avatar), "snapUpTime", fmt(o.created));
            }), q);
        });
        on("GET", "api/v1/rank/list", q -> { String per = rankPeriod(q); return m("period", per, "list", rank(per)); });
        on("GET", "api/v1/rank/info", q -> {
            U u = q.me();
            return rank(rankPeriod(q)).stream().filter(r -> r.get("userId").equals(u.id)).findFirst().orElse(m("userId", u.id, "userName", u.name, "avatar", img(u.avatar), "times", 0, "rank", 0));
        });
        // lucky values, games, red envelopes
        on("GET", "api/v1/luck/all", q -> m("taskCode", "", "createTime", fmt(now()), "amount", q.me().luck));
        on("GET", "api/v1/luck/record", q -> paged(q.me().luckRec, q));
        on("POST", "api/v1/luck", q -> { U u = q.me(); long v = addLuck(u, q.q("taskCode"), -1); return m("amount", v, "current", u.luck, "rewardType", 1); });
        on("GET", "api/v1/luck/invitation/page", q -> invitation(q.me(), cat.getAsJsonObject("luck").getAsJsonArray("T0006").get(0).getAsLong(),
                stream(cat.getAsJsonArray("withdrawal")).mapToInt(e -> (int) l(e, "invitCount")).max().orElse(0)));
        on("GET", "api/v1/game", q -> stock(game(q.me(), q.q("taskCode")), q.q("taskCode"), 0, 0));
        on("POST", "api/v1/game/reward", this::play);
        on("POST", "api/v1/game/get/reward", q -> {
            U u = q.me(); String code = q.q("taskCode"); G g = game(u, code);
            if (g.pending == null) throw new Fail(4031, "没有待领取的奖励");
            long t = g.pending[0], a = g.pending[1];
            g.pending = null;
            if (t == 1) addLuck(u, code, a);
            else if (t == 2) { u.cash += a; ledger(u.cashRec, "游戏奖励", a, 1, 0); }
            else { u.coin += a; ledger(u.coinRec, "游戏奖励", a, 1, 0); }
            return stock(g, code, t, a);
        });
        on("GET", "api/v4/red/envelopes", q -> envelopes(q.me()));
        on("POST", "api/v4/red/envelopes/{level}", q -> {
            U u = q.me(); long lv = q.pl("level");
            M e = envelopes(u).stream().filter(x -> x.get("level").equals(lv)).findFirst().orElseThrow(() -> new Fail(4032, "任务不存在"));
            if (!e.get("status").equals(1)) throw new Fail(4032, "任务未完成或已领取");
            long r = (long) e.get("rewardNum");
            u.envelopes.add(lv); u.amount += r;
            return m("rewardNum", r, "taskRecordId", ++seq, "reward", r, "state", 2);
        });
        // invitations (a user's invitation code is his id)
        on("POST", "api/v1/my/invitation/auto", q -> { U u = q.me(); return u.pending == null ? m("success", false, "message", "没有可绑定的邀请") : bind(u, users.get(u.pending)); });
        on("POST", "api/v1/my/invitation", q -> { String c = q.bs("code"); return bind(q.me(), c != null && c.matches("\\d{1,18}") ? users.get(Long.parseLong(c)) : null); });
        on("GET", "api/v1/my/invitation/snap", q -> {
            U u = q.me(); P p = prod(q.q("productId"));
            return m("productId", p.id, "productName", p.name, "photo", photo(p), "invitationCode", "" + u.id, "invitationUrl", baseUrl() + "download?invite=" + u.id + "&productId=" + p.id,
                    "invitationFriend", map(invitees(u).stream(), f -> m("id", f.id, "invitationUserId", f.id, "invitationUserPhoto", img(f.avatar), "invitationUserName", f.name,
                            "baiTaoPriceStatus", u.friendsClaimed.contains(f.id) ? 1 : 0)));
        });
        on("POST", "api/v1/my/invitation/snap/redPacket", q -> {
            U u = q.me(); String id = q.q("id");
            List<U> fs = where(invitees(u), f -> (id == null || id.equals("" + f.id)) && !u.friendsClaimed.contains(f.id) && hasCodes(f));
            if (fs.isEmpty()) throw new Fail(4033, "没有可领取的红包");
            fs.forEach(f -> { u.friendsClaimed.add(f.id); u.amount += ci("inviteRedPacket"); });
            return "领取成功";
        });
        // withdrawals (of the balance "amount"), cash, coins, records
        on("GET", "api/v1/my/withdrawal/index", q -> cat.get("withdrawal"));
        on("POST", "api/v1/my/withdrawal", q -> {
            U u = q.me(); long action = q.bl("action"), amount = u.quick, need = 0; // action 2: the new user's quick withdrawal
            if (action == 2 && u.quick <= 0) throw new Fail(4016, "用户已完成新手提现");
            if (action != 2) { JsonElement o = option("withdrawal", "action", action); amount = l(o, "amount"); need = l(o, "invitCount"); }
            for (M w : wds(u, "amount")) {
                if (Arrays.asList(0, 1, 4).contains(w.get("status"))) throw new Fail(4015, "请先完成当前提现任务");
                if (((String) w.get("createTime")).startsWith(fmt(now()).substring(0, 10))) throw new Fail(4014, "每日只能提现一次");
            }
            if (action != 2 && amount > u.amount) throw new Fail(4010, "用户现金不足以提现");
            if (action == 2) u.quick = 0; else u.amount -= amount;
            return withdrawal(u, "amount", amount, need, action == 2);
        });
        on("GET", "api/v1/my/withdrawal/latest", q -> wds(q.me(), "amount").stream().findFirst().orElse(m("id", 0, "status", 0, "createTime", "", "amount", 0, "failReason", "")));
        on("GET", "api/v1/my/withdrawal", q -> paged(wds(q.me(), "amount"), q));
        on("GET", "api/v1/my/withdrawal/{id}", q -> {
            U u = q.me(); M w = findId(wds(u, "amount"), q.pl("id"), 4009, "提现订单未找到！");
            return invitation(u, (long) w.get("amount"), (int) w.get("need"));
        });
        on("POST", "api/v1/my/withdrawal/close", q -> {
            U u = q.me(); M w = wds(u, "amount").stream().filter(x -> x.get("status").equals(4)).findFirst().orElseThrow(() -> new Fail(4013, "用户没有待提现订单"));
            w.put("status", 3); w.put("failReason", "已关闭");
            if (w.get("quick").equals(true)) u.quick = (long) w.get("amount"); else u.amount += (long) w.get("amount");
            return w;
        });
        on("GET", "api/v1/my/cash/withdrawal/index", q -> cat.get("cashWithdrawal"));
        on("POST", "api/v1/my/cash/withdrawal", q -> {
            U u = q.me(); long amount = l(option("cashWithdrawal", "action", q.bl("action")), "amount");
            if (amount > u.cash) throw new Fail(4010, "用户现金不足以提现");
            u.cash -= amount; ledger(u.cashRec, "现金提现", amount, 2, 0);
            return withdrawal(u, "cash", amount, 0, false);
        });
        on("GET", "api/v1/my/cash/withdrawal/orders", q -> slice(wds(q.me(), "cash"), q));
        on("GET", "api/v1/my/cash/withdrawal/records", q -> { U u = q.me(); return m("list", slice(u.cashRec, q), "totalAmount", u.cash); });
        on("GET", "api/v1/my/exchangeLevel", q -> map(stream(cat.getAsJsonArray("exchangeLevels")), e -> m("id", l(e, "id"), "amount", l(e, "amount"), "cost", l(e, "amount"))));
        on("GET", "api/v1/my/exchangeRate", q -> ci("exchangeRate"));
        on("POST", "api/v1/my/exchange", q -> {
            // a level's amount is whole coins; balances and records are in hundredths (coins, yuan)
            U u = q.me(); long coins = l(option("exchangeLevels", "id", q.bl("id")), "amount") * 100, cash = coins / ci("exchangeRate");
            if (coins > u.coin) throw new Fail(4010, "金币不足");
            u.coin -= coins; u.cash += cash; ledger(u.coinRec, "兑换现金", coins, 2, 0); ledger(u.cashRec, "金币兑换", cash, 1, 0);
            return withdrawal(u, "coin", cash, 0, false);
        });
        on("GET", "api/v1/my/baitaoCoinIncomeDetails", q -> { U u = q.me(); return m("list", slice(where(u.coinRec, e -> e.get("action").equals(1)), q), "totalAmount", u.coin); });
        on("GET", "api/v1/my/baitaoCoinExchangeDetails", q -> slice(wds(q.me(), "coin"), q));
        on("GET", "api/v1/my/paymentRecord", q -> {
            U u = q.me(); long out = u.payRec.stream().filter(e -> e.get("action").equals(2)).mapToLong(e -> (long) e.get("amount")).sum();
            return m("nextPageIndex", q.qi("pageIndex", 1) + 1, "list", Collections.singletonList(m("list", slice(u.payRec, q), "totalAmount", out)));
        });
        on("POST", "api/v1/my/feedback", q -> {
            U u = q.me(); String c = q.bs("content");
            if (c == null || c.trim().isEmpty()) throw new Fail(4000, "反馈内容不能为空");
            feedback.add(m("userId", u.id, "content", c, "phone", q.bs("phone"), "createTime", fmt(now())));
            return true;
        });
        // share-photo upload (OrderRepository, outside ApiService): GET a target, then PUT the bytes there
        on("GET", "api/v1/upload", q -> {
            String name = q.q("objectName", ++seq + ".jpg").replaceAll("[^\\w.-]", "_"); q.me();
            return m("url", baseUrl() + "upload/" + name, "playUrl", baseUrl() + "files/" + name,
                    "header", Collections.singletonList(m("key", "Content-Type", "value", q.q("contentType", "image/*"))));
        });
    }
}
