/*
 * Lets the user pick up to three hobbies from a server list and returns the choice to the screen
 * that opened it. initView reads the current selection (positions into the hobby list) and its id
 * and name strings from the intent, shows the count and requests the hobbies. onSuccess builds a
 * four-column grid whose taps update integerList and the counter. Saving turns the chosen
 * positions into comma-joined id and name strings and returns them together with the positions.
 * The back icon and system back return the id and name strings as they stand.
 */
package com.zl5555.zanliao.ui.mine.ui;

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
import com.zl5555.zanliao.ui.login.bean.MineLikeBean;
import com.zl5555.zanliao.ui.mine.adapter.MineHobbyAdapter;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineHobbyActivity extends BaseActivity implements HttpCallBack {

    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;
    @Bind(R.id.tv_edit_pet_save)
    TextView tv_edit_pet_save;
    @Bind(R.id.tv_mine_hobby_number)
    TextView tv_mine_hobby_number;
    @Bind(R.id.rv_mine_hobby_list)
    RecyclerView rv_mine_hobby_list;

    /**
     * Used as the result code for every way this screen closes: save and both back paths alike.
     */
    public static final int PETDETAILACTIVITY_TYPE_WORK = 113;

    MineHobbyAdapter mineHobbyAdapter;

    /**
     * hobbysBeanList holds the hobbies from the server. integerList holds selected positions into
     * that list; it is replaced from the intent in initView and from the adapter after each
     * accepted tap.
     */
    List<MineLikeBean.BodyBean.HobbysBean> hobbysBeanList = new ArrayList<>();
    List<Integer> integerList = new ArrayList<>();

    String id = "";
    String name = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_hobby;
    }

    @Override
    protected void initView() {
        super.initView();

        tv_edit_pet_middle.setText("兴趣爱好");
        tv_edit_pet_save.setVisibility(View.VISIBLE);

        // The caller must put integerList in the intent, since its size is read a few lines below.
        // If hobby_id or hobby_name is absent, id or name becomes null.
        integerList = (List<Integer>) getIntent().getSerializableExtra("integerList");
        id = getIntent().getStringExtra("hobby_id");
        name = getIntent().getStringExtra("hobby_name");

        tv_mine_hobby_number.setText("选择您感兴趣的内容（" + integerList.size() + "/3）");

        getLikeData();
    }

    private void getLikeData() {
        HashMap<String, String> params = new HashMap<>();
        // The hobby list is requested with no parameters, under tag 3.
        HttpUtils.doPost(MineHobbyActivity.this, 3, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int tag, String data) {
        if (tag == 3) {
            L.e("?????????????     感兴趣  " + data);
            MineLikeBean mineLikeBean = GsonUtil.toObj(data, MineLikeBean.class);
            // The adapter is built only on a successful reply, from the server's list and the
            // current selection, so taps are handled only after this point.
            if (mineLikeBean.getErrorCode().equals("0")) {
                hobbysBeanList = mineLikeBean.getBody().getHobbys();
                mineHobbyAdapter = new MineHobbyAdapter(MineHobbyActivity.this, R.layout.item_mine_hobby_list, hobbysBeanList, integerList);
                // Four hobbies are shown per row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(MineHobbyActivity.this, 4);
                rv_mine_hobby_list.setLayoutManager(gridLayoutManager);
                rv_mine_hobby_list.setAdapter(mineHobbyAdapter);
                rv_mine_hobby_list.setNestedScrollingEnabled(false);
                mineHobbyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                        // The tap is applied to the adapter first and checked afterwards. When
                        // getMoreChoice then reports more than three entries, a message is shown
                        // and choiceState(i) is called again for the same position, leaving
                        // integerList and the counter unchanged.
                        mineHobbyAdapter.choiceState(i);

                        if (mineHobbyAdapter.getMoreChoice().size() > 3) {
                            T.show("您最多可选择3项");
                            mineHobbyAdapter.choiceState(i);
                        } else {
                            // Otherwise integerList takes the adapter's selection and the counter
                            // is redrawn, for example showing 2/3 after two picks.
                            integerList = mineHobbyAdapter.getMoreChoice();
                            tv_mine_hobby_number.setText("选择您感兴趣的内容（" + integerList.size() + "/3）");
                        }
                    }
                });
            } else {
                T.show(mineLikeBean.getMsg());
            }
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String tip) {

    }

    @OnClick({R.id.iv_edit_pet_back, R.id.tv_edit_pet_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_pet_save:
                // Saving before the hobby list has loaded does nothing and stays on the screen.
                if (mineHobbyAdapter == null) {
                    break;
                }
                // With nothing picked, the user is asked to choose and the screen stays open.
                if (integerList.size() > 0) {
                    id = "";
                    name = "";
                    // Each position indexes hobbysBeanList, and every id and name is followed by a
                    // comma, the last one included. Two picks therefore give two values, each
                    // ending in a comma.
                    for (int i = 0; i < integerList.size(); i++) {
                        id += hobbysBeanList.get(integerList.get(i)).getId() + ",";
                        name += hobbysBeanList.get(integerList.get(i)).getName() + ",";
                    }
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("name", name);
                    // The list is cast to Serializable to fit the intent extra.
                    intent.putExtra("integerList", (Serializable) integerList);
                    setResult(PETDETAILACTIVITY_TYPE_WORK, intent);
                    finish();
                } else {
                    T.show("请选择兴趣爱好");
                }
                break;
            case R.id.iv_edit_pet_back:
                // Back returns the last id and name, which are the values passed in unless a save
                // rebuilt them, together with the positions passed in.
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("integerList", getIntent().getSerializableExtra("integerList"));
                setResult(PETDETAILACTIVITY_TYPE_WORK, intent);
                finish();
                break;
        }
    }

    /**
     * System back returns the same result as the back icon. It does not call the superclass method
     * and closes the screen with finish instead.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("integerList", getIntent().getSerializableExtra("integerList"));
        setResult(PETDETAILACTIVITY_TYPE_WORK, intent);
        finish();
    }
}
