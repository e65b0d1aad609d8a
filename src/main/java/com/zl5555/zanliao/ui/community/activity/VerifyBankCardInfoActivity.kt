/*
 * Confirms a bank card with a phone number and an SMS code. initView reads the holder name and
 * card number from the intent, shows the number and watches both inputs, so checkEnableClickVerify
 * enables the next button only when both fields are filled. The code button starts a 60-second
 * countdown whose callbacks relabel and lock the button until it ends. The next button strips
 * spaces from the card number and submits through the presenter. Success returns RESULT_OK, while
 * an error only shows a toast.
 */
package com.zl5555.zanliao.ui.community.activity

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.OnClick

import com.zl5555.zanliao.R
import com.zl5555.zanliao.base.BaseToolbarActivity
import com.zl5555.zanliao.ui.community.presenter.VerifyBankCardPresenter
import com.zl5555.zanliao.ui.community.view.VerifyBankCardTask
import com.zl5555.zanliao.util.T

import me.detect.commonlibrary.utils.MyCountDownTimer

/**
 * 验证银行卡信息
 *
 */
class VerifyBankCardInfoActivity : BaseToolbarActivity(),
        TextWatcher, MyCountDownTimer.OnCountDownCallback, VerifyBankCardTask {

    /**
     * May be null if the extra is missing; the value is passed to the presenter as it is.
     */
    private var mName: String? = null
    private var mBankCard: String? = null
    private var mPresenter: VerifyBankCardPresenter? = null
    /**
     * 定时器
     */
    private var myCountDownTimer: MyCountDownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_verify_bank_card_info
    }

    override fun initView() {
        super.initView()
        setTitleName("验证银行卡信息")
        mName = getIntent().getStringExtra("_name")
        mBankCard = getIntent().getStringExtra("_data")
        var tvNumber = findViewById<TextView>(R.id.tv_verify_bank_card_info_number)
        tvNumber.text = mBankCard

        // 验证下一步是否可点击
        checkEnableClickVerify()
        // 文本输入事件监听
        var et_phone = findViewById<EditText>(R.id.et_verify_bank_card_phone)
        et_phone.addTextChangedListener(this)
        var et_code = findViewById<EditText>(R.id.et_verify_bank_card_msg_code)
        et_code.addTextChangedListener(this)
        // Runs 60 000 ms in total and ticks every 1 000 ms; each tick calls onSurplusSecond and
        // the end calls onFinish.
        myCountDownTimer = MyCountDownTimer(60 * 1000, 1000)
        myCountDownTimer?.setOnCountDownCallback(this)
        mPresenter = VerifyBankCardPresenter(this, this)
    }

    /**
     * The phone is checked before the code; either one empty disables and deselects the next
     * button, and only both filled enable it.
     */
    private fun checkEnableClickVerify() {
        var et_phone = findViewById<EditText>(R.id.et_verify_bank_card_phone)
        if (TextUtils.isEmpty(et_phone.text)) {
            findViewById<TextView>(R.id.btn_verify_bank_card_next_step).setSelected(false)
            findViewById<TextView>(R.id.btn_verify_bank_card_next_step).setEnabled(false)
            return
        }
        var et_code = findViewById<EditText>(R.id.et_verify_bank_card_msg_code)
        if (TextUtils.isEmpty(et_code.text)) {
            findViewById<TextView>(R.id.btn_verify_bank_card_next_step).setSelected(false)
            findViewById<TextView>(R.id.btn_verify_bank_card_next_step).setEnabled(false)
            return
        }
        findViewById<TextView>(R.id.btn_verify_bank_card_next_step).setSelected(true)
        findViewById<TextView>(R.id.btn_verify_bank_card_next_step).setEnabled(true)
    }

    @OnClick(R.id.btn_verify_bank_card_phone_code, R.id.btn_verify_bank_card_next_step)
    fun onClickEvent(view: View) {
        when (view.getId()) {
            R.id.btn_verify_bank_card_next_step -> {//下一步
                //银行卡去空格
                mBankCard = mBankCard?.replace(" ", "")
                val code = findViewById<EditText>(R.id.et_verify_bank_card_msg_code).text.toString()
                mPresenter?.submitBankCardVerify(mName, mBankCard, "1", code)
            }
            R.id.btn_verify_bank_card_phone_code -> {//发送验证码
                // Starting the timer disables this button through onSurplusSecond until onFinish
                // enables it again.
                myCountDownTimer?.start()
            }
            else -> {
            }
        }


    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 验证下一步是否可点击
        checkEnableClickVerify()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun onSurplusSecond(sec: Long) {
        findViewById<TextView>(R.id.btn_verify_bank_card_phone_code).text = "${sec}s后重新获取"
        findViewById<TextView>(R.id.btn_verify_bank_card_phone_code).isEnabled = false
    }

    override fun onFinish() {
        findViewById<TextView>(R.id.btn_verify_bank_card_phone_code).text = "重新获取"
        findViewById<TextView>(R.id.btn_verify_bank_card_phone_code).isEnabled = true
    }

    override fun onVerifyBindSuccess() {
        T.show("绑定成功")
        // Tells a caller that started this page for a result that the card was bound.
        setResult(Activity.RESULT_OK);
        finish();
    }

    override fun onError(errorMsg: String?, code: String?) {
        // Only shows a toast; the inputs keep their text so the user can retry.
        T.show(errorMsg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its callbacks no longer update this page's views after it is
        // destroyed.
        myCountDownTimer?.cancel()
    }

    companion object
}
