// A small in-memory stand-in for the app's REST API (every endpoint of ApiService), for tests and
// the start command. It does the work for real from its requests, in memory: users with SMS codes,
// bearer tokens, a game catalogue read from games.json next to this class, orders paid from the
// balance, balance histories and notifications. It listens on a free port of 127.0.0.1.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Replies have JsonResult's shape: {"meta":{"status":"ok"},"data":...}, errors
 * {"meta":{"status":"error","msg":"{\"error\":\"...\"}"}}. oauth/token answers the bare token.
 * Error statuses follow what the app reads: 401 without a valid bearer token, 403 when the balance
 * cannot pay an order, 404 for an unknown game, SKU or order, 422 for an action the order's status
 * does not allow, 400 for a failed login or a bad phone number; form errors the screens show from the body
 * (sign-up, reset, change password, withdrawal) come with status 200.
 */
public final class ApiStandInServer {

    /** Order status numbers, as OrderBean reads them. */
    static final int STATUS_WAITING = 0;   // 等待确认订单 (paid, waiting for an account)
    static final int STATUS_REJECT = 1;    // 已取消 by the shop
    static final int STATUS_NO_PAY = 2;    // 账号已经确认, 请进行支付
    static final int STATUS_PLAYING = 3;   // lease running until expire_at
    static final int STATUS_OVER_TIME = 4; // 已过期, not returned yet
    static final int STATUS_COMPLETE = 5;  // 已完成, returned
    static final int STATUS_CANCELED = 6;  // 已取消, money back in the balance

    /** 押金: the game coins an order holds until it is returned (the app shows a fixed 150). */
    static final double DEPOSIT = 150;
    static final long TOKEN_SECONDS = 7200;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final JsonArray games;
    private final Map<String, JsonObject> skus = new HashMap<>();
    private final Map<String, JsonObject> gameOfSku = new HashMap<>();
    /**
     * Users, codes, tokens, orders and histories live only in these maps, so all of them are gone
     * when the process ends.
     */
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Prepaid> prepaids = new HashMap<>();
    private long lastUserId;
    private long lastNid;
    private long lastSerial;

    private ApiStandInServer() throws IOException {
        try (InputStream in = ApiStandInServer.class.getResourceAsStream("games.json")) {
            if (in == null) {
                throw new IOException("standin/server/games.json is not on the class path");
            }
            games = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonArray.class);
        }
        for (JsonElement game : games) {
            for (JsonElement sku : game.getAsJsonObject().getAsJsonArray("game_skus")) {
                String id = sku.getAsJsonObject().get("id").getAsString();
                skus.put(id, sku.getAsJsonObject());
                gameOfSku.put(id, game.getAsJsonObject());
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiStandInServer start() {
        try {
            return new ApiStandInServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code generated for that phone, or null when none was asked for. */
    public synchronized String smsCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** Test hook for a paid top-up: adds to the user's balance and writes a balance history entry. */
    public synchronized void credit(String mobile, double amount) {
        User user = users.get(mobile);
        if (user == null) {
            throw new IllegalArgumentException("no user " + mobile);
        }
        Prepaid prepaid = newPrepaid(user);
        user.free_balance = cents(user.free_balance + amount);
        entry(user, "余额充值", amount, prepaid.serial);
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        int status;
        String body;
        try {
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String text = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject json = null;
            if (type.startsWith("application/json") && !text.isEmpty()) {
                json = gson.fromJson(text, JsonObject.class);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text, params);
            }
            String path = ex.getRequestURI().getPath();
            String route = ex.getRequestMethod() + " " + path;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (this) {
                if (route.equals("POST /oauth/token")) {
                    body = gson.toJson(token(params));
                } else {
                    body = ok(route(route, params, json, auth));
                }
            }
            status = 200;
        } catch (Fail f) {
            status = f.status;
            body = error(f.getMessage(), f.data);
        } catch (RuntimeException e) {
            status = 400;
            body = error("请求无法处理: " + e, null);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String route, Map<String, String> p, JsonObject json, String auth) {
        switch (route) {
            case "GET /api/games/list.json":
                return listGames(p);
            case "GET /api/games/info.json":
                return game(p.get("id"));
            case "POST /api/users/sign_up.json":
                return signUp(p);
            case "POST /api/users/forget_password.json":
                return forgetPassword(p);
            case "POST /api/users/send_sms_code.json":
                return sendSmsCode(p);
            case "POST /api/users/change_password.json":
                return changePassword(me(auth), p);
            case "GET /api/users/me.json":
                return me(auth);
            case "POST /api/lease_orders/calc.json":
                return calc(me(auth), json);
            case "POST /api/lease_orders/createv3.json":
                return create(me(auth), json);
            case "GET /api/lease_orders/info.json":
                return find(me(auth), p.get("serial_number"));
            case "POST /api/lease_orders/cancel.json":
                return cancel(me(auth), p.get("serial_number"));
            case "POST /api/lease_orders/release.json":
                return release(me(auth), p.get("serial_number"));
            case "POST /api/lease_orders/charge.json":
                return chargeOrder(me(auth), p);
            case "GET /api/lease_orders/my.json":
                return myOrders(me(auth));
            case "GET /api/balance_histories/my.json":
                return newestFirst(me(auth).histories);
            case "POST /api/prepaid_orders/charge.json":
                return chargePrepaid(me(auth), p);
            case "POST /api/prepaid_orders/refund.json":
                return refund(me(auth), p);
            case "GET /api/prepaid_orders/info.json":
                return prepaidInfo(me(auth), p.get("serial_number"));
            case "GET /api/notifications/my.json":
                return newestFirst(me(auth).notes);
            case "GET /api/notifications/recent.json":
                return recent(me(auth), p.get("nid"));
            case "GET /api/notifications/count_recent.json":
                return countRecent(me(auth), p.get("nid"));
            default:
                throw new Fail(404, "没有这个接口: " + route);
        }
    }

    // ---- users and tokens -------------------------------------------------------------------

    private Object sendSmsCode(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mobile == null || !mobile.matches("\\d{11}")) {
            // 400, since the app shows the reply's status line here.
            throw new Fail(400, "请输入正确的手机号");
        }
        // No text message is sent. The code is only stored for the phone and handed back through
        // smsCode, where an SMS service would deliver it to the phone.
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        lastCodes.put(mobile, code);
        return null;
    }

    /** Checks the phone's waiting code and uses it up. */
    private void useCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) {
            throw new Fail(200, "验证码不正确");
        }
        codes.remove(mobile);
    }

    private static void checkPassword(String password) {
        if (password == null || password.trim().length() < 6) {
            throw new Fail(200, "密码不能少于6位");
        }
    }

    private Object signUp(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mobile == null || !mobile.matches("\\d{11}")) {
            throw new Fail(200, "请输入正确的手机号");
        }
        if (users.containsKey(mobile)) {
            throw new Fail(200, "该手机号已注册");
        }
        checkPassword(p.get("password"));
        useCode(mobile, p.get("code"));
        User user = new User();
        user.id = ++lastUserId;
        user.username = mobile;
        user.password = p.get("password");
        users.put(mobile, user);
        return issue(user);
    }

    /** A failed reset still answers data false, which the reset screen reads. */
    private Object forgetPassword(Map<String, String> p) {
        String mobile = p.get("mobile");
        User user = mobile == null ? null : users.get(mobile);
        try {
            if (user == null) {
                throw new Fail(200, "该手机号尚未注册");
            }
            checkPassword(p.get("password"));
            useCode(mobile, p.get("code"));
        } catch (Fail f) {
            f.data = false;
            throw f;
        }
        user.password = p.get("password");
        return true;
    }

    private Object changePassword(User me, Map<String, String> p) {
        if (!me.password.equals(p.get("old_password"))) {
            throw new Fail(200, "原密码不正确");
        }
        checkPassword(p.get("new_password"));
        me.password = p.get("new_password");
        return true;
    }

    private Token token(Map<String, String> p) {
        String grant = p.get("grant_type");
        if ("password".equals(grant)) {
            User user = p.get("username") == null ? null : users.get(p.get("username"));
            if (user == null || !user.password.equals(p.get("password"))) {
                throw new Fail(400, "手机号或密码不正确");
            }
            return issue(user);
        }
        if ("refresh_token".equals(grant)) {
            Token old = p.get("refresh_token") == null ? null : refreshTokens.remove(p.get("refresh_token"));
            if (old == null) {
                throw new Fail(400, "登录已失效, 请重新登录");
            }
            accessTokens.remove(old.access_token);
            return issue(old.user);
        }
        throw new Fail(400, "不支持的授权方式: " + grant);
    }

    private Token issue(User user) {
        Token token = new Token();
        token.access_token = randomHex(32);
        token.token_type = "bearer";
        token.expires_in = TOKEN_SECONDS;
        token.refresh_token = randomHex(32);
        token.user = user;
        token.expiresAt = System.currentTimeMillis() + TOKEN_SECONDS * 1000L;
        accessTokens.put(token.access_token, token);
        refreshTokens.put(token.refresh_token, token);
        return token;
    }

    private User me(String authorization) {
        Token token = null;
        if (authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = accessTokens.get(authorization.substring(7).trim());
        }
        if (token == null || token.expiresAt < System.currentTimeMillis()) {
            throw new Fail(401, "请先登录");
        }
        return token.user;
    }

    // ---- games ------------------------------------------------------------------------------

    private Object listGames(Map<String, String> p) {
        int page = Math.max(1, number(p.get("page"), 1));
        int perPage = Math.min(100, Math.max(1, number(p.get("per_page"), 20)));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(games.size(), page * perPage); i++) {
            list.add(games.get(i));
        }
        return list;
    }

    private Object game(String id) {
        for (JsonElement game : games) {
            if (game.getAsJsonObject().get("id").getAsString().equals(id)) {
                return game;
            }
        }
        throw new Fail(404, "游戏不存在");
    }

    // ---- lease orders -----------------------------------------------------------------------

    /**
     * What an order of these SKUs costs the user: the rent from the balance, the deposit from the
     * credit coins first and the rest from the balance, and what the balance lacks.
     */
    private Quote quote(User me, JsonObject body) {
        JsonElement ids = body == null ? null : body.get("sku_ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new Fail(422, "请选择游戏套餐");
        }
        Quote quote = new Quote();
        List<String> names = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject sku = skus.get(id.getAsString());
            if (sku == null) {
                throw new Fail(404, "游戏套餐不存在: " + id.getAsString());
            }
            quote.skus.add(sku);
            names.add(sku.get("name").getAsString());
            quote.rent = cents(quote.rent + sku.get("price").getAsDouble());
        }
        quote.suitName = String.join("、", names);
        quote.fromCredit = Math.min(me.free_credit_balance, DEPOSIT);
        quote.fromBalance = cents(DEPOSIT - quote.fromCredit);
        quote.lack = cents(Math.max(0, quote.rent + quote.fromBalance - me.free_balance));
        return quote;
    }

    private Object calc(User me, JsonObject body) {
        Quote quote = quote(me, body);
        JsonObject result = new JsonObject();
        result.addProperty("suit_name", quote.suitName);
        result.addProperty("sku_price", quote.rent);
        result.addProperty("lack_fee", quote.lack);
        result.add("user", gson.toJsonTree(me));
        return result;
    }

    /** Pays the order from the balance and starts the lease at once (the stand-in hands out the accounts itself). */
    private Object create(User me, JsonObject body) {
        Quote quote = quote(me, body);
        if (quote.lack > 0) {
            throw new Fail(403, String.format(Locale.US, "余额不足, 还需充值%.2f元", quote.lack));
        }
        Order order = new Order();
        order.owner = me;
        order.serial_number = serial("L");
        order.total_amount = cents(quote.rent + DEPOSIT);
        order.payType = "balance";
        order.rent = quote.rent;
        order.depositBalance = quote.fromBalance;
        order.depositCredit = quote.fromCredit;
        long now = System.currentTimeMillis();
        for (JsonObject sku : quote.skus) {
            JsonObject game = gameOfSku.get(sku.get("id").getAsString());
            LeasedAccount account = new LeasedAccount();
            account.game = game;
            account.game_sku = sku;
            account.start_at = date(now);
            account.expireAt = now + sku.get("days").getAsLong() * 24 * 3600 * 1000L;
            account.expire_at = date(account.expireAt);
            order.accounts.add(account);
            if (order.gameName == null) {
                order.gameName = game.get("name").getAsString();
                order.gameId = game.get("id").getAsInt();
            }
        }
        me.free_balance = cents(me.free_balance - quote.rent - quote.fromBalance);
        me.frozen_balance = cents(me.frozen_balance + quote.fromBalance);
        me.free_credit_balance = cents(me.free_credit_balance - quote.fromCredit);
        me.frozen_credit_balance = cents(me.frozen_credit_balance + quote.fromCredit);
        entry(me, "游戏租金", -quote.rent, order.serial_number);
        if (quote.fromBalance > 0) {
            entry(me, "押金冻结", -quote.fromBalance, order.serial_number);
        }
        orders.put(order.serial_number, order);
        setStatus(order, STATUS_PLAYING, "订单已创建, 游戏账号已就绪: " + order.gameName);
        return order;
    }

    private Order find(User me, String serial) {
        Order order = serial == null ? null : orders.get(serial);
        if (order == null || order.owner != me) {
            throw new Fail(404, "订单不存在");
        }
        markOverdue(me);
        return order;
    }

    /** Cancelling an order that was not returned yet gives the rent and the deposit back. */
    private Object cancel(User me, String serial) {
        Order order = find(me, serial);
        if (order.status != STATUS_WAITING && order.status != STATUS_NO_PAY && order.status != STATUS_PLAYING) {
            throw new Fail(422, "该订单不能取消");
        }
        if (order.status != STATUS_NO_PAY) {
            double back = cents(order.rent + order.depositBalance);
            me.free_balance = cents(me.free_balance + back);
            me.frozen_balance = cents(me.frozen_balance - order.depositBalance);
            me.free_credit_balance = cents(me.free_credit_balance + order.depositCredit);
            me.frozen_credit_balance = cents(me.frozen_credit_balance - order.depositCredit);
            entry(me, "订单取消退款", back, order.serial_number);
        }
        setStatus(order, STATUS_CANCELED, "订单已取消, 费用已退回余额: " + order.gameName);
        return order;
    }

    /** Returning the game ends the lease and unfreezes the deposit. */
    private Object release(User me, String serial) {
        Order order = find(me, serial);
        if (order.status != STATUS_PLAYING && order.status != STATUS_OVER_TIME) {
            throw new Fail(422, "该订单不能归还");
        }
        me.free_balance = cents(me.free_balance + order.depositBalance);
        me.frozen_balance = cents(me.frozen_balance - order.depositBalance);
        me.free_credit_balance = cents(me.free_credit_balance + order.depositCredit);
        me.frozen_credit_balance = cents(me.frozen_credit_balance - order.depositCredit);
        if (order.depositBalance > 0) {
            entry(me, "押金退回", order.depositBalance, order.serial_number);
        }
        setStatus(order, STATUS_COMPLETE, "游戏已归还, 押金已退回: " + order.gameName);
        return order;
    }

    /** Only an order waiting for payment (status 2) gets a charge. */
    private Object chargeOrder(User me, Map<String, String> p) {
        Order order = find(me, p.get("serial_number"));
        if (order.status != STATUS_NO_PAY) {
            throw new Fail(422, "该订单无需支付");
        }
        return charge(order.serial_number, order.total_amount, p.get("pay_type"), "游戏租借 " + order.gameName);
    }

    private Object myOrders(User me) {
        markOverdue(me);
        List<Order> mine = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.owner == me) {
                mine.add(0, order);
            }
        }
        return mine;
    }

    /** A running lease past its expiry turns overdue (status 4). */
    private void markOverdue(User me) {
        long now = System.currentTimeMillis();
        for (Order order : orders.values()) {
            if (order.owner == me && order.status == STATUS_PLAYING) {
                for (LeasedAccount account : order.accounts) {
                    if (account.expireAt <= now) {
                        setStatus(order, STATUS_OVER_TIME, "租期已到, 请尽快归还: " + order.gameName);
                        break;
                    }
                }
            }
        }
    }

    private void setStatus(Order order, int status, String message) {
        order.status = status;
        order.updated_at = date(System.currentTimeMillis());
        JsonObject content = new JsonObject();
        content.addProperty("serialNumber", order.serial_number);
        content.addProperty("status", status);
        JsonObject extra = new JsonObject();
        extra.addProperty("type", "leaseOrder");
        extra.addProperty("content", content.toString());
        Note note = new Note();
        note.nid = ++lastNid;
        note.type = "notification";
        note.message = message;
        note.extra = extra.toString();
        note.created_at = order.updated_at;
        order.owner.notes.add(note);
    }

    // ---- balance ----------------------------------------------------------------------------

    private Object chargePrepaid(User me, Map<String, String> p) {
        double amount = amount(p.get("total_amount"));
        if (amount <= 0) {
            throw new Fail(422, "充值金额不正确");
        }
        Prepaid prepaid = newPrepaid(me);
        return charge(prepaid.serial, amount, p.get("pay_type"), "余额充值");
    }

    /** Withdrawal: takes the SMS code sent to the user's phone and the amount from the balance. */
    private Object refund(User me, Map<String, String> p) {
        if (me.grade < 0) {
            throw new Fail(200, "账号异常，已冻结账号，请联系客服人员");
        }
        double amount = amount(p.get("total_amount"));
        if (amount <= 0 || amount > me.free_balance) {
            throw new Fail(200, "提取金额不正确, 可支取余额" + String.format(Locale.US, "%.2f", me.free_balance) + "元");
        }
        if (isBlank(p.get("alipay_account")) || isBlank(p.get("alipay_name"))) {
            throw new Fail(200, "请填写支付宝账号和姓名");
        }
        useCode(me.username, p.get("code"));
        Prepaid prepaid = newPrepaid(me);
        me.free_balance = cents(me.free_balance - amount);
        entry(me, "余额支取", -amount, prepaid.serial);
        return prepaid.serial;
    }

    /** The balance change a paid or refunding prepaid order made, as JSON text in data. */
    private Object prepaidInfo(User me, String serial) {
        Prepaid prepaid = serial == null ? null : prepaids.get(serial);
        if (prepaid != null && prepaid.owner == me) {
            for (Entry entry : me.histories) {
                if (serial.equals(entry.serial_number)) {
                    return gson.toJson(entry);
                }
            }
        }
        throw new Fail(404, "充值订单不存在");
    }

    private Prepaid newPrepaid(User user) {
        Prepaid prepaid = new Prepaid();
        prepaid.serial = serial("P");
        prepaid.owner = user;
        prepaids.put(prepaid.serial, prepaid);
        return prepaid;
    }

    /** The charge object the payment SDK is handed, as JSON text. pay_type 1 is Alipay, 2 WeChat. */
    private String charge(String orderNo, double amount, String payType, String subject) {
        String channel = "1".equals(payType) ? "alipay" : "2".equals(payType) ? "wx" : null;
        if (channel == null) {
            throw new Fail(422, "不支持的支付方式");
        }
        // The charge is only built here, with a random id and paid false. No payment service is
        // contacted and nothing later marks the order or top-up as paid, so a top-up only reaches
        // the balance through the credit test hook.
        JsonObject charge = new JsonObject();
        charge.addProperty("id", "ch_" + randomHex(12));
        charge.addProperty("object", "charge");
        charge.addProperty("order_no", orderNo);
        charge.addProperty("amount", Math.round(amount * 100));
        charge.addProperty("currency", "cny");
        charge.addProperty("channel", channel);
        charge.addProperty("subject", subject);
        charge.addProperty("paid", false);
        return charge.toString();
    }

    /** A balance history entry; a prepaid order's entry carries that order's serial number. */
    private void entry(User user, String event, double amount, String relatedOrder) {
        Entry entry = new Entry();
        entry.serial_number = prepaids.containsKey(relatedOrder) ? relatedOrder : serial("B");
        entry.event = event;
        entry.amount = String.format(Locale.US, "%.2f", amount);
        entry.updated_at = date(System.currentTimeMillis());
        entry.related_order = relatedOrder;
        user.histories.add(entry);
    }

    // ---- notifications ----------------------------------------------------------------------

    private Object recent(User me, String nid) {
        long after = number(nid, 0);
        Note newest = null;
        for (Note note : me.notes) {
            if (note.nid > after) {
                newest = note;
            }
        }
        return newest;
    }

    private Object countRecent(User me, String nid) {
        long after = number(nid, 0);
        int count = 0;
        for (Note note : me.notes) {
            if (note.nid > after) {
                count++;
            }
        }
        return String.valueOf(count);
    }

    // ---- helpers ----------------------------------------------------------------------------

    private String ok(Object data) {
        JsonObject meta = new JsonObject();
        meta.addProperty("status", "ok");
        JsonObject reply = new JsonObject();
        reply.add("meta", meta);
        reply.add("data", gson.toJsonTree(data));
        return gson.toJson(reply);
    }

    private String error(String message, Object data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("error", message);
        JsonObject meta = new JsonObject();
        meta.addProperty("status", "error");
        meta.addProperty("msg", msg.toString());
        JsonObject reply = new JsonObject();
        reply.add("meta", meta);
        if (data != null) {
            reply.add("data", gson.toJsonTree(data));
        }
        return gson.toJson(reply);
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>();
        for (T item : list) {
            copy.add(0, item);
        }
        return copy;
    }

    private String serial(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())
                + String.format(Locale.US, "%06d", ++lastSerial);
    }

    /** Times as ISO 8601 with milliseconds and offset, China time: 2017-03-03T12:30:00.000+08:00. */
    static String date(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(millis));
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static double cents(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static double amount(String text) {
        try {
            return cents(Double.parseDouble(text.trim()));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- records (field names are the JSON names; transient fields stay on the server) ------

    /** An error reply: HTTP status and message; data goes along when the screen reads it. */
    private static final class Fail extends RuntimeException {
        final int status;
        Object data;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** User JSON. */
    private static final class User {
        long id;
        String username;
        int zm_credit;
        double free_balance;
        double free_credit_balance;
        double frozen_balance;
        double frozen_credit_balance;
        int grade;
        transient String password;
        transient List<Entry> histories = new ArrayList<>();
        transient List<Note> notes = new ArrayList<>();
    }

    /** ClientToken JSON. */
    private static final class Token {
        String access_token;
        String token_type;
        long expires_in;
        String refresh_token;
        transient User user;
        transient long expiresAt;
    }

    /** OrderBean JSON. */
    private static final class Order {
        String serial_number;
        double total_amount;
        List<LeasedAccount> accounts = new ArrayList<>();
        String gameName;
        String updated_at;
        int status;
        int gameId;
        String payType;
        transient User owner;
        transient double rent;
        transient double depositBalance;
        transient double depositCredit;
    }

    /** GameAccount JSON. */
    private static final class LeasedAccount {
        JsonObject game;
        JsonObject game_sku;
        String start_at;
        String expire_at;
        transient long expireAt;
    }

    /** BalanceEntity JSON. */
    private static final class Entry {
        String serial_number;
        String event;
        String amount;
        String updated_at;
        String related_order;
    }

    /** NotModel JSON. */
    private static final class Note {
        long nid;
        String type;
        String message;
        String extra;
        String created_at;
    }

    private static final class Prepaid {
        String serial;
        User owner;
    }

    private static final class Quote {
        final List<JsonObject> skus = new ArrayList<>();
        double rent;
        double fromCredit;
        double fromBalance;
        double lack;
        String suitName;
    }
}
