/*
 * Shows a list of jobs fetched from the server and returns the user's chosen ones to the caller.
 * initView reads the current id, name and selected positions from the launch intent, then requests
 * the list. onSuccess builds the adapter with those positions, and each item tap lets the adapter
 * update the selection, which is read back into integerList. Save turns the selected positions
 * into comma-joined ids and names and finishes with them. Back returns the values the screen was
 * launched with.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zl5555.zanliao.ui.mine.adapter.MineWorkListAdapter;
import com.zl5555.zanliao.ui.mine.bean.MineWorkListBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineWorkActivity extends BaseActivity implements HttpCallBack {

    /**
     * Result code passed to setResult on every exit path, whether saving or going back.
     */
    public static final int PETDETAILACTIVITY_TYPE_HOBBY = 0x72;

    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;
    @Bind(R.id.tv_edit_pet_save)
    TextView tv_edit_pet_save;
    @Bind(R.id.rv_mine_work_list)
    RecyclerView rv_mine_work_list;

    List<MineWorkListBean.BodyBean.JobsBean> workListBean = new ArrayList<>();
    MineWorkListAdapter mineWorkListAdapter;
    /**
     * Positions in workListBean that are selected. It is replaced by the launch extra in initView
     * and by the adapter's list after each tap.
     */
    List<Integer> integerList = new ArrayList<>();
    String id = "";
    String name = "";

    @Override
    protected void initView() {
        super.initView();
        tv_edit_pet_middle.setText("职业");
        tv_edit_pet_save.setText("保存");
        tv_edit_pet_save.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("work_id");
        name = getIntent().getStringExtra("work_name");
        integerList = (List<Integer>) getIntent().getSerializableExtra("integerList");
        getWorkList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_work;
    }

    private void getWorkList() {
        HashMap<String, String> map = new HashMap<>();
        // Request code 70 is what onSuccess switches on to recognise this response; the map is
        // sent empty.
        HttpUtils.doPost(
                this,
                70,
                map,
                CacheMode.REQUEST_FAILED_READ_CACHE,
                true,
                this);
    }

    @Override
    public void onSuccess(int mRequestCode, String result) {
        switch (mRequestCode) {
            case 70:
                L.e("????????职位     " + result);
                MineWorkListBean mineWorkBean = GsonUtil.toObj(result, MineWorkListBean.class);
                if (mineWorkBean.getErrorCode().equals("0")) {
                    workListBean = mineWorkBean.getBody().getJobs();
                    // The adapter receives integerList so that positions selected before launch
                    // can show as chosen when the list first appears.
                    mineWorkListAdapter = new MineWorkListAdapter(this, R.layout.item_mine_work_list, workListBean, integerList);
                    rv_mine_work_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    rv_mine_work_list.setAdapter(mineWorkListAdapter);
                    rv_mine_work_list.setNestedScrollingEnabled(false);
                    mineWorkListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The adapter's selection is reset and then set from the tapped
                            // position, and the adapter's result replaces integerList so that save
                            // reads the latest choice.
                            mineWorkListAdapter.setFalse();
                            mineWorkListAdapter.choiceState(position);
                            integerList = mineWorkListAdapter.getMoreChoice();
                        }
                    });
                } else {
                    T.show(mineWorkBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String msg) {

    }

    @OnClick({R.id.iv_edit_pet_back, R.id.tv_edit_pet_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_pet_back:
                Intent data = new Intent();
                data.putExtra("id", id);
                data.putExtra("name", name);
                // Returns the selection list the activity was launched with rather than the edited
                // one, so leaving by back keeps the caller's earlier choice; onBackPressed does
                // the same.
                data.putExtra("integerList", getIntent().getSerializableExtra("integerList"));
                setResult(PETDETAILACTIVITY_TYPE_HOBBY, data);
                finish();
                break;
            case R.id.tv_edit_pet_save:
                // Until the job list has loaded, positions cannot be resolved, so saving hands back
                // the current values just as back does.
                if (workListBean.isEmpty()) {
                    onBackPressed();
                    break;
                }
                // Each position indexes workListBean, and every id and name is followed by a
                // comma. With positions [2, 0] and ids a, b, c the result is c,a, with a trailing
                // comma.
                if (integerList.size() > 0) {
                    id = "";
                    name = "";
                    for (int i = 0; i < integerList.size(); i++) {
                        id = id + workListBean.get(integerList.get(i)).getId() + ",";
                        name = name + workListBean.get(integerList.get(i)).getName() + ",";
                    }
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("name", name);
                    intent.putExtra("integerList", (Serializable) integerList);
                    setResult(PETDETAILACTIVITY_TYPE_HOBBY, intent);
                    finish();
                } else {
                    // With the list loaded but nothing selected, the screen stays open and shows a
                    // prompt instead.
                    T.show("请选择您的职位");
                }
                break;
        }
    }

    /**
     * The system back key returns the same unchanged data as the back image.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("id", id);
        data.putExtra("name", name);
        data.putExtra("integerList", getIntent().getSerializableExtra("integerList"));
        setResult(PETDETAILACTIVITY_TYPE_HOBBY, data);
        finish();
    }
}
