package com.zl5555.zanliao.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout from getLayoutId(), binds the views with ButterKnife,
 * then calls initView() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, which looks up the annotated views in it. An
        // override of setContentLayout must still set a content view.
        setContentLayout();
        ButterKnife.bind(this);
        // Runs after binding, so bound fields are already set in initView() and initData().
        initView();
        initData();
    }

    protected void setContentLayout() {
        setContentView(getLayoutId());
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    /**
     * Called right after initView(), for loading what the screen shows.
     */
    protected void initData() {
    }

    public void accessNextPage(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void accessNextPage(Intent intent) {
        startActivity(intent);
    }

    public void accessNextPageResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    public void accessNextPageResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bound view fields must not be used after this.
        ButterKnife.unbind(this);
    }
}
