package com.tordatia.baselibrary.delegate

import android.app.Activity
import com.tordatia.baselibrary.TordaTiaBaseApplication

/**
 * Application-level hooks for the attached application and for tracking and finishing activities.
 */
interface TordaTiaApplicationDelegate {

    val tordaTiaApplication: TordaTiaBaseApplication

    val topActivity: Activity

    val allActivity: List<Activity>

    val isAppBackground: Boolean

    fun attachApplication(application: TordaTiaBaseApplication)

    fun onDelegateCreate()

    fun finishActivity(clazz: Class<*>, activityList: MutableList<Activity>)

    fun finishActivity(activity: Activity, activityList: MutableList<Activity>)

    fun finishAll()
}
