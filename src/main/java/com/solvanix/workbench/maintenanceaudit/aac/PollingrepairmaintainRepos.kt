/*
 * Wraps four maintenance-task server calls, each as a method that starts a request flow from
 * WorkBenchService, handles errors, and passes the converted result to the caller's action
 * callback. All four share one error path. An HttpResultException whose code equals
 * LocalData.instance.againcode triggers resumeLogin, whose callback calls the same method again
 * with the same arguments and action. Any other error goes to goLogin with the error message.
 * appSaveMaintenanaceDeal also checks res_code in a successful response for againcode and retries
 * the same way.
 */
package com.solvanix.workbench.maintenanceaudit.aac

import com.tordatia.baselibrary.common.aac.BaseRepo
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.HttpResultException
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.workbench.WorkBenchService
import com.solvanix.workbench.pollingrepairmaintain.entity.PollingrepairmaintainDetailsBean
import com.solvanix.workbench.pollingrepairmaintain.entity.ResData
import com.solvanix.workbench.pollingrepairmaintain.entity.ResFormData

/**
 * @description 巡检维修仓库
 */

class PollingrepairmaintainRepos(maintenanceauditViewViewModel: PollingrepairmaintainViewModel) :BaseRepo(maintenanceauditViewViewModel) {


    /**
     * 请求进入维修输出或保存表单的详情界面的方法
     * @param maintenance_state_flag 维修状态标识
     * @param maintenance_allot_id 维修人员任务ID
     */
    fun MaintainEndDatails(maintenance_state_flag : String,maintenance_allot_id: String,action: (ResData)->Unit) {

        // The request is built here each time the method runs, so a retry after resumeLogin
        // creates a fresh request with the same state flag and task ID.
        lifecycleHttpFlow(
            WorkBenchService.invoke.MaintainEndDatails(maintenance_state_flag,maintenance_allot_id)
        ).onError {
            // The error is cast to HttpResultException before its code is read. For the failed
            // attempt the caller's action is not run; it runs only if a later call succeeds.
            if ((this as HttpResultException).code == LocalData.instance.againcode) {
                //重新请求登陆 请求登陆成功之后 重新调用
                resumeLogin(
                    action = {
                        //回调函数
                        MaintainEndDatails(maintenance_state_flag,maintenance_allot_id,action)
                    }
                )
            }
            else  {
                //其他错误 携带错误信息跳转登录
                goLogin(message)

            }
        }.collectMain({
            // The first lambda converts the response into a ResData entity; the second lambda
            // receives that entity.
            asDataEntity(ResData::class.java)
        },{
            action.invoke(it)
        })
    }


    /**
     * 请求进入巡检维修详情的方法
     * @param maintenance_allot_id 维修人员任务ID
     */

    fun appMaintenanceDetails(maintenance_allot_id: String,action: (PollingrepairmaintainDetailsBean)->Unit) {

        lifecycleHttpFlow(
            WorkBenchService.invoke.appMaintenanceDetails(maintenance_allot_id)
        ).onError {
            //仅处理需要自动登录的错误码即可
            if ((this as HttpResultException).code == LocalData.instance.againcode) {
                //重新请求登陆 请求登陆成功之后 重新调用
                resumeLogin(
                    action = {
                        //回调函数
                        appMaintenanceDetails(maintenance_allot_id,action)
                    }
                )
            }
            else  {
                //其他错误 携带错误信息跳转登录
                goLogin(message)

            }
        }.collectMain({
            // Same conversion step as MaintainEndDatails, but the target type is
            // PollingrepairmaintainDetailsBean.
            asDataEntity(PollingrepairmaintainDetailsBean::class.java)
        },{
            action.invoke(it)
        })
    }


    /**
     * 确认维修方法
     * @param maintenance_allot_id 维修人员任务ID
     * @param maintenance_content 设备故障需上传的内容
     * @param maintenance_img 维修图片
     */

    fun appSaveMaintenanaceDeal(maintenance_allot_id: String, maintenance_content: String, maintenance_img: String, action: (ResultBean)->Unit) {

        // Unlike the other three methods, a response that arrives without an error can still lead
        // to re-login here, as handled in the success lambda below.
        lifecycleHttpFlow(
            WorkBenchService.invoke.appSaveMaintenanaceDeal(maintenance_allot_id, maintenance_content, maintenance_img)
        ).onError {
             //仅处理需要自动登录的错误码即可
            if ((this as HttpResultException).code == LocalData.instance.againcode) {
                //重新请求登陆 请求登陆成功之后 重新调用
                resumeLogin(
                    action = {
                        //回调函数
                        appSaveMaintenanaceDeal(maintenance_allot_id, maintenance_content, maintenance_img, action )
                    }
                )
            }
            else  {
                //其他错误 携带错误信息跳转登录
                goLogin(message)

            }
        }.collectMain({
            // The whole ResultBean is kept rather than a data entity, so that res_code can be
            // inspected before the caller sees it.
            asResponseBean()
        },{
            // A successful response can still carry againcode in res_code. It is then treated like
            // the error path: log in again, then resubmit the same content and image values.
            if (it.res_code == LocalData.instance.againcode) {
                //重新请求登陆 请求登陆成功之后 重新调用
                resumeLogin(
                    action = {
                        //回调函数
                        appSaveMaintenanaceDeal(maintenance_allot_id, maintenance_content, maintenance_img, action )
                    }
                )
            }
            else  {
                // Any res_code other than againcode, success or not, is passed to the caller
                // unchanged.
                action.invoke(it)
            }
        })
    }

    /**
     * 请求获取表单内容
     * @param maintenance_allot_id 维修人员任务ID
     */
    fun getMaintainForm(maintenance_allot_id: String,action: (ResFormData)->Unit) {

        // Fetches the form content for the task; errors take the same re-login or goLogin path as
        // the other methods.
        lifecycleHttpFlow(
            WorkBenchService.invoke.getMaintainForm(maintenance_allot_id)
        ).onError {
            //仅处理需要自动登录的错误码即可
            if ((this as HttpResultException).code == LocalData.instance.againcode) {
                //重新请求登陆 请求登陆成功之后 重新调用
                resumeLogin(
                    action = {
                        //回调函数
                        getMaintainForm(maintenance_allot_id, action)
                    }
                )
            }
            else  {
                //其他错误 携带错误信息跳转登录
                goLogin(message)
            }
        }.collectMain({
            // The response is converted to ResFormData before it reaches the caller's action.
            asDataEntity(ResFormData::class.java)
        },{
            action.invoke(it)
        })
    }
}
