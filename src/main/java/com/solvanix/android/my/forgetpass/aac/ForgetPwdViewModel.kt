/*
 * Drives a forgot-password flow: it checks phone numbers, verification codes and passwords, calls
 * ForgetPwdRepo, and reports results through LiveData. Every check that fails shows a short toast
 * and returns at once, so nothing after it runs. getCode gets a code into verifyCode. getNext
 * compares that code with what the user typed and sets isNext. forgetPassword or updatePassword
 * then sets isChangePwd when the repo call succeeds.
 */
package com.solvanix.android.my.forgetpass.aac

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.utils.RegexUtil

class ForgetPwdViewModel : BaseViewModel() {


    /**
     * Built on first use and given this ViewModel.
     */
    private val forgetPwdRepo: ForgetPwdRepo by lazy { ForgetPwdRepo(this) }


    private val _verifyCode = MutableLiveData<String>()
    /**
     * Holds the code returned by getMessage. Callers pass it back to getNext as the value to
     * compare against.
     */
    val verifyCode: LiveData<String> by lazy { _verifyCode }

    //是否跳转到修改密码界面
    private val _isNext = MutableLiveData<Boolean>()
    val isNext: LiveData<Boolean> by lazy { _isNext }

    private val _isChangePwd = MutableLiveData<Boolean>()
    val isChangePwd: LiveData<Boolean> by lazy { _isChangePwd }



    /**
     * The checks run in this order: phone empty, phone format, either password empty, each length
     * between 6 and 20, isPassword, then equality. For example, "abc12" has length 5 and stops at
     * the length check.
     */
    fun forgetPassword(phone: String, pwd: String, newpwd: String) {
        if (phone.length == 0) {
            shortToast("手机号不能为空")
            return
        }
        if (!RegexUtil.isMobileSimple(phone)) {
            shortToast("手机号不合法")
            return
        }
        if (pwd.length == 0 || newpwd.length == 0) {
            shortToast("密码不能为空")
            return
        }
        if (pwd.length < 6 || pwd.length > 20) {
            shortToast("密码长度不对")
            return
        }
        if (newpwd.length < 6 || newpwd.length > 20) {
            shortToast("密码长度不对")
            return
        }
        if (!(RegexUtil.isPassword(pwd) && RegexUtil.isPassword(newpwd))) {
            shortToast("密码须包含数字、字母、符号至少2种或以上元素")
            return
        }
        if (pwd != newpwd) {
            shortToast("两次输入密码不一致")
            return
        }
        // Only phone and newpwd reach the repo; pwd serves just for checking.
        forgetPwdRepo.forgetPassword(phone, newpwd, {
            _isChangePwd.postValue(true)
        })
    }


    fun getCode(phone: String) {
        if (phone.length == 0) {
            shortToast("手机号不能为空")
            return
        }
        if (!RegexUtil.isMobileSimple(phone)) {
            shortToast("手机号不合法")
            return
        }

        forgetPwdRepo.appletCheckMobile(phone, {
            // A false flag means the number is not an account, so no code is requested.
            if (!it.flag) {
                shortToast("此账号不是该系统用户")
                return@appletCheckMobile
            } else {
                // Runs only after the account check passes. postValue lets this callback run off
                // the main thread.
                forgetPwdRepo.getCodeMessage(phone)
                {
                    _verifyCode.postValue(it)
                }
            }
        })


    }

    fun getNext(phone: String, verifyCode: String, code: String) {
        if (phone.length == 0) {
            shortToast("手机号不能为空")
            return
        }
        if (!RegexUtil.isMobileSimple(phone)) {
            shortToast("手机号不合法")
            return
        }
        if (code.length == 0) {
            shortToast("验证码不能为空")
            return
        }
        // An exact string match is required. Empty input was already rejected above.
        if(verifyCode!=code){
            shortToast("验证码不正确")
            return
        }
        _isNext.postValue(true)
    }

    /**
     * Same password rules as forgetPassword, without the phone checks.
     */
    fun updatePassword(pwd: String, newpwd: String) {
        if (pwd.length == 0 || newpwd.length == 0) {
            shortToast("密码不能为空")
            return
        }
        if (pwd.length < 6 || pwd.length > 20) {
            shortToast("密码长度不对")
            return
        }
        if (newpwd.length < 6 || newpwd.length > 20) {
            shortToast("密码长度不对")
            return
        }
        if (!(RegexUtil.isPassword(pwd) && RegexUtil.isPassword(newpwd))) {
            shortToast("密码须包含数字、字母、符号至少2种或以上元素")
            return
        }
        if (pwd != newpwd) {
            shortToast("两次输入密码不一致")
            return
        }
        forgetPwdRepo.updatePassword(newpwd, {
            _isChangePwd.postValue(true)
        })
    }


}
