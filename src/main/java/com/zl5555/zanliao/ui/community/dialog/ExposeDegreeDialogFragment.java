/*
 * Lets the user pick a price tier and pay for it. On view creation it selects the first pay way,
 * builds a four-column grid of tiers and asks ExposeDegreePresenter for them. onRechargeDataList
 * then fills the grid and preselects the first tier. Tapping a tier moves the selection and
 * updates the description text. The buy button sends the selected tier's real price and id through
 * PayOrderVipPresenter by the chosen pay way. Order data that comes back starts a payment task,
 * and a balance payment or a reported pay success shows "支付成功" through T.show and closes the
 * dialog.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.dialog.NeatCenterDialogFragment;
import com.zl5555.zanliao.pay.AliPay;
import com.zl5555.zanliao.pay.AliPayBean;
import com.zl5555.zanliao.pay.WechatPay;
import com.zl5555.zanliao.pay.WechatPayBean;
import com.zl5555.zanliao.pay.iface.AliPayTaskListener;
import com.zl5555.zanliao.ui.community.adapter.ExposeDegreePriceAdapter;
import com.zl5555.zanliao.ui.community.model.RechargePriceData;
import com.zl5555.zanliao.ui.community.presenter.ExposeDegreePresenter;
import com.zl5555.zanliao.ui.community.presenter.PayOrderVipPresenter;
import com.zl5555.zanliao.ui.community.view.PayOrderTask;
import com.zl5555.zanliao.ui.community.view.RechargePriceDataTask;

import java.util.ArrayList;
import java.util.List;

public class ExposeDegreeDialogFragment extends NeatCenterDialogFragment implements RechargePriceDataTask, PayOrderTask, AliPayTaskListener {
    @Bind(R.id.tv_expose_degree_stick_recommend)
    TextView tv_stick_recommend;
    @Bind(R.id.recyclerView_expose_degree)
    RecyclerView recyclerView;
    @Bind(R.id.checkbox_expose_degree_Alipay)
    CheckBox checkbox_Alipay;
    @Bind(R.id.checkbox_expose_degree_WechatPay)
    CheckBox checkbox_WechatPay;
    @Bind(R.id.checkbox_expose_degree_balance)
    CheckBox checkbox_balance;
    private ExposeDegreePriceAdapter mAdapter;
    /**
     * The same list instance is shared with the adapter, so it is cleared and refilled in place,
     * never replaced. Selection is kept both as each bean's selected flag and as the adapter's
     * selected position, and the code updates the two together.
     */
    private List<RechargePriceData.RechargeBean> mDataList;
    private static final int DAY_DEPTH = 0;
    private static final int TWO_HOUR_DEPTH = 1;
    private static final int ONE_HOUR_DEPTH = 2;
    private static final int HALF_HOUR_DEPTH = 3;

    private static final int ALIPAY_WAY = 0;
    private static final int WECHATPAY_WAY = 1;
    private static final int BALANCE_WAY = 2;
    /**
     * Starts as ALIPAY_WAY; switchPayWay is its only writer and keeps the checkboxes matching it.
     */
    private int mCurPayWay = ALIPAY_WAY;
    private ExposeDegreePresenter mPresenter;
    private PayOrderVipPresenter mPayPresenter;

    public ExposeDegreeDialogFragment() {
        setFillScreen(true);
        setDialogMarginWidth(20);
        setDialogMarginHeight(40);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_expose_degree;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checks exactly one box to match the default way before any tier data arrives.
        switchPayWay(ALIPAY_WAY);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        mDataList = new ArrayList<>();
        mAdapter = new ExposeDegreePriceAdapter(R.layout.adapter_expose_gedree_item, mDataList);
        // Clicking the current tier does nothing. Otherwise the old bean and the new bean swap
        // their selected flags, the adapter's position moves, the whole list is redrawn and the
        // description follows the new tier's name. For example, moving from tier 0 to tier 2
        // clears bean 0, sets bean 2 and shows bean 2's name.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            int selectedPosition = mAdapter.getSelectedPosition();
            if (position != selectedPosition) {
                mDataList.get(selectedPosition).setSelected(false);
                mDataList.get(position).setSelected(true);
                mAdapter.setSelectedPosition(position);
                mAdapter.notifyDataSetChanged();
                setDepthDesc(mDataList.get(position).getSimpleName());
            }
        });
        recyclerView.setAdapter(mAdapter);
        mPresenter = new ExposeDegreePresenter(getActivity(), this);
        // Until onRechargeDataList delivers tiers, the grid stays empty and the buy button returns
        // early.
        mPresenter.obtainExposeDatas();
        mPayPresenter = new PayOrderVipPresenter(getActivity(), this);
    }

    @OnClick({R.id.btn_expose_degree_close, R.id.tv_expose_degree_Alipay, R.id.checkbox_expose_degree_Alipay,
            R.id.tv_expose_degree_WechatPay, R.id.checkbox_expose_degree_WechatPay,
            R.id.tv_expose_degree_balance, R.id.checkbox_expose_degree_balance, R.id.btn_expose_degree_buy})
    public void onClickEvent(View view) {
        // Each checkbox shares a case with its label, so either one selects the same way.
        switch (view.getId()) {
            case R.id.checkbox_expose_degree_Alipay:
            case R.id.tv_expose_degree_Alipay:
                switchPayWay(ALIPAY_WAY);
                break;
            case R.id.tv_expose_degree_WechatPay:
            case R.id.checkbox_expose_degree_WechatPay:
                switchPayWay(WECHATPAY_WAY);
                break;
            case R.id.tv_expose_degree_balance:
            case R.id.checkbox_expose_degree_balance:
                switchPayWay(BALANCE_WAY);
                break;
            case R.id.btn_expose_degree_buy:
                // This uses the selected tier index, so nothing is bought until
                // onRechargeDataList has filled the list.
                if (mDataList == null || mDataList.isEmpty()) {
                    break;
                }
                RechargePriceData.RechargeBean bean = mDataList.get(mAdapter.getSelectedPosition());
                if (mCurPayWay == ALIPAY_WAY) {
                    // The same "9" argument is passed for all three pay ways; only the price and
                    // the id come from the selected tier.
                    mPayPresenter.takeAliPayData(bean.getRealPrice(), "9", bean.getId());
                } else if (mCurPayWay == WECHATPAY_WAY) {
                    mPayPresenter.takeWechatPayData(bean.getRealPrice(), "9", bean.getId());
                } else if (mCurPayWay == BALANCE_WAY) {
                    mPayPresenter.submitBalancePay(bean.getRealPrice(), "9", bean.getId());
                }
                break;
            case R.id.btn_expose_degree_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * A click on a checkbox also toggles it, so setting all three boxes again here keeps exactly
     * one checked, even when the user taps the box that is already checked.
     */
    private void switchPayWay(int way) {
        mCurPayWay = way;
        checkbox_Alipay.setChecked(mCurPayWay == ALIPAY_WAY);
        checkbox_WechatPay.setChecked(mCurPayWay == WECHATPAY_WAY);
        checkbox_balance.setChecked(mCurPayWay == BALANCE_WAY);
    }

    /**
     * Builds the recommendation line from the tier name: names containing 天 get 时间 before the
     * fixed suffix, and others get the suffix directly; for example, 3天 gives 3天时间置顶推荐.
     */
    private void setDepthDesc(String simpleName) {
        if (simpleName.contains("天")) {
            tv_stick_recommend.setText(String.format("%s时间置顶推荐", simpleName));
        } else {
            tv_stick_recommend.setText(String.format("%s置顶推荐", simpleName));
        }
    }

    @Override
    public void onRequestComplete() {

    }

    /**
     * 获取充值档位任务列表
     *
     * @param beanList
     */
    @Override
    public void onRechargeDataList(List<RechargePriceData.RechargeBean> beanList) {
        // A null or empty reply leaves the current list and selection untouched. Otherwise the
        // first tier is marked selected before the list is copied in, so tier 0 is the selection
        // after every load.
        if (beanList != null && !beanList.isEmpty()) {
            mDataList.clear();
            beanList.get(0).setSelected(true);
            setDepthDesc(beanList.get(0).getSimpleName());
            mAdapter.setSelectedPosition(0);
            mDataList.addAll(beanList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String errorMsg, String tag) {
        // Only errorMsg is passed to T.show; the tag is not used.
        com.zl5555.zanliao.util.T.show(errorMsg);
    }

    @Override
    public void onAlipayData(AliPayBean bean) {
        // A new AliPay is created for each order, and this fragment is set as its listener, so
        // onPaySuccess can close the dialog.
        AliPay aliPay = new AliPay(getActivity());
        aliPay.startPayTask(bean.getAliPayResult());
        aliPay.setPayTaskListener(this);
    }

    @Override
    public void onWechatPayData(WechatPayBean bean) {
        // No listener is set on this payment object, unlike the AliPay path above.
        new WechatPay(getContext()).startPayTask(bean);
    }

    @Override
    public void onBalancePay() {
        com.zl5555.zanliao.util.T.show("支付成功");
        dismiss();
    }

    @Override
    public void onPayCheck(String orderNo, String serialNo, String order) {
    }

    @Override
    public void onPaySuccess(String orderNo, String serialNo) {
        com.zl5555.zanliao.util.T.show("支付成功");
        dismiss();
    }

    @Override
    public void onPayFailure(String orderNo, String serialNo, String order) {

    }
}
