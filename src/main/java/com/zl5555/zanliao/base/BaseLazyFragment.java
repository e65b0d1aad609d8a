package com.zl5555.zanliao.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A fragment that inflates getLayoutResource(), binds its views, and loads its data the first
 * time it is shown to the user (onLazyLoad), not when it is created. onLazyLoad runs once per
 * instance: the view is kept and handed back when a pager recreates it.
 */
public abstract class BaseLazyFragment extends Fragment {

    private View mRootView;
    private boolean isViewCreated;
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound once per instance. Later calls hand back the same view,
        // first detached from its old parent, since adding a view that still has a parent throws
        // IllegalStateException.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutResource(), container, false);
            ButterKnife.bind(this, mRootView);
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // The visible hint can be set before or after the view exists, so each of these events
        // tries the load and the flags decide.
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // Loads only with a view, the visible hint and not hidden. isLoaded is never reset, so
        // returning to the page doesn't load again.
        if (isViewCreated && !isLoaded && getUserVisibleHint() && !isHidden()) {
            isLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isLoaded stays true, so the recreated page shows the kept, already loaded view.
        isViewCreated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbound only when the fragment itself goes, because the kept view and its bindings are
        // reused between onDestroyView and the next onCreateView.
        ButterKnife.unbind(this);
    }

    protected abstract int getLayoutResource();

    protected abstract void onLazyLoad();
}
