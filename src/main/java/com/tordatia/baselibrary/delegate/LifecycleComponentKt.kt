/*
 * Builds a new ContextLifecycleComponent for the given binding type on each call.
 */
package com.tordatia.baselibrary.delegate

import androidx.viewbinding.ViewBinding

fun <VB: ViewBinding> lifecycleComponent(): ContextLifecycleComponent<VB> {
    return ContextLifecycleComponent()
}
