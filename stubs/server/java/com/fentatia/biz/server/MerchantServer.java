/*
 * Stands in for the merchant backend the app talks to: the API host of ApiImpl (api.eventdesk.example), the
 * page host of AppConfig.SERVER_HEADER and Api.ACTIVITIES_DETAIL, and the APK host of UpdateManeger. The app is pointed
 * at it through the JVM property okhttputils.server (e.g. -Dokhttputils.server=http://127.0.0.1:PORT).
 * State lives in memory, loaded at start from seed.json (classpath, else stubs/server/seed.json); every answer is
 * computed from that state and the request. JSON answers carry status (200 on success), msg and result.
 */
package com.fentatia.biz.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MerchantServer {

    /** Order status codes are the indexes: 1 (unconsumed) is the only one that can be consumed. */
    private static final List<String> ORDER_STATUS = Arrays.asList("to_be_paid", "unconsumed", "consumed", "canceled", "expired");
    private static final String[] ORDER_STATUS_CN = {"待付款", "待消费", "已消费", "已取消", "已过期"};
    private static final List<String> SESSION_PATHS = Arrays.asList("/account/common/logout",
            "/account/common/modify_basic_info", "/account/common/update_biz_basic", "/product/common/upload_image",
            "/product/common/list", "/order/common/list", "/order/common/order_to_verify", "/order/common/verify",
            "/faq/notify/list", "/faq/notify/count", "/faq/notify/check");
    private static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer mServer;
    private final JsonObject mState;
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private final Map<String, Integer> mSessions = new HashMap<>();
    private final List<String> mRequests = new ArrayList<>();
    private int mNextId = 1000;

    private MerchantServer(int port, JsonObject seed) throws IOException {
        mState = seed;
        for (Map.Entry<String, JsonElement> e : seed.remove("files").getAsJsonObject().entrySet()) {
            mFiles.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** Loads the seed and serves it on 127.0.0.1:port (0 picks a free port). */
    public static MerchantServer start(int port) {
        try (InputStream in = MerchantServer.class.getResourceAsStream("/seed.json")) {
            byte[] seed = in != null ? readAll(in) : Files.readAllBytes(Paths.get("stubs/server/seed.json"));
            return new MerchantServer(port, JsonParser.parseString(new String(seed, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The live model: accounts, products, orders, settlements, faqs, config, notice (image paths as stored). */
    public JsonObject state() {
        return mState;
    }

    public JsonObject account(String username) {
        return find(list("accounts"), "username", username);
    }

    public JsonObject product(String leoId) {
        return find(list("products"), "leo_id", leoId);
    }

    public JsonObject order(String serialId) {
        return find(list("orders"), "serial_id", serialId);
    }

    public JsonObject settlement(int id) {
        return find(list("settlements"), "id", "" + id);
    }

    /** Each request's method and URI as received, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(mRequests);
    }

    public JsonObject faq(long faqId) {
        return find(list("faqs"), "faq_id", "" + faqId);
    }

    private static class Req {
        String method;
        String path;
        String base;
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();

        String p(String key) {
            return params.get(key);
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(params.get(key));
            } catch (RuntimeException e) {
                return def;
            }
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = parse(ex);
            Object answer = route(r);
            if (answer instanceof JsonObject) {
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof String) {
                type = "text/html; charset=utf-8";
                out = ((String) answer).getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof byte[]) {
                type = r.path.endsWith(".apk") ? "application/vnd.android.package-archive"
                        : r.path.endsWith(".png") ? "image/png" : r.path.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
                out = (byte[]) answer;
            } else {
                code = 404;
                out = fail(404, "not found: " + r.path).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            out = fail(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        mRequests.add(r.method + " " + ex.getRequestURI());
        r.path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + getPort());
        form(r.params, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(r, body, type.substring(type.indexOf("boundary=") + 9));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(r.params, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void form(Map<String, String> into, String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int at = s.indexOf(delim);
        while (at >= 0 && !s.startsWith("--", at + delim.length())) {
            int start = at + delim.length() + 2;
            int head = s.indexOf("\r\n\r\n", start);
            int end = s.indexOf("\r\n" + delim, head);
            String headers = s.substring(start, head);
            byte[] content = Arrays.copyOfRange(body, head + 4, end);
            Matcher name = NAME.matcher(headers);
            Matcher file = FILENAME.matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    r.files.put(name.group(1), content);
                    r.fileNames.put(name.group(1), file.group(1));
                } else {
                    r.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = end + 2;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private Object route(Req r) {
        String path = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
        boolean post = "POST".equals(r.method);
        JsonObject me = null;
        if (SESSION_PATHS.contains(path) || path.startsWith("/settlement")) {
            Integer id = mSessions.get(r.p("session_id"));
            if (id == null) return fail(401, "登录已失效，请重新登录");
            me = find(list("accounts"), "id", "" + id);
        }
        switch (path) {
            case "/account/common/login": return login(r);
            case "/account/common/add_biz_account": return register(r);
            case "/account/common/logout":
                mSessions.remove(r.p("session_id"));
                return ok(new JsonObject());
            case "/account/common/modify_basic_info":
                if (!me.get("passwd").getAsString().equals(r.p("old_passwd"))) return fail(400, "原密码错误");
                me.addProperty("passwd", r.p("passwd"));
                return ok(new JsonObject());
            case "/account/common/update_biz_basic":
                for (String k : new String[]{"email", "telephone", "contacts", "qq", "wechat"}) me.addProperty(k, r.p(k));
                return ok(accountView(me, r.base));
            case "/product/common/upload_image": return uploadImage(r, me);
            case "/account/common/biz_all_info":
                JsonObject a = find(list("accounts"), "id", r.p("biz_id"));
                return a == null ? fail(404, "商家不存在") : ok(accountView(a, r.base));
            case "/account/common/add_biz_info": return addBizInfo(r);
            case "/account/common/update_biz": return updateBiz(r);
            case "/product/common/list": return products(r, me);
            case "/product/common/update_status": return updateStatus(r);
            case "/order/common/list": return orders(r, me);
            case "/order/common/order_to_verify":
                JsonObject o = find(mine("orders", me), "captcha", r.p("captcha"));
                return o == null ? fail(404, "核验码错误") : ok(orderView(o, r.base));
            case "/order/common/verify": return verify(r, me);
            case "/settlement/fetch": return post ? applySettlement(me) : unsettledList(r, me);
            case "/settlement": return post ? fileSettlement(me) : settlements(r, me);
            case "/faq/notify/list": return faqs(r, me);
            case "/faq/notify/count":
                int count = 0;
                for (JsonObject f : mine("faqs", me)) if (f.get("is_checked").getAsInt() == 0) count++;
                JsonObject res = new JsonObject();
                res.addProperty("count", count);
                return ok(res);
            case "/faq/notify/check":
                JsonObject checked = find(mine("faqs", me), "faq_id", r.p("id"));
                if (checked == null) return fail(404, "消息不存在");
                checked.addProperty("is_checked", 1);
                return ok(faqView(checked, r.base));
            case "/faq/common/faq_detail": return chatList(r);
            case "/faq/common/reply": return reply(r);
            case "/other/common/config": return ok(mState.get("config").deepCopy());
            case "/product/common/notice": return noticePage();
            case "/product/common/detail": return productPage(r);
        }
        if (path.matches("/settlement/\\d+")) return settlementOrders(r, me, path.substring(12));
        return mFiles.get(r.path);
    }

    // ---- accounts and shop details

    private JsonObject login(Req r) {
        JsonObject a = account(r.p("username"));
        if (a == null || !a.get("passwd").getAsString().equals(r.p("passwd"))) return fail(400, "用户名或密码错误");
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        mSessions.put(sessionId, a.get("id").getAsInt());
        JsonObject v = accountView(a, r.base);
        v.addProperty("session_id", sessionId);
        return ok(v);
    }

    private JsonObject register(Req r) {
        if (account(r.p("username")) != null) return fail(400, "用户名已存在");
        JsonObject a = new JsonObject();
        a.addProperty("id", mNextId++);
        for (String k : new String[]{"username", "passwd", "email", "telephone", "contacts", "qq", "wechat"}) a.addProperty(k, r.p(k));
        a.addProperty("biz_status", 0);
        a.addProperty("register_time", now("yyyy-MM-dd HH:mm:ss"));
        list("accounts").add(a);
        return ok(accountView(a, r.base));
    }

    private JsonObject uploadImage(Req r, JsonObject me) {
        String path = store(r, "path");
        if (path == null) return fail(400, "没有上传图片");
        me.addProperty("biz_photo", path);
        JsonObject res = new JsonObject();
        res.addProperty("biz_photo", r.base + path);
        return ok(res);
    }

    private JsonObject addBizInfo(Req r) {
        JsonObject a = find(list("accounts"), "id", r.p("biz_basic_id"));
        if (a == null) return fail(404, "商家不存在");
        if (a.has("info_id")) return fail(400, "商家信息已提交");
        a.addProperty("info_id", mNextId++);
        JsonObject payment = new JsonObject();
        payment.addProperty("id", mNextId++);
        payment.add("biz_id", a.get("id"));
        payment.addProperty("biz_default_payment", 1);
        JsonArray payments = new JsonArray();
        payments.add(payment);
        a.add("payments", payments);
        setBizInfo(r, a, payment);
        // The stand-in does no review: details on file make a working shop.
        a.addProperty("biz_status", 10);
        JsonObject res = new JsonObject();
        res.addProperty("identifier", "提交成功");
        res.add("info_id", a.get("info_id"));
        return ok(res);
    }

    private JsonObject updateBiz(Req r) {
        JsonObject a = find(list("accounts"), "id", r.p("biz_basic_id"));
        if (a == null || !a.has("info_id") || !a.get("info_id").getAsString().equals(r.p("biz_info_id"))) {
            return fail(404, "商家信息不存在");
        }
        JsonObject payment = find(a.getAsJsonArray("payments"), "id", r.p("biz_payment_id"));
        if (payment == null) return fail(404, "收款账户不存在");
        setBizInfo(r, a, payment);
        JsonObject res = new JsonObject();
        res.addProperty("identifier", "修改成功");
        return ok(res);
    }

    private void setBizInfo(Req r, JsonObject a, JsonObject payment) {
        for (String k : new String[]{"biz_name", "biz_city_name", "biz_address", "biz_phone"}) a.addProperty(k, r.p(k));
        for (String k : new String[]{"biz_license", "biz_photo"}) {
            String path = store(r, k);
            if (path != null) a.addProperty(k, path);
        }
        payment.addProperty("biz_payment_type", r.i("biz_payment_type", 1));
        payment.addProperty("biz_payment_account", r.p("biz_payment_account"));
        payment.addProperty("biz_payment_info", r.p("biz_payment_info"));
    }

    /** Keeps an uploaded file and answers the path it is served under, or null when none was sent. */
    private String store(Req r, String name) {
        byte[] bytes = r.files.get(name);
        if (bytes == null) return null;
        String path = "/files/" + mNextId++ + "-" + r.fileNames.get(name).replaceAll("[^A-Za-z0-9._-]", "_");
        mFiles.put(path, bytes);
        return path;
    }

    // ---- products and orders

    private JsonObject products(Req r, JsonObject me) {
        String status = r.p("leak_status");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : mine("products", me)) {
            if ("all".equals(status) || p.get("status").getAsString().equals(status)) l.add(productView(p, r.base));
        }
        JsonObject res = page(l, r.i("page_index", 1), r.i("page_size", 12), "products");
        res.addProperty("leak_status", status);
        return ok(res);
    }

    private JsonObject updateStatus(Req r) {
        JsonObject p = product(r.p("leo_id"));
        JsonObject res = new JsonObject();
        res.addProperty("status", p == null ? "fail" : "success");
        res.addProperty("msg", p == null ? "活动不存在" : "修改成功");
        if (p != null) p.addProperty("status", r.p("status"));
        return res;
    }

    private JsonObject orders(Req r, JsonObject me) {
        String status = r.p("order_status");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : mine("orders", me)) {
            if ("all".equals(status) || o.get("status").getAsInt() == ORDER_STATUS.indexOf(status)) l.add(orderView(o, r.base));
        }
        return ok(page(newestFirst(l, "create_time"), r.i("page", 1), r.i("page_size", 12), "orders"));
    }

    private JsonObject verify(Req r, JsonObject me) {
        JsonObject o = find(mine("orders", me), "serial_id", r.p("serial_id"));
        if (o == null) return fail(404, "订单不存在");
        int status = o.get("status").getAsInt();
        if (status != 1) return fail(400, "订单" + ORDER_STATUS_CN[status] + "，不能验证");
        o.addProperty("status", 2);
        o.addProperty("consume_time", now("yyyy-MM-dd HH:mm:ss"));
        JsonObject res = new JsonObject();
        res.addProperty("description", "验证成功");
        res.add("serial_id", o.get("serial_id"));
        res.add("consume_time", o.get("consume_time"));
        return ok(res);
    }

    // ---- settlements

    private List<JsonObject> unsettled(JsonObject me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : mine("orders", me)) {
            if (o.get("status").getAsInt() == 2 && !o.has("settlement_id")) l.add(o);
        }
        return l;
    }

    private JsonObject unsettledList(Req r, JsonObject me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : unsettled(me)) l.add(orderView(o, r.base));
        if (l.isEmpty()) {
            JsonObject f = fail(404, "暂时没有能结算的订单");
            // An empty list still carries result.list, which the 待结算 tab reads.
            f.getAsJsonObject("result").add("list", new JsonArray());
            return f;
        }
        return ok(page(newestFirst(l, "consume_time"), r.i("page_index", 1), r.i("page_size", 12), "list"));
    }

    private JsonObject applySettlement(JsonObject me) {
        List<JsonObject> l = unsettled(me);
        if (l.isEmpty()) return fail(400, "暂时没有能结算的订单");
        JsonObject res = sums(l);
        res.addProperty("payable_price", res.get("real_price").getAsDouble());
        return ok(res);
    }

    private JsonObject fileSettlement(JsonObject me) {
        List<JsonObject> l = unsettled(me);
        if (l.isEmpty()) return fail(400, "暂时没有能结算的订单");
        JsonObject s = new JsonObject();
        s.addProperty("id", mNextId++);
        s.add("biz_id", me.get("id"));
        s.addProperty("status", 0);
        s.addProperty("date", now("yyyy-MM-dd"));
        s.addProperty("checked_date", "");
        list("settlements").add(s);
        for (JsonObject o : l) o.add("settlement_id", s.get("id"));
        return ok(settlementView(s));
    }

    private JsonObject settlements(Req r, JsonObject me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : mine("settlements", me)) {
            if (s.get("status").getAsInt() == r.i("status", 0)) l.add(settlementView(s));
        }
        return ok(page(newestFirst(l, "date"), r.i("page_index", 1), r.i("page_size", 12), "list"));
    }

    private JsonObject settlementOrders(Req r, JsonObject me, String id) {
        if (find(mine("settlements", me), "id", id) == null) return fail(404, "结算单不存在");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : find(list("orders"), "settlement_id", id, Integer.MAX_VALUE)) l.add(orderView(o, r.base));
        return ok(page(newestFirst(l, "consume_time"), r.i("page_index", 1), r.i("page_size", 12), "list"));
    }

    private JsonObject settlementView(JsonObject s) {
        JsonObject v = s.deepCopy();
        for (Map.Entry<String, JsonElement> e : sums(find(list("orders"), "settlement_id", s.get("id").getAsString(), Integer.MAX_VALUE)).entrySet()) {
            v.add(e.getKey(), e.getValue());
        }
        v.add("price", v.get("total_price"));
        return v;
    }

    /** count, total_price, commission_price (each order's total times its rate) and real_price = total - commission. */
    private static JsonObject sums(List<JsonObject> orders) {
        double total = 0;
        double commission = 0;
        for (JsonObject o : orders) {
            total += o.get("total_price").getAsDouble();
            commission += commission(o);
        }
        JsonObject res = new JsonObject();
        res.addProperty("count", orders.size());
        res.addProperty("total_price", round(total));
        res.addProperty("commission_price", round(commission));
        res.addProperty("real_price", round(total - commission));
        return res;
    }

    private static double commission(JsonObject o) {
        return round(o.get("total_price").getAsDouble() * o.get("commission_rate").getAsDouble());
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    // ---- customer messages

    private JsonObject faqs(Req r, JsonObject me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : mine("faqs", me)) l.add(faqView(f, r.base));
        return ok(page(newestFirst(l, "notify_time"), r.i("page", 1), r.i("offset", 12), "result"));
    }

    private JsonObject chatList(Req r) {
        JsonObject f = find(list("faqs"), "faq_id", r.p("faq_id"));
        if (f == null) return fail(404, "咨询不存在");
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement c : f.getAsJsonArray("comments")) l.add(commentView(c.getAsJsonObject(), f, r.base));
        JsonObject res = page(l, r.i("page", 1), r.i("page_size", 200), "comment_list");
        res.add("faq_id", f.get("faq_id"));
        res.add("leo_id", f.get("leo_id"));
        return ok(res);
    }

    private JsonObject reply(Req r) {
        JsonObject f = find(list("faqs"), "faq_id", r.p("faq_id"));
        if (f == null) return fail(404, "咨询不存在");
        JsonObject c = new JsonObject();
        c.addProperty("comment_content", r.p("content"));
        c.addProperty("user_type", 1);
        c.addProperty("create_time", now("yyyy-MM-dd HH:mm:ss"));
        f.getAsJsonArray("comments").add(c);
        return ok(commentView(c, f, r.base));
    }

    /** A conversation as a notification: its last customer comment is the message. */
    private JsonObject faqView(JsonObject f, String base) {
        JsonObject v = f.deepCopy();
        JsonArray comments = (JsonArray) v.remove("comments");
        JsonObject p = product(f.get("leo_id").getAsString());
        v.addProperty("leo_name", p == null ? "" : p.get("title").getAsString());
        for (JsonElement c : comments) {
            if (c.getAsJsonObject().get("user_type").getAsInt() == 0) {
                v.add("message", c.getAsJsonObject().get("comment_content"));
                v.add("notify_time", c.getAsJsonObject().get("create_time"));
            }
        }
        urls(v.getAsJsonObject("user_info"), base, "avatar_url");
        return v;
    }

    /** user_type 0 is the customer, 1 the seller; user_info is whose the comment is. */
    private JsonObject commentView(JsonObject c, JsonObject f, String base) {
        JsonObject v = c.deepCopy();
        JsonObject user = new JsonObject();
        if (c.get("user_type").getAsInt() == 0) {
            user = f.getAsJsonObject("user_info").deepCopy();
        } else {
            JsonObject seller = find(list("accounts"), "id", f.get("biz_id").getAsString());
            user.add("user_name", seller.get("biz_name"));
            user.add("avatar_url", seller.get("biz_photo"));
        }
        v.add("user_info", urls(user, base, "avatar_url"));
        return v;
    }

    // ---- pages

    private String noticePage() {
        JsonObject notice = mState.getAsJsonObject("notice");
        StringBuilder body = new StringBuilder();
        for (JsonElement p : notice.getAsJsonArray("paragraphs")) body.append("<p>").append(esc(p.getAsString())).append("</p>");
        return html(notice.get("title").getAsString(), body.toString());
    }

    private String productPage(Req r) {
        JsonObject p = product(r.p("leo_id"));
        if (p == null) return null;
        JsonObject v = productView(p, r.base);
        StringBuilder body = new StringBuilder();
        for (JsonElement img : v.getAsJsonArray("img_value")) {
            body.append("<img style=\"width:100%\" src=\"").append(esc(img.getAsString())).append("\">");
        }
        body.append("<p>时间：").append(esc(v.get("time_desc").getAsString())).append("</p><p>地点：")
                .append(esc(v.get("address").getAsString())).append("</p><p>").append(esc(v.get("description").getAsString())).append("</p>");
        return html(v.get("title").getAsString(), body.toString());
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- views and helpers

    private JsonObject accountView(JsonObject a, String base) {
        JsonObject v = a.deepCopy();
        v.remove("passwd");
        v.add("biz_basic_id", a.get("id"));
        return urls(v, base, "biz_photo", "biz_license");
    }

    private JsonObject productView(JsonObject p, String base) {
        JsonObject v = p.deepCopy();
        JsonArray images = new JsonArray();
        for (JsonElement img : p.getAsJsonArray("img_value")) images.add(img.getAsString().startsWith("/") ? base + img.getAsString() : img.getAsString());
        v.add("img_value", images);
        return v;
    }

    private JsonObject orderView(JsonObject o, String base) {
        JsonObject v = o.deepCopy();
        JsonObject p = product(o.get("leo_id").getAsString());
        if (p != null) {
            v.add("title", p.get("title"));
            v.add("leo_name", p.get("title"));
            v.add("address", p.get("address"));
            JsonArray images = productView(p, base).getAsJsonArray("img_value");
            if (images.size() > 0) v.add("image", images.get(0));
        }
        v.add("biz_name", find(list("accounts"), "id", o.get("biz_id").getAsString()).get("biz_name"));
        int status = o.get("status").getAsInt();
        v.addProperty("cn_status", ORDER_STATUS_CN[status]);
        v.addProperty("status_cn", ORDER_STATUS_CN[status]);
        v.addProperty("consumeable", status == 1);
        v.addProperty("commission_price", commission(o));
        return v;
    }

    /** Stored paths (starting with /) become URLs of this server. */
    private static JsonObject urls(JsonObject o, String base, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive() && e.getAsString().startsWith("/")) o.addProperty(k, base + e.getAsString());
        }
        return o;
    }

    private static JsonObject page(List<JsonObject> items, int page, int size, String key) {
        JsonArray arr = new JsonArray();
        long from = (long) (Math.max(page, 1) - 1) * size;
        for (long i = from; i < items.size() && i < from + size; i++) arr.add(items.get((int) i));
        JsonObject res = new JsonObject();
        res.add(key, arr);
        res.addProperty("page_index", Math.max(page, 1));
        res.addProperty("page_size", size);
        res.addProperty("total_num", items.size());
        res.addProperty("total_page", items.isEmpty() ? 0 : (items.size() - 1) / size + 1);
        return res;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> l, String key) {
        l.sort((a, b) -> String.valueOf(b.get(key)).compareTo(String.valueOf(a.get(key))));
        return l;
    }

    private JsonArray list(String name) {
        return mState.getAsJsonArray(name);
    }

    private List<JsonObject> mine(String name, JsonObject me) {
        return find(list(name), "biz_id", me.get("id").getAsString(), Integer.MAX_VALUE);
    }

    private static JsonObject find(Iterable<?> items, String key, String value) {
        List<JsonObject> l = find(items, key, value, 1);
        return l.isEmpty() ? null : l.get(0);
    }

    private static List<JsonObject> find(Iterable<?> items, String key, String value, int max) {
        List<JsonObject> l = new ArrayList<>();
        for (Object item : items) {
            JsonElement e = ((JsonObject) item).get(key);
            if (l.size() < max && e != null && e.isJsonPrimitive() && e.getAsString().equals(value)) l.add((JsonObject) item);
        }
        return l;
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("msg", "success");
        o.add("result", result);
        return o;
    }

    /** Failures carry the message also as result.description and result.identifier, which the screens show. */
    private static JsonObject fail(int status, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("description", msg);
        result.addProperty("identifier", msg);
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("result", result);
        return o;
    }

    private static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }
}
