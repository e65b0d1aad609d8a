/*
 * Drives the community chat room, and the screens reached from its title, banner, notice dialog
 * and menu, under Robolectric against the in-memory store behind Session. Each test seeds rows in
 * store collections, logs a user in, opens a screen by intent, clicks views, and asserts on
 * visible texts, on started intents and on the store rows afterwards. setUp must run first: it
 * makes a fresh community with an admin and a member in it, which the two-person title that enter
 * waits for depends on. Navigation is followed by taking the next started intent and building that
 * activity. Results are handed back by hand with receiveResult. tearDown clears the picture.dir
 * property that gallery sets.
 */
package com.zl5555.zanliao.ui.community;

import static com.zl5555.zanliao.Session.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.MainActivity;
import com.zl5555.zanliao.ui.community.activity.CommunityChatActivity;
import com.zl5555.zanliao.ui.community.activity.EditIdAuthInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The community chat room (by intent) and the screens its title and menu open.
 */
@RunWith(AppTestRunner.class)
public class CommunityChatTest {

    /**
     * These phones are used to find or create the two users, to log in as them and, for MEMBER, as
     * the phone text expected on the identity-auth screens.
     */
    static final String ADMIN = "13815000001", MEMBER = "13815000002";
    Map<String, Object> community, admin, member;
    String cid;

    /**
     * Reuses a user already in the store with this phone; only when none exists does it log in to
     * create one.
     */
    static Map<String, Object> user(String phone, String nick) {
        Map<String, Object> u = Session.store().find("users", "phone", phone);
        if (u == null) u = Session.loginAs(phone, nick);
        return u;
    }

    /** The next screen the activity started, built and shown. */
    static Activity next(Activity a, String name) {
        // getNextStartedActivity takes the oldest started intent off the shadow's queue, so each
        // call consumes one start. The leading dot in the suffix check keeps a class such as
        // XNoticeActivity from passing for NoticeActivity. The assertion message carries the
        // actual class name.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertTrue(i.getComponent().getClassName(), i.getComponent().getClassName().endsWith("." + name));
        return Ui.build(i);
    }

    static void click(View v) {
        // After each click, queued work gets 50 ms of settling, so views reflect the click before
        // the next assertion.
        v.performClick();
        Ui.settle(50);
    }

    /** The list's row at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // The row is scrolled to first because findViewHolderForAdapterPosition yields null for a
        // row that was never laid out, and the itemView access would then throw.
        list.scrollToPosition(position);
        Ui.settle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickRow(RecyclerView list, int position) {
        click(row(list, position));
    }

    @After
    public void tearDown() {
        // Cleared so that a later test does not pick up the temporary gallery folder of an earlier
        // one.
        System.clearProperty("picture.dir");
    }

    @Before
    public void setUp() {
        // Each test gets a new community row. Its id becomes cid, and "community" + cid becomes
        // its uniqueId, which is the conversation id the chat test reads the last sent message
        // from.
        community = Session.store().insert("communities", map("communityName", "和平里", "provinceCode", "110000",
                "cityCode", "110100", "properCode", "110105", "desImages", ""));
        cid = String.valueOf(community.get("id"));
        community.put("uniqueId", "community" + cid);
        admin = user(ADMIN, "老王");
        member = user(MEMBER, "小李");
        // Both users are attached to the community, which is what makes the room title show a
        // count of 2.
        admin.put("communityId", cid);
        member.put("communityId", cid);
        // The admin gets an application with cardType "0", status "1" and cardName set. The member
        // list expects the admin under the administrators heading with that card label.
        Session.store().insert("applications", map("userId", admin.get("id"), "communityId", cid, "cardType", "0",
                "status", "1", "cardName", "管理员", "realName", "王大", "phone", ADMIN));
    }

    /** Logs the phone's user in and opens the chat room of the community by intent. */
    CommunityChatActivity enter(String phone) {
        // Login happens before the activity is built, so the screen loads as this user. The wait
        // relies on exactly the two users from setUp: adding a third user to the community would
        // make every enter time out.
        Session.login(phone);
        CommunityChatActivity a = Robolectric.buildActivity(CommunityChatActivity.class,
                new Intent().putExtra("_id", cid).putExtra("_name", "和平里")).setup().get();
        Ui.waitFor(() -> Ui.texts(a).contains("和平里(2人)"));
        return a;
    }

    static void menu(CommunityChatActivity a, int item) {
        // The menu item is looked up in the latest popup window, so this only works right after
        // the toolbar button has opened that popup.
        click(a.findViewById(R.id.btn_toolbar_menu));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
    }

    static DialogFragment dialog(FragmentActivity a, String tag) {
        // Settling comes before the lookup because the fragment transaction that shows a dialog
        // commits asynchronously. The method returns null when no fragment has the tag, which
        // readNoticeShowsNoDialog relies on.
        Ui.settle(50);
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    Map<String, Object> notice(String title, Object... readers) {
        // The readers are ids of users who already read the notice, held in a mutable ArrayList.
        // memberSeesNoDeleteMenu later finds a new reader in this same list. createDate is the
        // current time in ms as a string, and the notice list orders by it.
        return Session.store().insert("notices", map("communityId", cid, "userId", admin.get("id"), "title", title,
                "content", title + "内容", "createDate", String.valueOf(System.currentTimeMillis()),
                "readers", new ArrayList<>(Arrays.asList(readers))));
    }

    @Test
    public void chatRoomShowsCountNoticeBannerAndGroupChat() throws Exception {
        // The notice has no readers, so the admin has not read it and the notice dialog pops up on
        // entry. The advert of type "2" is what fills the banner.
        notice("停水通知");
        Session.store().insert("adverts", map("type", "2", "imags", "", "url", ""));
        CommunityChatActivity a = enter(ADMIN);
        DialogFragment notice = dialog(a, "NeatCenterDialogFragment");
        assertTrue(Ui.texts(notice.getDialog().getWindow().getDecorView()).containsAll(
                Arrays.asList("停水通知", "停水通知内容", "查看详情")));
        click(notice.getDialog().findViewById(R.id.btn_community_notice_check));
        TextView title = next(a, "CommunityNoticeDetailsActivity").findViewById(R.id.tv_community_notice_details_title);
        Ui.waitFor(() -> "停水通知".equals(title.getText().toString()));

        View banner = a.findViewById(R.id.banner_community_chat);
        Ui.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        Ui.settle(100);
        // The banner's first child holds its pages, and this taps the first page's view, which is
        // expected to open the mall.
        click(((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0));
        next(a, "ShopMallActivity");

        ((EditText) a.findViewById(R.id.et_sendmessage)).setText("大家好");
        click(a.findViewById(R.id.btn_send));
        Ui.settle(100);
        assertTrue(Ui.texts(a).contains("大家好"));
        // A sent message must end up as the last message of the conversation keyed by the
        // community's uniqueId, as a chat-room message.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("community" + cid).getLastMessage();
        assertEquals(EMMessage.ChatType.ChatRoom, sent.getChatType());
    }

    @Test
    public void readNoticeShowsNoDialog() {
        // The admin is already a reader here, so entering shows no dialog and the fragment lookup
        // returns null.
        notice("已读的公告", admin.get("id"));
        CommunityChatActivity a = enter(ADMIN);
        assertNull(dialog(a, "NeatCenterDialogFragment"));
    }

    @Test
    public void membersInSectionsOpenTheirPages() throws Exception {
        CommunityChatActivity chat = enter(MEMBER);
        click(chat.findViewById(R.id.tv_base_toolbar_title));
        Activity a = next(chat, "CommunityMemberActivity");
        RecyclerView list = a.findViewById(R.id.recyclerView_fragment_layout);
        // The 4 items are two section headers and two user rows. The texts then read: page title,
        // admin heading, admin nick, admin card label, member heading, member nick.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 4);
        Ui.settle(100);
        assertEquals(Arrays.asList("社区成员", "管理员", "老王", "管理员", "成员", "小李"), Ui.texts(a).subList(0, 6));
        // Position 0 is a heading, so tapping it must start nothing. Position 3 is the member's
        // row, and it opens that user's page with the member's id as userId.
        clickRow(list, 0);
        assertNull(shadowOf(a).getNextStartedActivity());
        clickRow(list, 3);
        assertEquals(member.get("id"), next(a, "PeopleMainActivity").getIntent().getStringExtra("userId"));
    }

    @Test
    public void noticesListDetailsReadStateAndDelete() throws Exception {
        // The older notice is read by both users and the newer one by the member only, which gives
        // the counts 2 and 1. The 5 ms sleep makes the createDate values differ, so the newer
        // notice sorts first and is row 0.
        notice("旧公告", admin.get("id"), member.get("id"));
        Thread.sleep(5);
        notice("停水通知", member.get("id"));
        CommunityChatActivity chat = enter(ADMIN);
        menu(chat, R.id.btn_community_menu_notice);
        Activity list = next(chat, "CommunityNoticeActivity");
        RecyclerView rows = list.findViewById(R.id.recyclerView_fragment_layout);
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        Ui.settle(100);
        assertTrue(Ui.texts(rows).containsAll(Arrays.asList("停水通知", "停水通知内容", "1人已阅读", "旧公告", "2人已阅读")));

        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_community_notice_item_read_count));
        Activity state = next(list, "CommunityNoticeStateListActivity");
        Ui.waitFor(() -> Ui.texts(state).contains("已读(1)"));
        assertTrue(Ui.texts(state).containsAll(Arrays.asList("阅读情况", "未读(1)", "已读(1)", "老王")));
        // Tab index 1 switches the state list, and the member's nick is expected only after that
        // switch.
        click(((ViewGroup) state.findViewById(R.id.tab_community_notice_state)).getChildAt(1));
        Ui.settle(200);
        assertTrue(Ui.texts(state).contains("小李"));

        clickRow(rows, 0);
        // The intent is peeked before next pops it, because it is needed later to deliver the
        // details screen's result back to the list.
        Intent open = shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity details = next(list, "CommunityNoticeDetailsActivity");
        // Opening the details as the admin adds the admin as a reader, so the count goes from 1 to
        // 2, and the read-state screen opened from here then shows 2 as well.
        Ui.waitFor(() -> Ui.texts(details).contains("2人已读"));
        assertTrue(Ui.texts(details).containsAll(Arrays.asList("社区公告", "老王", "停水通知", "停水通知内容")));
        click(details.findViewById(R.id.btn_community_notice_details_read_count));
        Activity read = next(details, "CommunityNoticeStateListActivity");
        Ui.waitFor(() -> Ui.texts(read).contains("已读(2)"));

        // The toolbar menu on details is the delete action. Confirming finishes the screen with a
        // toast. Its result is then delivered by hand to the list, which reloads from 2 rows to 1.
        click(details.findViewById(R.id.btn_toolbar_menu));
        DialogFragment hint = dialog((FragmentActivity) details, "NeatCenterDialogFragment");
        assertTrue(Ui.texts(hint.getDialog().getWindow().getDecorView()).contains("确定删除本条社区公告吗"));
        click(hint.getDialog().findViewById(R.id.btn_hint_confirm));
        Ui.waitFor(details::isFinishing);
        assertEquals("删除成功", Ui.toast());
        shadowOf(list).receiveResult(open, shadowOf(details).getResultCode(), null);
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        Ui.settle(100);
        assertFalse(Ui.texts(rows).contains("停水通知"));
    }

    @Test
    public void memberSeesNoDeleteMenu() throws Exception {
        Map<String, Object> n = notice("停水通知");
        CommunityChatActivity chat = enter(MEMBER);
        menu(chat, R.id.btn_community_menu_notice);
        Activity list = next(chat, "CommunityNoticeActivity");
        // A member's notice list and details hide the toolbar menu, so only the admin can delete.
        assertEquals(View.GONE, list.findViewById(R.id.btn_toolbar_menu).getVisibility());
        RecyclerView rows = list.findViewById(R.id.recyclerView_fragment_layout);
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        Ui.settle(100);
        clickRow(rows, 0);
        Activity details = next(list, "CommunityNoticeDetailsActivity");
        Ui.waitFor(() -> Ui.texts(details).contains("1人已读"));
        assertEquals(View.GONE, details.findViewById(R.id.btn_toolbar_menu).getVisibility());
        // The notice row's readers list now holds the member, showing that opening the details as
        // the member recorded the read in the stored row.
        assertTrue(((List<?>) n.get("readers")).contains(member.get("id")));
    }

    @Test
    public void dynamicsRowsLikePictureVideoPublish() throws Exception {
        // The video dynamic by the admin is 1000 ms newer than the picture dynamic by the member,
        // so it is row 0 and the picture post is row 1.
        long t = System.currentTimeMillis();
        Session.store().insert("dynamics", map("userId", member.get("id"), "content", "晒晒花", "photos", "http://img.test/a.jpg",
                "type", "1", "createDate", t - 1000, "communityId", cid));
        Session.store().insert("dynamics", map("userId", admin.get("id"), "content", "小视频", "photos", "http://img.test/c.jpg",
                "videoUrl", "http://video.test/v.mp4", "type", "2", "createDate", t, "communityId", cid));
        CommunityChatActivity chat = enter(ADMIN);
        menu(chat, R.id.btn_community_menu_dynamic_state);
        Activity a = next(chat, "CommunityDynamicActivity");
        RecyclerView rows = a.findViewById(R.id.rv_home_page_second_list);
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        Ui.settle(100);
        // Row 0 shows a like count of 0. Tapping its image opens the player with the video URL.
        // Tapping the like count on row 1 must raise it to 1, and tapping row 1's image opens the
        // picture viewer with the photo URL first.
        assertTrue(Ui.texts(row(rows, 0)).containsAll(Arrays.asList("老王", "小视频", "0")));
        click(row(rows, 0).findViewById(R.id.iv_square_item_image));
        assertEquals("http://video.test/v.mp4", next(a, "SimplePlayerActivity").getIntent().getStringExtra("video"));
        assertTrue(Ui.texts(row(rows, 1)).containsAll(Arrays.asList("小李", "晒晒花")));
        click(row(rows, 1).findViewById(R.id.tv_square_item_zan_number));
        Ui.waitFor(() -> "1".equals(((TextView) row(rows, 1).findViewById(R.id.tv_square_item_zan_number))
                .getText().toString()));
        click(row(rows, 1).findViewById(R.id.iv_square_item_image));
        assertEquals("http://img.test/a.jpg", next(a, "ShowPicActivity").getIntent().getStringArrayExtra("imageUrls")[0]);
        for (String screen : new String[] {"LiaoReleaseSquareActivity", "ReleaseSquareVideoActivity"}) {
            click(a.findViewById(R.id.btn_toolbar_menu));
            RecyclerView choices = dialog((FragmentActivity) a, "ConditionSelectDialogFragment").getDialog()
                    .findViewById(R.id.id_condition_select_recyclerView);
            Ui.settle(100);
            // The publish choices list text posting at position 0 and video at position 1. The
            // loop reopens the choice dialog for each screen, because each choice starts a screen.
            clickRow(choices, screen.startsWith("Liao") ? 0 : 1);
            next(a, screen);
        }
    }

    @Test
    public void allCommunitiesByCity() throws Exception {
        // The second community sits in another province and city and has no members, so it shows
        // as 0 people once that city is picked.
        Session.store().insert("communities", map("communityName", "陆家嘴花园", "provinceCode", "310000", "cityCode", "310100",
                "properCode", "310115"));
        // The main screen is set up and given time to settle before the chat room is entered. The
        // all-communities screen is only checked after that run.
        Robolectric.buildActivity(MainActivity.class).setup();
        Ui.settle(500);
        CommunityChatActivity chat = enter(ADMIN);
        menu(chat, R.id.btn_community_menu_check_all);
        FragmentActivity a = (FragmentActivity) next(chat, "CheckAllCommunityActivity");
        Ui.waitFor(() -> Ui.texts(a).contains("和平里"));
        assertTrue(Ui.texts(a).containsAll(Arrays.asList("北京市", "2人")));
        Ui.waitFor(() -> { // the region data loads off the main thread; a tap before that opens nothing
            click(a.findViewById(R.id.btn_check_all_community_city_select));
            return dialog(a, "NeatCenterDialogFragment") != null;
        });
        Dialog wheels = dialog(a, "NeatCenterDialogFragment").getDialog();
        View province = wheels.findViewById(R.id.id_wheel_province);
        // The down and up events share one timestamp and land at 70% of the province wheel's
        // height, below its middle. That tap moves the wheel to another province before the
        // confirm, after which only the other city's community is listed.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            province.dispatchTouchEvent(MotionEvent.obtain(t, t, action, province.getWidth() / 2f, province.getHeight() * 0.7f, 0));
        }
        click(wheels.findViewById(R.id.btn_wheelview_region_confirm));
        Ui.waitFor(() -> Ui.texts(a).contains("陆家嘴花园"));
        // This compares the screen's whole text list, so any extra or reordered text fails the
        // check.
        assertEquals(Arrays.asList("全部社区", "当前城市", "上海市", "陆家嘴花园", "0人"), Ui.texts(a));
    }

    /** Opens the gallery stand-in from the edit screen's add cell, ticks the first n images and answers. */
    static void pickPhotos(Activity edit, int n) throws Exception {
        GridView grid = edit.findViewById(R.id.gridView_id_auth_info_photo_list);
        // The add cell is the grid's last child. The adapter count includes it, so the expected
        // limit is 4 minus the photos already there: with none the count is 1 and the limit 4, and
        // after 3 photos the count is 4 and the limit 1.
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.btn_photo_select_add));
        Intent open = shadowOf(edit).peekNextStartedActivityForResult().intent;
        assertEquals(4 - (grid.getAdapter().getCount() - 1), open.getIntExtra("maxSelectNum", 0));
        Activity picker = next(edit, "PictureSelectorActivity");
        ListView files = Ui.find(picker.getWindow().getDecorView(), v -> v instanceof ListView);
        Ui.settle(50);
        // The first n rows of the picker's list are ticked. The button whose text starts with the
        // done label is then clicked, and the picker's result is delivered to the edit screen by
        // hand.
        for (int i = 0; i < n; i++) files.performItemClick(files.getChildAt(i), i, i);
        click(Ui.find(picker.getWindow().getDecorView(), v -> v instanceof Button
                && ((Button) v).getText().toString().startsWith("完成")));
        shadowOf(edit).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Ui.settle(50);
    }

    /** The gallery stand-in's folder, with five small images. */
    static void gallery() throws Exception {
        // Five 3-byte files go into a new temporary folder, and picture.dir points the picker at
        // that folder.
        File dir = Files.createTempDirectory("job15-gallery").toFile();
        for (int i = 1; i <= 5; i++) Files.write(new File(dir, "p" + i + ".jpg").toPath(), new byte[] {1, 2, 3});
        System.setProperty("picture.dir", dir.getPath());
    }

    @Test
    public void applyForIdentityAuth() throws Exception {
        gallery();
        CommunityChatActivity chat = enter(MEMBER);
        menu(chat, R.id.btn_community_menu_id_auth);
        Activity start = next(chat, "StartIdAuthActivity");
        assertTrue(Ui.texts(start).contains("开始认证"));
        click(start.findViewById(R.id.btn_start_id_auth_enter));
        Activity edit = next(start, "EditIdAuthInfoActivity");
        assertTrue(Ui.texts(edit).contains("和平里"));
        int[] fields = {R.id.et_edit_id_auth_info_name, R.id.et_edit_id_auth_info_phone, R.id.et_edit_id_auth_info_IDCard,
                R.id.et_edit_id_auth_info_user_desc};
        String[] values = {"李小", MEMBER, "110101199001011234", "业主"};
        String[] messages = {"请填写姓名", "请填写手机号码", "请填写身份证号码", "请填写身份说明", "请上传辅助资料"};
        // Each submit is expected to toast the first empty field, which is then filled. With i = 0
        // the name toast appears and the name is typed. The fifth round toasts the missing photos
        // and fills nothing, since fields has only four entries.
        for (int i = 0; i < messages.length; i++) {
            click(edit.findViewById(R.id.btn_edit_id_auth_info_submit));
            assertEquals(messages[i], Ui.toast());
            if (i < fields.length) ((EditText) edit.findViewById(fields[i])).setText(values[i]);
        }
        pickPhotos(edit, 2);
        GridView grid = edit.findViewById(R.id.gridView_id_auth_info_photo_list);
        // Two picked photos plus the add cell make 3 grid items.
        assertEquals(3, grid.getAdapter().getCount());
        click(edit.findViewById(R.id.btn_edit_id_auth_info_submit));
        Ui.waitToast("提交成功");
        Activity state = next(edit, "CheckIdAuthStateActivity");
        Ui.waitFor(() -> Ui.texts(state).contains("认证申请后台正在审核中"));
        assertTrue(Ui.texts(state).containsAll(Arrays.asList("和平里", "李小", MEMBER, "业主")));
        // The stored application must have cardType "1" and a comma-separated picture field with
        // two URLs. skip(10) returning 3 on each URL shows that each stored file holds the
        // original 3 bytes.
        Map<String, Object> applied = application();
        assertEquals("1", applied.get("cardType"));
        String[] pictures = String.valueOf(applied.get("picture")).split(",");
        assertEquals(2, pictures.length);
        for (String picture : pictures) {
            try (InputStream in = new URL(picture).openStream()) {
                assertEquals(3, in.skip(10));
            }
        }
    }

    @Test
    public void atMostFourPhotos() throws Exception {
        gallery();
        Session.login(MEMBER);
        Activity edit = Robolectric.buildActivity(EditIdAuthInfoActivity.class,
                new Intent().putExtra("_id", cid).putExtra("_name", "和平里")).setup().get();
        // Picking 3 and then 1 photo reaches the limit of 4. The grid then has exactly 4 children,
        // and none of them shows the add button.
        pickPhotos(edit, 3);
        pickPhotos(edit, 1);
        GridView grid = edit.findViewById(R.id.gridView_id_auth_info_photo_list);
        Ui.settle(50);
        assertEquals(4, grid.getChildCount());
        for (int i = 0; i < 4; i++) assertEquals(View.GONE, grid.getChildAt(i).findViewById(R.id.btn_photo_select_add).getVisibility());
    }

    /** The member's application in this test's community, or null. */
    Map<String, Object> application() {
        // The filter compares with the member id and cid on the left, so records with a null
        // userId or communityId just fail to match.
        List<Map<String, Object>> found = Session.store().where("applications",
                r -> member.get("id").equals(r.get("userId")) && cid.equals(r.get("communityId")));
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Inserts a member application with the given status and opens the state screen through the
     * chat menu. The wait for the real name means the record has loaded.
     */
    Activity authState(String status) throws Exception {
        Session.store().insert("applications", map("userId", member.get("id"), "communityId", cid, "communityName", "和平里",
                "cardType", "1", "cardName", "认证住户", "status", status, "realName", "李小", "phone", MEMBER,
                "idCard", "110101199001011234", "applyReason", "业主", "picture", "http://img.test/id.jpg", "cancelFlag", "0"));
        CommunityChatActivity chat = enter(MEMBER);
        menu(chat, R.id.btn_community_menu_id_auth);
        Activity a = next(chat, "CheckIdAuthStateActivity");
        Ui.waitFor(() -> Ui.texts(a).contains("李小"));
        return a;
    }

    @Test
    public void viewChangeAndCancelTheApplication() throws Exception {
        // Status "2" is expected to show the under-review text with both the cancel and change
        // buttons, and to hide the refusal cause.
        Activity state = authState("2");
        assertTrue(Ui.texts(state).containsAll(Arrays.asList("认证申请后台正在审核中", "和平里", MEMBER, "业主", "取消申请", "修改申请")));
        assertEquals(View.GONE, state.findViewById(R.id.layout_check_id_auth_state_refuse_cause).getVisibility());

        click(state.findViewById(R.id.btn_check_id_auth_state_alter_apply));
        Intent open = shadowOf(state).peekNextStartedActivityForResult().intent;
        Activity edit = next(state, "EditIdAuthInfoActivity");
        EditText reason = edit.findViewById(R.id.et_edit_id_auth_info_user_desc);
        Ui.waitFor(() -> "业主".equals(reason.getText().toString()));
        reason.setText("租户");
        click(edit.findViewById(R.id.btn_edit_id_auth_info_submit));
        Ui.waitFor(edit::isFinishing);
        assertEquals("修改成功", Ui.toast());
        // Delivering the edit screen's result makes the state screen finish itself. The stored row
        // then holds the new reason and still the old picture.
        shadowOf(state).receiveResult(open, shadowOf(edit).getResultCode(), null);
        assertTrue(state.isFinishing());
        Map<String, Object> applied = application();
        assertEquals(Arrays.asList("租户", "http://img.test/id.jpg"), Arrays.asList(applied.get("applyReason"), applied.get("picture")));

        // A fresh instance is built with the same intent to see the updated record. Confirming the
        // cancel there deletes the application, so the lookup returns null.
        Activity again = Robolectric.buildActivity(state.getClass(), state.getIntent()).setup().get();
        Ui.waitFor(() -> Ui.texts(again).contains("租户"));
        click(again.findViewById(R.id.btn_check_id_auth_state_cancel_apply));
        DialogFragment hint = dialog((FragmentActivity) again, "NeatCenterDialogFragment");
        assertTrue(Ui.texts(hint.getDialog().getWindow().getDecorView()).contains("取消申请后，申请记录将会被清空"));
        click(hint.getDialog().findViewById(R.id.btn_hint_confirm));
        Ui.waitFor(again::isFinishing);
        assertEquals("取消成功", Ui.toast());
        assertNull(application());
    }

    @Test
    public void refusedAndApprovedStates() throws Exception {
        // Status "0" shows the refused text with the refusal cause visible. Setting the stored row
        // to "1" and rebuilding the screen shows the approved text with the cause hidden.
        Activity refused = authState("0");
        assertTrue(Ui.texts(refused).contains("认证申请未通过"));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.layout_check_id_auth_state_refuse_cause).getVisibility());
        application().put("status", "1");
        Activity approved = Robolectric.buildActivity(refused.getClass(), refused.getIntent()).setup().get();
        Ui.waitFor(() -> Ui.texts(approved).contains("认证申请已通过，获得身份标识认证住户，快去社区看看吧！"));
        assertEquals(View.GONE, approved.findViewById(R.id.layout_check_id_auth_state_refuse_cause).getVisibility());
    }
}
