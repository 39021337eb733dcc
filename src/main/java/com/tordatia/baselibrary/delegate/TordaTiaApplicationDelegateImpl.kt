/*
 * Tracks the app's activities and whether the process is in the foreground, and sets a default
 * header and footer for SmartRefreshLayout. attachApplication must run before onDelegateCreate,
 * which reads mApplication. onDelegateCreate registers AppStatusObserver, which flips
 * appBackground, and TopActivityCallback, which keeps allActivity newest first and records the
 * last resumed activity. getTopActivity combines both, reporting that activity only while the
 * process is started. The finish methods remove activities from a list and finish them, and
 * restartApp relaunches the launch intent in a cleared task.
 */
package com.tordatia.baselibrary.delegate

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.tordatia.baselibrary.TordaTiaBaseApplication
import com.tordatia.baselibrary.router.Router
import com.tordatia.baselibrary.utils.LogUtil
import com.tordatia.baselibrary.utils.MqttUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.util.SmartUtil
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates

class TordaTiaApplicationDelegateImpl : TordaTiaApplicationDelegate {
    companion object {
        /**
         * Static handle set by attachApplication; reading it earlier throws IllegalStateException
         * from Delegates.notNull.
         */
        var tordaTiaBaseApplication: TordaTiaBaseApplication by Delegates.notNull()
            private set
    }

    private lateinit var mApplication: TordaTiaBaseApplication

    /**
     * Starts true, so the app counts as background until the process lifecycle reaches onStart.
     */
    private val appBackground by lazy { AtomicBoolean(true) }

    /**
     * Head is the most recently created activity, since onActivityCreated uses addFirst; entries
     * leave on onActivityDestroyed or a finish call.
     */
    override val allActivity: LinkedList<Activity> = LinkedList()
    /**
     * Set in onActivityResumed and never cleared in this class.
     */
    private var mTopActivity: Activity? = null

    override fun attachApplication(application: TordaTiaBaseApplication) {
        tordaTiaBaseApplication = application
        mApplication = application
    }

    override fun getTordaTiaApplication(): TordaTiaBaseApplication = mApplication

    override fun getTopActivity(): Activity? {
        // Returns null while backgrounded even though mTopActivity still holds the last resumed
        // activity.
        return if (isAppBackground()) null else mTopActivity
    }

    override fun isAppBackground(): Boolean {
        return appBackground.get()
    }

    override fun onDelegateCreate() {
        // Needs attachApplication first, because mApplication is lateinit and read below.
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        processLifecycleOwner.lifecycle.addObserver(AppStatusObserver())
        Router.init(mApplication, true)

        // Applies to SmartRefreshLayouts created after this call: a classic header, and a classic
        // footer whose arrow and progress views are resized.
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            layout.setRefreshHeader(ClassicsHeader(context))

            val refreshFooter = ClassicsFooter(context)
            val refreshImage: View = refreshFooter.findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_arrow)

            val progressView: View = refreshFooter.findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_progress)

            val arrowLayoutParams: ViewGroup.LayoutParams = refreshImage.layoutParams
            val progressLayoutParams: ViewGroup.LayoutParams = progressView.layoutParams

            // 20dp converted to pixels
            val size = SmartUtil.dp2px(20f)

            // Width and height get the same value, so both icons become 20dp squares.
            arrowLayoutParams.width = size
            progressLayoutParams.width = size

            arrowLayoutParams.height = size
            progressLayoutParams.height = size

            // Reassigning the layout params makes each view take the new size through
            // requestLayout.
            refreshImage.layoutParams = arrowLayoutParams
            progressView.layoutParams= progressLayoutParams

            layout.setRefreshFooter(refreshFooter)
        }

        // Registered last; activities created before this call are never added to allActivity or
        // counted in activityCount.
        mApplication.registerActivityLifecycleCallbacks(TopActivityCallback(this))
    }

    /**
     * 重启
     */
     fun restartApp(context: Context) {
        // NEW_TASK allows starting from a non-activity context and CLEAR_TASK drops the existing
        // task; nothing happens if the package has no launch intent.
        val pm = context.packageManager
        if (null != pm) {
            val intent = pm.getLaunchIntentForPackage(context.packageName)
            if (null != intent) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // The zero transitions below remove the animation only when context is an
                // Activity.
                context.startActivity(intent)
                (context as? Activity)?.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Acts only when activity is in the list; it then removes every occurrence plus any null
     * entries, and finishes it once.
     */
    override fun finishActivity(activity: Activity, list: List<Activity>?) {
        list?.let {
            if (it.contains(activity)) {
                // The cast is unchecked; remove throws UnsupportedOperationException if the list
                // passed is read-only.
                val iterator = it.iterator() as MutableIterator<Activity>
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next == null) {
                        iterator.remove()
                        continue
                    }
                    if (next == activity) {
                        iterator.remove()
                    }
                }
                activity.finish()
            }
        }
    }

    /**
     * Matches the exact runtime class, so subclasses of cls stay; two open instances of the same
     * class are both removed and finished.
     */
    override fun finishActivity(cls: Class<*>, list: MutableList<Activity>?) {
        list?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next == null) {
                    iterator.remove()
                    continue
                }
                if (next.javaClass == cls) {
                    iterator.remove()
                    next.finish()
                }
            }
        }
    }

    /**
     * Finishes, then removes, each tracked activity; an exception is printed and ends the loop,
     * leaving the remaining entries in the list.
     */
    override fun finishAll() {
        try {
            val iterator: MutableIterator<Activity> = allActivity.iterator()
            while (iterator.hasNext()) {
                iterator.next().finish()
                iterator.remove()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * impl is the delegate passed in by onDelegateCreate, the same instance this inner class
     * already belongs to.
     */
    inner class TopActivityCallback(private val impl: TordaTiaApplicationDelegateImpl) :
        Application.ActivityLifecycleCallbacks {

        /**
         * Started-but-not-stopped activities: A starts (1), B starts (2), A stops (1), B stops
         * (0).
         */
        private var activityCount = 0

        /**
         * Only when the count is 0 and the triggering activity is the named site-details activity
         * does it log the name and call closeTask on MqttUtils.instacne.
         */
        private fun getAppStatus(activity: Activity) {
            //判断activityCount是否等于0
            if (activityCount == 0) {
                if (activity.localClassName == "com.solvanix.workbench.sitedetails.ui.SiteDetailsActivity") {
                    val localClassName = activity.localClassName
                    LogUtil.logE(localClassName)
                    val instacne = MqttUtils.instacne
                    instacne.closeTask()
                }
                //说明应用在后台
            }
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            // Newest first, so the head of allActivity is the most recently created activity.
            allActivity.addFirst(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removes every entry equal to the destroyed activity, not just the first.
            val iterator: MutableIterator<Activity> = allActivity.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() == activity) {
                    iterator.remove()
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {

            // Writes the outer class's private field through impl, which inner classes may access.
            impl.mTopActivity = activity
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityStarted(activity: Activity) {
            //每启动一个Activity，activityCount+1
            activityCount++;
            getAppStatus(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            //每个Activity结束，activityCount-1
            activityCount--;
            // A stop that takes the count from 1 to 0 triggers the check in getAppStatus.
            getAppStatus(activity)
        }
    }

    /**
     * Observes ProcessLifecycleOwner, which sends onStart when the first activity starts and
     * onStop, with a short delay, after the last one stops; the other callbacks only call super.
     */
    inner class AppStatusObserver : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            // Marks the app as foreground, which lets getTopActivity return mTopActivity again.
            super.onStart(owner)
            // app进入前台
            appBackground.set(false)
        }

        override fun onStop(owner: LifecycleOwner) {
            // Marks the app as background, so getTopActivity returns null from here on.
            super.onStop(owner)
            // app退出到后台
            appBackground.set(true)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }
    }

}
