/*
 * Declares what an application delegate provides: the base application, the tracked activities and
 * the top one, whether the app is in the background, and ways to finish activities by class, by
 * instance or all at once.
 */
package com.tordatia.baselibrary.delegate

import android.app.Activity
import com.tordatia.baselibrary.TordaTiaBaseApplication

interface TordaTiaApplicationDelegate {

    fun getTordaTiaApplication(): TordaTiaBaseApplication

    fun getTopActivity(): Activity?

    val allActivity: MutableList<Activity>

    fun isAppBackground(): Boolean

    fun attachApplication(application: TordaTiaBaseApplication)

    fun onDelegateCreate()

    fun finishActivity(clazz: Class<*>, activityList: MutableList<Activity>?)

    fun finishActivity(activity: Activity, activityList: List<Activity>?)

    fun finishAll()
}
