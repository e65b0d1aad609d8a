/*
 * Abstract dialog base that fills the screen height with a black background and aligns to the
 * right edge. By default it also fills the width; a left margin in dp narrows it so a strip of the
 * screen stays uncovered on the left. Touch-outside cancel and the window animation are
 * configurable and take effect when onActivityCreated sets up the window.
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
 * 占满全屏的Dialog
 */
public abstract class FillScreenDialogFragment extends BaseDialogFragment {

    /**
     * Separate from the base class flag of the same name. setOutsideCancel sets this one, and
     * onActivityCreated applies it after the base class's onViewCreated, so this value is the one
     * that holds.
     */
    private boolean outsideCancel = false;
    private int animStyleId = android.R.style.Animation_Dialog;
    private int mDialogMarginLeft = 0;


    /**
     * 用法示例：
     * shareDialogFragment.showFragment(getChildFragmentManager());
     *
     * @param fragmentManager FragmentManager
     */
    public void showFragment(FragmentManager fragmentManager) {
        if (isAdded()) return;
        this.show(fragmentManager, "PromotionActionDialogFragment");
    }


    public void setOutsideCancel(boolean outsideCancel) {
        this.outsideCancel = outsideCancel;
    }


    public void setAnimStyleId(int animStyleId) {
        this.animStyleId = animStyleId;
    }


    public void setDialogMarginLeft(int dialogMarginLeft) {
        mDialogMarginLeft = dialogMarginLeft;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));  //设置黑色背景
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.RIGHT;  //设置位置
        if (mDialogMarginLeft == 0) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            int marginLeftPx = (int) DeviceUtils.dp2px(getContext(), mDialogMarginLeft);
            // The dp margin is converted to pixels and taken off the screen width: at density 2 a
            // 50 dp margin is 100 px, so a 1080 px screen gives a 980 px dialog, right-aligned.
            params.width = metrics.widthPixels - marginLeftPx;
        }
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(animStyleId);
        getDialog().setCanceledOnTouchOutside(outsideCancel);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置自定义样式
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

}
