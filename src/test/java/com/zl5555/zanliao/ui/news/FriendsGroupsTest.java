/*
 * Robolectric tests of the screen that lists a user's friends, following, fans and groups. setUp
 * makes the user 小明; each test then seeds people, follows or groups through the NewsFixture
 * helpers and opens MineGroupFriendActivity on a tab. The tests check each list's rows and the
 * count in the title, then tap a row and check the screen it starts. The third test walks the
 * group-creation screens instead, including a cover picked from a gallery folder, and checks the
 * stored group and its uploaded picture.
 */
package com.zl5555.zanliao.ui.news;

import static com.zl5555.zanliao.Session.follow;
import static com.zl5555.zanliao.Session.id;
import static com.zl5555.zanliao.ui.news.NewsFixture.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.zl5555.server.AppServer;
import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.chat.ui.ChatActivity;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;
import com.zl5555.zanliao.ui.news.ui.AddGroupMainActivity;
import com.zl5555.zanliao.ui.news.ui.AddGroupSecondActivity;
import com.zl5555.zanliao.ui.news.ui.MineGroupFriendActivity;
import com.zl5555.zanliao.ui.news.ui.PerfectGroupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class FriendsGroupsTest {

    /**
     * A fresh folder for each test, deleted after it; only the group-creation test writes a cover
     * PNG into it.
     */
    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();

    /**
     * The user whose lists are shown, made anew before each test.
     */
    private Map<String, Object> me;
    /**
     * Each test must set this before calling tab, which reads it.
     */
    private MineGroupFriendActivity people;

    @Before
    public void setUp() {
        grantPermissions();
        me = user("小明");
    }

    @After
    public void tearDown() {
        // picture.dir names a TemporaryFolder that is deleted after the test, so it is cleared
        // here rather than left for a later test.
        System.clearProperty("picture.dir");
    }

    private void tab(int position) {
        // Tabs are rows of this strip: the titles checked below show 2 as following and 3 as fans.
        tapRow(people.findViewById(R.id.rv_home_near_fragment_middle), position);
    }

    @Test
    public void friendsFollowingAndFansWithCountsOpenAPerson() {
        Map<String, Object> hong = user("小红"), gang = user("小刚"), li = user("小丽"), wang = user("小王");
        // Two friends, one followed user and one fan give friends 2, following 3 (小丽 plus both
        // friends) and fans 3 (小王 plus both friends), so 小丽 and 小王 are each the third row.
        friends(me, hong);
        friends(me, gang);
        follow(me, li);
        follow(wang, me);
        people = people(me, 0);
        assertEquals(Arrays.asList("小红"), rowTexts(pageRows(people, R.id.rv_mine_firend_list, 2), 0));
        assertEquals("好友（2）", title(people));
        tab(2);
        assertEquals(Arrays.asList("小丽"), rowTexts(pageRows(people, R.id.rv_mine_firend_list, 3), 2));
        assertEquals("关注（3）", title(people));
        tab(3);
        RecyclerView fans = pageRows(people, R.id.rv_mine_firend_list, 3);
        assertEquals(Arrays.asList("小王"), rowTexts(fans, 2));
        assertEquals("粉丝（3）", title(people));

        tapRow(fans, 2);
        PeopleMainActivity person = Screens.next(people);
        // Polls because the profile screen fills its texts after it opens.
        Ui.waitFor(() -> Ui.texts(person).contains("小王"));
    }

    @Test
    public void myGroupsOwnedAndJoinedOpenAGroupChat() {
        Map<String, Object> hong = user("小红");
        // The first person given is the owner. 读书会 is owned by me and 周末登山群 only joined, so each
        // list has one row; 别人的群 has no place for me, which leaves the title at 2.
        group("读书会", me);
        group("周末登山群", hong, me);
        group("别人的群", hong);
        people = people(me, 1);
        RecyclerView owned = pageRows(people, R.id.rv_mine_group_first_list, 1);
        assertEquals(Arrays.asList("读书会"), rowTexts(owned, 0));
        assertEquals(Arrays.asList("周末登山群"), rowTexts(pageRows(people, R.id.rv_mine_group_second_list, 1), 0));
        assertEquals("群组（2）", title(people));

        tapRow(owned, 0);
        // Tapping an owned group opens its chat, titled with the group's name.
        ChatActivity chat = Screens.next(people);
        assertTrue(Ui.texts(chat).contains("读书会"));
    }

    @Test
    public void createAGroupWithACoverFromTheGallery() throws Exception {
        Screens.named("groupTypes", "运动健身");
        // A real 8×8 PNG, so that the upload can be compared byte for byte below.
        File png = gallery.newFile("cover.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker then finds cover.png as its only file, which pick ticks first.
        System.setProperty("picture.dir", gallery.getRoot().getPath());
        people = people(me, 1);
        // Waits for the empty owned list before opening the type list from the toolbar.
        pageRows(people, R.id.rv_mine_group_first_list, 0);
        AddGroupMainActivity kinds = Screens.tap(people, R.id.btn_toolbar_menu);
        RecyclerView types = kinds.findViewById(R.id.recyclerView_single_fragment_layout);
        // The type list gets its adapter only after loading; the settle lets its rows lay out
        // before they are scanned.
        Ui.waitFor(() -> types.getAdapter() != null);
        Ui.settle(100);
        int row = 0;
        while (!rowTexts(types, row).contains("运动健身")) row++;
        tapRow(types, row);

        AddGroupSecondActivity second = Screens.next(kinds);
        ((EditText) second.findViewById(R.id.et_add_group_second_input)).setText("晨跑团");
        // With only a name the next button stays unclickable; the cover picked next enables it.
        assertFalse(second.findViewById(R.id.tv_add_group_next).isClickable());
        pick(Screens.tap(second, R.id.rv_add_group_second_head), second);
        assertTrue(second.findViewById(R.id.tv_add_group_next).isClickable());
        PerfectGroupActivity perfect = Screens.tap(second, R.id.tv_add_group_next);
        ((EditText) perfect.findViewById(R.id.et_perfect_group_input)).setText("每天早上六点跑五公里");
        perfect.findViewById(R.id.tv_perfect_group_submit).performClick();
        Ui.waitToast("创建成功");
        // Submitting finishes all three creation screens, not just the last.
        assertTrue(perfect.isFinishing() && kinds.isFinishing() && second.isFinishing());
        Map<String, Object> created = db().find("groups", "adminId", id(me));
        assertEquals("2", created.get("type")); // 公开群 is ticked: anyone may join
        String uploaded = AppServer.shared().baseUrl() + new URI(String.valueOf(created.get("cover"))).getPath().substring(1);
        try (InputStream in = new URL(uploaded).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), AppServer.readAll(in));
        }
        // The groups screen is still open and shows the new group without being reopened.
        assertEquals(Arrays.asList("晨跑团"), rowTexts(pageRows(people, R.id.rv_mine_group_first_list, 1), 0));
        assertEquals("群组（1）", title(people));
    }

    /** Ticks the gallery's first picture, taps done, and hands the answer back to the screen. */
    private static void pick(Activity picker, Activity caller) {
        // The picker's views are found by position: child 1 of its root is the file list and child
        // 1 of child 2 is the done button. A change to the picker's layout breaks these lookups.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView files = (ListView) root.getChildAt(1);
        files.performItemClick(files.getChildAt(0), 0, 0);
        ((ViewGroup) root.getChildAt(2)).getChildAt(1).performClick();
        Screens.back(caller, picker);
    }
}
