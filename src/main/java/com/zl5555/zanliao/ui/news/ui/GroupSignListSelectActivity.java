/*
 * Lets the user pick up to two group tags from a server list and returns them to the caller.
 * initView reads the caller's earlier picks as adapter positions, then posts request 80. Its reply
 * arrives in onSuccess, which builds a four-column grid whose taps toggle tags and keep at most
 * two. Save turns the chosen positions into a comma-joined id string and a name list, then
 * finishes with result code 114. Back, by icon or system key, finishes with the same code but
 * hands back the caller's own positions.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.news.adapter.GroupSignListAdapter;
import com.zl5555.zanliao.ui.news.bean.GroupSignListBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupSignListSelectActivity extends BaseActivity implements HttpCallBack {
    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;
    @Bind(R.id.tv_edit_pet_save)
    TextView tv_edit_pet_save;
    @Bind(R.id.tv_mine_hobby_number)
    TextView tv_mine_hobby_number;
    @Bind(R.id.rv_mine_hobby_list)
    RecyclerView rv_mine_hobby_list;
    /**
     * Replaced by the tags from the reply; the positions in integerList index into this list, so
     * they only resolve once it is loaded.
     */
    List<GroupSignListBean.BodyBean.TagsBean> hobbysBeanList = new ArrayList<>();
    GroupSignListAdapter groupSignListAdapter;
    String id = "";
    /**
     * Positions of the chosen tags: first the caller's extra, then the adapter's current choice
     * after each accepted tap.
     */
    List<Integer> integerList = new ArrayList<>();
    List<String> nameList = new ArrayList<>();
    public static final int PETDETAILACTIVITY_TYPE_SIGN = 114;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_sign_list_select;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_edit_pet_middle.setText("群标签");
        tv_edit_pet_save.setVisibility(View.VISIBLE);
        integerList = (List<Integer>) getIntent().getSerializableExtra("integerList");
        getGroupSelectData();
    }

    /**
     * 获取群标签数据
     */
    private void getGroupSelectData() {
        Map<String, String> param = new HashMap<>();
        // The parameter map is empty; with REQUEST_FAILED_READ_CACHE the network is asked first
        // and a cached reply is used if the request fails.
        HttpUtils.doPost(this, 80, param, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int actionId, String json) {
        signListBeanBackData(actionId, json);
    }

    /**
     * 获取群标签数据返回
     *
     * @param actionId
     * @param json
     */
    private void signListBeanBackData(int actionId, String json) {
        if (actionId == 80) {
            L.e("??????????     群标签" + json);
            GroupSignListBean groupSignListBean = GsonUtil.toObj(json, GroupSignListBean.class);
            // Only error code "0" counts as success; any other code passes the server's msg to
            // T.show and no adapter is set, so the grid stays empty.
            if (groupSignListBean.getErrorCode().equals("0")) {
                hobbysBeanList = groupSignListBean.getBody().getTags();
                // The adapter receives the caller's positions together with the tags, and its
                // choice list is what the click handler reads back.
                groupSignListAdapter = new GroupSignListAdapter(this, R.layout.item_mine_hobby_list, hobbysBeanList, integerList);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
                rv_mine_hobby_list.setLayoutManager(gridLayoutManager);
                rv_mine_hobby_list.setAdapter(groupSignListAdapter);
                rv_mine_hobby_list.setNestedScrollingEnabled(false);
                groupSignListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        groupSignListAdapter.choiceState(position);
                        // choiceState is applied first and the count checked afterwards; a count
                        // above two makes a second choiceState call on the same position, which
                        // undoes the tap. With two chosen, a tap on a third gives three, so T.show
                        // runs and the choice drops back to two.
                        if (groupSignListAdapter.getMoreChoice().size() > 2) {
                            T.show("您最多可选择2项");
                            groupSignListAdapter.choiceState(position);
                        } else {
                            // 选择多项多标签结果
                            integerList = groupSignListAdapter.getMoreChoice();
                            // Shows the accepted count against the limit of two, for example (1/2)
                            // after the first tap.
                            tv_mine_hobby_number.setText("选择您的群组标签（"+integerList.size()+"/2）");
                        }
                    }
                });
            }else {
                T.show(groupSignListBean.getMsg());
            }
        }
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @OnClick({R.id.iv_edit_pet_back, R.id.tv_edit_pet_save})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back hands back an empty id and the positions the caller sent, so the caller keeps its
            // previous tag choice.
            case R.id.iv_edit_pet_back: // 退出
                Intent intents = new Intent();
                intents.putExtra("id", id);
                intents.putExtra("name", (Serializable) nameList);
                intents.putExtra("integerList", getIntent().getSerializableExtra("integerList"));
                setResult(PETDETAILACTIVITY_TYPE_SIGN, intents);
                finish();
                break;
            case R.id.tv_edit_pet_save: // 保存
                // With no positions chosen nothing is returned and the activity stays open.
                if (integerList.size() > 0) {
                    // id is rebuilt from scratch; each chosen tag adds its id and a comma, so tag
                    // ids 5 and 9 give "5,9," with the trailing comma kept.
                    id = "";
                    for (int i = 0; i < integerList.size(); i++) {
                        id = id + hobbysBeanList.get(integerList.get(i)).getId() + ",";
                        nameList.add(hobbysBeanList.get(integerList.get(i)).getName());
                    }
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("name", (Serializable) nameList);
                    // The positions go back too, so passing them in again as the integerList extra
                    // restores the same selection.
                    intent.putExtra("integerList", (Serializable) integerList);
                    setResult(PETDETAILACTIVITY_TYPE_SIGN, intent);
                    finish();
                } else {
                    T.show("请选择您的群组标签");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same result as the back icon, so the system back key also closes the screen with result
        // code 114.
        Intent intents = new Intent();
        intents.putExtra("id", id);
        intents.putExtra("name", (Serializable) nameList);
        intents.putExtra("integerList", getIntent().getSerializableExtra("integerList"));
        setResult(PETDETAILACTIVITY_TYPE_SIGN, intents);
        finish();
    }
}
