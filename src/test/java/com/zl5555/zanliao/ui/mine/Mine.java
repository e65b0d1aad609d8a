package com.zl5555.zanliao.ui.mine;

import static com.zl5555.zanliao.Session.insert;
import static com.zl5555.zanliao.Session.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zl5555.server.AppServer;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Session;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * What the Mine tests share: records stored in the server stand-in (users, posts, likes,
 * comments, pictures) and steps through the app (the Mine tab, the next screen, list rows, taps).
 */
final class Mine {

    private Mine() {
    }

    /**
     * Shared across tests; close() must run after each test, or these screens stay alive into the
     * next one.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    /** Builds the screen and keeps it for {@link #close}. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        OPEN.add(c);
        return c.get();
    }

    /**
     * Runs what the last tap left queued (ButterKnife re-enables clicks on the next loop), then
     * destroys the screens kept by {@link #start}: those that register on the app's event bus
     * leave it again.
     */
    static void close() {
        Ui.settle(0);
        // Pause, stop and destroy, in lifecycle order.
        for (ActivityController<?> c : OPEN) c.pause().stop().destroy();
        OPEN.clear();
        // Lets work queued by destroy run before the next test.
        Ui.settle(0);
    }

    /** The launcher screen with its Mine tab open. */
    static MainActivity tab() {
        MainActivity main = start(MainActivity.class, null);
        // performClick clicks even a view that is not clickable.
        main.findViewById(R.id.rb_order_release).performClick();
        Ui.settle(100);
        return main;
    }

    /** Taps the view and opens the screen that it starts. */
    static <T extends Activity> T open(Activity from, int view, Class<T> screen) {
        from.findViewById(view).performClick();
        return next(from, screen);
    }

    /** Builds the screen that the activity started last, after checking that it is that screen. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue; if nothing was started it is
        // null, and this line throws.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T a = start(screen, intent);
        Ui.settle(100);
        return a;
    }

    /** The shown texts of each row of the list. */
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        // Only rows laid out as children are read, not the whole adapter.
        for (int i = 0; i < list.getChildCount(); i++) out.add(Ui.texts(list.getChildAt(i)));
        return out;
    }

    /** A finger tap (down, up): unlike performClick it does nothing on a view that is not clickable. */
    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The up comes 50 ms after the down: a short press, not a long one.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Ui.settle(50);
    }

    /** The shown view under the root whose text is the given one. */
    static View byText(View root, String text) {
        // Hidden subtrees are skipped, so a hidden view with the same text never matches; the
        // first match depth-first wins.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A user with a complete profile stored in the stand-in (not logged in). */
    static Map<String, Object> user(String phone, String nick) {
        // Holding the store's lock makes the find and the insert one step for code that locks the
        // same object, so one phone never gets two rows.
        synchronized (Session.store()) {
            Map<String, Object> u = Session.store().find("users", "phone", phone);
            // The uid is "9" plus the phone from index 5: "13814000031" gives "9000031". A phone
            // shorter than five characters throws.
            return u != null ? u : Session.store().insert("users", map("phone", phone, "uid", "9" + phone.substring(5),
                    "nickName", nick, "sex", "2", "birthday", "1998-08-08", "visible", "2"));
        }
    }

    static Map<String, Object> post(Map<String, Object> author, String content) {
        // The row count is added to the time, so dates keep rising even within one millisecond: at
        // time t with 3 rows it is t+3, and the next post gets at least t+4.
        return insert("dynamics", "userId", author.get("id"), "content", content, "photos", "", "videoUrl", "",
                "type", "1", "isShow", "1", "createDate", System.currentTimeMillis() + Session.store().table("dynamics").size(),
                "readCount", 0);
    }

    static void like(Map<String, Object> user, Map<String, Object> post) {
        insert("thumbs", "dynamicId", post.get("id"), "userId", user.get("id"), "createDate", System.currentTimeMillis());
    }

    static void comment(Map<String, Object> user, Map<String, Object> post, String content) {
        // The target is the post's author.
        insert("comments", "dynamicId", post.get("id"), "userId", user.get("id"), "content", content,
                "targetId", post.get("userId"), "sourceId", "", "createDate", System.currentTimeMillis());
    }

    /** A small PNG put into the stand-in's object store; returns its URL. */
    static String picture(String name) {
        try {
            // Each row is filter byte 0 followed by 30 RGB triples with only the first byte at
            // 255, so every pixel is pure red: 91 bytes a row, 1820 in all.
            int w = 30, h = 20;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w * 3; x++) raw.write(x % 3 == 0 ? 255 : 0);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            // The fixed PNG signature.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            // 13 bytes: width, height, bit depth 8, colour type 2 (RGB), then compression, filter
            // and interlace all 0.
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            // DeflaterOutputStream writes the zlib format that IDAT needs; closing it finishes the
            // stream before z is read.
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                raw.writeTo(d);
            }
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            String url = AppServer.shared().baseUrl() + "pics/" + name;
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.getOutputStream().write(png.toByteArray());
            // Anything but 200 fails the test.
            if (c.getResponseCode() != 200) throw new IOException("PUT " + c.getResponseCode());
            return url;
        } catch (IOException e) {
            // Wrapped so that callers fail as a test failure and need no throws clause.
            throw new AssertionError(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        // The CRC covers the type and the data, not the length.
        crc.update(type.getBytes());
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        // getValue is a long; the cast keeps its low 32 bits.
        out.writeInt((int) crc.getValue());
    }
}
