package com.zl5555.zanliao.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.util.L;

/**
 * A screen under a title bar (back button, title, an optional action text or menu icon on the
 * right and a divide line); the subclass's layout goes below the bar.
 */
public abstract class BaseToolbarActivity extends BaseActivity {

    protected TextView mTitleView;
    protected TextView mBtnExecute;
    protected ImageView mBtnMenu;
    private ImageView mBackBtn;
    private View mDivideLine;

    @Override
    protected void setContentLayout() {
        // The bar layout becomes the content view and the subclass layout is inflated into its
        // frame. The ButterKnife.bind that follows in onCreate then finds views of both.
        setContentView(R.layout.activity_base_toolbar);
        FrameLayout content = findViewById(R.id.fl_base_toolbar_content);
        // attachToRoot is true, so the subclass layout is added to the frame at once.
        LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        mTitleView = findViewById(R.id.tv_base_toolbar_title);
        mBtnExecute = findViewById(R.id.tv_base_toolbar_right);
        mDivideLine = findViewById(R.id.v_base_toolbar_line);
        mBtnMenu = findViewById(R.id.btn_toolbar_menu);
        mBackBtn = findViewById(R.id.iv_base_toolbar_back);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so that a subclass overriding it also handles the
                // back button.
                onBackPressed();
            }
        });
        mBtnExecute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightExecute(v);
            }
        });
    }

    public void setTitleName(String name) {
        mTitleView.setText(name);
    }

    public void setDivideLineShow(boolean show) {
        mDivideLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setRightExecuteText(String text) {
        // Setting the text also makes the button visible.
        mBtnExecute.setText(text);
        mBtnExecute.setVisibility(View.VISIBLE);
    }

    public void setRightExecuteTextColor(int color) {
        mBtnExecute.setTextColor(color);
    }

    /**
     * Shows the menu icon at the right of the bar; callers set its click listener on mBtnMenu.
     */
    public void setTopMenuIcon(int resId) {
        // Only the icon and visibility are set here. Taps do nothing until a caller sets a
        // listener.
        mBtnMenu.setImageResource(resId);
        mBtnMenu.setVisibility(View.VISIBLE);
    }

    public void setBackBtnIcon(int resId) {
        mBackBtn.setImageResource(resId);
    }

    /**
     * Default for the community screens' presenter callbacks (BaseView): the failure is logged;
     * screens that show it override this.
     */
    public void onError(String msg, String code) {
        L.e("onError " + code + ": " + msg);
    }

    public void onRequestComplete() {
    }

    /**
     * Called when the right action text is tapped.
     */
    protected void onRightExecute(View view) {
    }

    public void showRightExecuteBtn() {
        mBtnExecute.setVisibility(View.VISIBLE);
    }
}
