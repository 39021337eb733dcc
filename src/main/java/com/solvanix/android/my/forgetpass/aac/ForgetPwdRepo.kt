/*
 * Runs the account HTTP calls for a ForgetPwdViewModel, which it passes to BaseRepo. Each method
 * takes its flow from the shared MyHttpService.invoke and wraps it with lifecycleDialogHttpFlow.
 * It then adds an error handler and decodes the response with asDataEntity into the requested
 * type. The caller's action callback receives only that decoded value, so it runs only when a call
 * succeeds.
 */
package com.solvanix.android.my.forgetpass.aac

import com.tordatia.baselibrary.common.aac.BaseRepo
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.HttpResultException
import com.tordatia.baselibrary.ktx.shortToast
import com.solvanix.android.my.MyHttpService
import com.solvanix.android.my.login.entity.CheckMobileBean

class ForgetPwdRepo(forgetPwdViewModel: ForgetPwdViewModel) : BaseRepo(forgetPwdViewModel) {
    fun appletCheckMobile(mobile: String, action: (CheckMobileBean) -> Unit) {
        MyHttpService.invoke
            .appletCheckMobile(mobile)
            .lifecycleDialogHttpFlow()
            .onError {
                shortToast((this as HttpResultException).message)
            }
            .collectMain({
                // The response is decoded into CheckMobileBean before action sees it.
                asDataEntity(CheckMobileBean::class.java)
            }) {
                action(it)
            }
    }

    fun forgetPassword(mobile: String, new_password: String, action: (String) -> Unit) {
        MyHttpService.invoke
            .forgetPassword(mobile, new_password)
            .lifecycleDialogHttpFlow()
            .onError {
                shortToast((this as HttpResultException).message)
            }
            .collectMain({
                asDataEntity(String::class.java)
            }) {
                action(it)
            }
    }

    /**
     * Sends the code request through the appletSendMessage endpoint and passes the decoded String
     * to action.
     */
    fun getCodeMessage(mobile: String, action: (String) -> Unit) {
        MyHttpService.invoke
            .appletSendMessage(mobile)
            .lifecycleDialogHttpFlow()
            .onError {
                shortToast((this as HttpResultException).message)
            }
            .collectMain({
                asDataEntity(String::class.java)
            }) {
                action(it)
            }
    }

    fun updatePassword(new_password: String, action: (String) -> Unit) {
        MyHttpService.invoke
            .updatePassword(new_password)
            .lifecycleDialogHttpFlow()
            .onError {
                // Unlike the other methods, a failed password change shows no toast and is routed
                // by its error code instead.
                val e = this as HttpResultException
                // When the code matches LocalData.instance.againcode, resumeLogin runs and then
                // the same request is retried with the same password and callback. Any other code
                // goes to goLogin with the error message.
                if (e.code == LocalData.instance.againcode){
                    resumeLogin{ updatePassword(new_password,action) }
                }else{
                    goLogin(e.message)
                }
            }
            .collectMain({
                asDataEntity(String::class.java)
            }) {
                action(it)
            }
    }
}
