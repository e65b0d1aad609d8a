package com.zl5555.zanliao.ui.homepage;

import static com.zl5555.zanliao.Session.id;
import static com.zl5555.zanliao.Session.map;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What the issue-11 tests share: people and groups in the stand-in's store, rows, gestures. */
final class Screens {

    private Screens() {
    }

    /** A user with a complete profile, at the place given (no place: lat null). */
    static Map<String, Object> person(String phone, String nick, String sex, Double lat, Double lng) {
        Map<String, Object> u = Session.store().find("users", "phone", phone);
        if (u == null) {
            u = Session.store().insert("users", new LinkedHashMap<>());
            u.put("phone", phone);
            u.put("uid", "7" + phone.substring(3));
        }
        u.put("nickName", nick);
        u.put("sex", sex);
        u.put("birthday", "1990-06-15");
        u.put("lat", lat);
        u.put("lng", lng);
        return u;
    }

    /** A group category (the table that group records name in categoryId). */
    static Map<String, Object> category(String name) {
        Map<String, Object> c = Session.store().find("groupTypes", "name", name);
        if (c == null) c = Session.store().insert("groupTypes", map("name", name));
        return c;
    }

    /** A group that joining needs approval for, owned by the first user; the others are members. */
    @SafeVarargs
    static Map<String, Object> group(String name, Map<String, Object> category, long created, Map<String, Object>... people) {
        Map<String, Object> g = Session.store().find("groups", "name", name);
        if (g != null) return g;
        g = Session.store().insert("groups", map("name", name, "cover", "", "description", name + "的简介",
                "categoryId", category.get("id"), "tags", new ArrayList<>(), "adminId", people[0].get("id"), "number", 50,
                "type", "1", "invisibility", "2", "isAllow", "2", "createDate", created));
        g.put("igroupId", String.valueOf(120000000000000L + Long.parseLong(id(g))));
        for (int i = 0; i < people.length; i++) {
            Session.store().insert("members", map("groupId", g.get("id"), "userId", people[i].get("id"),
                    "role", i == 0 ? "0" : "2", "nickname", "", "isMessage", "1"));
        }
        return g;
    }

    /** The age that the server gives the people above (born 1990-06-15). */
    static String age() {
        return String.valueOf(java.time.Period.between(java.time.LocalDate.of(1990, 6, 15), java.time.LocalDate.now()).getYears());
    }

    /** A picture URL on the stand-in (none stored there: it answers at once, unlike an unknown host). */
    static String pic(String name) {
        try {
            return com.zl5555.server.AppServer.shared().baseUrl() + "pics11/" + name;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of each row (child) of a list, joined by spaces. */
    static List<String> rows(View list) {
        RecyclerView r = (RecyclerView) list;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < r.getChildCount(); i++) out.add(String.join(" ", Ui.texts(r.getChildAt(i))));
        return out;
    }

    /** The row (child) whose texts start with the given text. */
    static View row(View list, String start) {
        RecyclerView r = (RecyclerView) list;
        for (int i = 0; i < r.getChildCount(); i++) {
            if (String.join(" ", Ui.texts(r.getChildAt(i))).startsWith(start)) return r.getChildAt(i);
        }
        throw new AssertionError("no row " + start + " in " + rows(list));
    }

    /** A finger drag over the view: down (dy > 0) pulls to refresh, up (dy < 0) loads more. */
    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        Ui.settle(50);
    }

    /** A finger tap (down, up), which a view only takes when it is clickable. */
    static void tap(View view) {
        touch(view);
        Ui.settle(50);
    }

    /** The same tap, with nothing run after it. */
    static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Lets a second pass (the refresh layout closes its header or footer after one second). */
    static void later() {
        Ui.settle(50);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    /** The screen that the activity started last, opened and set up; it must be of the class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
