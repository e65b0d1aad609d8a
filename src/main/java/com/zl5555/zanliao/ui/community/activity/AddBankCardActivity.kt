/*
 * Lets the user enter a holder name and a card number and submit them to VerifyBankCardPresenter.
 * Each text change in either field reruns checkEnableNextStep, so the button is selected and
 * enabled only while both fields are non-empty. A successful bind, or a RESULT_OK return for
 * VERIFY_BANK_CARD_CODE, sets RESULT_OK and finishes. An error goes to the base handler first, and
 * then errorMsg is passed to T.show.
 */
package com.zl5555.zanliao.ui.community.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import butterknife.OnClick

import com.zl5555.zanliao.R
import com.zl5555.zanliao.base.BaseToolbarActivity
import com.zl5555.zanliao.ui.community.StringUtils
import com.zl5555.zanliao.ui.community.presenter.VerifyBankCardPresenter
import com.zl5555.zanliao.ui.community.view.VerifyBankCardTask
import com.zl5555.zanliao.util.T

import kotlinx.android.synthetic.main.activity_add_bank_card.*

class AddBankCardActivity : BaseToolbarActivity() , TextWatcher , VerifyBankCardTask{

    private var mBankCard: String? = null
    private var mPresenter : VerifyBankCardPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_add_bank_card
    }

    override fun initView() {
        super.initView()
        setTitleName("添加银行卡")
        // This runs once before the listeners are attached, so the button starts disabled while
        // either field is empty.
        checkEnableNextStep()
        et_add_bank_card_holder_name.addTextChangedListener(this)
        et_add_bank_card_number.addTextChangedListener(this)
        StringUtils.bankCardNumAddSpace(et_add_bank_card_number)
        btn_add_bank_card_next_step.text = "添加"
        mPresenter = VerifyBankCardPresenter(this , this)
    }

    @OnClick(R.id.btn_add_bank_card_next_step)
    fun onClickEvent(view : View) {
        if (view.id == R.id.btn_add_bank_card_next_step) {
            val userId = et_add_bank_card_holder_name.text.toString()
            // Every space is removed from the card field text, so "1234 5678" is submitted as
            // "12345678".
            val bankCardNo = et_add_bank_card_number.text.toString().replace(" ", "")
            mPresenter?.submitBankCardVerify(userId, bankCardNo, "1", "")
        }
    }

    companion object {
        const val VERIFY_BANK_CARD_CODE = 101
    }

    /**
     * 检查是否可以进入下一步
     */
    private fun checkEnableNextStep() {
        // If either field is empty, the button is both deselected and disabled, so it cannot be
        // clicked and shows its unselected state.
        if (TextUtils.isEmpty(et_add_bank_card_holder_name.text)) {
            btn_add_bank_card_next_step.isSelected = false
            btn_add_bank_card_next_step.isEnabled = false
            return
        }

        if (TextUtils.isEmpty(et_add_bank_card_number.text)) {
            btn_add_bank_card_next_step.isSelected = false
            btn_add_bank_card_next_step.isEnabled = false
            return
        }

        btn_add_bank_card_next_step.isSelected = true
        btn_add_bank_card_next_step.isEnabled = true
    }

    override fun onActivityResult(requestCode: Int , resultCode: Int , data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored. Only a RESULT_OK for VERIFY_BANK_CARD_CODE is
        // forwarded to this screen's caller before it finishes.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when(requestCode){
            AddBankCardActivity.VERIFY_BANK_CARD_CODE-> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        checkEnableNextStep()
    }

    // Reports success through T.show, then returns RESULT_OK to the caller with no data intent.
    override fun onVerifyBindSuccess() {
        T.show("绑定成功")

        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onError(errorMsg: String?, code: String?) {
        super.onError(errorMsg, code)
        T.show(errorMsg)
    }
}
