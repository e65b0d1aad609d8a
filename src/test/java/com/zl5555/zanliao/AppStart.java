package com.zl5555.zanliao;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the server stand-in with the data file of -Dzanliao.data, then the app's
 * launcher activity from the manifest, through its Application class. Prints what the screen
 * shows and writes target/screenshot.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The launcher is read from the manifest, so renaming it needs no change here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the main looper for 3,000 ms, or for -Dstart.wait ms, so replies arrive before the
        // screen is read.
        Ui.settle(Long.getLong("start.wait", 3000));
        System.out.println("[start] " + activity.getClass().getName() + " shows:");
        for (String text : Ui.texts(activity)) System.out.println("[start]   " + text);
        // target/ must exist, because FileOutputStream doesn't create folders.
        Ui.screenshot(activity, "target/screenshot.png");
        System.out.println("[start] screenshot: target/screenshot.png");
    }
}
