/*
 * Shows the state of the user's identity application for one community, whose id and name come
 * from the launching intent. initView asks the presenter for the status, and onCommunityStatus
 * fills the views and keeps the returned bean. That bean then drives both buttons. Cancelling asks
 * for confirmation in a hint dialog, marks the bean cancelled and sends it back;
 * onAuthUpdateSuccess then closes the page. Altering opens the edit screen for a result and closes
 * this page when the edit succeeds.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.StringUtils;
import com.zl5555.zanliao.ui.community.dialog.HintDialogFragment;
import com.zl5555.zanliao.ui.community.model.IdAuthData;
import com.zl5555.zanliao.ui.community.presenter.CheckIDAuthStatePresenter;
import com.zl5555.zanliao.ui.community.view.CheckIdAuthStateTask;
import com.zl5555.zanliao.util.T;

/**
 * @功能描述 身份认证状态查看页
 */
public class CheckIdAuthStateActivity extends BaseToolbarActivity implements CheckIdAuthStateTask, HintDialogFragment.OnHintClickConfirmListener {
    /**
     * Request code for the edit screen; onActivityResult matches on it to know the edit finished.
     */
    private static final int EDIT_ID_AUTH_REQUEST_CODE = 0x65;
    @Bind(R.id.tv_check_id_auth_state_desc)
    TextView tv_state_desc;
    @Bind(R.id.tv_check_id_auth_state_realName)
    TextView tv_realName;
    @Bind(R.id.tv_check_id_auth_state_phone)
    TextView tv_phone;
    @Bind(R.id.tv_check_id_auth_state_communityName)
    TextView tv_communityName;
    @Bind(R.id.tv_check_id_auth_state_user_desc)
    TextView tv_user_desc;
    @Bind(R.id.layout_check_id_auth_state_refuse_cause)
    LinearLayout layout_refuse_cause;

    private CheckIDAuthStatePresenter mPresenter;

    private String mCommunityId;
    private String mCommunityName;
    /**
     * Stays null until the status reply arrives; both the alter button and the cancel confirmation
     * check it first, so nothing happens before the data loads.
     */
    private IdAuthData.IdAuthBean mIdAuthBean;

    @Override
    protected void initView() {
        super.initView();
        setTitleName("身份认证");

        // These extras are also forwarded to the edit screen, so it opens for the same community.
        mCommunityId = getIntent().getStringExtra("_id");
        mCommunityName = getIntent().getStringExtra("_name");
        tv_communityName.setText(mCommunityName);

        mPresenter = new CheckIDAuthStatePresenter(this, this);
        mPresenter.obtainCommunityStatus(mCommunityId);
    }

    /**
     * One handler serves both buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.btn_check_id_auth_state_cancel_apply, R.id.btn_check_id_auth_state_alter_apply})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_check_id_auth_state_cancel_apply:
                // Cancelling only shows the confirmation here; the actual request is sent from
                // onHintClickConfirm once the user agrees.
                HintDialogFragment hintDialog = new HintDialogFragment();
                hintDialog.setHintMessageContent("取消申请后，申请记录将会被清空");
                hintDialog.showFragment(getSupportFragmentManager());
                break;
            case R.id.btn_check_id_auth_state_alter_apply:
                if (mIdAuthBean != null){
                    Intent intent = new Intent(this,EditIdAuthInfoActivity.class);
                    intent.putExtra("_id",mCommunityId);
                    intent.putExtra("_name",mCommunityName);
                    // Mode flag read by EditIdAuthInfoActivity; this page always passes 2.
                    intent.putExtra("_type",2);
                    accessNextPageResult(intent,EDIT_ID_AUTH_REQUEST_CODE);
                }
                break;
        }
    }

    @Override
    public void onHintClickConfirm() {
        if (mIdAuthBean != null) {
            // The same bean received from the status call is sent back with its cancel flag set to
            // "1", so every other field the server returned goes back unchanged.
            mIdAuthBean.setCancelFlag("1");
            mPresenter.updateCommunityAuthApply(mIdAuthBean);
        }
    }

    @Override
    public void onCommunityStatus(IdAuthData.IdAuthBean bean) {
        if (bean != null) {
            mIdAuthBean = bean;
            String status = bean.getStatus();
            // Status "1" shows a text whose card name is drawn in a different colour; other
            // statuses use plain text from getStatusDescText.
            if (status.equalsIgnoreCase("1")){
                Spanned span = StringUtils.getDifferColorText("认证申请已通过，获得身份标识",bean.getCardName(),"#00D7C8","，快去社区看看吧！");
                tv_state_desc.setText(span);
            }else {
                tv_state_desc.setText(getStatusDescText(status));
            }
            tv_realName.setText(bean.getRealName());
            tv_phone.setText(bean.getPhone());
            tv_user_desc.setText(bean.getApplyReason());
            // The refusal-cause block is visible only for status "0"; every other status hides it.
            layout_refuse_cause.setVisibility(status.equalsIgnoreCase("0")?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void onAuthUpdateSuccess() {
        // The page closes once the cancellation is confirmed.
        T.show("取消成功");
        finish();
    }

    /**
     * Maps "0", "1" and "2" to their descriptions; any other code, including an unknown one from
     * the server, returns an empty string, which leaves the description blank.
     */
    private String getStatusDescText(String code){
        String text = "";
        switch (code){
            case "0":
                text = "认证申请未通过";
                break;
            case "1":
                text = "认证申请已通过，获得身份标识%s，快去社区看看吧";
                break;
            case "2":
                text = "认证申请后台正在审核中";
                break;
        }
        return text;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the edit screen closes this page; a cancelled edit leaves the
        // current status on screen.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case EDIT_ID_AUTH_REQUEST_CODE:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_id_auth_state;
    }
}
