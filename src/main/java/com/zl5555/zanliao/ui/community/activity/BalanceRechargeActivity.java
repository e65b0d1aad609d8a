/*
 * Lets the user pick a recharge amount and opens a payment dialog for it. The presenter loads
 * preset amounts, and onRechargeDataList selects the first one and adds an "other amount" entry at
 * the end of a three-column grid. onItemClick moves the highlight, and selecting the last entry
 * shows the text field and clears the chosen preset. The confirm button passes either the chosen
 * preset or a bean built from the typed amount to RechargePayDialogFragment.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.adapter.RechargeMoneyChoseAdapter;
import com.zl5555.zanliao.ui.community.dialog.RechargePayDialogFragment;
import com.zl5555.zanliao.ui.community.model.RechargePriceData;
import com.zl5555.zanliao.ui.community.presenter.BalanceRechargePresenter;
import com.zl5555.zanliao.ui.community.view.RechargePriceDataTask;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额充值
 */
public class BalanceRechargeActivity extends BaseToolbarActivity implements RechargePriceDataTask, BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.recyclerView_balance_recharge_chose)
    RecyclerView mRecyclerView;
    @Bind(R.id.et_balance_recharge_other_money)
    EditText mEtOtherMoney;

    private BalanceRechargePresenter mPresenter;

    private RechargeMoneyChoseAdapter mChoseAdapter;

    private List<RechargePriceData.RechargeBean> mDataList;

    /**
     * The preset that confirm will pay; null while the "other amount" entry is selected.
     */
    private RechargePriceData.RechargeBean mRechargeMoneyBean;

    /**
     * Index of the highlighted grid item, which onItemClick uses to unselect the old item.
     */
    private int mChosePosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_recharge;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleName("充值");

        // Hidden until the "other amount" entry is picked.
        mEtOtherMoney.setVisibility(View.GONE);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        mDataList = new ArrayList<>();
        mChoseAdapter = new RechargeMoneyChoseAdapter(R.layout.adapter_balance_recharge_item, mDataList);
        mChoseAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mChoseAdapter);

        mPresenter = new BalanceRechargePresenter(this, this);
        mPresenter.obtainRechargePriceData();
    }


    @OnClick({R.id.btn_balance_recharge_now_enter})
    public void onClickEvent(View view){

        RechargePriceData.RechargeBean rechargeBean = mRechargeMoneyBean;
        if (rechargeBean == null) {
            // With no preset chosen and an empty visible field, the user gets a toast and no
            // dialog opens.
            if (mEtOtherMoney.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mEtOtherMoney.getText())) {
                T.show("请输入充值金额");
            } else {
                // The typed text is passed on as it is; this method does no numeric check.
                String price = mEtOtherMoney.getText().toString();
                // The bean is built on each tap of the button, so the current text is always
                // used.
                rechargeBean = new RechargePriceData.RechargeBean(price);
            }
        }

        if (rechargeBean != null) {
            RechargePayDialogFragment fragment = new RechargePayDialogFragment();
            fragment.setRechargeBean(rechargeBean);
            fragment.showFragment(getSupportFragmentManager());
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The last item is always the "other amount" entry added in onRechargeDataList.
        int otherPosition = mDataList.size() - 1;

        RechargePriceData.RechargeBean bean = mDataList.get(position);

        if (position == otherPosition) {
            mRechargeMoneyBean = null;
            mEtOtherMoney.setVisibility(View.VISIBLE);
        }else {
            mRechargeMoneyBean = bean;
            // Choosing a preset clears any typed amount.
            mEtOtherMoney.setText("");
            mEtOtherMoney.setVisibility(View.GONE);
        }

        // Flags change only when the selection moves; tapping item 2 while item 0 is selected
        // unselects 0, selects 2 and redraws the grid.
        if (mChosePosition != position) {
            mDataList.get(mChosePosition).setSelected(false);
            bean.setSelected(true);

            mChoseAdapter.notifyDataSetChanged();

            mChosePosition = position;
        }
    }

    @Override
    public void onRechargeDataList(List<RechargePriceData.RechargeBean> dataList) {

        if (dataList != null) {

            mDataList.clear();

            mChosePosition = 0;
            // The first preset is marked selected before the extra entry is added.
            dataList.get(mChosePosition).setSelected(true);

            // Added to the list the presenter passed in, at the end, so its index matches
            // otherPosition in onItemClick.
            dataList.add(new RechargePriceData.RechargeBean("其他金额"));

            // The first preset is chosen by default, so confirm works before any tap.
            mRechargeMoneyBean = dataList.get(mChosePosition);

            mDataList.addAll(dataList);

            mChoseAdapter.notifyDataSetChanged();
        }

    }
}
