// Replaces the Umeng share SDK for this build: a share board (a plain bottom dialog listing the
// platforms) and shares that succeed locally: the listener gets onStart, then onResult.
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private String text;
    private UMShareListener callback;
    private Dialog board;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = callback;
        if (p == null || (text == null && media == null)) {
            if (l != null) handler.post(() -> l.onError(p, new IllegalStateException(p == null ? "no platform" : "nothing to share")));
            return;
        }
        // Nothing is handed to any platform or app, unlike the Umeng SDK, which passes the content
        // to the chosen platform; here the listener always gets onStart and then onResult, never
        // onCancel, once a platform and some text or media are set.
        Log.i("ShareAction", "shared to " + p + ": " + (media != null ? media : text));
        if (l != null) {
            handler.post(() -> l.onStart(p));
            handler.post(() -> l.onResult(p));
        }
    }

    public void open() {
        open(new ShareBoardConfig());
    }

    public void open(ShareBoardConfig config) {
        close();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText("分享到");
        root.addView(title);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        for (SHARE_MEDIA m : displayList) {
            SnsPlatform sns = new SnsPlatform(m);
            TextView item = new TextView(activity);
            item.setText(sns.mShowWord);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                close();
                if (boardListener != null) boardListener.onclick(sns, m);
                else setPlatform(m).share();
            });
            row.addView(item);
        }
        root.addView(row);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> close());
        root.addView(cancel);
        board = new Dialog(activity);
        board.requestWindowFeature(Window.FEATURE_NO_TITLE);
        board.setContentView(root);
        if (board.getWindow() != null) {
            board.getWindow().setGravity(Gravity.BOTTOM);
            board.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        board.show();
    }

    public void close() {
        if (board != null && board.isShowing()) board.dismiss();
        board = null;
    }
}
