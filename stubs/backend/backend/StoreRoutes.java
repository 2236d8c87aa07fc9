// Backend stand-in routes: balances, recharge orders, gifts and backpack, dress-up store, red packets, fan clubs, guards, PK.
package backend;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

final class StoreRoutes {
    private StoreRoutes() {}

    /** gid, name, price (coins), free flag */
    static final Object[][] GIFTS = {{1001, "玫瑰", 1}, {1002, "棒棒糖", 10}, {1003, "爱心", 52}, {1004, "跑车", 1314}, {1005, "城堡", 5200}, {2, "小花", 0}}; // gid 2 is the app's free flower, 3 its fan-only gift
    /** id, type (1 badge, 2 frame, 3 car, 4 bubble, 5 border, 6 fancy), name, price per 7 days */
    static final Object[][] DRESS = {{"101", 1, "萌新徽章", 100}, {"201", 2, "星光头像框", 300}, {"202", 2, "樱花头像框", 500},
            {"301", 3, "小跑车", 1000}, {"401", 4, "彩虹气泡", 200}, {"501", 5, "金色边框", 300}, {"601", 6, "靓号卡", 800}};
    static final int[][] RECHARGE = {{6, 60, 0}, {30, 300, 10}, {98, 980, 50}, {298, 2980, 200}};

    static long balance(Backend b, String uid) { return b.coins.getOrDefault(uid, 0L); }

    /** Takes coins or refuses with the room's insufficient-balance code. */
    static void pay(Backend b, String uid, long amount) {
        pay(b, uid, amount, 4202);
    }

    /** Takes coins or refuses with the code that the caller's screen reads. */
    static void pay(Backend b, String uid, long amount, int code) {
        synchronized (b.coins) {
            if (balance(b, uid) < amount) throw new Backend.Fail(code, "余额不足");
            b.coins.put(uid, balance(b, uid) - amount);
        }
    }

    /** Socket message 24 to the user's room connections: the account after a change. */
    static void account(Backend b, String uid) {
        Map<String, Object> u = b.user(uid), body = Backend.map("money", String.valueOf(balance(b, uid)), "tokencoin", String.valueOf(b.income.getOrDefault(uid, 0L)),
                "goldcoin", 0L, "wealth_level", u.get("wealth_level"), "credit_level", u.get("credit_level"));
        for (ChatSocket.Conn c : b.chat.conns) if (uid.equals(c.uid)) c.send(Backend.G.toJson(Backend.map("msghead", Backend.map("msgid", 24, "rid", c.rid,
                "uid", Long.parseLong(uid), "serverid", b.chat.serverId.incrementAndGet(), "transmode", 0), "msgbody", body)));
    }

    static Object[] gift(int gid) {
        for (Object[] g : GIFTS) if ((int) g[0] == gid) return g;
        throw new Backend.Fail(1201, "礼物不存在");
    }

    static Map<String, Object> giftJson(Object[] g) {
        return Backend.map("gid", String.valueOf(g[0]), "name", g[1], "giftname", g[1], "price", String.valueOf(g[2]), "type", "1", "tab", "1",
                "isshow", "1", "issvg", 0, "restype", 0, "is_gold_coin", 0, "img_url", "", "label_id", "", "is_unlock", 1);
    }

    static Object[] dress(String id) {
        for (Object[] d : DRESS) if (d[0].equals(id)) return d;
        throw new Backend.Fail(1202, "商品不存在");
    }

    static Map<String, Object> dressJson(Object[] d, Map<String, Long> owned) {
        Long end = owned == null ? null : owned.get((String) d[0]);
        return Backend.map("id", d[0], "type", d[1], "dress_up_type", String.valueOf(d[1]), "name", d[2], "img_url", "", "price", String.valueOf(d[3]),
                "desc", "", "explain", "", "link", "", "day", 7, "stock_type", d[1], "canbuy", 1, "state", end == null ? 0 : 1, "expired", 0,
                "is_unlock", 1, "is_gold_coin", 0, "endtime", end == null ? "" : String.valueOf(end), "status", 1, "isnew", 0,
                "price_list", Collections.singletonList(Backend.map("price", String.valueOf(d[3]), "day", "7")));
    }

    static Map<String, Long> owned(Backend b, String uid) { return b.dress.computeIfAbsent(uid, k -> new ConcurrentHashMap<>()); }

    static Map<String, Integer> stock(Backend b, String uid) { return b.stock.computeIfAbsent(uid, k -> new ConcurrentHashMap<>()); }

    static Map<String, Object> balanceJson(Backend b, String uid, boolean paid) {
        Map<String, Object> u = b.user(uid);
        return Backend.map("gold", (int) balance(b, uid), "money", balance(b, uid), "tokencoin", b.income.getOrDefault(uid, 0L), "is_pay", paid,
                "withdraw_ratio", 10, "monthincome", 0f, "can_withdraw", (float) b.income.getOrDefault(uid, 0L) / 10, "withdraw_introduce", "",
                "withdraw_pact", "", "withdraw_base", "100", "unable_withdraw", 0, "uid", u.get("uid"));
    }

    static void register(Backend b) {
        // ---- balance, wallet, recharge ----
        b.on(q -> balanceJson(b, q.me(), false), "ucenter/user/getBalance", "ucenter/asset/wallet");
        b.on(q -> {
            List<Object> l = new ArrayList<>();
            for (int[] r : RECHARGE) l.add(Backend.map("money", String.valueOf(r[0]), "gold", String.valueOf(r[1]), "give_gold", String.valueOf(r[2]), "hot", r[0] == 30 ? 1 : 0, "type", 1));
            return Backend.map("recharge_list", l, "gold_balance", String.valueOf(balance(b, q.me())), "customize", Backend.map("min", 1, "max", 50000, "ratio", 10));
        }, "ucenter/user/rechargeList");
        b.on(q -> {
            String me = q.me();
            int amount = q.i("amount");
            if (amount <= 0) throw new Backend.Fail(1203, "金额错误");
            String id = "O" + Backend.now() + Backend.code(6);
            String target = q.s("convert_uid", me);
            long coins = (long) amount * 10; // a custom amount (is_customize 1) at the ratio; a tier credits its coins and bonus
            if (q.i("is_customize") != 1) for (int[] t : RECHARGE) if (t[0] == amount) coins = t[1] + t[2];
            if ("monthly_card".equals(q.s("subtype"))) coins = (int) MONTHLY_CARD.get("first_grant_money");
            b.orders.put(id, Backend.map("uid", target, "payer", me, "amount", amount, "coins", coins, "paid", false, "type", q.s("type", "1"), "subtype", q.s("subtype")));
            Backend.log("order " + id + " created: " + amount + " yuan for uid " + target + " (unpaid)");
            String sign = Backend.hex(16);
            // The payment params come from no payment service: appid and partnerid are "local",
            // prepayid is the local order id and sign is random hex from Backend.hex(16). In
            // WeChat Pay's app flow, by contrast, the prepayid is issued by the unified-order API
            // and the sign is computed over these parameters with the merchant key.
            return Backend.map("orderid", id, "money", String.valueOf(amount), "tokencoin", String.valueOf(amount * 10), "type", q.s("type", "1"),
                    "pay_type", "2".equals(q.s("type")) ? "weixin_main" : "ali_main", "third_pay", "1", "is_realname_auth", 1, "pubcert", "", "params",
                    Backend.map("appid", "local", "partnerid", "local", "prepayid", id, "package", "Sign=WXPay", "noncestr", Backend.hex(8),
                            "timestamp", String.valueOf(Backend.now()), "sign", sign));
        }, "mobile/pay/createOrder", "mobile/limitpay/createOrder");
        b.on(q -> {
            Map<String, Object> o = b.orders.get(q.need("orderid", "缺少订单号"));
            if (o == null) throw new Backend.Fail(1204, "订单不存在");
            return balanceJson(b, (String) o.get("uid"), (boolean) o.get("paid"));
        }, "mobile/pay/checkOrder");
        b.on(q -> {
            Map<String, Object> u = b.user(q.me());
            Map<String, Object> m = new LinkedHashMap<>(MONTHLY_CARD);
            m.putAll(Backend.map("is_buy", u.containsKey("monthly_card") ? 1 : 0, "end_time", u.getOrDefault("monthly_card", ""), "price", "30"));
            return m;
        }, "ucenter/userMonthlyCard/getMonthlyCardInfo");

        // ---- gifts ----
        b.on(q -> {
            List<Object> l = new ArrayList<>();
            for (Object[] g : GIFTS) if ((int) g[2] > 0) l.add(giftJson(g));
            List<Object> pack = new ArrayList<>();
            long worth = 0;
            if (q.uid != null) for (Map.Entry<String, Integer> e : stock(b, q.uid).entrySet()) if (e.getValue() > 0) {
                Object[] g = gift(Integer.parseInt(e.getKey()));
                Map<String, Object> gj = giftJson(g);
                gj.put("count", e.getValue());
                pack.add(gj);
                worth += (long) (int) g[2] * e.getValue();
            }
            return new Backend.Raw(Backend.map("code", 200, "message", "success", "msg", "success", "data", Arrays.asList(
                    Backend.map("title", "礼物", "type", 1, "startTime", "0", "endTime", "0", "data", l),
                    Backend.map("title", "背包", "type", 1, "totalPrice", worth, "startTime", "0", "endTime", "0", "data", pack))));
        }, "gift/giftList/getNewGiftTList");
        b.on(q -> {
            List<Object> l = new ArrayList<>();
            for (Object[] g : GIFTS) if ((int) g[2] == 0) l.add(giftJson(g));
            return l;
        }, "gift/giftList/getFreeList");
        b.on(q -> {
            List<Object> l = new ArrayList<>();
            for (Map.Entry<String, Integer> e : stock(b, q.me()).entrySet())
                if (e.getValue() > 0) {
                    Map<String, Object> g = giftJson(gift(Integer.parseInt(e.getKey())));
                    g.put("num", String.valueOf(e.getValue()));
                    g.put("gift_over_time", 0);
                    g.put("profit", "0");
                    l.add(g);
                }
            return l;
        }, "gift/giftList/getUserSotckGift");
        b.on(q -> {
            String me = q.me();
            RoomRoutes.Room r = RoomRoutes.room(b, q.i("rid"));
            Object[] g = gift(q.i("gid"));
            int count = Math.max(1, q.i("count", 1));
            List<String> to = new ArrayList<>();
            if (q.i("is_all") == 1) {
                for (String m : r.mic) if (m != null && !m.equals(me)) to.add(m);
            } else for (String s : q.need("dstuid", "请选择收礼人").split(",")) if (!s.trim().isEmpty()) to.add(s.trim());
            if (to.isEmpty()) throw new Backend.Fail(1205, "请选择收礼人");
            for (String t : to) b.user(t);
            long total = (long) (int) g[2] * count * to.size();
            if (q.i("isstock") == 1) {
                synchronized (b.stock) {
                    int have = stock(b, me).getOrDefault(String.valueOf(g[0]), 0);
                    if (have < count * to.size()) throw new Backend.Fail(4602, "礼物不足");
                    stock(b, me).put(String.valueOf(g[0]), have - count * to.size());
                }
            } else pay(b, me, total);
            long each = (long) (int) g[2] * count;
            for (String t : to) {
                r.charm.merge(t, each, Long::sum);
                RoomRoutes.pkScore(b, r, r.seatOf(t), each);
                b.received.computeIfAbsent(t, k -> new ConcurrentHashMap<>()).merge(String.valueOf(g[0]), count, Integer::sum);
                b.income.merge(t, each, Long::sum);
                Map<String, Object> gj = giftJson(g);
                gj.put("count", count);
                gj.put("giftcount", count);
                gj.put("hotprice", String.valueOf(r.hot + total));
                b.chat.push(r.rid, 8, Long.parseLong(me), Backend.map("sender", b.brief(me), "getter", b.brief(t), "gift", gj), null);
                Map<String, Object> getter = b.brief(t);
                getter.put("micnum", r.seatOf(t));
                ImRoutes.groupCustom(String.valueOf(r.rid), me, Backend.G.toJson(Backend.map("msghead", Backend.map("msgid", 8, "rid", r.rid, "uid", Long.parseLong(me),
                        "transmode", 1), "msgbody", Backend.map("sender", b.brief(me), "getter", getter, "gift", gj))));
            }
            r.wealth.merge(me, total, Long::sum);
            r.hot += total;
            Map<String, Object> u = b.user(me);
            u.put("wealth", String.valueOf(r.wealth.get(me)));
            account(b, me);
            return Backend.map("gid", g[0], "name", g[1], "price", (long) (int) g[2], "send", count, "have", stock(b, me).getOrDefault(String.valueOf(g[0]), 0),
                    "remain", 0, "remaintime", 0, "lengthtime", 0, "srcmoney", String.valueOf(balance(b, me)),
                    "srctokencoin", String.valueOf(b.income.getOrDefault(me, 0L)), "srcwealthlevel", u.get("wealth_level"));
        }, "gift/sendGift/send", "gift/sendGift/sendMore");

        // ---- dress-up store and backpack ----
        b.on(q -> {
            Map<String, Long> own = q.uid == null ? null : owned(b, q.uid);
            List<Object> l = new ArrayList<>();
            int type = q.i("type");
            for (Object[] d : DRESS) if (type == 0 || (int) d[1] == type) l.add(dressJson(d, own));
            List<Object> p = Backend.page(l, q.i("page", 1), q.i("pagesize", q.i("page_size", 20)), 1);
            return Backend.map("list", p, "new_list", new ArrayList<>(), "count", l.size(), "total_page", (l.size() + 19) / 20, "now_page", q.i("page", 1));
        }, "gift/dressupShop/getStockList", "gift/dressupShop/getCategoryDressUpList");
        b.on(q -> {
            Map<String, Object> m = new LinkedHashMap<>();
            String[] keys = {"", "badge", "frame", "car", "bubble", "user_border", "fancy"};
            for (int i = 1; i < keys.length; i++) m.put(keys[i], new ArrayList<>());
            for (Object[] d : DRESS) ((List<Object>) m.get(keys[(int) d[1]])).add(dressJson(d, q.uid == null ? null : owned(b, q.uid)));
            return m;
        }, "gift/dressupShop/getDressUpRecommondList");
        b.on(q -> Backend.map("banner_list", new ArrayList<>(), "notice", new ArrayList<>()), "gift/dressupShop/index");
        Backend.Route buy = q -> {
            String me = q.me();
            String id = q.s("frameid", q.s("carid", q.s("badgeid", q.s("prop_id"))));
            Object[] d = dress(id);
            String to = q.s("dstuid", me);
            b.user(to);
            pay(b, me, (int) d[3], 403);
            owned(b, to).merge(id, Backend.now() + 7 * 86400L, (a, c) -> Math.max(a, Backend.now()) + 7 * 86400L);
            return Backend.map("id", id, "name", d[2], "money", balance(b, me));
        };
        b.on(buy, "gift/dressupShop/buyFrame", "gift/dressupShop/buyCar", "gift/dressupShop/buyBadge", "gift/dressupShop/buyProp");
        b.on(q -> {
            Map<String, Long> own = owned(b, q.me());
            List<Object> l = new ArrayList<>();
            int active = 0;
            for (Object[] d : DRESS)
                if (own.containsKey((String) d[0]) && (q.i("type") == 0 || (int) d[1] == q.i("type"))) {
                    Map<String, Object> m = dressJson(d, own);
                    boolean on = d[0].equals(b.user(q.me()).get("dress_" + d[1]));
                    if (on) active++;
                    m.put("state", on ? 1 : 0);
                    m.put("state_name", on ? "使用中" : "未使用");
                    m.put("remain_time", (int) Math.max(0, (own.get((String) d[0]) - Backend.now()) / 86400));
                    l.add(m);
                }
            return Backend.map("list", l, "active_num", active);
        }, "ucenter/dress/index");
        Backend.Route wear = q -> {
            String me = q.me();
            String id = q.s("frameid", q.s("carid", q.s("bubbleid", q.s("border_id", q.s("fancy_id", q.s("badge1"))))));
            Map<String, Object> u = b.user(me);
            if (id.isEmpty() || "0".equals(id)) {
                String type = q.path.endsWith("Frame") ? "2" : q.path.endsWith("Car") ? "3" : q.path.endsWith("Bubble") ? "4"
                        : q.path.endsWith("UserBorder") ? "5" : q.path.endsWith("Fancy") ? "6" : "1";
                u.remove("dress_" + type);
                return null;
            }
            Object[] d = dress(id);
            if (!owned(b, me).containsKey(id)) throw new Backend.Fail(1206, "未拥有该装扮");
            u.put("dress_" + d[1], id);
            return null;
        };
        b.on(wear, "ucenter/dress/activeFrame", "ucenter/dress/activeCar", "ucenter/dress/activeBubble", "ucenter/dress/activeUserBorder",
                "ucenter/dress/activefancy", "ucenter/dress/activeFancy", "ucenter/dress/activeBadge");
        b.on(q -> {
            String uid = q.s("uid", q.me());
            Map<String, Object> u = b.user(uid);
            return Backend.map("uid", uid, "nickname", u.get("nickname"), "headimage", u.get("headimage"), "level", u.get("wealth_level"),
                    "identity", 1, "is_new_user", 0, "id", dressId(u, 2), "car_id", dressId(u, 3), "bubble_id", dressId(u, 4), "fancy_id", dressId(u, 6),
                    "img_url", "", "car_img", "", "fancy_img", "", "bubble_img", "", "badge_list", new ArrayList<>());
        }, "ucenter/dress/getUserDress", "ucenter/dress/getDressIntro");
        b.on(q -> {
            List<Object> l = new ArrayList<>();
            for (Map.Entry<String, Integer> e : stock(b, q.me()).entrySet())
                if (e.getValue() > 0) {
                    Object[] g = gift(Integer.parseInt(e.getKey()));
                    l.add(Backend.map("id", e.getKey(), "gid", e.getKey(), "name", g[1], "num", e.getValue(), "price", String.valueOf(g[2]), "type", 1, "img_url", ""));
                }
            return l;
        }, "ucenter/userPackage/getMyPackage");

        // ---- red packets ----
        b.on(q -> Arrays.asList(Backend.map("times", Arrays.asList(1, 3, 5), "min_price", 100, "type", 1),
                Backend.map("times", Arrays.asList(1, 3, 5), "min_price", 100, "type", 2)), "gift/redPack/redPackConfig");
        b.on(q -> {
            String me = q.me();
            RoomRoutes.Room r = RoomRoutes.room(b, q.i("rid"));
            int price = q.i("price"), num = q.i("num");
            if (price < 100 || num <= 0 || num > price) throw new Backend.Fail(1207, "福袋金额或人数错误");
            pay(b, me, price);
            account(b, me);
            String id = b.newId();
            Map<String, Object> p = Backend.map("id", Integer.parseInt(id), "red_id", id, "rid", r.rid, "uid", me, "nickname", b.user(me).get("nickname"),
                    "headimage", b.user(me).get("headimage"), "price", price, "num", num, "left", price, "type", q.i("red_pack_type", 1),
                    "grabtime", Backend.now() + q.i("grab_time", 0), "addtime", Backend.now(), "grabs", new LinkedHashMap<String, Integer>());
            b.redPacks.put(id, p);
            b.chat.push(r.rid, 15137, Long.parseLong(me), Backend.map("have_red", true), null);
            return null;
        }, "gift/redPack/sendRedPack");
        b.on(q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> p : b.redPacks.values())
                if ((int) p.get("rid") == q.i("rid") && (int) p.get("left") > 0) l.add(packJson(p));
            return new Backend.Raw(Backend.map("code", 200, "message", "success", "data", l));
        }, "gift/redPack/getRoomRedPackList");
        b.on(q -> {
            Map<String, Object> p = pack(b, q.s("red_id"));
            Map<String, Integer> g = grabs(p);
            return new Backend.Raw(Backend.map("code", 200, "message", "success", "data", Backend.map("is_grab", g.containsKey(q.me()), "grab_price", g.get(q.me()),
                    "red_pack_status", (int) p.get("left") > 0 ? 1 : 3, "grabtime", p.get("grabtime"), "price", p.get("price"), "nickname", p.get("nickname"),
                    "headimage", p.get("headimage"), "anchor_nickname", p.get("nickname"))));
        }, "gift/redPack/checkRedPack");
        b.on(q -> {
            String me = q.me();
            Map<String, Object> p = pack(b, q.s("red_id"));
            int got;
            synchronized (p) {
                Map<String, Integer> g = grabs(p);
                if (g.containsKey(me)) return new Backend.Raw(Backend.map("code", 201, "message", "您已经领取过了", "data", null));
                int left = (int) p.get("left"), people = (int) p.get("num") - g.size();
                if (left <= 0 || people <= 0) return new Backend.Raw(Backend.map("code", 202, "message", "福袋已抢完", "data", null));
                got = people == 1 ? left : 1 + Backend.RND.nextInt(Math.max(1, 2 * left / people - 1));
                g.put(me, got);
                p.put("left", left - got);
            }
            b.coins.merge(me, (long) got, Long::sum);
            account(b, me);
            Map<String, Object> o = b.user((String) p.get("uid"));
            return new Backend.Raw(Backend.map("code", 200, "message", "success", "data", Backend.map("is_grab", 1, "grab_price", got,
                    "red_pack_status", 1, "nickname", o.get("nickname"), "headimage", o.get("headimage"), "anchor_nickname", o.get("nickname"), "price", got)));
        }, "gift/redPack/grabRedPack");
        b.on(q -> {
            Map<String, Object> p = pack(b, q.s("red_id"));
            List<Object> l = new ArrayList<>();
            for (Map.Entry<String, Integer> e : grabs(p).entrySet()) {
                Map<String, Object> u = b.brief(e.getKey());
                u.put("price", e.getValue());
                l.add(u);
            }
            return new Backend.Raw(Backend.map("code", 200, "message", "success", "data", Backend.map("grab_info", l, "grab_num", l.size(), "total_num", p.get("num"))));
        }, "gift/redPack/grabRedPackLog");
        b.on(q -> {
            String me = q.me();
            boolean sent = q.path.endsWith("sendRedPackLog");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> p : b.redPacks.values()) {
                Integer got = grabs(p).get(me);
                if (sent ? me.equals(p.get("uid")) : got != null)
                    l.add(Backend.map("status", (int) p.get("left") > 0 ? 1 : 2, "addtime", String.valueOf(p.get("addtime")), "surplus_price", p.get("left"),
                            "room_name", RoomRoutes.room(b, (int) p.get("rid")).title, "price", sent ? p.get("price") : got));
            }
            return l;
        }, "gift/redPack/sendRedPackLog", "gift/redPack/userGrabRedPackLog");

        // ---- fan clubs ----
        b.on(q -> {
            String anchor = q.need("to_uid", "缺少主播");
            Set<String> members = b.set(b.fanClubs, anchor);
            return Backend.map("fansNumber", members.size(), "isInFansGroup", q.uid != null && members.contains(q.uid) ? 1 : 0, "fansGroupPrice", 100,
                    "fansInfo", Backend.map("fansGroupName", b.user(anchor).get("nickname") + "的粉丝团"), "anchorFansGroupList", new ArrayList<>());
        }, "room/fansGroup/getAnchorFansGroupInfo");
        b.on(q -> {
            String me = q.me(), anchor = q.need("to_uid", "缺少主播");
            b.user(anchor);
            if (b.set(b.fanClubs, anchor).contains(me)) throw new Backend.Fail(1208, "已加入粉丝团");
            pay(b, me, 100, 4012);
            b.income.merge(anchor, 100L, Long::sum);
            b.set(b.fanClubs, anchor).add(me);
            return Backend.map("fansGroupName", b.user(anchor).get("nickname"));
        }, "room/fansGroup/joinAnchorFansGroup");
        b.on(q -> {
            List<Object> l = new ArrayList<>();
            for (String u : b.set(b.fanClubs, q.need("to_uid", "缺少主播"))) l.add(b.brief(u));
            return Backend.map("list", Backend.page(l, q.i("page", 1), 20, 1), "count", l.size());
        }, "room/fansGroup/getFansGroupList");
        b.on(q -> {
            b.set(b.fanClubs, q.need("to_uid", "缺少主播")).remove(q.me());
            return null;
        }, "room/fansGroup/wipeFansGroup");

        // ---- PK between rooms ----
        b.on(q -> {
            RoomRoutes.Room r = RoomRoutes.admin(b, q);
            RoomRoutes.Room o = RoomRoutes.room(b, q.i("invite_rid"));
            b.pk.put(o.rid, Backend.map("from", r.rid, "len", q.i("gameLen", 15), "status", 0));
            RoomRoutes.notice(b, o.rid, Backend.map("activity_type", 2, "rid", r.rid, "nickname", r.title, "gameLen", q.i("gameLen", 15)));
            return Backend.map("rid", r.rid, "invite_rid", o.rid);
        }, "game/teamWarGame/sendGauntlet");
        b.on(q -> {
            RoomRoutes.Room r = RoomRoutes.admin(b, q);
            Map<String, Object> inv = b.pk.get(r.rid);
            boolean agree = q.i("is_agree") == 1;
            if (q.i("status") == 0) { // the answer to the rival's request to end
                if (agree && inv != null && inv.containsKey("a")) RoomRoutes.warEnd(b, inv);
                return null;
            }
            if (inv == null || !Objects.equals(inv.get("from"), q.i("send_rid"))) throw new Backend.Fail(1209, "邀请已失效");
            int from = (int) inv.get("from");
            if (agree) {
                Map<String, Object> fight = Backend.map("a", from, "b", r.rid, "start", Backend.now(), "len", inv.get("len"));
                b.pk.put(r.rid, fight);
                b.pk.put(from, fight);
                RoomRoutes.Room a = RoomRoutes.room(b, from);
                a.pk = r.pk = 1;
                a.war = r.war = 0;
                a.pkOver = r.pkOver = Backend.now() + (int) inv.get("len") * 60L;
                RoomRoutes.war(b, fight, 1);
            } else {
                b.pk.remove(r.rid);
                RoomRoutes.notice(b, from, Backend.map("activity_type", 4, "rid", r.rid));
            }
            return null;
        }, "game/teamWarGame/setRoomWarStatus");
        b.on(q -> {
            Map<String, Object> f = b.pk.get(q.i("rid"));
            if (f == null || !f.containsKey("a")) return Backend.map("status", 0);
            RoomRoutes.Room a = RoomRoutes.room(b, (int) f.get("a")), c = RoomRoutes.room(b, (int) f.get("b"));
            return Backend.map("status", 1, "red_rid", a.rid, "blue_rid", c.rid, "redScore", a.hot, "blueScore", c.hot, "red_name", a.title,
                    "blue_name", c.title, "start_time", f.get("start"), "game_len", f.get("len"));
        }, "game/teamWarGame/getPkInfo");
        b.on(q -> Backend.map("is_open", RoomRoutes.room(b, q.i("rid")).pkOpen), "game/teamWarGame/getPkSwitch");
        b.on(q -> {
            RoomRoutes.Room r = RoomRoutes.admin(b, q);
            Map<String, Object> f = b.pk.get(r.rid);
            if (f == null || !f.containsKey("a")) throw new Backend.Fail(1209, "没有进行中的约战");
            RoomRoutes.notice(b, (int) f.get("a") == r.rid ? (int) f.get("b") : (int) f.get("a"), Backend.map("activity_type", 5, "rival_rid", r.rid));
            return null;
        }, "game/teamWarGame/overGame");
        b.on(q -> Backend.map("nickname", q.i("rid") + "-" + RoomRoutes.room(b, q.i("rid")).title, "rid", q.i("rid")), "game/teamWarGame/getRoomName");

        // ---- guards ----
        b.on(q -> {
            String me = q.me(), ward = q.need("ward_uid", "缺少用户");
            b.user(ward);
            int price = guardPrice(q.i("type", 1), q.i("pay_type", 1));
            pay(b, me, price);
            b.income.merge(ward, (long) price, Long::sum);
            b.set(b.guards, ward).add(me);
            b.user(ward).put("guard_type_" + me, q.s("type", "1"));
            return null;
        }, "ucenter/userGuard/activateGuard");
        b.on(q -> {
            String ward = q.need("ward_uid", "缺少用户");
            boolean g = q.uid != null && b.set(b.guards, ward).contains(q.uid);
            return Backend.map("is_guard", g ? 1 : 0, "guard_level", g ? 1 : 0, "ward_uid", ward, "price", 1000, "status", g ? 1 : 0);
        }, "ucenter/userGuard/getTwoUserGuardInfo");
        b.on(q -> {
            String ward = q.need("ward_uid", "缺少用户");
            String mine = q.uid != null && b.set(b.guards, ward).contains(q.uid) ? String.valueOf(b.user(ward).get("guard_type_" + q.uid)) : "";
            Map<String, Object> m = new LinkedHashMap<>();
            for (int t = 1; t <= GUARD_TIERS.length; t++) {
                Map<String, Object> reward = Backend.map("car", Backend.map("name", GUARD_TIERS[t - 1][0], "image", b.url() + "/static/guard_car_" + t + ".png"));
                m.put("x" + t, Backend.map("x1", Backend.map("text", guardPrice(t, 1) + "积分/30天", "price", guardPrice(t, 1), "reward", reward),
                        "x2", Backend.map("text", guardPrice(t, 2) + "积分/90天", "price", guardPrice(t, 2), "reward", reward),
                        "guard_info", mine.equals(String.valueOf(t)) ? Backend.map("ward_uid", ward, "type", mine) : null));
            }
            return m;
        }, "ucenter/userGuard/getGuardConfig");
        b.on(q -> {
            String me = q.me();
            List<Object> l = new ArrayList<>();
            boolean mine = q.path.endsWith("getAnchorGuardList");
            for (Map.Entry<String, Set<String>> e : b.guards.entrySet())
                for (String g : e.getValue()) {
                    Map<String, Object> w = b.user(e.getKey()), u = b.user(g);
                    String type = String.valueOf(w.getOrDefault("guard_type_" + g, "1"));
                    if (!(mine ? e.getKey() : g).equals(me) || !type.equals(q.s("type", type))) continue;
                    Map<String, Object> m = b.brief(mine ? g : e.getKey());
                    m.putAll(Backend.map("guard_uid", g, "guard_nickname", u.get("nickname"), "guard_headimage", u.get("headimage"), "ward_uid", e.getKey(),
                            "ward_nickname", w.get("nickname"), "ward_headimage", w.get("headimage"), "type", type, "status", "1".equals(w.get("guard_freeze_" + g)) ? 2 : 1,
                            "tag_text", "2".equals(type) ? "真爱守护" : "守护", "level", "1", "experience", 0, "next_exp", 100, "end_time", ""));
                    l.add(m);
                }
            return Backend.map("list", l, "count", l.size());
        }, "ucenter/userGuard/getAnchorGuardList", "ucenter/userGuard/getUserGuardList");

        // ---- gift wall ----
        b.on(q -> {
            String uid = q.s("uid", q.me());
            b.user(uid);
            Map<String, Object> medal = medal(b, uid);
            Object gifts = medal.get("gift_lists"), lit = Integer.parseInt((String) medal.get("light_num"));
            return Backend.map("gift", gifts, "list", gifts, "label", Collections.singletonList(Backend.map("id", "1", "label_id", "1", "name", "礼物",
                    "label_name", "礼物", "num", lit, "total", GIFTS.length)), "medal", medal, "gift_medal_info", medal);
        }, "gift/giftHall/index", "ucenter/dress/getUserGiftWallNew");

        // ---- props (rename card) ----
        b.on(q -> Backend.map("use_prop", propGroups(b, q.uid, true), "exchange_prop", propGroups(b, q.uid, false)), "ucenter/useProp/newIndex");
        b.on(q -> {
            List<Object> l = new ArrayList<>();
            for (Object[] p : PROPS) l.add(Backend.map("id", p[0], "name", p[1], "img_url", "", "type", "3", "link", "", "is_unlock", 1, "is_allow_gift", "1",
                    "price_list", Collections.singletonList(Backend.map("price", String.valueOf(p[2]), "day", "0"))));
            return Backend.map("list", l);
        }, "gift/useProp/usePropShop");
        b.on(q -> {
            Object[] p = prop(q.need("prop_id", "缺少道具"));
            return Backend.map("id", p[0], "name", p[1], "img_url", "", "price_list", Collections.singletonList(Backend.map("price", String.valueOf(p[2]), "day", "0")),
                    "dress_up_type", "prop", "is_gold_coin", 0, "goldcoin", String.valueOf(balance(b, q.uid == null ? "" : q.uid)),
                    "money", String.valueOf(balance(b, q.uid == null ? "" : q.uid)), "unlock_desc", "", "source_type", 1);
        }, "gift/useProp/getPropInfo");
        b.on(q -> {
            String me = q.me(), to = q.s("dstuid", me);
            Object[] p = prop(q.need("prop_id", "缺少道具"));
            b.user(to);
            pay(b, me, (int) p[2]);
            b.props.computeIfAbsent(to, k -> new ConcurrentHashMap<>()).merge((String) p[0], 1, Integer::sum);
            return Backend.map("name", p[1], "img_url", "", "goldcoin", String.valueOf(balance(b, me)), "money", String.valueOf(balance(b, me)),
                    "price_list", new ArrayList<>(), "dress_up_type", "prop", "is_gold_coin", 0, "unlock_desc", "", "source_type", 1);
        }, "gift/useProp/buyUseProp");
        b.on(q -> {
            String me = q.me(), name = q.need("nickname", "请输入昵称");
            takeProp(b, me, q.need("id", "缺少道具"));
            b.user(me).put("nickname", name);
            return null;
        }, "ucenter/useProp/useChangeNameProp");
        b.on(q -> {
            String me = q.me(), to = q.need("touid", "缺少用户");
            b.user(to);
            String id = q.need("id", "缺少道具");
            takeProp(b, me, id);
            b.props.computeIfAbsent(to, k -> new ConcurrentHashMap<>()).merge(id, 1, Integer::sum);
            return null;
        }, "ucenter/useProp/giftUseProp");
        b.on(q -> {
            Object[] d = dress(q.need("prop_id", "缺少商品"));
            Map<String, Object> m = dressJson(d, q.uid == null ? null : owned(b, q.uid));
            String money = String.valueOf(balance(b, q.uid == null ? "" : q.uid));
            m.putAll(Backend.map("money", money, "goldcoin", money, "unlock_desc", ""));
            return m;
        }, "gift/dressupShop/getPropInfo");

        // ---- backpack red packets, fan-club anchors, guard freeze ----
        b.on(q -> {
            String me = q.me();
            RoomRoutes.Room r = RoomRoutes.room(b, q.i("rid"));
            Object[] g = gift(q.i("gid"));
            int num = Math.max(1, q.i("num", 1));
            synchronized (b.stock) {
                int have = stock(b, me).getOrDefault(String.valueOf(g[0]), 0);
                if (have < num) throw new Backend.Fail(4602, "礼物不足");
                stock(b, me).put(String.valueOf(g[0]), have - num);
            }
            int price = (int) g[2] * num;
            String id = b.newId();
            b.redPacks.put(id, Backend.map("id", Integer.parseInt(id), "red_id", id, "rid", r.rid, "uid", me, "nickname", b.user(me).get("nickname"),
                    "headimage", b.user(me).get("headimage"), "price", price, "num", num, "left", price, "type", 3, "grabtime", Backend.now(),
                    "addtime", Backend.now(), "grabs", new LinkedHashMap<String, Integer>()));
            b.chat.push(r.rid, 15137, Long.parseLong(me), Backend.map("have_red", true), null);
            return null;
        }, "gift/redPack/sendBackpackRedPack");
        b.on(q -> {
            RoomRoutes.Room r = RoomRoutes.room(b, q.i("rid"));
            List<Object> l = new ArrayList<>();
            for (String m : r.mic) if (m != null && !b.set(b.fanClubs, m).isEmpty()) l.add(b.brief(m));
            return l;
        }, "gift/redPack/fansRedPackAnchor");
        b.on(q -> {
            String ward = q.need("ward_uid", "缺少用户");
            if (!b.set(b.guards, ward).contains(q.me())) throw new Backend.Fail(1211, "未守护该用户");
            b.user(ward).put("guard_freeze_" + q.me(), q.s("freeze_status", "1"));
            return null;
        }, "ucenter/userGuard/freezeUserGuard");
    }

    /** The monthly card's offer: price in yuan, what the first payment grants and what each day after it gives. */
    static final Map<String, Object> MONTHLY_CARD = Backend.map("total_price", 30, "total_money", 900, "first_grant_money", 300, "later_receive_total_money", 600,
            "day_receive_total_money", 20, "total_free_gift_id", 2, "total_free_gift", 40, "first_grant_first_gift", 10, "later_receive_total_free_gift", 30,
            "day_receive_total_free_gift", 1, "total_trumpet", 4, "first_grant_trumpet", 1, "later_receive_total_trumpet", 3, "day_receive_total_trumpet", 0,
            "total_day_receive", 30);
    /** Gift-collector levels: experience needed (10 for each kind of gift received) and title. */
    static final Object[][] MEDALS = {{0, "普通收藏家(未点亮)"}, {10, "普通收藏家"}, {30, "资深收藏家"}, {60, "传奇收藏家"}};

    /** The gift wall's medal: kinds of gift received (lit), experience and the next level. */
    static Map<String, Object> medal(Backend b, String uid) {
        Map<String, Integer> got = b.received.getOrDefault(uid, new HashMap<>());
        List<Object> gifts = new ArrayList<>();
        int lit = 0;
        for (Object[] g : GIFTS) {
            int n = got.getOrDefault(String.valueOf(g[0]), 0);
            if (n > 0) lit++;
            gifts.add(Backend.map("gid", String.valueOf(g[0]), "name", g[1], "price", String.valueOf(g[2]), "num", n, "isLight", n > 0 ? 1 : 0,
                    "is_light", n > 0 ? 1 : 0, "imgUrl", "", "img_url", "", "sort", String.valueOf(g[0]), "labelName", "礼物", "label_name", "礼物"));
        }
        int exp = lit * 10, level = 0;
        while (level + 1 < MEDALS.length && exp >= (int) MEDALS[level + 1][0]) level++;
        boolean top = level + 1 == MEDALS.length;
        return Backend.map("level", String.valueOf(level), "title", MEDALS[level][1], "gift_total", GIFTS.length, "giftTotal", GIFTS.length,
                "light_num", String.valueOf(lit), "lightNum", String.valueOf(lit), "min_experience", String.valueOf(MEDALS[level][0]),
                "total_experience", String.valueOf(exp), "next_min_experience", top ? "0" : String.valueOf(MEDALS[level + 1][0]),
                "next_level_title", top ? "" : MEDALS[level + 1][1], "gift_lists", gifts);
    }

    /** Guard tiers by activateGuard's type (1 guard, 2 true love): the car each gives and the price of its 30- and 90-day options (pay_type 1, 2). */
    static final Object[][] GUARD_TIERS = {{"守护座驾", 1000, 3000}, {"真爱座驾", 2000, 6000}};

    static int guardPrice(int type, int payType) {
        if (type < 1 || type > GUARD_TIERS.length || payType < 1 || payType > 2) throw new Backend.Fail(1214, "守护类型错误");
        return (int) GUARD_TIERS[type - 1][payType];
    }

    static final Object[][] PROPS = {{"100011", "改名卡", 100}, {"100015", "喇叭", 500}};

    static Object[] prop(String id) {
        for (Object[] p : PROPS) if (p[0].equals(id)) return p;
        throw new Backend.Fail(1212, "道具不存在");
    }

    static void takeProp(Backend b, String uid, String id) {
        prop(id);
        Map<String, Integer> m = b.props.computeIfAbsent(uid, k -> new ConcurrentHashMap<>());
        synchronized (m) {
            if (m.getOrDefault(id, 0) <= 0) throw new Backend.Fail(1213, "道具数量不足");
            m.merge(id, -1, Integer::sum);
        }
    }

    static List<Object> propGroups(Backend b, String uid, boolean owned) {
        Map<String, Integer> m = uid == null ? new HashMap<>() : b.props.computeIfAbsent(uid, k -> new ConcurrentHashMap<>());
        List<Object> items = new ArrayList<>();
        for (Object[] p : PROPS)
            if (!owned || m.getOrDefault((String) p[0], 0) > 0)
                items.add(Backend.map("id", p[0], "prop_id", p[0], "name", p[1], "price", String.valueOf(p[2]), "num", m.getOrDefault((String) p[0], 0),
                        "use_type", 1, "is_allow_gift", 1, "img_url", ""));
        return Collections.singletonList(Backend.map("title", "道具", "data", items));
    }

    static Object dressId(Map<String, Object> u, int type) {
        Object v = u.get("dress_" + type);
        return v == null ? 0L : Long.parseLong((String) v);
    }

    static Map<String, Object> pack(Backend b, String id) {
        Map<String, Object> p = b.redPacks.get(id);
        if (p == null) throw new Backend.Fail(1210, "福袋不存在");
        return p;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Integer> grabs(Map<String, Object> p) { return (Map<String, Integer>) p.get("grabs"); }

    static Map<String, Object> packJson(Map<String, Object> p) {
        Map<String, Object> m = new LinkedHashMap<>(p);
        m.remove("grabs");
        return m;
    }
}
