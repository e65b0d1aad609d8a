/*
 * Drives the Mine tab of MainActivity after a real login through the app, against records put into
 * the test server's store. fromMine logs in, opens the tab, waits for the nickname, taps an entry,
 * and builds the activity that the tap starts. The tests cover choosing a community from the map
 * search, the system notice list and the screens its rows open, and the invitation screen with and
 * without an invite code.
 */
package com.zl5555.zanliao.ui.community;

import static com.zl5555.zanliao.Session.map;
import static com.zl5555.zanliao.ui.community.CommunityChatTest.click;
import static com.zl5555.zanliao.ui.community.CommunityChatTest.clickRow;
import static com.zl5555.zanliao.ui.community.CommunityChatTest.next;
import static com.zl5555.zanliao.ui.community.CommunityChatTest.row;
import static com.zl5555.zanliao.ui.community.CommunityChatTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.MainActivity;
import com.zl5555.zanliao.ui.community.activity.CommunityChatActivity;
import com.zl5555.zanliao.ui.login.bean.UserLoginData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * From the Mine tab, switching community, system notices and inviting friends.
 */
@RunWith(AppTestRunner.class)
public class CommunityMineTest {

    /** Logs the phone's user in through the app and taps the Mine tab's entry. */
    static Activity fromMine(String phone, String nick, int entry) throws Exception {
        // Session.login returns the intent that the login screen started, and that intent opens
        // MainActivity here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Session.login(phone)).setup().get();
        click(main.findViewById(R.id.rb_order_release));
        // Waiting for the nickname ensures the profile reply has been shown before an entry is
        // tapped.
        Ui.waitFor(() -> Ui.texts(main).contains(nick));
        click(main.findViewById(entry));
        // getNextStartedActivity removes the intent from the list, so it can be read only once.
        Activity next = Ui.build(shadowOf(main).getNextStartedActivity());
        Ui.settle(100);
        return next;
    }

    @Test
    public void switchCommunityFromMineTab() throws Exception {
        Map<String, Object> me = user("13815000011", "阿强");
        Activity map = fromMine("13815000011", "阿强", R.id.btn_home_mine_switch_community);
        // The map screen must be opened in community-search mode.
        assertEquals("findCommunity", map.getIntent().getStringExtra("_type"));
        RecyclerView found = map.findViewById(R.id.recyclerView_gd_map_search_community);
        Ui.waitFor(() -> found.getAdapter().getItemCount() > 0);
        Ui.settle(100);
        // The first text of row 0 is taken as the community name and compared below with what was
        // saved.
        String name = Ui.texts(row(found, 0)).get(0);
        clickRow(found, 0);
        // Choosing a row ends with the map screen finishing.
        Ui.waitFor(map::isFinishing);

        UserLoginData.CommunityBean saved = ApplicationModule.getInstance().getUserLoginData().getCommunity();
        assertEquals(name, saved.getCommunityName());
        // The server's user record must now hold the chosen community's id.
        assertEquals(saved.getId(), me.get("communityId"));
        CommunityChatActivity chat = Robolectric.buildActivity(CommunityChatActivity.class, new android.content.Intent()
                .putExtra("_id", saved.getId()).putExtra("_name", saved.getCommunityName())).setup().get();
        // The chat screen title must show the chosen name with a member count of one.
        Ui.waitFor(() -> Ui.texts(chat).contains(name + "(1人)"));
    }

    @Test
    public void systemNoticesOpenOrdersAndRechargeHistory() throws Exception {
        Object uid = user("13815000012", "阿美").get("id");
        long t = System.currentTimeMillis();
        // Three notices of types 1, 4 and 2, each one second apart. The list shows them newest
        // first, so the type 2 order notice is row 0, the type 4 recharge is row 1 and the type 1
        // welcome is row 2.
        Session.store().insert("platformMessages", map("userId", uid, "type", "1", "content", "欢迎来到社区", "date", t - 3000));
        Session.store().insert("platformMessages", map("userId", uid, "type", "4", "content", "余额充值：+10.00元", "date", t - 2000));
        Session.store().insert("platformMessages", map("userId", uid, "type", "2", "content", "您的订单已发货",
                "goodsImg", "", "goodsName", "纯棉T恤", "date", t - 1000));
        Activity a = fromMine("13815000012", "阿美", R.id.btn_home_mine_notice);
        RecyclerView rows = a.findViewById(R.id.recyclerView_fragment_layout);
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        Ui.settle(100);
        List<String> first = Ui.texts(row(rows, 0));
        assertTrue(first.containsAll(Arrays.asList("您的订单已发货", "纯棉T恤")));
        clickRow(rows, 0);
        next(a, "OrderListActivity");
        assertTrue(Ui.texts(row(rows, 1)).contains("余额充值：+10.00元"));
        clickRow(rows, 1);
        next(a, "RechargeDetailsActivity");
        assertTrue(Ui.texts(row(rows, 2)).contains("欢迎来到社区"));
        clickRow(rows, 2);
        // The type 1 notice opens no screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "h720dp")
    public void inviteFriends() throws Exception {
        Map<String, Object> me = user("13815000013", "阿福");
        me.put("inviteCode", "ZL1513");
        String[] friends = {"小甲", "小乙"};
        for (int i = 0; i < friends.length; i++) {
            // Two users carry this inviter code, with invite times one day (86400000 ms) apart.
            // The two wallet records of type 5 at 100 each account for the 200 and the count of 2
            // asserted below.
            Session.store().insert("users", map("phone", "1381500002" + i, "nickName", friends[i], "inviterCode", "ZL1513",
                    "inviteTime", 1767225600000L + (i + 1) * 86400000L));
            Session.store().insert("walletRecords", map("userId", me.get("id"), "type", "5", "rechargeConsume", "1",
                    "chargeAmount", "100"));
        }
        Activity a = fromMine("13815000013", "阿福", R.id.btn_home_mine_generalize);
        Ui.waitFor(() -> Ui.texts(a).contains("我的邀请码：ZL1513"));
        Ui.settle(100);
        // The later invite, 小乙, is listed before 小甲.
        assertTrue(Ui.texts(a).containsAll(Arrays.asList("200", "2", "小乙", "2026.01.03", "小甲", "2026.01.02")));
        // Copy shows a toast with the code and puts the code on the clipboard.
        click(a.findViewById(R.id.btn_invitation_friend_code_copy));
        assertEquals("复制邀请码：ZL1513", Ui.toast());
        assertEquals("ZL1513", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString());
    }

    @Test
    public void noCodeNoRecords() throws Exception {
        user("13815000014", "阿贵");
        Activity a = fromMine("13815000014", "阿贵", R.id.btn_home_mine_generalize);
        // With no invite code and no records, the empty-state image shows, the code label holds
        // only its prefix, and the count is 0.
        Ui.waitFor(() -> a.findViewById(R.id.img_invitation_friend_none).getVisibility() == View.VISIBLE);
        assertTrue(Ui.texts(a).containsAll(Arrays.asList("我的邀请码：", "0")));
        click(a.findViewById(R.id.btn_invitation_friend_code_copy));
        // Copying an empty code only shows a toast.
        assertEquals("邀请码为空", Ui.toast());
    }
}
