/*
 * Registers HTTP routes on the AppServer for log-in by SMS code or by a Weibo or WeChat id,
 * account binding, profiles, follows and friends, the black list, per-friend settings, reports,
 * feedback and the people lists. Each route answers with AppServer's ok or fail maps, and register
 * also sets up the group and square routes. Records are maps in Store tables and are changed in
 * place. auth rejects a call that has no user for its token, with code 6 or the code it is given,
 * while open falls back to the user named by an id parameter or to nobody. People lists pass
 * through shown, which filters users, then nearest, which sorts them by great-circle distance,
 * then page. Verification codes are only printed to standard output, and the QR picture is a PNG
 * of block digits showing the user's id.
 */
package com.zl5555.server;

import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static com.zl5555.server.AppServer.fail;
import static com.zl5555.server.AppServer.ok;

/**
 * Handlers of the server stand-in for the paths of api.HttpUtils.getUrl (action number in each
 * comment): log-in, profiles, follows and friends, black list, reports, feedback, account
 * binding, settings and the home page's people lists; groups are in {@link GroupRoutes}, posts
 * in {@link SquareRoutes}. This class also holds the helpers the three share.
 */
class SocialRoutes {

    /** A handler that also gets the caller (null where the path allows an unknown one). */
    interface H {
        Object handle(AppServer.Req req, Map<String, Object> me) throws Exception;
    }

    static final String EXPIRED = "登录会话过期,请重新登录";
    private static final SecureRandom RANDOM = new SecureRandom();

    final AppServer server;
    final Store db;

    SocialRoutes(AppServer server) {
        this.server = server;
        this.db = server.store;
    }

    static void register(AppServer server) {
        new SocialRoutes(server).social();
        new GroupRoutes(server).groups();
        new SquareRoutes(server).square();
    }

    /** A path that needs a valid token; without one it answers errorCode 6 (HttpUtils.doPost). */
    void auth(String path, H h) {
        auth(path, 6, h);
    }

    /** Same, with the failure code the caller's HttpUtils method checks (401 for doPost1). */
    void auth(String path, int failCode, H h) {
        server.route(path, req -> {
            Map<String, Object> me = req.user();
            return me == null ? fail(failCode, EXPIRED) : h.handle(req, me);
        });
    }

    /**
     * A path that the app calls with HttpUtils.doPost and no token (doPost sends no header): the
     * caller is the token's user if a token comes, else the user named by the id parameter, or
     * nobody.
     */
    void open(String path, String idParam, H h) {
        server.route(path, req -> {
            Map<String, Object> me = req.user();
            if (me == null && idParam != null) me = db.byId("users", req.get(idParam));
            return h.handle(req, me);
        });
    }

    private void social() {
        open("api/user/getVerificationCode", null, (req, me) -> sendCode(req.get("phone", ""), req.get("type", "1"))); // 2
        open("api/user/login", null, (req, me) -> { // 1
            String phone = req.get("cellPhone", "");
            if (!checkCode(phone, "1", req.get("code"))) return fail(1, "验证码错误");
            Map<String, Object> u = db.find("users", "phone", phone);
            return loginReply(u != null ? u : newUser("phone", phone));
        });
        open("api/sina/wbLogin", null, (req, me) -> openIdLogin("wbId", req.get("wbId"))); // 98
        open("api/wx/wxLogin", null, (req, me) -> openIdLogin("wxId", req.get("code"))); // 99
        auth("api/user/logout", (req, me) -> { // 6
            db.logout(req.token());
            return ok(null);
        });
        auth("api/account/status", (req, me) -> ok(map("phoneStatus", bound(me, "phone"), // 101
                "wbStatus", bound(me, "wbId"), "wxStatus", bound(me, "wxId"))));
        auth("api/account/phone", (req, me) -> { // 102
            String phone = req.get("phone", "");
            if (!checkCode(phone, req.get("type", "2"), req.get("code"))) return fail(1, "验证码错误");
            return bind(me, "phone", phone, "0");
        });
        auth("api/account/wb", (req, me) -> bind(me, "wbId", req.get("wbId"), req.get("status", "0"))); // 103
        auth("api/account/wx", (req, me) -> bind(me, "wxId", req.get("code"), req.get("status", "0"))); // 104

        open("api/users/getHobby", null, (req, me) -> ok(map("hobbys", db.table("hobbies")))); // 3
        open("api/users/jobList", null, (req, me) -> ok(map("jobs", db.table("jobs")))); // 70
        auth("api/users/changeUser", 401, (req, me) -> { // 4
            if (req.params.containsKey("nickName") && req.get("nickName", "").trim().isEmpty()) {
                return fail(1, "请输入昵称");
            }
            String invite = req.get("inviteCode", "").trim(); // the inviter's code, typed on the profile screen
            if (!invite.isEmpty() && me.get("inviterCode") == null) {
                Map<String, Object> inviter = db.find("users", "inviteCode", invite);
                if (inviter == null || same(inviter, me)) return fail(1, "邀请码无效");
                me.put("inviterCode", invite);
                me.put("inviteTime", now());
            }
            copy(req, me, "headPic", "sex", "birthday", "nickName", "sign", "job", "address",
                    "provinceCode", "cityCode", "properCode");
            if (req.get("sign") == null && req.get("remarks") != null) me.put("sign", req.get("remarks"));
            if (req.params.containsKey("category")) me.put("hobbies", list(req, "category"));
            if (!req.get("address", "").isEmpty() && req.get("cityCode") != null) joinCommunity(me, req);
            return ok(null);
        });
        auth("api/users/viewOthers", (req, me) -> { // 17
            Map<String, Object> u = db.byId("users", req.get("userId"));
            if (u == null) return fail(1, "用户不存在");
            List<Map<String, Object>> album = new ArrayList<>(), posts = db.where("dynamics", "userId", u.get("id"));
            for (int i = posts.size() - 1; i >= 0; i--) {
                if ("2".equals(s(posts.get(i).get("type")))) continue;
                for (String p : s(posts.get(i).get("photos")).split(",")) if (!p.isEmpty()) album.add(map("media", p));
            }
            Map<String, Object> view = map("uid", u.get("uid"), "nickName", u.get("nickName"),
                    "headPic", u.get("headPic"), "cover", u.get("cover"), "sign", u.get("sign"), "age", age(u),
                    "sex", s(u.get("sex")), "isFollow", same(me, u) ? "2" : follows(me, u) ? "1" : "0",
                    "albumList", album);
            return ok(map("user", view));
        });
        auth("api/users/getUserDetail", (req, me) -> { // 18
            Map<String, Object> u = db.byId("users", req.get("userId"));
            if (u == null) return fail(1, "用户不存在");
            List<String> names = new ArrayList<>();
            for (String id : strings(u.get("hobbies"))) {
                Map<String, Object> h = db.byId("hobbies", id);
                if (h != null) names.add(s(h.get("name")));
            }
            return ok(map("user", map("sex", s(u.get("sex")), "hometown", first(u.get("city"), u.get("address")),
                    "job", s(u.get("job")), "star", star(u), "hobby", String.join(",", names))));
        });
        auth("api/users/my", (req, me) -> ok(map("user", map("uid", me.get("uid"), // 65
                "nickName", me.get("nickName"), "headPic", me.get("headPic"),
                "friendCount", String.valueOf(friends(me).size()),
                "groupCount", String.valueOf(db.where("members", "userId", me.get("id")).size()),
                "followCount", String.valueOf(db.where("follows", "userId", me.get("id")).size()),
                "fanCount", String.valueOf(db.where("follows", "otherId", me.get("id")).size())))));
        auth("api/users/invisibility", (req, me) -> { // 112
            me.put("visible", req.get("invisibility", "2"));
            return ok(null);
        });
        auth("api/qrcode/generateQRcode", (req, me) -> ok(map("encode2", // 73
                "data:image/png;base64," + Base64.getEncoder().encodeToString(idPicture(s(me.get("id")))))));
        open("api/home/setUserMassage", "userId", (req, me) -> { // 105
            if (me == null) return fail(6, EXPIRED);
            me.put("lng", Double.valueOf(req.get("longitude", "0")));
            me.put("lat", Double.valueOf(req.get("latitude", "0")));
            return ok(null);
        });

        auth("api/users/follow", (req, me) -> follow(me, req.get("otherId"), "0".equals(req.get("status")))); // 9528
        auth("api/qrcode/followaddfriend", (req, me) -> follow(me, req.get("friendId"), true)); // 38
        auth("api/qrcode/removeFriend", (req, me) -> follow(me, req.get("friendId"), false)); // 39
        auth("api/follow/list", (req, me) -> peopleList(req, // 40
                users(db.where("follows", "userId", me.get("id")), "otherId")));
        auth("api/follow/fans", (req, me) -> peopleList(req, // 66
                users(db.where("follows", "otherId", me.get("id")), "userId")));
        auth("api/users/getuserfriend", (req, me) -> peopleList(req, friends(me))); // 41, 55

        auth("api/user/black/list", (req, me) -> { // 32
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> u : users(db.where("blacks", "userId", me.get("id")), "blackId")) {
                rows.add(map("userId", u.get("id"), "nickName", u.get("nickName"), "headPic", u.get("headPic")));
            }
            return ok(map("list", page(req, rows)));
        });
        auth("api/qrcode/addblackuser", (req, me) -> { // 48
            Map<String, Object> u = db.byId("users", req.get("blackId"));
            if (u == null || same(me, u)) return fail(1, "用户不存在");
            if (blocked(me, u)) return fail(1, "已在黑名单中");
            db.insert("blacks", map("userId", me.get("id"), "blackId", u.get("id"), "createDate", now()));
            return ok(null);
        });
        auth("api/user/black/out", (req, me) -> db.delete("blacks", // 72
                r -> eq(r.get("userId"), me.get("id")) && eq(r.get("blackId"), req.get("targetId")))
                ? ok(null) : fail(1, "该用户不在黑名单中"));
        auth("api/qrcode/selectSetting", (req, me) -> { // 88
            Map<String, Object> set = setting(me, req.get("friendId"));
            return ok(map("shield", set == null ? "1" : set.get("shield")));
        });
        auth("api/qrcode/updateSetting", (req, me) -> { // 89
            Map<String, Object> set = setting(me, req.get("friendId"));
            if (set == null) {
                set = db.insert("settings", map("userId", me.get("id"), "friendId", req.get("friendId")));
            }
            set.put("shield", req.get("status", "1"));
            set.put("type", req.get("type", "1"));
            return ok(null);
        });

        open("api/complain/getComplainList", null, (req, me) -> ok(map("complains", db.table("complains")))); // 87
        open("api/complain/addComplainRecord", null, (req, me) -> { // 86
            if (db.byId("users", req.get("userId")) == null) return fail(1, "被举报的用户不存在");
            Map<String, Object> r = db.insert("reports", new LinkedHashMap<>(req.params));
            r.remove("token");
            r.put("reporterId", me == null ? null : me.get("id"));
            r.put("createDate", now());
            return ok(null);
        });
        auth("api/other/insertSuggestion", (req, me) -> { // 100
            if (req.get("suggestion", "").trim().isEmpty()) return fail(1, "请输入反馈内容");
            db.insert("suggestions", map("userId", me.get("id"), "suggestion", req.get("suggestion"), "createDate", now()));
            return ok(null);
        });

        open("api/home/getUserByPage", "userId", (req, me) -> { // 5: pinned users above the pages, not again in them
            double[] from = origin(req, me);
            List<Map<String, Object>> sticky = new ArrayList<>();
            for (Map<String, Object> u : shown(me, u -> Boolean.TRUE.equals(u.get("sticky")))) sticky.add(userRow(u, from));
            return ok(map("sticky", sticky, "users", page(req, nearest(shown(me, u -> !Boolean.TRUE.equals(u.get("sticky"))), from))));
        });
        open("api/home/getUserLocation", null, (req, me) -> { // 50
            double[] from = origin(req, me);
            double km = Double.parseDouble(req.get("number", "10"));
            List<Map<String, Object>> rows = nearest(shown(me, u -> true), from);
            rows.removeIf(r -> r.get("distance") == null || Double.parseDouble(s(r.get("distance"))) > km);
            return ok(map("users", rows));
        });
        auth("api/user/selectUserByNameOrUid", (req, me) -> { // 84
            String key = req.get("message", "").trim();
            return ok(map("user", page(req, nearest(shown(me, u -> !key.isEmpty()
                    && (s(u.get("nickName")).contains(key) || key.equals(s(u.get("uid"))))), origin(req, me)))));
        });
        open("api/home/getAdvancedUserByPage", "userId", (req, me) -> { // 85
            double[] from = origin(req, me);
            int ageFrom = req.getInt("ageBegin", 0), ageTo = req.getInt("ageLast", 200);
            String star = req.get("star", ""), address = req.get("address", ""), job = req.get("job", ""), sex = req.get("sex", "");
            List<String> hobbies = list(req, "hobby");
            List<Map<String, Object>> rows = nearest(shown(me, u -> {
                int age = age(u).isEmpty() ? -1 : Integer.parseInt(age(u));
                return (ageFrom == 0 && ageTo == 200 || age >= ageFrom && age <= ageTo)
                        && (star.isEmpty() || star.equals(star(u)))
                        && (sex.isEmpty() || sex.equals(s(u.get("sex"))))
                        && (job.isEmpty() || job.equals(s(u.get("job"))))
                        && (address.isEmpty() || address.equals(s(u.get("cityCode"))) || s(u.get("city")).contains(address))
                        && (hobbies.isEmpty() || !Collections.disjoint(hobbies, strings(u.get("hobbies"))));
            }), from);
            if (!req.get("distance", "").isEmpty()) {
                double km = Double.parseDouble(req.get("distance"));
                rows.removeIf(r -> r.get("distance") != null && Double.parseDouble(s(r.get("distance"))) > km);
            }
            Map<String, Object> reply = ok(map("users", page(req, rows)));
            reply.put("msg", rows.isEmpty() ? "没有找到符合条件的用户" : "找到" + rows.size() + "位用户");
            return reply;
        });
    }

    // ---------- log-in and accounts ----------

    private Object sendCode(String phone, String type) {
        if (!phone.matches("1\\d{10}")) return fail(1, "请输入正确的手机号码");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        db.delete("codes", r -> eq(r.get("phone"), phone) && eq(r.get("type"), type));
        db.insert("codes", map("phone", phone, "type", type, "code", code, "time", now()));
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return ok(null);
    }

    /** A code matches once, within 10 minutes of being sent. */
    private boolean checkCode(String phone, String type, String code) {
        Predicate<Map<String, Object>> match = r -> eq(r.get("phone"), phone) && eq(r.get("type"), type)
                && eq(r.get("code"), code) && now() - millis(r.get("time")) < 600_000;
        return code != null && db.delete("codes", match);
    }

    private Map<String, Object> newUser(String key, String value) {
        Map<String, Object> u = db.insert("users", map(key, value, "nickName", "", "headPic", "", "sex", "",
                "birthday", "", "sign", null, "visible", "2", "hobbies", new ArrayList<>()));
        u.put("uid", String.valueOf(100000 + Long.parseLong(s(u.get("id")))));
        u.put("inviteCode", u.get("uid"));
        return u;
    }

    private Object openIdLogin(String key, String value) {
        if (value == null || value.isEmpty()) return fail(1, "授权失败");
        Map<String, Object> u = db.find("users", key, value);
        return loginReply(u != null ? u : newUser(key, value));
    }

    /** The log-in body (UserLoginData / LoginSuccessBean): token, userId, user, community. */
    private Object loginReply(Map<String, Object> u) {
        Map<String, Object> c = u.get("communityId") == null ? null : db.byId("communities", u.get("communityId"));
        return ok(map("token", db.login(u.get("id")), "userId", u.get("id"),
                "user", map("uid", u.get("uid"), "userName", first(u.get("phone"), u.get("uid")),
                        "nickName", u.get("nickName"), "headPic", u.get("headPic"), "birthday", u.get("birthday"),
                        "sign", u.get("sign"), "sex", u.get("sex")),
                "community", c == null ? null : map("id", c.get("id"), "communityName", c.get("communityName"),
                        "uniqueId", c.get("uniqueId"), "desImages", c.get("desImages"))));
    }

    /**
     * Joins the community picked on the profile or the switch screen, named "address" in the
     * region of "provinceCode", "cityCode" and "properCode" (the district): found by name (and
     * city, when one comes) in table "communities", or added there. Returns the community.
     */
    Map<String, Object> joinCommunity(Map<String, Object> me, AppServer.Req req) {
        String name = req.get("address", "");
        Map<String, Object> c = db.first("communities", r -> eq(r.get("communityName"), name)
                && (req.get("cityCode", "").isEmpty() || eq(r.get("cityCode"), req.get("cityCode"))));
        if (c == null) {
            c = db.insert("communities", map("communityName", name, "provinceCode", req.get("provinceCode"),
                    "cityCode", req.get("cityCode"), "properCode", req.get("properCode"), "desImages", ""));
            c.put("uniqueId", "community" + c.get("id"));
        }
        me.put("communityId", c.get("id"));
        return c;
    }

    private static String bound(Map<String, Object> u, String key) {
        return s(u.get(key)).isEmpty() ? "0" : "1";
    }

    /** Binds (status "0") or unbinds (status "1") a way of logging in; one must stay. */
    private Object bind(Map<String, Object> me, String key, String value, String status) {
        if ("1".equals(status)) {
            long left = Arrays.asList("phone", "wbId", "wxId").stream().filter(k -> !k.equals(key) && "1".equals(bound(me, k))).count();
            if (left == 0) return fail(1, "至少保留一种登录方式");
            me.remove(key);
            return ok(null);
        }
        if (value == null || value.isEmpty()) return fail(1, "授权失败");
        Map<String, Object> other = db.find("users", key, value);
        if (other != null && !same(other, me)) return fail(1, "该账号已绑定其他用户");
        me.put(key, value);
        return ok(null);
    }

    // ---------- follows, friends, settings ----------

    private Object follow(Map<String, Object> me, String otherId, boolean on) {
        Map<String, Object> other = db.byId("users", otherId);
        if (other == null) return fail(1, "用户不存在");
        if (same(me, other)) return fail(1, "不能关注自己");
        if (on && !follows(me, other)) {
            db.insert("follows", map("userId", me.get("id"), "otherId", other.get("id"), "createDate", now()));
        } else if (!on) {
            db.delete("follows", r -> eq(r.get("userId"), me.get("id")) && eq(r.get("otherId"), other.get("id")));
        }
        return ok(null);
    }

    boolean follows(Map<String, Object> a, Map<String, Object> b) {
        return db.first("follows", r -> eq(r.get("userId"), a.get("id")) && eq(r.get("otherId"), b.get("id"))) != null;
    }

    /** Friends are mutual follows. */
    List<Map<String, Object>> friends(Map<String, Object> me) {
        return users(db.where("follows", "userId", me.get("id")), "otherId").stream()
                .filter(u -> follows(u, me)).collect(Collectors.toList());
    }

    private boolean blocked(Map<String, Object> me, Map<String, Object> u) {
        return me != null && db.first("blacks", r -> eq(r.get("userId"), me.get("id")) && eq(r.get("blackId"), u.get("id"))) != null;
    }

    private Map<String, Object> setting(Map<String, Object> me, String friendId) {
        return db.first("settings", r -> eq(r.get("userId"), me.get("id")) && eq(r.get("friendId"), friendId));
    }

    /** One page of people (MineFriendListBean and the follow / fan beans), with the total. */
    private Object peopleList(AppServer.Req req, List<Map<String, Object>> people) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> u : people) {
            rows.add(map("friendId", u.get("id"), "userId", u.get("id"), "followId", u.get("id"),
                    "nickName", u.get("nickName"), "nickname", u.get("nickName"), "headPic", u.get("headPic"),
                    "sex", s(u.get("sex")), "age", age(u)));
        }
        return ok(map("friendcount", String.valueOf(rows.size()), "list", page(req, rows)));
    }

    // ---------- people lists ----------

    /** Users others may see: complete profiles, not hidden, not the caller, not blocked by him. */
    private List<Map<String, Object>> shown(Map<String, Object> me, Predicate<Map<String, Object>> test) {
        return db.where("users", u -> !s(u.get("nickName")).isEmpty() && !"1".equals(s(u.get("visible")))
                && !same(me, u) && !blocked(me, u) && test.test(u));
    }

    /** Where the caller is: Longitude / Latitude headers, else parameters, else his stored place. */
    private static double[] origin(AppServer.Req req, Map<String, Object> me) {
        String lng = first(req.headers.get("longitude"), req.get("longitude"));
        String lat = first(req.headers.get("latitude"), req.get("latitude"));
        if (lng.isEmpty() || lat.isEmpty()) {
            if (me == null || me.get("lat") == null || me.get("lng") == null) return null;
            return new double[]{((Number) me.get("lat")).doubleValue(), ((Number) me.get("lng")).doubleValue()};
        }
        return new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
    }

    /** Rows of the people beans, nearest first (users without a place last). */
    private List<Map<String, Object>> nearest(List<Map<String, Object>> users, double[] from) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> u : users) rows.add(userRow(u, from));
        rows.sort(Comparator.comparingDouble(r -> r.get("distance") == null ? Double.MAX_VALUE : Double.parseDouble(s(r.get("distance")))));
        return rows;
    }

    /** A user as HomePagePeopleBean's UsersBean reads him; distance in km. */
    Map<String, Object> userRow(Map<String, Object> u, double[] from) {
        String distance = null;
        if (from != null && u.get("lat") != null && u.get("lng") != null) {
            distance = String.format(Locale.US, "%.3f",
                    km(from[0], from[1], ((Number) u.get("lat")).doubleValue(), ((Number) u.get("lng")).doubleValue()));
        }
        return map("id", u.get("id"), "uid", u.get("uid"), "headPic", u.get("headPic"), "nickName", u.get("nickName"),
                "age", age(u), "sex", s(u.get("sex")), "distance", distance, "remarks", s(u.get("sign")));
    }

    // ---------- shared helpers ----------

    /** The great-circle distance in km between two places (degrees). */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String s(Object o) {
        String v = Store.str(o);
        return v == null ? "" : v;
    }

    static boolean eq(Object a, Object b) {
        return Objects.equals(Store.str(a), Store.str(b));
    }

    static boolean same(Map<String, Object> a, Map<String, Object> b) {
        return a != null && b != null && eq(a.get("id"), b.get("id"));
    }

    static String first(Object... values) {
        for (Object v : values) if (!s(v).isEmpty()) return s(v);
        return "";
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static long millis(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : 0;
    }

    static String date(Object millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis(millis)));
    }

    /** One page of rows; the app pages with pageNum / pageSize or with page / limit. */
    static <T> List<T> page(AppServer.Req req, List<T> rows) {
        return Store.page(rows, req.getInt("pageNum", req.getInt("page", 1)), req.getInt("pageSize", req.getInt("limit", 10)));
    }

    /** Copies the named parameters that came with the request onto the record. */
    static void copy(AppServer.Req req, Map<String, Object> rec, String... names) {
        for (String n : names) if (req.get(n) != null) rec.put(n, req.get(n));
    }

    /** A list parameter: a JSON array, or a comma-separated string. */
    static List<String> list(AppServer.Req req, String name) {
        JsonElement e = req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject().get(name) : null;
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) out.add(v.getAsString());
        } else {
            for (String v : req.get(name, "").split(",")) if (!v.trim().isEmpty()) out.add(v.trim());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<String> strings(Object list) {
        List<String> out = new ArrayList<>();
        if (list instanceof List) for (Object o : (List<Object>) list) out.add(s(o));
        return out;
    }

    /** The users that the rows name in the given field, in row order. */
    List<Map<String, Object>> users(List<Map<String, Object>> rows, String field) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> u = db.byId("users", r.get(field));
            if (u != null) out.add(u);
        }
        return out;
    }

    /** Age in years from the birthday (yyyy-MM-dd), "" when unknown. */
    static String age(Map<String, Object> u) {
        String b = s(u.get("birthday"));
        if (!b.matches("\\d{4}-\\d{2}-\\d{2}")) return "";
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - Integer.parseInt(b.substring(0, 4));
        int md = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
        if (md < Integer.parseInt(b.substring(5, 7)) * 100 + Integer.parseInt(b.substring(8, 10))) years--;
        return String.valueOf(Math.max(0, years));
    }

    private static final String[] STARS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final int[] STAR_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** The sign of the zodiac of the birthday, "" when unknown. */
    static String star(Map<String, Object> u) {
        String b = s(u.get("birthday"));
        if (!b.matches("\\d{4}-\\d{2}-\\d{2}")) return "";
        int m = Integer.parseInt(b.substring(5, 7)), d = Integer.parseInt(b.substring(8, 10));
        return STARS[d < STAR_DAYS[m - 1] ? m - 1 : m];
    }

    private static final int[] DIGITS = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};

    /**
     * A PNG that shows the user's id (what the app's scanner hands back) in block digits: no QR
     * encoder here, and the scanner is a stand-in too.
     */
    static byte[] idPicture(String id) throws IOException {
        int cell = 8, w = (id.length() * 4 + 3) * cell, h = 9 * cell;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int cx = x / cell - 2, cy = y / cell - 2, i = cx / 4, col = cx % 4;
                boolean on = cx >= 0 && cy >= 0 && cy < 5 && i < id.length() && col < 3 && Character.isDigit(id.charAt(i))
                        && (DIGITS[id.charAt(i) - '0'] >> (14 - cy * 3 - col) & 1) == 1;
                raw.write(on ? 0 : 255);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(head);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[]{8, 0, 0, 0, 0});
        chunk(png, "IHDR", head.toByteArray());
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(z)) {
            raw.writeTo(out);
        }
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
