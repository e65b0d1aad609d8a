/*
 * Registers the post routes: each handler looks records up in db by id or field and answers with
 * ok or fail. The list routes share posts, which drops posts hidden from others, applies a
 * per-route test, sorts newest first and pages. post and comment build the reply maps, counting
 * likes and comments afresh on each call.
 */
package com.zl5555.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.zl5555.server.AppServer.fail;
import static com.zl5555.server.AppServer.ok;

/**
 * Post ("dynamic") handlers of the server stand-in (api.HttpUtils.getUrl paths, action number in
 * each comment). Table "dynamics": userId, content, photos (comma-separated URLs; a video's
 * cover), videoUrl, type ("1" photos, "2" video), location, communityId (the author's when
 * sent), createDate (ms), readCount; "thumbs": dynamicId, userId; "comments": dynamicId,
 * userId, content, targetId, sourceId, createDate.
 */
class SquareRoutes extends SocialRoutes {

    SquareRoutes(AppServer server) {
        super(server);
    }

    void square() {
        auth("api/dynamic/send", (req, me) -> { // 22
            String content = req.get("content", "").trim(), photos = req.get("images", ""), video = req.get("video", "");
            if (content.isEmpty() && photos.isEmpty() && video.isEmpty()) return fail(1, "请输入发布内容");
            String type = "2".equals(req.get("type")) ? "2" : "1";
            if (type.equals("2") && video.isEmpty()) return fail(1, "请选择视频");
            Map<String, Object> d = db.insert("dynamics", map("userId", me.get("id"), "content", content, "photos", photos,
                    "videoUrl", video, "type", type, "location", req.get("location", ""), "isShow", req.get("isShow", "1"),
                    "origin", req.get("origin", ""), "communityId", me.get("communityId"), "createDate", now(), "readCount", 0));
            return ok(map("id", d.get("id")));
        });
        auth("api/square/list", (req, me) -> posts(req, me, d -> true)); // 20
        auth("api/square/attentionList", (req, me) -> posts(req, me, d -> { // 29300: people I follow
            Map<String, Object> author = db.byId("users", d.get("userId"));
            return author != null && follows(me, author);
        }));
        auth("api/c/square/list", (req, me) -> posts(req, me, d -> { // 9527: one community's members
            Map<String, Object> author = db.byId("users", d.get("userId"));
            String c = req.get("communityId", "");
            return !c.isEmpty() && (eq(d.get("communityId"), c) || author != null && eq(author.get("communityId"), c));
        }));
        auth("api/dynamic/list", (req, me) -> posts(req, me, d -> eq(d.get("userId"), req.get("userId")))); // 19
        auth("api/users/hasThumb", (req, me) -> { // 37: posts I liked, last liked first
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> thumbs = db.where("thumbs", "userId", me.get("id"));
            for (int i = thumbs.size() - 1; i >= 0; i--) {
                Map<String, Object> d = db.byId("dynamics", thumbs.get(i).get("dynamicId"));
                if (d != null) rows.add(post(d, me));
            }
            return ok(map("list", page(req, rows)));
        });
        auth("api/dynamic/detail", (req, me) -> { // 25
            Map<String, Object> d = db.byId("dynamics", req.get("dynamicId"));
            if (d == null) return fail(1, "该动态已删除");
            d.put("readCount", millis(d.get("readCount")) + 1);
            return ok(map("dynamic", post(d, me)));
        });
        H comments = (req, me) -> { // 21, 33
            if (db.byId("dynamics", req.get("dynamicId")) == null) return fail(1, "该动态已删除");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : db.where("comments", "dynamicId", req.get("dynamicId"))) rows.add(comment(c));
            return ok(map("list", rows));
        };
        auth("api/square/dynamicDetail", comments);
        auth("api/shortVideo/getComments", comments);
        auth("api/dynamic/comment", (req, me) -> { // 35
            Map<String, Object> d = db.byId("dynamics", req.get("dynamicId"));
            if (d == null) return fail(1, "该动态已删除");
            if (req.get("content", "").trim().isEmpty()) return fail(1, "请输入评论内容");
            db.insert("comments", map("dynamicId", d.get("id"), "userId", me.get("id"), "content", req.get("content"),
                    "targetId", first(req.get("targetId"), d.get("userId")), "sourceId", req.get("sourceId", ""), "createDate", now()));
            return ok(null);
        });
        auth("api/dynamic/thumb", (req, me) -> { // 36: selfThumb "1" like, "0" unlike, none toggles
            Map<String, Object> d = db.byId("dynamics", req.get("dynamicId"));
            if (d == null) return fail(1, "该动态已删除");
            boolean liked = liked(d, me), want = req.get("selfThumb", "").isEmpty() ? !liked : "1".equals(req.get("selfThumb"));
            if (want && !liked) db.insert("thumbs", map("dynamicId", d.get("id"), "userId", me.get("id"), "createDate", now()));
            if (!want) db.delete("thumbs", r -> eq(r.get("dynamicId"), d.get("id")) && eq(r.get("userId"), me.get("id")));
            return ok(map("ifThumb", want ? "1" : "0", "thumbCount", db.where("thumbs", "dynamicId", d.get("id")).size()));
        });
        auth("api/dynamic/getCommentRecord", (req, me) -> { // 69: my comments, newest first
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> mine = db.where("comments", "userId", me.get("id"));
            for (int i = mine.size() - 1; i >= 0; i--) rows.add(comment(mine.get(i)));
            return ok(map("list", page(req, rows)));
        });
        auth("api/dynamic/delComment", (req, me) -> { // 114: by its writer or the post's author
            Map<String, Object> c = db.byId("comments", req.get("commentId"));
            Map<String, Object> d = c == null ? null : db.byId("dynamics", c.get("dynamicId"));
            if (c == null) return fail(1, "评论不存在");
            if (!eq(c.get("userId"), me.get("id")) && (d == null || !eq(d.get("userId"), me.get("id")))) return fail(1, "没有权限删除该评论");
            db.delete("comments", r -> r == c);
            return ok(null);
        });
        auth("api/dynamic/show", (req, me) -> { // 113: delFlag "1" deletes my post
            Map<String, Object> d = db.byId("dynamics", req.get("dynamicId"));
            if (d == null || !eq(d.get("userId"), me.get("id"))) return fail(1, "只能删除自己的动态");
            if (!"1".equals(req.get("delFlag"))) return fail(1, "参数错误");
            db.delete("dynamics", r -> r == d);
            db.delete("thumbs", r -> eq(r.get("dynamicId"), d.get("id")));
            db.delete("comments", r -> eq(r.get("dynamicId"), d.get("id")));
            return ok(null);
        });
    }

    /** A page of posts, newest first (hidden ones only for their author). */
    private Object posts(AppServer.Req req, Map<String, Object> me, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> ds = db.where("dynamics", d -> (!"2".equals(s(d.get("isShow"))) || eq(d.get("userId"), me.get("id"))) && test.test(d));
        ds.sort(Comparator.comparingLong(d -> -millis(d.get("createDate"))));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : page(req, ds)) rows.add(post(d, me));
        return ok(map("list", rows));
    }

    private boolean liked(Map<String, Object> d, Map<String, Object> me) {
        return db.first("thumbs", r -> eq(r.get("dynamicId"), d.get("id")) && eq(r.get("userId"), me.get("id"))) != null;
    }

    /** A post as the list and detail beans read it, with its author and my like. */
    private Map<String, Object> post(Map<String, Object> d, Map<String, Object> me) {
        Map<String, Object> u = db.byId("users", d.get("userId"));
        if (u == null) u = map();
        return map("id", d.get("id"), "userId", d.get("userId"), "headPic", u.get("headPic"), "nickName", u.get("nickName"),
                "age", age(u), "sex", s(u.get("sex")), "content", s(d.get("content")), "createDate", date(d.get("createDate")),
                "readCount", String.valueOf(millis(d.get("readCount"))), "location", s(d.get("location")),
                "thumbCount", db.where("thumbs", "dynamicId", d.get("id")).size(),
                "commentCount", db.where("comments", "dynamicId", d.get("id")).size(),
                "ifThumb", liked(d, me) ? "1" : "0", "type", first(d.get("type"), "1"), "photos", s(d.get("photos")),
                "videoUrl", s(d.get("videoUrl")));
    }

    /** A comment as the comment beans read it, with its writer and the post it is on. */
    private Map<String, Object> comment(Map<String, Object> c) {
        Map<String, Object> u = db.byId("users", c.get("userId"));
        Map<String, Object> d = db.byId("dynamics", c.get("dynamicId"));
        Map<String, Object> author = d == null ? null : db.byId("users", d.get("userId"));
        return map("id", c.get("id"), "commentId", c.get("id"), "dynamicId", c.get("dynamicId"), "userId", c.get("userId"),
                "nickName", u == null ? "" : u.get("nickName"), "headPic", u == null ? "" : u.get("headPic"),
                "content", c.get("content"), "createDate", date(c.get("createDate")),
                "targetHeadPic", author == null ? "" : author.get("headPic"), "targetName", author == null ? "" : author.get("nickName"),
                "tcontent", d == null ? "" : s(d.get("content")));
    }
}
