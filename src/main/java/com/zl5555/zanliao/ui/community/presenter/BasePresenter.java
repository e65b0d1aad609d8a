package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.view.BaseView;

/**
 * Holds the view a presenter reports to.
 */
public abstract class BasePresenter<T extends BaseView> {

    protected T mBaseView;

    /**
     * The context is not kept here; only the view is.
     */
    public BasePresenter(Context mContext, T baseView) {
        this.mBaseView = baseView;
    }
}
