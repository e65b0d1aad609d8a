package com.zl5555.zanliao.ui.news;

import static com.zl5555.zanliao.Session.map;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.zl5555.server.Store;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * What the issue-13 screen tests share: people and groups stored in the server stand-in, group
 * messages in the chat stand-in, and moving between screens as the app starts them.
 */
final class Screens {

    private Screens() {
    }

    /** A user with a profile, stored only (not logged in). */
    static Map<String, Object> person(String phone, String nick) {
        // Finds by phone first, so a second call returns the stored user unchanged, even under
        // another nick. The uid is "9" followed by the phone from its sixth character:
        // "13813500022" gives "9500022". A phone under 5 characters throws.
        Store db = Session.store();
        Map<String, Object> u = db.find("users", "phone", phone);
        return u != null ? u : db.insert("users", map("phone", phone, "uid", "9" + phone.substring(5), "nickName", nick,
                "headPic", "", "sex", "2", "birthday", "1996-06-06", "hobbies", new ArrayList<>()));
    }

    /** The row of the table with this name, added if missing. */
    static Map<String, Object> named(String table, String name) {
        Map<String, Object> r = Session.store().find(table, "name", name);
        return r != null ? r : Session.store().insert(table, map("name", name));
    }

    /** A group owned by the first user, the others members; tags by name. Its chat id is "igroupId". */
    @SafeVarargs
    static Map<String, Object> group(String name, String category, List<String> tags, Map<String, Object>... people) {
        Store db = Session.store();
        List<String> tagIds = new ArrayList<>();
        // Tags missing by name are created, and all are kept as ids in the given order.
        for (String t : tags) tagIds.add((String) named("groupTags", t).get("id"));
        // people[0] becomes the admin, so at least one person is required.
        Map<String, Object> g = db.insert("groups", map("name", name, "cover", "", "description", "每周六晚上一起跑步",
                "categoryId", named("groupTypes", category).get("id"), "tags", tagIds, "adminId", people[0].get("id"),
                "number", 50, "type", "1", "invisibility", "2", "isAllow", "2", "createDate", System.currentTimeMillis()));
        // The store's id must be a number: id "7" gives the chat id "120000000000007".
        g.put("igroupId", String.valueOf(120000000000000L + Long.parseLong((String) g.get("id"))));
        for (int i = 0; i < people.length; i++) {
            // The first person gets role "0" and every other person gets "2".
            db.insert("members", map("groupId", g.get("id"), "userId", people[i].get("id"), "role", i == 0 ? "0" : "2",
                    "nickname", "", "isMessage", "1", "createDate", System.currentTimeMillis()));
        }
        return g;
    }

    /** Messages the logged-in user sends to the group's chat. */
    static void say(String chatId, String... texts) {
        for (String t : texts) {
            EMMessage m = EMMessage.createTxtSendMessage(t, chatId);
            // Without this the message would go out as a one-to-one chat to a user with that id.
            m.setChatType(EMMessage.ChatType.GroupChat);
            EMClient.getInstance().chatManager().sendMessage(m);
        }
    }

    /**
     * Weak keys let closed screens be collected. resume works only for screens opened through
     * open; any other screen is not in this map.
     */
    private static final Map<Activity, ActivityController<?>> SHOWN = new WeakHashMap<>();

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume until it is visible.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        SHOWN.put(c.get(), c);
        Ui.settle(50);
        return c.get();
    }

    /** The screen comes to the front again (after the one it opened has closed). */
    static void resume(Activity a) {
        SHOWN.get(a).pause().resume();
        Ui.settle(50);
    }

    /** The screen that the activity started last, opened with the intent it was given. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent i = Ui.started(from);
        // The started intent must name an Activity class. The same intent is handed over so the
        // new screen sees its extras.
        return (T) open(shadowOf(i).getIntentClass().asSubclass(Activity.class), i);
    }

    /** Taps the view and opens the screen that the tap starts. */
    static <T extends Activity> T tap(Activity from, int id) {
        from.findViewById(id).performClick();
        // Runs the work the click posted, so the screen it starts is recorded before next reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return next(from);
    }

    /** Hands the finished child's result back to the screen that started it for a result. */
    static void back(Activity caller, Activity child) {
        // The child's own intent finds the caller's request code. This holds because open gives
        // the child the very intent the caller started.
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Ui.settle(50);
    }

    /** Taps the row of the list that shows the text. */
    static void tapRow(Activity a, int listId, String text) {
        RecyclerView list = a.findViewById(listId);
        // Only laid-out rows are searched, so the row must be on screen. The first row with the
        // text is tapped.
        Ui.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (Ui.texts(list.getChildAt(i)).contains(text)) return true;
            return false;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        Ui.settle(50);
    }

    /** Taps the view of the pop-up shown last. */
    static void tapPopup(int id) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        Ui.settle(50);
    }

    /** Confirms the dialog shown last. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle(50);
    }

    /** The texts of a list's rows once it has the given number of rows. */
    static List<String> rows(Activity a, int listId, int count) {
        RecyclerView list = a.findViewById(listId);
        // Also requires as many laid-out rows as items, so all count rows must fit on screen.
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return Ui.texts(list);
    }

    @SafeVarargs
    static <T> List<T> list(T... s) {
        // The list has a fixed size: adding or removing throws.
        return Arrays.asList(s);
    }
}
