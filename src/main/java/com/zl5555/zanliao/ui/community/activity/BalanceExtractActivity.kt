/*
 * Withdraws account balance to a bound payout account. initView reads the balance from the intent
 * and asks the presenter for the account list. onBankCardList passes the first type "3" entry to
 * onPayWay, which stores its id, shows or hides the name row from ifCheck and rechecks the submit
 * button. Submitting closes enableExtractTask until onError reopens it or onExtractSuccess leaves
 * the page. The bind button runs Alipay authorization, verifies the result through mBindPresenter
 * and reloads the list.
 */
package com.zl5555.zanliao.ui.community.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.zl5555.zanliao.R
import com.zl5555.zanliao.base.BaseToolbarActivity
import com.zl5555.zanliao.pay.AliPay
import com.zl5555.zanliao.pay.iface.AliAuthTaskListener
import com.zl5555.zanliao.ui.community.StringUtils
import com.zl5555.zanliao.ui.community.dialog.SelectPayWayDialogFragment
import com.zl5555.zanliao.ui.community.dialog.WaitDialog
import com.zl5555.zanliao.ui.community.model.BankCardData
import com.zl5555.zanliao.ui.community.model.EventData
import com.zl5555.zanliao.ui.community.presenter.BalanceExtractPresenter
import com.zl5555.zanliao.ui.community.presenter.VerifyBankCardPresenter
import com.zl5555.zanliao.ui.community.view.BalanceExtractTask
import com.zl5555.zanliao.ui.community.view.VerifyBankCardTask
import com.zl5555.zanliao.util.T

import de.greenrobot.event.EventBus

/**
 * 余额提现
 *
 */
class BalanceExtractActivity : BaseToolbarActivity(), BalanceExtractTask,
        SelectPayWayDialogFragment.OnSelectPayWayListener, TextWatcher, AliAuthTaskListener, VerifyBankCardTask {

    /**
     * Created at the end of initView; shown while a withdrawal request is pending and dismissed on
     * success or error.
     */
    private var mWaiteDialog: WaitDialog? = null

    /**
     * 当前帐户余额
     */
    private var mAccountBalance: String? = null
    /**
     * 提现金额
     */
    private var mExtractAmount: String? = null
    /**
     * 提现帐户id
     */
    private var mExtractAccount: String? = null
    /**
     * 余额提现业务
     */
    private var mPresenter: BalanceExtractPresenter? = null
    /**
     * 绑定银行卡业务
     */
    private var mBindPresenter: VerifyBankCardPresenter? = null

    /**
     * 是否已实名验证
     */
    private var isCheck = false
    /**
     * 是否可以发起提现
     */
    private var enableExtractTask = false

    override fun getLayoutId(): Int {
        return R.layout.activity_balance_extract
    }

    override fun initView() {
        super.initView()
        setTitleName("提现")
        // May be null when the extra is absent; the submit and all-amount paths then show the
        // insufficient-balance toast.
        mAccountBalance = getIntent().getStringExtra("_data")
        var tv_amount = findViewById<TextView>(R.id.tv_balance_extract_amount)
        tv_amount.text = StringUtils.getRMBSymbol()
        var tv_account_amount = findViewById<TextView>(R.id.tv_balance_extract_account_amount)
        tv_account_amount.text = String.format("可提现余额：%s", StringUtils.getPriceFormat(mAccountBalance))
        // Runs once before the watchers are attached, so the submit button starts disabled while
        // the amount field is empty.
        checkEnableExtract()
        // 文本输入事件监听
        val et_extract = findViewById<EditText>(R.id.et_balance_extract_amount)
        // Both fields share this activity as watcher, so any edit to either one re-evaluates the
        // submit button.
        et_extract.addTextChangedListener(this)
        //姓名添加监听
        val et_input_name = findViewById<EditText>(R.id.et_balance_extract_input_name)
        et_input_name.addTextChangedListener(this)
        // The activity is passed as both arguments; presenter results come back through the task
        // callbacks implemented below.
        mPresenter = BalanceExtractPresenter(this, this)
        mBindPresenter = VerifyBankCardPresenter(this, this)
        // 获取全部支持方式
        mPresenter?.obtainBankCardList()
        // Opens the submission gate; each submit closes it, and only onError reopens it.
        enableExtractTask = true
        mWaiteDialog = WaitDialog(this)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 验证点击提交事件
        checkEnableExtract()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * Checks run in order, and the first missing input disables and deselects the button: an empty
     * amount, then an empty name while unverified, then no selected account. Example: amount "50",
     * isCheck false and an empty name gives a disabled button even with an account selected.
     */
    private fun checkEnableExtract() {
        val et_amount = findViewById<EditText>(R.id.et_balance_extract_amount)
        if (TextUtils.isEmpty(et_amount.text)) {
            findViewById<TextView>(R.id.btn_balance_extract_enter).setSelected(false)
            findViewById<TextView>(R.id.btn_balance_extract_enter).setEnabled(false)
            return
        }
        // A verified account needs no name; onPayWay hides the name row in that case.
        if (isCheck) {

        } else {
            //未实名认证的
            val et_input_name = findViewById<EditText>(R.id.et_balance_extract_input_name)
            if (TextUtils.isEmpty(et_input_name.text)) {
                findViewById<TextView>(R.id.btn_balance_extract_enter).setSelected(false)
                findViewById<TextView>(R.id.btn_balance_extract_enter).setEnabled(false)
                return
            }
        }
        // mExtractAccount is set only in onPayWay, so the button stays disabled until a type "3"
        // account is chosen.
        if (TextUtils.isEmpty(mExtractAccount)) {
            findViewById<TextView>(R.id.btn_balance_extract_enter).setSelected(false)
            findViewById<TextView>(R.id.btn_balance_extract_enter).setEnabled(false)
            return
        }
        findViewById<TextView>(R.id.btn_balance_extract_enter).setSelected(true)
        findViewById<TextView>(R.id.btn_balance_extract_enter).setEnabled(true)
    }

    @OnClick(R.id.btn_balance_extract_enter, R.id.btn_balance_extract_all_amount, R.id.btn_balance_extract_bind_pay_way)
    fun onClickEvent(view: View) {
        when (view.getId()) {
            R.id.btn_balance_extract_enter -> {//立即提现
                val et_amount = findViewById<EditText>(R.id.et_balance_extract_amount)
                mExtractAmount = et_amount.text.toString()
                // Balance and amount are compared as doubles after the amount is read; an amount
                // such as "." or other non-numeric text is ignored.
                val amount = mExtractAmount!!.toDoubleOrNull() ?: return
                // Example: balance "100.5" and amount "200" give 100.5 < 200, so the toast shows
                // and nothing is sent. A null balance always takes this branch.
                if (mAccountBalance == null || java.lang.Double.valueOf(mAccountBalance!!) < amount) {
                    T.show("您的余额不足")
                    return
                }
                // Blocks a second submission while one is in flight; the balance check above still
                // runs on every tap.
                if (!enableExtractTask) {
                    return
                }
                enableExtractTask = false
                mWaiteDialog?.show()
                val et_input_name = findViewById<EditText>(R.id.et_balance_extract_input_name)
                val name = et_input_name.text.toString()
                // The name field's text is sent even when its row is hidden for a verified
                // account.
                mPresenter?.submitExtractData(mExtractAmount, mExtractAccount, name)
            }
            R.id.btn_balance_extract_all_amount -> {//全部提现
                // Example: a balance of "0" is rejected, while a balance of "88.8" fills the
                // amount field with "88.8".
                if (mAccountBalance == null || mAccountBalance!!.toDouble() <= 0) {
                    T.show("您的余额不足")
                    return
                }
                val et_amount = findViewById<EditText>(R.id.et_balance_extract_amount)
                // Replacing the text fires onTextChanged, which re-runs checkEnableExtract for the
                // new amount.
                et_amount.text = Editable.Factory.getInstance().newEditable(mAccountBalance)
            }

            R.id.btn_balance_extract_bind_pay_way -> {//绑定支付宝
                // The authorization result returns through onAuthSuccess or onAuthFailure on this
                // activity.
                var pay = AliPay(this)
                pay.startAuthTask()
                pay.setAuthTaskListener(this)
            }
            else -> {
            }
        }
    }

    /**
     * Passes the user id and auth code to the bind presenter; on success onVerifyBindSuccess
     * reloads the account list.
     */
    override fun onAuthSuccess(authCode: String?, userId: String?) {
        mBindPresenter?.submitBankCardVerify("", userId, "3", authCode);
    }

    /**
     * Failure changes no state, so the bind button stays visible for another try.
     */
    override fun onAuthFailure(resultStatus: String?, msg: String?) {

    }

    override fun onVerifyBindSuccess() {
        // The reload lets onBankCardList pick up the newly bound account if none is selected yet.
        mPresenter?.obtainBankCardList()
    }

    override fun onPayWay(bankCardBean: BankCardData.BankCardBean) {
        // Only type "3" entries change the selection, and any other type is ignored. The bind
        // button gives way to the account text, and isCheck follows ifCheck.
        if ("3" == bankCardBean.type) {
            findViewById<TextView>(R.id.tv_balance_extract_bind_status).visibility = View.VISIBLE
            findViewById<TextView>(R.id.btn_balance_extract_bind_pay_way).visibility = View.GONE
            if ("1" == bankCardBean.ifCheck) {//已实名
                isCheck = true
                findViewById<LinearLayout>(R.id.layout_balance_extract_input_name).visibility = View.GONE
            } else {//未实名
                isCheck = false
                findViewById<LinearLayout>(R.id.layout_balance_extract_input_name).visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_balance_extract_bind_status).text = bankCardBean.bankCard
            mExtractAccount = bankCardBean.id
            // 验证点击提交事件
            checkEnableExtract()
        }

    }

    override fun onAddCard() {//新增按钮
        // The result is handled in onActivityResult under ADD_BANK_REQUEST_CODE.
        accessNextPageResult(AddBankCardActivity::class.java, ADD_BANK_REQUEST_CODE)
    }

    override fun onBankCardList(bankCardBeans: List<BankCardData.BankCardBean>?) {//获取全部支持方式
        // A non-null list is assumed; a list without an Alipay account leaves the selection unset
        // and the button disabled.
        if (mExtractAccount == null) {// 提现账户默认选择系统返回结果中的第一个支付宝帐户
            bankCardBeans!!.firstOrNull { "3" == it.type }?.let {
                onPayWay(it)
            }

        }
    }

    override fun onExtractSuccess() {//提现成功
        // enableExtractTask stays closed here because the activity finishes right after.
        mWaiteDialog?.dismiss();
        accessNextPage(ExtractSuccessActivity::class.java)
        // 发送事件
        EventBus.getDefault().post(EventData("ExtractSuc"))
        finish()
    }

    override fun onError(errorMsg: String?, code: String?) {
        super.onError(errorMsg, code)
        T.show(errorMsg)
        mWaiteDialog?.dismiss();
        // Reopening the gate and hiding the dialog let the user retry after a failure.
        enableExtractTask = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled returns change nothing; only RESULT_OK from the add-card page reloads the list.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == ADD_BANK_REQUEST_CODE) {
            mPresenter?.obtainBankCardList()

        }
    }

    companion object {
        /**
         * Request code that marks the add-card page's result in onActivityResult.
         */
        const val ADD_BANK_REQUEST_CODE = 101
    }
}
