package com.zl5555.zanliao;

import com.zl5555.server.AppServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Runs a test under Robolectric with the server stand-in of this process started first, so the
 * app's setting (zanliao.server) points at it from the app's start. The server's package is
 * shared between the test JVM and the sandbox: tests reach its store through AppServer.shared().
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            // Runs before any sandbox exists. An IOException fails the whole test class as an
            // initialization error.
            AppServer.shared();
        } catch (IOException e) {
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Without doNotAcquirePackage, the sandbox would load its own copy of the server classes,
        // and AppServer.shared() there would be a second server with its own store.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.zl5555.server")
                // Robolectric's sandbox cache compares the classes not acquired, not the packages:
                // naming one keeps this sandbox apart from a plain RobolectricTestRunner's.
                .doNotAcquireClass("com.zl5555.server.AppServer")
                .build();
    }

    /**
     * ButterKnife's click lock is opened again by a post to the main looper; a test that ends right
     * after a click would leave it shut for the next one (Robolectric drops the post), so each
     * test starts with it open, and with TimeCompare's last tap forgotten. EventBus starts empty
     * too: an earlier test's screens, never destroyed, would still answer its events.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        reset(sandbox, "butterknife.internal.DebouncingOnClickListener", "enabled", true);
        // 0 makes the next isFastClick accept, as at process start.
        reset(sandbox, "com.zl5555.zanliao.util.TimeCompare", "lastClickTime", 0L);
        // With the instance null, the next EventBus.getDefault builds a new bus.
        reset(sandbox, "de.greenrobot.event.EventBus", "defaultInstance", null);
    }

    private static void reset(Sandbox sandbox, String className, String field, Object value) throws Exception {
        // Loaded through the sandbox's class loader, because the app runs against those copies and
        // their statics, not the test JVM's.
        Field f = sandbox.getRobolectricClassLoader().loadClass(className).getDeclaredField(field);
        // Some of these fields are private, such as TimeCompare.lastClickTime.
        f.setAccessible(true);
        f.set(null, value);
    }
}
