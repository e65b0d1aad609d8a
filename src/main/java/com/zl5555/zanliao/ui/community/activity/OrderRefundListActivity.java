package com.zl5555.zanliao.ui.community.activity;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.BundleUtils;
import com.zl5555.zanliao.ui.community.fragment.OrderListFragment;

/**
 * <p/>
 * Description: 退款/售后列表
 */
public class OrderRefundListActivity extends BaseToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("退款/售后");
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(BundleUtils.buildParams("refund"));
        // The fragment is added on every initView call. If initView runs again after state
        // restore, a second copy would be stacked in the container.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_fragment_container, fragment).commit();
    }

}
