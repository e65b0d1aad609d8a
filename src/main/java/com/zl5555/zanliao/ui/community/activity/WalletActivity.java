/*
 * Shows the wallet's cash balance and gold count and opens the recharge, withdrawal and detail
 * screens. initView asks the presenter for wallet data. The data arrives in onWalletIndex, which
 * fills both text views and caches the balance. The activity also registers with the default
 * EventBus: a payment or withdrawal success event makes it request the data again, and onDestroy
 * unregisters it.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.community.model.WalletData;
import com.zl5555.zanliao.ui.community.presenter.WalletPresenter;
import com.zl5555.zanliao.ui.community.view.WalletTask;

import de.greenrobot.event.EventBus;

public class WalletActivity extends BaseToolbarActivity implements WalletTask {

    @Bind(R.id.tv_wallet_balance_count)
    TextView mTvBalance;
    @Bind(R.id.tv_wallet_gold_count)
    TextView mTvGoldCount;

    private WalletPresenter mPresenter;
    /**
     * Last balance received, which is passed to the withdrawal screen; it stays "0" until the
     * first response arrives.
     */
    private String mAccountBalance = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleName("钱包");
        setDivideLineShow(true);

        mPresenter = new WalletPresenter(this, this);
        mPresenter.obtainWalletIndexData();

        // Paired with the unregister in onDestroy; without that, the bus would keep a reference to
        // the destroyed activity and keep calling it.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.btn_wallet_balance_recharge, R.id.btn_wallet_balance_extract, R.id.btn_wallet_cost_bill
            , R.id.btn_wallet_gold_obtain, R.id.btn_wallet_gold_details})
    public void onClickEvent(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_wallet_balance_recharge:
                accessNextPage(BalanceRechargeActivity.class);
                break;
            case R.id.btn_wallet_balance_extract:
                // The withdrawal screen receives the cached balance as the "_data" extra, so it
                // sees whatever onWalletIndex last stored.
                intent = new Intent(this, BalanceExtractActivity.class);
                intent.putExtra("_data", mAccountBalance);
                accessNextPage(intent);
                break;
            case R.id.btn_wallet_cost_bill:
                accessNextPage(RechargeDetailsActivity.class);
                break;

            case R.id.btn_wallet_gold_obtain:
                accessNextPage(InvitationFriendActivity.class);
                break;
            case R.id.btn_wallet_gold_details:
                accessNextPage(GoldTransactDetailsActivity.class);
                break;
        }
    }

    @Override
    public void onWalletIndex(WalletData.WalletBean walletBean) {
        String balance = walletBean.getBalance();
        // A missing balance shows as "0.0" and missing gold as "0"; the withdrawal screen also
        // receives this fallback value.
        if(balance == null || balance.isEmpty())
            balance = "0.0";
        mAccountBalance = balance;
        mTvBalance.setText(balance);

        String gold = walletBean.getGolden();
        if(gold == null || gold.isEmpty())
            gold = "0";
        mTvGoldCount.setText(gold);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted EventData. Only the three success
     * keys, compared case-insensitively, trigger a reload.
     */
    public void onEventMainThread(EventData event) {
        if (event.getKey().equalsIgnoreCase("wxPaySuc") || event.getKey().equalsIgnoreCase("AliPaySuc")
                || event.getKey().equalsIgnoreCase("ExtractSuc")) {
            mPresenter.obtainWalletIndexData();
        }
    }
}
