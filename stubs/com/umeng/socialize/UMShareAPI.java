// Replaces the Umeng share SDK for this build: shares finish locally (see ShareAction), so no
// platform app ever answers through onActivityResult; the forwarded result is only checked.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) sInstance = new UMShareAPI();
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("UMShareAPI", "no share waits for request " + requestCode);
    }
}
