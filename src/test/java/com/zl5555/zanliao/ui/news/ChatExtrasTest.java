/*
 * Opens a one-to-one ChatActivity with a friend in setUp and drives the chat's own settings screen
 * and its extend menu: clearing history, the black list, a red packet, voice and video calls, and
 * sending a location. The say helper sends a message through the input box, and the menu helper
 * opens the extend grid when needed before tapping an item by its label. Messages are checked
 * through the texts of the message list. The last test also opens a group chat to check that a
 * call from a group starts a conference.
 */
package com.zl5555.zanliao.ui.news;

import static com.zl5555.zanliao.Ui.text;
import static com.zl5555.zanliao.Ui.type;
import static com.zl5555.zanliao.Ui.waitToast;
import static com.zl5555.zanliao.ui.news.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.hyphenate.chat.EMClient;
import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.chat.ui.ChatActivity;
import com.zl5555.zanliao.ui.news.ui.PeopleMainSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A single chat's settings, a red packet, calls and location from the chat's menu. */
@RunWith(AppTestRunner.class)
public class ChatExtrasTest {

    /**
     * Both users are set up again before every test. The chat screen is opened on the friend's id
     * with the friend's name and an empty picture.
     */
    private Map<String, Object> me, friend;
    private ChatActivity chat;

    @Before
    public void setUp() {
        friend = person("13813500012", "小美");
        me = Session.loginAs("13813500011", "阿杰");
        chat = open(ChatActivity.class, new Intent().putExtra("userId", (String) friend.get("id"))
                .putExtra("userName", "小美").putExtra("userPic", "").putExtra("id", (String) friend.get("id")));
    }

    private void say(String text) {
        type(chat, R.id.et_sendmessage, text);
        chat.findViewById(R.id.btn_send).performClick();
        Ui.settle(50);
    }

    /**
     * The more button is tapped only when the grid is hidden, so a menu already open stays open.
     * Every grid cell whose texts contain the label is clicked, not just the first one.
     */
    private static void menu(Activity chat, String item) {
        GridView grid = chat.findViewById(R.id.extend_menu);
        if (!grid.isShown()) chat.findViewById(R.id.btn_more).performClick();
        Ui.waitFor(() -> grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Ui.texts(grid.getChildAt(i)).contains(item)) grid.performItemClick(grid.getChildAt(i), i, i);
        }
        Ui.settle(50);
    }

    private List<String> messages() {
        return Ui.texts(chat.findViewById(R.id.message_list));
    }

    @Test
    public void singleChatSettings() {
        say("今晚一起吃饭吗");
        assertTrue(messages().contains("今晚一起吃饭吗"));
        PeopleMainSettingActivity settings = tap(chat, R.id.right_image);
        // The settings screen opened from the chat's right image shows the "聊天设置" title and the
        // friend's nick.
        assertEquals(list("聊天设置", "小美"), list(text(settings, R.id.tv_edit_pet_middle), text(settings, R.id.tv_people_main_setting_nickname)));
        assertEquals(R.drawable.icon_group_manager_switch, Ui.icon(settings.findViewById(R.id.iv_people_main_setting_mian)));
        settings.findViewById(R.id.iv_people_main_setting_mian).performClick();
        Ui.settle(200);
        // A second settings screen is opened from the same intent. Its switch must read off, which
        // shows the tap above was saved rather than only redrawn.
        PeopleMainSettingActivity again = open(PeopleMainSettingActivity.class, settings.getIntent());
        Ui.waitFor(() -> Ui.icon(again.findViewById(R.id.iv_people_main_setting_mian)) == R.drawable.icon_group_manager_switch_no);

        again.findViewById(R.id.rl_people_main_clear).performClick();
        confirm();
        // Clearing leaves the friend's conversation with zero messages. The chat screen must be
        // resumed before its list drops the old message.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation((String) friend.get("id")).getAllMessages().size());
        resume(chat);
        assertFalse(messages().contains("今晚一起吃饭吗"));

        again.findViewById(R.id.rl_people_main_black).performClick();
        confirm();
        waitToast("加入黑名单成功");
        // Adding the same user to the black list a second time is refused with the "already in
        // black list" message.
        again.findViewById(R.id.rl_people_main_black).performClick();
        confirm();
        waitToast("已在黑名单中");
    }

    @Test
    public void sendARedPacket() {
        me.put("balance", "5.00");
        menu(chat, "红包");
        Activity red = next(chat);
        type(red, R.id.et_send_red_packet_amount_input, "8.88");
        assertEquals("\u00a58.88", text(red, R.id.tv_send_red_packet_amount));
        red.findViewById(R.id.btn_send_red_packet_enter).performClick();
        // With a balance of 5.00, sending 8.88 is refused for low balance.
        waitToast("您的余额不足");
        type(red, R.id.et_send_red_packet_amount_input, "3.50");
        type(red, R.id.et_send_red_packet_blessing_input, "生日快乐");
        red.findViewById(R.id.btn_send_red_packet_enter).performClick();
        Ui.waitFor(red::isFinishing);
        back(chat, red);
        Ui.waitFor(() -> messages().containsAll(list("\u00a53.50", "生日快乐")));
        // Sending 3.50 from 5.00 leaves 1.50. The friend's balance must read 3.50, and the message
        // shows the amount and the blessing.
        assertEquals(list("1.50", "3.50"), list(me.get("balance"), friend.get("balance")));
    }

    @Test
    public void callsAndLocationFromTheMenu() {
        say("在吗");
        // Each pair holds the label the call screen must show and the popup item that starts that
        // kind of call.
        Object[][] calls = {{"语音通话", R.id.tv_mine_main_share}, {"视频通话", R.id.tv_mine_main_fale}};
        for (Object[] call : calls) {
            menu(chat, "通话");
            tapPopup((Integer) call[1]);
            Activity screen = next(chat);
            assertEquals(list("小美", call[0]), list(text(screen, R.id.tv_call_nick), text(screen, R.id.tv_call_kind)));
            screen.findViewById(R.id.btn_hangup_call).performClick();
            assertTrue(screen.isFinishing());
        }
        // After the friend replies, a voice call from the menu must still open a call screen with
        // the friend's nick.
        NewsFixture.say(friend, me, "在的");
        NewsFixture.chatAs(me);
        menu(chat, "通话");
        tapPopup(R.id.tv_mine_main_share);
        assertEquals("小美", text(next(chat), R.id.tv_call_nick));

        menu(chat, "位置");
        Activity map = next(chat);
        Ui.waitFor(() -> Ui.texts(map).contains("发送") && button(map, "发送").isEnabled());
        List<String> shown = Ui.texts(map);
        button(map, "发送").performClick();
        back(chat, map);
        // "[位置] " is 5 characters long, so substring(5) removes the prefix. What is left must be
        // one of the texts the map showed before sending.
        Ui.waitFor(() -> messages().stream().anyMatch(t -> t.startsWith("[位置] ") && shown.contains(t.substring(5))));

        // chatType 2 opens the chat as a group, and the same call item then starts a screen of the
        // "多人会议" kind.
        ChatActivity group = open(ChatActivity.class, new Intent().putExtra("userId", "120000000000999")
                .putExtra("chatType", 2).putExtra("userName", "夜跑群"));
        menu(group, "通话");
        tapPopup(R.id.tv_mine_main_share);
        Activity conference = next(group);
        assertEquals("多人会议", text(conference, R.id.tv_call_kind));
    }

    /**
     * Returns the first view whose text matches the label. An empty result list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    private static View button(Activity a, String label) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
