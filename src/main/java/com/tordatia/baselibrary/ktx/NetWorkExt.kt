package com.tordatia.baselibrary.ktx

import com.tordatia.baselibrary.utils.NetworkUtil

//连接网络
val isActive get() = NetworkUtil.active()

//wifi打开
val isWifi get() = NetworkUtil.wifi()
