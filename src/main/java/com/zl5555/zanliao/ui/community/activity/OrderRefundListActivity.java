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
        // The fragment is added only when the container is empty, so after state
        // restore the restored copy is kept and no second copy is stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container) == null) {
            OrderListFragment fragment = new OrderListFragment();
            fragment.setArguments(BundleUtils.buildParams("refund"));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_container, fragment).commit();
        }
    }

}
