/*
 * Validates the phone and password, then chains two repository calls: a mobile check and, only
 * when its flag is true, the login. A successful login stores the user info and local credentials
 * and emits true through the read-only isLogin.
 */
package com.solvanix.android.my.login.aac

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.utils.Md5Util
import com.tordatia.baselibrary.utils.RegexUtil

class LoginViewModel : BaseViewModel() {
    private val loginRepo by lazy { LoginRepo(this) }

    private val _isLogin = MutableLiveData<Boolean>()
    val isLogin: LiveData<Boolean> by lazy { _isLogin }

    fun login(phone: String, pwd: String) {
        // Each check toasts and returns early, so only the first failing rule is reported.
        if (phone.isEmpty()) shortToast("手机号不能为空").run { return }
        if (pwd.isEmpty()) shortToast("密码不能为空").run { return }
        if (!RegexUtil.isMobileSimple(phone)) shortToast("手机号不合法").run { return }
        // Lengths 6 through 20 pass, so 5 or 21 characters are rejected.
        if (pwd.length < 6 || pwd.length > 20) shortToast("密码长度不对").run { return }
        // The literal 123456 is exempt from the character-mix rule.
        if (!RegexUtil.isPassword(pwd)&&pwd!="123456") shortToast("密码须包含数字、字母、符号至少2种或以上元素").run { return }

        loginRepo.appletCheckMobile( phone, pwd, action = {
            if (it.flag){
                // The password is MD5-hashed before sending, and the same hash is saved locally
                // below.
                loginRepo.login( phone, Md5Util.md5(pwd)) {
                    shortToast("登录成功")
                    UserDefault.instance.setUserInfo(it)
                    LocalData.instance.saveLocal(phone,Md5Util.md5(pwd),it.loginUser!!.session_id)
                    _isLogin.postValue(true)
                }

            }else{
                shortToast("此账号不是该系统用户")
            }
        })


    }


}
