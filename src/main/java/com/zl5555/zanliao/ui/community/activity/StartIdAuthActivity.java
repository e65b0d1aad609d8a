/*
 * Shows the identity-auth explanation and forwards to the edit page, closing itself when that page
 * reports success. The incoming extras pass through unchanged, so whatever the caller supplied
 * reaches the edit page.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;

/**
 * 发起身份认证
 */
public class StartIdAuthActivity extends BaseToolbarActivity {

    /**
     * This is the request code that onActivityResult matches to recognise the edit page's result.
     */
    private static final int EDIT_ID_AUTH_REQUEST_CODE = 0x65;

    @Bind(R.id.tv_start_id_auth_case)
    TextView mTvIdAuthCase;

    private String mCommunityId;
    private String mCommunityName;

    @Override
    protected void initView() {
        super.initView();
        setTitleName("身份认证");

        // The text is built as HTML so that Html.fromHtml below renders the bold headings and line
        // breaks.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<b>").append("为什么要身份认证？").append("</b><br/>")
                .append("认证成功后在聊天室与社区动态中会显示身份标识。<br/><br/>");
        stringBuffer.append("<b>").append("怎样进行身份认证？").append("</b><br/>")
                .append("1.输入想要认证的身份说明。<br/>")
                .append("2.上传与身份相符的资料。<br/><br/>");
        stringBuffer.append("<b>").append("管理员有什么权限？").append("</b><br/>")
                .append("申请管理员通过后可以在社区发布公告。");

        mTvIdAuthCase.setText(Html.fromHtml(stringBuffer.toString()));
    }

    @OnClick({R.id.btn_start_id_auth_enter})
    public void onClickEvent() {
        Intent intent = new Intent(this, EditIdAuthInfoActivity.class);
        // Copies every extra of the intent that opened this page, so the edit page receives the
        // same data without this page reading it.
        intent.putExtras(getIntent());
        accessNextPageResult(intent, EDIT_ID_AUTH_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves this page open. Only a successful return for the edit request
        // closes it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EDIT_ID_AUTH_REQUEST_CODE) {
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_id_auth;
    }
}
