/*
 * Inflates a view binding for an activity or fragment host by reflection, and sets status and
 * navigation bar colours and status bar icon style on that host's window. bind stores the host as
 * owner, registers this object as a lifecycle observer, and inflates the binding. onDestroy clears
 * the owner but keeps the binding. requireViewBinding works only after bind has run. The window
 * helpers find their activity through the owner, so they do nothing once it is cleared.
 */
package com.tordatia.baselibrary.delegate

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.tordatia.baselibrary.common.base.BaseActivity
import com.tordatia.baselibrary.common.base.BaseFragment
import java.lang.reflect.ParameterizedType

class ContextLifecycleComponent<VB : ViewBinding> : LifecycleComponent<VB>,
    DefaultLifecycleObserver {
    private var viewBinding: VB? = null
    /**
     * The host passed to bind, either an AppCompatActivity or a Fragment, or null before bind and
     * after onDestroy.
     */
    private var owner: Any? = null

    override fun bind(fragment: Fragment) {
        fragment.let {
            this.owner = fragment
            fragment.lifecycle.addObserver(this)
            this.viewBinding = bindViewBinding(fragment)
        }
    }

    override fun bind(activity: AppCompatActivity) {
        activity.let {
            this.owner = activity
            activity.lifecycle.addObserver(this)
            this.viewBinding = bindViewBinding(activity)
        }

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        this.owner = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindViewBinding(target: Any): VB {
        // The host class must directly extend BaseActivity or BaseFragment with the binding as its
        // first type argument. For example, MainActivity : BaseActivity<ActivityMainBinding>()
        // resolves ActivityMainBinding, and its static inflate(LayoutInflater) is then invoked
        // with a null receiver.
        if (target !is BaseActivity<*> && target !is BaseFragment<*>) {
            throw IllegalArgumentException("target 必须为 BaseActivity 或者 BaseFragment")
        }
        val layoutInflater = when (target) {
            is BaseActivity<*> -> target.layoutInflater
            is BaseFragment<*> -> target.layoutInflater
            else -> {
                throw IllegalArgumentException("target 必须为 BaseActivity 或者 BaseFragment")
            }
        }
        val aClass =
            ((target.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]) as Class<*>
        return aClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }


    override fun requireViewBinding(): VB {
        viewBinding?.let {
            return it
        }
        throw IllegalArgumentException("viewBinding can not init you should call bind method when ui create")
    }

    private fun getActivity(): Activity? {
        val target = owner
        // A fragment resolves its activity through requireActivity, which throws if the fragment
        // is not attached. Any other owner, or a cleared one, yields null, so the window calls do
        // nothing.
        if (target != null && target is Activity || target is Fragment) {
            val activity = if (target is Activity) {
                target
            } else {
                (target as Fragment).requireActivity()
            }
            return activity
        }
        return null
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setStatusBarColor(color: Int) {
        getActivity()?.let {
            it.window.statusBarColor = color
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setNavigationBarColor(color: Int) {
        getActivity()?.let {
            it.window.navigationBarColor = color
            // The divider colour property exists only from API 28, so older devices get only the
            // bar colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.window.navigationBarDividerColor = color
            }
        }
    }

    override fun darkStatusBar(darkStatusBar: Boolean) {
        // The light status bar flag exists from API 23, so below that the call leaves the window
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        getActivity()?.let {
            // Assigning replaces the whole decor view flag set. true leaves only light-status-bar
            // mode with dark icons, and false resets it to SYSTEM_UI_FLAG_VISIBLE, clearing any
            // other flags set earlier.
            if (darkStatusBar) {
                it.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                it.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }

    private fun requireOwner(block: (LifecycleOwner) -> Unit) {
        when (val target = owner) {
            is AppCompatActivity -> block(target)
            is Fragment -> block(target)
            else -> {}
        }
    }

}
