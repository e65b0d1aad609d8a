/*
 * Exercises the mall tabs, goods details, order submission and payment, the order lists and order
 * details, and delivery addresses, under Robolectric on a tall screen, all backed by the Session
 * store. as must run first in each test: it logs a buyer in and sets userId, which the order and
 * address helpers write into their rows. Flow helpers tap views, follow started activities and
 * wait until texts appear. Results from screens started for a result are delivered by hand.
 * PayTask's test switch decides whether an Alipay payment counts as paid, and the @After method
 * sets it back to unpaid so no test inherits a paid state.
 */
package com.zl5555.zanliao.ui.community;

import static com.zl5555.zanliao.Session.map;
import static com.zl5555.zanliao.Ui.type;
import static com.zl5555.zanliao.ui.community.Flow.next;
import static com.zl5555.zanliao.ui.community.Flow.row;
import static com.zl5555.zanliao.ui.community.Flow.shows;
import static com.zl5555.zanliao.ui.community.Flow.tap;
import static com.zl5555.zanliao.ui.community.Flow.tapRow;
import static com.zl5555.zanliao.ui.community.Flow.tapRowButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.MainActivity;
import com.zl5555.zanliao.ui.community.activity.AddressEditActivity;
import com.zl5555.zanliao.ui.community.activity.AddressManageActivity;
import com.zl5555.zanliao.ui.community.activity.GoodsDetailsActivity;
import com.zl5555.zanliao.ui.community.activity.OrderDetailsActivity;
import com.zl5555.zanliao.ui.community.activity.OrderListActivity;
import com.zl5555.zanliao.ui.community.activity.PaySuccessActivity;
import com.zl5555.zanliao.ui.community.activity.ShopMallActivity;
import com.zl5555.zanliao.ui.community.activity.SubmitOrderActivity;
import com.zl5555.zanliao.ui.community.adapter.TabFragmentAdapter;
import com.zl5555.zanliao.ui.community.dialog.GoodsSpecDialogFragment;
import com.zl5555.zanliao.ui.community.dialog.PickerRegionDialogFragment;
import com.zl5555.zanliao.ui.store.ui.CheckJoinStoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The mall, buying, paying an order, my orders, delivery addresses. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ShopTest {

    /**
     * One day in ms: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86_400_000L;
    private String userId;

    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    private void as(String phone) {
        // The nick gets the phone's characters from index 9 on, so for an 11-digit phone such as
        // 13816000001 it ends in 01.
        userId = Session.id(Session.loginAs(phone, "买家" + phone.substring(9)));
    }

    /** Promoted goods with the specs 白色/M and 黑色/M, running from start to end (epoch ms). */
    private static Map<String, Object> goods(String name, int stock, long start, long end) {
        // Both specs share price and stock. The first has 7 sold, which the details screen shows
        // as its sold count. start and end are stored as strings, and the mall tabs sort goods
        // into running, upcoming and ended by these dates.
        List<Map<String, Object>> skus = Arrays.asList(
                map("goodsDetailValue1", "白色", "goodsDetailValue2", "M", "salePrice", "30.00", "shopPrice", "99.00",
                        "actualSalesCount", "7", "remaindSalesCount", String.valueOf(stock)),
                map("goodsDetailValue1", "黑色", "goodsDetailValue2", "M", "salePrice", "30.00", "shopPrice", "99.00",
                        "actualSalesCount", "0", "remaindSalesCount", String.valueOf(stock)));
        Map<String, Object> g = Session.store().insert("goods", map("planId", "31", "goodsName", name, "goodsFormat1", "颜色",
                "goodsFormat1Value", "白色,黑色", "goodsFormat2", "尺码", "goodsFormat2Value", "M", "deliverPrice", "0",
                "startDate", String.valueOf(start), "endDate", String.valueOf(end), "address", "北京市海淀区", "goodsDetailsList", skus));
        // Spec ids are built from the goods id, which exists only once the insert has happened, so
        // they are added to the spec maps afterwards as goodsId-0 and goodsId-1.
        for (int i = 0; i < 2; i++) skus.get(i).put("id", g.get("id") + "-" + i);
        return g;
    }

    private Map<String, Object> order(String name, String status, boolean store) {
        // kind separates mall orders from store orders. Mall tests use letter status codes and
        // store tests numeric ones, so each order needs the code of its own kind.
        Map<String, Object> o = Session.store().insert("orders", map("userId", userId, "kind", store ? "store" : "mall",
                "orderStatus", status, "goodsName", name, "goodsDetailsName", "白色", "goodsDetailsName2", "M", "salePrice", 10.0,
                "goodsNumber", 1, "orderAmount", 10.0, "createDate", System.currentTimeMillis(), "addressId", "0"));
        // orderId and orderNo are derived from the store id. Only store orders also get an
        // orderSn.
        o.put("orderId", o.get("id"));
        o.put("orderNo", "16" + o.get("id"));
        if (store) o.put("orderSn", "S16" + o.get("id"));
        return o;
    }

    private Map<String, Object> address(String name, String isDefault) {
        // ifDefult "1" marks the default address that submit picks when the order carries no
        // addressId.
        return Session.store().insert("addresses", map("userId", userId, "receiverName", name, "receiverPhone", "13816000099",
                "receiveArea", "北京市海淀区成府路1号", "ifDefult", isDefault));
    }

    /** The page of a tab pager, and its texts. */
    private static View pageView(Activity a, int pagerId, int index) {
        return ((TabFragmentAdapter) ((ViewPager) a.findViewById(pagerId)).getAdapter()).getFragment(index).getView();
    }

    private static List<String> page(Activity a, int pagerId, int index) {
        return Ui.texts(pageView(a, pagerId, index));
    }

    @Test
    public void mallTabsAndGoodsDetailsShowPriceStockCountdownAndDetailText() {
        as("13816000001");
        long now = System.currentTimeMillis();
        // The three goods are running, not yet started and already ended, and they belong on tabs
        // 0, 1 and 2. The running one ends 2 days out, which is 48 hours, and a few ms have
        // already passed, so the countdown's hour field first reads 47.
        goods("一六号T恤", 50, now - DAY, now + 2 * DAY);
        goods("一六号围巾", 5, now + DAY, now + 3 * DAY);
        goods("一六号草帽", 0, now - 3 * DAY, now - DAY);
        ShopMallActivity mall = Robolectric.buildActivity(ShopMallActivity.class).setup().get();
        shows(() -> page(mall, R.id.viewPager_shop_mall, 0), "一六号T恤", "¥30.0");
        shows(() -> page(mall, R.id.viewPager_shop_mall, 1), "一六号围巾", "敬请期待");
        shows(() -> page(mall, R.id.viewPager_shop_mall, 2), "一六号草帽", "已结束");
        assertFalse(page(mall, R.id.viewPager_shop_mall, 0).contains("一六号围巾"));

        tapRow(pageView(mall, R.id.viewPager_shop_mall, 0), R.id.recyclerView_fragment_layout, "一六号T恤");
        Activity details = next(mall);
        shows(details, "7件已售", "¥30.0", "¥99.00", "一六号T恤", "快递：免邮费", "距结束仅剩");
        TextView hour = details.findViewById(R.id.tv_goods_details_hour);
        Ui.waitFor(() -> "47".equals(hour.getText().toString())); // the countdown's first tick
        assertTrue(details.findViewById(R.id.btn_goods_details_now_buy).isEnabled());

        Map<String, Object> shop = Session.store().insert("stores", map("name", "一六号便利店", "latitude", "39.99", "longitude", "116.32"));
        // The store goods has HTML detail and a stock of "0". The details screen must show the
        // detail as plain text without tags, and keep the buy button disabled.
        Map<String, Object> water = Session.store().insert("storeGoods", map("storeId", shop.get("id"), "name", "一六号矿泉水",
                "detailHtml", "<p>天然<b>矿泉水</b>，24瓶整箱。</p>", "transfee", "0", "skus",
                Arrays.asList(map("id", "16-w", "sp1", "整箱", "sp2", "24瓶", "salePrice", "36.00", "stock", "0"))));
        Activity store = Robolectric.buildActivity(CheckJoinStoreActivity.class, new Intent()
                .putExtra("_id", (String) shop.get("id")).putExtra("_name", "一六号便利店")).setup().get();
        tapRow(store.getWindow().getDecorView(), R.id.recyclerView_fragment_layout, "一六号矿泉水");
        Activity storeGoods = next(store);
        Ui.waitFor(() -> ((TextView) storeGoods.findViewById(R.id.tv_goods_details_content)).getText().toString().trim().equals("天然矿泉水，24瓶整箱。"));
        shows(storeGoods, "¥36.0", "一六号矿泉水");
        assertFalse("sold out", storeGoods.findViewById(R.id.btn_goods_details_now_buy).isEnabled());
        assertEquals(water.get("id"), storeGoods.getIntent().getStringExtra("_id"));
    }

    @Test
    public void buyWithoutAddressAsksForOneThenPicksOneAndGoesToPaymentWhichStaysUnpaid() {
        as("13816000002");
        long now = System.currentTimeMillis();
        Map<String, Object> g = goods("一六号帆布包", 3, now - DAY, now + DAY);
        Activity details = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("_id", (String) g.get("id"))
                .putExtra("_type", "1").putExtra("_extend", "31")).setup().get();
        Ui.waitFor(() -> details.findViewById(R.id.btn_goods_details_now_buy).isEnabled());
        tap(details, R.id.btn_goods_details_now_buy);
        GoodsSpecDialogFragment spec = Flow.shown(((FragmentActivity) details).getSupportFragmentManager(), GoodsSpecDialogFragment.class);
        shows(spec.getView(), "颜色", "白色", "黑色", "尺码", "M", "1");
        ((ViewGroup) row(spec.getView(), R.id.recyclerView_goods_spec, 1)).getChildAt(1).performClick();
        tap(row(spec.getView(), R.id.recyclerView_goods_spec, 4), R.id.btn_goods_spec_add);
        tap(spec.getView(), R.id.btn_goods_spec_submit_order);

        Activity submit = next(details);
        shows(submit, "+ 添加收货地址");
        shows(submit, "一六号帆布包", "详细：黑色, M", "2", "合计：¥60.00");
        tap(submit, R.id.btn_submit_order_enter_buy);
        // With no address, buying is refused with a toast. One address is then inserted and picked
        // through the address screen opened for a result.
        assertEquals("请选择或添加收货地址", Ui.toast());

        address("张三", "0");
        tap(submit, R.id.rl_submit_order_chose_rec_address);
        Intent pick = Flow.forResult(submit);
        Activity manage = Robolectric.buildActivity(AddressManageActivity.class, pick).setup().get();
        // The address list joins name and phone with two tabs. The submit screen joins them with
        // four.
        tapRow(manage.getWindow().getDecorView(), R.id.recyclerView_address_manage, "张三\t\t13816000099");
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, shadowOf(manage).getResultIntent());
        shows(submit, "张三\t\t\t\t13816000099", "北京市海淀区成府路1号");
        // Adding one more piece makes 3 × 30.00 = 90.00. PayTask is unpaid here, so paying leads
        // to the order details in the unpaid state, with 29 minutes left and status "UP" in the
        // store.
        tap(submit, R.id.btn_submit_order_add_goods_count);
        shows(submit, "3", "合计：¥90.00");
        tap(submit, R.id.btn_submit_order_enter_buy);

        Activity pay = next(submit);
        shows(pay, "90.00", "微信支付", "支付宝支付");
        tap(pay, R.id.btn_pay_order_now_payment);
        Activity unpaid = next(pay);
        assertEquals(OrderDetailsActivity.class, unpaid.getClass());
        shows(unpaid, "待付款", "一六号帆布包", "¥30.0x3", "取消订单", "去支付");
        assertTrue(Ui.texts(unpaid).toString().contains("剩余：29分钟"));
        assertEquals("UP", Session.store().byId("orders", unpaid.getIntent().getStringExtra("_id")).get("orderStatus"));
    }

    @Test
    public void submitShowsTheDefaultAddressAndAPaidAlipayPaymentShowsSuccess() {
        as("13816000003");
        address("王五", "0");
        address("赵六", "1");
        Map<String, Object> o = order("一六号台灯", "UP", false);
        // Without addressId, submit falls back to the default address, which is the one with
        // ifDefult "1".
        o.remove("addressId");
        Activity submit = Robolectric.buildActivity(SubmitOrderActivity.class, new Intent().putExtra("_id", (String) o.get("id"))
                .putExtra("_data", "8").putExtra("_extend", 5).putExtra("_type", "1")).setup().get();
        shows(submit, "赵六\t\t\t\t13816000099", "一六号台灯", "合计：¥18.00");
        tap(submit, R.id.btn_submit_order_enter_buy);
        Activity pay = next(submit);
        shows(pay, "18.00");
        tap(pay, R.id.checkbox_pay_order_Alipay);
        // The paid switch is set before the tap, so the Alipay payment counts as paid and the
        // success screen follows.
        PayTask.setPaidForTest(true);
        tap(pay, R.id.btn_pay_order_now_payment);
        Activity done = next(pay);
        assertEquals(PaySuccessActivity.class, done.getClass());
        shows(done, "支付成功");
    }

    @Test
    public void aStoreOrderPaidFromTheOrderListRightAwayStartsAnAlipayStorePayment() {
        as("13816000007");
        // A store order in status "12" is paid from the operation button on its list row. The pay
        // screen then offers only Alipay.
        Map<String, Object> o = order("店待付庚", "12", true);
        MainActivity main = Flow.mine();
        tap(main, R.id.btn_home_mine_check_orders);
        Activity list = next(main);
        tapRowButton(pageView(list, R.id.viewPager_order_list, 0), R.id.recyclerView_fragment_layout, "店待付庚",
                R.id.btn_order_list_item_operation);
        Activity pay = next(list);
        shows(pay, "10.0", "支付宝支付");
        assertFalse(Ui.texts(pay).contains("微信支付"));
        tap(pay, R.id.btn_pay_order_now_payment);
        // The payment row is written asynchronously, so the test waits for it before comparing
        // channel, kind, business id, the amount as 10.00, and the unpaid state in one string.
        Ui.waitFor(() -> !Session.store().where("payments", "userId", userId).isEmpty());
        Map<String, Object> p = Session.store().where("payments", "userId", userId).get(0);
        assertEquals("alipay storeOrder " + o.get("id") + " 10.00 unpaid",
                p.get("channel") + " " + p.get("kind") + " " + p.get("businessId") + " " + p.get("amount") + " " + p.get("state"));
    }

    @Test
    public void cancellingAnOrderWhileItsPaymentCountdownRunsKeepsTheCancelledStatus() {
        as("13816000008");
        address("孙七", "1");
        Map<String, Object> o = order("一六号茶杯", "UP", false);
        Activity submit = Robolectric.buildActivity(SubmitOrderActivity.class, new Intent().putExtra("_id", (String) o.get("id"))
                .putExtra("_data", "0").putExtra("_extend", 1).putExtra("_type", "1")).setup().get();
        shows(submit, "孙七\t\t\t\t13816000099", "一六号茶杯");
        tap(submit, R.id.btn_submit_order_enter_buy);
        Activity pay = next(submit);
        tap(pay, R.id.btn_pay_order_now_payment);
        Activity details = next(pay);
        Ui.waitFor(() -> Ui.text(details, R.id.tv_order_details_status_desc).startsWith("剩余：29分钟"));
        tap(details, R.id.btn_order_details_cancel_order);
        Ui.waitFor(() -> "订单取消成功".equals(Ui.toast()) && Ui.texts(details).contains("已取消"));
        // The 2500 ms let the payment countdown tick a couple more times after the cancel. The
        // status text must still read cancelled, and the stored status must be "CA".
        Ui.settle(2500);
        assertEquals("订单已取消", Ui.text(details, R.id.tv_order_details_status_desc));
        assertEquals("CA", Session.store().byId("orders", (String) o.get("id")).get("orderStatus"));
    }

    @Test
    public void myOrdersShowFourListsEachItsOwnAndTheRefunds() {
        as("13816000004");
        order("待付甲", "UP", false);
        order("待发乙", "UT", false);
        order("待收丙", "UR", false);
        order("退款丁", "RA", false);
        order("店待发戊", "2", true);
        order("店待收己", "3", true);
        MainActivity main = Flow.mine();
        int[] buttons = {R.id.btn_home_mine_check_orders, R.id.btn_home_mine_wait_pay, R.id.btn_home_mine_wait_send,
                R.id.btn_home_mine_wait_receive, R.id.btn_home_mine_after_sale};
        // Each entry lists the orders that one screen must show. The loop also checks that every
        // other order of the six is absent: for example, the wait-send list holds the mall "UT"
        // order and the store "2" order and nothing else.
        String[][] shown = {{"待付甲", "待发乙", "待收丙", "退款丁", "店待发戊", "店待收己"}, {"待付甲"}, {"待发乙", "店待发戊"},
                {"待收丙", "店待收己"}, {"退款丁"}};
        List<String> all = Arrays.asList(shown[0]);
        for (int i = 0; i < buttons.length; i++) {
            tap(main, buttons[i]);
            Activity list = next(main);
            int tab = i;
            List<String> expected = Arrays.asList(shown[i]);
            // The first four buttons open tabs 0 to 3 of the order list pager. The after-sale
            // button opens a screen whose whole text is read instead.
            java.util.function.Supplier<List<String>> rows = () -> tab < 4 ? page(list, R.id.viewPager_order_list, tab) : Ui.texts(list);
            shows(rows, shown[i]);
            for (String name : all) assertEquals(name + " in list " + i, expected.contains(name), rows.get().contains(name));
        }
    }

    @Test
    public void orderDetailsCancelRefundAndConfirmReceipt() {
        as("13816000005");
        order("取消甲", "UP", false);
        order("退款乙", "UR", false);
        order("收货丙", "3", true);
        MainActivity main = Flow.mine();
        tap(main, R.id.btn_home_mine_check_orders);
        OrderListActivity list = (OrderListActivity) next(main);
        View all = pageView(list, R.id.viewPager_order_list, 0);
        // Each step gives an order name, its action button text, the toast expected after the tap,
        // and its new status text. The button text must then be gone from the details screen, and
        // the list row must show the new row state.
        String[][] steps = {{"取消甲", "取消订单", "订单取消成功", "已取消"}, {"退款乙", "申请退款", "申请退款成功", "退款中"},
                {"收货丙", "确认收货", "确认收货成功", "订单已完成"}};
        String[] rowStates = {"已取消", "退款中", "已完成"};
        int[] buttons = {R.id.btn_order_details_cancel_order, R.id.btn_order_details_refund_order, R.id.btn_order_details_receive_order};
        for (int i = 0; i < steps.length; i++) {
            String[] step = steps[i];
            tapRow(all, R.id.recyclerView_fragment_layout, step[0]);
            Activity details = next(list);
            shows(details, step[1]);
            tap(details, buttons[i]);
            Ui.waitFor(() -> step[2].equals(Ui.toast()) && Ui.texts(details).contains(step[3]));
            assertFalse(Ui.texts(details).contains(step[1]));
            shows(all, rowStates[i]); // the list's reload ends before the next change starts another
        }
        shows(all, rowStates);
    }

    @Test
    public void addressesAddWithRegionPickerEditAndDeleteAndTheListFollows() {
        as("13816000006");
        MainActivity main = Flow.mine();
        tap(main, R.id.btn_home_mine_receive_address);
        Activity manage = next(main);
        tap(manage, R.id.btn_address_manage_add_new);
        Intent add = Flow.forResult(manage);
        Activity edit = Robolectric.buildActivity(AddressEditActivity.class, add).setup().get();
        // Saving validates the fields in order: receiver name, phone format (7 digits are
        // rejected), region, then street address. Each step fills just enough to reach the next
        // toast.
        tap(edit, R.id.btn_address_edit_save);
        assertEquals("请填写收货人姓名", Ui.toast());
        type(edit, R.id.et_address_edit_rec_human, "李四");
        type(edit, R.id.et_address_edit_rec_phone, "1381600");
        tap(edit, R.id.btn_address_edit_save);
        assertEquals("手机号码格式错误", Ui.toast());
        type(edit, R.id.et_address_edit_rec_phone, "13816000066");
        tap(edit, R.id.btn_address_edit_save);
        assertEquals("请选择所在地", Ui.toast());

        // The tap is retried until a fragment is attached, because the region picker may not open
        // on the first tap.
        Ui.waitFor(() -> {
            tap(edit, R.id.btn_address_edit_chose_location);
            return !((FragmentActivity) edit).getSupportFragmentManager().getFragments().isEmpty();
        });
        PickerRegionDialogFragment picker = Flow.shown(((FragmentActivity) edit).getSupportFragmentManager(), PickerRegionDialogFragment.class);
        String[] choice = {"北京市", "北京市", "海淀区"};
        for (int level = 0; level < 3; level++) {
            // The picker holds one child fragment per level, told apart by its _type argument 0 to
            // 2. Tapping the choice at each level builds the region text by joining province, city
            // and district.
            for (android.support.v4.app.Fragment f : picker.getChildFragmentManager().getFragments()) {
                if (f.getArguments().getInt("_type") == level) tapRow(f.getView(), R.id.recyclerView_single_fragment_layout, choice[level]);
            }
        }
        assertEquals("北京市北京市海淀区", ((TextView) edit.findViewById(R.id.tv_address_edit_rec_region)).getText().toString());
        tap(edit, R.id.btn_address_edit_save);
        assertEquals("请填写街道、楼牌号等", Ui.toast());
        type(edit, R.id.et_address_edit_rec_detail_address, "成府路2号");
        tap(edit, R.id.btn_address_edit_save);
        Ui.waitFor(() -> edit.isFinishing());
        // The edit screen's result is delivered to the manage screen by hand, which then lists the
        // new address.
        shadowOf(manage).receiveResult(add, shadowOf(edit).getResultCode(), null);
        shows(manage, "北京市北京市海淀区成府路2号");
        shows(manage, "李四\t\t13816000066");

        tapRowButton(manage.getWindow().getDecorView(), R.id.recyclerView_address_manage, "李四\t\t13816000066",
                R.id.btn_address_list_item_content_edit);
        Intent change = Flow.forResult(manage);
        Activity editing = Robolectric.buildActivity(AddressEditActivity.class, change).setup().get();
        shows(editing, "成府路2号");
        type(editing, R.id.et_address_edit_rec_human, "李四四");
        tap(editing, R.id.btn_address_edit_save);
        Ui.waitFor(() -> editing.isFinishing());
        shadowOf(manage).receiveResult(change, shadowOf(editing).getResultCode(), null);
        shows(manage, "李四四\t\t13816000066");

        // The same intent opens the edit screen again for the same address. Its toolbar menu
        // deletes the address and finishes the screen, after which the list drops the row and the
        // store holds no address for the user.
        Activity deleting = Robolectric.buildActivity(AddressEditActivity.class, change).setup().get();
        shows(deleting, "李四四");
        tap(deleting, R.id.btn_toolbar_menu);
        Ui.waitFor(() -> deleting.isFinishing());
        shadowOf(manage).receiveResult(change, shadowOf(deleting).getResultCode(), null);
        Ui.waitFor(() -> !Ui.texts(manage).contains("李四四\t\t13816000066"));
        assertTrue(Session.store().where("addresses", "userId", userId).isEmpty());
    }
}
