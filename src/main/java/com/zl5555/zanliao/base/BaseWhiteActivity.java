package com.zl5555.zanliao.base;

/**
 * A screen on a white background without a title bar.
 */
public abstract class BaseWhiteActivity extends BaseActivity {

    @Override
    protected void setContentLayout() {
        super.setContentLayout();
        // Opaque white on the decor view behind the layout. It is set after the content layout.
        getWindow().getDecorView().setBackgroundColor(0xFFFFFFFF);
    }
}
