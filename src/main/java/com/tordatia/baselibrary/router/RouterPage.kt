/*
 * Holds the route path strings for the app's splash, login and main pages as compile-time
 * constants.
 */
package com.tordatia.baselibrary.router

object RouterPage {

    //启动页
    const val ACTIVITY_URL_SPLASH = "/app/SplashActivity"
    //登陆页
    const val ACTIVITY_URL_LOGIN = "/app/LoginActivity"
    //主页
    const val ACTIVITY_URL_MAIN = "/app/MainActivity"

}
