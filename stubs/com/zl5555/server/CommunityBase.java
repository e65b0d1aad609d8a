package com.zl5555.server;

import com.zl5555.server.AppServer.Req;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Shared part of the server stand-in's handlers for the community APIService paths
 * (CommunityRoutes, ShopRoutes, WalletRoutes): the signed-in check, paging, replies, money, the
 * wallet records and platform messages that several calls write, and the pay beans.
 */
abstract class CommunityBase extends SocialRoutes {

    static final String NO_MONEY = "您的余额不足";

    CommunityBase(AppServer server) {
        super(server);
    }

    abstract void routes();

    /** Routes api/community/name; a call without a valid token gets the session failure. */
    void on(String name, H handler) {
        auth("api/community/" + name, 401, handler);
    }

    static Map<String, Object> ok(Object body) {
        return AppServer.ok(body);
    }

    static Map<String, Object> fail(String msg) {
        return AppServer.fail(1, msg);
    }

    /** The page that the "pageNum"/"pageSize" fields ask for. */
    static <T> List<T> page(Req req, List<T> rows) {
        return Store.page(rows, req.getInt("pageNum", 1), req.getInt("pageSize", 10));
    }

    /** The rows, newest first by the given time field (epoch ms, number or text). */
    static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String field) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        Collections.reverse(out);
        out.sort(Comparator.comparingDouble((Map<String, Object> r) -> num(r.get(field))).reversed());
        return out;
    }

    static String str(Object o) {
        return Store.str(o);
    }

    static String id(Map<String, Object> rec) {
        return str(rec.get("id"));
    }

    static double num(Object o) {
        try {
            return o == null ? 0 : Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String date(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    /** The record of the table with the given id, if it belongs to the user. */
    Map<String, Object> owned(String table, Object id, Map<String, Object> me) {
        Map<String, Object> rec = id == null ? null : db.byId(table, id);
        return rec != null && eq(rec.get("userId"), id(me)) ? rec : null;
    }

    /** A platform message to the user (type "1" system, "2" order, "3" service, "4" balance). */
    void message(Map<String, Object> user, String type, String content, Object goodsImg, Object goodsName) {
        db.insert("platformMessages", map("userId", id(user), "type", type, "content", content,
                "goodsImg", goodsImg, "goodsName", goodsName, "date", now()));
    }

    /** Moves money into (amount > 0) or out of the user's balance, with its wallet record and message. */
    void changeBalance(Map<String, Object> user, double amount, String note) {
        user.put("balance", money(num(user.get("balance")) + amount));
        long t = now();
        db.insert("walletRecords", map("userId", id(user), "type", "6", "rechargeConsume", amount > 0 ? "1" : "2",
                "chargeAmount", money(Math.abs(amount)), "date", date(t, "yyyy-MM-dd HH:mm"), "time", t, "note", note));
        message(user, "4", String.format("%s：%s%s元", note, amount > 0 ? "+" : "-", money(Math.abs(amount))), null, null);
    }

    /** Takes the amount from the user's balance; false (nothing taken) when it is not positive or exceeds the balance. */
    boolean spend(Map<String, Object> user, double amount, String note) {
        if (amount <= 0 || amount > num(user.get("balance")) + 1e-9) return false;
        changeBalance(user, -amount, note);
        return true;
    }

    /**
     * Starts a payment of the amount (stored in "payments" as "unpaid"; nothing here marks it
     * paid) and answers with the bean the app's pay classes read: for "alipay" {aliPayResult: the
     * order string, biz_content holding out_trade_no and total_amount}, for "wechat" the prepay
     * order.
     */
    Map<String, Object> pay(Map<String, Object> me, String channel, String kind, String businessId, double amount, String subject) throws Exception {
        long t = now();
        Map<String, Object> p = db.insert("payments", map("userId", id(me), "channel", channel, "kind", kind,
                "businessId", businessId, "amount", money(amount), "state", "unpaid", "createDate", t));
        String tradeNo = "ZL" + date(t, "yyyyMMddHHmmss") + id(p);
        p.put("outTradeNo", tradeNo);
        if ("wechat".equals(channel)) {
            Map<String, Object> bean = map("appid", "wx0000000000000000", "partnerid", "1000000000", "prepayid", "wx" + tradeNo,
                    "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(t / 1000));
            bean.put("sign", digest(bean.toString()));
            return ok(bean);
        }
        String biz = AppServer.GSON.toJson(map("out_trade_no", tradeNo, "total_amount", money(amount), "subject", subject,
                "product_code", "QUICK_MSECURITY_PAY"));
        String order = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + enc(date(t, "yyyy-MM-dd HH:mm:ss")) + "&version=1.0";
        return ok(map("aliPayResult", order + "&sign=" + enc(digest(order))));
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** The stand-in's signature: a digest of the signed text. */
    private static String digest(String s) throws Exception {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
    }
}
