/*
 * First step of a password reset: the user types a phone number, asks for a verification code,
 * then submits the phone and code. Click handlers pass trimmed field text to ForgetPwdViewModel.
 * Its verifyCode observer stores the returned value and runs a countdown on the code button. Its
 * isNext observer opens ForgetPassWordTwoActivity with the phone and type "1".
 */
package com.solvanix.android.my.forgetpass.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.tordatia.baselibrary.ktx.startCountDown
import com.solvanix.android.R
import com.solvanix.android.databinding.ActivityFirstForgetPassWordBinding
import com.solvanix.android.my.forgetpass.aac.ForgetPwdViewModel

class ForgetPassWordFirstActivity : BaseViewModelActivity<ActivityFirstForgetPassWordBinding, ForgetPwdViewModel>(), TextWatcher {
    /**
     * Replaced on each verifyCode emission, and getNext receives whatever was last stored here.
     */
    private var verifyCode: String? = ""
    private fun initEvent() {
        requireViewBinding().ivReturn.onClick { finish() }

        requireViewBinding().tvCode.onLongIntervalClick { requireViewModel().getCode(requireViewBinding().etPhone.text.toString().trim()) }

        requireViewBinding().btnNext.onLongIntervalClick({ requireViewModel().getNext(requireViewBinding().etPhone.text.toString().trim(), verifyCode!!, requireViewBinding().etCode.text.toString().trim()) })

        requireViewModel().verifyCode.observerNotNull {
            // Stored before the countdown starts, so a later next tap sends the newest value.
            verifyCode = it
            // the count-down length keeps its default value
            startCountDown(scope = requireViewModelScope(), start = { requireViewBinding().tvCode.isEnabled = false }, interval = {
                requireViewBinding().tvCode.text = it
            }, finish = {
                requireViewBinding().tvCode.isEnabled = true
                requireViewBinding().tvCode.text = it
            })

        }

        requireViewModel().isNext.observerNotNull({
            // The phone is read again from the field when isNext emits, so an edit made after
            // submitting changes what the next screen receives.
            val data = bundleOf(Pair("phone", requireViewBinding().etPhone.text.toString().trim()), Pair("type", "1"))
            val intent = Intent(this@ForgetPassWordFirstActivity, ForgetPassWordTwoActivity::class.java)
            intent.putExtras(data)
            startActivity(intent)
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays disabled until onTextChanged sees text in both fields, since this activity is the
        // text watcher for both.
        requireViewBinding().btnNext.isEnabled = false
        requireViewBinding().etPhone.addTextChangedListener(this)
        requireViewBinding().etCode.addTextChangedListener(this)
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        darkStatusBar(true)
        setStatusBarColor(resources.getColor(R.color.color_white))
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { //监听手机号和验证码输入框内容
        // Selected and enabled follow the same rule: with phone "138" and an empty code, both are
        // false. Lengths are not trimmed, so spaces alone count as text.
        requireViewBinding().btnNext.isSelected = requireViewBinding().etPhone.text.length > 0 && requireViewBinding().etCode.text.length > 0
        requireViewBinding().btnNext.isEnabled = requireViewBinding().etPhone.text.length > 0 && requireViewBinding().etCode.text.length > 0
    }
}
