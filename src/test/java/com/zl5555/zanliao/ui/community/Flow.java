package com.zl5555.zanliao.ui.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.MainActivity;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/** Steps shared by the shop and wallet tests: taps, the next screen, dialogs, rows. */
final class Flow {

    private Flow() {
    }

    /** Taps a view of the screen and lets the main looper run (ButterKnife takes one tap per turn). */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Runs the posted work the tap triggered; ButterKnife only takes the next tap on a later
        // turn of the looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    /** Waits for the screen that the activity starts, and opens it with its intent. */
    static Activity next(Activity from) {
        return Ui.build(Ui.started(from));
    }

    /** The intent that the activity started for a result (taken off both lists of started screens). */
    static Intent forResult(Activity from) {
        // A start for a result is recorded in both lists. Taking it off the plain list too keeps a
        // later next() from returning the same intent again.
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** The launcher screen on the "我的" tab. */
    static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rb_order_release);
        return main;
    }

    /** The shown fragment (dialog) of the class in the manager, waiting for it. */
    static <T extends Fragment> T shown(FragmentManager fm, Class<T> cls) {
        // Waits for the view as well, so a dialog that is added but not yet created is not
        // returned.
        Ui.waitFor(() -> find(fm, cls) != null && find(fm, cls).getView() != null);
        return find(fm, cls);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        List<Fragment> all = fm.getFragments();
        // Skips fragments that are still listed in the manager but no longer added.
        for (Fragment f : all) if (cls.isInstance(f) && f.isAdded()) return cls.cast(f);
        return null;
    }

    /** The row view at the adapter position, once laid out. */
    static View row(View root, int recyclerId, int position) {
        RecyclerView rv = root.findViewById(recyclerId);
        // Fails through waitFor when no row exists at the position.
        Ui.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row of the list (under root) that shows the text. */
    static void tapRow(View root, int recyclerId, String text) {
        // Has no upper bound: when no row shows the text, it stops at the first missing position,
        // where row() fails.
        for (int i = 0; ; i++) {
            View row = row(root, recyclerId, i);
            if (Ui.texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
    }

    static void tapRowButton(View root, int recyclerId, String text, int buttonId) {
        for (int i = 0; ; i++) {
            View row = row(root, recyclerId, i);
            if (Ui.texts(row).contains(text)) {
                // Taps the button inside the row and idles the looper, unlike tapRow, which clicks
                // the row itself.
                tap(row, buttonId);
                return;
            }
        }
    }

    /** Waits until the screen shows all the texts; fails with what it shows. */
    static void shows(Supplier<List<String>> screen, String... texts) {
        try {
            Ui.waitFor(() -> screen.get().containsAll(Arrays.asList(texts)));
        } catch (AssertionError e) {
            // Replaces the timeout failure with one that lists both the texts wanted and what the
            // screen shows.
            throw new AssertionError(Arrays.toString(texts) + " not in " + screen.get());
        }
    }

    static void shows(Activity a, String... texts) {
        shows(() -> Ui.texts(a), texts);
    }

    static void shows(View v, String... texts) {
        shows(() -> Ui.texts(v), texts);
    }
}
