/*
 * Edits the announcement of one group, whose id comes from the 'groupId' extra. initView sends
 * request 56 to load the current notice into the input. The submit button posts the edited text as
 * request 57, and the top-right button, relabelled as delete, posts request 71. onSuccess switches
 * on these codes and parses each response into its own bean. On errorCode "0" it fills the input,
 * or shows a toast and closes the screen; any other code shows the response's msg. Each request
 * carries the group id and the stored user token.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.news.bean.DeleteGroupNoticeBean;
import com.zl5555.zanliao.ui.news.bean.GroupNoticeListBean;
import com.zl5555.zanliao.ui.news.bean.GroupNoticeSuccessBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.util.HashMap;

/**
 * 修改群公告
 */
public class ChangeGroupNoticeActivity extends BaseActivity implements HttpCallBack {

    @Bind(R.id.tv_group_notice_submit)
    TextView tv_group_notice_submit;
    @Bind(R.id.et_group_notice_input)
    EditText et_group_notice_input;
    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;
    @Bind(R.id.tv_edit_pet_save)
    TextView tv_edit_pet_save;

    /**
     * Overwritten in initView by the extra. All three requests send "" + groupId, so a missing
     * extra would be sent as the text "null".
     */
    String groupId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_group_notice;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_edit_pet_middle.setText("编辑群公告");
        tv_edit_pet_save.setVisibility(View.VISIBLE);
        // The shared top-right view is reused as the delete action and tinted with the
        // home_search_top color.
        tv_edit_pet_save.setText("删除");
        tv_edit_pet_save.setTextColor(getResources().getColor(R.color.home_search_top));

        groupId = getIntent().getStringExtra("groupId");

        // Called after groupId is assigned, because the request reads that field.
        getGroupNoticeData();
    }

    private void getGroupNoticeData() {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("groupId", "" + groupId);
        parms.put("token", "" + SP.get(this, SpContent.userToken, ""));
        // Request code 56 tells onSuccess which response this is; with this cache mode a cached
        // response is used if the network request fails.
        HttpUtils.doPost(this, 56, parms, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    private void deleteNotice(){
        HashMap<String, String> parms = new HashMap<>();
        parms.put("groupId", "" + groupId);
        parms.put("token", "" + SP.get(this, SpContent.userToken, ""));
        // Code 71 sends the delete right away when the top-right button is clicked, with only the
        // group id and token.
        HttpUtils.doPost(this, 71, parms, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    private void uploadGroupData() {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("groupId", "" + groupId);
        parms.put("token", "" + SP.get(this, SpContent.userToken, ""));
        // The message is the raw input text; onClick has already refused an empty string before
        // calling this.
        parms.put("message", et_group_notice_input.getText().toString());
        HttpUtils.doPost(this, 57, parms, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int what, String result) {
        switch (what) {
            case 56:
                L.e("??????????? 获取群公告     " + result);
                GroupNoticeListBean groupNoticeListBean = GsonUtil.toObj(result, GroupNoticeListBean.class);
                if (groupNoticeListBean.getErrorCode().equals("0")) {
                    // Replaces anything already in the input with the notice returned by the
                    // server.
                    et_group_notice_input.setText(groupNoticeListBean.getBody().getAnnouncement().getMessage());
                } else {
                    T.show(groupNoticeListBean.getMsg());
                }
                break;
            case 57:
                L.e("?????????? 群公告   " + result);
                GroupNoticeSuccessBean groupNoticeSuccessBean = GsonUtil.toObj(result, GroupNoticeSuccessBean.class);
                if (groupNoticeSuccessBean.getErrorCode().equals("0")) {
                    T.show("编辑成功");
                    // Closing only on success means that after a failure the screen stays open
                    // with the text, so it can be sent again.
                    finish();
                } else {
                    T.show(groupNoticeSuccessBean.getMsg());
                }
                break;
            case 71 :
                L.e("????????  删除群公告   " + result);
                DeleteGroupNoticeBean deleteGroupNoticeBean = GsonUtil.toObj(result, DeleteGroupNoticeBean.class);
                if (deleteGroupNoticeBean.getErrorCode().equals("0")) {
                    T.show("群公告删除成功");
                    finish();
                } else {
                    T.show(deleteGroupNoticeBean.getMsg());
                }
                break;
        }
    }

    @OnClick({R.id.iv_edit_pet_back, R.id.tv_edit_pet_save, R.id.tv_group_notice_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_pet_back:
                finish();
                break;
            case R.id.tv_edit_pet_save :
                deleteNotice();
                break;
            case R.id.tv_group_notice_submit:
                // Only an exact empty string is refused; text made only of spaces passes and is
                // uploaded.
                if(et_group_notice_input.getText().toString().equals("")){
                    T.show("请输入群公告内容");
                }else {
                    uploadGroupData();
                }
                break;
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String error) {

    }
}
