package com.zl5555.zanliao.app;

import android.app.Application;

/**
 * The application: keeps itself for getInstance() and starts the chat SDK.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line runs. It is set before the chat SDK starts.
        instance = this;
        DemoHelper.getInstance().init(this);
    }
}
