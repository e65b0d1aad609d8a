package com.zl5555.zanliao;

import android.app.Activity;
import android.content.Intent;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The screens that a test opens, closed after it so that their subscriptions (EventBus, chat) end with it. */
public class OpenScreens extends ExternalResource {

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Records the controller so after() can tear the screen down. The screen is returned already
     * resumed.
     */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    @Override
    protected void after() {
        for (ActivityController<?> c : screens) {
            try {
                // Closed in the order they were opened. A screen the app already finished throws
                // here and is skipped.
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and destroyed by the app
            }
        }
    }
}
