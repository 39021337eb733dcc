/*
 * Login screen that reads a phone number and password and calls the view model's login only once
 * the agreement toggle is on. The activity is the text watcher for both fields. Each edit
 * re-checks whether the login button should be enabled, and password edits also have spaces and
 * Chinese input stripped. When isLogin emits, the screen navigates to the main route and finishes.
 * Two back presses within 2000 ms send the user to the home screen.
 */
package com.solvanix.android.my.login.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.tordatia.baselibrary.ktx.runUI
import com.tordatia.baselibrary.ktx.shortToast
import com.solvanix.android.R
import com.solvanix.android.databinding.ActivityLoginBinding
import com.solvanix.android.main.ui.WebViewActivity
import com.solvanix.android.my.forgetpass.ui.ForgetPassWordFirstActivity
import com.solvanix.android.my.login.aac.LoginViewModel

@Route(path = "/app/LoginActivity")
class LoginActivity: BaseViewModelActivity<ActivityLoginBinding, LoginViewModel>(),TextWatcher {
    /**
     * Starts false, so login is refused until the agreement icon is tapped; its value is mirrored
     * onto ivSelectAgress.isSelected.
     */
    private var isSelectAgress = false
    /**
     * Phone number from the "phone" intent extra, or empty when absent; read lazily on its first
     * use in onCreate.
     */
    private val mPhone: String by lazy { intent.getStringExtra("phone") ?: ""}
    /**
     * Time of the last back press that showed the exit toast; 0 means the first press always shows
     * the toast.
     */
    private var exitTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireViewBinding().etPhone.addTextChangedListener(this)
        requireViewBinding().etPwd.addTextChangedListener(this)
        // The watchers are registered first, so filling in the phone here also runs onTextChanged
        // and sets the initial button state.
        requireViewBinding().etPhone.setText(mPhone)
        initEvent()
    }

    private fun initEvent() {
        // Both document links open WebViewActivity and differ only in the title extra they pass.
        requireViewBinding().tvXy.onLongIntervalClick {
            val bundle = bundleOf(
                "title" to "服务协议"
            )
            startActivity(Intent(this@LoginActivity, WebViewActivity::class.java).putExtras(bundle))
        }
        requireViewBinding().tvZe.onLongIntervalClick {
            val bundle = bundleOf(
                "title" to "隐私政策"
            )
            startActivity(Intent(this@LoginActivity, WebViewActivity::class.java).putExtras(bundle))
        }
        requireViewBinding().ivSelectAgress.isSelected = isSelectAgress
        requireViewBinding().btnLogo.onLongIntervalClick {
            // Agreement is checked again at click time; when it is off, a toast is shown instead
            // of calling login.
            if(isSelectAgress){
                requireViewModel().login(requireViewBinding().etPhone.text.toString(),requireViewBinding().etPwd.text.toString())
            }else shortToast("您还未选择同意服务协议以及隐私政策")
        }

        requireViewBinding().tvForgetPwd.onLongIntervalClick {
            startActivity(
                Intent(
                    this@LoginActivity,
                    ForgetPassWordFirstActivity::class.java
                    ).
                putExtras(Bundle.EMPTY)
            )
        }
        requireViewBinding().ivSelectPwd.onClick {
            // The selected state of the eye icon means the password is shown as plain text.
            requireViewBinding().ivSelectPwd.isSelected = !requireViewBinding().ivSelectPwd.isSelected
            if(requireViewBinding().ivSelectPwd.isSelected){
                // 密码变为明文
                requireViewBinding().etPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }else {
                // 密码变为密文
                requireViewBinding().etPwd.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
        }

        requireViewBinding().ivSelectAgress.onClick {
            isSelectAgress = !isSelectAgress
            requireViewBinding().ivSelectAgress.isSelected = isSelectAgress
            // Uses the same condition as onTextChanged, so the button stays in step whichever
            // input changes. For example, phone "138", empty password and agreement on gives
            // false.
            requireViewBinding().btnLogo.isSelected = requireViewBinding().etPhone.text.length>0 && requireViewBinding().etPwd.text.length>0 && isSelectAgress
            requireViewBinding().btnLogo.isEnabled = requireViewBinding().etPhone.text.length>0 && requireViewBinding().etPwd.text.length>0 && isSelectAgress
        }

        // Each value from isLogin opens the main route and finishes this activity, removing the
        // login screen from the back stack.
        requireViewModel().isLogin.observerNotNull {
            runUI {
                //跳转MAIN
                ARouter.getInstance().build("/app/MainActivity").navigation()
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // For example, presses at 5000 ms and 6500 ms reach the home branch, while a second
            // press at 7200 ms only shows the toast again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                shortToast(getString(R.string.click_again_out))
                exitTime = System.currentTimeMillis()
            } else {
                val home = Intent(Intent.ACTION_MAIN)
                home.addCategory(Intent.CATEGORY_HOME)
                // Moves to the launcher instead of finishing, so the activity stays alive in the
                // background.
                startActivity(home)
            }
            // Consuming the back event stops the default handling from closing the activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // 状态栏黑色字体
        darkStatusBar(true)
        setStatusBarColor(resources.getColor(R.color.color_white))

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 用于去处 密码处的空格，若存在空格 将密码字符串通过 空格切割数组 再返回字符串
        if(s === requireViewBinding().etPwd.text && s.toString().contains(" ")){
            // Splitting on spaces and joining the parts removes every space: "ab c" becomes
            // ["ab","c"] and then "abc".
            val newS = s.toString().split(" ")
            val str = StringBuffer()
            for (i in newS!!.indices){
                str.append(newS[i])
            }
            if(requireViewBinding().etPwd.text.length>0){
                requireViewBinding().etPwd.setText(str.toString())
                //设置光标位置
                requireViewBinding().etPwd.setSelection(start)
            }
        }
        // 用于判断密码处 是否输入中文
        if(s === requireViewBinding().etPwd.text && isChinese(s.toString())){
            val str = StringBuffer(s)
            if(requireViewBinding().etPwd.text.length>0){
                requireViewBinding().etPwd.setText(str.toString().substring(0,str.length-1))
                //设置光标位置
                requireViewBinding().etPwd.setSelection(start)
            }
        }
        // The button is enabled only when both fields are non-empty and the agreement is on.
        requireViewBinding().btnLogo.isSelected = requireViewBinding().etPhone.text.length>0 && requireViewBinding().etPwd.text.length>0 && isSelectAgress
        requireViewBinding().btnLogo.isEnabled = requireViewBinding().etPhone.text.length>0 && requireViewBinding().etPwd.text.length>0 && isSelectAgress
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
