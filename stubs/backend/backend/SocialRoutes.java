// Backend stand-in routes: follows, friends, fans, visitors, blacklist, dynamics, comments, likes, reports, notices, quick words, album.
package backend;

import java.util.*;

final class SocialRoutes {
    private SocialRoutes() {}

    static Map<String, Object> person(Backend b, String uid, String viewer) {
        Map<String, Object> m = b.brief(uid);
        Map<String, Object> u = b.user(uid);
        m.put("is_follow", viewer != null && b.set(b.follows, viewer).contains(uid) ? 1 : 0);
        m.put("fanscount", b.fans(uid).size());
        m.put("rid", u.getOrDefault("user_track_rid", 0));
        m.put("room_type", 1);
        m.put("headimage150", u.get("headimage"));
        m.put("creditLevel", u.get("credit_level"));
        m.put("wealthLevel", u.get("wealth_level"));
        m.put("room_status", u.containsKey("user_track_rid") ? "1" : "0");
        m.put("status", u.containsKey("user_track_rid") ? "2" : b.tokens.containsValue(uid) ? "1" : "0"); // in a room, logged in, away
        m.put("user_room_status", u.containsKey("user_track_rid") ? 1 : 0);
        return m;
    }

    static Map<String, Object> people(Backend b, Collection<String> uids, Backend.Req q) {
        List<Object> l = new ArrayList<>();
        for (String u : uids) if (b.users.containsKey(u)) l.add(person(b, u, q.uid));
        List<Object> p = Backend.page(l, q.i("page", 1), q.i("page_size", q.i("pagesize", 20)), 1);
        return Backend.map("list", p, "follow", p, "recommend", new ArrayList<>(), "follow_num", l.size(), "num", l.size(),
                "page", q.i("page", 1), "pagesize", 20, "count", l.size());
    }

    static void notice(Backend b, String to, String from, int type, Map<String, Object> dyn, String text) {
        if (to.equals(from)) return;
        Map<String, Object> u = b.user(from);
        b.notices.add(Backend.map("to", to, "user", Backend.map("from_uid", from, "from_nickname", u.get("nickname"), "from_headimage", u.get("headimage")),
                "notice_type", type, "notice_addtime", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new Date()), "notice_curtime", String.valueOf(Backend.now()),
                "dynamic_id", dyn == null ? 0 : Integer.parseInt((String) dyn.get("dynamicid")), "dynamic_content", dyn == null ? "" : dyn.get("content"),
                "dynamic_commont", text, "num", 1, "dynamic_commont_delete", 0, "dynamic_delete", 0, "dynamic_photo", new ArrayList<>(),
                "dynamic_video", new ArrayList<>(), "dynamic_voice", new ArrayList<>(), "is_black", 0, "is_black_from", 0, "fname", "", "read", false));
    }

    static Map<String, Object> dyn(Backend b, String id) {
        Map<String, Object> d = b.dynamics.get(id);
        if (d == null || d.containsKey("deleted")) throw new Backend.Fail(1301, "动态不存在或已删除");
        return d;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> dynJson(Backend b, Map<String, Object> d, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>(d);
        Set<String> praise = (Set<String>) d.get("praise");
        m.remove("praise");
        m.remove("comments");
        String uid = (String) d.get("uid");
        Map<String, Object> u = b.user(uid);
        m.put("upnum", praise.size());
        m.put("replynum", ((List<Object>) d.get("comments")).size());
        m.put("is_praise", viewer != null && praise.contains(viewer) ? 1 : 0);
        m.put("is_follow", viewer != null && b.set(b.follows, viewer).contains(uid) ? 1 : 0);
        m.put("curtime", Backend.now());
        m.put("info", Backend.map("uid", uid, "nickname", u.get("nickname"), "headimage", u.get("headimage"), "sex", u.get("sex"), "age", u.get("age"),
                "avatar_frame", "", "user_room_status", u.containsKey("user_track_rid") ? 1 : 0, "user_track_rid", u.getOrDefault("user_track_rid", 0),
                "user_track_room_type", 1, "chat_rag_num", 0, "dynamic_id", d.get("dynamicid")));
        return m;
    }

    static List<Object> feed(Backend b, Backend.Req q, java.util.function.Predicate<Map<String, Object>> f) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> d : b.dynamics.values())
            if (!d.containsKey("deleted") && (q.uid == null || !b.set(b.blacks, q.uid).contains(d.get("uid"))) && f.test(d)) all.add(d);
        all.sort((x, y) -> {
            int s = Integer.compare((int) y.get("is_sticky"), (int) x.get("is_sticky"));
            return s != 0 ? s : Long.compare(Long.parseLong((String) y.get("dynamicid")), Long.parseLong((String) x.get("dynamicid")));
        });
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> d : Backend.page(all, q.i("page", 1), 20, 1)) l.add(dynJson(b, d, q.uid));
        return l;
    }

    static List<Object> media(Backend b, String ids, String kind) {
        List<Object> l = new ArrayList<>();
        for (String s : ids.split(",")) {
            s = s.trim();
            if (s.isEmpty()) continue;
            String url = b.media.getOrDefault(s, b.fileUrl(s));
            if (kind.equals("photo")) l.add(Backend.map("photoname", s, "photothumburl", url, "photobigurl", url, "photo_width", 0, "photo_height", 0, "url", url));
            else if (kind.equals("video")) l.add(Backend.map("videoname", s, "videourl", url, "imageurl", url, "duration", "0"));
            else l.add(Backend.map("voiceurl", url, "duration", "0"));
        }
        return l;
    }

    static void register(Backend b) {
        // ---- follows, friends, fans, visitors ----
        Backend.Route follow = q -> {
            String me = q.me(), to = q.need("followuid", "缺少用户");
            b.user(to);
            if (me.equals(to)) throw new Backend.Fail(1302, "不能关注自己");
            if (b.set(b.blacks, to).contains(me)) throw new Backend.Fail(1303, "对方已将你拉黑");
            if (b.set(b.follows, me).add(to)) notice(b, to, me, 1, null, "关注了你");
            return Backend.map("is_follow", 1, "isFollow", 1, "follow_status", 1, "is_friend", b.friends(me).contains(to) ? 1 : 0);
        };
        b.on(follow, "ucenter/follow/addFollow");
        b.on(q -> {
            String me = q.me(), to = q.need("followuid", "缺少用户");
            b.set(b.follows, me).remove(to);
            return Backend.map("is_follow", 0, "isFollow", 0, "follow_status", 0, "is_friend", 0);
        }, "ucenter/follow/cancleFollow");
        b.on(q -> {
            boolean f = q.uid != null && b.set(b.follows, q.uid).contains(q.s("followuid"));
            return Backend.map("is_follow", f ? 1 : 0, "isFollow", f ? 1 : 0);
        }, "ucenter/follow/getFollowStatus");
        b.on(q -> people(b, b.set(b.follows, q.me()), q), "ucenter/follow/followList");
        b.on(q -> people(b, b.fans(q.me()), q), "ucenter/follow/fansList");
        b.on(q -> people(b, b.friends(q.me()), q), "ucenter/follow/mutualFollowList");
        b.on(q -> {
            String me = q.me();
            List<Object> l = new ArrayList<>();
            List<Map.Entry<String, Long>> v = new ArrayList<>();
            for (Map.Entry<String, Long> e : b.visitLog.entrySet()) if (e.getKey().startsWith(me + ">")) v.add(e);
            v.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
            for (Map.Entry<String, Long> e : v) {
                String who = e.getKey().substring(me.length() + 1);
                Map<String, Object> m = person(b, who, me);
                m.put("visit_date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(e.getValue() * 1000)));
                m.putAll(Backend.map("visit_uid", who, "visit_nickname", m.get("nickname"), "visitheadimage", m.get("headimage"), "visit_time", String.valueOf(e.getValue())));
                m.put("access_uid", Long.parseLong(who));
                m.put("access_time", String.valueOf(e.getValue()));
                m.put("access_count", "1");
                l.add(m);
            }
            List<Object> p = Backend.page(l, q.i("page", 1), q.i("page_size", 20), 1);
            return q.path.startsWith("dynamic") ? p : Backend.map("list", p, "count", l.size(), "total", l.size());
        }, "ucenter/userVisit/getUserVisitList", "dynamic/access/getAccessUserList");
        b.on(q -> Backend.map("is_alert", q.uid != null && !b.set(b.follows, q.uid).contains(q.s("touid")) && !b.set(b.alertClosed, q.uid).contains(q.s("touid")) ? 1 : 0),
                "ucenter/follow/isAlertFollow");
        b.on(q -> {
            b.set(b.alertClosed, q.me()).add(q.s("touid"));
            return null;
        }, "ucenter/follow/closeAlertFollow");

        // ---- blacklist and reports ----
        b.on(q -> {
            String me = q.me(), to = q.need("uid", "缺少用户");
            b.user(to);
            boolean black = !"0".equals(q.s("type", "1")) && !"2".equals(q.s("type", "1"));
            if (black) {
                b.set(b.blacks, me).add(to);
                b.set(b.follows, me).remove(to);
                b.set(b.follows, to).remove(me);
            } else b.set(b.blacks, me).remove(to);
            return Backend.map("is_black", black ? 1 : 0, "status", black ? 1 : 0);
        }, "ucenter/reportBlack/setBlack");
        b.on(q -> {
            List<Object> l = new ArrayList<>();
            for (String u : b.set(b.blacks, q.me())) l.add(b.brief(u));
            return Backend.page(l, q.i("page", 1), 20, 0);
        }, "ucenter/reportBlack/getUserBlackList");
        b.on(q -> {
            String me = q.me();
            if (q.path.contains("Dynamic")) dyn(b, q.s("dynamic_id", q.s("id")));
            b.reports.add(Backend.map("kind", q.path, "by", me, "params", new HashMap<>(q.p), "time", Backend.now()));
            Backend.log("report from " + me + " on /" + q.path + ": " + q.p);
            return null;
        }, "ucenter/reportBlack/reportUser", "dynamic/dynamicAction/reportDynamic", "dynamic/comment/reportComment");

        // ---- dynamics ----
        b.on(q -> {
            String me = q.me();
            String content = q.s("content");
            if (content.trim().isEmpty() && q.s("photo").isEmpty() && q.s("video").isEmpty() && q.s("audio").isEmpty())
                throw new Backend.Fail(1304, "内容不能为空");
            String id = b.newId();
            b.dynamics.put(id, Backend.map("dynamicid", id, "uid", me, "type", "1", "content", content, "addtime", String.valueOf(Backend.now()),
                    "datetime", String.valueOf(Backend.now()), "os", "1", "position", q.s("position"), "viewsnum", 0, "is_sticky", 0,
                    "photo", media(b, q.s("photo"), "photo"), "video", media(b, q.s("video"), "video"), "voice", media(b, q.s("audio"), "voice"),
                    "topic_list", new ArrayList<>(), "beckon_status", 0, "praise", Collections.synchronizedSet(new LinkedHashSet<String>()),
                    "comments", Collections.synchronizedList(new ArrayList<Map<String, Object>>())));
            b.user(me).merge("dynamic_count", 1, (x, y) -> ((Number) x).intValue() + 1);
            return null;
        }, "dynamic/dynamicAction/addDynamic");
        b.on(q -> feed(b, q, d -> true), "dynamic/dynamicList/dynamicIndex", "dynamic/dynamicList/getRecommendDynamicList");
        b.on(q -> {
            Set<String> f = b.set(b.follows, q.me());
            return feed(b, q, d -> f.contains(d.get("uid")));
        }, "dynamic/dynamicList/dynamicFollow");
        b.on(q -> {
            String uid = q.need("uid", "缺少用户");
            return feed(b, q, d -> uid.equals(d.get("uid")));
        }, "dynamic/dynamicList/getUserDynamicList");
        b.on(q -> {
            Set<String> f = b.set(b.follows, q.me());
            int n = 0;
            for (Map<String, Object> d : b.dynamics.values()) if (!d.containsKey("deleted") && f.contains(d.get("uid"))) n++;
            return Backend.map("count", n, "num", n);
        }, "dynamic/dynamicList/getFollowListCount");
        b.on(q -> {
            Map<String, Object> d = dyn(b, q.need("dynamic_id", "缺少动态"));
            if (q.i("update_viewsnum", 1) == 1) d.merge("viewsnum", 1, (x, y) -> ((Number) x).intValue() + 1);
            return dynJson(b, d, q.uid);
        }, "dynamic/dynamicAction/dynamicDetail");
        b.on(q -> {
            Map<String, Object> d = dyn(b, q.need("dynamic_id", "缺少动态"));
            if (!q.me().equals(d.get("uid"))) throw new Backend.Fail(1305, "只能删除自己的动态");
            d.put("deleted", true);
            b.user(q.me()).merge("dynamic_count", 0, (x, y) -> Math.max(0, ((Number) x).intValue() - 1));
            return null;
        }, "dynamic/dynamicAction/delDynamic");
        b.on(q -> {
            Map<String, Object> d = dyn(b, q.need("dynamic_id", "缺少动态"));
            if (!q.me().equals(d.get("uid"))) throw new Backend.Fail(1306, "只能置顶自己的动态");
            boolean on = q.path.endsWith("setDynamicSticky");
            if (on) for (Map<String, Object> o : b.dynamics.values()) if (q.me().equals(o.get("uid"))) o.put("is_sticky", 0);
            d.put("is_sticky", on ? 1 : 0);
            return null;
        }, "dynamic/dynamicAction/setDynamicSticky", "dynamic/dynamicAction/cancleDynamicSticky");

        // ---- comments and likes ----
        b.on(q -> {
            String me = q.me();
            Map<String, Object> d = dyn(b, q.need("subid", "缺少动态"));
            String content = q.need("content", "评论内容不能为空");
            Map<String, Object> u = b.user(me);
            String to = q.s("touid", "0");
            Map<String, Object> c = Backend.map("commentid", b.newId(), "uid", me, "nickname", u.get("nickname"), "headimage", u.get("headimage"),
                    "sex", u.get("sex"), "addtime", String.valueOf(Backend.now()), "curtime", String.valueOf(Backend.now()), "content", content, "os", "1",
                    "upnum", 0, "replynum", 0, "touid", Integer.parseInt(to.isEmpty() ? "0" : to),
                    "tonickname", b.users.containsKey(to) ? b.user(to).get("nickname") : "");
            comments(d).add(c);
            notice(b, (String) d.get("uid"), me, 3, d, content);
            if (b.users.containsKey(to) && !to.equals(d.get("uid"))) notice(b, to, me, 3, d, content);
            return c;
        }, "dynamic/comment/addComment");
        b.on(q -> {
            String me = q.me(), id = q.need("id", "缺少评论");
            for (Map<String, Object> d : b.dynamics.values())
                for (Map<String, Object> c : new ArrayList<>(comments(d)))
                    if (id.equals(c.get("commentid"))) {
                        if (!me.equals(c.get("uid")) && !me.equals(d.get("uid"))) throw new Backend.Fail(1307, "没有权限");
                        comments(d).remove(c);
                        return null;
                    }
            throw new Backend.Fail(1308, "评论不存在");
        }, "dynamic/comment/delComment");
        b.on(q -> {
            Map<String, Object> d = dyn(b, q.need("id", "缺少动态"));
            List<Map<String, Object>> l = new ArrayList<>(comments(d));
            Collections.reverse(l);
            return Backend.page(l, q.i("page", 1), 20, 1);
        }, "dynamic/comment/getDynamicCommentList");
        b.on(q -> {
            String me = q.me();
            Map<String, Object> d = dyn(b, q.need("praise_id", "缺少动态"));
            Set<String> p = praise(d);
            boolean add = q.path.endsWith("addPraise");
            if (add && p.add(me)) notice(b, (String) d.get("uid"), me, 2, d, "赞了你的动态");
            if (!add) p.remove(me);
            return Backend.map("upnum", p.size(), "is_praise", add ? 1 : 0);
        }, "dynamic/praise/addPraise", "dynamic/praise/cancelPraise");
        b.on(q -> {
            Map<String, Object> d = dyn(b, q.need("praise_id", "缺少动态"));
            List<Object> l = new ArrayList<>();
            for (String u : new ArrayList<>(praise(d))) {
                Map<String, Object> m = b.brief(u);
                m.put("time", String.valueOf(Backend.now()));
                m.put("is_friend", q.uid != null && b.friends(q.uid).contains(u) ? 1 : 0);
                l.add(m);
            }
            return Backend.page(l, q.i("page", 1), 20, 1);
        }, "dynamic/praise/praiseList");
        b.on(q -> {
            String me = q.me();
            for (String u : q.need("uid_list", "缺少用户").split(",")) {
                if (u.trim().isEmpty()) continue;
                b.user(u.trim());
                notice(b, u.trim(), me, 5, null, "向你打了招呼");
            }
            if (!q.s("dynamic_id").isEmpty()) dyn(b, q.s("dynamic_id")).put("beckon_status", 1);
            return null;
        }, "ucenter/chat/beckoning");

        // ---- notices ----
        b.on(q -> {
            String me = q.me();
            int type = q.i("noticeType");
            List<Object> l = new ArrayList<>();
            synchronized (b.notices) {
                for (int i = b.notices.size() - 1; i >= 0; i--) {
                    Map<String, Object> n = b.notices.get(i);
                    if (me.equals(n.get("to")) && (type == 0 || type == (int) n.get("notice_type"))) {
                        n.put("read", true);
                        Map<String, Object> m = new LinkedHashMap<>(n);
                        m.remove("to");
                        m.remove("read");
                        m.put("is_follow", b.set(b.follows, me).contains(((Map<?, ?>) n.get("user")).get("from_uid")) ? 1 : 0);
                        l.add(m);
                    }
                }
            }
            return Backend.page(l, q.i("page", 1), 20, 1);
        }, "dynamic/notice/getNoticeListByType");
        b.on(q -> {
            String me = q.me();
            int n = 0;
            String last = "";
            synchronized (b.notices) {
                for (Map<String, Object> x : b.notices)
                    if (me.equals(x.get("to")) && !(boolean) x.get("read")) {
                        n++;
                        last = ((Map<?, ?>) x.get("user")).get("from_nickname") + ":" + x.get("dynamic_commont");
                    }
            }
            return Backend.map("num", n, "notice", last);
        }, "dynamic/notice/getNewNoticeCount");

        // ---- quick words ----
        b.on(q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> w : b.quickWords) if (q.me().equals(w.get("uid")) && !"1".equals(w.get("is_del"))) l.add(w);
            return l;
        }, "ucenter/chat/getUserQuickWords");
        b.on(q -> {
            String me = q.me(), content = q.need("content", "内容不能为空");
            b.quickWords.add(Backend.map("id", b.newId(), "uid", me, "is_use", "1", "is_del", "0", "content", content, "dateline", String.valueOf(Backend.now())));
            return null;
        }, "ucenter/chat/addUserQuickWords");
        b.on(q -> {
            String me = q.me(), id = q.need("id", "缺少id");
            for (Map<String, Object> w : b.quickWords)
                if (id.equals(w.get("id")) && me.equals(w.get("uid"))) {
                    for (String k : new String[]{"is_use", "is_del", "content"}) if (!q.s(k).isEmpty()) w.put(k, q.s(k));
                    return null;
                }
            throw new Backend.Fail(1309, "常用语不存在");
        }, "ucenter/chat/updateUserQuickWords");

        // ---- album ----
        b.on(q -> {
            String uid = q.s("uid", q.uid == null ? "" : q.uid);
            b.user(uid);
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> p : b.photos) if (uid.equals(p.get("uid"))) l.add(p);
            return l;
        }, "ucenter/userAlbum/getUserPhoto");
        b.on(q -> {
            String me = q.me(), id = q.need("photo_id", "缺少照片");
            b.photos.removeIf(p -> me.equals(p.get("uid")) && id.equals(String.valueOf(p.get("id"))));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> p : b.photos) if (me.equals(p.get("uid"))) l.add(p);
            return l;
        }, "ucenter/userAlbum/delPhoto");
        b.on(q -> {
            String me = q.me();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (String id : q.need("ids", "缺少照片").split(","))
                for (Map<String, Object> p : b.photos) if (me.equals(p.get("uid")) && id.trim().equals(String.valueOf(p.get("id")))) mine.add(p);
            b.photos.removeAll(mine);
            b.photos.addAll(mine);
            return null;
        }, "ucenter/userAlbum/resortPhoto");
        b.on(q -> {
            String me = q.me(), to = q.need("to_uid", "缺少用户");
            b.user(to).merge("headimage_like_num", 1, (x, y) -> Integer.parseInt(String.valueOf(x)) + 1);
            notice(b, to, me, 5, null, "赞了你的照片");
            return null;
        }, "ucenter/user/likeHeadimg", "ucenter/userAlbum/likePhoto");
        b.on(q -> {
            String me = q.me(), id = q.need("photo_id", "缺少照片");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> p : b.photos)
                if (me.equals(p.get("uid"))) {
                    if (id.equals(String.valueOf(p.get("id")))) b.user(me).put("backimg", p.get("url"));
                    l.add(p);
                }
            return l;
        }, "ucenter/userAlbum/setBackGround");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> comments(Map<String, Object> d) { return (List<Map<String, Object>>) d.get("comments"); }

    @SuppressWarnings("unchecked")
    static Set<String> praise(Map<String, Object> d) { return (Set<String>) d.get("praise"); }
}
