/*
 * Exercises a user's profile page and the screens it leads to: the album, posts and details tabs,
 * follow, chat, and the report flow with attached pictures. setUp prepares the other user with
 * profile fields, one hobby, two posts and two complaint reasons, adding each only if missing,
 * then logs in as me. page() opens the profile by userId and waits for the ID label. tab() reaches
 * a tab's fragment view, and theirFans() briefly logs in as the other user. pickPictures drives
 * the picture selector over a folder named by the "picture.dir" system property. The report tests
 * write small PNG files and compare them byte for byte with what the server stored.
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

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.zl5555.server.AppServer;
import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.dialog.ConditionSelectDialogFragment;
import com.zl5555.zanliao.ui.MainActivity;
import com.zl5555.zanliao.ui.chat.ui.ChatActivity;
import com.zl5555.zanliao.ui.homepage.fragment.PeopleFirstFragment;
import com.zl5555.zanliao.ui.homepage.fragment.PeopleSecondFragment;
import com.zl5555.zanliao.ui.homepage.fragment.PeopleThirdFragment;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;
import com.zl5555.zanliao.ui.homepage.ui.ReportDetailActivity;
import com.zl5555.zanliao.ui.homepage.ui.ReportPeopleActivity;
import com.zl5555.zanliao.ui.homepage.ui.ShowPicActivity;
import com.zl5555.zanliao.ui.lisoSquare.ui.LiaoSquareDetailActivity;
import com.zl5555.zanliao.ui.mine.ui.MineFansActivity;
import com.zl5555.zanliao.ui.mine.ui.MineMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** A person's page, follow, chat, report. */
@RunWith(AppTestRunner.class)
public class PeopleJobsTest {

    private Map<String, Object> me, other;

    @Before
    public void setUp() {
        // Gender "2" shows as "女" on the details tab, and sign, job and city feed the header and
        // the details assertions.
        other = person("13811000101", "摄影师小吴", "2", 39.91, 116.40);
        other.put("sign", "爱拍照");
        other.put("job", "设计师");
        other.put("city", "北京市");
        Map<String, Object> hobby = Session.store().find("hobbies", "name", "摄影11");
        if (hobby == null) hobby = Session.store().insert("hobbies", map("name", "摄影11", "cover", ""));
        // Hobbies are stored as a list of hobby ids, and the details tab shows the hobby's name.
        other.put("hobbies", Arrays.asList(id(hobby)));
        // Posts are added only if the user has none, so reruns keep exactly two posts and three
        // album pictures (two plus one).
        if (Session.store().where("dynamics", "userId", other.get("id")).isEmpty()) {
            post("胡同里的猫", pic("cat1.jpg") + "," + pic("cat2.jpg"), 1714000000000L);
            post("角楼夕照", pic("tower.jpg"), 1714100000000L);
        }
        // Each reason is inserted only when missing, so the reason list holds no duplicates across
        // reruns.
        for (String reason : new String[]{"色情低俗", "广告骚扰"}) {
            if (Session.store().find("complains", "reason", reason) == null) Session.store().insert("complains", map("reason", reason));
        }
        me = Session.loginAs("13811000100", "小赞");
    }

    /**
     * The post is stored as type "1" with isShow "1" and a readCount of 3.
     */
    private void post(String content, String photos, long created) {
        Session.store().insert("dynamics", map("userId", other.get("id"), "content", content, "photos", photos,
                "videoUrl", "", "type", "1", "location", "北京市", "isShow", "1", "createDate", created, "readCount", 3));
    }

    private PeopleMainActivity page() {
        PeopleMainActivity page = Robolectric.buildActivity(PeopleMainActivity.class,
                new Intent().putExtra("userId", id(other))).setup().get();
        // The ID label is filled only after the profile has loaded.
        Ui.waitFor(() -> text(page, R.id.tv_people_main_id).startsWith("ID:"));
        return page;
    }

    private static View tab(FragmentActivity page, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the given type; a missing tab fails
        // the test instead of returning null.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void personPageShowsProfileAlbumPostsAndDetails() {
        PeopleMainActivity page = page();
        assertTrue(Ui.texts(page).containsAll(Arrays.asList("摄影师小吴", "ID:" + other.get("uid"), "爱拍照", "相册", "动态", "资料")));
        ViewGroup album = tab(page, PeopleFirstFragment.class).findViewById(R.id.rv_people_main_list);
        // Three album cells: two pictures from the first post and one from the second.
        Ui.waitFor(() -> album.getChildCount() == 3);
        album.getChildAt(1).performClick();
        ShowPicActivity picture = next(page, ShowPicActivity.class);
        // Tapping the second cell opens the viewer at index 2 of 3.
        assertEquals("2/3", text(picture, R.id.tv_show_pic_index));

        ViewGroup labels = page.findViewById(R.id.rv_people_main_middle);
        // Label 1 is the posts tab, and label 2 (below) is the details tab.
        labels.getChildAt(1).performClick();
        View posts = tab(page, PeopleSecondFragment.class).findViewById(R.id.rv_people_main_list);
        Ui.waitFor(() -> rows(posts).size() == 2);
        // The post with the later createDate is listed first.
        assertTrue(rows(posts).get(0), rows(posts).get(0).startsWith("摄影师小吴 " + age() + " ··· 角楼夕照"));
        row(posts, "摄影师小吴 " + age() + " ··· 角楼夕照").findViewById(R.id.li_mine_liao_square_thumb).performClick();
        // After the thumb, the row's text ends with " 1 0", and exactly one thumbs row exists for
        // me.
        Ui.waitFor(() -> rows(posts).get(0).endsWith(" 1 0"));
        assertEquals(1, Session.store().where("thumbs", "userId", me.get("id")).size());
        row(posts, "摄影师小吴 " + age() + " ··· 胡同里的猫").performClick();
        // getNextStartedActivity takes the started Intent off the queue, so only its target class
        // is checked.
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(LiaoSquareDetailActivity.class.getName(), detail.getComponent().getClassName());

        labels.getChildAt(2).performClick();
        View details = tab(page, PeopleThirdFragment.class);
        // Ten texts are five label and value pairs.
        Ui.waitFor(() -> Ui.texts(details).size() == 10);
        assertEquals(Arrays.asList("性别", "女", "家乡", "北京市", "职业", "设计师", "星座", "双子座", "爱好", "摄影11"), Ui.texts(details));
    }

    @Test
    public void myOwnPageHidesFollowAndChatAndItsMoreOpensMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches the main screen to the tab that holds my user info card.
        main.findViewById(R.id.rb_order_release).performClick();
        Ui.settle(100);
        main.findViewById(R.id.layout_home_mine_user_info).performClick();
        PeopleMainActivity mine = next(main, PeopleMainActivity.class);
        Ui.waitFor(() -> text(mine, R.id.tv_people_main_id).equals("ID:" + me.get("uid")));
        assertEquals("小赞", text(mine, R.id.tv_people_main_middle_nick));
        // On my own page the bottom bar (chat) and the follow icon are hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.layout_people_main_bottom).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.iv_people_main_follow).getVisibility());
        mine.findViewById(R.id.iv_people_main_more_white).performClick();
        next(mine, MineMainActivity.class);
    }

    /** The fans list of the other user, seen by him. */
    private List<String> theirFans() {
        Session.login("13811000101");
        MineFansActivity fans = Robolectric.buildActivity(MineFansActivity.class).setup().get();
        Ui.settle(500);
        List<String> rows = Ui.texts(fans);
        Session.login("13811000100");
        return rows;
    }

    @Test
    public void followAndUnfollowFlipTheIconAndTheirFansList() {
        PeopleMainActivity page = page();
        ImageView follow = page.findViewById(R.id.iv_people_main_follow);
        assertEquals(R.drawable.icon_people_follow, Ui.icon(follow));
        follow.performClick();
        // The icon change shows that the follow request has completed.
        Ui.waitFor(() -> Ui.icon(follow) == R.drawable.icon_people_follow_yes);
        assertTrue(theirFans().contains("小赞"));
        // The short pause separates the unfollow tap from the follow before it.
        Ui.settle(300);
        follow.performClick();
        Ui.waitFor(() -> Ui.icon(follow) == R.drawable.icon_people_follow);
        assertFalse(theirFans().contains("小赞"));
    }

    @Test
    public void chatWithThePerson() {
        PeopleMainActivity page = page();
        page.findViewById(R.id.iv_people_main_chat).performClick();
        ChatActivity chat = next(page, ChatActivity.class);
        Ui.settle(100);
        assertTrue(Ui.texts(chat).contains("摄影师小吴"));
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("周末一起拍照吗");
        chat.findViewById(R.id.btn_send).performClick();
        Ui.settle(100);
        assertTrue(Ui.texts(chat).contains("周末一起拍照吗"));
    }

    @Test
    public void reportGoesFromReasonToDetailsWithAPictureAndBothClose() throws Exception {
        // An 8x8 PNG serves as the evidence picture.
        File dir = new File(System.getProperty("java.io.tmpdir"), "report11-pics");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "proof.png"))) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Points the picture selector at this folder; pickPictures clears the property again.
        System.setProperty("picture.dir", dir.getPath());
        PeopleMainActivity page = page();
        page.findViewById(R.id.iv_people_main_more_white).performClick();
        Ui.settle(100);
        ConditionSelectDialogFragment menu = (ConditionSelectDialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("ConditionSelectDialogFragment");
        View items = menu.getView().findViewById(R.id.id_condition_select_recyclerView);
        row(items, "举报").performClick();
        ReportPeopleActivity reasons = next(page, ReportPeopleActivity.class);
        View list = reasons.findViewById(R.id.rv_report_type_list);
        Ui.waitFor(() -> rows(list).contains("广告骚扰"));
        row(list, "广告骚扰").performClick();
        // peek leaves the Intent queued, so next() can still open the details screen, and the same
        // Intent is used later to hand back its result.
        Intent asked = shadowOf(reasons).peekNextStartedActivity();
        ReportDetailActivity details = next(reasons, ReportDetailActivity.class);
        View submit = details.findViewById(R.id.tv_report_detail_submit);
        int reports = Session.store().where("reports", "userId", other.get("id")).size();
        // Submitting with no picture and no text keeps the screen open and stores no report.
        tap(submit);
        Ui.settle(300);
        assertFalse(details.isFinishing());
        assertEquals(reports, Session.store().where("reports", "userId", other.get("id")).size());

        pickPictures(details, 0);
        ((EditText) details.findViewById(R.id.et_report_detail_input)).setText("总发广告");
        tap(submit);
        Ui.waitFor(details::isFinishing);
        // Giving the details screen's result to the reasons screen makes that screen finish too.
        shadowOf(reasons).receiveResult(asked, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        assertTrue(reasons.isFinishing());
        Map<String, Object> report = Session.store().find("reports", "complainDetails", "总发广告");
        assertEquals(reports + 1, Session.store().where("reports", "userId", other.get("id")).size());
        assertEquals(id(other), report.get("userId"));
        assertEquals("广告骚扰", report.get("complainReason"));
        // complainEvidence holds the uploaded picture's URL, and the stored bytes must equal the
        // file on disk.
        try (java.io.InputStream in = new java.net.URL((String) report.get("complainEvidence")).openStream()) {
            assertTrue(Arrays.equals(java.nio.file.Files.readAllBytes(new File(dir, "proof.png").toPath()), AppServer.readAll(in)));
        }
    }

    @Test
    public void aFailedPictureUploadStaysForTheNextSubmitAndATapDuringUploadSendsNoSecondReport() throws Exception {
        File dir = new File(System.getProperty("java.io.tmpdir"), "report24-pics");
        dir.mkdirs();
        File[] shots = {new File(dir, "first.png"), new File(dir, "second.png")};
        for (int i = 0; i < 2; i++) {
            try (FileOutputStream out = new FileOutputStream(shots[i])) {
                // Widths 8 and 9 make the two files differ, so each URL can be matched to its own
                // file.
                android.graphics.Bitmap.createBitmap(8 + i, 8, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            // The first file is 1000 ms newer than the second; the check at the end expects url i
            // to hold the bytes of file i.
            shots[i].setLastModified(1714000000000L - i * 1000);
        }
        System.setProperty("picture.dir", dir.getPath());
        ReportDetailActivity details = Robolectric.buildActivity(ReportDetailActivity.class, new Intent()
                .putExtra("userId", id(other)).putExtra("complainReason", "广告骚扰")).setup().get();
        pickPictures(details, 0, 1);
        ((EditText) details.findViewById(R.id.et_report_detail_input)).setText("两张截图");
        int reports = Session.store().where("reports", "userId", other.get("id")).size();

        File away = new File(dir, "second.bak");
        // With the second file renamed away, its upload fails.
        assertTrue(shots[1].renameTo(away));
        View submit = details.findViewById(R.id.tv_report_detail_submit);
        for (int i = 0; i < 2; i++) { // the second tap comes while the first picture uploads
            touch(submit);
            // Running the main looper between taps lets the second tap arrive while the first
            // upload is still running.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        Ui.waitFor(() -> "图片上传失败".equals(Ui.toast()));
        Ui.settle(300);
        // Neither tap produced a report.
        assertEquals(reports, Session.store().where("reports", "userId", other.get("id")).size());

        // With the file restored, one submit stores one report with two URLs, so both pictures
        // stayed attached after the failure.
        assertTrue(away.renameTo(shots[1]));
        tap(submit);
        Ui.waitFor(details::isFinishing);
        assertEquals(reports + 1, Session.store().where("reports", "userId", other.get("id")).size());
        String[] urls = ((String) Session.store().find("reports", "complainDetails", "两张截图").get("complainEvidence")).split(",");
        assertEquals(2, urls.length);
        for (int i = 0; i < 2; i++) {
            try (java.io.InputStream in = new java.net.URL(urls[i]).openStream()) {
                assertTrue(Arrays.equals(java.nio.file.Files.readAllBytes(shots[i].toPath()), AppServer.readAll(in)));
            }
        }
    }

    /** Adds the pictures of the given gallery rows (from the folder of "picture.dir") to the report. */
    private static void pickPictures(ReportDetailActivity details, int... rows) {
        GridView pictures = details.findViewById(R.id.rv_report_detail_list);
        // Builds the grid's cells so the first one, the empty add-picture cell, can be tapped to
        // open the selector.
        shadowOf(pictures).populateItems();
        pictures.getChildAt(0).findViewById(R.id.iv_gridview_image_null).performClick();
        Intent pick = shadowOf(details).peekNextStartedActivity();
        PictureSelectorActivity gallery = next(details, PictureSelectorActivity.class);
        // The selector's views are reached by position: child 1 is the file list, and child 2 is a
        // bar whose second child confirms the choice.
        ViewGroup galleryRoot = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        ListView files = (ListView) galleryRoot.getChildAt(1);
        shadowOf(files).populateItems();
        for (int row : rows) shadowOf(files).performItemClick(row);
        ((ViewGroup) galleryRoot.getChildAt(2)).getChildAt(1).performClick();
        // Clearing the property keeps later tests from using this folder.
        System.clearProperty("picture.dir");
        // Hands the selector's result to the report screen, as the platform would when the
        // selector closes.
        shadowOf(details).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }
}
