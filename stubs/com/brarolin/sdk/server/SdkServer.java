package com.brarolin.sdk.server;

/*
 * Stand-in for the SDK's HTTP backend (the server behind ApiService, ApiUrls' fixed addresses).
 * A JDK HttpServer on 127.0.0.1 at a free port, run in this process, state in memory (SdkBackend),
 * content lists from stubs/com/brarolin/sdk/server/seed.json.
 *
 * "encode: 1" bodies are AesCrypto text holding a JSON object; the reply is the AesCrypto text of
 * the {code,msg,data} envelope as a JSON string. "encode: 0" bodies are forms; the reply is the
 * plain envelope JSON.
 *
 * GET pages: /sdk/v1/Agreement/index?type=user (agreement), /stub/wxpay?tradeNo= (WeChat pay page,
 * shows the order, pays nothing), /sdk/down/<name> (the small package made at start, under any name:
 * the forced update, the game box and the seed's games name it).
 */

import com.brarolin.sdk.utils.AesCrypto;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class SdkServer {

    public static final String BASE_URL_PROPERTY = "sdk.baseUrl";

    private static HttpServer server;
    private static String baseUrl;
    private static SdkBackend backend;
    private static final byte[] PACKAGE = new byte[4096];

    private SdkServer() {
    }

    /**
     * Starts the server once per class loader, sets the system property that ApiUrls reads and puts the seed's
     * chat groups on the IM stand-in (FakeImServer) when they are not there.
     * Returns the base URL, e.g. http://127.0.0.1:40123/sdk/
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                final HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                s.createContext("/", SdkServer::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "sdk-server");
                    t.setDaemon(true);
                    return t;
                }));
                // The dispatcher thread takes the daemon flag of the thread that starts it,
                // so a run is never kept alive by the server.
                Thread starter = new Thread(s::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                server = s;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("sdk server did not start", e);
            }
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/sdk/";
            backend = new SdkBackend(SdkBackend.loadSeed(), baseUrl);
            for (int i = 0; i < PACKAGE.length; i++) {
                PACKAGE[i] = (byte) (i * 31);
            }
            System.out.println("[sdk-server] listening at " + baseUrl);
        }
        backend.createImGroups();
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    /** The last SMS code sent to this mobile for this event ("login", "register", "change", "mobile"), or null. */
    public static String smsCode(String mobile, String event) {
        return started().smsCode(mobile, event);
    }

    /** Pay hook: sets an order's payStatus (1 paid, 2 failed, 0 unpaid). False for an unknown order. */
    public static boolean setPayStatus(String tradeNo, int status) {
        return started().setPayStatus(tradeNo, status);
    }

    /** Top-up hook, as the outside world's top-up: sets a user's platform coins and vouchers. False for an unknown user. */
    public static boolean setBalance(String userId, String ptb, String djq) {
        return started().setBalance(userId, ptb, djq);
    }

    /** Play-time hook: the status the next play-time reports answer (1 play on, 0 or 2 play must stop). */
    public static void setPlayStatus(int status) {
        synchronized (started()) {
            started().playStatus = status;
        }
    }

    /** Flag hooks: the forced-update status (0 none, 1 or 2 update), the notice flag of login replies, the welfare tip ("" none). */
    public static void setFlags(int updateStatus, int noticeStatus, String tipInfo) {
        synchronized (started()) {
            started().updateStatus = updateStatus;
            started().noticeStatus = noticeStatus;
            started().tipInfo = tipInfo;
        }
    }

    /** State hook: the whole store as JSON (users, SMS codes, orders, reports, ...). */
    public static String state() {
        return started().state().toString();
    }

    private static synchronized SdkBackend started() {
        if (backend == null) {
            throw new IllegalStateException("SdkServer.start() first");
        }
        return backend;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                page(ex, path, form(ex.getRequestURI().getRawQuery()));
            } else if (path.startsWith("/sdk/")) {
                api(ex, path.substring("/sdk/".length()));
            } else {
                reply(ex, 404, "text/plain", "not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, String path) throws IOException {
        boolean encoded = "1".equals(ex.getRequestHeaders().getFirst("encode"));
        String body = read(ex.getRequestBody());
        JsonObject request = new JsonObject();
        if (encoded) {
            JsonElement parsed = JsonParser.parseString(AesCrypto.getInstance().decrypt(body));
            request = parsed.getAsJsonObject();
        } else {
            for (Map.Entry<String, String> e : form(body).entrySet()) {
                request.addProperty(e.getKey(), e.getValue());
            }
        }
        JsonObject envelope = backend.call(path, request);
        if (envelope == null) {
            System.out.println("[sdk-server] UNKNOWN " + path);
            reply(ex, 404, "text/plain", "no such path: " + path);
            return;
        }
        System.out.println("[sdk-server] " + path + " -> " + envelope.get("code") + " " + envelope.get("msg"));
        String json = envelope.toString();
        if (encoded) {
            json = new JsonPrimitive(AesCrypto.getInstance().encrypt(json)).toString();
        }
        reply(ex, 200, "application/json; charset=utf-8", json);
    }

    private static void page(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        String tradeNo = query.getOrDefault("tradeNo", "");
        if (path.startsWith("/sdk/down/")) {
            reply(ex, 200, "application/vnd.android.package-archive", PACKAGE);
            return;
        }
        switch (path) {
            case "/sdk/v1/Agreement/index":
                reply(ex, 200, "text/html; charset=utf-8", html("用户协议",
                        "<h3>用户协议</h3><p>使用本游戏服务即表示您同意遵守本协议及相关法律法规。</p>"
                                + "<p>请妥善保管您的账号和密码，账号下的一切行为由您本人负责。</p>"));
                return;
            case "/stub/wxpay":
                JsonObject order = backend.order(tradeNo);
                reply(ex, order == null ? 404 : 200, "text/html; charset=utf-8", html("微信支付", order == null
                        ? "<p>订单不存在</p>"
                        : "<h3>微信支付</h3><p>订单号：" + escape(tradeNo) + "</p><p>金额：" + escape(order.get("amount").getAsString())
                        + "元</p><p>状态：" + (order.get("status").getAsInt() == 1 ? "已支付" : "未支付") + "</p>"));
                return;
            default:
                reply(ex, 404, "text/plain", "not found");
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int status, String type, String text) throws IOException {
        reply(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
