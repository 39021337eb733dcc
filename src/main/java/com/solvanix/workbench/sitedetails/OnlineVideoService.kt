package com.solvanix.workbench.sitedetails

import com.tordatia.baselibrary.http.YsBean

import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

import io.reactivex.Observable

//直播服务
interface OnlineVideoService {

    //按方向和速度开始转动
    @POST
    fun start(@Url url: String, @Query("accessToken") accessToken: String, @Query("deviceSerial") deviceSerial: String,
                        @Query("channelNo") channelNo: Int, @Query("direction") direction: Int, @Query("speed") speed: Int)
            : Observable<YsBean<String>>

    //停止转动
    @POST
    fun stop(@Url url: String, @Query("accessToken") accessToken: String, @Query("deviceSerial") deviceSerial: String,
                       @Query("channelNo") channelNo: Int, @Query("direction") direction: Int, @Query("speed") speed: Int)
            : Observable<YsBean<String>>
}
