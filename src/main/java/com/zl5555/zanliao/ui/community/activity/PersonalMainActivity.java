/*
 * Shows the personal main page layout, with no setup beyond the base activity.
 */
package com.zl5555.zanliao.ui.community.activity;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseActivity;

/**个人主页
 */
public class PersonalMainActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_main;
    }
}
