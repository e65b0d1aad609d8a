/*
 * Robolectric tests that open a group's settings screen directly, as the owner of a three-person
 * group, and walk from it to the history search, the notice, the group's home page, its edit
 * screens and member management. Screens.tap opens the screen that a tap starts, Screens.back
 * hands a finished child's result to the screen that started it, and Screens.resume brings a
 * screen back to the front so it reloads. The group's chat id, not its store id, is what the
 * settings screen is opened with and what group messages are sent to.
 */
package com.zl5555.zanliao.ui.news;

import static com.zl5555.zanliao.Ui.text;
import static com.zl5555.zanliao.Ui.type;
import static com.zl5555.zanliao.Ui.waitToast;
import static com.zl5555.zanliao.ui.news.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.homepage.ui.LiaoGroupmManagerActivity;
import com.zl5555.zanliao.ui.news.ui.ChangeGroupNoticeActivity;
import com.zl5555.zanliao.ui.news.ui.EditGroupIntroduceActivity;
import com.zl5555.zanliao.ui.news.ui.EditGroupNoticeActivity;
import com.zl5555.zanliao.ui.news.ui.EditTextGroupDataActivity;
import com.zl5555.zanliao.ui.news.ui.GroupDetailActivity;
import com.zl5555.zanliao.ui.news.ui.GroupNoticeActivity;
import com.zl5555.zanliao.ui.news.ui.GroupPeopleManagerActivity;
import com.zl5555.zanliao.ui.news.ui.GroupSearchActivity;
import com.zl5555.zanliao.ui.news.ui.GroupSignListSelectActivity;
import com.zl5555.zanliao.ui.news.ui.LiaoEditGroupNickActivity;
import com.zl5555.zanliao.ui.news.ui.NewsGroupMainActivity;
import com.zl5555.zanliao.ui.news.ui.SelectGroupTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

/** A group's history, notice, home page and members, from its settings screen. */
@RunWith(AppTestRunner.class)
public class GroupPagesTest {

    /**
     * The group row that Screens.group returns; savingAGroupWithoutDescriptionStoresNoPlaceholder
     * edits it and reads it back after saving.
     */
    private Map<String, Object> group;
    private GroupDetailActivity detail;

    @Before
    public void setUp() {
        // person looks the phone up first, so calling it again with the same phone returns the
        // same row; removeAMemberAndHandTheGroupOver relies on this.
        Map<String, Object> ann = person("13813500002", "安妮"), bob = person("13813500003", "鲍勃");
        // The logged-in user is listed first in the group call below, which makes him the owner,
        // with ann and bob as members.
        Map<String, Object> me = Session.loginAs("13813500001", "老王");
        group = group("周末夜跑团", "运动健身", list("夜跑"), me, ann, bob);
        // The extra carries igroupId, the chat id, which Screens.group derives as 120000000000000
        // plus the store id; for example, id "7" gives "120000000000007".
        detail = open(GroupDetailActivity.class, new Intent().putExtra("groupId", (String) group.get("igroupId")));
        // Setup is finished once the bottom button shows the owner's dissolve text, which means
        // the owner's view has loaded.
        Ui.waitFor(() -> "解散该群".equals(text(detail, R.id.tv_group_detail_go)));
    }

    @Test
    public void searchGroupHistory() {
        // Two group texts from the logged-in user; only the first one contains the search term
        // used below.
        say((String) group.get("igroupId"), "周六晚上八点集合", "记得带水");
        GroupSearchActivity search = tap(detail, R.id.rl_group_detail_search);
        EditText input = search.findViewById(R.id.et_group_search_input);
        input.setText("集合");
        // Sends the keyboard's search action, which is what starts the search instead of a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Exactly one result row is expected, because the second text does not match.
        assertTrue(rows(search, R.id.rv_group_search_result, 1).contains("周六晚上八点集合"));
        input.setText("烧烤");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitToast("未搜索到相关信息");
    }

    @Test
    public void publishEditAndDeleteTheNotice() {
        GroupNoticeActivity notice = tap(detail, R.id.rl_group_detail_message);
        // The notice screen shows its empty text until a notice is published.
        Ui.waitFor(() -> Ui.texts(notice).contains("暂无群公告"));
        EditGroupNoticeActivity publish = tap(notice, R.id.tv_group_notice_add);
        View send = publish.findViewById(R.id.tv_edit_pet_save);
        // Send stays disabled until the notice has some text.
        assertFalse(send.isClickable());
        type(publish, R.id.et_edit_group_notice_input, "本周六晚八点南门集合");
        assertTrue(send.isClickable());
        send.performClick();
        waitToast("发布成功");
        resume(notice);
        // The published notice shows its text, the author's nick and a read count of one.
        Ui.waitFor(() -> Ui.texts(notice).containsAll(list("本周六晚八点南门集合", "老王", "1人已读")));

        ChangeGroupNoticeActivity change = tap(notice, R.id.iv_edit_pet_edit);
        Ui.waitFor(() -> text(change, R.id.et_group_notice_input).equals("本周六晚八点南门集合"));
        // Submitting an empty edit is refused with a toast, and the screen stays open.
        type(change, R.id.et_group_notice_input, "");
        change.findViewById(R.id.tv_group_notice_submit).performClick();
        waitToast("请输入群公告内容");
        type(change, R.id.et_group_notice_input, "改到周日晚八点");
        change.findViewById(R.id.tv_group_notice_submit).performClick();
        waitToast("编辑成功");
        resume(notice);
        Ui.waitFor(() -> Ui.texts(notice).contains("改到周日晚八点"));

        // The same edit screen opened again; its save-styled button deletes the notice instead of
        // submitting it.
        ChangeGroupNoticeActivity delete = tap(notice, R.id.iv_edit_pet_edit);
        delete.findViewById(R.id.tv_edit_pet_save).performClick();
        waitToast("群公告删除成功");
        resume(notice);
        // Both parts are checked, so a stale list that still shows the old text fails the test.
        Ui.waitFor(() -> Ui.texts(notice).contains("暂无群公告") && !Ui.texts(notice).contains("改到周日晚八点"));
    }

    @Test
    public void groupHomeAndEditTheGroup() {
        // These rows give the category and tag pickers choices; the tag 夜跑 already exists from
        // setUp, so the tag picker lists three.
        named("groupTypes", "户外探险");
        named("groupTags", "周末");
        named("groupTags", "户外");
        NewsGroupMainActivity home = tap(detail, R.id.rl_group_detail_main);
        Ui.waitFor(() -> text(home, R.id.tv_group_home_qunhao).equals("群昵称：周末夜跑团"));
        assertEquals(list("夜跑"), rows(home, R.id.rv_group_home_sign, 1));
        // The home page shows the fixed description from Screens.group.
        assertEquals("每周六晚上一起跑步", text(home, R.id.tv_group_home_content));

        EditTextGroupDataActivity edit = tap(home, R.id.iv_group_home_edit);
        // Waits until the edit screen has loaded the current category.
        Ui.waitFor(() -> text(edit, R.id.tv_edit_group_type_content).equals("运动健身"));
        LiaoEditGroupNickActivity name = tap(edit, R.id.rl_edit_group_name);
        type(name, R.id.et_edit_group_nick_input, "奥森夜跑团");
        name.findViewById(R.id.tv_login_phone_submit).performClick();
        // Each sub-screen passes its value back as a result, and back delivers it to the edit
        // screen.
        back(edit, name);
        EditGroupIntroduceActivity intro = tap(edit, R.id.rl_edit_group_introduce);
        type(intro, R.id.et_edit_group_nick_input, "周三周六晚上奥森跑十公里");
        intro.findViewById(R.id.tv_login_phone_submit).performClick();
        back(edit, intro);
        SelectGroupTypeActivity category = tap(edit, R.id.rl_edit_group_type);
        // tapRow waits until a row shows the text, then clicks the first such row.
        tapRow(category, R.id.rv_add_group_list, "户外探险");
        back(edit, category);
        GroupSignListSelectActivity tags = tap(edit, R.id.rl_edit_group_sign);
        tapRow(tags, R.id.rv_mine_hobby_list, "周末");
        tapRow(tags, R.id.rv_mine_hobby_list, "户外");
        // The picker starts with nothing ticked (the next test sees 1/2 after one tap, even though
        // the group already has a tag), so this third tick goes over the limit of two and is
        // refused.
        tapRow(tags, R.id.rv_mine_hobby_list, "夜跑");
        waitToast("您最多可选择2项");
        assertEquals("选择您的群组标签（2/2）", text(tags, R.id.tv_mine_hobby_number));
        tags.findViewById(R.id.tv_edit_pet_save).performClick();
        back(edit, tags);
        // The edit screen shows the new values before anything is saved.
        assertEquals(list("奥森夜跑团", "周三周六晚上奥森跑十公里", "户外探险"), list(text(edit, R.id.tv_edit_group_name),
                text(edit, R.id.tv_edit_group_content), text(edit, R.id.tv_edit_group_type_content)));
        // The tags are replaced, not added to: 夜跑 is dropped.
        assertEquals(list("周末", "户外"), rows(edit, R.id.rv_edit_group_sign, 2));

        // Saving finishes the edit screen; resuming the home page then shows the stored values.
        edit.findViewById(R.id.tv_edit_pet_save).performClick();
        waitToast("修改成功");
        assertTrue(edit.isFinishing());
        resume(home);
        Ui.waitFor(() -> text(home, R.id.tv_group_home_qunhao).equals("群昵称：奥森夜跑团"));
        assertEquals("周三周六晚上奥森跑十公里", text(home, R.id.tv_group_home_content));
        assertEquals(list("周末", "户外"), rows(home, R.id.rv_group_home_sign, 2));
    }

    @Test
    public void leavingTheTagPickerWithBackKeepsTheTags() {
        named("groupTags", "飞盘");
        NewsGroupMainActivity home = tap(detail, R.id.rl_group_detail_main);
        EditTextGroupDataActivity edit = tap(home, R.id.iv_group_home_edit);
        assertEquals(list("夜跑"), rows(edit, R.id.rv_edit_group_sign, 1));
        GroupSignListSelectActivity tags = tap(edit, R.id.rl_edit_group_sign);
        tapRow(tags, R.id.rv_mine_hobby_list, "飞盘");
        // First the picker's own back arrow, then the system back below; neither one may change
        // the tags.
        tags.findViewById(R.id.iv_edit_pet_back).performClick();
        back(edit, tags);
        assertEquals(list("夜跑"), rows(edit, R.id.rv_edit_group_sign, 1));

        GroupSignListSelectActivity again = tap(edit, R.id.rl_edit_group_sign);
        tapRow(again, R.id.rv_mine_hobby_list, "飞盘");
        // One tap shows 1/2, so the tick from the abandoned picker was not carried over.
        assertEquals("选择您的群组标签（1/2）", text(again, R.id.tv_mine_hobby_number));
        again.onBackPressed();
        back(edit, again);
        assertEquals(list("夜跑"), rows(edit, R.id.rv_edit_group_sign, 1));
        GroupSignListSelectActivity third = tap(edit, R.id.rl_edit_group_sign);
        tapRow(third, R.id.rv_mine_hobby_list, "飞盘");
        // The third picker also counts only its own tick, so nothing left over from either
        // abandoned picker.
        assertEquals("选择您的群组标签（1/2）", text(third, R.id.tv_mine_hobby_number));
    }

    @Test
    public void savingAGroupWithoutDescriptionStoresNoPlaceholder() {
        // Removes the description from the group row; the placeholder text shown below confirms
        // that the screen sees the removal.
        group.remove("description");
        NewsGroupMainActivity home = tap(detail, R.id.rl_group_detail_main);
        EditTextGroupDataActivity edit = tap(home, R.id.iv_group_home_edit);
        Ui.waitFor(() -> text(edit, R.id.tv_edit_group_name).equals("周末夜跑团"));
        assertEquals("暂未填写", text(edit, R.id.tv_edit_group_content));
        LiaoEditGroupNickActivity name = tap(edit, R.id.rl_edit_group_name);
        type(name, R.id.et_edit_group_nick_input, "奥森飞盘队");
        name.findViewById(R.id.tv_login_phone_submit).performClick();
        back(edit, name);
        edit.findViewById(R.id.tv_edit_pet_save).performClick();
        waitToast("修改成功");
        // After saving, the name has changed but the description is still null, so the placeholder
        // text was not saved as the description.
        assertEquals(list("奥森飞盘队", null), list(group.get("name"), group.get("description")));
    }

    @Test
    public void makeAMemberAdminAndRevokeIt() {
        LiaoGroupmManagerActivity manager = tap(detail, R.id.rl_group_detail_manager);
        GroupPeopleManagerActivity people = tap(manager, R.id.rl_group_manager_member);
        // Both non-owners start in the plain members list, which holds two rows.
        assertTrue(rows(people, R.id.rv_group_people_chengyuan, 2).contains("安妮"));
        tapRow(people, R.id.rv_group_people_chengyuan, "安妮");
        // On a plain member this popup entry makes them an admin; on an admin the same entry,
        // tapped below, takes the role away.
        tapPopup(R.id.li_people_manager_cancel);
        confirm();
        assertTrue(rows(people, R.id.rv_group_people_manager, 1).contains("安妮"));
        // ann moves from the members list to the admin list, leaving one row in each.
        assertFalse(rows(people, R.id.rv_group_people_chengyuan, 1).contains("安妮"));

        tapRow(people, R.id.rv_group_people_manager, "安妮");
        tapPopup(R.id.li_people_manager_cancel);
        confirm();
        // With no admins left, the view with the empty-admins text shows.
        Ui.waitFor(() -> people.findViewById(R.id.tv_group_list_manager).getVisibility() == View.VISIBLE);
        assertTrue(Ui.texts(people).contains("暂无管理员"));
        assertTrue(rows(people, R.id.rv_group_people_chengyuan, 2).contains("安妮"));
    }

    @Test
    public void removeAMemberAndHandTheGroupOver() {
        Map<String, Object> bob = person("13813500003", "鲍勃");
        // Role "1" on bob's member row for this group makes him an admin, which is why he shows in
        // the admin list below.
        Session.store().where("members", m -> m.get("groupId").equals(group.get("id")) && m.get("userId").equals(bob.get("id")))
                .get(0).put("role", "1");
        LiaoGroupmManagerActivity manager = tap(detail, R.id.rl_group_detail_manager);
        GroupPeopleManagerActivity people = tap(manager, R.id.rl_group_manager_member);
        // The title's count includes the owner, whose name is shown in its own field and not in
        // either list.
        Ui.waitFor(() -> text(people, R.id.tv_edit_pet_middle).equals("群成员（3)"));
        assertEquals("老王", text(people, R.id.tv_group_people_nick_name));
        assertTrue(rows(people, R.id.rv_group_people_manager, 1).contains("鲍勃"));
        assertTrue(rows(people, R.id.rv_group_people_chengyuan, 1).contains("安妮"));

        tapRow(people, R.id.rv_group_people_chengyuan, "安妮");
        tapPopup(R.id.li_people_manager_delete);
        confirm();
        Ui.waitFor(() -> text(people, R.id.tv_edit_pet_middle).equals("群成员（2)"));
        // The members list is now empty (bob is an admin), so its empty view shows.
        assertEquals(View.VISIBLE, people.findViewById(R.id.tv_group_list_member).getVisibility());

        tapRow(people, R.id.rv_group_people_manager, "鲍勃");
        // The give entry hands the group to bob: he moves into the owner field, and the former
        // owner joins the plain members.
        tapPopup(R.id.li_people_manager_give);
        confirm();
        Ui.waitFor(() -> text(people, R.id.tv_group_people_nick_name).equals("鲍勃"));
        assertTrue(rows(people, R.id.rv_group_people_chengyuan, 1).contains("老王"));
    }
}
