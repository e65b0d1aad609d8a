package com.zl5555.zanliao;

import com.zl5555.server.AppServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

/**
 * Runs a test under Robolectric with the server stand-in of this process started first, so the
 * app's setting (zanliao.server) points at it from the app's start. The server's package is
 * shared between the test JVM and the sandbox: tests reach its store through AppServer.shared().
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            AppServer.shared();
        } catch (IOException e) {
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.zl5555.server")
                // Robolectric's sandbox cache compares the classes not acquired, not the packages:
                // naming one keeps this sandbox apart from a plain RobolectricTestRunner's.
                .doNotAcquireClass("com.zl5555.server.AppServer")
                .build();
    }
}
