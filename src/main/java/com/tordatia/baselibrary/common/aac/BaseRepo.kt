/*
 * Repository base whose coroutine scope runs on the main dispatcher under a SupervisorJob. Each
 * repo registers itself as a tag on its BaseViewModel, so clearing the view model closes the repo
 * and cancels its scope. HTTP flows go through lifecycleDialogHttpFlow, which shows the view
 * model's progress on start and hides it on completion, or through lifecycleHttpFlow, whose hooks
 * are empty. resumeLogin blanks the stored session id and logs in with the saved phone and
 * password. It then stores the returned user and the new session id and reports success. Error
 * messages go to goLogin, which matches their text to decide whether to clear the account and
 * reopen login or to signal a network fault.
 */
package com.tordatia.baselibrary.common.aac

import com.alibaba.android.arouter.launcher.ARouter
import com.tordatia.baselibrary.common.base.BaseService
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.http.HttpResultException
import com.tordatia.baselibrary.http.flow.HttpFlow
import com.tordatia.baselibrary.ktx.TordaTiaExt
import com.tordatia.baselibrary.ktx.runUI
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.utils.SharedPreferencesUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.io.Closeable

/**
 * 仓库基类
 */
abstract class BaseRepo(private val viewModel: BaseViewModel) : Closeable,
    CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) {

    override fun close() {
        // Cancelling stops every coroutine launched from this repo; BaseViewModel.onCleared calls
        // this for each Closeable tag.
        cancel()
    }

    init {
        // Registering in init ties each repo to its view model's clearing, and registering the
        // same instance again is ignored.
        viewModel.setTagIfAbsent(this)
    }

    /**
     * 登录
     * LocalData中数据必须存在值：用户名，密码，设备ID
     */
    private fun login(phone: String, pwd: String, result: (userInfo: UserDefault.UserBean) -> Unit) {
        lifecycleHttpFlow(
            BaseService.invoke.login(
                phone, pwd, LocalData.instance.device_id
            )
        ).onError {
            (this as HttpResultException).message.run {
                // The error is cast to HttpResultException, and its message goes to goLogin
                // without a result callback, so only the account check and the toast can apply.
                goLogin(this)
            }
        }.collectMain(
            transform = {
                asDataEntity(UserDefault.UserBean::class.java)
            }, action = {
                result(it)
            }
        )

    }

    /**
     * 主动登录
     * LocalData中数据必须存在值：用户名，密码，设备ID
     */
    fun resumeLogin(action: (isSuccess: Boolean) -> Unit) {
        SharedPreferencesUtils.setStringDate("session_id", "")
        login(
            LocalData.instance.getUserPhone(), LocalData.instance.getUserPwd(),
        ) {
            UserDefault.instance.setUserInfo(it)
            LocalData.instance.saveLocal(
                phone = LocalData.instance.getUserPhone(),
                pwd = LocalData.instance.getUserPwd(),
                session_id = it.loginUser!!.session_id
            )
            action(true)
        }
    }

    /**
     * 带Dialog的flow
     */
    fun lifecycleDialogHttpFlow(httpFlow: HttpFlow, title: String = "", boolean: Boolean = true): HttpFlow = httpFlow
        .onStart {
            // When boolean is false no dialog is shown, yet hideProgress still runs on completion.
            if (boolean) {
                if (title.isEmpty()) {
                    viewModel.showProgress()
                } else {
                    viewModel.showProgress(title)
                }
            }
        }
        .onComplete {
            viewModel.hideProgress()
        }

    @JvmName("dialogHttpFlow")
    fun HttpFlow.lifecycleDialogHttpFlow(title: String = "", boolean: Boolean = true) = lifecycleDialogHttpFlow(this, title, boolean)

    /**
     * 普通flow
     */
    fun lifecycleHttpFlow(httpFlow: HttpFlow, title: String = ""): HttpFlow = httpFlow
        .onStart {

        }
        .onComplete {

        }

    /**
     * 账号相关错误时清除用户信息并跳转登录，网络异常时回调result，最后提示错误信息
     * @param result 网络恢复
     */
    fun goLogin(message: String, result: BaseViewModel.NetStatusResult? = null) {
        if (message.contains("用户名错误") || message.contains("权限发生改变,请重新登录") || message.contains("密码错误")) {
            UserDefault.instance.clear()
            runUI {
                ARouter.getInstance().build("/app/LoginActivity").navigation()
                TordaTiaExt.LAN_CHUANG_APPLICATION.finishAll()
            }
        }
        if ((message.contains("当前网络不可用") || message.contains("服务器异常") || message.contains("网络连接异常")) && result != null) {
            result.onNetResult(true)
        }
        message.shortToast()
    }
}
