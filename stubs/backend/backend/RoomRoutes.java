// Backend stand-in routes: room lists, search, favourites, enter/leave, lock, mic seats, room admin and rankings.
package backend;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

final class RoomRoutes {
    private RoomRoutes() {}

    /** room_tab values and titles; the hot tab lists every room, hottest first */
    static final String[][] TABS = {{"1", "热门"}, {"2", "交友"}, {"3", "情感"}};
    static final String HOT = "1";
    static final int SEATS = 9;
    /** The H5 game catalogue: game_id, name, game_type (the room's game list and its soFun list answer from it). */
    static final String[][] GAMES = {{"1001", "砸金蛋", "1"}, {"1002", "大航海", "2"}};
    /** Each user's game login code (room/soFunGame/getCode), issued once. */
    static final Map<String, String> GAME_CODES = new ConcurrentHashMap<>();

    static final class Room {
        int rid, shortRid, chatType, autoMic, pkOpen, pk, heart;
        String game = "";
        String owner, title, tab, cover = "", topicTitle = "", topicContent = "", pwd, bg = "1";
        long hot, pkOver, blue, red, war;
        boolean live = true, allMute;
        final Set<String> online = ConcurrentHashMap.newKeySet(), managers = ConcurrentHashMap.newKeySet(),
                banned = ConcurrentHashMap.newKeySet(), kicked = ConcurrentHashMap.newKeySet(), passed = ConcurrentHashMap.newKeySet(),
                userMuted = ConcurrentHashMap.newKeySet();
        final String[] mic = new String[SEATS];
        final int[] pick = new int[SEATS];
        final boolean[] micLock = new boolean[SEATS], micMute = new boolean[SEATS];
        final List<String> applies = Collections.synchronizedList(new ArrayList<>());
        final Map<String, String> tokens = new ConcurrentHashMap<>();
        final Map<String, Long> charm = new ConcurrentHashMap<>(), wealth = new ConcurrentHashMap<>();

        int seatOf(String uid) {
            for (int i = 0; i < SEATS; i++) if (uid != null && uid.equals(mic[i])) return i;
            return -1;
        }
    }

    /** Creates a room owned by uid (also used by tests and the start-up seed). */
    static Room create(Backend b, String owner, String title, String tab) {
        Room r = new Room();
        r.rid = Integer.parseInt(b.newId());
        r.shortRid = r.rid % 1000000;
        r.owner = owner;
        r.title = title;
        r.tab = tab;
        r.topicTitle = "欢迎来到" + title;
        b.rooms.put(r.rid, r);
        b.user(owner).put("rid", r.rid);
        b.user(owner).put("user_track_rid", r.rid);
        return r;
    }

    static Room room(Backend b, int rid) {
        Room r = b.rooms.get(rid);
        if (r == null) throw new Backend.Fail(1101, "房间不存在");
        return r;
    }

    static int role(Room r, String uid) {
        return uid == null ? 0 : uid.equals(r.owner) ? 5000 : r.managers.contains(uid) ? 3000 : 1000;
    }

    static Room admin(Backend b, Backend.Req q) {
        Room r = room(b, q.i("rid"));
        if (role(r, q.me()) < 3000) throw new Backend.Fail(1102, "没有权限");
        return r;
    }

    static Map<String, Object> roleIn(Backend b, int rid, String uid) {
        Room r = b.rooms.get(rid);
        if (r == null) return new HashMap<>();
        return Backend.map("is_manager", r.managers.contains(uid) ? 1 : 0, "is_banspeek", r.banned.contains(uid) ? 1 : 0,
                "is_fans_group_open", uid.equals(r.owner) ? 1 : 0); // the room's anchor has a fan club
    }

    static int onlineCount(Backend b, int rid) {
        Room r = b.rooms.get(rid);
        return r == null ? 0 : r.online.size();
    }

    static boolean checkRoomToken(Backend b, int rid, String uid, String token) {
        Room r = b.rooms.get(rid);
        return r != null && token != null && token.equals(r.tokens.get(uid));
    }

    static void leave(Backend b, int rid, String uid) {
        Room r = b.rooms.get(rid);
        if (r == null || !r.online.remove(uid)) return;
        r.applies.remove(uid);
        int s = r.seatOf(uid);
        if (s >= 0) {
            r.mic[s] = null;
            micMsg(b, r, 103, uid, s);
        }
        b.chat.push(rid, 2, Long.parseLong(uid), Backend.map("roomcount", r.online.size()), uid);
        b.chat.dropUser(uid, rid);
    }

    /** The list card of a room. */
    static Map<String, Object> card(Backend b, Room r) {
        Map<String, Object> o = b.user(r.owner);
        int mics = 0;
        for (String m : r.mic) if (m != null) mics++;
        String tabTitle = "";
        for (String[] t : TABS) if (t[0].equals(r.tab)) tabTitle = t[1];
        return Backend.map("rid", String.valueOf(r.rid), "uid", r.owner, "short_rid", String.valueOf(r.shortRid), "nickname", o.get("nickname"),
                "identity", "1", "sex", String.valueOf(o.get("sex")), "headimage", o.get("headimage"), "headimage150", o.get("headimage"),
                "room_border", "", "phone_hall_poster", r.cover, "phonehallposter", r.cover, "mobile_live_title", r.title, "mobilelivetitle", r.title,
                "room_tab", r.tab, "room_tab_title", tabTitle, "room_tab_image", "", "status", r.live ? "1" : "0", "sort", "0", "recommend", "0",
                "room_type", 1, "usercount", r.online.size(), "hot_value", r.hot, "hotValue", r.hot, "mic_count", mics, "is_lock", r.pwd == null ? 0 : 1,
                "tag", "", "tag_name", tabTitle, "tag_new_name", tabTitle, "tag_background", "", "gameTag", "", "is_six", 0, "is_red", false,
                "is_have_redpack", false, "fanscount", b.fans(r.owner).size(), "creditlevel", o.get("credit_level"), "credit", "0");
    }

    static List<Room> sorted(Backend b) {
        List<Room> l = new ArrayList<>(b.rooms.values());
        l.sort((x, y) -> x.online.size() != y.online.size() ? y.online.size() - x.online.size() : Long.compare(y.hot, x.hot) != 0 ? Long.compare(y.hot, x.hot) : x.rid - y.rid);
        return l;
    }

    static Map<String, Object> micUser(Backend b, Room r, int seat) {
        String uid = r.mic[seat];
        Map<String, Object> m = Backend.map("micNum", String.valueOf(seat), "isLock", r.micLock[seat], "isMute", r.micMute[seat] ? 1 : 0,
                "isAnchorMute", r.micMute[seat] ? 1 : 0, "uid", uid, "id", seat);
        if (uid != null) {
            Map<String, Object> u = b.user(uid);
            m.put("nickname", u.get("nickname"));
            m.put("headimage", u.get("headimage"));
            m.put("sex", u.get("sex"));
            m.put("hotprice", r.charm.getOrDefault(uid, 0L));
            m.put("hotprice_new", String.valueOf(r.charm.getOrDefault(uid, 0L)));
        }
        return m;
    }

    static Map<String, Object> micList(Backend b, Room r, String viewer) {
        List<Object> mics = new ArrayList<>(), locks = new ArrayList<>(), mutes = new ArrayList<>();
        for (int i = 0; i < SEATS; i++) {
            mics.add(micUser(b, r, i));
            locks.add(Backend.map("micNum", i, "micnum", i, "isLock", r.micLock[i] ? 1 : 0, "type", r.micLock[i] ? 1 : 0, "lock_status", r.micLock[i] ? 1 : 0));
            mutes.add(Backend.map("micNum", i, "micnum", i, "isMute", r.micMute[i] ? 1 : 0, "mute", r.micMute[i] ? 1 : 0));
        }
        int s = r.seatOf(viewer);
        return Backend.map("miclist", mics, "locklist", locks, "muteList", mutes, "applyNum", r.applies.size(), "time", Backend.now(),
                "isMute", s >= 0 && r.micMute[s] ? 1 : 0, "isAnchorMute", r.micMute[0] ? 1 : 0, "uid", viewer == null ? "" : viewer,
                "user_mute", viewer != null && r.userMuted.contains(viewer) ? 1 : 0, "user_iden", s >= 0 ? 1 : 0);
    }

    /** Pushes a mic change (102 up, 103 down, 104 mute) to the room. */
    static void micMsg(Backend b, Room r, int msgid, String uid, int seat) {
        Map<String, Object> u = b.users.containsKey(uid) ? b.user(uid) : new HashMap<>();
        b.chat.push(r.rid, msgid, Long.parseLong(uid), Backend.map("rid", r.rid, "uid", uid, "micSite", String.valueOf(seat),
                "isMute", r.micMute[seat] ? 1 : 0, "isAnchorMute", r.micMute[seat] ? 1 : 0, "applyNum", r.applies.size(),
                "nickname", u.get("nickname"), "headimage", u.get("headimage"), "sex", u.getOrDefault("sex", 0),
                "is_manager", r.managers.contains(uid) ? 1 : 0, "topic_title", r.topicTitle, "hotprice", r.charm.getOrDefault(uid, 0L)), null);
    }

    /** Socket 133: the lock state of every guest seat, as the app reads it. */
    static void pushLocks(Backend b, Room r, String me) {
        List<Object> l = new ArrayList<>();
        for (int i = 1; i < SEATS; i++) l.add(Backend.map("micNum", i, "lock_status", r.micLock[i] ? 1 : 0));
        b.chat.push(r.rid, 133, Long.parseLong(me), Backend.map("locklist", l), null);
    }

    static void up(Backend b, Room r, String uid, int seat) {
        if (!r.online.contains(uid)) throw new Backend.Fail(1103, "用户不在房间内");
        if (seat < 0) seat = r.seatOf(uid);
        if (seat < 0) for (int i = 1; i < SEATS && seat < 0; i++) if (r.mic[i] == null && !r.micLock[i]) seat = i;
        if (seat < 0 || seat >= SEATS) throw new Backend.Fail(1104, "麦位已满");
        if (r.mic[seat] != null && !r.mic[seat].equals(uid)) throw new Backend.Fail(1105, "该麦位已有人");
        if (r.micLock[seat] && role(r, uid) < 3000) throw new Backend.Fail(1106, "该麦位已锁定");
        int old = r.seatOf(uid);
        if (old >= 0) r.mic[old] = null;
        r.mic[seat] = uid;
        r.applies.remove(uid);
        micMsg(b, r, 102, uid, seat);
    }

    static void down(Backend b, Room r, String uid) {
        int s = r.seatOf(uid);
        if (s < 0) throw new Backend.Fail(1107, "不在麦上");
        r.mic[s] = null;
        micMsg(b, r, 103, uid, s);
    }

    static Map<String, Object> rank(Backend b, Room r, Map<String, Long> m, String viewer) {
        List<Map.Entry<String, Long>> l = new ArrayList<>(m.entrySet());
        l.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        List<Object> out = new ArrayList<>();
        long total = 0;
        Map<String, Object> self = null;
        for (Map.Entry<String, Long> e : l) {
            Map<String, Object> u = b.user(e.getKey());
            total += e.getValue();
            out.add(Backend.map("uid", Integer.parseInt(e.getKey()), "nickname", u.get("nickname"), "headimage", u.get("headimage"), "type", 0,
                    "price", String.valueOf(e.getValue()), "is_manager", r.managers.contains(e.getKey()) ? 1 : 0, "wealth_level", u.get("wealth_level"),
                    "credit_level", u.get("credit_level"), "is_new_user", 0, "avatar_frame", "", "stealth", 0, "sex", String.valueOf(u.get("sex"))));
            if (e.getKey().equals(viewer)) self = Backend.map("uid", Double.parseDouble(viewer), "nickname", u.get("nickname"),
                    "headimage", u.get("headimage"), "rank", (double) out.size(), "total_price", String.valueOf(e.getValue()));
        }
        return Backend.map("rid", r.rid, "count", out.size(), "room_rank", out, "room_rank_month", out, "total_price", (double) total, "self_rank", self);
    }

    static Map<String, Object> enterInfo(Backend b, Room r, String me) {
        Map<String, Object> o = b.user(r.owner);
        String token = r.tokens.computeIfAbsent(me, k -> Backend.hex(12));
        int role = role(r, me);
        return Backend.map("rid", r.rid, "short_rid", r.shortRid, "uid", Integer.parseInt(r.owner), "artist_uid", r.mic[0] == null ? 0 : Integer.parseInt(r.mic[0]),
                "roomowner_uid", r.owner, "nickname", o.get("nickname"), "headimage", o.get("headimage"), "status", r.live ? 1 : 0, "roomType", 1,
                "roleIdentity", role, "is_host", role == 5000, "is_manager", r.managers.contains(me) ? 1 : 0, "user_iden", r.seatOf(me) >= 0 ? 1 : 0,
                "is_follow", b.set(b.follows, me).contains(r.owner), "is_banspeek", r.banned.contains(me), "is_black", 0,
                "user_count", r.online.size(), "fans_count", b.fans(r.owner).size(), "hot_price", r.hot, "room_token", token,
                "g_ip", "127.0.0.1", "g_port", b.chatPort(), "agoia_token", Backend.hex(16), "topic_title", r.topicTitle,
                "topic_content", r.topicContent, "mobile_live_title", r.title, "phone_hall_poster", r.cover, "chat_type", r.chatType,
                "allow_mic", r.autoMic, "isLock", r.pwd == null ? 0 : 1, "identity", "1", "open_time", String.valueOf(Backend.now()),
                "activity", Collections.singletonList(Backend.map("type", "2", "show_type", 1, "title", "首充礼包", "icon", b.url() + "/static/first_charge.png",
                        "url", b.url() + "/h5/first_charge")), "ct_sg_rank", new ArrayList<>(), "sofun_game_info", new ArrayList<>(), "user_track_rid", r.rid,
                "role_identity", role, "share", Backend.map("url", b.url() + "/share?rid=" + r.rid, "image", r.cover, "title", r.title, "content", r.topicTitle),
                "gameInfo", Backend.map("gameStatus", r.pk), "game_switch", 1, "game_switch_level", 0);
    }

    static void register(Backend b) {
        // seed: a few hosts and their rooms, so the lists are not empty on a fresh start
        String[][] seed = {{"甜甜", "2", "甜甜的交友厅", "2"}, {"阿杰", "1", "深夜电台", "3"}, {"小鹿", "2", "欢乐派对", "1"}};
        for (String[] s : seed) {
            Map<String, Object> u = b.newUser(null);
            u.put("nickname", s[0]);
            u.put("sex", Integer.parseInt(s[1]));
            u.put("is_perfect", 1);
            u.put("is_anchor", 1);
            create(b, (String) u.get("uid"), s[2], s[3]).hot = 1000L * s[2].length();
        }

        // ---- lists and search ----
        b.on(q -> {
            String tab = q.s("room_tab");
            List<Object> l = new ArrayList<>();
            for (Room r : sorted(b)) if (tab.isEmpty() || "0".equals(tab) || HOT.equals(tab) || tab.equals(r.tab)) l.add(card(b, r));
            List<Object> banner = Collections.singletonList(Backend.map("img_url", b.url() + "/static/banner_1.png", "jump_type", "1",
                    "link", b.url() + "/h5/activity", "title", "新人福利"));
            return Backend.map("banner", banner, "small_banner", new ArrayList<>(),
                    "room_list", Backend.page(l, q.i("page"), q.i("pagesize", 20), 0));
        }, "room/roomList/getHomeRoomList");
        b.on(q -> {
            List<Object> merge = new ArrayList<>(), honor = new ArrayList<>();
            for (Room r : sorted(b)) {
                Map<String, Object> o = b.user(r.owner);
                Map<String, Object> m = Backend.map("uid", Integer.parseInt(r.owner), "rid", String.valueOf(r.rid), "room_type", 1,
                        "room_status", r.live ? 1 : 0, "name", o.get("nickname"), "image", o.get("headimage"), "describe", r.title,
                        "dateline", Backend.now(), "type", 1, "allow_followed", 1, "online", r.online.contains(r.owner) ? 1 : 0, "sex", o.get("sex"), "tag", "");
                merge.add(m);
                honor.add(m);
            }
            return Backend.map("honor_rank", honor, "lucky_rank", new ArrayList<>(), "merge_rank", merge);
        }, "room/roomList/getHomeRollRankData");
        b.on(q -> {
            List<Room> live = new ArrayList<>();
            for (Room r : b.rooms.values()) if (r.live && r.pwd == null) live.add(r);
            if (live.isEmpty()) throw new Backend.Fail(1108, "暂无开播房间");
            Room r = live.get(Backend.RND.nextInt(live.size()));
            return Backend.map("rid", String.valueOf(r.rid), "room_type", 1, "jump_type", "1", "link", "", "activity_last_time", 0);
        }, "room/roomList/randomLiveRoomInfo");
        b.on(q -> {
            List<Object> l = new ArrayList<>();
            for (Room r : sorted(b)) {
                Map<String, Object> c = card(b, r);
                List<Object> on = new ArrayList<>();
                for (String u : r.online) on.add(Backend.map("headimage", b.user(u).get("headimage"), "sex", String.valueOf(b.user(u).get("sex"))));
                c.put("onlineUser", on);
                l.add(c);
            }
            return Backend.page(l, 1, 10, 1);
        }, "room/roomList/searchRoomRecommend", "room/roomList/roomRightRecommended");
        b.on(q -> {
            List<Room> l = sorted(b);
            if (l.isEmpty()) return null;
            Map<String, Object> c = card(b, l.get(0));
            c.put("content", l.get(0).topicTitle);
            c.put("age", b.user(l.get(0).owner).get("age"));
            return c;
        }, "room/roomList/getRecommendPraty");
        b.on(q -> {
            List<Object> l = new ArrayList<>();
            for (String[] t : TABS) l.add(Backend.map("room_tab", t[0], "room_tab_title", t[1], "id", t[0], "name", t[1]));
            return l;
        }, "room/roomList/getTabList", "room/roomList/getRoomClass");
        b.on(q -> {
            String key = q.s("key").trim().toLowerCase();
            List<Object> l = new ArrayList<>();
            if (key.isEmpty()) return l;
            if ("1".equals(q.s("type"))) {
                for (String uid : b.users.keySet()) {
                    Map<String, Object> u = b.user(uid);
                    if (uid.equals(key) || String.valueOf(u.get("nickname")).toLowerCase().contains(key)) {
                        Map<String, Object> m = b.brief(uid);
                        m.put("sex", String.valueOf(u.get("sex")));
                        m.put("input_val", q.s("key"));
                        m.put("user_room_status", u.containsKey("rid") ? 1 : 0);
                        l.add(m);
                    }
                }
            } else {
                for (Room r : sorted(b))
                    if (String.valueOf(r.rid).equals(key) || String.valueOf(r.shortRid).equals(key) || r.title.toLowerCase().contains(key)
                            || String.valueOf(b.user(r.owner).get("nickname")).toLowerCase().contains(key)) {
                        Map<String, Object> c = card(b, r);
                        c.put("input_val", q.s("key"));
                        l.add(c);
                    }
            }
            return l;
        }, "common/search/newsearch");
        b.on(q -> { // the Mine tab (position 9) offers the first recharge to a user who hasn't paid an order yet
            boolean paid = q.uid == null || b.orders.values().stream().anyMatch(o -> q.uid.equals(o.get("uid")) && (boolean) o.get("paid"));
            List<Object> l = paid || !"9".equals(q.s("position")) ? new ArrayList<>()
                    : Collections.singletonList(Backend.map("img_url", b.url() + "/static/first_charge.png", "jump_type", "2", "link", "2", "type", 1));
            return Backend.map("banner_list", l, "list", l);
        }, "activity/activityList/banner");

        // ---- favourites and my rooms ----
        b.on(q -> {
            String me = q.me();
            room(b, q.i("collectrid"));
            b.set(b.collects, me).add(q.s("collectrid"));
            b.collectTime.put(me + ":" + q.s("collectrid"), Backend.now());
            return null;
        }, "ucenter/collect/addCollect");
        b.on(q -> {
            String me = q.me();
            for (String rid : q.s("collectrid").split(",")) b.set(b.collects, me).remove(rid.trim());
            return null;
        }, "ucenter/collect/cancleCollect");
        b.on(q -> Backend.map("isCollect", b.set(b.collects, q.me()).contains(q.s("collectrid")) ? 1 : 0, "uid", q.uid,
                "collectrid", q.s("collectrid"), "isShow", 1), "ucenter/collect/isCollect");
        b.on(q -> {
            String me = q.me();
            List<Object> l = new ArrayList<>();
            for (String rid : b.set(b.collects, me)) {
                Room r = b.rooms.get(Integer.parseInt(rid));
                if (r == null) continue;
                Map<String, Object> c = card(b, r);
                c.put("rid", r.rid);
                c.put("collectTime", b.collectTime.getOrDefault(me + ":" + rid, 0L));
                l.add(c);
            }
            return Backend.map("collectNum", l.size(), "collect", l, "list", l);
        }, "ucenter/collect/collectList");
        b.on(q -> {
            String me = q.me();
            List<Object> l = new ArrayList<>();
            for (Room r : b.rooms.values())
                if (r.owner.equals(me) || r.managers.contains(me))
                    l.add(Backend.map("rid", String.valueOf(r.rid), "short_rid", String.valueOf(r.shortRid), "phone_hall_poster", r.cover,
                            "mobile_live_title", r.title, "tag_new_name", "", "owner", r.owner, "attribution", r.owner.equals(me) ? 1 : 2,
                            "room_type", 1, "hot_value", r.hot, "status", r.live ? "1" : "0"));
            return l;
        }, "ucenter/userRoom/getMyRoom", "ucenter/userRoom/getMyroom");

        // ---- lock, enter, leave ----
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            String me = q.uid;
            boolean locked = r.pwd != null && role(r, me) < 3000 && !r.passed.contains(me);
            return Backend.map("is_lock", locked ? "1" : "0", "is_pwd", r.pwd == null ? "0" : "1", "pwd", "", "rid", r.rid,
                    "short_rid", r.shortRid, "room_type", 1, "is_kick", me != null && r.kicked.contains(me) ? "1" : "0");
        }, "room/roomLock/getIsLock");
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            if (r.pwd == null || r.pwd.equals(q.s("pass"))) {
                r.passed.add(q.me());
                return null;
            }
            throw new Backend.Fail(1109, "密码错误");
        }, "room/roomLock/verifyRoomLock");
        b.on(q -> {
            Room r = admin(b, q);
            r.pwd = null;
            r.passed.clear();
            return null;
        }, "room/roomLock/roomClear");
        b.on(q -> {
            String me = q.me();
            Room r = room(b, q.i("rid"));
            if (r.kicked.contains(me)) throw new Backend.Fail(1110, "您已被踢出房间");
            if (r.pwd != null && role(r, me) < 3000 && !r.passed.contains(me)) throw new Backend.Fail(1111, "房间已上锁，请输入密码");
            if (!r.online.contains(me)) {
                for (Room o : b.rooms.values()) if (o != r) leave(b, o.rid, me);
                r.online.add(me);
                b.user(me).put("user_track_rid", r.rid);
            }
            return enterInfo(b, r, me);
        }, "room/roomLive/enterRoom", "room/roomLive/getRoomToken");
        b.on(q -> {
            leave(b, q.i("rid"), q.me());
            b.user(q.me()).remove("user_track_rid");
            return null;
        }, "room/roomLive/leaveRoom");
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            return Backend.map("rid", r.rid, "room_type", 1, "uid", r.owner);
        }, "room/roomLive/getPasteIsRoom");
        Backend.Route users = q -> {
            Room r = room(b, q.i("rid"));
            List<Object> l = new ArrayList<>();
            for (String u : r.online) {
                Map<String, Object> m = b.brief(u);
                m.put("is_manager", r.managers.contains(u) ? 1 : 0);
                m.put("user_iden", r.seatOf(u) >= 0 ? 1 : 0);
                l.add(m);
            }
            List<Object> p = Backend.page(l, q.i("page", 1), q.i("pagesize", 50), 1);
            Map<String, Object> m = enterInfo(b, r, q.uid == null ? "" : q.uid);
            m.remove("room_token");
            m.put("list", p);
            m.put("count", l.size());
            return m;
        };
        b.on(users, "room/roomLive/getUserList", "usermic/voiceMic/getRoomUser");
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            Map<String, Object> m = enterInfo(b, r, q.uid == null ? "" : q.uid);
            m.remove("room_token");
            List<Map.Entry<String, Long>> l = new ArrayList<>(r.wealth.entrySet());
            l.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
            List<Object> ranks = new ArrayList<>();
            for (Map.Entry<String, Long> e : l.subList(0, Math.min(3, l.size()))) {
                Map<String, Object> u = b.brief(e.getKey());
                u.put("price", e.getValue());
                ranks.add(u);
            }
            m.put("ct_sg_rank", ranks);
            return m;
        }, "room/roomLive/getCurrGiftRanks");

        // ---- room admin ----
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            return Backend.map("rid", r.rid, "r_name", r.title, "content", r.topicContent, "cover", r.cover, "title", r.title,
                    "topic_title", r.topicTitle, "topic_content", r.topicContent, "tag", r.tab);
        }, "room/roomInfoCheck/getCheckRoomInfo", "room/roomTopic/getRoomTopic", "room/roomManage/getRoomManageInfo");
        b.on(q -> {
            Room r = admin(b, q);
            if (q.p.containsKey("title")) r.title = q.need("title", "房间名称不能为空");
            if (q.p.containsKey("content")) r.topicContent = q.s("content");
            if (q.p.containsKey("cover")) r.cover = q.s("cover");
            return null;
        }, "room/roomInfoCheck/updateRoomInfo");
        b.on(q -> {
            Room r = admin(b, q);
            if (q.p.containsKey("title")) r.topicTitle = q.s("title");
            r.topicContent = q.s("content");
            if (q.p.containsKey("tag")) r.tab = q.s("tag");
            b.chat.push(r.rid, 44, Long.parseLong(q.me()), Backend.map("title", r.topicTitle, "content", r.topicContent), null);
            return null;
        }, "room/roomTopic/updateRoomTopic");
        b.on(q -> {
            Room r = admin(b, q);
            r.chatType = q.i("chat_type");
            b.chat.push(r.rid, 135, Long.parseLong(q.me()), Backend.map("rid", r.rid, "chat_type", r.chatType), null);
            return null;
        }, "room/roomSet/setRoomChatType");
        b.on(q -> {
            Room r = admin(b, q);
            b.chat.push(r.rid, 60, Long.parseLong(q.me()), Backend.map("rid", r.rid), null); // 60: the public screen was cleared
            return null;
        }, "room/roomLive/clearRoomPublicScreenMessage");
        b.on(q -> {
            Room r = admin(b, q);
            String dst = q.need("dstuid", "缺少用户");
            boolean ban = "1".equals(q.s("type", "1")); // the app sends 1 to ban, 2 to lift it
            if (ban) r.banned.add(dst); else r.banned.remove(dst);
            b.chat.push(r.rid, ban ? 16 : 17, Long.parseLong(q.me()), Backend.map("dstuid", Integer.parseInt(dst), "srcuid", Integer.parseInt(q.me()),
                    "dstnickname", b.user(dst).get("nickname"), "content", ""), null);
            return null;
        }, "room/roomRight/banSpeak");
        b.on(q -> {
            Room r = admin(b, q);
            String dst = q.need("dstuid", "缺少用户");
            if (role(r, dst) >= role(r, q.me())) throw new Backend.Fail(1102, "没有权限");
            r.kicked.add(dst);
            b.chat.push(r.rid, 18, Long.parseLong(q.me()), Backend.map("dstuid", Integer.parseInt(dst), "uid", q.me(), "rid", r.rid), null);
            leave(b, r.rid, dst);
            return null;
        }, "room/roomRight/kickUser");
        b.on(q -> {
            Room r = b.rooms.get(q.i("rid")); // rid 0: shouted from the backpack
            if (r != null && r.banned.contains(q.me())) throw new Backend.Fail(1112, "您已被禁言");
            if (r != null && r.chatType == 1 && role(r, q.me()) < 3000) throw new Backend.Fail(1113, "房间已关闭公屏");
            Map<String, Object> s = b.brief(q.me());
            s.put("content", q.need("content", "请输入内容"));
            Map<String, Integer> m = b.props.computeIfAbsent(q.me(), k -> new ConcurrentHashMap<>());
            synchronized (m) { // a horn, else 500 coins
                if (m.getOrDefault("100015", 0) > 0) m.merge("100015", -1, Integer::sum); else StoreRoutes.pay(b, q.me(), 500);
            }
            for (Room o : b.rooms.values()) b.chat.push(o.rid, 144, Long.parseLong(q.me()), Backend.map("sender", s, "content", s.get("content"),
                    "roominfo", Backend.map("rid", r == null ? 0 : r.rid, "roomtype", "1")), null); // 144: the app's danmu
            return null;
        }, "room/roomLive/shoutAllChannel");
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            r.hot += 10;
            return null;
        }, "room/roomLive/shareSock", "room/share/shareRoom");
        b.on(q -> {
            b.reports.add(Backend.map("kind", "room", "by", q.me(), "params", new HashMap<>(q.p), "time", Backend.now()));
            return null;
        }, "room/roomLive/reportRoom");

        // ---- rankings ----
        b.on(q -> rank(b, room(b, q.i("rid")), room(b, q.i("rid")).charm, q.uid), "room/RoomCharmRank/getRoomCharmRank",
                "room/RoomCharmRank/getRoomCharmRankAll", "room/RoomCharmRank/getRoomCharmRankMonth", "room/RoomCharmRank/getRoomCharmRankMonthAll",
                "room/RoomCharmRank/getRoomCharmRankWeek", "room/RoomCharmRank/getRoomCharmRankWeekAll");
        b.on(q -> rank(b, room(b, q.i("rid")), room(b, q.i("rid")).wealth, q.uid), "room/roomHotrank/getRoomHotRank",
                "room/roomHotrank/getRoomHotRankMonth", "room/roomHotrank/getRoomHotRankWeek");

        // ---- mic seats ----
        b.on(q -> micList(b, room(b, q.i("rid")), q.uid), "usermic/voiceMic/getMicList", "usermic/voiceMic/micSync");
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            String me = q.me();
            int num = q.i("num", -1);
            if (role(r, me) >= 3000 || r.autoMic == 1) up(b, r, me, num);
            else if (!r.applies.contains(me)) r.applies.add(me);
            return null;
        }, "usermic/voiceMic/applyMic");
        b.on(q -> {
            room(b, q.i("rid")).applies.remove(q.me());
            return null;
        }, "usermic/voiceMic/calcleMic");
        b.on(q -> {
            admin(b, q).applies.clear();
            return null;
        }, "usermic/voiceMic/clearMicApply");
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            List<Object> l = new ArrayList<>();
            for (String u : new ArrayList<>(r.applies)) l.add(b.brief(u));
            Map<String, Object> m = micList(b, r, q.uid);
            m.put("list", l);
            return m;
        }, "usermic/voiceMic/applyList");
        b.on(q -> {
            Room r = admin(b, q);
            String uid = q.need("uid", "缺少用户");
            if (!r.applies.remove(uid)) throw new Backend.Fail(1114, "该用户未申请上麦");
            if (!"0".equals(q.s("type", "1"))) up(b, r, uid, -1);
            return null;
        }, "usermic/voiceMic/allowUpMic");
        b.on(q -> {
            Room r = admin(b, q);
            String uid = q.need("userid", "缺少用户");
            int num = q.i("num", -1);
            b.invites.put(r.rid + ":" + uid, num);
            b.chat.push(r.rid, 114, Long.parseLong(q.me()), Backend.map("dstuid", Integer.parseInt(uid), "uid", q.me(), "micNum", num), null);
            return null;
        }, "usermic/voiceMic/inviteUpMic");
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            String me = q.me();
            Integer num = b.invites.remove(r.rid + ":" + me);
            if (num == null && role(r, me) < 3000 && r.autoMic != 1) throw new Backend.Fail(1115, "请先申请上麦");
            if (!"0".equals(q.s("type", "1"))) up(b, r, me, num == null ? -1 : num);
            return null;
        }, "usermic/voiceMic/upmic");
        b.on(q -> {
            down(b, room(b, q.i("rid")), q.me());
            return null;
        }, "usermic/voiceMic/downMic");
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            int s = r.seatOf(q.me());
            if (s < 0) throw new Backend.Fail(1107, "不在麦上");
            return Backend.map("uid", q.me(), "dstuid", Integer.parseInt(q.me()), "micNum", s, "isMute", r.micMute[s] ? 1 : 0, "isAnchorMute", 0);
        }, "usermic/voiceMic/applyDownMic");
        b.on(q -> {
            Room r = admin(b, q);
            String uid = q.need("uid", "缺少用户");
            if ("1".equals(q.s("type"))) up(b, r, uid, -1); else down(b, r, uid);
            return null;
        }, "usermic/voiceMic/operateUserMic");
        b.on(q -> {
            Room r = admin(b, q);
            down(b, r, q.need("uid", "缺少用户"));
            return null;
        }, "usermic/voiceMic/applyKickMic");
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            up(b, r, q.me(), q.i("num", -1));
            return null;
        }, "usermic/voiceMic/changeMicSite");
        b.on(q -> {
            Room r = admin(b, q);
            int num = q.i("num");
            r.micMute[num] = q.i("mute") == 1;
            micMsg(b, r, 104, r.mic[num] == null ? "0" : r.mic[num], num);
            return null;
        }, "usermic/voiceMic/setMicMute");
        b.on(q -> {
            Room r = admin(b, q);
            r.allMute = q.i("mute") == 1;
            for (int i = 1; i < SEATS; i++) r.micMute[i] = r.allMute;
            b.chat.push(r.rid, 105, Long.parseLong(q.me()), Backend.map("rid", r.rid, "uid", q.me(), "isMute", r.allMute ? 1 : 0), null);
            return null;
        }, "usermic/voiceMic/setMicMuteAll");
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            int s = r.seatOf(q.me());
            if (s < 0) throw new Backend.Fail(1107, "不在麦上");
            r.micMute[s] = q.i("mute") == 1;
            micMsg(b, r, 104, q.me(), s);
            return null;
        }, "usermic/voiceMic/changeMicVoice");
        b.on(q -> { // the engine's report of the local mic (type 1 muted): kept, not pushed, as the app reports again on each 104
            Room r = room(b, q.i("rid"));
            int s = r.seatOf(q.me());
            if (s >= 0) r.micMute[s] = q.i("type") == 1;
            return null;
        }, "usermic/voiceMic/reaponseMute");
        b.on(q -> {
            Room r = admin(b, q);
            String uid = q.need("uid", "缺少用户");
            if (q.i("mute") == 1) r.userMuted.add(uid); else r.userMuted.remove(uid);
            return null;
        }, "usermic/voiceMic/setUserMute");
        b.on(q -> {
            Room r = admin(b, q);
            r.autoMic = q.i("status");
            return null;
        }, "usermic/voiceMic/setRoomAutoMic");
        b.on(q -> {
            Room r = admin(b, q);
            int num = q.i("num");
            r.micLock[num] = q.i("type", 1) == 1;
            pushLocks(b, r, q.me());
            return Backend.map("rid", r.rid, "micnum", num, "type", r.micLock[num] ? 1 : 0);
        }, "usermic/voiceMic/lockMic");
        b.on(q -> {
            Room r = admin(b, q);
            boolean lock = q.path.endsWith("/lockAllMic");
            for (int i = 1; i < SEATS; i++) r.micLock[i] = lock;
            pushLocks(b, r, q.me());
            return Backend.map("rid", r.rid, "micnum", -1, "type", lock ? 1 : 0);
        }, "usermic/voiceMic/lockAllMic", "usermic/voiceMic/unlockAllMic");
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            String me = q.me();
            if (!me.equals(r.owner) && !r.managers.contains(me)) throw new Backend.Fail(1102, "没有权限");
            if ("1".equals(q.s("type"))) up(b, r, me, 0);
            else if (me.equals(r.mic[0])) down(b, r, me);
            return null;
        }, "usermic/liveMic/live");
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            for (String u : r.charm.keySet()) if (q.s("clear_uid").isEmpty() || q.s("clear_uid").equals(u)) r.charm.put(u, 0L);
            b.chat.push(r.rid, 118, Long.parseLong(q.me()), Backend.map("rid", r.rid, "uid", q.s("clear_uid")), null);
            return null;
        }, "usermic/voiceMic/clearRoomAllMicMoney");
        // ---- expressions, popular users, heartbeat ----
        b.on(q -> {
            List<Object> l = new ArrayList<>();
            String[] names = {"微笑", "大笑", "害羞", "点赞", "骰子"};
            for (int i = 0; i < names.length; i++)
                l.add(Backend.map("id", i + 1, "name", names[i], "content", "[" + names[i] + "]", "type", i == 4 ? 1 : 0,
                        "source_url", b.url() + "/static/face_" + (i + 1) + ".png", "preview_url", b.url() + "/static/face_" + (i + 1) + ".png"));
            return l;
        }, "room/roomTalk/getTalkImages");
        b.on(q -> {
            List<Object> l = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : b.users.entrySet()) {
                Map<String, Object> u = e.getValue();
                if (e.getKey().equals(q.uid) || !"1".equals(String.valueOf(u.get("is_perfect")))) continue;
                Object rid = u.get("user_track_rid");
                l.add(Backend.map("uid", e.getKey(), "nickname", u.get("nickname"), "headimage", u.get("headimage"), "headimage500", u.get("headimage"),
                        "sex", u.get("sex"), "age", u.get("age"), "city", u.get("city"), "province", u.get("province"), "signature", u.get("signature"),
                        "user_room_status", rid == null ? 0 : 1, "user_track_rid", rid == null ? 0 : rid, "user_track_room_type", 1, "room_type", 1,
                        "dynamic_count", u.getOrDefault("dynamic_count", 0), "online", "1", "is_chat", 1, "chat_number", 0, "chat_rag_num", 0,
                        "chat_rag_num_day", 0, "label_list", new ArrayList<>(), "user_sound", u.get("user_sound"), "duration", u.get("duration"),
                        "user_sound_status", u.get("user_sound") == null || "".equals(u.get("user_sound")) ? 0 : 1));
            }
            return Backend.page(l, q.i("page", 1), q.i("pagesize", 20), 1);
        }, "room/roomList/newPopularAnchor", "room/roomList/popularAnchor");
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            if (r.seatOf(q.me()) < 0) throw new Backend.Fail(1107, "不在麦上");
            return null;
        }, "usermic/liveMic/heartLive");

        // ---- room backgrounds ----
        b.on(q -> {
            Room r = b.rooms.get(q.i("rid"));
            List<Object> l = new ArrayList<>();
            for (int i = 1; i <= 4; i++) l.add(Backend.map("id", String.valueOf(i), "back_id", String.valueOf(i), "img_url", b.url() + "/static/bg_" + i + ".jpg", "name", "背景" + i));
            return Backend.map("currid", r == null ? "1" : r.bg, "list", l);
        }, "room/roomBackImg/getBackImg");
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            return Backend.map("back_id", r.bg, "id", r.bg, "img_url", bgUrl(b, r), "back_img", bgUrl(b, r));
        }, "room/roomBackImg/getRoomBack");
        b.on(q -> {
            Room r = admin(b, q);
            String id = q.need(q.p.containsKey("upload_id") ? "upload_id" : "id", "缺少背景");
            if (q.p.containsKey("upload_id")) {
                Map<String, Object> a = b.bgApply.get(id);
                if (a == null || (int) a.get("status") != 1) throw new Backend.Fail(1116, "背景未通过审核");
                r.bg = "u" + id;
            } else r.bg = id;
            b.chat.push(r.rid, 120, Long.parseLong(q.me()), Backend.map("back_img", bgUrl(b, r), "bg_url", bgUrl(b, r), "back_id", 0, "is_ribbon", 0), null);
            return null;
        }, "room/roomBackImg/setRoomBackImg", "room/roomBackImg/setCustomRoomBackImg");
        b.on(q -> {
            Room r = admin(b, q);
            String id = b.newId(), url = b.fileUrl(q.need("photo", "请选择图片"));
            b.bgApply.put(id, Backend.map("id", id, "upload_id", id, "rid", r.rid, "uid", q.me(), "backimg_url", url, "image_url", url,
                    "nickname", b.user(q.me()).get("nickname"), "title", q.s("title"), "desc", q.s("desc"), "status", 0, "add_time", String.valueOf(Backend.now()), "update_time", "0"));
            Backend.log("room background " + id + " submitted for review");
            return null;
        }, "room/roomBackImg/uploadCustomizeRoomBackImg");
        b.on(q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : b.bgApply.values())
                if (String.valueOf(a.get("rid")).equals(q.s("rid")) && (q.s("status").isEmpty() || q.s("status").equals(String.valueOf(a.get("status"))))) l.add(a);
            return Backend.map("list", l, "count", l.size());
        }, "room/roomBackImg/getBackImgApply", "room/roomBackImg/getUserBackImg");
        b.on(q -> {
            Map<String, Object> a = b.bgApply.get(q.s("back_id", q.s("id")));
            if (a == null || !q.me().equals(a.get("uid"))) throw new Backend.Fail(1117, "背景不存在");
            b.bgApply.remove(String.valueOf(a.get("id")));
            return null;
        }, "room/roomBackImg/delUserBack", "room/roomBackImg/deleteBackImg");

        // ---- background music catalogue (filled by uploads) ----
        b.on(q -> {
            String key = q.s("key").toLowerCase();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> m : b.music)
                if (key.isEmpty() || String.valueOf(m.get("music_name")).toLowerCase().contains(key) || String.valueOf(m.get("music_singer")).toLowerCase().contains(key)) l.add(m);
            return Backend.page(l, q.i("page", 1), q.i("pageSize", 20), 1);
        }, "music/musicList/recommendMusicList", "music/musicList/search");
        b.on(q -> {
            return new Backend.Raw(Backend.ok(Collections.singletonList(b.uploadToken(q.me(), "upload/music/" + Backend.hex(8) + ".mp3"))));
        }, "music/uploadMusic/getUploadMusicToken");
        b.on(q -> {
            String me = q.me(), key = q.need("key", "缺少文件");
            b.music.add(Backend.map("music_id", b.newId(), "music_name", q.need("music_name", "请输入歌名"), "music_singer", q.s("music_singer"),
                    "music_duration", q.s("duration"), "music_size", q.s("size"), "music_url", b.fileUrl(key),
                    "nickname", b.user(me).get("nickname"), "type", q.s("type", "1"), "uid", me));
            return new Backend.Raw(Backend.ok(null));
        }, "music/uploadMusic/applyRecommendMusic");
        b.on(q -> {
            b.reports.add(Backend.map("kind", "music", "by", q.me(), "params", new HashMap<>(q.p), "time", Backend.now()));
            return null;
        }, "music/reportMusic/addReportMusic");
        b.on(q -> {
            List<Object> l = new ArrayList<>();
            for (String[] g : GAMES) {
                String icon = b.url() + "/static/game_" + g[0] + ".png", url = b.url() + "/h5/game/" + g[0];
                l.add(Backend.map("game_id", g[0], "game_name", g[1], "show_name", g[1], "icon_url", icon, "preview_url", icon, "game_url", url,
                        "download_url", url, "game_type", Integer.parseInt(g[2]), "show_type", 1));
            }
            return l;
        }, "game/common/gameList", "room/soFunGame/gameList");
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            if (!r.online.contains(q.me())) throw new Backend.Fail(1103, "用户不在房间内");
            List<Object> players = new ArrayList<>();
            for (String m : r.mic) if (m != null) players.add(Long.parseLong(m));
            return Backend.map("code", GAME_CODES.computeIfAbsent(q.me(), k -> Backend.hex(16)), "appId", "soundscape", "appChannel", "room",
                    "role", q.i("role"), "player_list", players);
        }, "room/soFunGame/getCode");
        b.on(q -> {
            String u = b.url() + "/static/heart_effect_";
            return Backend.map("effect1", u + "1.svga", "effect2", u + "2.svga", "effect3", u + "3.svga", "effect4", u + "4.svga");
        }, "common/appResource/getAnimation");
        b.on(q -> Backend.map("rid", String.valueOf(room(b, q.i("rid")).rid), "endtime", 0, "lucktime", 0, "isluck", 0), "game/common/getDartsData");
        b.on(q -> {
            Room r = admin(b, q);
            r.pkOpen = q.i("is_open");
            return null;
        }, "game/teamWarGame/setSwitch");
        b.on(q -> {
            Room r = admin(b, q);
            r.game = q.path + ":" + q.s("status");
            r.heart = q.i("status");
            if (r.heart == 1) Arrays.fill(r.pick, 0);
            b.chat.push(r.rid, 10117, Long.parseLong(r.owner), Backend.map("type", 1, "gameStatus", r.heart, "heartResult", r.heart == 3 ? heartResult(b, r) : null), null);
            return null;
        }, "game/grapHatGame/setGameStatus");
        b.on(q -> {
            Room r = admin(b, q);
            r.pk = q.i("status");
            r.blue = r.red = 0;
            r.pkOver = Backend.now() + q.i("gameLen") * 60L;
            pk(b, r, 1);
            return null;
        }, "game/teamWarGame/setGameStatus");
        b.on(q -> {
            Room r = room(b, q.i("rid"));
            int s = r.seatOf(q.me());
            if (r.heart != 2 || s < 1) throw new Backend.Fail(1210, "现在不能选择心动对象");
            r.pick[s] = q.i("micNum");
            return null;
        }, "game/grapHatGame/setHeartBeatGuest");
    }

    /** The heartbeat result by seat (mic1..mic8): whom each guest picked, and whether the pick was mutual (isSucc, effect 1). */
    static Map<String, Object> heartResult(Backend b, Room r) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 1; i < SEATS; i++) {
            int d = r.pick[i];
            if (r.mic[i] == null) continue;
            boolean ok = d > 0 && d < SEATS && r.pick[d] == i && r.mic[d] != null;
            Map<String, Object> e = Backend.map("uid", r.mic[i], "micNum", i, "dstMicNum", d, "effect", ok ? 1 : 0, "isSucc", ok ? 1 : 0);
            if (d > 0 && d < SEATS && r.mic[d] != null) {
                Map<String, Object> u = b.user(r.mic[d]);
                e.putAll(Backend.map("dstMicUid", Integer.parseInt(r.mic[d]), "dstNickname", u.get("nickname"), "dstHeadimage", u.get("headimage")));
            }
            m.put("mic" + i, e);
        }
        return m;
    }

    /** The room's team PK to the room (20119): type 1 its status, type 2 its scores; pkResult 1 the red team won, 2 the blue. */
    static void pk(Backend b, Room r, int type) {
        b.chat.push(r.rid, 20119, Long.parseLong(r.owner), Backend.map("type", type, "gameStatus", r.pk, "overTime", r.pkOver, "blueScore", r.blue,
                "redScore", r.red, "blueScore_new", String.valueOf(r.blue), "redScore_new", String.valueOf(r.red), "pkResult", r.red > r.blue ? 1 : r.blue > r.red ? 2 : 0), null);
    }

    /** A gift to a seat while a team PK runs scores for its team: seats 1, 2, 5, 6 red (the app's red list), the others blue. */
    static void pkScore(Backend b, Room r, int seat, long v) {
        Map<String, Object> f = b.pk.get(r.rid);
        if (r.pk == 1 && f != null && f.containsKey("a")) {
            r.war += v;
            war(b, f, 2);
            return;
        }
        if (r.pk != 1 || seat < 1) return;
        if ((seat - 1) % 4 < 2) r.red += v;
        else r.blue += v;
        pk(b, r, 2);
    }

    /** A war between two rooms to both (20147): red is the room that challenged, blue the one that accepted. */
    static void war(Backend b, Map<String, Object> f, int type) {
        Room a = room(b, (int) f.get("a")), c = room(b, (int) f.get("b"));
        Map<String, Object> m = Backend.map("type", type, "gameStatus", a.pk, "overTime", a.pkOver, "redName", String.valueOf(a.rid), "blueName",
                String.valueOf(c.rid), "redTitle", a.title, "blueTitle", c.title, "redScore", a.war, "blueScore", c.war, "redScore_new",
                String.valueOf(a.war), "blueScore_new", String.valueOf(c.war));
        for (Room x : new Room[]{a, c}) b.chat.push(x.rid, 20147, Long.parseLong(x.owner), m, null);
    }

    /** The war ends (time up or both hosts agreed): both rooms get its status and its result (hallWarResult 1 red won, 0 blue, 2 draw). */
    static void warEnd(Backend b, Map<String, Object> f) {
        Room a = room(b, (int) f.get("a")), c = room(b, (int) f.get("b"));
        a.pk = c.pk = 3;
        war(b, f, 1);
        Map<String, Object> res = Backend.map("activity_type", 3, "redName", String.valueOf(a.rid), "blueName", String.valueOf(c.rid), "redScore", a.war,
                "blueScore", c.war, "gameLen", Backend.now() - (long) f.get("start"), "hallWarResult", a.war > c.war ? 1 : a.war < c.war ? 0 : 2,
                "anchor", new ArrayList<>(), "user", new ArrayList<>());
        for (Room x : new Room[]{a, c}) {
            notice(b, x.rid, res);
            x.pk = 0;
            b.pk.remove(x.rid);
        }
    }

    /** A PK notice (20151) to a room's IM group. */
    static void notice(Backend b, int rid, Map<String, Object> body) {
        String owner = room(b, rid).owner;
        ImRoutes.groupCustom(String.valueOf(rid), owner, Backend.G.toJson(Backend.map("msghead", Backend.map("msgid", 20151, "rid", rid, "uid",
                Long.parseLong(owner), "transmode", 1), "msgbody", body)));
    }

    static String bgUrl(Backend b, Room r) {
        if (r.bg.startsWith("u")) return String.valueOf(b.bgApply.getOrDefault(r.bg.substring(1), new HashMap<>()).get("backimg_url"));
        return b.url() + "/static/bg_" + r.bg + ".jpg";
    }
}
