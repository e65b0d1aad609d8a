/*
 * Drives the app's log-in and new-profile screens under Robolectric, mostly with real touch
 * events, so views that are not clickable ignore the taps. register is the shared path. It opens
 * the profile screen from the intent Session.login returns, fills the four required fields through
 * the gallery, the birthday wheel and the map list, then submits and reads the user back from the
 * session store. Activity results are passed back by hand in forResult, as the system would. The
 * @Before step prepares the gallery folder and the hobby rows, and the @After step clears the
 * sign-in answers that the social log-in tests set.
 */
package com.zl5555.zanliao.ui.login;

import static com.zl5555.zanliao.Ui.text;
import static com.zl5555.zanliao.Ui.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.zl5555.server.AppServer;
import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.OpenScreens;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.MainActivity;
import com.zl5555.zanliao.ui.community.ApplicationModule;
import com.zl5555.zanliao.ui.community.activity.PreviewAgreementActivity;
import com.zl5555.zanliao.ui.login.bean.UserLoginData;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Log-in by phone and code, by Weibo and WeChat; a new user's profile; the
 * agreements. The launcher's tabs are MainActivityTest. Every user here is made through the
 * app's own log-in and profile screens.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {

    /** A 4x4 red PNG: the picture in the gallery folder. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP4z8AARwzEcQCukw/x0F8jngAAAABJRU5ErkJggg==");

    /**
     * The popup test taps these in array order and expects them joined as "旅行,健身,摄影", so the order
     * matters.
     */
    private static final String[] HOBBIES = {"旅行", "健身", "摄影"};

    /**
     * Holds the gallery folder for one test; JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public OpenScreens screens = new OpenScreens();

    @Before
    public void galleryAndHobbies() throws Exception {
        // The only picture in the gallery: fillProfile picks list row 0 and expects "完成(1/1)", and
        // the new-user test compares the uploaded avatar's bytes with PNG.
        File pictures = folder.newFolder("pictures");
        Files.write(new File(pictures, "me.png").toPath(), PNG);
        System.setProperty("picture.dir", pictures.getPath());
        System.clearProperty("amap.location"); // the map stand-in's default place and POIs
        // With both map properties cleared, the first community row is the default one, which
        // assertSession and the new-user test name as 台基厂小区.
        System.clearProperty("amap.poi.file");
        for (String name : HOBBIES) {
            // Inserting only missing names keeps a store that already holds these hobbies from
            // getting a second row per name.
            if (Session.store().find("hobbies", "name", name) != null) continue;
            Session.store().insert("hobbies", Session.map("name", name, "cover", ""));
        }
    }

    @After
    public void clearSignInAnswers() {
        // System properties live for the whole JVM, so a leftover uid or code would change the
        // answer the next test's sign-in gets.
        System.clearProperty("weibo.uid");
        System.clearProperty("wechat.code");
    }

    /**
     * Every screen goes through the rule, then 100 ms of settling lets its start-up work and first
     * requests run before the test reads it.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        T screen = screens.open(cls, intent);
        Ui.settle(100);
        return screen;
    }

    /** A finger's tap (touch down and up): a view that is not clickable ignores it. */
    private static void tap(View v) {
        // Both events use the same time and the point (1,1), which lies inside the view. The
        // settle afterwards runs the click that the UP event posts.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        Ui.settle(50);
    }

    /** A TextView that shows the text. */
    private static Predicate<View> labelled(String text) {
        // Matches the whole text exactly, so a label with extra characters is not found.
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString());
    }

    /** Opens the screen that the activity started for a result, lets the user act there, hands the answer back. */
    private void forResult(Activity a, Consumer<Activity> act) {
        // Ui.started gives the intent the activity launched; its target class decides which screen
        // opens.
        Intent intent = Ui.started(a);
        Activity b = open(shadowOf(intent).getIntentClass().asSubclass(Activity.class), intent);
        act.accept(b);
        // Waiting for finishing means the picker has already called setResult, so the code and
        // data read below are final.
        Ui.waitFor(b::isFinishing);
        // Without this, the caller's onActivityResult would never run under Robolectric, and the
        // field would stay empty.
        shadowOf(a).receiveResult(intent, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        Ui.settle(100);
    }

    /**
     * The four fields the profile needs: avatar from the gallery, nickname, birthday (two years
     * before today on the wheel), community from the map's list. Submit stays inert until all are set.
     */
    private void fillProfile(PerfectInformationActivity a, String nick) {
        View submit = a.findViewById(R.id.tv_perfect_submit);
        // Submit starts inert; the checks after each partial step show that it stays inert until
        // the fourth field is set.
        assertFalse(submit.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the avatar ignores taps within 1 s
        tap(a.findViewById(R.id.rl_perfect_information_head));
        forResult(a, gallery -> {
            ListView pictures = Ui.find(gallery.getWindow().getDecorView(), v -> v instanceof ListView);
            // Selects the single picture; the confirm label then reads 1 of 1.
            pictures.performItemClick(pictures.getChildAt(0), 0, 0);
            tap(Ui.find(gallery.getWindow().getDecorView(), labelled("完成(1/1)")));
        });
        assertFalse(submit.isClickable());
        type(a, R.id.et_perfect_information_nick, nick);
        assertFalse(submit.isClickable());
        tap(a.findViewById(R.id.rl_perfect_information_birth));
        // The birthday picker is shown as a dialog, so its views are searched in that dialog's
        // window, not in the activity.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(Ui.find(picker, v -> v instanceof WheelView)); // the year two rows above the selected one
        tap(Ui.find(picker, labelled("确定")));
        // Only the year is checked: the text must start with the current year minus two, followed
        // by "-".
        assertTrue(text(a, R.id.tv_perfect_information_birth).startsWith((Calendar.getInstance().get(Calendar.YEAR) - 2) + "-"));
        assertFalse(submit.isClickable());
        tap(a.findViewById(R.id.btn_perfect_information_sel_community));
        forResult(a, map -> {
            RecyclerView rows = map.findViewById(R.id.recyclerView_gd_map_search_community);
            // The map's community rows arrive asynchronously, so the tap waits for at least one
            // row.
            Ui.waitFor(() -> rows.getChildCount() > 0);
            tap(rows.getChildAt(0));
        });
        // All four fields are set only now, and only now does submit become clickable.
        assertTrue(submit.isClickable());
    }

    /** A new user through the app: phone log-in, then the profile; returns the stored user. */
    private Map<String, Object> register(String phone, String nick) {
        // Session.login gives the intent that opens the profile screen for this phone number.
        PerfectInformationActivity a = open(PerfectInformationActivity.class, Session.login(phone));
        fillProfile(a, nick);
        tap(a.findViewById(R.id.tv_perfect_submit));
        // Ui.started confirms that submitting launched the next screen before the stored user is
        // read back by phone.
        Ui.started(a);
        return Session.store().find("users", "phone", phone);
    }

    /** The session left behind: preferences, the chat client and (after a log-in) the app's login data. */
    private static void assertSession(Map<String, Object> user, String nick, String community) {
        // Packing the five values into one list makes a failure show all of them at once; the
        // stored token must resolve back to the same user.
        assertEquals(Arrays.asList(user.get("id"), nick, user.get("headPic"), "1", user),
                Arrays.asList(sp(SpContent.userId), sp(SpContent.userNick), sp(SpContent.userPic), sp(SpContent.isLogin),
                        Session.store().userByToken(sp(SpContent.userToken))));
        assertEquals(user.get("id"), EMClient.getInstance().getCurrentUser());
        // Callers pass null where the app's login data is not checked, as the new-user test does
        // right after submitting the profile.
        if (community == null) return;
        UserLoginData data = ApplicationModule.getInstance().getUserLoginData();
        assertEquals(Arrays.asList(nick, community), Arrays.asList(data.getUser().getNickName(), data.getCommunity().getCommunityName()));
    }

    private static String sp(String key) {
        // A missing key yields "", so the equality checks fail instead of throwing.
        return (String) SP.get(RuntimeEnvironment.getApplication(), key, "");
    }

    @Test
    public void phoneAndCodeLogInOpensMainActivity() {
        // Registering first gives the number a complete profile, so the code log-in below goes
        // straight to the main screen rather than the profile.
        Map<String, Object> user = register("13810000001", "阿青");
        LoginPhoneActivity phone = open(LoginPhoneActivity.class, new Intent());
        type(phone, R.id.et_login_phone_number, "13810000001");
        tap(phone.findViewById(R.id.tv_login_phone_submit));
        LoginCodeActivity code = open(LoginCodeActivity.class, Ui.started(phone));
        // The middle four digits of the number are masked as ****.
        assertEquals("已发送至手机+86 138****0001", text(code, R.id.tv_login_code_phone));
        // The code is issued asynchronously; typing before it exists would submit nothing valid.
        Ui.waitFor(() -> Session.smsCode("13810000001") != null);
        type(code, R.id.et_login_code_number, Session.smsCode("13810000001"));
        tap(code.findViewById(R.id.tv_login_phone_submit));

        Intent main = Ui.started(code);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("home", main.getStringExtra("home"));
        assertSession(user, "阿青", "台基厂小区");
        // A successful log-in finishes both the code screen and the phone screen.
        assertTrue(code.isFinishing());
        assertTrue(phone.isFinishing());
    }

    @Test
    public void phoneNeedsElevenDigitsAndTheCodeScreenCountsDownAndToastsAWrongCode() {
        LoginPhoneActivity phone = open(LoginPhoneActivity.class, new Intent());
        View next = phone.findViewById(R.id.tv_login_phone_submit);
        // Ten digits: the tap starts nothing. Eleven digits make the button clickable.
        type(phone, R.id.et_login_phone_number, "1381000000");
        tap(next);
        assertNull(shadowOf(phone).getNextStartedActivity());
        type(phone, R.id.et_login_phone_number, "13810000003");
        assertTrue(next.isClickable());

        // The code screen is opened directly with the phone extra and asks for a code on its own
        // when it opens.
        LoginCodeActivity code = open(LoginCodeActivity.class, new Intent().putExtra("phone", "13810000003"));
        TextView again = code.findViewById(R.id.tv_login_phone_get);
        View submit = code.findViewById(R.id.tv_login_phone_submit);
        Ui.waitFor(() -> Session.smsCode("13810000003") != null);
        assertEquals("60s后重新获取", again.getText().toString());
        assertFalse(again.isClickable());
        assertFalse(submit.isClickable()); // no code typed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Thirty seconds of idling land on a tick boundary, so either 29 or 30 may show.
        assertTrue(again.getText().toString().matches("(29|30)s后重新获取"));
        // Thirty-one more seconds take the total to 61, past the 60-second countdown, and the
        // button resets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新获取", again.getText().toString());

        String first = Session.smsCode("13810000003");
        tap(again);
        // A resend issues a new code, which ends the wait, and restarts the countdown at 60.
        Ui.waitFor(() -> !first.equals(Session.smsCode("13810000003")));
        assertEquals("60s后重新获取", again.getText().toString());

        String right = Session.smsCode("13810000003");
        // Makes a wrong code by raising only the first digit mod 10: "4821" becomes "5821", and
        // "9xxx" becomes "0xxx".
        type(code, R.id.et_login_code_number, (char) ('0' + (right.charAt(0) - '0' + 1) % 10) + right.substring(1));
        tap(submit);
        Ui.waitToast("验证码错误");
        assertNull(shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void newUserCompletesTheProfileAndTheMineTabShowsIt() throws Exception {
        // The inviter is registered first so that a valid inviteCode exists to type later.
        Map<String, Object> inviter = register("13810000004", "老陈");
        PerfectInformationActivity a = open(PerfectInformationActivity.class, Session.login("13810000002"));
        fillProfile(a, "小雨");
        // Choosing women is stored as sex "2", which is asserted below.
        tap(a.findViewById(R.id.rl_perfect_information_women));
        tap(a.findViewById(R.id.rl_perfect_information_like));
        // The hobby chooser is a popup window, not a dialog, so it is found through the
        // application shadow.
        View hobbies = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView rows = hobbies.findViewById(R.id.rv_perfect_information_list);
        Ui.waitFor(() -> rows.getChildCount() > 0);
        List<Object> ids = new ArrayList<>();
        for (String name : HOBBIES) {
            View row = Ui.find(rows, labelled(name));
            while (row.getParent() != rows) row = (View) row.getParent();
            tap(row);
            // Ids are collected in tap order, and the stored hobbies list must match that order.
            ids.add(Session.store().find("hobbies", "name", name).get("id"));
        }
        tap(hobbies.findViewById(R.id.tv_perfect_information_like_submit));
        assertEquals("旅行,健身,摄影", text(a, R.id.tv_perfect_information_like));
        assertEquals("台基厂小区", text(a, R.id.btn_perfect_information_sel_community));
        type(a, R.id.et_perfect_information_invitation_code, "XYZ");
        tap(a.findViewById(R.id.tv_perfect_submit));
        // An unknown invitation code is rejected with a toast, and the form stays open for a
        // second try.
        Ui.waitToast("邀请码无效");
        type(a, R.id.et_perfect_information_invitation_code, (String) inviter.get("inviteCode"));
        tap(a.findViewById(R.id.tv_perfect_submit));

        Intent main = Ui.started(a);
        Map<String, Object> user = Session.store().find("users", "phone", "13810000002");
        assertEquals(Arrays.asList("2", ids, inviter.get("inviteCode")),
                Arrays.asList(user.get("sex"), user.get("hobbies"), user.get("inviterCode")));
        // headPic is a URL the app server serves; its bytes must equal the picked PNG byte for
        // byte.
        try (InputStream in = new URL((String) user.get("headPic")).openStream()) {
            assertArrayEquals(PNG, AppServer.readAll(in));
        }
        assertSession(user, "小雨", null);

        MainActivity home = open(MainActivity.class, main);
        // This radio button opens the Mine tab, whose nickname and ID fill in after loading.
        tap(home.findViewById(R.id.rb_order_release));
        Ui.waitFor(() -> "小雨".equals(text(home, R.id.tv_home_mine_nick)));
        assertEquals("ID：" + user.get("uid"), text(home, R.id.tv_home_mine_userid));
        android.widget.ImageView avatar = home.findViewById(R.id.img_home_mine_avatar);
        // The avatar loads asynchronously; the wait ends when the rounded drawable's source bitmap
        // has a red pixel at its centre.
        Ui.waitFor(() -> {
            Bitmap b = avatar.getDrawable() == null ? null : ((RoundedDrawable) avatar.getDrawable()).getSourceBitmap();
            return b != null && b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == Color.RED;
        });
    }

    @Test
    public void weiboAndWechatLogInNewThenReturning() {
        // This property sets the uid the Weibo sign-in gives back. A uid with no user yet leads to
        // the profile screen with type "wb".
        System.setProperty("weibo.uid", "5813810000005");
        LoginPhoneActivity phone = open(LoginPhoneActivity.class, new Intent());
        tap(phone.findViewById(R.id.iv_login_phone_weibo));
        Intent perfect = Ui.started(phone);
        assertEquals(Arrays.asList(PerfectInformationActivity.class.getName(), "wb"),
                Arrays.asList(perfect.getComponent().getClassName(), perfect.getStringExtra("type")));
        PerfectInformationActivity a = open(PerfectInformationActivity.class, perfect);
        fillProfile(a, "微博用户");
        tap(a.findViewById(R.id.tv_perfect_submit));
        Ui.started(a);

        // The same uid now belongs to a complete user, so the second sign-in goes straight to the
        // main screen.
        LoginPhoneActivity again = open(LoginPhoneActivity.class, new Intent());
        tap(again.findViewById(R.id.iv_login_phone_weibo));
        assertEquals(MainActivity.class.getName(), Ui.started(again).getComponent().getClassName());
        assertSession(Session.store().find("users", "wbId", "5813810000005"), "微博用户", "台基厂小区");

        System.setProperty("wechat.code", "wx13810000006");
        tap(again.findViewById(R.id.iv_login_phone_wechat));
        Intent wechat = Ui.started(again);
        assertEquals(PerfectInformationActivity.class.getName(), wechat.getComponent().getClassName());
        // The WeChat user record already exists before its profile is filled, and the profile
        // screen gets that record's id.
        assertEquals(Session.store().find("users", "wxId", "wx13810000006").get("id"), wechat.getStringExtra("userId"));
    }

    @Test
    public void cancelledOrDeniedSignInStaysOnThePhoneScreen() {
        LoginPhoneActivity phone = open(LoginPhoneActivity.class, new Intent());
        // "cancel" closes the waiting dialog without starting anything; only the dialog's closing
        // is awaited here.
        System.setProperty("weibo.uid", "cancel");
        tap(phone.findViewById(R.id.iv_login_phone_weibo));
        Dialog wait = ShadowDialog.getLatestDialog();
        Ui.waitFor(() -> !wait.isShowing());
        System.setProperty("wechat.code", "cancel");
        tap(phone.findViewById(R.id.iv_login_phone_wechat));
        Ui.waitToast("授权取消");
        // "deny" gives a failure toast rather than the cancel toast.
        System.setProperty("wechat.code", "deny");
        tap(phone.findViewById(R.id.iv_login_phone_wechat));
        Ui.waitToast("授权失败");
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    @Test
    public void theCodeScreenOpensBothAgreementsFromAssets() throws Exception {
        LoginCodeActivity code = open(LoginCodeActivity.class, new Intent().putExtra("phone", "13810000007"));
        TextView line = code.findViewById(R.id.tv_login_code_agreement);
        // The spans come back in text order, which fixes the pairing with the expected titles and
        // asset files.
        ClickableSpan[] links = ((Spanned) line.getText()).getSpans(0, line.length(), ClickableSpan.class);
        String[][] expected = {{"用户协议", "DocUserAgreement.txt"}, {"隐私权政策", "DocPrivacyPolicy.txt"}};
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(line);
            PreviewAgreementActivity page = open(PreviewAgreementActivity.class, Ui.started(code));
            // The asset is read relative to the module's working directory and compared trimmed,
            // so only surrounding whitespace may differ.
            String file = new String(Files.readAllBytes(Paths.get("src/main/assets", expected[i][1])), StandardCharsets.UTF_8);
            assertTrue(Ui.texts(page).contains(expected[i][0]));
            assertEquals(file.trim(), text(page, R.id.tv_preview_agreement_content).trim());
        }
    }
}
