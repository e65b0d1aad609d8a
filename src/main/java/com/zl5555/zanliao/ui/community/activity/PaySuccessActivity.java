/*
 * Shows the payment success screen from activity_pay_success, with only the base toolbar setup.
 */
package com.zl5555.zanliao.ui.community.activity;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;

/**支付成功
 */
public class PaySuccessActivity extends BaseToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView() {
        super.initView();
    }
}
