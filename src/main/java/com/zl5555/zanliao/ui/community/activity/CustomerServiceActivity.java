/*
 * Shows the service text and a phone number from the layout; the button opens the dialer with that
 * number, leaving the user to place the call.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;

/**
 * 联系客服：服务说明、服务时间与客服电话；按钮把电话号码带到拨号界面。
 */
public class CustomerServiceActivity extends BaseToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("联系客服");
        TextView phoneView = findViewById(R.id.tv_customer_service_phone);
        findViewById(R.id.btn_customer_service_call).setOnClickListener(v -> {
            // The number is read when the button is tapped, with hyphens removed, so "12-34" dials
            // "1234".
            String phone = phoneView.getText().toString().replace("-", "");
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        });
    }
}
