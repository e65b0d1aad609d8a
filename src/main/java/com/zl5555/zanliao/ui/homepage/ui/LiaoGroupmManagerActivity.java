/*
 * Lets a group manager change three group settings: one on/off switch per flag and a join mode
 * picked from a dialog. initView loads the current values from intent extras, so each change can
 * resend the others unchanged. Every change updates its flag, its value string and its switch
 * image together, then posts all three values with request code 54. The member row opens the
 * member management screen for the same group.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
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
import com.zl5555.zanliao.ui.news.ui.GroupPeopleManagerActivity;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import java.util.HashMap;

public class LiaoGroupmManagerActivity extends BaseActivity implements HttpCallBack {

    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;

    @Bind(R.id.iv_group_manager_jinyan)
    ImageView iv_group_manager_jinyan;
    @Bind(R.id.iv_group_manager_yinshen)
    ImageView iv_group_manager_yinshen;
    /**
     * Each flag must match its string below ("1" when true, "2" when false); onClick changes both
     * together along with the image.
     */
    boolean jinyan = false;
    boolean yinshen = false;
    String groupId = "";
    /**
     * "1" means on and "2" means off; initView sets these and the flags above from the group's
     * current settings.
     */
    String isAllow = "2";
    String invisibility = "2";

    @Bind(R.id.tv_group_manager_select)
    TextView tv_group_manager_select;
    /**
     * The group's join mode; empty only when the group detail gave none, until the dialog picks one.
     */
    String type = "";
    /**
     * This "id" extra is the value sent to the server under the "groupId" key and passed on to the
     * member screen; the "groupId" extra is read but not sent.
     */
    String id = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_liao_groupm_manager;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_edit_pet_middle.setText("群管理");
        groupId = getIntent().getStringExtra("groupId");
        id = getIntent().getStringExtra("id");
        // Starts from the group's settings, so a change posts the others as they are.
        jinyan = "1".equals(getIntent().getStringExtra("isAllow"));
        yinshen = "1".equals(getIntent().getStringExtra("invisibility"));
        isAllow = jinyan ? "1" : "2";
        invisibility = yinshen ? "1" : "2";
        iv_group_manager_jinyan.setImageResource(jinyan ? R.drawable.icon_group_manager_switch : R.drawable.icon_group_manager_switch_no);
        iv_group_manager_yinshen.setImageResource(yinshen ? R.drawable.icon_group_manager_switch : R.drawable.icon_group_manager_switch_no);
        // getStringExtra returns null for a missing extra, so it is normalised to "" before
        // isEmpty and equals are called on it.
        type = getIntent().getStringExtra("type") == null ? "" : getIntent().getStringExtra("type");
        if (!type.isEmpty()) {
            // "1" shows the review-required label and any other non-empty value shows the
            // direct-join label; empty keeps the layout's text.
            tv_group_manager_select.setText(type.equals("1") ? "需群主或管理员审核" : "无需审核直接进群");
        }
    }

    /**
     * Sends the complete settings set rather than just the changed one, so the fields must hold
     * the current state before each call.
     */
    private void chageGroupData() {
        HashMap<String, String> map = new HashMap<String, String>();
        // Prefixing "" makes the stored token a String for the map; it falls back to "" when none
        // is saved.
        map.put("token", "" + SP.get(LiaoGroupmManagerActivity.this, SpContent.userToken, ""));
        map.put("groupId", id);
        map.put("isAllow", isAllow);
        map.put("invisibility", invisibility);
        map.put("type", type);
        // Request code 54 is the only one onSuccess handles.
        HttpUtils.doPost(LiaoGroupmManagerActivity.this, 54, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, LiaoGroupmManagerActivity.this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String msg) {

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        if (requestCode == 54) {
            EditMineNickBean dismissGroupBean = GsonUtil.toObj(response, EditMineNickBean.class);
            // Success is silent; a non-zero error code only shows the server's message, and the
            // switches keep what the user chose.
            if (!dismissGroupBean.getErrorCode().equals("0")) {
                T.show(dismissGroupBean.getMsg());
            }
        }
    }


    @OnClick({R.id.iv_group_manager_jinyan, R.id.iv_group_manager_yinshen, R.id.rl_group_manager_yaoqing, R.id.iv_edit_pet_back, R.id.rl_group_manager_member})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_pet_back:
                finish();
                break;
            case R.id.iv_group_manager_jinyan:
                // For example, with the switch off a tap sets isAllow to "1", jinyan to true and
                // shows the on image. The post then carries isAllow "1" with the current
                // invisibility and type.
                if (jinyan) {
                    isAllow = "2";
                    jinyan = false;
                    iv_group_manager_jinyan.setImageResource(R.drawable.icon_group_manager_switch_no);
                } else {
                    isAllow = "1";
                    jinyan = true;
                    iv_group_manager_jinyan.setImageResource(R.drawable.icon_group_manager_switch);
                }
                // The post comes after the update so the request carries the new value.
                chageGroupData();
                break;
            case R.id.iv_group_manager_yinshen:
                if (yinshen) {
                    invisibility = "2";
                    yinshen = false;
                    iv_group_manager_yinshen.setImageResource(R.drawable.icon_group_manager_switch_no);
                } else {
                    invisibility = "1";
                    yinshen = true;
                    iv_group_manager_yinshen.setImageResource(R.drawable.icon_group_manager_switch);
                }
                // The same toggle-then-post order as above, for invisibility.
                chageGroupData();
                break;
            case R.id.rl_group_manager_yaoqing:
                String[] sites = {"需要群主或管理员审核", "无需审核直接进群"};
                AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
                builder3.setTitle("请选择入群方式");
                builder3.setItems(sites, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped item's index: 0 sets type "1" (review required) and
                        // 1 sets type "2" (direct join), matching the labels initView uses.
                        if (which == 0) {
                            type = "1";
                            tv_group_manager_select.setText("需群主或管理员审核");
                        } else {
                            type = "2";
                            tv_group_manager_select.setText("无需审核直接进群");
                        }
                        // The post happens only after an item is picked; dismissing the dialog
                        // sends nothing and leaves type unchanged.
                        chageGroupData();
                    }
                });
                builder3.show();
                break;
            case R.id.rl_group_manager_member:
                // The member screen gets the same id that is posted as groupId.
                startActivity(new Intent(LiaoGroupmManagerActivity.this, GroupPeopleManagerActivity.class)
                        .putExtra("id", id));
                break;
        }
    }
}
