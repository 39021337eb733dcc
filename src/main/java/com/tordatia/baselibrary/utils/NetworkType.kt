package com.tordatia.baselibrary.utils

/**
 * 网络类型
 */
enum class NetworkType {
    /**
     * 除WiFi和数据流量之外的其他网络连接方法
     */
    NONE,
    /**
     * 数据流量
     */
    MOBILE,
    /**
     * WiFi网络
     */
    WIFI
}
