/*
 * Checks the bottom tabs of MainActivity. Each tap must leave exactly one visible fragment, of the
 * class paired with that tab. After a recreate, the content area must hold a single home page
 * fragment, and the tabs must still switch.
 */
package com.zl5555.zanliao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.zl5555.zanliao.AppTestRunner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.Ui;
import com.zl5555.zanliao.ui.fragment.HomeMineRecFragment;
import com.zl5555.zanliao.ui.fragment.HomeNewsFragment;
import com.zl5555.zanliao.ui.fragment.HomePageFragment;
import com.zl5555.zanliao.ui.fragment.HomeSquareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the class of the one visible fragment, or null if none is visible. A second visible
     * fragment fails the test.
     */
    private static Class<?> shown(MainActivity activity) {
        Class<?> visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals("one tab at a time", null, visible);
                visible = f.getClass();
            }
        }
        return visible;
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HomePageFragment.class, shown(activity));
        // Tabs and fragment classes pair by index. The last tap returns to the home page that was
        // shown at start.
        int[] tabs = {R.id.rb_store_manage, R.id.rb_order_query, R.id.rb_order_release, R.id.rb_order_process};
        Class<?>[] fragments = {HomeSquareFragment.class, HomeNewsFragment.class, HomeMineRecFragment.class,
                HomePageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // The main looper runs for 100 ms, so posted work from the tap is done before the
            // check.
            Ui.settle(100);
            assertEquals(fragments[i], shown(activity));
        }
        assertTrue(Ui.texts(activity).containsAll(java.util.Arrays.asList("首页", "广场", "消息", "我的")));
    }

    @Test
    public void aRecreatedMainScreenShowsOneHomePage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreate restores the fragments from saved state. Counting those placed in
        // content_layout catches a home page that was added a second time.
        controller.recreate();
        Ui.settle(100);
        MainActivity activity = controller.get();
        int inContent = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content_layout) inContent++;
        }
        assertEquals(1, inContent);
        assertEquals(HomePageFragment.class, shown(activity));
        // After the recreate, a tap must still switch away from the home page.
        activity.findViewById(R.id.rb_store_manage).performClick();
        Ui.settle(100);
        assertEquals(HomeSquareFragment.class, shown(activity));
    }
}
