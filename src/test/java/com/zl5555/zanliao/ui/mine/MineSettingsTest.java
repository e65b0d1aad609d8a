/*
 * Drives the Mine tab's help, feedback, settings, log-out and account screens as a user would and
 * checks both what the screens show and what lands in the session store and in the saved
 * preferences. Each test logs in with its own phone number, so the rows it writes, such as
 * suggestions and blacks, belong only to that user. The @After hook closes the Mine screens so the
 * next test starts fresh. The private logOut helper is shared by the three log-out tests. It
 * leaves the finished settings screen behind so each test can inspect the activity it launched
 * next.
 */
package com.zl5555.zanliao.ui.mine;

import static com.zl5555.zanliao.Ui.text;
import static com.zl5555.zanliao.ui.mine.Mine.next;
import static com.zl5555.zanliao.ui.mine.Mine.open;
import static com.zl5555.zanliao.ui.mine.Mine.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.MainActivity;
import com.zl5555.zanliao.ui.community.activity.PreviewAgreementActivity;
import com.zl5555.zanliao.ui.login.LoginPhoneActivity;
import com.zl5555.zanliao.ui.mine.ui.AboutUsActivity;
import com.zl5555.zanliao.ui.mine.ui.FeedBackInputActivity;
import com.zl5555.zanliao.ui.mine.ui.HelpDetailActivity;
import com.zl5555.zanliao.ui.mine.ui.LiaoMineBlackActivity;
import com.zl5555.zanliao.ui.mine.ui.LiaoSettingMainActivity;
import com.zl5555.zanliao.ui.mine.ui.ManagerCodeActivity;
import com.zl5555.zanliao.ui.mine.ui.ManagerPhoneActivity;
import com.zl5555.zanliao.ui.mine.ui.MineFeedBackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

/** Help and feedback, settings, log-out and account management, reached from the Mine tab. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MineSettingsTest {

    @After
    public void close() {
        Mine.close();
    }

    /**
     * Reads a saved preference with "" as the default, so a missing or cleared key reads as "".
     * String.valueOf lets a stored number be compared as text, such as "0" or "1".
     */
    private static String sp(String key) {
        return String.valueOf(SP.get(RuntimeEnvironment.getApplication(), key, ""));
    }

    @Test
    public void helpAnswersAndFeedbackIsSent() {
        Map<String, Object> me = Session.loginAs("13814000010", "米十");
        MineFeedBackActivity help = open(Mine.tab(), R.id.btn_home_mine_help_center, MineFeedBackActivity.class);
        // All seven question rows of the help list, in on-screen order. The loop relies on that
        // order to rebuild each row's numbered label.
        int[] questions = {R.id.rl_feed_back_first, R.id.rl_feed_back_second, R.id.rl_feed_back_third, R.id.rl_feed_back_forth,
                R.id.rl_feed_back_fivth, R.id.rl_feed_back_sixth, R.id.rl_feed_back_sevth};
        for (int i = 0; i < questions.length; i++) {
            String question = Ui.texts(help.findViewById(questions[i])).get(0);
            HelpDetailActivity answer = open(help, questions[i], HelpDetailActivity.class);
            // A row's label is its detail title with its 1-based position in front. For i = 0 and
            // title T, the row must read "1. T".
            assertEquals(question, (i + 1) + ". " + text(answer, R.id.tv_help_detail_title));
            assertFalse(text(answer, R.id.tv_help_detail_content).isEmpty());
            Ui.settle(0);
        }
        FeedBackInputActivity input = open(help, R.id.iv_mine_feed_back, FeedBackInputActivity.class);
        TextView submit = input.findViewById(R.id.tv_feed_back_submit);
        // Submitting before any text is typed must do nothing: the button stops being clickable
        // and no suggestion row exists for this user.
        Mine.touch(submit);
        Ui.settle(200);
        assertFalse(submit.isClickable());
        assertNull(Session.store().find("suggestions", "userId", me.get("id")));
        ((EditText) input.findViewById(R.id.et_feed_back_input)).setText("希望增加夜间模式");
        Mine.touch(submit);
        Ui.waitToast("反馈成功");
        assertTrue(input.isFinishing());
        // The typed text is stored unchanged in the suggestions table under this user's id.
        assertEquals("希望增加夜间模式", Session.store().find("suggestions", "userId", me.get("id")).get("suggestion"));
    }

    @Test
    public void settingsSwitchesCacheBlackListAndAbout() throws Exception {
        Map<String, Object> me = Session.loginAs("13814000011", "米十一");
        // Two users are put on this user's black list so the list screen has two rows to begin
        // with.
        Map<String, Object> a = Mine.user("13814000012", "黑一"), b = Mine.user("13814000013", "黑二");
        Session.insert("blacks", "userId", me.get("id"), "blackId", a.get("id"));
        Session.insert("blacks", "userId", me.get("id"), "blackId", b.get("id"));
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pics/big.jpg");
        cache.getParentFile().mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(cache, "rw")) {
            // 3 * 1024 * 1024 / 2 = 1572864 bytes, which is 1.5 × 1024 × 1024, so the cache size
            // label is expected to read "1.50MB".
            f.setLength(3 * 1024 * 1024 / 2);
        }
        // Notifications are turned off before settings opens, so the push switch must show as off
        // and the saved push flag must be "0".
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        LiaoSettingMainActivity settings = open(Mine.tab(), R.id.btn_home_mine_setting, LiaoSettingMainActivity.class);

        assertEquals(R.drawable.icon_group_manager_switch_no, Ui.icon(settings.findViewById(R.id.iv_setting_main_tuisong)));
        assertEquals("0", sp(SpContent.userPush));
        settings.findViewById(R.id.iv_setting_main_tuisong).performClick();
        // Tapping the push switch does not toggle it directly. It sends the user to the system's
        // notification settings for the app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
        shadowOf((NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        // A new settings screen is started after notifications are allowed, and it must show the
        // switch on and save "1". The checks after this point still use the first settings screen.
        LiaoSettingMainActivity again = Mine.start(LiaoSettingMainActivity.class);
        assertEquals(R.drawable.icon_group_manager_switch, Ui.icon(again.findViewById(R.id.iv_setting_main_tuisong)));
        assertEquals("1", sp(SpContent.userPush));

        assertEquals(R.drawable.icon_group_manager_switch_no, Ui.icon(settings.findViewById(R.id.iv_setting_man_yinshen)));
        settings.findViewById(R.id.iv_setting_man_yinshen).performClick();
        // The invisible switch changes the user record itself: its visible field becomes "1", and
        // only then does the icon change to on.
        Ui.waitFor(() -> "1".equals(me.get("visible")));
        assertEquals(R.drawable.icon_group_manager_switch, Ui.icon(settings.findViewById(R.id.iv_setting_man_yinshen)));

        assertEquals("1.50MB", text(settings, R.id.tv_setting_main_huancun));
        settings.findViewById(R.id.rl_setting_main_clean).performClick();
        // Cleaning resets the label to "0MB" and deletes the file written above.
        assertEquals("0MB", text(settings, R.id.tv_setting_main_huancun));
        assertFalse(cache.exists());

        Ui.settle(50);
        LiaoMineBlackActivity black = open(settings, R.id.rl_setting_main_black, LiaoMineBlackActivity.class);
        RecyclerView list = black.findViewById(R.id.recyclerView_fragment_layout);
        Ui.waitFor(() -> list.getChildCount() == 2);
        // Row 0 holds the first user on the black list together with its remove button. Removing
        // it leaves one row, which must be the second user.
        assertTrue(rows(list).get(0).containsAll(Arrays.asList("黑一", "移出")));
        list.getChildAt(0).findViewById(R.id.tv_mine_black_out).performClick();
        Ui.waitFor(() -> "移除成功".equals(Ui.toast()) && list.getChildCount() == 1);
        assertTrue(rows(list).get(0).contains("黑二"));

        AboutUsActivity about = open(settings, R.id.rl_setting_main_about, AboutUsActivity.class);
        assertEquals("版本1.0", text(about, R.id.tv_about_us_app_versionName));
        // The user agreement and the privacy policy both open PreviewAgreementActivity. They
        // differ only in title and in the first line of the content.
        PreviewAgreementActivity terms = open(about, R.id.btn_about_us_check_user_agreement, PreviewAgreementActivity.class);
        assertTrue(text(terms, R.id.tv_preview_agreement_content).startsWith("赞聊用户协议\n"));
        Ui.settle(50);
        terms = open(about, R.id.btn_about_us_check_privacy_policy, PreviewAgreementActivity.class);
        assertTrue(Ui.texts(terms).contains("隐私权政策"));
        assertTrue(text(terms, R.id.tv_preview_agreement_content).startsWith("赞聊隐私权政策\n"));
    }

    /** Settings, "退出登录", the choice in the dialog: chat log-out, then 6. */
    private static LiaoSettingMainActivity logOut() {
        LiaoSettingMainActivity settings = Mine.start(LiaoSettingMainActivity.class);
        settings.findViewById(R.id.rl_setting_main_out).performClick();
        Ui.settle(50);
        // The dialog is found by its fragment tag. It must offer exactly one choice, and tapping
        // that choice must finish the settings screen.
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("ConditionSelectDialogFragment");
        RecyclerView choices = dialog.getDialog().findViewById(R.id.id_condition_select_recyclerView);
        assertEquals(Arrays.asList("退出登录"), Ui.texts(choices.getChildAt(0)));
        choices.getChildAt(0).performClick();
        Ui.waitFor(() -> settings.isFinishing());
        return settings;
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogIn() {
        Session.loginAs("13814000014", "米十四");
        String token = sp(SpContent.userToken);
        LiaoSettingMainActivity settings = logOut();
        // After log-out the next activity the finished settings screen started is the phone log-in
        // screen.
        assertEquals(LoginPhoneActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Log-out empties the saved token and user id and sets the login flag to "0". The old
        // token then no longer resolves to a user in the store.
        assertEquals(Arrays.asList("", "", "0"), Arrays.asList(sp(SpContent.userToken), sp(SpContent.userId), sp(SpContent.isLogin)));
        assertNull(Session.store().userByToken(token));
    }

    @Test
    public void loggedOutTheMineTabOpensOnlyLogIn() {
        Session.loginAs("13814000018", "米十八");
        logOut();
        MainActivity main = Mine.tab();
        while (shadowOf(main).getNextStartedActivity() != null) ; // the log-out's own log-in screen
        // While logged out, each guarded Mine button must start the log-in screen exactly once.
        // The assertNull after it proves nothing else was queued.
        for (int button : new int[]{R.id.btn_home_mine_my_release, R.id.btn_home_mine_wallet}) {
            main.findViewById(button).performClick();
            assertEquals(LoginPhoneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertNull(shadowOf(main).getNextStartedActivity());
            Ui.settle(50);
        }
    }

    @Test
    public void logOutOfAnExpiredSessionStillLogsOut() {
        Session.loginAs("13814000015", "米十五");
        // The store drops the token first, as if the session had expired. Log-out through the
        // screen must still empty the saved token.
        Session.store().logout(sp(SpContent.userToken));
        logOut();
        assertEquals("", sp(SpContent.userToken));
    }

    @Test
    public void accountBindsPhoneWeiboAndUnbindsWechat() {
        // These are JVM-wide system properties, so they are cleared in the finally block to keep
        // them from leaking into later tests in the same run.
        System.setProperty("wechat.code", "wx13814000016");
        System.setProperty("weibo.uid", "wb13814000016");
        try {
            LoginPhoneActivity login = Mine.start(LoginPhoneActivity.class);
            login.findViewById(R.id.iv_login_phone_wechat).performClick();
            // Logging in through WeChat is done once a token is saved. The account screen must
            // then show WeChat as bound and phone and Weibo as not bound.
            Ui.waitFor(() -> !sp(SpContent.userToken).isEmpty());
            Mine.close(); // the log-in screen is done
            LiaoSettingMainActivity settings = open(Mine.tab(), R.id.btn_home_mine_setting, LiaoSettingMainActivity.class);
            ManagerCodeActivity account = open(settings, R.id.rl_setting_main_manager, ManagerCodeActivity.class);
            Ui.waitFor(() -> text(account, R.id.tv_manager_code_wechat).equals("已绑定"));
            assertEquals(Arrays.asList("未绑定", "未绑定"), Arrays.asList(text(account, R.id.tv_manager_code_phone),
                    text(account, R.id.tv_manager_code_weibo)));

            account.findViewById(R.id.tv_manager_code_phone).performClick();
            // peek leaves the pending request in place and keeps its intent. The intent is needed
            // later to hand the phone screen's result back to the account screen.
            Intent bind = shadowOf(account).peekNextStartedActivityForResult().intent;
            ManagerPhoneActivity phone = next(account, ManagerPhoneActivity.class);
            ((EditText) phone.findViewById(R.id.et_login_phone_number)).setText("13814000016");
            phone.findViewById(R.id.tv_login_phone_get).performClick();
            Ui.waitFor(() -> Session.smsCode("13814000016") != null);
            // The code button turns into a countdown that reads 60 or 59 seconds depending on
            // whether a tick has already passed, and it stops taking clicks.
            assertTrue(text(phone, R.id.tv_login_phone_get).matches("(60|59)s后重新获取"));
            assertFalse(phone.findViewById(R.id.tv_login_phone_get).isClickable());
            // Moving the main looper 61 seconds passes the end of the 60-second countdown, so the
            // label must read "重新获取" again.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertEquals("重新获取", text(phone, R.id.tv_login_phone_get));
            ((EditText) phone.findViewById(R.id.et_login_code_number)).setText(Session.smsCode("13814000016"));
            phone.findViewById(R.id.tv_login_phone_submit).performClick();
            Ui.waitFor(() -> "绑定成功".equals(Ui.toast()) && phone.isFinishing());
            // The phone screen's result code and data are passed to the account screen through the
            // saved request intent. Only after that does the phone row show as bound.
            shadowOf(account).receiveResult(bind, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
            Ui.waitFor(() -> text(account, R.id.tv_manager_code_phone).equals("已绑定"));

            Ui.settle(50);
            account.findViewById(R.id.rl_manager_code_weibo).performClick();
            Ui.waitFor(() -> text(account, R.id.tv_manager_code_weibo).equals("已绑定"));
            assertEquals("绑定成功", Ui.toast());

            Ui.settle(50);
            account.findViewById(R.id.rl_manager_code_wechat).performClick();
            Ui.settle(50);
            // Unbinding WeChat first shows a hint dialog, taken here as the first fragment. The
            // binding changes only after its confirm button is pressed.
            DialogFragment hint = (DialogFragment) account.getSupportFragmentManager().getFragments().get(0);
            assertTrue(Ui.texts(hint.getDialog().getWindow().getDecorView()).contains("确定取消绑定微信吗？"));
            hint.getDialog().findViewById(R.id.btn_hint_confirm).performClick();
            Ui.waitFor(() -> text(account, R.id.tv_manager_code_wechat).equals("未绑定"));
            assertEquals("取消绑定", Ui.toast());
        } finally {
            System.clearProperty("wechat.code");
            System.clearProperty("weibo.uid");
        }
    }

    @Test
    public void wrongInputIsRefused() {
        Session.loginAs("13814000017", "米十七");
        FeedBackInputActivity feedback = Mine.start(FeedBackInputActivity.class);
        ((EditText) feedback.findViewById(R.id.et_feed_back_input)).setText("   ");
        Mine.touch(feedback.findViewById(R.id.tv_feed_back_submit));
        Ui.waitToast("请输入反馈内容");
        ManagerPhoneActivity phone = Mine.start(ManagerPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.et_login_phone_number)).setText("1381400001");
        phone.findViewById(R.id.tv_login_phone_get).performClick();
        assertEquals("请输入正确的手机号码", Ui.toast());
        assertEquals("获取验证码", text(phone, R.id.tv_login_phone_get));
        ((EditText) phone.findViewById(R.id.et_login_code_number)).setText("123456");
        // Even with a code typed in, submit stays unclickable because no valid number has been
        // accepted yet.
        assertFalse(phone.findViewById(R.id.tv_login_phone_submit).isClickable());
    }
}
