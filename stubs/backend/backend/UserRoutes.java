// Backend stand-in routes: app start (domain, config, update), SMS codes, login/tokens, passwords, user info and profile.
package backend;

import java.util.*;

final class UserRoutes {
    private UserRoutes() {}

    static void register(Backend b) {
        // ---- start path ----
        b.on(q -> {
            String host = b.tlsHost();
            return Backend.map("api_url", host, "h5_url", host, "pay_url", host, "static_url", host, "syu_url", host, "img_url", host,
                    "chat_ip", "127.0.0.1", "chat_port", b.chatPort());
        }, "common/appConf/getAppRequestUrl");
        b.on(q -> config(b), "common/appConf/serverConfig", "common/appConf/serverConfigSimple");
        b.on(q -> {
            Map<String, Object> m = config(b);
            m.put("channel", q.s("channel", "official"));
            m.put("subchannel", q.s("sub_channel", "0"));
            m.put("mid", "m" + Backend.hex(6));
            return m;
        }, "app/active/device");
        b.on(q -> b.release != null ? b.release : Backend.map("version_code", 0, "app_version", "", "version_info", "", "is_force_update", 0,
                "is_show_update", 0, "app_download_url", ""), "common/appInfo/appVersion");
        b.on(q -> new ArrayList<>(b.ads), "common/mobileartist/openappad");
        b.on(q -> { // the gift catalogue's animations: gifts of 1314 coins and more play an mp4, served under /file/gift/
            List<Map<String, Object>> l = new ArrayList<>();
            for (Object[] g : StoreRoutes.GIFTS) {
                boolean mp4 = (int) g[2] >= 1314;
                // The stored bytes are repeated lines of text, not a playable MP4, so a client
                // that decodes the animation gets a file it cannot play.
                if (mp4) b.files.putIfAbsent("file/gift/mgift" + g[0] + ".mp4", ("placeholder animation of gift " + g[0] + " " + g[1] + "\n").repeat(8).getBytes(java.nio.charset.StandardCharsets.UTF_8));
                l.add(Backend.map("gid", g[0], "restype", mp4 ? "3" : "0"));
            }
            return Backend.map("version", String.valueOf(Arrays.deepHashCode(StoreRoutes.GIFTS) & 0xFFFF), "mp4BaseUrl", b.url() + "/file/gift/",
                    "svgBaseUrl", b.url() + "/file/gift/", "giftList", l);
        }, "common/appResource/getGiftResource");
        b.on(q -> Backend.map("uid", q.me()), "oAuth/regLogin/checkToken"); // 4103 without a valid token, 400001 under deletion

        // ---- SMS codes ----
        Backend.Route send = q -> {
            String phone = q.need("mobile", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw new Backend.Fail(1003, "手机号格式错误");
            String code = Backend.code(6);
            b.sms.put(phone, code);
            b.lastSms.put(phone, code);
            // The code is written only to this process's log and is never sent as a text message,
            // so a test reads it from the log or from lastSms.
            Backend.log("SMS code for " + phone + " (/" + q.path + "): " + code);
            return Backend.map("send_times", b.smsCount.merge(phone, 1, Integer::sum));
        };
        b.on(send, "common/message/msgLoginSend", "common/message/msgBindingSend", "common/message/msgPassWordSend",
                "common/message/logoutSend");

        // ---- login ----
        b.on(q -> {
            String phone = q.need("mobile", "请输入手机号");
            checkCode(b, phone, q.s("icode", q.s("code")));
            String uid = b.phones.get(phone);
            Map<String, Object> u = uid == null ? b.newUser(phone) : b.user(uid);
            if (uid == null && !q.s("invite_code").isEmpty()) u.put("invite_code", q.s("invite_code"));
            return loggedIn(b, (String) u.get("uid"));
        }, "oAuth/regLogin/login");
        b.on(q -> {
            String phone = q.need("mobile", "请输入手机号");
            String uid = b.phones.get(phone); // the app counts this exact message as a wrong password
            Object pw = uid == null ? null : b.user(uid).get("password");
            if (pw == null || !pw.equals(q.s("password"))) throw new Backend.Fail(1005, "密码或者用户名错误，请重新登录");
            return loggedIn(b, uid);
        }, "oAuth/regLogin/passlogin");
        b.on(q -> {
            if ("mobilequick".equals(q.s("source"))) {
                String phone = oneKeyPhone(b, q), uid = b.phones.get(phone);
                return loggedIn(b, uid == null ? (String) b.newUser(phone).get("uid") : uid);
            }
            String key = q.s("source", q.s("type")) + ":" + q.need("openid", "授权失败");
            String uid = b.phones.get(key);
            if (uid == null) {
                Map<String, Object> u = b.newUser(null);
                uid = (String) u.get("uid");
                b.phones.put(key, uid);
                u.put("nickname", q.s("nickname"));
            }
            return loggedIn(b, uid);
        }, "oAuth/thirdLogin/index");
        b.on(q -> {
            String me = q.me();
            b.tokens.values().removeIf(me::equals);
            b.chat.dropUser(me);
            return null;
        }, "oAuth/regLogin/loginOut");
        b.on(q -> {
            String me = q.me(), phone = q.need("mobile", "请输入手机号");
            checkCode(b, phone, q.s("icode"));
            if (!phone.equals(b.user(me).get("phone"))) throw new Backend.Fail(1006, "手机号与账号不符");
            b.user(me).put("cancel_apply", Backend.now());
            return null;
        }, "oAuth/regLogin/cancellation");
        b.on(q -> {
            b.user(q.s("uid", q.uid)).remove("cancel_apply");
            return null;
        }, "oAuth/regLogin/revokeUserCancelApply");

        // ---- phone binding and passwords ----
        b.on(q -> {
            String phone = q.need("mobile", "请输入手机号");
            String uid = b.phones.get(phone);
            return Backend.map("is_bind", uid == null ? 0 : 1, "status", uid == null ? 0 : 1);
        }, "ucenter/mobileVerify/getMobileStatus");
        b.on(q -> {
            if (!"mobilequick".equals(q.s("source"))) return Backend.map("is_bind", b.phones.containsKey(q.s("source") + ":" + q.s("accesstoken")) ? 1 : 0);
            String phone = oneKeyPhone(b, q), other = b.phones.get(phone);
            if (other != null && !other.equals(q.me())) throw new Backend.Fail(701, phone + "已绑定其他账号，继续绑定将解除原账号的绑定");
            return Backend.map("is_bind", other == null ? 0 : 1);
        }, "ucenter/mobileVerify/getMobileStatusThird");
        b.on(q -> {
            String me = q.me(), phone = q.need("mobile", "请输入手机号");
            checkCode(b, phone, q.s("code"));
            String other = b.phones.get(phone);
            if (other != null && !other.equals(me)) throw new Backend.Fail(1007, "该手机号已绑定其他账号");
            b.user(me).put("phone", phone);
            b.user(me).put("is_mobile_auth", 1);
            b.phones.put(phone, me);
            return null;
        }, "ucenter/mobileVerify/bindingMobile");
        b.on(q -> {
            if (!"mobilequick".equals(q.s("source"))) {
                b.phones.put(q.s("source") + ":" + q.s("accesstoken"), q.me());
                return null;
            }
            String phone = oneKeyPhone(b, q), other = b.phones.put(phone, q.me());
            if (other != null && !other.equals(q.me())) b.user(other).put("phone", "");
            b.user(q.me()).put("phone", phone);
            b.user(q.me()).put("is_mobile_auth", 1);
            return null;
        }, "ucenter/mobileVerify/bindingMobileThird");
        b.on(q -> {
            String phone = q.need("mobile", "请输入手机号");
            checkCode(b, phone, q.s("code"));
            String uid = b.phones.get(phone);
            if (uid == null) throw new Backend.Fail(1004, "账号不存在");
            setPwd(b, uid, q);
            return null;
        }, "oAuth/userVerify/resetPWD", "oAuth/userVerify/changePassword");
        b.on(q -> {
            setPwd(b, q.me(), q);
            return null;
        }, "oAuth/userVerify/setPWD");
        b.on(q -> {
            String me = q.me();
            if (!q.s("oldpassword").equals(b.user(me).get("password"))) throw new Backend.Fail(1005, "原密码错误");
            setPwd(b, me, q);
            return null;
        }, "oAuth/userVerify/changePWD");

        // ---- user info and profile ----
        b.on(q -> {
            String uid = q.s("uid", q.uid == null ? "" : q.uid);
            Map<String, Object> m = b.view(uid, q.uid);
            if (q.uid != null && !q.uid.equals(uid)) b.visitLog.put(uid + ">" + q.uid, Backend.now());
            if (!q.s("rid").isEmpty()) m.putAll(RoomRoutes.roleIn(b, q.i("rid"), uid)); // the user card in a room
            m.put("total_check_visit_num", b.visitLog.keySet().stream().filter(k -> k.startsWith(uid + ">")).count());
            m.put("gift_medal_info", StoreRoutes.medal(b, uid));
            return m;
        }, "ucenter/user/newGetUserInfo", "ucenter/user/getCenterInfo");
        b.on(q -> {
            String uid = q.need("uid", "缺少uid");
            Map<String, Object> m = b.view(uid, q.uid);
            m.putAll(RoomRoutes.roleIn(b, q.i("rid"), uid));
            return m;
        }, "ucenter/user/getUserInfoInRoom");
        b.on(q -> {
            String me = q.me();
            Map<String, Object> u = b.user(me);
            for (Map.Entry<String, String> e : q.p.entrySet()) {
                String k = e.getKey();
                if (k.equals("token") || k.equals("uid") || k.equals("password") || k.equals("phone") || k.equals("sign")
                        || k.equals("timestamp")) continue;
                if (k.equals("nickname") && e.getValue().trim().isEmpty()) throw new Backend.Fail(1008, "昵称不能为空");
                if (!k.equals("headimage")) u.put(k, e.getValue());
            }
            if (!q.s("headimage").isEmpty()) { // empty: the avatar stays (set by its upload)
                u.put("headimage", b.fileUrl(q.s("headimage")));
                u.put("headimage500", u.get("headimage"));
            }
            if (q.p.containsKey("birthday")) u.put("age", age(q.s("birthday")));
            if (!String.valueOf(u.get("nickname")).isEmpty() && !"0".equals(String.valueOf(u.get("sex")))) u.put("is_perfect", 1);
            return b.view(me, me);
        }, "ucenter/user/updateUserInfo");
        b.on(q -> {
            String me = q.me();
            String sig = Backend.hex(24);
            Backend.USER_SIGS.put(sig, me);
            Map<String, Object> m = b.view(me, me);
            m.put("txImSign", sig);
            return m;
        }, "ucenter/user/getUserSign");
        b.on(q -> {
            String sex = q.s("sex", "1");
            String name = ("2".equals(sex) ? "小雨" : "星河") + Backend.code(4);
            return Backend.map("username", name, "nickname", name, "head_img", b.url() + "/static/avatar_" + sex + ".png");
        }, "ucenter/user/randomUsernameAndHead");
        b.on(q -> {
            String me = q.me();
            b.user(me).put("label_ids", q.s("label_ids"));
            return null;
        }, "chara/userLabel/updateUserLabel");
        b.on(q -> {
            Set<String> mine = new HashSet<>(Arrays.asList(String.valueOf(q.uid == null ? "" : b.user(q.uid).get("label_ids")).split(",")));
            List<Object> groups = new ArrayList<>();
            String[][] all = {{"性格", "1:开朗", "2:温柔", "3:幽默"}, {"爱好", "4:唱歌", "5:游戏", "6:旅行"}};
            for (String[] g : all) {
                List<Object> items = new ArrayList<>();
                List<Integer> sel = new ArrayList<>();
                for (int i = 1; i < g.length; i++) {
                    String[] kv = g[i].split(":");
                    boolean s = mine.contains(kv[0]);
                    if (s) sel.add(Integer.parseInt(kv[0]));
                    items.add(Backend.map("id", Integer.parseInt(kv[0]), "name", kv[1], "title", kv[1], "label_name", kv[1], "selected", s));
                }
                groups.add(Backend.map("title", g[0], "list", items, "selectsList", sel));
            }
            return groups;
        }, "chara/userLabel/getNewLabelList");
        b.on(q -> Arrays.asList(Backend.map("name", "互联网", "short_name", "IT", "color", "#4A90E2", "children", Arrays.asList("程序员", "产品经理")),
                Backend.map("name", "学生", "short_name", "学", "color", "#7ED321", "children", Arrays.asList("大学生", "研究生"))),
                "ucenter/user/getOccupationList");
        b.on(q -> Backend.map("prologue", b.user(q.me()).getOrDefault("prologue", "")), "ucenter/user/getPrologue");
        b.on(q -> {
            String uid = q.p.containsKey("other_uid") ? q.s("other_uid") : q.me();
            Map<String, Object> u = b.user(uid);
            return Backend.map("confinfo", Backend.map("folding_stranger_messages", conf(u, "folding_stranger_messages"),
                    "refuse_stranger_chat", conf(u, "refuse_stranger_chat"), "allow_followed_into_room", conf(u, "allow_followed_into_room")),
                    "is_friend", q.uid != null && b.friends(q.uid).contains(uid) ? 1 : 0, "match_switch", conf(u, "match_switch"));
        }, "ucenter/userconf/commonConfs");
        b.on(q -> {
            String t = q.need("type", "缺少type");
            b.user(q.me()).put("conf_" + CONF_TYPES.getOrDefault(t, t), q.s("status", "0"));
            return null;
        }, "ucenter/userconf/updateCommon");
        b.on(q -> {
            Map<String, Object> u = b.user(q.me());
            String pwd = q.s("youngsters_pwd", q.s("password", q.s("pwd"))), t = q.s("type", q.s("status"));
            if ("1".equals(t) || "open".equals(t) || !u.containsKey("young_pwd")) {
                if (pwd.isEmpty()) throw new Backend.Fail(1009, "请输入密码");
                u.put("young_pwd", pwd);
                u.put("young_mode", 1);
            } else {
                if (!pwd.equals(u.get("young_pwd"))) throw new Backend.Fail(1010, "密码错误");
                u.put("young_mode", 0);
            }
            return null;
        }, "ucenter/userconf/openOrCloseYoungsters");
        b.on(q -> {
            Object pwd = b.user(q.me()).get("young_pwd");
            if (pwd == null || !pwd.equals(q.s("password", q.s("pwd")))) throw new Backend.Fail(1010, "密码错误");
            return null;
        }, "ucenter/userconf/checkYoungPwd");
        b.on(q -> Backend.map("is_open", q.uid == null ? 0 : b.user(q.uid).getOrDefault("young_mode", 0), "is_youngster",
                q.uid == null ? 0 : b.user(q.uid).getOrDefault("young_mode", 0), "status", q.uid == null ? 0 : b.user(q.uid).getOrDefault("young_mode", 0)),
                "ucenter/userconf/youngsterIndex", "ucenter/userconf/getYoungsters");
        b.on(q -> {
            Map<String, Object> u = b.user(q.s("uid", q.uid));
            String url = b.url() + "/share?uid=" + u.get("uid");
            return Backend.map("uid", u.get("uid"), "title", "一起来玩", "content", "邀请你加入", "url", url, "download_url", url, "image", "", "qrcode_url", url,
                    "invite_code", u.get("uid"), "nickname", u.get("nickname"), "headimage", u.get("headimage"));
        }, "ucenter/user/getShareInfo");
        b.on(q -> {
            b.user(q.me()).put("tpns_token", q.s("tpns_token", q.s("token")));
            return null;
        }, "ucenter/tpns/bindAccount");
        b.on(q -> {
            b.user(q.me()).put("inviter_code", q.need("code", "请输入邀请码"));
            return null;
        }, "task/taskCenter/bindCode");
        b.on(q -> {
            String kind = q.path.contains("Album") ? "album" : q.i("type") == 2 && q.path.contains("userSound") ? "dynamic-voice"
                    : q.path.split("/")[0] + "-" + (q.path.startsWith("chara") ? q.path.split("/")[1] : q.s("type", "file"));
            List<Object> l = new ArrayList<>();
            for (String suffix : q.s("suffix", "jpg").split(","))
                l.add(b.uploadToken(q.uid, "upload/" + kind + "/" + Backend.hex(8) + "." + suffix.trim().replace(".", "")));
            return l;
        }, "common/uploadImage/getImageUploadToken", "dynamic/photo/getUploadToken", "dynamic/photo/uploadAlbumToken",
                "dynamic/video/getUploadToken", "chara/userSound/getUploadUserSoundToken", "chara/userVideo/getUploadUserVideoToken",
                "room/roomBackImg/getUploadRoomBackImgToken");

        // ---- misc user endpoints ----
        b.on(q -> Arrays.asList(Backend.map("id", 1, "name", "色情低俗"), Backend.map("id", 2, "name", "辱骂攻击"), Backend.map("id", 3, "name", "诈骗广告"),
                Backend.map("id", 4, "name", "政治敏感"), Backend.map("id", 5, "name", "其他")), "ucenter/reportBlack/reportType");
        b.on(q -> {
            b.reports.add(Backend.map("kind", q.path, "by", q.me(), "params", new HashMap<>(q.p), "time", Backend.now()));
            Backend.log("report from " + q.uid + " on /" + q.path + ": " + q.p);
            return new ArrayList<>();
        }, "ucenter/reportBlack/reportMessage");
        b.on(q -> Backend.map("open_heartbeat_wait_time", 30, "is_popup", "0"), "ucenter/chat/fateConfig");
        b.on(q -> { // the main screen's check (replaces the shared youngster route for this path): youth screen or prompt
            boolean open = q.uid != null && Integer.valueOf(1).equals(b.user(q.uid).get("young_mode"));
            return Backend.map("is_open", open ? 1 : 0, "status", open ? 1 : 0, "is_open_youngsters", open, "is_show_youngsters", b.youngPrompt && !open);
        }, "ucenter/userconf/getYoungsters");
        b.on(q -> {
            Map<String, Object> u = b.user(q.s("uid", q.uid));
            Object url = u.get("user_sound");
            return Backend.map("sound_url", url, "status", url == null ? 0 : 1, "duration", u.get("duration"));
        }, "chara/userSound/getUserSound");
        b.on(q -> Backend.map("content", "今天的风很温柔，适合说一句晚安。", "title", "录一段声音", "list",
                Arrays.asList("今天的风很温柔，适合说一句晚安。", "很高兴认识你，愿你每天都开心。")), "chara/userSound/getSoundCopywriting");
        b.on(q -> {
            Map<String, Object> u = b.user(q.s("uid", q.uid));
            String url = String.valueOf(u.getOrDefault("user_video", ""));
            return Backend.map("video_url", url, "url", url, "status", url.isEmpty() ? 0 : 1, "cover", "");
        }, "chara/userVideo/getUserVideo");
        b.on(q -> {
            b.user(q.me()).put("user_video", "");
            return null;
        }, "chara/userVideo/deleteUserVideo");
        b.on(q -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String id : q.s("ids").split(",")) {
                if (!b.users.containsKey(id.trim())) continue;
                Map<String, Object> u = b.user(id.trim());
                m.put(id.trim(), Backend.map("sex", u.get("sex"), "isBlack", q.uid != null && b.set(b.blacks, q.uid).contains(id.trim()) ? 1 : 0,
                        "logout", 0, "user_room_status", u.containsKey("user_track_rid") ? 1 : 0, "user_track_rid", u.getOrDefault("user_track_rid", 0),
                        "room_type_track", 1, "intimacy", "0", "city", u.get("city"), "vip", 0, "heartbeat", "0",
                        "isFriend", q.uid != null && b.friends(q.uid).contains(id.trim()) ? "1" : "0", "isNew", "0"));
            }
            return m;
        }, "ucenter/user/getUserConInfo");
        b.on(q -> {
            Map<String, Object> u = b.user(q.need("fuid", "缺少用户"));
            Object rid = u.get("user_track_rid");
            RoomRoutes.Room r = rid == null ? null : b.rooms.get(((Number) rid).intValue());
            return Backend.map("room_type", 1, "user_track_show_rid", r == null ? "" : String.valueOf(r.shortRid), "user_room_status", r == null ? 0 : 1,
                    "user_track_rid", r == null ? 0 : r.rid, "room_phone_hall_poster", r == null ? "" : r.cover,
                    "room_mobile_live_title", r == null ? "" : r.title, "room_hot_value", r == null ? 0 : r.hot);
        }, "ucenter/user/getFriendRoomInfo");
        b.on(q -> Backend.map("is_show", "0", "show_time", 0), "ucenter/chat/chatflowcheck");
        b.on(q -> new ArrayList<>(), "ucenter/chat/chatReadListCheck");
        b.on(q -> Backend.map("main_page_bottom_right_floating", q.uid == null || b.user(q.uid).containsKey("monthly_card") ? new ArrayList<>()
                : Collections.singletonList(Backend.map("icon_url", b.url() + "/static/monthly_card.png", "jump_url", "", "type", "monthly_card", "jump_type", 1)), "trumpet_num",
                String.valueOf(b.props.getOrDefault(q.s("uid"), new HashMap<>()).getOrDefault("100015", 0))), "ucenter/user/getUserOtherInfo");
        b.on(q -> Backend.map("is_show", 0), "activity/activityList/isShowEntrance");
        b.on(q -> Backend.map("pub_notice", "欢迎来到直播间，请文明聊天。"), "common/appConf/enterRoomConf");
        b.on(q -> {
            Map<String, Object> u = b.user(q.me());
            u.put("realname", q.need("name", "请输入姓名"));
            String id = q.need("idNo", "请输入身份证号").toUpperCase();
            boolean wellFormed = id.matches("\\d{17}[\\dX]");
            int sum = 0;
            for (int i = 0; wellFormed && i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
            if (!wellFormed || "10X98765432".charAt(sum % 11) != id.charAt(17)) throw new Backend.Fail(1017, "身份证号码格式错误");
            u.put("idno", id);
            String face = Backend.hex(8);
            u.put("face_id", face);
            return Backend.map("faceId", face, "face_id", face, "certifyId", face, "orderNo", face, "order_no", face);
        }, "ucenter/auth/getFaceId");
        b.on(q -> {
            Map<String, Object> u = b.user(q.me());
            if (!u.containsKey("face_id")) throw new Backend.Fail(1014, "请先提交实名信息");
            // Both real-name flags are set as soon as getFaceId has stored a face_id, with no face
            // comparison or identity lookup.
            u.put("is_realname_auth", "1");
            u.put("is_realperson_auth", "1");
            return null;
        }, "ucenter/auth/syncRealnameAuth");
        b.on(q -> {
            Backend.log("crash log uploaded: " + q.files.keySet() + " " + q.files.values().stream().mapToInt(x -> x.length).sum() + " bytes");
            return "ok";
        }, "app/deviceLog/iosCollapseLog");
        b.on(q -> {
            List<Object> l = new ArrayList<>();
            for (Map.Entry<String, byte[]> e : q.files.entrySet()) {
                String key = "file/" + Backend.hex(8) + "-" + e.getKey();
                b.files.put(key, e.getValue());
                String url = b.url() + "/" + key;
                l.add(Backend.map("url", url, "src", url, "path", url, "img_path", url, "key", key, "msg_key", key, "size", e.getValue().length));
            }
            if (l.isEmpty()) throw new Backend.Fail(1015, "请选择文件");
            return l;
        }, "common/uploadImage/uploadPhoto", "common/uploadImage/uploadReadDestroyImg");
        b.on(q -> {
            b.user(q.me()).put("popwin_" + q.s("window_type"), Backend.now());
            return null;
        }, "common/mobileartist/setAppPopWindowStatus");
    }

    static final Map<String, String> CONF_TYPES = Map.of("1", "refuse_stranger_chat", "2", "allow_followed_into_room", "3", "folding_stranger_messages");

    static Object conf(Map<String, Object> u, String k) { return String.valueOf(u.getOrDefault("conf_" + k, "0")); }

    static Map<String, Object> config(Backend b) {
        List<Object> tabs = new ArrayList<>();
        for (String[] t : RoomRoutes.TABS) tabs.add(Backend.map("room_tab", t[0], "room_tab_title", t[1], "dark", "", "light", ""));
        Map<String, Object> pay = Backend.map("id", "1", "pay_channel", "1", "pay_third", "1", "is_use", "1", "pay_type", "1");
        return Backend.map("assistant_uid", 9000000, "activity_uid", 9000001, "anchor_assistant_uid", 9000002, "redpack", 1, "anchor_revenue", 1,
                "gift_lock_level", 0, "list_entry", 1, "sign_window", 0, "is_use_h5_recharge", 0, "open_heartbeat_wait_time", 30,
                "customer_service", Backend.map("qq", "10000", "service_time", "09:00-21:00"),
                "pay_type", Backend.map("zfb", pay, "wx", Backend.map("id", "2", "pay_channel", "2", "pay_third", "1", "is_use", "1", "pay_type", "2")), "room_tab", tabs, "theme", null,
                "chat_ip", "127.0.0.1", "chat_port", b.chatPort());
    }

    /** The phone a one-key login token stands for (the carrier's answer). */
    static String oneKeyPhone(Backend b, Backend.Req q) {
        // The phone comes from the local oneKey map filled by the test, not from a query to the
        // carrier, so an unknown token always fails with 1016.
        String phone = b.oneKey.get(q.s("accesstoken"));
        if (phone == null) throw new Backend.Fail(1016, "一键登录失败，请使用其他方式登录");
        return phone;
    }

    static void checkCode(Backend b, String phone, String code) {
        String want = b.sms.get(phone);
        if (want == null || !want.equals(code.trim())) throw new Backend.Fail(1011, "验证码错误");
        b.sms.remove(phone);
    }

    static void setPwd(Backend b, String uid, Backend.Req q) {
        String p1 = q.need("pwd1", "请输入密码");
        if (!p1.equals(q.s("pwd2"))) throw new Backend.Fail(1012, "两次密码不一致");
        if (p1.length() < 6) throw new Backend.Fail(1013, "密码至少6位");
        b.user(uid).put("password", p1);
        b.user(uid).put("issetpass", 1);
    }

    static Map<String, Object> loggedIn(Backend b, String uid) {
        Map<String, Object> u = b.user(uid);
        if ("0".equals(String.valueOf(u.get("status")))) throw new Backend.Fail(4116, "账号已封禁", Backend.map("block_time", u.get("block_time"),
                "nickname", u.get("nickname"), "uid", uid, "helper", "800000000", "work_time", "9:00-18:00")); // the ban and support contact BanUserDialog shows
        Map<String, Object> m = b.view(uid, uid);
        m.put("token", b.login(uid));
        m.put("is_new_user", "0".equals(String.valueOf(u.get("is_perfect"))) ? 1 : 0);
        return m;
    }

    static int age(String birthday) {
        try {
            int y = Integer.parseInt(birthday.substring(0, 4));
            return Calendar.getInstance().get(Calendar.YEAR) - y;
        } catch (Exception e) {
            return 0;
        }
    }
}
