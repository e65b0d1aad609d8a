/*
 * Drop-down menu that appears under an anchor view and offers four actions. Its content is shown
 * through an inner PopupWindow built in the constructor. ButterKnife routes each button click to
 * onClickEvent, which calls the matching OnClickMenuItemListener method and then closes the menu.
 * show, hidden and hasShowing act only on that inner window.
 */
package com.zl5555.zanliao.ui.community;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zl5555.zanliao.R;

public class CommunityTopMenu extends PopupWindow {

    private PopupWindow mPopupWindow = null;
    private View mBindView;
    private Activity mActivity;

    private OnClickMenuItemListener mItemListener;


    public CommunityTopMenu(Activity activity, View bindView) {

        this.mBindView = bindView;
        this.mActivity = activity;

        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_community_top_menu, null);
        // Hooks the four buttons in contentView to onClickEvent through the generated ViewBinder.
        ButterKnife.bind(this, contentView);

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key input; together with the transparent background,
        // touching outside or pressing back can dismiss it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.tranparent));
    }

    @OnClick({
            R.id.btn_community_menu_id_auth, R.id.btn_community_menu_notice,
            R.id.btn_community_menu_check_all, R.id.btn_community_menu_dynamic_state
    })
    public void onClickEvent(View view) {

        // Without a listener a click returns here, so the menu stays open.
        if (mItemListener == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_community_menu_id_auth:
                mItemListener.onClickIdAuth();
                break;
            case R.id.btn_community_menu_notice:
                mItemListener.onClickNotice();
                break;
            case R.id.btn_community_menu_check_all:
                mItemListener.onClickCheckAll();
                break;
            case R.id.btn_community_menu_dynamic_state:
                mItemListener.onClickDynamicState();
                break;
        }

        // Once a listener is set, every click reaches this line and closes the menu.
        hidden();
    }

    public boolean hasShowing() {
        return mPopupWindow == null ? false : mPopupWindow.isShowing();
    }

    public void show() {
        if (hasShowing()) {
            return;
        }

        // Showing is skipped when the activity is gone or finishing, because its window can no
        // longer host a popup; a null anchor then falls back to the decor view.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (mBindView == null) {
            mBindView = mActivity.getWindow().getDecorView();
        }

        // Offsets of 10 and 5 pixels shift the menu right of and below the anchor's bottom-left
        // corner.
        mPopupWindow.showAsDropDown(mBindView, 10, 5);
    }

    public void hidden() {
        if (mPopupWindow == null) {
            return;
        }

        mPopupWindow.dismiss();
    }

    public void setOnClickMenuItemListener(OnClickMenuItemListener listener) {
        this.mItemListener = listener;
    }

    public interface OnClickMenuItemListener {
        void onClickIdAuth();

        void onClickNotice();

        void onClickCheckAll();

        void onClickDynamicState();
    }
}
