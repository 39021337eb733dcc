/*
 * Base activity that stores the saved state, requests content transitions, binds the view through
 * the delegated LifecycleComponent, makes the window transparent and then sets the binding root as
 * content. The order matters: the window feature is requested and the binding made before
 * setContentView. Touch dispatch and onPause hide the soft keyboard. Activity results and
 * permission results are forwarded to every fragment in supportFragmentManager. Other helpers
 * close the page, restart the app when the allActivity list of LAN_CHUANG_APPLICATION is empty,
 * block space input and show an empty state on a TextView.
 */
package com.tordatia.baselibrary.common.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.tordatia.baselibrary.delegate.LifecycleComponent
import com.tordatia.baselibrary.delegate.lifecycleComponent
import com.tordatia.baselibrary.ktx.LAN_CHUANG_APPLICATION
import com.tordatia.baselibrary.oss.ImageSelector
import com.tordatia.baselibrary.utils.LogUtil
import com.tordatia.baselibrary.utils.StatusBarUtil
import com.solvanix.android.main.ui.SplashActivity

/**
 * 所有Activity的基类
 */
abstract class BaseActivity<V : ViewBinding> : AppCompatActivity(),
    LifecycleComponent<V> by lifecycleComponent() {
    /**
     * Holds the bundle passed to onCreate so subclasses can read it later; it is null on a fresh
     * start.
     */
    var mSavedInstanceState: Bundle? = null

    var imageType = 0

    /**
     * Hides the keyboard with HIDE_NOT_ALWAYS, which leaves a keyboard shown with SHOW_FORCED
     * open; a null token does nothing.
     */
    private fun HideSoftInput(token: IBinder?) {
        if (token != null) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).run {
                hideSoftInputFromWindow(
                    token, InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    /**
     * peekDecorView does not create the decor view, so if none exists yet there is nothing to hide
     * and the call is skipped.
     */
    private fun hideInput() {
        val inputMethodManager: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View? = window.peekDecorView()
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * Returns true only when the view is an EditText and the touch lies outside its box; the
     * comparisons are strict, so edges count as outside. Example: left 10, top 100, width 200,
     * height 50 gives x 10..210 and y 100..150, so a touch at (220,120) returns true and one at
     * (50,120) returns false.
     */
    private fun isHideInput(v: View?, ev: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return false
    }

    fun closeActivity() {
        //关闭页面后清除多选图片
        ImageSelector.clearCache()
        finish()
    }

    /**
     * The view only supplies the window token; the activity is finished right after the keyboard
     * is hidden.
     */
    fun closeView(view: View) {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).run {
            hideSoftInputFromWindow(
                view.windowToken, 0
            )
            finish()
        }
    }

    /**
     * Acts only on ACTION_DOWN and always passes the event to super, so the touch is never
     * consumed here and still reaches the view under it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (isHideInput(v, ev)) {
                // v cannot be null here, because isHideInput returns false for null.
                HideSoftInput(v!!.windowToken)
                v.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true as soon as any one character's code is in 0x4e00..0x9fa5, so a mixed string
     * counts too; empty input returns false.
     */
    fun isChinese(str: String): Boolean {
        if (str.isEmpty()) {
            return false
        }
        val charArry = str.toCharArray()
        for (s in charArry) {
            if (s.code in 0x4e00..0x9fa5) {
                return true
            }
        }
        return false
    }

    /**
     * Only top-level fragments are reached, and each one gets every result whatever its request
     * code, so each fragment must check the request code itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 将回调分发给所有Fragment
        for (manager in supportFragmentManager.fragments) {
            manager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSavedInstanceState = savedInstanceState
        // Android requires requestFeature before any content is added, so this must stay ahead of
        // setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        // The binding is set up here through the delegate before requireViewBinding reads its root
        // below.
        bind(this)
        //透明
        StatusBarUtil.setTransparentForWindow(this)
        setContentView(requireViewBinding().root)
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the activity leaves the foreground.
        hideInput()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 将回调分发给所有Fragment
        for (manager in supportFragmentManager.fragments) {
            manager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Launches the package's launch intent with FLAG_ACTIVITY_CLEAR_TOP, but only when the
     * activity list is empty and this is not SplashActivity. A missing launch intent does nothing,
     * and any exception is printed and swallowed.
     */
    open fun restartApp(context: Context) {
        try {
            LogUtil.logE("${LAN_CHUANG_APPLICATION.allActivity.size}------------------------${this}")
            // Activity 栈为空且当前页面不是启动页时，重新启动应用
            if (LAN_CHUANG_APPLICATION.allActivity.isEmpty() && this !is SplashActivity) {
                val packageManager = context.packageManager
                if (null != packageManager) {
                    val intent =
                        packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    if (intent != null) {
                        context.startActivity(intent)
                    }
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Replaces all existing filters on the EditText. The filter returns an empty string to drop
     * input that is exactly one space and null to accept anything else, so typed spaces are
     * blocked but pasting "a b" is kept.
     */
    open fun setEditTextInhibitInputSpace(editText: EditText) {
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source == " ") "" else null
        }
        editText.filters = arrayOf(filter)
    }

    fun setShowEmpty(textView: TextView, content: String, @DrawableRes id: Int) {
        textView.visibility = View.VISIBLE
        // setCompoundDrawables draws with the drawable's own bounds, which start empty, so the
        // bounds are set to its minimum size first.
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
