package com.tordatia.baselibrary.ktx

import com.tordatia.baselibrary.utils.NetworkUtil

//连接网络
val isActive by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkUtil.active() }

//wifi打开
val isWifi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkUtil.wifi() }
