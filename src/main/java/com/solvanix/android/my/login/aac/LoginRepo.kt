/*
 * Runs the two login network calls for LoginViewModel. Each call wraps its request flow with
 * BaseRepo's lifecycleDialogHttpFlow and shows an HttpResultException's message as a toast on
 * failure. On success it parses the payload into a bean and passes that bean to the caller's
 * callback.
 */
package com.solvanix.android.my.login.aac

import com.tordatia.baselibrary.common.aac.BaseRepo
import com.tordatia.baselibrary.common.base.BaseService
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.http.HttpResultException
import com.tordatia.baselibrary.ktx.shortToast
import com.solvanix.android.my.MyHttpService
import com.solvanix.android.my.login.entity.CheckMobileBean

class LoginRepo(loginViewModel: LoginViewModel) : BaseRepo(loginViewModel) {
    /**
     * 验证手机号
     */
    fun appletCheckMobile(mobile: String, user_password: String, action: (CheckMobileBean) -> Unit) {
        // Only the mobile number is sent, and the parsed CheckMobileBean's flag lets the caller
        // decide whether to log in.
        lifecycleDialogHttpFlow(httpFlow = MyHttpService.invoke.appletCheckMobile( mobile))
                .onError { shortToast((this as HttpResultException).message) }
                .collectMain({ asDataEntity(CheckMobileBean::class.java) }, { action(it) })
    }

    /**
     * 登录
     */
    fun login(user_tel: String, user_password: String, action: (UserDefault.UserBean) -> Unit) {
        // The caller passes an already hashed password, which is sent with the stored device_id.
        lifecycleDialogHttpFlow(httpFlow = BaseService.invoke.login( user_tel, user_password, LocalData.instance.device_id))
            .onError { shortToast((this as HttpResultException).message) }
            .collectMain ( { asDataEntity(UserDefault.UserBean::class.java) }, { action(it) })
    }

}
