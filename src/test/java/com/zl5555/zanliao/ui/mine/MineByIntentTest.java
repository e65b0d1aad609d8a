/*
 * Checks Mine screens by building each one directly with Mine.start, after logging in with
 * Session.loginAs and inserting users, follows, groups, hobbies and jobs into the session store.
 * list waits for an exact row count, and row finds a row by its text. answer plays the system's
 * part of returning a picker's result to the profile editor. The tall screen qualifier gives the
 * RecyclerViews room to lay out every row as a child, so child counts and row texts cover the
 * whole list. After each test, the kept screens are closed.
 */
package com.zl5555.zanliao.ui.mine;

import static com.zl5555.zanliao.Session.follow;
import static com.zl5555.zanliao.Session.insert;
import static com.zl5555.zanliao.ui.mine.Mine.next;
import static com.zl5555.zanliao.ui.mine.Mine.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.chat.ui.ChatActivity;
import com.zl5555.zanliao.ui.homepage.ui.GroupMainActivity;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;
import com.zl5555.zanliao.ui.login.LoginPhoneActivity;
import com.zl5555.zanliao.ui.mine.ui.ChangeLoginActivity;
import com.zl5555.zanliao.ui.mine.ui.MemberCenterActivity;
import com.zl5555.zanliao.ui.mine.ui.MineFansActivity;
import com.zl5555.zanliao.ui.mine.ui.MineFollowActivity;
import com.zl5555.zanliao.ui.mine.ui.MineFriendsListActivity;
import com.zl5555.zanliao.ui.mine.ui.MineGroupListActivity;
import com.zl5555.zanliao.ui.mine.ui.MineHobbyActivity;
import com.zl5555.zanliao.ui.mine.ui.MineMainActivity;
import com.zl5555.zanliao.ui.mine.ui.MineSignActivity;
import com.zl5555.zanliao.ui.mine.ui.MineWorkActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The Mine screens that nothing in the app starts, opened by intent (and the profile pickers). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MineByIntentTest {

    @After
    public void close() {
        Mine.close();
    }

    /**
     * The wait needs exactly the expected count, so a list that settles on another count never
     * satisfies it.
     */
    private static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView list = a.findViewById(id);
        Ui.waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    @Test
    public void fansFollowingAndFriends() {
        Map<String, Object> me = Session.loginAs("13814000030", "米三十");
        Map<String, Object> friend = Mine.user("13814000031", "友一"), idol = Mine.user("13814000032", "偶像"),
                fan = Mine.user("13814000033", "粉丝");
        // me and friend follow each other, me follows idol, and fan follows me. So fans has 2
        // rows, following has 2, and friends has only the mutual one.
        follow(me, friend);
        follow(friend, me);
        follow(me, idol);
        follow(fan, me);

        Activity fans = Mine.start(MineFansActivity.class);
        RecyclerView rows = list(fans, R.id.rv_mine_follow_list, 2);
        assertEquals(Arrays.asList(Arrays.asList("友一"), Arrays.asList("粉丝")), rows(rows));
        // Row 1 is the fan; the started intent carries that user's id.
        rows.getChildAt(1).performClick();
        assertEquals(fan.get("id"), shadowOf(fans).getNextStartedActivity().getStringExtra("userId"));

        Activity following = Mine.start(MineFollowActivity.class);
        rows = list(following, R.id.rv_mine_follow_list, 2);
        // Each following row shows the name and a "移出" button.
        assertEquals(Arrays.asList("偶像", "移出"), rows(rows).get(1));
        rows.getChildAt(0).performClick();
        PeopleMainActivity page = next(following, PeopleMainActivity.class);
        Ui.waitFor(() -> Ui.texts(page).contains("友一"));
        rows.getChildAt(1).findViewById(R.id.tv_mine_black_out).performClick();
        // A copy that never changes, because rows is reassigned later and the lambda needs an
        // effectively final variable.
        RecyclerView shown = rows;
        Ui.waitFor(() -> "取消关注成功".equals(Ui.toast()) && shown.getChildCount() == 1);
        assertEquals(Arrays.asList("友一", "移出"), rows(rows).get(0));
        // The store check shows the removal reached the server, not just the list.
        assertTrue(Session.store().where("follows", "otherId", idol.get("id")).isEmpty());

        Activity friends = Mine.start(MineFriendsListActivity.class);
        rows = list(friends, R.id.rv_mine_follow_list, 1);
        assertEquals(Arrays.asList("友一"), rows(rows).get(0));
        rows.getChildAt(0).performClick();
        Intent chat = shadowOf(friends).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(Arrays.asList(friend.get("id"), "友一"), Arrays.asList(chat.getStringExtra("userId"), chat.getStringExtra("userName")));
    }

    @Test
    public void myGroupsOpenTheirOwnGroup() {
        Map<String, Object> me = Session.loginAs("13814000034", "米三十四");
        Map<String, Object> owner = Mine.user("13814000035", "群主");
        String[] names = {"我建的群", "我加入的群"};
        Map<?, ?>[] groups = new Map<?, ?>[2];
        for (int i = 0; i < 2; i++) {
            // Group 0 has me as admin with role "0"; group 1 has owner as admin and me as a member
            // with role "2".
            groups[i] = insert("groups", "name", names[i], "cover", "", "description", "", "adminId", (i == 0 ? me : owner).get("id"),
                    "igroupId", "12014000034" + i, "number", 50, "type", "1", "invisibility", "2", "createDate", System.currentTimeMillis());
            insert("members", "groupId", groups[i].get("id"), "userId", me.get("id"), "role", i == 0 ? "0" : "2");
        }
        Activity mine = Mine.start(MineGroupListActivity.class);
        // Each group must appear in its own list: the created group in the first, the joined group
        // in the second.
        int[] lists = {R.id.rv_mine_group_first_list, R.id.rv_mine_group_second_list};
        for (int i = 0; i < 2; i++) {
            RecyclerView rows = list(mine, lists[i], 1);
            assertEquals(Arrays.asList(names[i]), rows(rows).get(0));
            rows.getChildAt(0).performClick();
            GroupMainActivity group = next(mine, GroupMainActivity.class);
            assertEquals(groups[i].get("id"), group.getIntent().getStringExtra("id"));
            String name = "群昵称：" + names[i];
            // The group page shows the group name after the "群昵称：" label.
            Ui.waitFor(() -> Ui.texts(group).contains(name));
        }
    }

    /** The row of the list that shows the text. */
    private static android.view.View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // The message lists every row's texts, to show what the list held instead.
        throw new AssertionError(text + " not in " + rows(list));
    }

    /** The picker's result handed back to the profile editor, as the system does. */
    private static void answer(Activity editor, Activity picker) {
        // Uses the request the editor made, so its onActivityResult gets the matching intent
        // together with the picker's code and data.
        Intent asked = shadowOf(editor).peekNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void signatureHobbiesAndJobArePickedAndSaved() {
        Map<String, Object> me = Session.loginAs("13814000036", "米三十六");
        List<String> hobbies = Arrays.asList("爬山", "读书", "钓鱼", "烹饪");
        // Only missing names are inserted, so rows already in the store are not duplicated.
        for (String h : hobbies) {
            if (Session.store().find("hobbies", "name", h) == null) insert("hobbies", "name", h);
        }
        if (Session.store().find("jobs", "name", "教师") == null) insert("jobs", "name", "教师");
        MineMainActivity editor = Mine.start(MineMainActivity.class);
        Ui.waitFor(() -> Ui.texts(editor).contains("米三十六"));

        editor.findViewById(R.id.rl_mine_main_sign).performClick();
        MineSignActivity sign = next(editor, MineSignActivity.class);
        sign.findViewById(R.id.tv_edit_pet_save).performClick();
        // Saving an empty signature is refused with this toast.
        assertEquals("请输入签名", Ui.toast());
        ((EditText) sign.findViewById(R.id.et_mine_nick_input)).setText("山高水长");
        // The counter shows 4 of 30 characters.
        assertEquals("(4/30)", ((TextView) sign.findViewById(R.id.tv_mine_nick_number)).getText().toString());
        // Lets queued work run so that the save button, tapped once already, accepts the second
        // click.
        Ui.settle(0);
        sign.findViewById(R.id.tv_edit_pet_save).performClick();
        answer(editor, sign);

        editor.findViewById(R.id.rl_mine_main_hobby).performClick();
        MineHobbyActivity hobby = next(editor, MineHobbyActivity.class);
        RecyclerView grid = hobby.findViewById(R.id.rv_mine_hobby_list);
        Ui.waitFor(() -> grid.getChildCount() >= hobbies.size());
        for (String h : hobbies) {
            row(grid, h).performClick();
            // Settling after each pick lets the next click register. The fourth pick is refused by
            // the 3-item limit, so the first three are the ones saved.
            Ui.settle(0);
        }
        assertEquals("您最多可选择3项", Ui.toast());
        assertTrue(Ui.texts(hobby).contains("选择您感兴趣的内容（3/3）"));
        hobby.findViewById(R.id.tv_edit_pet_save).performClick();
        answer(editor, hobby);

        editor.findViewById(R.id.rl_mine_main_job).performClick();
        MineWorkActivity work = next(editor, MineWorkActivity.class);
        RecyclerView jobs = work.findViewById(R.id.rv_mine_work_list);
        Ui.waitFor(() -> jobs.getChildCount() > 0);
        row(jobs, "教师").performClick();
        Ui.settle(0);
        work.findViewById(R.id.tv_edit_pet_save).performClick();
        answer(editor, work);

        assertTrue(Ui.texts(editor).containsAll(Arrays.asList("山高水长", "爬山,读书,钓鱼", "教师")));
        // The toolbar's right button saves the whole profile; the values must be stored on the
        // logged-in user.
        editor.findViewById(R.id.tv_base_toolbar_right).performClick();
        Ui.waitToast("保存成功");
        assertEquals(Arrays.asList("山高水长", "教师", 3), Arrays.asList(me.get("sign"), me.get("job"), ((List<?>) me.get("hobbies")).size()));
    }

    @Test
    public void memberCentreAndChangeLogin() {
        assertTrue(Ui.texts(Mine.start(MemberCenterActivity.class)).contains("会员中心"));
        ChangeLoginActivity change = Mine.start(ChangeLoginActivity.class);
        // The account list should settle on two rows; the first is the app's own account.
        RecyclerView accounts = list(change, R.id.rv_change_login_zhanghao, 2);
        assertEquals(Arrays.asList("赞聊账号"), rows(accounts).get(0));
        // Mine.open asserts that the add row starts the phone log-in screen.
        Mine.open(change, R.id.rl_change_login_add, LoginPhoneActivity.class);
    }
}
