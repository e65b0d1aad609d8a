package com.zl5555.zanliao.ui.news;

import static com.zl5555.zanliao.Session.follow;
import static com.zl5555.zanliao.Session.id;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.zl5555.server.Store;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.MainActivity;
import com.zl5555.zanliao.ui.chat.ui.ChatActivity;
import com.zl5555.zanliao.ui.news.ui.MineGroupFriendActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** People, groups and chats of the chat and group tests, each time new (phones 1381300xxxx), and screen steps. */
final class NewsFixture {

    private NewsFixture() {
    }

    /** What the messages tab asks for, granted, so that its request starts no screen. */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    static Store db() {
        return Session.store();
    }

    /** A new user with a complete profile under the next free phone. */
    static Map<String, Object> user(String nick) {
        // Counts up from 1 to the first phone with no stored user, so each call makes a new
        // person. With 13813000001 and 13813000002 taken, n is 3, giving phone 13813000003 and uid
        // "9130003".
        int n = 1;
        while (db().find("users", "phone", phone(n)) != null) n++;
        return Session.insert("users", "phone", phone(n), "uid", "913" + String.format("%04d", n), "nickName", nick,
                "sex", "2", "birthday", "1996-06-06");
    }

    private static String phone(int n) {
        return String.format("1381300%04d", n);
    }

    /**
     * Returns the same map so calls can be nested, as in login(user("a")).
     */
    static Map<String, Object> login(Map<String, Object> u) {
        Session.loginAs((String) u.get("phone"), (String) u.get("nickName"));
        return u;
    }

    /**
     * Friends are two follows, one each way, and both are needed.
     */
    static void friends(Map<String, Object> a, Map<String, Object> b) {
        follow(a, b);
        follow(b, a);
    }

    /** A group of the first (owner), the others members (Screens.group, no tags). */
    @SafeVarargs
    static Map<String, Object> group(String name, Map<String, Object>... people) {
        // Holds the store's lock while the group and all its member rows go in, so other code that
        // locks the same store never sees the group half made.
        synchronized (db()) {
            return Screens.group(name, "兴趣爱好", Collections.emptyList(), people);
        }
    }

    /** The chat service's user for the rest of the test: logs in as him (the stand-in's API). */
    static void chatAs(Map<String, Object> u) {
        // The user's id serves as both the chat name and the password. A failed login throws from
        // onError rather than passing unnoticed.
        EMClient.getInstance().login(id(u), id(u), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** A text from one user to another, carrying both sides' nicks as the app's messages do. */
    static void say(Map<String, Object> from, Map<String, Object> to, String text) {
        // Logs in as the sender, since the message goes out from whoever is logged in. That login
        // stays in effect after this returns.
        chatAs(from);
        EMMessage m = EMMessage.createTxtSendMessage(text, id(to));
        m.setAttribute("from_userId", id(from));
        m.setAttribute("nickName", (String) from.get("nickName"));
        m.setAttribute("to_userId", id(to));
        m.setAttribute("toNickName", (String) to.get("nickName"));
        EMClient.getInstance().chatManager().sendMessage(m);
    }

    static void tapRow(RecyclerView list, int row) {
        // The row must be laid out. findViewHolderForAdapterPosition gives null for a row that
        // isn't, and this line then throws.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    static List<String> rowTexts(RecyclerView list, int row) {
        return Ui.texts(list.findViewHolderForAdapterPosition(row).itemView);
    }

    /** Types the text into the chat's input bar and taps send. */
    static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        Ui.settle(100);
    }

    /** As the user: messages tab, its "+" (friends and groups), then the tab at the position. */
    static MineGroupFriendActivity people(Map<String, Object> me, int tab) {
        // Logs in before opening the main screen so that the screen starts as this user.
        login(me);
        MainActivity main = Screens.open(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_order_query).performClick();
        Ui.settle(100);
        // The tab is the position of a row in the list this screen shows.
        MineGroupFriendActivity people = Screens.tap(main, R.id.iv_home_news_right);
        tapRow(people.findViewById(R.id.rv_home_near_fragment_middle), tab);
        Ui.settle(100);
        return people;
    }

    static String title(Activity screen) {
        return Ui.text(screen, R.id.tv_base_toolbar_title);
    }

    /** The list with the id on the pager's shown page, once it holds n rows. */
    static RecyclerView pageRows(FragmentActivity screen, int id, int n) {
        // Waits for exactly n rows, not at least n, on the page that is shown.
        Ui.waitFor(() -> shown(screen, id) != null && shown(screen, id).getAdapter() != null
                && shown(screen, id).getAdapter().getItemCount() == n);
        Ui.settle(100);
        return shown(screen, id);
    }

    private static RecyclerView shown(FragmentActivity screen, int id) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Other pages of the pager may hold a list with the same id. Only a fragment marked
            // visible counts, and the first match wins. Gives null when no shown page has the
            // list.
            if (f.getUserVisibleHint() && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }
}
