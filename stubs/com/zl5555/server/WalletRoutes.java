/*
 * Registers the wallet handlers through on, each getting the request and the user record as me.
 * Balance changes go through the shared spend, changeBalance and pay helpers. Bank cards,
 * withdrawals, red packets and addresses are db records tied to the user by userId.
 */
package com.zl5555.server;

import com.zl5555.server.AppServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Handlers of the server stand-in for the wallet paths of the community APIService: the user's
 * "balance" (money, "0.00") and "golden" (gold count), recharge and promotion ("exposePrices")
 * payments, the wallet records ("walletRecords": type "6" money, "5" gold; rechargeConsume "1"
 * in, "2" out), withdraw accounts ("bankCards"), withdrawals, red packets and delivery addresses.
 * Recharge price tiers ("rechargePrices") and promotion tiers are data.
 */
class WalletRoutes extends CommunityBase {

    private static final String[] ADDRESS_FIELDS = {"receiverName", "receiverPhone", "receiveArea", "receiveAreaDetails",
            "receivePrince", "receivePrinceCode", "receiveCity", "receiveCityCode", "receiveProper", "receiveProperCode", "ifDefult"};

    WalletRoutes(AppServer server) {
        super(server);
    }

    @Override
    void routes() {
        on("walletIndex", (req, me) -> ok(map("wallet", map("balance", money(num(me.get("balance"))),
                "golden", String.valueOf((long) num(me.get("golden")))))));
        on("queryRechargePriceList", (req, me) -> ok(map("list", db.table("rechargePrices"))));
        on("takeExposeDataList", (req, me) -> ok(map("list", db.table("exposePrices"))));
        for (String channel : new String[] {"alipay", "wechat"}) {
            on("alipay".equals(channel) ? "orderAliPayExtend" : "orderWechatPayExtend", (req, me) -> {
                if ("6".equals(req.get("chargeType"))) {
                    double amount = num(req.get("payAmount"));
                    return amount <= 0 ? fail("请输入正确的充值金额") : pay(me, channel, "recharge", "", amount, "余额充值");
                }
                Map<String, Object> tier = expose(req.get("chargeType"), req);
                return tier == null ? fail("请选择推广档位")
                        : pay(me, channel, "expose", id(tier), num(tier.get("realPrice")), "置顶推荐" + tier.get("simpleName"));
            });
        }
        on("orderBalancePlayExtend", (req, me) -> {
            Map<String, Object> tier = expose(req.get("businessId"), req);
            if (tier == null) return fail("请选择推广档位");
            if (!spend(me, num(tier.get("realPrice")), "置顶推荐" + tier.get("simpleName"))) return fail(NO_MONEY);
            db.insert("exposes", map("userId", id(me), "tierId", id(tier), "simpleName", tier.get("simpleName"), "createDate", now()));
            message(me, "3", "已开通" + tier.get("simpleName") + "置顶推荐", null, null);
            return ok(null);
        });
        on("checkRechargeRecord", (req, me) -> {
            String month = req.get("chargeDate", "");
            Map<String, List<Object>> months = new LinkedHashMap<>();
            for (Map<String, Object> r : newest(db.where("walletRecords", r -> eq(r.get("userId"), id(me))
                    && eq(r.get("type"), req.get("type", "6"))), "time")) {
                long t = (long) num(r.get("time"));
                if (!month.isEmpty() && !date(t, "yyyy-MM").equals(month)) continue;
                months.computeIfAbsent(date(t, "yyyy年MM月"), k -> new ArrayList<>()).add(map("rechargeConsume",
                        r.get("rechargeConsume"), "chargeAmount", r.get("chargeAmount"), "date", r.get("date")));
            }
            return ok(map("list", page(req, months.entrySet().stream().map(e -> map("time", e.getKey(), "recordList", e.getValue()))
                    .collect(Collectors.toList()))));
        });

        on("queryBankCardList", (req, me) -> ok(map("list", db.where("bankCards", "userId", id(me)))));
        on("verifyBankCardBind", (req, me) -> {
            String account = req.get("account", ""), type = req.get("type", "3"), name = req.get("name", "");
            if (account.isEmpty() || ("3".equals(type) ? req.get("authCode", "") : name).isEmpty()) return fail("账户信息不完整");
            if (!"3".equals(type) && !account.matches("\\d{12,19}")) return fail("银行卡号格式错误");
            Map<String, Object> card = db.first("bankCards", c -> eq(c.get("userId"), id(me))
                    && eq(c.get("account"), account) && eq(c.get("type"), type));
            if (card == null) card = db.insert("bankCards", map("userId", id(me), "account", account, "type", type, "ifCheck", "0"));
            String tail = account.substring(Math.max(0, account.length() - 4));
            card.put("bankCard", "3".equals(type) ? "支付宝账户(尾号" + tail + ")" : "银行卡(尾号" + tail + ")");
            if (!name.isEmpty()) {
                card.put("name", name);
                card.put("ifCheck", "1");
            }
            return ok(null);
        });
        on("balanceExtract", (req, me) -> {
            Map<String, Object> card = owned("bankCards", req.get("accountId"), me);
            double amount = num(req.get("amount"));
            if (card == null) return fail("请选择提现账户");
            if (amount <= 0) return fail("请输入正确的提现金额");
            if (!"1".equals(card.get("ifCheck")) && req.get("name", "").isEmpty()) return fail("请输入真实姓名");
            if (!spend(me, amount, "余额提现")) return fail(NO_MONEY);
            if (!req.get("name", "").isEmpty()) {
                card.put("name", req.get("name"));
                card.put("ifCheck", "1");
            }
            db.insert("withdrawals", map("userId", id(me), "accountId", id(card), "amount", money(amount),
                    "state", "processing", "createDate", now()));
            return ok(null);
        });
        on("checkRedPacketAmount", (req, me) -> {
            double amount = num(req.get("amount"));
            return amount > 0 && amount <= num(me.get("balance")) + 1e-9 ? ok(null) : fail(NO_MONEY);
        });
        on("sendRedPacketAmount", (req, me) -> {
            double amount = num(req.get("amount"));
            Map<String, Object> other = db.byId("users", req.get("otherId"));
            if (!spend(me, amount, "发红包")) return fail(NO_MONEY);
            if (other != null && other != me) changeBalance(other, amount, "收到红包");
            db.insert("redPackets", map("userId", id(me), "otherId", req.get("otherId"), "amount", money(amount), "createDate", now()));
            return ok(null);
        });

        on("queryAddressList", (req, me) -> ok(map("addressList", db.where("addresses", "userId", id(me)))));
        on("queryDefaultAddress", (req, me) -> ok(map("address", db.first("addresses", a -> eq(a.get("userId"), id(me))
                && eq(a.get("ifDefult"), "1")))));
        on("queryAddressById", (req, me) -> {
            Map<String, Object> a = owned("addresses", req.get("id"), me);
            return a == null ? fail("地址不存在") : ok(map("address", a));
        });
        on("addAddress", (req, me) -> saveAddress(req, me, null));
        on("updateAddress", (req, me) -> {
            Map<String, Object> a = owned("addresses", req.get("id"), me);
            return a == null ? fail("地址不存在") : saveAddress(req, me, a);
        });
        on("deleteAddress", (req, me) -> {
            Map<String, Object> a = owned("addresses", req.get("id"), me);
            if (a == null) return fail("地址不存在");
            db.delete("addresses", r -> r == a);
            return ok(null);
        });
    }

    /** The promotion tier in "bodyId" when the charge type is "9" (promotion). */
    private Map<String, Object> expose(String chargeType, Req req) {
        return "9".equals(chargeType) ? db.byId("exposePrices", req.get("bodyId")) : null;
    }

    /** Fills the address (a new one when null) from the request; a default address makes the user's others not default. */
    private Object saveAddress(Req req, Map<String, Object> me, Map<String, Object> address) {
        if (req.get("receiverName", "").isEmpty() || req.get("receiverPhone", "").isEmpty() || req.get("receiveArea", "").isEmpty()) {
            return fail("请填写完整的收货信息");
        }
        Map<String, Object> a = address != null ? address : db.insert("addresses", map("userId", id(me), "ifDefult", "0"));
        copy(req, a, ADDRESS_FIELDS);
        if ("1".equals(a.get("ifDefult"))) {
            for (Map<String, Object> other : db.where("addresses", "userId", id(me))) if (other != a) other.put("ifDefult", "0");
        }
        return ok(null);
    }
}
