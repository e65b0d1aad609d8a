/*
 * Setup runs entirely inside onCreateView(), so initView() and doFitsrData() see bound views
 * before the view is returned. Binding and unbinding are paired per view, not per fragment
 * instance.
 */
package com.zl5555.zanliao.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates getLayoutResource(), binds the views, then calls
 * initView() and doFitsrData().
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        initView();
        doFitsrData();
        return rootView;
    }

    protected abstract int getLayoutResource();

    protected void initView() {
    }

    protected void doFitsrData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
