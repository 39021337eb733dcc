/*
 * Base fragment whose onCreateView binds through the delegated LifecycleComponent and returns the
 * binding root. Activity results and permission results are forwarded to child fragments, and
 * canceToast runs on every pause. onLazyLoad runs once, on the first resume where openLazy returns
 * true. The once-only flag belongs to the instance, so a recreated fragment loads again.
 */
package com.tordatia.baselibrary.common.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.tordatia.baselibrary.delegate.LifecycleComponent
import com.tordatia.baselibrary.delegate.lifecycleComponent
import com.tordatia.baselibrary.ktx.canceToast
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseFragment<V : ViewBinding> : Fragment(), LifecycleComponent<V> by lifecycleComponent() {
    /**
     * Set on the first lazy load and never reset, so onLazyLoad runs at most once per instance.
     */
    private val load: AtomicBoolean = AtomicBoolean(false)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 将回调分发给子Fragment
        for (fragment in childFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before requireViewBinding reads its root on the next line.
        bind(this)
        return requireViewBinding().root
    }

    override fun onPause() {
        super.onPause()
        canceToast()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 将回调分发给子Fragment
        for (fragment in childFragmentManager.fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // openLazy is checked on each resume until the first load. If it returns false on the
        // first resume and true on the third, loading happens on the third.
        if (openLazy() && !load.get()) {
            load.set(true)
            onLazyLoad()
        }
    }

    open fun onLazyLoad() {}

    open fun openLazy(): Boolean {
        return true
    }

    fun setShowEmpty(textView: TextView, content: String, @DrawableRes id: Int) {
        textView.visibility = View.VISIBLE
        // Bounds are set because setCompoundDrawables uses the drawable's own bounds, which start
        // empty.
        val drawableTop = resources.getDrawable(id)
        // 这一步必须要做,否则不会显示.
        drawableTop.setBounds(
            0, 0, drawableTop.minimumWidth, drawableTop.minimumHeight
        )
        textView.apply {
            setCompoundDrawables(null, drawableTop, null, null)
            text = content
        }
    }
}
