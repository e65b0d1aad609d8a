/*
 * Dialog base that, on creation, removes the title and hides the soft keyboard. It also makes the
 * window fullscreen, centres it with the platform dialog animation and applies the outside-touch
 * setting. Subclasses reach the context and window through public fields. mWindow stays null until
 * onCreate has run.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.zl5555.zanliao.R;

public class BaseDialog extends Dialog {
    public Context mContext = null;
    public Window mWindow = null;
    /**
     * Defaults to false, so a touch outside the dialog does not cancel it unless
     * setTouchOutsideHide(true) was called.
     */
    private boolean isTouchOutsideHide = false;

    public BaseDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置窗口没有标题
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setWindowAnimations(android.R.style.Animation_Dialog);
        setCanceledOnTouchOutside(isTouchOutsideHide);
    }

    /**
     * The flag is read only in onCreate, so it must be set before the dialog is first shown to
     * take effect.
     */
    public void setTouchOutsideHide(boolean touchOutsideHide) {
        isTouchOutsideHide = touchOutsideHide;
    }
}
