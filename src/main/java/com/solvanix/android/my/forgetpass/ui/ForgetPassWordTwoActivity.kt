/*
 * Lets the user enter a new password twice and submits it, either as the second step of a
 * forgotten-password flow or as a password change, chosen by the launching intent's type extra.
 * Both fields run one shared routine on each edit: it strips spaces, cuts a trailing character
 * when isChinese matches, and then updates the submit button's state. When the view model's
 * isChangePwd emits, the stored user data is cleared and the login screen opens with the phone
 * carried over.
 */
package com.solvanix.android.my.forgetpass.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText

import androidx.core.os.bundleOf

import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.solvanix.android.R
import com.solvanix.android.databinding.ActivityTwoForgetPassWordBinding
import com.solvanix.android.my.forgetpass.aac.ForgetPwdViewModel
import com.solvanix.android.my.login.ui.LoginActivity

class ForgetPassWordTwoActivity : BaseViewModelActivity<ActivityTwoForgetPassWordBinding, ForgetPwdViewModel>() {

    /**
     * The value is read once, on first use, and a missing extra becomes an empty string; it is
     * passed to forgetPassword and to the login screen.
     */
    private val phone by lazy {
        intent.getStringExtra("phone") ?: ""
    }

    /**
     * Any value other than "1" or "2", including the empty default, leaves the heading unchanged
     * and makes the submit tap send nothing.
     */
    private val type by lazy {
        intent.getStringExtra("type") ?: "" //1从忘记密码过来  2修改密码
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initEvent()
        initEditEvent()

        if (type == "1") {
            requireViewBinding().tvTs.text = "第二步：设置新密码"
        } else if (type == "2") {
            requireViewBinding().tvTs.text = "设置新密码"
        }
    }

    private fun initEditEvent() {
        requireViewBinding().etPwd1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setEditContent(s, start, requireViewBinding().etPwd1)
            }
        })
        requireViewBinding().etPwd2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setEditContent(s, start, requireViewBinding().etPwd2)
            }
        })
    }

    private fun initEvent() {
        requireViewBinding().ivReturn.onClick {
            finish()
        }
        requireViewBinding().ivSelectPwd1.onClick {
            // The icon's selected state is the only record of whether the password is shown; each
            // tap flips it, and the input type follows it.
            requireViewBinding().ivSelectPwd1.isSelected = !requireViewBinding().ivSelectPwd1.isSelected
            if (requireViewBinding().ivSelectPwd1.isSelected) {
                //选中为显示密码
                requireViewBinding().etPwd1.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                //非选中为密码隐藏
                requireViewBinding().etPwd1.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        requireViewBinding().ivSelectPwd2.onClick {
            requireViewBinding().ivSelectPwd2.isSelected = !requireViewBinding().ivSelectPwd2.isSelected
            if (requireViewBinding().ivSelectPwd2.isSelected) {
                //选中为显示密码
                requireViewBinding().etPwd2.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                //非选中为密码隐藏
                requireViewBinding().etPwd2.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        // Submission happens on a tap. The type decides which request is sent, and any other
        // type sends nothing.
        requireViewBinding().btnQuest.onLongIntervalClick {
            if (type == "1") {
                requireViewModel().forgetPassword(phone, requireViewBinding().etPwd1.text.toString().trim(), requireViewBinding().etPwd2.text.toString().trim())
            } else if (type == "2") {
                requireViewModel().updatePassword(requireViewBinding().etPwd1.text.toString().trim(), requireViewBinding().etPwd2.text.toString().trim())
            }
        }
        //监听修改密码
        requireViewModel().isChangePwd.observerNotNull { bol ->
            //清理缓存
            UserDefault.getInstance().clear()
            // The emitted value itself is never read, and the phone is passed on under the same
            // "phone" key this screen received it by.
            startActivity(Intent(this@ForgetPassWordTwoActivity, LoginActivity::class.java).putExtras(bundleOf(Pair("phone", phone))))
            finish()
        }
    }

    /**
     * 输入框编辑：去掉空格，输入中文时删去最后一个字符
     */
    private fun setEditContent(s: CharSequence?, start: Int, et: EditText) {
        // Calling setText fires this same watcher again with the cleaned text, which has no
        // spaces, so the nested pass skips this block. Example: typing a space after "ab" gives
        // "ab " with start 2; the split yields "ab" and "", rejoining gives "ab", and the cursor
        // returns to index 2.
        if (s.toString().contains(" ")) {
            val editText = s.toString()
            val data = editText.split(" ")
            val sb = StringBuffer()
            for (datum in data) {
                sb.append(datum)
            }
            if (et.text.isNotEmpty()) {
                et.setText(sb.toString())
                et.setSelection(start)
            }
        }
        // Only the final character is cut, whichever position made isChinese match; for "abc中",
        // substring(0, 3) gives "abc".
        if (isChinese(s.toString())) {
            val text = StringBuffer(s)
            if (et.text.isNotEmpty()) {
                val str = text.toString().substring(0, text.length - 1)
                et.setText(str)
                et.setSelection(start)
            }
        }
        showBtn()
    }

    private fun showBtn() {
        // The button is both selected and enabled only when both fields hold at least one
        // character, so clearing either field disables submission again.
        requireViewBinding().btnQuest.isSelected = requireViewBinding().etPwd1.text.length > 0 && requireViewBinding().etPwd2.text.length > 0
        requireViewBinding().btnQuest.isEnabled = requireViewBinding().etPwd1.text.length > 0 && requireViewBinding().etPwd2.text.length > 0
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the status bar styling is applied again whenever the
        // screen returns to the foreground.
        darkStatusBar(true)
        setStatusBarColor(resources.getColor(R.color.color_white))
    }
}
