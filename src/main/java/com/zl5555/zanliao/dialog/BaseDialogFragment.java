/*
 * Abstract base for dialog fragments: subclasses supply a layout id, which onCreateView inflates
 * and binds with ButterKnife, and onViewCreated then applies the touch-outside cancel flag to the
 * dialog. The margin fields are kept here in dp so subclasses can use them when they size the
 * window.
 */
package com.zl5555.zanliao.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseDialogFragment extends DialogFragment {

    protected int mDialogMarginWidth = 60;
    protected int mDialogMarginHeight = 30;

    /**
     * Read only in onViewCreated, so setTouchOutsideCancel must be called before the view is
     * created to take effect.
     */
    private boolean outsideCancel = false;


    protected abstract int getLayoutId();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(outsideCancel);
    }


    public void setTouchOutsideCancel(boolean outsideCancel) {
        this.outsideCancel = outsideCancel;
    }


    public void setDialogMarginWidth(int dialogMarginWidth) {
        mDialogMarginWidth = dialogMarginWidth;
    }


    public void setDialogMarginHeight(int dialogMarginHeight) {
        mDialogMarginHeight = dialogMarginHeight;
    }
}
