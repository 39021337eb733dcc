/*
 * Sends the logout request and passes the parsed result to the caller's action. If a thrown
 * error's code or a response's res_code equals LocalData's againcode, resumeLogin runs and then
 * logOut is retried with the same action. Other errors go to goLogin with their message.
 */
package com.solvanix.android.my.mine.aac

import com.tordatia.baselibrary.common.aac.BaseRepo
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.HttpResultException
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.android.my.MyHttpService

class MyRepo(myViewModel: MyViewModel) : BaseRepo(myViewModel){

    fun logOut(action: (ResultBean) -> Unit) {
        lifecycleDialogHttpFlow(httpFlow = MyHttpService.invoke.logOut())
            .onError {
                val e = this as HttpResultException
                if (e.code == LocalData.instance.againcode) {
                    resumeLogin {
                        logOut(action)
                    }
                } else {
                    goLogin(e.message)
                }
            }.collectMain({ asResponseBean() }) {
                // A response that parses without error can still carry againcode, so it is checked
                // before action runs.
                if (it.res_code == LocalData.instance.againcode) {
                    resumeLogin {
                        logOut(action)
                    }
                } else {
                    action.invoke(it)
                }
            }
    }


}
