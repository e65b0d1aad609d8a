/*
 * Robolectric tests of a group's settings screen, reached the way a user gets there: log in, open
 * the messages tab and its friends-and-groups screen, open the group's chat, send a text, then tap
 * the chat's title-bar icon. The people, chat and detail fields hold the screens opened along the
 * way, so that later steps and the helpers can resume them or read them. The tests cover an owner
 * muting, clearing history and dissolving the group, a member leaving, editing the own nickname in
 * the group, and inviting friends.
 */
package com.zl5555.zanliao.ui.news;

import static com.zl5555.zanliao.Session.id;
import static com.zl5555.zanliao.ui.news.NewsFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.chat.ui.ChatActivity;
import com.zl5555.zanliao.ui.news.ui.EditMineNickInGroupActivity;
import com.zl5555.zanliao.ui.news.ui.GroupAddFriendsActivity;
import com.zl5555.zanliao.ui.news.ui.GroupDetailActivity;
import com.zl5555.zanliao.ui.news.ui.MineGroupFriendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class GroupDetailTest {

    /**
     * Fresh users made in setUp; NewsFixture.user gives each one the next free phone, so all three
     * are distinct rows.
     */
    private Map<String, Object> me, hong, gang;
    /**
     * Set by openDetail; a later pageRows call on it checks the group lists after the settings
     * screen closes.
     */
    private MineGroupFriendActivity people;
    private ChatActivity chat;
    /**
     * Replaced on each details call, so members() always reads the settings screen opened last.
     */
    private GroupDetailActivity detail;

    @Before
    public void setUp() {
        // Granted first so that the messages tab's permission request starts no screen, which
        // Screens.next would otherwise pick up.
        grantPermissions();
        me = user("小明");
        hong = user("小红");
        gang = user("小刚");
    }

    /** My groups, the group's chat (first of the list), its title bar: the group's settings with its members. */
    private GroupDetailActivity openDetail(int list, int members) {
        // Tab position 1 of the friends-and-groups screen; these tests use its first list for
        // groups the user owns and its second list for groups the user has joined.
        people = people(me, 1);
        // pageRows waits for exactly one row, so each test must leave a single group in the chosen
        // list.
        tapRow(pageRows(people, list, 1), 0);
        chat = Screens.next(people);
        // The text gives the chat something for the clear-history check to remove.
        send(chat, "大家好");
        return details(members);
    }

    /** The chat's title bar opens the group's settings, shown once the members are in. */
    private GroupDetailActivity details(int members) {
        detail = Screens.tap(chat, R.id.right_image);
        // The adapter can be missing or short right after the screen opens, so this waits for the
        // expected count, for example 3 for me, hong and gang.
        Ui.waitFor(() -> members().getAdapter() != null && members().getAdapter().getItemCount() == members);
        // Gives the rows time to lay out, so findViewHolderForAdapterPosition finds their views.
        Ui.settle(100);
        return detail;
    }

    private RecyclerView members() {
        return detail.findViewById(R.id.rv_group_detail_chengyuan);
    }

    private static void confirm(String message) {
        // Checking the text first makes sure the positive button pressed next belongs to the
        // expected dialog.
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        Screens.confirm();
    }

    @Test
    public void ownerSeesMembersMutesClearsAndDissolves() {
        Map<String, Object> group = group("读书会", me, hong, gang);
        // Role "1" turns gang into an admin, so the group has an owner ("0" from Screens.group),
        // an admin and a plain member ("2").
        db().where("members", "userId", id(gang)).get(0).put("role", "1");
        GroupDetailActivity screen = openDetail(R.id.rv_mine_group_first_list, 3);
        // The description text is the fixed one that Screens.group stores for every group.
        assertTrue(Ui.texts(screen).containsAll(Arrays.asList("群聊设置", "读书会", "每周六晚上一起跑步", "群管理", "解散该群")));
        assertEquals(View.VISIBLE, members().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_group_main_quznhu).getVisibility());

        ImageView mute = screen.findViewById(R.id.iv_group_detail_send);
        // The icon starts in the switch state because Screens.group stores isMessage "1" on every
        // member row.
        Ui.waitFor(() -> Ui.icon(mute) == R.drawable.icon_group_manager_switch);
        mute.performClick();
        // The tap stores isMessage "2" on my member row; the loop waits for that write before
        // checking the new icon.
        Ui.waitFor(() -> "2".equals(db().where("members", "userId", id(me)).get(0).get("isMessage")));
        assertEquals(R.drawable.icon_group_manager_switch_no, Ui.icon(mute));

        screen.findViewById(R.id.rl_group_detail_clear).performClick();
        confirm("确定清空群昵称的聊天记录吗？");
        // Resuming makes the chat reload, so the text sent before the clear no longer shows, while
        // new texts still go through.
        Screens.resume(chat);
        assertFalse(Ui.texts(chat).contains("大家好"));
        send(chat, "还在吗");
        assertTrue(Ui.texts(chat).contains("还在吗"));

        // Reopening the settings shows that the muted state is read back from the stored isMessage
        // value.
        ImageView muted = details(3).findViewById(R.id.iv_group_detail_send);
        Ui.waitFor(() -> Ui.icon(muted) == R.drawable.icon_group_manager_switch_no);
        // The same button dissolves the group for the owner and leaves it for a member; only its
        // confirmation text differs.
        detail.findViewById(R.id.tv_group_detail_go).performClick();
        confirm("确定解散该群聊？");
        Ui.waitFor(detail::isFinishing);
        // Waits until the owner's group list is empty after the group is dissolved.
        pageRows(people, R.id.rv_mine_group_first_list, 0);
        assertEquals("群组（0）", title(people));
        // byId returns null, so the group row itself is gone from the store.
        assertEquals(null, db().byId("groups", id(group)));
    }

    @Test
    public void memberLeavesAndMyGroupsFollow() {
        group("周末登山群", hong, me, gang);
        GroupDetailActivity screen = openDetail(R.id.rv_mine_group_second_list, 3);
        assertTrue(Ui.texts(screen).contains("退出该群"));
        assertFalse(Ui.texts(screen).contains("群管理"));
        // A plain member gets no entry for adding people.
        assertEquals(View.GONE, screen.findViewById(R.id.li_group_detail_add).getVisibility());
        screen.findViewById(R.id.tv_group_detail_go).performClick();
        confirm("确定退出该群聊？");
        Ui.waitFor(screen::isFinishing);
        pageRows(people, R.id.rv_mine_group_second_list, 0);
        assertEquals("群组（0）", title(people));
    }

    @Test
    public void myNicknameInTheGroupSavesOnlyWhenTyped() {
        group("读书会", me, hong);
        GroupDetailActivity screen = openDetail(R.id.rv_mine_group_first_list, 2);
        EditMineNickInGroupActivity nick = Screens.tap(screen, R.id.rl_group_detail_nick);
        View save = nick.findViewById(R.id.tv_edit_pet_save);
        EditText input = nick.findViewById(R.id.et_mine_nick_group_input);
        // Save becomes clickable only while the input holds text; clearing the input disables it
        // again.
        assertFalse(save.isClickable());
        input.setText("书虫");
        assertTrue(save.isClickable());
        input.setText("");
        assertFalse(save.isClickable());
        input.setText("书虫阿明");
        save.performClick();
        Ui.waitToast("昵称修改成功");
        assertTrue(nick.isFinishing());
        // The new nickname is stored on my own member row of the group.
        assertEquals("书虫阿明", db().where("members", "userId", id(me)).get(0).get("nickname"));
    }

    @Test
    public void inviteTickedFriendsAndNoneTickedIsRefused() {
        Map<String, Object> group = group("读书会", me);
        // friends() follows in both directions, which makes both users show up as invitable
        // friends.
        friends(me, hong);
        friends(me, gang);
        GroupDetailActivity screen = openDetail(R.id.rv_mine_group_first_list, 1);
        screen.findViewById(R.id.li_group_detail_add).findViewById(R.id.rv_group_main_people).performClick();
        GroupAddFriendsActivity invite = Screens.next(screen);
        RecyclerView friends = invite.findViewById(R.id.rv_group_friend_list);
        Ui.waitFor(() -> friends.getAdapter() != null && friends.getAdapter().getItemCount() == 2);
        Ui.settle(100);
        // Row 0 holds hong and row 1 holds gang; the checks on the member rows below depend on
        // this order.
        assertEquals(Arrays.asList("小红"), rowTexts(friends, 0));

        invite.findViewById(R.id.tv_edit_pet_save).performClick();
        // Saving with no friend ticked is refused with a toast, and the invite screen stays open.
        assertEquals("请选择邀请进群的好友", Ui.toast());
        Ui.settle(100);
        // Ticks gang only.
        tapRow(friends, 1);
        invite.findViewById(R.id.tv_edit_pet_save).performClick();
        Ui.waitToast("邀请成功");
        assertTrue(invite.isFinishing());
        // Resuming the settings screen reloads its member list, which now holds me and gang.
        Screens.resume(detail);
        Ui.waitFor(() -> members().getAdapter().getItemCount() == 2);
        assertEquals(2, db().where("members", "groupId", id(group)).size());
        // gang gets exactly one member row; hong, who was not ticked, is not added.
        assertEquals(1, db().where("members", "userId", id(gang)).size());
    }
}
