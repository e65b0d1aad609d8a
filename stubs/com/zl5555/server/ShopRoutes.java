package com.zl5555.server;

import com.zl5555.server.AppServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Handlers of the server stand-in for the shop paths of the community APIService: promoted goods
 * ("goods", data: the GoodsBean fields with startDate/endDate and their specs in
 * "goodsDetailsList"), stores ("stores", "storeGoods" with their specs in "skus", data), orders
 * and order payment. Both kinds of order live in "orders" (kind "mall" or "store"), in the shape
 * of the app's OrderDetailsBean; "orderStatus" is a plain field (mall codes UP unpaid, UT to send,
 * UR to receive, FN done, CA cancelled, RA refund asked, FD expired; store codes 12, 2, 3, 5, 15,
 * 13, 18). A pay call only starts a payment: the order stays unpaid.
 */
class ShopRoutes extends CommunityBase {

    private interface KindHandler {
        Object handle(Req req, Map<String, Object> me, boolean store) throws Exception;
    }

    private static final int ALL = -2, UNPAID = 0, TO_SEND = 1, TO_RECEIVE = 2, DONE = 3, CANCELLED = 4, REFUND = 5, EXPIRED = 6;
    private static final List<String> MALL_CODES = Arrays.asList("UP", "UT", "UR", "FN", "CA", "RA", "FD");
    private static final List<String> STORE_CODES = Arrays.asList("12", "2", "3", "5", "15", "13", "18");
    /** Field names of the two kinds of goods: table, name, picture, spec list, spec values, stock, delivery fee. */
    private static final String[] MALL = {"goods", "goodsName", "goodsCover", "goodsDetailsList", "goodsDetailValue1",
            "goodsDetailValue2", "remaindSalesCount", "deliverPrice"};
    private static final String[] STORE = {"storeGoods", "name", "pic", "skus", "sp1", "sp2", "stock", "transfee"};
    private static final long PAY_MINUTES = 30;
    private static final String NO_ORDER = "订单不存在";

    ShopRoutes(AppServer server) {
        super(server);
    }

    @Override
    void routes() {
        on("queryGoodsList", (req, me) -> ok(map("goodsList", page(req, db.where("goods",
                g -> activity(g).equals(req.get("type", "1")))).stream().map(this::goodsView).collect(Collectors.toList()))));
        on("queryGoodsDetail", (req, me) -> {
            Map<String, Object> g = db.byId("goods", req.get("goodsId"));
            return g == null ? fail("商品不存在") : ok(map("goods", goodsView(g), "goodsDetailsList", skus(g, false)));
        });
        on("getStoreGoodsList", (req, me) -> {
            Map<String, Object> s = db.byId("stores", req.get("storeId"));
            if (s == null) return fail("店铺不存在");
            return ok(map("store", map("id", id(s), "name", s.get("name"), "pic", s.get("pic")),
                    "list", page(req, db.where("storeGoods", "storeId", id(s))).stream().map(g -> map("id", id(g),
                            "goodsDetailId", id(skus(g, true).get(0)), "name", g.get("name"), "pic", g.get("pic"),
                            "lowPrice", money(skus(g, true).stream().mapToDouble(k -> num(k.get("salePrice"))).min().orElse(0))))
                            .collect(Collectors.toList())));
        });
        on("queryStoreGoodsDetail", (req, me) -> {
            Map<String, Object> g = db.byId("storeGoods", req.get("goodsId"));
            Map<String, Object> sku = g == null || !eq(g.get("storeId"), req.get("storeId", str(g.get("storeId")))) ? null
                    : sku(g, true, req.get("goodsDetailId"));
            if (sku == null) return fail("商品不存在");
            return ok(map("goods", map("goodsId", id(g), "name", g.get("name"), "pic", g.get("pic"), "albumPics", g.get("albumPics"),
                    "detailHtml", g.get("detailHtml"), "transfee", g.get("transfee"), "salePrice", num(sku.get("salePrice")),
                    "stock", (int) num(sku.get("stock")), "apiStoreGoodsDetailVoList", skus(g, true).stream()
                            .map(k -> map("id", id(k), "pic", k.get("pic"), "sp1", k.get("sp1"), "sp2", k.get("sp2")))
                            .collect(Collectors.toList()))));
        });
        on("getStoreMapList", (req, me) -> ok(map("list", stores(req, ""))));
        on("queryStoreFuzzyList", (req, me) -> ok(map("list", Store.page(stores(req, req.get("name", "")),
                req.getInt("page", 1), req.getInt("limit", 10)))));

        both("orderCreate", "storeOrderCreate", this::create);
        both("queryOrderDetails", "queryStoreOrderDetails", (req, me, store) -> {
            Map<String, Object> o = order(req, me, store, "orderId");
            return o == null ? fail(NO_ORDER) : ok(map("orderDetail", o));
        });
        both("orderSubmit", "storeOrderSubmit", (req, me, store) -> {
            Map<String, Object> o = order(req, me, store, "orderId");
            if (o == null) return fail(NO_ORDER);
            if (state(o) != UNPAID) return fail("订单已支付或已失效");
            Map<String, Object> a = owned("addresses", req.get("addressId"), me);
            if (a == null) return fail("请选择收货地址");
            int was = (int) num(o.get("goodsNumber")), n = req.getInt("goodsNumber", was);
            if (n < 1 || n - was > stock(o, 0)) return fail("库存不足");
            stock(o, was - n);
            o.put("orderAmount", Double.valueOf(money(num(o.get("orderAmount")) + num(o.get("salePrice")) * (n - was))));
            o.put("goodsNumber", n);
            o.put("addressId", id(a));
            o.put("receiveName", a.get("receiverName"));
            o.put("receivePhone", a.get("receiverPhone"));
            o.put("address", a.get("receiveArea"));
            return ok(map("delayDate", deadline(o)));
        });
        on("queryOrderList", (req, me) -> orders(req, me, false, "orderList", ALL));
        on("queryOrderunPayList", (req, me) -> orders(req, me, false, "unPayOrderList", UNPAID));
        on("queryOrderunSendList", (req, me) -> orders(req, me, false, "sendOrderList", TO_SEND));
        on("queryOrderunReceiveList", (req, me) -> orders(req, me, false, "receiveOrderList", TO_RECEIVE));
        on("queryOrderRefundList", (req, me) -> orders(req, me, false, "refundOrderList", REFUND));
        on("queryStoreOrderList", (req, me) -> orders(req, me, true, "list",
                Arrays.asList("1", "2", "3").indexOf(req.get("type", "4")) >= 0 ? Integer.parseInt(req.get("type")) - 1 : ALL));
        on("queryStoreOrderRefundList", (req, me) -> orders(req, me, true, "list", REFUND));
        both("orderCancel", "storeOrderCancel", (req, me, store) -> move(req, me, store, CANCELLED, "订单已取消", UNPAID));
        both("orderConfirmReceive", "storeOrderConfirmReceive", (req, me, store) -> move(req, me, store, DONE, "订单已确认收货", TO_RECEIVE));
        both("orderRefundApply", "storeOrderRefundApply", (req, me, store) -> move(req, me, store, REFUND, "退款申请已提交", TO_SEND, TO_RECEIVE));

        both("orderAliPay", "storeOrderAliPay", (req, me, store) -> payOrder(req, me, store, "alipay"));
        on("orderWechatPay", (req, me) -> payOrder(req, me, false, "wechat"));
    }

    /** Routes the mall path and the store path of one call. */
    private void both(String mall, String store, KindHandler handler) {
        on(mall, (req, me) -> handler.handle(req, me, false));
        on(store, (req, me) -> handler.handle(req, me, true));
    }

    /** "1" running, "2" not started yet, "3" over: the promotion window of startDate..endDate. */
    private static String activity(Map<String, Object> goods) {
        long now = now();
        return now < num(goods.get("startDate")) ? "2" : now > num(goods.get("endDate")) ? "3" : "1";
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> skus(Map<String, Object> goods, boolean store) {
        Object skus = goods.get((store ? STORE : MALL)[3]);
        return skus instanceof List ? (List<Map<String, Object>>) skus : new ArrayList<>();
    }

    /** The goods' spec with the id, or its first one when no id is given. */
    private static Map<String, Object> sku(Map<String, Object> goods, boolean store, String skuId) {
        List<Map<String, Object>> skus = skus(goods, store);
        if (skuId == null || skuId.isEmpty()) return skus.isEmpty() ? null : skus.get(0);
        return skus.stream().filter(k -> eq(k.get("id"), skuId)).findFirst().orElse(null);
    }

    /** The GoodsBean of promoted goods: price, stock and sales from its specs. */
    private Map<String, Object> goodsView(Map<String, Object> g) {
        Map<String, Object> v = new LinkedHashMap<>(g);
        v.remove("goodsDetailsList");
        List<Map<String, Object>> skus = skus(g, false);
        Map<String, Object> cheapest = skus.stream().min(Comparator.comparingDouble(k -> num(k.get("salePrice")))).orElse(map());
        v.put("goodsDetailId", skus.isEmpty() ? null : id(skus.get(0)));
        v.put("salePrice", num(cheapest.get("salePrice")));
        v.put("minGoodsPrice", money(num(cheapest.get("salePrice"))));
        v.put("shopPrice", cheapest.get("shopPrice"));
        v.put("remaindSalesCount", skus.stream().mapToInt(k -> (int) num(k.get("remaindSalesCount"))).sum());
        v.put("actualSalesCount", skus.stream().mapToInt(k -> (int) num(k.get("actualSalesCount"))).sum());
        v.put("ifActive", activity(g));
        return v;
    }

    /** The stores whose name holds the text, nearest to the request's lat/lon first, with distance in km. */
    private List<Map<String, Object>> stores(Req req, String text) {
        double lat = num(req.get("lat")), lon = num(req.get("lon"));
        return db.where("stores", s -> str(s.get("name")).contains(text)).stream()
                .map(s -> map("id", id(s), "name", s.get("name"), "logo", s.get("logo"), "pic", s.get("pic"),
                        "distance", money(km(lat, lon, num(s.get("latitude")), num(s.get("longitude")))),
                        "latitude", str(s.get("latitude")), "longitude", str(s.get("longitude"))))
                .sorted(Comparator.comparingDouble(s -> num(s.get("distance")))).collect(Collectors.toList());
    }

    /** Creates an unpaid order of goods (mall: planId, store: storeId), holding its stock. */
    private Object create(Req req, Map<String, Object> me, boolean store) {
        String[] f = store ? STORE : MALL;
        Map<String, Object> g = db.byId(f[0], req.get("goodsId"));
        if (g != null && store && !eq(g.get("storeId"), req.get("storeId"))) g = null;
        Map<String, Object> sku = g == null ? null : sku(g, store, req.get("goodsDetailId"));
        if (sku == null) return fail("商品不存在");
        if (!store && !"1".equals(activity(g))) return fail("活动未开始或已结束");
        int n = req.getInt("goodsNumber", 1);
        if (n < 1 || n > num(sku.get(f[6]))) return fail("库存不足");
        double price = num(sku.get("salePrice"));
        long t = now();
        Map<String, Object> o = map("userId", id(me), "kind", store ? "store" : "mall", "goodsId", id(g), "goodsDetailId", id(sku),
                store ? "storeId" : "planId", g.get(store ? "storeId" : "planId"), "orderStatus", codes(store).get(UNPAID),
                "goodsName", g.get(f[1]), "goodsFormatPic", store && sku.get("pic") != null ? sku.get("pic") : g.get(f[2]),
                "goodsDetailsName", sku.get(f[4]), "goodsDetailsName2", sku.get(f[5]), "salePrice", price, "goodsNumber", n,
                "orderAmount", Double.valueOf(money(price * n + num(g.get(f[7])))), "createDate", t);
        db.insert("orders", o);
        o.put("orderId", id(o));
        o.put("orderNo", date(t, "yyyyMMddHHmmss") + id(o));
        if (store) o.put("orderSn", "S" + o.get("orderNo"));
        stock(o, -n);
        message(me, "2", "订单已创建，请在" + PAY_MINUTES + "分钟内完成支付", o.get("goodsFormatPic"), o.get("goodsName"));
        return ok(map("transId", o.get("orderNo"), "orderId", id(o)));
    }

    private static List<String> codes(boolean store) {
        return store ? STORE_CODES : MALL_CODES;
    }

    /** The order's state (UNPAID ... EXPIRED), "SS"/"1" (paid) counting as TO_SEND, "14" (refunded) as REFUND, "UC"/"4" as DONE. */
    private static int state(Map<String, Object> o) {
        String s = str(o.get("orderStatus"));
        int i = codes("store".equals(o.get("kind"))).indexOf(s);
        return i >= 0 ? i : "SS".equals(s) || "1".equals(s) ? TO_SEND : "14".equals(s) ? REFUND
                : "UC".equals(s) || "4".equals(s) ? DONE : -1;
    }

    private static long deadline(Map<String, Object> o) {
        return (long) num(o.get("createDate")) + PAY_MINUTES * 60000;
    }

    /** Gives back (count > 0) or holds (count < 0) the stock of the order's goods spec; the stock left after (unbounded without the spec). */
    private long stock(Map<String, Object> o, int count) {
        boolean store = "store".equals(o.get("kind"));
        Map<String, Object> g = db.byId((store ? STORE : MALL)[0], o.get("goodsId"));
        Map<String, Object> sku = g == null ? null : sku(g, store, str(o.get("goodsDetailId")));
        if (sku == null) return Long.MAX_VALUE;
        String field = (store ? STORE : MALL)[6];
        sku.put(field, String.valueOf((long) num(sku.get(field)) + count));
        if (!store) sku.put("actualSalesCount", String.valueOf((long) num(sku.get("actualSalesCount")) - count));
        return (long) num(sku.get(field));
    }

    /** Marks an unpaid order past its payment deadline expired, giving back its stock. */
    private Map<String, Object> expire(Map<String, Object> o) {
        if (state(o) == UNPAID && now() > deadline(o)) {
            o.put("orderStatus", codes("store".equals(o.get("kind"))).get(EXPIRED));
            stock(o, (int) num(o.get("goodsNumber")));
        }
        return o;
    }

    /** The user's order of the kind whose id is in the field. */
    private Map<String, Object> order(Req req, Map<String, Object> me, boolean store, String field) {
        Map<String, Object> o = owned("orders", req.get(field), me);
        return o != null && eq(o.get("kind"), store ? "store" : "mall") ? expire(o) : null;
    }

    private Object orders(Req req, Map<String, Object> me, boolean store, String key, int state) {
        List<Map<String, Object>> rows = newest(db.where("orders", o -> eq(o.get("userId"), id(me))
                && eq(o.get("kind"), store ? "store" : "mall")), "createDate");
        rows.forEach(this::expire);
        return ok(map(key, page(req, rows.stream().filter(o -> state == ALL || state(o) == state).collect(Collectors.toList()))));
    }

    /** Moves the order from one of the states "from" to "to", with a message to its owner. */
    private Object move(Req req, Map<String, Object> me, boolean store, int to, String note, int... from) {
        Map<String, Object> o = order(req, me, store, "orderId");
        if (o == null) return fail(NO_ORDER);
        if (IntStream.of(from).noneMatch(s -> s == state(o))) return fail("订单当前状态不能进行此操作");
        if (to == CANCELLED) stock(o, (int) num(o.get("goodsNumber")));
        if (to == REFUND) copy(req, o, "refundType", "refundReason");
        o.put("orderStatus", codes(store).get(to));
        message(me, "2", note, o.get("goodsFormatPic"), o.get("goodsName"));
        return ok(null);
    }

    /** Starts the payment of an unpaid order whose address is given (businessId: the order id). */
    private Object payOrder(Req req, Map<String, Object> me, boolean store, String channel) throws Exception {
        Map<String, Object> o = order(req, me, store, "businessId");
        if (o == null) return fail(NO_ORDER);
        if (state(o) != UNPAID) return fail("订单已支付或已失效");
        if (o.get("addressId") == null) return fail("请选择收货地址");
        return pay(me, channel, store ? "storeOrder" : "order", id(o), num(o.get("orderAmount")), str(o.get("goodsName")));
    }
}
