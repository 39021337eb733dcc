package com.tordatia.baselibrary.version.installapk

import android.app.Activity
import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** 通过无界面 Fragment 启动页面并把结果回调给调用方（需 FragmentActivity） */
class ActResultRequest(activity: Activity) {
    private val fragment: ResultFragment

    init {
        val manager = (activity as FragmentActivity).supportFragmentManager
        fragment = manager.findFragmentByTag(TAG) as? ResultFragment
            ?: ResultFragment().also { manager.beginTransaction().add(it, TAG).commitNowAllowingStateLoss() }
    }

    /** 回调第一个参数为 resultCode（InstallUtils 按 resultCode 判断） */
    fun startForResult(intent: Intent, callback: ActForResultCallback) = fragment.start(intent, callback)

    class ResultFragment : Fragment() {
        private val callbacks = SparseArray<ActForResultCallback>()
        private var nextCode = BASE_CODE

        fun start(intent: Intent, callback: ActForResultCallback) {
            val code = nextCode
            nextCode = if (nextCode >= 0xFFFF) BASE_CODE else nextCode + 1
            callbacks.put(code, callback)
            @Suppress("DEPRECATION")
            startActivityForResult(intent, code)
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
            val callback = callbacks.get(requestCode) ?: return
            callbacks.remove(requestCode)
            callback.onActivityResult(resultCode, data)
        }
    }

    private companion object {
        const val TAG = "ActResultRequest"
        const val BASE_CODE = 0xA000
    }
}
