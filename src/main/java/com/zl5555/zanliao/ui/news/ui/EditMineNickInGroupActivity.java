/*
 * Lets a group member change their nickname in a group. initView reads groupId and isAdmin from
 * the intent, titles the screen and keeps the save button disabled until the input holds text.
 * Tapping save posts the group id, the stored user id, an admin flag, the nickname and the stored
 * token under request code 53. onSuccess handles that code by parsing the JSON reply. It closes
 * the screen on error code "0" and otherwise shows the server message so the user can retry.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.text.Editable;
import android.text.TextWatcher;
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
import com.zl5555.zanliao.ui.news.bean.EditMineNickBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.util.HashMap;

/*
* 编辑 我的昵称 界面
*
* */
public class EditMineNickInGroupActivity extends BaseActivity implements HttpCallBack{
    @Bind(R.id.tv_edit_pet_save)
    TextView tv_edit_pet_save;
    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;
    @Bind(R.id.et_mine_nick_group_input)
    EditText et_mine_nick_group_input;

//    字符串-- 群 id
    String groupId = "";
    /**
     * Raw string from the isAdmin extra; SettingMianData turns it into the flag actually sent.
     */
    String isAdmin = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_mine_nick_in_group;
    }

    @Override
    protected void initView() {
        super.initView();

        groupId = getIntent().getStringExtra("groupId");
        isAdmin = getIntent().getStringExtra("isAdmin");

        tv_edit_pet_save.setVisibility(View.VISIBLE);

        tv_edit_pet_middle.setText("群昵称");

        tv_edit_pet_save.setTextColor(getResources().getColor(R.color.white));
        // Save starts grey and non-clickable. Only the watcher below switches it, changing
        // background and clickability together.
        tv_edit_pet_save.setBackgroundResource(R.drawable.group_add_not_select);
        tv_edit_pet_save.setClickable(false);
        et_mine_nick_group_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length alone decides, so even one space enables save; deleting back to empty
                // disables it.
                if (s.length()>0){
                    tv_edit_pet_save.setBackgroundResource(R.drawable.group_add_select);
                    tv_edit_pet_save.setClickable(true);
                }else {
                    tv_edit_pet_save.setBackgroundResource(R.drawable.group_add_not_select);
                    tv_edit_pet_save.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.iv_edit_pet_back,  R.id.tv_edit_pet_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_pet_back:

                finish();

                break;
            case R.id.tv_edit_pet_save:

                SettingMianData();

                break;
        }

    }

    //    修改群昵称
    private void SettingMianData() {
        HashMap<String, String> requestParams = new HashMap<>();
        // "0" 或 "1" 时传 "1"，其余传 "0"
        String adminFlag = !isAdmin.equals("0") && !isAdmin.equals("1") ? "0" : "1";
        //        群id
        requestParams.put("groupId", "" + groupId);
        //   用户id
        requestParams.put("userId", ""+SP.get(this, SpContent.userId, ""));

        requestParams.put("isAdmin", adminFlag);
        // The nickname is sent exactly as typed, spaces included.
        requestParams.put("nickname", et_mine_nick_group_input.getText().toString());

//        用户token
        requestParams.put("token", ""+SP.get(this, SpContent.userToken, ""));

        // 53 tags this request; onSuccess ignores replies carrying any other code.
        HttpUtils.doPost(this, 53, requestParams, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }


    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int code, String result) {
        if (code == 53){
            L.e("?????????   群昵称       "+result);
            EditMineNickBean editMineNickBean = GsonUtil.toObj(result, EditMineNickBean.class);
            // Error code "0" is the only success case, where the screen toasts and finishes. Any
            // other code leaves the screen open with the server message.
            if (editMineNickBean.getErrorCode().equals("0")){
                T.show("昵称修改成功");
                finish();
            }else {
                T.show(editMineNickBean.getMsg());
            }

        }
    }

    @Override
    public void showErrorMessage(String message) {

    }


}
