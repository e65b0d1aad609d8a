/*
 * A bottom-anchored dialog whose window is adjusted once the activity exists: transparent, full
 * width, and either content height or a fixed height. setEnableFullScreen must be called before
 * the dialog is shown, since the flag is only read in onActivityCreated.
 */
package com.zl5555.zanliao.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import me.pelsatix.android.utils.DeviceUtils;

/**
 * 底部弹出，占满宽度；高度随内容，或（setEnableFullScreen）为屏幕高度减去 mDialogMarginHeight (dp)
 */
public abstract class SinkBottomDialogFragment extends BaseDialogFragment {

    private boolean enableFullScreen = false;

    public void setEnableFullScreen(boolean enableFullScreen) {
        this.enableFullScreen = enableFullScreen;
    }

    public void showFragment(FragmentManager fragmentManager) {
        // A second show of an instance that is already added is skipped.
        if (isAdded()) return;
        this.show(fragmentManager, "SinkBottomDialogFragment");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (enableFullScreen) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // mDialogMarginHeight is inherited and given in dp; e.g. heightPixels 1920 with a
            // margin of 100 dp at density 3 gives 1920 - 300 = 1620 px.
            params.height = metrics.heightPixels - (int) DeviceUtils.dp2px(getContext(), mDialogMarginHeight);
        }
        window.setAttributes(params);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title area is dropped.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }
}
