package com.zl5555.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.zl5555.server.AppServer.fail;
import static com.zl5555.server.AppServer.ok;

/**
 * Group handlers of the server stand-in (api.HttpUtils.getUrl paths, action number in each
 * comment). A group record keeps id (the server's) and igroupId (its chat id; the app sends
 * either, under either name), adminId (the owner), categoryId, tags (tag ids), type ("1" joining
 * needs approval, "2" free), invisibility ("1" hidden from the lists), number (most members).
 * Table "members": groupId, userId, role ("0" owner, "1" admin, "2" member), nickname,
 * isMessage ("2" muted); "applies": join requests; "groupNotices": one announcement per group.
 */
class GroupRoutes extends SocialRoutes {

    GroupRoutes(AppServer server) {
        super(server);
        for (Map<String, Object> g : db.table("groups")) {
            if (g.get("igroupId") == null) g.put("igroupId", chatId(g));
        }
    }

    void groups() {
        server.route("api/group/getGroupList", req -> { // 7: with a token my groups, else all groups
            if (!req.params.containsKey("token")) return ok(map("groups", page(req, groupRows(g -> true))));
            Map<String, Object> me = req.user();
            if (me == null) return fail(6, EXPIRED);
            List<Map<String, Object>> mine = new ArrayList<>(), joined = new ArrayList<>();
            for (Map<String, Object> m : db.where("members", "userId", me.get("id"))) {
                Map<String, Object> g = db.byId("groups", m.get("groupId"));
                if (g != null) ("0".equals(s(m.get("role"))) ? mine : joined).add(groupRow(g));
            }
            return ok(map("iGroups", page(req, mine), "groups", page(req, joined)));
        });
        open("api/group/fuzzyQuery", null, (req, me) -> ok(map("groups", // 82
                groupRows(g -> s(g.get("name")).contains(req.get("name", ""))))));
        open("api/group/typeQuery", null, (req, me) -> ok(map("groups", // 83
                groupRows(g -> eq(g.get("categoryId"), req.get("type"))))));
        auth("api/group/groupstype", (req, me) -> ok(map("grouptype", db.table("groupTypes")))); // 23
        open("api/group/getGroupTagsList", null, (req, me) -> ok(map("tags", db.table("groupTags")))); // 80

        open("api/group/creatchatgroups", "adminId", (req, me) -> { // 24
            if (me == null) return fail(6, EXPIRED);
            if (req.get("name", "").trim().isEmpty()) return fail(1, "请输入群名称");
            if (db.byId("groupTypes", req.get("categoryId")) == null) return fail(1, "请选择群分类");
            Map<String, Object> g = map("name", req.get("name"), "cover", req.get("cover", ""),
                    "description", req.get("description", ""), "categoryId", req.get("categoryId"),
                    "tags", new ArrayList<>(), "adminId", me.get("id"), "number", req.getInt("number", 50),
                    "type", req.get("type", "1"), "invisibility", req.get("invisibility", "2"), "isAllow", "2",
                    "createDate", now());
            db.insert("groups", g).put("igroupId", chatId(g));
            join(g, me, "0");
            return ok(map("id", g.get("id"), "igroupId", g.get("igroupId")));
        });
        auth("api/group/getGroup", (req, me) -> { // 8
            Map<String, Object> g = group(req.get("groupId"));
            if (g == null) return fail(1, "群不存在");
            Map<String, Object> m = member(g, me);
            String status = m != null ? "1" : "-1";
            if (m == null) {
                List<Map<String, Object>> asked = db.where("applies", r -> eq(r.get("groupId"), g.get("id")) && eq(r.get("userId"), me.get("id")));
                if (!asked.isEmpty()) status = "0".equals(s(asked.get(asked.size() - 1).get("status"))) ? "0" : "2";
            }
            List<String> tags = new ArrayList<>(), heads = new ArrayList<>();
            for (String id : strings(g.get("tags"))) {
                Map<String, Object> t = db.byId("groupTags", id);
                if (t != null) tags.add(s(t.get("name")));
            }
            for (Map<String, Object> u : users(members(g), "userId")) heads.add(s(u.get("headPic")));
            Map<String, Object> type = db.byId("groupTypes", g.get("categoryId"));
            Map<String, Object> view = groupRow(g);
            view.putAll(map("createDate", millis(g.get("createDate")), "status", status, "tags", tags,
                    "userHeadPic", heads, "categoryId", s(g.get("categoryId")),
                    "categoryNames", type == null ? null : type.get("name"), "type", s(g.get("type")),
                    "invisibility", s(g.get("invisibility")), "isAllow", s(g.get("isAllow"))));
            return ok(map("groups", view));
        });
        open("api/group/getgroupinfo", null, (req, me) -> { // 9
            Map<String, Object> g = group(req.get("id"));
            if (g == null) return fail(1, "群不存在");
            Map<String, Object> owner = null;
            List<Map<String, Object>> admins = new ArrayList<>(), others = new ArrayList<>();
            for (Map<String, Object> m : members(g)) {
                Map<String, Object> u = db.byId("users", m.get("userId"));
                if (u == null) continue;
                Map<String, Object> row = map("id", u.get("id"), "nickName", first(m.get("nickname"), u.get("nickName")),
                        "headPic", u.get("headPic"), "sex", s(u.get("sex")), "age", age(u));
                if ("0".equals(s(m.get("role")))) owner = row;
                else ("1".equals(s(m.get("role"))) ? admins : others).add(row);
            }
            return ok(map("groups", owner, "admins", admins, "members", others));
        });
        auth("api/group/addgroupuser", (req, me) -> { // 16
            Map<String, Object> g = group(req.get("groupId"));
            if (g == null) return fail(1, "群不存在");
            if (member(g, me) != null) return fail(1, "您已在群中");
            if (members(g).size() >= number(g)) return fail(1, "群成员已满");
            if ("2".equals(s(g.get("type")))) {
                join(g, me, "2");
                return ok(null);
            }
            Predicate<Map<String, Object>> pending = r -> eq(r.get("groupId"), g.get("id")) && eq(r.get("userId"), me.get("id"))
                    && "0".equals(s(r.get("status")));
            if (db.first("applies", pending) != null) return fail(1, "已申请，请等待审批");
            db.insert("applies", map("groupId", g.get("id"), "userId", me.get("id"), "des", req.get("des", ""),
                    "status", "0", "createDate", now()));
            return ok(null);
        });
        auth("api/group/groupOfNotice", (req, me) -> { // 67: join requests to the groups I run
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> applies = db.where("applies", r -> manages(group(s(r.get("groupId"))), me));
            applies.sort(Comparator.comparingLong(r -> -millis(r.get("createDate"))));
            for (Map<String, Object> a : applies) {
                Map<String, Object> u = db.byId("users", a.get("userId"));
                Map<String, Object> g = group(s(a.get("groupId")));
                rows.add(map("applyId", a.get("id"), "status", s(a.get("status")), "value",
                        (u == null ? "" : s(u.get("nickName"))) + " 申请加入「" + s(g.get("name")) + "」"
                                + (s(a.get("des")).isEmpty() ? "" : "：" + a.get("des"))));
            }
            return ok(map("groups", rows));
        });
        auth("api/group/consentGroups", (req, me) -> { // 68
            Map<String, Object> a = db.byId("applies", req.get("groupMemberId"));
            Map<String, Object> g = a == null ? null : group(s(a.get("groupId")));
            if (g == null || !manages(g, me)) return fail(1, "没有权限处理该申请");
            if (!"0".equals(s(a.get("status")))) return fail(1, "该申请已处理");
            String status = "1".equals(req.get("status")) ? "1" : "2";
            a.put("status", status);
            Map<String, Object> u = db.byId("users", a.get("userId"));
            if ("1".equals(status) && u != null && member(g, u) == null) join(g, u, "2");
            return ok(null);
        });
        auth("api/group/inviteUsers", 401, (req, me) -> { // 81
            Map<String, Object> g = group(req.get("groupId"));
            if (g == null || member(g, me) == null) return fail(1, "您不在该群中");
            List<String> ids = list(req, "usernames");
            if (ids.isEmpty()) return fail(1, "请选择邀请进群的好友");
            for (String id : ids) {
                Map<String, Object> u = db.byId("users", id);
                if (u != null && member(g, u) == null) join(g, u, "2");
            }
            return ok(null);
        });
        auth("api/group/selectUserIsAdmin", (req, me) -> { // 49: status 1 when I muted the group
            Map<String, Object> m = member(group(req.get("igroupId")), me);
            return ok(map("status", m != null && "2".equals(s(m.get("isMessage"))) ? 1 : 0));
        });
        auth("api/group/addOrDelAdminUser", (req, me) -> { // 53 ("api/group//..."; the server folds "//"): my group nickname, mute; another member's admin role
            Map<String, Object> g = group(req.get("groupId"));
            Map<String, Object> m = member(g, me);
            if (m == null) return fail(1, "您不在该群中");
            if (!req.get("userId", "").isEmpty() && !eq(req.get("userId"), me.get("id"))) {
                Map<String, Object> other = member(g, db.byId("users", req.get("userId")));
                if (!owns(g, me)) return fail(1, "只有群主可以设置管理员");
                if (other == null || "0".equals(s(other.get("role")))) return fail(1, "该用户不是群成员");
                other.put("role", "1".equals(req.get("isAdmin")) ? "1" : "2");
                return ok(null);
            }
            if (req.get("nickname") != null && req.get("nickname").trim().isEmpty()) return fail(1, "请输入群昵称");
            copy(req, m, "nickname", "isMessage");
            return ok(null);
        });
        auth("api/group/updateGroups", (req, me) -> { // 54
            Map<String, Object> g = group(req.get("groupId"));
            if (g == null || !manages(g, me)) return fail(1, "只有群主或管理员可以修改");
            for (String k : new String[]{"name", "description", "cover", "isAllow", "invisibility", "type"}) {
                if (!req.get(k, "").isEmpty()) g.put(k, req.get(k));
            }
            if (!req.get("category_id", "").isEmpty()) g.put("categoryId", req.get("category_id"));
            if (req.get("groupTag") != null) g.put("tags", list(req, "groupTag"));
            return ok(null);
        });
        auth("api/group/dissolveGroup", (req, me) -> { // 51
            Map<String, Object> g = group(req.get("groupId"));
            if (g == null || !owns(g, me)) return fail(1, "只有群主可以解散该群");
            for (String t : new String[]{"members", "applies", "groupNotices"}) db.delete(t, r -> eq(r.get("groupId"), g.get("id")));
            db.delete("groups", r -> r == g);
            return ok(null);
        });
        auth("api/group/exitGroup", (req, me) -> { // 52
            Map<String, Object> g = group(req.get("groupId"));
            if (g == null || member(g, me) == null) return fail(1, "您不在该群中");
            if (owns(g, me)) return fail(1, "群主请先转让群或解散该群");
            db.delete("members", r -> eq(r.get("groupId"), g.get("id")) && eq(r.get("userId"), me.get("id")));
            return ok(null);
        });
        open("api/chatgroups/removesingleChatGroupUser", null, (req, me) -> { // 96 (sent without a token)
            Map<String, Object> g = group(req.get("groupId"));
            if (g == null) return fail(1, "群不存在");
            if (me != null && !manages(g, me)) return fail(1, "只有群主或管理员可以移除成员");
            if (eq(g.get("adminId"), req.get("userId"))) return fail(1, "不能移除群主");
            return db.delete("members", r -> eq(r.get("groupId"), g.get("id")) && eq(r.get("userId"), req.get("userId")))
                    ? ok(null) : fail(1, "该用户不在群中");
        });
        auth("api/group/makeOverGroup", (req, me) -> { // 97
            Map<String, Object> g = group(req.get("groupId"));
            if (g == null || !owns(g, me)) return fail(1, "只有群主可以转让该群");
            Map<String, Object> u = db.byId("users", req.get("usersId"));
            Map<String, Object> m = member(g, u);
            if (m == null || same(u, me)) return fail(1, "只能转让给群成员");
            m.put("role", "0");
            member(g, me).put("role", "2");
            g.put("adminId", u.get("id"));
            return ok(null);
        });

        auth("api/group/getGroupAnnouncement", (req, me) -> { // 56
            Map<String, Object> g = group(req.get("groupId"));
            if (g == null) return fail(1, "群不存在");
            Map<String, Object> n = db.find("groupNotices", "groupId", g.get("id"));
            if (n == null) return ok(map("announcement", map("message", "", "headPic", "", "nikeName", "", "date", "", "number", 0)));
            List<String> readers = strings(n.get("readers"));
            if (!readers.contains(s(me.get("id")))) readers.add(s(me.get("id")));
            n.put("readers", readers);
            Map<String, Object> u = db.byId("users", n.get("userId"));
            return ok(map("announcement", map("message", n.get("message"), "headPic", u == null ? "" : u.get("headPic"),
                    "nikeName", u == null ? "" : u.get("nickName"), "date", date(n.get("date")), "number", readers.size())));
        });
        auth("api/group/addGroupAnnouncement", (req, me) -> { // 57
            Map<String, Object> g = group(req.get("groupId"));
            if (g == null || !manages(g, me)) return fail(1, "只有群主或管理员可以发布群公告");
            if (req.get("message", "").trim().isEmpty()) return fail(1, "请输入群公告内容");
            db.delete("groupNotices", r -> eq(r.get("groupId"), g.get("id")));
            db.insert("groupNotices", map("groupId", g.get("id"), "userId", me.get("id"), "message", req.get("message"),
                    "date", now(), "readers", new ArrayList<>()));
            return ok(null);
        });
        auth("api/group/delAnnouncement", (req, me) -> { // 71
            Map<String, Object> g = group(req.get("groupId"));
            if (g == null || !manages(g, me)) return fail(1, "只有群主或管理员可以删除群公告");
            return db.delete("groupNotices", r -> eq(r.get("groupId"), g.get("id"))) ? ok(null) : fail(1, "暂无群公告");
        });
    }

    private static String chatId(Map<String, Object> g) {
        return String.valueOf(120000000000000L + Long.parseLong(s(g.get("id"))));
    }

    private static int number(Map<String, Object> g) {
        Object n = g.get("number");
        return n instanceof Number ? ((Number) n).intValue() : Integer.parseInt(first(n, "50"));
    }

    /** The group with this server id or chat id. */
    Map<String, Object> group(String id) {
        if (id == null || id.isEmpty()) return null;
        Map<String, Object> g = db.byId("groups", id);
        return g != null ? g : db.find("groups", "igroupId", id);
    }

    List<Map<String, Object>> members(Map<String, Object> g) {
        List<Map<String, Object>> ms = db.where("members", "groupId", g.get("id"));
        ms.sort(Comparator.comparing(m -> s(m.get("role"))));
        return ms;
    }

    Map<String, Object> member(Map<String, Object> g, Map<String, Object> u) {
        if (g == null || u == null) return null;
        return db.first("members", r -> eq(r.get("groupId"), g.get("id")) && eq(r.get("userId"), u.get("id")));
    }

    private boolean owns(Map<String, Object> g, Map<String, Object> u) {
        Map<String, Object> m = member(g, u);
        return m != null && "0".equals(s(m.get("role")));
    }

    private boolean manages(Map<String, Object> g, Map<String, Object> u) {
        Map<String, Object> m = member(g, u);
        return m != null && !"2".equals(s(m.get("role")));
    }

    private void join(Map<String, Object> g, Map<String, Object> u, String role) {
        db.insert("members", map("groupId", g.get("id"), "userId", u.get("id"), "role", role,
                "nickname", "", "isMessage", "1", "createDate", now()));
    }

    /** A group as HomePageGroupBean / MineGroupListBean read it; count is the member count. */
    private Map<String, Object> groupRow(Map<String, Object> g) {
        return map("id", g.get("id"), "igroupId", g.get("igroupId"), "name", g.get("name"), "cover", g.get("cover"),
                "count", db.where("members", "groupId", g.get("id")).size(), "description", g.get("description"));
    }

    /** The groups the lists show (not hidden ones), newest first. */
    private List<Map<String, Object>> groupRows(Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> gs = db.where("groups", g -> !"1".equals(s(g.get("invisibility"))) && test.test(g));
        gs.sort(Comparator.comparingLong(g -> -millis(g.get("createDate"))));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : gs) rows.add(groupRow(g));
        return rows;
    }
}
