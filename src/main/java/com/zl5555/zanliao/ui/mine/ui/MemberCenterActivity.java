/*
 * Member center screen that loads activity_member_center and, in initView, sets
 * tv_edit_pet_middle's text to the member center title.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.widget.TextView;

import butterknife.Bind;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseActivity;

public class MemberCenterActivity extends BaseActivity {
    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;
    String aliPayResult = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_edit_pet_middle.setText("会员中心");
    }
}
