/*
 * Shows a list of group categories fetched from the server and hands the chosen one back to the
 * caller as an activity result. initView sets the title and issues request code 23; onSuccess
 * parses the reply, then either builds the adapter and list or shows the server message. Tapping a
 * row, the back icon or the system back key each finish with result code 113, carrying category_id
 * and category_name, which are empty strings when nothing was chosen.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.news.adapter.AddGroupListAdapter;
import com.zl5555.zanliao.ui.news.bean.GetGroupTypeBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.util.HashMap;
import java.util.Map;

public class SelectGroupTypeActivity extends BaseActivity implements HttpCallBack {
    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;
    @Bind(R.id.rv_add_group_list)
    RecyclerView rv_add_group_list;
    AddGroupListAdapter addGroupListAdapter;
    /**
     * Passed to setResult as the result code on each of the three exits, so the caller tells a
     * pick from a cancel only by whether the extras are empty.
     */
    public static final int PETDETAILACTIVITY_TYPE_TYPE = 113;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_group_type;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_edit_pet_middle.setText("选择群分类");
        getSelecttype();
    }

    private void getSelecttype() {
        Map<String, String> map = new HashMap<>();
        // Sends a GET with no parameters for request 23, with this activity as callback; with
        // REQUEST_FAILED_READ_CACHE a failed network request falls back to a cached reply.
        HttpUtils.doGet(this, 23, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String errorMessage) {

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        if (requestCode == 23) {
            L.e("??????????????    群分类   " + response);
            GetGroupTypeBean getGroupTypeBean = GsonUtil.toObj(response, GetGroupTypeBean.class);
            // Only the string "0" counts as success; any other error code shows the server message
            // and leaves the list without an adapter.
            if (getGroupTypeBean.getErrorCode().equals("0")) {
                addGroupListAdapter = new AddGroupListAdapter(this, R.layout.item_add_group_select_list, getGroupTypeBean.getBody().getGrouptype());
                rv_add_group_list.setLayoutManager(new LinearLayoutManager(this,LinearLayout.VERTICAL,false));
                rv_add_group_list.setAdapter(addGroupListAdapter);
                rv_add_group_list.setNestedScrollingEnabled(false);
                addGroupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent();
                        // The position is read against the same parsed category list the adapter
                        // was built from, so the tapped row and the returned extras stay aligned.
                        intent.putExtra("category_id", getGroupTypeBean.getBody().getGrouptype().get(position).getId());
                        intent.putExtra("category_name", getGroupTypeBean.getBody().getGrouptype().get(position).getName());
                        setResult(PETDETAILACTIVITY_TYPE_TYPE, intent);
                        finish();
                    }
                });
            } else {
                T.show(getGroupTypeBean.getMsg());
            }
        }
    }

    @OnClick({R.id.iv_edit_pet_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_edit_pet_back:
                Intent intent = new Intent();
                intent.putExtra("category_id", "");
                intent.putExtra("category_name", "");
                setResult(PETDETAILACTIVITY_TYPE_TYPE, intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("category_id", "");
        intent.putExtra("category_name", "");
        setResult(PETDETAILACTIVITY_TYPE_TYPE, intent);
        finish();
    }
}
