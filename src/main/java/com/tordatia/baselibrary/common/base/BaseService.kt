package com.tordatia.baselibrary.common.base

import com.tordatia.baselibrary.http.HttpConfig
import com.tordatia.baselibrary.http.flow.HttpFlow
import l4.f_2
import l4.t_2

interface BaseService {
    @f_2("/applet/appletLogin/login")
    fun login(
        @t_2("user_tel") userTel: String,
        @t_2("user_password") userPassword: String,
        @t_2("device_id") deviceId: String,
    ): HttpFlow

    companion object {
        /**
         * One shared instance is created from HttpConfig.retrofit the first time the companion is
         * touched.
         */
        val invoke: BaseService = HttpConfig.retrofit.b(BaseService::class.java)
    }
}
