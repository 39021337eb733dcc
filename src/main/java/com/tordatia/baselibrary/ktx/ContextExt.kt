/*
 * Inline reified helpers that start an activity of type T from a fragment, an activity or any
 * context, with an empty bundle by default.
 */
package com.tordatia.baselibrary.ktx

import android.content.Context
import android.os.Bundle
import com.tordatia.baselibrary.common.base.BaseActivity
import com.tordatia.baselibrary.common.base.BaseFragment

/**
 * Activity跳转
 */

inline fun <reified T : BaseActivity<*>> BaseFragment<*>.startCustomActivity (
        bundle: Bundle = Bundle.EMPTY, requestCode: Int
){
    // requireContext throws if the fragment is not attached to a context.
    requireContext().startActivityForResult<T>(requestCode, bundle)
}

/**
 * requestCode has no default and follows a defaulted bundle, so callers that skip bundle must pass
 * requestCode by name.
 */
inline fun <reified T : BaseActivity<*>> BaseActivity<*>.startCustomActivity(
        bundle: Bundle = Bundle.EMPTY, requestCode: Int
) = startActivityForResult<T>(requestCode, bundle)


inline fun <reified T : BaseActivity<*>> Context.startCustomActivity(bundle: Bundle = Bundle.EMPTY) {
    startActivity<T>(bundle)
}
