/*
 * Declares a view-binding holder that attaches to a fragment or activity, returns its binding,
 * sets status and navigation bar colors and toggles a dark status bar.
 */
package com.tordatia.baselibrary.delegate

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

interface LifecycleComponent<VB : ViewBinding> {

    fun bind(fragment: Fragment)

    fun bind(activity: AppCompatActivity)

    fun requireViewBinding(): VB

    fun darkStatusBar(darkStatusBar: Boolean)

    fun setNavigationBarColor(@ColorInt color: Int)

    fun setStatusBarColor(@ColorInt color: Int)

}
