/*
 * Fetches the two warning counts for the process-diagram main page and passes the parsed entity to
 * a caller-supplied callback, with error handling that either re-authenticates and retries or
 * sends the user to login.
 */
package com.solvanix.workbench.gzt.aac

import com.tordatia.baselibrary.common.aac.BaseRepo
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.HttpResultException
import com.solvanix.workbench.WorkBenchService
import com.solvanix.workbench.gzt.entity.PollingrePariNumber

class GztRepos(gztViewModel: GztViewModel) : BaseRepo(gztViewModel) {

    /**
     * 工艺图主页面两个预警数字
     */
    fun appIndexPatrolWarnNum(
        action: (PollingrePariNumber) -> Unit

    ) {
        lifecycleHttpFlow(WorkBenchService.invoke.appIndexPatrolWarnNum())
            .onError {

                // An error whose code equals againcode runs resumeLogin and then calls this method
                // again with the same action, so a repeated error goes through the same check; any
                // other code goes to goLogin with the error message.
                if ((this as HttpResultException).code == LocalData.instance.againcode) {
                    resumeLogin {
                        appIndexPatrolWarnNum(
                            action
                        )
                    }
                } else {

                    goLogin(this.message)
                }

            }
            .collectMain({
                // The first lambda converts the response into PollingrePariNumber, and the second
                // lambda receives that converted value.
                asDataEntity(PollingrePariNumber::class.java)
            }, {
                action(it)


            })

    }



}
