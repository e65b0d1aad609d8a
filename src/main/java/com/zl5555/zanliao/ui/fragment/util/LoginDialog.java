/*
 * Shows the login_dialog_all layout as a dialog that a touch outside it does not close and that
 * slides in with the DialogAnimations style once shown. Its only wired control is the close icon.
 * Clicks on it go unchanged to the LoginDialogListener passed to the constructor, so the caller
 * decides what closing or any other action does.
 */
package com.zl5555.zanliao.ui.fragment.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ImageView;

import com.zl5555.zanliao.R;

public class LoginDialog extends Dialog implements View.OnClickListener {
    Activity activity;
    LoginDialogListener listener;
    public LoginDialog(@NonNull Activity activity, @StyleRes int themeResId,LoginDialogListener listener) {
        super(activity, themeResId);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_dialog_all);
        // Touches outside the window are ignored, so only the close icon or the back key leaves
        // the dialog.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void show() {
        super.show();
        //设置窗口弹出动画
        getWindow().setWindowAnimations(R.style.DialogAnimations);
    }

    private void initView() {

    }

    private void initData() {

    }
    ImageView iv_login_dialog_miss;
    //事件初始化
    private void initEvent() {
        // The lookup only finds the view after setContentView has run, so initEvent must stay
        // after it in onCreate.
        iv_login_dialog_miss = findViewById(R.id.iv_login_dialog_miss);
        iv_login_dialog_miss.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }

    public interface LoginDialogListener{
        void onClick(View v);
    }
}
