package com.zl5555.server;

import com.zl5555.server.AppServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Handlers of the server stand-in for the community APIService paths: communities and members,
 * identity applications, notices and who read them, posts, invitations, platform messages,
 * adverts and group categories. Shop and wallet paths: ShopRoutes, WalletRoutes.
 * Tables: "communities" (data), "applications" (status "2" pending, "1" approved, "0" refused;
 * an approved one with cardType "0" makes its user an admin of the community), "notices"
 * ("readers": user ids), "platformMessages" and "adverts" (data); group categories are the groups' "groupTypes"; the
 * user's "communityId" says which community they are in.
 */
class CommunityRoutes extends CommunityBase {

    /** The square posts table, written by SocialRoutes; a community's posts are its members' posts. */
    static final String POSTS = "dynamics";
    private static final String[] APPLY_FIELDS = {"communityId", "communityName", "memberName", "cardType",
            "applyReason", "realName", "idCard", "picture", "phone"};

    static void register(AppServer server) {
        new CommunityRoutes(server).routes();
        new ShopRoutes(server).routes();
        new WalletRoutes(server).routes();
    }

    CommunityRoutes(AppServer server) {
        super(server);
    }

    @Override
    void routes() {
        server.route("api/community/queryGroupCategory", req -> ok(map("grouptype", db.table("groupTypes")))); // the categories groups carry (83)
        on("joinCommunity", this::join);
        on("queryAllCommunity", (req, me) -> {
            String code = req.get("cityCode", "-");
            Map<String, Object> counts = new LinkedHashMap<>();
            for (Map<String, Object> c : db.where("communities", c -> eq(c.get("cityCode"), code)
                    || eq(c.get("provinceCode"), code) || eq(c.get("properCode"), code))) {
                counts.put(str(c.get("communityName")), String.valueOf(members(id(c)).size()));
            }
            return ok(map("community", counts));
        });
        on("loadCommunity", (req, me) -> {
            Map<String, Object> c = db.byId("communities", req.get("communityId", str(me.get("communityId"))));
            if (c == null) return fail("社区不存在");
            List<Map<String, Object>> notices = notices(id(c));
            Map<String, Object> notice = notices.isEmpty() ? null : notices.get(0);
            return ok(map("isAdmin", isAdmin(me, id(c)) ? "1" : "0", "communityCount", String.valueOf(members(id(c)).size()),
                    "communityNotify", notice == null ? null : noticeView(notice),
                    "isRead", notice == null || readers(notice).contains(id(me)) ? "1" : "0",
                    "isName", application(me, id(c)) == null ? "0" : "1", "memberCard", cardName(me, id(c))));
        });
        on("queryCommunityMember", (req, me) -> {
            String cid = req.get("communityId", str(me.get("communityId")));
            List<Map<String, Object>> members = members(cid);
            List<Map<String, Object>> admins = members.stream().filter(u -> isAdmin(u, cid)).collect(Collectors.toList());
            members.removeAll(admins);
            return ok(map("admin", req.getInt("pageNum", 1) == 1 ? people(admins, cid) : null,
                    "user", people(page(req, members), cid)));
        });

        on("queryCommunityStatus", (req, me) -> ok(map("title", application(me, req.get("communityId")))));
        on("applyCommunity", (req, me) -> {
            if (db.byId("communities", req.get("communityId")) == null) return fail("社区不存在");
            if (application(me, req.get("communityId")) != null) return fail("您已提交过认证申请");
            Map<String, Object> a = map("userId", id(me), "status", "2", "cancelFlag", "0");
            copy(req, a, APPLY_FIELDS);
            a.put("cardName", "0".equals(a.get("cardType")) ? "管理员" : "认证住户");
            db.insert("applications", a);
            return ok(null);
        });
        on("updateCommunityApply", (req, me) -> {
            Map<String, Object> a = owned("applications", req.get("id"), me);
            if (a == null) return fail("认证申请不存在");
            if ("1".equals(req.get("cancelFlag"))) {
                db.delete("applications", r -> r == a);
                return ok(null);
            }
            copy(req, a, APPLY_FIELDS);
            a.put("cardName", "0".equals(a.get("cardType")) ? "管理员" : "认证住户");
            a.put("status", "2");
            return ok(null);
        });

        on("queryCommunityNotifyList", (req, me) -> ok(map("notitys",
                page(req, notices(str(me.get("communityId")))).stream().map(this::noticeView).collect(Collectors.toList()))));
        on("queryCommunityNotifyDetails", (req, me) -> {
            Map<String, Object> n = db.byId("notices", req.get("notifyId"));
            if (n == null) return fail("公告不存在或已删除");
            if (!readers(n).contains(id(me))) readers(n).add(id(me));
            return ok(map("notify", noticeView(n), "readcount", String.valueOf(readers(n).size())));
        });
        on("addCommunityNotify", (req, me) -> {
            String cid = req.get("communityId", str(me.get("communityId")));
            if (!isAdmin(me, cid)) return fail("只有社区管理员可以发布公告");
            if (req.get("title", "").isEmpty() && req.get("content", "").isEmpty()) return fail("请填写公告内容");
            Map<String, Object> n = map("communityId", cid, "userId", id(me), "createDate", String.valueOf(now()));
            copy(req, n, "type", "title", "content", "files");
            n.put("readers", new ArrayList<>(Collections.singletonList(id(me))));
            db.insert("notices", n);
            return ok(null);
        });
        on("deleteCommunityNotifyDetails", (req, me) -> {
            Map<String, Object> n = db.byId("notices", req.get("notifyId"));
            if (n == null) return fail("公告不存在或已删除");
            if (!isAdmin(me, n.get("communityId"))) return fail("只有社区管理员可以删除公告");
            db.delete("notices", r -> r == n);
            return ok(null);
        });
        on("queryCommunityNotifyRead", (req, me) -> {
            Map<String, Object> n = db.byId("notices", req.get("notifyId"));
            if (n == null) return fail("公告不存在或已删除");
            String cid = str(n.get("communityId"));
            List<Map<String, Object>> members = members(cid);
            List<Map<String, Object>> read = members.stream().filter(u -> readers(n).contains(id(u))).collect(Collectors.toList());
            members.removeAll(read);
            return ok(map("people", people(page(req, "2".equals(req.get("status")) ? read : members), cid),
                    "readCount", String.valueOf(read.size()), "unreadCount", String.valueOf(members.size())));
        });

        on("queryCommunityDynamic", (req, me) -> {
            String cid = req.get("communityId", str(me.get("communityId")));
            List<Map<String, Object>> posts = newest(db.where(POSTS, p -> {
                Map<String, Object> u = db.byId("users", p.get("userId"));
                return u != null && cid != null && eq(u.get("communityId"), cid);
            }), "createDate");
            return ok(map("list", page(req, posts).stream().map(p -> {
                Map<String, Object> u = db.byId("users", p.get("userId"));
                return map("id", id(p), "userId", str(p.get("userId")), "nickName", u.get("nickName"), "headPic", u.get("headPic"),
                        "content", p.get("content"), "files", p.containsKey("files") ? p.get("files") : p.get("photos"),
                        "createDate", str(p.get("createDate")));
            }).collect(Collectors.toList())));
        });
        on("queryInviteInfoData", (req, me) -> {
            String code = str(me.get("inviteCode"));
            List<Map<String, Object>> invited = code == null ? new ArrayList<>()
                    : newest(db.where("users", "inviterCode", code), "inviteTime");
            double gold = db.where("walletRecords", r -> eq(r.get("userId"), id(me)) && eq(r.get("type"), "5")
                    && eq(r.get("rechargeConsume"), "1")).stream().mapToDouble(r -> num(r.get("chargeAmount"))).sum();
            return ok(map("inviteInfo", map("inviteCode", code, "totalFee", String.valueOf((long) gold),
                    "personCount", String.valueOf(invited.size()), "list", invited.stream().map(u -> map("nickName", u.get("nickName"),
                            "inviteTime", (long) num(u.get("inviteTime")))).collect(Collectors.toList()))));
        });
        on("queryPlatformMessageList", (req, me) -> ok(map("list", page(req, newest(db.where("platformMessages",
                m -> m.get("userId") == null || eq(m.get("userId"), id(me))), "date")).stream()
                .map(m -> map("date", (long) num(m.get("date")), "type", m.get("type"), "content", m.get("content"),
                        "goodsImg", m.get("goodsImg"), "goodsName", m.get("goodsName"))).collect(Collectors.toList()))));
        on("queryAdvertiseList", (req, me) -> ok(map("list", db.where("adverts", "type", req.get("type", "1")))));
    }

    /** Joins the community named "address" in the given region, making it when there is none yet. */
    private Object join(Req req, Map<String, Object> me) {
        if (req.get("address", "").isEmpty()) return fail("请选择社区");
        Map<String, Object> c = joinCommunity(me, req);
        return ok(map("token", req.token(), "userId", id(me),
                "user", map("uid", me.get("uid"), "userName", me.get("phone"), "nickName", me.get("nickName"),
                        "headPic", me.get("headPic"), "birthday", me.get("birthday"), "sign", me.get("sign"), "sex", me.get("sex")),
                "community", map("id", id(c), "communityName", c.get("communityName"), "uniqueId", c.get("uniqueId"),
                        "desImages", c.get("desImages"))));
    }

    private List<Map<String, Object>> members(String communityId) {
        return communityId == null ? new ArrayList<>() : db.where("users", "communityId", communityId);
    }

    private Map<String, Object> application(Map<String, Object> user, Object communityId) {
        return db.first("applications", a -> eq(a.get("userId"), id(user)) && eq(a.get("communityId"), communityId));
    }

    /** The identity label of an approved application, else "". */
    private String cardName(Map<String, Object> user, Object communityId) {
        Map<String, Object> a = application(user, communityId);
        return a != null && eq(a.get("status"), "1") ? str(a.get("cardName")) : "";
    }

    private boolean isAdmin(Map<String, Object> user, Object communityId) {
        Map<String, Object> a = application(user, communityId);
        return a != null && eq(a.get("status"), "1") && eq(a.get("cardType"), "0");
    }

    private List<Map<String, Object>> people(List<Map<String, Object>> users, String communityId) {
        return users.stream().map(u -> map("id", id(u), "nickName", u.get("nickName"), "headPic", u.get("headPic"),
                "cardName", cardName(u, communityId))).collect(Collectors.toList());
    }

    private List<Map<String, Object>> notices(String communityId) {
        return newest(db.where("notices", "communityId", communityId), "createDate");
    }

    @SuppressWarnings("unchecked")
    private static List<Object> readers(Map<String, Object> notice) {
        return (List<Object>) notice.computeIfAbsent("readers", k -> new ArrayList<>());
    }

    private Map<String, Object> noticeView(Map<String, Object> n) {
        Map<String, Object> author = db.byId("users", n.get("userId"));
        return map("id", id(n), "communityId", str(n.get("communityId")), "type", n.get("type"), "title", n.get("title"),
                "content", n.get("content"), "files", n.get("files"), "nickName", author == null ? null : author.get("nickName"),
                "headPic", author == null ? null : author.get("headPic"), "createDate", str(n.get("createDate")),
                "readCount", String.valueOf(readers(n).size()));
    }
}
