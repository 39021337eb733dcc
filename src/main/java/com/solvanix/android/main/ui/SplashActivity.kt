/*
 * Routes the launch to the main screen or the login screen according to the stored isLogin flag,
 * then closes itself.
 */
package com.solvanix.android.main.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tordatia.baselibrary.common.base.BaseActivity
import com.tordatia.baselibrary.utils.SharedPreferencesUtils
import com.solvanix.android.databinding.ActivitySplashBinding

/**
 * 启动页：已登录进入主页，否则进入登录页
 */
@Route(path = "/app/SplashActivity")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isLogin = SharedPreferencesUtils.getBooleanDate("isLogin")
        ARouter.getInstance().build(if (isLogin) "/app/MainActivity" else "/app/LoginActivity").navigation(this)
        // Finishing right after navigating keeps this screen out of the back stack, so pressing
        // back on the next screen does not return here.
        finish()
    }
}
