package com.zl5555.zanliao.ui.fragment.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.grace.videoplayer.SimplePlayerActivity;
import com.zl5555.zanliao.R;

import java.io.File;
import java.util.Map;

/**
 * A video's cover: the cover image with a play mark, a title, a back and a full-screen button.
 * Nothing plays in place; full screen (and a tap on the cover while touch is on) opens the player
 * screen with the video's URL.
 */
public class SampleCoverVideo extends FrameLayout {

    private final ImageView mCover;
    private final TextView mTitle;
    private final ImageView mBack;
    private final ImageView mFullscreen;
    private String mUrl;
    private boolean mShowFullAnimation;
    /**
     * Touch is on by default, so a tap on the cover opens the player.
     */
    private boolean mTouchWiget = true;

    public SampleCoverVideo(Context context) {
        this(context, null);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // Pixels per dp, rounded to a whole number. At a density of 2.75 this gives 3, so the
        // 48-dp play mark is 144 px rather than 132.
        int dp = Math.round(getResources().getDisplayMetrics().density);

        mCover = new ImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ImageView play = new ImageView(context);
        play.setImageResource(R.drawable.video_cover_play);
        addView(play, new LayoutParams(48 * dp, 48 * dp, Gravity.CENTER));

        mBack = new ImageView(context);
        mBack.setImageResource(R.drawable.ic_back);
        mBack.setPadding(10 * dp, 10 * dp, 10 * dp, 10 * dp);
        // No click action is set here; callers attach one through getBackButton.
        addView(mBack, new LayoutParams(40 * dp, 40 * dp, Gravity.TOP | Gravity.START));

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, 40 * dp, Gravity.TOP);
        // The left margin equals the back button's width, so the title starts just right of it.
        titleParams.leftMargin = 40 * dp;
        mTitle.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTitle, titleParams);

        mFullscreen = new ImageView(context);
        mFullscreen.setImageResource(R.drawable.video_cover_fullscreen);
        mFullscreen.setPadding(8 * dp, 8 * dp, 8 * dp, 8 * dp);
        addView(mFullscreen, new LayoutParams(36 * dp, 36 * dp, Gravity.BOTTOM | Gravity.END));
        // actionBar and statusBar are passed but startWindowFullscreen reads neither.
        mFullscreen.setOnClickListener(v -> startWindowFullscreen(getContext(), false, true));

        mCover.setOnClickListener(v -> {
            if (mTouchWiget) {
                startWindowFullscreen(getContext(), false, true);
            }
        });
    }

    /**
     * Keeps the video's URL and title for later; cacheWithPlay, cachePath and the headers have no
     * use here, since nothing is downloaded.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mTitle.setText(title);
        // Always true; there is nothing to fail.
        return true;
    }

    public void loadCoverImage(Context context, String url, int res) {
        // The same image stands in while loading, on failure, and when the url is null.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(res).error(res).fallback(res))
                .into(mCover);
    }

    public TextView getTitleTextView() {
        return mTitle;
    }

    public ImageView getBackButton() {
        return mBack;
    }

    public ImageView getFullscreenButton() {
        return mFullscreen;
    }

    /**
     * Opens the player screen on the URL given to setUpLazy.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Before setUpLazy, mUrl is null, and the player gets no URL.
        Intent intent = new Intent(context, SimplePlayerActivity.class).putExtra("video", mUrl);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The transition only takes effect right after startActivity on an Activity, so it must
        // follow that call.
        if (mShowFullAnimation && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /*
     * Nothing plays in place, so there is no player to find by tag and position, to size or to
     * release: these four settings have no effect.
     */
    public void setPlayTag(String playTag) {
    }

    public void setPlayPosition(int playPosition) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /**
     * With touch off, a tap on the cover does nothing; the full-screen button still opens the
     * player.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mTouchWiget = isTouchWiget;
    }
}
