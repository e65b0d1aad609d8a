/*
 * Checks the Mine tab inside MainActivity and the screens it opens: the user header and profile
 * editor, the lists of my likes, comments and posts, and the QR code screen with its scanner. Each
 * test logs in, builds users, posts, likes and comments through the Mine helpers, opens the tab
 * and acts through views. Some checks confirm that a tap started the right activity with the right
 * id extra; others follow the flow into the started screen. Scanning runs CaptureActivity from the
 * intent the QR screen started for a result and hands the result back with receiveResult. The
 * @After hook closes the screens between tests.
 */
package com.zl5555.zanliao.ui.mine;

import static com.zl5555.zanliao.ui.mine.Mine.next;
import static com.zl5555.zanliao.ui.mine.Mine.open;
import static com.zl5555.zanliao.ui.mine.Mine.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.MainActivity;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;
import com.zl5555.zanliao.ui.lisoSquare.ui.LiaoSquareDetailActivity;
import com.zl5555.zanliao.ui.mine.ui.MineCommentActivity;
import com.zl5555.zanliao.ui.mine.ui.MineMainActivity;
import com.zl5555.zanliao.ui.mine.ui.MineQrCodeActivity;
import com.zl5555.zanliao.ui.mine.ui.MineSquareActivity;
import com.zl5555.zanliao.ui.mine.ui.MineZanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

/** The Mine tab (HomeMineRecFragment): my header, my likes, comments and posts, my QR code. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MineTabTest {

    @After
    public void close() {
        Mine.close();
    }

    @Test
    public void headerShowsMeAndOpensMyPage() {
        Map<String, Object> me = Session.loginAs("13814000001", "米一");
        // The head picture is set on the user record before the tab opens, so the tab's first load
        // must fetch it.
        me.put("headPic", Mine.picture("head1.png"));
        MainActivity main = Mine.tab();
        TextView nick = main.findViewById(R.id.tv_home_mine_nick);
        ImageView avatar = main.findViewById(R.id.img_home_mine_avatar);
        // the picture's Glide request (on the view's tag) has loaded it
        Ui.waitFor(() -> nick.getText().toString().equals("米一") && avatar.getTag() instanceof Request
                && ((Request) avatar.getTag()).isComplete());
        // The tab writes the id with a full-width colon, "ID：". The person page checked below uses
        // an ASCII colon, "ID:".
        assertEquals("ID：" + me.get("uid"), ((TextView) main.findViewById(R.id.tv_home_mine_userid)).getText().toString());
        PeopleMainActivity page = open(main, R.id.layout_home_mine_user_info, PeopleMainActivity.class);
        Ui.waitFor(() -> Ui.texts(page).containsAll(Arrays.asList("米一", "ID:" + me.get("uid"))));
        // On the user's own page the bottom bar is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.layout_people_main_bottom).getVisibility());
        MineMainActivity editor = open(page, R.id.iv_people_main_more_white, MineMainActivity.class);
        EditText name = editor.findViewById(R.id.et_mine_main_nick);
        Ui.waitFor(() -> name.getText().toString().equals("米一"));
        name.setText("米一号");
        editor.findViewById(R.id.tv_base_toolbar_right).performClick();
        // The nick is saved from the editor, and the check reads the tab's nick view, which was
        // captured before the editor opened. This proves the tab itself updates.
        Ui.waitFor(() -> "保存成功".equals(Ui.toast()) && nick.getText().toString().equals("米一号"));
    }

    @Test
    public void myLikesCommentsAndPostsOpenThePost() {
        Map<String, Object> me = Session.loginAs("13814000002", "米二");
        Map<String, Object> other = Mine.user("13814000003", "米三");
        Map<String, Object> liked = Mine.post(other, "秋天的银杏");
        // One post by the other user is never liked, so the likes list must hold only the liked
        // post.
        Mine.post(other, "没有赞的动态");
        Mine.like(me, liked);
        Mine.comment(me, liked, "真好看");
        Mine.comment(me, liked, "再看一次");
        Map<String, Object> mine = Mine.post(me, "我的第一条");
        Mine.post(me, "我的第二条");
        MainActivity main = Mine.tab();

        Activity likes = open(main, R.id.btn_home_mine_my_praise, MineZanActivity.class);
        RecyclerView list = likes.findViewById(R.id.recyclerView_fragment_layout);
        // Only the one liked post appears. Tapping it starts the post screen with that post's id
        // as the "id" extra.
        Ui.waitFor(() -> list.getChildCount() == 1);
        assertTrue(rows(list).get(0).containsAll(Arrays.asList("米三", "秋天的银杏")));
        list.getChildAt(0).performClick();
        assertEquals(liked.get("id"), shadowOf(likes).getNextStartedActivity().getStringExtra("id"));

        Activity comments = open(main, R.id.btn_home_mine_my_comment, MineCommentActivity.class);
        RecyclerView clist = comments.findViewById(R.id.recyclerView_fragment_layout);
        Ui.waitFor(() -> clist.getChildCount() == 2);
        // Both comments are on the same post, and row 0 holds the later one. Deleting row 1
        // therefore removes the first comment and leaves the later one.
        assertTrue(rows(clist).get(0).containsAll(Arrays.asList("米二", "再看一次", "米三", "秋天的银杏")));
        clist.getChildAt(1).findViewById(R.id.tv_mine_comment_delete).performClick();
        Ui.waitFor(() -> "删除成功".equals(Ui.toast()) && clist.getChildCount() == 1);
        assertTrue(rows(clist).get(0).contains("再看一次"));
        clist.getChildAt(0).performClick();
        // Tapping the remaining comment opens the detail of the post it was made on.
        LiaoSquareDetailActivity detail = next(comments, LiaoSquareDetailActivity.class);
        Ui.waitFor(() -> Ui.texts(detail).contains("秋天的银杏"));

        Activity posts = open(main, R.id.btn_home_mine_my_release, MineSquareActivity.class);
        RecyclerView plist = posts.findViewById(R.id.recyclerView_fragment_layout);
        Ui.waitFor(() -> plist.getChildCount() == 2);
        // Row 1 is the first post written, which puts the newest post first. Its tap and its more
        // menu both act on that post.
        assertTrue(rows(plist).get(1).contains("我的第一条"));
        plist.getChildAt(1).performClick();
        assertEquals(mine.get("id"), shadowOf(posts).getNextStartedActivity().getStringExtra("id"));
        plist.getChildAt(1).findViewById(R.id.rl_square_lits_more).performClick();
        // The more button opens a popup window. Its first item shares, and its delete item asks
        // for confirmation in an AlertDialog before anything is removed.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.li_share_dialog_first).performClick();
        Ui.waitToast("WEIXIN 分享成功啦");
        menu.findViewById(R.id.li_share_dialog_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().contains("确定删除该条动态"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the delete is confirmed, one row remains, and it is the second post.
        Ui.waitFor(() -> "删除成功".equals(Ui.toast()) && plist.getChildCount() == 1);
        assertTrue(rows(plist).get(0).contains("我的第二条"));
    }

    @Test
    public void myQrCodeShowsAndScanOpensThePerson() {
        Session.loginAs("13814000004", "米四");
        Map<String, Object> other = Mine.user("13814000005", "米五");
        MineQrCodeActivity qr = open(Mine.tab(), R.id.btn_home_mine_my_QRCode, MineQrCodeActivity.class);
        ImageView code = qr.findViewById(R.id.iv_mine_qr_image);
        Ui.waitFor(() -> code.getDrawable() != null);
        // The camera permission is granted up front, so the scan button goes straight to the
        // scanner instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The scanned id is given through a system property that is cleared in finally, because
        // system properties are shared by the whole JVM.
        System.setProperty("zxing.result", String.valueOf(other.get("id")));
        try {
            qr.findViewById(R.id.btn_toolbar_menu).performClick();
            Intent scan = shadowOf(qr).getNextStartedActivityForResult().intent;
            // CaptureActivity is started from the intent the QR screen requested. It must finish
            // on its own, and its result is then returned to the QR screen.
            CaptureActivity capture = Mine.start(CaptureActivity.class, scan);
            Ui.settle(50);
            assertTrue(capture.isFinishing());
            shadowOf(qr).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        } finally {
            System.clearProperty("zxing.result");
        }
        // The returned result makes the QR screen open the scanned person's page.
        PeopleMainActivity page = next(qr, PeopleMainActivity.class);
        Ui.waitFor(() -> Ui.texts(page).contains("米五"));
    }

    @Test
    public void scanRefusedOrCancelledTellsSo() {
        Session.loginAs("13814000006", "米六");
        MineQrCodeActivity qr = Mine.start(MineQrCodeActivity.class);
        qr.findViewById(R.id.btn_toolbar_menu).performClick();
        // With no permission granted, the scan button asks for CAMERA. The request's results are
        // then sent in by hand with request code 1.
        assertEquals(Manifest.permission.CAMERA, shadowOf(qr).getLastRequestedPermission().requestedPermissions[0]);
        // A denial only shows a message. A later grant starts the scanner for a result.
        qr.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("你拒绝了权限申请，无法打开相机扫码哟！", Ui.toast());
        qr.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = shadowOf(qr).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Mine.start(CaptureActivity.class, scan);
        Ui.settle(50);
        // No scan result is set here, so the scanner reports that it found no QR code. Cancelling
        // returns a result that the QR screen reports as a scan error.
        assertTrue(Ui.texts(capture).contains("未识别到二维码"));
        Mine.byText(capture.getWindow().getDecorView(), "取消").performClick();
        shadowOf(qr).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("扫描出错，请您重新扫描！", Ui.toast());
    }
}
