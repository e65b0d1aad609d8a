/*
 * Abstract dialog base centered on the screen with a transparent background. Its width is the
 * screen width less mDialogMarginWidth converted from dp. In fill-screen mode the height is
 * likewise the screen height less mDialogMarginHeight; otherwise the dialog wraps its content.
 */
package com.zl5555.zanliao.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import me.pelsatix.android.utils.DeviceUtils;

/**
 * 居中显示，四周整齐对齐
 */
public abstract class NeatCenterDialogFragment extends BaseDialogFragment {

    private boolean isFillScreen = false;

    /**
     * Sets the same 60 dp width and 30 dp height margins the base class starts with; the setters
     * can change them before the window is sized.
     */
    public NeatCenterDialogFragment() {
        mDialogMarginWidth = 60;
        mDialogMarginHeight = 30;
    }

    public void setFillScreen(boolean filScreen) {
        isFillScreen = filScreen;
    }


    public void showFragment(FragmentManager fragmentManager) {
        if (isAdded()) return;
        this.show(fragmentManager, "NeatCenterDialogFragment");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //设置透明效果
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;  //设置位置
        int marginWidthPx = (int) DeviceUtils.dp2px(getContext(), mDialogMarginWidth);
        if (isFillScreen) {
            int marginHeightPx = (int) DeviceUtils.dp2px(getContext(), mDialogMarginHeight);
            // Because the dialog is centered, the margin splits evenly between both sides: at
            // density 3, 60 dp is 180 px, so a 1080 px wide screen gives a 900 px dialog with 90
            // px on each side.
            params.width = metrics.widthPixels - marginWidthPx;
            params.height = metrics.heightPixels - marginHeightPx;
        } else {
            params.width = metrics.widthPixels - marginWidthPx;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(params);
        // Touch-outside cancel is not set here, so the base class setting applied in onViewCreated
        // remains in effect.
        window.setWindowAnimations(android.R.style.Animation_Dialog);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置自定义样式
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }
}
