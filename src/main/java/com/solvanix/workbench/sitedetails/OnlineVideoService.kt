package com.solvanix.workbench.sitedetails

import com.tordatia.baselibrary.http.YsBean

import l4.o_2
import l4.t_2
import l4.y_2

import m1.d_2

//直播服务
interface OnlineVideoService {

    //按方向和速度开始转动
    @o_2
    fun start(@y_2 url: String, @t_2("accessToken") accessToken: String, @t_2("deviceSerial") deviceSerial: String,
                        @t_2("channelNo") channelNo: Int, @t_2("direction") direction: Int, @t_2("speed") speed: Int)
            : d_2<YsBean<String>>

    //停止转动
    @o_2
    fun stop(@y_2 url: String, @t_2("accessToken") accessToken: String, @t_2("deviceSerial") deviceSerial: String,
                       @t_2("channelNo") channelNo: Int, @t_2("direction") direction: Int, @t_2("speed") speed: Int)
            : d_2<YsBean<String>>
}
