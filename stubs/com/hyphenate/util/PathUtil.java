/* Stand-in for the chat service (hyphenate SDK) for this build: where chat files (camera shots,
   video thumbnails) are written: the app's external files folder, else its files folder (set by
   EMClient.init), else the temp folder. */
package com.hyphenate.util;

import android.content.Context;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();
    private File base = new File(System.getProperty("java.io.tmpdir"), "chat");

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public void initDirs(Context context) {
        File dir = context.getExternalFilesDir(null);
        base = new File(dir != null ? dir : context.getFilesDir(), "chat");
    }

    public File getImagePath() {
        File dir = new File(base, "image");
        dir.mkdirs();
        return dir;
    }
}
