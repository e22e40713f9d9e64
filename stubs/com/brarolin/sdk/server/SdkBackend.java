/*
 * Answers each API path from maps held in this one object, so all accounts, codes and orders
 * vanish with it and two instances share nothing. Because call() is synchronized, requests are
 * handled one at a time. Besides the API paths, it offers package-level hooks for tests: order,
 * setPayStatus, setBalance and smsCode let a test read or force what a user would otherwise have
 * to do, and state() dumps the whole store as JSON.
 */
package com.brarolin.sdk.server;

/*
 * Stand-in for the SDK backend's logic and store (in memory), behind SdkServer: accounts, SMS codes,
 * real name, alt accounts, orders and balances, and the content lists seeded from seed.json.
 * Every method returns the {code,msg,data} envelope of one ApiService path.
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.FakeImServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class SdkBackend {

    static final String SEED_FILE = "stubs/com/brarolin/sdk/server/seed.json";
    private static final int PAGE_SIZE = 10;

    static final class User {
        String id;
        String username;
        String password;
        String mobile = "";
        String cpsName = "";
        String autoToken;
        int realStatus;
        String realname = "";
        String idCard = "";
        BigDecimal ptb = new BigDecimal("0.00");
        BigDecimal djq = new BigDecimal("0.00");
        boolean guest;
        long createTime;
        List<JsonObject> alts = new ArrayList<>();
        String defaultAlt = "";
        Map<String, String> giftCodes = new LinkedHashMap<>();
        List<String> vouchers = new ArrayList<>();
        List<String> groups = new ArrayList<>();
        int voicePower;
        JsonObject role;
        boolean online;
    }

    static final class Order {
        String tradeNo;
        String userId;
        String payType;
        String amount;
        String productName;
        int status;
    }

    private final JsonObject seed;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sms = new LinkedHashMap<>();
    private final Map<String, String> changeTokens = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, JsonArray> packetLogs = new LinkedHashMap<>();
    private final List<JsonObject> rooms = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private int nextUserId = 10001;
    /** The play-time report's answer: 1 play on, 0 or 2 play must stop. */
    int playStatus = 1;
    /** The forced-update answer (0 none, 1 or 2 update), the login replies' noticeStatus, the welfare tip text. */
    int updateStatus;
    int noticeStatus;
    String tipInfo = "";
    private int nextId = 1;

    SdkBackend(JsonObject seed, String baseUrl) {
        this.seed = seed;
        this.baseUrl = baseUrl;
        for (JsonElement game : seed.getAsJsonArray("games")) {
            game.getAsJsonObject().addProperty("downUrl", baseUrl + s(game.getAsJsonObject(), "downUrl"));
        }
        for (JsonElement room : seed.getAsJsonArray("rooms")) {
            rooms.add(room.getAsJsonObject());
        }
    }

    static JsonObject loadSeed() {
        InputStream in = SdkBackend.class.getResourceAsStream("seed.json");
        try {
            if (in == null) {
                in = Files.newInputStream(seedPath());
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED_FILE, e);
        }
    }

    private static Path seedPath() {
        return Paths.get(System.getProperty("user.dir"), SEED_FILE);
    }

    /** The envelope for one ApiService path, or null when there is no such path. */
    synchronized JsonObject call(String path, JsonObject req) {
        switch (path) {
            case "v1/Login/accountLogin": return accountLogin(req);
            case "v1/Login/accountRegister": return accountRegister(req);
            case "v1/Login/mobileLogin": return mobileLogin(req);
            case "v1/Login/mobileRegister": return mobileRegister(req);
            case "v1/Login/oneRegister": return oneRegister(req);
            case "v1/Login/autoLogin": return autoLogin(req);
            case "v1/Login/forceUpdate": return ok(obj("status", updateStatus, "apkname", "game.apk", "version", "1.0.1",
                    "updateInfo", "修复已知问题", "downUrl", baseUrl + "down/game.apk"));
            case "v1/Login/checkUser": return checkUser(req);
            case "v1/Login/changePassword": return changePassword(req);
            case "v1/Login/changeMobileSmsCheck": return changeMobileSmsCheck(req);
            case "v1/Login/changeMobile": return changeMobile(req);
            case "v1/Login/changeSmsCheck": return changeSmsCheck(req);
            case "v1/Login/changePasswordSms": return changePasswordSms(req);
            case "v1/Toolbox/send": return sendSms(req);
            case "v1/Toolbox/downBox": return ok(obj("downUrl", baseUrl + "down/gamebox.apk"));
            case "v1/RealName/getRealName": return getRealName(req);
            case "v1/RealName/check": return checkRealName(req);
            case "v1/RealName/login": return online(req, true);
            case "v1/RealName/out": return online(req, false);
            case "v1/RealName/setTime": return user(req) == null ? fail("用户不存在") : ok(obj("status", playStatus));
            case "v1/AltAccount/list": return altList(req);
            case "v1/AltAccount/add": return altAdd(req);
            case "v1/AltAccount/setDefault": return altDefault(req);
            case "v1/Pay/index":
            case "v1/Pay/getMoney":
            case "v1/Pay/getTradeNo": return pay(req);
            case "v1/Remission/index": return couponList(req);
            case "v1/Remission/getDefault": return defaultCoupon(req);
            case "v1/Coupon/index": return voucherList(req);
            case "v1/Coupon/take": return voucherTake(req);
            case "v1/Notice/index": return ok(list(seed.getAsJsonArray("notices")));
            case "v1/Notice/setStatus": return user(req) == null ? fail("用户不存在") : ok(null);
            case "v1/game/index": return ok(page(seed.getAsJsonArray("games"), req));
            case "v1/Service/index": return ok(seed.getAsJsonObject("service"));
            case "v1/Tips/welfare": return ok(obj("type", tipInfo.isEmpty() ? "" : "gift", "info", tipInfo));
            case "v1/Gift/index": return giftList(req);
            case "v1/Gift/tips": return ok(obj("status", 0));
            case "v1/Gift/take": return giftTake(req);
            case "v1/ChatTools/noticeList": return chatNotices(req);
            case "v1/ChatTools/getGroup": return chatGroup(req);
            case "v1/ChatTools/updateUser": return chatJoin(req);
            case "v1/ChatTools/takePacketsInfo": return packetInfo(req);
            case "v1/ChatTools/packets": return packetRecords(req);
            case "v1/ChatTools/takePackets": return packetTake(req);
            case "v1/Voice/list": return voiceList(req);
            case "v1/Voice/add": return voiceAdd(req);
            case "v1/Voice/delete": return voiceDelete(req);
            case "v1/Voice/power": return voicePower(req);
            case "v1/Voice/apply": return voiceApply(req);
            case "v1/DataStream/report": reports.add(req); return ok(null);
            case "v1/DataStream/sdkConfig": return ok(new JsonObject());
            case "v1/Role/set": return setRole(req);
            default: return null;
        }
    }

    // ---- accounts ----

    private JsonObject accountLogin(JsonObject req) {
        User u = byName(s(req, "userName"));
        if (u == null || !u.password.equals(s(req, "passWord"))) {
            return fail("账号或密码错误");
        }
        return ok(login(u, req));
    }

    private JsonObject accountRegister(JsonObject req) {
        String name = s(req, "userName");
        if (name.isEmpty() || s(req, "passWord").isEmpty()) {
            return fail("账号和密码不能为空");
        }
        if (byName(name) != null) {
            return fail("用户名已存在");
        }
        return ok(login(newUser(name, s(req, "passWord"), req), req));
    }

    private JsonObject checkUser(JsonObject req) {
        String name = s(req, "userName");
        if (name.isEmpty()) {
            return fail("用户名不能为空");
        }
        return byName(name) == null ? ok(null) : envelope(201, "用户名已存在", null);
    }

    private JsonObject oneRegister(JsonObject req) {
        String name = "g" + nextUserId;
        User u = newUser(name, randomText(8), req);
        u.guest = true;
        return ok(login(u, req));
    }

    private JsonObject autoLogin(JsonObject req) {
        String token = s(req, "autoToken");
        for (User u : users.values()) {
            if (!token.isEmpty() && token.equals(u.autoToken)) {
                return ok(login(u, req));
            }
        }
        return fail("登录已失效，请重新登录");
    }

    private JsonObject mobileLogin(JsonObject req) {
        String mobile = s(req, "mobile");
        if (!takeSms(mobile, "login", s(req, "smsCode"))) {
            return fail("验证码错误");
        }
        User u = byMobile(mobile);
        if (u == null) {
            u = newUser(byName(mobile) == null ? mobile : "m" + nextUserId, randomText(8), req);
            u.mobile = mobile;
        }
        return ok(login(u, req));
    }

    private JsonObject mobileRegister(JsonObject req) {
        String mobile = s(req, "mobile");
        if (s(req, "passWord").isEmpty()) {
            return fail("密码不能为空");
        }
        if (byMobile(mobile) != null || byName(mobile) != null) {
            return fail("该手机号已注册");
        }
        if (!takeSms(mobile, "register", s(req, "smsCode"))) {
            return fail("验证码错误");
        }
        User u = newUser(mobile, s(req, "passWord"), req);
        u.mobile = mobile;
        return ok(login(u, req));
    }

    private JsonObject sendSms(JsonObject req) {
        String mobile = s(req, "mobile");
        String event = s(req, "event");
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号码格式错误");
        }
        if (event.isEmpty()) {
            return fail("参数错误");
        }
        // The six-digit code is only kept in sms for smsCode() to hand to a test; no text message
        // goes out, even though the reply says the code was sent.
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile + "|" + event, code);
        return ok("验证码已发送", null);
    }

    private JsonObject changeSmsCheck(JsonObject req) {
        String mobile = s(req, "mobile");
        User u = byMobile(mobile);
        if (u == null) {
            return fail("该手机号未绑定账号");
        }
        if (!takeSms(mobile, "change", s(req, "smsCode"))) {
            return fail("验证码错误");
        }
        return ok("验证成功", obj("changeToken", changeToken(u)));
    }

    private JsonObject changePassword(JsonObject req) {
        User u = users.get(changeTokens.remove(s(req, "changeToken")));
        if (u == null) {
            return fail("请重新验证手机号");
        }
        if (s(req, "passWord").isEmpty()) {
            return fail("密码不能为空");
        }
        u.password = s(req, "passWord");
        return ok("密码修改成功", null);
    }

    private JsonObject changePasswordSms(JsonObject req) {
        User u = user(req);
        if (u == null) {
            return fail("用户不存在");
        }
        if (u.mobile.isEmpty()) {
            return fail("请先绑定手机号");
        }
        if (!takeSms(u.mobile, "change", s(req, "smsCode"))) {
            return fail("验证码错误");
        }
        if (s(req, "passWord").isEmpty()) {
            return fail("密码不能为空");
        }
        u.password = s(req, "passWord");
        return ok("密码修改成功", null);
    }

    private JsonObject changeMobileSmsCheck(JsonObject req) {
        User u = user(req);
        String mobile = s(req, "mobile");
        if (u == null || u.mobile.isEmpty() || !u.mobile.equals(mobile)) {
            return fail("手机号与绑定手机不一致");
        }
        if (!takeSms(mobile, "mobile", s(req, "smsCode"))) {
            return fail("验证码错误");
        }
        return ok("验证成功", obj("changeToken", changeToken(u)));
    }

    private JsonObject changeMobile(JsonObject req) {
        User u = user(req);
        String mobile = s(req, "mobile");
        if (u == null) {
            return fail("用户不存在");
        }
        User owner = byMobile(mobile);
        if (owner != null && owner != u) {
            return fail("该手机号已绑定其他账号");
        }
        if (!takeSms(mobile, "mobile", s(req, "smsCode"))) {
            return fail("验证码错误");
        }
        u.mobile = mobile;
        return ok("绑定成功", null);
    }

    // ---- real name ----

    private JsonObject getRealName(JsonObject req) {
        User u = user(req);
        if (u == null) {
            return fail("用户不存在");
        }
        return ok(obj("status", u.realStatus, "realname", u.realname, "id_card", u.idCard));
    }

    private JsonObject checkRealName(JsonObject req) {
        User u = user(req);
        if (u == null) {
            return fail("用户不存在");
        }
        String name = s(req, "realName");
        String card = s(req, "idCard");
        if (name.isEmpty()) {
            return fail("请输入真实姓名");
        }
        if (!card.matches("\\d{17}[\\dXx]")) {
            return fail("身份证号码格式错误");
        }
        u.realname = name;
        u.idCard = card;
        u.realStatus = 1;
        return ok("实名认证成功", null);
    }

    private JsonObject online(JsonObject req, boolean on) {
        User u = user(req);
        if (u == null) {
            return fail("用户不存在");
        }
        u.online = on;
        return ok(null);
    }

    private JsonObject setRole(JsonObject req) {
        User u = user(req);
        if (u == null) {
            return fail("用户不存在");
        }
        u.role = req;
        return ok(null);
    }

    // ---- alt accounts ----

    private JsonObject altList(JsonObject req) {
        User u = user(req);
        if (u == null) {
            return fail("用户不存在");
        }
        JsonArray all = new JsonArray();
        u.alts.forEach(all::add);
        return ok(page(all, req));
    }

    private JsonObject altAdd(JsonObject req) {
        User u = user(req);
        if (u == null) {
            return fail("用户不存在");
        }
        String nickname = s(req, "nickname");
        if (nickname.isEmpty()) {
            return fail("请输入小号名称");
        }
        String name = u.username + "_" + (u.alts.size() + 1);
        JsonObject alt = obj("id", String.valueOf(nextId++), "username", name, "nickname", nickname,
                "show_username", name, "login_time", now(), "sign", md5(name + "." + u.username));
        u.alts.add(alt);
        return ok("添加成功", null);
    }

    private JsonObject altDefault(JsonObject req) {
        User u = user(req);
        if (u == null) {
            return fail("用户不存在");
        }
        String alt = s(req, "altAccount");
        if (!alt.isEmpty() && alt(u, alt) == null) {
            return fail("小号不存在");
        }
        u.defaultAlt = alt;
        return ok(alt.isEmpty() ? "已取消默认小号" : "设置成功", null);
    }

    // ---- pay ----

    /** Pay/index, Pay/getMoney and Pay/getTradeNo, told apart by what the body carries. */
    private JsonObject pay(JsonObject req) {
        User u = user(req);
        if (req.has("payType")) {
            return createOrder(u, req);
        }
        if (req.has("tradeNo")) {
            Order o = orders.get(s(req, "tradeNo"));
            return o == null ? fail("订单不存在") : ok(obj("payStatus", o.status));
        }
        if (u == null) {
            return fail("用户不存在");
        }
        return ok(obj("ptb", u.ptb.toPlainString(), "djq", u.djq.toPlainString()));
    }

    private JsonObject createOrder(User u, JsonObject req) {
        if (u == null) {
            return fail("用户不存在");
        }
        String payType = s(req, "payType");
        BigDecimal amount;
        try {
            amount = new BigDecimal(s(req, "amount"));
        } catch (NumberFormatException e) {
            return fail("金额错误");
        }
        if (amount.signum() <= 0 || !payType.matches("zfb|wx|yl|ptb|djq")) {
            return fail("参数错误");
        }
        JsonObject coupon = find(seed.getAsJsonArray("coupons"), "id", s(req, "remissionId"));
        if (coupon != null) {
            amount = amount.subtract(coupon.get("money").getAsBigDecimal()).max(BigDecimal.ZERO);
        }
        Order o = new Order();
        o.tradeNo = "T" + System.currentTimeMillis() + String.format("%04d", nextId++ % 10000);
        o.userId = u.id;
        o.payType = payType;
        o.amount = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
        o.productName = s(req, "productName");
        if (payType.equals("ptb")) {
            BigDecimal need = amount.multiply(BigDecimal.TEN);
            o.status = settle(u.ptb, need) ? 1 : 2;
            if (o.status == 1) {
                u.ptb = u.ptb.subtract(need);
            }
        } else if (payType.equals("djq")) {
            o.status = settle(u.djq, amount) ? 1 : 2;
            if (o.status == 1) {
                u.djq = u.djq.subtract(amount);
            }
        }
        orders.put(o.tradeNo, o);
        String host = System.getProperty(SdkServer.BASE_URL_PROPERTY, "").replaceFirst("/sdk/$", "");
        // The three pay strings are placeholders carrying only the trade number, not orders any
        // pay platform would accept. The WeChat one points back at the host of this server's base
        // URL, with the trailing /sdk/ removed.
        return ok(obj("tradeNo", o.tradeNo, "aliPay", "stand-in-alipay&trade_no=" + o.tradeNo,
                "weChatPay", host + "/stub/wxpay?tradeNo=" + o.tradeNo, "unionPay", "stand-in-unionpay-" + o.tradeNo));
    }

    private static boolean settle(BigDecimal balance, BigDecimal need) {
        return balance.compareTo(need) >= 0;
    }

    synchronized JsonObject order(String tradeNo) {
        Order o = orders.get(tradeNo);
        return o == null ? null : obj("tradeNo", o.tradeNo, "amount", o.amount, "status", o.status);
    }

    synchronized boolean setPayStatus(String tradeNo, int status) {
        Order o = orders.get(tradeNo);
        if (o == null) {
            return false;
        }
        o.status = status;
        return true;
    }

    synchronized boolean setBalance(String userId, String ptb, String djq) {
        User u = users.get(userId);
        if (u == null) {
            return false;
        }
        u.ptb = new BigDecimal(ptb);
        u.djq = new BigDecimal(djq);
        return true;
    }

    synchronized String smsCode(String mobile, String event) {
        return sms.get(mobile + "|" + event);
    }

    // ---- coupons, vouchers, gifts ----

    private JsonObject couponList(JsonObject req) {
        BigDecimal amount = decimal(s(req, "amount"));
        JsonArray fit = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            if (amount == null || decimal(s(e.getAsJsonObject(), "satisfy")).compareTo(amount) <= 0) {
                fit.add(e);
            }
        }
        return ok(page(fit, req));
    }

    private JsonObject defaultCoupon(JsonObject req) {
        BigDecimal amount = decimal(s(req, "amount"));
        JsonObject best = null;
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (amount != null && decimal(s(c, "satisfy")).compareTo(amount) <= 0
                    && (best == null || c.get("money").getAsDouble() > best.get("money").getAsDouble())) {
                best = c;
            }
        }
        return ok(best == null ? null : obj("id", s(best, "id"), "money", s(best, "money")));
    }

    private JsonObject voucherList(JsonObject req) {
        User u = user(req);
        JsonArray all = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("is_receive", u != null && u.vouchers.contains(s(v, "id")) ? 1 : 0);
            all.add(v);
        }
        return ok(page(all, req));
    }

    private JsonObject voucherTake(JsonObject req) {
        User u = user(req);
        JsonObject v = find(seed.getAsJsonArray("vouchers"), "id", s(req, "couponId"));
        if (u == null || v == null) {
            return fail("代金券不存在");
        }
        if (u.vouchers.contains(s(v, "id"))) {
            return fail("已领取过该代金券");
        }
        u.vouchers.add(s(v, "id"));
        u.djq = u.djq.add(v.get("money").getAsBigDecimal());
        return ok("领取成功", null);
    }

    private JsonObject giftList(JsonObject req) {
        User u = user(req);
        JsonArray all = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            String code = u == null ? null : u.giftCodes.get(s(g, "id"));
            if ("1".equals(s(req, "type")) && code == null) {
                continue; // type 1: the user's claimed gifts
            }
            g.addProperty("card_receive", code == null ? 0 : 1);
            g.addProperty("card_context", s(g, "excerpt")); // shown as the gift's contents
            g.addProperty("card_info", code == null ? "" : code); // the code the SDK copies
            all.add(g);
        }
        return ok(page(all, req));
    }

    private JsonObject giftTake(JsonObject req) {
        User u = user(req);
        JsonObject g = find(seed.getAsJsonArray("gifts"), "id", s(req, "giftId"));
        if (u == null || g == null) {
            return fail("礼包不存在");
        }
        String code = u.giftCodes.get(s(g, "id"));
        if (code == null) {
            code = s(g, "gid").toUpperCase() + randomText(8).toUpperCase();
            u.giftCodes.put(s(g, "id"), code);
        }
        return ok("领取成功", obj("giftCode", code));
    }

    // ---- chat groups, notices and red packets ----

    private JsonObject chatNotices(JsonObject req) {
        JsonArray fit = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("chatNotices")) {
            if (s(e.getAsJsonObject(), "groupId").equals(s(req, "groupId"))) {
                fit.add(e);
            }
        }
        return ok(page(fit, req));
    }

    private JsonObject chatGroup(JsonObject req) {
        User u = user(req);
        if (u == null) {
            return fail("用户不存在");
        }
        JsonArray groups = seed.getAsJsonArray("groups");
        if (!u.groups.isEmpty()) {
            JsonObject g = find(groups, "GroupId", u.groups.get(0));
            return ok(obj("groupId", s(g, "GroupId"), "isAdd", 1, "name", s(g, "Name"), "list", groups));
        }
        return ok(obj("groupId", "", "isAdd", 0, "name", "", "list", groups));
    }

    /**
     * The IM groups the real backend creates itself: the seed's chat groups on the IM stand-in, owned by the
     * operator account. FakeImServer.reset() drops them, so each SdkServer.start() puts back the missing ones.
     */
    void createImGroups() {
        FakeImServer im = FakeImServer.get();
        for (JsonElement e : seed.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            if (!im.groupExists(s(g, "GroupId"))) {
                im.registerUser(s(g, "Owner_Account"), "管理员", "");
                im.createGroup(s(g, "GroupId"), s(g, "Type"), s(g, "Name"), s(g, "Owner_Account"));
            }
        }
    }

    private JsonObject chatJoin(JsonObject req) {
        User u = user(req);
        String groupId = s(req, "groupId");
        if (u == null || find(seed.getAsJsonArray("groups"), "GroupId", groupId) == null) {
            return fail("群组不存在");
        }
        u.groups.remove(groupId);
        if ("join".equals(s(req, "type"))) {
            u.groups.add(0, groupId);
        }
        return ok(null);
    }

    private JsonObject packetInfo(JsonObject req) {
        JsonObject p = find(seed.getAsJsonArray("redPackets"), "id", s(req, "packetsId"));
        if (p == null) {
            return fail("红包不存在");
        }
        User u = user(req);
        JsonArray log = log(p);
        return ok(obj("isLog", u == null ? 0 : 1, "isReceive", u != null && mine(log, u) != null ? 1 : 0,
                "isAllReceive", log.size() >= p.get("num").getAsInt() ? 1 : -1));
    }

    private JsonObject packetTake(JsonObject req) {
        User u = user(req);
        JsonObject p = find(seed.getAsJsonArray("redPackets"), "id", s(req, "packetsId"));
        if (u == null || p == null) {
            return fail("红包不存在");
        }
        JsonArray log = log(p);
        if (mine(log, u) != null) {
            return ok("已领取过该红包", obj("isReceive", 0, "amount", ""));
        }
        int left = p.get("num").getAsInt() - log.size();
        if (left <= 0) {
            return ok("红包已被抢完", obj("isReceive", 0, "amount", ""));
        }
        int rest = restMoney(p, log);
        // At least 1 for each one still to come; on average an equal share.
        int amount = left == 1 ? rest : Math.min(rest - (left - 1), 1 + random.nextInt(Math.max(1, 2 * rest / left)));
        log.add(obj("id", String.valueOf(nextId++), "money", String.valueOf(amount), "avatar", "",
                "username", u.username, "create_time", now()));
        u.ptb = u.ptb.add(new BigDecimal(amount));
        return ok(obj("isReceive", 1, "amount", String.valueOf(amount)));
    }

    private JsonObject packetRecords(JsonObject req) {
        JsonObject p = find(seed.getAsJsonArray("redPackets"), "id", s(req, "packetsId"));
        if (p == null) {
            return fail("红包不存在");
        }
        User u = user(req);
        JsonArray log = log(p);
        JsonObject mine = u == null ? null : mine(log, u);
        JsonObject data = obj("money", p.get("money").getAsInt(), "method", s(p, "method"),
                "receive_num", p.get("num").getAsInt() - log.size(), // the count still left, as RedRecordAdapter reads it
                "rest_money", restMoney(p, log), "num", p.get("num").getAsInt(),
                "avatar", s(p, "avatar"), "username", s(p, "username"), "bless_text", s(p, "bless_text"),
                "isReceive", mine == null ? 0 : 1, "create_time", p.get("create_time").getAsLong());
        if (mine != null) {
            data.add("myReceive", obj("money", s(mine, "money"), "status", "1",
                    "create_time", mine.get("create_time").getAsLong(), "username", u.username));
        }
        data.add("logList", page(log, req).getAsJsonArray("list"));
        return ok(data);
    }

    private JsonArray log(JsonObject packet) {
        return packetLogs.computeIfAbsent(s(packet, "id"), k -> new JsonArray());
    }

    private static JsonObject mine(JsonArray log, User u) {
        return find(log, "username", u.username);
    }

    private static int restMoney(JsonObject packet, JsonArray log) {
        int rest = packet.get("money").getAsInt();
        for (JsonElement e : log) {
            rest -= Integer.parseInt(s(e.getAsJsonObject(), "money"));
        }
        return rest;
    }

    // ---- voice rooms ----

    private JsonObject voiceList(JsonObject req) {
        String keyword = s(req, "keyword");
        JsonArray fit = new JsonArray();
        for (JsonObject r : rooms) {
            if (keyword.isEmpty() || s(r, "name").contains(keyword) || s(r, "room_id_show").equals(keyword)) {
                fit.add(r);
            }
        }
        return ok(page(fit, req));
    }

    private JsonObject voiceAdd(JsonObject req) {
        User u = user(req);
        if (u == null) {
            return fail("用户不存在");
        }
        if (u.voicePower != 1) {
            return fail("没有创建房间的权限");
        }
        if (s(req, "name").isEmpty()) {
            return fail("请输入房间名称");
        }
        String id = String.valueOf(20000 + nextId++);
        rooms.add(obj("room_id", id, "room_id_show", id, "name", s(req, "name"), "cover", s(req, "cover"),
                "owner", u.id, "game_id", s(req, "gameId"), "create_time", now()));
        return ok(obj("roomId", id, "roomIdShow", id));
    }

    private JsonObject voiceDelete(JsonObject req) {
        User u = user(req);
        JsonObject room = find(rooms, "room_id", s(req, "roomId"));
        if (u == null || room == null || !u.id.equals(s(room, "owner"))) {
            return fail("房间不存在");
        }
        rooms.remove(room);
        return ok(null);
    }

    private JsonObject voicePower(JsonObject req) {
        User u = user(req);
        return u == null ? fail("用户不存在") : ok(obj("isExamine", u.voicePower));
    }

    private JsonObject voiceApply(JsonObject req) {
        User u = user(req);
        if (u == null) {
            return fail("用户不存在");
        }
        // No one reviews here: an application is granted.
        u.voicePower = 1;
        return ok("申请成功", null);
    }

    // ---- store ----

    private User newUser(String name, String password, JsonObject req) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.username = name;
        u.password = password;
        u.cpsName = s(req, "cpsName");
        u.createTime = now();
        users.put(u.id, u);
        return u;
    }

    private JsonObject login(User u, JsonObject req) {
        u.autoToken = UUID.randomUUID().toString().replace("-", "");
        if (!s(req, "cpsName").isEmpty()) {
            u.cpsName = s(req, "cpsName");
        }
        JsonObject bean = obj("id", u.id, "username", u.username, "nicename", u.username, "avatar", "",
                "mobile", u.mobile, "cpsName", u.cpsName, "money", "0.00", "ptb", u.ptb.toPlainString(),
                "djq", u.djq.toPlainString(), "realname", u.realname, "id_card", u.idCard,
                "isrealname", u.realStatus == 1 ? 1 : 0, "realType", u.realStatus == 1 ? 1 : -1,
                "vip_expiry_time", 0, "userSig", "sig-" + u.id, "expire", 0, "auto_token", u.autoToken,
                "create_time", u.createTime, "noticeStatus", noticeStatus);
        JsonObject alt = alt(u, u.defaultAlt);
        if (alt != null) {
            bean.add("altaccount", alt);
        }
        if (u.guest) {
            bean.addProperty("passWord", u.password);
        }
        return bean;
    }

    private static JsonObject alt(User u, String username) {
        return username.isEmpty() ? null : find(u.alts, "username", username);
    }

    private String changeToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        changeTokens.put(token, u.id);
        return token;
    }

    private boolean takeSms(String mobile, String event, String code) {
        String key = mobile + "|" + event;
        if (code.isEmpty() || !code.equals(sms.get(key))) {
            return false;
        }
        sms.remove(key);
        return true;
    }

    private User user(JsonObject req) {
        return users.get(s(req, "userId"));
    }

    private User byName(String name) {
        for (User u : users.values()) {
            if (u.username.equals(name)) {
                return u;
            }
        }
        return null;
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) {
            if (!mobile.isEmpty() && u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    synchronized JsonObject state() {
        Gson gson = new Gson();
        JsonObject state = new JsonObject();
        state.add("users", gson.toJsonTree(users));
        state.add("sms", gson.toJsonTree(sms));
        state.add("orders", gson.toJsonTree(orders));
        state.add("reports", gson.toJsonTree(reports));
        state.add("rooms", gson.toJsonTree(rooms));
        state.add("redPacketLogs", gson.toJsonTree(packetLogs));
        return state;
    }

    // ---- helpers ----

    private static JsonObject page(JsonArray all, JsonObject req) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(s(req, "page")));
        } catch (NumberFormatException ignored) {
            // no page: the first
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        return obj("list", list);
    }

    private static JsonObject list(JsonArray all) {
        return obj("list", all);
    }

    private static JsonObject find(Iterable<? extends JsonElement> items, String key, String value) {
        for (JsonElement e : items) {
            if (!value.isEmpty() && value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static BigDecimal decimal(String s) {
        try {
            return s.isEmpty() ? null : new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String randomText(int n) {
        String chars = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v != null) {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    private static JsonObject ok(JsonObject data) {
        return ok("", data);
    }

    private static JsonObject ok(String msg, JsonObject data) {
        return envelope(200, msg, data);
    }

    private static JsonObject fail(String msg) {
        return envelope(400, msg, null);
    }

    private static JsonObject envelope(int code, String msg, JsonObject data) {
        JsonObject o = obj("code", code, "msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }
}
