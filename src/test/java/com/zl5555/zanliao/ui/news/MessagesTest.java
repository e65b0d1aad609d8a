/*
 * Robolectric tests of the messages tab of the main screen: the conversation list built from chat
 * messages sent before login, opening a chat, deleting a conversation by long press, sending in a
 * single chat and in a group chat, group join requests that can be agreed to or refused, and the
 * refusal to open a conversation with oneself. openMessagesTab keeps the main screen in a field,
 * because Screens.next and Screens.resume need it.
 */
package com.zl5555.zanliao.ui.news;

import static com.zl5555.zanliao.Session.id;
import static com.zl5555.zanliao.Session.insert;
import static com.zl5555.zanliao.ui.news.NewsFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.MainActivity;
import com.zl5555.zanliao.ui.chat.ui.ChatActivity;
import com.zl5555.zanliao.ui.news.ui.GroupNoticeMainActivity;
import com.zl5555.zanliao.ui.news.ui.MineGroupFriendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class MessagesTest {

    /**
     * Set by openMessagesTab; the screens that the tab starts are opened from it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Granted so that the tab's permission request starts no screen that Screens.next would
        // pick up as the next one.
        grantPermissions();
    }

    private ListView openMessagesTab() {
        main = Screens.open(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_order_query).performClick();
        // A longer settle than elsewhere, so the conversation list has loaded before the tests
        // count its rows.
        Ui.settle(300);
        return main.findViewById(R.id.chat_fragment_container).findViewById(R.id.list);
    }

    private static void tap(ListView list, int row) {
        // Passes the visible row index as both position and id; this matches adapter positions
        // only while the list is not scrolled, which holds for the few rows used here.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    @Test
    public void conversationsOpenInChatAndGoByLongPress() {
        Map<String, Object> me = user("小明"), hong = user("小红"), gang = user("小刚");
        // say logs the chat client in as the sender before sending, so the messages exist before
        // login(me) below.
        say(hong, me, "晚上一起吃饭吗");
        say(gang, me, "明天见");
        login(me);
        ListView list = openMessagesTab();
        // The newest conversation comes first: gang's row shows his text and one unread message.
        assertEquals(2, list.getCount());
        assertTrue(Ui.texts(list.getChildAt(0)).containsAll(Arrays.asList("小刚", "明天见", "1")));
        assertTrue(Ui.texts(list.getChildAt(1)).containsAll(Arrays.asList("小红", "晚上一起吃饭吗")));

        tap(list, 1);
        ChatActivity chat = Screens.next(main);
        assertTrue(Ui.texts(chat).containsAll(Arrays.asList("小红", "晚上一起吃饭吗")));

        // The long press on gang's row opens a menu whose only checked item, at index 0, deletes
        // the conversation.
        list.getChildAt(0).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("删除会话", menu.getListView().getAdapter().getItem(0).toString());
        // Clicks menu item 0 without a row view; the dialog's list handles the position alone.
        menu.getListView().performItemClick(null, 0, 0);
        Ui.settle(100);
        assertEquals(1, list.getCount());
        assertTrue(Ui.texts(list.getChildAt(0)).contains("小红"));
    }

    @Test
    public void textsSentInASingleAndAGroupChatShowThereAndInTheList() {
        Map<String, Object> me = user("小明"), hong = user("小红");
        group("周末登山群", hong, me);
        say(hong, me, "晚上一起吃饭吗");
        login(me);
        ListView list = openMessagesTab();
        // hong's conversation is the only row at this point.
        tap(list, 0);
        ChatActivity single = Screens.next(main);
        send(single, "好啊，七点见");
        assertTrue(Ui.texts(single).containsAll(Arrays.asList("晚上一起吃饭吗", "好啊，七点见")));

        MineGroupFriendActivity people = Screens.tap(main, R.id.iv_home_news_right);
        // Tab position 1 leads to the joined groups, where hong's group is the single row of the
        // second list.
        tapRow(people.findViewById(R.id.rv_home_near_fragment_middle), 1);
        tapRow(pageRows(people, R.id.rv_mine_group_second_list, 1), 0);
        ChatActivity chat = Screens.next(people);
        send(chat, "周六几点集合？");
        assertTrue(Ui.texts(chat).containsAll(Arrays.asList("周末登山群", "周六几点集合？")));

        Screens.resume(main);
        // The group chat goes to the top because its text is newest, and hong's row now shows my
        // reply as its last text.
        assertEquals(2, list.getCount());
        assertTrue(Ui.texts(list.getChildAt(0)).containsAll(Arrays.asList("周末登山群", "周六几点集合？")));
        assertTrue(Ui.texts(list.getChildAt(1)).containsAll(Arrays.asList("小红", "好啊，七点见")));
    }

    @Test
    public void newestJoinRequestOnTheTabThenAgreeAndRefuse() {
        Map<String, Object> me = user("小明"), gang = user("小刚"), li = user("小丽");
        Map<String, Object> group = group("读书会", me);
        long now = System.currentTimeMillis();
        // gang's request is a minute older and gives a reason; li's request is newer and has an
        // empty reason.
        insert("applies", "groupId", id(group), "userId", id(gang), "des", "我也爱读书", "status", "0", "createDate", now - 60000);
        insert("applies", "groupId", id(group), "userId", id(li), "des", "", "status", "0", "createDate", now);
        login(me);
        openMessagesTab();
        // The tab's notice entry shows the newest request, which is li's.
        Ui.waitFor(() -> Ui.texts(main).contains("小丽 申请加入「读书会」"));

        GroupNoticeMainActivity notices = Screens.tap(main, R.id.li_home_fragment_interact);
        RecyclerView rows = notices.findViewById(R.id.rv_mine_follow_list);
        Ui.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        Ui.settle(100);
        // Newest request first; with an empty reason the row shows no colon suffix, while gang's
        // row appends his reason.
        assertEquals(Arrays.asList("申请加群", "小丽 申请加入「读书会」", "拒绝", "同意"), rowTexts(rows, 0));
        assertEquals(Arrays.asList("申请加群", "小刚 申请加入「读书会」：我也爱读书", "拒绝", "同意"), rowTexts(rows, 1));

        // Agrees to li's request and waits for the row to update before refusing gang's, so the
        // two actions don't overlap.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_news_notice_agree).performClick();
        Ui.waitFor(() -> rowTexts(rows, 0).contains("已同意"));
        Ui.settle(100);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_news_notice_refause).performClick();
        Ui.waitFor(() -> rowTexts(rows, 1).contains("已拒绝"));
        // Once agreed, the row's two buttons are replaced by a single status text.
        assertEquals(Arrays.asList("申请加群", "小丽 申请加入「读书会」", "已同意"), rowTexts(rows, 0));
        // Only li joins, so the group has two member rows: the owner and li.
        assertEquals(2, db().where("members", "groupId", id(group)).size());
    }

    @Test
    public void myOwnConversationDoesNotOpen() {
        Map<String, Object> me = user("小明");
        // A text from the user to himself creates a conversation that must not open.
        say(me, me, "备忘");
        login(me);
        ListView list = openMessagesTab();
        tap(list, 0);
        assertEquals("不能和自己聊天", Ui.toast());
        // No screen is started; the tap only shows the toast.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
