package com.zl5555.zanliao.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.MainActivity;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;
import com.zl5555.zanliao.ui.lisoSquare.ui.LiaoSquareDetailActivity;
import com.zl5555.zanliao.ui.mine.ui.MineQrCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The Mine tab (HomeMineRecFragment): my header, my likes, comments and posts, my QR code. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MineTabTest {

    private MainActivity main;

    /** Opens the launcher screen and its Mine tab. */
    private void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_order_release).performClick();
        Ui.settle(100);
    }

    /** Taps a button of the Mine tab and opens the screen it starts. */
    private <T extends Activity> T open(int button, Class<T> screen) {
        main.findViewById(button).performClick();
        return next(main, screen);
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        Ui.settle(100);
        return a;
    }

    /** The shown texts of each row of the list. */
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(Ui.texts(list.getChildAt(i)));
        return out;
    }

    static Map<String, Object> user(String phone, String nick) {
        synchronized (Session.store()) {
            Map<String, Object> u = Session.store().find("users", "phone", phone);
            if (u != null) return u;
            u = MineData.map("phone", phone, "uid", "9" + phone.substring(5), "nickName", nick, "sex", "2",
                    "birthday", "1998-08-08");
            return Session.store().insert("users", u);
        }
    }

    @Test
    public void headerShowsMeAndOpensMyPage() {
        Map<String, Object> me = Session.loginAs("13814000001", "米一");
        me.put("headPic", MineData.picture("head1.png"));
        openTab();
        TextView nick = main.findViewById(R.id.tv_home_mine_nick);
        ImageView avatar = main.findViewById(R.id.img_home_mine_avatar);
        Drawable placeholder = avatar.getDrawable();
        Ui.waitFor(() -> nick.getText().toString().equals("米一") && avatar.getDrawable() != null
                && avatar.getDrawable() != placeholder);
        assertEquals("ID：" + me.get("uid"), ((TextView) main.findViewById(R.id.tv_home_mine_userid)).getText().toString());
        main.findViewById(R.id.layout_home_mine_user_info).performClick();
        PeopleMainActivity page = next(main, PeopleMainActivity.class);
        Ui.waitFor(() -> Ui.texts(page).contains("ID:" + me.get("uid")));
        assertTrue(Ui.texts(page).contains("米一"));
        assertEquals(View.GONE, page.findViewById(R.id.layout_people_main_bottom).getVisibility());
    }

    @Test
    public void myLikesCommentsAndPostsOpenThePost() {
        Map<String, Object> me = Session.loginAs("13814000002", "米二");
        Map<String, Object> other = user("13814000003", "米三");
        Map<String, Object> liked = MineData.post(other, "秋天的银杏");
        MineData.post(other, "没有赞的动态");
        MineData.like(me, liked);
        MineData.comment(me, liked, "真好看");
        MineData.comment(me, liked, "再看一次");
        Map<String, Object> mine = MineData.post(me, "我的第一条");
        MineData.post(me, "我的第二条");
        openTab();

        Activity likes = open(R.id.btn_home_mine_my_praise, com.zl5555.zanliao.ui.mine.ui.MineZanActivity.class);
        RecyclerView list = likes.findViewById(R.id.recyclerView_fragment_layout);
        Ui.waitFor(() -> list.getChildCount() == 1);
        assertTrue(rows(list).get(0).containsAll(java.util.Arrays.asList("米三", "秋天的银杏")));
        list.getChildAt(0).performClick();
        assertEquals(liked.get("id"), shadowOf(likes).getNextStartedActivity().getStringExtra("id"));

        Activity comments = open(R.id.btn_home_mine_my_comment, com.zl5555.zanliao.ui.mine.ui.MineCommentActivity.class);
        RecyclerView clist = comments.findViewById(R.id.recyclerView_fragment_layout);
        Ui.waitFor(() -> clist.getChildCount() == 2);
        assertTrue(rows(clist).get(0).containsAll(java.util.Arrays.asList("米二", "再看一次", "米三", "秋天的银杏")));
        clist.getChildAt(1).findViewById(R.id.tv_mine_comment_delete).performClick();
        Ui.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && clist.getChildCount() == 1);
        assertTrue(rows(clist).get(0).contains("再看一次"));
        clist.getChildAt(0).performClick();
        LiaoSquareDetailActivity detail = next(comments, LiaoSquareDetailActivity.class);
        Ui.waitFor(() -> Ui.texts(detail).contains("秋天的银杏"));

        Activity posts = open(R.id.btn_home_mine_my_release, com.zl5555.zanliao.ui.mine.ui.MineSquareActivity.class);
        RecyclerView plist = posts.findViewById(R.id.recyclerView_fragment_layout);
        Ui.waitFor(() -> plist.getChildCount() == 2);
        assertTrue(rows(plist).get(1).contains("我的第一条"));
        plist.getChildAt(1).performClick();
        assertEquals(mine.get("id"), shadowOf(posts).getNextStartedActivity().getStringExtra("id"));
        plist.getChildAt(1).findViewById(R.id.rl_square_lits_more).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.li_share_dialog_first).performClick();
        Ui.waitFor(() -> "WEIXIN 分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
        menu.findViewById(R.id.li_share_dialog_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().contains("确定删除该条动态"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && plist.getChildCount() == 1);
        assertTrue(rows(plist).get(0).contains("我的第二条"));
    }

    @Test
    public void myQrCodeShowsAndScanOpensThePerson() {
        Session.loginAs("13814000004", "米四");
        Map<String, Object> other = user("13814000005", "米五");
        openTab();
        MineQrCodeActivity qr = open(R.id.btn_home_mine_my_QRCode, MineQrCodeActivity.class);
        ImageView code = qr.findViewById(R.id.iv_mine_qr_image);
        Ui.waitFor(() -> code.getDrawable() != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("zxing.result", String.valueOf(other.get("id")));
        try {
            qr.findViewById(R.id.btn_toolbar_menu).performClick();
            Intent scan = shadowOf(qr).getNextStartedActivityForResult().intent;
            CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
            Ui.settle(50);
            assertTrue(capture.isFinishing());
            shadowOf(qr).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        } finally {
            System.clearProperty("zxing.result");
        }
        PeopleMainActivity page = next(qr, PeopleMainActivity.class);
        Ui.waitFor(() -> Ui.texts(page).contains("米五"));
    }
}
