/*
 * Stores the current user as JSON under the key userInfo in a private SharedPreferences file of
 * the same name, and runs registered callbacks when that user is saved or cleared. setUserInfo
 * serializes the bean with GsonUtil and then passes it to every update callback. clear wipes the
 * file, resets LocalData, then runs the clear callbacks. Both callback lists live in the companion
 * and no entry is ever removed, so registering an action twice runs it twice.
 */
package com.tordatia.baselibrary.data

import android.content.Context

import com.tordatia.baselibrary.ktx.GsonUtil
import com.tordatia.baselibrary.ktx.LAN_CHUANG_APPLICATION
import com.tordatia.baselibrary.utils.LogUtil

class UserDefault {

    companion object {
        @JvmField
        val instance: UserDefault = UserDefault()

        @JvmStatic
        fun getInstance() = instance

        /**
         * Actions run in the order they were registered.
         */
        private val listUpdateActions = arrayListOf<(UserBean.() -> Unit)>()
        private val listClearActions = arrayListOf<(() -> Unit)>()

    }

    /**
     * The preferences are looked up from LAN_CHUANG_APPLICATION on every access instead of being
     * held in a field.
     */
    private val userSp
        get() = LAN_CHUANG_APPLICATION.getSharedPreferences("userInfo", Context.MODE_PRIVATE)

    var accessToken = ""


    /**
     * 清除所有的缓存数据
     */
    fun clear() {
        LogUtil.logD("清除用户数据了")
        // commit writes synchronously, so the file is already empty when the clear callbacks below
        // read userInfo.
        userSp.edit().clear().commit()
        LocalData.instance.cleanLocal()
        listClearActions.forEach {
            it.invoke()
        }
    }

    fun registerUserInfoClearCallback(action: (UserBean.() -> Unit)) {
        // The wrapper reads userInfo only when clear runs, after the wipe, so the action receives
        // a default UserBean whose loginUser and memuMap are null.
        listClearActions.add { userInfo.action() }
    }

    fun registerUserInfoUpdateCallback(action: (UserBean.() -> Unit)) {
        listUpdateActions.add(action)
    }

    val userInfo: UserBean
        get() {
            val user = userSp.getString("userInfo", "") ?: ""
            var bean: UserBean? = null
            try {
                bean = if (user.isNotEmpty() && !user.isBlank()) {
                    GsonUtil.getGson().fromJson(
                        user,
                        UserBean::class.java
                    )
                } else {
                    null
                }
            } catch (e: Exception) {

            }

            // A missing or blank string and any Gson parse failure all end here, so callers always
            // get a UserBean and never null.
            return bean ?: UserBean()
        }

    fun setUserInfo(value: UserBean) {
        LogUtil.logD("保存用户信息")
        // apply saves in the background, and listeners receive the passed value directly rather
        // than a fresh read from the file.
        userSp.edit().putString("userInfo", GsonUtil.getToJson(value)).apply()

        listUpdateActions.forEach {
            it.invoke(value)
        }
    }


    data class UserBean(
        val loginUser: LoginUser? = null,
        val memuMap: MemuMap? = null
    )

    data class LoginUser(
        val company_id: String,
        val display: Boolean,
        val district_id: String,
        val head_portrait: String,
        val session_id: String,
        val user_id: String,
        val user_position: String,
        val user_realname: String,
        val user_sex: String,
        val full_name: String,
        val user_sex_name: String,
        val user_tel: String
    )

    data class MemuMap(
        val debugData_menu: List<Any>,
        val laboratoryData_menu: List<Any>,
        val operationPatrol_menu: List<Any>,
        val pollingRepair_menu: List<String> // 巡检权限
    )
}
