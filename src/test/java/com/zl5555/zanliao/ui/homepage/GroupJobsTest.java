/*
 * Exercises the group screens under Robolectric against the shared Session store. setUp creates
 * the group once and reuses it by name: three people, two tags, one admin role. It also clears the
 * logged-in user's applications. Each test opens an activity with the group's ids in the Intent,
 * waits for loaded text, then checks views and store rows. Tests that add a membership or change
 * settings undo it in a finally block, because later tests find the same group row by name.
 */
package com.zl5555.zanliao.ui.homepage;

import static com.zl5555.zanliao.Session.id;
import static com.zl5555.zanliao.Session.map;
import static com.zl5555.zanliao.Ui.text;
import static com.zl5555.zanliao.ui.homepage.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.chat.ui.ChatActivity;
import com.zl5555.zanliao.ui.homepage.ui.GroupMainActivity;
import com.zl5555.zanliao.ui.homepage.ui.GroupPeopleListActivity;
import com.zl5555.zanliao.ui.homepage.ui.LiaoGroupmManagerActivity;
import com.zl5555.zanliao.ui.news.ui.GroupDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

/** A group's page and joining, its members, the owner's settings. */
@RunWith(AppTestRunner.class)
public class GroupJobsTest {

    /**
     * me is the logged-in user; the other maps are store rows, and the settings test polls group
     * directly to see values the app has written to it.
     */
    private Map<String, Object> me, owner, admin, member, group;

    @Before
    public void setUp() {
        owner = person("13811000201", "群主老王", "1", 39.90, 116.40);
        admin = person("13811000202", "管理员小李", "2", 39.90, 116.40);
        member = person("13811000203", "成员小陈", "1", 39.90, 116.40);
        me = Session.loginAs("13811000200", "小赞");
        // Looking the group up by name first keeps reruns on one store from creating a second
        // group; the tag and admin-role setup below only runs when the group is new.
        group = Session.store().find("groups", "name", "同城摄影11");
        if (group == null) {
            // The three people passed here become the group's members, which is why the page shows
            // three avatars and the admin's membership row can be found below.
            group = group("同城摄影11", category("旅行11"), 1713960000000L, owner, admin, member);
            for (String tag : new String[]{"周末11", "户外11"}) {
                // Each tag becomes its own groupTags row, and its id is appended to the group's
                // tags list; the page shows these as the two tag labels asserted in the first
                // test.
                Map<String, Object> t = Session.store().insert("groupTags", map("name", tag));
                ((java.util.List<Object>) group.get("tags")).add(t.get("id"));
            }
            // Role "1" puts the admin's membership under the members list's admin section, while
            // role "2" is what a plain member gets (see the refused-apply test).
            Session.store().where("members", r -> eq(r.get("groupId"), group.get("id")) && eq(r.get("userId"), admin.get("id")))
                    .get(0).put("role", "1");
        }
        // Removing every application by me lets each test start as an outsider who has neither
        // applied nor been refused; otherwise the join button text would differ.
        Session.store().delete("applies", r -> eq(r.get("userId"), me.get("id")));
    }

    /**
     * Compares string forms so an id stored as a number matches the same id as a string, e.g. 5
     * and "5"; two nulls also match, since both become "null".
     */
    private static boolean eq(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    /**
     * The nickname label is filled only once the group has loaded, so waiting on its prefix means
     * the data arrived; the short settle lets the remaining views update.
     */
    private GroupMainActivity groupPage() {
        GroupMainActivity page = Robolectric.buildActivity(GroupMainActivity.class, new Intent()
                .putExtra("igroupId", (String) group.get("igroupId")).putExtra("id", id(group))).setup().get();
        Ui.waitFor(() -> text(page, R.id.tv_group_home_qunhao).startsWith("群昵称："));
        Ui.settle(100);
        return page;
    }

    @Test
    public void groupPageShowsTheGroupAndApplyingWaitsForApproval() {
        GroupMainActivity page = groupPage();
        assertTrue(Ui.texts(page).toString(), Ui.texts(page).containsAll(Arrays.asList("群昵称：同城摄影11", "周末11", "户外11", "同城摄影11的简介", "2024-04-24", "申请加入")));
        // Three avatars: owner, admin and member.
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.rv_group_home_people)).getChildCount());
        page.findViewById(R.id.tv_group_home_add).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(ask.getWindow().getDecorView()).contains("您确定要申请加入群聊吗？"));
        // Confirming the dialog sends the application.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitToast("已申请，等待审批");
        assertFalse(page.findViewById(R.id.tv_group_home_add).isClickable());
        // A freshly opened page shows the applied state, so the application was stored, not just
        // shown.
        assertEquals("已申请，请等待审批", text(groupPage(), R.id.tv_group_home_add));
    }

    @Test
    public void refusedMayApplyAgainAndAMemberEntersTheChat() {
        // An application with status "2" makes the button offer to apply again.
        Session.store().insert("applies", map("groupId", group.get("id"), "userId", me.get("id"), "des", "申请加入", "status", "2"));
        assertEquals("已拒绝，再次申请", text(groupPage(), R.id.tv_group_home_add));

        // Once a membership row for me exists, the same button enters the chat instead of
        // applying.
        Session.store().insert("members", map("groupId", group.get("id"), "userId", me.get("id"), "role", "2", "nickname", "", "isMessage", "1"));
        try {
            GroupMainActivity page = groupPage();
            assertEquals("加入群聊", text(page, R.id.tv_group_home_add));
            page.findViewById(R.id.tv_group_home_add).performClick();
            ChatActivity chat = next(page, ChatActivity.class);
            // A group chat is opened with chatType 2 and the group's igroupId as the chat partner
            // id.
            assertEquals(2, chat.getIntent().getIntExtra("chatType", 1));
            assertEquals(group.get("igroupId"), chat.getIntent().getStringExtra("userId"));
            Ui.settle(100);
            assertTrue(Ui.texts(chat).contains("同城摄影11"));
        } finally {
            // The membership is removed even on failure, so the other tests still see me as an
            // outsider.
            Session.store().delete("members", r -> eq(r.get("userId"), me.get("id")) && eq(r.get("groupId"), group.get("id")));
        }
    }

    @Test
    public void membersListShowsOwnerAdminsAndMembers() {
        GroupMainActivity page = groupPage();
        page.findViewById(R.id.rl_group_main_pople).performClick();
        GroupPeopleListActivity list = next(page, GroupPeopleListActivity.class);
        Ui.waitFor(() -> text(list, R.id.tv_edit_pet_middle).startsWith("群成员"));
        assertEquals("群成员（3)", text(list, R.id.tv_edit_pet_middle));
        assertEquals("群主老王", text(list, R.id.tv_group_people_nick_name));
        assertTrue(rows(list.findViewById(R.id.rv_group_people_manager)).get(0).startsWith("管理员小李"));
        assertTrue(rows(list.findViewById(R.id.rv_group_people_chengyuan)).get(0).startsWith("成员小陈"));

        // A second group with only an owner and a member checks the empty admin section.
        Map<String, Object> small = group("夜跑11", category("健身11"), 1713960000000L, owner, member);
        GroupPeopleListActivity noAdmins = Robolectric.buildActivity(GroupPeopleListActivity.class,
                new Intent().putExtra("id", id(small))).setup().get();
        Ui.waitFor(() -> text(noAdmins, R.id.tv_edit_pet_middle).equals("群成员（2)"));
        assertTrue(Ui.texts(noAdmins).contains("暂无管理员"));
        assertEquals(View.GONE, noAdmins.findViewById(R.id.rv_group_people_manager).getVisibility());
    }

    @Test
    public void ownerSetsMuteInvisibilityAndJoinModeOthersSeeNoSettings() {
        // A plain member first, who sees a leave action and no settings row.
        Session.login("13811000203");
        GroupDetailActivity asMember = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("groupId", (String) group.get("igroupId"))).setup().get();
        // Three member avatars mean the detail has loaded.
        Ui.waitFor(() -> ((ViewGroup) asMember.findViewById(R.id.rv_group_detail_chengyuan)).getChildCount() == 3);
        assertTrue(Ui.texts(asMember).contains("退出该群"));
        assertEquals(View.GONE, asMember.findViewById(R.id.rl_group_detail_manager).getVisibility());

        // Now the owner, who sees the disband action and can open the management screen.
        Session.login("13811000201");
        GroupDetailActivity settings = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("groupId", (String) group.get("igroupId"))).setup().get();
        Ui.waitFor(() -> Ui.texts(settings).contains("解散该群"));
        settings.findViewById(R.id.rl_group_detail_manager).performClick();
        LiaoGroupmManagerActivity manage = next(settings, LiaoGroupmManagerActivity.class);
        assertEquals("群管理", text(manage, R.id.tv_edit_pet_middle));
        try {
            manage.findViewById(R.id.iv_group_manager_jinyan).performClick();
            // The polls read the live group row until the toggle has been saved.
            Ui.waitFor(() -> "1".equals(group.get("isAllow")));
            Ui.settle(300);
            manage.findViewById(R.id.iv_group_manager_yinshen).performClick();
            Ui.waitFor(() -> "1".equals(group.get("invisibility")));
            Ui.settle(300);
            manage.findViewById(R.id.rl_group_manager_yaoqing).performClick();
            AlertDialog modes = (AlertDialog) ShadowDialog.getLatestDialog();
            // List item 1 switches the join mode to type "2".
            shadowOf(modes.getListView()).performItemClick(1);
            Ui.waitFor(() -> "2".equals(group.get("type")));
            assertEquals("无需审核直接进群", text(manage, R.id.tv_group_manager_select));

            // Reopening the detail and the management screen checks that the chosen mode was
            // saved.
            GroupDetailActivity again = Robolectric.buildActivity(GroupDetailActivity.class,
                    new Intent().putExtra("groupId", (String) group.get("igroupId"))).setup().get();
            Ui.waitFor(() -> Ui.texts(again).containsAll(Arrays.asList("解散该群", "同城摄影11")));
            again.findViewById(R.id.rl_group_detail_manager).performClick();
            LiaoGroupmManagerActivity reopened = next(again, LiaoGroupmManagerActivity.class);
            assertEquals("无需审核直接进群", text(reopened, R.id.tv_group_manager_select));
            // A second tap on the mute toggle turns isAllow back to "2" and leaves the other two
            // settings unchanged.
            reopened.findViewById(R.id.iv_group_manager_jinyan).performClick();
            Ui.waitFor(() -> "2".equals(group.get("isAllow")));
            assertEquals("1", group.get("invisibility"));
            assertEquals("2", group.get("type"));
        } finally {
            // Puts back the three settings the test changed, because the group row is reused by
            // later tests.
            group.putAll(map("isAllow", "2", "invisibility", "2", "type", "1"));
        }
    }
}
