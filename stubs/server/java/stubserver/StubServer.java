package stubserver;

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
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's own server, which can't be had here: the account/SDK (3-digit) and
 * game-box (5-digit) commands on one endpoint, plus the static /html pages. A request is a GET
 * (or a urlencoded / multipart POST) with common parameters and {@code params} = a URL-encoded JSON
 * array of {cmd, ...}; the answer is a JSON array of {cmd, code, message, data}, one per command in
 * order. Code 1 is success, 200011 a token this server never issued (or none) where the command
 * needs a user, 0 any other failure.
 *
 * <p>Answers are computed from the seed file (stubs/server/seed.json) and from what the write
 * commands change, which lasts for the server's life. The SMS codes it "sends" are printed to its
 * log. Payment orders are created and stay unpaid: nothing here marks one paid, but for those the user pays from a
 * balance kept here (gold, points, black gold, welfare coins).
 *
 * <p>Start: {@code java -cp gson.jar stubs/server/java/stubserver/StubServer.java [port] [seed]}
 * (port 7601 by default, which config.ServerConfig points at).
 */
public class StubServer {

    static final int OK = 1;
    static final int TOKEN_INVALID = 200011;
    /** The channel a user or device that names none is on (810; the users' userchannelid, which the app packs downloads with). */
    static final String CHANNEL = "10000";
    /** Flags a record's user list turns into for the asking user. */
    static final String[][] FLAGS = {{"_praised", "ispraise"}, {"_favored", "isfavonte"}, {"_received", "is_received"},
            {"_reserved", "warmupstate"}};
    /** The keys a record's id is read from, in this order (comments carry their target as targetid). */
    static final String[] ID_KEYS = {"id", "commentid", "goodsid", "ruleid", "appid", "subAccountId", "taskitemid", "userid"};

    /** One command's failure: its code and message go into the answer. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** What one command reads or changes. */
    interface Handler {
        JsonElement run(Call c);
    }

    /** A batch being answered: its uploaded files, the command at hand and the user asking. */
    class Call {
        final Map<String, byte[]> files;
        final List<JsonObject> batch = new ArrayList<>();
        int cmd;
        JsonObject p;
        JsonObject user;
        boolean badToken;
        /** The token the batch came with (its common parameter). */
        String token;
        String message;

        Call(Map<String, byte[]> files) {
            this.files = files;
        }

        /** The command's parameter as text ("" when absent). */
        String str(String key) {
            return text(p.get(key));
        }

        /** The parameter from this command, else from another of the batch (10902 rides on 10903's id). */
        String any(String key) {
            String v = str(key);
            for (int i = 0; v.isEmpty() && i < batch.size(); i++) {
                v = text(batch.get(i).get(key));
            }
            return v;
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonObject me() {
            if (user == null) {
                throw new Fail(TOKEN_INVALID, badToken ? "登录已失效，请重新登录" : "请先登录");
            }
            return user;
        }

        String uid() {
            return user == null ? "" : text(user.get("userid"));
        }
    }

    final JsonObject db;
    final Map<Integer, JsonElement> modules = new HashMap<>();
    final Map<Integer, Handler> table = new HashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Random random = new Random();
    int nextId = 10000;
    HttpServer http;

    public StubServer(Path seed) throws IOException {
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("modules").entrySet()) {
            for (String cmd : e.getKey().split(",")) {
                modules.put(Integer.parseInt(cmd), e.getValue());
            }
        }
        // The seed's servers open a number of days (_day) from the server's start, at the time of day _at.
        for (JsonObject s : records("servers")) {
            if (s.has("_day")) {
                java.time.LocalDateTime at = LocalDate.now().plusDays(s.get("_day").getAsInt()).atTime(java.time.LocalTime.parse(text(s.get("_at"))));
                s.addProperty("openTime", at.atZone(java.time.ZoneId.systemDefault()).toEpochSecond());
                s.addProperty("openTimeStr", at.format(java.time.format.DateTimeFormatter.ofPattern("MM-dd HH:mm")));
            }
        }
        commands();
    }

    /** Listens on 127.0.0.1 (port 0 takes a free one) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
        log("listening on http://127.0.0.1:" + http.getAddress().getPort() + "/");
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "7601"));
        new StubServer(Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json")).start(port);
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    // ---- the command table ----

    void on(Handler h, int... cmds) {
        for (int cmd : cmds) {
            table.put(cmd, h);
        }
    }

    void commands() {
        // Account and session.
        on(c -> loginSms(c), 101);
        on(c -> loginPassword(c), 102);
        on(c -> loginToken(c), 103);
        on(c -> {
            throw fail("一键登录暂不可用，请使用验证码登录");
        }, 123);
        on(c -> sendSms(c), 104);
        on(c -> register(c), 105);
        // The new password takes effect at once; the answer logs the user in with it.
        on(c -> {
            JsonObject u = userBy("phone", c.str("phone"));
            checkSms(c.str("phone"), c.str("smscode"));
            if (u == null) {
                throw fail("该手机号尚未注册");
            }
            u.addProperty("_password", unbase64(c.str("password")));
            JsonObject v = session(c, u, UUID.randomUUID().toString().replace("-", ""));
            c.message = "密码已修改";
            return v;
        }, 108);
        // A change with the old password (ModifyPwdActivity): the session's user, whose old one must match.
        on(c -> {
            JsonObject u = c.me();
            if (!same(c.str("password"), text(u.get("_password")))) {
                throw fail("原密码不正确");
            }
            u.addProperty("_password", unbase64(c.str("newpassword")));
            c.message = "密码已修改";
            return null;
        }, 107);
        // First bind: the code sent to the phone, which no account may hold yet.
        on(c -> {
            JsonObject u = c.me();
            checkSms(c.str("phone"), c.str("smscode"));
            if (userBy("phone", c.str("phone")) != null) {
                throw fail("该手机号已绑定其他账号");
            }
            u.addProperty("phone", c.str("phone"));
            return user(u);
        }, 106);
        // Rebind: smscode is the old phone's code followed by the new phone's; the new phone is kept.
        on(c -> {
            JsonObject u = c.me();
            String old = text(u.get("phone")), phone = c.str("phone");
            if (!same(c.str("smscode"), smsCodes.get(old) + smsCodes.get(phone))) {
                throw fail("验证码错误或已过期");
            }
            smsCodes.remove(old);
            smsCodes.remove(phone);
            u.addProperty("phone", phone);
            return user(u);
        }, 109);
        // Medals: a user's medals of the asked one's series, with the user's status of each (0 not
        // got, 1 got, 2 worn; kept on the user as _medals); wearing one or taking it off.
        on(c -> {
            JsonObject u = userBy("userid", c.str("userid")), m = first(c, "medals", "id", c.str("medalid"));
            JsonArray list = new JsonArray();
            records("medals").stream().filter(r -> text(r.get("series")).equals(text(m.get("series"))))
                    .forEach(r -> list.add(medal(u, r)));
            return wrap("medals", list);
        }, 13120);
        on(c -> {
            JsonObject m = first(c, "medals", "id", c.str("medalid")), v = medal(c.me(), m);
            if (v.get("wearStatus").getAsInt() == 0) {
                throw fail("暂未获得该勋章");
            }
            c.me().getAsJsonObject("_medals").addProperty(c.str("medalid"), c.num("wear", 0) == 1 ? 2 : 1);
            return medal(c.me(), m);
        }, 13121);
        // A user's medal wall: the medals got (status 1 or 2) and the share of users with none.
        on(c -> {
            JsonObject u = userBy("userid", c.str("userid")), v = new JsonObject(), info = card(u);
            JsonArray got = medals(u);
            long fewer = records("users").stream().filter(o -> !o.has("_medals")).count();
            info.add("medallist", got);
            v.addProperty("medalcount", got.size());
            v.addProperty("beatpercent", String.valueOf(100 * fewer / all("users").size()));
            v.addProperty("beattext", "已超越全站玩家");
            v.add("userinfo", info);
            // what 分享 shares: the count of medals got, and the wall's page
            JsonObject share = new JsonObject();
            share.addProperty("title", "我的勋章墙");
            share.addProperty("content", "已获得" + got.size() + "枚勋章");
            share.add("url", local(new JsonPrimitive("/html/medals.html")));
            v.add("shareinfo", share);
            return v;
        }, 13122);
        // A user's medals of one type, with the user's status of each.
        on(c -> page(c, map(find(c, "medals", "type=type"), m -> medal(userBy("userid", c.str("userid")), m))), 13123);
        // The session user's medals got: each medal (title, icon, ...) with its id as medalId.
        on(c -> page(c, map(find(c, "medals").stream().filter(m -> medal(c.me(), m).get("wearStatus").getAsInt() > 0)
                .collect(java.util.stream.Collectors.toList()), m -> {
                    JsonObject v = medal(c.me(), m);
                    v.add("medalId", m.get("id"));
                    return v;
                })), 13124);
        on(c -> {
            setFields(c.me(), c.p, "name", "idcard");
            c.me().addProperty("isreg", 1);
            JsonObject r = new JsonObject();
            r.addProperty("state", 1);
            r.addProperty("tip", "实名认证成功");
            c.message = "实名认证成功";
            return r;
        }, 113);
        on(c -> setFields(c.me(), c.p, "sex", "nickname", "province", "city", "birth", "young_mod", "classid", "trait_classid"),
                115, 13107);
        // Teen mode (124): switched on with a password, which switching it off has to give again.
        on(c -> {
            if (c.num("young_mod", 0) == 0 && !same(c.str("young_pwd"), text(c.me().get("_young_pwd")))) {
                throw fail("密码错误");
            }
            return setFields(c.me(), c.p, "young_mod");
        }, 124);
        // The rank name switch (10204): sent alone it saves set; sent with a ranking page (10202/10203) it only reads it
        // (1, the name shown, until the user chooses: 10202 masks only the names of those who chose 2).
        on(c -> {
            boolean read = c.batch.stream().anyMatch(p -> p.get("cmd").getAsInt() == 10202 || p.get("cmd").getAsInt() == 10203);
            return wrap("state", read ? (c.me().has("set") ? c.me().get("set") : new JsonPrimitive(1))
                    : setFields(c.me(), c.p, "set").getAsJsonObject().get("set"));
        }, 10204);
        on(c -> {
            JsonObject u = c.me();
            if (!same(c.str("young_pwd"), text(u.get("_young_pwd")))) {
                throw fail("原密码不正确");
            }
            u.addProperty("_young_pwd", unxor(c.str("newyoung_pwd")));
            return null;
        }, 125);
        // The check before cancelling the account (127 checktype 1): the password when one is sent, else the SMS code.
        on(c -> {
            JsonObject u = c.me();
            if (c.num("checktype", 0) == 1) {
                if (c.p.has("password") && !same(c.str("password"), text(u.get("_password")))) {
                    throw fail("密码错误");
                } else if (!c.p.has("password")) {
                    checkSms(text(u.get("phone")), c.str("smscode"));
                }
                u.addProperty("_verified", true);
            }
            return null;
        }, 127);
        // Cancelling the account (128), once 127 has checked the user: the account and its sessions are gone.
        on(c -> {
            JsonObject u = c.me();
            if (!u.has("_verified")) {
                throw fail("请先完成身份验证");
            }
            all("users").remove(u);
            tokens.values().removeIf(o -> o == u);
            c.message = "账号已注销";
            return wrap("message", new JsonPrimitive(c.message));
        }, 128);
        on(c -> user(c.me()), 10306);
        // 117: the user's info again with the session's token, which the client keeps as its user
        on(c -> {
            JsonObject v = user(c.me());
            JsonObject u = c.me();
            tokens.forEach((t, owner) -> v.addProperty("token", owner == u ? t : text(v.get("token"))));
            return v;
        }, 117);
        // Withdrawing points: the wallet (its balance is the user's points), a quote at 100 points
        // a yuan, and a withdrawal that takes the points.
        on(c -> {
            JsonObject u = c.me(), r = new JsonObject();
            r.add("balance", u.get("score"));
            // the page's tip (logo): the rate and what the balance comes to
            r.addProperty("logo", String.format("100积分可提现1元，当前积分可提现%.2f元", u.get("score").getAsInt() / 100.0));
            r.addProperty("isopen", 1);
            r.add("list", u.has("settleaccount") ? u.get("settleaccount") : new JsonArray());
            return r;
        }, 130);
        on(c -> {
            JsonObject r = new JsonObject();
            r.addProperty("status", 1);
            r.addProperty("tip", String.format("%.2f", c.num("integral", 0) / 100.0));
            return r;
        }, 133);
        on(c -> {
            points(c, -c.num("integral", 0), "积分提现");
            JsonObject r = new JsonObject();
            r.addProperty("status", 1);
            r.addProperty("tip", "提现申请已提交");
            r.add("balance", c.me().get("score"));
            return r;
        }, 134);
        on(c -> {
            // The profile (empty for a guest, and for a stale token, whose session the token login after it ends) with the
            // seed's global config parts (their addresses made whole).
            JsonObject r = c.user == null ? new JsonObject() : user(c.user);
            if (db.has("globalconfig")) {
                db.getAsJsonObject("globalconfig").entrySet().forEach(e -> r.add(e.getKey(), local(e.getValue())));
            }
            return r;
        }, 802);
        // The real-name status the identity page asks for: 1 with the name and ID number once given.
        on(c -> {
            JsonObject u = c.me(), r = new JsonObject();
            r.addProperty("status", text(u.get("idcard")).isEmpty() ? 0 : 1);
            r.addProperty("nickname", text(u.get("name")));
            r.addProperty("headurl", text(u.get("idcard")));
            return r;
        }, 118);
        on(add("reports"), 807, 808, 901, 10618);
        // Reservations: 10801 (dataid, type 1 reserve / 2 cancel) and 13104 (delete from the list) put the user on or off
        // the game's _reserved list, which its views show as warmupstate and 13103 lists.
        on(c -> {
            JsonObject app = first(c, "apps", "appid", c.str("dataid"));
            JsonPrimitive uid = new JsonPrimitive(text(c.me().get("userid")));
            if (!app.has("_reserved")) {
                app.add("_reserved", new JsonArray());
            }
            app.getAsJsonArray("_reserved").remove(uid);
            if (c.cmd == 10801 && c.num("type", 1) == 1) {
                app.getAsJsonArray("_reserved").add(uid);
            }
            c.message = c.cmd == 13104 ? "删除成功" : c.num("type", 1) == 1 ? "预约成功" : "已取消预约";
            return null;
        }, 10801, 13104);
        on(c -> upload(c), 116, 10613);
        on(get("altaccounts", "subAccountId=altid"), 121);
        on(c -> new JsonPrimitive(c.str("statischannelid").isEmpty() ? CHANNEL : c.str("statischannelid")), 810);

        // Orders stay unpaid, but for those paid from a balance (see order).
        on(c -> order(c), 201, 203);
        on(c -> {
            JsonObject o = first(c, "orders", "orderid", c.str("orderid"));
            c.message = text(o.get("status")).equals("1") ? "订单已支付" : "订单未支付";
            return view(c, o);
        }, 209);
        on(c -> discount(c), 206);
        // The recharge page's start: the amount, how many of the user's coupons fit it, a pay token, the user's balances.
        on(c -> {
            JsonObject r = new JsonObject();
            r.addProperty("money", c.num("money", 0));
            r.addProperty("discount", "");
            r.addProperty("coupon_count", usableCoupons(c).size());
            r.addProperty("coupon_enable", 1);
            r.addProperty("pay_token", UUID.randomUUID().toString().replace("-", ""));
            // the user's balances as they are now (a balance payment has taken from one)
            for (String k : new String[]{"coin", "score", "blackcoin", "welfare_coin"}) {
                r.add(k, c.user != null && c.user.has(k) ? c.user.get(k) : new JsonPrimitive(0));
            }
            // A running pay activity (seed config pay_activity: name, desc, tip).
            JsonObject act = db.getAsJsonObject("config").getAsJsonObject("pay_activity");
            for (String k : new String[]{"name", "desc", "tip"}) {
                r.add("activity_" + k, act.get(k));
            }
            return r;
        }, 207);

        // Coupons and gifts.
        // By money: those the order can use; by a list type the user's coupons of it (0 usable; none used or expired); with
        // neither (the in-game coupon centre) the coupons (of the game sent, appid), each with the user's is_received and
        // whether the user bought a save-money card (is_buy_card), which claiming a card coupon there needs.
        on(c -> {
            if (c.p.has("money") || c.p.has("type")) {
                return page(c, views(c, c.p.has("money") ? usableCoupons(c) : c.num("type", 0) == 0 ? received(c) : new ArrayList<>()));
            }
            int card = cardBought(c);
            return page(c, map(find(c, "coupons", "appid=appid"), r -> {
                JsonObject v = view(c, r);
                v.addProperty("is_buy_card", card);
                return v;
            }));
        }, 305);
        // A coupon claimed by its rule (306, ruleid), as 11112 claims it.
        on(c -> claimCoupons(c, r -> c.str("ruleid").equals(text(r.get("ruleid")))), 306);
        on(c -> claimCoupons(c, r -> c.str("ruleid").equals(text(r.get("ruleid")))), 11112);
        on(c -> claimCoupons(c, r -> c.str("ruleid").contains("\"" + text(r.get("ruleid")) + "\"")
                || c.str("ruleid").equals(text(r.get("ruleid")))), 11116);
        on(c -> claimCoupons(c, r -> true), 307, 11130);
        // The save-money card's coupons (11129), for a user who bought the card.
        on(c -> {
            c.me(); // a guest logs in first
            if (cardBought(c) == 0) {
                throw fail("请先开通省钱卡");
            }
            return claimCoupons(c, r -> text(r.get("is_card_coupon")).equals("1"));
        }, 11129);
        on(list("coupons", "appid=id"), 11114);
        on(c -> c.p.has("page") ? page(c, map(find(c, "danmu", "targetid=id"), d -> d.get("content"))) : list(c, "coupons", "appid=id"), 10918);
        // The gift list (601): the game's (appid) of a kind (qtype: 1 free, 3 recharge, the seed's _qtype); sent with a game (id),
        // it is the recommendation's 领取全部, answered as 604 claims them.
        on(c -> c.str("id").isEmpty() ? page("gifts", "appId=appid", "_qtype=qtype").run(c) : table.get(604).run(c), 601);
        on(c -> claimGift(c, first(c, "gifts", "id", c.str("giftid"))), 602);
        on(c -> claimGift(c, records("gifts").stream().filter(g -> g.getAsJsonArray("_codes").contains(new JsonPrimitive(c.str("giftcode"))))
                .findFirst().orElseThrow(() -> fail("兑换码无效"))), 603);
        // A game's gifts claimed at once (604, id: the game), as 602 claims one: each with the user's code (those none are left
        // of are skipped), the codes also in the message, which the channel-gift pop-up shows.
        on(c -> {
            JsonArray got = new JsonArray();
            List<String> codes = new ArrayList<>();
            for (JsonObject g : find(c, "gifts", "appId=id")) {
                try {
                    JsonObject v = claimGift(c, g).getAsJsonObject();
                    got.add(v);
                    codes.add(text(v.get("name")) + "：" + text(v.get("code")));
                } catch (Fail f) {
                    if (f.code == TOKEN_INVALID) {
                        throw f;
                    }
                }
            }
            if (got.size() == 0) {
                throw fail("礼包已领完");
            }
            c.message = "领取成功，" + String.join("，", codes);
            return c.cmd == 601 ? page(c, got) : wrap("giftlist", got);
        }, 604);
        on(c -> giftApps(c, false), 10501, 10502, 10505, 10506);
        on(c -> giftApps(c, true), 10503);
        // A game's recommendation (13108): the game sent (id), else (the home pop-up, type 1) the first game of the classes the
        // user picked (13107's classid, e.g. "[1,3]"), else the first game.
        on(c -> {
            List<String> picked = java.util.Arrays.asList(text(c.user == null ? null : c.user.get("classid")).replaceAll("[\\[\\]\" ]", "").split(","));
            JsonObject app = !c.str("id").isEmpty() ? first(c, "apps", "appid", c.str("id"))
                    : records("apps").stream().filter(a -> picked.contains(text(a.get("typeid")))).findFirst().orElse(records("apps").get(0));
            JsonObject r = new JsonObject();
            r.add("appinfo", view(c, app));
            // its gifts with their name and content as GameRecommendGiftInfo reads them
            r.add("giftlist", map(find(c, "gifts", "appId:" + text(app.get("appid"))), g -> {
                JsonObject v = view(c, g);
                v.add("giftname", g.get("name"));
                v.add("giftcontent", g.get("content"));
                return v;
            }));
            r.add("recommend_list", list(c, "apps", "typeid:" + text(app.get("typeid"))));
            return r;
        }, 13108);

        // Rebates, FAQ, servers, activities, messages.
        // A rebate application: what the form sent, with the game and amount of the recharge it is for (id, its order); type 1
        // (合并申请) files with it the user's other orders of its game, alt and day not yet applied for, for their sum (_orders).
        on(c -> {
            // an order already applied for (a rebate names it) is refused; a record applied again sends the record's id
            if (records("payments").stream().anyMatch(p -> text(p.get("orderid")).equals(c.str("id"))) && applied(c.str("id"))) {
                throw fail("该订单已申请返利");
            }
            Function<JsonObject, String> day = p -> text(p.get("userid")) + "/" + text(p.get("appid")) + "/" + (p.has("alt") ? text(p.getAsJsonObject("alt").get("subAccountId")) : "")
                    + "/" + java.time.Instant.ofEpochSecond(p.get("paytime").getAsLong()).atOffset(java.time.ZoneOffset.ofHours(8)).toLocalDate();
            List<JsonObject> orders = records("payments").stream().filter(p -> text(p.get("orderid")).equals(c.str("id"))).flatMap(n -> records("payments").stream()
                    .filter(p -> p == n || c.num("type", 0) == 1 && day.apply(p).equals(day.apply(n)) && !applied(text(p.get("orderid")))))
                    .collect(java.util.stream.Collectors.toList());
            JsonObject r = add("rebates").run(c).getAsJsonObject();
            r.addProperty("timestring", LocalDate.now(java.time.ZoneOffset.ofHours(8)).toString());
            if (!orders.isEmpty()) {
                r.add("appname", orders.get(0).get("appname"));
                r.addProperty("money", orders.stream().mapToLong(p -> p.get("money").getAsLong()).sum());
                r.add("_orders", map(orders, p -> p.get("orderid")));
            }
            if (!c.str("altid").isEmpty()) {
                r.add("alt", view(c, first(c, "altaccounts", "subAccountId", c.str("altid"))));
            }
            r.addProperty("status", 1); // 已申请, as the seed's
            return r;
        }, 701);
        // The user's recharges still to apply for: an order a rebate application names is left out.
        on(c -> extras(c, page(c, views(c, find(c, "payments").stream().filter(r -> text(r.get("userid")).equals(owner(c, "ouserid"))
                && !applied(text(r.get("orderid"))))))), 702);
        on(mine("rebates"), 703);
        on(page("faq", "optype=optype"), 806);
        on(page("servers", "appid=appid"), 813);
        // The in-game activity list (814) of the game sent (appid), its first the start-up pop-up.
        on(page("activities", "appid=appid"), 814, 17104);
        // A game's activities of a tab (10912, type: 1 limited, 0 long-term).
        on(page("activities", "appid=id", "type=type"), 10912);
        // A game's servers (10913), their openTime in milliseconds as its list formats them, and now (serverid, ms) to tell the opened.
        on(c -> {
            JsonObject r = page(c, map(find(c, "servers", "appid=id"), s -> {
                JsonObject v = view(c, s);
                v.addProperty("openTime", s.get("openTime").getAsLong() * 1000);
                return v;
            }));
            r.add("app", view(c, first(c, "apps", "appid", c.str("id"))));
            r.addProperty("serverid", System.currentTimeMillis());
            return r;
        }, 10913);
        // The messages, the newest first (the message centre's header shows the first).
        on(c -> page(c, records("messages").stream().sorted(java.util.Comparator.comparingLong((JsonObject m) -> m.get("time").getAsLong())
                .reversed()).map(m -> (JsonElement) m)), 815);

        // Games, home modules, config.
        // The open-server list (and its search) by timetype (0 today, 1 tomorrow, 2 yesterday, 3 from today on): the games
        // with servers opening then, each with those servers (serverlist), the soonest first. type 1: the "chuanqi" games only (_chuanqi).
        on(c -> {
            int type = c.num("timetype", 0);
            List<JsonObject> games = new ArrayList<>();
            for (JsonObject a : find(c, "apps", "typeid=classid", "appid=searchappid")) {
                if (c.num("type", 0) == 1 && !a.has("_chuanqi")) {
                    continue;
                }
                List<JsonObject> servers = records("servers").stream()
                        .filter(s -> text(s.get("appid")).equals(text(a.get("appid"))) && opensOn(s, type))
                        .sorted(java.util.Comparator.comparingLong(s -> s.get("openTime").getAsLong()))
                        .collect(java.util.stream.Collectors.toList());
                if (!servers.isEmpty()) {
                    JsonObject v = view(c, a);
                    v.add("serverlist", views(c, servers));
                    games.add(v);
                }
            }
            games.sort(java.util.Comparator.comparingLong(g -> g.getAsJsonArray("serverlist").get(0).getAsJsonObject().get("openTime").getAsLong()));
            return extras(c, page(c, map(games, g -> g)));
        }, 10110);
        // Game rankings: 10115 by rankclass (1 best-selling, 2 downloads, 4 new; 5, the home's three lists) in a game
        // class (classid); 10243 by the home rank's type (1 hot: downloads, 2 new).
        on(c -> {
            int by = c.cmd == 10243 ? (c.num("type", 1) == 2 ? 4 : 2) : c.num("rankclass", 1);
            JsonObject r = page(c, views(c, ranked(c, by)));
            if (c.cmd == 10115 && by == 5) {
                r.add("payrank", views(c, ranked(c, 1)));
                r.add("downrank", views(c, ranked(c, 2)));
                r.add("newpayrank", views(c, ranked(c, 4)));
            }
            return r;
        }, 10115, 10243);
        // A theme (10211, cmsid): its games, with its title and image.
        on(c -> {
            JsonObject theme = first(c, "themes", "cmsid", c.str("cmsid"));
            JsonObject r = page(c, views(c, find(c, "apps").stream()
                    .filter(a -> theme.getAsJsonArray("appids").contains(a.get("appid"))).collect(java.util.stream.Collectors.toList())));
            r.add("title", theme.get("title"));
            r.add("imageurl", theme.get("imageurl"));
            return r;
        }, 10211);
        // The games the user (or ouserid) has reserved (13103).
        on(c -> page(c, views(c, marked(c, "apps", "_reserved", owner(c, "ouserid"), "typeid=classid"))), 13103);
        on(page("apps", "typeid=classid", "appid=searchappid"), 10102, 10103, 10105,
                10215, 10217, 10234, 10235, 10915, 10916, 18100);
        // The hub's and 精选's kinds: 0.1折 (10244) and 折扣 (10225) the games at that discount (in 折, under 10), H5 (10206) the
        // games played in the browser (apptype 2), 常规 (10205) the other games, at full price.
        on(c -> extras(c, page(c, views(c, find(c, "apps", "typeid=classid", "appid=searchappid").stream().filter(a -> {
            double off = parse(text(a.get("discount")));
            boolean discounted = off > 0 && off < 10, h5 = text(a.get("apptype")).equals("2");
            return c.cmd == 10244 ? discounted && off <= 0.1 : c.cmd == 10225 ? discounted : c.cmd == 10206 ? h5 : !discounted && !h5;
        })))), 10205, 10206, 10225, 10244);
        // Recently played (13102): the games the user (ouserid, else the asker; none for a guest) has alt accounts in.
        on(c -> page(c, views(c, played(c, c.str("ouserid").isEmpty() ? c.uid() : c.str("ouserid")))), 13102);
        // The games to pick a role in; with a game's dataid, that game with the user's alt accounts in it (skulist).
        on(c -> {
            if (c.str("dataid").isEmpty()) {
                return page("apps", "typeid=classid", "appid=searchappid").run(c);
            }
            // Every page is the game, with that page of the alts (a later page's empty).
            JsonObject app = view(c, first(c, "apps", "appid", c.str("dataid")));
            JsonObject r = page(c, map(find(c, "altaccounts", "appid=dataid", "userid:" + text(c.me().get("userid"))), a -> {
                JsonObject v = new JsonObject();
                v.add("altid", a.get("subAccountId"));
                v.add("altnickname", a.get("name"));
                return v;
            }));
            app.add("skulist", r.get("list"));
            JsonArray list = new JsonArray();
            list.add(app);
            r.add("list", list);
            return r;
        }, 12104);
        // Lists carry no download address; the download query answers it (and the file's hash).
        on(c -> {
            JsonObject app = first(c, "apps", "appid", c.str("id")), r = view(c, app);
            if (app.has("_packageaddress")) {
                r.add("packageaddress", local(app.get("_packageaddress")));
                r.add("filehash", app.get("_filehash"));
            }
            return r;
        }, 10701);
        // A game's detail: the game with its servers, its activities and gifts, and what sharing it sends (its download link).
        on(c -> {
            JsonObject r = new JsonObject(), gifts = new JsonObject(), app = first(c, "apps", "appid", c.str("id")), share = new JsonObject();
            r.add("appInfo", view(c, app));
            r.getAsJsonObject("appInfo").add("serverlist", list(c, "servers", "appid=id"));
            // A game with coupons says so (give_coupon) with what they are worth in yuan (coupon_money; quota is in fen).
            List<JsonObject> coupons = find(c, "coupons", "appid=id");
            r.getAsJsonObject("appInfo").addProperty("give_coupon", coupons.isEmpty() ? 0 : 1);
            r.getAsJsonObject("appInfo").addProperty("coupon_money", coupons.stream().mapToLong(cp -> cp.get("quota").getAsLong()).sum() / 100);
            r.getAsJsonObject("appInfo").add("starinfo", stars(c, c.str("id")));
            share.add("title", app.get("appname"));
            share.add("content", app.get("simpledesc"));
            share.add("url", local(app.get("_packageaddress")));
            share.add("imageUrl", app.get("icon"));
            r.add("shareInfo", share);
            r.add("activityInfos", list(c, "activities", "appid=id"));
            // Its free gifts under "1", its recharge gifts under "3" (the seed's _qtype).
            gifts.add("1", list(c, "gifts", "appId=id", "_qtype:1"));
            gifts.add("3", list(c, "gifts", "appId=id", "_qtype:3"));
            r.add("giftResp", gifts);
            r.addProperty("timeSeconds", System.currentTimeMillis() / 1000);
            return r;
        }, 10106);
        on(c -> installed(c), 10107, 10111);
        // The H5 games (apptype 2) the user plays (10207): the home's H5 最近在玩 and the 精选 H5 tab's 在玩 header; none for a guest.
        on(c -> {
            List<JsonObject> played = played(c, c.uid());
            played.removeIf(a -> !text(a.get("apptype")).equals("2"));
            return views(c, played);
        }, 10207);
        // The games to write strategies for (10914), each (app_obj) with whether the user plays it (login_status 1, an alt
        // account in it: the row offers 写攻略; else the game's download button).
        on(c -> {
            List<JsonObject> played = played(c, c.uid());
            return map(find(c, "apps"), a -> {
                JsonObject o = new JsonObject();
                o.add("app_obj", view(c, a));
                o.addProperty("login_status", played.contains(a) ? 1 : 0);
                return o;
            });
        }, 10914);
        on(list("banners", "type=type"), 10210);
        // 10109: the old home reads a bare list; the card home, which sends a type, reads a banner card.
        on(c -> {
            if (c.str("type").isEmpty()) {
                return list(c, "banners");
            }
            JsonObject r = new JsonObject();
            r.addProperty("card_size_type", "343/421");
            r.add("list", list(c, "banners", "type=type"));
            r.addProperty("show_game", 1);
            return r;
        }, 10109);
        on(page("banners"), 10201, 17103);
        on(list("classes"), 10214, 10238);
        on(list("entrances"), 10226, 10232);
        on(list("tabs"), 10239);
        on(list("splash"), 10610);
        on(list("templates"), 10919);
        on(list("prizes"), 10301);
        on(list("banks"), 131);
        on(c -> {
            JsonArray r = new JsonArray();
            for (JsonObject cm : find(c, "comments", "targetid=id")) {
                JsonObject a = new JsonObject();
                a.add("comment", view(c, cm));
                a.add("userinfo", cm.get("userinfo"));
                a.add("appinfo", view(c, first(c, "apps", "appid", text(cm.get("targetid")))));
                r.add(a);
            }
            return r;
        }, 10212);
        on(c -> {
            // The newest version (seed module 811) when the asking app's version code is older.
            JsonObject newest = module(c, c.cmd).getAsJsonObject();
            if (c.num("versioncode", 0) >= newest.get("versioncode").getAsInt()) {
                throw fail("当前已是最新版本");
            }
            return newest;
        }, 811);
        // The anti-addiction poll: the seed's answer; a minor by the ID card verified (born under 18 years
        // ago) is under control level 1 with the rule's message.
        on(c -> {
            JsonObject r = module(c, c.cmd).getAsJsonObject().deepCopy();
            String id = c.user == null ? "" : text(c.user.get("idcard"));
            if (id.matches("\\d{17}[\\dXx]") && LocalDate.parse(id.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
                    .plusYears(18).isAfter(LocalDate.now())) {
                r.addProperty("controlLevel", 1);
                r.addProperty("message", "根据国家防沉迷规定，未成年人仅可在规定时段进行游戏");
            }
            return r;
        }, 809);
        // The newbie welfare (10227): the seed's, with its coupons (all of them) to claim at once (11116) while one the user has
        // not got is left (receive_status 1); 0 once the user has them (or none is left).
        on(c -> {
            JsonObject r = module(c, c.cmd).getAsJsonObject();
            JsonPrimitive uid = new JsonPrimitive(c.uid());
            r.addProperty("receive_status", c.user != null && records("coupons").stream().noneMatch(k -> k.get("surplus_count").getAsInt() > 0
                    && !(k.has("_received") && k.getAsJsonArray("_received").contains(uid))) ? 0 : 1);
            return r;
        }, 10227);
        on(c -> module(c, c.cmd), 208, 812, 10114, 10118, 10208, 10209, 10213, 10216, 10218, 10219, 10220,
                10221, 10222, 10228, 10229, 10231, 10233, 10242, 10304, 10606, 10620,
                19100);
        // The save-money card's page (11127): the seed's, with card_status 1 (its button reads 续费) for a user who bought
        // the card.
        on(c -> {
            JsonObject r = module(c, c.cmd).getAsJsonObject();
            r.addProperty("card_status", cardBought(c));
            return r;
        }, 11127);
        // The config (10608): the seed's, its return task's end (epoch seconds there) sent as the seconds left, which its dialog counts.
        on(c -> {
            JsonObject r = module(c, c.cmd).getAsJsonObject(), back = r.getAsJsonObject("return_task");
            if (back != null) {
                back.addProperty("end_time", Math.max(0, back.get("end_time").getAsLong() - now()));
            }
            return r;
        }, 10608);
        // The welfare tab (10236): the module; its limited list the activities that end (type 1), its 648 tab (gift648v2) the
        // games with gifts, each with its giftlist, and its VIP tab's rows (giftvip.giftapps) the same as {appinfo, giftlist}.
        on(c -> {
            JsonObject r = module(c, c.cmd).getAsJsonObject();
            JsonArray apps = new JsonArray(), rows = new JsonArray();
            for (JsonObject app : find(c, "apps")) {
                JsonArray gifts = list(c, "gifts", "appId:" + text(app.get("appid")));
                if (gifts.size() > 0) {
                    JsonObject v = view(c, app), row = wrap("appinfo", view(c, app));
                    v.add("giftlist", gifts);
                    row.add("giftlist", gifts);
                    apps.add(v);
                    rows.add(row);
                }
            }
            r.add("limited", list(c, "activities", "type:1"));
            r.add("gift648v2", apps);
            r.getAsJsonObject("giftvip").add("giftapps", rows);
            return r;
        }, 10236);
        // VIP (803): the module with the user's level and the points VIP has added (_vippoints, 100 to a yuan).
        on(c -> {
            JsonObject r = module(c, c.cmd).getAsJsonObject();
            if (c.user != null) {
                int points = c.user.has("_vippoints") ? c.user.get("_vippoints").getAsInt() : 0;
                r.addProperty("levelText", "VIP" + text(c.user.get("vip")));
                r.addProperty("extraPoints", String.valueOf(points));
                r.addProperty("extraValue", String.format("%.2f", points / 100.0));
            }
            return r;
        }, 803);
        // Make-money tasks (11101): the module; the return task's card counts down to the config's return_task end.
        on(c -> {
            JsonObject r = module(c, c.cmd).getAsJsonObject(), back = db.getAsJsonObject("config").getAsJsonObject("return_task");
            r.getAsJsonArray("optionList").forEach(o -> {
                if (back != null && text(o.getAsJsonObject().get("taskkey")).equals("goback_task")) {
                    o.getAsJsonObject().addProperty("remaining_time", Math.max(0, back.get("end_time").getAsLong() - now()));
                }
            });
            return r;
        }, 11101);
        // The start-up offer (11111): a festival running now (type 2), else the coupons the user has yet to claim (type 1).
        on(c -> {
            JsonObject r = new JsonObject(), fest = records("festivals").stream()
                    .filter(f -> f.get("_from").getAsLong() <= now() && now() < f.get("_to").getAsLong()).findFirst().orElse(null);
            List<JsonObject> claimed = received(c);
            r.addProperty("type", fest != null ? 2 : 1);
            r.add("entity", fest != null ? view(c, fest) : views(c, find(c, "coupons").stream().filter(cp -> !claimed.contains(cp))
                    .collect(java.util.stream.Collectors.toList())));
            return r;
        }, 11111);
        // The home feed (10240): the module's cards, a page at a time.
        on(c -> page(c, module(c, c.cmd).getAsJsonObject().getAsJsonArray("list")), 10240);
        // Task lists (11109): the module with a page of the tasks of the asked type (1 limited, 2 daily, 3 newbie,
        // 4 achievement, 5 return), each in the user's state of it.
        on(c -> {
            JsonObject r = module(c, c.cmd).getAsJsonObject();
            r.add("tasklist", page(c, map(find(c, "tasks", "type=type"), t -> task(c, t))).get("list"));
            return r;
        }, 11109);
        // A task's points (11110, id: its taskitemid), paid once (a daily task once a day) when the user has done it: the new
        // balance (integral), the task as it is now (taskInfo) and its place in its type's list (position).
        on(c -> {
            JsonObject t = first(c, "tasks", "taskitemid", c.str("id")), u = c.me(), r = new JsonObject();
            JsonPrimitive key = new JsonPrimitive(paidKey(u, t));
            if (!taskDone(u, t)) {
                throw fail("任务未完成");
            } else if (t.has("_paid") && t.getAsJsonArray("_paid").contains(key)) {
                throw fail("奖励已领取");
            }
            points(c, t.get("num").getAsInt(), text(t.get("tasktitle")));
            if (!t.has("_paid")) {
                t.add("_paid", new JsonArray());
            }
            t.getAsJsonArray("_paid").add(key);
            c.message = "领取成功，积分+" + text(t.get("num"));
            r.addProperty("status", 1);
            r.add("integral", u.get("score"));
            r.addProperty("message", c.message);
            r.add("taskInfo", task(c, t));
            r.addProperty("position", find(c, "tasks", "type:" + text(t.get("type"))).indexOf(t));
            return r;
        }, 11110);
        // The game preferences to pick from (10230): the module's classes and themes, each marked (is_selected 1) when the
        // user's last pick (13107: classid, trait_classid, e.g. "[1,3]") holds it.
        on(c -> {
            JsonObject r = module(c, c.cmd).getAsJsonObject();
            for (String[] k : new String[][]{{"classlist", "classid"}, {"traitlist", "trait_classid"}}) {
                List<String> picked = java.util.Arrays.asList(text(c.user == null ? null : c.user.get(k[1])).replaceAll("[\\[\\]\" ]", "").split(","));
                r.getAsJsonArray(k[0]).forEach(e -> e.getAsJsonObject().addProperty("is_selected",
                        picked.contains(text(e.getAsJsonObject().get("classid"))) ? 1 : 0));
            }
            return r;
        }, 10230);
        // A personal centre (13101): the module, whose user is the asker (@me); another user's (ouserid) shows that user's card.
        on(c -> {
            JsonObject r = module(c, c.cmd).getAsJsonObject();
            JsonObject other = c.str("ouserid").isEmpty() || c.str("ouserid").equals(c.uid()) ? null : userBy("userid", c.str("ouserid"));
            if (other != null) {
                r.add("userinfo", card(other));
                r.getAsJsonObject("userinfo").add("medallist", medals(other));
            } else if (c.user != null) {
                // The asker's own info carries the session's token: the app keeps only such info as its user.
                r.getAsJsonObject("userinfo").addProperty("token", c.token);
            }
            // The shown user's counts (games played, praise their comments got) and the tips on their VIP level and avatar.
            JsonObject who = other != null ? other : c.user;
            String uid = who == null ? "" : text(who.get("userid"));
            r.addProperty("play_count", played(c, uid).size());
            r.addProperty("zan_count", find(c, "comments", "userid:" + uid).stream().mapToInt(x -> (int) parse(text(x.get("praisenum")))).sum());
            r.addProperty("viptips", who == null ? "登录后查看VIP特权" : parse(text(who.get("vip"))) > 0
                    ? "当前VIP" + text(who.get("vip")) + "，充值可提升等级" : "开通VIP，享专属特权");
            r.addProperty("avatartips", who == null || !text(who.get("headurl")).isEmpty() ? "" : "上传头像，让大家认识你");
            return r;
        }, 13101);
        // Red dots: the replies to the user not yet read (newer than the commentlastid the comment tab last showed), as
        // type 1, the Mine tab's message icon (4) and the comment tab (21); the newest one's id is the dot's version,
        // which a cleared dot remembers.
        on(c -> {
            JsonArray r = new JsonArray();
            List<JsonObject> replies = c.user == null ? new ArrayList<>() : find(c, "comments", "touserid:" + c.uid());
            replies.removeIf(x -> parse(text(x.get("commentid"))) <= parse(c.str("commentlastid")));
            for (int type : new int[]{1, 4, 21}) {
                JsonObject dot = new JsonObject();
                dot.addProperty("type", type);
                dot.addProperty("count", replies.size());
                dot.addProperty("showFlag", replies.isEmpty() ? 0 : 1);
                dot.addProperty("versionCode", replies.isEmpty() ? "" : text(replies.get(replies.size() - 1).get("commentid")));
                r.add(dot);
            }
            return r;
        }, 10602);
        // User rankings (11108; type 1 spenders of this week: what they paid since Monday (+8) in payments and paid orders,
        // 2 spenders of all time (money), 3 points, 4 sign-in days): the users by that value (score), each with its place
        // (no); every page starts with the place of the user asked about (ouserid: a user name), else the asker.
        on(c -> {
            String key = c.num("type", 1) == 2 ? "money" : c.num("type", 1) == 3 ? "score" : "_signdays";
            java.time.ZoneOffset cst = java.time.ZoneOffset.ofHours(8);
            long monday = LocalDate.now(cst).with(java.time.DayOfWeek.MONDAY).atStartOfDay(cst).toEpochSecond();
            Function<JsonObject, Double> sum = u -> c.num("type", 1) != 1 ? parse(text(u.get(key)))
                    : (records("payments").stream().filter(p -> text(p.get("userid")).equals(text(u.get("userid"))) && p.get("paytime").getAsLong() >= monday)
                    .mapToDouble(p -> parse(text(p.get("money")))).sum() + records("orders").stream().filter(o -> text(o.get("userid"))
                    .equals(text(u.get("userid"))) && text(o.get("status")).equals("1") && o.get("createtime").getAsLong() >= monday)
                    .mapToDouble(o -> parse(text(o.get("money")))).sum()) / 100;
            // each user's value worked out once, not again at every comparison of the sort
            Map<JsonObject, Double> values = new IdentityHashMap<>();
            Function<JsonObject, Double> value = u -> values.computeIfAbsent(u, sum);
            List<JsonObject> users = find(c, "users");
            users.sort((a, b) -> Double.compare(value.apply(b), value.apply(a)));
            JsonArray rows = map(users, u -> {
                JsonObject v = card(u);
                v.addProperty("no", users.indexOf(u) + 1);
                v.addProperty("score", (long) (double) value.apply(u));
                v.addProperty("type", c.num("type", 1));
                return v;
            });
            JsonObject r = page(c, rows), who = c.str("ouserid").isEmpty() ? c.user : userBy("username", c.str("ouserid"));
            JsonArray list = new JsonArray();
            list.add(who == null ? new JsonObject() : rows.get(users.indexOf(who)));
            list.addAll(r.getAsJsonArray("list"));
            r.add("list", list);
            return r;
        }, 11108);
        // the recharge ranking: the users with what they paid, the most first, the names of those who hide theirs (10204 set 2)
        // masked; the invite ranking: the seed's rows
        on(c -> page(c, map(find(c, "users").stream().sorted((a, b) -> Double.compare(parse(text(b.get("money"))), parse(text(a.get("money")))))
                .collect(java.util.stream.Collectors.toList()), u -> {
            JsonObject v = card(u);
            v.add("money", u.get("money"));
            if (text(u.get("set")).equals("2")) {
                v.addProperty("username", text(u.get("username")).charAt(0) + "***");
            }
            return v;
        })), 10202);
        on(page("invites"), 10203);

        // Sign-in, points, lottery, treasure, tasks.
        on(c -> signIn(c), 10303);
        on(c -> signRules(c), 10305);
        // The sign-in centre's recommended games: a number chosen for this build (see SignRecGameListPresenter); a page
        // of games with the section's name (seed module 10307's showname), which the app reads as an AppRecommendList.
        on(page("apps"), 10307);
        // Sign-in records (10308, chosen for this build; see SignRecordPresenter): the user's sign-ins, newest first, each
        // as its day and the points it gave; extra has the days signed and those points in all (signdays, coins).
        on(c -> {
            List<JsonObject> signs = find(c, "points", "_sign:1", "userid:" + text(c.me().get("userid")));
            JsonArray rows = new JsonArray();
            int coins = 0;
            for (int i = signs.size() - 1; i >= 0; i--) {
                JsonObject s = signs.get(i), row = new JsonObject();
                row.add("id", s.get("id"));
                row.addProperty("date", java.time.Instant.ofEpochSecond(s.get("createtime").getAsLong())
                        .atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString());
                row.addProperty("desc", "每日签到");
                row.addProperty("label", "+" + s.get("score").getAsInt() + "积分");
                coins += s.get("score").getAsInt();
                rows.add(row);
            }
            JsonObject r = page(c, rows), extra = new JsonObject();
            extra.addProperty("signdays", signs.size());
            extra.addProperty("coins", coins);
            r.add("extra", extra);
            return r;
        }, 10308);
        on(c -> draw(c), 10302);
        // The points mall (11102): the goods and the user's points (extra.score; a guest's 0, which the mall shows as 未登录).
        on(c -> {
            JsonObject r = page("integralgoods").run(c).getAsJsonObject();
            if (c.user == null) {
                r.getAsJsonObject("extra").addProperty("score", 0);
            }
            return r;
        }, 11102);
        on(c -> exchange(c), 11103);
        on(mine("points", "type=type"), 11104);
        on(page("treasures"), 11117);
        // A treasure (11118) with the asking user's codes in it (buy_count, buy_code).
        on(c -> treasureOf(c, first(c, "treasures", "id", c.str("id")), c.uid()), 11118);
        // The user's treasures (11119) by status: 0 all, 1 running, 2 won, 3 drawn and not won.
        on(c -> page(c, records("treasures").stream()
                .filter(t -> records("treasurebuys").stream().anyMatch(b -> text(b.get("id")).equals(text(t.get("id"))) && text(b.get("userid")).equals(c.uid())))
                .map(t -> treasureOf(c, t, c.me().get("userid").getAsString()))
                .filter(t -> {
                    boolean drawn = !text(t.get("winning_code")).isEmpty(), won = drawn && t.get("buy_code").toString().contains(text(t.get("winning_code")));
                    int status = c.num("status", 0);
                    return status == 0 || status == 1 ? status == 0 || text(t.get("status")).equals("1") : status == 2 ? won : drawn && !won;
                }).map(t -> (JsonElement) t)), 11119);
        // This round's buys (11120): each buyer's codes, the newest first; the rounds drawn before this one (11121).
        on(c -> {
            JsonObject t = first(c, "treasures", "id", c.str("id"));
            List<JsonObject> buys = find(c, "treasurebuys", "id=id");
            java.util.Collections.reverse(buys);
            return page(c, map(buys, b -> {
                JsonObject v = view(c, t);
                for (String k : new String[]{"user", "buy_count", "buy_code", "buy_time"}) {
                    v.add(k, b.get(k));
                }
                return v;
            }));
        }, 11120);
        on(c -> page(c, views(c, find(c, "treasurerounds", "id=id").stream()
                .filter(r -> parse(text(r.get("open_issue"))) < c.num("open_issue", Integer.MAX_VALUE)).collect(java.util.stream.Collectors.toList()))), 11121);
        on(c -> buyTreasure(c), 11122);
        // The trials (11123), each with its game's name and icon.
        on(c -> page(c, map(find(c, "trials"), t -> {
            JsonObject v = view(c, t), app = first(c, "apps", "appid", text(t.get("appid")));
            v.add("img85x85", local(app.get("icon")));
            v.add("game_title", app.get("appname"));
            return v;
        })), 11123);
        on(c -> {
            // a trial's detail: the row, its game as appInfo, its own steps (_steps) as items and whether the user signed up (isApply)
            JsonObject r = first(c, "trials", "appid", c.str("play_appid")), t = view(c, r);
            t.addProperty("isApply", find(c, "trialapply", "appid:" + c.str("play_appid"), "userid:" + c.uid()).isEmpty() ? 0 : 1);
            t.add("appInfo", view(c, first(c, "apps", "appid", c.str("play_appid"))));
            JsonArray items = new JsonArray();
            (r.has("_steps") ? r.getAsJsonArray("_steps") : new JsonArray()).forEach(step -> items.add(view(c, step.getAsJsonObject())));
            t.add("items", items);
            return t;
        }, 11124);
        // A trial sign-up (11125, play_appid): once per user and trial, while places remain (remainCount).
        on(c -> {
            JsonObject t = first(c, "trials", "appid", c.str("play_appid"));
            if (!find(c, "trialapply", "appid:" + c.str("play_appid"), "userid:" + c.me().get("userid").getAsString()).isEmpty()) {
                throw fail("您已报名该试玩");
            }
            if (t.get("remainCount").getAsInt() <= 0) {
                throw fail("名额已满");
            }
            t.addProperty("remainCount", t.get("remainCount").getAsInt() - 1);
            JsonObject r = new JsonObject();
            r.addProperty("id", String.valueOf(nextId++));
            r.add("appid", t.get("appid"));
            r.add("userid", c.me().get("userid"));
            r.addProperty("createtime", now());
            r.addProperty("status", 0);
            all("trialapply").add(r);
            c.message = "报名成功";
            return r;
        }, 11125);
        // My trials (11126): each sign-up as its trial and game show it, with the time left since signing up (str_time).
        on(c -> page(c, map(find(c, "trialapply", "userid:" + c.me().get("userid").getAsString()), a -> {
            JsonObject v = view(c, first(c, "trials", "appid", text(a.get("appid")))), app = first(c, "apps", "appid", text(a.get("appid")));
            v.add("img85x85", app.get("icon"));
            v.add("game_title", app.get("appname"));
            v.add("status", a.get("status"));
            v.addProperty("str_time", Math.max(0, v.get("str_time").getAsLong() - (now() - a.get("createtime").getAsLong())));
            return v;
        })), 11126);
        on(mine("cardbuys"), 11128);
        on(c -> {
            JsonArray r = new JsonArray();
            for (JsonObject app : find(c, "apps")) {
                List<JsonObject> cs = find(c, "coupons", "appid:" + text(app.get("appid")));
                if (!cs.isEmpty()) {
                    JsonObject o = new JsonObject();
                    o.add("app", view(c, app));
                    o.add("couponlist", views(c, cs));
                    r.add(o);
                }
            }
            return page(c, r);
        }, 11113);

        // Comments, praise, favourites, strategies, Q&A, danmu.
        on(page("strategies"), 10901, 17101);
        on(get("strategies", "id=id"), 10902);
        // A strategy's (10903) or game's (10906) comments, each with its replies counted and listed (replylist), which the
        // list previews.
        on(c -> page(c, map(find(c, "comments", "targetid=id", "tocommentid:"), cm -> {
            JsonObject v = view(c, cm);
            JsonArray replies = views(c, records("comments").stream().filter(x -> text(x.get("tocommentid")).equals(text(cm.get("commentid"))))
                    .collect(java.util.stream.Collectors.toList()));
            v.addProperty("replynum", replies.size());
            v.add("replylist", replies);
            return v;
        })), 10903, 10906);
        on(c -> postComment(c), 10904);
        on(c -> remove(c, "comments", "commentid"), 10905);
        // A comment (10907) with what it is on: its game (appinfo, type 1) or strategy (articleinfo).
        on(c -> commented(c, first(c, "comments", "commentid", c.any("commentid"))), 10907);
        on(c -> page(c, views(c, find(c, "comments", "tocommentid:" + c.str("commentid")))), 10908);
        on(c -> mark(c, "_praised", "praisenum", true), 10909);
        on(c -> mark(c, "_praised", "praisenum", c.num("type", 1) != 0), 10917);
        on(c -> mark(c, "_favored", "favoritenum", c.num("state", 0) == 0), 10910);
        // The replies to the user as messages (CommentMsgInfo), the newest first: type 1, the replier, the reply and the
        // comment replied to, which a tap opens (actobj: jump 26, comment detail).
        on(c -> page(c, map(find(c, "comments", "touserid:" + text(c.me().get("userid"))).stream()
                .sorted(java.util.Comparator.comparingDouble((JsonObject x) -> parse(text(x.get("commentid")))).reversed())
                .collect(java.util.stream.Collectors.toList()), r -> {
            JsonObject m = new JsonObject(), by = userBy("userid", text(r.get("userid")));
            m.addProperty("type", 1);
            m.add("id", r.get("commentid"));
            m.add("userid", r.get("userid"));
            m.add("username", by == null ? r.getAsJsonObject("userinfo").get("nickname") : by.get("nickname"));
            m.add("icon", by == null ? null : by.get("headurl"));
            m.add("createtime", r.get("createtime"));
            m.add("commentinfo", view(c, r));
            m.add("mycommentinfo", view(c, first(c, "comments", "commentid", text(r.get("tocommentid")))));
            JsonObject jump = new JsonObject();
            jump.addProperty("actid", 26);
            jump.add("dataid", r.get("tocommentid"));
            m.add("actobj", jump);
            return m;
        })), 10911);
        on(add("danmu"), 10920);
        // A user's comments (13105), each with what it is on, as 10907 gives it.
        on(c -> page(c, map(find(c, "comments", "userid:" + owner(c, "ouserid")), cm -> commented(c, cm))), 13105);
        // The comments the user liked.
        on(c -> page(c, views(c, marked(c, "comments", "_praised", owner(c, "ouserid")))), 13109);
        on(c -> page(c, views(c, marked(c, "strategies", "_favored", owner(c, "ouserid")))), 13106);
        // Each question carries its answers ("replylist"), which the question list shows the first of.
        on(c -> page(c, map(find(c, "qa", "appid=id", "tocommentid:"), q -> asked(c, q))), 15101);
        on(c -> postQa(c), 15102);
        // A question's answers (15103) in the names AnswerInfo reads, as the answer lists give them.
        on(c -> page(c, map(find(c, "qa", "tocommentid:" + c.str("commentid")), a -> answer(c, a))), 15103);
        on(get("qa", "commentid=commentid"), 15104);
        // A user's questions (type 1) or answers (type 2) (15105), or those the user liked (15108); an answer comes as
        // its question carrying the answer (replylist), as the answer lists read it.
        on(c -> {
            boolean answers = c.num("type", 1) != 1;
            String uid = owner(c, "heuserid");
            List<JsonObject> found = c.cmd == 15108 ? marked(c, "qa", "_praised", uid) : find(c, "qa", "userid:" + uid);
            return page(c, map(found.stream().filter(q -> text(q.get("tocommentid")).isEmpty() != answers)
                    .collect(java.util.stream.Collectors.toList()), q -> answers ? answered(c, q) : asked(c, q)));
        }, 15105, 15108);
        on(c -> {
            String id = c.any("id");
            JsonObject r = new JsonObject();
            r.add("appinfo", view(c, first(c, "apps", "appid", id)));
            r.addProperty("askcount", find(c, "qa", "appid:" + id, "tocommentid:").size());
            r.addProperty("askreplycount", find(c, "qa", "appid:" + id).stream().filter(q -> !text(q.get("tocommentid")).isEmpty()).count());
            return r;
        }, 15106);

        // Issues and reports, transfers.
        on(page("issuetypes", "typeid=typeid"), 16101);
        on(list("issueforms", "typeid=typeid"), 16102);
        on(add("issues"), 16103);
        on(mine("issues"), 16104);
        on(mine("reports"), 10619);
        // A transfer record's detail (18103) in the names TransferHistoryDetailInfo reads: its status and time, the game, alt,
        // server and role it leaves (out_*), its plan and the game, account, server and role it goes to.
        on(c -> {
            JsonObject t = find(c, "transfers", "id:" + c.str("id"), "userid:" + text(c.me().get("userid"))).stream().findFirst()
                    .orElseThrow(() -> fail("内容不存在或已下架")), r = new JsonObject();
            JsonObject out = first(c, "apps", "appid", text(t.get("out_app_id"))), in = first(c, "apps", "appid", text(t.get("app_id")));
            String[][] keys = {{"status", "check_status"}, {"reason", "reason"}, {"time", "create_time"}, {"exitServer", "out_server_name"},
                    {"exitRoleName", "out_role_name"}, {"inScheme", "transfer_plan_text"}, {"inAccount", "account"},
                    {"inServer", "server_name"}, {"inRoleName", "role_name"}, {"inRoleId", "role_id"}};
            for (String[] k : keys) {
                r.add(k[0], t.get(k[1]));
            }
            for (String[] k : new String[][]{{"GameIcon", "icon"}, {"GameName", "appname"}, {"SuffixLabel", "suffix_label"}}) {
                r.add("exit" + k[0], local(out.get(k[1])));
                r.add("in" + k[0], local(in.get(k[1])));
            }
            find(c, "altaccounts", "subAccountId:" + text(t.get("out_alt_id"))).forEach(a -> r.add("exitSubAccount", a.get("name")));
            r.add("copyrightNotice", db.getAsJsonObject("transfernotes").get("copyrightNotice"));
            return r;
        }, 18103);
        // A game to transfer to (18101, id: its appid): the game, its plans as the rule and the seed's transfer notes.
        on(c -> {
            JsonObject r = wrap("appInfo", view(c, first(c, "apps", "appid", c.str("id"))));
            List<JsonObject> plans = find(c, "transferplans", "appid=id");
            StringBuilder rule = new StringBuilder(plans.isEmpty() ? "暂无转游方案" : "");
            for (int i = 0; i < plans.size(); i++) {
                rule.append(i == 0 ? "" : "\n").append(i + 1).append(". ").append(text(plans.get(i).get("name")));
            }
            r.addProperty("rule", rule.toString());
            db.getAsJsonObject("transfernotes").entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
            return r;
        }, 18101);
        on(mine("transfers"), 18102);
        on(page("transferplans", "appid=id"), 18104);
        on(c -> {
            // The transfer records (18102) show create_time as the server's own date text (in +8, as the seed's).
            JsonObject r = add("transfers").run(c).getAsJsonObject();
            // with the game it goes to (appinfo) and its plan's text, as the records show them, under review (check_status 0)
            r.add("appinfo", view(c, first(c, "apps", "appid", c.str("app_id"))));
            r.add("transfer_plan_text", first(c, "transferplans", "id", c.str("plan_id")).get("name"));
            r.addProperty("check_status", 0);
            r.addProperty("create_time", java.time.LocalDateTime.now(java.time.ZoneOffset.ofHours(8)).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            return r;
        }, 18105);

        // Market: listings, recycling, role names.
        on(c -> extras(c, page(c, goods(c, find(c, "goods", "goodsstatus=state").stream()
                .filter(g -> c.cmd == 12101 || text(g.get("goodsstatus")).equals("1"))
                .filter(g -> c.str("searchappid").matches("0?") || c.str("searchappid").equals(text(g.get("appid"))))
                .filter(g -> c.num("mingoodsprice", 0) <= parse(text(g.get("goodsprice")))
                        && (c.num("maxgoodsprice", 0) <= 0 || parse(text(g.get("goodsprice"))) <= c.num("maxgoodsprice", 0)))
                .sorted(goodsOrder(c.num("sorttype", 0)))))),
                12101, 12115, 19103);
        // The games whose name holds the keyword sent.
        on(c -> page(c, map(records("apps").stream().filter(a -> text(a.get("appname")).contains(c.str("keyword")))
                .collect(java.util.stream.Collectors.toList()), a -> {
            JsonObject o = new JsonObject();
            o.add("appId", a.get("appid"));
            o.add("appName", a.get("appname"));
            return o;
        })), 12102, 12118, 19106);
        on(c -> {
            JsonObject r = new JsonObject();
            double money = parse(c.str("money"));
            r.addProperty("point", (long) (money * (100 - parse(text(db.getAsJsonObject("config").get("sale_fee")))) / 100));
            return r;
        }, 12105);
        on(c -> sell(c), 12106);
        on(c -> goods(c, java.util.stream.Stream.of(first(c, "goods", "goodsid", c.str("goodsid")))).get(0), 12107, 12110);
        // My trades (12108) by selecttype: 0 all, 1 bought (buyerid), 2 sold, 3 on sale (under review, listed or in trade).
        on(c -> {
            String uid = c.me().get("userid").getAsString();
            int type = c.num("selecttype", 0);
            return page(c, goods(c, find(c, "goods").stream().filter(g -> {
                boolean mine = text(g.get("userid")).equals(uid), bought = text(g.get("buyerid")).equals(uid);
                double status = parse(text(g.get("goodsstatus")));
                return type == 0 ? mine || bought : type == 1 ? bought : type == 2 ? mine && status == 3 : mine && status < 3;
            })));
        }, 12108);
        // Cancelling the user's order for a role (12119, goodsid): its unpaid orders for it are closed (status 2).
        on(c -> {
            List<JsonObject> open = find(c, "orders", "userid:" + c.me().get("userid").getAsString(), "goodsid=goodsid", "status:0");
            if (open.isEmpty()) {
                throw fail("订单不存在或已关闭");
            }
            open.forEach(o -> o.addProperty("status", 2));
            c.message = "取消订单成功";
            return null;
        }, 12119);
        // Ordering a role for gold coins (12120, chosen for FleaRoleOrderRequest, sent with the pay order's id once its
        // payment was cancelled): the user's order of that id is placed once, unpaid; the pay page's order (201) is it,
        // else it is made as 201 makes a bargain role's (target 11, the listing's money in fen).
        on(c -> {
            List<JsonObject> placed = find(c, "orders", "userid:" + text(c.me().get("userid")), "orderid:" + c.str("orderid"));
            if (!placed.isEmpty()) {
                return placed.get(0);
            }
            JsonObject g = first(c, "goods", "goodsid", c.str("goodsid")), o = new JsonObject();
            o.addProperty("orderid", c.str("orderid"));
            o.add("userid", c.me().get("userid"));
            o.add("goodsid", g.get("goodsid"));
            o.addProperty("target", 11);
            o.addProperty("money", Math.round(parse(text(g.get("goodsmoney"))) * 100));
            o.addProperty("status", 0);
            o.addProperty("createtime", now());
            all("orders").add(o);
            return o;
        }, 12120);
        on(c -> {
            JsonObject g = own(c, "goods", "goodsid");
            int status = c.num("setstatus", 0);
            if (status == -2) {
                all("goods").remove(g);
            } else {
                g.addProperty("goodsstatus", status);
                // with its text, as GoodsDetailActivity names the statuses
                g.addProperty("goodsstatusdesc", status == 0 ? "审核中" : status == 1 ? "出售中" : status == 2 ? "交易中" : status == 3 ? "已出售"
                        : status == -1 ? "审核不通过" : status == 4 ? "已撤销" : status == 5 ? "已过期" : status == 6 ? "已下架" : "");
            }
            return null;
        }, 12109);
        on(c -> {
            JsonObject g = first(c, "goods", "goodsid", c.str("goodsid")), r = new JsonObject();
            // the listing as the market rows show it (its game, size, ...)
            r.add("goodsInfo", goods(c, java.util.stream.Stream.of(g)).get(0));
            // No roleId, roleName or serverName: the buy pages show them as their tip line and failure message
            // (12117: roleId, roleName; 12111: roleName, serverName), and the role is in goodsInfo.
            return r;
        }, 12111, 12117, 19105);
        on(c -> {
            own(c, "goods", "goodsid").addProperty("altnickname", c.str("newnickname"));
            return null;
        }, 12112);
        // The user's alt accounts by game (state 1: those to recycle; else those recycled, to buy back), each with what was
        // paid in it, the coins recycling it pays and the price of buying it back.
        on(c -> {
            JsonArray r = new JsonArray();
            for (JsonObject app : find(c, "apps")) {
                JsonArray alts = map(find(c, "altaccounts", "appid:" + text(app.get("appid")), "userid:" + c.me().get("userid").getAsString()).stream()
                        .filter(a -> find(c, "recycles", "altid:" + text(a.get("subAccountId"))).isEmpty() == (c.num("state", 1) == 1))
                        .collect(java.util.stream.Collectors.toList()), a -> {
                    JsonObject o = new JsonObject();
                    o.add("altid", a.get("subAccountId"));
                    o.add("altnickname", a.get("name"));
                    // what was paid in the alt (payments, in fen), in yuan
                    o.addProperty("alttotalmoney", String.format("%.2f", records("payments").stream()
                            .filter(p -> p.has("alt") && text(p.getAsJsonObject("alt").get("subAccountId")).equals(text(a.get("subAccountId"))))
                            .mapToDouble(p -> parse(text(p.get("money")))).sum() / 100));
                    o.addProperty("coin", 10);
                    o.addProperty("price", "6");
                    if (c.num("state", 1) == 1) { // the recycle warning; buying back shows its price instead
                        o.addProperty("tip", "回收后不可撤回");
                    }
                    return o;
                });
                if (alts.size() > 0) {
                    JsonObject o = wrap("appinfo", view(c, app));
                    o.add("altaccountlist", alts);
                    r.add(o);
                }
            }
            return page(c, r);
        }, 12113, 19101);
        // Recycling an alt takes the SMS code sent to the user's phone.
        on(c -> {
            checkSms(text(c.me().get("phone")), c.str("smscode"));
            return add("recycles").run(c);
        }, 12114, 19102);
        // Purchase records: the user's orders for a bargain role (12116 target 11; 19104, the first-release tab, target 14), each as
        // its listing for its buyer (isselfstate 2) at the order's time: 待支付 (2) while unpaid within its three-minute lock
        // (locktime), 已购买 (3) once paid, else 已关闭 (30).
        on(c -> page(c, map(find(c, "orders", "userid:" + text(c.me().get("userid")), "target:" + (c.cmd == 19104 ? 14 : 11)), o -> {
            JsonObject g = goods(c, java.util.stream.Stream.of(first(c, "goods", "goodsid", text(o.get("goodsid"))))).get(0).getAsJsonObject();
            long lock = o.get("createtime").getAsLong() + 180;
            boolean paid = text(o.get("status")).equals("1"), open = text(o.get("status")).equals("0") && lock > now();
            g.addProperty("goodsstatus", paid ? 3 : open ? 2 : 30);
            g.addProperty("goodsstatusdesc", paid ? "已购买" : open ? "待支付" : "已关闭");
            g.add("goodstime", o.get("createtime"));
            g.addProperty("locktime", lock);
            g.addProperty("isselfstate", 2);
            return g;
        })), 12116, 19104);
        // Binding a payee (132), with the SMS code sent to the user's phone: it becomes the user's settle account, which the
        // wallet (130) lists, with the ID photos sent (idcardimg, a JSON array of URLs).
        on(c -> {
            JsonObject u = c.me(), a = new JsonObject();
            checkSms(text(u.get("phone")), c.str("smscode"));
            String card = c.str("cardnum");
            a.addProperty("settleaccountid", String.valueOf(nextId++));
            a.addProperty("accountinfo", c.str("bankname") + " 尾号" + card.substring(Math.max(0, card.length() - 4)));
            a.addProperty("idcard_photos", c.str("idcardimg").replaceAll("[\\[\\]\"]", ""));
            JsonArray list = new JsonArray();
            list.add(a);
            u.add("settleaccount", list);
            c.message = "绑定成功";
            return a;
        }, 132);

        // 云挂机, recommended group chats and a group's notices: numbers chosen for this build (see CloudAppMainPresenter,
        // CloudAppBuyDevicePresenter, RecommendGroupChatPresenter, GroupNoticeListPresenter). Main info: the seed's "cloud" with
        // the user's devices; goods with the buy notes; a goods' price for count devices (renewal: one).
        on(c -> {
            JsonObject r = local(db.getAsJsonObject("cloud")).getAsJsonObject();
            r.add("devices", list(c, "clouddevices", "userid:" + text(c.me().get("userid"))));
            return r;
        }, 19801);
        on(c -> {
            JsonObject r = wrap("list", all("cloudgoods"));
            r.add("buyTip", db.getAsJsonObject("cloud").get("buyTip"));
            return r;
        }, 19802);
        on(c -> {
            JsonObject g = first(c, "cloudgoods", "goodsId", c.str("goodsId")), r = new JsonObject();
            int price = g.get("price").getAsInt() * (c.str("instanceNo").isEmpty() ? c.num("count", 1) : 1);
            r.addProperty("price", price);
            r.addProperty("priceDesc", "共" + price / 100.0 + "元");
            return r;
        }, 19803);
        on(page("groups"), 19805);
        // A group's notices (19806); the page's extra holds the server time (s), which the notice list keeps as read up to.
        on(c -> {
            JsonObject r = page(c, views(c, find(c, "groupnotices", "groupid=groupid"))), extra = new JsonObject();
            extra.addProperty("time", System.currentTimeMillis() / 1000);
            r.add("extra", extra);
            return r;
        }, 19806);
        // A group's chat data (19807, see GroupDataLoader): its groupchat entry and its notices' ids (read state is on the device).
        on(c -> {
            JsonObject r = local(first(c, "groupchat", "groupid", c.str("groupid"))).getAsJsonObject();
            r.add("unreadNotices", map(find(c, "groupnotices", "groupid=groupid"), n -> n.get("noticeId")));
            return r;
        }, 19807);
        // A complaint on a group's message (19808, see groupdialog.ComplaintDialog): filed under the user.
        on(add("groupcomplaints"), 19808);

        // Numbers chosen for this build (see FindWannaPlayGameActivity, VideoListActivity, PlayWithoutWorrySingleGamePresenter,
        // IndividuationActivity, IndividuationRequest). 找想玩的游戏 (13601): the form, kept under the user once it names a game.
        on(c -> {
            if (c.str("gamename").isEmpty()) {
                throw fail("请输入游戏名称");
            }
            return add("wannaplay").run(c);
        }, 13601);
        // 视频 (13602): the games with a video.
        on(c -> page(c, views(c, find(c, "apps").stream().filter(a -> !text(a.get("media_source")).isEmpty())
                .collect(java.util.stream.Collectors.toList()))), 13602);
        // 无忧试玩 of a game (13603, by packagename): the user's trial (seed "worryfree": start, end, refundtime once refunded)
        // with what the user paid in it (payments by alt); status 1 in trial, 2 ended with money to refund, 3 refunded, 4 ended.
        on(c -> {
            JsonObject t = find(c, "worryfree", "userid:" + c.me().get("userid").getAsString(), "packagename=packagename").stream()
                    .findFirst().orElseThrow(() -> fail("该游戏暂无无忧试玩"));
            long start = t.get("start").getAsLong(), end = t.get("end").getAsLong();
            Map<String, Double> paid = new java.util.LinkedHashMap<>();
            find(c, "payments", "userid:" + c.uid(), "appid:" + text(t.get("appid"))).stream()
                    .filter(p -> p.get("paytime").getAsLong() >= start && p.get("paytime").getAsLong() <= end)
                    .forEach(p -> paid.merge(text(p.getAsJsonObject("alt").get("name")), p.get("money").getAsDouble() / 100, Double::sum));
            double total = paid.values().stream().mapToDouble(Double::doubleValue).sum();
            int status = t.has("refundtime") ? 3 : now() < end ? 1 : total > 0 ? 2 : 4;
            java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(java.time.ZoneOffset.ofHours(8));
            JsonObject r = new JsonObject();
            r.addProperty("status", status);
            r.addProperty("statusTip", new String[]{"", "试玩中", "试玩已结束，可申请退还", "已退还", "试玩已结束"}[status]);
            r.addProperty("startTime", f.format(java.time.Instant.ofEpochSecond(start)));
            r.addProperty("endTime", f.format(java.time.Instant.ofEpochSecond(end)));
            r.addProperty("rechargeTotal", String.format("%.2f", total));
            r.addProperty("rechargeDesc", "试玩期间充值");
            r.addProperty("refundAmount", String.format("%.2f", total));
            if (t.has("refundtime")) {
                r.addProperty("refundTime", f.format(java.time.Instant.ofEpochSecond(t.get("refundtime").getAsLong())));
            }
            r.addProperty("reminderTitle", "试玩结束后可申请退还试玩期间的充值");
            JsonArray reminders = new JsonArray();
            reminders.add("试玩期间正常充值");
            reminders.add("试玩结束后申请退还");
            r.add("reminderList", reminders);
            JsonArray subs = new JsonArray();
            paid.forEach((alt, money) -> {
                JsonObject s = new JsonObject();
                s.addProperty("subAccountName", alt);
                s.addProperty("rechargeAmount", String.format("%.2f", money));
                subs.add(s);
            });
            r.add("subAccountList", subs);
            return r;
        }, 13603);
        // 申请退还 (13605, by packagename): the user's ended trial with payments in it is refunded now (its refundtime),
        // which 13603 then shows as refunded; a trial still running, one already refunded or one without payments is refused.
        on(c -> {
            JsonObject t = find(c, "worryfree", "userid:" + c.me().get("userid").getAsString(), "packagename=packagename").stream()
                    .findFirst().orElseThrow(() -> fail("该游戏暂无无忧试玩"));
            long start = t.get("start").getAsLong(), end = t.get("end").getAsLong();
            if (t.has("refundtime") || now() < end) {
                throw fail(t.has("refundtime") ? "已退还，请勿重复申请" : "试玩结束后才可申请退还");
            }
            if (find(c, "payments", "userid:" + c.uid(), "appid:" + text(t.get("appid"))).stream()
                    .noneMatch(p -> p.get("paytime").getAsLong() >= start && p.get("paytime").getAsLong() <= end)) {
                throw fail("当前游戏下无可退还小号");
            }
            t.addProperty("refundtime", now());
            c.message = "申请成功";
            return wrap("refundtime", t.get("refundtime"));
        }, 13605);
        // 个性装扮: the items of a type (13604; 1 titles, 2 head frames), each with the user's status (2 in use, else 1),
        // and putting one on or taking it off (13110 head frame, 13111 title: id, use 1/0), kept on the user.
        on(c -> page(c, map(find(c, "individuation", "type=type"), i -> individuation(c, i))), 13604);
        on(c -> {
            JsonObject i = first(c, "individuation", "id", c.str("id"));
            String key = c.cmd == 13110 ? "_headframe" : "_usertitle";
            if (c.num("use", 0) == 1) {
                c.me().add(key, i.get("id"));
            } else if (text(c.me().get(key)).equals(text(i.get("id")))) {
                c.me().remove(key);
            }
            return individuation(c, i);
        }, 13110, 13111);

        // Numbers chosen for this build (see their requests' Javadocs). 超V卡 (11131): the seed's card with the user's
        // name and status (0 until a card is paid for, which no order here is); its records (11132): the user's card
        // orders (target 20), each with the card's name and its state.
        on(c -> {
            JsonObject u = c.me(), r = db.getAsJsonObject("ralnorio").deepCopy();
            r.add("nickname", u.get("nickname"));
            r.add("headurl", u.get("headurl"));
            r.addProperty("ralnorio_status", u.has("ralnorio_status") ? u.get("ralnorio_status").getAsInt() : 0);
            return r;
        }, 11131);
        on(c -> page(c, map(find(c, "orders", "userid:" + c.me().get("userid").getAsString(), "target:20"), o -> {
            JsonObject r = new JsonObject();
            for (JsonElement card : db.getAsJsonObject("ralnorio").getAsJsonArray("ralnorio_list")) {
                if (text(card.getAsJsonObject().get("id")).equals(text(o.get("goodsid")))) {
                    r.add("title", card.getAsJsonObject().get("name"));
                }
            }
            r.addProperty("desc", text(o.get("orderid")) + (text(o.get("status")).equals("1") ? " 已支付" : " 未支付"));
            r.addProperty("money", "¥" + parse(text(o.get("money"))) / 100);
            return r;
        })), 11132);
        // Charging BTGO coins (210): the amounts (yuan, seed chargeamounts), the coins each buys (208's coin_ratio) and
        // the user's balance; the user's orders as charge records (211); the user's charge tickets (212).
        on(c -> {
            JsonObject r = new JsonObject();
            JsonArray list = new JsonArray();
            int ratio = modules.get(208).getAsJsonObject().get("coin_ratio").getAsInt();
            for (JsonElement money : all("chargeamounts")) {
                JsonObject o = new JsonObject();
                o.add("money", money);
                o.addProperty("coin", money.getAsInt() * ratio);
                list.add(o);
            }
            r.add("list", list);
            r.add("coin", c.me().has("coin") ? c.me().get("coin") : new JsonPrimitive(0));
            return r;
        }, 210);
        on(c -> page(c, map(find(c, "orders", "userid:" + c.me().get("userid").getAsString()), o -> {
            JsonObject r = new JsonObject();
            String type = text(o.get("paytype")), target = text(o.get("target"));
            r.add("orderid", o.get("orderid"));
            r.addProperty("money", parse(text(o.get("money"))) / 100);
            r.addProperty("paytypedesc", type.equals("2") || type.equals("32") ? "支付宝" : type.equals("33") ? "微信" : "其他");
            r.addProperty("targetdesc", target.equals("2") ? "BTGO币充值" : target.equals("20") ? "超V卡" : target.equals("1") ? "游戏充值" : "其他");
            r.add("time", o.get("createtime"));
            r.addProperty("timestring", java.time.LocalDateTime.ofEpochSecond(o.get("createtime").getAsLong(), 0,
                    java.time.ZoneOffset.ofHours(8)).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            r.addProperty("tip", text(o.get("status")).equals("1") ? "已支付" : "未支付");
            return r;
        })), 211);
        on(mine("chargetickets"), 212);
        // In-game sub-accounts (122): the user's alt accounts by game; adding one (126) files it under the asking game.
        on(c -> {
            JsonArray r = new JsonArray();
            for (JsonObject app : find(c, "apps")) {
                List<JsonObject> alts = find(c, "altaccounts", "appid:" + text(app.get("appid")), "userid:" + c.me().get("userid").getAsString());
                if (!alts.isEmpty()) {
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"appid", "appname", "icon"}) {
                        o.add(k, app.get(k));
                    }
                    o.add("altaccountlist", map(alts, a -> {
                        JsonObject v = new JsonObject();
                        v.add("altid", a.get("subAccountId"));
                        v.add("altnickname", a.get("name"));
                        return v;
                    }));
                    r.add(o);
                }
            }
            return r;
        }, 122);
        on(c -> {
            JsonObject a = new JsonObject();
            a.addProperty("subAccountId", String.valueOf(nextId++));
            a.add("userid", c.me().get("userid"));
            a.addProperty("appid", c.str("appid"));
            a.addProperty("name", c.str("name"));
            a.addProperty("lastLoginTime", 0);
            a.addProperty("saleStatus", 0);
            all("altaccounts").add(a);
            return a;
        }, 126);
    }

    // ---- generic handlers ----

    Handler page(String coll, String... filters) {
        return c -> {
            return extras(c, page(c, views(c, find(c, coll, filters))));
        };
    }

    /** The keys the seed module of a paged command adds next to its page (10105 hotclass, 10211 imageurl, ...). */
    JsonObject extras(Call c, JsonObject page) {
        JsonElement extra = modules.get(c.cmd);
        if (extra != null && extra.isJsonObject()) {
            resolve(c, extra).getAsJsonObject().entrySet().forEach(e -> page.add(e.getKey(), e.getValue()));
        }
        return page;
    }

    Handler list(String coll, String... filters) {
        return c -> list(c, coll, filters);
    }

    Handler get(String coll, String filter) {
        return c -> {
            String[] kv = filter.split("=");
            return view(c, first(c, coll, kv[0], c.any(kv[1])));
        };
    }

    /** The asking user's records (or another user's, named by ouserid/heuserid). */
    Handler mine(String coll, String... filters) {
        return c -> page(c, views(c, find(c, coll, filters).stream().filter(r -> text(r.get("userid")).equals(owner(c, "ouserid")))));
    }

    /** Files the command's parameters as a new record of the collection, under the asking user (a sent id becomes targetid). */
    Handler add(String coll) {
        return c -> {
            JsonObject r = c.p.deepCopy(), u = c.me();
            for (String k : new String[]{"cmd", "token", "smscode"}) {
                r.remove(k);
            }
            if (r.has("id")) {
                r.add("targetid", r.remove("id"));
            }
            r.addProperty("id", String.valueOf(nextId++));
            r.add("userid", u.get("userid"));
            r.add("username", u.get("username"));
            r.addProperty("createtime", now());
            r.addProperty("status", 0);
            all(coll).add(r);
            c.message = "提交成功";
            return r;
        };
    }

    JsonArray list(Call c, String coll, String... filters) {
        return views(c, find(c, coll, filters));
    }

    /** A page of the items by page/pagesize, or after the item whose id is lastid. */
    JsonObject page(Call c, JsonArray items) {
        int size = Math.max(1, c.num("pagesize", 10));
        int page = Math.max(1, c.num("page", 1));
        int start = (page - 1) * size;
        String last = c.str("lastid");
        for (int i = 0; i < items.size(); i++) {
            if (!last.isEmpty() && !last.equals("0") && last.equals(idOf(items.get(i)))) {
                start = i + 1;
            }
        }
        JsonArray list = new JsonArray();
        for (int i = start; i < Math.min(items.size(), start + size); i++) {
            list.add(items.get(i));
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("lastid", list.size() == 0 ? last : idOf(list.get(list.size() - 1)));
        r.addProperty("hasnext", start + size < items.size() ? 1 : 0);
        r.addProperty("count", list.size());
        r.addProperty("total", items.size());
        r.addProperty("page", page);
        r.addProperty("pagesize", size);
        r.addProperty("totalpage", (items.size() + size - 1) / size);
        return r;
    }

    JsonObject page(Call c, java.util.stream.Stream<JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return page(c, a);
    }

    /** The seed module of the command, its "@name[:key]" references filled in from the data. */
    JsonElement module(Call c, int cmd) {
        return resolve(c, modules.get(cmd));
    }

    JsonElement resolve(Call c, JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                o.add(kv.getKey(), resolve(c, kv.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(resolve(c, x)));
            return a;
        }
        String s = e.isJsonPrimitive() ? e.getAsString() : "";
        if (!s.startsWith("@")) {
            return local(e);
        }
        if (c.user == null && s.equals("@me:score")) {
            return new JsonPrimitive(0); // a guest has no points
        }
        String[] ref = s.substring(1).split(":");
        JsonElement target = ref[0].equals("me") ? (c.user == null ? JsonNull.INSTANCE : user(c.user)) : db.get(ref[0]);
        if (target == null) {
            return JsonNull.INSTANCE;
        } else if (target.isJsonArray()) {
            JsonArray views = views(c, records(ref[0]));
            target = ref.length > 1 ? views.get(Integer.parseInt(ref[1])) : views;
        } else if (ref.length > 1 && target.isJsonObject()) {
            target = target.getAsJsonObject().get(ref[1]);
        }
        // A part of the seed (the config) gets its /apk/, /img/ and /html/ addresses made whole as well.
        return target == null ? JsonNull.INSTANCE : target.isJsonObject() && !ref[0].equals("me") ? resolve(c, target) : target;
    }

    // ---- records ----

    JsonArray all(String coll) {
        if (!db.has(coll)) {
            db.add(coll, new JsonArray());
        }
        return db.getAsJsonArray(coll);
    }

    List<JsonObject> records(String coll) {
        List<JsonObject> out = new ArrayList<>();
        all(coll).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /**
     * The records of a collection that match every filter, "field=param" (when the command sends
     * that parameter) or "field:value", and the keyword when one is sent.
     */
    List<JsonObject> find(Call c, String coll, String... filters) {
        List<JsonObject> out = new ArrayList<>();
        String keyword = c.str("keyword");
        next:
        for (JsonElement e : all(coll)) {
            JsonObject r = e.getAsJsonObject();
            for (String f : filters) {
                int i = f.indexOf('=');
                String[] kv = f.split(i < 0 ? ":" : "=", 2);
                String want = i < 0 ? kv[1] : c.str(kv[1]);
                // An empty value, or class "0" (all classes), filters nothing.
                if ((i < 0 || !want.isEmpty() && !(kv[1].equals("classid") && want.equals("0"))) && !want.equals(text(r.get(kv[0])))) {
                    continue next;
                }
            }
            if (keyword.isEmpty() || r.toString().contains(keyword)) {
                out.add(r);
            }
        }
        return out;
    }

    JsonObject first(Call c, String coll, String field, String value) {
        for (JsonElement r : all(coll)) {
            if (value.equals(text(r.getAsJsonObject().get(field)))) {
                return r.getAsJsonObject();
            }
        }
        throw fail("内容不存在或已下架");
    }

    /** The record named by the command's key, when the asking user owns it. */
    JsonObject own(Call c, String coll, String key) {
        JsonObject r = first(c, coll, key, c.str(key));
        if (!text(r.get("userid")).equals(text(c.me().get("userid")))) {
            throw fail("只能操作自己发布的内容");
        }
        return r;
    }

    JsonElement remove(Call c, String coll, String key) {
        all(coll).remove(own(c, coll, key));
        c.message = "删除成功";
        return null;
    }

    /** A record as the app sees it: private "_" keys left out, the asking user's flags and gift code added. */
    JsonObject view(Call c, JsonObject r) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                v.add(e.getKey(), local(e.getValue()));
            }
        }
        // A game shows its file's hash, by which the download button finds its task.
        if (r.has("_filehash")) {
            v.add("filehash", r.get("_filehash"));
        }
        // A record that ends (_endtime, epoch seconds) shows the seconds it has left.
        if (r.has("_endtime")) {
            v.addProperty("endtime", Math.max(0, r.get("_endtime").getAsLong() - now()));
        }
        JsonPrimitive uid = new JsonPrimitive(c.uid());
        for (String[] f : FLAGS) {
            if (r.has(f[0]) || f[0].equals("_received") && r.has("ruleid")) {
                v.addProperty(f[1], r.has(f[0]) && r.getAsJsonArray(f[0]).contains(uid) ? 1 : 0);
            }
        }
        if (r.has("_codes")) {
            JsonObject claimed = claims(r);
            v.addProperty("remainCount", r.getAsJsonArray("_codes").size() - claimed.size());
            v.addProperty("remainNum", r.getAsJsonArray("_codes").size() - claimed.size());
            v.addProperty("count", r.getAsJsonArray("_codes").size());
            v.add("giftId", r.get("id"));
            // The gift's page shows its title: the gift's name.
            if (!r.has("title")) {
                v.add("title", r.get("name"));
            }
            // The app's gift states: 1 claimable, 2 claimed (code shown), 3 none left.
            v.addProperty("status", claimed.has(c.uid()) ? 2 : claimed.size() < r.getAsJsonArray("_codes").size() ? 1 : 3);
            if (claimed.has(c.uid())) {
                v.add("code", claimed.get(c.uid()));
                v.add("giftCode", claimed.get(c.uid()));
                // The VIP and 648 lists copy the code of a gift of type 2 instead of claiming it again.
                if (!r.has("giftType")) {
                    v.addProperty("giftType", 2);
                }
            }
        }
        return v;
    }

    JsonArray views(Call c, List<JsonObject> records) {
        JsonArray a = new JsonArray();
        records.forEach(r -> a.add(view(c, r)));
        return a;
    }

    java.util.stream.Stream<JsonElement> views(Call c, java.util.stream.Stream<JsonObject> records) {
        return records.map(r -> view(c, r));
    }

    JsonArray map(List<JsonObject> records, Function<JsonObject, JsonElement> f) {
        JsonArray a = new JsonArray();
        records.forEach(r -> a.add(f.apply(r)));
        return a;
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    // ---- users and sessions ----

    JsonObject userBy(String key, String value) {
        for (JsonElement e : all("users")) {
            if (!value.isEmpty() && value.equals(text(e.getAsJsonObject().get(key)))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject tokenUser(String token) {
        JsonObject u = tokens.get(token);
        return u != null || token.isEmpty() ? u : tokens.get(unbase64(token));
    }

    /** The user without private keys, with the medals got, as UserInfo reads it. */
    JsonObject user(JsonObject u) {
        JsonObject v = new JsonObject();
        u.entrySet().stream().filter(e -> !e.getKey().startsWith("_")).forEach(e -> v.add(e.getKey(), e.getValue()));
        v.add("medallist", medals(u));
        return v;
    }

    /** A head frame or title with the asking user's status of it (2 in use, 1 not). */
    JsonObject individuation(Call c, JsonObject i) {
        JsonObject v = view(c, i);
        String key = text(i.get("type")).equals("2") ? "_headframe" : "_usertitle";
        v.addProperty("status", c.user != null && text(c.user.get(key)).equals(text(i.get("id"))) ? 2 : 1);
        return v;
    }

    /** A medal with the user's status of it. */
    JsonObject medal(JsonObject u, JsonObject m) {
        JsonObject v = m.deepCopy();
        JsonElement status = u == null || !u.has("_medals") ? null : u.getAsJsonObject("_medals").get(text(m.get("id")));
        v.addProperty("wearStatus", status == null ? 0 : status.getAsInt());
        return v;
    }

    /** The medals the user got (status 1 or 2), as the medal wall and the user's card list them. */
    JsonArray medals(JsonObject u) {
        JsonArray got = new JsonArray();
        records("medals").stream().map(m -> medal(u, m)).filter(m -> m.get("wearStatus").getAsInt() > 0).forEach(got::add);
        return got;
    }

    /** What others see of a user next to their comments and questions. */
    JsonObject card(JsonObject u) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"userid", "username", "nickname", "headurl", "vip", "score"}) {
            v.add(k, u.get(k));
        }
        return v;
    }

    /** Logs the user in for this batch (so 802 and 208 after it answer for them) with a new token. */
    JsonObject session(Call c, JsonObject u, String token) {
        tokens.put(token, u);
        c.user = u;
        c.message = "登录成功";
        JsonObject v = user(u);
        v.addProperty("token", token);
        return v;
    }

    JsonElement loginSms(Call c) {
        String phone = c.str("phone");
        checkSms(phone, c.str("smscode"));
        JsonObject u = userBy("phone", phone);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("userid", String.valueOf(nextId++));
            u.addProperty("username", phone);
            u.addProperty("nickname", "玩家" + phone.substring(Math.max(0, phone.length() - 4)));
            u.addProperty("phone", phone);
            u.addProperty("score", 0);
            u.addProperty("coin", 0);
            u.addProperty("vip", 0);
            u.addProperty("allow_update_nickname", 1);
            u.addProperty("allow_update_head", 1);
            u.addProperty("isnewuser", 1);
            u.addProperty("userchannelid", CHANNEL);
            all("users").add(u);
            log("registered " + phone);
        } else {
            u.addProperty("isnewuser", 0);
        }
        return session(c, u, UUID.randomUUID().toString().replace("-", ""));
    }

    /** A new user by phone (SMS code checked) or by account name, with its password; logged in at once. */
    JsonElement register(Call c) {
        String phone = c.str("phone"), name = phone.isEmpty() ? c.str("username") : phone;
        if (!phone.isEmpty()) {
            checkSms(phone, c.str("smscode"));
        }
        if (name.isEmpty() || userBy("username", name) != null || userBy("phone", name) != null) {
            throw fail(name.isEmpty() ? "请输入账号" : "该账号已注册");
        }
        JsonObject u = new JsonObject();
        u.addProperty("userid", String.valueOf(nextId++));
        u.addProperty("username", name);
        u.addProperty("nickname", "玩家" + name.substring(Math.max(0, name.length() - 4)));
        setFields(u, c.p, "phone", "name", "idcard");
        u.addProperty("_password", unbase64(c.str("password")));
        u.addProperty("score", 0);
        u.addProperty("coin", 0);
        u.addProperty("vip", 0);
        u.addProperty("allow_update_nickname", 1);
        u.addProperty("allow_update_head", 1);
        u.addProperty("isnewuser", 1);
        u.addProperty("userchannelid", CHANNEL);
        all("users").add(u);
        log("registered " + name);
        JsonObject v = session(c, u, UUID.randomUUID().toString().replace("-", ""));
        c.message = "注册成功";
        return v;
    }

    JsonElement loginPassword(Call c) {
        String name = c.str("username");
        JsonObject u = userBy("username", name);
        u = u != null ? u : userBy("phone", name);
        if (u == null || !same(c.str("password"), text(u.get("_password")))) {
            throw fail("账号或密码错误");
        }
        return session(c, u, UUID.randomUUID().toString().replace("-", ""));
    }

    JsonElement loginToken(Call c) {
        String token = tokens.containsKey(c.str("token")) ? c.str("token") : unbase64(c.str("token"));
        JsonObject u = tokens.get(token);
        if (u == null || !text(u.get("username")).equals(c.str("username"))) {
            throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return session(c, u, token);
    }

    JsonElement sendSms(Call c) {
        String phone = c.str("phone").isEmpty() ? text(c.me().get("phone")) : c.str("phone");
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        c.message = "验证码已发送";
        return null;
    }

    void checkSms(String phone, String sent) {
        if (!same(sent, smsCodes.get(phone))) {
            throw fail("验证码错误或已过期");
        }
        smsCodes.remove(phone);
    }

    JsonElement setFields(JsonObject u, JsonObject p, String... keys) {
        for (String k : keys) {
            if (p.has(k)) {
                u.add(k, p.get(k));
            }
        }
        if (p.has("young_pwd") && p.get("cmd").getAsInt() == 124) {
            u.addProperty("_young_pwd", unxor(p.get("young_pwd").getAsString()));
        }
        return user(u);
    }

    /** Whether a rebate application names the order: the one it was filed for (targetid) or one it merged (_orders). */
    boolean applied(String orderid) {
        return records("rebates").stream().anyMatch(b -> text(b.get("targetid")).equals(orderid)
                || b.has("_orders") && b.getAsJsonArray("_orders").contains(new JsonPrimitive(orderid)));
    }

    /** The user a personal list is about: the one named by the parameter, else the asking user. */
    String owner(Call c, String key) {
        return c.str(key).isEmpty() ? text(c.me().get("userid")) : c.str(key);
    }

    JsonElement upload(Call c) {
        byte[] data = c.files.get("file");
        if (data == null) {
            String stream = c.str("filestream");
            try {
                data = Base64.getMimeDecoder().decode(stream);
            } catch (IllegalArgumentException e) {
                data = stream.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        if (data.length == 0) {
            throw fail("上传失败，文件为空");
        }
        String name = nextId++ + "." + (c.str("fileext").isEmpty() ? "jpg" : c.str("fileext"));
        uploads.put(name, data);
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/upload/" + name;
        if (c.cmd == 116) {
            c.me().addProperty("headurl", url);
        }
        JsonObject r = new JsonObject();
        r.addProperty("imgurl", url);
        r.addProperty("imgurlthumb", url);
        r.addProperty("type", 1);
        return r;
    }

    // ---- write commands with rules of their own ----

    JsonObject claims(JsonObject gift) {
        if (!gift.has("_claimed")) {
            gift.add("_claimed", new JsonObject());
        }
        return gift.getAsJsonObject("_claimed");
    }

    /** Hands the user one of the gift's codes (603: the code given), once: a second claim gets the same code back. */
    JsonElement claimGift(Call c, JsonObject gift) {
        String uid = text(c.me().get("userid"));
        JsonObject claimed = claims(gift);
        if (claimed.has(uid)) {
            // An exchange code (603) is refused; the gift page's claim (602) shows the user's code again.
            if (c.cmd == 603) {
                throw fail("你已领取过该礼包");
            }
            c.message = "你已领取过该礼包";
            return view(c, gift);
        }
        List<String> used = new ArrayList<>();
        claimed.entrySet().forEach(e -> used.add(e.getValue().getAsString()));
        String code = null;
        for (JsonElement e : gift.getAsJsonArray("_codes")) {
            if (!used.contains(e.getAsString()) && (c.cmd != 603 || e.getAsString().equals(c.str("giftcode")))) {
                code = code == null ? e.getAsString() : code;
            }
        }
        if (code == null) {
            throw fail(c.cmd == 603 ? "兑换码已被使用" : "礼包已领完");
        }
        claimed.addProperty(uid, code);
        c.message = "领取成功";
        // An exchange code (603) answers what it gives: the gift's items (type, name, count) kept with its codes.
        JsonObject v = view(c, gift);
        if (c.cmd == 603) {
            v.add("items", gift.get("_items"));
        }
        return v;
    }

    /** Claims each matching coupon the user has not had yet while any are left. */
    JsonElement claimCoupons(Call c, java.util.function.Predicate<JsonObject> which) {
        JsonPrimitive uid = new JsonPrimitive(text(c.me().get("userid")));
        JsonArray got = new JsonArray();
        for (JsonElement e : all("coupons")) {
            JsonObject r = e.getAsJsonObject();
            if (!which.test(r)) {
                continue;
            }
            if (!r.has("_received")) {
                r.add("_received", new JsonArray());
            }
            if (r.getAsJsonArray("_received").contains(uid) || r.get("surplus_count").getAsInt() <= 0) {
                continue;
            }
            r.getAsJsonArray("_received").add(uid);
            r.addProperty("surplus_count", r.get("surplus_count").getAsInt() - 1);
            got.add(view(c, r));
        }
        if (got.size() == 0) {
            throw fail("已领取过或已领完");
        }
        c.message = "领取成功";
        return c.cmd == 11112 || c.cmd == 306 ? got.get(0) : got;
    }

    /** Games with gifts (all, or those the user has claimed from, with the claimed codes). */
    JsonElement giftApps(Call c, boolean mine) {
        JsonArray apps = new JsonArray();
        for (JsonObject app : find(c, "apps")) {
            JsonArray gifts = new JsonArray();
            for (JsonObject g : find(c, "gifts", "appId:" + text(app.get("appid")))) {
                if (!mine || claims(g).has(text(c.me().get("userid")))) {
                    gifts.add(view(c, g));
                }
            }
            // The 648 list (10505) also offers each game's coupons (couponlist), claimed through 11116.
            JsonArray coupons = c.cmd == 10505 ? list(c, "coupons", "appid:" + text(app.get("appid"))) : new JsonArray();
            if (gifts.size() > 0 || coupons.size() > 0) {
                JsonObject v = view(c, app);
                v.add("giftlist", gifts);
                v.add("couponlist", coupons);
                if (c.cmd == 10506) {
                    v = wrap("appinfo", view(c, app));
                    v.add("giftlist", gifts);
                }
                apps.add(v);
            }
        }
        return extras(c, page(c, apps));
    }

    JsonElement order(Call c) {
        JsonObject o = c.p.deepCopy(), u = c.me();
        o.remove("token");
        o.remove("cmd");
        o.addProperty("orderid", "SO" + nextId++);
        o.add("userid", u.get("userid"));
        o.addProperty("status", 0);
        o.addProperty("paydata", "");
        int type = c.num("paytype", 0);
        // The server picks the channel: Alipay (32, or 37 as the in-game pay page sends it) is paid through the Alipay app
        // (channel 2); WeChat (33, or 38) through the seed's WeChat pay plugin (channel 16), downloaded from here when missing.
        if (type == 32 || type == 37) {
            o.addProperty("paytype", 2);
        } else if (type == 33 || type == 38) {
            JsonObject plugin = db.getAsJsonObject("wechatplugin"), data = new JsonObject();
            data.add("plugpackage", plugin.get("packagename"));
            data.add("plugcode", plugin.get("versioncode"));
            data.add("plugurl", local(plugin.get("packageaddress")));
            o.addProperty("paytype", 16);
            o.addProperty("paydata", data.toString());
        }
        o.addProperty("zero_payment", 0);
        // The balance methods (34 gold, 39 points, 35 black gold, 36 welfare coins; balances in yuan, money in fen after the
        // coupon) pay at once from the user's balance: the order is paid and needs no payment (zero_payment 1).
        String balance = type == 34 ? "coin" : type == 39 ? "score" : type == 35 ? "blackcoin" : type == 36 ? "welfare_coin" : null;
        if (balance != null) {
            double left = parse(text(u.get(balance))) - parse(text(discount(c).getAsJsonObject().get("money"))) / 100;
            if (left < 0) {
                throw fail("余额不足");
            }
            if (balance.equals("score")) {
                u.addProperty(balance, (long) Math.floor(left));
            } else {
                u.addProperty(balance, left);
            }
            o.addProperty("status", 1);
            o.addProperty("zero_payment", 1);
            c.message = "支付成功";
        }
        o.addProperty("createtime", now());
        all("orders").add(o);
        log("order " + o.get("orderid").getAsString() + " created, " + (balance == null ? "unpaid" : "paid from " + balance));
        if (c.cmd == 203) {
            JsonObject r = new JsonObject();
            r.add("orderid", o.get("orderid"));
            r.add("coin", u.get("coin"));
            r.add("blackcoin", u.get("blackcoin"));
            return r;
        }
        return o;
    }

    /** The coupons the asking user has received. */
    List<JsonObject> received(Call c) {
        return marked(c, "coupons", "_received", c.uid());
    }

    /** The user's coupons whose threshold (quotalevel, in fen as the sent money) the money reaches, of the game sent (appid). */
    List<JsonObject> usableCoupons(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : received(c)) {
            if (parse(c.str("money")) >= parse(text(r.get("quotalevel"))) && (c.str("appid").isEmpty() || c.str("appid").equals(text(r.get("appid"))))) {
                out.add(r);
            }
        }
        return out;
    }

    JsonElement discount(Call c) {
        double money = parse(c.str("money"));
        double off = 0;
        // The pay page names the user's coupon by its id (CouponInfo's coupon); one of another game than the one sent (appid) takes nothing off.
        for (JsonObject r : find(c, "coupons", "coupon:" + c.str("coupon"), "appid=appid")) {
            boolean mine = r.has("_received") && r.getAsJsonArray("_received").contains(new JsonPrimitive(c.uid()));
            if (mine && money >= parse(text(r.get("quotalevel")))) {
                off = Math.max(off, parse(text(r.get("quota"))));
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("money", Math.max(0, money - off));
        r.addProperty("discount", off);
        r.addProperty("subsidy_title", "");
        return r;
    }

    /** Changes the user's points and files the change for the points list (11104: type 1 income, 2 spending); returns the record. */
    JsonObject points(Call c, int delta, String title) {
        JsonObject u = c.me();
        int score = u.has("score") ? u.get("score").getAsInt() : 0;
        if (score + delta < 0) {
            throw fail("积分不足");
        }
        u.addProperty("score", score + delta);
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(nextId++));
        r.add("userid", u.get("userid"));
        r.addProperty("type", delta >= 0 ? 1 : 2);
        r.addProperty("score", Math.abs(delta));
        r.addProperty("title", title);
        r.addProperty("createtime", now());
        all("points").add(r);
        return r;
    }

    JsonElement signIn(Call c) {
        JsonObject u = c.me(), r = new JsonObject();
        String today = LocalDate.now().toString();
        if (today.equals(text(u.get("_signday")))) {
            throw fail("今天已经签到过了");
        }
        u.addProperty("_signday", today);
        u.addProperty("_signdays", (u.has("_signdays") ? u.get("_signdays").getAsInt() : 0) + 1);
        // marked as a sign-in's (the sign-in records list these, not the 每日签到 task's points of the same title)
        points(c, 10, "每日签到").addProperty("_sign", 1);
        c.message = "签到成功，积分+10";
        r.addProperty("status", 1);
        // The three cards of the sign-in page: flag 1 is the one given.
        r.add("result", JsonParser.parseString("[{\"flag\":1,\"coin\":\"10\",\"name\":\"积分\"},"
                + "{\"flag\":0,\"coin\":\"20\",\"name\":\"积分\"},{\"flag\":0,\"coin\":\"50\",\"name\":\"积分\"}]"));
        return r;
    }

    JsonElement signRules(Call c) {
        JsonObject u = c.me(), r = new JsonObject();
        int days = u.has("_signdays") ? u.get("_signdays").getAsInt() : 0;
        boolean today = LocalDate.now().toString().equals(text(u.get("_signday")));
        // Today is the streak's day the user signed in on today, else the next; each day is labelled with its weekday.
        int now = today ? days : days + 1;
        JsonArray list = new JsonArray();
        for (int d = 1; d <= 7; d++) {
            JsonObject day = new JsonObject();
            day.addProperty("day", d);
            day.addProperty("label", LocalDate.now().plusDays(d - now).getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.CHINA));
            day.addProperty("state", d <= days ? 1 : 0);
            day.addProperty("sorceobtain", 10);
            list.add(day);
        }
        r.add("score", u.get("score"));
        r.add("signinlist", list);
        r.addProperty("signinsorce", 10);
        r.addProperty("signintip", "已连续签到" + days + "天");
        r.addProperty("tip", "每天签到得10积分");
        r.addProperty("todaystate", today ? 1 : 0);
        r.addProperty("today", now);
        // The rules page's text (HTML).
        r.addProperty("rule", "1. 每天可签到一次，每次得10积分；<br/>2. 连续签到中断后从第1天重新计算，当前已连续签到" + days + "天。");
        return r;
    }

    /** Whether the user has done the task, by its _done: sign, signed in today; comment, has commented; login, has played a game (an alt account). */
    boolean taskDone(JsonObject u, JsonObject t) {
        String uid = text(u.get("userid")), done = text(t.get("_done"));
        return done.equals("sign") ? LocalDate.now().toString().equals(text(u.get("_signday")))
                : done.equals("comment") ? records("comments").stream().anyMatch(cm -> text(cm.get("userid")).equals(uid))
                : done.equals("login") && records("altaccounts").stream().anyMatch(a -> text(a.get("userid")).equals(uid));
    }

    /** What a task's payment to the user is filed under: a daily task's (type 2) is the user's for the day, any other's for good. */
    static String paidKey(JsonObject u, JsonObject t) {
        return text(u.get("userid")) + (text(t.get("type")).equals("2") ? "@" + LocalDate.now() : "");
    }

    /** A task in the asking user's state of it: 0 to do, 1 done with its points to claim (11110), 2 claimed. */
    JsonObject task(Call c, JsonObject t) {
        JsonObject v = view(c, t);
        int state = c.user == null || !taskDone(c.user, t) ? 0
                : t.has("_paid") && t.getAsJsonArray("_paid").contains(new JsonPrimitive(paidKey(c.user, t))) ? 2 : 1;
        v.addProperty("taskstate", state);
        v.addProperty("taskstatedesc", state == 0 ? "去完成" : state == 1 ? "领取" : "已领取");
        return v;
    }

    JsonElement draw(Call c) {
        points(c, -db.getAsJsonObject("config").get("lottery_cost").getAsInt(), "积分抽奖");
        JsonArray prizes = all("prizes");
        int at = random.nextInt(prizes.size());
        JsonObject prize = prizes.get(at).getAsJsonObject(), r = new JsonObject();
        if (prize.get("score").getAsInt() > 0) {
            points(c, prize.get("score").getAsInt(), "抽奖获得");
        }
        // The prize's place in the list 10301 gives, which is its cell on the board where the light stops.
        r.addProperty("prizeId", at);
        r.add("score", c.user.get("score"));
        r.add("message", prize.get("title"));
        return r;
    }

    JsonElement exchange(Call c) {
        JsonObject goods = first(c, "integralgoods", "id", c.str("id")), r = new JsonObject();
        points(c, -goods.get("cost").getAsInt(), "兑换" + text(goods.get("title")));
        r.addProperty("code", 1);
        r.addProperty("message", "兑换成功");
        r.add("score", c.user.get("score"));
        r.add("goods", goods);
        return r;
    }

    JsonElement buyTreasure(Call c) {
        JsonObject t = first(c, "treasures", "id", c.str("id"));
        int count = Math.max(1, c.num("buy_count", 1));
        points(c, -count * t.get("score").getAsInt(), "夺宝" + text(t.get("name")));
        // The buy is filed with its codes, the round's next numbers (10000001 on).
        JsonObject buy = new JsonObject();
        JsonArray codes = new JsonArray();
        for (int i = 1; i <= count; i++) {
            codes.add(10000000 + t.get("soldnum").getAsInt() + i);
        }
        buy.add("id", t.get("id"));
        buy.add("userid", c.me().get("userid"));
        buy.add("user", card(c.me()));
        buy.addProperty("buy_count", count);
        buy.add("buy_code", codes);
        buy.addProperty("buy_time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        all("treasurebuys").add(buy);
        t.addProperty("soldnum", t.get("soldnum").getAsInt() + count);
        JsonObject v = view(c, t);
        v.addProperty("buy_count", count);
        v.add("buy_code", codes);
        v.add("buy_time", buy.get("buy_time"));
        return v;
    }

    /** A treasure with the user's buys of it: how many codes (buy_count) and which (buy_code). */
    JsonObject treasureOf(Call c, JsonObject t, String uid) {
        JsonObject v = view(c, t);
        JsonArray codes = new JsonArray();
        for (JsonObject b : records("treasurebuys")) {
            if (text(b.get("id")).equals(text(t.get("id"))) && text(b.get("userid")).equals(uid)) {
                codes.addAll(b.getAsJsonArray("buy_code"));
            }
        }
        v.addProperty("buy_count", codes.size());
        v.add("buy_code", codes);
        return v;
    }

    JsonElement postComment(Call c) {
        JsonObject u = c.me(), r = new JsonObject();
        if (c.str("content").trim().isEmpty()) { // a template review: the template's words as template_id; it takes the template's words and stars
            records("templates").stream().filter(t -> text(t.get("content")).equals(c.str("template_id"))).findFirst().ifPresent(t -> {
                c.p.addProperty("content", text(t.get("content")));
                c.p.addProperty("score", 2 * t.get("star_level").getAsInt()); // a template's stars are whole, a score counts half stars
            });
        }
        if (c.str("content").trim().isEmpty()) {
            throw fail("评论内容不能为空");
        }
        r.addProperty("commentid", String.valueOf(nextId++));
        r.add("targetid", c.p.get("id"));
        r.add("typeid", c.p.get("type"));
        r.addProperty("content", c.str("content"));
        r.addProperty("title", c.str("title"));
        r.addProperty("score", c.num("score", 0));
        r.addProperty("star_level", c.num("score", 0)); // what the row's stars read: the score, in half stars
        r.addProperty("tocommentid", c.str("tocommentid"));
        r.add("photolist", c.p.has("photolist") ? JsonParser.parseString(c.str("photolist")) : new JsonArray());
        r.addProperty("createtime", now());
        r.addProperty("praisenum", 0);
        r.addProperty("replynum", 0);
        r.add("userid", u.get("userid"));
        r.add("userinfo", card(u));
        if (!c.str("tocommentid").isEmpty()) {
            JsonObject parent = first(c, "comments", "commentid", c.str("tocommentid"));
            parent.addProperty("replynum", parent.get("replynum").getAsInt() + 1);
            r.add("touserid", parent.get("userid"));
        }
        all("comments").add(r);
        c.message = "评论成功";
        return r;
    }

    JsonElement postQa(Call c) {
        JsonObject u = c.me(), r = new JsonObject();
        r.addProperty("commentid", String.valueOf(nextId++));
        r.addProperty("tocommentid", c.str("tocommentid"));
        r.addProperty("content", c.str("content"));
        r.addProperty("createtime", now());
        r.addProperty("replynum", 0);
        r.add("userid", u.get("userid"));
        r.add("userinfo", card(u));
        if (c.str("tocommentid").isEmpty()) {
            r.add("appid", c.p.get("id"));
        } else {
            JsonObject q = first(c, "qa", "commentid", c.str("tocommentid"));
            q.addProperty("replynum", q.get("replynum").getAsInt() + 1);
            r.add("appid", q.get("appid"));
        }
        all("qa").add(r);
        c.message = c.str("tocommentid").isEmpty() ? "提问成功" : "回答成功";
        return r;
    }

    /**
     * The records of a collection (and filters) the user is on the list of: _praised (liked), _favored, _reserved, _received.
     */
    List<JsonObject> marked(Call c, String coll, String list, String uid, String... filters) {
        return find(c, coll, filters).stream().filter(r -> r.has(list) && r.getAsJsonArray(list).contains(new JsonPrimitive(uid)))
                .collect(java.util.stream.Collectors.toList());
    }

    /** A question carrying its answers (replylist) in the names AnswerInfo reads. */
    JsonObject asked(Call c, JsonObject q) {
        JsonObject v = view(c, q);
        v.add("replylist", map(find(c, "qa", "tocommentid:" + text(q.get("commentid"))), a -> answer(c, a)));
        return v;
    }

    /** A comment with what it is on: its game (appinfo, type 1) or strategy (articleinfo, type 2); other types as they are. */
    JsonObject commented(Call c, JsonObject cm) {
        JsonObject v = view(c, cm);
        String type = text(cm.get("typeid"));
        boolean game = type.equals("1");
        if (game || type.equals("2")) {
            v.add(game ? "appinfo" : "articleinfo", view(c, first(c, game ? "apps" : "strategies", game ? "appid" : "id", text(cm.get("targetid")))));
        }
        return v;
    }

    /** An answer as the answer lists show it: its question, with its game, carrying the answer (AnswerInfo) as replylist. */
    JsonObject answered(Call c, JsonObject a) {
        JsonObject q = first(c, "qa", "commentid", text(a.get("tocommentid"))), v = view(c, q);
        JsonArray replies = new JsonArray();
        replies.add(answer(c, a));
        v.add("replylist", replies);
        v.add("appinfo", view(c, first(c, "apps", "appid", text(q.get("appid")))));
        return v;
    }

    /** An answer in the names AnswerInfo reads: its id, text, writer, likes and whether the asking user liked it. */
    JsonObject answer(Call c, JsonObject a) {
        JsonObject answer = view(c, a);
        answer.add("answerId", a.get("commentid"));
        answer.add("title", a.get("content"));
        answer.add("userInfo", a.get("userinfo"));
        answer.addProperty("praiseNum", (int) parse(text(a.get("praisenum"))));
        answer.addProperty("isPraise", answer.has("ispraise") ? answer.get("ispraise").getAsInt() : 0);
        answer.add("isPraised", answer.get("isPraise"));
        answer.add("praiseState", answer.get("isPraise"));
        return answer;
    }

    /** Praise or favourite: puts the user on or off the record's list and keeps its count. */
    JsonElement mark(Call c, String list, String count, boolean on) {
        String id = c.str(c.p.has("goodsid") ? "goodsid" : "id");
        JsonObject r = null;
        for (String coll : new String[]{"strategies", "comments", "goods", "qa"}) {
            for (JsonElement x : all(coll)) {
                r = r == null && id.equals(idOf(x)) ? x.getAsJsonObject() : r;
            }
        }
        if (r == null) {
            throw fail("内容不存在或已下架");
        }
        if (!r.has(list)) {
            r.add(list, new JsonArray());
        }
        JsonArray users = r.getAsJsonArray(list);
        JsonPrimitive uid = new JsonPrimitive(text(c.me().get("userid")));
        boolean was = users.contains(uid), now = on;
        if (now != was) {
            if (now) {
                users.add(uid);
            } else {
                users.remove(uid);
            }
            r.addProperty(count, (r.has(count) ? r.get(count).getAsInt() : 0) + (now ? 1 : -1));
        }
        c.message = now ? "操作成功" : "已取消";
        return view(c, r);
    }

    /** Listings as the market shows them: with their game and whether the asking user sells them (isselfstate 1). */
    JsonArray goods(Call c, java.util.stream.Stream<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(g -> {
            JsonObject v = view(c, g), app = view(c, first(c, "apps", "appid", text(g.get("appid"))));
            v.add("appinfo", app);
            // The market rows read the game on the listing itself; the detail reads whether the role passed review.
            for (String k : new String[]{"appname", "game_title", "classname", "packagebytes", "icon", "suffix_label"}) {
                if (!v.has(k)) {
                    v.add(k, app.get(k));
                }
            }
            if (!v.has("verifydesc")) {
                double status = parse(text(g.get("goodsstatus")));
                v.addProperty("verifydesc", status >= 1 && status <= 3 ? "角色信息已通过平台审核" : status == 0 ? "角色信息审核中"
                        : status == -1 ? "角色信息未通过审核" : "");
            }
            v.addProperty("isselfstate", text(g.get("userid")).equals(c.uid()) ? 1 : 0);
            a.add(v);
        });
        return a;
    }

    JsonElement sell(Call c) {
        JsonObject u = c.me();
        checkSms(text(u.get("phone")), c.str("smscode"));
        JsonObject g = c.p.has("goodsid") && !c.str("goodsid").isEmpty() ? own(c, "goods", "goodsid") : new JsonObject();
        for (String k : new String[]{"dataid", "altid", "servername", "goodsprice", "goodstitle", "goodsdesc"}) {
            if (c.p.has(k)) {
                g.add(k, c.p.get(k));
            }
        }
        // The price as the rows and the edit form read it (goodsmoney), and the alt sold as its role name.
        g.addProperty("goodsmoney", parse(c.str("goodsprice")));
        find(c, "altaccounts", "subAccountId:" + c.str("altid")).forEach(a -> g.add("altnickname", a.get("name")));
        g.addProperty("_secretinfo", c.str("secretinfo"));
        g.add("photolist", c.p.has("photolist") ? JsonParser.parseString(c.str("photolist")) : new JsonArray());
        if (!g.has("goodsid")) {
            g.addProperty("goodsid", String.valueOf(nextId++));
            g.add("appid", c.p.get("dataid"));
            g.add("userid", u.get("userid"));
            g.addProperty("goodstime", now());
            all("goods").add(g);
        }
        g.addProperty("goodsstatus", 0);
        g.addProperty("goodsstatusdesc", "审核中");
        c.message = "提交成功，等待审核";
        return null;
    }

    /** The market's orders (sorttype): 1 price high to low, 2 low to high, 3 newest first, 4 most liked first; else as held. */
    static java.util.Comparator<JsonObject> goodsOrder(int sorttype) {
        java.util.Comparator<JsonObject> price = java.util.Comparator.comparingDouble(g -> parse(text(g.get("goodsprice"))));
        return sorttype == 1 ? price.reversed() : sorttype == 2 ? price
                : sorttype == 3 ? java.util.Comparator.comparingDouble((JsonObject g) -> parse(text(g.get("goodstime")))).reversed()
                : sorttype == 4 ? java.util.Comparator.comparingInt((JsonObject g) -> g.has("_praised") ? g.getAsJsonArray("_praised").size() : 0).reversed()
                : (a, b) -> 0;
    }

    /** The games (of the sent class) ranked: 1 by what was paid in them (payments), 4 newest opening first, else by downloads. */
    List<JsonObject> ranked(Call c, int by) {
        List<JsonObject> apps = find(c, "apps", "typeid=classid");
        Function<JsonObject, Double> key = a -> by == 1 ? records("payments").stream()
                .filter(p -> text(p.get("appid")).equals(text(a.get("appid")))).mapToDouble(p -> parse(text(p.get("money")))).sum()
                : parse(text(a.get(by == 4 ? "opentime" : "download")));
        apps.sort((a, b) -> Double.compare(key.apply(b), key.apply(a)));
        return apps;
    }

    /** 1 when the user bought a save-money card (has a purchase record), else 0. */
    int cardBought(Call c) {
        return find(c, "cardbuys", "userid:" + c.uid()).isEmpty() ? 0 : 1;
    }

    /**
     * A game's score (starinfo) from the scores (of 10) of its rated comments: their average, and the share of them at each
     * star count (half the score, rounded up); "0" with none.
     */
    JsonObject stars(Call c, String appid) {
        double[] scores = find(c, "comments", "targetid:" + appid, "typeid:1", "tocommentid:").stream()
                .mapToDouble(cm -> parse(text(cm.get("score")))).filter(x -> x > 0).toArray();
        JsonObject r = new JsonObject();
        r.addProperty("score", scores.length == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.1f", java.util.Arrays.stream(scores).average().getAsDouble()));
        String[] keys = {"oneStarRate", "twoStarRate", "threeStarRate", "fourStarRate", "fiveStarRate"};
        for (int n = 1; n <= 5; n++) {
            int star = n;
            r.addProperty(keys[n - 1], scores.length == 0 ? 0 : (double) java.util.Arrays.stream(scores)
                    .filter(x -> Math.min(5, Math.max(1, (int) Math.ceil(x / 2))) == star).count() / scores.length);
        }
        return r;
    }

    /** Whether the server opens on the day timetype asks for (0 today, 1 tomorrow, 2 yesterday, 3 today or later). */
    static boolean opensOn(JsonObject server, int timetype) {
        long d = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), java.time.Instant.ofEpochSecond(server.get("openTime").getAsLong())
                .atZone(java.time.ZoneId.systemDefault()).toLocalDate());
        return timetype == 0 ? d == 0 : timetype == 1 ? d == 1 : timetype == 2 ? d == -1 : timetype != 3 || d >= 0;
    }

    /** The games a user has played: those of the catalogue the user has alt accounts in (none for no user). */
    List<JsonObject> played(Call c, String uid) {
        List<JsonObject> apps = find(c, "apps");
        apps.removeIf(a -> uid.isEmpty() || find(c, "altaccounts", "userid:" + uid, "appid:" + text(a.get("appid"))).isEmpty());
        return apps;
    }

    /** The games of the catalogue installed on the device (applist = [{packagename, ...}]). */
    JsonElement installed(Call c) {
        JsonArray out = new JsonArray();
        String sent = c.str("applist");
        for (JsonObject app : find(c, "apps")) {
            if (sent.contains("\"" + text(app.get("packagename")) + "\"")) {
                out.add(view(c, app));
            }
        }
        return out;
    }

    // ---- files served from here ----

    /**
     * A seed address under /apk/, /img/ or /html/ made whole with this server's own address, also inside objects and
     * lists (a copy, e.g. an actobj's url); anything else as it is.
     */
    JsonElement local(JsonElement e) {
        if (e != null && e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(kv -> o.add(kv.getKey(), local(kv.getValue())));
            return o;
        } else if (e != null && e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(local(x)));
            return a;
        }
        String s = e != null && e.isJsonPrimitive() ? e.getAsString() : "";
        return s.startsWith("/apk/") || s.startsWith("/img/") || s.startsWith("/html/") ? new JsonPrimitive("http://127.0.0.1:" + http.getAddress().getPort() + s) : e;
    }

    /** The game (or the box update of module 811, or the WeChat pay plugin) whose package address is the path. */
    JsonObject apkOwner(String path) {
        for (JsonObject app : records("apps")) {
            if (path.equals(text(app.get("_packageaddress")))) {
                return app;
            }
        }
        JsonElement update = modules.get(811);
        JsonObject info = update == null ? null : update.getAsJsonObject().getAsJsonObject("appinfo");
        JsonObject plugin = db.getAsJsonObject("wechatplugin");
        return info != null && path.equals(text(info.get("packageaddress"))) ? info
                : path.equals(text(plugin.get("packageaddress"))) ? plugin : null;
    }

    /** A plain 240 x 160 picture (one colour), for the images the seed names: large enough to show and take a tap. */
    static byte[] png() {
        return Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAPAAAACgCAIAAAC9uXYyAAABQ0lEQVR42u3SQQ0AAAjEsJOKRByCCj6kSRUsy3TBG5EAQ4OhwdBgaAwNhgZDg6HB0BgaDA2GBkODoTE0GBoMDYYGQ2NoMDQYGgwNhsbQYGgwNBgaDI2hwdBgaDA0GBpDg6HB0GBoDA2GBkODocHQGBoMDYYGQ4OhMTQYGgwNhgZDY2gwNBgaDA2GxtBgaDA0GBoMjaHB0GBoMD"
                + "QYGkODocHQYGgwNIYGQ4OhwdAYGgwNhgZDg6ExNBgaDA2GBkNjaDA0GBoMDYbG0GBoMDQYGgyNocHQYGgwNBgaQ4OhwdBgaDA0hgZDg6HB0BhaBQwNhgZDg6ExNBgaDA2GBkNjaDA0GBoMDYbG0GBoMDQYGgyNocHQYGgwNBgaQ4OhwdBgaDA0hgZDg6HB0GBoDA2GBkODoTE0GBoMDYYGQ2NoMDQYGm4sm5vcDYcDJJIAAAAASUVORK5CYII=");
    }

    /**
     * A package archive that holds only its manifest, in Android's binary XML: the package name,
     * version code and name, and an empty application, which is what an installer reads from it.
     */
    static byte[] apk(String pkg, String versionCode, String versionName) {
        // The string pool; the resource map gives the first two (the android: attributes) their ids.
        String[] strings = {"versionCode", "versionName", "android", "http://schemas.android.com/apk/res/android",
                "manifest", "package", "application", pkg, versionName};
        java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
        java.nio.ByteBuffer offsets = le(4 * strings.length);
        for (String s : strings) {
            offsets.putInt(data.size());
            java.nio.ByteBuffer b = le(4 + 2 * s.length()).putShort((short) s.length());
            s.chars().forEach(ch -> b.putShort((short) ch));
            data.write(b.array(), 0, b.capacity());
        }
        while (data.size() % 4 != 0) {
            data.write(0);
        }
        java.nio.ByteBuffer xml = le(8 + 28 + offsets.capacity() + data.size() + 16 + 24 + 96 + 36 + 24 + 24 + 24);
        xml.putShort((short) 0x0003).putShort((short) 8).putInt(xml.capacity());
        xml.putShort((short) 0x0001).putShort((short) 28).putInt(28 + offsets.capacity() + data.size())
                .putInt(strings.length).putInt(0).putInt(0).putInt(28 + offsets.capacity()).putInt(0);
        xml.put(offsets.array()).put(data.toByteArray());
        xml.putShort((short) 0x0180).putShort((short) 8).putInt(16).putInt(0x0101021b).putInt(0x0101021c);
        xml.putShort((short) 0x0100).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(2).putInt(3);
        // <manifest android:versionCode android:versionName package>
        xml.putShort((short) 0x0102).putShort((short) 16).putInt(96).putInt(1).putInt(-1)
                .putInt(-1).putInt(4).putShort((short) 20).putShort((short) 20).putShort((short) 3).putShort((short) 0).putInt(0);
        xml.putInt(3).putInt(0).putInt(-1).putShort((short) 8).put((byte) 0).put((byte) 0x10).putInt((int) parse(versionCode));
        xml.putInt(3).putInt(1).putInt(8).putShort((short) 8).put((byte) 0).put((byte) 0x03).putInt(8);
        xml.putInt(-1).putInt(5).putInt(7).putShort((short) 8).put((byte) 0).put((byte) 0x03).putInt(7);
        xml.putShort((short) 0x0102).putShort((short) 16).putInt(36).putInt(1).putInt(-1)
                .putInt(-1).putInt(6).putShort((short) 20).putShort((short) 20).putShort((short) 0).putShort((short) 0).putInt(0);
        xml.putShort((short) 0x0103).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(-1).putInt(6);
        xml.putShort((short) 0x0103).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(-1).putInt(4);
        xml.putShort((short) 0x0101).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(2).putInt(3);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.write(xml.array());
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static java.nio.ByteBuffer le(int size) {
        return java.nio.ByteBuffer.allocate(size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
    }

    // ---- HTTP ----

    void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/html/") || path.startsWith("/upload/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                JsonElement title = db.getAsJsonObject("pages").get(name.replace(".html", ""));
                out = path.startsWith("/upload/") ? uploads.get(name)
                        : title == null ? null : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title.getAsString()
                                + "</title></head><body><h1>" + title.getAsString() + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
                type = path.startsWith("/upload/") ? "image/jpeg" : "text/html; charset=utf-8";
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
            } else if (path.startsWith("/apk/") || path.startsWith("/img/")) {
                // A game's (or the box update's, or the pay plugin's) package, built for it, and the pictures the seed names.
                JsonObject owner;
                synchronized (this) {
                    owner = apkOwner(path);
                }
                out = path.startsWith("/img/") ? png() : owner == null ? new byte[0]
                        : apk(text(owner.get("packagename")), text(owner.get("versioncode")), text(owner.get("versionname")));
                type = path.startsWith("/img/") ? "image/png" : "application/vnd.android.package-archive";
                status = out.length == 0 ? 404 : 200;
            } else {
                synchronized (this) {
                    out = answer(ex).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = "{\"message\":\"服务器繁忙，请稍后再试\"}".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    String answer(HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<>(), body = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), fields);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            multipart(raw, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), body, files);
        } else {
            form(new String(raw, StandardCharsets.UTF_8), body);
        }
        fields.putAll(body);
        log(ex.getRequestMethod() + " " + fields + (files.isEmpty() ? "" : " files " + files.keySet()));
        JsonArray cmds;
        try {
            cmds = JsonParser.parseString(fields.getOrDefault("params", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return "{\"message\":\"请求参数有误\"}";
        }
        Call c = new Call(files);
        cmds.forEach(e -> c.batch.add(e.getAsJsonObject()));
        String token = fields.getOrDefault("token", "");
        c.token = token;
        c.user = tokenUser(token);
        c.badToken = !token.isEmpty() && c.user == null;
        JsonArray answers = new JsonArray();
        for (JsonObject p : c.batch) {
            body.forEach((k, v) -> {
                if (!p.has(k) && !k.equals("params") && !k.equals("sign")) {
                    p.addProperty(k, v);
                }
            });
            c.cmd = p.get("cmd").getAsInt();
            c.p = p;
            c.message = null;
            if (p.has("token") && c.cmd != 103) {
                c.user = tokenUser(text(p.get("token")));
                c.badToken = c.user == null;
            }
            JsonObject a = new JsonObject();
            a.addProperty("cmd", c.cmd);
            try {
                Handler h = table.get(c.cmd);
                if (h == null) {
                    throw fail("暂不支持该功能");
                }
                JsonElement data = h.run(c);
                a.addProperty("code", OK);
                a.addProperty("message", c.message == null ? "成功" : c.message);
                a.add("data", data == null ? new JsonPrimitive("") : data);
            } catch (Fail f) {
                a.addProperty("code", f.code);
                a.addProperty("message", f.getMessage());
            }
            answers.add(a);
        }
        return answers.toString();
    }

    static void form(String s, Map<String, String> out) {
        if (s == null) {
            return;
        }
        for (String kv : s.replaceFirst("^\\?+", "").split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                String v = kv.substring(i + 1);
                try {
                    v = URLDecoder.decode(v, "UTF-8");
                } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                    // Common parameters travel unencoded; keep the text as sent.
                }
                out.put(kv.substring(0, i), v);
            }
        }
    }

    static void multipart(byte[] raw, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : s.split(Pattern.quote("--" + boundary))) {
            int i = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(i < 0 ? "" : part.substring(0, i));
            if (!m.find()) {
                continue;
            }
            byte[] value = part.substring(i + 4, Math.max(i + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, i).contains("filename=")) {
                files.put(m.group(1), value);
            } else {
                fields.put(m.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    // ---- small helpers ----

    static Fail fail(String message) {
        return new Fail(0, message);
    }

    static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String idOf(JsonElement e) {
        if (e.isJsonObject()) {
            for (String k : ID_KEYS) {
                if (e.getAsJsonObject().has(k)) {
                    return text(e.getAsJsonObject().get(k));
                }
            }
        }
        return "";
    }

    static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Now in epoch seconds, as the entities' times read it. */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String unbase64(String s) {
        try {
            return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** PasswordUtils' encoding undone: Base64 of the text XOR "account". */
    static String unxor(String sent) {
        try {
            byte[] b = Base64.getDecoder().decode(sent), k = "account".getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < b.length; i++) {
                b[i] ^= k[i % k.length];
            }
            return new String(b, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** Whether a password, SMS code or token as sent (plain, util.Encoder's Base64 or PasswordUtils') is the expected one. */
    static boolean same(String sent, String expected) {
        return expected != null && !expected.isEmpty()
                && (expected.equals(sent) || expected.equals(unbase64(sent)) || expected.equals(unxor(sent)));
    }
}
