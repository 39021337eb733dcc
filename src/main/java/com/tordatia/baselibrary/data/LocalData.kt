/*
 * Keeps one shared LocalData with in-memory paging, counter and selection fields, and wraps the
 * saved login state kept through SharedPreferencesUtils. saveLocal writes the login flag, phone,
 * pwd and session_id. cleanLocal blanks those keys and several others. getUserPhone and getUserPwd
 * read back what saveLocal stored.
 */
package com.tordatia.baselibrary.data

import com.tordatia.baselibrary.utils.SharedPreferencesUtils

class LocalData {
    /**
     * instance is built once, when the companion loads, and getInstance hands Java callers that
     * same object.
     */
    companion object {
        @JvmField
        val instance: LocalData = LocalData()

        @JvmStatic
        fun getInstance() = instance
    }
    var pollingrePariNumber: Int = 0;
    val againcode = 403;
    val PAGESIZE = 10
    var policeNumber:Int = 0
    /**
     * 清除数据
     */
    fun cleanLocal() {
        SharedPreferencesUtils.clearUser()
        // isLogin goes false and phone, pwd and session_id become empty strings, which undoes
        // every key saveLocal writes.
        SharedPreferencesUtils.setBooleanDate("isLogin", false)
        SharedPreferencesUtils.setStringDate("phone", "")
        SharedPreferencesUtils.setStringDate("pwd", "")
        SharedPreferencesUtils.setStringDate("session_id", "")
        SharedPreferencesUtils.setStringDate("operationData", "")
        SharedPreferencesUtils.setStringDate("operation_water_station_name", "")

        SharedPreferencesUtils.setStringDate("debugData", "")

        SharedPreferencesUtils.setStringDate("water_station_name", "")
        // isShow is set back to true rather than emptied, so it reads true after a logout.
        SharedPreferencesUtils.setBooleanDate("isShow", true)

    }

    /**
     * 保存登录信息
     */
    fun saveLocal(phone: String, pwd: String, session_id: String) {
        SharedPreferencesUtils.setBooleanDate("isLogin", true)
        SharedPreferencesUtils.setStringDate("phone", phone)
        SharedPreferencesUtils.setStringDate("pwd", pwd)
        SharedPreferencesUtils.setStringDate("session_id", session_id)
    }

    /**
     * 获取手机号
     */
    fun getUserPhone(): String {
        // After cleanLocal has run, this returns the empty string that was stored under phone.
        return SharedPreferencesUtils.getStringDate("phone")
    }

    /**
     * 获取密码
     */
    fun getUserPwd(): String {
        return SharedPreferencesUtils.getStringDate("pwd")
    }


    var selectIndxe = 0;
    var device_id = ""
}
