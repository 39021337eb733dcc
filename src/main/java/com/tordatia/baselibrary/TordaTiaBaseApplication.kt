/*
 * Application base that hands its lifecycle to a delegate obtained from
 * tordaTiaApplicationDelegate(): the delegate is attached in attachBaseContext, and onCreate runs
 * the delegate's create step before it sets up shared preferences and the network utility.
 */
package com.tordatia.baselibrary

import android.app.Activity
import android.app.Application
import android.content.Context
import com.tordatia.baselibrary.delegate.TordaTiaApplicationDelegate
import com.tordatia.baselibrary.delegate.tordaTiaApplicationDelegate
import com.tordatia.baselibrary.utils.NetworkUtil
import com.tordatia.baselibrary.utils.SharedPreferencesUtils

/**
 * 基础app
 */
abstract class TordaTiaBaseApplication :
    Application(),
    TordaTiaApplicationDelegate by tordaTiaApplicationDelegate() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Android calls attachBaseContext before onCreate, so the delegate already holds this
        // application when onDelegateCreate runs.
        attachApplication(this)
    }

    override fun onCreate() {
        super.onCreate()
        onDelegateCreate() //委托初始化
        SharedPreferencesUtils.initSharedPreferences(this)
        NetworkUtil.init()
    }

}
