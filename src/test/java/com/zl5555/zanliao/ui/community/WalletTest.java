/*
 * Drives the wallet screens through Robolectric against the Session store. Each test logs in a
 * user with a seeded balance and gold, reaches screens through Flow's tap and next-screen helpers,
 * and checks two things: what the screens show, and the rows written to store tables such as
 * payments, bankCards, withdrawals and walletRecords. The recharge and pinned-exposure tests
 * assert that pressing pay only records unpaid payments, keeps the dialog open and leaves the
 * balance unchanged. The 2000dp-tall screen qualifier gives lists room to lay out many rows at
 * once.
 */
package com.zl5555.zanliao.ui.community;

import static com.zl5555.zanliao.Session.map;
import static com.zl5555.zanliao.Ui.type;
import static com.zl5555.zanliao.ui.community.Flow.next;
import static com.zl5555.zanliao.ui.community.Flow.row;
import static com.zl5555.zanliao.ui.community.Flow.shows;
import static com.zl5555.zanliao.ui.community.Flow.tap;
import static com.zl5555.zanliao.ui.community.Flow.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.MainActivity;
import com.zl5555.zanliao.ui.community.activity.AddBankCardActivity;
import com.zl5555.zanliao.ui.community.activity.ExtractSuccessActivity;
import com.zl5555.zanliao.ui.community.activity.VerifyBankCardInfoActivity;
import com.zl5555.zanliao.ui.community.dialog.ExposeDegreeDialogFragment;
import com.zl5555.zanliao.ui.community.dialog.RechargePayDialogFragment;
import com.zl5555.zanliao.ui.fragment.HomePageSubFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/** Wallet, recharge, withdraw, bank cards, records, pinned exposure. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class WalletTest {

    /**
     * The login phone; the bank-card test also types it as the number on the verify screen.
     */
    private static final String PHONE = "13816000101";
    /**
     * The logged-in user's record from Session.loginAs. Tests read its id to filter store rows and
     * its balance to check that unpaid recharges leave it alone. Values put into it are what the
     * wallet screen then shows.
     */
    private Map<String, Object> me;

    /**
     * Runs before each test, so every test starts logged in with balance "88.50" and gold "120"
     * stored as strings, the texts walletShowsBalanceAndGold expects.
     */
    @Before
    public void logIn() {
        me = Session.loginAs(PHONE, "钱包一");
        me.put("balance", "88.50");
        me.put("golden", "120");
    }

    /** Mine → 钱袋子. */
    private static Activity wallet() {
        // Opens the launcher on the mine tab and taps the wallet entry, then builds the activity
        // that was started. The launcher stays alive behind it.
        MainActivity main = Flow.mine();
        tap(main, R.id.btn_home_mine_wallet);
        return next(main);
    }

    /** The user's payments of the kind started through the billing stand-in, as "channel amount state". */
    private List<String> payments(String kind) {
        // Keeps payments rows whose userId is this user's id and whose kind matches, such as
        // "recharge" or "expose". Each row is formatted as "channel amount state", e.g. "wechat
        // 30.00 unpaid". The list assertions rely on rows coming back in the order they were
        // inserted.
        return Session.store().where("payments", p -> me.get("id").equals(p.get("userId")) && kind.equals(p.get("kind"))).stream()
                .map(p -> p.get("channel") + " " + p.get("amount") + " " + p.get("state")).collect(Collectors.toList());
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose whole text equals the given
     * text. It does not stop at the first match. This finds a dialog button by its label instead
     * of by id.
     */
    private static void tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tapText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void walletShowsBalanceAndGold() {
        Activity wallet = wallet();
        shows(wallet, "钱包", "88.50", "120");
    }

    /**
     * Both tiers become rows of the amount list. The list also has a "其他金额" row that reads the
     * typed amount instead.
     */
    @Test
    public void rechargeShowsTiersAsksForAnOtherAmountAndStaysUnpaid() {
        Session.store().insert("rechargePrices", map("realPrice", "16", "simpleName", "16元", "ifStyle", "0"));
        Session.store().insert("rechargePrices", map("realPrice", "160", "simpleName", "160元", "ifStyle", "0"));
        Activity wallet = wallet();
        tap(wallet, R.id.btn_wallet_balance_recharge);
        Activity recharge = next(wallet);
        shows(recharge, "16", "160", "其他金额", "立即充值");
        // Choosing the other-amount row with an empty field must be rejected with the "请输入充值金额"
        // toast before any pay dialog opens.
        tapRow(recharge.getWindow().getDecorView(), R.id.recyclerView_balance_recharge_chose, "其他金额");
        tap(recharge, R.id.btn_balance_recharge_now_enter);
        assertEquals("请输入充值金额", Ui.toast());

        // Typing 30 and confirming opens the pay dialog showing ¥30. The first confirm records a
        // wechat row, so wechat is the preset channel.
        type(recharge, R.id.et_balance_recharge_other_money, "30");
        tap(recharge, R.id.btn_balance_recharge_now_enter);
        RechargePayDialogFragment pay = Flow.shown(((FragmentActivity) recharge).getSupportFragmentManager(), RechargePayDialogFragment.class);
        shows(pay.getView(), "确认充值", "¥30", "微信支付", "支付宝支付");
        tap(pay.getView(), R.id.btn_recharge_pay_dialog_now_enter);
        Ui.waitFor(() -> payments("recharge").size() == 1);
        // Switching to AliPay and confirming again adds a second row rather than replacing the
        // first, so two taps give two unpaid payments.
        tap(pay.getView(), R.id.btn_recharge_pay_dialog_way_AliPay);
        tap(pay.getView(), R.id.btn_recharge_pay_dialog_now_enter);
        Ui.waitFor(() -> payments("recharge").size() == 2);
        // Gives any late callback time to mark a payment paid, close the dialog or raise a success
        // toast. The assertions after it check that none of these happened and that the balance is
        // still 88.50.
        Ui.settle(300);
        assertEquals("[wechat 30.00 unpaid, alipay 30.00 unpaid]", payments("recharge").toString());
        assertTrue("the pay dialog stays", pay.isAdded());
        assertFalse("支付成功".equals(Ui.toast()));
        assertEquals("88.50", me.get("balance"));

        // Back closes the dialog. The reopened dialog must show ¥50 and not the earlier ¥30, so
        // the dialog does not keep the previous amount.
        pay.getDialog().onBackPressed();
        Ui.waitFor(() -> !pay.isAdded());
        type(recharge, R.id.et_balance_recharge_other_money, "50");
        tap(recharge, R.id.btn_balance_recharge_now_enter);
        RechargePayDialogFragment again = Flow.shown(((FragmentActivity) recharge).getSupportFragmentManager(), RechargePayDialogFragment.class);
        shows(again.getView(), "¥50");
        assertFalse(Ui.texts(again.getView()).contains("¥30"));
        tap(again.getView(), R.id.btn_recharge_pay_dialog_now_enter);
        // The third row (index 2) carries the typed "50" formatted with two decimals as 50.00.
        Ui.waitFor(() -> payments("recharge").size() == 3);
        assertEquals("wechat 50.00 unpaid", payments("recharge").get(2));
    }

    @Test
    public void withdrawBindsAlipayThenTakesAllAndNotMoreThanTheBalance() {
        // Removes the user's cards and seeds one checked bank card of type "1". After Alipay is
        // bound the user then has exactly two card rows, and index 1 is the new one.
        Session.store().delete("bankCards", c -> me.get("id").equals(c.get("userId")));
        Session.store().insert("bankCards", map("userId", me.get("id"), "account", "6222020200116161", "type", "1", "ifCheck", "1",
                "bankCard", "银行卡(尾号6161)"));
        Activity wallet = wallet();
        shows(wallet, "88.50");
        tap(wallet, R.id.btn_wallet_balance_extract);
        Activity extract = next(wallet);
        shows(extract, "绑定支付宝", "可提现余额：¥88.50", "全部提现", "立即提现");
        tap(extract, R.id.btn_balance_extract_bind_pay_way);
        // Binding writes the card row asynchronously, so the test waits for the count to reach 2
        // before reading it.
        Ui.waitFor(() -> Session.store().where("bankCards", "userId", me.get("id")).size() == 2);
        Map<String, Object> account = Session.store().where("bankCards", "userId", me.get("id")).get(1);
        shows(extract, String.valueOf(account.get("bankCard")), "真实姓名");
        assertTrue(String.valueOf(account.get("bankCard")).startsWith("支付宝账户(尾号"));
        // The withdraw button stays disabled until a name and an amount are typed.
        assertFalse(extract.findViewById(R.id.btn_balance_extract_enter).isEnabled());

        type(extract, R.id.et_balance_extract_input_name, "钱一");
        // An amount of only "." must do nothing on tap: the screen stays open, no withdrawals row
        // is written and no screen is started.
        type(extract, R.id.et_balance_extract_amount, ".");
        tap(extract, R.id.btn_balance_extract_enter);
        Ui.settle(300);
        assertFalse(extract.isFinishing());
        assertTrue(Session.store().where("withdrawals", "userId", me.get("id")).isEmpty());
        assertEquals(null, shadowOf(extract).peekNextStartedActivity());

        // 100 exceeds the 88.50 balance. The button is enabled, but the tap is refused with the
        // "您的余额不足" toast.
        type(extract, R.id.et_balance_extract_amount, "100");
        assertTrue(extract.findViewById(R.id.btn_balance_extract_enter).isEnabled());
        tap(extract, R.id.btn_balance_extract_enter);
        assertEquals("您的余额不足", Ui.toast());

        // The take-all button fills in the full 88.50. Submitting opens ExtractSuccessActivity,
        // and the wallet behind it, still alive, refreshes to 0.00.
        tap(extract, R.id.btn_balance_extract_all_amount);
        shows(extract, "88.50");
        tap(extract, R.id.btn_balance_extract_enter);
        Activity done = next(extract);
        assertEquals(ExtractSuccessActivity.class, done.getClass());
        shows(done, "提现申请已提交", "完成");
        shows(wallet, "0.00");
    }

    @Test
    public void bankCardsBindFromTheAddAndTheVerifyScreens() {
        // Starts the user with no cards, so the final list holds only the two cards bound here.
        Session.store().delete("bankCards", c -> me.get("id").equals(c.get("userId")));
        Activity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        assertFalse(add.findViewById(R.id.btn_add_bank_card_next_step).isEnabled());
        type(add, R.id.et_add_bank_card_holder_name, "钱一");
        // A 4-digit number is rejected with the "银行卡号格式错误" toast and the add screen stays open. A
        // 16-digit number then binds, finishing with RESULT_OK.
        type(add, R.id.et_add_bank_card_number, "1234");
        tap(add, R.id.btn_add_bank_card_next_step);
        Ui.waitToast("银行卡号格式错误");
        assertFalse(add.isFinishing());
        type(add, R.id.et_add_bank_card_number, "6222020200112233");
        tap(add, R.id.btn_add_bank_card_next_step);
        Ui.waitFor(add::isFinishing);
        assertEquals("绑定成功", Ui.toast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The verify screen takes the holder name and a spaced card number through the "_name" and
        // "_data" extras, and shows the number as given.
        Activity verify = Robolectric.buildActivity(VerifyBankCardInfoActivity.class,
                new Intent().putExtra("_name", "钱一").putExtra("_data", "6222 0202 0011 2233 445")).setup().get();
        shows(verify, "6222 0202 0011 2233 445", "获取验证码");
        type(verify, R.id.et_verify_bank_card_phone, PHONE);
        // Requesting a code turns the button into a countdown ending in "s后重新获取" and disables it.
        // Next stays disabled until a code is typed.
        tap(verify, R.id.btn_verify_bank_card_phone_code);
        TextView code = verify.findViewById(R.id.btn_verify_bank_card_phone_code);
        Ui.waitFor(() -> code.getText().toString().endsWith("s后重新获取") && !code.isEnabled());
        assertFalse(verify.findViewById(R.id.btn_verify_bank_card_next_step).isEnabled());
        type(verify, R.id.et_verify_bank_card_msg_code, "1616");
        tap(verify, R.id.btn_verify_bank_card_next_step);
        Ui.waitFor(verify::isFinishing);
        assertEquals("绑定成功", Ui.toast());
        // Both cards are stored with type 1 and the holder name. The verify screen's number is
        // stored with its spaces removed, as 19 digits.
        assertEquals("[6222020200112233 1 钱一, 6222020200112233445 1 钱一]", Session.store().where("bankCards", "userId", me.get("id"))
                .stream().map(c -> c.get("account") + " " + c.get("type") + " " + c.get("name")).collect(Collectors.toList()).toString());
    }

    @Test
    public void rechargeAndGoldHistoryAreGroupedByMonthAndTheMonthPickerFilters() {
        // Seeds three walletRecords: a recharge of 30.00 now (type "6", rechargeConsume "1"), a
        // spend of 12.00 two months back (type "6", rechargeConsume "2"), and a type "5" gold
        // entry of 20 now. The bill screen groups the type 6 rows under month headings, recharges
        // as + and spends as -.
        Calendar now = Calendar.getInstance(), before = Calendar.getInstance();
        before.add(Calendar.MONTH, -2);
        // Locale.CHINA keeps the "yyyy年MM月" month headings independent of the default locale.
        SimpleDateFormat month = new SimpleDateFormat("yyyy年MM月", Locale.CHINA), day = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Object[][] records = {{now, "6", "1", "30.00"}, {before, "6", "2", "12.00"}, {now, "5", "1", "20"}};
        for (Object[] r : records) {
            Calendar c = (Calendar) r[0];
            Session.store().insert("walletRecords", map("userId", me.get("id"), "type", r[1], "rechargeConsume", r[2],
                    "chargeAmount", r[3], "date", day.format(c.getTime()), "time", c.getTimeInMillis()));
        }
        Activity wallet = wallet();
        tap(wallet, R.id.btn_wallet_cost_bill);
        Activity bill = next(wallet);
        shows(bill, "充值明细", month.format(now.getTime()), "充值", "+30.00", month.format(before.getTime()), "消费", "-12.00");

        // Tapping the first month group's head opens a picker dialog. Confirming it without a
        // change leaves only the current month, so the older heading and -12.00 disappear.
        tap(row(bill.getWindow().getDecorView(), R.id.recyclerView_fragment_layout, 0), R.id.layout_recharge_record_head_title);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Ui.waitFor(() -> !Ui.texts(bill).contains("-12.00"));
        shows(bill, month.format(now.getTime()), "+30.00");
        assertFalse(Ui.texts(bill).contains(month.format(before.getTime())));

        // The wallet is still alive under the bill screen, so its gold-details entry can be tapped
        // directly. That screen shows the type 5 entry and not the +30.00 recharge.
        tap(wallet, R.id.btn_wallet_gold_details);
        Activity gold = next(wallet);
        shows(gold, "金币明细", "邀请好友", "+20");
        assertFalse(Ui.texts(gold).contains("+30.00"));
    }

    @Test
    public void pinnedExposureShowsTiersAndItsPaymentStaysUnpaid() {
        // The tier named "16小时" is shown as "16 小时" with the price as "¥16.00". The name "6天" is
        // shown the same way as "6 天".
        Session.store().insert("exposePrices", map("realPrice", "16.00", "simpleName", "16小时", "ifStyle", "0"));
        Session.store().insert("exposePrices", map("realPrice", "66.00", "simpleName", "6天", "ifStyle", "0"));
        // Hosts HomePageSubFragment in a plain FragmentActivity. commitNow creates its view at
        // once so it can be tapped; the exposure dialog lives in the fragment's child manager.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomePageSubFragment home = new HomePageSubFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        tap(home.getView(), R.id.btn_home_page_top_expose);
        ExposeDegreeDialogFragment expose = Flow.shown(home.getChildFragmentManager(), ExposeDegreeDialogFragment.class);
        shows(expose.getView(), "提升曝光度", "16 小时", "¥16.00", "6 天", "¥66.00", "支付宝", "微信支付", "余额支付");
        // Picking the 6 天 row updates the summary to "6天时间置顶推荐" and sets the price that is paid,
        // 66.00.
        tapRow(expose.getView(), R.id.recyclerView_expose_degree, "6 天");
        shows(expose.getView(), "6天时间置顶推荐");
        // The first buy records alipay, the preset channel; switching to WeChat adds a second row.
        // Neither is marked paid and the dialog stays.
        tap(expose.getView(), R.id.btn_expose_degree_buy);
        Ui.waitFor(() -> payments("expose").size() == 1);
        tap(expose.getView(), R.id.tv_expose_degree_WechatPay);
        tap(expose.getView(), R.id.btn_expose_degree_buy);
        Ui.waitFor(() -> payments("expose").size() == 2);
        Ui.settle(300);
        assertEquals("[alipay 66.00 unpaid, wechat 66.00 unpaid]", payments("expose").toString());
        assertTrue("the dialog stays", expose.isAdded());
        assertFalse("支付成功".equals(Ui.toast()));
    }
}
